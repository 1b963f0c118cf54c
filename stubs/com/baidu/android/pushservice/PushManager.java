// Stand-in for the Baidu push SDK (com.baidu.android.pushservice), which no registry serves. Push
// needs Baidu's servers, so starting it is accepted and does nothing else.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
    }
}
