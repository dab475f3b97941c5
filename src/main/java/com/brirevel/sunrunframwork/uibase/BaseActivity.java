/*
 * Activity base that both sends and receives its requests by passing itself to NetUtils as context
 * and handler. Its default callbacks dismiss the shared loading dialog when a request finishes, is
 * cancelled or delivers a result, and they toast the msg of a failure.
 */
package com.brirevel.sunrunframwork.uibase;

import android.support.v7.app.AppCompatActivity;

import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.NAction;
import com.brirevel.sunrunframwork.http.NetRequestHandler;
import com.brirevel.sunrunframwork.http.NetUtils;
import com.brirevel.sunrunframwork.http.cache.NetSession;
import com.brirevel.sunrunframwork.http.utils.UIUpdateHandler;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

/**
 * Activity 基类：发请求，结果回到 nofityUpdate
 */
public class BaseActivity extends AppCompatActivity implements NetRequestHandler, UIUpdateHandler {

    @Override
    public void requestAsynGet(NAction action) {
        NetUtils.requestAsyn(this, this, action, false);
    }

    @Override
    public void requestAsynPost(NAction action) {
        NetUtils.requestAsyn(this, this, action, true);
    }

    public void cancelAllRequest() {
        NetUtils.cancelAllRequest(this);
    }

    @Override
    public NetSession getSession() {
        return NetSession.instance(this);
    }

    @Override
    public void requestStart() {
    }

    @Override
    public void requestFinish() {
        UIUtils.cancelLoadDialog();
    }

    @Override
    public void requestCancel() {
        UIUtils.cancelLoadDialog();
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Subclasses overriding this should call super, or the loading dialog stays up until
        // requestFinish.
        UIUtils.cancelLoadDialog();
    }

    @Override
    public void nofityUpdate(int requestCode, float progress) {
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        // Shows bean.msg as a short toast.
        UIUtils.shortM(bean);
    }

    @Override
    public void dealData(int requestCode, BaseBean bean) {
    }

    @Override
    public void emptyData(int requestCode, BaseBean bean) {
    }
}
