/*
 * Field holder for one notice's full details: text fields, a content URL, and the category code
 * with its label.
 */
package com.obritor.tongzhi.mode;

public class TongZhiDetails {
    public String id;
    public String title;
    public String content;
    public String addtime;
    public String is_read;
    public String content_url;
    public String type;
    public String type_text;
}
