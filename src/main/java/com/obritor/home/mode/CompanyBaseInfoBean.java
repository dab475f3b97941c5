/*
 * Mirrors a company detail response as nested holder classes. The outer base_info holds share
 * data, the company record, follow and claim flags, and counts, while the four lists hold
 * branches, key personnel, change records and contributions. Every leaf value is a string,
 * including counts and flags, so callers must parse them before doing arithmetic or numeric
 * comparison. The outer field base_info is a BaseInfoBeanX, which has its own field named
 * base_info, so the company record is read as base_info.base_info.
 */
package com.obritor.home.mode;

import java.util.List;

public class CompanyBaseInfoBean {

    public BaseInfoBeanX base_info;
    /**
     * None of the lists are initialised here, so each stays null unless it is filled.
     */
    public List<CompanyBranchBean> company_branch;
    public List<KeyPersonnelBean> key_personnel;
    public List<CompanyUserChangeBean> company_user_change;
    public List<ContributionBean> contribution;


    public static class BaseInfoBeanX {
        public String share_title;
        public String share_url;
        /**
         * This field has the same name as the outer field; it is the InfoBean that holds the
         * company's own record.
         */
        public InfoBean base_info;
        public FollowInfo follow_info;
        public CountInfoBean count_info;
        public ClaimInfoBean claim_info;

        /**
         * is_claim is a string, so the sample value 0 must be compared as text or parsed first.
         */
        public static class ClaimInfoBean {
            /**
             * is_claim : 0
             */

            public String is_claim;
        }

        /**
         * is_follow is a string flag, in the same form as is_claim.
         */
        public static class FollowInfo {
            /**
             * is_follow : 0
             */

            public String is_follow;
        }

        /**
         * Counts are strings; for example, "12" must be parsed before it can be added to or
         * compared numerically.
         */
        public static class CountInfoBean {

            public String project_count;
            public String negative_count;
            public String honor_count;
            public String apt_count;

            public String user_count;
        }

        public static class InfoBean {

            public String id;
            public String mid;
            public String type;
            public String is_info;
            public String un_credit_code;
            public String en_name;
            public String company_name;
            public String first_char;
            public String logo;
            public String org_code;
            public String status;
            public String reg_capital;
            public String reg_auth;
            public String reg_date;
            public String approval_date;
            public String business_term;
            public String scope;
            public String operate_num;
            public String tax_num;
            public String reg_address;
            public String tel;
            public String legal_rep;
            public String email;
            public String website;
            public String address;
            public String summary;
            public String follows;
            public String views;
            public String user_apt;
            public String project_num;
            public String update_time;
            public String add_time;
            public String is_push;
            public String is_hid;
            public String is_del;
            public String region;
            public String apt_id;
            public String is_claim;
            public String is_jzsc_project;
            public String is_user;
            public String apt_code;
            public String bus_num;
            public String industry;
        }
    }

    /**
     * One branch of the company, linked by credit code and company name.
     */
    public static class CompanyBranchBean {
        public String id;
        public String un_credit_code;
        public String company_name;
        public String branch_name;
        public String add_time;
    }

    public static class KeyPersonnelBean {
        public String id;
        public String mid;
        public String company_id;
        public String company_name;
        public String user_name;
        public String job_name;
        public String un_credit_code;
        public String head_img;
        public String add_time;
    }

    /**
     * One change entry with release time and before and after text.
     */
    public static class CompanyUserChangeBean {

        public String release_time;
        public String change_info;
        public String before_change_info;
        public String after_change_info;
    }

    /**
     * One contribution entry; the amount, rate and date are strings.
     */
    public static class ContributionBean {
        public String id;
        public String un_credit_code;
        public String company_name;
        public String share_type;
        public String contribution;
        public String contribution_name;
        public String contribution_rate;
        public String contribution_date;
    }
}
