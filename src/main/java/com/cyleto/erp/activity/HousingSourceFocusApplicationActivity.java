/*
 * Shows the detail of one housing-source focus application and lets the user revoke or delete it.
 * onCreate creates a Dao that reports to this activity. findview then reads the intent extras and
 * binds the views, and getData posts the view request. OnMessageResponse parses the reply into the
 * bean and the task list, reveals the revoke button, the delete button or neither according to
 * applyStatus, and fills the text fields through setData. A button tap goes through handleAction,
 * which acts on the button's label, asks for confirmation and then calls BusinessDao; onApiSuccess
 * closes the screen and asks the business record list to refresh.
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
import com.cyleto.erp.bean.HousingSourceFocusApplicationBean;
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

public class HousingSourceFocusApplicationActivity extends SubBaseActivity implements BusinessResponse {

    private List<HousingSourceFocusApplicationBean> housingSourceFocusApplicationList = new ArrayList<>();
    /**
     * Progress entries for the right-hand dialog. OnMessageResponse fills this list and nothing
     * clears it, so it stays empty until the view response arrives.
     */
    private List<TaskBean> taskBeanList = new ArrayList<>();

    private Dao dao;
    private TextView title, zhuangtai, mingcheng, bianhao, fangyuanmingcheng, shenqingren, bumen, shijian, liyou;
    private TextView right_text, tvDelete, tvDelete2, tv0, tvOne;
    private HousingSourceFocusApplicationBean housingSourceFocusApplicationBean;
    private Map<String, Object> map = new HashMap<>();
    private TaskBean taskBean;
    /**
     * procInsId comes from the "id" extra and is used both for the view request and for revoking.
     * businessId is sent with the view request and used for deleting. type and statu are displayed
     * as they arrive.
     */
    private String procInsId, businessId, type, statu;
    /**
     * applyStatus decides which action button OnMessageResponse reveals.
     */
    private String applyStatus,applyName;
    private LinearLayout llBottom;
    /**
     * Created on the first button tap rather than in onCreate, separately from dao; its results
     * come back through onApiSuccess.
     */
    private BusinessDao businessDao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dao = new Dao(this);
        dao.addResponseListener(this);
        // findview has to run before getData: it sets businessId and procInsId, which the request
        // sends, and it binds the views that the response writes to.
        findview();
        getData();

    }

    @Override
    protected int onLayoutId() {
        return R.layout.housing_source_focus_application;
    }

    private void findview() {
        title = (TextView) findViewById(R.id.title);
        title.setText("房源聚焦申请详情");
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setVisibility(View.VISIBLE);

        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows whatever tasks have been parsed so far; before the view response arrives
                // the dialog gets an empty list.
                if (taskBeanList != null) {
                    CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
                } else {
                    ToastUtil.showToast("暂无数据");
                }
            }
        });
        procInsId = getIntent().getStringExtra("id");
        businessId = getIntent().getStringExtra("businessId");
        type = getIntent().getStringExtra("type");
        statu = getIntent().getStringExtra("statu");
        applyStatus = getIntent().getStringExtra("applyStatus");
        applyName = getIntent().getStringExtra("applyName");
        zhuangtai = (TextView) findViewById(R.id.zhuangtai);
        mingcheng = (TextView) findViewById(R.id.mingcheng);
        bianhao = (TextView) findViewById(R.id.bianhao);
        fangyuanmingcheng = (TextView) findViewById(R.id.fangyuanmingcheng);
        shenqingren = (TextView) findViewById(R.id.shenqingren);
        bumen = (TextView) findViewById(R.id.bumen);
        shijian = (TextView) findViewById(R.id.shijian);
        liyou = (TextView) findViewById(R.id.liyou);
        llBottom = (LinearLayout) findViewById(R.id.llBottom);
        tvDelete = (TextView) findViewById(R.id.tvDelete);
        tvDelete2 = (TextView) findViewById(R.id.tvDelete2);
        tv0 = (TextView) findViewById(R.id.tv0);
        tvOne = (TextView) findViewById(R.id.tvOne);
    }

    /**
     * All four buttons share one path. The action comes from the button's current text, which
     * OnMessageResponse sets, not from which button was tapped.
     */
    @Override
    @OnClick({R.id.tvDelete, R.id.tvDelete2, R.id.tv0, R.id.tvOne})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDelete:
            case R.id.tvDelete2:
            case R.id.tv0:
            case R.id.tvOne:
                handleAction(((TextView) v).getText().toString().trim());
                break;
        }
    }

    private void handleAction(String action) {
        // The dao is built once and reused, so repeated taps register the callback only once.
        if (businessDao == null) {
            businessDao = new BusinessDao(_activity);
            businessDao.addApiCallBack(this);
        }
        // Only the revoke (撤销) and delete (删除) labels do anything; any other text falls through
        // without effect.
        switch (action) {
            case "撤销":
            case "删除":
                // Nothing is sent until the user confirms. For example, action "撤销" gives the
                // prompt "确定撤销申请?".
                ConfirmDialog.getInstance(_activity).render("确定"+action+"申请"+"?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Revoking targets the process instance (procInsId), while deleting
                        // targets the business record (businessId).
                        if ("撤销".equals(action)) {
                            businessDao.shHouseFocusApplyCancel(procInsId);
                        } else {
                            businessDao.shHouseFocusApplyDelete(businessId);
                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if("/m/oa/shHouseFocusApply/cancel".equals(url)){
            ToastUtil.showToast("撤销成功");
            // The screen closes first. The event tagged with BusinessRecordActivity.TAG then lets
            // that list reload.
            finish();
            RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
        }else if("/m/oa/shHouseFocusApply/delete".equals(url)){
            ToastUtil.showToast("删除成功");
            finish();
            RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
        }
    }

    //设置数据
    private void setData() {
        zhuangtai.setText(statu);
        // The status text gets one colour for approved (已通过), another for rejected (已驳回), and a
        // default for any other value, including null.
        if ("已通过".equals(statu)) {
            zhuangtai.setTextColor(0xffc78f20);
        } else if ("已驳回".equals(statu)) {
            zhuangtai.setTextColor(0xfffe5b29);
        } else {
            zhuangtai.setTextColor(0xff253747);
        }
        //申请名称
        mingcheng.setText(type);

        // Needs housingSourceFocusApplicationBean to be set, so setData is called only after the
        // bean has been parsed.
        fangyuanmingcheng.setText(housingSourceFocusApplicationBean.sourceName);
        bianhao.setText(housingSourceFocusApplicationBean.sn);
        shenqingren.setText(housingSourceFocusApplicationBean.name);
        bumen.setText(housingSourceFocusApplicationBean.officeName);
        shijian.setText(housingSourceFocusApplicationBean.createDate);
        liyou.setText(housingSourceFocusApplicationBean.remarks);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Responses for any other URL are ignored here.
        if (url.equals("/m/oa/shHouseFocusApply/view")) {
            try {
                // If the "data" object is missing, the next line throws; the exception lands in
                // the catch, which shows the load-failure toast.
                JSONObject jsonObject = jo.optJSONObject("data");
                JSONObject jsonObjectSH = jsonObject.optJSONObject("shHouseFocusApply");
                housingSourceFocusApplicationBean = HousingSourceFocusApplicationBean.fromJSon(jsonObjectSH);
                housingSourceFocusApplicationList.add(housingSourceFocusApplicationBean);
                JSONArray jsonArray = jsonObject.optJSONArray("tasks");
                // Each task is appended to taskBeanList without clearing it first, so a second
                // view response would add the same tasks again.
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        taskBean = TaskBean.fromJson(object);
                        taskBeanList.add(taskBean);
                    }
                }
                // Revoke is offered while the application is with a leader or an upper leader, or
                // at the diy_first step unless cancelFlag is "1". A cancelled application gets the
                // delete button instead, and any other status shows neither button.
                if ("oa_status_leader".equals(applyStatus) || "oa_status_upLeader".equals(applyStatus)
                        || ("diy_first".equals(applyStatus) && !"1".equals(housingSourceFocusApplicationBean.cancelFlag))) {
                    UIUtils.setVisibility(View.VISIBLE, tvOne);
                    tvOne.setText("撤销");
                } else if ("oa_status_cancel".equals(applyStatus)) {
                    UIUtils.setVisibility(View.VISIBLE, tvDelete2);
                    tvDelete2.setText("删除");

                }
                // Runs after the button visibility is final, so llBottom is checked against the
                // current state of its children.
                UIUtils.checkChildForShow(llBottom);
                setData();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("数据加载失败");

            }
        }
    }

    private void getData() {
        // This local map shadows the field of the same name. The request sends the business id as
        // "id" and the process instance id as "procInsId".
        Map map = new HashMap();
        map.put("id", businessId);
        map.put("procInsId", procInsId);
        dao.post("/m/oa/shHouseFocusApply/view", map);
    }
}
