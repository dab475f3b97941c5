package com.obritor.home.mode;

/**
 * Holds one registered person's row: name, document type, registration number, profession, expiry,
 * category and company.
 */
public class ZhuceRenBean {

    public String id;
    public String user_name;
    public String doc_type;
    public String reg_num;
    public String reg_pro;
    public String exp_date;
    public String reg_category;
    public String company_name;
    public String company_id;
}
