/*
 * Shows one customer referral record passed in through the launching Intent. Its form and status
 * decide which buttons and user rows are visible. From here the user can revoke the referral, call
 * the customer, or open the customer's detail screen. The record bean is read in onLayoutBefore
 * and used by the later methods. Calling takes one of two paths: unprotected numbers are listed
 * straight from the stored phone string, while protected ones go through a request chain. That
 * chain asks the server about the first number and fills secrecyPhoneBeans in its callbacks, and
 * only then does the completion listener open the call dialog.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.NewZJCustomerDetailActivity;
import com.cyleto.erp.bean.DeleteChangeCustomerSuccess;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.ViewCustomerChangeDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.inter.CustomerTag;
import com.cyleto.erp.inter.CustomerType;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 转介详情
 */

public class CustomerChangeDetailActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDealStatus)
    TextView tvDealStatus;
    @BindView(R.id.tvCustomerName)
    CustomTextView tvCustomerName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvOwnerName)
    TextView tvOwnerName;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvShareUser)
    TextView tvShareUser;
    @BindView(R.id.tvAcceptUser)
    TextView tvAcceptUser;
    @BindView(R.id.tvShareTime)
    TextView tvShareTime;
    @BindView(R.id.tvAcceptTime)
    TextView tvAcceptTime;
    @BindView(R.id.tvBtn2)
    TextView tvBtn2;
    @BindView(R.id.tvShareUserTitle)
    TextView tvShareUserTitle;
    @BindView(R.id.tvAcceptUserTitle)
    TextView tvAcceptUserTitle;
    @BindView(R.id.tvShowCustomerDetail)
    TextView tvShowCustomerDetail;
    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    @BindView(R.id.llTitleContent2)
    LinearLayout llTitleContent2;

    /**
     * One-shot flag set by onApiFailureChain when the server answers error code "8" with a
     * message. The next completion of the chain, or the next call to showCallBusinessPhoneDialog,
     * clears it and opens no dialog.
     */
    private boolean isShowTip;
    /**
     * Dial interval tip from the latest checkSecrecyPhone response. When it is not empty, the
     * completion listener shows it in a confirm dialog before the call dialog, and it is cleared
     * once the user confirms.
     */
    private String intervalTip;
    /**
     * Created on the first revoke tap and registered with this activity as its callback, so the
     * delete result reaches onApiSuccess.
     */
    private BusinessDao dao;
    private ViewCustomerChangeDetailBean viewBean;
    /**
     * Phone entries handed to the call dialog, shared by both call paths and the chain callbacks.
     * Each flow clears and rebuilds it, and in the protected flow the server-checked entry is
     * always inserted at position 0.
     */
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans = new ArrayList<>();
    /**
     * Built once on the first protected call; later calls reuse it along with its listener.
     */
    private RequestChainUtil chainUtil;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        // The whole record arrives as a Serializable extra under the key "serializableExtra".
        viewBean = (ViewCustomerChangeDetailBean) getIntent().getSerializableExtra("serializableExtra");

        if (viewBean == null) {
            ToastUtil.showToast("初始化失败，请稍后重试");
            // After this, the remaining setup code reads viewBean, so everything below depends on
            // the extra being present.
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_customer_change_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle(StrOperateUtils.handleEmptyData(viewBean.getTitle(), "转介详情"), true, false);
        // Visibility must be set per form before the texts are filled. Form must not be null here,
        // because a switch on a null String throws NullPointerException.
        renderUI(viewBean.getForm());

        tvStatus.setText(StrOperateUtils.handleEmptyData(viewBean.getStatusLabel(), "-"));
        tvCustomerName.setText(StrOperateUtils.handleEmptyData(viewBean.getCustomerName(), "-"));

        // For sh and shDept records the deal status appears only when status is "2". Other forms
        // show it whenever a label exists. Deal status "1" is drawn in gold and any other value in
        // grey.
        if ("sh".equals(viewBean.getForm())
                || "shDept".equals(viewBean.getForm())) {
            if ("2".equals(viewBean.getStatus())) {
                tvDealStatus.setText("(" + StrOperateUtils.handleEmptyData(viewBean.getDealStatusLabel(), "-") + ")");
                tvDealStatus.setTextColor("1".equals(viewBean.getDealStatus()) ? 0xffc78f20 : 0xff899097);
                UIUtils.setVisibility(View.VISIBLE, tvDealStatus);
            } else {
                UIUtils.setVisibility(View.GONE, tvDealStatus);
            }
        } else {
            UIUtils.setVisibility(TextUtils.isEmpty(viewBean.getDealStatusLabel()) ? View.GONE : View.VISIBLE, tvDealStatus);
            tvDealStatus.setText("(" + StrOperateUtils.handleEmptyData(viewBean.getDealStatusLabel(), "-") + ")");
            tvDealStatus.setTextColor("1".equals(viewBean.getDealStatus()) ? 0xffc78f20 : 0xff899097);
        }

        // The number is masked when the form is sh or oh with personal "1", or shDept or ohDept
        // with department "1". For example, form "oh" with personal "1" is masked, but form "oh"
        // with only department "1" is shown in full.
        if (!TextUtils.isEmpty(viewBean.getCustomerPhone())) {
            // 号码受保护时以星号显示
            if (!("sh".equals(viewBean.getForm()) || "oh".equals(viewBean.getForm()))
                    || !"1".equals(viewBean.getPersonal())) {
                if (!("shDept".equals(viewBean.getForm()) || "ohDept".equals(viewBean.getForm()))
                        || !"1".equals(viewBean.getDepartment())) {
                    tvPhone.setText(viewBean.getCustomerPhone());
                } else {
                    tvPhone.setText(StrOperateUtils.replacePhonesToStar(viewBean.getCustomerPhone()));
                }
            } else {
                tvPhone.setText(StrOperateUtils.replacePhonesToStar(viewBean.getCustomerPhone()));
            }
            // The selected state marks the number as callable. onClick checks it, so tapping a "-"
            // placeholder does nothing.
            tvPhone.setSelected(true);
            tvPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_call_phone_to_owner, 0);
        } else {
            tvPhone.setText("-");
            tvPhone.setSelected(false);
            tvPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        tvOwnerName.setText(StrOperateUtils.handleEmptyData(viewBean.getOwnerUser(), "-"));
        tvCreateDate.setText(StrOperateUtils.handleEmptyData(DateUtil.convertDate(viewBean.getCreateTime(), DateUtil.DateFormat_24), "-"));
        tvShareUser.setText(StrOperateUtils.handleEmptyData(viewBean.getShareUser(), "-"));
        // An empty accept user falls back to text meaning every member of the linked department.
        tvAcceptUser.setText(StrOperateUtils.handleEmptyData(viewBean.getAcceptUser(), "对应联动部所有人员"));
        tvShareTime.setText(StrOperateUtils.handleEmptyData(DateUtil.convertDate(viewBean.getShareTime(), DateUtil.DateFormat_24), "-"));
        tvAcceptTime.setText(StrOperateUtils.handleEmptyData(DateUtil.convertDate(viewBean.getAcceptTime(), DateUtil.DateFormat_24), "-"));
    }

    /**
     * Both revoke buttons share one path, and which of them is visible is decided in renderUI.
     */
    @OnClick({R.id.tvBtn, R.id.tvPhone, R.id.tvBtn2, R.id.tvShowCustomerDetail})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBtn:
            case R.id.tvBtn2:
                if (!TextUtils.isEmpty(viewBean.getCustomerId())) {
                    if (dao == null) {
                        dao = new BusinessDao(_activity);
                        dao.addApiCallBack(this);
                    }
                    // The delete request is keyed by the record id, not the customer id checked
                    // above. Its success is handled in onApiSuccess.
                    dao.customerTransferTransferDelete(viewBean.getId());
                } else {
                    ToastUtil.showToast("获取不到转介客户id");
                }
                break;
            case R.id.tvPhone:
                if (view.isSelected()) {
                    // Uses the same masking test as onLayoutAfter. Numbers shown in full are
                    // dialed directly, and masked ones go through the secrecy check flow.
                    if (!("sh".equals(viewBean.getForm()) || "oh".equals(viewBean.getForm()))
                            || !"1".equals(viewBean.getPersonal())) {
                        if (!("shDept".equals(viewBean.getForm()) || "ohDept".equals(viewBean.getForm()))
                                || !"1".equals(viewBean.getDepartment())) {
                            // Splitting on every non-digit breaks the string into separate
                            // numbers. For example, "13800000000/021-1234" gives "13800000000",
                            // "021" and "1234". A leading separator yields an empty first piece,
                            // while trailing empty pieces are dropped.
                            ArrayList<String> phones = new ArrayList<>(Arrays.asList(viewBean.getCustomerPhone().split("\\D")));

                            secrecyPhoneBeans.clear();
                            for (int i = 0; i < phones.size(); ++i) {
                                String s = phones.get(i);
                                OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                                OwnerSecrecyPhoneBean.DataBean dataBean = new OwnerSecrecyPhoneBean.DataBean();
                                dataBean.setVirtualMobile(s);
                                phoneBean.setData(dataBean);
                                // Only pieces exactly 11 characters long are flagged as 11-digit
                                // numbers, so "021" above is not.
                                phoneBean.setPhone11(s.length() == 11);
                                secrecyPhoneBeans.add(phoneBean);
                            }

                            // Plain numbers go to the dialog as non-business numbers, and no
                            // server request is made.
                            CallBusinessPhoneDialog
                                    .getInstance(_activity)
                                    .setTitle("联系客户")
                                    .createBusinessPhoneContent(secrecyPhoneBeans)
                                    .setItemTitle("客户号码")
                                    .setIsBusinessNumber(false)
                                    .show();
                        } else {
                            showCallBusinessPhoneDialog();
                        }
                    } else {
                        showCallBusinessPhoneDialog();
                    }
                }
                break;
            case R.id.tvShowCustomerDetail:
                if (!TextUtils.isEmpty(viewBean.getCustomerId())) {
                    // For sh records, the user id stored in the user preferences must equal the
                    // record's owner user id, otherwise viewing is refused. Other forms skip this
                    // check.
                    if ("sh".equals(viewBean.getForm())
                            && !(SpUtil.getProperty(SpHelper.getUser(), "user_id", "").equals(viewBean.getOwnerUserId()))) {
                        ToastUtil.showToast("你已不是该客户的归属人，不能查看！");
                    } else {
                        showCustomerDetail();
                    }
                }
                break;
        }
    }

    /* 展示客户详情 */
    private void showCustomerDetail() {
        // sh and shDept records open the second-hand customer screen as "my" or "department" lists
        // respectively. Every other form opens NewZJCustomerDetailActivity with the referral id
        // attached.
        if ("sh".equals(viewBean.getForm())
                || "shDept".equals(viewBean.getForm())) {
            // 二手客户详情
            if ("sh".equals(viewBean.getForm())) {
                UIHelper.startShCustomerDetail(_activity, viewBean.getCustomerId(), CustomerTag.TYPE_MY, viewBean.getCustomerName(), false);
            } else {
                UIHelper.startShCustomerDetail(_activity, viewBean.getCustomerId(), CustomerTag.TYPE_DEPT, viewBean.getCustomerName(), false);
            }
        } else {
            Intent intent = new Intent(_activity, NewZJCustomerDetailActivity.class);
            intent.putExtra("id", viewBean.getCustomerId());
            intent.putExtra("customerTransferId", viewBean.getId());

            // Inside this branch the form can no longer be sh or shDept, so only oh and ohDept get
            // a customer type. Any other form starts the screen without one.
            if ("sh".equals(viewBean.getForm())
                    || "oh".equals(viewBean.getForm())) {
                intent.putExtra("customertype", CustomerType.typeMy);
            } else if ("shDept".equals(viewBean.getForm())
                    || "ohDept".equals(viewBean.getForm())) {
                intent.putExtra("customertype", CustomerType.typeDept);
            }
            startActivityForResult(intent, 222);
        }
    }

    /**
     * 接收数据渲染UI
     *
     * @param form 列表类型
     */
    private void renderUI(String form) {
        // sh records show tvBtn for status "1", tvBtn2 for status "3" or "4", and neither
        // otherwise. They hide the share user and show the accept user. oh records hide both
        // buttons and the accept user. Any other form hides the buttons but shows both user rows.
        switch (form) {
            case "sh":
                if ("1".equals(viewBean.getStatus())) {
                    UIUtils.setVisibility(View.VISIBLE, tvBtn);
                    UIUtils.setVisibility(View.GONE, tvBtn2);
                } else if ("3".equals(viewBean.getStatus())
                        || "4".equals(viewBean.getStatus())) {
                    UIUtils.setVisibility(View.GONE, tvBtn);
                    UIUtils.setVisibility(View.VISIBLE, tvBtn2);
                } else {
                    UIUtils.setVisibility(View.GONE, tvBtn, tvBtn2);
                }
                UIUtils.setVisibility(View.GONE, tvShareUser, tvShareUserTitle);
                UIUtils.setVisibility(View.VISIBLE, tvAcceptUser, tvAcceptUserTitle);
                break;
            case "oh":
                UIUtils.setVisibility(View.GONE, tvBtn, tvBtn2);
                UIUtils.setVisibility(View.VISIBLE, tvShareUser, tvShareUserTitle);
                UIUtils.setVisibility(View.GONE, tvAcceptUser, tvAcceptUserTitle);
                break;
            default:
                UIUtils.setVisibility(View.GONE, tvBtn, tvBtn2);
                UIUtils.setVisibility(View.VISIBLE, tvShareUser, tvShareUserTitle, tvAcceptUser, tvAcceptUserTitle);
                break;
        }
    }


    /* 请求成功回调 */
    @Override
    public void onApiSuccess(String apiurl, String result) {
        super.onApiSuccess(apiurl, result);

        // Only the referral delete request is handled here; responses from other urls only reach
        // the superclass.
        if ("/m/oa/customerTransfer/transferDelete".equals(apiurl)) {
            ToastUtil.showToast("操作成功");
            // 通知删除成功
            DeleteChangeCustomerSuccess.getInstance().send();
            finish();
        }
    }

    /* 调用转介拨打电话功能 */
    private void showCallBusinessPhoneDialog() {
        // Split the same way as in onClick. A string made only of separators, such as "--", gives
        // zero pieces and triggers the "no callable number" toast.
        final ArrayList<String> phones = new ArrayList<>(Arrays.asList(viewBean.getCustomerPhone().split("\\D")));

        if (phones.size() == 0) {
            ToastUtil.showToast("没有可拨打电话！");
        } else if (TextUtils.isEmpty(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""))) {
            ToastUtil.showToast("联系号码为空，请完善个人信息");
        } else {
            // If the shared dialog already holds phone content from an earlier check, it is shown
            // again without a new request. A pending isShowTip suppresses it just this once.
            if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()) {
                if (isShowTip) {
                    isShowTip = false;
                    return;
                }

                CallBusinessPhoneDialog
                        .getInstance(_activity)
                        .setBusinessPhoneType("18")
                        .setFollowFlag("1")
                        .setRequestKey(viewBean.getCustomerId())
                        .setOwnerName(viewBean.getCustomerName())
                        .show();
                return;
            } else if (chainUtil == null) {
                chainUtil = new RequestChainUtil(_activity);
                chainUtil.setAddRequestFailureUrl(false);
                chainUtil.setApiChainCallBack(this);
                // This runs after all requests in the chain finish, once the success or failure
                // callbacks have filled secrecyPhoneBeans. It opens the call dialog as business
                // numbers.
                chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                    @Override
                    public void onRequestComplete(String tag) {
                        // An error code "8" failure already toasted its message, so the flag is
                        // consumed and no dialog opens.
                        if (isShowTip) {
                            isShowTip = false;
                        } else {
                            if (!TextUtils.isEmpty(intervalTip)) {
                                new ConfirmDialog(_activity).render(intervalTip, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cleared before the dialog opens so the same tip is not
                                        // shown again until a new response sets it.
                                        intervalTip = null;
                                        CallBusinessPhoneDialog
                                                .getInstance(_activity)
                                                .setBusinessPhoneType("18")
                                                .setFollowFlag("1")
                                                .setRequestKey(viewBean.getCustomerId())
                                                .setOwnerName(viewBean.getCustomerName())
                                                .createBusinessPhoneContent(secrecyPhoneBeans)
                                                .setIsBusinessNumber(true)
                                                .show();
                                    }
                                }).setSingleBtn().show();
                            } else {
                                CallBusinessPhoneDialog
                                        .getInstance(_activity)
                                        .setBusinessPhoneType("18")
                                        .setFollowFlag("1")
                                        .setRequestKey(viewBean.getCustomerId())
                                        .setOwnerName(viewBean.getCustomerName())
                                        .createBusinessPhoneContent(secrecyPhoneBeans)
                                        .setIsBusinessNumber(true)
                                        .show();
                            }
                        }
                    }
                });
            }
            // Only index 0 is queued for a check, keyed by the customer id and the index rather
            // than by the number. Every other number adds an empty placeholder. With three numbers
            // the list becomes two placeholders, and the chain callback later inserts the checked
            // entry in front of them.
            secrecyPhoneBeans.clear();
            for (int i = 0; i < phones.size(); ++i) {
                if (i == 0) {
                    RequestCallBindRecordCheckSecrecyPhoneBean requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                    requestBean.setKey(viewBean.getCustomerId());
                    requestBean.setType("18");
                    requestBean.setTypeName("二手客户");

                    requestBean.setIndex(String.valueOf(i));
                    chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/om/callBindRecord/checkSecrecyPhone").setRequestStr(GsonUtil.toGsonString(requestBean)));
                } else {
                    secrecyPhoneBeans.add(new OwnerSecrecyPhoneBean());
                }
            }

            // Sends the queued check, and the results come back through onApiSuccessChain or
            // onApiFailureChain before the completion listener runs.
            chainUtil.start();
        }
    }

    @Override
    public void onApiStartChain(String apiurl, RequestChainUtil.RequestChainBean itemBean) {

    }

    @Override
    public boolean onApiSuccessChain(String apiurl, String result, RequestChainUtil.RequestChainBean itemBean) {
        // Every checkSecrecyPhone response inserts exactly one entry at position 0. It is the
        // parsed bean when a virtual mobile came back, and otherwise an empty bean marked as
        // requested, so the list keeps one slot per split number.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(apiurl)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(result, OwnerSecrecyPhoneBean.class);
            if (dataBean != null) {
                if (dataBean.getData() != null) {
                    // Taken before the virtual mobile check, so a tip reaches the completion
                    // listener even when no virtual number is returned.
                    intervalTip = dataBean.getData().getDialIntervalTip();
                    if (!TextUtils.isEmpty(dataBean.getData().getVirtualMobile())) {
                        dataBean.setIsRequest(true);
                        secrecyPhoneBeans.add(0, dataBean);
                    } else {
                        OwnerSecrecyPhoneBean dataBean2 = new OwnerSecrecyPhoneBean();
                        dataBean2.setIsRequest(true);
                        secrecyPhoneBeans.add(0, dataBean2);
                    }
                } else {
                    OwnerSecrecyPhoneBean dataBean2 = new OwnerSecrecyPhoneBean();
                    dataBean2.setIsRequest(true);
                    secrecyPhoneBeans.add(0, dataBean2);
                }
            } else {
                OwnerSecrecyPhoneBean dataBean2 = new OwnerSecrecyPhoneBean();
                dataBean2.setIsRequest(true);
                secrecyPhoneBeans.add(0, dataBean2);
            }

        }
        return true;
    }

    @Override
    public boolean onApiFailureChain(String apiurl, String errcde, String errmsg, Exception e, RequestChainUtil.RequestChainBean itemBean) {
        // Error code "8" with a message is shown as a toast and sets isShowTip, so no dialog
        // follows. Any other failure still inserts an empty requested entry at position 0, so the
        // dialog can open with the placeholders.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(apiurl) && "8".equals(errcde) && !TextUtils.isEmpty(errmsg)) {
            ToastUtil.showToast(errmsg);
            isShowTip = true;
        } else {
            OwnerSecrecyPhoneBean dataBean2 = new OwnerSecrecyPhoneBean();
            dataBean2.setIsRequest(true);
            secrecyPhoneBeans.add(0, dataBean2);
        }
        return true;
    }
}
