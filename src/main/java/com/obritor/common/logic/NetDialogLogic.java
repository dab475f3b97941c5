/*
 * Holds only a request handler reference and a WeakHashMap, whose entries drop once their keys are
 * otherwise unreachable; it declares no methods.
 */
package com.obritor.common.logic;

import com.brirevel.sunrunframwork.http.NetRequestHandler;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 网络请求对话框
 */
public class NetDialogLogic {

    NetRequestHandler netRequestHandler;
    Map<Object, Object> cacheMap = new WeakHashMap<>();
}
