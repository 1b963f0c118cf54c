/*
 * Builds a WeChat media message for an image or a file and sends it through one static IWXAPI.
 * SharePlace chooses between a chat and Moments. init must run first. Without it, or without
 * WeChat installed, send only shows a prompt to install WeChat.
 */
package com.cyleto.erp.Util;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyleto.erp.bean.WechatShareModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a picture or a file to a WeChat chat (Friend) or to Moments (Zone) through the WeChat
 * SDK, after init has registered the app.
 */
public class WechatShareTools {

    public enum SharePlace {
        Friend(SendMessageToWX.Req.WXSceneSession), Zone(SendMessageToWX.Req.WXSceneTimeline);

        private final int scene;

        SharePlace(int scene) {
            this.scene = scene;
        }
    }

    private static IWXAPI api;

    public static void init(Context context, String appId) {
        // Uses the application context so the API does not hold an activity. The true argument
        // asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public static void shareImage(Bitmap bitmap, SharePlace place) {
        if (bitmap == null) return;
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 150 px wide with the same aspect ratio, so 1080×1920 gives 150×266.
        // Integer division gives 0 for very wide images, hence the minimum of 1.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, Math.max(1, 150 * bitmap.getHeight() / bitmap.getWidth()), true);
        msg.thumbData = RxImageTool.compressByQualityToBytes(thumb, 32 * 1024, true);
        send(msg, place, "img");
    }

    public static void shareFile(WechatShareModel model, SharePlace place) {
        WXMediaMessage msg = new WXMediaMessage(new WXFileObject(model.getUrl()));
        msg.title = model.getTitle();
        msg.description = model.getDescription();
        send(msg, place, "file");
    }

    private static void send(WXMediaMessage msg, SharePlace place, String type) {
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showToast("请先安装微信");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type prefix followed by the current milliseconds, so two
        // shares in the same millisecond share an id.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Friend maps to WXSceneSession (a chat) and Zone to WXSceneTimeline (Moments).
        req.scene = place.scene;
        api.sendReq(req);
    }
}
