package com.obritor.home.mode;

import com.obritor.common.model.PageBean;

import java.util.List;

/**
 * Extends a page of ZhuceRenBean rows with user_apt, a list of apt categories whose fields are all
 * strings, as the sample shows.
 */
public class ZhuceRenPageBean extends PageBean<ZhuceRenBean> {

    /**
     * id : 3
     * title : 建筑施工类
     * apt_code : 001
     * add_time : 2018-07-13 14:07:40
     * is_del : 0
     * is_hid : 0
     * sort : 200
     */

    public List<UserAptBean> user_apt;


    public static class UserAptBean {
        public String id;
        public String title;
        public String apt_code;
        public String add_time;
        public String is_del;
        public String is_hid;
        /**
         * sort is text, so "200" orders before "30" unless it is parsed first.
         */
        public String sort;
    }
}
