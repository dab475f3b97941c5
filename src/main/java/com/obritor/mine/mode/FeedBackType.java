/*
 * Holds an id and a title, and toString shows only the title.
 */
package com.obritor.mine.mode;

/**
 * 内容反馈 Bean
 */

public class FeedBackType {
    public String id;
    public String title;

    @Override
    public String toString() {
        // String.valueOf gives the text "null" rather than throwing when title is unset.
        return String.valueOf(title);
    }
}
