/*
 * Stateless event type with one shared instance from getInstance; the private constructor blocks
 * creating any other instance.
 */
package com.obritor.common.event;

/**
 * 自定义表情重载事件
 */
public class GifEmojiReloadEvent {

    private static final GifEmojiReloadEvent ourInstance = new GifEmojiReloadEvent();

    public static GifEmojiReloadEvent getInstance() {
        return ourInstance;
    }

    private GifEmojiReloadEvent() {
    }
}
