/*
 * Collects the contract details of an earnest-money approval step and submits them as a
 * RequestShEarnestAuditBean. onLayoutBefore restores a draft bean from TempDataUtil or builds an
 * empty one, onLayoutAfter wires the listeners and calls renderUI to fill the views from it, and
 * checkCondition copies the views back into the same bean. Leaving through the back arrow or
 * tvLast saves a draft without checks; tvFinish validates, asks the server to check the contract
 * number, and sends the audit request when that reply reaches OnMessageResponse. Person pickers
 * answer through onActivityResult, dictionary pickers through a SelectDictTypeEvent, and the two
 * commission fields are recomputed from the deal amount and rate.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TempDataUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.fyActivity.AppointActivity;
import com.cyleto.erp.bean.ApprovalBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestShEarnestAuditBean;
import com.cyleto.erp.bean.SHRequestBaseBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.TitleView;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class WriteContractActivity extends SubBaseActivity {
    /**
     * Key of the draft request bean in TempDataUtil; it is read in onLayoutBefore and written
     * whenever the screen is left without submitting.
     */
    public static final String TEMP_DATA_KEY = "WriteContractActivity";

    /**
     * The tag of llStaging holds the view id of the chosen option, tvStaging or tvUnStaging, and
     * starts as tvStaging in onLayoutAfter.
     */
    @BindView(R.id.llStaging)
    LinearLayout llStaging;
    @BindView(R.id.tvStaging)
    TextView tvStaging;
    @BindView(R.id.tvUnStaging)
    TextView tvUnStaging;

    /**
     * The tag of llRedemption holds the view id of the chosen option, tvRedemption or
     * tvUnRedemption, in the same way as llStaging.
     */
    @BindView(R.id.llRedemption)
    LinearLayout llRedemption;
    @BindView(R.id.tvRedemption)
    TextView tvRedemption;
    @BindView(R.id.tvUnRedemption)
    TextView tvUnRedemption;


    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.etContractNum)
    EditText etContractNum;
    @BindView(R.id.tvDealer)
    TextView tvDealer;
    @BindView(R.id.tvSignUser)
    TextView tvSignUser;
    @BindView(R.id.llDealer)
    LinearLayout llDealer;
    @BindView(R.id.llSignUser)
    LinearLayout llSignUser;
    @BindView(R.id.llDealDate)
    LinearLayout llDealDate;
    @BindView(R.id.tvDealDate)
    TextView tvDealDate;
    @BindView(R.id.etDealAmount)
    EditText etDealAmount;
    @BindView(R.id.etHouseSize)
    EditText etHouseSize;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
    @BindView(R.id.etBuyerAddress)
    EditText etBuyerAddress;
    @BindView(R.id.etBuyerCommission)
    EditText etBuyerCommission;
    @BindView(R.id.etSellerAddress)
    EditText etSellerAddress;
    @BindView(R.id.etSellerCommission)
    EditText etSellerCommission;
    @BindView(R.id.tvTaxPayType)
    TextView tvTaxPayType;
    @BindView(R.id.llTaxPayType)
    LinearLayout llTaxPayType;
    @BindView(R.id.tvLast)
    TextView tvLast;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.rlBuyerCommission)
    RelativeLayout rlBuyerCommission;
    @BindView(R.id.rlSellerCommission)
    RelativeLayout rlSellerCommission;
    /**
     * The tags of the two tip views hold R.drawable.check when that side earns half commission and
     * R.drawable.un_check otherwise; renderUI sets them first, calculateCommission updates them,
     * and the watcher, onClick and checkCondition read them.
     */
    @BindView(R.id.tvBuyerCommissionTitle)
    TextView tvBuyerCommissionTitle;
    @BindView(R.id.tvBuyerCommissionTip)
    TextView tvBuyerCommissionTip;
    @BindView(R.id.tvSellerCommissionTitle)
    TextView tvSellerCommissionTitle;
    @BindView(R.id.tvSellerCommissionTip)
    TextView tvSellerCommissionTip;

    /**
     * Written to the report as the unit price in checkCondition.
     */
    @BindView(R.id.etTaxAmount)
    EditText etTaxAmount;
    /**
     * Written to the report as the taxes in checkCondition.
     */
    @BindView(R.id.etTaxPay)
    EditText etTaxPay;

    /**
     * Intent extras read in onLayoutBefore; the approval bean and the image list must be present,
     * because both are dereferenced there without a null check.
     */
    public static final String BUNDLE_KEY_PROCESS_INSTANCE_ID = "processInstanceId";
    public static final String BUNDLE_KEY_APPROVAL_BEAN = "APPROVAL_BEAN";
    public static final String BUNDLE_KEY_IMG_URLS = "IMG_URLS";

    /**
     * Passed as the act's procInsId and to the details screen.
     */
    private String processInstanceId; //流程Id
    /**
     * Id of the earnest record taken from the approval bean, used to open the details screen.
     */
    private String id;//业务Id

    /**
     * The bean shared by all methods: filled by checkCondition, stored as the draft and sent by
     * dao.shEarnestAudit.
     */
    private RequestShEarnestAuditBean requestBean;
    private ArrayList<String> imagUrls;

    private BusinessDao dao;
    /**
     * Ids of the chosen people; dealerId starts as the logged-in user's id in onLayoutAfter and is
     * replaced by a draft value or a picker result.
     */
    private String dealerId;
    private String signUserId;
    private ApprovalBean approvalBean;
    /**
     * Labels chosen in the dictionary pickers; payTypeLabel is also rebuilt from a draft,
     * taxPayTypeLabel only comes from a picker event.
     */
    private Label payTypeLabel;
    private Label taxPayTypeLabel;
    /**
     * Commission rate as a decimal string; the default 0.03 means 3%, and onLayoutAfter replaces
     * it with serCharge divided by 100, e.g. "2.5" gives 0.025.
     */
    private String rate = "0.03";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread gets
        // SelectDictTypeEvent only while the activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1000 and 400 match the dealer and sign-user pickers started in onClick;
        // the picker answers with result code 1000 and the "label" and "value" extras.
        if (requestCode == 1000 && resultCode == 1000) {
            String name = data.getStringExtra("label");
            dealerId = data.getStringExtra("value");
            tvDealer.setText(name);
        } else if (requestCode == 400 && resultCode == 1000) {
            signUserId = data.getStringExtra("value");
            tvSignUser.setText(data.getStringExtra("label"));
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // A stored draft is taken if present; otherwise a new bean is built below.
        processInstanceId = getIntent().getStringExtra(BUNDLE_KEY_PROCESS_INSTANCE_ID);
        approvalBean = (ApprovalBean) getIntent().getSerializableExtra(BUNDLE_KEY_APPROVAL_BEAN);
        id = approvalBean.getData().getShEarnest().getId();
        imagUrls = (ArrayList<String>) getIntent().getSerializableExtra(BUNDLE_KEY_IMG_URLS);
        requestBean = (RequestShEarnestAuditBean) TempDataUtil.getInstance().getData(TEMP_DATA_KEY);
        if (requestBean == null) {
            // Every nested object is created up front, so later calls such as
            // getDealUser().getId() find an object instead of null.
            requestBean = new RequestShEarnestAuditBean();
            requestBean.setAct(new SHRequestBaseBean.ActBean());
            requestBean.setShDealReport(new RequestShEarnestAuditBean.DealReport());
            requestBean.getShDealReport().setDealUser(new RequestShEarnestAuditBean.UserBean());
            requestBean.getShDealReport().setSignUser(new RequestShEarnestAuditBean.UserBean());
        } else {
            // Rebuilds the pay-type label from the draft so checkCondition keeps writing its value
            // back even if no new choice is made.
            payTypeLabel = new Label();
            payTypeLabel.label = requestBean.getShDealReport().getPayTypeTxt();
            payTypeLabel.value = requestBean.getShDealReport().getPayType();
        }
        // These fields are set on every open, draft or not, so the record id, act and photos
        // always match the current intent.
        requestBean.setId(approvalBean.getData().getShEarnest().getId());
        requestBean.getAct().setComment("已保存");
        requestBean.getAct().setFlag("1");
        requestBean.getAct().setProcInsId(processInstanceId);
        // Image URLs are stored as one string joined by "|", e.g. ["a", "b"] becomes "a|b".
        requestBean.getShDealReport().setPhoto(TextUtils.join("|", imagUrls));
        dao = new BusinessDao(_activity);
        // Server replies for this dao come back to this activity through OnMessageResponse.
        dao.addResponseListener(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_write_contract;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The back arrow saves a draft without validation and leaves, the same as tvLast; the
        // right text opens the details screen.
        titleView.setTitle("签署成交合同").setRightTxt("查看详情").setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCondition(true);
                TempDataUtil.getInstance().saveData(TEMP_DATA_KEY, requestBean);
                finish();
            }
        }).setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showEarnesInfo(_activity, processInstanceId, id);
            }
        });
        // Initial tags are needed because onClick casts these tags to int.
        llStaging.setTag(R.id.tvStaging);
        llRedemption.setTag(R.id.tvRedemption);
        // Shows the logged-in user as the default dealer; renderUI overwrites it with a draft name
        // when one exists.
        tvDealer.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
        // Every change of the deal amount recomputes both commissions, each keeping its current
        // half or full choice as read from its tip tag.
        etDealAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (R.drawable.check == (int) tvSellerCommissionTip.getTag()) {
                    calculateCommission(rate, true, false);
                } else {
                    calculateCommission(rate, false, false);
                }
                if (R.drawable.check == (int) tvBuyerCommissionTip.getTag()) {
                    calculateCommission(rate, true, true);
                } else {
                    calculateCommission(rate, false, true);
                }
            }
        });
        // Only warns when the field loses focus with fewer than 7 characters; the hard check is in
        // checkCondition.
        etContractNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (etContractNum.getText().toString().trim().length() < 7) {
                        Utils.showToast("请输入至少7位合同编号");
                    }
                }
            }
        });
        dealerId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
        // A dealer id from the draft wins over the logged-in user's id set just above.
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getDealUser().getId())) {
            dealerId = requestBean.getShDealReport().getDealUser().getId();
        }
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getSignUser().getId())) {
            signUserId = requestBean.getShDealReport().getSignUser().getId();
        }

        // serCharge is a percentage string: with "2" the hints end in "2%" and rate becomes 0.02;
        // without it the hints show 3%, matching the default rate.
        if (approvalBean.getData() != null && approvalBean.getData().getShEarnest() != null && !TextUtils.isEmpty(approvalBean.getData().getShEarnest().getSerCharge())) {
            etBuyerCommission.setHint(etBuyerCommission.getHint().toString().concat(approvalBean.getData().getShEarnest().getSerCharge()).concat("%"));
            etSellerCommission.setHint(etSellerCommission.getHint().toString().concat(approvalBean.getData().getShEarnest().getSerCharge()).concat("%"));
            rate = String.valueOf(Func.toDouble(approvalBean.getData().getShEarnest().getSerCharge()) / 100D);
        } else {
            etBuyerCommission.setHint(etBuyerCommission.getHint().toString().concat("3%"));
            etSellerCommission.setHint(etSellerCommission.getHint().toString().concat("3%"));
        }
        // Runs after the defaults above so that draft values take their place.
        renderUI(requestBean);

    }

    /**
     * Fills the views from a draft bean; empty fields leave the views as they are.
     */
    private void renderUI(RequestShEarnestAuditBean requestBean) {

        // The half-commission flags are the strings "true" or "false" written by checkCondition in
        // draft mode; any other value, null included, means full commission. The tags are set
        // before the deal amount is filled in, since that triggers the watcher, which reads them.
        if ("true".equals(requestBean.getShDealReport().getHasHalfBuyerCommission())) {
            tvBuyerCommissionTip.setTag(R.drawable.check);
            tvBuyerCommissionTip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
        } else {
            tvBuyerCommissionTip.setTag(R.drawable.un_check);
        }
        if ("true".equals(requestBean.getShDealReport().getHasHalfSellerCommission())) {
            tvSellerCommissionTip.setTag(R.drawable.check);
            tvSellerCommissionTip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
        } else {
            tvSellerCommissionTip.setTag(R.drawable.un_check);
        }
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getContractSn())) {
            etContractNum.setText(requestBean.getShDealReport().getContractSn());
        }
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getDealUser().getName())) {
            tvDealer.setText(requestBean.getShDealReport().getDealUser().getName());
        }
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getSignUser().getName())) {
            tvSignUser.setText(requestBean.getShDealReport().getSignUser().getName());
        }
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getDealDate())) {
            // Dates are saved with a time part appended by checkCondition; only the text before
            // the first space is shown.
            tvDealDate.setText(requestBean.getShDealReport().getDealDate().split(" ")[0]);
        }
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getDealPrice())) {
            // Setting the deal price fires the watcher and recomputes both commissions; the saved
            // commissions set further down then replace those computed values.
            etDealAmount.setText(requestBean.getShDealReport().getDealPrice());
        }
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getArea())) {
            etHouseSize.setText(requestBean.getShDealReport().getArea());
        }
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getPayTypeTxt())) {
            tvPayType.setText(requestBean.getShDealReport().getPayTypeTxt());
        }
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getBuIdAddress())) {
            etBuyerAddress.setText(requestBean.getShDealReport().getBuIdAddress());
        }
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getBuBrokerage())) {
            etBuyerCommission.setText(requestBean.getShDealReport().getBuBrokerage());
        }
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getLaIdAddress())) {
            etSellerAddress.setText(requestBean.getShDealReport().getLaIdAddress());
        }
        if (!TextUtils.isEmpty(requestBean.getShDealReport().getLaBrokerage())) {
            etSellerCommission.setText(requestBean.getShDealReport().getLaBrokerage());
        }
    }

    @Override
    @OnClick({R.id.llDealer, R.id.llSignUser, R.id.llDealDate, R.id.llPayType, R.id.llTaxPayType, R.id.tvLast,
            R.id.tvFinish, R.id.tvBuyerCommissionTip, R.id.tvSellerCommissionTip, R.id.tvStaging, R.id.tvUnStaging,
            R.id.tvRedemption, R.id.tvUnRedemption})
    public void onClick(View v) {
        switch (v.getId()) {
            // Dealer picker; its result comes back in onActivityResult under request code 1000.
            case R.id.llDealer:
                Intent intent = new Intent(_activity, AppointActivity.class);
                intent.putExtra("type", "MyCustomer");
                intent.putExtra("title", "成交人员");
                intent.putExtra("isSearch", true);
                intent.putExtra("isManager", true);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tvStaging: //期房
                // Works like a radio pair: the icons are swapped only when the selection actually
                // changes.
                if (R.id.tvStaging != (int) llStaging.getTag()) {
                    llStaging.setTag(R.id.tvStaging);
                    tvStaging.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvUnStaging.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);

                }
                break;
            case R.id.tvUnStaging: //现房
                if (R.id.tvUnStaging != (int) llStaging.getTag()) {
                    llStaging.setTag(R.id.tvUnStaging);
                    tvUnStaging.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvStaging.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);

                }
                break;

            case R.id.tvRedemption:
                if (R.id.tvRedemption != (int) llRedemption.getTag()) {
                    llRedemption.setTag(R.id.tvRedemption);
                    tvRedemption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvUnRedemption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);

                }
                break;
            case R.id.tvUnRedemption:
                if (R.id.tvUnRedemption != (int) llRedemption.getTag()) {
                    llRedemption.setTag(R.id.tvUnRedemption);
                    tvUnRedemption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvRedemption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                }
                break;

            // Sign-user picker; its result comes back under request code 400.
            case R.id.llSignUser:
                Intent intent1 = new Intent(_activity, AppointActivity.class);
                intent1.putExtra("isSearch", true);
                intent1.putExtra("type", "shouyongQY");
                intent1.putExtra("title", "签约确定人");
                startActivityForResult(intent1, 400);
                break;
            case R.id.llDealDate:
                // The date picker writes the chosen date straight into tvDealDate, which
                // checkCondition reads.
                Utils.showDatePicker(_activity, tvDealDate);
                break;
            case R.id.llTaxPayType:
                // The title passed here comes back in SelectDictTypeEvent and is what
                // onEventMainThread uses to tell the two pickers apart.
                UIHelper.showDictType(_activity, "税费缴交", "", "oa_intention_taxesType");
                break;
            case R.id.llPayType:
                UIHelper.showDictType(_activity, "付款方式", "", "om_demand_payType");
                break;
            case R.id.tvSellerCommissionTip:
                // Toggles half commission: checked goes to full, unchecked goes to half;
                // calculateCommission changes the tag only when the deal amount is valid, so with
                // a bad amount the toggle stays as it was.
                if (R.drawable.check == (int) tvSellerCommissionTip.getTag()) {
                    calculateCommission(rate, false, false);
                } else {
                    calculateCommission(rate, true, false);
                }
                break;
            case R.id.tvBuyerCommissionTip:
                if (R.drawable.check == (int) tvBuyerCommissionTip.getTag()) {
                    calculateCommission(rate, false, true);
                } else {
                    calculateCommission(rate, true, true);
                }
                break;
            case R.id.tvLast:
                // Saves a draft without validation and leaves.
                checkCondition(true);
                TempDataUtil.getInstance().saveData(TEMP_DATA_KEY, requestBean);
                finish();
                break;

            case R.id.tvFinish:
                // checkCondition returns true when a check fails; on success the contract number
                // is checked on the server, and the audit is sent once that reply arrives.
                if (!checkCondition(false)) {
                    dao.shEarnestCheckContractSn("", "1", etContractNum.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Treats the deal amount as a count of ten-thousands, multiplies by the rate and by 0.5 for
     * half, and rounds half up to 2 decimals. For amount 150 and rate 0.03: 150 × 10000 × 0.03 =
     * 45000.00 in full, 22500.00 in half. If the amount is empty or fails RegexUtils.checkAmount,
     * only a toast is shown and the field and tag stay unchanged.
     */
    private synchronized void calculateCommission(String rate, boolean hasHalf, boolean isBuyer) {
        TextView tvCommission;
        EditText etCommission;
        String dealAmount = etDealAmount.getText().toString().trim();
        if (!TextUtils.isEmpty(dealAmount) && RegexUtils.checkAmount(dealAmount)) {
            if (isBuyer) {
                tvCommission = tvBuyerCommissionTip;
                etCommission = etBuyerCommission;
            } else {
                tvCommission = tvSellerCommissionTip;
                etCommission = etSellerCommission;
            }
            BigDecimal defaultValueDel = BigDecimal.valueOf(Func.toDouble(dealAmount));
            //将成交价增加四个零
            defaultValueDel = defaultValueDel.multiply(BigDecimal.valueOf(10000));
            BigDecimal rateDel = BigDecimal.valueOf(Func.toDouble(rate));
            if (hasHalf) {//算半个佣金时
                tvCommission.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
                tvCommission.setTag(R.drawable.check);
                BigDecimal halfDel = BigDecimal.valueOf(0.5);
                defaultValueDel = defaultValueDel.multiply(rateDel).multiply(halfDel);
            } else {
                defaultValueDel = defaultValueDel.multiply(rateDel);
                tvCommission.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.un_check, 0);
                tvCommission.setTag(R.drawable.un_check);
            }
            etCommission.setText(defaultValueDel.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        } else {
            Utils.showToast(TextUtils.isEmpty(dealAmount) ? "请输入成交金额" :
                    "请输入正确的金额且只可保留2位小数!");
        }
    }

    /**
     * Copies the views into requestBean; with isSaveData false it first validates in a fixed order
     * and stops at the first failure with a toast, returning true and writing nothing. It returns
     * false once the bean is filled.
     */
    private boolean checkCondition(boolean isSaveData) {
        String contractNum = etContractNum.getText().toString().trim();
        String dealer = tvDealer.getText().toString();
        String signUser = tvSignUser.getText().toString();
        String dealDate = tvDealDate.getText().toString();
        String dealAmount = etDealAmount.getText().toString().trim();
        String houseSize = etHouseSize.getText().toString().trim();
        String taxAmount = etTaxAmount.getText().toString().trim();
        String payType = tvPayType.getText().toString();
        String taxPay = etTaxPay.getText().toString().trim();
        String buyerAddress = etBuyerAddress.getText().toString().trim();
        String buyerCommission = etBuyerCommission.getText().toString().trim();
        String sellerAddress = etSellerAddress.getText().toString().trim();
        String sellerCommission = etSellerCommission.getText().toString().trim();
        if (!isSaveData) {
            if (TextUtils.isEmpty(contractNum)) {
                Utils.showToast("请输入合同编号");
                return true;
            } else if (contractNum.length() < 7) {
                Utils.showToast("请输入至少7位合同编号");
                return true;
            } else if (TextUtils.isEmpty(dealer)) {
                Utils.showToast("请选择成交人员");
                return true;
            } else if (TextUtils.isEmpty(dealerId)) {
                Utils.showToast("成交人员Id获取失败，请重新选择成交人员");
                return true;
            } else if (TextUtils.isEmpty(signUser)) {
                Utils.showToast("请选择签约确认人员");
                return true;
            } else if (TextUtils.isEmpty(signUserId)) {
                Utils.showToast("签约确认人员Id获取失败，请重新选择签约确认人员");
                return true;
            } else if (TextUtils.isEmpty(dealDate)) {
                Utils.showToast("请选择成交日期");
                return true;
            } else if (TextUtils.isEmpty(dealAmount) || !RegexUtils.checkAmount(dealAmount)) {
                Utils.showToast(TextUtils.isEmpty(dealAmount) ? "请输入成交金额" : "请输入正确的金额且只可保留2位小数!");
                return true;
            } else if (TextUtils.isEmpty(houseSize) || !RegexUtils.checkPositiveValue(houseSize)) {
                Utils.showToast(TextUtils.isEmpty(houseSize) ? "请输入面积" : "请输入正确的面积大小");
                return true;
            } else if (TextUtils.isEmpty(payType)) {
                Utils.showToast("请选择付款方式");
                return true;
            } else if (TextUtils.isEmpty(buyerAddress)) {
                Utils.showToast("请输入买方身份证地址");
                return true;
            } else if (TextUtils.isEmpty(buyerCommission)) {
                Utils.showToast("请输入买方应收佣金");
                return true;
            } else if (TextUtils.isEmpty(sellerAddress)) {
                Utils.showToast("请输入卖方身份证地址");
                return true;
            } else if (TextUtils.isEmpty(sellerCommission)) {
                Utils.showToast("请输入卖方应收佣金");
                return true;
            }
            // Before submitting, the display-only draft fields are cleared; renderUI is their only
            // reader.
            requestBean.getShDealReport().setPayTypeTxt(null);
            requestBean.getShDealReport().setHasHalfBuyerCommission(null);
            requestBean.getShDealReport().setHasHalfSellerCommission(null);
        } else {
            // In draft mode the pay-type text and the half flags are kept, the flags as "true" or
            // "false", so renderUI can restore them.
            if (payTypeLabel != null) {
                requestBean.getShDealReport().setPayTypeTxt(payTypeLabel.label);
            }
            requestBean.getShDealReport().setHasHalfBuyerCommission(String.valueOf(R.drawable.check == (int) tvBuyerCommissionTip.getTag()));
            requestBean.getShDealReport().setHasHalfSellerCommission(String.valueOf(R.drawable.check == (int) tvSellerCommissionTip.getTag()));
        }
        // The fields below are written in both modes, so a draft holds whatever was typed, even if
        // it is empty or invalid.
        requestBean.getShDealReport().setContractSn(contractNum);

        requestBean.getShDealReport().getDealUser().setId(dealerId);
        requestBean.getShDealReport().getDealUser().setName(dealer);
        requestBean.getShDealReport().getSignUser().setId(signUserId);
        requestBean.getShDealReport().getSignUser().setName(signUser);
        // A midnight time is appended; an empty date in draft mode becomes " 00:00:00", which
        // renderUI splits back to an empty date.
        requestBean.getShDealReport().setDealDate(dealDate + " 00:00:00");
        requestBean.getShDealReport().setDealPrice(dealAmount);
        requestBean.getShDealReport().setArea(houseSize);
        // The pay-type value is only overwritten when a label exists from a draft or a picker.
        if (payTypeLabel != null) {
            requestBean.getShDealReport().setPayType(payTypeLabel.value);
        }

        //买方
        requestBean.getShDealReport().setBuIdAddress(buyerAddress);
        requestBean.getShDealReport().setBuBrokerage(buyerCommission);
        //卖方
        requestBean.getShDealReport().setLaIdAddress(sellerAddress);
        requestBean.getShDealReport().setLaBrokerage(sellerCommission);
        //税费缴交
        if (taxPayTypeLabel != null) {
            // The tax-payment choice is only written once a label has been picked.
            requestBean.getShDealReport().setAdjustTaxes(taxPayTypeLabel.value);
        }
        requestBean.getShDealReport().setTaxes(taxPay);
        requestBean.getShDealReport().setUnitPrice(taxAmount);
        return false;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject tObj) throws JSONException {
        super.OnMessageResponse(url, tObj);
        if ("/m/oa/shEarnest/audit".equals(url)) {
            RefreshBusinessEvent.getInstance().send();
            Utils.showToast("提交成功");
            finish();
        } else if ("/m/oa/shEarnest/checkContractSn".equals(url)) {
            dao.shEarnestAudit(requestBean);
        }
    }

    /**
     * Only the first selected label is used; the title tells which picker sent the event, and an
     * empty selection is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        //收到了筛选的消息
        if (event.getLabels().size() > 0) {
            if (event.getTitle().equals("付款方式")) {
                payTypeLabel = event.getLabels().get(0);
                tvPayType.setText(payTypeLabel.label);
            } else if (event.getTitle().equals("税费缴交")) {
                taxPayTypeLabel = event.getLabels().get(0);
                tvTaxPayType.setText(taxPayTypeLabel.label);
            }

        }
    }
}
