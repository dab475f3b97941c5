/*
 * Holds one apt record for a company: name, number, category, issuing authority, issue and cert
 * dates, and company and province ids, all strings.
 */
package com.obritor.home.mode;

public class CompanyZiZhiBean {
    public String id;
    public String mid;
    public String apt_code;
    public String company_id;
    public String un_credit_code;
    public String company_name;
    public String apt_name;
    public String apt_num;
    public String apt_category;
    public String issue_auth;
    public String issue_date;
    public String cert_date;
    public String province_id;
    public String num;
}
