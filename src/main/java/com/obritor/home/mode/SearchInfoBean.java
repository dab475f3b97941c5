package com.obritor.home.mode;

import android.text.TextUtils;

import com.obritor.common.model.PageBean;

/**
 * Adds a total_num string to a page; getTotal_num turns null or empty into "0".
 */
public class SearchInfoBean<T> extends PageBean<T> {

    /**
     * 总页数
     */
    private String total_num = "0";

    public String getTotal_num() {
        return TextUtils.isEmpty(total_num) ? "0" : total_num;
    }
}
