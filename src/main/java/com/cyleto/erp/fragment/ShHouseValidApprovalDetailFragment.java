/*
 * Shows one house-application approval item and lets the user agree or reject it. Before layout it
 * builds a view request from the Serializable bundle in the activity intent (item id, process
 * instance id, task id), and after layout it sets up the label rows and asks the server for the
 * audit view. A good response sets the shared ApproveUtils.realCompanyId, notifies the optional
 * return-data listener and fills the rows, keeping the task list for the schedule dialog. Agree
 * and reject open the same InputDialog with different form tags; onInputConfirm turns the tag into
 * a flag and posts the audit. When the audit succeeds, the fragment shows a toast, tells the
 * approval list to refresh and closes the activity.
 */
package com.cyleto.erp.fragment;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.ShBusinessCommApprovalListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestApprovalViewBean;
import com.cyleto.erp.bean.ResultShHouseValidApprovalDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.List;

/**
 * 房源申请审批-待办或历史详情 相关功能
 *
 */
public class ShHouseValidApprovalDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    private BusinessDao dao;
    private RequestApprovalViewBean requestBean;
    private ViewShBusinessCommApprovalBundleBean bundleBean;
    private SpannableString inputHintSpannableString;
    private List<TaskBean> taskBeanList;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        Intent intent = _activity.getIntent();
        // The extra under "serializableExtra" must be present, because the following lines call
        // its getters without a null check.
        bundleBean = (ViewShBusinessCommApprovalBundleBean) intent.getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalViewBean.create();
        requestBean.setId(bundleBean.getItemId());
        requestBean
                .getAct()
                .setProcInsId(bundleBean.getActProcInsId());
        requestBean
                .getAct()
                .setTaskId(bundleBean.getActTaskId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_house_valid_approval_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // All rows share the common style; row 0 differs only in its value colour, which uses the
        // theme colour because that row is made clickable in renderUI.
        svL
                .setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean
                        .Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean
                        .Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(getResources().getColor(R.color.theme_color))
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("房源名称", "房源编号", "申请人", "申请时间", "申请理由", "审批备注")
                .create();
        // Index 5 is "审批备注" in the names added above, counting from zero, so the remarks row shows
        // only when the bundle marks the item as detail-only.
        svL.setVisibility((bundleBean != null && bundleBean.isOnlyShowDetail()) ? View.VISIBLE : View.GONE, 5);
        // This request is sent after the views are built because the response is drawn straight
        // into svL and tvStatus.
        dao.shHouseApplyAuditView(requestBean);
    }

    @Override
    public void onApiFailure(String requestUrl, String errorCode, String tipMsg, Exception exception) {
        super.onApiFailure(requestUrl, errorCode, tipMsg, exception);
        // Only a failed audit-view request gets a retry dialog, whose click sends the same request
        // again; a failed audit post gets only the base handling.
        if ("/m/om/shHouseApply/auditView".equals(requestUrl)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.shHouseApplyAuditView(requestBean);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String requestUrl, String data) {
        super.onApiSuccess(requestUrl, data);
        if ("/m/om/shHouseApply/auditView".equals(requestUrl)) {
            ResultShHouseValidApprovalDetailBean resultBean = GsonUtil.toBean(data, ResultShHouseValidApprovalDetailBean.class);
            // A response that parses to null or has no data is handled like a failure, with the
            // same retry dialog.
            if (resultBean != null && resultBean.getData() != null) {
                // The company id is stored in the static ApproveUtils field before the listener
                // and the rendering run, so any code that reads that field sees the current item's
                // value.
                ApproveUtils.realCompanyId = resultBean.getData().getRealCompanyId();
                if (onReturnDataListener != null) {
                    onReturnDataListener.onReturnData(resultBean.getData().getRealCompanyId());
                }
                renderUI(resultBean.getData());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shHouseApplyAuditView(requestBean);
                    }
                });
            }
        } else if ("/m/om/shHouseApply/audit".equals(requestUrl)) {
            ToastUtil.showToast("审批成功");
            RefreshAdapterEvent.getInstance().send(ShBusinessCommApprovalListActivity.classTag);
            _activity.finish();
        }
    }

    private void renderUI(final ResultShHouseValidApprovalDetailBean.DataBean data) {
        // A missing apply object is replaced with an empty one, so the getters below need no null
        // checks.
        if (data.getShHouseApply() == null) {
            data.setShHouseApply(new ResultShHouseValidApprovalDetailBean.ShHouseApplyBean());
        }
        this.taskBeanList = data.getTaskList();
        final ResultShHouseValidApprovalDetailBean.ShHouseApplyBean shHouseApply = data.getShHouseApply();
        // History items show the status text passed in the bundle, in one colour when it contains
        // "驳回" and in the other otherwise; pending items show the server's statusLabel.
        if (bundleBean.isHistory()) {
            tvStatus.setText(bundleBean.getActOtherParameter());
            tvStatus.setTextColor((bundleBean.getActOtherParameter().contains("驳回")) ? 0xfffe5b29 : 0xffc78f20);
        } else {
            tvStatus.setText(shHouseApply.getStatusLabel());
        }
        // The values must keep the order of addItemNames: name, number, applicant, date, reason,
        // remarks; the remarks come from the bundle, not from the response.
        svL.setItemValues(
                data.getShHouse() == null ? "" : data.getShHouse().getSourceName(),
                data.getShHouse() == null ? "" : data.getShHouse().getSn(),
                shHouseApply.getCreateBy() == null ? "" : shHouseApply.getCreateBy().getUserName(),
                shHouseApply.getCreateDate(),
                shHouseApply.getReason(),
                bundleBean == null ? "" : bundleBean.getActComment()
        );
        // The house-name value opens the house detail screen; the id is read when the click
        // happens, and an empty id shows a toast and stops.
        TextView textView = svL.getItemValue(0);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String houseId = data.getShHouse() == null ? "" : data.getShHouse().getId();
                    if (TextUtils.isEmpty(houseId)) {
                        ToastUtil.showToast("获取不到当前房源id,请稍后重试");
                        return;
                    }
                    // The audit-view path and the item id are passed on, and the flag after them
                    // is true only for pending items.
                    UIHelper.showHouseDetail(
                            _activity,
                            houseId,
                            "/m/om/shHouseApply/auditView",
                            bundleBean.getItemId(),
                            !bundleBean.isHistory(),
                            false
                    );
                }
            });
        }
    }

    @Override
    public void actionReject() {
        super.actionReject();
        // The hint is built once and then shared by both the reject dialog and the agree dialog.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag must be exactly "actionReject", because onInputConfirm compares against
        // that string to choose the flag.
        InputDialog.getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("驳回", this)
                .show();
    }

    @Override
    public void actionDesignate() {
        super.actionDesignate();
    }

    @Override
    public void actionAgree() {
        super.actionAgree();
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

    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        // The list comes from the last rendered response; before any load, or when the list is
        // empty, only the "暂无数据" toast is shown.
        if (taskBeanList != null && taskBeanList.size() > 0) {
            CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }

    /**
     * The hint is hint2 followed by hint1, and the span covers only the hint2 part, giving it a
     * colour and no underline; with hint2 empty the range is 0 to 0. The method also stores the
     * result in the field.
     */
    private SpannableString createInputHint() {
        String hint1 = "请输入备注内容";
        String hint2 = "";
        String hint = hint2 + hint1;
        inputHintSpannableString = new SpannableString(hint);
        inputHintSpannableString
                .setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xfffe5b29);
                        ds.setUnderlineText(false);
                    }
                }, 0, hint2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        // This local request shadows the view-request field; reject sends flag "0", agree sends
        // "1", and any other tag leaves the flag unset.
        RequestApprovalBean requestBean = RequestApprovalBean.create();
        if ("actionReject".equals(fromTag)) {
            requestBean.getAct().setFlag("0");
        } else if ("actionAgree".equals(fromTag)) {
            requestBean.getAct().setFlag("1");
        }
        // The typed text becomes the comment, and the task, process-instance and item ids are
        // taken from the bundle, as in the view request.
        requestBean.getAct()
                .setComment(input);
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
        requestBean.setId(bundleBean.getItemId());
        dao.shHouseApplyAudit(requestBean);
    }

    @Override
    public void setOnReturnDataListener(OnReturnDataListener onReturnDataListener) {
        // This sets the inherited field that onApiSuccess calls with the company id.
        this.onReturnDataListener = onReturnDataListener;
    }
}
