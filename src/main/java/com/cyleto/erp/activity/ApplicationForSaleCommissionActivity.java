/*
 * Shows the details of one sale entrustment application and lets the user cancel or delete it.
 * onCreate registers this screen as the Dao's listener, binds views, reads the intent extras and
 * posts the view request. OnMessageResponse turns the "houseEntrust" object and "tasks" array into
 * fields and then calls setData to fill the text views and the four photo holders. A bottom button
 * appears only for two apply statuses. Tapping it confirms the action and calls BusinessDao, and
 * onApiSuccess closes the screen and asks the business record list to refresh.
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
import com.cyleto.erp.bean.ApplicationForSaleCommissionBean;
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

public class ApplicationForSaleCommissionActivity extends SubBaseActivity implements BusinessResponse {

    /**
     * Posts the view request; this activity is its response listener, so results come back through
     * OnMessageResponse.
     */
    private Dao dao;
    private TaskBean taskBean;
    private List<ApplicationForSaleCommissionBean> applicationForSaleCommissionList = new ArrayList<>();
    private List<TaskBean> taskBeanList = new ArrayList<>();
    /**
     * Stays null until the view response is parsed; setData dereferences it, so setData must only
     * run after parsing.
     */
    private ApplicationForSaleCommissionBean applicationForSaleCommissionBean;
    private TextView right_text;
    private String name;
    private String procInsId;
    private String businessId;
    private TextView zhuangtai;
    private TextView mingcheng;
    private TextView bianhao;
    private TextView fangyuanmingcheng;
    private TextView weituoren;
    private TextView bumen;
    private TextView daoqiri;
    private TextView shijian;
    private TextView title;
    /**
     * Created on the first button action and reused after that; its API callbacks arrive in
     * onApiSuccess.
     */
    private BusinessDao businessDao;
    /**
     * Status text taken from the intent and shown as is; setData also picks the status colour from
     * it.
     */
    private String statu;
    private Map<String, Object> map = new HashMap<>();
    private LinearLayout zhaopian;
    private ShowPicHolder holder1;
    private ShowPicHolder holder2;
    private ShowPicHolder holder3;
    private ShowPicHolder holder4;
    private LinearLayout llBottom;
    private TextView tvDelete;
    private TextView tvDelete2;
    private TextView tv0;
    private TextView tvOne;
    private String applyStatus;
    private String applyName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findview must run before getData, because getData sends businessId and procInsId, which
        // findview reads from the intent. The response handler also needs the views and photo
        // holders that findview creates.
        dao = new Dao(this);
        dao.addResponseListener(this);
        findview();
        getData();

    }

    @Override
    protected int onLayoutId() {
        return R.layout.application_for_sale_commission;
    }

    private void findview() {
        title = findViewById(R.id.title);
        title.setText("出售委托申请详情");
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setVisibility(View.VISIBLE);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // taskBeanList is created with the field and never reassigned, so an empty list
                // means no tasks arrived and the toast is shown instead of the schedule dialog.
                if (taskBeanList != null && !taskBeanList.isEmpty()) {
                    CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
                } else {
                    ToastUtil.showToast("暂无数据");
                }

            }
        });
        // The "id" extra holds the process instance id and "type" holds the name shown in
        // mingcheng; businessId comes from its own extra.
        procInsId = getIntent().getStringExtra("id");
        businessId = getIntent().getStringExtra("businessId");
        name = getIntent().getStringExtra("type");
        statu = getIntent().getStringExtra("statu");
        applyStatus = getIntent().getStringExtra("applyStatus");
        applyName = getIntent().getStringExtra("applyName");

        zhuangtai = (TextView) findViewById(R.id.zhuangtai);
        mingcheng = (TextView) findViewById(R.id.mingcheng);
        bianhao = (TextView) findViewById(R.id.bianhao);
        fangyuanmingcheng = (TextView) findViewById(R.id.fangyuanmingcheng);
        weituoren = (TextView) findViewById(R.id.weituoren);
        bumen = (TextView) findViewById(R.id.bumen);
        daoqiri = (TextView) findViewById(R.id.daoqiri);
        shijian = (TextView) findViewById(R.id.shijian);
        zhaopian = (LinearLayout) findViewById(R.id.zhaopian);
        //底部布局
        llBottom = findViewById(R.id.llBottom);
        tvDelete = findViewById(R.id.tvDelete);
        tvDelete2 = findViewById(R.id.tvDelete2);
        tv0 = (TextView) findViewById(R.id.tv0);
        tvOne = findViewById(R.id.tvOne);
        // The label set here is the text handleAction later switches on, so it must match the case
        // strings there exactly. Any other applyStatus sets no label here.
        if ("oa_status_cancel".equals(applyStatus)) {
            UIUtils.setVisibility(View.VISIBLE, tvDelete2);
            tvDelete2.setText("删除");
        } else if ("oa_status_manger".equals(applyStatus)) {
            UIUtils.setVisibility(View.VISIBLE, tvOne);
            tvOne.setText("撤销");
        }
        UIUtils.checkChildForShow(llBottom);

        // All four holders attach to the same zhaopian container in this order, and setData fills
        // them in the same order.
        holder1 = new ShowPicHolder(this, zhaopian).setTitle("客户身份证").setHasShowTipWithEmptyData(true);
        holder2 = new ShowPicHolder(this, zhaopian).setTitle("房产证").setHasShowTipWithEmptyData(true);
        holder3 = new ShowPicHolder(this, zhaopian).setTitle("委托书").setHasShowTipWithEmptyData(true);
        holder4 = new ShowPicHolder(this, zhaopian).setTitle("查档证明").setHasShowTipWithEmptyData(true);

    }

    /**
     * Each of the four buttons is routed by its visible, trimmed label, not by its id, so a button
     * whose text is neither "撤销" nor "删除" does nothing.
     */
    @OnClick({R.id.tv0, R.id.tvDelete, R.id.tvDelete2, R.id.tvOne})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv0:
            case R.id.tvDelete:
            case R.id.tvDelete2:
            case R.id.tvOne:
                String s1 = ((TextView) v).getText().toString().trim();
                handleAction(s1);
                break;

        }
    }

    private void handleAction(String action) {
        // Lazy creation means the callback is registered only once, however many times the user
        // taps.
        if (businessDao == null) {
            businessDao = new BusinessDao(_activity);
            businessDao.addApiCallBack(this);
        }
        switch (action) {
            //【撤销】只能在审核中
            //【删除】只能在已撤销中
            case "撤销":
            case "删除": {
                // For action "删除" the prompt reads "确定删除申请?". The request is sent only when the
                // dialog's confirm listener fires.
                ConfirmDialog.getInstance(_activity).render("确定" + action + "申请" + "?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel needs both the business id and the process instance id, while
                        // delete sends only the business id.
                        if ("撤销".equals(action)) {
                            businessDao.houseEntrustCancel(businessId, procInsId);
                        } else {
                            businessDao.houseEntrustDelete(businessId);
                        }

                    }
                }).show();
            }
            break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // The base class handles the callback first; only the cancel and delete URLs are acted on
        // here.
        super.onApiSuccess(url, data);
        //撤销成功
        if ("/m/om/HouseEntrust/cancel".equals(url)) {
            ToastUtil.showToast("撤销成功");
            // The refresh event is still sent after finish(), so the record list reloads and no
            // longer shows the old state.
            finish();
            RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
        } else if ("/m/om/HouseEntrust/delete".equals(url)) {
            ToastUtil.showToast("删除成功");
            finish();
            RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
        }
    }

    /**
     * Any status other than "已通过" or "已驳回", including null, gets the third colour.
     */
    private void setData() {
        zhuangtai.setText(statu);
        if ("已通过".equals(statu)) {
            zhuangtai.setTextColor(0xFFC78F20);
        } else if ("已驳回".equals(statu)) {
            zhuangtai.setTextColor(0xFFFE5B29);
        } else {
            zhuangtai.setTextColor(0xFF253747);
        }
        mingcheng.setText(name);
        bianhao.setText(applicationForSaleCommissionBean.sn);
        fangyuanmingcheng.setText(applicationForSaleCommissionBean.sourceName);
        weituoren.setText(applicationForSaleCommissionBean.consignerName);
        bumen.setText(applicationForSaleCommissionBean.officeName);
        daoqiri.setText(applicationForSaleCommissionBean.commissionDueDate);
        shijian.setText(applicationForSaleCommissionBean.createDate);

        //图片
        holder1.setPic(applicationForSaleCommissionBean.idPhoto);
        holder2.setPic(applicationForSaleCommissionBean.estateLicensePhoto);
        holder3.setPic(applicationForSaleCommissionBean.proxyPhoto);
        holder4.setPic(applicationForSaleCommissionBean.viewArchivesPhoto);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Responses for other URLs are ignored here.
        if (url.equals("/m/om/HouseEntrust/view")) {
            try {
                // If "data" or "houseEntrust" is missing, a null dereference is thrown. Like any
                // other exception in this block, it is caught below and ignored, and the screen
                // stays unfilled.
                JSONObject jsonObject = jo.optJSONObject("data");

                JSONObject jsonObject1 = jsonObject.optJSONObject("houseEntrust");
                applicationForSaleCommissionBean = ApplicationForSaleCommissionBean.fromJson(jsonObject1);
                applicationForSaleCommissionList.add(applicationForSaleCommissionBean);

                // A missing or empty "tasks" array leaves taskBeanList empty, so the right title
                // text shows the "暂无数据" toast.
                JSONArray jsonArray = jsonObject.optJSONArray("tasks");
                if (jsonArray != null) {
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            taskBean = TaskBean.fromJson(object);
                            taskBeanList.add(taskBean);
                        }
                    }
                }
                // This runs after the tasks are appended, so the bean is already set when setData
                // reads it.
                setData();
            } catch (Exception e) {

            }

        }
    }


    private void getData() {
        // The "id" key carries the business id and "procInsId" carries the process instance id,
        // both read in findview.
        Map<String, Object> map = new HashMap<>();
        map.put("id", businessId);
        map.put("procInsId", procInsId);

        dao.post("/m/om/HouseEntrust/view", map);
    }


}
