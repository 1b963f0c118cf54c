/*
 * Shows the two parties of a second-hand deal report, the seller or landlord and the buyer or
 * tenant, and lets the user call the buyer. Rendering waits until the fragment is visible and data
 * has arrived; whichever comes second triggers renderData. Tapping the buyer's number either dials
 * it directly or, when it is shown masked, goes through a request chain. That chain checks for a
 * private relay number and then opens the business call dialog. The chain callbacks and its
 * completion listener share state through secrecyPhoneBeans, isShowTip, intervalTip and the
 * pending request key and owner name.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShDealDetailBean;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.CallPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class ShOwnerOrUserFragment extends BaseFragment implements RequestChainUtil.ApiChainCallBack {

    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.scrollView)
    ScrollView scrollView;


    Unbinder unbinder;
    /**
     * Mirrors the last value passed to onFragmentVisibleChange, so bindData knows whether it may
     * render at once.
     */
    private boolean isVisible;
    /**
     * Holds the latest deal data until the fragment becomes visible; each later visibility change
     * renders it again.
     */
    private Object initData;
    private RequestChainUtil chainUtil;
    /**
     * Relay-number entries, one per number parsed from the buyer phone, in phone order; the first
     * slot is filled by the request callbacks.
     */
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans = new ArrayList<>();
    /**
     * Set when the check request fails with error code "8" and a tip. The next completion or
     * dialog attempt clears it and skips showing the call dialog once.
     */
    private boolean isShowTip;
    /**
     * Dial-interval warning from the last successful check. When set, the user must confirm it
     * before the call dialog opens.
     */
    private String intervalTip;
    /**
     * Key and name saved when the chain starts, so the completion listener can open the dialog
     * after the response arrives.
     */
    private String pendingRequestKey;
    private String pendingOwnerName;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_owner_or_user;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Item positions used later by setVisibility: 0 name, 1 phone, 2 document type, 3
        // passport, 4 ID number, 5 business license, 6 address, 7 ID address.
        svL1.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.
                                Builder().
                                setPaddingBottom(TDevice.dpToPixel(12)).
                                setPaddingTop(TDevice.dpToPixel(12)).
                                setItemNameSize(15).
                                setItemNameColor(0xff899097).
                                setItemNameWidth(-2).
                                setItemNamePaddingRight(TDevice.dpToPixel(30)).
                                setItemNameGravity(Gravity.LEFT).
                                setItemValueSize(15).
                                setItemValueColor(0xff253747).
                                setItemValueWeight(1).
                                setItemValueGravity(Gravity.RIGHT).
                                create())
                .addItemNames("姓名", "联系电话", "证件类型", "护照", "身份证号", "营业执照", "通讯地址", "身份证地址")
                .create();
        // Same style as svL1 but without name and phone, so positions are 0 document type, 1
        // passport, 2 ID number, 3 business license, 4 address, 5 ID address.
        svL2.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.
                                Builder().
                                setPaddingBottom(TDevice.dpToPixel(12)).
                                setPaddingTop(TDevice.dpToPixel(12)).
                                setItemNameSize(15).
                                setItemNameColor(0xff899097).
                                setItemNameWidth(-2).
                                setItemNamePaddingRight(TDevice.dpToPixel(30)).
                                setItemNameGravity(Gravity.LEFT).
                                setItemValueSize(15).
                                setItemValueColor(0xff253747).
                                setItemValueWeight(1).
                                setItemValueGravity(Gravity.RIGHT).
                                create())
                .addItemNames("证件类型", "护照", "身份证号", "营业执照", "通讯地址", "身份证地址")
                .create();
    }

    /**
     * Stores the data in all cases and renders only if already visible; otherwise
     * onFragmentVisibleChange renders it later.
     */
    public void bindData(ShDealDetailBean.DataBean data) {
        initData = data;
        if (isVisible) {
            renderData(data);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && initData != null) {
            renderData((ShDealDetailBean.DataBean) initData);
        }
    }

    /**
     * Does nothing unless both the deal and its report exist, so views keep their previous or
     * default "-" values.
     */
    private void renderData(ShDealDetailBean.DataBean data) {
        if (data.getShDeal() != null && data.getShDeal().getReport() != null) {
            ResultShDealReportBean report = data.getShDeal().getReport();
            // laDocumentType 证件类型  1：护照 3：营业执照 其余：身份证

            if ("1".equals(report.getLaDocumentType())) {
                // Passport (type "1"): shows only the passport row among the four document rows.
                // Addresses at position 6 stay visible for every type.
                svL1.setVisibility(View.GONE, 4, 5, 7);
                svL1.setVisibility(View.VISIBLE, 3);
            } else if ("3".equals(report.getLaDocumentType())) {
                svL1.setVisibility(View.GONE, 3, 4, 7);
                svL1.setVisibility(View.VISIBLE, 5);
            } else {
                // Any other type, including null, is treated as an ID card and shows both the ID
                // number and the ID address rows.
                svL1.setVisibility(View.GONE, 3, 5);
                svL1.setVisibility(View.VISIBLE, 4, 7);
            }
            // dealType 2：租赁业务 其余：买卖业务
            if ("2".equals(report.getDealType())) {
                tvTitle1.setText("房东信息");
                tvTitle2.setText("租方信息");
            } else {
                tvTitle1.setText("卖方信息");
                tvTitle2.setText("买方信息");
            }

            // Values are positional and must follow the item-name order from onLayoutAfter.
            svL1.setItemValues(report.getLaName(),
                    report.getLaPhone(),
                    getDocumentTypeLabel(StrOperateUtils.handleEmptyData(report.getLaDocumentType(), "")),
                    report.getLaPassport(),
                    report.getLaIdNumber(),
                    report.getLaBusinessLicense(),
                    report.getLaAddress(),
                    report.getLaIdAddress());

            // buDocumentType 证件类型  1：护照 3：营业执照 其余：身份证
            if ("1".equals(report.getBuDocumentType())) {
                // Buyer rows use svL2 positions, which sit two lower than the matching svL1 rows.
                // For example, passport is 1 here and 3 in svL1.
                svL2.setVisibility(View.GONE, 2, 3, 5);
                svL2.setVisibility(View.VISIBLE, 1);
            } else if ("3".equals(report.getBuDocumentType())) {
                svL2.setVisibility(View.GONE, 1, 2, 5);
                svL2.setVisibility(View.VISIBLE, 3);
            } else {
                svL2.setVisibility(View.GONE, 1, 3);
                svL2.setVisibility(View.VISIBLE, 2, 5);
            }

            name.setText(report.getBuName());
            // The number shown may be masked; the click handler below relies on that.
            phone.setText(Phone(data));
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "*" in the displayed text means Phone() masked the number, so the call
                    // goes through the relay-number flow instead of dialing the raw number.
                    if (phone.getText().toString().contains("*")) {
                        showCallBusinessPhoneDialog(data.getShDeal().getReport().getBuPhone(),
                                data.getShDeal().getReport().getBuName(), data.getShDeal().getReport().getBuyer().getId());
                    } else {
                        CallPhoneDialog.getInstance(_activity)
                                .createBusinessPhoneContent(data.getShDeal().getReport().getBuPhone()).show();
                    }
                }
            });
            svL2.setItemValues(
                    getDocumentTypeLabel(StrOperateUtils.handleEmptyData(report.getBuDocumentType(), "")),
                    report.getBuPassport(),
                    report.getBuIdNumber(),
                    report.getBuBusinessLicense(),
                    report.getBuAddress(),
                    report.getBuIdAddress()
            );
        }
    }

    /**
     * Maps "1" to passport and "3" to business license; anything else, including "", gives the
     * ID-card label.
     */
    private String getDocumentTypeLabel(String type) {
        // 证件类型：1护照，3营业执照，其余为身份证
        String s;
        switch (type) {
            case "1":
                s = "护照";
                break;
            case "3":
                s = "营业执照";
                break;
            default:
                s = "身份证";
                break;
        }
        return s;
    }

    /**
     * Masks the buyer phone when a personal user has personal set to "1", or a department user has
     * department set to "1". Otherwise the number is returned unmasked.
     */
    private String Phone(ShDealDetailBean.DataBean data) {
        String phone;
        if ((!data.isDept() && "1".equals(data.getPersonal()))) {
            phone = StrOperateUtils.replacePhonesToStar(
                    data.getShDeal().getReport().getBuPhone());
        } else if (data.isDept() && "1".equals(data.getDepartment())) {
            phone = StrOperateUtils.replacePhonesToStar(
                    data.getShDeal().getReport().getBuPhone());
        } else {
            phone = data.getShDeal().getReport().getBuPhone();
        }
        return phone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so bound views are unusable
        // after this.
        unbinder.unbind();
    }

    /**
     * 展示业务电话展示框
     *
     * @param phome     电话号码
     * @param customeId 客户Id
     */
    private void showCallBusinessPhoneDialog(String phome, String name, String customeId) {
        // Splits on every non-digit character, so "111/222" gives ["111", "222"], one entry per
        // number.
        ArrayList<String> phones = new ArrayList<>(Arrays.asList(phome.split("\\D")));
        if (phones.size() == 0) {
            ToastUtil.showToast("没有可拨打电话！");
            return;
        }
        // Calls need the user's own mobile number from stored preferences; without it the flow
        // stops with a toast.
        if (TextUtils.isEmpty(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""))) {
            ToastUtil.showToast("联系号码为空，请完善个人信息");
            return;
        }
        // The dialog already holds phone content, so it is reopened without querying again. A
        // pending error tip only consumes this one attempt.
        if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()) {
            if (isShowTip) {
                isShowTip = false;
                return;
            }
            CallBusinessPhoneDialog.getInstance(_activity)
                    .setBusinessPhoneType("2")
                    .setFollowFlag("1")
                    .setRequestKey(customeId)
                    .setOwnerName(name)
                    .show();
        } else {
            // The chain is built once and reused. Its listener reads pending fields rather than
            // captured arguments, so later calls use their own key and name.
            if (chainUtil == null) {
                chainUtil = new RequestChainUtil((SubBaseActivity) _activity);
                chainUtil.setAddRequestFailureUrl(false);
                chainUtil.setApiChainCallBack(this);
                chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                    @Override
                    public void onRequestComplete(String tag) {
                        // The error-code "8" tip was already toasted in onApiFailureChain, so the
                        // dialog is suppressed and the flag is reset.
                        if (isShowTip) {
                            isShowTip = false;
                        } else if (!TextUtils.isEmpty(intervalTip)) {
                            // With an interval warning, the dialog opens only after the user
                            // confirms it. The warning is cleared on confirm so it is not shown
                            // twice.
                            new ConfirmDialog(_activity)
                                    .render(intervalTip, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            intervalTip = null;
                                            CallBusinessPhoneDialog.getInstance(_activity)
                                                    .setBusinessPhoneType("2")
                                                    .setFollowFlag("1")
                                                    .setRequestKey(pendingRequestKey)
                                                    .setOwnerName(pendingOwnerName)
                                                    .createBusinessPhoneContent(secrecyPhoneBeans)
                                                    .setIsBusinessNumber(true)
                                                    .show();
                                        }
                                    })
                                    .setSingleBtn()
                                    .show();
                        } else {
                            CallBusinessPhoneDialog.getInstance(_activity)
                                    .setBusinessPhoneType("2")
                                    .setFollowFlag("1")
                                    .setRequestKey(pendingRequestKey)
                                    .setOwnerName(pendingOwnerName)
                                    .createBusinessPhoneContent(secrecyPhoneBeans)
                                    .setIsBusinessNumber(true)
                                    .show();

                        }
                    }
                });
            }
            pendingRequestKey = customeId;
            pendingOwnerName = name;
            // Only the first number is checked remotely; the others get empty placeholders. The
            // callback then inserts the first result at index 0. With "111/222" the list ends as
            // [result, placeholder], matching phone order.
            secrecyPhoneBeans.clear();
            for (int i = 0; i < phones.size(); i++) {
                if (i == 0) {
                    RequestCallBindRecordCheckSecrecyPhoneBean requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                    requestBean.setKey(customeId);
                    requestBean.setType("2");
                    requestBean.setTypeName("二手客户");
                    requestBean.setIndex(String.valueOf(i));
                    chainUtil.put(new RequestChainUtil.RequestChainBean()
                            .setUrl("/m/om/callBindRecord/checkSecrecyPhone")
                            .setRequestStr(GsonUtil.toGsonString(requestBean)));
                } else {
                    secrecyPhoneBeans.add(new OwnerSecrecyPhoneBean());
                }
            }
            // Runs the queued request. onApiSuccessChain or onApiFailureChain fills slot 0, then
            // the completion listener decides which dialog appears.
            chainUtil.start();
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        // Inserts exactly one entry at index 0 for the check request, whatever the response holds.
        // The entry is marked requested, and a relay number is attached only when one came back.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            if (dataBean != null && dataBean.getData() != null) {
                // Saved even when empty, which clears a warning left from an earlier call.
                intervalTip = dataBean.getData().getDialIntervalTip();
                if (!TextUtils.isEmpty(dataBean.getData().getVirtualMobile())) {
                    dataBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, dataBean);
                } else {
                    OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                    phoneBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, phoneBean);
                }
            } else {
                OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                phoneBean.setIsRequest(true);
                secrecyPhoneBeans.add(0, phoneBean);
            }

        }
        // Returns true in every case, for any url.
        return true;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {

        // Only error code "8" with a non-empty tip sets isShowTip. Every other failure still adds
        // an empty requested entry at index 0, so the dialog can open without a relay number.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)
                && "8".equals(errorCode) && !TextUtils.isEmpty(tip)) {
            ToastUtil.showToast(tip);
            isShowTip = true;
        } else {
            OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
            phoneBean.setIsRequest(true);
            secrecyPhoneBeans.add(0, phoneBean);
        }
        return true;
    }
}
