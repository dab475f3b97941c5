/*
 * Plain holder of string fields for one listed record; it has no behaviour of its own.
 */
package com.obritor.home.mode;

public class ChenxingBean {
    public String company_name;
    public String website_name;
    public String info_sources_url;
    public String id;
    public String title;
    public String num;
    public String company_id;
    public String d_date;
}
