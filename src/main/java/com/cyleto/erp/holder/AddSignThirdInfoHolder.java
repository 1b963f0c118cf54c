/*
 * Drives a signing-information form inside a cycling holder: ButterKnife binds the views, required
 * titles get an asterisk, and the chosen business type decides whether rent or sale rows are
 * shown. Picks made on other screens come back as EventBus events, matched by this class's simple
 * name, by dialog title or by the tapped view's id, so the holder registers while attached to the
 * window and unregisters when detached. Loading is deferred: setReView caches the bean until
 * onHolderVisibleChange reports the holder visible, and renderData fills the views only while
 * holder data is still null. checkCondition validates the visible fields in a fixed order and
 * copies them into the holder data, and also into the request bean when setSaveThirdBean has
 * supplied one.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.SearchShHouseBundleBean;
import com.cyleto.erp.bean.ShDealReportSaveThirdBean;
import com.cyleto.erp.bean.ShHouseViewBean;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewAddSignThirdBean;
import com.cyleto.erp.bean.ViewSelectShowLookBundleBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SearchShHouseEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectShowLookEvent;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.OnSelectTypeItemListener;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类 描述：签约信息
 */
public class AddSignThirdInfoHolder extends BaseCycleHolder<ViewAddSignThirdBean> implements HeaderScrollHelper.ScrollableContainer {

    /**
     * Every ll...Content row below is shown or hidden together with its field, and checkCondition
     * enforces a field only while its row is VISIBLE, so visibility is also the rule for which
     * fields are required.
     */
    @BindView(R.id.tvBusinessTypeTitle)
    CustomTextView tvBusinessTypeTitle;
    @BindView(R.id.stlBusinessType)
    SelectTypeLayout stlBusinessType;
    @BindView(R.id.tvSelectShowLookTitle)
    CustomTextView tvSelectShowLookTitle;
    @BindView(R.id.tvSelectShowLook)
    TextView tvSelectShowLook;
    @BindView(R.id.tvContractNumTitle)
    CustomTextView tvContractNumTitle;
    @BindView(R.id.etContractNum)
    EditText etContractNum;
    @BindView(R.id.tvSelectHouseTitle)
    CustomTextView tvSelectHouseTitle;
    @BindView(R.id.tvSelectHouse)
    TextView tvSelectHouse;
    @BindView(R.id.tvHouseDocumentNumTitle)
    CustomTextView tvHouseDocumentNumTitle;
    @BindView(R.id.etHouseDocumentNum)
    EditText etHouseDocumentNum;
    @BindView(R.id.tvDealPriceTitle)
    TextView tvDealPriceTitle;
    @BindView(R.id.etDealPrice)
    EditText etDealPrice;
    @BindView(R.id.etRentPriceTitle)
    TextView etRentPriceTitle;
    @BindView(R.id.etRentPrice)
    EditText etRentPrice;
    @BindView(R.id.tvContractSignDateTitle)
    CustomTextView tvContractSignDateTitle;
    @BindView(R.id.tvContractSignDate)
    TextView tvContractSignDate;
    @BindView(R.id.tvHouseSizeTitle)
    CustomTextView tvHouseSizeTitle;
    @BindView(R.id.etHouseSize)
    EditText etHouseSize;
    @BindView(R.id.tvPayTypeTitle)
    CustomTextView tvPayTypeTitle;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvTaxPayTypeTitle)
    CustomTextView tvTaxPayTypeTitle;
    @BindView(R.id.tvTaxPayType)
    TextView tvTaxPayType;
    @BindView(R.id.tvLeaseCycleTitle)
    CustomTextView tvLeaseCycleTitle;
    @BindView(R.id.tvLeaseCycle)
    TextView tvLeaseCycle;
    @BindView(R.id.tvLeaseEndDateTitle)
    CustomTextView tvLeaseEndDateTitle;
    @BindView(R.id.tvLeaseEndDate)
    TextView tvLeaseEndDate;
    /**
     * Rewritten by the deal-price watcher whenever the deal-price row is visible, so a hand-typed
     * commission is replaced on the next deal-price edit.
     */
    @BindView(R.id.etCommission)
    EditText etCommission;
    @BindView(R.id.tvCommissionTitle)
    TextView tvCommissionTitle;
    @BindView(R.id.etDesireCommission)
    EditText etDesireCommission;
    @BindView(R.id.tvDesireCommissionTitle)
    TextView tvDesireCommissionTitle;
    @BindView(R.id.tvDealUserTitle)
    CustomTextView tvDealUserTitle;
    @BindView(R.id.tvDealUser)
    TextView tvDealUser;
    @BindView(R.id.tvSignConfirmUserTitle)
    CustomTextView tvSignConfirmUserTitle;
    @BindView(R.id.tvSignConfirmUser)
    TextView tvSignConfirmUser;
    @BindView(R.id.llLeaseCycleContent)
    LinearLayout llLeaseCycleContent;
    @BindView(R.id.llLeaseEndDateContent)
    LinearLayout llLeaseEndDateContent;
    @BindView(R.id.llTaxPayTypeContent)
    LinearLayout llTaxPayTypeContent;
    @BindView(R.id.llDealPriceContent)
    LinearLayout llDealPriceContent;
    @BindView(R.id.llRentPriceContent)
    LinearLayout llRentPriceContent;
    /**
     * Shown when the selected house's isAuthentication is "true"; in that state etHouseSize is
     * disabled and keeps the area that came with the house.
     */
    @BindView(R.id.ivHasHouseSizeAuth)
    ImageView ivHasHouseSizeAuth;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvHouseNumTitle)
    CustomTextView tvHouseNumTitle;
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;
    @BindView(R.id.tvCreateDateTitle)
    TextView tvCreateDateTitle;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.llContractNum)
    LinearLayout llContractNum;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.llCreateDate)
    LinearLayout llCreateDate;
    @BindView(R.id.llSelectShowLook)
    LinearLayout llSelectShowLook;
    /**
     * The staging and redemption rows are hidden for business type "2", and their choices are then
     * neither checked nor copied into the holder data.
     */
    @BindView(R.id.llStagingContent)
    LinearLayout llStagingContent;
    @BindView(R.id.tvStagingTitle)
    CustomTextView tvStagingTitle;
    @BindView(R.id.stlStaging)
    SelectTypeLayout stlStaging;
    @BindView(R.id.llRedemptionContent)
    LinearLayout llRedemptionContent;
    @BindView(R.id.tvRedemptionTitle)
    CustomTextView tvRedemptionTitle;
    @BindView(R.id.stlRedemption)
    SelectTypeLayout stlRedemption;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Last value reported by onHolderVisibleChange; setReView renders at once when it is true and
     * otherwise stores the bean in viewAddSignThirdBean.
     */
    private boolean isVisible;
    /**
     * Percentage used by the deal-price watcher, set to "3" in onLayoutBefore, so the commission
     * equals the deal price divided by 100 and multiplied by this value.
     */
    private String serChargeRatio;

    /**
     * pickerView is built once and reused for the lease end date, while contractSignDatePickerView
     * is rebuilt on every tap so that its allowed range follows the current time.
     */
    private TimePickerView pickerView, contractSignDatePickerView;
    /**
     * Title shown by the reusable pickerView; it is reapplied with setTitleText on every tap after
     * the first.
     */
    private String title;
    /**
     * The field that the reusable picker's listener writes into; the listener reads this field
     * when a date is picked, so pointing it at another TextView redirects the result.
     */
    private TextView tvTime;
    /**
     * Read from the activity intent in onLayoutBefore; renderUIWithStatus tolerates null, but
     * onLayoutAfter calls isDirectInput on it directly, so the intent must carry it.
     */
    private ViewAddSignBundleBean bundleBean;
    /**
     * Bean received by setReView while the holder was hidden; onHolderVisibleChange renders it
     * once the holder becomes visible.
     */
    private ViewAddSignThirdBean viewAddSignThirdBean;

    /**
     * Reused list that holds at most one preselected label for the dictionary dialog;
     * showSelectDialog clears it each time it opens the dialog.
     */
    private ArrayList<Label> selectLabels;

    /**
     * Optional outside listener, called with each business type selection after this holder has
     * updated its own rows.
     */
    private OnSelectTypeItemListener onSelectTypeItemListener;
    /**
     * Request bean handed in from outside; while it is null, checkCondition only updates the
     * holder data.
     */
    private ShDealReportSaveThirdBean saveThirdBean;

    public AddSignThirdInfoHolder(Context context) {
        super(context);
    }

    public AddSignThirdInfoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Registration follows the window attachment, so the event handlers below only run while the
     * view is attached, and each one still filters by tag.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    /**
     * Sets bundleBean, selectLabels and serChargeRatio, which onLayoutAfter, showSelectDialog and
     * the deal-price watcher all read later.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // getSerializableExtra returns null when the key is absent, and the cast then yields a
        // null bundleBean.
        bundleBean = (ViewAddSignBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        selectLabels = new ArrayList<>();
        serChargeRatio = "3";
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_sign_third_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // 设置部分title
        String dealPriceTitle = "成交金额 (元)*";
        // Every range end is taken from the title's length, so it always reaches the trailing "*";
        // the fixed start index (4 here, 6 and 3 below) equals the length of the label before the
        // space and must be changed by hand if that label changes.
        UIUtils.setSpannableString(tvDealPriceTitle, dealPriceTitle,
                -107735,
                12, dealPriceTitle.length() - 1, dealPriceTitle.length(),
                4, dealPriceTitle.length() - 1);
        String commissionTitle = "应收双方佣金 (元)*";
        UIUtils.setSpannableString(tvCommissionTitle, commissionTitle,
                -107735,
                12, commissionTitle.length() - 1, commissionTitle.length(),
                6, commissionTitle.length() - 1);
        String desCommissionTitle = "预计双方佣金 (元)*";
        UIUtils.setSpannableString(tvDesireCommissionTitle, desCommissionTitle,
                -107735,
                12, desCommissionTitle.length() - 1, desCommissionTitle.length(),
                6, desCommissionTitle.length() - 1);
        String RentPriceTitle = "月租金 (元)*";
        UIUtils.setSpannableString(etRentPriceTitle, RentPriceTitle,
                -107735,
                12, RentPriceTitle.length() - 1, RentPriceTitle.length(),
                3, RentPriceTitle.length() - 1);
        // Marks the required fields; the business-type listener later removes the show-look
        // asterisk for type "3", and renderUIWithStatus resets the house title's marker.
        tvBusinessTypeTitle.setConcatText("*", -107735);
        tvSelectShowLookTitle.setConcatText("*", -107735);
        tvSelectHouseTitle.setConcatText("*", -107735);
        tvHouseDocumentNumTitle.setConcatText("*", -107735);
        tvContractSignDateTitle.setConcatText("*", -107735);
        tvHouseSizeTitle.setConcatText("*", -107735);
        tvPayTypeTitle.setConcatText("*", -107735);
        tvTaxPayTypeTitle.setConcatText("*", -107735);
        tvStagingTitle.setConcatText("*", -107735);
        tvRedemptionTitle.setConcatText("*", -107735);
        tvDealUserTitle.setConcatText("*", -107735);
        tvSignConfirmUserTitle.setConcatText("*", -107735);
        tvLeaseCycleTitle.setConcatText("*", -107735);
        tvLeaseEndDateTitle.setConcatText("*", -107735);
        tvContractNumTitle.setConcatText("*", -107735);
        etDealPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The commission is recomputed only while the deal-price row is shown, so under
                // rent type, text set into etDealPrice (for example by renderData) leaves the
                // commission alone.
                if (llDealPriceContent.getVisibility() == View.VISIBLE) {
                    String dealAmount = etDealPrice.getText().toString().trim();
                    // An empty price resets the commission to "0"; a non-empty price that fails
                    // checkAmount leaves the commission as it was.
                    if (TextUtils.isEmpty(dealAmount) || RegexUtils.checkAmount(dealAmount)) {
                        if (TextUtils.isEmpty(dealAmount)) {
                            etCommission.setText("0");
                        } else {
                            // Worked example: "1000000" gives 10000 times 3 = "30000.00"; "333.33"
                            // gives 3.3333 times 3 = 9.9999, which HALF_UP rounding at two places
                            // turns into "10.00".
                            BigDecimal dealPrice = BigDecimal.valueOf(Func.toDouble(etDealPrice.getText().toString().trim()) / 100);
                            BigDecimal scale = BigDecimal.valueOf(Func.toDouble(serChargeRatio));
                            dealPrice = dealPrice.multiply(scale);
                            etCommission.setText((dealPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
                        }
                    }
                }
            }
        });

        stlBusinessType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // Type value "2" shows rent price, lease cycle and lease end date and hides deal
                // price, tax, staging and redemption; any other value does the reverse.
                if ("2".equals(((Label) selectBean).value)) {
                    UIUtils.setVisibility(View.VISIBLE, llRentPriceContent, llLeaseCycleContent, llLeaseEndDateContent);
                    UIUtils.setVisibility(View.GONE, llDealPriceContent, llTaxPayTypeContent, llStagingContent, llRedemptionContent);
                } else {
                    UIUtils.setVisibility(View.GONE, llRentPriceContent, llLeaseCycleContent, llLeaseEndDateContent);
                    UIUtils.setVisibility(View.VISIBLE, llDealPriceContent, llTaxPayTypeContent, llStagingContent, llRedemptionContent);
                }
                // 直接成交时带看单非必填，并清空已选带看单
                if ("3".equals(((Label) selectBean).value)) {
                    // An empty concat text drops the asterisk, and the tag is cleared to "" so
                    // that tvSelectHouse treats the show-look as not chosen and, under type "3",
                    // opens the house search without it.
                    tvSelectShowLookTitle.setConcatText("", -1);
                    tvSelectShowLook.setText("");
                    tvSelectShowLook.setTag("");
                } else {
                    tvSelectShowLookTitle.setConcatText("*", -107735);
                }
                // 切换交易类型，清空付款方式
                tvPayType.setText("");
                // Set to null rather than "" because checkCondition casts this tag to Label; the
                // pay-type dictionary also depends on the business type, so a kept label could
                // come from the wrong list.
                tvPayType.setTag(null);
                // The outside listener runs last, so it sees the rows already switched for the new
                // type.
                if (onSelectTypeItemListener != null) onSelectTypeItemListener.onSingleSelect(selectBean);
            }
        });
        // Only when contract number editing is allowed: leaving the field with fewer than 7
        // trimmed characters shows a toast, while checkCondition itself requires only a non-empty
        // number.
        etContractNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (getHolderData() != null && getHolderData().getHasEditContractNum()) {
                    if (!hasFocus) {
                        if (etContractNum.getText().toString().trim().length() < 7) {
                            ToastUtil.showToast("请输入至少7位合同编号");
                        }
                    }
                }
            }
        });

        // Prefills the deal user with the logged-in user's name and id from stored user
        // properties; renderData, if it runs later, overwrites both text and tag.
        if (bundleBean.isDirectInput()) {
            tvDealUser.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
            tvDealUser.setTag(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
        }

        UIUtils.setEtFilters(etOther, 200);

        // Runs after the listeners are set; it decides the visibility of llContractNum and
        // llSelectShowLook, which checkCondition reads to choose what to require.
        renderUIWithStatus();

    }

    /**
     * 根据状态修改页面显示
     */
    private void renderUIWithStatus() {
        // A null bundle or an empty status both become "", which falls to the default branch.
        String status = bundleBean != null && !TextUtils.isEmpty(bundleBean.getStatus()) ? bundleBean.getStatus() : "";
        // The house title and the hidden house number row are reset before the switch so that
        // every status starts from the same state.
        tvSelectHouseTitle.setOriginalText("选择房源");
        tvSelectHouseTitle.setConcatText("*", -107735);
        UIUtils.setVisibility(View.GONE, llHouseNum);
        // Form statuses show the contract number and hide the show-look row; the two audit
        // statuses also show create date and house number and retitle the house row; llCreateDate
        // keeps its layout visibility for the form statuses.
        switch (status) {
            case "third_contract_form":
            case "third_contract_form_again":
                UIUtils.setVisibility(View.VISIBLE, llContractNum);
                UIUtils.setVisibility(View.GONE, llSelectShowLook);
                break;
            case "third_contract_audit":
                UIUtils.setVisibility(View.VISIBLE, llContractNum);
                UIUtils.setVisibility(View.GONE, llSelectShowLook);
                // 合同审核，房编等区域显示
                UIUtils.setVisibility(View.VISIBLE, llCreateDate, llHouseNum);
                tvSelectHouseTitle.setOriginalText("交易房产");
                tvSelectHouseTitle.setConcatText("*", -107735);
                break;
            case "third_allocation_audit":
                UIUtils.setVisibility(View.VISIBLE, llContractNum);
                UIUtils.setVisibility(View.GONE, llSelectShowLook);
                // 分配审核，房编等区域显示
                UIUtils.setVisibility(View.VISIBLE, llCreateDate, llHouseNum);
                tvSelectHouseTitle.setOriginalText("交易房产");
                tvSelectHouseTitle.setConcatText("*", -107735);
                break;
            default:
                // Any other status, including "", hides contract number, house number and create
                // date and shows the show-look row, so checkCondition then asks for a show-look
                // instead of a contract number.
                UIUtils.setVisibility(View.GONE, llContractNum, llHouseNum, llCreateDate);
                UIUtils.setVisibility(View.VISIBLE, llSelectShowLook);
                break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AddSignThirdInfoHolder setOnSelectTypeItemListener(OnSelectTypeItemListener onSelectTypeItemListener) {
        this.onSelectTypeItemListener = onSelectTypeItemListener;
        return this;
    }

    public void setInitData(ArrayMap<String, DictTypeBean> initData) {
        // ArrayMap.get returns null for a missing key, so each of these keys must be present or
        // getData throws; the single "yes_no" list feeds both staging and redemption.
        stlBusinessType.setData(initData.get("om_shDealReport_type").getData());
        stlRedemption.setData(initData.get("yes_no").getData());
        stlStaging.setData(initData.get("yes_no").getData());
    }

    /**
     * Checks run from top to bottom and stop at the first failure with a toast and false; only
     * when all pass are the values copied out, and the result then comes from
     * super.checkCondition().
     */
    @Override
    public boolean checkCondition() {

        String selectShowLook = tvSelectShowLook.getText().toString().trim();
        String contractNum = etContractNum.getText().toString().trim();
        String selectHouse = tvSelectHouse.getText().toString().trim();
        String houseDocumentNum = etHouseDocumentNum.getText().toString().trim();
        String contractSignDate = tvContractSignDate.getText().toString().trim();
        String houseSize = etHouseSize.getText().toString().trim();
        String payType = tvPayType.getText().toString().trim();
        String taxPayType = tvTaxPayType.getText().toString().trim();
        String rentPrice = etRentPrice.getText().toString().trim();
        String dealPrice = etDealPrice.getText().toString().trim();
        String leaseCycle = tvLeaseCycle.getText().toString().trim();
        String leaseEndDate = tvLeaseEndDate.getText().toString().trim();
        String commission = etCommission.getText().toString().trim();
        String desireCommission = etDesireCommission.getText().toString().trim();
        String dealUser = tvDealUser.getText().toString().trim();
        String signConfirmUser = tvSignConfirmUser.getText().toString().trim();

        // Checked first because the later checks and the copy step read get(0) from this
        // selection.
        if (stlBusinessType.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择交易类型");
            return false;
        } else if (llSelectShowLook.getVisibility() == View.VISIBLE && !"3".equals(((Label) stlBusinessType.getSelectData().get(0)).value) && TextUtils.isEmpty(selectShowLook)) {
            ToastUtil.showToast("请选择带看单");
            return false;
        } else if (llContractNum.getVisibility() == View.VISIBLE && TextUtils.isEmpty(contractNum)) {
            ToastUtil.showToast("请输入合同编号");
            return false;
        } else if (TextUtils.isEmpty(selectHouse)) {
            ToastUtil.showToast("请选择房源");
            return false;
        } else if (TextUtils.isEmpty(houseDocumentNum)) {
            ToastUtil.showToast("请输入房产证号");
            return false;
        }
        // Only one of deal price and rent price is enforced, depending on which row the business
        // type left visible; both must pass checkAmount.
        if (llDealPriceContent.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(dealPrice)) {
                ToastUtil.showToast("请输入成交金额");
                return false;
            } else if (!RegexUtils.checkAmount(dealPrice)) {
                ToastUtil.showToast("请输入正确的成交金额且只可保留2位小数");
                return false;
            }
        }
        if (llRentPriceContent.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(rentPrice)) {
                ToastUtil.showToast("请输入月租金");
                return false;
            } else if (!RegexUtils.checkAmount(rentPrice)) {
                ToastUtil.showToast("请输入正确的月租金且只可保留2位小数");
                return false;
            }
        }
        // Sign date, area, pay type, commissions and both users are required for every type, while
        // tax, lease cycle, lease end date, staging and redemption are required only while their
        // rows are visible.
        if (TextUtils.isEmpty(contractSignDate)) {
            ToastUtil.showToast("请选择合同签署日期");
            return false;
        } else if (TextUtils.isEmpty(houseSize)) {
            ToastUtil.showToast("请输入面积");
            return false;
        } else if (!RegexUtils.checkAmount(houseSize)) {
            ToastUtil.showToast("请输入正确的面积且只可保留2位小数");
            return false;
        } else if (TextUtils.isEmpty(payType)) {
            ToastUtil.showToast("请选择付款方式");
            return false;
        } else if (llTaxPayTypeContent.getVisibility() == View.VISIBLE && TextUtils.isEmpty(taxPayType)) {
            ToastUtil.showToast("请选择税费缴交");
            return false;
        } else if (llLeaseCycleContent.getVisibility() == View.VISIBLE && TextUtils.isEmpty(leaseCycle)) {
            ToastUtil.showToast("请选择租赁周期");
            return false;
        } else if (llLeaseEndDateContent.getVisibility() == View.VISIBLE && TextUtils.isEmpty(leaseEndDate)) {
            ToastUtil.showToast("请选择租赁到期日");
            return false;
        } else if (llStagingContent.getVisibility() == View.VISIBLE && stlStaging.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择是否按揭");
            return false;
        } else if (llRedemptionContent.getVisibility() == View.VISIBLE && stlRedemption.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择是否赎楼");
            return false;
        } else if (TextUtils.isEmpty(commission)) {
            ToastUtil.showToast("请输入应收双方佣金");
            return false;
        } else if (!RegexUtils.checkAmount(commission)) {
            ToastUtil.showToast("请输入正确的应收双方佣金且只可保留2位小数");
            return false;
        } else if (TextUtils.isEmpty(desireCommission)) {
            ToastUtil.showToast("请输入预计双方佣金");
            return false;
        } else if (!RegexUtils.checkAmount(desireCommission)) {
            ToastUtil.showToast("请输入正确的预计双方佣金且只可保留2位小数");
            return false;
        } else if (TextUtils.isEmpty(dealUser)) {
            ToastUtil.showToast("请选择成交人员");
            return false;
        } else if (TextUtils.isEmpty(signConfirmUser)) {
            ToastUtil.showToast("请选择签约确认人");
            return false;
        } else {
            // Staging and redemption are copied only while visible, so after a switch to type "2"
            // the holder data keeps whatever values it held before.
            getHolderData().setBusinessType((Label) stlBusinessType.getSelectData().get(0));
            if (llStagingContent.getVisibility() == View.VISIBLE) {
                getHolderData().setStaging((Label) stlStaging.getSelectData().get(0));
            }
            if (llRedemptionContent.getVisibility() == View.VISIBLE) {
                getHolderData().setRedemption((Label) stlRedemption.getSelectData().get(0));
            }
            getHolderData().setContractSn(contractNum);
            getHolderData().setSelectShowLookSn(selectShowLook);
            // The tag may be "" after a type "3" switch or a clear, and null if nothing was ever
            // set.
            getHolderData().setSelectShowLookId((String) tvSelectShowLook.getTag());
            getHolderData().setSelectHouseName(selectHouse);
            getHolderData().setSelectHouseId((String) tvSelectHouse.getTag());
            getHolderData().setHouseDocumentNum(houseDocumentNum);
            // Both prices are stored whatever the type; the request bean below picks one of them.
            getHolderData().setDealPrice(dealPrice);
            getHolderData().setRentPrice(rentPrice);
            getHolderData().setContractSignDate(contractSignDate);
            getHolderData().setHouseSize(houseSize);
            getHolderData().setPayType((Label) tvPayType.getTag());
            getHolderData().setTaxPayType((Label) tvTaxPayType.getTag());
            getHolderData().setLeaseCycle((Label) tvLeaseCycle.getTag());
            getHolderData().setLeaseEndDate(leaseEndDate);
            getHolderData().setAddressDetail(etOther.getText().toString().trim());
            getHolderData().setCommission(commission);
            getHolderData().setDesireCommission(desireCommission);
            getHolderData().setDealUserName(dealUser);
            getHolderData().setDealUserId((String) tvDealUser.getTag());
            getHolderData().setSignConfirmUserName(signConfirmUser);
            getHolderData().setSignConfirmUserId((String) tvSignConfirmUser.getTag());

            // Maps the holder data onto the request bean; getView, getHouse, getDealUser and
            // getSignUser must already return objects, since their setters are called without a
            // null check.
            if (saveThirdBean != null) {
                saveThirdBean.setContractSn(getHolderData().getContractSn());
                saveThirdBean.getView().setId(getHolderData().getSelectShowLookId());
                saveThirdBean.getHouse().setId(getHolderData().getSelectHouseId());
                saveThirdBean.setHouseName(getHolderData().getSelectHouseName());
                saveThirdBean.setHouseIdNumber(getHolderData().getHouseDocumentNum());
                if (getHolderData().getBusinessType() != null)
                    saveThirdBean.setDealType(getHolderData().getBusinessType().value);
                if (!TextUtils.isEmpty(getHolderData().getContractSignDate()))
                    saveThirdBean.setDealDate(getHolderData().getContractSignDate().concat(" ").concat("00:00:00"));
                // For type "2" the rent price is sent as the deal price: with rent "5000" and deal
                // "800000", dealPrice becomes "5000".
                saveThirdBean.setDealPrice(getHolderData().getBusinessType() != null && "2".equals(getHolderData().getBusinessType().value) ? getHolderData().getRentPrice() : getHolderData().getDealPrice());
                saveThirdBean.setArea(getHolderData().getHouseSize());
                // Only the rent fields or only the sale fields are written; fields of the other
                // branch keep whatever the request bean held before.
                if (getHolderData().getBusinessType() != null && "2".equals(getHolderData().getBusinessType().value)) {
                    if (getHolderData().getLeaseCycle() != null)
                        saveThirdBean.setLeasingPeriod(getHolderData().getLeaseCycle().value);
                    if (!TextUtils.isEmpty(getHolderData().getLeaseEndDate()))
                        saveThirdBean.setRentExpireDate(getHolderData().getLeaseEndDate().concat(" ").concat("00:00:00"));
                } else {
                    if (getHolderData().getTaxPayType() != null)
                        saveThirdBean.setAdjustTaxes(getHolderData().getTaxPayType().value);
                    if (getHolderData().getStaging() != null)
                        saveThirdBean.setIsMortgage(getHolderData().getStaging().value);
                    if (getHolderData().getRedemption() != null)
                        saveThirdBean.setIsNotarization(getHolderData().getRedemption().value);
                }
                if (getHolderData().getPayType() != null)
                    saveThirdBean.setPayType(getHolderData().getPayType().value);
                saveThirdBean.setAddress(getHolderData().getAddressDetail());
                saveThirdBean.setShoutBrokerage(getHolderData().getCommission());
                saveThirdBean.setExpectBrokerage(getHolderData().getDesireCommission());
                saveThirdBean.getDealUser().setId(getHolderData().getDealUserId());
                saveThirdBean.getDealUser().setName(getHolderData().getDealUserName());
                saveThirdBean.getSignUser().setId(getHolderData().getSignConfirmUserId());
                saveThirdBean.getSignUser().setName(getHolderData().getSignConfirmUserName());
            }
        }
        // Every failed check has already returned false, so this is reached only after the data
        // was copied.
        return super.checkCondition();
    }

    @OnClick({
            R.id.tvSelectShowLook, R.id.tvSelectHouse, R.id.tvContractSignDate,
            R.id.tvPayType, R.id.tvTaxPayType, R.id.tvLeaseCycle,
            R.id.tvLeaseEndDate, R.id.tvSignConfirmUser, R.id.tvDealUser
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSelectShowLook: {
                // Opens the show-look picker with the current id preselected; the pick returns as
                // a SelectShowLookEvent tagged with this class's simple name.
                UIHelper.showSelectShowLook(_activity,
                        new ViewSelectShowLookBundleBean()
                                .setFromTag(getClass().getSimpleName())
                                .setIsContractEdit("true")
                                .setSelectShowLookId((String) tvSelectShowLook.getTag())
                );
                break;
            }
            case R.id.tvSelectHouse: {
                // House search needs a chosen show-look, whose id is passed to limit the search,
                // except for type "3", where it opens without one.
                String showLookId = (String) tvSelectShowLook.getTag();
                if (TextUtils.isEmpty(showLookId)) {
                    if (stlBusinessType.getSelectData().size() > 0 && "3".equals(((Label) stlBusinessType.getSelectData().get(0)).value)) {
                        UIHelper.showSearchShHouse(_activity,
                                new SearchShHouseBundleBean()
                                        .setFromTag(getClass().getSimpleName())
                                        .setGetHouseDetail(true)
                        );
                    } else {
                        ToastUtil.showToast("请选择带看");
                    }
                } else {
                    UIHelper.showSearchShHouse(_activity,
                            new SearchShHouseBundleBean()
                                    .setFromTag(getClass().getSimpleName())
                                    .setHouseLookId(showLookId)
                                    .setGetHouseDetail(true)
                    );
                }
                break;
            }
            case R.id.tvContractSignDate: {
                // With a limit, or with no holder data yet, the sign date is bounded from two days
                // ago to now: on the 10th only the 8th, 9th and 10th can be picked.
                if (getHolderData() == null || getHolderData().isHasLimitContractSignDate()) {
                    Calendar calendarStart = Calendar.getInstance();
                    calendarStart.setTimeInMillis(System.currentTimeMillis());
                    calendarStart.add(Calendar.DATE, -2);
                    Calendar calendarEnd = Calendar.getInstance();
                    calendarEnd.setTimeInMillis(System.currentTimeMillis());
                    contractSignDatePickerView = UIUtils.createTimePicker(_activity, "合同签署日期",
                            System.currentTimeMillis(),
                            calendarStart.getTimeInMillis(),
                            calendarEnd.getTimeInMillis(), null, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvContractSignDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            }, new boolean[]{true, true, true, false, false, false});
                } else {
                    // Without a limit, the picker is built with no range bounds.
                    contractSignDatePickerView = UIUtils.createTimePicker(_activity, "合同签署日期", "", DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvContractSignDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                }
                contractSignDatePickerView.show();
                break;
            }
            case R.id.tvPayType: {
                // With no type chosen or type "2" the lease pay-type dictionary is used, otherwise
                // the demand one; the title must stay "付款方式" to match the event handler.
                showSelectDialog(tvPayType, stlBusinessType.getSelectData().size() == 0 || "2".equals(((Label) stlBusinessType.getSelectData().get(0)).value) ? "om_lease_payType" : "om_demand_payType", "付款方式");
                break;
            }
            case R.id.tvTaxPayType: {
                showSelectDialog(tvTaxPayType, "oa_intention_taxesType", "税费缴交");
                break;
            }
            case R.id.tvLeaseCycle: {
                showSelectDialog(tvLeaseCycle, "om_demand_leasingPeriod", "租赁周期");
                break;
            }
            case R.id.tvLeaseEndDate: {
                if (view.getId() == R.id.tvLeaseEndDate) {
                    title = "租期到期日";
                } else {
                    title = "合同签署日期";
                }
                // The listener writes into tvTime, so it is set before the picker is created or
                // shown.
                tvTime = (TextView) view;
                String currentTime = tvTime.getText().toString().trim();
                // The first tap builds the picker starting at now; later taps move it to the
                // field's current date, or to now when the field is empty or convertTimeToLong
                // returns 0.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, title, System.currentTimeMillis(), System.currentTimeMillis(), 0, null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    }, new boolean[]{true, true, true, false, false, false});
                } else {
                    Calendar calendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(currentTime)) {
                        long time = DateUtil.convertTimeToLong(currentTime, DateUtil.yyyyMMdd);
                        if (time != 0) calendar.setTimeInMillis(time);
                    }
                    pickerView.setDate(calendar);
                    pickerView.setTitleText(title);
                }
                pickerView.show();
                break;
            }
            case R.id.tvSignConfirmUser: {
                // The chosen user comes back as a NewSelectDepartmentUserEvent whose tag is this
                // view's id.
                UIHelper.showNewSearchDeptUser(_activity,
                        new NewSearchDeptUserBean<>().setTag(view.getId())
                                .setType(OfficeDataType.user)
                                .setAttribute("8")
                                .setIsAll("true").setIsShowStaff("true")
                                .setImitateSearchNativeData(true)
                                .setHasSingleSelectShowList(true)
                );
                break;
            }
            case R.id.tvDealUser: {
                break;
            }

        }
    }

    @Override
    public void onHolderVisibleChange(boolean visible) {
        super.onHolderVisibleChange(visible);
        isVisible = visible;
        if (visible && viewAddSignThirdBean != null) {
            renderData(viewAddSignThirdBean);
        }
    }

    @Override
    public void setReView(ViewAddSignThirdBean viewAddSignThirdBean) {
        if (isVisible) {
            renderData(viewAddSignThirdBean);
        } else {
            this.viewAddSignThirdBean = viewAddSignThirdBean;
        }
    }

    /**
     * Fills the form only while holder data is null; once setHolderData has run, later calls
     * change nothing, so a second bean needs the holder data cleared first.
     */
    private void renderData(ViewAddSignThirdBean viewAddSignThirdBean) {
        if (getHolderData() == null) {
            super.setReView(viewAddSignThirdBean);
            setHolderData(viewAddSignThirdBean);
            // Uses the holderData field, which setHolderData has just filled, to show the
            // authentication icon and lock the area field.
            UIUtils.setVisibility("true".equals(holderData.getIsAuthentication()) ? View.VISIBLE : View.GONE, ivHasHouseSizeAuth);
            etHouseSize.setEnabled(!"true".equals(holderData.getIsAuthentication()));
            // Permission flags from the bean enable the user pickers, business type, house picker
            // and contract number; the arrow icon appears only on pickers that can be used.
            tvDealUser.setEnabled(getHolderData().getHasSelectDealUser());
            tvDealUser.setCompoundDrawablesWithIntrinsicBounds(0, 0, getHolderData().getHasSelectDealUser() ? R.drawable.img_black_right_arrow : 0, 0);
            tvSignConfirmUser.setEnabled(getHolderData().getHasSelectSignUser());
            tvSignConfirmUser.setCompoundDrawablesWithIntrinsicBounds(0, 0, getHolderData().getHasSelectSignUser() ? R.drawable.img_black_right_arrow : 0, 0);
            stlBusinessType.setChildEnable(getHolderData().getHasSelectBusinessType());
            tvSelectHouse.setEnabled(getHolderData().getHasSelectHouse());
            if (tvSelectHouse.isEnabled()) {
                tvSelectHouse.setSingleLine(true);
            } else {
                tvSelectHouse.setSingleLine(false);
            }
            tvSelectHouse.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    getHolderData().getHasSelectHouse() ? R.drawable.img_black_right_arrow : 0,
                    0);
            etContractNum.setEnabled(getHolderData().getHasEditContractNum());
            if (getHolderData().getBusinessType() != null) {
                stlBusinessType.setSelectData(getHolderData().getBusinessType());
            }
            if (getHolderData().getStaging() != null) {
                stlStaging.setSelectData(getHolderData().getStaging());
            }
            if (getHolderData().getRedemption() != null) {
                stlRedemption.setSelectData(getHolderData().getRedemption());
            }
            etContractNum.setText(getHolderData().getContractSn());
            tvHouseNum.setText(getHolderData().getHouseNum());
            tvCreateDate.setText(getHolderData().getCreateDate());

            tvSelectShowLook.setText(getHolderData().getSelectShowLookSn());
            tvSelectShowLook.setTag(getHolderData().getSelectShowLookId());
            tvSelectHouse.setText(getHolderData().getSelectHouseName());
            tvSelectHouse.setTag(getHolderData().getSelectHouseId());
            etHouseDocumentNum.setText(getHolderData().getHouseDocumentNum());
            // Setting the deal price fires the watcher and may recompute the commission, but
            // etCommission is set from the bean afterwards, so the stored commission wins.
            etDealPrice.setText(getHolderData().getDealPrice());
            etRentPrice.setText(getHolderData().getRentPrice());
            tvContractSignDate.setText(getHolderData().getContractSignDate());
            etHouseSize.setText(getHolderData().getHouseSize());
            if (getHolderData().getPayType() != null) {
                // The Label goes into the tag because checkCondition and showSelectDialog read it
                // back from there; a missing value clears both text and tag.
                tvPayType.setTag(getHolderData().getPayType());
                tvPayType.setText(getHolderData().getPayType().label);
            } else {
                tvPayType.setText("");
                tvPayType.setTag(null);
            }
            if (getHolderData().getTaxPayType() != null) {
                tvTaxPayType.setTag(getHolderData().getTaxPayType());
                tvTaxPayType.setText(getHolderData().getTaxPayType().label);
            } else {
                tvTaxPayType.setText("");
                tvTaxPayType.setTag(null);
            }
            if (getHolderData().getLeaseCycle() != null) {
                tvLeaseCycle.setText(getHolderData().getLeaseCycle().label);
                tvLeaseCycle.setTag(getHolderData().getLeaseCycle());
            } else {
                tvLeaseCycle.setText("");
                tvLeaseCycle.setTag(null);
            }
            tvLeaseEndDate.setText(getHolderData().getLeaseEndDate());
            etOther.setText(getHolderData().getAddressDetail());
            etCommission.setText(getHolderData().getCommission());
            etDesireCommission.setText(getHolderData().getDesireCommission());
            tvDealUser.setText(getHolderData().getDealUserName());
            tvDealUser.setTag(getHolderData().getDealUserId());
            tvSignConfirmUser.setText(getHolderData().getSignConfirmUserName());
            tvSignConfirmUser.setTag(getHolderData().getSignConfirmUserId());
        }
    }

    private void showSelectDialog(TextView tv, String type, String title) {
        // At most one label, the current tag, is preselected; the pick returns as a
        // SelectDictTypeEvent whose title is matched in the handler below.
        selectLabels.clear();
        if (tv.getTag() != null) selectLabels.add((Label) tv.getTag());
        SelectLabelDialog.getInstance(_activity).setCurrentLabelType(type, title, getClass().getSimpleName()).setMulti(false).setSelectData(selectLabels).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectShowLookEvent event) {
        // A new show-look makes the chosen house and its area stale, so the house, the
        // authentication flag and the area are cleared and the area is made editable again;
        // getHolderData() must be non-null here.
        if (getClass().getSimpleName().equals(event.getTagFrom())) {
            tvSelectShowLook.setText(event.getSelectItem().getSn());
            tvSelectShowLook.setTag(event.getSelectItem().getId());
            getHolderData().setIsAuthentication("");
            tvSelectHouse.setText("");
            tvSelectHouse.setTag("");
            UIUtils.setVisibility(View.GONE, ivHasHouseSizeAuth);
            etHouseSize.setEnabled(true);
            etHouseSize.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // The dialog title tells which field the labels belong to, so these strings must match
            // those passed to showSelectDialog.
            if ("租赁周期".equals(event.getTitle())) {
                tvLeaseCycle.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                tvLeaseCycle.setTag(StrOperateUtils.getLabel(event.getLabels()));
            } else if ("付款方式".equals(event.getTitle())) {
                tvPayType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                tvPayType.setTag(StrOperateUtils.getLabel(event.getLabels()));
            } else if ("税费缴交".equals(event.getTitle())) {
                tvTaxPayType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                tvTaxPayType.setTag(StrOperateUtils.getLabel(event.getLabels()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Matched only by view id, not by class name; only the first selected user is used, and an
        // empty list is ignored.
        if (event.getTag() instanceof Integer && event.getDataBeans().size() > 0) {
            if (tvDealUser.getId() == (int) event.getTag()) {
                tvDealUser.setText(event.getDataBeans().get(0).getUserName());
                tvDealUser.setTag(event.getDataBeans().get(0).getUserId());
            } else if (tvSignConfirmUser.getId() == (int) event.getTag()) {
                tvSignConfirmUser.setText(event.getDataBeans().get(0).getUserName());
                tvSignConfirmUser.setTag(event.getDataBeans().get(0).getUserId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchShHouseEvent event) {
        // The house search reply sets house name, id and area, and shows or locks the area by the
        // house's authentication flag; a null house bean changes nothing.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            ShHouseViewBean houseViewBean = event.getHouseViewBean();
            if (houseViewBean != null) {
                getHolderData().setIsAuthentication(houseViewBean.getData().getIsAuthentication());
                tvSelectHouse.setText(houseViewBean.getData().getSourceName());
                tvSelectHouse.setTag(houseViewBean.getData().getId());
                UIUtils.setVisibility("true".equals(getHolderData().getIsAuthentication()) ? View.VISIBLE : View.GONE, ivHasHouseSizeAuth);
                etHouseSize.setEnabled(!"true".equals(getHolderData().getIsAuthentication()));
                etHouseSize.setText(houseViewBean.getData().getAcreage());
            }
        }
    }

    @Override
    public View getScrollableView() {
        // Returned so the header scroll helper can scroll this holder's content.
        return scrollView;
    }

    /**
     * Once set, every successful checkCondition writes the form values into this bean.
     */
    public void setSaveThirdBean(ShDealReportSaveThirdBean saveThirdBean) {
        this.saveThirdBean = saveThirdBean;
    }
}
