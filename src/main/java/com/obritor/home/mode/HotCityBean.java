/*
 * Holds a city id and title; toString yields the title.
 */
package com.obritor.home.mode;

public class HotCityBean {

    /**
     * city_id : 8
     * city_title : 桂林市
     */

    public String city_id;
    public String city_title;

    @Override
    public String toString() {
        // Concatenation turns a null title into the text "null" instead of throwing.
        return city_title + "";
    }
}
