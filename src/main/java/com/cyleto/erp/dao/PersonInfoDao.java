/*
 * Uploads a new profile picture for the signed-in user. It checks that the local file exists, then
 * posts it as a multipart form to the upload endpoint with the fixed fields type=images,
 * folder=photo and isHeadImg=1. A reply whose succeed field is "1" goes to OnMessageResponse under
 * the endpoint path.
 */
package com.cyleto.erp.dao;

import android.content.Context;
import android.util.Log;

import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoDao extends BaseDao {

    public PersonInfoDao(Context context) {
        super(context);
    }

    public void updateHeadImg(String fileStr) {
        // The message is set before the existence check, so whenever the dialog appears it shows
        // the upload text.
        myProgressDialog.setMsg("头像上传中");
        File file = new File(fileStr);
        // A missing file ends the call here with a toast; no request is sent.
        if (!file.exists()) {
            myProgressDialog.dismiss();
            ToastUtil.showToast("图片获取有问题，请重新选择");
        } else {
            myProgressDialog.show();
            String filename = file.getName();

            PostFormBuilder postFormBuilder = OkHttpUtils.post().addHeader("Authorization", Utils.usertoken())
                    .url(StrOperateUtils.handleUrl("/m/file/upload"))
                    .addFile("file", filename, file);
            postFormBuilder.addParams("type", "images").addParams("folder", "photo").addParams("isHeadImg", "1").build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    PersonInfoDao.this.onError(e.getMessage());
                    myProgressDialog.dismiss();

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // The dismiss call sits inside the try but before parsing, so the dialog
                        // closes even when the reply is not JSON; such a reply is only logged.
                        myProgressDialog.dismiss();
                        JSONObject jo = new JSONObject(response);
                        callbak(jo, "");
                        if (jo.optString("succeed").equals("1")) {
                            OnMessageResponse("/m/file/upload", jo);
                        }
                    } catch (JSONException e) {
                        Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
                    }
                }

            });

        }
    }
}
