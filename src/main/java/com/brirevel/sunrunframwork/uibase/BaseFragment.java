/*
 * Fragment base that sends requests with itself as handler and its host's context. Its default
 * callbacks dismiss the shared loading dialog when a request finishes, is cancelled or delivers a
 * result, and they toast the msg of a failure.
 */
package com.brirevel.sunrunframwork.uibase;

import android.support.v4.app.Fragment;

import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.NAction;
import com.brirevel.sunrunframwork.http.NetRequestHandler;
import com.brirevel.sunrunframwork.http.NetUtils;
import com.brirevel.sunrunframwork.http.cache.NetSession;
import com.brirevel.sunrunframwork.http.utils.UIUpdateHandler;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

/**
 * Fragment 基类：发请求，结果回到 nofityUpdate
 */
public class BaseFragment extends Fragment implements NetRequestHandler, UIUpdateHandler {

    @Override
    public void requestAsynGet(NAction action) {
        // The context is read at call time from the host the fragment is attached to.
        NetUtils.requestAsyn(getContext(), this, action, false);
    }

    @Override
    public void requestAsynPost(NAction action) {
        NetUtils.requestAsyn(getContext(), this, action, true);
    }

    public void cancelAllRequest() {
        // Only requests sent with this fragment as handler are silenced; the host Activity's own
        // requests are unaffected.
        NetUtils.cancelAllRequest(this);
    }

    @Override
    public NetSession getSession() {
        return NetSession.instance(getContext());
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
        // Subclasses overriding this should call super so the loading dialog is dismissed when
        // data arrives.
        UIUtils.cancelLoadDialog();
    }

    @Override
    public void nofityUpdate(int requestCode, float progress) {
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        UIUtils.shortM(bean);
    }

    @Override
    public void dealData(int requestCode, BaseBean bean) {
    }

    @Override
    public void emptyData(int requestCode, BaseBean bean) {
    }
}
