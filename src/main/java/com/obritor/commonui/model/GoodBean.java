package com.obritor.commonui.model;

/**
 * A sample goods row of the template shop screens: name and price.
 */
public class GoodBean {
    public String goodName;
    public String goodPrice;

    public GoodBean(String goodName, String goodPrice) {
        this.goodName = goodName;
        this.goodPrice = goodPrice;
    }
}
