/*
 * Carries one page of results and a page count; both getList helpers return null when no PageBean
 * is present.
 */
package com.obritor.common.model;

import com.brirevel.sunrunframwork.bean.BaseBean;

import java.util.List;

public class PageBean<T> {
    public List<T> list;
    public int pages;

    public static <T> List<T> getList(PageBean<T> data) {
        return data!=null?data.list:null;
    }

    public static <T> List<T> getList(BaseBean baseBean) {
        // The cast to PageBean<T> is unchecked, so the element type of the list is not verified
        // here.
        if (baseBean.Data() instanceof PageBean) {
            return getList((PageBean<T>) baseBean.Data());
        }
        return null;
    }

}
