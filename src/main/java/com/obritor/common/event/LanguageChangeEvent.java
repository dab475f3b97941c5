/*
 * Stateless event type with one shared instance from getInstance; the private constructor blocks
 * creating any other instance.
 */
package com.obritor.common.event;

/**
 * 多国语言更改通知
 */
public class LanguageChangeEvent {

    private static final LanguageChangeEvent ourInstance = new LanguageChangeEvent();

    public static LanguageChangeEvent getInstance() {
        return ourInstance;
    }

    private LanguageChangeEvent() {
    }
}
