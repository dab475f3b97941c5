/*
 * Models a paged balance reply: PageBean gives paging typed to ListBean entries, and member_info
 * carries the member id and balance.
 */
package com.obritor.mine.mode;

import com.obritor.common.model.PageBean;

public class BalanceBean extends PageBean<BalanceBean.ListBean> {

    public MemberInfoBean member_info;

    public static class MemberInfoBean {

        public String id;
        /**
         * Kept as text, so callers must parse it before doing sums.
         */
        public String balance;
    }

    public static class ListBean {

        public String id;
        public String type;
        public String status;
        public String status_text;
        public String money;
        public String add_time;
        public String type_text ;
    }
}
