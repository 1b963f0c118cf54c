/*
 * Shows the details of one housing-source change application and offers to revoke or delete it.
 * onCreate registers this screen with a Dao, reads the application ids and labels from the intent
 * extras, then posts the view request. OnMessageResponse turns the reply into the bean and a task
 * list, reveals at most one action button based on applyStatus, and fills the views through
 * setData. A tapped button sends its own label to handleAction. After the user confirms,
 * handleAction calls a lazily created BusinessDao. A successful call in onApiSuccess closes the
 * screen and asks BusinessRecordActivity to refresh.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ApplicationForHousingSourceChangeBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationForHousingSourceChangeActivity extends SubBaseActivity implements BusinessResponse {
    /**
     * Approval steps parsed from the view reply; the list stays empty until that reply arrives.
     */
    private List<TaskBean> taskBeanList = new ArrayList<>();
    private TaskBean taskBean;
    private Map<String, Object> map = new HashMap<>();
    private ApplicationForHousingSourceChangeBean applicationForHousingSourceChangeBean;
    private TextView title, right_text, zhuangtai, mingcheng, bianhao,
            fangyuanmingcheng, xingming, xingbie, phone, shenqingren, bumen, shijian, liyou, tv0, tvOne, tvDelete, tvDelete2;
    private LinearLayout zhaopian, llBottom;
    private ShowPicHolder holder1;
    /**
     * Intent extras: procInsId comes from "id" and is used for revoking, businessId for viewing
     * and deleting, applyStatus picks the action button, and statu and name are shown as given.
     */
    private String procInsId, businessId, name, statu, applyStatus, applyName;
    private Dao dao;
    private BusinessDao businessDao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dao = new Dao(this);
        // The listener must be registered before getData posts its request, or the view reply
        // would have nowhere to go.
        dao.addResponseListener(this);
        findview();
        getData();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.application_for_housing_source_change;
    }

    private void findview() {
        title = findViewById(R.id.title);
        title.setText("房源改盘申请详情");
        right_text = findViewById(R.id.right_text);
        right_text.setVisibility(View.VISIBLE);
        // Opens the schedule dialog with whatever tasks have been parsed so far.
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskBeanList != null) {
                    CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
                } else ToastUtil.showToast("暂无数据");
            }
        });
        zhuangtai = findViewById(R.id.zhuangtai);
        mingcheng = findViewById(R.id.mingcheng);
        bianhao = findViewById(R.id.bianhao);
        fangyuanmingcheng = findViewById(R.id.fangyuanmingcheng);
        xingming = findViewById(R.id.xingming);
        xingbie = findViewById(R.id.xingbie);
        phone = findViewById(R.id.phone);
        shenqingren = findViewById(R.id.shenqingren);
        bumen = findViewById(R.id.bumen);
        shijian = findViewById(R.id.shijian);
        liyou = findViewById(R.id.liyou);
        zhaopian = findViewById(R.id.zhaopian);
        llBottom = findViewById(R.id.llBottom);
        tvDelete = findViewById(R.id.tvDelete);
        tv0 = findViewById(R.id.tv0);
        tvOne = findViewById(R.id.tvOne);
        tvDelete2 = findViewById(R.id.tvDelete2);
        procInsId = getIntent().getStringExtra("id");
        businessId = getIntent().getStringExtra("businessId");
        name = getIntent().getStringExtra("type");
        statu = getIntent().getStringExtra("statu");
        applyStatus = getIntent().getStringExtra("applyStatus");
        applyName = getIntent().getStringExtra("applyName");
        // The photo holder shows an empty-data tip when the reply has no photos.
        holder1 = new ShowPicHolder(this, zhaopian)
                .setTitle("照片/说明")
                .setHasShowTipWithEmptyData(true);
    }

    @OnClick({R.id.tv0, R.id.tvDelete, R.id.tvOne, R.id.tvDelete2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv0:
            case R.id.tvDelete:
            case R.id.tvOne:
            case R.id.tvDelete2:
                // The buttons' texts are set in OnMessageResponse, so the button's displayed label
                // is the action to perform.
                handleAction(((TextView) v).getText().toString().trim());
                break;
            default:
                break;
        }
    }

    private void handleAction(String action) {
        // Created on first use and registered for callbacks, so it is only built when the user
        // actually acts.
        if (businessDao == null) {
            businessDao = new BusinessDao(_activity);
            businessDao.addApiCallBack(this);
        }

        // Labels other than the revoke and delete texts fall through and do nothing.
        switch (action) {
            case "撤销":
            case "删除":
                // The confirmation text is built from the label, e.g. "撤销" yields "确定撤销申请?"; the
                // request is sent only when the user confirms.
                ConfirmDialog.getInstance(_activity).render("确定".concat(action).concat("申请").concat("?"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Revoking is keyed by the process instance id, and deleting by the
                        // business id.
                        if ("撤销".equals(action)) {
                            businessDao.changeHouseEntryCancel(procInsId);
                        } else {
                            businessDao.changeHouseEntryDelete(businessId);
                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Each success closes this screen and sends a refresh event tagged for
        // BusinessRecordActivity, so the record list reloads the changed entry.
        if ("/m/oa/changeHouseEntry/cancel".equals(url)) {
            ToastUtil.showToast("撤销成功");
            finish();
            RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
        } else if ("/m/oa/changeHouseEntry/delete".equals(url)) {
            ToastUtil.showToast("删除成功");
            finish();
            RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
        }
    }

    private void setData() {
        zhuangtai.setText(statu);
        // The status text picks one of three ARGB colors: one for "已通过", one for "已驳回", and a
        // default for every other status.
        if ("已通过".equals(statu)) {
            zhuangtai.setTextColor(0xffc78f20);
        } else if ("已驳回".equals(statu)) {
            zhuangtai.setTextColor(0xfffe5b29);
        } else {
            zhuangtai.setTextColor(0xff253747);
        }
        mingcheng.setText(name);
        bianhao.setText(applicationForHousingSourceChangeBean.sn);
        fangyuanmingcheng.setText(applicationForHousingSourceChangeBean.sourceName);
        xingming.setText(applicationForHousingSourceChangeBean.ownerName);
        // The sex label is wrapped in parentheses with "士" appended.
        xingbie.setText("(" + applicationForHousingSourceChangeBean.oldOwnerSexLabel + "士)");
        phone.setText(applicationForHousingSourceChangeBean.ownerPhone);
        shenqingren.setText(applicationForHousingSourceChangeBean.userName);
        bumen.setText(applicationForHousingSourceChangeBean.officeName);
        shijian.setText(applicationForHousingSourceChangeBean.createDate);
        liyou.setText(applicationForHousingSourceChangeBean.changeHouseRemarks);
        holder1.setPic(applicationForHousingSourceChangeBean.photoPath);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the view reply is handled here; replies for other urls are ignored.
        if (url.equals("/m/oa/changeHouseEntry/view")) {
            try {
                JSONObject dataJsonObject = jo.optJSONObject("data");
                applicationForHousingSourceChangeBean = ApplicationForHousingSourceChangeBean.fromJSon(dataJsonObject);
                // Each task object is parsed and appended in array order; a missing or empty
                // "tasks" array leaves the list unchanged.
                JSONArray tasksJsonArray = dataJsonObject.optJSONArray("tasks");
                if (tasksJsonArray != null && tasksJsonArray.length() > 0) {
                    for (int i = 0; i < tasksJsonArray.length(); i++) {
                        JSONObject jb = tasksJsonArray.getJSONObject(i);
                        taskBean = TaskBean.fromJson(jb);
                        taskBeanList.add(taskBean);
                    }
                }
                // The apply status decides whether the revoke or the delete button is offered
                if (("oa_status_leader".equals(applyStatus) || "oa_status_upLeader".equals(applyStatus)) || ("diy_first".equals(applyStatus) && !"1".equals(applicationForHousingSourceChangeBean.cancelFlag))) {
                    // Revoke is offered at either leader stage, or at "diy_first" unless
                    // cancelFlag is "1"; delete is offered only for "oa_status_cancel"; any other
                    // status shows neither button.
                    UIUtils.setVisibility(View.VISIBLE, tvOne);
                    tvOne.setText("撤销");
                } else if ("oa_status_cancel".equals(applyStatus)) {
                    UIUtils.setVisibility(View.VISIBLE, tvDelete2);
                    tvDelete2.setText("删除");
                }
                // Runs only after the button visibility above is decided, so it sees the final
                // state of the bottom bar's children.
                UIUtils.checkChildForShow(llBottom);
                // Views are filled only after parsing succeeds; any exception in this block is
                // swallowed and the fields keep their layout defaults.
                setData();
            } catch (Exception e) {
            }
        }
    }

    public void getData() {
        // Both ids go in the request; the reply is handled by OnMessageResponse.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", businessId);
        stringObjectMap.put("procInsId", procInsId);
        dao.post("/m/oa/changeHouseEntry/view", stringObjectMap);
    }
}
