/*
 * Groups five lists of nested string-field holders: banners, companies, achievements, users and
 * bids. BannerBean.toString returns save_path, so converting a banner to text gives its path.
 * BidBean uses Gson's SerializedName so that begin_date and money each accept two JSON keys.
 */
package com.obritor.home.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeBean {
    public List<BannerBean> banner;
    public List<CompanyBean> company;
    public List<AchievementBean> achievement;
    public List<UsersBean> users;
    public List<BidBean> bid;

    public static class BannerBean {
        public String url;
        public String title;
        public String url_type;
        public String content_url;
        public String save_path;

        /**
         * Gives save_path rather than the title, and null when save_path is unset.
         */
        @Override
        public String toString() {
            return save_path;
        }
    }

    public static class CompanyBean {
        public String mid;
        public String id;
        public String company_name;
        public String legal_rep;
        public String reg_address;
        public String address;
        public String un_credit_code;
        public String tel;
    }

    public static class AchievementBean {

        public String id;
        public String mid;
        public String project_name;
        public String bid_date;
        public String constructor_name;
        public String constructor;
        public String company_name;
        public String company_id;
    }

    public static class UsersBean {

        public String id;
        public String company_id;
        public String user_name;
        public String doc_type;
        public String company_name;
        public String honor_num;
        public String negative_num;
        public String project_num;
    }

    public static class BidBean {

        public String id;
        public String title;
        public String end_date;
/**
 * Gson fills this field from "begin_date" or, failing that, from "start_date".
 */
@SerializedName(value = "begin_date",alternate = "start_date")
        public String begin_date;
/**
 * Filled from "money" or from "money_format"; both are kept as plain strings.
 */
@SerializedName(alternate = "money_format",value = "money")
        public String money;
        public String company_apt_id;
        public String province_text;
        public String city_text;
    }
}
