/*
 * Holds a person's profile response. count carries the project, negative, honor and change tallies
 * as strings, along with the person's info record. user_list lists that person's registrations.
 * The info record is reached as count.info, not from the top level.
 */
package com.obritor.home.mode;

import java.util.List;

public class JianzaoBaseInfo {

    public CountBean count;
    public List<UserListBean> user_list;

    public static class CountBean {

        public String project_num;
        public String negative_num;
        public String honor_num;
        public String change_num;
        public InfoBean info;

        public static class InfoBean {

            public String id;
            public String company_id;
            public String user_name;
            public String doc_type;
            public String head_img;
            public String reg_num;
            public String reg_pro;
            public String sex;
            public String card_num;
            public String cert_num;
            public String exp_date;
            public String reg_category;
            public String company_name;
        }
    }

    /**
     * Each entry repeats the registration fields of the info record but leaves out name, sex and
     * card data.
     */
    public static class UserListBean {

        public String id;
        public String reg_num;
        public String reg_pro;
        public String cert_num;
        public String exp_date;
        public String reg_category;
        public String company_name;
    }
}
