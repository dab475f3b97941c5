/*
 * One priced option with id, title, money, discount and is_ios. The list field nests more options
 * of the same type.
 */
package com.obritor.mine.mode;

import java.util.List;

public class VipInfoBean {

    public String id;
    public String title;
    public String money;
    public String discount_money;
    public String is_ios;
    public List<VipInfoBean> list;//多个vip
}
