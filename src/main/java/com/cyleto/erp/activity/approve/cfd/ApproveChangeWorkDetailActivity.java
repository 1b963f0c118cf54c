/*
 * Shows one shift-change approval request and lets the current approver agree, reject or reassign
 * it. Setup reads id, taskId, procInsId and history from the intent, asks the server whether the
 * task is already completed, and requests the detail. Every reply arrives in OnMessageResponse,
 * which branches on the URL. The detail reply builds approveBean, refills the static
 * ApproveUtils.ClerCalMap and realCompanyId, and hands them to ApproveUtils.ApproveChangeWork with
 * the content layout. Agree and reject go through an InputDialog whose confirm callback posts the
 * audit, while reassignment opens a user picker whose choice returns as a
 * NewSelectDepartmentUserEvent on the EventBus.
 */
package com.cyleto.erp.activity.approve.cfd;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SignScheduleDialog;
import com.cyleto.erp.view.TitleView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveChangeWorkDetailActivity extends SubBaseActivity implements BusinessResponse, InputDialog.OnInputConfirmListener {


    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.tvApplyOtherTitle)
    CustomTextView tvApplyOtherTitle;
    @BindView(R.id.etApplyOther)
    EditText etApplyOther;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.zhipai)
    TextView zhipai;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.jujueview)
    LinearLayout jujueview;
    @BindView(R.id.action)
    LinearLayout action;
    @BindView(R.id.name)
    TextView name;
    private String id;
    private String procInsId;
    private Dao dao;
    private ApproveBean approveBean;
    /**
     * 任务id
     */
    private String taskId;
    @BindView(R.id.pross)
    TextView pross;
    @BindView(R.id.historyllPicContent)
    LinearLayout historyllPicContent;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.agreellPicContent)
    LinearLayout agreellPicContent;
    @BindView(R.id.show2)
    LinearLayout show2;
    @BindView(R.id.remarksview)
    LinearLayout remarksview;
    @BindView(R.id.view2)
    View view2;
    /**
     * 历史还是新审批，新的可以审核
     */
    private boolean history;

    ShowPicHolder showPicHolder;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering picker events to
        // this activity once it is destroyed.
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.public_approve_main_view;
    }

    /**
     * Reads the intent extras and creates the Dao before onLayoutAfter sends the detail request
     * with them. The Dao reports every reply to this activity through OnMessageResponse.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        id = getIntent().getStringExtra("id");
        dao = new Dao(this);
        dao.addResponseListener(this);
        taskId = getIntent().getStringExtra("taskId");
        procInsId=getIntentStr("procInsId");
        history = getIntent().getBooleanExtra("history", false);
        // The completion check is sent only when a taskId was passed. Its reply decides whether
        // the action bar is visible.
        if (!TextUtils.isEmpty(taskId)) {
            Map<String, String> map = new HashMap<>();
            map.put("taskId", taskId);
            dao.post("/m/act/task/checkCompled", map);
        }

    }

    /**
     * Reacts only to picker results whose Integer tag equals zhipai's id, the tag set when the
     * assign picker was opened. It assumes at least one selected user and uses only the first one,
     * since the picker was opened with multi-select off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (event.getTag() instanceof Integer) {
            int tag = (int) event.getTag();
            if (tag == zhipai.getId()) {
                //指派 选人
                final String id = event.getDataBeans().get(0).getUserId();
                ConfirmDialog.getInstance(ApproveChangeWorkDetailActivity.this)
                        .render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<>();
                                map.put("taskId", taskId);
                                map.put("userId", id);
                                // Sent only after the user confirms. Its reply shows success and
                                // closes the screen in OnMessageResponse.
                                dao.get("/m/act/task/assignTask", map);
                            }
                        }).show();

            }

        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // In history mode the approve, reject and assign bar is hidden. A later checkCompled reply
        // sets its visibility again.
        if (history) {
            action.setVisibility(View.GONE);
        }
        view2.setVisibility(View.GONE);

        remarksview.setVisibility(View.GONE);

        jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //驳回
                actionReject();

            }
        });
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意
                actionAgree();
            }
        });
        // realCompanyId is static and is set by the detail reply, so opening the picker before
        // that reply arrives uses whatever value an earlier detail screen stored.
        zhipai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //指派
                UIHelper.showNewSearchDeptUser(ApproveChangeWorkDetailActivity.this,
                        new NewSearchDeptUserBean().setTag(zhipai.getId())
                                .setType(OfficeDataType.user)
                                .setIsAll("true")
                                .setIsAccurate("true")
                                .setIsShowStaff("false")
                                .setOrgId(ApproveUtils.realCompanyId)
                                .setIsShowDutyDept("false")
                                .setImitateSearchNativeData(false)
                                .setHasSelectDept(false)
                                .setHasMultiSelect(false));
            }
        });
        titleview.setTitle("调班申请审批详情", true, false).setRightTxt("进度").setRightTxtColor(0xffc78f20).setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress list comes from the detail reply, so taps before it loads are
                // ignored.
                if (approveBean == null) {
                    return;
                }
                SignScheduleDialog.getInstance(_activity)
                        .setBusinessType("detail")
                        .setList(approveBean.listBeans)
                        .show();
            }
        });
        // Nests the workflow ids under "act", giving a body of the form {"id": id, "act":
        // {"procInsId": ..., "taskId": ...}}.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();

        map.put("id", id);
        map1.put("procInsId", getIntent().getStringExtra("procInsId"));
        map1.put("taskId", taskId);
        map.put("act", map1);
        dao.post("/m/oa/transferClasses/detail", map);
    }

    /**
     * flag is 1 for agree and 0 for reject, as chosen in onInputConfirm. It requires a non-empty
     * remark in etApplyOther and a loaded approveBean. The body uses approveBean.id from the
     * detail reply rather than the intent id, with the same "act" nesting as the detail request.
     */
    private void action(int flag) {
        if ("".equals(etApplyOther.getText().toString())) {
            ToastUtil.showToast("请填写备注");
            return;
        }
        if (approveBean == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("id", approveBean.id);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("comment", etApplyOther.getText().toString());
        map1.put("flag", flag);
        map1.put("taskId", taskId);
        map1.put("procInsId", procInsId);
        map.put("act", map1);
        dao.post("/m/oa/transferClasses/audit", map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here is undone in onDestroy.
        EventBusUtil.register(this);

    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/act/task/checkCompled")) {
            JSONObject data = jo.optJSONObject("data");
            boolean isCompled = data.optBoolean("isCompled");
            // 待办任务已完成
            if (isCompled) {
                //不可再点击处理任务
                action.setVisibility(View.GONE);
            } else {
                action.setVisibility(View.VISIBLE);
            }
        }
        // Covers both the audit post and the assign request. Result code 10011 tells the caller
        // something changed before the screen closes.
        if (url.contains("audit") || url.equals("/m/act/task/assignTask")) {
            ToastUtil.showToast("操作成功");
            setResult(10011);
            finish();
        }
        if (url.equals("/m/oa/transferClasses/detail")) {
            // Built from the transferClasses object and the tasks array of the same reply.
            approveBean = ApproveBean.fromJSON(jo.optJSONObject("data").optJSONObject("transferClasses"),  jo.optJSONObject("data").optJSONArray("tasks"));

            pross.setText(approveBean.statusLabel);
            // ClerCalMap is shared static state, so it is cleared before each fill to drop the
            // previous request's rows. Keys are the display labels.
            ApproveUtils.ClerCalMap.clear();
            ApproveUtils.realCompanyId=jo.optJSONObject("data").optString("realCompanyId");
            ApproveUtils.ClerCalMap.put("申请时间", approveBean.createDate);
            ApproveUtils.ClerCalMap.put("申请人", approveBean.createUser);
            ApproveUtils.ClerCalMap.put("申请部门", approveBean.specialOfficeName);
            try {
                JSONArray array = jo.optJSONObject("data").optJSONObject("transferClasses").optJSONArray("transferClassesList");
                if (array != null && array.length() > 0) {
                    // Each row appends its oldWork and workLabel and adds indexed labels. For
                    // example, row 0 yields "调班班次0" with its toneTime and "调整班次0" with an empty
                    // value.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        approveBean.oldWork.add(json.optString("oldWork"));
                        approveBean.workLabel.add(json.optString("workLabel"));
                        ApproveUtils.ClerCalMap.put("调班班次" + i, json.optString("toneTime"));
                        ApproveUtils.ClerCalMap.put("调整班次" + i, "");
                    }
                    try{
                        // Only the first row sets the title. SimpleDateFormat.parse reads the
                        // leading year-month and ignores any trailing text. The month is
                        // reformatted as two digits, and the if-chain strips the leading zero:
                        // "07" becomes "7", giving "7月份调班申请". A parse failure is swallowed and
                        // leaves the title unchanged.
                        String toneTime = array.getJSONObject(0).optString("toneTime");
                        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM");
                        Date date = sdf.parse(toneTime);
                        SimpleDateFormat Month = new SimpleDateFormat("MM");
                        String s = Month.format(date);
                        if("01".equals(s))s="1";
                        if("02".equals(s))s="2";
                        if("03".equals(s))s="3";
                        if("04".equals(s))s="4";
                        if("05".equals(s))s="5";
                        if("06".equals(s))s="6";
                        if("07".equals(s))s="7";
                        if("08".equals(s))s="8";
                        if("09".equals(s))s="9";
                        if("10".equals(s))s="10";
                        if("11".equals(s))s="11";
                        if("12".equals(s))s="12";
                        name.setText(s+"月份调班申请");

                    }catch (Exception e){}

                }
                // Added only if the row loop finished without an exception, because it sits inside
                // the same try.
                ApproveUtils.ClerCalMap.put("调班原因", approveBean.reason);
            } catch (Exception e) {
                e.getMessage();
            }

            // For history views, the status comes from the caller's otherParameter. Exactly "已同意"
            // shows agreed in gold, any other non-empty value shows rejected in red-orange, and an
            // empty value keeps statusLabel.
            if (getIntent().getBooleanExtra("history", false)) {
                pross.setVisibility(View.VISIBLE);
                ApproveUtils.ClerCalMap.put("审批备注", getIntentStr("comment"));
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
            // Runs after ClerCalMap is complete, because the rendering reads the map and
            // approveBean.
            ApproveUtils.ApproveChangeWork(this, approveBean, content);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The form tag "actionAgree" makes onInputConfirm send flag 1. The hint is built once and
     * shared with the reject dialog.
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
     * 审批驳回对话框
     */
    public void actionReject() {
        // The form tag "actionReject" is the only tag that onInputConfirm maps to flag 0.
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
     * 提示语
     */
    private SpannableString createInputHint() {
        String s = "";
        // Also stores the result in the field, so both dialogs' null checks reuse this instance
        // afterwards.
        inputHintSpannableString = new SpannableString(s + "请输入备注内容");
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colors only the span range, which covers just the prefix s ahead of the hint
                // text.
                ds.setColor(0xfffe5b29);
                ds.setUnderlineText(false);
            }
        }, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }


    private SpannableString inputHintSpannableString;



    /**
     * Copies the dialog text into etApplyOther because action reads its remark and runs its empty
     * check from that field. Any tag other than "actionReject" counts as agree.
     */
    @Override
    public void onInputConfirm(String fromTag, String input) {
        etApplyOther.setText(input);
        if (fromTag.equals("actionReject")) {
            //审批驳回
            action(0);
        } else {
            action(1);
        }
    }
}
