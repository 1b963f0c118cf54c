/*
 * Shows one customer filing record in three label/value lists and a phone row, and lets the user
 * call the customer either directly or, when the number is masked, through a secrecy-number
 * lookup. Data may arrive before or after the layout exists, so bindData keeps it and renderUI
 * runs once both the views and the data are present. Tapping a masked number queues one
 * checkSecrecyPhone request in a RequestChainUtil. The success and failure callbacks fill
 * secrecyPhoneBeans and set intervalTip or isShowTip. The completion listener reads those to
 * choose between stopping after a toast, showing a confirm dialog first, or opening the
 * business-phone dialog directly.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.ResultOhHouseRecordDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.CallPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Receives the filing bean through bindData and is also the chain callback for its own
 * secrecy-phone requests.
 */
public class OhHouseRecordDetailFrag extends BaseFragment<ResultOhHouseRecordDetailBean.SaleCustomerFilingBean>  implements RequestChainUtil.ApiChainCallBack{

    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    Unbinder unbinder;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    /**
     * Last bean passed to bindData, kept so onLayoutAfter can render it when the data arrived
     * before the view was built.
     */
    private ResultOhHouseRecordDetailBean.SaleCustomerFilingBean data;
    /**
     * Created on the first masked-number tap and reused afterwards, so the completion listener is
     * attached only where it is first created.
     */
    private RequestChainUtil chainUtil;
    /**
     * Dial options for the business-phone dialog: one empty placeholder for each extra number,
     * plus the looked-up entry that the chain callbacks insert at index 0.
     */
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans = new ArrayList<>();

    //拨号间隔提示语，有提示语时先弹出确认框，确认后再弹出拨号弹窗
    private String intervalTip;
    //是否已提示错误码8的提示语，已提示时本次不弹出拨号弹窗
    private boolean isShowTip;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_house_record_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Item names must be added here before renderUI runs, because setItemValues fills values
        // by position in the same order.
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
                .addItemNames("报备项目", "报备单号", "合作渠道", "客户姓名")
                .create();
        // Position 2 is 合作渠道 in the name list above, and renderUI gives that item an empty string.
        svL.setVisibility(View.GONE,2);
        svL1.setDefaultValue("-")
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
                .addItemNames("客户性别", "客户人数", "预约时间", "报备人员", "报备时间","备注")
                .create();
        svL2.setDefaultValue("-")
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
                .setSpecialStyle(3,new SameViewsStyleBean.Builder()
                        .setItemBg(R.drawable.base_bg_with_top_line_dcdee0)
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(20))
                        .setItemMargins(0,TDevice.dpToPixel(8),0,0)
                        .setItemNameSize(15)
                        .setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(-2)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(getResources().getColor(R.color.theme_color))
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("接收人", "接收时间", "备注","审核结果", "审核人员", "审核时间","审核说明")
                .create();
        // Covers data that was bound before the view existed.
        if (data != null){
            renderUI(data);
        }
    }

    @Override
    public void bindData(ResultOhHouseRecordDetailBean.SaleCustomerFilingBean data) {
        super.bindData(data);
        this.data = data;
        // rootView is only set once the view has been created. Before that, only the stored data
        // is kept and onLayoutAfter renders it later.
        if (rootView != null){
            renderUI(data);
        }else {
            this.data = data;
        }
    }

    /**
     * Fills all three lists and the phone row from one bean; values are positional, so their order
     * must match the item names set in onLayoutAfter.
     */
    private void renderUI(ResultOhHouseRecordDetailBean.SaleCustomerFilingBean data) {

        //待处理时不显示接收与审核模块
        if ("pending".equals(data.getStatus())){
            UIUtils.setVisibility(View.GONE, svL2);
        }else{
            UIUtils.setVisibility(View.VISIBLE,svL2);
        }
        // The third value is left blank for the hidden channel item.
        svL.setItemValues(data.getUnitName(),
                data.getSn(),
                "",
                data.getCustomerName());

        if (!TextUtils.isEmpty(data.getCustomerTel())){
            // 按列表类型及权限判断是否隐藏号码
            if ((data.getListType() == 1 && "1".equals(data.getPersonal())) ||
                    (data.getListType() == 2 && "1".equals(data.getDepartment()))){
                phone.setText(StrOperateUtils.replacePhonesToStar(data.getCustomerTel()));
            }else {
                phone.setText(data.getCustomerTel());
            }
            // The call icon appears only when there is a number to dial.
            phone.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.img_call_phone_to_owner,0);
        }else{
            phone.setText("-");
            phone.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        // The listener captures the bean passed to this render, and each render replaces the
        // previous listener.
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //-不让点
                if ("-".equals(phone.getText().toString())){
                    return;
                }

                // 隐藏号码时通过业务号码拨打
                if ((data.getListType() == 1 && "1".equals(data.getPersonal())) ||
                        (data.getListType() == 2 && "1".equals(data.getDepartment()))){
                    showCallBusinessPhoneDialog(data);
                }else {
                    CallPhoneDialog.getInstance(_activity)
                            .createBusinessPhoneContent(data.getCustomerTel())
                            .show();
                }
            }
        });
        svL1.setItemValues(data.getCustomerGenderLabel(),
                data.getCustomerNum(),
                data.getAppointment(),
                data.getCreateBy() == null ? "" : data.getCreateBy().getName(),
                DateUtil.convertDate(data.getFilingDate(), DateUtil.yyyyMMddHHmm),
                data.getRemarks());

        // Audit result label: status "valid" or "toview" shows 通过 in gold, and any other status
        // with an auditor id shows 驳回 in orange-red. With no auditor id the label stays empty. The
        // 0 and 2 arguments match the two characters of the label.
        CharSequence spannableString = "";
        if ("valid".equals(data.getStatus()) || "toview".equals(data.getStatus())) {
            spannableString = UIUtils.getSpannableString("通过", 0xffc78f20, 0, 2);
        } else if (!TextUtils.isEmpty(data.getAuditorId())) {
            spannableString = UIUtils.getSpannableString("驳回", 0xfffd5b29, 0, 2);
        }
        // Positions 3 to 6 (result, auditor, time, remarks) are shown only when an auditor id
        // exists.
        if (!TextUtils.isEmpty(data.getAuditorId())) {
            svL2.setVisibility(View.VISIBLE,3,4,5,6);
        } else {
            svL2.setVisibility(View.GONE,3,4,5,6);
        }

        svL2.setItemValues(data.getReceiverName(),
                data.getReceivDate(),
                data.getReceivRemarks(),
                spannableString,
                data.getAuditorName(),
                data.getAuditorDate(),
                data.getAuditorRemarks());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class has inflated the view fills the @BindView fields that
        // onLayoutAfter and renderUI use.
        unbinder = ButterKnife.bind(this, rootView);
        return  rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the Unbinder throws if it is called a second time.
        unbinder.unbind();
    }

    /**
     * 网络请求获取当前环境可进行拨打的电话号码
     */
    private void showCallBusinessPhoneDialog(final ResultOhHouseRecordDetailBean.SaleCustomerFilingBean data){

        // Splits on every non-digit character, so "123,456" yields ["123", "456"]; each entry
        // later adds one slot to secrecyPhoneBeans.
        ArrayList<String> phones = new ArrayList<>(Arrays.asList(data.getCustomerTel().split("\\D")));
        // A string made only of separators leaves no entries, because split drops trailing empty
        // strings.
        if(phones.size() == 0){
            ToastUtil.showToast("没有可拨打电话！");
            return;
        }
        // The user's own mobile number, read from the stored user properties, must be set before a
        // business-number call.
        String contact = SpUtil.getProperty(SpHelper.getUser(), "mobile", "");
        if (TextUtils.isEmpty(contact)){
            ToastUtil.showToast("联系号码为空，请完善个人信息");
            return;
        }

        // When isCreatePhoneContent reports true, the dialog is shown at once without waiting for
        // the lookup; the request below is still queued and started.
        if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()){
            // 已显示8的提示语时不弹出拨号弹窗
            if(isShowTip){
                isShowTip = false;
                return;
            }
            CallBusinessPhoneDialog.getInstance(_activity)
                    .setBusinessPhoneType("0".equals(data.getCustomerType()) ? "18" : "17")
                    .setFollowFlag("1")
                    .setRequestKey(data.getCustomerId())
                    .setOwnerName(data.getCustomerName())
                    .show();
        }else if (chainUtil == null){
            chainUtil = new RequestChainUtil((SubBaseActivity) _activity);
            chainUtil.setAddRequestFailureUrl(false);
            chainUtil.setApiChainCallBack(this);
            chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                @Override
                public void onRequestComplete(String tag) {
                    // 已显示8的提示语时不弹出拨号弹窗
                    if(isShowTip){
                        isShowTip = false;
                        return;
                    }
                    // 有间隔提示语时先确认，再弹出拨号弹窗
                    if(!TextUtils.isEmpty(intervalTip)){
                        // The dial dialog opens only from the confirm click. That click also
                        // clears intervalTip, so the tip is not shown again until a later lookup
                        // sets it.
                        new ConfirmDialog(_activity).render(intervalTip,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intervalTip = null;
                                CallBusinessPhoneDialog.getInstance(_activity)
                                        .setBusinessPhoneType("0".equals(data.getCustomerType()) ? "18" : "17")
                                        .setFollowFlag("1")
                                        .setRequestKey(data.getCustomerId())
                                        .setOwnerName(data.getCustomerName())
                                        .createBusinessPhoneContent(secrecyPhoneBeans)
                                        .setIsBusinessNumber(true)
                                        .show();
                            }
                        }).setSingleBtn().show();
                        return;
                    }
                    CallBusinessPhoneDialog.getInstance(_activity)
                            .setBusinessPhoneType("0".equals(data.getCustomerType()) ? "18" : "17")
                            .setFollowFlag("1")
                            .setRequestKey(data.getCustomerId())
                            .setOwnerName(data.getCustomerName())
                            .createBusinessPhoneContent(secrecyPhoneBeans)
                            .setIsBusinessNumber(true)
                            .show();
                }
            });
        }
        // Cleared before queuing so that entries from an earlier tap do not mix with this lookup.
        secrecyPhoneBeans.clear();
        for (int i = 0; i < phones.size(); i++) {
            // Only the first number is sent to checkSecrecyPhone, and each later number gets an
            // empty placeholder. For example, two numbers give one request and one placeholder.
            if (i == 0){
                RequestCallBindRecordCheckSecrecyPhoneBean requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                requestBean.setKey(data.getCustomerId());
                requestBean.setType("0".equals(data.getCustomerType()) ? "18" : "17");
                requestBean.setTypeName("0".equals(data.getCustomerType()) ? "二手客户" : "一手客户");
                requestBean.setIndex(String.valueOf(i));
                // Reached when the dialog-content branch ran first and no chain exists yet; a
                // chain created here has no completion listener.
                if (chainUtil == null) {
                    chainUtil = new RequestChainUtil((SubBaseActivity) _activity);
                    chainUtil.setAddRequestFailureUrl(false);
                    chainUtil.setApiChainCallBack(this);
                }
                chainUtil.put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/om/callBindRecord/checkSecrecyPhone")
                        .setRequestStr(GsonUtil.toGsonString(requestBean)));
            }else {
                secrecyPhoneBeans.add(new OwnerSecrecyPhoneBean());
            }
        }
        chainUtil.start();
    }


    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        // Only the secrecy-phone URL is handled; responses from any other URL change nothing.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)){
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            if (dataBean != null && dataBean.getData() != null){
                // 记录成功接口中返回的信息
                intervalTip = dataBean.getData().getDialIntervalTip();

                if (!TextUtils.isEmpty(dataBean.getData().getVirtualMobile())){
                    //获取虚拟号码成功
                    dataBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0,dataBean);
                }else {
                    // When there is no virtual number, or the response cannot be parsed, an empty
                    // bean marked as requested still takes slot 0, so the list keeps one entry per
                    // number.
                    OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                    phoneBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0,phoneBean);
                }
            }else {
                OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                phoneBean.setIsRequest(true);
                secrecyPhoneBeans.add(0,phoneBean);
            }
        }
        return true;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // Error code "8" with a non-empty message only shows the toast and sets isShowTip. The
        // completion listener then returns without a dialog, and no slot-0 entry is added. Any
        // other failure adds an empty requested bean, the same as the no-number success case.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url) && "8".equals(errorCode) && !TextUtils.isEmpty(tip)){
            //错误码8时提示接口返回的提示语
            ToastUtil.showToast(tip);
            isShowTip = true;
        }else {
            //获取虚拟号码失败
            OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
            phoneBean.setIsRequest(true);
            secrecyPhoneBeans.add(0,phoneBean);
        }
        return true;
    }
}
