/*
 * Shows one house-verification approval item and lets the user agree to it or reject it.
 * onLayoutBefore reads the bundle from the intent and builds the form request. onLayoutAfter sets
 * up the label/value rows, the photo holder and the call-record list, then sends that request. A
 * successful form response goes to renderUI, which picks the visible verification block and fills
 * the rows. The agree and reject actions open an input dialog, and its confirm callback,
 * onInputConfirm, sends the audit request from the stored shHouseVerify record and the bundle's
 * IDs; a successful audit posts a list refresh event and closes the activity.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.ShBusinessCommApprovalListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestApprovalViewBean;
import com.cyleto.erp.bean.ResultHouseAuthApprovalDetailBean;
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
import com.cyleto.erp.wrapper.ShHouseAuthApprovalDetailVoiceWrapper;

import java.util.List;

public class ShHouseAuthApprovalDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvSmsAuthStatus)
    TextView tvSmsAuthStatus;
    @BindView(R.id.llSmsAuth)
    LinearLayout llSmsAuth;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llVoiceContent)
    LinearLayout llVoiceContent;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.tvOwnerPhoneType)
    TextView tvOwnerPhoneType;
    @BindView(R.id.tvOwnerPhoneTypeValue)
    TextView tvOwnerPhoneTypeValue;
    @BindView(R.id.llOwnerPhoneType)
    LinearLayout llOwnerPhoneType;
    @BindView(R.id.space)
    Space space;
    /**
     * Sends both the form and the audit requests; this fragment is registered as its callback, so
     * results arrive in onApiSuccess and onApiFailure, told apart by URL.
     */
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Fills llPicContent with the record's photo in renderUI; configured once in onLayoutAfter.
     */
    private ShowPicHolder holder1;
    /**
     * Approval steps from the latest form response; until renderUI runs it is null, which
     * onShowSchedule treats as no data.
     */
    private List<TaskBean> taskBeanList;
    /**
     * Built on the first agree or reject and then reused for both dialogs.
     */
    private SpannableString inputHintSpannableString;
    /**
     * Verification record from the latest form response; renderUI swaps a missing one for an empty
     * bean, and onInputConfirm refuses to submit while this is still null.
     */
    private ResultHouseAuthApprovalDetailBean.ShHouseVerifyBean shHouseVerify;
    /**
     * Intent extra carrying the item, task and process-instance IDs plus the history and
     * detail-only flags; onLayoutBefore dereferences it directly, so the intent must carry it.
     */
    private ViewShBusinessCommApprovalBundleBean bundleBean;
    /**
     * Form query kept as a field so every retry dialog resends the identical request.
     */
    private RequestApprovalViewBean requestBean;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        bundleBean = (ViewShBusinessCommApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalViewBean.create();
        // The form request carries the item ID plus the process-instance and task IDs from the
        // bundle.
        requestBean.setId(bundleBean.getItemId());

        requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_house_auth_approval_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Six label/value rows, with "-" for missing values; row 0 alone gets the theme colour
        // because renderUI later makes it a link to the house detail.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(getResources().getColor(R.color.theme_color)).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("房源名称", "房源编号", "申请人", "申请时间", "备注", "审批备注")
                .create()
        ;
        // Row index 5 is the sixth row, filled with the bundle's action comment; it is visible
        // only in detail-only mode.
        svL.setVisibility((bundleBean != null && bundleBean.isOnlyShowDetail()) ? View.VISIBLE : View.GONE, 5);

        holder1 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("验真方式-凭证")
                .setHasShowTipWithEmptyData(true);

        // The response is handled in onApiSuccess, where renderUI fills these views.
        dao.shHouseVerifyForm(requestBean);

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, ShHouseAuthApprovalDetailVoiceWrapper.class);
        // Only onChanged is overridden, so the list is hidden or shown after whole-data change
        // notifications; item-range notifications do not update it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                UIUtils.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE, recyclerView);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Disabled so the list scrolls with the surrounding page rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);

        // Only a form failure offers a retry; audit failures are left to the base class.
        if ("/m/om/shHouseVerify/form".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.shHouseVerifyForm(requestBean);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);

        if ("/m/om/shHouseVerify/form".equals(url)) {
            ResultHouseAuthApprovalDetailBean resultBean = GsonUtil.toBean(data, ResultHouseAuthApprovalDetailBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                // The company ID goes into the shared static field and to the host listener before
                // the views are filled.
                ApproveUtils.realCompanyId = resultBean.getData().getRealCompanyId();
                if (onReturnDataListener != null) {
                    onReturnDataListener.onReturnData(resultBean.getData().getRealCompanyId());
                }
                renderUI(resultBean.getData());

            } else {
                // An unparsable body or a missing data object is treated like a failure, with the
                // same retry dialog.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shHouseVerifyForm(requestBean);
                    }
                });
            }
        } else if ("/m/om/shHouseVerify/audit".equals(url)) {
            ToastUtil.showToast("审批成功");
            RefreshAdapterEvent.getInstance().send(ShBusinessCommApprovalListActivity.classTag);
            _activity.finish();
        }
    }

    private void renderUI(ResultHouseAuthApprovalDetailBean.DataBean data) {
        taskBeanList = data.getTaskList();
        // Substituting an empty record keeps shHouseVerify non-null, so the getters below and
        // onInputConfirm can run on it.
        if (data.getShHouseVerify() == null) {
            data.setShHouseVerify(new ResultHouseAuthApprovalDetailBean.ShHouseVerifyBean());
        }
        shHouseVerify = data.getShHouseVerify();

        // History items show the status text passed in the bundle, coloured orange-red when it
        // contains the word used on the reject button and amber otherwise.
        if (bundleBean.isHistory()) {
            tvStatus.setText(bundleBean.getActOtherParameter());
            tvStatus.setTextColor(bundleBean.getActOtherParameter().contains("驳回") ? 0xFFFE5B29 : 0xFFC78F20);
        } else {
            tvStatus.setText(StrOperateUtils.handleEmptyData(shHouseVerify.getStatusLabel(), "-"));
        }

        // Exactly one block is shown: "0" selects the SMS block, "1" the voice list, and any other
        // value, including null, the photo block.
        if ("0".equals(shHouseVerify.getCheckWay())) {
            UIUtils.setVisibility(View.VISIBLE, llSmsAuth);
            UIUtils.setVisibility(View.GONE, llVoiceContent, llPicContent);
        } else if ("1".equals(shHouseVerify.getCheckWay())) {
            UIUtils.setVisibility(View.VISIBLE, llVoiceContent);
            UIUtils.setVisibility(View.GONE, llPicContent, llSmsAuth);
        } else {
            UIUtils.setVisibility(View.VISIBLE, llPicContent);
            UIUtils.setVisibility(View.GONE, llVoiceContent, llSmsAuth);
        }

        // Values match by position the six names given in onLayoutAfter, so both orders must stay
        // aligned.
        svL.setItemValues(
                data.getHouseName(),
                data.getHouseSn(),
                shHouseVerify.getCreateBy() == null ? "" : shHouseVerify.getCreateBy().getUserName(),
                shHouseVerify.getCreateDate(),
                shHouseVerify.getRemarks(),
                bundleBean == null ? "" : bundleBean.getActComment()
        );

        // An empty phone type hides the phone row and shows the spacer instead, so exactly one of
        // the two is visible.
        UIUtils.setVisibility(TextUtils.isEmpty(shHouseVerify.getPhoneType()) ? View.GONE : View.VISIBLE, llOwnerPhoneType);
        UIUtils.setVisibility(TextUtils.isEmpty(shHouseVerify.getPhoneType()) ? View.VISIBLE : View.GONE, space);
        // Types "1" and "2" show the number from getEditAddPhone under different labels; any other
        // value shows fixed text where the number would be.
        if ("1".equals(shHouseVerify.getPhoneType())) {
            tvOwnerPhoneType.setText("修改业主手机号码");
            tvOwnerPhoneTypeValue.setText(shHouseVerify.getEditAddPhone());
        } else if ("2".equals(shHouseVerify.getPhoneType())) {
            tvOwnerPhoneType.setText("新增业主手机号码");
            tvOwnerPhoneTypeValue.setText(shHouseVerify.getEditAddPhone());
        } else {
            tvOwnerPhoneType.setText("业主验真手机号");
            tvOwnerPhoneTypeValue.setText("使用业主原手机号码");
        }

        // The SMS status depends only on whether a code is present.
        tvSmsAuthStatus.setText(TextUtils.isEmpty(shHouseVerify.getCode()) ? "暂无发送短信给业主" : "已发送短信");

        // A null call list clears rows left by an earlier response, and the observer then hides
        // the list.
        if (data.getListCall() != null) {
            adapter.setDataAndRefresh(data.getListCall());
        } else {
            adapter.clearDataAndRefresh();
        }

        holder1.setPic(shHouseVerify.getPhoto());

        // houseId is read when the row is clicked, not when the listener is set; an empty ID shows
        // a toast instead of opening the detail.
        TextView itemValue = svL.getItemValue(0);
        if (itemValue != null) {
            itemValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String houseId = shHouseVerify.getHouseId();
                    if (TextUtils.isEmpty(houseId)) {
                        ToastUtil.showToast("获取不到当前房源id,请稍后重试");
                        return;
                    }

                    UIHelper.showHouseDetail(_activity, houseId);
                }
            });
        }

    }

    @Override
    public void actionReject() {
        super.actionReject();

        // Created once and shared with actionAgree.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }

        // onInputConfirm chooses the flag from this form tag, so it must match the string checked
        // there.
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
     * Adds nothing to the base behaviour.
     */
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

        // The schedule dialog needs at least one task; before the form loads, or with an empty
        // list, a toast is shown instead.
        if (taskBeanList != null && taskBeanList.size() > 0) {
            CommScheduleDialog.getInstance(_activity)
                    .setListData(taskBeanList)
                    .show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }

    /**
     * Stores the hint in the field as well as returning it.
     */
    private SpannableString createInputHint() {
        String inputHint = "";
        inputHintSpannableString = new SpannableString(inputHint + "请输入备注内容");
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);    //设置文字颜色
                ds.setUnderlineText(false);  //去除下划线
            }
        }, 0, inputHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        // Submitting needs the record from renderUI for checkWay and remarks; before the form
        // loads this returns with a toast.
        if (shHouseVerify == null) {
            ToastUtil.showToast("暂无数据");
            return;
        }
        // A new audit request; this local hides the requestBean field used for the form.
        RequestApprovalBean requestBean = RequestApprovalBean.create();
        // Reject sends flag "0" and agree sends "1"; any other tag leaves the flag unset.
        if ("actionReject".equals(fromTag)) {
            requestBean.getAct().setFlag("0");
        } else if ("actionAgree".equals(fromTag)) {
            requestBean.getAct().setFlag("1");
        }
        requestBean.getAct().setComment(input);
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());

        requestBean.setId(bundleBean.getItemId());

        requestBean.setCheckWay(shHouseVerify.getCheckWay());
        requestBean.setRemarks(shHouseVerify.getRemarks());

        // At the beginuser_audit status the flag is set to "1" whichever button was used,
        // overriding the choice above.
        if ("beginuser_audit".equals(bundleBean.getStatus())) {
            requestBean.getAct().setFlag("1");
        }
        // The operator ID is the stored user's user_id property, or an empty string if it is
        // absent.
        requestBean.setOperatorId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));

        // A successful response is handled in onApiSuccess under the audit URL.
        dao.shHouseVerifyAudit(requestBean);
    }

    @Override
    public void setOnReturnDataListener(OnReturnDataListener onReturnDataListener) {
        this.onReturnDataListener = onReturnDataListener;
    }
}
