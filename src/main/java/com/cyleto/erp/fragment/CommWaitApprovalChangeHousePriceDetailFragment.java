/*
 * Shows one pending or historical house price change for approval and lets the user agree or
 * reject it. onLayoutBefore must run first: it reads the bundle from the activity intent, creates
 * the DAO and pre-fills the audit request with the view, task and process ids. onLayoutAfter
 * builds a 13-row detail layout and asks for the record. onApiSuccess either offers a retry dialog
 * or calls render, which fills the rows, attachments and task list. actionAgree and actionReject
 * open an input dialog, and its confirm callback sends the shared audit request with a flag and a
 * comment.
 */
package com.cyleto.erp.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ResultChangeHousePriceView;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ShowPicAndFileHolder;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.Collections;
import java.util.List;

public class CommWaitApprovalChangeHousePriceDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * Comes from the intent extra; it supplies the ids for every view and audit call, and render
     * writes the company id back into it.
     */
    private ViewCommWaitApprovalBundleBean bundleBean;
    private BusinessDao dao;
    private ShowPicAndFileHolder holder;
    /**
     * Built once and reused for every submission; each confirm overwrites only the flag and the
     * comment.
     */
    private RequestApprovalBean requestBean;
    /**
     * Stays null until render succeeds, so onShowSchedule shows a toast instead of the dialog
     * before data arrives.
     */
    private List<TaskBean> taskBeans;
    /**
     * Created lazily by whichever of agree or reject runs first, then shared by both dialogs.
     */
    private SpannableString inputHintSpannableString;

    /**
     * Stores the listener in the inherited field; render later reports the real company id through
     * it.
     */
    @Override
    public void setOnReturnDataListener(OnReturnDataListener onReturnDataListener) {
        this.onReturnDataListener = onReturnDataListener;
    }

    /**
     * The intent must carry the extra under "serializableExtra"; without it bundleBean is null and
     * the id copying below throws.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registers this fragment so that DAO results come back through onApiSuccess and
        // onApiFailure.
        dao.addApiCallBack(this);
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalBean.create();
        requestBean.setId(bundleBean.getViewId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_change_house_price_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Rows are styled by position: row 0 is the bold status header, and rows 10 and 11 (the
        // total and unit price after the change) get their own value colour. The thirteen names
        // match, by position, the thirteen values passed in render.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(16))
                        .setPaddingTop(TDevice.dpToPixel(16))
                        .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                        .setItemNameSize(16)
                        .setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(16)
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(10))
                                .setPaddingTop(TDevice.dpToPixel(10))
                                .setItemNameSize(15)
                                .setItemNameColor(0xff899097)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(0xfffe5b29)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create(),
                        10, 11)
                .addItemNames("房价变更申请", "申请人", "申请部门", "申请时间", "房源编号", "房源名称", "面积", "房源归属",
                        "出售总价（修改前）", "出售单价（修改前）", "出售总价（修改后）", "出售单价（修改后）", "备注")
                .create();
        // The attachment block goes into llContent below the detail rows and is given the starting
        // focus.
        holder = new ShowPicAndFileHolder(_activity, llContent)
                .setTitle("附件")
                .setFocusableInTouchMode(false)
                .requestFocus();
        dao.housePriceChangeView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId(), "");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/housePriceChange/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.housePriceChangeView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId(), "");
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/housePriceChange/view".equals(url)) {
            ResultChangeHousePriceView resultBean = GsonUtil.toBean(data, ResultChangeHousePriceView.class);
            // A missing response, data or house price change record counts as a failure, so the
            // user is offered the same retry as on a network error.
            if (resultBean == null || resultBean.getData() == null || resultBean.getData().getHousePriceChange() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.housePriceChangeView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId(), "");
                    }
                });
            } else {
                render(resultBean.getData());
            }
        } else if ("/m/oa/housePriceChange/audit".equals(url)) {
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }

    private void render(ResultChangeHousePriceView.DataBean data) {
        // Stored in a static field of ApproveUtils, so it is shared beyond this fragment and
        // replaced on every render.
        ApproveUtils.realCompanyId = data.getRealCompanyId();

        taskBeans = data.getTaskList();
        if (taskBeans != null) {
            // Reverses the response list in place, for example [a, b, c] becomes [c, b, a]; the
            // schedule dialog shows this reversed order.
            Collections.reverse(taskBeans);
        }
        if (onReturnDataListener != null) onReturnDataListener.onReturnData(data.getRealCompanyId());
        bundleBean.setRealCompanyId(data.getRealCompanyId());

        String status;
        int color = 0xffc78f20;
        // History items take their status from the bundle label and switch to the red colour when
        // it contains "驳回"; pending items use the server label with the default colour.
        if (bundleBean.isHistory()) {
            status = StrOperateUtils.handleEmptyData(bundleBean.getApprovalStateLabel(), "");
            if (status.contains("驳回")) {
                color = 0xfffe5b29;
            } else {
                color = 0xffc78f20;
            }
        } else {
            status = StrOperateUtils.handleEmptyData(data.getHousePriceChange().getStatusLabel(), "");
        }
        ResultChangeHousePriceView.HousePriceChangeBean bean = data.getHousePriceChange();
        ShHouseBean shHouse = bean.getShHouse();
        // An empty bean takes the place of a missing house, so the getters below return blanks
        // instead of throwing.
        if (shHouse == null) shHouse = new ShHouseBean();
        String acreage = shHouse.getAcreage();
        String sourceName = StrOperateUtils.handleEmptyData(shHouse.getSourceName(), "");
        // Units are appended only to non-empty values: acreage "89.5" becomes "89.5㎡" and a total
        // of "120" becomes "120万元/套"; empty values stay "" for the layout's default to handle.
        svL.setItemValues(
                UIUtils.getSpannableString(status, color, 0, status.length()),
                bean.getCreateBy() == null ? "" : bean.getCreateBy().getName(),
                bean.getCreateBy() == null ? "" : bean.getCreateBy().getOfficeName(),
                bean.getCreateDate(),
                shHouse.getSn(),
                UIUtils.getSpannableString(sourceName, 0xffc78f20, 0, sourceName.length()),
                TextUtils.isEmpty(acreage) ? "" : acreage.concat("㎡"),
                shHouse.getOwner() == null ? "" : shHouse.getOwner().getName(),
                TextUtils.isEmpty(bean.getOriginalTotlePrice()) ? "" : bean.getOriginalTotlePrice().concat("万元/套"),
                TextUtils.isEmpty(bean.getOriginalUnitPrice()) ? "" : bean.getOriginalUnitPrice().concat("万元/㎡"),
                TextUtils.isEmpty(bean.getTotlePrice()) ? "" : bean.getTotlePrice().concat("万元/套"),
                TextUtils.isEmpty(bean.getUnitPrice()) ? "" : bean.getUnitPrice().concat("万元/㎡"),
                bean.getRemarks()
        );
        // Copied into a final local so the click listener keeps the id from this render.
        final String houseId = shHouse.getId();
        // Index 5 is the house name row: a tap opens the house detail, or shows a toast when the
        // id is empty.
        svL.getItemValue(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(houseId)) ToastUtil.showToast("获取不到当前房源id,请稍后重试");
                else UIHelper.showHouseDetail(_activity, houseId);
            }
        });
        holder.setPicAndFile(bean.getFile());
    }

    @Override
    public void onInputConfirm(String formTag, String content) {
        if ("actionReject".equals(formTag)) {
            requestBean.getAct().setFlag("0");
        } else if ("actionAgree".equals(formTag)) {
            requestBean.getAct().setFlag("1");
        }
        requestBean.getAct().setComment(content);
        dao.housePriceChangeAudit(requestBean);
    }

    @Override
    public void actionReject() {
        super.actionReject();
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

    @Override
    public void actionAgree() {
        super.actionAgree();
        if (inputHintSpannableString == null) inputHintSpannableString = createInputHint();
        InputDialog.getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionAgree")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setConfirmListener("同意", this)
                .show();
    }
    /**
     * Assigns the field as well as returning it. The span has an empty click handler and only
     * recolours its text and drops the underline.
     */
    private SpannableString createInputHint() {
        String notes = "";
        inputHintSpannableString = new SpannableString(notes.concat("请输入备注内容"));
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
        }, 0, notes.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }
    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        // The dialog opens only when the task list has at least one entry; null or empty shows
        // "暂无数据".
        if (taskBeans != null && taskBeans.size() > 0) {
            CommScheduleDialog.getInstance(_activity)
                    .setListData(taskBeans)
                    .show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }

}
