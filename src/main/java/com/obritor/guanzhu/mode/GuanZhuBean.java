/*
 * Plain holder for one followed company from the focus list request, with every field kept as
 * text.
 */
package com.obritor.guanzhu.mode;

public class GuanZhuBean {

    public String id;
    public String mid;
    public String company_name;
    public String add_time;

}
