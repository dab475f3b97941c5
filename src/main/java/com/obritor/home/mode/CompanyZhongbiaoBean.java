/*
 * Holds one project row with bid amount and date, location and constructor name, all stored as
 * strings.
 */
package com.obritor.home.mode;

public class CompanyZhongbiaoBean {

    public String id;
    public String num;
    public String project_name;
    public String bid_amount;
    public String bid_date;
    public String city;
    public String province;
    public String constructor_name;
}
