/*
 * Shows one house-change approval and lets the user approve or reject it. onLayoutBefore must run
 * first: it creates the BusinessDao, registers this fragment for its callbacks, and builds the
 * view request from the bundle bean in the host activity's intent. onLayoutAfter sets up the eight
 * label/value rows and the photo holder, then requests the detail. onApiSuccess routes responses
 * by URL: the view response is parsed and drawn by renderUI, and a successful audit closes the
 * screen. The reject and agree actions open an InputDialog, and onInputConfirm sends the audit
 * request with the note the user typed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.ShBusinessCommApprovalListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestApprovalViewBean;
import com.cyleto.erp.bean.ResultShChangeHouseApprovalDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.List;

/**
 * @describe 换盘审批详情
 */

public class ShChangeHouseApprovalDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    /**
     * Rows are addressed by position in the addItemNames order, so index 0 is the house name, 3 is
     * the old owner name and 7 is the approval note; setItemValues must pass values in that same
     * order.
     */
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    /**
     * Read from the intent extra "serializableExtra"; it is used without a null check in
     * onLayoutBefore, renderUI and onInputConfirm, so the extra must be present.
     */
    private ViewShBusinessCommApprovalBundleBean bundleBean;

    /**
     * Created in onLayoutAfter before the detail request is sent, so it already exists when
     * renderUI calls setPic.
     */
    private ShowPicHolder holder1;
    /**
     * Registered with this fragment as its API callback, so the results of both the view and audit
     * requests arrive in onApiSuccess or onApiFailure.
     */
    private BusinessDao dao;
    /**
     * Built once in onLayoutBefore and reused unchanged by every retry of the view request.
     */
    private RequestApprovalViewBean requestBean; // 详情就用这个
    /**
     * Stays null until a detail response is rendered, which is why onShowSchedule checks it before
     * use.
     */
    private List<TaskBean> taskBeanList; // 进度序列

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // 审批用的参数
        Intent intent = _activity.getIntent();
        // The item id, task id and process-instance id copied below identify which approval record
        // the server returns.
        bundleBean = (ViewShBusinessCommApprovalBundleBean) intent.getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalViewBean.create();
        requestBean.setId(bundleBean.getItemId());
        requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_change_house_approval_detail;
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
        // Both styles are identical except that row 0 uses the theme_color resource for its value,
        // which marks the house name that renderUI makes tappable.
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
        ).addItemNames("房源名称", "房源编号", "申请人", "原业主姓名",
                "原业主联系电话", "申请时间", "改盘理由", "审批备注").create();
        // Row 7, the approval note, is shown only when the bundle says the screen is detail-only;
        // a null bundle also hides it.
        int bundleVisibility = bundleBean != null && bundleBean.isOnlyShowDetail() ? View.VISIBLE : View.GONE;
        svL.setVisibility(bundleVisibility, 7);

        // ShowPicHolder
        holder1 = new ShowPicHolder(_activity, llPicContent).setTitle("照片/说明").setHasShowTipWithEmptyData(true);
        // The response comes back by URL into onApiSuccess or onApiFailure, and renderUI runs only
        // after that.
        dao.changeHouseEntryView(requestBean);
    }

    @Override
    public void onApiFailure(String requestUrl, String errCode, String errTip, Exception ex) {
        super.onApiFailure(requestUrl, errCode, errTip, ex);
        // Only a failed view request offers a retry dialog that re-sends the same requestBean;
        // audit failures are left entirely to the superclass.
        if ("/m/oa/changeHouseEntry/view".equals(requestUrl)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.changeHouseEntryView(requestBean);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String requestUrl, String result) {
        super.onApiSuccess(requestUrl, result);
        if ("/m/oa/changeHouseEntry/view".equals(requestUrl)) {
            ResultShChangeHouseApprovalDetailBean resultBean = GsonUtil.toBean(result, ResultShChangeHouseApprovalDetailBean.class);
            // An unparsable body or a response without data gets the same retry dialog as a
            // network failure, so renderUI never receives null.
            if (resultBean == null || resultBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.changeHouseEntryView(requestBean);
                    }
                });
            } else {
                //------ 给审批类型用
                ApproveUtils.realCompanyId = resultBean.getData().getRealCompanyId();
                // The company id is stored in the static ApproveUtils field and then passed to the
                // listener from setOnReturnDataListener, if one is set, before the UI is drawn.
                if (onReturnDataListener != null)
                    onReturnDataListener.onReturnData(resultBean.getData().getRealCompanyId());
                //------
                renderUI(resultBean.getData());
            }
        } else if ("/m/oa/changeHouseEntry/audit".equals(requestUrl)) {
            // After a successful audit, the list activity's tag is sent on the refresh event so
            // the list can reload, and this screen is closed.
            ToastUtil.showToast("审批成功");
            RefreshAdapterEvent.getInstance().send(ShBusinessCommApprovalListActivity.classTag);
            _activity.finish();
        }
    }

    private void renderUI(ResultShChangeHouseApprovalDetailBean.DataBean data) {
        // A missing entry is replaced by an empty bean so the getters below can run; every row
        // then shows its empty value.
        if (data.getChangeHouseEntry() == null) {
            data.setChangeHouseEntry(new ResultShChangeHouseApprovalDetailBean.ChangeHouseEntryBean());
        }
        final ResultShChangeHouseApprovalDetailBean.ChangeHouseEntryBean houseEntry = data.getChangeHouseEntry();

        //------ 审批历史界面
        if (bundleBean.isHistory()) {
            // In history mode the status text comes from the bundle and is colored 0xFFFE5B29 if
            // it contains "驳回", otherwise 0xFFC78F20; in other modes the server's status label is
            // shown with the layout's own color.
            tvStatus.setText(bundleBean.getActOtherParameter());
            tvStatus.setTextColor(bundleBean.getActOtherParameter().contains("驳回") ? 0xFFFE5B29 : 0xFFC78F20);
        } else {
            tvStatus.setText(houseEntry.getStatusLabel());
        }
        //------

        svL.setItemValues(
                houseEntry.getShHouse() == null ? "" : houseEntry.getShHouse().getSourceName(),
                houseEntry.getShHouse() == null ? "" : houseEntry.getShHouse().getSn(),
                houseEntry.getCreateByModel() == null ? "" : houseEntry.getCreateByModel().getUserName(),
                houseEntry.getOldOwnerName(),
                houseEntry.getOldOwnerPhone(),
                houseEntry.getCreateDate(),
                houseEntry.getChangeHouseRemarks(),
                bundleBean == null ? "" : bundleBean.getActComment());
        // sp starts as the old owner name, with "-" passed as the fallback for empty data, and it
        // is rebuilt here because setItemValues above already wrote the plain name.
        String sp = StrOperateUtils.handleEmptyData(houseEntry.getOldOwnerName(), "-");
        TextView tvOldOwnerName = svL.getItemValue(3); // 原业主姓名
        if (tvOldOwnerName != null) {
            // 只给姓名后的称谓部分设置样式
            int nameLength = sp.length();
            // Only a sex value of "1" gets "（先生）"; any other value, including null, gets "（女士）".
            sp = sp.concat("1".equals(houseEntry.getOldOwnerSex()) ? "（先生）" : "（女士）");
            tvOldOwnerName.setTag(R.id.tagKey, "unChangeValue");
            UIUtils.setSpannableString(tvOldOwnerName, sp, 0xFF899097, 12, nameLength, sp.length());
        }
        // Tapping the house name opens the house detail screen, using the house id from the
        // captured entry.
        TextView tvRoomSource = svL.getItemValue(0); // 房源名称
        if (tvRoomSource != null) {
            tvRoomSource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String houseId = houseEntry.getHouseId() == null ? "" : houseEntry.getHouseId();
                    // A null id is turned into "" above, so a null or empty id both show the toast
                    // instead of opening the detail screen.
                    if (TextUtils.isEmpty(houseId)) {
                        ToastUtil.showToast("获取不到当前房源id,请稍后重试");
                    } else {
                        UIHelper.showHouseDetail(_activity, houseId);
                    }
                }
            });
        }

        // This may be null when the server sends no tasks; onShowSchedule handles that case.
        taskBeanList = data.getTasks();

        holder1.setPic(houseEntry.getPhotoPath());
    }

    /**
     * The form tag "actionReject" is returned in onInputConfirm, where it becomes flag "0"; the
     * note is limited to 100 characters and no tip is shown.
     */
    @Override
    public void actionReject() {
        super.actionReject();
        // The hint is built on first use and then reused for later dialogs.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity).setTitle("审批备注")
                .setFormTag("actionReject").setMaxLength(100)
                .setInputHint(inputHintSpannableString).setTip("")
                .setConfirmListener("驳回", this).show();
    }

    @Override
    public void actionDesignate() {
        super.actionDesignate();
    }

    /**
     * Same dialog as reject, but tagged "actionAgree" so onInputConfirm sends flag "1", and with
     * the agree tip shown under the input.
     */
    @Override
    public void actionAgree() {
        super.actionAgree();
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        if (tipSpannableString == null) {
            tipSpannableString = createTip();
        }
        InputDialog.getInstance(_activity).setTitle("审批备注")
                .setFormTag("actionAgree").setMaxLength(100)
                .setInputHint(inputHintSpannableString).setTip(tipSpannableString)
                .setConfirmListener("同意", this).show();
    }

    /**
     * The progress dialog opens only if tasks were loaded and the list is not empty; otherwise the
     * "暂无数据" toast is shown.
     */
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
     * Stays null until the first actionAgree, which then caches it.
     */
    private SpannableString tipSpannableString;

    /**
     * The note's prefix and its trailing applicant text are colored 0xFFFE5B29 with no underline,
     * using ClickableSpans whose click does nothing. With "注：" at 2 characters, a 17-character
     * middle and the 5-character "发起申请人", the text is 24 characters long, so the spans cover 0 to
     * 2 and 19 to 24.
     */
    private SpannableString createTip() {
        String tipSymbol = "注：";
        String reject = "发起申请人";
        String sp = "";
        sp = sp.concat(tipSymbol).concat("“同意”后房源开盘人和归属人将变为").concat(reject);
        tipSpannableString = new SpannableString(sp);
        tipSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }
        }, 0, tipSymbol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }
        }, sp.length() - reject.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return tipSpannableString;
    }

    /**
     * Built lazily by createInputHint and shared by the reject and agree dialogs.
     */
    private SpannableString inputHintSpannableString;

    /**
     * Assigns the field and returns it, so both callers' null checks skip rebuilding it
     * afterwards.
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

    /**
     * A fresh audit request is built here; the local name hides the field requestBean, so the view
     * request is not changed. A form tag other than the two known ones leaves the flag unset.
     */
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
        // The success response is handled in the audit branch of onApiSuccess.
        dao.changeHouseEntryAudit(requestBean);
    }

    /**
     * Stores the inherited listener that onApiSuccess gives the company id to after the detail
     * loads.
     */
    @Override
    public void setOnReturnDataListener(OnReturnDataListener onReturnDataListener) {
        this.onReturnDataListener = onReturnDataListener;
    }
}
