/*
 * Shows one asset maintenance request for approval and sends the approver's decision. Startup
 * reads the request ids from the launching intent, asks the server whether the task is already
 * finished, and loads the request detail. OnMessageResponse handles every reply: it fills the
 * labelled rows, the photo area and the shared company id. Agree and reject both open a remark
 * dialog whose confirm callback copies the remark into the page and posts the decision. Assign
 * opens a user picker whose choice comes back as an event. A successful decision or assignment
 * sets result 10011 and closes the screen.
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

/**
 * @description ：资产维护申请
 */

@Deprecated
public class ApproveFixDetailActivity extends SubBaseActivity implements BusinessResponse, InputDialog.OnInputConfirmListener {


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
    /**
     * Created only when the detail response arrives, so it is null until then.
     */
    ShowPicHolder showPicHolder;
    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.zhipai)
    TextView zhipai;
    @BindView(R.id.tongyi)
    TextView tongyi;
    private Dao dao;
    @BindView(R.id.action)
    LinearLayout action;
    /**
     * Stays null until the auditView reply is parsed, and the progress button and action() return
     * early until then, so nothing can be sent for a request that has not loaded.
     */
    private ApproveBean approveBean;
    @BindView(R.id.remarksview)
    LinearLayout remarksview;
    @BindView(R.id.name)
    TextView name;
    private String id;
    /**
     * Both ids are copied into every audit, process and assign request; taskId also controls
     * whether the completion check is sent at all.
     */
    private String procInsId, taskId, assetsId;
    private String type;
    @BindView(R.id.pross)
    TextView taskName;
    //弹窗输入备注时提示词
    private SpannableString inputHintSpannableString;

    @Override
    protected int onLayoutId() {
        return R.layout.public_approve_main_view;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The request id is read straight from the intent, while the other extras go through the
        // base-class helper getIntentStr.
        id = getIntent().getStringExtra("id");
        // The Dao and its listener are set up here, before any post, so that every reply,
        // including the checkCompled one just below, reaches OnMessageResponse.
        dao = new Dao(this);
        dao.addResponseListener(this);
        procInsId = getIntentStr("procInsId");
        taskId = getIntentStr("taskId");
        type = getIntentStr("type");
        assetsId = getIntentStr("assetsId");
        // Without a task id there is no completion check, so the action bar keeps whatever
        // visibility the layout and onLayoutAfter give it.
        if (!TextUtils.isEmpty(taskId)) {
            Map<String, String> map = new HashMap<>();
            map.put("taskId", taskId);
            dao.post("/m/act/task/checkCompled", map);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // The picker returns whatever tag it was given, and the assign button passes its own view
        // id as that tag, so events started by other pickers are ignored.
        if (event.getTag() instanceof Integer) {
            final Integer tag = (Integer) event.getTag();
            if (tag.equals(zhipai.getId())) {
                // Only the first selected user is used, because the picker is opened with
                // multi-select turned off.
                final String id = event.getDataBeans().get(0).getUserId();
                ConfirmDialog.getInstance(this).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<>();
                                map.put("taskId", taskId);
                                map.put("userId", id);
                                // Assignment is sent as a GET, only after the confirm dialog is
                                // accepted; its reply is handled together with the audit and
                                // process replies in OnMessageResponse.
                                dao.get("/m/act/task/assignTask", map);
                            }
                        }).show();
            }
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();


        // A history view is read-only, so the agree/reject/assign bar and the remark area are
        // hidden.
        if (getIntent().getBooleanExtra("history", false)) {
            action.setVisibility(View.GONE);
            remarksview.setVisibility(View.GONE);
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
                // The picker is limited to users of ApproveUtils.realCompanyId, which is set from
                // the detail reply, so its value depends on that reply having arrived.
                UIHelper.showNewSearchDeptUser(ApproveFixDetailActivity.this, new NewSearchDeptUserBean().setTag(zhipai.getId()).setType(OfficeDataType.user).setIsAll("true")
                        .setIsAccurate("true")
                        .setIsShowStaff("false")
                        .setIsShowDutyDept("false")
                        .setOrgId(ApproveUtils.realCompanyId)
                        .setImitateSearchNativeData(false).setHasSelectDept(false).setHasMultiSelect(false));
            }
        });

        titleview.setTitle("资产维护申请审批详情", true, false).setRightTxt("进度").setRightTxtColor(getResources().getColor(R.color.theme_color)).setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress list comes from the loaded bean, so taps before the detail loads do
                // nothing.
                if (approveBean == null) {
                    return;
                }
                SignScheduleDialog.getInstance(_activity).setBusinessType("detail").setList(approveBean.listBeans).show();
            }
        });
        // The detail request nests procInsId and taskId under "act" next to the top-level request
        // id; the reply is handled in the auditView branch of OnMessageResponse.
        Map<String, Object> map = new HashMap<>();

        Map<String, Object> map1 = new HashMap<>();

        map.put("id", id);
        map1.put("procInsId", getIntent().getStringExtra("procInsId"));
        map1.put("taskId", taskId);
        map.put("act", map1);
        dao.post("/m/oa/assetsReturn/auditView", map);

    }

    /**
     * i is the decision flag sent to the server: onInputConfirm passes 0 for reject and 1 for
     * agree.
     */
    private void action(int i) {
        if (approveBean == null) {
            return;
        }
        // The remark is required. The dialog text has already been copied into etApplyOther, so an
        // empty confirm only shows a toast and sends nothing.
        if ("".equals(etApplyOther.getText().toString())) {
            ToastUtil.showToast("请填写备注");
        } else {
            Map<String, Object> map = new HashMap<>();

            Map<String, Object> map1 = new HashMap<>();
            // Unlike the detail request, the id and assetsId here come from the loaded bean, not
            // from the intent.
            map.put("id", approveBean.id);
            map.put("assetsId", approveBean.assetsId);

            map1.put("comment", etApplyOther.getText().toString());
            map1.put("flag", i);
            map1.put("taskId", taskId);
            map1.put("procInsId", procInsId);
            map.put("act", map1);

            // The request's own type picks the endpoint: type "3" is posted to assetsReturn/audit
            // and every other type to assetsReturn/process; both replies finish the screen the
            // same way.
            if (approveBean.type.equals("3")) {
                dao.post("/m/oa/assetsReturn/audit", map);

            } else {
                dao.post("/m/oa/assetsReturn/process", map);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and registers for EventBus so the picker's
        // NewSelectDepartmentUserEvent can reach onEventMainThread.
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register in onCreate so a destroyed screen no longer receives picker events.
        EventBusUtil.unregister(this);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/act/task/checkCompled")) {
            // Visibility follows the server's isCompled flag alone: a finished task hides the
            // action bar and any other answer shows it.
            boolean isCompled = jo.optJSONObject("data").optBoolean("isCompled");
            if (isCompled) {
                //该任务已完成
                action.setVisibility(View.GONE);
            } else {
                action.setVisibility(View.VISIBLE);
            }
        }
        // Agree, reject and assign all end the same way: a toast, result code 10011 (the request
        // code the list uses to open this screen), and finish.
        if (url.equals("/m/oa/assetsReturn/process") || url.equals("/m/act/task/assignTask") || url.equals("/m/oa/assetsReturn/audit")) {
            ToastUtil.showToast("操作成功");
            setResult(10011);
            finish();
        }
        if (url.equals("/m/oa/assetsReturn/auditView")) {
            // The bean is built from the "data" object together with its "tasks" array; that array
            // becomes listBeans, which the progress dialog shows.
            approveBean = ApproveBean.fromJSON(jo.optJSONObject("data"), jo.optJSONObject("data").optJSONArray("tasks"));
            // timeOffMap is static in ApproveUtils and shared across screens, so it is emptied
            // before the rows for this request are written.
            ApproveUtils.timeOffMap.clear();


            name.setText(approveBean.typeLabel + "申请");

            // Kept in a static field so the assign picker launched later can limit its search to
            // this company.
            ApproveUtils.realCompanyId = jo.optJSONObject("data").optString("realCompanyId");
            taskName.setText(getIntentStr("taskName"));

            ApproveUtils.timeOffMap.put("申请时间", approveBean.createDate);
            ApproveUtils.timeOffMap.put("申请人", approveBean.startUserName);
            ApproveUtils.timeOffMap.put("申请部门", approveBean.specialOfficeName);
            ApproveUtils.timeOffMap.put("维护类型", "资产" + approveBean.typeLabel);
            ApproveUtils.timeOffMap.put("资产编号", approveBean.sn);
            ApproveUtils.timeOffMap.put("资产库", approveBean.storeName);
            ApproveUtils.timeOffMap.put("资产类型", approveBean.typeName);
            ApproveUtils.timeOffMap.put("资产名称", approveBean.assetsName);
            ApproveUtils.timeOffMap.put("维护原因", approveBean.remarks);
            // For history entries the stored approval comment from the list row is added as a row.
            // The status label then shows the result instead of the task name.
            if (getIntent().getBooleanExtra("history", false)) {
                taskName.setVisibility(View.VISIBLE);
                ApproveUtils.timeOffMap.put("审批备注", getIntentStr("comment"));

                // Any non-empty otherParameter other than the exact agreed label is shown as
                // rejected; an empty one leaves the task name shown above.
                if (!TextUtils.isEmpty(getIntentStr("otherParameter"))) {
                    if (getIntentStr("otherParameter").equals("已同意")) {
                        taskName.setText("已同意");
                        taskName.setTextColor(0xffC78F20);
                    } else {
                        taskName.setText("已驳回");
                        taskName.setTextColor(0xffFE5B29);
                    }
                }
            }
            ApproveUtils.ApproveTimeDetail(this, approveBean, content);
            // The holder is built again on every detail reply and is told to show its empty-data
            // tip when there are no photos.
            showPicHolder = new ShowPicHolder(_activity, llPicContent).setTitle("照片/说明").setHasShowTipWithEmptyData(true);
            showPicHolder.setPic(approveBean.attachedPath);
        }
    }

    public void actionAgree() {
        // The hint is built once and reused by both dialogs.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag is what onInputConfirm uses to tell agree from reject; input is capped at
        // 100 characters.
        InputDialog.getInstance(_activity).setTitle("审批备注").setFormTag("actionAgree").setMaxLength(100).setInputHint(inputHintSpannableString).setTip("").setConfirmListener("同意", this).show();
    }

    public void actionReject() {
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity).setTitle("审批备注").setFormTag("actionReject").setMaxLength(100).setInputHint(inputHintSpannableString).setTip("").setConfirmListener("驳回", this).show();
    }

    /**
     * Builds the dialog hint text with a styled ClickableSpan. It stores the result in
     * inputHintSpannableString as well as returning it, so the callers' assignment writes the same
     * object.
     */
    private SpannableString createInputHint() {
        String inputHint = "";
        inputHintSpannableString = new SpannableString(inputHint.concat("请输入备注内容"));
        inputHintSpannableString.setSpan(new ClickableSpan() {
                                             @Override
                                             public void onClick(View widget) {
                                             }

                                             @Override
                                             public void updateDrawState(TextPaint ds) {
                                                 super.updateDrawState(ds);
                                                 ds.setColor(0xffFE5B29);
                                                 ds.setUnderlineText(false);
                                             }
                                         }
                , 0, inputHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        // The dialog text is written into the page's remark field first, because action() reads
        // the remark from that field, not from the callback argument.
        etApplyOther.setText(input);
        // Only the exact "actionReject" tag sends flag 0; any other tag, including "actionAgree",
        // sends flag 1.
        if (fromTag.equals("actionReject")) {
            action(0);
        } else {
            action(1);
        }
    }


}
