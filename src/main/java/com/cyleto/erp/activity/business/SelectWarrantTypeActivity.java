/*
 * Collects the warrant details for a second-hand deal approval step and submits them. On layout it
 * hides several summary rows, records the default option of each two-choice group in that group's
 * tag, and requests the deal view. The view response fills the summary and seeds the request's id
 * and act fields, then asks for the mortgage-type dictionary, whose values are stored as tags on
 * the three mortgage options. A warrant type picked through an event decides which groups are
 * visible, and clicks switch choices by rewriting tags and check icons. Submit validates, copies
 * deal data and the visible choices into the request, and posts it; the audit response refreshes
 * business lists and closes the screen.
 */
package com.cyleto.erp.activity.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.ApprovalBean;
import com.cyleto.erp.bean.DictTypesBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestShEarnestAuditBean;
import com.cyleto.erp.bean.SHRequestBaseBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectWarrantTypeActivity extends SubBaseActivity {
    /**
     * Intent extra keys read in onLayoutBefore; a caller opening this screen must put the process
     * instance id under BUNDLE_KEY_PROCESS_INSTANCE_ID, since it feeds both the view request and
     * the act's process instance.
     */
    public static final String BUNDLE_KEY_PROCESS_INSTANCE_ID = "processInstanceId";
    public static final String BUNDLE_KEY_STATUS = "status";

    /**
     * Deal report id taken from the view response; it stays null until that arrives, so the
     * title's details link does nothing before then.
     */
    private String id;
    /**
     * Request posted on submit; its act and warrants parts are created in onLayoutBefore so the
     * later setters never meet a null part.
     */
    private RequestShEarnestAuditBean requestBean;

    private String processInstanceId;
    private String status;

    private ArrayList<String> contractUrls;
    private ArrayList<String> billUrls;
    private ArrayList<String> annexUrls;

    private BusinessDao dao;
    /**
     * Last valid deal view response; it is set back to null when a response lacks a required part,
     * and a null here blocks submit in checkCondition.
     */
    private ApprovalBean bean;
    /**
     * Warrant type picked in the dictionary dialog; its value becomes the request's warrant type.
     */
    private Label warrantTypeLabel;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Only reads extras and builds non-view objects here; the dao registers this activity as
        // listener, which routes its responses to OnMessageResponse.
        processInstanceId = getIntent().getStringExtra(BUNDLE_KEY_PROCESS_INSTANCE_ID);
        status = getIntent().getStringExtra(BUNDLE_KEY_STATUS);
        dao = new BusinessDao(_activity);
        dao.addResponseListener(this);
        requestBean = new RequestShEarnestAuditBean();
        requestBean.setAct(new SHRequestBaseBean.ActBean());
        requestBean.setWarrants(new RequestShEarnestAuditBean.WarrantsBean());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy bounds the window in which
        // SelectDictTypeEvent picks reach onEventMainThread.
        EventBusUtil.register(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_warrant_type;
    }

    @Override
    protected void onLayoutAfter() {
        // These rows are hidden before super.onLayoutAfter runs; render still writes their text.
        tvDealDate.setVisibility(View.GONE);
        tvDealAmount.setVisibility(View.GONE);
        tvHouseSize.setVisibility(View.GONE);
        tvPayType.setVisibility(View.GONE);
        tvBuyerAddress.setVisibility(View.GONE);
        tvBuyerCommission.setVisibility(View.GONE);
        tvSellerAddress.setVisibility(View.GONE);
        tvSellerCommission.setVisibility(View.GONE);
        super.onLayoutAfter();
        // The right-hand text opens the deal details only once the view response has set id.
        titleView.setTitle("填写权证信息", true, false)
                .setRightTxt("查看详情")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (!TextUtils.isEmpty(id)) {
                            UIHelper.showEarnesInfo(_activity, processInstanceId, id);
                        }
                    }
                });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
        // Each group's tag holds the id of its selected option
        llRedemption.setTag(R.id.tvRedemptionSelect);
        llStaging.setTag(R.id.tvStagingSelect);
        // Each group starts on its "select" option; llStagingType gets no tag here, so it starts
        // null and counts as no mortgage type chosen.
        llAdvanceMoney.setTag(R.id.tvAdvanceMoney);
        // Starts the deal view request; its response in OnMessageResponse drives the rest of the
        // setup.
        dao.shEarnestView(processInstanceId);
    }

    @OnClick({R.id.llWarrantType, R.id.tvRedemptionUnSelect, R.id.tvRedemptionSelect, R.id.tvStagingUnSelect,
            R.id.tvStagingSelect, R.id.tvSubmit, R.id.tvUnAdvanceMoney, R.id.tvAdvanceMoney, R.id.tvStagingProvidentFund, R.id.tvStagingBusiness, R.id.tvStagingCombination})
    @Override
    public void onClick(View v) {
        // Each two-option group acts as a radio pair: tapping the option already stored in the
        // group's tag does nothing, otherwise the tag and both icons switch. The three mortgage
        // types instead toggle, and tapping the chosen one clears the tag to 0.
        switch (v.getId()) {
            case R.id.llWarrantType:
                // The title passed here must equal the one checked in onEventMainThread, or the
                // picked type is ignored.
                UIHelper.showDictType(_activity, "权证类型","", "om_warrants_type");
                break;
            case R.id.tvUnAdvanceMoney:
                // The cast unboxes the Integer view id stored as the tag in onLayoutAfter.
                if (R.id.tvUnAdvanceMoney != (int)llAdvanceMoney.getTag()) {
                    llAdvanceMoney.setTag(R.id.tvUnAdvanceMoney);
                    tvUnAdvanceMoney.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvAdvanceMoney.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                }
                break;
            case R.id.tvAdvanceMoney:
                if (R.id.tvAdvanceMoney != (int)llAdvanceMoney.getTag()) {
                    llAdvanceMoney.setTag(R.id.tvAdvanceMoney);
                    tvAdvanceMoney.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvUnAdvanceMoney.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                }
                break;
            case R.id.tvRedemptionUnSelect:
                if (R.id.tvRedemptionUnSelect != (int)llRedemption.getTag()) {
                    llRedemption.setTag(R.id.tvRedemptionUnSelect);
                    tvRedemptionUnSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvRedemptionSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                }
                break;
            case R.id.tvRedemptionSelect:
                if (R.id.tvRedemptionSelect != (int)llRedemption.getTag()) {
                    llRedemption.setTag(R.id.tvRedemptionSelect);
                    tvRedemptionSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvRedemptionUnSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                }
                break;
            case R.id.tvStagingUnSelect:
                if (R.id.tvStagingUnSelect != (int)llStaging.getTag()) {
                    llStaging.setTag(R.id.tvStagingUnSelect);
                    tvStagingUnSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvStagingSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                    // Choosing no mortgage hides the advance money and mortgage type groups but
                    // keeps their tags, so choosing mortgage again shows the earlier choices.
                    llAdvanceMoney.setVisibility(View.GONE);
                    llStagingType.setVisibility(View.GONE);
                }
                break;
            case R.id.tvStagingSelect:
                if (R.id.tvStagingSelect != (int)llStaging.getTag()) {
                    llStaging.setTag(R.id.tvStagingSelect);
                    tvStagingSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvStagingUnSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                    llAdvanceMoney.setVisibility(View.VISIBLE);
                    llStagingType.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvStagingProvidentFund:
                // The null check covers the first tap, when llStagingType has no tag yet. Example:
                // with the tag on tvStagingProvidentFund, tapping Business moves the tag to
                // tvStagingBusiness and unchecks the other two; tapping Business again sets the
                // tag to 0.
                if (llStagingType.getTag() != null && (int)llStagingType.getTag() == R.id.tvStagingProvidentFund) {
                    llStagingType.setTag(0);
                     tvStagingProvidentFund.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                } else {
                    llStagingType.setTag(R.id.tvStagingProvidentFund);
                    tvStagingProvidentFund.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvStagingBusiness.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                    tvStagingCombination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                }
                break;
            case R.id.tvStagingBusiness:
                if (llStagingType.getTag() != null && (int)llStagingType.getTag() == R.id.tvStagingBusiness) {
                    llStagingType.setTag(0);
                    tvStagingBusiness.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                } else {
                    llStagingType.setTag(R.id.tvStagingBusiness);
                    tvStagingBusiness.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvStagingProvidentFund.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                    tvStagingCombination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                }
                break;
            case R.id.tvStagingCombination:
                if (llStagingType.getTag() != null && (int)llStagingType.getTag() == R.id.tvStagingCombination) {
                    llStagingType.setTag(0);
                    tvStagingCombination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                } else {
                    llStagingType.setTag(R.id.tvStagingCombination);
                    tvStagingCombination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    tvStagingBusiness.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                    tvStagingProvidentFund.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_check, 0, 0, 0);
                }
                break;
            case R.id.tvSubmit:
                // checkCondition returns true when something is missing, after showing a toast, so
                // the request is posted only when it returns false.
                if (!checkCondition()) {
                    dao.thirdAuditForWarrant(requestBean);
                }
                break;
        }
    }

    /**
     * Checks in order: warrant type, mortgage type, then deal data; the first gap shows its toast
     * and returns true. Only when all pass does it fill the warrants part and return false. The
     * warrant type text is non-empty only after onEventMainThread has set warrantTypeLabel.
     */
    private boolean checkCondition() {
        boolean b = false;
        String typeStr = tvWarrantType.getText().toString();
        if (TextUtils.isEmpty(typeStr)) {
            Utils.showToast("请选择付款方式");
            b = true;
        } else if (llStagingType.getVisibility() == View.VISIBLE
                && (llStagingType.getTag() == null || (int)llStagingType.getTag() == 0)) {
            Utils.showToast("请选择按揭类型");
            b = true;
        } else if (bean == null || bean.getData() == null) {
            Utils.showToast("请求出错，请检查网络");
            b = true;
        } else {
            // Buyer, seller and house fields are copied at submit time from the stored response,
            // whose house was checked non-null when it arrived.
            requestBean.getWarrants().setBuyerPhone(bean.getData().getShDealReport().getBuPhone());
            requestBean.getWarrants().setBuyerName(bean.getData().getShDealReport().getBuName());
            requestBean.getWarrants().setSeelerName(bean.getData().getShDealReport().getLaName());
            requestBean.getWarrants().setSeelerPhone(bean.getData().getShDealReport().getLaPhone());
            requestBean.getWarrants().setHouse(bean.getData().getShDealReport().getHouse().id);
            requestBean.getWarrants().setHouseName(bean.getData().getShDealReport().getHouseName());
            requestBean.getWarrants().setType(warrantTypeLabel.value);
            if (llRedemption.getVisibility() == View.VISIBLE) {
                // Example: a visible redemption group whose tag is tvRedemptionSelect sends "1",
                // with tvRedemptionUnSelect it sends "0", and a hidden group sends null.
                requestBean.getWarrants().setIsRedeem((int)llRedemption.getTag() == R.id.tvRedemptionSelect ? "1" : "0");
            } else {
                requestBean.getWarrants().setIsRedeem(null);
            }
            if (llStaging.getVisibility() == View.VISIBLE) {
                requestBean.getWarrants().setIsMortgage((int)llStaging.getTag() == R.id.tvStagingSelect ? "1" : "0");
            } else {
                requestBean.getWarrants().setIsMortgage(null);
            }
            // Only visible groups are written to the request. A group hidden by the warrant type
            // or by "no mortgage" has its field cleared here.
            if (llAdvanceMoney.getVisibility() == View.VISIBLE) {
                requestBean.getWarrants().setIsLoan((int)llAdvanceMoney.getTag() == R.id.tvAdvanceMoney ? "1" : "0");
            } else {
                requestBean.getWarrants().setIsLoan(null);
            }
            if (llStagingType.getVisibility() == View.VISIBLE) {
                // The value sent is the dictionary value that the getDictList response stored as
                // the chosen option's tag.
                if ((int)llStagingType.getTag() == R.id.tvStagingProvidentFund) {
                    requestBean.getWarrants().setMortgageType((String)tvStagingProvidentFund.getTag());
                } else if ((int)llStagingType.getTag() == R.id.tvStagingBusiness) {
                    requestBean.getWarrants().setMortgageType((String)tvStagingBusiness.getTag());
                } else {
                    requestBean.getWarrants().setMortgageType((String)tvStagingCombination.getTag());
                }
            } else {
                requestBean.getWarrants().setMortgageType(null);
            }
        }
        return b;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if ("/m/oa/shEarnest/view".equals(url)) {
            bean = GsonUtil.toBean(jo.toString(), ApprovalBean.class);
            // Every nested part that render and checkCondition read later is checked here; on any
            // gap bean is cleared so submit stays blocked.
            if (bean == null || bean.getData() == null || bean.getData().getShDealReport() == null || bean.getData().getShDealReport().getDealUser() == null || bean.getData().getShDealReport().getHouse() == null) {
                bean = null;
                Utils.showToast("请求出错，请检查网络");
                return;
            }
            requestBean.setId(bean.getData().getShDealReport().getId());
            // Act fields for this step are fixed: comment, flag "1", and the process instance from
            // the intent.
            requestBean.getAct().setComment("已提交");
            requestBean.getAct().setFlag("1");
            requestBean.getAct().setProcInsId(processInstanceId);
            render(bean);
            id = bean.getData().getShDealReport().getId();
            // The dictionary request goes out only after a valid view response, so the mortgage
            // option values depend on it.
            dao.getDictList("om_warrants_mortgageType");
        } else if ("/m/common/dict/getDictList".equals(url)) {
            // This local bean hides the field of the same name; only the dictionary list is read
            // here.
            DictTypesBean bean = GsonUtil.toBean(jo.toString(), DictTypesBean.class);
            if (bean != null) {
                for (DictTypesBean.DataBean label : bean.getData()) {
                    // Options are matched by exact label text, so a label not listed here leaves
                    // every option's tag unchanged.
                    if (label.getLabel().equals("公积金按揭")) {
                        tvStagingProvidentFund.setTag(label.getValue());
                    } else if (label.getLabel().equals("商业按揭")) {
                        tvStagingBusiness.setTag(label.getValue());
                    } else if (label.getLabel().equals("组合按揭")) {
                        tvStagingCombination.setTag(label.getValue());
                    }
                }
            }
        } else if ("/m/oa/shDealReport/auditThird".equals(url)) {
            // Other screens are told to refresh before this one closes.
            RefreshBusinessEvent.getInstance().send();
            Utils.showToast("提交成功");
            finish();
        }
    }

    private void render(ApprovalBean bean) {
        // Each row passes its current text and the new value to StrOperateUtils.checkAndConcat and
        // shows the result; the commission rows use "无" when the receipt is missing.
        String creatDate = TvUtils.TimeStrHandle(bean.getData().getShDealReport().getDealDate(), false);
        tvDealer.setText(StrOperateUtils.checkAndConcat(tvDealer.getText(), bean.getData().getShDealReport().getDealUser().name));
        tvHouseName.setText(StrOperateUtils.checkAndConcat(tvHouseName.getText(), bean.getData().getShDealReport().getHouseName()));
        tvContractNum.setText(StrOperateUtils.checkAndConcat(tvContractNum.getText(), bean.getData().getShDealReport().getContractSn()));
        tvDealDate.setText(StrOperateUtils.checkAndConcat(tvDealDate.getText(), creatDate));
        tvDealAmount.setText(StrOperateUtils.checkAndConcat(tvDealAmount.getText(), bean.getData().getShDealReport().getDealPrice()));
        tvHouseSize.setText(StrOperateUtils.checkAndConcat(tvHouseSize.getText(), bean.getData().getShDealReport().getArea()));
        tvPayType.setText(StrOperateUtils.checkAndConcat(tvPayType.getText(), bean.getData().getShDealReport().getPayTypeLabel()));
        tvBuyerAddress.setText(StrOperateUtils.checkAndConcat(tvBuyerAddress.getText(), bean.getData().getShDealReport().getBuIdAddress()));
        tvBuyerCommission.setText(StrOperateUtils.checkAndConcat(tvBuyerCommission.getText(), bean.getData().getShDealReport().getBuReceipt() == null ? "无" : bean.getData().getShDealReport().getBuReceipt().getPayMoney()));
        tvSellerAddress.setText(StrOperateUtils.checkAndConcat(tvSellerAddress.getText(), bean.getData().getShDealReport().getLaIdAddress()));
        tvSellerCommission.setText(StrOperateUtils.checkAndConcat(tvSellerCommission.getText(), bean.getData().getShDealReport().getLaReceipt() == null ? "无" :bean.getData().getShDealReport().getLaReceipt().getPayMoney()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only the first label of an event with the dialog title from onClick is used; other
        // dictionary picks on the bus are ignored.
        if (event.getLabels().size() > 0 && event.getTitle().equals("权证类型")) {
            warrantTypeLabel = event.getLabels().get(0);
            tvWarrantType.setText(event.getLabels().get(0).label);
            // Only the "transferLandlord" type shows the redemption and mortgage groups; every
            // other type hides them, and checkCondition then sends null for their fields.
            if ("transferLandlord".equals(event.getLabels().get(0).value)) {
                llRedemption.setVisibility(View.VISIBLE);
                llStaging.setVisibility(View.VISIBLE);
            } else {
                llRedemption.setVisibility(View.GONE);
                llStaging.setVisibility(View.GONE);
            }
            // The dependent groups follow the mortgage choice kept in llStaging's tag, so
            // switching the type back to "transferLandlord" shows them as they were left.
            if (llStaging.getVisibility() == View.VISIBLE && (int)llStaging.getTag() == R.id.tvStagingSelect) {
                llAdvanceMoney.setVisibility(View.VISIBLE);
                llStagingType.setVisibility(View.VISIBLE);
            } else {
                llAdvanceMoney.setVisibility(View.GONE);
                llStagingType.setVisibility(View.GONE);
            }
        }
    }

    @BindView(R.id.titleView) TitleView titleView;
    @BindView(R.id.tvDealer) TextView tvDealer;
    @BindView(R.id.tvHouseName) TextView tvHouseName;
    @BindView(R.id.tvContractNum) TextView tvContractNum;
    @BindView(R.id.tvStagingSelect) TextView tvStagingSelect;
    @BindView(R.id.tvStagingUnSelect) TextView tvStagingUnSelect;
    @BindView(R.id.tvAdvanceMoney) TextView tvAdvanceMoney;
    @BindView(R.id.tvUnAdvanceMoney) TextView tvUnAdvanceMoney;
    @BindView(R.id.tvDealDate) TextView tvDealDate;
    @BindView(R.id.tvDealAmount) TextView tvDealAmount;
    @BindView(R.id.tvHouseSize) TextView tvHouseSize;
    @BindView(R.id.tvPayType) TextView tvPayType;
    @BindView(R.id.tvWarrantType) TextView tvWarrantType;
    @BindView(R.id.tvBuyerAddress) TextView tvBuyerAddress;
    @BindView(R.id.tvBuyerCommission) TextView tvBuyerCommission;
    @BindView(R.id.llWarrantType) LinearLayout llWarrantType;
    @BindView(R.id.tvSellerAddress) TextView tvSellerAddress;
    @BindView(R.id.tvSellerCommission) TextView tvSellerCommission;
    @BindView(R.id.llRedemption) LinearLayout llRedemption;
    @BindView(R.id.tvRedemptionSelect) TextView tvRedemptionSelect;
    @BindView(R.id.tvRedemptionUnSelect) TextView tvRedemptionUnSelect;
    @BindView(R.id.llStaging) LinearLayout llStaging;
    @BindView(R.id.tvSubmit) TextView tvSubmit;
    @BindView(R.id.llAdvanceMoney) LinearLayout llAdvanceMoney;
    @BindView(R.id.llStagingType) LinearLayout llStagingType;
    @BindView(R.id.tvStagingProvidentFund) TextView tvStagingProvidentFund;
    @BindView(R.id.tvStagingBusiness) TextView tvStagingBusiness;
    @BindView(R.id.tvStagingCombination) TextView tvStagingCombination;
}
