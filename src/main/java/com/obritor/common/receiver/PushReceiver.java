package com.obritor.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the JPush broadcasts declared in the manifest and hands each to DealPushAction.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new DealPushAction(context, intent);
    }
}
