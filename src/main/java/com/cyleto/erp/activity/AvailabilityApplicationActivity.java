/*
 * Shows the details of one house-availability application and lets the user cancel or delete it.
 * onCreate builds a Dao, registers the activity as its listener, reads the ids, type name and
 * status strings from the Intent in findview, then posts an auditView request. OnMessageResponse
 * fills the bean, the task schedule list and the bottom buttons from that reply. A bottom button's
 * visible text decides the action in handleAction, which asks for confirmation and sends the
 * cancel or delete call through a lazily made BusinessDao. onApiSuccess then closes the screen and
 * asks the business record list to refresh.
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
import com.cyleto.erp.bean.AvailabilityApplicationBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房源有效
 */
public class AvailabilityApplicationActivity extends SubBaseActivity implements BusinessResponse {
    /**
     * Sends the auditView request; this activity receives its reply through OnMessageResponse.
     */
    private Dao dao;
    private TextView title, right_text;
    private TextView bianhao, fangyuanmingcheng, shenqingren, bumen, shijian, liyou, zhuangtai, mingcheng;
    /**
     * Intent extras read in findview: procInsId and businessId go with auditView and with the
     * cancel and delete calls, statu and name are shown as they are, and applyStatus picks the
     * bottom button.
     */
    private String procInsId, businessId, name, statu, applyStatus, applyName;
    private List<AvailabilityApplicationBean> availabilityApplicationBeanList = new ArrayList<>();
    /**
     * Set only when the auditView reply arrives; setData reads it, so setData must not run before
     * that.
     */
    private AvailabilityApplicationBean availabilityApplicationBean;
    private List<TaskBean> taskBeanList = new ArrayList<>();
    private TaskBean taskBean;
    private Map<String, Object> map = new HashMap<>();
    private TextView tvOne;
    private LinearLayout llBottom;
    private TextView tvDelete, tvDelete2;
    private TextView tv0;
    /**
     * Created on the first button tap in handleAction and reused afterwards, so its callback is
     * registered just once.
     */
    private BusinessDao businessDao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dao = new Dao(this);
        // The listener must be added before getData posts, or the reply would not reach
        // OnMessageResponse.
        dao.addResponseListener(this);
        findview();
        getData();
    }

    protected int onLayoutId() {
        return R.layout.availability_application;
    }

    private void findview() {
        title = (TextView) findViewById(R.id.title);
        title.setText("房源有效申请详情");
        // 查看
        right_text = (TextView) this.findViewById(R.id.right_text);
        right_text.setVisibility(View.VISIBLE);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // taskBeanList starts empty and is filled only by the auditView reply, so an early
                // tap shows the toast instead of an empty schedule.
                if (taskBeanList != null && !taskBeanList.isEmpty())
                    CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
                else ToastUtil.showToast("暂无数据");
            }
        });
        zhuangtai = (TextView) findViewById(R.id.zhuangtai);
        mingcheng = (TextView) findViewById(R.id.mingcheng);
        bianhao = (TextView) findViewById(R.id.bianhao);
        fangyuanmingcheng = (TextView) findViewById(R.id.fangyuanmingcheng);
        shenqingren = (TextView) findViewById(R.id.shenqingren);
        bumen = (TextView) findViewById(R.id.bumen);
        shijian = (TextView) findViewById(R.id.shijian);
        liyou = (TextView) findViewById(R.id.liyou);
        // These extras must be read here because getData runs right after findview and sends
        // procInsId and businessId.
        procInsId = getIntent().getStringExtra("id"); // 任务id
        businessId = getIntent().getStringExtra("businessId"); // 业务id
        name = getIntent().getStringExtra("type"); // 业务名称
        statu = getIntent().getStringExtra("statu");
        applyStatus = getIntent().getStringExtra("applyStatus");
        applyName = getIntent().getStringExtra("applyName");
        // 底部按钮
        llBottom = (LinearLayout) findViewById(R.id.llBottom);
        tvDelete = (TextView) findViewById(R.id.tvDelete);
        tvDelete2 = (TextView) findViewById(R.id.tvDelete2);
        tv0 = (TextView) findViewById(R.id.tv0);
        tvOne = (TextView) findViewById(R.id.tvOne);
    }

    @OnClick({R.id.tvOne, R.id.tvDelete, R.id.tvDelete2, R.id.tv0})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
            case R.id.tvDelete2:
            case R.id.tvOne:
            case R.id.tv0:
                // The label, not the view id, selects the action, so whichever button carries the
                // text 撤销 or 删除 triggers it; any other label does nothing in handleAction.
                final String action = ((TextView) view).getText().toString().trim();
                handleAction(action);
                break;
        }
    }

    private void handleAction(final String action) {
        if (businessDao == null) {
            businessDao = new BusinessDao(_activity);
            businessDao.addApiCallBack(this);
        }
        // Only the cancel and delete labels have cases, and the request is sent from the confirm
        // dialog's listener, so nothing reaches the server until the user agrees.
        switch (action) {
            case "撤销":
            case "删除":
                ConfirmDialog.getInstance(_activity)
                        .render("确定".concat(action).concat("申请").concat("?"),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancel sends both the business id and the task id, while
                                        // delete sends only businessId.
                                        if ("撤销".equals(action)) {
                                            businessDao.shHouseApplyCancel(businessId, procInsId);
                                        } else {
                                            businessDao.shHouseApplyDelete(businessId);
                                        }
                                    }
                                }).show();
                break;
        }
    }

    @Override
    public void onApiSuccess(String action, String result) {
        super.onApiSuccess(action, result);
        // Both branches finish this screen and post a refresh event tagged with
        // BusinessRecordActivity.TAG so that screen can reload; other actions get only the base
        // handling.
        if ("/m/om/shHouseApply/cancel".equals(action)) {
            ToastUtil.showToast("撤销成功");
            finish();
            RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
        } else if ("/m/om/shHouseApply/delete".equals(action)) {
            ToastUtil.showToast("删除成功");
            finish();
            RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
        }
    }

    private void setData() {
        zhuangtai.setText(statu);
        // Approved and rejected statuses each get their own fixed colour; any other value,
        // including null, gets the default dark colour.
        if ("已通过".equals(statu)) {
            zhuangtai.setTextColor(0xffc78f20);
        } else if ("已驳回".equals(statu)) {
            zhuangtai.setTextColor(0xfffe5b29);
        } else {
            zhuangtai.setTextColor(0xff253747);
        }
        mingcheng.setText(name);
        bianhao.setText(availabilityApplicationBean.sn);
        fangyuanmingcheng.setText(availabilityApplicationBean.sourceName);
        shenqingren.setText(availabilityApplicationBean.name);
        bumen.setText(availabilityApplicationBean.officeName);
        shijian.setText(availabilityApplicationBean.createDate);
        liyou.setText(availabilityApplicationBean.reason);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Any exception while reading the reply is caught and ignored, leaving the fields as they
        // were.
        try {
            // Only the auditView reply is handled; replies for other URLs are ignored.
            if (url.equals("/m/om/shHouseApply/auditView")) {
                JSONObject object = jo.optJSONObject("data");
                availabilityApplicationBean = AvailabilityApplicationBean.fromJSon(object);
                availabilityApplicationBeanList.add(availabilityApplicationBean);
                JSONArray jsonArray = object.optJSONArray("taskList");
                // A missing or empty taskList leaves taskBeanList empty, so the schedule link
                // shows its no-data toast.
                if (jsonArray != null)
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            taskBean = TaskBean.fromJson(jsonObject);
                            taskBeanList.add(taskBean);
                        }
                    }

                // Example: applyStatus diy_first with cancelFlag 0 shows tvOne as 撤销; the same
                // status with cancelFlag 1 shows no button here; applyStatus oa_status_cancel
                // shows tvDelete2 as 删除.
                if ("diy_first".equals(applyStatus) && !"1".equals(availabilityApplicationBean.cancelFlag)) {
                    UIUtils.setVisibility(View.VISIBLE, tvOne);
                    tvOne.setText("撤销");
                } else if ("oa_status_cancel".equals(applyStatus)) {
                    UIUtils.setVisibility(View.VISIBLE, tvDelete2);
                    tvDelete2.setText("删除");
                }
                // Called after the visibility changes above so it sees the final state of
                // llBottom's children.
                UIUtils.checkChildForShow(llBottom);
                setData();
            }
        } catch (Exception e) {
        }
    }

    private void getData() {
        // Raw map: id carries the business id and procInsId the task id, the two keys auditView is
        // sent.
        Map map = new HashMap();
        map.put("id", businessId);
        map.put("procInsId", procInsId);
        dao.post("/m/om/shHouseApply/auditView", map);
    }
}
