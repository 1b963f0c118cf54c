/*
 * Shows one commission change approval task and lets the user approve, reject or reassign it.
 * onLayoutBefore reads the intent extras and asks the server whether the task is finished, and
 * onLayoutAfter wires the buttons and requests the detail data. Every Dao reply comes back through
 * OnMessageResponse, which branches on the url. The detail reply fills the three key/value
 * sections and stores DbChangeId, status and approveBean, which action later needs. Approve and
 * reject go through InputDialog, whose confirm callback calls action; reassigning goes through the
 * user picker and an EventBus event that carries zhipai's view id.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.yongjinbiangen;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SignScheduleDialog;
import com.cyleto.erp.view.TitleView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 佣金变更详情页面
 */
public class ApprovesaleCommissionDetailActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener {
    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pross)
    TextView pross;
    @BindView(R.id.baseinfo)
    LinearLayout baseinfo;
    @BindView(R.id.changeinfo1)
    LinearLayout changeinfo1;
    @BindView(R.id.changeinfo2)
    LinearLayout changeinfo2;
    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.jujueview)
    LinearLayout jujueview;
    @BindView(R.id.zhipai)
    TextView zhipai;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.action)
    LinearLayout action;
    /**
     * Sends every request; the replies reach OnMessageResponse because the activity registers
     * itself as the response listener in onLayoutBefore.
     */
    private Dao dao;
    private String taskId, procInsId, id;
    private ApproveBean approveBean;
    String userName;
    private boolean history;
    /**
     * Set from the detail reply and sent as "id" by action; it stays null until that reply
     * arrives.
     */
    String DbChangeId;
    String dealId;
    /**
     * The deal status from the detail reply, which action uses to choose between the confirm and
     * the audit endpoint.
     */
    String status;
    String changeMoney;
    /**
     * Holds the remark typed in InputDialog; it starts as "", so action refuses to submit until
     * some text has been confirmed.
     */
    String etApplyOther = "";
    /**
     * Created on first use and then shared by the approve and reject dialogs.
     */
    private SpannableString inputHintSpannableString;

    /**
     * 布局前置操作
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        userName = getIntentStr("userName");
        id = getIntent().getStringExtra("id");
        dao = new Dao(this);
        // Must come before the first post, or the checkCompled reply would not be delivered to
        // this activity.
        dao.addResponseListener(this);
        taskId = getIntent().getStringExtra("taskId");
        procInsId = getIntentStr("procInsId");
        history = getIntent().getBooleanExtra("history", false);
        // The completion check runs only when a taskId was passed; otherwise this step does not
        // change the action bar's visibility.
        if (!TextUtils.isEmpty(taskId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("taskId", taskId);
            dao.post("/m/act/task/checkCompled", map);
        }
    }

    /**
     * 布局文件
     */
    @Override
    protected int onLayoutId() {
        return R.layout.approve_salecommissiondetail_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the activity gets no picker events after it
        // is destroyed.
        EventBusUtil.unregister(this);
    }

    /**
     * 绑定视图并注册事件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before registering, so the event handler below never sees null view
        // fields.
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    /**
     * 接收指派事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // The tag set in the zhipai click handler is zhipai's Integer id, so this check ignores
        // picker results that other screens started.
        if (event.getTag() instanceof Integer) {
            if (event.getTag().equals(zhipai.getId())) {
                // Only the first selected user is used; the picker is opened with multi-select
                // turned off. This local id shadows the field of the same name.
                String id = event.getDataBeans().get(0).getUserId();
                ConfirmDialog.getInstance(this).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("taskId", taskId);
                        map.put("userId", id);
                        // Assignment is sent as a GET; its reply is one of the urls that show a
                        // success toast and close the screen.
                        dao.get("/m/act/task/assignTask", map);
                    }
                }).show();
            }
        }
    }

    /**
     * flag is 1 to approve and 0 to reject. An empty remark shows a toast. If the detail reply has
     * not arrived yet, approveBean is null and nothing is sent. The body has the form {id,
     * certificate, act:{comment, flag, taskId, procInsId}}.
     */
    private void action(int flag) {
        if ("".equals(etApplyOther)) {
            ToastUtil.showToast("请填写备注");
        } else if (approveBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", DbChangeId);
            map.put("certificate", approveBean.certificate);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("comment", etApplyOther);
            map1.put("flag", flag);
            map1.put("taskId", taskId);
            map1.put("procInsId", procInsId);
            map.put("act", map1);
            // A deal waiting for finance confirmation goes to saveConfirm; any other status goes
            // to the brokerage audit endpoint.
            if (status.equals("oa_status_wait_fins_confirm")) {
                dao.post("/m/om/dealBrokerageChange/saveConfirm", map);
            } else {
                dao.post("/m/om/saleCommission/change/brokerage/audit", map);
            }
        }


    }

    /**
     * 业务操作
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleview.setTitle("佣金变更审批详情", true, false).setRightTxt("进度").setRightTxtColor(getResources().getColor(R.color.theme_color)).setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress list comes from the detail reply, so the button does nothing until
                // that reply has been handled.
                if (approveBean == null) {
                    return;
                }
                SignScheduleDialog.getInstance(_activity).setBusinessType("detail").setList(approveBean.listBeans).show();
            }
        });
        jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionReject();
            }
        });
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionAgree();
            }
        });
        zhipai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showNewSearchDeptUser(ApprovesaleCommissionDetailActivity.this, new NewSearchDeptUserBean<Integer>().setTag(zhipai.getId())
                        .setType(OfficeDataType.user)
                        .setIsAll("true")
                        .setIsAccurate("true")
                        .setIsShowStaff("false")
                        .setIsShowDutyDept("false")
                        .setOrgId(ApproveUtils.realCompanyId)
                        .setImitateSearchNativeData(false)
                        .setHasSelectDept(false)
                        .setHasMultiSelect(false));
            }
        });
        // Hides the buttons for history entries. A later checkCompled reply also sets this
        // visibility and may make them visible again.
        if (history) {
            action.setVisibility(View.GONE);
        }
        // The body has the form {id, act:{procInsId, taskId}}; here procInsId is read straight
        // from the intent instead of from the field.
        Map<String, Object> map = new HashMap<>();
        Map<String, String> map1 = new HashMap<>();
        map.put("id", id);
        map1.put("procInsId", getIntent().getStringExtra("procInsId"));
        map1.put("taskId", taskId);
        map.put("act", map1);

        dao.post("/m/om/saleCommission/change/brokerage/view", map);
    }

    /**
     * Opens the remark dialog with the tag "actionAgree". onInputConfirm treats any tag other than
     * "actionReject" as an approval.
     */
    public void actionAgree() {
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionAgree")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("同意", this)
                .show();
    }

    /**
     * Same dialog as actionAgree, but its tag makes onInputConfirm call action(0).
     */
    public void actionReject() {
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("驳回", this)
                .show();
    }

    /**
     * Builds the hint text and also assigns it to the shared field. The coloured, non-underlined
     * span covers only inputHint's characters, never the fixed text after them.
     */
    private SpannableString createInputHint() {
        String inputHint = "";
        // 仅对前缀部分着色
        inputHintSpannableString = new SpannableString(inputHint + "请输入备注内容");
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }
        }, 0, inputHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        // The remark must be stored before action runs, because action reads it from the field.
        etApplyOther = input;
        if (fromTag.equals("actionReject")) {
            action(0);
        } else {
            action(1);
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/act/task/checkCompled")) {
            boolean isCompled = jo.optJSONObject("data").optBoolean("isCompled");
            // A finished task hides the approve/reject/assign bar, and an open one shows it.
            if (isCompled) {
                action.setVisibility(View.GONE);
            } else {
                action.setVisibility(View.VISIBLE);
            }
        }
        // The audit url is matched with contains, the other two exactly. Result code 10011 tells
        // the caller that an action succeeded before this screen closes.
        if (url.contains("/m/om/saleCommission/change/brokerage/audit") || url.equals("/m/om/dealBrokerageChange/saveConfirm") || url.equals("/m/act/task/assignTask")) {
            ToastUtil.showToast("操作成功");
            setResult(10011);
            finish();
        }
        if (url.equals("/m/om/saleCommission/change/brokerage/view")) {
            // These values come from dbChange and its deal and are kept for action, which sends
            // DbChangeId and branches on status.
            DbChangeId = jo.optJSONObject("data").optJSONObject("dbChange").optString("id");
            dealId = jo.optJSONObject("data").optJSONObject("dbChange").optJSONObject("deal").optString("id");
            status = jo.optJSONObject("data").optJSONObject("dbChange").optJSONObject("deal").optString("status");
            changeMoney = jo.optJSONObject("data").optJSONObject("dbChange").optString("changeMoney");
            // approveBean takes its amounts from saleCommission and its progress list from
            // taskList; the progress dialog reads that list.
            approveBean = ApproveBean.fromJSON(jo.optJSONObject("data").optJSONObject("saleCommission"), jo.optJSONObject("data").optJSONArray("taskList"));
            name.setText("佣金变更");
            pross.setText(getIntentStr("taskName"));

            // One ordered map is reused for all three sections. Its insertion order becomes the
            // row order, and it is cleared after each ApproveDetail call, which has already copied
            // the rows into views.
            LinkedHashMap baiseinfo = new LinkedHashMap<>();
            // Saved in a static field that the assignee picker later uses as its org id.
            ApproveUtils.realCompanyId = jo.optJSONObject("data").optString("realCompanyId");
            baiseinfo.put("申请时间", approveBean.createDate);
            baiseinfo.put("申请人", userName);
            baiseinfo.put("申请部门", jo.optJSONObject("data").optJSONObject("dbChange").optJSONObject("createBy").optString("specialOfficeName"));
            baiseinfo.put("项目名称/房号", jo.optJSONObject("data").optJSONObject("saleCommission").optJSONObject("deal").optString("fullName"));
            String totalPrice = jo.optJSONObject("data").optJSONObject("saleCommission").optJSONObject("deal").optString("totalPrice");
            baiseinfo.put("合同总价 (元)", Utils.amountFormat.format(Func.toDouble(totalPrice)));
            baiseinfo.put("成交日期", jo.optJSONObject("data").optJSONObject("saleCommission").optJSONObject("deal").optString("dealDate"));
            baiseinfo.put("档案编号", jo.optJSONObject("data").optJSONObject("saleCommission").optJSONObject("deal").optString("sn"));
            ApproveDetail(baiseinfo, baseinfo);

            baiseinfo.clear();

            // Actual receivable = developer deal bonus + shoutReceiveMoney − discounted deal
            // bonus; for example 5000 + 20000 − 1000 = 24000, which is formatted and followed by
            // 元.
            double addnum = Func.toDouble(approveBean.dealPremium) + Func.toDouble(approveBean.shoutReceiveMoney) - Func.toDouble(approveBean.preDealPremium);
            baiseinfo.put("实际应收(佣金+奖金)", Utils.amountFormat.format(addnum) + "元");
            baiseinfo.put("基础点位", approveBean.basicPoint + "%");
            baiseinfo.put("基础佣金 (元)", Utils.amountFormat.format(Func.toDouble(approveBean.basicMoney)));
            baiseinfo.put("追加点位", approveBean.addPoint + "%");
            baiseinfo.put("追加佣金 (元)", Utils.amountFormat.format(Func.toDouble(approveBean.addMoney)));
            baiseinfo.put("实际折佣(元)", Utils.amountFormat.format(Func.toDouble(approveBean.realDiscountMoney)));
            baiseinfo.put("开发商成交奖金 (元)", Utils.amountFormat.format(Func.toDouble(approveBean.dealPremium)));
            baiseinfo.put("折成交奖 (元)", Utils.amountFormat.format(Func.toDouble(approveBean.preDealPremium)));
            baiseinfo.put("已回佣 (元)", Utils.amountFormat.format(Func.toDouble(approveBean.receiveMoney)));
            baiseinfo.put("已回比例", approveBean.receiveRatio + "%");

            baiseinfo.put("其他备注", approveBean.remarks);
            baiseinfo.put("折佣备注", approveBean.discountNote);
            baiseinfo.put("回佣扣款金额 (元)", Utils.amountFormat.format(Func.toDouble(approveBean.deduct)));
            baiseinfo.put("回佣扣款备注", approveBean.deductRemarks);
            ApproveDetail(baiseinfo, changeinfo1);
            baiseinfo.clear();
            // Type "1" is a basic commission change and "2" an added point; any other value,
            // including an empty one, is labelled forced settlement.
            if ("1".equals(jo.optJSONObject("data").optJSONObject("dbChange").optString("type"))) {
                baiseinfo.put("变更类型", "基础佣金变更");
            } else {
                if ("2".equals(jo.optJSONObject("data").optJSONObject("dbChange").optString("type"))) {
                    baiseinfo.put("变更类型", "追加点位");
                } else {
                    baiseinfo.put("变更类型", "强制结佣");
                }
            }
            // Type "3" adds no amount rows. Type "2" shows the added point and changeMoney, and
            // every other type shows the basic point and changeMoney.
            if (!"3".equals(jo.optJSONObject("data").optJSONObject("dbChange").optString("type"))) {
                if ("2".equals(jo.optJSONObject("data").optJSONObject("dbChange").optString("type"))) {
                    baiseinfo.put("追加跳点", jo.optJSONObject("data").optJSONObject("dbChange").optString("addPoint") + "%");
                    baiseinfo.put("追加佣金 (元)", Utils.amountFormat.format(Func.toDouble(jo.optJSONObject("data").optJSONObject("dbChange").optString("changeMoney"))));
                } else {
                    baiseinfo.put("变更点位", jo.optJSONObject("data").optJSONObject("dbChange").optString("basicPoint") + "%");
                    baiseinfo.put("变更金额 (元)", Utils.amountFormat.format(Func.toDouble(jo.optJSONObject("data").optJSONObject("dbChange").optString("changeMoney"))));
                }
            }
            // In history mode the task name is hidden and the stored comment is shown. A non-empty
            // otherParameter shows the result again: "已同意" in gold, and any other value as
            // rejected in red.
            if (getIntent().getBooleanExtra("history", false)) {
                pross.setVisibility(View.GONE);
                baiseinfo.put("审批备注", getIntentStr("comment"));
                if (!TextUtils.isEmpty(getIntentStr("otherParameter"))) {
                    pross.setVisibility(View.VISIBLE);
                    if (getIntentStr("otherParameter").equals("已同意")) {
                        pross.setText("已同意");
                        pross.setTextColor(0xFFC78F20);
                    } else {
                        pross.setText("已驳回");
                        pross.setTextColor(0xFFFE5B29);
                    }
                }
            }

            ApproveDetail(baiseinfo, changeinfo2);

        }
    }


    /**
     * Adds one inflated row per map entry, in iteration order, after any rows the layout already
     * holds. Values are cast to CharSequence, so each value must be a CharSequence or null; the
     * ones put here are all strings or null.
     */
    public void ApproveDetail(LinkedHashMap detailMap, LinearLayout linearLayout) {
        Iterator i = detailMap.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            View view = LayoutInflater.from(this).inflate(R.layout.public_approve_item, null);
            TextView key = (TextView) view.findViewById(R.id.key);
            TextView value = (TextView) view.findViewById(R.id.value);
            TextView tips = (TextView) view.findViewById(R.id.tips);
            key.setText(entry.getKey() + "");
            // An empty or null value is shown as "-" so that the row is never blank.
            if (!TextUtils.isEmpty((CharSequence) entry.getValue()) && entry.getValue() != null) {
                value.setText(entry.getValue() + "");
            } else {
                value.setText("-");
            }
            linearLayout.addView(view);
        }
    }

}
