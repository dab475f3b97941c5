// Stand-in for bilibili Boxing (com.bilibili.boxing, not served by Maven Central): one picked
// picture, by its file path.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

public class BaseMedia implements Serializable {
    private final String mPath;

    public BaseMedia(String path) {
        this.mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
