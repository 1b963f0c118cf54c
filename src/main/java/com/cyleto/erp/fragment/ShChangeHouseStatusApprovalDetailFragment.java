/*
 * Shows one request to change a house's status and lets the user approve or reject it.
 * onLayoutBefore must run first: it creates the BusinessDao, registers this fragment for its
 * callbacks, and builds the view request from the intent's bundle bean. onLayoutAfter sets up nine
 * label/value rows and requests the detail. onApiSuccess routes responses by URL: view data goes
 * to renderUI, and a successful audit refreshes the list and closes the screen. The reject and
 * agree dialogs call back into onInputConfirm, which sends the audit.
 */
package com.cyleto.erp.fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.cyleto.erp.bean.ResultHouseStatusChangeApprovalDetailBean;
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
 * @describe 房源状态修改审批详情
 */

public class ShChangeHouseStatusApprovalDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    /**
     * Values are matched to rows by the addItemNames order: index 0 is the house name and index 8
     * is the approval note.
     */
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * Read from the "serializableExtra" intent extra and dereferenced without a null check in
     * onLayoutBefore, renderUI and onInputConfirm.
     */
    private ViewShBusinessCommApprovalBundleBean bundleBean;

    /**
     * This fragment is registered as the callback, so results for both the view and audit URLs
     * arrive here.
     */
    private BusinessDao dao;
    /**
     * Built once and reused for every retry of the detail request.
     */
    private RequestApprovalViewBean requestBean; // 详情就用这个
    /**
     * Stays null until renderUI stores the server's task list; onShowSchedule checks it.
     */
    private List<TaskBean> taskBeanList; // 进度序列

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // 审批用的参数
        Intent intent = _activity.getIntent();
        // The item, task and process-instance ids copied below select the approval record to load.
        bundleBean = (ViewShBusinessCommApprovalBundleBean) intent.getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalViewBean.create();
        requestBean.setId(bundleBean.getItemId());
        requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_change_house_status_approval_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // svL
        int paddingBottom = TDevice.dpToPixel(12);
        int paddingTop = TDevice.dpToPixel(12);
        int paddingRight = TDevice.dpToPixel(30);
        int nameSize = 15;
        int nameColor = 0xFF899097;
        int valueSize = 15;
        int valueColor = 0xFF253747;
        // Row 0 differs from the common style only in its theme_color value color, which marks the
        // house name that renderUI makes tappable.
        svL.setDefaultValue("-").setCommonStyle(
                new SameViewsStyleBean.Builder()
                        .setPaddingBottom(paddingBottom).setPaddingTop(paddingTop)
                        .setItemNameSize(nameSize).setItemNameColor(nameColor).setItemNameWidth(-2)
                        .setItemNamePaddingRight(paddingRight).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(valueSize).setItemValueColor(valueColor).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create()
        ).setSpecialStyle(0,
                new SameViewsStyleBean.Builder()
                        .setPaddingBottom(paddingBottom).setPaddingTop(paddingTop)
                        .setItemNameSize(nameSize).setItemNameColor(nameColor).setItemNameWidth(-2)
                        .setItemNamePaddingRight(paddingRight).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(valueSize).setItemValueColor(getResources().getColor(R.color.theme_color)).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create()
        ).addItemNames("房源名称", "房源编号", "申请人", "申请人部门", "修改前状态",
                "修改为", "申请时间", "备注", "审批备注").create();
        // Row 8, the approval note, is visible only for detail-only bundles; a null bundle hides
        // it too.
        int bundleVisibility = bundleBean != null && bundleBean.isOnlyShowDetail() ? View.VISIBLE : View.GONE;
        svL.setVisibility(bundleVisibility, 8);

        // The response comes back into onApiSuccess or onApiFailure, matched by URL.
        dao.shHouseChangeStatusView(requestBean);
    }

    @Override
    public void actionReject() {
        super.actionReject();
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity).setTitle("审批备注")
                .setFormTag("actionReject").setMaxLength(100)
                .setInputHint(inputHintSpannableString).setTip("")
                .setConfirmListener("驳回", this).show();
    }

    @Override
    public void onApiFailure(String requestUrl, String errCode, String errTip, Exception ex) {
        super.onApiFailure(requestUrl, errCode, errTip, ex);
        // Only the view request gets a retry dialog that re-sends the same requestBean; audit
        // failures are left to the superclass.
        if ("/m/oa/shHouseChangeStatus/view".equals(requestUrl)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dao.shHouseChangeStatusView(requestBean);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String requestUrl, String result) {
        super.onApiSuccess(requestUrl, result);
        if ("/m/oa/shHouseChangeStatus/view".equals(requestUrl)) {
            ResultHouseStatusChangeApprovalDetailBean resultBean = GsonUtil.toBean(result, ResultHouseStatusChangeApprovalDetailBean.class);
            // A body that cannot be parsed, or one without data, gets the same retry dialog, so
            // renderUI never receives null.
            if (resultBean == null || resultBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shHouseChangeStatusView(requestBean);
                    }
                });
            } else {
                //------ 给审批类型用
                ApproveUtils.realCompanyId = resultBean.getData().getRealCompanyId();
                // The company id has just been stored in the static ApproveUtils field; the
                // optional listener also gets it before rendering.
                if (onReturnDataListener != null)
                    onReturnDataListener.onReturnData(resultBean.getData().getRealCompanyId());
                //------
                renderUI(resultBean.getData());
            }
        } else if ("/m/oa/shHouseChangeStatus/audit".equals(requestUrl)) {
            // The list activity's tag is sent on the refresh event so the approval list can reload
            // before this screen closes.
            ToastUtil.showToast("审批成功");
            RefreshAdapterEvent.getInstance().send(ShBusinessCommApprovalListActivity.classTag);
            _activity.finish();
        }
    }

    private void renderUI(final ResultHouseStatusChangeApprovalDetailBean.DataBean data) {
        // A missing status-change bean is replaced by an empty one so the getters below can run
        // and the rows show empty values.
        if (data.getShHouseChangeStatus() == null) {
            data.setShHouseChangeStatus(new ResultHouseStatusChangeApprovalDetailBean.ShHouseChangeStatusBean());
        }
        ResultHouseStatusChangeApprovalDetailBean.ShHouseChangeStatusBean bean = data.getShHouseChangeStatus();
        // House name and number come from the top-level house object, while the applicant,
        // applicant department, old and new status labels, date and remarks come from the
        // status-change bean, in row order.
        svL.setItemValues(
                data.getShHouse() == null ? "" : data.getShHouse().getSourceName(),
                data.getShHouse() == null ? "" : data.getShHouse().getSn(),
                bean.getCreateBy() == null ? "" : bean.getCreateBy().getUserName(),
                bean.getCreateBy() == null ? "" : bean.getCreateBy().getOfficeName(),
                bean.getOldHouseStatusLabel(),
                bean.getHouseStatusLabel(),
                bean.getCreateDate(),
                bean.getRemarks(),
                bundleBean == null ? "" : bundleBean.getActComment());
        //------ 审批历史界面
        if (bundleBean.isHistory()) {
            // History mode shows the bundle's status text, colored 0xFFFE5B29 when it contains
            // "驳回" and 0xFFC78F20 otherwise; other modes show the server status label.
            tvStatus.setText(bundleBean.getActOtherParameter());
            tvStatus.setTextColor(bundleBean.getActOtherParameter().contains("驳回") ? 0xFFFE5B29 : 0xFFC78F20);
        } else {
            tvStatus.setText(bean.getStatusLabel());
        }
        //------

        taskBeanList = data.getTasks();

        // Tapping the house name opens the house detail screen for the house id read at tap time
        // from the captured data.
        TextView tvC = svL.getItemValue(0);
        if (tvC != null) {
            tvC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String houseId = data.getShHouse() == null?"" : data.getShHouse().getId(); // 房源id
                    // A missing house object gives "", so both that case and an empty id show the
                    // toast instead of opening the detail screen.
                    if (TextUtils.isEmpty(houseId)){
                        ToastUtil.showToast("获取不到当前房源id,请稍后重试");
                    }else{
                        UIHelper.showHouseDetail(_activity, houseId);
                    }
                }
            });
        }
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
        InputDialog.getInstance(_activity).setTitle("审批备注")
                .setFormTag("actionAgree").setMaxLength(100)
                .setInputHint(inputHintSpannableString).setTip("")
                .setConfirmListener("同意", this).show();
    }

    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        if (taskBeanList != null && taskBeanList.size() > 0) {
            CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }

    /**
     * Built on the first reject or agree and reused after that.
     */
    private SpannableString inputHintSpannableString;

    /**
     * Stores the hint in the field as well as returning it, so the callers' null checks do not
     * rebuild it later.
     */
    private SpannableString createInputHint() {
        String sp = "";
        String content = "请输入备注内容";
        inputHintSpannableString = new SpannableString(sp.concat(content));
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
        }, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String formTag, String input) {
        RequestApprovalBean requestBean = RequestApprovalBean.create();
        if ("actionReject".equals(formTag)) {
            requestBean.getAct().setFlag("0"); // 0驳回 1同意
        } else if ("actionAgree".equals(formTag)) {
            requestBean.getAct().setFlag("1"); // 0驳回 1同意
        }
        requestBean.getAct().setComment(input); // 审批意见
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
        requestBean.setId(bundleBean.getItemId());
        // A successful result reaches the audit branch of onApiSuccess, which closes the screen.
        dao.shHouseChangeStatusAudit(requestBean);
    }

    @Override
    public void setOnReturnDataListener(OnReturnDataListener onReturnDataListener) {
        this.onReturnDataListener = onReturnDataListener;
    }
}
