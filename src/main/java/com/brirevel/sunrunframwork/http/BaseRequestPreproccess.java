/*
 * Hook run on each action before it is sent; the default returns the action unchanged.
 */
package com.brirevel.sunrunframwork.http;

/**
 * 每个请求发出前的全局处理（公共参数、超时等），用 NetUtils.setRequestPreproccess 注册
 */
public class BaseRequestPreproccess {

    public NAction proccess(NAction action) {
        return action;
    }
}
