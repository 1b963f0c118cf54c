/*
 * Shows one attendance-exception appeal awaiting approval and lets the approver agree, reject or
 * reassign it. Startup sends a completion check for the task and a detail request; both answers
 * come back through OnMessageResponse, which fills the shared ApproveUtils map, the title and the
 * attachments. Agree and reject open an InputDialog whose form tag picks the flag that action()
 * posts. Reassignment goes through a user picker whose choice arrives as a
 * NewSelectDepartmentUserEvent. Any successful save or assignment sets result 10011 and closes the
 * screen.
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
import com.cyleto.erp.Util.StrOperateUtils;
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveSignErrorDetailActivity extends SubBaseActivity implements BusinessResponse, InputDialog.OnInputConfirmListener {
    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Created only when the detail response carries a non-empty files value; otherwise it stays
     * null and the attachment block is hidden.
     */
    ShowPicHolder showPicHolder;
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

    private String id;
    /**
     * Null until the detail response is parsed; the progress button and action() return early
     * while it is null.
     */
    private ApproveBean approveBean;
    private Dao dao;
    private String taskId;
    private String procInsId;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so this instance stops receiving picker events
        // once it is destroyed.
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

        taskId = getIntent().getStringExtra("taskId");
        // Kept for the save request; the detail request in onLayoutAfter reads the same extra
        // straight from the intent.
        procInsId = getIntentStr("procInsId");
        // The completion check is only sent when a task id was passed; its answer shows or hides
        // the action bar.
        if (!TextUtils.isEmpty(taskId)) {
            Map map = new HashMap();
            map.put("taskId", taskId);
            dao.post("/m/act/task/checkCompled", map);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent newSelectDepartmentUserEvent) {

        // The event tag is an Object, so it is type-checked before equals, which compares it with
        // the boxed view id of zhipai that the picker was tagged with.
        if (newSelectDepartmentUserEvent.getTag() instanceof Integer) {
            if (newSelectDepartmentUserEvent.getTag().equals(zhipai.getId())) {
                // Only the first selected user is used; the picker is opened with multi-select
                // off, so at most one is expected.
                final String id = newSelectDepartmentUserEvent.getDataBeans().get(0).getUserId();
                ConfirmDialog.getInstance(this)
                        .render("是否指派给" + newSelectDepartmentUserEvent.getDataBeans().get(0).getUserName(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("taskId", taskId);
                                        map.put("userId", id);
                                        // The assignment is sent as a GET; its response is handled
                                        // with the save response, which shows a toast and finishes
                                        // the activity.
                                        dao.get("/m/act/task/assignTask", map);
                                    }
                                })
                        .show();
            }
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // History mode hides the action bar here. If a task id was given, the later
        // completion-check response sets its visibility again.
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
                // The picker is tagged with zhipai's id so onEventMainThread recognises the reply.
                // It is scoped to ApproveUtils.realCompanyId, which the detail response fills in.
                UIHelper.showNewSearchDeptUser(ApproveSignErrorDetailActivity.this, new NewSearchDeptUserBean<>()
                        .setTag(zhipai.getId()).setType(OfficeDataType.user).setIsAll("true").setIsAccurate("true").setIsShowStaff("false")
                        .setOrgId(ApproveUtils.realCompanyId).setIsShowDutyDept("false").setImitateSearchNativeData(false).setHasSelectDept(false).setHasMultiSelect(false));
            }
        });
        titleview.setTitle("考勤异常审批详情", true, false)
                .setRightTxt("进度").setRightTxtColor(getResources().getColor(R.color.theme_color)).setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approveBean == null) {
                    return;
                }
                SignScheduleDialog.getInstance(_activity).setBusinessType("detail").setList(approveBean.listBeans).show();
            }
        });
        // The body nests procInsId and taskId under "act", e.g. {id: "7", act: {procInsId: "p1",
        // taskId: "t1"}}.
        Map map = new HashMap();
        Map map1 = new HashMap();
        map.put("id", id);
        map1.put("procInsId", getIntent().getStringExtra("procInsId"));
        map1.put("taskId", taskId);
        map.put("act", map1);
        dao.post("/m/oa/attendanceComplaints/detail", map);
    }

    /**
     * 0不同意1同意
     *
     */
    private void action(int flag) {

        // Nothing is sent before the detail has loaded, because the request needs approveBean.id.
        if (approveBean == null) {
            return;
        }
        // A blank remark only shows a toast and sends nothing. onInputConfirm writes the dialog
        // text into etApplyOther just before calling here, so an empty dialog input ends here.
        if ("".equals(etApplyOther.getText().toString())) {
            ToastUtil.showToast("请填写备注");
        } else {
            // Same nested shape as the detail request, with the remark, the flag and both process
            // ids under "act".
            Map map = new HashMap();
            map.put("id", approveBean.id);
            Map map1 = new HashMap();
            map1.put("comment", etApplyOther.getText().toString());
            map1.put("flag", flag);
            map1.put("taskId", taskId);
            map1.put("procInsId", procInsId);
            map.put("act", map1);
            dao.post("/m/oa/attendanceComplaints/ajaxSavaStatus", map);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the event bus registration, so a delivered event can already read
        // zhipai's id.
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/act/task/checkCompled")) {
            boolean isCompled = jo.optJSONObject("data").optBoolean("isCompled");
            if (isCompled) {
                action.setVisibility(View.GONE);
            } else {
                action.setVisibility(View.VISIBLE);
            }
        }
        // Both the save and the assignment end the same way: the caller receives result code 10011
        // and the screen closes.
        if (url.contains("ajaxSavaStatus") || url.equals("/m/act/task/assignTask")) {
            ToastUtil.showToast("操作成功");
            setResult(10011);
            finish();
        }
        if (url.equals("/m/oa/attendanceComplaints/detail")) {
            approveBean = ApproveBean.fromJSON(jo.optJSONObject("data").optJSONObject("attendanceComplaints"), jo.optJSONObject("data").optJSONArray("tasks"));
            name.setText(approveBean.applyTypesLabel + "申诉");
            // Stored in a static field so that the reassignment picker, opened later, is scoped to
            // this company.
            ApproveUtils.realCompanyId = jo.optJSONObject("data").optString("realCompanyId");
            pross.setText(approveBean.applyStatusLabel);
            // The shared static map is emptied before refilling, so fields from a previously shown
            // approval do not carry over to the ApproveSigErrorDetail call below.
            ApproveUtils.ClerCalMap.clear();
            ApproveUtils.ClerCalMap.put("申请时间", approveBean.createDate);
            ApproveUtils.ClerCalMap.put("申请人", approveBean.userException);
            ApproveUtils.ClerCalMap.put("申请部门", approveBean.specialOfficeName);
            // Only the part before the first space is kept, e.g. "2020-01-05 09:00" becomes
            // "2020-01-05"; a missing value becomes "" first.
            ApproveUtils.ClerCalMap.put("异常时间", StrOperateUtils.handleEmptyData(approveBean.attendance, "").split(" ")[0]);
            ApproveUtils.ClerCalMap.put("异常情况", approveBean.startUserName);
            // type and applyTypesLabel are parallel comma lists. Each type entry with a dash adds
            // a suffix to its label: "12-0" and "12-1" get the two fixed suffixes, and any other
            // "x-n" gets "(nh)". For example, type "3-2" with label "L" gives "L(2h)", and an
            // entry without a dash is left unchanged.
            String[] type = approveBean.type.split(",");
            String[] applyTypesLabel = approveBean.applyTypesLabel.split(",");
            for (int i = 0; i < applyTypesLabel.length; i++) {
                if (type[i].contains("-")) {
                    if (type[i].split("-")[0].equals("12")) {
                        if (type[i].split("-")[1].equals("0")) {
                            applyTypesLabel[i] = applyTypesLabel[i] + "(全天年假)";
                        } else {
                            applyTypesLabel[i] = applyTypesLabel[i] + "(半天年假)";
                        }

                    } else {
                        applyTypesLabel[i] = applyTypesLabel[i] + "(" + type[i].split("-")[1] + "h)";
                    }
                }
            }
            // The labels are joined with a trailing comma that is then cut off, e.g. ["A(2h)",
            // "B"] becomes "A(2h),B".
            String txt = "";
            for (int i = 0; i < applyTypesLabel.length; i++) {
                txt += (applyTypesLabel[i] + ",");
            }
            ApproveUtils.ClerCalMap.put("申诉类型", txt.substring(0, txt.length() - 1));
            // The server marks line breaks as "</br>", and they are turned into newlines for
            // display.
            ApproveUtils.ClerCalMap.put("申诉理由", approveBean.complaint.replace("</br>", "\n"));
            // In history mode the status text comes from the intent: "otherParameter" equal to the
            // agreed label shows that label in one colour, and any other non-empty value shows the
            // rejected label in another.
            if (getIntent().getBooleanExtra("history", false)) {
                pross.setVisibility(View.VISIBLE);
                ApproveUtils.ClerCalMap.put("审批备注", getIntentStr("comment"));
                if (!TextUtils.isEmpty(getIntentStr("otherParameter"))) {
                    if (getIntentStr("otherParameter").equals("已同意")) {
                        pross.setText("已同意");
                        pross.setTextColor(0XFFC78F20);
                    } else {
                        pross.setText("已驳回");
                        pross.setTextColor(0XFFFE5B29);
                    }
                }
            }
            // Renders the map filled above into the content container, so it must run after all
            // the puts.
            ApproveUtils.ApproveSigErrorDetail(this, approveBean, content);

            if (!TextUtils.isEmpty(approveBean.files)) {
                showPicHolder = new ShowPicHolder(_activity, llPicContent)
                        .setTitle("照片/说明")
                        .setHasShowTipWithEmptyData(true);
                showPicHolder.setPic(approveBean.files);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Agree and reject open the same dialog and differ only in the form tag and the button text;
     * onInputConfirm uses the tag to choose the flag.
     */
    public void actionAgree() {
        if (null == inputHintSpannableString) {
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

    public void actionReject() {
        if (null == inputHintSpannableString) {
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
     * Built on the first dialog open and reused after that.
     */
    private SpannableString inputHintSpannableString;

    private SpannableString createInputHint() {
        String inputHint = "";
        // The text is the placeholder prompt appended to an empty prefix.
        inputHintSpannableString = new SpannableString(inputHint + "请输入备注内容");

        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {//改变外观
                super.updateDrawState(ds);
                ds.setColor(0XFFFE5B29);
                ds.setUnderlineText(false);
            }
        }, 0, inputHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        // The dialog text is copied into the remark field because action() reads and validates the
        // remark from there.
        etApplyOther.setText(input);
        // Only the "actionReject" tag sends flag 0; any other tag, including "actionAgree", sends
        // 1.
        if (fromTag.equals("actionReject")) {
            action(0);
        } else {
            action(1);
        }
    }

}
