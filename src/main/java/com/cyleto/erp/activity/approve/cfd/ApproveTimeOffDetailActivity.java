/*
 * Shows one leave request for approval and lets the current approver agree, reject or reassign it.
 * Setup reads the record id, process instance id and task id from the intent. It then asks the
 * server whether the task is finished and loads the request details, and both replies arrive in
 * OnMessageResponse, which branches on the request URL. The view reply fills the static
 * ApproveUtils.timeOffMap and ApproveUtils.realCompanyId before the shared detail renderer and the
 * attachment holders run. Agree and reject collect a remark through InputDialog and post an audit.
 * Reassignment opens a user picker whose choice comes back as an EventBus event.
 */
package com.cyleto.erp.activity.approve.cfd;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.ResultLeaveAnnualsBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SignScheduleDialog;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请假审批详情
 */
public class ApproveTimeOffDetailActivity extends SubBaseActivity implements BusinessResponse, InputDialog.OnInputConfirmListener {
    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.tvApplyOtherTitle)
    CustomTextView tvApplyOtherTitle;
    @BindView(R.id.etApplyOther)
    EditText etApplyOther;
    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.zhipai)
    TextView zhipai;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.action)
    LinearLayout action;
    @BindView(R.id.remarksview)
    LinearLayout remarksview;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pross)
    TextView pross;
    @BindView(R.id.historyllPicContent)
    LinearLayout historyllPicContent;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.agreellPicContent)
    LinearLayout agreellPicContent;
    @BindView(R.id.show2)
    LinearLayout show2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.jujueview)
    LinearLayout jujueview;
    /**
     * One Dao serves all requests, and this activity is its response listener, so every reply
     * comes back through OnMessageResponse and is told apart only by its URL.
     */
    private Dao dao;
    private String id;
    /**
     * Sent with the audit request; the view request reads the same extra again straight from the
     * intent instead of using this field.
     */
    private String procInsId;
    /**
     * Task id sent with the completion check, the view, audit and assign requests; when it is
     * empty the completion check is skipped.
     */
    private String taskId;
    /**
     * Stays null until the view response arrives; the progress button and action() return early
     * while it is null.
     */
    private ApproveBean approveBean;

    /**
     * Built on the first agree or reject tap and reused for every later dialog.
     */
    private SpannableString inputHintSpannableString;

    ShowPicHolder showPicHolder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity stops receiving
        // selection events.
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.public_approve_main_view;
    }


    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        id = getIntent().getStringExtra("id");
        dao = new Dao(this);
        dao.addResponseListener(this);
        procInsId = getIntentStr("procInsId");
        taskId = getIntentStr("taskId");
        // The completion check runs only with a task id; its reply decides whether the action bar
        // is shown.
        if (!TextUtils.isEmpty(taskId)) {
            Map<String, String> map1 = new HashMap<>();
            map1.put("taskId", taskId);
            dao.post("/m/act/task/checkCompled", map1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Only handles events tagged with the zhipai view id, the tag set when the picker is
        // opened from the zhipai button, so selections started elsewhere are ignored. Only the
        // first selected user is used, since the picker is opened with multi-select off.
        if (event.getTag() instanceof Integer && event.getTag().equals(zhipai.getId())) {
            // This local id is the chosen user's id and hides the record-id field inside this
            // method.
            final String id = event.getDataBeans().get(0).getUserId();
            ConfirmDialog.getInstance(this).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("taskId", taskId);
                    map1.put("userId", id);
                    // Assign is sent as GET, unlike the other calls; a reply ends the screen in
                    // OnMessageResponse.
                    dao.get("/m/act/task/assignTask", map1);
                }
            }).show();
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        view2.setVisibility(View.GONE);
        // History mode hides the actions from the start, and the completion reply keeps them
        // hidden in that mode.
        if (getIntent().getBooleanExtra("history", false)) {
            action.setVisibility(View.GONE);
        }
        remarksview.setVisibility(View.GONE);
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
                // The orgId comes from the static ApproveUtils.realCompanyId, which is only
                // refreshed by the view response, so a tap before that reply uses whatever value
                // was stored last.
                UIHelper.showNewSearchDeptUser(ApproveTimeOffDetailActivity.this, new NewSearchDeptUserBean<>().setTag(zhipai.getId()).setType(OfficeDataType.user).setIsAll("true").setIsAccurate("true").setIsShowStaff("false").setIsShowDutyDept("false").setOrgId(ApproveUtils.realCompanyId).setImitateSearchNativeData(false).setHasSelectDept(false).setHasMultiSelect(false));
            }
        });
        titleview.setTitle("请假审批详情", true, false).setRightTxt("进度").setRightTxtColor(getResources().getColor(R.color.theme_color)).setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog lists approveBean.listBeans, so it cannot open before the
                // details load.
                if (approveBean == null) return;
                SignScheduleDialog.getInstance(_activity)
                        .setBusinessType("detail")
                        .setList(approveBean.listBeans).show();
            }
        });
        // The server expects the task data nested: "act" is a map inside params. isView defaults
        // to 0 when the extra is missing, and isApplyList is always 1.
        Map<String, Object> params = new HashMap<>();
        Map<String, String> map1 = new HashMap<>();
        params.put("id", id);
        params.put("isView", getIntent().getIntExtra("isView", 0));
        params.put("isApplyList", 1);
        map1.put("procInsId", getIntent().getStringExtra("procInsId"));
        map1.put("taskId", taskId);
        params.put("act",map1);
        dao.post("/m/oa/leave/view", params);
    }

    /**
     * The flag comes from onInputConfirm: 0 for reject, 1 for agree. A remark is required, and
     * only a fully empty one is refused; "  " passes. On refusal a toast shows and nothing is
     * sent.
     */
    private void action(int flag) {
        if (approveBean == null) return;
        if ("".equals(etApplyOther.getText().toString())) ToastUtil.showToast("请填写备注");
        else {
            Map<String, Object> params = new HashMap<>();
            // Audits by the id inside the loaded bean, not the intent id.
            params.put("id", approveBean.id);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("comment", etApplyOther.getText().toString());
            map1.put("flag", flag);
            map1.put("taskId", taskId);
            map1.put("procInsId", procInsId);
            params.put("act", map1);
            dao.post("/m/oa/leave/audit", params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, and EventBus registration is undone
        // in onDestroy.
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // The URL checks are separate ifs, so each reply is tested against every branch.
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/act/task/checkCompled")) {
            boolean isCompled = jo.optJSONObject("data").optBoolean("isCompled");
            // A finished task hides the actions in every mode; an unfinished one shows them only
            // outside history mode.
            if (isCompled) {
                action.setVisibility(View.GONE);
            } else {
                if (getIntent().getBooleanExtra("history", false)) return;
                else action.setVisibility(View.VISIBLE);
            }
        }
        // contains("audit") matches the audit URL. After audit or assign succeeds, result code
        // 10011 is set and the screen closes.
        if (url.contains("audit") || url.equals("/m/act/task/assignTask")) {
            ToastUtil.showToast("操作成功");
            setResult(10011);
            finish();
        }
        if (url.equals("/m/oa/leave/view")) {
            // The bean is built from data.leave plus the data.tasks array, which feeds the
            // progress dialog.
            approveBean = ApproveBean.fromJSON(jo.optJSONObject("data").optJSONObject("leave")
                    , jo.optJSONObject("data").optJSONArray("tasks"));
            name.setText(approveBean.leaveTypeDictLabel);
            pross.setText(approveBean.statusLabel);

            // Kept statically so the reassign picker can scope its search to this company.
            ApproveUtils.realCompanyId = jo.optJSONObject("data").optString("realCompanyId");


            // Cleared first because the map is static and would otherwise keep rows from a
            // previously opened request.
            ApproveUtils.timeOffMap.clear();
            ApproveUtils.timeOffMap.put("申请时间", approveBean.createDate);
            ApproveUtils.timeOffMap.put("申请人", approveBean.startUserName);
            ApproveUtils.timeOffMap.put("申请部门", approveBean.specialOfficeName);
            // Only a literal " 00:00" time is dropped: a value ending in " 00:00" keeps just its
            // date, while one ending in " 09:30" stays whole.
            ApproveUtils.timeOffMap.put("开始时间", approveBean.startTimeFormat.replace(" 00:00", ""));
            ApproveUtils.timeOffMap.put("结束时间", approveBean.endTimeFormat.replace(" 00:00", ""));
            // The plain day count is used in history mode or for any leave type other than "8".
            // For type "8", the remaining balance is appended only when data.leaveAnnuals parses
            // to a bean with a non-empty id.
            if (getIntent().getBooleanExtra("history", false) || !"8".equals(approveBean.leaveType)) {
                ApproveUtils.timeOffMap.put("请假天数", approveBean.leaveDays);
            } else {
                // 获取后台返回的年假余额
                JSONObject data = jo.optJSONObject("data");
                if (data != null) {
                    JSONObject annuals = data.optJSONObject("leaveAnnuals");
                    if (annuals != null) {
                        ResultLeaveAnnualsBean bean = GsonUtil.toBean(annuals.toString(), ResultLeaveAnnualsBean.class);
                        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                            // With leaveDays "2" and an empty remainingDay, the fallback "0" gives
                            // "2(剩余可用年假：0天)".
                            String max = "(剩余可用年假：" + StrOperateUtils.handleEmptyData(bean.getRemainingDay(), "0") + "天)";
                            String day = StrOperateUtils.handleEmptyData(approveBean.leaveDays, "");
                            ApproveUtils.timeOffMap.put("请假天数", day.concat(max));
                        } else {
                            ApproveUtils.timeOffMap.put("请假天数", approveBean.leaveDays);
                        }
                    } else {
                        ApproveUtils.timeOffMap.put("请假天数", approveBean.leaveDays);
                    }
                } else {
                    ApproveUtils.timeOffMap.put("请假天数", approveBean.leaveDays);
                }
            }
            // 年假时间段
            if ("8".equals(approveBean.leaveType)) {
                String startTime = StrOperateUtils.handleEmptyData(approveBean.startTime, "");
                String endTime = StrOperateUtils.handleEmptyData(approveBean.endTime, "");
                // The times are split on the space so the date parts can be compared. An empty
                // start time gives fTimes[0] == "", which skips the period row.
                String[] fTimes = startTime.split(" ");
                String[] sTimes = endTime.split(" ");

                // Same date at both ends, such as "D 09:00" to "D 18:00", adds a period row;
                // different dates add none.
                if (!TextUtils.isEmpty(fTimes[0]) && (fTimes[0].equals(sTimes[0]))) {
                    String periodTimeText;
                    // periodTime "1" and "2" pick the two half-day labels; any other value,
                    // including null, means full day.
                    if ("1".equals(approveBean.periodTime)) {
                        periodTimeText = "上午半天";
                    } else if ("2".equals(approveBean.periodTime)) {
                        periodTimeText = "下午半天";
                    } else periodTimeText = "全天";
                    ApproveUtils.timeOffMap.put("年假时间段", periodTimeText);
                }
            }
            ApproveUtils.timeOffMap.put("请假原因", approveBean.reason);


            if (getIntent().getBooleanExtra("history", false)) {
                pross.setVisibility(View.VISIBLE);
                // In history mode the remark comes from the intent's "comment" extra, not from the
                // server.
                ApproveUtils.timeOffMap.put("审批备注", getIntentStr("comment"));
                if (!TextUtils.isEmpty(getIntentStr("otherParameter"))) {
                    // Any non-empty otherParameter other than exactly "已同意" is shown as rejected;
                    // an empty one keeps the server's statusLabel.
                    if (getIntentStr("otherParameter").equals("已同意")) {
                        pross.setText("已同意");
                        pross.setTextColor(0xffC78F20);
                    } else {
                        pross.setText("已驳回");
                        pross.setTextColor(0xffFE5B29);
                    }
                }
            }
            // Called only after timeOffMap is fully filled for this request.
            ApproveUtils.ApproveTimeDetail(this, approveBean, content);
            // Index 0 holds picture paths and index 1 file paths, each joined with "|" for its
            // holder.
            ArrayList<ArrayList<String>> picAndFileArray = StrOperateUtils.splitPicAndFile(approveBean.attachedPath);
            String pic = TextUtils.join("|", picAndFileArray.get(0));
            String file = TextUtils.join("|", picAndFileArray.get(1));
            showPicHolder = new ShowPicHolder(_activity, llPicContent).setTitle("照片/说明").setHasShowTipWithEmptyData(true);
            // Both holders add to llPicContent, with pictures first and files below.
            ShowFileHolder fileHolder = new ShowFileHolder(_activity, llPicContent).hideHeaderContent().setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
            showPicHolder.setPic(pic);
            fileHolder.setFile(file);
        }
    }


    /**
     * Agree and reject differ only in the form tag and the button label; onInputConfirm turns the
     * tag into the audit flag.
     */
    public void actionAgree() {
        if (null == inputHintSpannableString) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity)
                .setTitle("审批备注").setFormTag("actionAgree")
                .setMaxLength(100).setInputHint(inputHintSpannableString)
                .setTip("").setConfirmListener("同意", this).show();
    }

    public void actionReject() {
        if (null == inputHintSpannableString) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity)
                .setTitle("审批备注").setFormTag("actionReject")
                .setMaxLength(100).setInputHint(inputHintSpannableString)
                .setTip("").setConfirmListener("驳回", this).show();
    }

    /**
     * Also stores the result in the field, besides returning it.
     */
    private SpannableString createInputHint() {
        // only the prefix (currently empty) is colored
        String spString = "";
        // The hint text is the prefix followed by the fixed prompt; only the prefix range receives
        // the span.
        inputHintSpannableString = new SpannableString(spString.concat("请输入备注内容"));
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The click handler does nothing; the span only sets the prefix color and removes
                // the underline.
                ds.setColor(0xffFE5B29);
                ds.setUnderlineText(false);
            }
        }, 0, spString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }


    @Override
    public void onInputConfirm(String fromTag, String input) {
        // The input is copied into etApplyOther because action() reads the remark from there.
        etApplyOther.setText(input);
        // Any tag other than "actionReject" is treated as agree.
        if (fromTag.equals("actionReject")) {
            action(0);
        } else {
            action(1);
        }
    }
}
