package com.obritor.home.mode;

/**
 * Holds one change record: category, release time, and before and after text.
 */
public class JianzaoBiangeng {
    public String id;
    public String reg_category;
    public String release_time;
    public String before_change_info;
    public String after_change_info;
}
