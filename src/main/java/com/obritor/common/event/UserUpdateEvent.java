package com.obritor.common.event;

/**
 * 关注与收藏的列表可能会有变化
 */
public class UserUpdateEvent {
}
