/*
 * Shows one customer-showing record and lets the user call the customer's phone. When the fragment
 * becomes visible it asks BusinessDao for the record by id, and onApiSuccess parses the reply and
 * hands it to renderUI, which fills two label/value layouts, the phone line and the
 * confirmation-picture holder. Tapping the phone either opens a plain call dialog or, when the
 * reply's personal/department flag for the current listType is "1", runs a chained secrecy-phone
 * check through RequestChainUtil. The chain callbacks fill secrecyPhoneBeans and set isShowTip and
 * intervalTip, and the completion listener reads those three to decide what dialog to show. setId
 * and setListType have to be called before the fragment first becomes visible, because the request
 * and the masking read them.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.cyleto.erp.bean.ResultOhShowLookDetailBean;
import com.cyleto.erp.bean.SaleCustomerLookBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.CallPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Receives both plain DAO replies (onApiSuccess) and chained request replies (the ApiChain
 * callbacks), so one instance handles loading the record and checking the phone.
 */
public class OhHouseRecordDetailShowLookFrag extends BaseFragment implements RequestChainUtil.ApiChainCallBack{

    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    private String id;
    private int listType;
    private ShowPicHolder holder;
    private BusinessDao dao;
    Unbinder unbinder;
    /**
     * Kept after parsing because renderUI and the phone click listener both read its personal and
     * department flags.
     */
    private ResultOhShowLookDetailBean resultBean;
    /**
     * Stays null until a record is parsed; onFragmentVisibleChange uses that null to decide
     * whether to request again.
     */
    private SaleCustomerLookBean saleCustomerLook;
    private RequestChainUtil chainUtil;//号码加密请求
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans = new ArrayList<>();// 拨打电话实体
    /**
     * Set to true only by onApiFailureChain on error code "8"; the next completion callback or the
     * next tap on a bound dialog sees it, resets it and shows nothing, so one dialog is skipped
     * after that toast.
     */
    private boolean isShowTip;
    /**
     * Dial-interval message from the latest check reply; when it is non-empty the completion
     * listener shows it in a confirm dialog first and clears it once confirmed.
     */
    private String intervalTip;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The DAO is created and this fragment registered before the layout exists, so the
        // viewLook reply is routed back to onApiSuccess.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_house_record_detail_show_look;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The three names are matched in order by the three values renderUI passes to
        // svL.setItemValues: unit name, sn and customer name.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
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
                .setSpecialStyle(8,new SameViewsStyleBean.Builder()
                        .setItemBg(R.drawable.base_bg_with_top_line_dcdee0)
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(20))
                        .setItemMargins(0, TDevice.dpToPixel(8), 0, 0)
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
                .addItemNames("带看项目","带看单号","客户姓名")
                .create();
        // The six names are matched in order by the six values in renderUI; the third and fifth
        // rows both get the createBy name.
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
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
                .setSpecialStyle(8,new SameViewsStyleBean.Builder()
                        .setItemBg(R.drawable.base_bg_with_top_line_dcdee0)
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(20))
                        .setItemMargins(0, TDevice.dpToPixel(8), 0, 0)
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
                .addItemNames("客户性别","带看时间","带看人员","带看情况","提交人","提交时间")
                .create();
        // The holder draws the confirmation-bill picture from renderUI into llContent under this
        // title.
        holder = new ShowPicHolder(_activity, llContent)
                .setTitle("带看确认单")
                .setHasShowTipWithEmptyData(true);
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Only 1 (checked against the personal flag) and 2 (checked against the department flag) can
     * mask the phone; any other value always shows and dials the full number.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The record is loaded only once; if a request fails or returns no record,
        // saleCustomerLook stays null and the next time the fragment becomes visible it tries
        // again.
        if(isVisible) {
            if (saleCustomerLook == null) {
                dao.saleCustomerFilingViewLook(id);
            }
        }
    }

    @Override
    public void onApiSuccess(String method, String result) {
        super.onApiSuccess(method, result);
        // Replies are told apart by their request path. resultBean is stored even when rendering
        // is skipped, and the svL check skips rendering when the views are already unbound.
        if("/m/oa/saleCustomerFiling/viewLook".equals(method)){
            resultBean = GsonUtil.toBean(result, ResultOhShowLookDetailBean.class);
            if (svL != null && resultBean != null && resultBean.getData() != null && resultBean.getData().getSaleCustomerLook() != null) {
                saleCustomerLook = resultBean.getData().getSaleCustomerLook();
                renderUI(saleCustomerLook);
            }
        }
    }

    private void renderUI(final SaleCustomerLookBean saleCustomerLook) {
        svL.setItemValues(saleCustomerLook.getUnitName(),saleCustomerLook.getSn(),saleCustomerLook.getCusName());
        phone.setText(saleCustomerLook.getCusPhone());
        // An empty phone shows "-" with no icon. Otherwise it is masked when, for example,
        // listType is 1 and personal is "1"; with listType 2 and department "1" it is masked too,
        // and in all other cases the raw number is shown.
        if(!TextUtils.isEmpty(saleCustomerLook.getCusPhone())) {
            if ((listType == 1 && "1".equals(resultBean.getData().getPersonal())) || (listType == 2 && "1".equals(resultBean.getData().getDepartment()))) {
                phone.setText(StrOperateUtils.replacePhonesToStar(saleCustomerLook.getCusPhone()));
            } else {
                phone.setText(saleCustomerLook.getCusPhone());
            }
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_change_customer_phone, 0);
        }else{
            phone.setText("-");
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing the displayed text to "-" makes taps on an empty phone do nothing; a
                // masked number never equals "-", so it still reacts.
                if (!"-".equals(phone.getText().toString())) {
                    // Same condition as the masking above: masked numbers go through the secrecy
                    // check, while unmasked ones open CallPhoneDialog with the full cusPhone
                    // string.
                    if ((listType == 1 && "1".equals(resultBean.getData().getPersonal())) || (listType == 2 && "1".equals(resultBean.getData().getDepartment()))) {
                        showCallBusinessPhoneDialog(saleCustomerLook);
                    } else {
                        CallPhoneDialog.getInstance(_activity).createBusinessPhoneContent(saleCustomerLook.getCusPhone())
                                .show();
                    }
                }
            }
        });
        // A missing createBy gives "" for both the showing-person and submitter rows instead of
        // throwing.
        svL1.setItemValues(saleCustomerLook.getCusGenderLabel(),saleCustomerLook.getLookDate(),saleCustomerLook.getCreateBy()==null?"":saleCustomerLook.getCreateBy().getName(),
                saleCustomerLook.getRemarks(),saleCustomerLook.getCreateBy()==null?"":saleCustomerLook.getCreateBy().getName(),saleCustomerLook.getCreateDate());
        holder.setPic(saleCustomerLook.getConfirmBill());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root=super.onCreateView(inflater,container,savedInstanceState);
        // Binding happens on the root created by the base class, so the @BindView fields exist
        // only between here and onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound views here, which is why onApiSuccess checks svL for null
        // before rendering.
        unbinder.unbind();
    }

    private void showCallBusinessPhoneDialog(final SaleCustomerLookBean data) {
        // The phone string is split on every non-digit, so "13800000000/13900000000" becomes two
        // entries. The list is empty only when the string holds nothing but non-digits, because
        // split drops trailing empty strings.
        final ArrayList<String> phones = new ArrayList<>(Arrays.asList(data.getCusPhone().split("\\D")));
        if (phones.size() == 0) {
            ToastUtil.showToast("没有可拨打电话！");
        } else {
            // The current user's own mobile from the stored user record must be present before any
            // call is set up.
            String mobile = SpUtil.getProperty(SpHelper.getUser(), "mobile", "");
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.showToast("联系号码为空，请完善个人信息");
            } else {

                // Once the dialog reports its phone content was created, later taps reopen it
                // directly without a new check, unless a pending isShowTip swallows this one tap.
                if(CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()){// 绑定成功，直接拨打电话
                    if(isShowTip){
                        isShowTip = false;
                        return;
                    }
                    CallBusinessPhoneDialog.getInstance(_activity)
                            .setBusinessPhoneType("3")
                            .setFollowFlag("1")
                            .setRequestKey(data.getCustomerId())
                            .setOwnerName(data.getCusName())
                            .show();
                }else{// 绑定成功之前逻辑
                    // The chain helper and its completion listener are created once and reused on
                    // later taps; the listener captures the data passed to this first call.
                    if(chainUtil == null){
                        chainUtil = new RequestChainUtil((SubBaseActivity)_activity);
                        chainUtil.setAddRequestFailureUrl(false);
                        chainUtil.setApiChainCallBack(this);
                        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                            @Override
                            public void onRequestComplete(String method) {
                                // After an error-code-8 failure the toast has already been shown,
                                // so this completion only clears the flag and opens no dialog.
                                if(isShowTip){
                                    isShowTip = false;
                                }else {
                                    // With an interval tip the call dialog opens only after the
                                    // user confirms the tip; without one it opens at once with the
                                    // freshly filled secrecyPhoneBeans.
                                    if (!TextUtils.isEmpty(intervalTip)) {// 返回间隔提示
                                        new ConfirmDialog(_activity)
                                                .render(intervalTip,new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        intervalTip = null;
                                                        CallBusinessPhoneDialog.getInstance(_activity)
                                                                .setBusinessPhoneType("3")
                                                                .setFollowFlag("1")
                                                                .setRequestKey(data.getCustomerId())
                                                                .setOwnerName(data.getCusName())
                                                                .createBusinessPhoneContent(secrecyPhoneBeans)
                                                                .setIsBusinessNumber(true)
                                                                .show();
                                                    }
                                                }).setSingleBtn().show();
                                    } else {
                                        CallBusinessPhoneDialog.getInstance(_activity)
                                                .setBusinessPhoneType("3")
                                                .setFollowFlag("1")
                                                .setRequestKey(data.getCustomerId())
                                                .setOwnerName(data.getCusName())
                                                .createBusinessPhoneContent(secrecyPhoneBeans)
                                                .setIsBusinessNumber(true)
                                                .show();
                                    }
                                }
                            }
                        });
                    }
                    // Cleared before refilling so repeated taps do not pile up entries from
                    // earlier checks.
                    secrecyPhoneBeans.clear();

                    // Only index 0 is queued for a check request; every later number gets an empty
                    // placeholder. The check result is later inserted at position 0, so two
                    // numbers end up as [result, placeholder], keeping list order aligned with
                    // phones.
                    for(int i = 0; i < phones.size(); i++) {
                        if(i == 0) {
                            RequestCallBindRecordCheckSecrecyPhoneBean requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                            requestBean.setKey(data.getCustomerId());
                            requestBean.setType("3");
                            requestBean.setTypeName("一手客户");
                            requestBean.setIndex(String.valueOf(i));
                            if (chainUtil == null) {
                                chainUtil = new RequestChainUtil((SubBaseActivity) _activity);
                                chainUtil.setAddRequestFailureUrl(false);
                                chainUtil.setApiChainCallBack(this);
                            }
                            chainUtil.put(new RequestChainUtil.RequestChainBean()
                                    .setUrl("/m/om/callBindRecord/checkSecrecyPhone")
                                    .setRequestStr(GsonUtil.toGsonString(requestBean)));
                        }else{
                            secrecyPhoneBeans.add(new OwnerSecrecyPhoneBean());
                        }
                    }
                    // Runs the queued check; the chain callbacks below fill secrecyPhoneBeans
                    // before the completion listener reads it.
                    chainUtil.start();
                }
            }
        }
    }

    @Override
    public void onApiStartChain(String method, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    /**
     * Each check reply puts exactly one bean at position 0, either the reply itself when it has a
     * virtual mobile or an empty bean marked as requested. intervalTip is overwritten from each
     * reply that has data, so a tip from an earlier tap does not linger past a reply that has
     * none.
     */
    @Override
    public boolean onApiSuccessChain(String method, String result, RequestChainUtil.RequestChainBean requestChainBean) {
        //拨打电话
        if("/m/om/callBindRecord/checkSecrecyPhone".equals(method)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(result, OwnerSecrecyPhoneBean.class);
            if (dataBean != null && dataBean.getData() != null) {
                intervalTip = dataBean.getData().getDialIntervalTip();
                if(!TextUtils.isEmpty(dataBean.getData().getVirtualMobile())) {
                    dataBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0,dataBean);
                }else{
                    OwnerSecrecyPhoneBean ownerSecrecyPhoneBean = new OwnerSecrecyPhoneBean();
                    ownerSecrecyPhoneBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0,ownerSecrecyPhoneBean);
                }
            } else {
                OwnerSecrecyPhoneBean ownerSecrecyPhoneBean = new OwnerSecrecyPhoneBean();
                ownerSecrecyPhoneBean.setIsRequest(true);
                secrecyPhoneBeans.add(0,ownerSecrecyPhoneBean);
            }
        }
        return true;
    }

    @Override
    public boolean onApiFailureChain(String method, String errorCode, String msg, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // Error code "8" with a message shows that message, sets isShowTip and adds no bean; every
        // other failure adds a requested placeholder so position 0 is still filled for the call
        // dialog.
        if("/m/om/callBindRecord/checkSecrecyPhone".equals(method) && "8".equals(errorCode) && !TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
            isShowTip = true;
        }else{
            OwnerSecrecyPhoneBean ownerSecrecyPhoneBean = new OwnerSecrecyPhoneBean();
            ownerSecrecyPhoneBean.setIsRequest(true);
            secrecyPhoneBeans.add(0,ownerSecrecyPhoneBean);
        }
        return true;
    }
}
