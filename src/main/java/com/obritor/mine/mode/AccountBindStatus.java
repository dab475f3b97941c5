/*
 * Holds two integer flags that describe an account's binding state.
 */
package com.obritor.mine.mode;

public class AccountBindStatus {

    public int is_alipay;
    public int is_wechat;

}
