package com.obritor.zhaobiao.mode;

/**
 * Tender detail: the list row's fields plus the page URL (content_url) and its source (website_name,
 * link_url).
 */
public class ZhaobiaoInfo {
    public String title;
    public String begin_date;
    public String end_date;
    public String province_text;
    public String city_text;
    public String money;
    public String website_name;
    public String link_url;
    public String content_url;
}
