/*
 * Data holder for a push payload, filled from JSON by field name. getImage returns a new ImageBean
 * instead of null, and that bean's width and height default to 1, not 0.
 */
package com.obritor.common.receiver;

public class PushInfo {

    public String title;
    public String type;
    public String iris_id;
    public String article_id;
    public String add_time;
    public ImageBean image;

    public ImageBean getImage() {
        if (image == null) {
            return new ImageBean();
        }
        return image;
    }

    public static class ImageBean {

        public String path;
        public int height = 1;
        public int width = 1;
    }
}
