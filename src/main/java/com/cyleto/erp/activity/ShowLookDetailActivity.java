/*
 * Shows one customer viewing record and lets the user call the customer. onLayoutBefore reads the
 * intent extras and creates the dao. onLayoutAfter then sets up two label/value lists and a
 * picture section, and requests the record by id. onApiSuccess fills the views, and onApiFailure
 * or an empty reply shows a dialog that repeats the request. When the phone number is masked, a
 * tap starts a request chain that checks a secrecy number for the first parsed phone. The chain
 * callbacks fill secrecyPhoneBeans, intervalTip and isShowTip, and the completion listener reads
 * these to stop, show a tip first, or open the business-phone dialog.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.ResultOhShowLookDetailBean;
import com.cyleto.erp.bean.SaleCustomerLookBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.inter.ListType;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.CallPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;

/*带看详情*/

public class ShowLookDetailActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    //带看列表内容类型
    private String listType;
    //带看详情外带数据
    private String isContainsChildOrg;
    /**
     * Record id from the "id" extra, sent both by the first load and by every retry.
     */
    private String itemId;
    private BusinessDao dao;
    /**
     * Replaced on each successful load; the phone click handler and the dialog setup read its
     * personal, department and customerType values later.
     */
    private ResultOhShowLookDetailBean detailBean;
    private ShowPicHolder holder1;
    //电话请求链
    private RequestChainUtil chainUtil;
    //请求businessPhone样式的电话
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans = new ArrayList<>();
    //间隔时间提示
    private String intervalTip;
    /**
     * Set to true when the secrecy check fails with error code "8" and a tip. The next completion,
     * or the next tap on an already built dialog, resets it and returns without opening the
     * dialog.
     */
    private boolean isShowTip;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The extras "id", "type" and "strExtra" are read here, before layout, so that
        // onLayoutAfter can use them.
        itemId = getIntentStr("id");
        listType = getIntentStr("type");
        isContainsChildOrg = getIntentStr("strExtra");
        dao = new BusinessDao(_activity);
        // Registers this activity so the result of saleCustomerLookView comes back to onApiSuccess
        // or onApiFailure below.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_show_look_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("带看详情", true, false);
        // Item indexes follow the name order: 0 project, 1 company, 2 person, 3 department, 4
        // customer. The setVisibility indexes below and the setItemValues arguments in
        // onApiSuccess rely on this order.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("带看项目", "带看公司", "带看人", "带看部门", "带看客户")
                .create();
        svL1.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("带看日期", "创建日期", "带看说明")
                .create();

        // A user list hides company, person and department. A dept list hides only the company.
        // Any other type shows the company only when the permission "mobile:orgChild:query" is
        // held.
        if (ListType.user.equals(listType)){
            //个人不显示带看公司 带看人 带看部门
            svL.setVisibility(View.GONE,1,2,3);
        }else if (ListType.dept.equals(listType)){
            //部门不显示带看公司
            svL.setVisibility(View.GONE,1);
            svL.setVisibility(View.VISIBLE,2,3);
        }else if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")){
            svL.setVisibility(View.VISIBLE,1,2,3);
        }else {
            //没有“请求子机构列表”权限，隐藏带看公司
            svL.setVisibility(View.GONE,1);
            svL.setVisibility(View.VISIBLE,2,3);
        }
        // The picture section stays empty until setPic receives the confirmation bill from the
        // loaded record.
        holder1 = new ShowPicHolder(_activity, llPicContent).setTitle("带看确认单").setHasShowTipWithEmptyData(true);
        // The request is sent only after both lists and the holder exist, so the success handler
        // can fill them at once.
        dao.saleCustomerLookView(itemId);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only the detail URL gets the retry dialog; other URLs get only the base handling.
        if ("/m/oa/saleCustomerLook/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleCustomerLookView(itemId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/saleCustomerLook/view".equals(url)) {
            detailBean = GsonUtil.toBean(data, ResultOhShowLookDetailBean.class);
            // Any missing level, whether the bean, its data or the look record, is treated like a
            // failed load and shows the same retry dialog.
            if (detailBean == null || detailBean.getData() == null || detailBean.getData().getSaleCustomerLook() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleCustomerLookView(itemId);
                    }
                });
            } else {
                String lookDate = StrOperateUtils.handleEmptyData(detailBean.getData().getSaleCustomerLook().getLookDate(), "");
                //带看日期只保留到分钟，没有时间时补 00:00
                String[] split = lookDate.split(" ");
                // The time part is cut to hours and minutes when it has at least five
                // characters. For example, "D 09:30:15" becomes "D 09:30".
                if (split.length >= 2 && split[1].length()>=5) {
                    lookDate = split[0].concat(" ").concat(split[1].substring(0,5));
                }else {
                    // A date with no time, or with a time shorter than five characters such as "D
                    // 9:30", becomes "D 00:00".
                    if (!TextUtils.isEmpty(split[0])) {
                        lookDate = split[0].concat(" ").concat("00:00");
                    }else {
                        // An empty lookDate splits to [""], so the shown value is an empty string.
                        lookDate = "";
                    }
                }

                SaleCustomerLookBean saleCustomerLook = detailBean.getData().getSaleCustomerLook();
                // When createBy is null, both the company and the person get an empty string
                // instead of a value.
                svL.setItemValues(saleCustomerLook.getUnitName(),
                        saleCustomerLook.getCreateBy() == null ? "" : saleCustomerLook.getCreateBy().getCompanyName(),
                        saleCustomerLook.getCreateBy() == null ? "" : saleCustomerLook.getCreateBy().getName(),
                        saleCustomerLook.getOfficeName(),
                        saleCustomerLook.getCusName());
                if (!TextUtils.isEmpty(saleCustomerLook.getCusPhone())) {

                    // && binds tighter than ||, so the number is masked for a user list whose
                    // personal flag is "1", or for a dept list whose department flag is "1".
                    if (ListType.user.equals(listType)&&"1".equals(detailBean.getData().getPersonal())||
                            ListType.dept.equals(listType)&&"1".equals(detailBean.getData().getDepartment())){
                        phone.setText(StrOperateUtils.replacePhonesToStar(saleCustomerLook.getCusPhone()));
                    }else {
                        phone.setText(saleCustomerLook.getCusPhone());
                    }
                    phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_call_phone_to_owner, 0);
                } else {
                    // "-" also marks the row as not callable; the click handler checks for it and
                    // ignores the tap.
                    phone.setText("-");
                    phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // The listener is set again on each successful load and uses that load's
                // saleCustomerLook.
                phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"-".equals(phone.getText().toString())) {
                            // This is the same test as the one that masks the number. Masked
                            // numbers go through the secrecy-number flow, while unmasked ones are
                            // passed unchanged to CallPhoneDialog.
                            if (ListType.user.equals(listType)&&"1".equals(detailBean.getData().getPersonal())||
                                    ListType.dept.equals(listType)&&"1".equals(detailBean.getData().getDepartment())){
                                showCallBusinessPhoneDialog(saleCustomerLook);
                            }else {
                                CallPhoneDialog.getInstance(_activity).createBusinessPhoneContent(saleCustomerLook.getCusPhone()).show();
                            }
                        }
                    }
                });
                svL1.setItemValues(lookDate, saleCustomerLook.getCreateDate(), saleCustomerLook.getRemarks());

                holder1.setPic(saleCustomerLook.getConfirmBill());

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Splits the customer phone on every non-digit character, so "123,456" gives ["123","456"]. It
     * requires a number and the user's own saved mobile. If the business-phone dialog already has
     * content, it reuses that dialog. Otherwise it queues a secrecy check for the first number,
     * adds an empty bean for each further number, and starts the chain.
     */
    private void showCallBusinessPhoneDialog(SaleCustomerLookBean saleCustomerLook) {
        //解析手机号（含多个联系方式）
        ArrayList<String> phones = new ArrayList<>(Arrays.asList(saleCustomerLook.getCusPhone().split("\\D")));
        // A phone made only of non-digits, such as "--", splits to an empty array and reaches this
        // toast.
        if (phones.size() == 0) {
            ToastUtil.showToast("没有可拨打电话！");
        } else if (TextUtils.isEmpty(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""))) {
            ToastUtil.showToast("联系号码为空，请完善个人信息");
        } else {

            //首先看是否绑定过
            if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()) {
                if (isShowTip) {
                    //接口错误提示
                    isShowTip = false;
                    return;
                } else {
                    //不使用链接口，最后一次请求调用businessPhone
                    CallBusinessPhoneDialog.getInstance(_activity)
                            .setBusinessPhoneType("0".equals(detailBean.getData().getCustomerType()) ? "18" : "17")
                            .setFollowFlag("1")
                            .setRequestKey(saleCustomerLook.getCustomerId())
                            .setOwnerName(saleCustomerLook.getCusName())
                            .show();
                    return;
                }
            } else {
                // The chain is created on the first tap that needs it and kept for later taps, so
                // the callbacks and the listener are registered once.
                if (chainUtil == null) {
                    chainUtil = new RequestChainUtil(_activity);
                    chainUtil.setAddRequestFailureUrl(false);
                    chainUtil.setApiChainCallBack(this);
                    // Runs when the chain has no requests left. It checks isShowTip first, then
                    // intervalTip, and otherwise opens the dialog with the collected beans.
                    chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                        @Override
                        public void onRequestComplete(String tag) {
                            //请求成功回调（没有新的请求）
                            if (isShowTip) {
                                //接口错误提示
                                isShowTip = false;
                                return;
                            } else if (!TextUtils.isEmpty(intervalTip)) {
                                //判断intervalTip字段，如果有值先提示，没有值则直接调用请求businessPhone的弹框
                                //设置为单按钮模式
                                new ConfirmDialog(_activity).render(intervalTip, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The tip is cleared so that it is shown again only if a
                                        // later check returns one.
                                        intervalTip = null;
                                        //不使用链接口，最后一次请求调用businessPhone
                                        CallBusinessPhoneDialog.getInstance(_activity)
                                                .setBusinessPhoneType("0".equals(detailBean.getData().getCustomerType()) ? "18" : "17")
                                                .setFollowFlag("1")
                                                .setRequestKey(saleCustomerLook.getCustomerId())
                                                .setOwnerName(saleCustomerLook.getCusName())
                                                .createBusinessPhoneContent(secrecyPhoneBeans)
                                                .setIsBusinessNumber(true)
                                                .show();
                                    }
                                }).setSingleBtn().show();
                            } else {
                                //不使用链接口，最后一次请求调用businessPhone
                                CallBusinessPhoneDialog.getInstance(_activity)
                                        .setBusinessPhoneType("0".equals(detailBean.getData().getCustomerType()) ? "18" : "17")
                                        .setFollowFlag("1")
                                        .setRequestKey(saleCustomerLook.getCustomerId())
                                        .setOwnerName(saleCustomerLook.getCusName())
                                        .createBusinessPhoneContent(secrecyPhoneBeans)
                                        .setIsBusinessNumber(true)
                                        .show();
                            }
                        }
                    });
                }
            }
            // The list is cleared before it is rebuilt, so beans from an earlier tap do not pile
            // up.
            secrecyPhoneBeans.clear();
            for (int i = 0; i < phones.size(); i++) {
                // For "123,456", one check request is queued for "123" and one empty bean is added
                // for "456". The check result is later inserted at index 0, which keeps the beans
                // in phone order.
                if (i == 0) {
                    //第一次请求checkSecrecyPhone
                    RequestCallBindRecordCheckSecrecyPhoneBean requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                    requestBean.setKey(saleCustomerLook.getCustomerId());
                    // customerType "0" selects type "18" and the name 二手客户; any other value
                    // selects "17" and 一手客户. The dialog calls use the same mapping.
                    requestBean.setType("0".equals(detailBean.getData().getCustomerType()) ? "18" : "17");
                    requestBean.setTypeName("0".equals(detailBean.getData().getCustomerType()) ? "二手客户" : "一手客户");
                    requestBean.setIndex(String.valueOf(i));
                    chainUtil.put(new RequestChainUtil.RequestChainBean().
                            setUrl("/m/om/callBindRecord/checkSecrecyPhone").
                            setRequestStr(GsonUtil.toGsonString(requestBean)));
                } else {
                    //其它的电话号码跳过，在businessPhone弹框做提示
                    OwnerSecrecyPhoneBean secrecyPhoneBean = new OwnerSecrecyPhoneBean();
                    secrecyPhoneBeans.add(secrecyPhoneBean);
                }
            }
            chainUtil.start();
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {
    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        // Each outcome inserts one bean at index 0 marked as requested. The server bean is kept
        // only when it has a virtual mobile; otherwise an empty bean is used. intervalTip is
        // overwritten whenever data is present, even with an empty value.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            if (dataBean != null && dataBean.getData() != null) {
                intervalTip = dataBean.getData().getDialIntervalTip();
                if (!TextUtils.isEmpty(dataBean.getData().getVirtualMobile())) {
                    dataBean.setIsRequest(true);//设置本地的请求成功标记
                    secrecyPhoneBeans.add(0, dataBean);
                } else {
                    OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                    phoneBean.setIsRequest(true);//设置本地的请求成功标记
                    secrecyPhoneBeans.add(0, phoneBean);
                }
            } else {
                OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                phoneBean.setIsRequest(true);//设置本地的请求成功标记
                secrecyPhoneBeans.add(0, phoneBean);
            }
        }
        return true;//返回为true，下一个接口才会调用回调
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // For error code "8" with a tip, nothing is inserted for the first phone, and the flag
        // makes the completion listener stop. Any other failure inserts an empty requested bean,
        // so the dialog still opens.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url) && "8".equals(errorCode) && !TextUtils.isEmpty(tip)) {
            ToastUtil.showToast(tip);
            //避免打开businessPhone的弹框
            isShowTip = true;
        } else {
            OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
            phoneBean.setIsRequest(true);//设置本地的请求成功标记
            secrecyPhoneBeans.add(0, phoneBean);
        }
        return true;//返回为true，下一个接口才会调用回调
    }
}
