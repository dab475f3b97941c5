/*
 * Serves one cached response. doThing calls doRequest while nothing is cached, and once a bean is
 * cached it hands that bean to onEvent instead. nofityUpdate receives a request's result, caches
 * the data when status is 1 and calls doThing, so the bean goes straight to onEvent; any other
 * status is shown as a toast. attatch must come before doThing, which needs doRequest.
 */
package com.obritor.common.logic;

import android.util.SparseArray;

import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.log.Logger;

/**
 * 缓存请求数据
 */
public class RequestTmpCacheLogic<T> {

    DoRequest doRequest;
    OnEvent<T> onEvent;
    T cacheBean = null;

    public interface OnEvent<T> {
        void onEvent(T bean);
    }

    SparseArray<T> cacheBeans = new SparseArray<>();

    public void attatch(DoRequest doRequest, OnEvent onEvent) {
        this.doRequest = doRequest;
        this.onEvent = onEvent;
    }

    public void nofityUpdate(int requestCode, BaseBean data) {
        Object recdata = data.Data();
        try {
            if (data.status == 1) {
                cacheBean = (T) recdata;
                doThing();
            } else {
                UIUtils.shortM(data);
            }
        } catch (Exception e) {
            Logger.E("类型不对");
        }
    }

    public void doThing() {
        // A successful response with null data leaves the cache empty, so doThing issues the
        // request again.
        if (cacheBean == null) {
            doRequest.dorequest();
        } else {
            if (onEvent != null) {
                onEvent.onEvent(cacheBean);
            }
        }
    }

    public interface DoRequest {
        void dorequest();
    }

}
