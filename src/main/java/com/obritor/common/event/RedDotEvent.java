package com.obritor.common.event;

/**
 * 红点更新
 */
public class RedDotEvent {
}
