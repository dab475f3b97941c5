/*
 * Carries a mutable content string. It comes either as one shared instance from getInstance, which
 * starts with null content that only setContent changes, or as a fresh instance from obatin or the
 * public constructor.
 */
package com.obritor.common.event;

/**
 * 翻译结果
 */
public class TranslateResultEvent {

    private static final TranslateResultEvent ourInstance = new TranslateResultEvent();
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static TranslateResultEvent getInstance() {
        return ourInstance;
    }

    /**
     * Unlike getInstance, each call returns a new object, so content set here is not seen by other
     * holders.
     */
    public static TranslateResultEvent obatin(String content) {
        return new TranslateResultEvent(content);
    }

    public TranslateResultEvent(String content) {
        this.content = content;
    }

    private TranslateResultEvent() {
    }
}
