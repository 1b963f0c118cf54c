/*
 * Shows the detail of a key ownership application and lets the applicant cancel or delete it. On
 * creation it reads ids, a display name and status strings from the intent, posts a view request,
 * and fills the labels and receipt pictures when the JSON reply arrives. The reply's task list
 * backs the progress dialog opened from the title bar's right text. A bottom button appears
 * depending on the application status, and its label decides which request is sent after
 * confirmation; either success closes the screen and asks the business record list to refresh.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ResultHouseKeyOwnerApprovalDetailBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The detail reply arrives as raw JSON through BusinessResponse from dao, while cancel and delete
 * results arrive through onApiSuccess from a separate BusinessDao.
 */
public class KeyOwnershipApplicationActivity extends SubBaseActivity implements BusinessResponse {


    /**
     * Used only to load the detail; cancel and delete go through businessDao.
     */
    private Dao dao;

    private TextView title;

    private TextView right_text;

    private TextView tv0;
    private TextView tvOne;

    private LinearLayout llBottom;
    private TextView tvDelete;
    private TextView tvDelete2;
    /**
     * Stays null until a detail reply with data arrives; until then the progress button only shows
     * a toast.
     */
    private List<TaskBean> taskBeanList;//审批数据
    /**
     * The process instance id: sent with the view request and used on its own to cancel.
     */
    private String procInsId;
    private String statu;
    private String name;

    private TextView zhuangtai;
    private TextView mingcheng;
    private TextView bianhao;
    private TextView fangyuanmingcheng;
    private TextView xingming;
    private TextView bumen;
    private TextView shijian;
    private TextView liyou;
    private TextView tvKeyOther;
    private TextView tvKeyType;

    private LinearLayout zhaopian;
    private ShowPicHolder holder1;

    /**
     * Sent with the view request and used on its own to delete.
     */
    private String businessId;//申请id
    private String applyStatus;
    private String applyName;


    private Map<String, Object> map = new HashMap<String, Object>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dao = new Dao(this);
        dao.addResponseListener(this);
        // findview must run before getData, because it reads the ids from the intent that the
        // request sends.
        findview();
        getData();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.key_ownership_application;
    }

    private void findview() {
        title = (TextView) findViewById(R.id.title);
        title.setText("钥匙归属申请详情");

        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setVisibility(View.VISIBLE);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(taskBeanList != null){
                    // Opens the approval progress built from the tasks in the detail reply.
                    CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
                }else{
                    ToastUtil.showToast("暂无数据");
                }

            }
        });

        zhuangtai = (TextView) findViewById(R.id.zhuangtai);
        mingcheng = (TextView) findViewById(R.id.mingcheng);
        bianhao = (TextView) findViewById(R.id.bianhao);
        fangyuanmingcheng = (TextView) findViewById(R.id.fangyuanmingcheng);
        xingming = (TextView) findViewById(R.id.xingming);
        bumen = (TextView) findViewById(R.id.bumen);
        shijian = (TextView) findViewById(R.id.shijian);
        liyou = (TextView) findViewById(R.id.liyou);
        tvKeyOther = (TextView) findViewById(R.id.tvKeyOther);
        tvKeyType = (TextView) findViewById(R.id.tvKeyType);
        zhaopian = (LinearLayout) findViewById(R.id.zhaopian);

        procInsId = getIntent().getStringExtra("id");
        businessId = getIntent().getStringExtra("businessId");//申请id
        // The "type" extra supplies the name shown as the application name, and "statu" the status
        // text shown at the top.
        name = getIntent().getStringExtra("type");
        statu = getIntent().getStringExtra("statu");

        holder1 = new ShowPicHolder(this, zhaopian).setTitle("申请钥匙收据")
                .setHasShowTipWithEmptyData(true);

        applyStatus = getIntent().getStringExtra("applyStatus");
        applyName = getIntent().getStringExtra("applyName");

        //底部按钮----start
        llBottom = (LinearLayout) findViewById(R.id.llBottom);
        tvDelete = (TextView) findViewById(R.id.tvDelete);
        tvDelete2 = (TextView) findViewById(R.id.tvDelete2);
        tv0 = (TextView) findViewById(R.id.tv0);
        tvOne = (TextView) findViewById(R.id.tvOne);
        // Only "diy_first" shows a cancel button and only "oa_status_cancel" shows a delete
        // button; any other status changes neither button's visibility here.
        if ("diy_first".equals(applyStatus)) {//撤销
            UIUtils.setVisibility(View.VISIBLE, tvOne);
            tvOne.setText("撤销");
        } else if ("oa_status_cancel".equals(applyStatus)) {//删除
            UIUtils.setVisibility(View.VISIBLE, tvDelete2);
            tvDelete2.setText("删除");
        }
        //底部按钮----end
        UIUtils.checkChildForShow(llBottom);
    }

    @Override
    @OnClick({R.id.tv0,R.id.tvDelete, R.id.tvDelete2, R.id.tvOne})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv0:
            case R.id.tvDelete:
            case R.id.tvDelete2:
            case R.id.tvOne:
                // The button's text is the action, so the label set in findview ("撤销" for cancel,
                // "删除" for delete) selects the request.
                String action = ((TextView) v).getText().toString().trim();
                handleAction(action);
                break;
        }
    }

    /**
     * 撤销、删除
     *
     * @param action
     */
    private void handleAction(final String action) {
        // Created on the first action and reused after that, with this activity registered as its
        // callback.
        if (null == businessDao) {
            businessDao = new BusinessDao(_activity);
            businessDao.addApiCallBack(this);
        }
        switch (action) {
            case "撤销":
            case "删除":
                // Builds a prompt such as "确定撤销申请?" and sends the request only when the user
                // confirms.
                ConfirmDialog.getInstance(_activity).render("确定" + action + "申请" + "?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("撤销".equals(action)) {
                            // Cancel identifies the record by process instance id, while delete
                            // uses the application id.
                            businessDao.shHouseKeyuserChangeCancel(procInsId);
                        } else {
                            businessDao.shHouseKeyuserChangeDelete(businessId);
                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shHouseKeyuserChange/cancel".equals(url)) {
            ToastUtil.showToast("撤销成功");
            // Closes the screen, then sends a refresh event tagged with
            // BusinessRecordActivity.TAG.
            finish();
            RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
        } else if ("/m/oa/shHouseKeyuserChange/delete".equals(url)) {
            ToastUtil.showToast("删除成功");
            finish();
            RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
        }
    }


    private BusinessDao businessDao;

    private void setData(ResultHouseKeyOwnerApprovalDetailBean.DataBean dataBean) {


        // The status comes from the intent, not from the detail reply.
        zhuangtai.setText(statu);

        // The approved and rejected statuses each get their own color; any other text uses a
        // third, default color.
        if ("已通过".equals(statu)) {
            zhuangtai.setTextColor(0xffc78f20);
        } else if ("已驳回".equals(statu)) {
            zhuangtai.setTextColor(0xfffe5b29);
        } else {
            zhuangtai.setTextColor(0xff253747);
        }


        ResultHouseKeyOwnerApprovalDetailBean.ShHouseKeyuserChangeBean shHouseKeyuserChangeBean = dataBean.getShHouseKeyuserChange();
        // A missing change record is replaced by an empty one so its getters can still be called;
        // the nested house and user objects are null-checked one by one and show "" when absent.
        if (shHouseKeyuserChangeBean == null) {
            shHouseKeyuserChangeBean = new ResultHouseKeyOwnerApprovalDetailBean.ShHouseKeyuserChangeBean();
        }
        mingcheng.setText(name);
        bianhao.setText(shHouseKeyuserChangeBean.getShHouse()==null?"":shHouseKeyuserChangeBean.getShHouse().getSn());
        fangyuanmingcheng.setText(shHouseKeyuserChangeBean.getShHouse()==null?"":shHouseKeyuserChangeBean.getShHouse().getSourceName());

        xingming.setText(shHouseKeyuserChangeBean.getChangeKeyUser()==null?"":shHouseKeyuserChangeBean.getChangeKeyUser().getName());
        bumen.setText(shHouseKeyuserChangeBean.getChangeKeyUser()==null?"":shHouseKeyuserChangeBean.getChangeKeyUser().getOfficeName());
        shijian.setText(shHouseKeyuserChangeBean.getCreateDate());
        // The reason field is derived by StrOperateUtils.handleEmptyData from the key manager and
        // the remarks.
        liyou.setText(StrOperateUtils.handleEmptyData(shHouseKeyuserChangeBean.getKeyManager(), shHouseKeyuserChangeBean.getRemarks()));
        holder1.setPic(shHouseKeyuserChangeBean.getChangeKeyReceipt());
        // The key type is likewise derived from the type label and the keyTypeExce value.
        tvKeyType.setText(StrOperateUtils.handleEmptyData(shHouseKeyuserChangeBean.getKeyTypeLabel(), shHouseKeyuserChangeBean.getKeyTypeExce()));
        tvKeyOther.setText(shHouseKeyuserChangeBean.getKeyRealRemarks());
    }



    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the detail URL is handled; the JSONObject is turned back into a string so Gson can
        // map it to the result bean.
        if (url.equals("/m/oa/shHouseKeyuserChange/view")) {//钥匙归属详情
            ResultHouseKeyOwnerApprovalDetailBean income = GsonUtil.toBean(jo.toString(), ResultHouseKeyOwnerApprovalDetailBean.class);
            if(income != null){
                if(income.getData() != null){
                    setData(income.getData());
                    // Tasks are stored only when data exists, so a reply without data leaves the
                    // progress button on its "暂无数据" toast.
                    taskBeanList = income.getData().getTasks();
                }

            }
        }
    }

    /**
     * 初始化数据
     */
    private void getData() {
        // A new local map is built on each call; the view request sends both the application id
        // and the process instance id.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("id", businessId);
        map.put("procInsId", procInsId);

        dao.post("/m/oa/shHouseKeyuserChange/view", map);
    }

}
