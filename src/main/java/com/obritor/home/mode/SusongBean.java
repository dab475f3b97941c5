package com.obritor.home.mode;

/**
 * Holds one record with title, number, court, date and company ids, all stored as strings.
 */
public class SusongBean {
    public String id;
    public String num;
    public String title;
    public String number;
    public String company_id;
    public String company_name;
    public String court;
    public String data_time;
}
