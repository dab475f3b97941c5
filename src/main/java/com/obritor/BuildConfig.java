package com.obritor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obritor.zhaotoubiao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.0";
  public static final String API_ADDRESS = "http://api.sample-app.example/Api/";
  public static final String WEB_ADDRESS = "http://api.sample-app.example/";
  public static final long BUILD_TIME = 1547086135836L;
}
