package com.obritor.common.event;

/**
 * 修改用户信息
 */
public class UserInfoUpdateEvent {
}
