// Stand-in for bilibili Boxing (com.bilibili.boxing, not served by Maven Central): what the
// picker screen is asked for: one or several pictures, whether GIFs count, how many at most.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {
    public enum Mode {
        SINGLE_IMG, MULTI_IMG
    }

    private final Mode mMode;
    private boolean mNeedCamera;
    private boolean mNeedGif;
    private int mMaxCount = 9;

    public BoxingConfig(Mode mode) {
        this.mMode = mode;
    }

    /** Asks for a camera tile; the stand-in picker has no camera and lists stored pictures only. */
    public BoxingConfig needCamera() {
        this.mNeedCamera = true;
        return this;
    }

    public BoxingConfig needGif() {
        this.mNeedGif = true;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        this.mMaxCount = count;
        return this;
    }

    public Mode getMode() {
        return mMode;
    }

    public boolean isNeedGif() {
        return mNeedGif;
    }

    public int getMaxCount() {
        return mMode == Mode.SINGLE_IMG ? 1 : mMaxCount;
    }
}
