package com.obritor;

/**
 * Prefixed with the application id, so this permission name is unique to this app.
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.obritor.zhaotoubiao.permission.JPUSH_MESSAGE";
  }
}
