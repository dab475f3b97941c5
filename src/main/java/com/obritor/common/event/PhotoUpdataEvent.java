package com.obritor.common.event;

/**
 * 更新头像事件
 */
public class PhotoUpdataEvent {
}
