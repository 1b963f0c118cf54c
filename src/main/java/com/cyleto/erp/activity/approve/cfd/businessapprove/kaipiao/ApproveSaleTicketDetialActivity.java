/*
 * Shows the approval details of one invoicing request and lets the current approver agree, reject
 * or hand the task to another user. Intent extras supply the record id, task id, process instance
 * id and a history flag. onLayoutBefore asks through dao whether the task is already done, and
 * onLayoutAfter posts the audit-view request through businessDao. onApiSuccess parses that
 * response into approveBean and commissionList and renders up to three key/value sections through
 * ApproveDetail. Agree and reject open an InputDialog whose confirmation stores the remark and
 * calls action, while assigning goes through a user picker whose EventBus event triggers the
 * assign request; responses to dao requests land in OnMessageResponse.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.Commission;
import com.cyleto.erp.bean.MakeOutInvoiceApprovalBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SignScheduleDialog;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the request parameters and the parsed approval state that the network callbacks and click
 * handlers share; approveBean stays null until the audit view has loaded, and action and the
 * progress button do nothing before then.
 */
public class ApproveSaleTicketDetialActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener {

    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pross)
    TextView pross;
    /**
     * Record id from the intent, sent as the audit-view "id" and passed on to the list screen.
     */
    private String id;
    private Dao dao;

    @BindView(R.id.businessmore)
    TextView businessmore;
    @BindView(R.id.businessinfo)
    LinearLayout businessinfo;
    @BindView(R.id.baseinfo)
    LinearLayout baseinfo;
    private BusinessDao businessDao;

    private ShowFileHolder fileHolder;
    ShowPicHolder showPicHolder;
    private String taskId;
    private String procInsId;
    private ApproveBean approveBean;
    /**
     * Request body of the audit view, kept as a field so every retry dialog reposts exactly the
     * same body.
     */
    private Map hashMap;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    /**
     * True when the screen is opened for an already handled record; it hides the action bar and
     * switches onApiSuccess into history display.
     */
    private boolean history;
    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.action)
    LinearLayout action;
    @BindView(R.id.jujueview)
    LinearLayout jujueview;

    /**
     * Filled from the "items" array of the audit view; only the first entry is displayed and used
     * by the house-number click.
     */
    List<Commission> commissionList = new ArrayList<>();

    @BindView(R.id.businessmoney)
    LinearLayout businessmoney;
    @BindView(R.id.itemsiz)
    TextView itemsiz;
    @BindView(R.id.zhipai)
    TextView zhipai;

    /**
     * Set by onInputConfirm just before action reads it; action refuses to submit while it is
     * still the empty string.
     */
    private String etApplyOther = "";  //审批备注
    /**
     * Built lazily once and then shared by the agree and reject dialogs.
     */
    private SpannableString inputHintSpannableString;

    @Override
    protected int onLayoutId() {
        return R.layout.approve_saleticketdetial_activity;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Intent extras are read here, before layout, so they are already set when onLayoutAfter
        // builds the audit-view request.
        id = getIntent().getStringExtra("id");
        dao = new Dao(this);
        dao.addResponseListener(this);
        businessDao = new BusinessDao(_activity);
        businessDao.addApiCallBack(this);
        taskId = getIntent().getStringExtra("taskId");
        procInsId = getIntentStr("procInsId");
        history = getIntent().getBooleanExtra("history", false);
        // The response arrives in OnMessageResponse, which shows or hides the action bar; with no
        // taskId nothing is asked and the bar keeps the visibility set by layout and the history
        // flag.
        if (!TextUtils.isEmpty(taskId)) {// 检查此代办是否已经操作完成
            Map map = new HashMap<>();
            map.put("taskId", taskId);
            dao.post("/m/act/task/checkCompled", map);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so picker events reach this screen only
        // while it exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // The picker is opened with zhipai's view id as its tag, so this check skips selection
        // events meant for other pickers; only the first selected user is used because the picker
        // is opened with multi-select off.
        if (event.getTag() instanceof Integer && event.getTag().equals(zhipai.getId())) {
            String id = event.getDataBeans().get(0).getUserId();
            ConfirmDialog.getInstance(this)
                    .render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("taskId", taskId);
                            // This id is the chosen user's id from the event, which shadows the
                            // field holding the record id.
                            map.put("userId", id);
                            dao.get("/m/act/task/assignTask", map);
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        businessmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen receives the same record id and process instance id that this
                // screen loaded.
                Intent intent = new Intent(ApproveSaleTicketDetialActivity.this, SaleTicketListActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("procInsId", procInsId);
                startActivity(intent);
            }
        });
        // Hides agree, reject and assign for handled records; the checkCompled response, when one
        // was requested, sets this visibility again.
        if (history) {
            action.setVisibility(View.GONE);
        }


        jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionReject();
            }
        });
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionAgree();
            }
        });

        zhipai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a single-user picker scoped to ApproveUtils.realCompanyId, which
                // onApiSuccess assigns from the audit view; before that response arrives the
                // picker gets whatever value was stored last.
                UIHelper.showNewSearchDeptUser(ApproveSaleTicketDetialActivity.this, new NewSearchDeptUserBean<>()
                        .setTag(zhipai.getId())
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

        titleview.setTitle("开票申请审批详情", true, false).setRightTxt("进度").
                setRightTxtColor(getResources().getColor(R.color.theme_color)).
                setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The progress dialog needs the task list parsed into
                        // approveBean.listBeans, so a tap before the audit view loads is ignored.
                        if (approveBean == null) {
                            return;
                        }
                        SignScheduleDialog.getInstance(_activity).setBusinessType("detail").
                                setList(approveBean.listBeans).show();
                    }
                });
        // Body shape is {"id": id, "act": {"procInsId", "taskId"}}, serialized to a JSON string
        // with Gson, whereas dao requests post plain maps.
        hashMap = new HashMap();
        Map act = new HashMap();
        hashMap.put("id", id);
        act.put("procInsId", getIntent().getStringExtra("procInsId"));
        act.put("taskId", taskId);
        hashMap.put("act", act);
        businessDao.post("/m/oa/saleTicketApply/auditView", GsonUtil.toGsonString(hashMap));
    }

    @Override
    public void onApiFailure(String api, String errorCode, String msg, Exception e) {
        super.onApiFailure(api, errorCode, msg, e);
        // Only a failed audit view offers a retry; the dialog reposts the stored body, and the
        // other endpoints get no retry here.
        if ("/m/oa/saleTicketApply/auditView".equals(api)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    businessDao.post("/m/oa/saleTicketApply/auditView", GsonUtil.toGsonString(hashMap));
                }
            });
        }
    }


    @Override
    public void onApiSuccess(String api, String res) {
        super.onApiSuccess(api, res);
        if ("/m/oa/saleTicketApply/auditView".equals(api)) {
            try {
                // The Gson parse only checks that the response has data; the fields themselves are
                // read below with org.json from the same string.
                MakeOutInvoiceApprovalBean dataArr = GsonUtil.toBean(res, MakeOutInvoiceApprovalBean.class);
                if (dataArr == null || dataArr.getData() == null) {
                    UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            businessDao.post("/m/oa/saleTicketApply/auditView", GsonUtil.toGsonString(hashMap));
                        }
                    });
                    return;
                }

                JSONObject Data = new JSONObject(res);
                // approveBean combines the request record in data.saleTicketApply with the
                // approval steps in data.taskList, which feed the progress dialog.
                approveBean = ApproveBean.fromJSON(Data.optJSONObject("data").optJSONObject("saleTicketApply"), Data.optJSONObject("data").optJSONArray("taskList"));
                ApproveUtils.realCompanyId = Data.optJSONObject("data").optString("realCompanyId");
                name.setText("开票申请");
                pross.setText(getIntentStr("taskName"));

                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("项目名称", approveBean.saleUnitName);
                linkedHashMap.put("申请时间", approveBean.createDate);
                linkedHashMap.put("申请人", approveBean.startUserName);
                linkedHashMap.put("申请部门", approveBean.specialOfficeName);
                // Builds the type text from the codes in approveBean.type by substring checks in
                // fixed order 2, 3, 4, adding "+" only after an earlier part; for example "4,2"
                // gives "佣金+服务费" and "3" gives "奖金".
                String type = "";
                if (!TextUtils.isEmpty(approveBean.type)) {
                    if (approveBean.type.contains("2")) {
                        type = "佣金";
                    }
                    if (approveBean.type.contains("3")) {
                        if (!TextUtils.isEmpty(type))
                            type += "+";
                        type += "奖金";
                    }
                    if (approveBean.type.contains("4")) {
                        if (!TextUtils.isEmpty(type))
                            type += "+";
                        type += "服务费";
                    }
                }

                // Label in parentheses, then the type text; with label L and type "2" the row
                // reads "(L)佣金".
                linkedHashMap.put("开票类型", "(" + approveBean.saleTicketTypeLabel + ")" + type);
                linkedHashMap.put("佣金开票金额(元)", TvUtils.numberStrHandle(approveBean.commissionMoney, "-", true));
                linkedHashMap.put("奖金开票金额(元)", TvUtils.numberStrHandle(approveBean.premiumMoney, "-", true));
                linkedHashMap.put("服务费开票金额(元)", TvUtils.numberStrHandle(approveBean.serveMoney, "-", true));
                // A sign of "0" or empty means no supplementary amount and yields one row; any
                // other value yields "是" plus rows for the amount and its note.
                if (approveBean.additionalMoneySign.equals("0") || TextUtils.isEmpty(approveBean.additionalMoneySign)) {
                    linkedHashMap.put("是否有补充金额", "否");
                } else {
                    linkedHashMap.put("是否有补充金额", "是");
                    linkedHashMap.put("补充金额(元)", TvUtils.numberStrHandle(approveBean.additionalMoney));
                    linkedHashMap.put("补充金额备注", approveBean.additionalMoneyContext);
                }


                // Rows are shown in insertion order, so the order of these puts is the on-screen
                // order.
                linkedHashMap.put("发票抬头", approveBean.ticketTitle);
                linkedHashMap.put("开票内容", approveBean.saleTicketContent);
                linkedHashMap.put("纳税人识别号", approveBean.ticketIdentifier);
                linkedHashMap.put("备注", approveBean.remarks);
                // Only saleTicketType "0" adds the address/phone and bank-account rows; every
                // other type omits them.
                if (approveBean.saleTicketType.equals("0")) {
                    linkedHashMap.put("地址、电话", approveBean.addressPhone);
                    linkedHashMap.put("开户行及账号", approveBean.bankAccount);
                }

                // In history mode the remark comes from the intent, and the stage text is replaced
                // by the outcome: otherParameter "已同意" shows agreed in one color, any other
                // non-empty value shows rejected in another, and an empty one keeps the task name.
                if (getIntent().getBooleanExtra("history", false)) {
                    pross.setVisibility(View.VISIBLE);
                    linkedHashMap.put("审批备注", getIntentStr("comment"));
                    if (!TextUtils.isEmpty(getIntentStr("otherParameter"))) {
                        if (getIntentStr("otherParameter").equals("已同意")) {
                            pross.setText("已同意");
                            pross.setTextColor(0xffc78f20);
                        } else {
                            pross.setText("已驳回");
                            pross.setTextColor(0xfffe5b29);
                        }
                    }
                }


                // Both holders draw into llPicContent, the picture holder first, so pictures
                // appear above files.
                showPicHolder = new ShowPicHolder(_activity, llPicContent).setTitle("附件");

                fileHolder = new ShowFileHolder(_activity, llPicContent).hideHeaderContent().setRootPadding(0, TDevice.dpToPixel(2), 0, 0);

                // splitPicAndFile yields two lists, index 0 pictures and index 1 files, each
                // joined with "|" for the holders; the "暂无" tip appears only when both strings are
                // empty.
                ArrayList<ArrayList<String>> pfList = StrOperateUtils.splitPicAndFile(approveBean.filePath);
                String pics = TextUtils.join("|", pfList.get(0));
                String files = TextUtils.join("|", pfList.get(1));

                showPicHolder.setPic(pics);
                fileHolder.setFile(files);
                if (TextUtils.isEmpty(pics) && TextUtils.isEmpty(files)) {
                    showPicHolder.setRightTip(0xFF253747, "暂无");
                } else {
                    showPicHolder.setRightTip(0xFF253747, "");
                }


                // The count label is set only when "items" has at least one entry, for example
                // "(共3条)" for three items.
                JSONArray jsonArray = Data.optJSONObject("data").optJSONArray("items");
                if (jsonArray != null && jsonArray.length() > 0) {
                    itemsiz.setText("(共" + jsonArray.length() + "条)");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Commission commission = Commission.fromJson(jsonObject);
                        commissionList.add(commission);
                    }
                }
                LinkedHashMap linkedHashMap1 = new LinkedHashMap();
                // Without any commission only the base section is rendered and the two business
                // sections stay empty.
                if (commissionList.isEmpty()) {
                    ApproveDetail(linkedHashMap, baseinfo);
                    return;
                }
                // Only the first commission is shown; the second map holds that commission's
                // invoiced amounts per type.
                Commission commission = commissionList.get(0);
                linkedHashMap1.put("房号", commission.houseNo);
                linkedHashMap1.put("成交日期", commission.dealDate);
                linkedHashMap1.put("合同总价(元)", TvUtils.numberStrHandle(commission.totalPrice));
                linkedHashMap1.put("应收佣金(元)", TvUtils.numberStrHandle(commission.shoutReceiveMoney));
                linkedHashMap1.put("应收佣金已开票(元)", TvUtils.numberStrHandle(commission.hasCommissionTicket));

                linkedHashMap1.put("成交奖(元)", TvUtils.numberStrHandle(commission.realPremium));
                linkedHashMap1.put("成交奖已开票(元)", TvUtils.numberStrHandle(commission.hasPremiumTicket));
                linkedHashMap1.put("收佣状态", commission.statusStr);


                LinkedHashMap linkedHashMap2 = new LinkedHashMap();

                linkedHashMap2.put("佣金(元)", TvUtils.numberStrHandle(commission.commissionMoneyValue, "-", true));
                linkedHashMap2.put("奖金(元)", TvUtils.numberStrHandle(commission.premiumMoneyValue, "-", true));
                linkedHashMap2.put("服务费(元)", TvUtils.numberStrHandle(commission.serveMoneyValue, "-", true));
                ApproveDetail(linkedHashMap, baseinfo);
                ApproveDetail(linkedHashMap1, businessinfo);
                ApproveDetail(linkedHashMap2, businessmoney);
            } catch (JSONException e) {
                e.printStackTrace();
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        businessDao.post("/m/oa/saleTicketApply/auditView", GsonUtil.toGsonString(hashMap));
                    }
                });
            }
        }
    }


    // flag 1 通过 0 驳回
    private void action(int flag) {
        // An empty stored remark shows a toast and posts nothing, so agree and reject both require
        // a remark.
        if ("".equals(etApplyOther)) {
            ToastUtil.showToast("请填写备注");
            return;
        }
        if (approveBean == null) {
            return;
        }
        // Body is {"id": approveBean.id, "act": {comment, flag, taskId, procInsId}}, where flag 1
        // agrees and 0 rejects; the success response closes the screen in OnMessageResponse.
        Map data = new HashMap();
        data.put("id", approveBean.id);
        Map act = new HashMap();
        act.put("comment", etApplyOther);  //审批意见
        act.put("flag", flag);
        act.put("taskId", taskId);
        act.put("procInsId", procInsId);
        data.put("act", act);

        dao.post("/m/oa/saleTicketApply/audit", data);

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // data.isCompled true hides the action bar and false shows it, overriding the visibility
        // set from the history flag.
        if (url.equals("/m/act/task/checkCompled")) {
            boolean isCompled = jo.optJSONObject("data").optBoolean("isCompled");
            if (isCompled) {
                action.setVisibility(View.GONE);
            } else {
                action.setVisibility(View.VISIBLE);
            }
        }
        // A successful audit or assignment shows a toast, returns result code 10011 to the caller
        // and closes the screen.
        if (url.equals("/m/oa/saleTicketApply/audit") || url.equals("/m/act/task/assignTask")) {
            ToastUtil.showToast("操作成功");
            setResult(10011);
            finish();
        }

        // Response to a tap on the house-number row; without a data object no dialog is built.
        if (url.equals("/m/oa/saleTicketApply/getCommissionInfo")) {
            JSONObject dataObj = jo.optJSONObject("data");
            if (dataObj == null) {
                return;
            }
            // The dialog is centred, with the animation style set before it is shown.
            Dialog dialog = new Dialog(this, R.style.ConfirmDialog);
            Window w = dialog.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            w.setWindowAnimations(R.style.DialogAnimation);
            lp.gravity = Gravity.CENTER;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            w.setAttributes(lp);
            View commandView = LayoutInflater.from(this).inflate(R.layout.saleticket_dialog_layout, null);
            dialog.setContentView(commandView);
            // Replaces the WRAP_CONTENT width set above, so the window spans the screen width
            // while its height still wraps.
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The dialog is local and a new one is built for each response, so closing only
            // dismisses that one.
            commandView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ((TextView) commandView.findViewById(R.id.title)).setText("(" + jo.optJSONObject("data").optJSONObject("deal").optString("weakFullName") + ")回佣信息");
            ((TextView) commandView.findViewById(R.id.basicPoint)).setText(jo.optJSONObject("data").optString("basicPoint") + "%");
            ((TextView) commandView.findViewById(R.id.basicMoney)).setText(jo.optJSONObject("data").optString("basicMoney"));
            ((TextView) commandView.findViewById(R.id.addPoint)).setText(jo.optJSONObject("data").optString("addPoint") + "%");
            ((TextView) commandView.findViewById(R.id.addMoney)).setText(jo.optJSONObject("data").optString("addMoney"));
            ((TextView) commandView.findViewById(R.id.dealPremium)).setText(TvUtils.numberStrHandle(jo.optJSONObject("data").optString("dealPremium")));

            ((TextView) commandView.findViewById(R.id.preDealPremium)).setText(TvUtils.numberStrHandle(jo.optJSONObject("data").optString("preDealPremium")));
            ((TextView) commandView.findViewById(R.id.discountNote)).setText(jo.optJSONObject("data").optString("discountNote"));

            // Widens the content to match the window and gives it 15dp margins on each side before
            // showing.
            ViewGroup.MarginLayoutParams cp = (ViewGroup.MarginLayoutParams) commandView.getLayoutParams();
            cp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            cp.leftMargin = TDevice.dpToPixel(15);
            cp.rightMargin = TDevice.dpToPixel(15);
            commandView.setLayoutParams(cp);
            dialog.show();
        }
    }

    // 按键值对逐条生成详情条目
    public void ApproveDetail(LinkedHashMap linkedHashMap, LinearLayout linearLayout) {
        // Each entry inflates one row appended to the layout in map order; rows are never removed,
        // so calling this twice on one layout shows the entries twice.
        Iterator p = linkedHashMap.entrySet().iterator();
        while (p.hasNext()) {
            Map.Entry mp = (Map.Entry) p.next();
            View view = LayoutInflater.from(this).inflate(R.layout.public_approve_item, null);
            TextView left = (TextView) view.findViewById(R.id.key);
            TextView right = (TextView) view.findViewById(R.id.value);
            TextView tips = (TextView) view.findViewById(R.id.tips);

            // The house-number row is made clickable and asks for commission details of the first
            // commission; that key only comes from the map built when commissionList is non-empty.
            if (mp.getKey().equals("房号")) {
                right.setTextColor(0xffc78f20);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map map = new HashMap();
                        map.put("commissionId", commissionList.get(0).id);
                        dao.post("/m/oa/saleTicketApply/getCommissionInfo", map);
                    }
                });
            }

            left.setText(mp.getKey() + "");
            // A null or empty value shows "-"; any other value is shown through string
            // concatenation, so non-strings appear as their toString.
            if (mp.getValue() == null || mp.getValue().equals("")) {
                right.setText("-");
            } else {
                right.setText(mp.getValue() + "");
            }

            linearLayout.addView(view);
        }
    }

    /**
     * 审批同意的弹窗
     */
    public void actionAgree() {
        // Reuses the hint built for either dialog, so it is created at most once per screen.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag tells onInputConfirm which button opened the dialog; the remark is limited
        // to 100 characters.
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
     * 审批驳回的弹窗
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
     * 审批弹窗的输入框提示
     */
    private SpannableString createInputHint() {
        String inputHint = "";
        // The field is assigned here as well as by the callers, so both hold the same object.
        inputHintSpannableString = new SpannableString(inputHint + "请输入备注内容");
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The span is drawn in a fixed color without underline, and its onClick does
                // nothing, so tapping the hint has no effect.
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }
        }, 0, inputHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String formTag, String signature) {
        // The typed remark is stored first because action reads it from the field.
        etApplyOther = signature;
        // Only "actionReject" submits flag 0; any other tag, including "actionAgree", submits flag
        // 1.
        if (formTag.equals("actionReject")) {
            // 驳回
            action(0);
        } else {
            action(1);
        }
    }
}
