/*
 * Holds one keyword history entry; as the sample shows, addtime is add_time without the year.
 */
package com.obritor.home.mode;

public class HistoryInfoBean {

    /**
     * keywords : 杭州市
     * add_time : 2018-07-23 13:45:18
     * id : 33
     * addtime : 07-23 13:45:18
     */

    public String keywords;
    public String add_time;
    public String id;
    public String addtime;
}
