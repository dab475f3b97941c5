/*
 * Stateless event type with one shared instance from getInstance; the private constructor blocks
 * creating any other instance.
 */
package com.obritor.common.event;

/**
 * 自定义表情更新事件
 */
public class GifEmojiUpdateEvent {

    private static final GifEmojiUpdateEvent ourInstance = new GifEmojiUpdateEvent();

    public static GifEmojiUpdateEvent getInstance() {
        return ourInstance;
    }

    private GifEmojiUpdateEvent() {
    }
}
