package com.cyleto.erp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Receives the push service's messages. Binding gives the device's channel id, which the login
 * sends so the server can push to this device and clears on logout; it stays "" until a bind
 * message comes.
 */
public class MyPushMessageReceiver extends BroadcastReceiver {
    public static String channelId = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra("channel_id");
        if (!TextUtils.isEmpty(id)) {
            channelId = id;
        }
    }
}
