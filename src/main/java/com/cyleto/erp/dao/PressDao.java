/*
 * Requests daily-report data from the server: the report list, one report's detail, and saving
 * either a report or a comment on it. Each method shows the inherited progress dialog and posts a
 * JSON body with the user token. Both callbacks dismiss the dialog. A reply goes as raw text to
 * requestSuccessAction together with the endpoint path, and a failure message goes to onError.
 * dailyPaperDetail and dailyPaperSave reuse one shared map, which is cleared at the start of each
 * of those calls.
 */
package com.cyleto.erp.dao;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.RequestPressListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Description： 日报
 */
public class PressDao extends BaseDao {

    /**
     * Shared request body for dailyPaperDetail and dailyPaperSave. It is turned into a JSON string
     * while the request is built, so clearing it on the next call does not alter a request that
     * has already been built.
     */
    private Map<String, Object> daomap = new HashMap<>();

    public PressDao(Context context) {
        super(context);
    }

    /*获取日报*/
    public void getPressList(RequestPressListBean bean) {
        myProgressDialog.show();

        // The whole bean is serialized by GsonUtil as the body; no fields are added here.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/dailyPaper/list"))
                .addHeader("Authorization", Utils.usertoken())
                .content(GsonUtil.toGsonString(bean))
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                PressDao.this.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                requestSuccessAction(response, "/m/oa/dailyPaper/list");
            }

        });

    }

    /*获取日报详情*/
    public void dailyPaperDetail(String id, String date) {
        myProgressDialog.show();
        daomap.clear();
        // An id takes priority over a date. With id "12" the body holds only id, whatever date is
        // passed; with a null or empty id only the date goes in.
        if (!TextUtils.isEmpty(id)){
            daomap.put("id", id);
        }else {
            daomap.put("date", date);
        }

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/dailyPaper/detail"))
                .addHeader("Authorization", Utils.usertoken())
                .content(GsonUtil.toGsonString(daomap))
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                PressDao.this.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                requestSuccessAction(response, "/m/oa/dailyPaper/detail");

            }

        });

    }

    //日报保存
    public void dailyPaperSave(String operaType, String date, String doneJob, String coorJob, String enclosure, String id, String comment) {
        myProgressDialog.show();
        daomap.clear();
        daomap.put("operaType", operaType);     //add 新建 comment 批注
        // The constant is written first, so a null operaType falls into the comment branch instead
        // of throwing. Any value other than add, not just comment, sends id and comment.
        if (DailySaveType.add.equals(operaType)){        //添加、编辑日报
            daomap.put("date", date);       //日期
            daomap.put("doneJob", doneJob); //今天工作
            daomap.put("coorJob", coorJob); //需要协调的工作
            daomap.put("enclosure", enclosure);     //日报附件
        }else {         //添加批注
            daomap.put("id", id);           //日报id
            daomap.put("comment", comment);         //批注内容
        }

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(StrOperateUtils.handleUrl("/m/oa/dailyPaper/save"))
                .addHeader("Authorization", Utils.usertoken())
                .content(GsonUtil.toGsonString(daomap))
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                PressDao.this.onError(e.getMessage());
                // The guard keeps a null or empty message out of the log call.
                if (!TextUtils.isEmpty(e.getMessage()))
                    Log.e("business", e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                requestSuccessAction(response, "/m/oa/dailyPaper/save");

            }

        });
    }

    //日报保存类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface DailySaveType {
        /*日报：添加、编辑*/
        String add = "add";
        /*日报：添加批注*/
        String comment = "comment";
    }
}
