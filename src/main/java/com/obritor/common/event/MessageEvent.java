package com.obritor.common.event;

/**
 * EventBus message for the home pages.
 */
public class MessageEvent {
}
