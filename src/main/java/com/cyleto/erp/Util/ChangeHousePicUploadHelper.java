/*
 * Checks a set of picked room pictures and, only if every local one passes, passes them to
 * UpLoadImageHelper and then queues their upload. upLoad walks the map in iteration order and
 * skips entries whose path starts with "http". It stops at the first local file that is missing or
 * too large and shows a one-button ConfirmDialog instead. Once all checks pass, the map goes to
 * handleSelectImage, whose listener wraps the returned map in an UpLoadFileRunnable posted through
 * EmsApp, which finally calls UploadFileHelper with the chosen callback.
 */
package com.cyleto.erp.Util;

import android.support.v4.util.ArrayMap;
import android.view.View;

import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.view.ConfirmDialog;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改房间图片的图片上传
 */
public class ChangeHousePicUploadHelper implements BusinessResponse {
    /**
     * The runnable of the latest call; each call gets its own runnable.
     */
    private UpLoadFileRunnable upLoadFileRunnable;

    private static class SingletonHolder {
        /**
         * Built when getInstance first touches this holder, so the shared instance is created
         * lazily without locking.
         */
        private static final ChangeHousePicUploadHelper INSTANCE = new ChangeHousePicUploadHelper();
    }

    private ChangeHousePicUploadHelper() {
    }

    public static ChangeHousePicUploadHelper getInstance() {
        return ChangeHousePicUploadHelper.SingletonHolder.INSTANCE;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

    }

    /**
     * Uses the activity itself as the callback, so SubBaseActivity must also be an ApiCallBack for
     * this call to compile.
     */
    public void upLoad(final SubBaseActivity _activity, ArrayMap<Integer, String> strMap, List<String> descList) {
        upLoad(_activity, strMap, descList, _activity);
    }

    public void upLoad(final SubBaseActivity _activity, ArrayMap<Integer, String> strMap, List<String> descList,
                       final ApiCallBack apiCallBack) {
        Iterator<Map.Entry<Integer, String>> iterator = strMap.entrySet().iterator();
        Map.Entry<Integer, String> entry;
        String path;
        String desc;
        File tempFile;
        // i counts the entries visited so far, and descList.get(i) pairs the i-th map entry with
        // the i-th description. descList must hold at least as many items as strMap, or get
        // throws.
        int i = 0;
        while (iterator.hasNext()) {
            entry = iterator.next();
            path = entry.getValue();
            desc = descList.get(i);
            // Remote URLs are not checked against the file system.
            if (!path.startsWith("http")) {
                tempFile = new File(path);
                if (!tempFile.exists()) {
                    ConfirmDialog dialog = ConfirmDialog.getInstance(_activity).render("第".concat(String.valueOf(i + 1)).concat("张图片获取不到，请重新选择"), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    dialog.setSingleBtn();
                    dialog.show();
                    // Returning here drops the whole batch, so nothing is handed on or uploaded.
                    return;
                } else if (tempFile.length() >= AppConst.maxImageSize) {
                    // The limit is shown in whole megabytes by integer division: a limit of
                    // 5242880 bytes prints 5, and 5767168 would also print 5.
                    String msg = desc.concat("的图片大于").concat(String.valueOf(AppConst.maxImageSize / 1024 / 1024)).concat("M，请重新选择");
                    ConfirmDialog dialog = ConfirmDialog.getInstance(_activity).render(msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    dialog.setSingleBtn();
                    dialog.show();
                    return;
                }
            }
            i++;
        }

        UpLoadImageHelper.getInstance().handleSelectImage(strMap, new UpLoadImageHelper.OnImgZipCompleteListener2() {
            @Override
            public void onImgZipComplete(ArrayMap<Integer, String> ss) {
                // A fresh runnable for each completion keeps this call's map and callback apart
                // from any earlier call still queued.
                UpLoadFileRunnable runnable = new UpLoadFileRunnable();
                runnable.setUpLoadFile(ss);
                runnable.setCallBack(apiCallBack);
                upLoadFileRunnable = runnable;
                EmsApp.getInstance().post(runnable);
            }
        });
    }

    private class UpLoadFileRunnable implements Runnable {
        private ArrayMap<Integer, String> upLoadFile;
        private ApiCallBack callBack;

        @Override
        public void run() {
            UploadFileHelper.getInstance().upLoadFile(upLoadFile, callBack);
        }

        public void setUpLoadFile(ArrayMap<Integer, String> upLoadFile) {
            this.upLoadFile = upLoadFile;
        }

        public void setCallBack(ApiCallBack callBack) {
            this.callBack = callBack;
        }
    }
}
