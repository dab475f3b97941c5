/*
 * Entry points through which UI classes send an action as GET or POST.
 */
package com.brirevel.sunrunframwork.http;

/**
 * 发起网络请求，结果回到 UIUpdateHandler.nofityUpdate
 */
public interface NetRequestHandler {

    void requestAsynGet(NAction action);

    void requestAsynPost(NAction action);
}
