/*
 * Describes one uploaded file: names, two path fields, extension, size, md5, type, id, key and
 * width and height, all as strings.
 */
package com.obritor.mine.mode;

public class UploadInfo {

    public String name;

    public String savename;
    public String savepath;
    public String ext;
    public String size;
    public String md5;
    public String save_path;
    public String type;
    public String id;
    public String key;
    public String width;
    public String height;
}
