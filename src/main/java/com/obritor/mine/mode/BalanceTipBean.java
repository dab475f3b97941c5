/*
 * Groups three title and value text pairs. Each pair has its own nested class with the same
 * fields, so three separately keyed entries map one to one.
 */
package com.obritor.mine.mode;

public class BalanceTipBean {

    public Config1Bean config_1;
    public Config2Bean config_2;
    public Config3Bean config_3;

    public static class Config1Bean {

        public String title;
        public String value;

    }

    public static class Config2Bean {

        public String title;
        public String value;

    }

    public static class Config3Bean {

        public String title;
        public String value;

    }
}
