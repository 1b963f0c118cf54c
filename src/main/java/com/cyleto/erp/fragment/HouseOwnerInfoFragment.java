/*
 * Shows a house's owner details in a ten-row list and exposes owner-related actions: unmasking the
 * owner's private data, calling the owner, applying to change the responsible person, and applying
 * for a price change. The rows start masked as "***", and render fills them only after an
 * owner-view request hides the tvShow button. One lazily built RequestChainUtil serves three
 * flows, told apart by their start tag ("show", "change", or none for phone calls). Its
 * per-request callbacks update shared fields, and its completion listener then decides which
 * dialog or screen to open. A LogoutEvent sets a flag that stops every later dialog.
 */
package com.cyleto.erp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cactivity.New_ApplyChange_Activity;
import com.cyleto.erp.bean.BooleanDataBean;
import com.cyleto.erp.bean.OwnerBean;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseCommissionBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房源业主信息
 */

public class HouseOwnerInfoFragment extends HeaderScrollFragment<ShHouseDetailBean> implements RequestChainUtil.ApiChainCallBack {

    @BindView(R.id.svl)
    SameViewsLayout svl;
    @BindView(R.id.tvUserNameSex)
    TextView tvUserNameSex;
    @BindView(R.id.tvApplyChangeHouse)
    TextView tvApplyChangeHouse;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.llApplyChangeHouse)
    LinearLayout llApplyChangeHouse;
    @BindView(R.id.llApplyChangeHousePrice)
    LinearLayout llApplyChangeHousePrice;

    /**
     * Read from the host activity's "itemId" extra; used as both "id" and "houseId" in every
     * request body built here.
     */
    private String houseId;
    private ShHouseDetailBean shHouseDetailBean;
    private BusinessDao dao;
    /**
     * Intent "type" value; the price-change row can only appear when it is "0".
     */
    private String listType;
    /**
     * Created on first use by initRequestChain and reused afterwards, so its listener and
     * callbacks are registered once and must branch on the chain tag.
     */
    private RequestChainUtil chainUtil;
    /**
     * Phone entries for the business-number dialog, one per segment of the owner phone. showPhone
     * clears and pre-fills placeholders, and the checkSecrecyPhone callbacks insert the requested
     * entry at index 0.
     */
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans = new ArrayList<>();
    /**
     * Dial interval message from the last checkSecrecyPhone response. While non-empty, the call
     * dialog is preceded by a confirm dialog, and confirming clears it.
     */
    private String intervalTip;
    // 是否有虚拟号码
    private boolean isShowPhone;
    // 判断是否是注销状态
    private boolean isLogout;
    // 已提示号码请求的错误信息，跳过下一次弹窗
    private boolean isShowTip;
    private boolean isRequestOneApi = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy so LogoutEvent reaches this
        // fragment only while it exists.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The house id comes from the activity intent itself, while the list type goes through
        // getIntentStr.
        houseId = _activity.getIntent().getStringExtra("itemId");
        listType = getIntentStr("type");

    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_owner_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Ten row names are registered in a fixed order. Every setItemValues call must pass values
        // in the same order, and getItemValue(1) is the contact phone row.
        svl.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder().setItemNameColor(0xff899097).setItemNameSize(15)
                .setItemNameGravity(Gravity.LEFT).setItemNamePaddingRight(TDevice.dpToPixel(60))
                .setItemValueColor(0xff253747).setItemValueSize(15).setPaddingTop(TDevice.dpToPixel(12))
                .setPaddingBottom(TDevice.dpToPixel(12)).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("年龄：", "联系电话：", "看房联系电话：", "身份证号码：",
                        "婚姻状况：", "与业主关系：", "QQ：",
                        "微信：", "归属区域：",
                        "备注：").create();
        // Masks all ten rows until the owner-view request succeeds and render runs with tvShow
        // hidden.
        svl.setItemValues("***", "***", "***", "***"
                , "***", "***", "***", "***"
                , "***", "***");
        // If the detail activity already holds loaded data, it is rendered now instead of waiting
        // for bindData; the null check keeps it from rendering twice.
        if (_activity instanceof HouseDetailActivity) {
            ShHouseDetailBean tempBean = ((HouseDetailActivity) _activity).getShHouseDetailBean();
            if (shHouseDetailBean == null && tempBean != null) {
                render(tempBean);
            }
        }
    }

    /**
     * Stores the detail bean first, so isShowBusinessNumber and showPhone can read it even when
     * the rest of the method returns early. Its precondition is that data and data.getData() are
     * non-null.
     */
    private void render(ShHouseDetailBean data) {
        if (svl == null) {
            return;
        }
        this.shHouseDetailBean = data;
        // While the privacy button is still visible, the data is kept but the rows stay masked;
        // the owner-view success hides tvShow and calls render again.
        if (tvShow.getVisibility() == View.VISIBLE) {//去掉隐私显示
            return;
        }
        // Missing house, owner and commission objects are replaced with empty beans and stored
        // back into data, so the getter chains below and in showChangeHouse do not hit null.
        ShHouseBean shHouse = data.getData().getShHouse();
        if (shHouse == null) {
            shHouse = new ShHouseBean();
            data.getData().setShHouse(shHouse);
        }
        if (shHouse.getOwner() == null) {
            shHouse.setOwner(new OwnerBean());
        }
        if (shHouse.getHouseCommission() == null) {
            shHouse.setHouseCommission(new ShHouseCommissionBean());
        }

        // The change-responsible-person row is managed only when the current user is not the owner
        // record and not a house manager; otherwise its visibility is left as the layout set it.
        String currentUserId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
        if (!currentUserId.equals(shHouse.getOwner().getId())
                && !data.getData().isHouseManager()) {
            // The row is hidden when leave status is "0", "2" or "3", when verify status is "2",
            // or when the user has no operate right.
            if ("0".equals(shHouse.getIsLeave())
                    || "2".equals(shHouse.getIsLeave())
                    || "3".equals(shHouse.getIsLeave())
                    || "2".equals(shHouse.getIsVerify())
                    || !data.getData().getHasOperate()) {
                UIUtils.setVisibility(View.GONE, llApplyChangeHouse);
            } else {
                boolean isShow = true;
                // A non-empty view flag or an "omList" house look also hides the row. Otherwise
                // the apply button is reset to an enabled "申请" state, and the row is shown only if
                // the user holds "work:house:change".
                if (!TextUtils.isEmpty(shHouse.getViewFlag())
                        || "omList".equals(data.getData().getHouseLook())) {
                    isShow = false;
                    UIUtils.setVisibility(View.GONE, llApplyChangeHouse);
                }
                if (isShow) {
                    tvApplyChangeHouse.setText("申请");
                    tvApplyChangeHouse.setEnabled(true);
                    tvApplyChangeHouse.setTag("1");
                    tvApplyChangeHouse.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.add_house_youjin_lan, 0);
                    if (UserPermissionUtils.getInstance().
                            checkPermission("work:house:change")) {
                        UIUtils.setVisibility(View.VISIBLE, llApplyChangeHouse);
                    }
                }
            }
        }
        // Row 1 is the contact phone. It becomes a tappable, highlighted number only when business
        // numbers are not in use and the owner has a phone.
        TextView tvItem = svl.getItemValue(1);
        // 未启用虚拟号码时，点击联系电话弹出拨号框
        if (!isShowBusinessNumber()) {
            if (!TextUtils.isEmpty(shHouse.getOwnerPhone())) {
                tvItem.setTextColor(0xffc78f20);
                final ShHouseBean finalShHouse = shHouse;
                tvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Splits on any non-digit, so "13800000000/13900000000" gives two entries
                        // and each becomes a plain number in the dialog.
                        ArrayList<String> phoneStr = new ArrayList<>(Arrays.asList(finalShHouse.getOwnerPhone().split("\\D")));
                        ArrayList<OwnerSecrecyPhoneBean> phoneBeans = new ArrayList<>();
                        for (int i = 0; i < phoneStr.size(); i++) {
                            OwnerSecrecyPhoneBean ownerSecrecyPhoneBean = new OwnerSecrecyPhoneBean();
                            OwnerSecrecyPhoneBean.DataBean dataBean = new OwnerSecrecyPhoneBean.DataBean();
                            dataBean.setVirtualMobile(phoneStr.get(i));
                            ownerSecrecyPhoneBean.setData(dataBean);
                            phoneBeans.add(ownerSecrecyPhoneBean);
                        }
                        // A pending error tip or a logout suppresses this one dialog; the tip flag
                        // is consumed so the next tap works again.
                        if (!isLogout && !isShowTip) {
                            new CallBusinessPhoneDialog(_activity).setOwnerName(data.getData().getShHouse().getOwnerName()).createBusinessPhoneContent(phoneBeans).
                                    setIsBusinessNumber(false).show();
                        } else {
                            isShowTip = false;
                        }
                    }
                });
            } else {
                tvItem.setTextColor(0xff253747);
            }
        }

        // 判断是否有虚拟号码
        String[] phones = TextUtils.isEmpty(shHouse.getOwnerPhone()) ? new String[0] : shHouse.getOwnerPhone().split("\\D");
        // Becomes true when business numbers are enabled and any non-empty phone segment is not 11
        // digits. For example, "13800000000-8001" yields "8001", length 4, so the phone row shows
        // the raw number instead of "***" even in business-number mode.
        isShowPhone = false;
        for (String countPhone : phones) {
            if (!TextUtils.isEmpty(countPhone)) {
                if (countPhone.length() != 11) {
                    // 判断是否为分机号
                    if ("1".equals(data.getData().getIsEnableBusinessNumber())) {
                        isShowPhone = true;
                    }
                }
            }
        }
        //设置业主信息
        svl.setItemValues(shHouse.getOwnerAge(), isShowBusinessNumber()?(isShowPhone?shHouse.getOwnerPhone():"***"):shHouse.getOwnerPhone()
                , shHouse.getLinkmanPhone(), shHouse.getOwnerIdNumber()
                , shHouse.getOwnerMarriageLabel(), shHouse.getOwnerRelationshipLabel(), shHouse.getOwnerQqNum()
                , shHouse.getOwnerWechat(), shHouse.getAttributionArea()
                , shHouse.getOwnerRemarks());

        // Any owner sex other than "1", including null, is shown as "(女士)".
        String sex = "1".equals(shHouse.getOwnerSex()) ? "(先生)" : "(女士)";
        // The tag carries the raw owner phone to showPhone, which reads it back when the name is
        // tapped.
        tvUserNameSex.setTag(shHouse.getOwnerPhone());
        String ownerName = StrOperateUtils.handleEmptyData(shHouse.getOwnerName(), "-")
                .concat(sex);
        // The highlighted span runs from the end of the name to the end of the string, covering
        // only the sex suffix.
        UIUtils.setSpannableString(tvUserNameSex, ownerName, 0xffc78f20, 11, ownerName.length() - sex.length(), ownerName.length());
        // 申请变更价格
        if ("0".equals(listType) && !currentUserId.equals(shHouse.getOwner().getId())
                && "true".equals(data.getData().getChangeHouseFlag())
                && "false".equals(data.getData().getIsVerifyApply())
                && "2".equals(shHouse.getProtectLevel())
                && ("1".equals(shHouse.getHouseCommission().getSaleType())
                || "3".equals(shHouse.getHouseCommission().getSaleType()))) {
            // Shown only for list type "0", a non-owner user, change allowed, no pending verify
            // application, protect level "2", and commission sale type "1" or "3"; any other
            // combination hides it.
            UIUtils.setVisibility(View.VISIBLE, llApplyChangeHousePrice);
        } else {
            UIUtils.setVisibility(View.GONE, llApplyChangeHousePrice);
        }
    }

    /**
     * Renders only the first data delivered after creation or resetData; later calls are ignored
     * while shHouseDetailBean is set.
     */
    @Override
    public void bindData(ShHouseDetailBean data) {
        if (shHouseDetailBean == null && data != null) {
            render(data);
        }
    }

    /**
     * Clearing the stored bean lets the next bindData render again.
     */
    @Override
    public void resetData() {
        super.resetData();
        shHouseDetailBean = null;
    }

    /**
     * Routes the four tappable views to their flows. The responsible-person and privacy flows
     * share chainUtil, and the price flow uses BusinessDao with this fragment as its callback.
     */
    @OnClick({R.id.tvShow, R.id.tvApplyChangeHouse, R.id.llApplyChangeHousePrice, R.id.tvUserNameSex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llApplyChangeHousePrice://变更价格
                // The DAO is built once and reports back through onApiSuccess, which handles the
                // getHouse response.
                if (dao == null) {
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(this);
                }
                dao.housePriceChangeGetHouse(houseId);
                break;
            case R.id.tvApplyChangeHouse:
                //变更负责人
                initRequestChain();
                // The two checks run only when the row's tag is "1", which a check failure sets.
                // After a successful check clears the tag, the "change" completion opens the
                // screen, and later taps open it directly.
                if ("1".equals(llApplyChangeHouse.getTag())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put("id", houseId);
                    map.put("houseId", houseId);
                    chainUtil.put("/m/oa/changeHouseEntry/checkHouse", GsonUtil.toGsonString(map))
                            .put("/m/oa/shHouseChangeStatus/checkHouseStatus", GsonUtil.toGsonString(map));
                    chainUtil.start("change");
                } else {
                    showChangeHouse();
                }
                break;
            case R.id.tvShow://房源人员隐私查看
                initRequestChain();
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("id", houseId);
                map.put("houseId", houseId);
                isRequestOneApi = false;
                // Three requests run under the "show" tag: the owner-view request unmasks the
                // data, and the two house checks refresh the apply button's state. The owner-view
                // body is built by string concatenation around houseId.
                chainUtil.put("/m/oa/shHouse/ownerView",
                        "{\"id\": \"".concat(houseId).concat("\"}"))
                        .put("/m/oa/changeHouseEntry/checkHouse", GsonUtil.toGsonString(map))
                        .put("/m/oa/shHouseChangeStatus/checkHouseStatus", GsonUtil.toGsonString(map));
                chainUtil.start("show");
                break;
            case R.id.tvUserNameSex:
                // 业主手机号码
                showPhone();
                break;
        }
    }

    /**
     * Requires shHouseDetailBean to be set, since it is dereferenced without a check.
     */
    private void showChangeHouse() {
        ShHouseBean shHouse = shHouseDetailBean.getData().getShHouse();
        //变更负责人
        Intent intent = new Intent(_activity, New_ApplyChange_Activity.class);
        // Joins building name, unit and house number with single spaces, skipping empty parts. For
        // example, building "3栋", empty unit and number "1201" give "3栋 1201".
        StringBuilder sb = new StringBuilder();
        // 楼栋名称
        if (shHouse.getBuilding() != null && !TextUtils.isEmpty(shHouse.getBuilding().getName())) {
            sb.append(shHouse.getBuilding().getName());
        }
        // 单元号
        if (!TextUtils.isEmpty(shHouse.getUnitName())) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(shHouse.getUnitName());
        }

        // 房号
        if (!TextUtils.isEmpty(shHouse.getHouseNo())) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(shHouse.getHouseNo());
        }
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseNoStr", shHouse.getSn());
        intent.putExtra("houseName", shHouse.getEstateName());
        intent.putExtra("housekeyName", sb.toString());
        intent.putExtra("ownerPhoneStr", shHouse.getOwnerPhone());
        intent.putExtra("ownerNameStr", shHouse.getOwnerName());
        intent.putExtra("ownerSexStr", shHouse.getOwnerSex());
        intent.putExtra("statusStr", shHouse.getOwnerStatusLabel());
        intent.putExtra("statusValue", shHouse.getOwnerStatus());
        intent.putExtra("propertyValue", shHouseDetailBean.getData().getPropertyValue());
        intent.putExtra("isShowBusinessNumber", isShowBusinessNumber());
        intent.putExtra("isReEstateAdmin", "true".equals(shHouseDetailBean.getData().getIsEstateManage()) ? "1" : "2"); // 判断是否为资产管家(1:是)

        // Started from the host activity with request code 100, so the result is delivered to the
        // activity, not to this fragment.
        getActivity().startActivityForResult(intent, 100);
    }

    /**
     * Handles a tap on the owner name when business numbers are enabled. It either reuses the call
     * dialog's existing content or requests a virtual number for the first phone segment.
     */
    private void showPhone() {
        String phone = (String) tvUserNameSex.getTag();
        if (!TextUtils.isEmpty(phone)) {
            // 按非数字字符拆分号码
            ArrayList<String> phoneStr = new ArrayList<>(Arrays.asList(phone.split("\\D")));
            // A phone made only of non-digits splits into an empty list under Java's
            // trailing-empty removal, so nothing happens.
            if (phoneStr.size() > 0 && "1".equals(shHouseDetailBean.getData().getIsEnableBusinessNumber())) {
                // 判断个人信息中是否有联系号码
                if (TextUtils.isEmpty(SpUtil.getProperty(SpHelper.getUser(),
                        "mobile", ""))) {
                    ToastUtil.showToast("联系号码为空，请完善个人信息");
                } else {
                    // Once the shared call dialog has phone content, it is shown again without a
                    // new request.
                    if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()) {
                        if (!isLogout && !isShowTip) {
                            CallBusinessPhoneDialog.getInstance(_activity).setOwnerName(shHouseDetailBean.getData().getShHouse().getOwnerName()).show();
                        } else {
                            isShowTip = false;
                        }
                    } else {
                        initRequestChain();
                        // The list is rebuilt for each request. Index 0 is requested from the
                        // server, and each further segment gets an empty placeholder bean in
                        // order.
                        secrecyPhoneBeans.clear();
                        for (int i = 0; i < phoneStr.size(); i++) {
                            // Only the first segment is sent to checkSecrecyPhone. Its result is
                            // later inserted at index 0, so with two segments the list ends as
                            // [response, placeholder].
                            if (i == 0) {
                                RequestCallBindRecordCheckSecrecyPhoneBean bean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                                bean.setKey(houseId);
                                bean.setType("1");
                                bean.setTypeName("业主");
                                bean.setIndex(String.valueOf(i));
                                chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/om/callBindRecord/checkSecrecyPhone").setRequestStr(GsonUtil.toGsonString(bean)));
                            } else {
                                secrecyPhoneBeans.add(new OwnerSecrecyPhoneBean());
                            }
                        }
                        // Started without a tag, so the completion listener goes to the call
                        // dialog branch instead of "show" or "change".
                        chainUtil.start();
                    }
                }
            }
        }
    }

    /**
     * Builds the shared chain once. The completion listener does nothing for "show", opens the
     * change screen for "change" when allowed, and for any other tag shows the business-number
     * call dialog.
     */
    private void initRequestChain() {
        if (chainUtil == null) {
            chainUtil = new RequestChainUtil((SubBaseActivity) _activity);
            chainUtil.setAddRequestFailureUrl(false);
            chainUtil.setApiChainCallBack(this);
            chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                @Override
                public void onRequestComplete(String tag) {
                    // A logout, or an error already toasted by a failed checkSecrecyPhone, skips
                    // this completion's dialog; the tip flag is reset so the next attempt can show
                    // it.
                    if (!isLogout && !isShowTip) {
                        if (!"show".equals(tag)) {
                            if ("change".equals(tag)) {
                                // Opens the change screen only if the checks cleared the tag and
                                // checkHouse did not hide the row.
                                if (llApplyChangeHouse.getTag() == null && llApplyChangeHouse.getVisibility() == View.VISIBLE) {
                                    showChangeHouse();
                                }
                                return;
                            }
                            // 没有时间间隔限制提示信息
                            if (TextUtils.isEmpty(intervalTip)) {
                                // No interval message means the virtual numbers are shown straight
                                // away, marked as business numbers.
                                CallBusinessPhoneDialog.getInstance(_activity).setOwnerName(shHouseDetailBean.getData().getShHouse().getOwnerName()).createBusinessPhoneContent(secrecyPhoneBeans)
                                        .setIsBusinessNumber(true).show();
                            } else {
                                // With an interval message, a single-button confirm dialog is
                                // shown first; confirming clears the message and then opens the
                                // call dialog.
                                ConfirmDialog confirmDialog = new ConfirmDialog(_activity);
                                confirmDialog.render(intervalTip, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intervalTip = null;
                                        CallBusinessPhoneDialog.getInstance(_activity).setOwnerName(shHouseDetailBean.getData().getShHouse().getOwnerName()).createBusinessPhoneContent(secrecyPhoneBeans)
                                                .setIsBusinessNumber(true).show();
                                    }
                                }).setSingleBtn().show();
                            }
                        }
                    } else {
                        isShowTip = false;
                    }

                }
            });
        }
    }

    /**
     * Handles BusinessDao responses. A findMaster response opens the change screen, and a getHouse
     * response decides whether the price-change page opens.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/changeHouseEntry/findMaster".equals(url)) {
            showChangeHouse();
            return;
        }
        if ("/m/oa/housePriceChange/getHouse".equals(url)) {
            StringDataBean bean = GsonUtil.toBean(data, StringDataBean.class);
            // Only a data value of exactly "true" opens the price-change page; a null bean or any
            // other value shows the duplicate-application toast.
            if (bean == null || !"true".equals(bean.getData())) {
                ToastUtil.showToast("存在正在申请的价格变更流程,请勿再次申请!");
                return;
            }
            UIHelper.showAddChangeHousePrice(_activity, houseId);
        }
    }

    // 是否显示虚拟号码
    private boolean isShowBusinessNumber() {
        // True when the user is not owner-or-above and business numbers are enabled. It reads
        // shHouseDetailBean, so it must only run after render has stored it.
        return !"true".equals(shHouseDetailBean.getData().getIsOwnerOrAbove()) &&
                ("1".equals(shHouseDetailBean.getData().getIsEnableBusinessNumber()));
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    /**
     * Intentionally empty; this fragment does nothing when a chained request starts.
     */
    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean chainBean) {

    }

    /**
     * Handles each chained response by URL. Every branch returns true.
     */
    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean chainBean) {
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            OwnerSecrecyPhoneBean ownerSecrecyPhoneBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            // An unparsable or empty response still inserts an empty, marked entry at index 0, so
            // the dialog list keeps one entry per phone segment.
            if (ownerSecrecyPhoneBean == null || ownerSecrecyPhoneBean.getData() == null) {
                OwnerSecrecyPhoneBean bean = new OwnerSecrecyPhoneBean();
                bean.setIsRequest(true);
                // Inserting at 0 puts the requested number ahead of the placeholders showPhone
                // added.
                secrecyPhoneBeans.add(0, bean);
                return true;
            }
            // The interval message is kept even when no virtual number came back, so the confirm
            // dialog can still precede the call dialog.
            intervalTip = ownerSecrecyPhoneBean.getData().getDialIntervalTip();
            if (!TextUtils.isEmpty(ownerSecrecyPhoneBean.getData().getVirtualMobile())) {
                ownerSecrecyPhoneBean.setIsRequest(true);
                secrecyPhoneBeans.add(0, ownerSecrecyPhoneBean);
            } else {
                OwnerSecrecyPhoneBean bean = new OwnerSecrecyPhoneBean();
                bean.setIsRequest(true);
                secrecyPhoneBeans.add(0, bean);
            }

            return true;
        }
        // The owner-view response hides the privacy button and shows the name, so the render below
        // fills the rows instead of returning early.
        if ("/m/oa/shHouse/ownerView".endsWith(url)) {
            tvShow.setVisibility(View.GONE);
            tvUserNameSex.setVisibility(View.VISIBLE);
            // Prefers the bean held by the detail activity, falling back to the stored one; a call
            // icon is shown only if business numbers are enabled.
            ShHouseDetailBean detailBean = _activity instanceof HouseDetailActivity
                    ? ((HouseDetailActivity) _activity).getShHouseDetailBean() : shHouseDetailBean;
            if (detailBean != null && "1".equals(detailBean.getData().getIsEnableBusinessNumber())) {
                tvUserNameSex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_call_phone_to_owner, 0, 0, 0);
            } else {
                tvUserNameSex.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (detailBean != null) {
                render(detailBean);
            }
            return true;
        }
        // A false or unparsable check result hides the apply row. Either way the tag is cleared,
        // which lets the "change" completion open the screen.
        if ("/m/oa/changeHouseEntry/checkHouse".equals(url)) {
            BooleanDataBean dataBean = GsonUtil.toBean(data, BooleanDataBean.class);
            if (dataBean == null || !dataBean.isData()) {
                UIUtils.setVisibility(View.GONE, llApplyChangeHouse);
            }
            llApplyChangeHouse.setTag(null);
            return true;
        }

        // Success here only clears the tag; the button's text and state are left as they are.
        if ("/m/oa/shHouseChangeStatus/checkHouseStatus".equals(url)) {
            llApplyChangeHouse.setTag(null);
            return true;
        }
        return true;
    }

    /**
     * Handles each chained failure by URL. Every branch returns true.
     */
    @Override
    public boolean onApiFailureChain(String url, String errorCode, String errorMsg, Exception e, RequestChainUtil.RequestChainBean chainBean) {
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            // Error code "8" with a message is shown as a toast and sets isShowTip. No entry is
            // added, and the completion listener then skips the call dialog once.
            if ("8".equals(errorCode) && !TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showToast(errorMsg);
                isShowTip = true;
                return true;
            }
            // Other failures add an empty, marked entry at index 0 so the dialog still has one
            // entry per segment.
            OwnerSecrecyPhoneBean ownerSecrecyPhoneBean = new OwnerSecrecyPhoneBean();
            ownerSecrecyPhoneBean.setIsRequest(true);
            secrecyPhoneBeans.add(0, ownerSecrecyPhoneBean);
            return true;
        }
        if ("/m/oa/shHouse/ownerView".endsWith(url)) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showToast(errorMsg);
            } else {
                ToastUtil.showToast("查看业主信息失败，请稍后重试");
            }
            return true;
        }
        // A failure of either house check marks the row for re-checking on the next tap.
        if ("/m/oa/changeHouseEntry/checkHouse".equals(url) || "/m/oa/shHouseChangeStatus/checkHouseStatus".equals(url)) {
            llApplyChangeHouse.setTag("1");//可以再次点击
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showToast(errorMsg);
                // A status-check failure with a message turns the apply button into a disabled
                // label showing that message, without its arrow icon.
                if ("/m/oa/shHouseChangeStatus/checkHouseStatus".equals(url)) {
                    tvApplyChangeHouse.setText(errorMsg);
                    tvApplyChangeHouse.setEnabled(false);
                    tvApplyChangeHouse.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
            return true;
        }
        return true;
    }

    /**
     * True once the owner-view request has succeeded and the privacy button is gone.
     */
    public boolean isShow() {
        return tvShow.getVisibility() == View.GONE;
    }

    /**
     * Delivered on the main thread. The flag is never reset here, so after a logout every later
     * call or change dialog in this fragment is suppressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        isLogout = true;
    }
}
