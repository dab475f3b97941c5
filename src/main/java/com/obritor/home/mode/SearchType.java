package com.obritor.home.mode;

/**
 * Holds a search type id and title; toString shows the title.
 */
public class SearchType {

    /**
     * id : 45
     * title : 企业
     */

    public String id;

    public String title;


    @Override
    public String toString() {
        return title + "";
    }
}
