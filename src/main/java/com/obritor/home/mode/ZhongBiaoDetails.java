package com.obritor.home.mode;

/**
 * Holds the full detail of one project record: amount, date, source website and URLs, content,
 * location, flags, and company and member ids. Flags such as is_open, is_hid, is_del and is_check
 * are strings, so compare them as text or parse them first.
 */
public class ZhongBiaoDetails {

    public String id;
    public String mid;
    public String project_name;
    public String bid_amount;
    public String bid_date;
    public String bid_url;
    public String snapshot;
    public String add_time;
    public String uid;
    public String constructor;
    public String constructor_name;
    public String website_name;
    public String website_url;
    public String content_url;
    public String content;
    public String is_open;
    public String reg_num;
    public String user_upload;
    public String time_limit;
    public String province_id;
    public String province;
    public String city;
    public String bid_province;
    public String is_hid;
    public String is_del;
    public String is_check;
    public String reason;
    public String company_id;
    public String company_name;
    public String member_id;
}
