/*
 * Plain holder for an app version string, its content text and a path.
 */
package com.obritor.common.model;

public class ApkVersion {
    public String version;
    public String content;
    public String path;
}
