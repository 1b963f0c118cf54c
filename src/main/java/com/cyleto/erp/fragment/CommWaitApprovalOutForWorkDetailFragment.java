/*
 * Loads one going-out request, shows it, and sends the approver's agree or reject decision with a
 * remark. onLayoutBefore reads the bundle from the activity intent and builds requestBean.
 * onLayoutAfter uses both, so it must run after onLayoutBefore: it sets up the labelled rows and
 * the attachment holders, then requests /m/oa/goingOut/view. onApiSuccess routes on the URL. A
 * detail response fills the rows through renderUI and keeps the task list for the schedule dialog.
 * An audit response shows a toast and asks the list screen to refresh. actionAgree and
 * actionReject open an input dialog whose confirm callback, onInputConfirm, completes requestBean
 * and posts it to /m/oa/goingOut/audit.
 */
package com.cyleto.erp.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.CreateByBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ResultOutForWorkApplyDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

import java.util.List;

public class CommWaitApprovalOutForWorkDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    private BusinessDao dao;
    private ShowPicHolder picHolder;
    private ShowFileHolder fileHolder;
    /**
     * Built once in onLayoutBefore and reused by every audit submission, so a flag or comment from
     * an earlier submission stays on it until overwritten.
     */
    private RequestApprovalBean requestBean;
    private ViewCommWaitApprovalBundleBean bundleBean;
    /**
     * Built lazily on the first agree or reject and then shared by both dialogs.
     */
    private SpannableString inputHintSpannableString;
    /**
     * Stays null until the detail response arrives; onShowSchedule treats null and empty alike.
     */
    private List<TaskBean> taskBeanList;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // The bundle is dereferenced right away, so the hosting activity must put a
        // ViewCommWaitApprovalBundleBean under the "serializableExtra" key.
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalBean.create();
        requestBean.setId(bundleBean.getViewId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_out_for_work_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(-2)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("申请时间", "申请人", "申请部门", "外出日期", "外出时段", "外出事由", "审批备注")
                .create();
        // The remark row's visibility depends on whether the record is a history entry; a null
        // bundle also hides it.
        svL.setVisibility(bundleBean != null && bundleBean.isHistory() ? View.VISIBLE : View.GONE, 6);
        picHolder = new ShowPicHolder(_activity, llFileContent).setTitle("照片/文件");
        fileHolder = new ShowFileHolder(_activity, llFileContent);
        dao.goingOutView(requestBean);
    }

    @Override
    public void onApiFailure(String apiUrl, String errorType, String errorMessage, Exception e) {
        super.onApiFailure(apiUrl, errorType, errorMessage, e);
        // Only a failed detail load offers the retry dialog; a failed audit gets no handling here
        // beyond the super call.
        if ("/m/oa/goingOut/view".equals(apiUrl)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.goingOutView(requestBean);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String apiUrl, String json) {
        super.onApiSuccess(apiUrl, json);
        if ("/m/oa/goingOut/view".equals(apiUrl)) {
            ResultOutForWorkApplyDetailBean resultBean = GsonUtil.toBean(json, ResultOutForWorkApplyDetailBean.class);
            if (null != resultBean && null != resultBean.getData()) {
                // The company id is written to a static field shared through ApproveUtils before
                // the listener is told, so both see the same value.
                ApproveUtils.realCompanyId = resultBean.getData().getRealCompanyId();
                if (null != onReturnDataListener) {
                    onReturnDataListener.onReturnData(resultBean.getData().getRealCompanyId());
                }
                taskBeanList = resultBean.getData().getActList();
                renderUI(resultBean.getData());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.goingOutView(requestBean);
                    }
                });
            }
        } else if ("/m/oa/goingOut/audit".equals(apiUrl)) {
            ToastUtil.showToast("提交成功");
            // Posting the refresh event with the list activity's tag lets that screen reload after
            // the decision is stored.
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }

    /**
     * 加载数据源
     */
    private void renderUI(ResultOutForWorkApplyDetailBean.DataBean data) {
        // Substitutes an empty ViewBean when the server omits the view, so the getters below never
        // run on null.
        if (null == data.getView()) {
            data.setView(new ResultOutForWorkApplyDetailBean.ViewBean());
        }
        final ResultOutForWorkApplyDetailBean.ViewBean view = data.getView();
        // History records take their status text from the bundle, colouring labels that contain 驳回
        // differently from all others. Pending records use the server's process status label.
        if (bundleBean.isHistory()) {
            tvStatus.setText(bundleBean.getApprovalStateLabel());
            tvStatus.setTextColor(bundleBean.getApprovalStateLabel().contains("驳回") ? 0xfffe5b29 : 0xffc78f20);
        } else {
            tvStatus.setText(view.getProcessStatusLabel());
        }
        CreateByBean createBy = view.getCreateBy();
        long startDateString = DateUtil.convertTimeToLong(view.getStatrDate(), DateUtil.yyyyMMddHHmmss);
        // A parsed value of 0 is treated as "no start date", which leaves the date row empty
        // instead of formatting time zero.
        String applyDate = startDateString == 0L ? "" : DateUtil.convertDate(startDateString, DateUtil.yyyyMMdd);
        // A time length of "3" becomes "(3)", so the date row reads the formatted day followed by
        // "(3)".
        String applyHours = TextUtils.isEmpty(view.getTimeLong()) ? "" : "(".concat(view.getTimeLong()).concat(")");
        // The date-and-minute text is split on a space, and the second piece is taken as the clock
        // time.
        String[] startDateStringSplit = startDateString == 0L ? new String[0] : DateUtil.convertDate(startDateString, DateUtil.yyyyMMddHHmm).split(" ");
        long endDateLong = DateUtil.convertTimeToLong(view.getEndDate(), DateUtil.yyyyMMddHHmmss);
        String[] endDateStringSplit = endDateLong == 0L ? new String[0] : DateUtil.convertDate(endDateLong, DateUtil.yyyyMMddHHmm).split(" ");
        String timeStart = "", timeEnd = "";
        // Both ends must split into at least two pieces, otherwise both times stay empty and the
        // period row shows only "~". For example, pieces [day, 09:30] and [day, 17:00] give
        // "09:30~17:00".
        if (startDateStringSplit.length >= 2 && endDateStringSplit.length >= 2) {
            timeStart = StrOperateUtils.handleEmptyData(startDateStringSplit[1], "");
            timeEnd = StrOperateUtils.handleEmptyData(endDateStringSplit[1], "");
        }
        // The values are given in the same order as the seven item names set in onLayoutAfter.
        svL.setItemValues(view.getCreateDate(),
                createBy == null ? "" : createBy.getName(),
                createBy == null ? "" : TextUtils.isEmpty(createBy.getOfficeName()) ?
                        (createBy.getOffice() == null ? "" : createBy.getOffice().getName()) : createBy.getOfficeName(),
                applyDate.concat(applyHours),
                timeStart.concat("~").concat(timeEnd),
                view.getReason(), bundleBean == null ? "" : bundleBean.getApprovalHistoryOther());
        picHolder.setPic(view.getPhoto());
        fileHolder.setFile(view.getFile());
        // The 暂无 hint on the photo holder appears only when both photo and file are empty, and it
        // is cleared otherwise.
        if (TextUtils.isEmpty(view.getPhoto()) && TextUtils.isEmpty(view.getFile())) {
            picHolder.setRightTip(0xff253747, "暂无");
        } else {
            picHolder.setRightTip(0xff253747, "");
        }
    }

    @Override
    public void actionReject() {
        super.actionReject();
        if (null == inputHintSpannableString) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag "actionReject" is what onInputConfirm later matches to choose the reject
        // flag.
        InputDialog.getInstance(_activity).setTitle("审批备注").setFormTag("actionReject").setMaxLength(100).setInputHint(inputHintSpannableString).setTip("").setConfirmListener("驳回", this).show();
    }

    @Override
    public void actionDesignate() {
        //no designate process
    }

    @Override
    public void actionAgree() {
        super.actionAgree();
        if (null == inputHintSpannableString) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag "actionAgree" is what onInputConfirm later matches to choose the agree
        // flag.
        InputDialog.getInstance(_activity).setTitle("审批备注").setFormTag("actionAgree").setMaxLength(100).setInputHint(inputHintSpannableString).setConfirmListener("同意", this).show();
    }

    /**
     * 构造备注输入框提示内容
     */
    private SpannableString createInputHint() {
        String tipLeftText = "";
        inputHintSpannableString = new SpannableString(tipLeftText.concat("请输入备注内容"));
        // The span runs from 0 to the prefix length, so it colours only the prefix text and leaves
        // the hint text after it unstyled.
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xfffe5b29);
                ds.setUnderlineText(false);    // 去掉下划线
            }
        }, 0, tipLeftText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        // An empty or not-yet-loaded task list shows a toast instead of opening the schedule
        // dialog.
        if (null != taskBeanList && taskBeanList.size() > 0) {
            CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }

    @Override
    public void setOnReturnDataListener(OnReturnDataListener listener) {
        // The listener is only called from onApiSuccess, so one set after the detail has loaded
        // does not receive the company id already delivered.
        this.onReturnDataListener = listener;
    }

    @Override
    public void onInputConfirm(String fromTag, String text) {
        // Rebuilds the request from the bundle with the same ids as onLayoutBefore in case
        // requestBean is null when the dialog confirms.
        if (null == requestBean) {
            requestBean = RequestApprovalBean.create();
            requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
            requestBean.setId(bundleBean.getViewId());
            requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        }
        // Reject sends flag "0" and agree sends flag "1". Any other tag leaves whatever flag the
        // bean already carries.
        if ("actionReject".equals(fromTag)) {
            requestBean.getAct().setFlag("0");
        } else if ("actionAgree".equals(fromTag)) {
            requestBean.getAct().setFlag("1");
        }
        requestBean.getAct().setComment(text);
        dao.goingOutAudit(requestBean);
    }
}
