/*
 * Holds an id, a balance and two upper-case named withdraw values as text.
 */
package com.obritor.mine.mode;

public class WithdrawInfoBean {

    public String id;
    public String balance;
    public String WITHDRAW_AMOUNT;
    public String WITHDRAW_RATE;
}
