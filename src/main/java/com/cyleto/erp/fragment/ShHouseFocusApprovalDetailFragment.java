/*
 * Shows one house-focus application inside an approval flow and lets the current approver agree to
 * it or reject it. Setup reads the list screen's bundle from the activity intent, builds a view
 * request from its item, process-instance and task ids, and starts the view call once the layout
 * exists. The DAO reports back through onApiSuccess and onApiFailure, which branch on the request
 * URL. A view result fills the status line and the name/value rows, and a successful process call
 * refreshes the approval list and closes the activity. Agree and reject both open the shared input
 * dialog, and its confirm callback sends the process request.
 */
package com.cyleto.erp.fragment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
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
import com.cyleto.erp.bean.ResultHouseFocusApprovalDetailBean;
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

public class ShHouseFocusApprovalDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    /**
     * Passed in by the list screen; supplies the ids for both requests and the history,
     * detail-only and comment values used when rendering.
     */
    private ViewShBusinessCommApprovalBundleBean bundleBean;
    private BusinessDao dao;
    /**
     * Built once in onLayoutBefore and reused, so every retry of the view call sends the same ids.
     */
    private RequestApprovalViewBean requestBean;
    private SpannableString inputHintSpannableString;//审批备注
    /**
     * Stays null until the first successful view response; onShowSchedule treats null and empty
     * alike.
     */
    private List<TaskBean> taskBeanList;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The fragment registers itself as the DAO callback before any request, so both the view
        // and the process responses reach onApiSuccess or onApiFailure below.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // The intent must carry this extra, because the ids are read from it straight away in the
        // next lines.
        bundleBean = (ViewShBusinessCommApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalViewBean.create();
        requestBean.setId(bundleBean.getItemId());
        requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_house_focus_approval_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The two styles differ only in value color: row 0, the house name, takes the theme color
        // because renderUI turns it into a link. The order of the names here fixes the order that
        // setItemValues must follow.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12)).setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(-2).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT).setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12)).setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(-2).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT).setItemValueSize(15).setItemValueColor(getResources().getColor(R.color.theme_color)).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("房源名称", "房源编号", "申请人", "申请时间", "备注", "审批备注").create();
        // Index 5 is the position of 审批备注 in the names above; VISIBLE is passed only when the
        // bundle marks the screen as detail-only, and GONE otherwise.
        svL.setVisibility((bundleBean != null && bundleBean.isOnlyShowDetail()) ? View.VISIBLE : View.GONE, 5);
        // Started last, so the styled rows exist before any response can be rendered into them.
        dao.shHouseFocusApplyView(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed view call offers a retry; a failed process call is left to the base class.
        if ("/m/oa/shHouseFocusApply/view".equals(url)) {
            //如果网络请求失败，显示一个失败的对话框，然后允许重试
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.shHouseFocusApplyView(requestBean);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shHouseFocusApply/view".equals(url)) {
            ResultHouseFocusApprovalDetailBean resultBean = GsonUtil.toBean(data, ResultHouseFocusApprovalDetailBean.class);
            // A body that parses to nothing, or that has no data, is treated like a network
            // failure and offers the same retry.
            if (resultBean == null || resultBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shHouseFocusApplyView(requestBean);
                    }
                });
            } else {
                // Stored in a static field, so it stays readable by other code after this screen
                // closes and is overwritten by the next detail that loads.
                ApproveUtils.realCompanyId = resultBean.getData().getRealCompanyId();
                if (onReturnDataListener != null) {
                    onReturnDataListener.onReturnData(resultBean.getData().getRealCompanyId());
                }
                renderUI(resultBean.getData());
            }
        } else if ("/m/oa/shHouseFocusApply/process".equals(url)) {
            ToastUtil.showToast("审批成功");
            // Sending the list activity's tag lets that list reload before this activity finishes
            // and the user returns to it.
            RefreshAdapterEvent.getInstance().send(ShBusinessCommApprovalListActivity.classTag);
            _activity.finish();
        }
    }

    private void renderUI(ResultHouseFocusApprovalDetailBean.DataBean data) {
        // A missing apply object is replaced by an empty one, so the getters below and the click
        // handler work on a non-null object.
        if (data.getShHouseFocusApply() == null) {
            data.setShHouseFocusApply(new ResultHouseFocusApprovalDetailBean.ShHouseFocusApplyBean());
        }
        final ResultHouseFocusApprovalDetailBean.ShHouseFocusApplyBean shHouseFocusApply = data.getShHouseFocusApply();
        // For history items the status text comes from the bundle. It is drawn in 0xfffe5b29 when
        // the text contains 驳回 and in 0xffc78f20 otherwise. Current items show the server's status
        // label and keep the layout's own color.
        if (bundleBean.isHistory()) {
            tvStatus.setText(bundleBean.getActOtherParameter());
            tvStatus.setTextColor((bundleBean.getActOtherParameter().contains("驳回")) ? 0xfffe5b29 : 0xffc78f20);
        } else {
            tvStatus.setText(shHouseFocusApply.getStatusLabel());
        }
        // Values are positional: one per name set in onLayoutAfter, in the same order, with the
        // approval comment taken from the bundle rather than the response.
        svL.setItemValues(
                shHouseFocusApply.getHouse() == null ? "" : shHouseFocusApply.getHouse().getSourceName(),
                shHouseFocusApply.getHouse() == null ? "" : shHouseFocusApply.getHouse().getSn(),
                shHouseFocusApply.getCreateBy() == null ? "" : shHouseFocusApply.getCreateBy().getUserName(),
                shHouseFocusApply.getCreateDate(),
                shHouseFocusApply.getRemarks(),
                bundleBean == null ? "" : bundleBean.getActComment()
        );
        // Kept for onShowSchedule, which opens the progress dialog from this list.
        taskBeanList = data.getTasks();
        // The house-name row opens the house detail screen. The id is read when the row is tapped,
        // and an empty id only shows a toast.
        TextView itemValue = svL.getItemValue(0);
        if (itemValue != null) {
            itemValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String houseId = shHouseFocusApply.getHouse() == null ? "" : shHouseFocusApply.getHouse().getId();
                    if (TextUtils.isEmpty(houseId)) {
                        ToastUtil.showToast("获取不到当前房源id,请稍后重试");
                    } else {
                        UIHelper.showHouseDetail(_activity, houseId);
                    }
                }
            });
        }
    }

    @Override
    public void actionReject() {
        super.actionReject();
        // Built on the first agree or reject and reused by every later dialog.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // onInputConfirm uses the form tag to tell reject from agree, and the confirm label shows
        // the chosen action. Input is capped at 100 characters.
        InputDialog.getInstance(_activity).setTitle("审批备注")
                .setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("驳回", ShHouseFocusApprovalDetailFragment.this)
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
        // Same dialog as reject, differing only in the form tag and the confirm label.
        InputDialog.getInstance(_activity).setTitle("审批备注")
                .setFormTag("actionAgree")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("同意", ShHouseFocusApprovalDetailFragment.this)
                .show();
    }

    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        // Tasks exist only after a successful view response, so before then, or with an empty
        // list, only a "no data" toast appears.
        if (taskBeanList == null || taskBeanList.size() <= 0) {
            ToastUtil.showToast("暂无数据");
        } else {
            CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
        }
    }

    /**
     * Builds the hint text with a span over its prefix part that draws it in 0xfffe5b29 without an
     * underline and does nothing on tap. It also assigns the field itself, so the caller's
     * assignment stores the same object.
     */
    private SpannableString createInputHint() {
        String prefix = "";
        String inputHint = prefix + "请输入备注内容";
        inputHintSpannableString = new SpannableString(inputHint);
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
        }, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        // A new request is built on every confirm. The reject tag sets flag "0" and the agree tag
        // sets "1"; any other tag leaves the flag unset.
        RequestApprovalBean requestBean = RequestApprovalBean.create();
        if ("actionReject".equals(fromTag)) {
            requestBean.getAct().setFlag("0");
        } else if ("actionAgree".equals(fromTag)) {
            requestBean.getAct().setFlag("1");
        }
        requestBean.getAct().setComment(input);
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
        requestBean.setId(bundleBean.getItemId());
        // The reply arrives in onApiSuccess under the process URL, which closes the screen.
        dao.shHouseFocusApplyProcess(requestBean);
    }

    @Override
    public void setOnReturnDataListener(OnReturnDataListener onReturnDataListener) {
        // Fills the inherited listener that onApiSuccess calls with the real company id after each
        // loaded detail.
        this.onReturnDataListener = onReturnDataListener;
    }
}
