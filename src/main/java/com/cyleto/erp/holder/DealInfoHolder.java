/*
 * Runs the deal-information section of a multi-section contract form. It binds the section's
 * views, fills them from a DealInfoBean in setReView, validates them and copies them back in
 * checkCondition, and reports success to the listener after a server round trip. Picker screens
 * are opened from onClick, and their choices come back as EventBus events, which arrive only while
 * the view is attached. The chosen transaction type decides which rows show, and each check skips
 * hidden rows. When the host also shows a CommissionSplitHolder, chained BusinessDao requests
 * build dealUserDatas and publish it through SelectDealUserEvent.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.BaseCycleActivity;
import com.cyleto.erp.activity.business.SignThirdContractActivity;
import com.cyleto.erp.activity.fyActivity.AppointActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.CommissionSplitBean;
import com.cyleto.erp.bean.DealInfoBean;
import com.cyleto.erp.bean.OfficeDetailBean;
import com.cyleto.erp.bean.SearchShHouseBundleBean;
import com.cyleto.erp.bean.ShHouseViewBean;
import com.cyleto.erp.bean.SignThirdContractBean;
import com.cyleto.erp.bean.UserOfficeInfoBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NoticeCommSplitRequestShHouseViewEvent;
import com.cyleto.erp.event.RequestShHouseViewSuccessEvent;
import com.cyleto.erp.event.SearchShHouseEvent;
import com.cyleto.erp.event.SelectDealUserEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.ToggleCommissionTitleEvent;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成交信息Holder
 * 合同编号 - llContractNum
 * 选择房源 - llSelectHouse
 * 房产证号 - llHouseNum
 * 交易类型 - llBusinessType
 * 合同签署日期 - llContractSignDate
 * 面积 - llHouseSize，已认证时不可修改 ivHasHouseSizeAuth
 * 成交金额 / 月租金 - llDealAmount
 * 付款方式 - llPayType，交易类型为1、2、3时显示
 * 租赁周期 - llLeaseCycle，交易类型为2时显示
 * 租期到期日 - llLeaseEndDate，交易类型为2时显示
 * 计税金额 - llTaxAmount
 * 税费缴交 - llTaxPayType，交易类型为1、3时显示
 * 税费金额 - llTaxPay
 * 详细地址 - llAddressDetail
 * 应收双方佣金 - rlCommission
 * 预计双方佣金 - llDesireCommission
 * 成交人员 - llDealer
 * 签约确认人员 - llSignUser
 */
public class DealInfoHolder extends BaseCycleHolder<DealInfoBean> {

    /**
     * Bound views come in pairs: an ll row container decides, through its visibility, whether
     * checkCondition checks that field, and the et or tv child holds the value itself.
     */
    @BindView(R.id.llContractNum)
    LinearLayout llContractNum;

    @BindView(R.id.etContractNum)
    EditText etContractNum;

    @BindView(R.id.llSelectHouse)
    LinearLayout llSelectHouse;

    @BindView(R.id.tvSelectHouse)
    TextView tvSelectHouse;

    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;

    @BindView(R.id.etHouseNum)
    EditText etHouseNum;

    @BindView(R.id.llBusinessType)
    LinearLayout llBusinessType;

    @BindView(R.id.tvBusinessType)
    TextView tvBusinessType;

    @BindView(R.id.llContractSignDate)
    LinearLayout llContractSignDate;

    @BindView(R.id.tvContractSignDate)
    TextView tvContractSignDate;

    @BindView(R.id.llHouseSize)
    LinearLayout llHouseSize;

    @BindView(R.id.etHouseSize)
    EditText etHouseSize;

    /**
     * Badge shown only when the holder data's isAuthentication is the string "true". The area row
     * is then disabled so that area cannot be edited.
     */
    @BindView(R.id.ivHasHouseSizeAuth)
    ImageView ivHasHouseSizeAuth;

    /**
     * Label of the amount row. renderBusinessTypeUI switches it between sale amount and monthly
     * rent, and checkCondition reads it back to pick its empty-amount toast.
     */
    @BindView(R.id.tvDealAmount)
    TextView tvDealAmount;

    @BindView(R.id.llDealAmount)
    LinearLayout llDealAmount;

    @BindView(R.id.etDealAmount)
    EditText etDealAmount;

    @BindView(R.id.llTaxAmount)
    LinearLayout llTaxAmount;

    @BindView(R.id.etTaxAmount)
    EditText etTaxAmount;

    @BindView(R.id.llLeaseCycle)
    LinearLayout llLeaseCycle;

    @BindView(R.id.tvLeaseCycle)
    TextView tvLeaseCycle;

    @BindView(R.id.llPayType)
    LinearLayout llPayType;

    @BindView(R.id.tvPayType)
    TextView tvPayType;

    @BindView(R.id.llLeaseEndDate)
    LinearLayout llLeaseEndDate;

    @BindView(R.id.tvLeaseEndDate)
    TextView tvLeaseEndDate;

    @BindView(R.id.llTaxPay)
    LinearLayout llTaxPay;

    @BindView(R.id.etTaxPay)
    EditText etTaxPay;

    @BindView(R.id.llTaxPayType)
    LinearLayout llTaxPayType;

    @BindView(R.id.tvTaxPayType)
    TextView tvTaxPayType;

    /**
     * The tag of this row holds the id of whichever of tvStaging or tvUnStaging is checked.
     * checkCondition maps tvStaging to "1" and anything else to "0".
     */
    @BindView(R.id.llStaging)
    LinearLayout llStaging;

    @BindView(R.id.tvStaging)
    TextView tvStaging;

    @BindView(R.id.tvUnStaging)
    TextView tvUnStaging;

    /**
     * Uses the same tag scheme as llStaging, here for tvRedemption and tvUnRedemption.
     */
    @BindView(R.id.llRedemption)
    LinearLayout llRedemption;

    @BindView(R.id.tvRedemption)
    TextView tvRedemption;

    @BindView(R.id.tvUnRedemption)
    TextView tvUnRedemption;

    @BindView(R.id.llAddressDetail)
    LinearLayout llAddressDetail;

    @BindView(R.id.etAddressDetail)
    EditText etAddressDetail;

    @BindView(R.id.rlCommission)
    RelativeLayout rlCommission;

    /**
     * Receives an automatic value from the deal amount watcher, which a stored commission from
     * setReView overrides afterwards.
     */
    @BindView(R.id.etCommission)
    EditText etCommission;

    @BindView(R.id.llDesireCommission)
    LinearLayout llDesireCommission;

    @BindView(R.id.etDesireCommission)
    EditText etDesireCommission;

    @BindView(R.id.llDealer)
    LinearLayout llDealer;

    @BindView(R.id.tvDealer)
    TextView tvDealer;

    @BindView(R.id.llSignUser)
    LinearLayout llSignUser;

    @BindView(R.id.tvSignUser)
    TextView tvSignUser;

    @BindView(R.id.tvTip)
    TextView tvTip;

    /**
     * Created in onLayoutBefore with this holder as its response listener, so every reply arrives
     * in OnMessageResponse, keyed by URL.
     */
    private BusinessDao businessDao;

    /**
     * Commission percentage used by the deal amount watcher and the tip text. It is "3" after
     * onLayoutAfter, and setReView replaces it when the bean carries a non-empty ratio.
     */
    private String serChargeRatio;

    /**
     * Set by submitData2Service and cleared after onSubmitData2ServiceSuccess fires. Responses
     * caused by text watchers therefore never report success unless a submit is pending.
     */
    private boolean isShowNext;

    /**
     * Split rows for the commission section. Entry 0 is the deal user added by seedDealUser, and
     * the entries after it come one per office detail. Several callbacks call get(0), so they rely
     * on seeding having run first.
     */
    private ArrayList<CommissionSplitBean> dealUserDatas = new ArrayList<>();

    /**
     * Cleared and handed to getOfficeDetail before each office detail request. It is read back
     * when the /m/sys/office/getDetail response arrives.
     */
    private ArrayList<OfficeDetailBean> officeDetailBeans = new ArrayList<>();

    /**
     * Non-null only when the host is SignThirdContractActivity. Its status picks the date picker,
     * and its view id is passed to the house search.
     */
    SignThirdContractBean thirdContractBean;

    public DealInfoHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public DealInfoHolder(Context context) {
        super(context);
    }

    /**
     * Registration is tied to window attachment, so picker results sent while the view is detached
     * are not delivered to this holder.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    /**
     * Runs before the layout is inflated. The DAO and the third-contract bean are therefore ready
     * before onLayoutAfter and the click handlers use them.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        businessDao = new BusinessDao(_activity);
        businessDao.addResponseListener(this);

        if (_activity instanceof SignThirdContractActivity) {
            thirdContractBean = ((SignThirdContractActivity)_activity).getThirdContractBean();
        }
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_deal_info;
    }

    /**
     * Wires the listeners that react to user input. These are the contract number length hint, the
     * seeding of the split list, and the automatic commission. Then renderUI sets the editable
     * state.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        serChargeRatio = "3";

        // Default choices are "staging" and "redemption". setReView replaces them from the bean's
        // "1"/"0" flags.
        llStaging.setTag(R.id.tvStaging);
        llRedemption.setTag(R.id.tvRedemption);

        // Shows a toast only, without blocking. The blocking seven-character check is in
        // checkCondition.
        etContractNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (isHasEdit()) {
                        if (etContractNum.getText().toString().trim().length() < 7)
                            ToastUtil.showToast("请输入至少7位合同编号");
                    }
                }
            }
        });

        // The dealer and the sign date are both needed to look up the dealer's office, so each
        // watcher requires the other field to be filled before it seeds.
        tvDealer.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Scans all holders of the host activity and keeps the last CommissionSplitHolder
                // found. Seeding only matters when a split section exists.
                BaseCycleHolder splitHolder = null;
                if (_activity instanceof BaseCycleActivity) {
                    for (BaseCycleHolder holder : ((BaseCycleActivity)_activity).getHolders()) {
                        if (holder instanceof CommissionSplitHolder) {
                            splitHolder = holder;
                        }
                    }
                }

                if (s.length() > 0 && tvContractSignDate.getText().toString().trim().length() > 0 && isHasEdit() && splitHolder != null) {
                    // An empty list means no deal user has been seeded yet. The dealer picker
                    // result clears the list when the dealer changes, which lets this watcher seed
                    // again.
                    if (dealUserDatas.size() == 0) {
                        seedDealUser();
                    }
                }
            }
        });
        tvContractSignDate.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirrors the dealer watcher, so seeding fires whichever of the two fields is
                // filled last.
                BaseCycleHolder splitHolder = null;
                if (_activity instanceof BaseCycleActivity) {
                    for (BaseCycleHolder holder : ((BaseCycleActivity)_activity).getHolders()) {
                        if (holder instanceof CommissionSplitHolder) {
                            splitHolder = holder;
                        }
                    }
                }

                if (s.length() > 0 && tvDealer.getText().toString().trim().length() > 0 && isHasEdit() && splitHolder != null) {
                    if (dealUserDatas.size() == 0) {
                        seedDealUser();
                    }
                }
            }
        });

       etDealAmount.addTextChangedListener(new TextWatcherAdapter(){
           @Override
           public void afterTextChanged(Editable s) {
               super.afterTextChanged(s);

               // Monthly rent (type "2") gets no automatic commission. For other types, commission
               // = amount / 100 × ratio, rounded half-up to 2 places. With amount 1000000 and
               // ratio "3": 1000000 / 100 = 10000, × 3 = 30000, shown as "30000.00". An amount
               // that fails checkAmount leaves the commission unchanged, and an empty amount sets
               // it to "0".
               if (!"2".equals(getHolderData().getBusinessType())) {
                   String v = etDealAmount.getText().toString().trim();
                   if (!TextUtils.isEmpty(v)) {
                       if (RegexUtils.checkAmount(v)) {
                           BigDecimal defaultValueDel = BigDecimal.valueOf(Func.toDouble(etDealAmount.getText().toString().trim()) / 100);
                           BigDecimal rateDel = BigDecimal.valueOf(Func.toDouble(serChargeRatio));
                           defaultValueDel = defaultValueDel.multiply(rateDel);
                           etCommission.setText(defaultValueDel.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                       }
                   } else {
                       etCommission.setText("0");
                   }
               }
           }
       });

        tvTip.setText("提示：默认成交金额*".concat(serChargeRatio).concat("%"));

        renderUI();
    }

    /**
     * Each row and its inner text view map to the same action, so tapping anywhere on a row
     * behaves alike.
     */
    @OnClick({R.id.llBusinessType, R.id.tvBusinessType,
            R.id.llContractSignDate, R.id.tvContractSignDate,
            R.id.llLeaseCycle, R.id.tvLeaseCycle,
            R.id.llLeaseEndDate, R.id.tvLeaseEndDate,
            R.id.llPayType, R.id.tvPayType,
            R.id.llSelectHouse, R.id.tvSelectHouse,
            R.id.llTaxPayType, R.id.tvTaxPayType,
            R.id.tvUnStaging, R.id.tvStaging,
            R.id.tvUnRedemption, R.id.tvRedemption,
            R.id.llSignUser, R.id.tvSignUser,
            R.id.llDealer, R.id.tvDealer})
    public void onClick(View v) {
       switch (v.getId()) {
           case R.id.llBusinessType:
           case R.id.tvBusinessType:
               // The title string doubles as the key that onEventMainThread(SelectDictTypeEvent)
               // uses to route the chosen value back to the right field.
               UIHelper.showDictType(_activity, "交易类型", "", "om_shDealReport_type");
               break;
           case R.id.llContractSignDate:
           case R.id.tvContractSignDate:
               // Contracts in "third_contract_audit" status get the plain date picker, and every
               // other case uses show3DatePicker.
               if (thirdContractBean != null && "third_contract_audit".equals(thirdContractBean.getStatus())) {
                   Utils.showDatePicker(_activity, tvContractSignDate);
               } else {
                   Utils.show3DatePicker(_activity, tvContractSignDate, -2, 0, true);
               }
               break;
           case R.id.llDealer:
           case R.id.tvDealer:
               // Request code 300 is matched in onEventMainThread(ActivityResultEvent), which
               // stores the chosen dealer's label and value.
               Intent intent2 = new Intent(_activity, AppointActivity.class);
               intent2.putExtra("isSearch", true);
               intent2.putExtra("type", "shouyongCJ");
               intent2.putExtra("title", "成交人员");
               _activity.startActivityForResult(intent2, 300);
               break;
           case R.id.llLeaseCycle:
           case R.id.tvLeaseCycle:
               UIHelper.showDictType(_activity, "租赁周期", "", "om_demand_leasingPeriod");
               break;
           case R.id.llLeaseEndDate:
           case R.id.tvLeaseEndDate:
               Utils.showDatePicker(_activity, tvLeaseEndDate);
               break;
           case R.id.llPayType:
           case R.id.tvPayType:
               // The pay-type dictionary depends on the transaction type: leases use
               // om_lease_payType and other types use om_demand_payType. This is why changing the
               // type clears the pay type.
               if ("2".equals(getHolderData().getBusinessType())) {
                   UIHelper.showDictType(_activity, "付款方式", "", "om_lease_payType");
               } else {
                   UIHelper.showDictType(_activity, "付款方式", "", "om_demand_payType");
               }
               break;
           case R.id.llSelectHouse:
           case R.id.tvSelectHouse:
               // The fromTag is the activity's simple class name, and
               // onEventMainThread(SearchShHouseEvent) accepts only results carrying that same
               // tag.
               if (thirdContractBean != null) {
                   UIHelper.showSearchShHouse(_activity, new SearchShHouseBundleBean().setFromTag(_activity.getClass().getSimpleName()).setHouseLookId(thirdContractBean.getViewId()).setGetHouseDetail(true).isCheckFocusUser(true));
               } else {
                   UIHelper.showSearchShHouse(_activity, new SearchShHouseBundleBean().setFromTag(_activity.getClass().getSimpleName()).setGetHouseDetail(true).isCheckFocusUser(true));
               }
               break;
           case R.id.llSignUser:
           case R.id.tvSignUser:
               // If the sign user cannot be picked, tapping only asks SignThirdContractActivity to
               // reload user office info when the name or id is missing. That activity can then
               // fill the field through setSignUser.
               if (getHolderData().isHasSelectSignUser()) {
                   Intent intent = new Intent(_activity, AppointActivity.class);
                   intent.putExtra("isSearch", true);
                   intent.putExtra("type", "shouyongQY");
                   intent.putExtra("title", "签约确定人");
                   _activity.startActivityForResult(intent, 400);
               } else {
                   if (TextUtils.isEmpty(getHolderData().getSignUserName()) || TextUtils.isEmpty(getHolderData().getSignUserId())) {
                       if (_activity instanceof SignThirdContractActivity) {
                           ((SignThirdContractActivity)_activity).getUserOfficeInfo();
                       }
                   }
               }
               break;
           case R.id.llTaxPayType:
           case R.id.tvTaxPayType:
               UIHelper.showDictType(_activity, "税费缴交", "", "oa_intention_taxesType");
               break;
           // These four cases act as two radio pairs. A tap changes the tag and the check icons
           // only when the tapped option is not already selected.
           case R.id.tvUnStaging:
               if (R.id.tvUnStaging != (Integer)llStaging.getTag()) {
                   llStaging.setTag(R.id.tvUnStaging);
                   tvUnStaging.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                   tvStaging.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
               }
               break;
           case R.id.tvStaging:
               if (R.id.tvStaging != (Integer)llStaging.getTag()) {
                   llStaging.setTag(R.id.tvStaging);
                   tvStaging.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                   tvUnStaging.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
               }
               break;
           case R.id.tvUnRedemption:
               if (R.id.tvUnRedemption != (Integer)llRedemption.getTag()) {
                   llRedemption.setTag(R.id.tvUnRedemption);
                   tvUnRedemption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                   tvRedemption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
               }
               break;
           case R.id.tvRedemption:
               if (R.id.tvRedemption != (Integer)llRedemption.getTag()) {
                   llRedemption.setTag(R.id.tvRedemption);
                   tvRedemption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                   tvUnRedemption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
               }
               break;

           default:
               break;
       }
    }

    /**
     * Read-only mode disables every view under root. Edit mode makes sure holder data exists,
     * because the watchers and event handlers call getHolderData() without a null check.
     */
    @Override
    protected void renderUI() {
        if (!isHasEdit()) {
            setViewGroupEnable(root, false);
        } else {
            if (getHolderData() == null) setHolderData(new DealInfoBean());
        }
    }

    /**
     * Sends the contract number stored in holder data, which checkCondition copies from the field.
     * The reply continues in OnMessageResponse under /m/oa/shEarnest/checkContractSn.
     */
    @Override
    public void submitData2Service() {
        isShowNext = true;
        businessDao.shEarnestCheckContractSn(getHolderData().getDealReportId(), getHolderData().getBusinessType(), getHolderData().getContractNum());
    }

    /**
     * Copies into the holder's own list rather than keeping the caller's. A null argument throws
     * NullPointerException from addAll.
     */
    public void setDealUserDatas(ArrayList<CommissionSplitBean> dealUserDatas) {
        this.dealUserDatas.clear();
        this.dealUserDatas.addAll(dealUserDatas);
    }

    /**
     * Seeds the split list with the deal user as entry 0, then asks for that user's office.
     */
    private void seedDealUser() {
        // The content item is created before its setters are called, because getContentItemBean()
        // is used right after. The office request reuses the deal user id and contract sign date
        // held in holder data.
        CommissionSplitBean commissionSplitBean = new CommissionSplitBean();
        commissionSplitBean.setContentItemBean(new CommissionSplitBean.CommissionContentItemBean());
        commissionSplitBean.getContentItemBean().setUserName(getHolderData().getDealUserName());
        commissionSplitBean.getContentItemBean().setUserId(getHolderData().getDealUserId());
        dealUserDatas.add(commissionSplitBean);
        businessDao.getUserOfficeInfo(getHolderData().getDealUserId(), getHolderData().getContractSignDate());
    }

    @Override
    public void setReView(DealInfoBean holderData) {
        // The incoming bean's selectable flags are not used as is. In edit mode the earlier holder
        // data's flags for business type, dealer and sign user carry over. In read-only mode every
        // selectable flag is forced to false.
        if (isHasEdit()) {
            if (_activity instanceof SignThirdContractActivity) {
                // In SignThirdContractActivity, the house is selectable only while the contract
                // has no process instance id.
                if (!TextUtils.isEmpty(((SignThirdContractActivity) _activity).getThirdContractBean().getAct().getProcInsId())) {
                    holderData.setHasSelectHouse(false);
                } else {
                    holderData.setHasSelectHouse(true);
                }
            }
            if (getHolderData() != null) {
                holderData.setHasSelectBusinessType(getHolderData().isHasSelectBusinessType());
                holderData.setHasSelectDealUser(getHolderData().isHasSelectDealUser());
                holderData.setHasSelectSignUser(getHolderData().isHasSelectSignUser());
            }
        } else {
            holderData.setHasSelectHouse(false);
            holderData.setHasSelectBusinessType(false);
            holderData.setHasSelectDealUser(false);
            holderData.setHasSelectSignUser(false);
        }

        if (!TextUtils.isEmpty(holderData.getSerChargeRatio())) {
            serChargeRatio = holderData.getSerChargeRatio();
        }

        etContractNum.setText(holderData.getContractNum());
        llSelectHouse.setEnabled(holderData.isHasSelectHouse());
        tvSelectHouse.setEnabled(holderData.isHasSelectHouse());
        llBusinessType.setEnabled(holderData.isHasSelectBusinessType());
        tvBusinessType.setEnabled(holderData.isHasSelectBusinessType());

        // Type "3" switches the commission titles through ToggleCommissionTitleEvent's filter. Its
        // map size is also read later to choose the office detail depth.
        ToggleCommissionTitleEvent.getInstance().setFilterData("3".equals(holderData.getBusinessType()));
        renderBusinessTypeUI(holderData.getBusinessType());

        tvSelectHouse.setText(holderData.getHouseName());
        etHouseNum.setText(holderData.getHouseNum());
        tvBusinessType.setText(holderData.getBusinessTypeLabel());
        tvContractSignDate.setText(holderData.getContractSignDate());
        // The deal amount is set before the commission at the end of this method. The amount
        // watcher's computed commission is therefore overwritten by the stored one.
        if (!TextUtils.isEmpty(holderData.getDealAmount())) {
            etDealAmount.setText(holderData.getDealAmount());
        }
        etHouseSize.setText(holderData.getHouseSize());
        UIUtils.setVisibility("true".equals(holderData.getIsAuthentication()) ? View.VISIBLE : View.GONE, ivHasHouseSizeAuth);
        // Only needed in edit mode, since read-only mode already disabled the whole root in
        // renderUI.
        if (isHasEdit()) {
            setViewGroupEnable(llHouseSize, !"true".equals(holderData.getIsAuthentication()));
        }
        etTaxAmount.setText(holderData.getTaxAmount());
        tvLeaseCycle.setText(holderData.getLeaseCycleLabel());
        tvPayType.setText(holderData.getPayTypeLabel());
        tvLeaseEndDate.setText(holderData.getLeaseEndDate());
        etTaxPay.setText(holderData.getTaxPayAmount());
        tvTaxPayType.setText(holderData.getTaxPayLabel());
        etAddressDetail.setText(holderData.getAddressDetail());
        etCommission.setText(holderData.getCommission());
        etDesireCommission.setText(holderData.getDesireCommission());

        llDealer.setEnabled(holderData.isHasSelectDealUser());
        tvDealer.setEnabled(holderData.isHasSelectDealUser());

        tvDealer.setText(holderData.getDealUserName());
        tvSignUser.setText(holderData.getSignUserName());

        // Any value other than "1", including null, selects the "no" option, so the tag is never
        // left unset here.
        if ("1".equals(holderData.getHasStaging())) {
            llStaging.setTag(R.id.tvStaging);
            tvStaging.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
            tvUnStaging.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
        } else {
            llStaging.setTag(R.id.tvUnStaging);
            tvUnStaging.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
            tvStaging.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
        }
        if ("1".equals(holderData.getHasRedemption())) {
            llRedemption.setTag(R.id.tvRedemption);
            tvRedemption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
            tvUnRedemption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
        } else {
            llRedemption.setTag(R.id.tvUnRedemption);
            tvUnRedemption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
            tvRedemption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
        }
        // A fixed house with an id, on a deal not yet reported, has its id broadcast through
        // NoticeCommSplitRequestShHouseViewEvent.
        if (!holderData.isHasSelectHouse() && !TextUtils.isEmpty(holderData.getHouseId()) && TextUtils.isEmpty(holderData.getDealReportId())) {
            NoticeCommSplitRequestShHouseViewEvent.getInstance().send(holderData.getHouseId());
        }
        // Stored last. Until then getHolderData() still returns the previous bean, which is what
        // the flag copy above reads.
        setHolderData(holderData);
    }

    @Override
    public boolean checkCondition() {
        return checkCondition(true);
    }

    /**
     * Validates the visible rows in screen order and stops at the first failure, toasting only
     * when hasShowTip is true. Passing values are written into holder data, so a successful call
     * also saves the form.
     */
    public boolean checkCondition(boolean hasShowTip) {
        // Read-only sections always pass.
        if (!isHasEdit()) return true;

        String contractNum = etContractNum.getText().toString();
        String houseName = tvSelectHouse.getText().toString();
        String dealer = tvDealer.getText().toString();
        String signUser = tvSignUser.getText().toString();
        String houseNum = etHouseNum.getText().toString();
        String businessType = tvBusinessType.getText().toString();
        String contractSignDate = tvContractSignDate.getText().toString();
        String dealAmount = etDealAmount.getText().toString();
        String houseSize = etHouseSize.getText().toString();
        String taxAmount = etTaxAmount.getText().toString();
        String leaseCycle = tvLeaseCycle.getText().toString();
        String payType = tvPayType.getText().toString();
        String leaseEndDate = tvLeaseEndDate.getText().toString();
        String taxPay = etTaxPay.getText().toString();
        String taxPayType = tvTaxPayType.getText().toString();
        String addressDetail = etAddressDetail.getText().toString();
        String commission = etCommission.getText().toString();
        String desireCommission = etDesireCommission.getText().toString();

        if (llContractNum.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(contractNum)) {
                // Counts the raw length of the text, including any spaces.
                if (contractNum.length() < 7) {
                    if (hasShowTip) ToastUtil.showToast("请输入至少7位合同编号");
                    return false;
                }
                getHolderData().setContractNum(contractNum);
            } else  {
                if (hasShowTip) ToastUtil.showToast("请输入合同编号");
                return false;
            }
        }

        if (llSelectHouse.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(houseName)) {
                // A house name without an id means the name was entered without a search or picker
                // result that sets the id.
                if (TextUtils.isEmpty(getHolderData().getHouseId())) {
                    if (hasShowTip) ToastUtil.showToast("房源Id获取失败，请重新选择房源");
                    return false;
                }
            } else {
                if (hasShowTip) ToastUtil.showToast("请选择房源");
                return false;
            }
        }

        if (llHouseNum.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(houseNum)) {
                getHolderData().setHouseNum(houseNum);
            } else  {
                if (hasShowTip) ToastUtil.showToast("请输入房产证号");
                return false;
            }
        }

        if (llBusinessType.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(businessType)) {
                if (hasShowTip) ToastUtil.showToast("请选择交易类型");
                return false;
            }
        }
        if (llContractSignDate.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(contractSignDate)) {
                getHolderData().setContractSignDate(contractSignDate);
            } else  {
                if (hasShowTip) ToastUtil.showToast("请选择合同签署日期");
                return false;
            }
        }

        if (llHouseSize.getVisibility() == View.VISIBLE) {
            // The value must be non-empty and pass checkPositiveValue. The toast tells an empty
            // value apart from a malformed one.
            if (!TextUtils.isEmpty(houseSize) && RegexUtils.checkPositiveValue(houseSize)) {
                getHolderData().setHouseSize(houseSize);
            } else  {
                if (hasShowTip) {
                    if (TextUtils.isEmpty(houseSize)) {
                        ToastUtil.showToast("请输入面积");
                    } else {
                        ToastUtil.showToast("请输入正确的面积大小");
                    }
                }
                return false;
            }
        }
        // This zero check runs whether or not the area row is visible.
        if (Func.toDouble(houseSize) == 0) {
            if (hasShowTip) ToastUtil.showToast("面积不可为0");
            return false;
        }

        if (llDealAmount.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(dealAmount) && RegexUtils.checkAmount(dealAmount)) {
                getHolderData().setDealAmount(dealAmount);
            } else  {
                if (hasShowTip) {
                    // The label set by renderBusinessTypeUI tells a sale amount apart from a
                    // monthly rent, so that the empty-field toast names the right thing.
                    if (tvDealAmount.getText().toString().contains("成交")) {
                        ToastUtil.showToast(TextUtils.isEmpty(dealAmount) ? "请输入成交金额" : "请输入正确的金额且只可保留2位小数!");
                    } else {
                        ToastUtil.showToast(TextUtils.isEmpty(dealAmount) ? "请输入月租金额" : "请输入正确的金额且只可保留2位小数!");
                    }
                }
                return false;
            }
        }
        if (llTaxAmount.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(taxAmount) && RegexUtils.checkAmount(taxAmount)) {
                getHolderData().setTaxAmount(taxAmount);
            } else  {
                if (hasShowTip) {
                    ToastUtil.showToast(TextUtils.isEmpty(taxAmount) ? "请输入计税金额" : "请输入正确的金额且只可保留2位小数!");
                }
                return false;
            }
        }

        // The lease cycle, pay type and tax pay type rows hold dictionary labels. The event
        // handler has already stored their values, so these checks only require a label to be
        // present.
        if (llLeaseCycle.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(leaseCycle)) {
                if (hasShowTip) ToastUtil.showToast("请选择租赁周期");
                return false;
            }
        }
        if (llPayType.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(payType)) {
                if (hasShowTip) ToastUtil.showToast("请选择付款方式");
                return false;
            }
        }
        if (llLeaseEndDate.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(leaseEndDate)) {
                getHolderData().setLeaseEndDate(leaseEndDate);
            } else  {
                if (hasShowTip) ToastUtil.showToast("请选择租期到期日");
                return false;
            }
        }

        if (llTaxPay.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(taxPay) && RegexUtils.checkAmount(taxPay)) {
                getHolderData().setTaxPayAmount(taxPay);
            } else  {
                if (hasShowTip) ToastUtil.showToast(TextUtils.isEmpty(taxPay) ? "请输入税费金额" : "请输入正确的金额且只可保留2位小数!");
                return false;
            }
        }

        if (llTaxPayType.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(taxPayType)) {
                if (hasShowTip) ToastUtil.showToast("请选择税费缴交");
                return false;
            }
        }

        if (llStaging.getVisibility() == View.VISIBLE) {
            // Tags are set in onLayoutAfter and setReView, so the "please choose" branch is
            // reached only if a tag has been cleared.
            if (llStaging.getTag() != null) {
                getHolderData().setHasStaging((R.id.tvStaging == (Integer)llStaging.getTag()) ? "1" : "0");
            } else  {
                if (hasShowTip) ToastUtil.showToast("请选择是否按揭");
                return false;
            }
        }
        if (llRedemption.getVisibility() == View.VISIBLE) {
            if (llRedemption.getTag() != null) {
                getHolderData().setHasRedemption((R.id.tvRedemption == (Integer)llRedemption.getTag()) ? "1" : "0");
            } else  {
                if (hasShowTip) ToastUtil.showToast("请选择是否赎楼");
                return false;
            }
        }

        // The address detail is optional
        if (llAddressDetail.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(addressDetail)) {
            }
            // Saved even when empty.
            getHolderData().setAddressDetail(addressDetail);
        }

        if (rlCommission.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(commission)) {
                getHolderData().setCommission(commission);
            } else  {
                if (hasShowTip) ToastUtil.showToast("请输入应收双方佣金");
                return false;
            }
        }
        if (llDesireCommission.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(desireCommission)) {
                getHolderData().setDesireCommission(desireCommission);
            } else  {
                if (hasShowTip) ToastUtil.showToast("请输入预计双方佣金");
                return false;
            }
        }

        if (llDealer.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(dealer)) {
                // The dealer and sign user ids come only from picker results or setSignUser, so a
                // visible name with no id is rejected.
                if (TextUtils.isEmpty(getHolderData().getDealUserId())) {
                    if (hasShowTip) ToastUtil.showToast("成交人员Id获取失败，请重新选择成交人员");
                    return false;
                }
            } else {
                if (hasShowTip) ToastUtil.showToast("请选择成交人员");
                return false;
            }
        }

        if (llSignUser.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(signUser)) {
                if (TextUtils.isEmpty(getHolderData().getSignUserId())) {
                    if (hasShowTip) ToastUtil.showToast("签约确认人员Id获取失败，请重新选择签约确认人员");
                    return false;
                }
            } else {
                if (hasShowTip) ToastUtil.showToast("请选择签约确认人员");
                return false;
            }
        }

        return true;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if ("/m/oa/shEarnest/checkContractSn".equals(url)) {

            BaseCycleHolder splitHolder = null;
            if (_activity instanceof BaseCycleActivity) {
                for (BaseCycleHolder holder : ((BaseCycleActivity)_activity).getHolders()) {
                    if (holder instanceof CommissionSplitHolder) {
                        splitHolder = holder;
                    }
                }
            }

            // Without a split section, a passing silent validation is enough to report success.
            if (splitHolder == null) {
                if (listener != null && checkCondition(false) && isShowNext) {
                    listener.onSubmitData2ServiceSuccess(this);
                    isShowNext = false;
                }
            } else {
                // With a split section and no list yet, seeding starts the office lookup, and
                // success is reported only after the office detail reply. A list already built
                // reports success at once.
                if (dealUserDatas.size() == 0) {
                    seedDealUser();
                } else {
                    if (listener != null && checkCondition(false) && isShowNext) {
                        listener.onSubmitData2ServiceSuccess(this);
                        isShowNext = false;
                    }
                }
            }
        } else if ("/m/oa/user/userOfficeInfo".equals(url)) {
            UserOfficeInfoBean userOfficeInfoBean = GsonUtil.toBean(jo.toString(), UserOfficeInfoBean.class);
            if (userOfficeInfoBean != null && userOfficeInfoBean.getData() != null) {

                // Relies on seedDealUser having added entry 0 before this request was sent.
                CommissionSplitBean commissionSplitBean = dealUserDatas.get(0);
                commissionSplitBean.getContentItemBean().setDepartmentName(userOfficeInfoBean.getData().getOfficeName());
                commissionSplitBean.getContentItemBean().setDepartmentId(userOfficeInfoBean.getData().getOfficeId());

                officeDetailBeans.clear();
                // The office detail depth comes from the holder data's request count if it is
                // non-zero. Otherwise it is the toggle map's key count minus 1, for example 3 keys
                // give 2. With an empty map it is 2.
                if (getHolderData().getRequestTimes() != 0) {
                    businessDao.getOfficeDetail(userOfficeInfoBean.getData().getOfficeId(), getHolderData().getRequestTimes(), officeDetailBeans);
                } else {
                    if (ToggleCommissionTitleEvent.getInstance().getMap().keySet().size() != 0) {
                        businessDao.getOfficeDetail(userOfficeInfoBean.getData().getOfficeId(), ToggleCommissionTitleEvent.getInstance().getMap().keySet().size() - 1, officeDetailBeans);
                    } else {
                        businessDao.getOfficeDetail(userOfficeInfoBean.getData().getOfficeId(), 2, officeDetailBeans);
                    }
                }
            }
        } else if ("/m/sys/office/getDetail".equals(url)) {
            if (jo != null || officeDetailBeans.size() > 0) {
                // Each office detail becomes a split row, with that office's primary person as
                // user if present and the deal user as the related user.
                CommissionSplitBean splitBean = dealUserDatas.get(0);
                for (int i = 0; i < officeDetailBeans.size(); i++) {
                    OfficeDetailBean officeDetailBean = officeDetailBeans.get(i);

                    CommissionSplitBean commissionSplitBean = new CommissionSplitBean();
                    commissionSplitBean.setContentItemBean(new CommissionSplitBean.CommissionContentItemBean());
                    if (officeDetailBean.getData().getPrimaryPerson() != null) {
                        commissionSplitBean.getContentItemBean().setUserName(officeDetailBean.getData().getPrimaryPerson().getName());
                        commissionSplitBean.getContentItemBean().setUserId(officeDetailBean.getData().getPrimaryPerson().getId());
                    }
                    commissionSplitBean.getContentItemBean().setDepartmentName(officeDetailBean.getData().getName());
                    commissionSplitBean.getContentItemBean().setDepartmentId(officeDetailBean.getData().getId());
                    commissionSplitBean.getContentItemBean().setRelationUserName(splitBean.getContentItemBean().getUserName());
                    commissionSplitBean.getContentItemBean().setRelationUserId(splitBean.getContentItemBean().getUserId());
                    dealUserDatas.add(commissionSplitBean);

                    // The list is published after each addition. Subscribers see it grow one row
                    // at a time, and the last event carries the full list.
                    SelectDealUserEvent.getInstance().send(dealUserDatas);
                }

                // Success is reported only if a submit set isShowNext, so seeding started by a
                // text watcher leaves the listener untouched.
                if (listener != null && checkCondition(false) && isShowNext) {
                    listener.onSubmitData2ServiceSuccess(this);
                    isShowNext = false;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchShHouseEvent searchShHouseEvent) {
        // Ignores house results meant for other screens, using the simple class name set as
        // fromTag in onClick.
        if (_activity.getClass().getSimpleName().equals(searchShHouseEvent.getFromTag())) {

            ShHouseViewBean houseViewBean = searchShHouseEvent.getHouseViewBean();
            if (houseViewBean != null) {
                tvSelectHouse.setText(houseViewBean.getData().getSourceName());
                getHolderData().setHouseId(houseViewBean.getData().getId());
                getHolderData().setHouseName(tvSelectHouse.getText().toString());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // All three branches need result code 1000. The dealer (300) and sign user (400) codes
        // match those used in onClick, and 200 additionally broadcasts the new house id.
        if (event.getRequestCode() == 200 && event.getResultCode() == 1000) {
            tvSelectHouse.setText(event.getData().getStringExtra("name"));
            getHolderData().setHouseId(event.getData().getStringExtra("id"));
            getHolderData().setHouseName(tvSelectHouse.getText().toString());
            NoticeCommSplitRequestShHouseViewEvent.getInstance().send(getHolderData().getHouseId());
        } else if (event.getRequestCode() == 300 && event.getResultCode() == 1000) {
            // A different dealer makes the old split rows invalid. Clearing before setText lets
            // the dealer watcher see an empty list and seed again. The id is stored before
            // setText, so seedDealUser reads the new dealer.
            if (!event.getData().getStringExtra("value").equals(getHolderData().getDealUserId())) {
                dealUserDatas.clear();
            }
            getHolderData().setDealUserName(event.getData().getStringExtra("label"));
            getHolderData().setDealUserId(event.getData().getStringExtra("value"));
            tvDealer.setText(event.getData().getStringExtra("label"));
        } else if (event.getRequestCode() == 400 && event.getResultCode() == 1000) {
            getHolderData().setSignUserName(event.getData().getStringExtra("label"));
            getHolderData().setSignUserId(event.getData().getStringExtra("value"));
            tvSignUser.setText(event.getData().getStringExtra("label"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent selectDictTypeEvent) {
        // Only the first selected label is used. The title must match the one passed to
        // showDictType in onClick exactly.
        if (selectDictTypeEvent.getLabels().size() > 0) {
            if ("付款方式".equals(selectDictTypeEvent.getTitle())) {
                getHolderData().setPayTypeLabel(selectDictTypeEvent.getLabels().get(0).label);
                getHolderData().setPayType(selectDictTypeEvent.getLabels().get(0).value);
                tvPayType.setText(selectDictTypeEvent.getLabels().get(0).label);
            } else if ("税费缴交".equals(selectDictTypeEvent.getTitle())) {
                getHolderData().setTaxPayLabel(selectDictTypeEvent.getLabels().get(0).label);
                getHolderData().setTaxPay(selectDictTypeEvent.getLabels().get(0).value);
                tvTaxPayType.setText(selectDictTypeEvent.getLabels().get(0).label);
            } else if ("租赁周期".equals(selectDictTypeEvent.getTitle())) {
                getHolderData().setLeaseCycleLabel(selectDictTypeEvent.getLabels().get(0).label);
                getHolderData().setLeaseCycle(selectDictTypeEvent.getLabels().get(0).value);
                tvLeaseCycle.setText(selectDictTypeEvent.getLabels().get(0).label);
            } else if ("交易类型".equals(selectDictTypeEvent.getTitle())) {
                getHolderData().setBusinessTypeLabel(selectDictTypeEvent.getLabels().get(0).label);
                getHolderData().setBusinessType(selectDictTypeEvent.getLabels().get(0).value);
                tvBusinessType.setText(selectDictTypeEvent.getLabels().get(0).label);

                // Pay type options depend on the transaction type, so the old choice is cleared
                // before the rows are re-rendered.
                getHolderData().setPayTypeLabel(null);
                getHolderData().setPayType("");
                tvPayType.setText("");

                renderBusinessTypeUI(selectDictTypeEvent.getLabels().get(0).value);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestShHouseViewSuccessEvent requestShHouseViewSuccessEvent) {
        // Ignored in read-only mode, where the area row stays as setReView left it.
        if (isHasEdit()) {
            ShHouseViewBean shHouseViewBean = requestShHouseViewSuccessEvent.getShHouseViewBean();

            // An authenticated area is shown with its badge and the area row is locked. Without an
            // area from the house, the row stays editable and the badge is hidden.
            getHolderData().setIsAuthentication(shHouseViewBean.getData().getIsAuthentication());

            // A house with an area fills the field and follows its authentication flag. A house
            // without an area hides the badge and unlocks the row.
            if (!TextUtils.isEmpty(shHouseViewBean.getData().getAcreage())) {
                setViewGroupEnable(llHouseSize, !"true".equals(getHolderData().getIsAuthentication()));
                UIUtils.setVisibility("true".equals(getHolderData().getIsAuthentication()) ? View.VISIBLE : View.GONE, ivHasHouseSizeAuth);
                etHouseSize.setText(shHouseViewBean.getData().getAcreage());
            } else {
                UIUtils.setVisibility(View.GONE, ivHasHouseSizeAuth);
                setViewGroupEnable(llHouseSize, true);
            }
        }
    }

    /**
     * Shows the rows for type "1" or "3" (sale-like), "2" (lease), or any other value, which hides
     * all optional rows. The commission row is 60 dp tall with the ratio tip in edit mode, and 53
     * dp without the tip otherwise. Leases always use 53 dp, matching the watcher skipping auto
     * commission for them.
     */
    private void renderBusinessTypeUI(String v) {
        if ("1".equals(v) || "3".equals(v)) {
            llPayType.setVisibility(View.VISIBLE);
            llTaxPayType.setVisibility(View.VISIBLE);
            llStaging.setVisibility(View.VISIBLE);
            llRedemption.setVisibility(View.VISIBLE);
            llLeaseCycle.setVisibility(View.GONE);
            llLeaseEndDate.setVisibility(View.GONE);

            tvDealAmount.setText("成交金额（元）");

            if (isHasEdit()) {
                rlCommission.getLayoutParams().height = TDevice.dpToPixel(60);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setHint("提示：默认成交金额*".concat(serChargeRatio).concat("%"));
            } else {
                rlCommission.getLayoutParams().height = TDevice.dpToPixel(53);
                tvTip.setVisibility(View.GONE);
            }
        } else if ("2".equals(v)) {
            llPayType.setVisibility(View.VISIBLE);
            llLeaseCycle.setVisibility(View.VISIBLE);
            llLeaseEndDate.setVisibility(View.VISIBLE);
            llTaxPayType.setVisibility(View.GONE);
            llStaging.setVisibility(View.GONE);
            llRedemption.setVisibility(View.GONE);

            tvDealAmount.setText("月租金（元）");
            rlCommission.getLayoutParams().height = TDevice.dpToPixel(53);
            tvTip.setVisibility(View.GONE);
        } else {
            tvDealAmount.setText("成交金额（元）");

            if (isHasEdit()) {
                rlCommission.getLayoutParams().height = TDevice.dpToPixel(60);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setHint("提示：默认成交金额*".concat(serChargeRatio).concat("%"));
            } else {
                rlCommission.getLayoutParams().height = TDevice.dpToPixel(53);
                tvTip.setVisibility(View.GONE);
            }

            llPayType.setVisibility(View.GONE);
            llLeaseCycle.setVisibility(View.GONE);
            llLeaseEndDate.setVisibility(View.GONE);
            llTaxPayType.setVisibility(View.GONE);
            llStaging.setVisibility(View.GONE);
            llRedemption.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the host activity set the sign user directly, updating holder data and the shown text
     * together, as the picker result for code 400 does.
     */
    public void setSignUser(String label, String value) {
        getHolderData().setSignUserName(label);
        getHolderData().setSignUserId(value);
        tvSignUser.setText(label);
    }

}
