/*
 * Holds one order record: order number and id, real and total money, add and pay times, status
 * with its title, content and a detail title.
 */
package com.obritor.mine.mode;

public class VipRecordBean {

    public String order_no;
    public String order_id;
    public String money_real;
    public String money_total;
    public String add_time;
    public String pay_time;
    public String status;
    public String content;
    public String status_title;
    public String detail_title;


}
