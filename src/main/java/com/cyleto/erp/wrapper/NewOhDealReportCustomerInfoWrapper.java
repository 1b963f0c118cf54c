/*
 * Shows a customer info card for a deal report: a name row, a phone line, and seven detail rows in
 * svL1. The phone is masked when the item's personal flag (non-department items) or department
 * flag (department items) is "1". Tapping a masked phone starts a virtual-number call flow;
 * tapping an unmasked one opens a plain call dialog with the real number. The virtual flow either
 * reuses an already built CallBusinessPhoneDialog or queues a checkSecrecyPhone request on a
 * lazily created RequestChainUtil. This wrapper acts as its ApiChainCallBack and collects results
 * in secrecyPhoneBeans, and a completion listener then shows the dialog, sometimes after an
 * interval-tip confirmation. The fields intervalTip, isShowTip, chainBean and secrecyPhoneBeans
 * carry state between these callbacks.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewNewOhDealReportCustomerInfoBean;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.CallPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class NewOhDealReportCustomerInfoWrapper extends BaseRecyclerViewWrapper<ViewNewOhDealReportCustomerInfoBean> implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;

    public NewOhDealReportCustomerInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewOhDealReportCustomerInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_new_oh_deal_report_customer_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(-7761769)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(-14338233)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("姓名").create();
        svL.setVisibility(View.GONE, 2);
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(-7761769)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(-14338233)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("客户类型", "性别/年龄", "身份证号", "来自地区", "客户来源", "来源明细", "购买意向").create();
    }

    @Override
    public void bindData(int position) {
        final ViewNewOhDealReportCustomerInfoBean item = getItem(position);
        String sex;
        // Only "1" maps to male; any other value, including null or empty, shows female.
        if ("1".equals(item.getCustomerSex())) {
            sex = "男";
        } else {
            sex = "女";
        }

        // A missing age becomes "-", so the combined cell reads for example "男/-".
        String age = StrOperateUtils.handleEmptyData(item.getCustomerAge(), "-");

        // Only customer sources "1", "8" and "16" show index 5 of svL1. Any other value, null
        // included, hides it.
        if ("1".equals(item.getCustomerSource()) || "8".equals(item.getCustomerSource()) || "16".equals(item.getCustomerSource())) {
            svL1.setVisibility(View.VISIBLE, 5);
        } else {
            svL1.setVisibility(View.GONE, 5);
        }
        svL.setItemValues(item.getCustomerName());
        phone.setText(Phone(item));
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same condition that masks the number in Phone(). Masked numbers are
                // only dialled through the virtual-number dialog, and unmasked ones are dialled
                // directly.
                if ((!item.isDept() && "1".equals(item.getPersonal())) || (item.isDept() && "1".equals(item.getDepartment()))) {
                    showCallBusinessPhoneDialog(item);
                } else {
                    CallPhoneDialog.getInstance(_activity).createBusinessPhoneContent(item.getCustomerMobile()).show();
                }
            }
        });
        svL1.setItemValues(item.getCustomerTypeLabel(), sex.concat("/").concat(age), item.getCustomerIdNumber(), item.getCustomerCity(), item.getCustomerSourceLabel(), item.getCustomerSourceDetail(), item.getCustomerPurchaseWill());
    }

    /**
     * Returns the stored mobile unchanged unless the masking condition holds. Department items
     * check getDepartment(), other items check getPersonal(), and a value of "1" replaces the
     * number with its starred form.
     */
    public String Phone(ViewNewOhDealReportCustomerInfoBean bean) {
        String phone = bean.getCustomerMobile();
        if ((!bean.isDept() && "1".equals(bean.getPersonal())) || (bean.isDept() && "1".equals(bean.getDepartment()))) {
            phone = StrOperateUtils.replacePhonesToStar(bean.getCustomerMobile());
        }
        return phone;
    }

    /**
     * 展示虚拟电话拨打
     */
    private void showCallBusinessPhoneDialog(ViewNewOhDealReportCustomerInfoBean bean) {
        // Splitting on any non-digit turns "138xxxx,139xxxx" into two entries. A mobile made only
        // of separators yields an empty list, while an empty string still yields one empty entry
        // and passes this check.
        ArrayList<String> phones = new ArrayList<String>(Arrays.asList(bean.getCustomerMobile().split("\\D")));
        if (phones.size() == 0) {
            ToastUtil.showToast("没有可拨打电话！");
            return;
        }
        // The logged-in user's own mobile must be stored in preferences before a virtual call can
        // be set up.
        if (TextUtils.isEmpty(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""))) {
            ToastUtil.showToast("联系号码为空，请完善个人信息");
            return;
        }
        // When the dialog already has phone content it is shown without a new request. If the last
        // request failed with code "8", isShowTip is consumed here and nothing is shown for this
        // tap.
        if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()) {
            if (isShowTip) {
                isShowTip = false;
                return;
            }
            CallBusinessPhoneDialog.getInstance(_activity).setBusinessPhoneType("17")
                    .setFollowFlag("1")
                    .setRequestKey(bean.getCustomerId())
                    .setOwnerName(bean.getCustomerName())
                    .show();
        } else {
            // The request chain and its completion listener are created once per wrapper and
            // reused on later taps. The listener therefore reads chainBean and secrecyPhoneBeans
            // rather than the bean captured at creation.
            if (chainUtil == null) {
                chainUtil = new RequestChainUtil(_activity);
                chainUtil.setAddRequestFailureUrl(false);
                chainUtil.setApiChainCallBack(this);
                chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                    @Override
                    public void onRequestComplete(String urlTag) {
                        // The code-"8" failure sets isShowTip, which suppresses the dialog once.
                        // Otherwise a non-empty interval tip is shown first in a single-button
                        // confirm, and pressing it clears the tip and opens the dialog.
                        if (isShowTip) {
                            isShowTip = false;
                        } else {
                            if (!TextUtils.isEmpty(intervalTip)) {
                                new ConfirmDialog(_activity).render(intervalTip, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        intervalTip = null;
                                        CallBusinessPhoneDialog.getInstance(_activity).setBusinessPhoneType("17")
                                                .setFollowFlag("1")
                                                .setRequestKey(chainBean.getCustomerId())
                                                .setOwnerName(chainBean.getCustomerName())
                                                .createBusinessPhoneContent(secrecyPhoneBeans)
                                                .setIsBusinessNumber(true)
                                                .show();
                                    }
                                }).setSingleBtn().show();
                            } else {
                                CallBusinessPhoneDialog.getInstance(_activity).setBusinessPhoneType("17")
                                        .setFollowFlag("1")
                                        .setRequestKey(chainBean.getCustomerId())
                                        .setOwnerName(chainBean.getCustomerName())
                                        .createBusinessPhoneContent(secrecyPhoneBeans)
                                        .setIsBusinessNumber(true)
                                        .show();
                            }
                        }
                    }
                });
            }
            // chainBean records the customer currently being dialled for the shared listener, and
            // the phone list is emptied so results from an earlier tap do not mix in.
            chainBean = bean;
            secrecyPhoneBeans.clear();
            // Only the first number is checked remotely; every later number gets a blank
            // placeholder now. The callback then inserts the first number's result at index 0. For
            // example, three numbers give two placeholders here and three entries after the
            // callback, in number order.
            for (int i = 0; i < phones.size(); i++) {
                if (i == 0) {
                    RequestCallBindRecordCheckSecrecyPhoneBean requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                    requestBean.setKey(bean.getCustomerId());
                    requestBean.setType("17");
                    requestBean.setTypeName("一手客户");
                    requestBean.setIndex(String.valueOf(i));
                    if (chainUtil == null) {
                        chainUtil = new RequestChainUtil(_activity);
                        chainUtil.setAddRequestFailureUrl(false);
                        chainUtil.setApiChainCallBack(this);
                    }

                    // The request carries the customer id as its key, type "17", and index 0.
                    chainUtil.put(new RequestChainUtil.RequestChainBean()
                                    .setUrl("/m/om/callBindRecord/checkSecrecyPhone")
                                    .setRequestStr(GsonUtil.toGsonString(requestBean))
                    );
                } else {
                    secrecyPhoneBeans.add(new OwnerSecrecyPhoneBean());
                }
            }
            chainUtil.start();
        }
    }

    /**
     * intervalTip holds the dial-interval tip from the latest successful check and is cleared once
     * the user confirms it.
     */
    private String intervalTip;
    private RequestChainUtil chainUtil;
    private ViewNewOhDealReportCustomerInfoBean chainBean;
    /**
     * Set by the code-"8" failure and reset by whichever later path reads it first.
     */
    private boolean isShowTip;
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans = new ArrayList<>();

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String response, RequestChainUtil.RequestChainBean requestChainBean) {
        // Each outcome inserts exactly one entry at index 0 for the first number. The response
        // bean itself is used only when it carries a virtual mobile; otherwise an empty bean
        // marked as requested is inserted. The interval tip is overwritten whenever data is
        // present, even with an empty value.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(response, OwnerSecrecyPhoneBean.class);
            if (dataBean == null || dataBean.getData() == null) {
                OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                phoneBean.setIsRequest(true);
                secrecyPhoneBeans.add(0, phoneBean);
            } else {
                intervalTip = dataBean.getData().getDialIntervalTip();
                if (!TextUtils.isEmpty(dataBean.getData().getVirtualMobile())) {
                    dataBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, dataBean);
                } else {
                    OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                    phoneBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, phoneBean);
                }
            }
        }

        return true;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String errorTip, Exception exception, RequestChainUtil.RequestChainBean requestChainBean) {
        // A failed check closes any open call dialog. For error code "8" with a message, the
        // message is toasted, isShowTip is set to block the next dialog, and no placeholder is
        // inserted.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            CallBusinessPhoneDialog.getInstance(_activity).dismiss();
            if ("8".equals(errorCode) && !TextUtils.isEmpty(errorTip)) {
                ToastUtil.showToast(errorTip);
                isShowTip = true;
                return true;
            }
        }
        // Any other failure still inserts a requested-but-empty entry at index 0, so the list
        // keeps one entry per number.
        OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
        phoneBean.setIsRequest(true);
        secrecyPhoneBeans.add(0, phoneBean);
        return true;
    }
}
