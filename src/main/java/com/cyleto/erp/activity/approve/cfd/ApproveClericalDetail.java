/*
 * Shows one clerical approval, either a seal-use request or a resignation request, and lets the
 * current approver agree, reject or reassign it. The launching intent's extras choose the kind and
 * identify the record and workflow task. The Dao posts the requests, and every reply comes back
 * through OnMessageResponse, which fills the shared ApproveUtils fields and the layout. An
 * approval runs in this order: a button sets flag, the input dialog returns a remark, action
 * checks it, any selected images are uploaded, and then sunbmit posts the audit. Any audit or
 * reassign reply closes the screen with result 10011.
 */
package com.cyleto.erp.activity.approve.cfd;

import android.content.Intent;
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
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.holder.AddImageHolder;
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

public class ApproveClericalDetail extends SubBaseActivity implements BusinessResponse, AddImageHolder.UpLoadImageSuccessListener, ApiCallBack, InputDialog.OnInputConfirmListener {
    @BindView(R.id.agreellPicContent)
    LinearLayout agreellPicContent;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.jujueview)
    LinearLayout jujueview;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pross)
    TextView pross;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.etApplyOther)
    EditText etApplyOther;
    @BindView(R.id.zhipai)
    TextView zhipai;
    @BindView(R.id.action)
    LinearLayout action;
    @BindView(R.id.tvApplyOtherTitle)
    CustomTextView tvApplyOtherTitle;
    @BindView(R.id.historyllPicContent)
    LinearLayout historyllPicContent;
    @BindView(R.id.titleview)
    TitleView titleview;

    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.show)
    LinearLayout show;
    /**
     * Created in onLayoutBefore with this activity as its response listener, so each reply to
     * dao.post or dao.get lands in OnMessageResponse.
     */
    private Dao dao;
    /**
     * Stays null until a detail reply arrives; the progress button, action and the completion
     * check treat null as "not loaded yet".
     */
    private ApproveBean approveBean;
    /**
     * Set only by a detail reply: a confirmation-letter picker at the HR status, or an attachment
     * picker for seal requests. action uses it to decide whether an upload must run before
     * submitting.
     */
    private AddImageHolder addImage1;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register call in onCreate, so the two @Subscribe handlers stop receiving
        // events once the screen is gone.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.public_approve_main_view;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        // "detailtype" picks which detail request onLayoutAfter sends: "stamap" loads a seal-use
        // record and "desert" a resignation; any other value loads nothing.
        DETAIL_TYPE = getIntent().getStringExtra("detailtype");
        history = getIntent().getBooleanExtra("history", false);
        id = getIntent().getStringExtra("id");
        dao = new Dao(this);
        dao.addResponseListener(this);
        taskId = getIntent().getStringExtra("taskId");
        procInsId = getIntent().getStringExtra("procInsId");

        // The completion check runs only when a task is attached; its reply hides or shows the
        // action bar whether it arrives before or after the detail reply.
        if (!TextUtils.isEmpty(taskId)) {
            Map map = new HashMap();
            map.put("taskId", taskId);
            dao.post("/m/act/task/checkCompled", map);
        }
    }

    private String procInsId;
    @BindView(R.id.view)
    LinearLayout view;

    private boolean history;
    private String DETAIL_TYPE;
    private String id;

    private String taskId;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // History entries are read-only, so both the action bar and the remark input are hidden.
        if (history) {
            action.setVisibility(View.GONE);
            remarksview.setVisibility(View.GONE);// 历史审批中，不显示备注的文本input
        }

        zhipai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search is tagged with zhipai's view id; the NewSelectDepartmentUserEvent
                // handler compares against that tag to tell this pick from the commission-winner
                // pick.
                UIHelper.showNewSearchDeptUser(ApproveClericalDetail.this, new NewSearchDeptUserBean()
                        .setTag(zhipai.getId()).setType(OfficeDataType.user)
                        .setIsAll("true").setIsAccurate("true").setIsShowStaff("false").setIsShowDutyDept("false")
                        .setOrgId(ApproveUtils.realCompanyId).setImitateSearchNativeData(false).setHasSelectDept(false)
                        .setHasMultiSelect(false));
            }
        });

        titleview.setRightTxt("进度").setRightTxtColor(getResources().getColor(R.color.theme_color));
        titleview.setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approveBean == null) {
                    return;
                }
                // Opens the sign-schedule dialog on the task list parsed with the detail, so it
                // does nothing before that reply.
                SignScheduleDialog.getInstance(_activity).setBusinessType("detail").setList(approveBean.listBeans).show();
            }
        });

        jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sunbmit reads this field rather than action's argument, so it must be set here
                // before the dialog opens: 0 for reject, 1 for agree.
                flag = 0;
                actionReject();
            }
        });
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 1;
                actionAgree();
            }
        });

        // map1 becomes the "act" part of the detail request; sunbmit clears and refills it later
        // for the audit request.
        map1.put("procInsId", getIntent().getStringExtra("procInsId"));
        map1.put("taskId", taskId);

        if (DETAIL_TYPE.equals("stamap")) {
            getStamapData();
            titleview.setTitle("用印审批详情", true, false);
        }

        if (DETAIL_TYPE.equals("desert")) {
            getDesertData();
            titleview.setTitle("离职审批详情", true, false);
        }
    }

    /**
     * Precondition for any submit: the detail has loaded and a remark exists (onInputConfirm
     * copies it into etApplyOther). When images are picked, submitImage uploads them first, and
     * onUpLoadImageSuccess calls sunbmit with the resulting URLs.
     */
    private void action(int flag) {
        if (approveBean == null) {
            return;
        }
        if ("".equals(etApplyOther.getText().toString())) {
            ToastUtil.showToast("请填写备注");
            return;
        }
        if (addImage1 != null && addImage1.getSelectPath().size() > 0) {
            addImage1.submitImage();
        } else {
            sunbmit();
        }
    }

    /**
     * Builds the audit body as {id, act:{comment, flag, taskId, procInsId}} and adds the extra
     * fields for the record kind. Because map and map1 are cleared first, nothing left over from
     * the detail request is sent.
     */
    private void sunbmit() {
        map.clear();
        map.put("id", approveBean.id);
        map1.clear();
        map1.put("comment", etApplyOther.getText().toString());
        map1.put("flag", flag);
        map1.put("taskId", taskId);
        map1.put("procInsId", procInsId);
        map.put("act", map1);

        if (DETAIL_TYPE.equals("stamap")) {
            if (flag == 1) {
                String photo = "";
                // Joins the uploaded URLs with "|" and drops the trailing separator, so ["a","b"]
                // becomes "a|b|" and then "a|b". With no uploads the value stays "".
                for (int i = 0; i < imgUrls.size(); i++) {
                    photo = photo + imgUrls.get(i) + "|";
                }
                if (!TextUtils.isEmpty(photo)) {
                    photo = photo.substring(0, photo.length() - 1);
                }
                map.put("auditEnclosure", photo);
                dao.post("/m/oa/stamp/audit", map);
            } else {
                dao.post("/m/oa/stamp/audit", map);
            }
        } else if (DETAIL_TYPE.equals("desert")) {

            // The last working day is read from a field that ApproveUtils built; "-" is its
            // placeholder and counts as not filled in.
            String lastWorkDate = ApproveUtils.laskWorkDate.getText().toString();
            if ("-".equals(lastWorkDate)) {
                lastWorkDate = "";
            }

            // The commission winner is the user picked through desertvalue and stays "" until a
            // pick is made; the proportion stays "" if ApproveUtils never created numtxt.
            String commissionWinnerId = desertUserId, commissionProportion = "";
            if (ApproveUtils.numtxt != null) {
                commissionProportion = ApproveUtils.numtxt.getText().toString();
            }

            // Checks apply to agreeing only, and a rejection skips them. Once a commission winner
            // is chosen, both a proportion and a rule are required as well.
            if (flag == 1) {
                if (TextUtils.isEmpty(lastWorkDate)) {
                    ToastUtil.showToast("最后工作日不能为空！");
                    return;
                } else if (!TextUtils.isEmpty(commissionWinnerId)) {
                    if (TextUtils.isEmpty(commissionProportion)) {
                        ToastUtil.showToast("分配比例不能为空！");
                        return;
                    } else if (TextUtils.isEmpty(commissionAllocationRule)) {
                        ToastUtil.showToast("分配规则不能为空！");
                        return;
                    }
                }

                // Each status demands its own confirmation before agreeing: returned property for
                // admin staff, a loan figure other than -1 for finance, and both a confirmation
                // and at least one letter image for HR.
                if (approveBean.statusLabel.equals("待行政人员审批")) {
                    if (!ApproveUtils.isture) {
                        ToastUtil.showToast("请确认公物是否归还完毕");
                        return;
                    }
                } else if (approveBean.statusLabel.equals("待财务人员审批")) {
                    if (ApproveUtils.money == -1) {
                        ToastUtil.showToast("请确认借款情况");
                        return;
                    }
                } else if (approveBean.statusLabel.equals("待人事部确认")) {
                    if (!ApproveUtils.lizhiqueren) {
                        ToastUtil.showToast("请进行离职确认");
                        return;
                    } else if (addImage1 == null || addImage1.getSelectPath().size() == 0) {
                        ToastUtil.showToast("请上传离职确认书");
                        return;
                    }
                }
            }

            // At the HR status the joined image URLs are sent as the confirmation path for both
            // agree and reject; imgUrls may be empty when nothing was uploaded.
            if (approveBean.statusLabel.equals("待人事部确认")) {
                String photo = "";
                for (int i = 0; i < imgUrls.size(); i++) {
                    photo = photo + imgUrls.get(i) + "|";
                }
                if (!TextUtils.isEmpty(photo)) {
                    photo = photo.substring(0, photo.length() - 1);
                }
                map.put("desertConfirmPath", photo);
            }

            if (!TextUtils.isEmpty(lastWorkDate)) {
                // Gets a midnight time suffix before sending; when empty, the key is left out of
                // the body.
                map.put("lastWorkDate", lastWorkDate + " 00:00:00");
            }

            map.put("commissionWinnerId", commissionWinnerId);
            map.put("commissionProportion", commissionProportion);
            map.put("commissionAllocationRule", commissionAllocationRule);

            dao.post("/m/oa/desert/audit", map);
        }
    }

    @BindView(R.id.remarksview)
    LinearLayout remarksview;
    @BindView(R.id.show2)
    LinearLayout show2;
    /**
     * map is reused as the top-level body of the detail and audit requests, and map1 is reused as
     * its nested "act" object.
     */
    Map map = new HashMap();
    Map map1 = new HashMap();

    public void getStamapData() {
        map.clear();
        map.put("id", id);
        map.put("act", map1);
        dao.post("/m/oa/stamp/detail", map);
    }

    ShowPicHolder showPicHolder, showPicHolder2;

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);

        if (url.equals("/m/act/task/checkCompled")) {
            boolean isCompled = jo.optJSONObject("data").optBoolean("isCompled");
            if (isCompled) {
                action.setVisibility(View.GONE);
            } else if (!history && (approveBean == null || !"oa_status_applier".equals(approveBean.status))) {
                action.setVisibility(View.VISIBLE);
            }
        }

        // Any URL containing "audit" covers both the seal and the resignation audit endpoints;
        // success hands result code 10011 back to the caller and closes the screen.
        if (url.contains("audit") || url.equals("/m/act/task/assignTask")) {
            ToastUtil.showToast("操作成功");
            setResult(10011);
            finish();
        }

        // Cleared on every reply, including the completion check, and then refilled only by a
        // detail reply, so it holds the labelled rows of the record loaded last.
        ApproveUtils.ClerCalMap.clear();
        if (url.equals("/m/oa/desert/detail")) {
            // The resignation record and its task list come from data.desert and data.tasks;
            // realCompanyId is stored for the reassign search in onLayoutAfter.
            approveBean = ApproveBean.fromJSON(jo.optJSONObject("data").optJSONObject("desert"), jo.optJSONObject("data").optJSONArray("tasks"));
            ApproveUtils.realCompanyId = jo.optJSONObject("data").optString("realCompanyId");
            name.setText("离职申请");
            pross.setText(approveBean.statusLabel);

            ApproveUtils.ClerCalMap.put("申请时间", approveBean.createDate);
            ApproveUtils.ClerCalMap.put("申请人", approveBean.createUser);
            ApproveUtils.ClerCalMap.put("申请部门", approveBean.specialOfficeName);
            ApproveUtils.ClerCalMap.put("工号", approveBean.userNo);
            ApproveUtils.ClerCalMap.put("岗位", approveBean.positionName);
            ApproveUtils.ClerCalMap.put("入职时间", approveBean.hireDate);
            ApproveUtils.ClerCalMap.put("期望离职时间", approveBean.planDate.replace("00:00:00", ""));
            ApproveUtils.ClerCalMap.put("最后工作日", approveBean.lastWorkDate);

            // The rows added with an empty value depend on the status, and the admin row is
            // skipped in history views.
            if (approveBean.statusLabel.equals("待行政人员审批")) {
                if (!history) {
                    ApproveUtils.ClerCalMap.put("公物归还确认", "");
                }
            } else if (approveBean.statusLabel.equals("待财务人员审批")) {
                ApproveUtils.ClerCalMap.put("借款情况确认", "");
            } else if (approveBean.statusLabel.equals("待人事部确认")) {
                ApproveUtils.ClerCalMap.put("离职确认", "");

                // Only the HR step gets an image picker, for the confirmation letter, capped at 10
                // images; its request code 101 is passed to the holder, and show2 makes it
                // visible.
                addImage1 = new AddImageHolder(_activity, agreellPicContent);
                addImage1.setTitle("离职确认书", 101, this, 0xff253747);
                addImage1.setMaxImageCount(10);
                show2.setVisibility(View.VISIBLE);
            }

            ApproveUtils.ClerCalMap.put("离职原因", approveBean.reason);
            ApproveUtils.ClerCalMap.put("佣金分配", approveBean.commissionWinnerName);
            ApproveUtils.ClerCalMap.put("分配比例", approveBean.commissionProportion);
            ApproveUtils.ClerCalMap.put("分配规则", approveBean.commissionAllocationRuleLabel);


            if (getIntent().getBooleanExtra("history", false)) {
                pross.setVisibility(View.VISIBLE);
                ApproveUtils.ClerCalMap.put("审批备注", getIntentStr("comment"));
                if (!TextUtils.isEmpty(getIntentStr("otherParameter"))) {
                    // Only the exact text "已同意" shows the approved label and colour; any other
                    // non-empty value shows the rejected one.
                    if (getIntentStr("otherParameter").equals("已同意")) {
                        pross.setText("已同意");
                        pross.setTextColor(0xffC78F20);
                    } else {
                        pross.setText("已驳回");
                        pross.setTextColor(0xffFE5B29);
                    }
                }
            }
            // The view row is hidden when no confirmation path was returned.
            if (TextUtils.isEmpty(approveBean.desertConfirmPath)) {
                view.setVisibility(View.GONE);
            }
            // The reject button is hidden at the three confirmation steps, so those steps can only
            // agree or reassign.
            if (approveBean.statusLabel.equals("待行政人员审批") || approveBean.statusLabel.equals("待财务人员审批") || approveBean.statusLabel.equals("待人事部确认")) {
                jujueview.setVisibility(View.GONE);
            }
            ApproveUtils.ApproveDesertDetail(this, approveBean, content);

            // A record whose status is with the applicant gets no action bar, whatever the
            // completion check said.
            if (approveBean.status.equals("oa_status_applier")) {
                action.setVisibility(View.GONE);
            }
        }


        if ("/m/oa/stamp/detail".equals(url)) {
            // The seal record comes from data.stamp; its type label serves as both the heading and
            // the "用印类型" row.
            approveBean = ApproveBean.fromJSON(jo.optJSONObject("data").optJSONObject("stamp"), jo.optJSONObject("data").optJSONArray("tasks"));
            name.setText(approveBean.stampTypeLabel);
            ApproveUtils.realCompanyId = jo.optJSONObject("data").optString("realCompanyId");
            pross.setText(approveBean.statusLabel);
            ApproveUtils.ClerCalMap.put("申请时间", approveBean.createDate);
            ApproveUtils.ClerCalMap.put("申请人", approveBean.applyName);
            ApproveUtils.ClerCalMap.put("申请部门", approveBean.applyOffice);
            ApproveUtils.ClerCalMap.put("用印类型", approveBean.stampTypeLabel);
            ApproveUtils.ClerCalMap.put("用途", approveBean.useName);
            ApproveUtils.ClerCalMap.put("选择用章", approveBean.listName);
            ApproveUtils.ClerCalMap.put("用印文件名称", approveBean.name);
            ApproveUtils.ClerCalMap.put("文件份数", approveBean.times);
            ApproveUtils.ClerCalMap.put("用印时间", approveBean.stampTimeFormate);
            ApproveUtils.ClerCalMap.put("外带原件类型", approveBean.orginFileName);
            ApproveUtils.ClerCalMap.put("备注", approveBean.remarks);


            if (getIntent().getBooleanExtra("history", false)) {
                pross.setVisibility(View.VISIBLE);
                ApproveUtils.ClerCalMap.put("审批备注", getIntentStr("comment"));
                if (!TextUtils.isEmpty(getIntentStr("otherParameter"))) {
                    if (getIntentStr("otherParameter").equals("已同意")) {
                        pross.setText("已同意");
                        pross.setTextColor(0xffC78F20);
                    } else {
                        pross.setText("已驳回");
                        pross.setTextColor(0xffFE5B29);
                    }
                }
            }
            ApproveUtils.ApproveDetail(this, approveBean, content);


            // The enclosure is split into two lists, with images at index 0 and other files at
            // index 1; each list is joined back with "|" for its holder, and both holders share
            // llPicContent.
            ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(approveBean.enclosure);
            String picUrls = TextUtils.join("|", lists.get(0));

            String fileUrls = TextUtils.join("|", lists.get(1));

            showPicHolder = new ShowPicHolder(_activity, llPicContent)
                    .setTitle("照片/说明").setHasShowTipWithEmptyData(true);
            showPicHolder.setPic(picUrls);
            ShowFileHolder fileHolder = new ShowFileHolder(_activity, llPicContent)
                    .hideHeaderContent().setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
            fileHolder.setFile(fileUrls);


            // Past-approval attachments come from approveBean.files and go into
            // historyllPicContent, while show stays hidden.
            show.setVisibility(View.GONE);
            showPicHolder2 = new ShowPicHolder(_activity, historyllPicContent)
                    .setTitle("历史审批附件").setHasShowTipWithEmptyData(true);
            showPicHolder2.setPic(approveBean.files);

            // The attachment picker is created but kept hidden in show2; if it has selections,
            // action still uploads them before sunbmit.
            addImage1 = new AddImageHolder(_activity, agreellPicContent);
            addImage1.setTitle("附件", 101, this, 0xff253747);
            addImage1.setMaxImageCount(10);
            show2.setVisibility(View.GONE);

            if (approveBean.status.equals("oa_status_applier")) {
                action.setVisibility(View.GONE);
            }
        }
    }

    public void getDesertData() {
        map.clear();
        map.put("id", id);
        map.put("act", map1);
        dao.post("/m/oa/desert/detail", map);
    }

    private ArrayList<String> imgUrls = new ArrayList<>();

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        this.imgUrls.clear();
        this.imgUrls.addAll(imgUrls);
        sunbmit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 10086 with data carries a file path, which is uploaded on its own; every
        // other result goes on to ActivityResultEvent for its listeners.
        if (resultCode == 10086 && data != null) {
            String path = data.getStringExtra("path");
            ToastUtil.showToast(path);
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            UploadFileHelper.getInstance().upLoadFile(list, this);
        } else {
            ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        }
    }

    private String desertUserId = "";
    private String commissionAllocationRule = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewSelectDepartmentUserEvent event) {

        // Only the first selected user is used. Once confirmed, a GET to assignTask moves the task
        // to that user, and its reply closes the screen through the branch above.
        if (event.getTag() instanceof Integer && event.getTag().equals(zhipai.getId())) {
            final String id = event.getDataBeans().get(0).getUserId();
            ConfirmDialog.getInstance(this).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap();
                    map.put("taskId", taskId);
                    map.put("userId", id);
                    dao.get("/m/act/task/assignTask", map);
                }
            }).show();
        }

        // A pick tagged with the commission-winner field stores the user id for sunbmit and shows
        // the rule and proportion rows, which sunbmit then requires when agreeing.
        if (event.getTag() instanceof Integer && event.getTag().equals(ApproveUtils.desertvalue.getId())) {

            desertUserId = event.getDataBeans().get(0).getUserId();
            ApproveUtils.desertvalue.setText(event.getDataBeans().get(0).getUserName());
            ApproveUtils.guizeshow.setVisibility(View.VISIBLE);
            ApproveUtils.bilishow.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SelectDictTypeEvent event) {

        // Only dictionary picks tagged "activity" and titled "分配规则" are handled; the shown text is
        // the label and the stored value is what sunbmit sends.
        if ("activity".equals(event.getTag()) && "分配规则".equals(event.getTitle())) {
            ApproveUtils.guzetxt.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            commissionAllocationRule = event.getLabelValue();
        }

    }

    private int flag;
    private SpannableString inputHintSpannableString;

    // 同意
    public void actionAgree() {
        // The hint is built once and then reused by both dialogs; the form tag is how
        // onInputConfirm tells agree from reject.
        if (inputHintSpannableString == null) inputHintSpannableString = createInputHint();
        InputDialog.getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionAgree")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("同意", this)
                .show();
    }

    // 驳回
    public void actionReject() {
        if (inputHintSpannableString == null) inputHintSpannableString = createInputHint();
        InputDialog.getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("驳回", this)
                .show();
    }


    private SpannableString createInputHint() {
        String inputHint = "";
        // Assigns the field as well as returning it, so the caller's assignment stores the same
        // object.
        inputHintSpannableString = new SpannableString(inputHint.concat("请输入备注内容"));
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xfffe5b29);
                ds.setUnderlineText(false);
            }
        }, 0, inputHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        // The remark goes into etApplyOther because action checks it there for emptiness and
        // sunbmit reads it from there as the comment.
        etApplyOther.setText(input);
        if (fromTag.equals("actionReject")) {
            // 驳回
            action(0);
        } else {
            // 同意
            action(1);
        }
    }
}
