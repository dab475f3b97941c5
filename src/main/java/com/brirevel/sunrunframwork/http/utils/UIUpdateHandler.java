package com.brirevel.sunrunframwork.http.utils;

import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.cache.NetSession;

/**
 * 刷新界面
 */
public interface UIUpdateHandler {


    /**
     * 通知数据已经获取
     */
    @Deprecated
    public void dealData(int loadTag, BaseBean responseData);

    /**
     * 请求开始 显到加载框
     */
    public void requestStart();

    /**
     * 请求结束 需要关闭加载框
     */
    public void requestFinish();

    /**
     * 请求发生异常
     */
    public void requestCancel();

    /**
     * 通知刷新界面（比如：下拉 、刷新）
     */
    public void nofityUpdate(int loadTag, BaseBean responseData);

    /**
     * 更新进度
     * @param progress
     */
    public void nofityUpdate( int loadTag,float progress);

    /**
     * 服务端返回错误，需要显示相关的错误
     */
    @Deprecated
    void loadFaild(int tag, BaseBean responseData);

    /**
     * 空数据的处理
     */
    @Deprecated
    void emptyData(int tag, BaseBean responseData);

    /**
     * 获取会话类（用来取消请求）
     *
     * @return NetSession
     */
    public NetSession getSession();

}
