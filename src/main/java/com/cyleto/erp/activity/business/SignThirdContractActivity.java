/*
 * Runs a five-page wizard for entering or auditing a third-party contract deal report, with pages
 * in a fixed order: deal info, house owner, renter, uploaded documents and commission split. After
 * layout, the activity fetches the report detail from one of two endpoints, and OnMessageResponse
 * fills every page holder from the reply. The Next button checks the current page; depending on
 * the page, it then saves that page, asks the following page to load its data, or submits. Those
 * asynchronous results come back through the RequestServiceListener callbacks, which move the
 * pager forward. The final submit builds one request from all holders and the commission map kept
 * in the ToggleCommissionTitleEvent singleton, then posts it for save or audit.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.BaseCycleActivity;
import com.cyleto.erp.bean.AllocationListBean;
import com.cyleto.erp.bean.CommissionSplitBean;
import com.cyleto.erp.bean.DealInfoBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestCommissionSplitBean;
import com.cyleto.erp.bean.ShDealReportSaveThirdBean;
import com.cyleto.erp.bean.SignThirdContractBean;
import com.cyleto.erp.bean.ThirdFromDetailBean;
import com.cyleto.erp.bean.UserOfficeInfoBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.ToggleCommissionTitleEvent;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.CommissionSplitHolder;
import com.cyleto.erp.holder.DealInfoHolder;
import com.cyleto.erp.holder.HouseOwnerInfoHolder;
import com.cyleto.erp.holder.RenterInfoHolder;
import com.cyleto.erp.holder.UpLoadDocumentHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for every page holder and for BusinessDao responses, so all network results
 * and page results meet in this class.
 */
@Deprecated
public class SignThirdContractActivity extends BaseCycleActivity implements BaseCycleHolder.RequestServiceListener {

    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvDesignate)
    TextView tvDesignate;

    /**
     * The five holders are created in onLayoutBefore and kept in fields so that submit and
     * response handling can read each page's data directly, without indexing into holders.
     */
    private DealInfoHolder dealInfoHolder;
    private HouseOwnerInfoHolder houseOwnerInfoHolder;
    private RenterInfoHolder renterInfoHolder;
    private UpLoadDocumentHolder upLoadDocumentHolder;
    private CommissionSplitHolder commissionSplitHolder;
    /**
     * Read from the intent extra once, in onLayoutBefore. Almost every later decision (status,
     * process type, act ids, direct input) reads this bean without a null check, so launching
     * without the extra fails at the first status test.
     */
    private SignThirdContractBean thirdContractBean;
    /**
     * hasShowNext is set when Next was pressed before the detail arrived; the next detail response
     * then keeps the user's typed deal values over the server's. When isCheckCondition is false,
     * showNext advances without validating the page.
     */
    private boolean hasShowNext, isCheckCondition = true;
    private BusinessDao dao;
    /**
     * Stays null until a detail response with non-null data is parsed. Next uses it to choose
     * between advancing and fetching again, and submit reads report ids from it.
     */
    private ThirdFromDetailBean detailBean;
    /**
     * View id taken from the loaded report. It is used only when the launch bean carries no view
     * id of its own.
     */
    private String houseLookId;

    /**
     * Extra key under which callers pass the SignThirdContractBean that configures this screen.
     */
    public static final String BUNDLE_KEY_THIRD_CONTRACT_BEAN = "thirdContractBean";
    /**
     * A distinct request code for each photo slot on the upload page. Results for any of them
     * reach onActivityResult, which rebroadcasts them.
     */
    public static final int REQUEST_CODE_CON_PHOTO = 1024,//签约合同上传
            REQUEST_CODE_HOUSE_PAPERS_PHOTO = 1025,//房产证上传
            REQUEST_CODE_CUSTOMER_IDENTITY_PHOTO = 1026,//买方身份证上传
            REQUEST_CODE_SELLER_IDENTITY_PHOTO = 1027,//卖方身份证上传
            REQUEST_CODE_HOUSE_CHECKING_PHOTO = 1028;//房产查档上传

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy. It is needed so the designate-user
        // selection event can reach onEventMainThread.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void finish() {
        // The commission map lives in a singleton and outlives this screen, so it is cleared on
        // every finish path (back confirmation and submit success). A later wizard would otherwise
        // start with stale split rows.
        ToggleCommissionTitleEvent.getInstance().clearData();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive at the activity, not at the holders, so they are re-sent as an
        // ActivityResultEvent for whichever page started the request.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Must run before the holders are configured below, because the editing rules that follow
        // all read this bean.
        thirdContractBean = (SignThirdContractBean) getIntent().getSerializableExtra(BUNDLE_KEY_THIRD_CONTRACT_BEAN);
        dealInfoHolder = new DealInfoHolder(_activity);
        holders.add(dealInfoHolder);
        houseOwnerInfoHolder = new HouseOwnerInfoHolder(_activity);
        holders.add(houseOwnerInfoHolder);
        renterInfoHolder = new RenterInfoHolder(_activity);
        holders.add(renterInfoHolder);
        upLoadDocumentHolder = new UpLoadDocumentHolder(_activity);
        holders.add(upLoadDocumentHolder);
        commissionSplitHolder = new CommissionSplitHolder(_activity);
        holders.add(commissionSplitHolder);
        // Every holder reports submit and load completion back here; that is what drives page
        // advancing.
        for (BaseCycleHolder holder : holders) {
            holder.setListener(this);
        }
        dao = new BusinessDao(_activity);
        // Registers for responses, which arrive in OnMessageResponse keyed by URL path.
        dao.addResponseListener(this);

        // For one specific company id, the sign-user picker is turned off. When the loaded report
        // then has no sign user, OnMessageResponse fetches one automatically through
        // getUserOfficeInfo.
        String companyId = SpUtil.getProperty(SpHelper.getUser(), "companyId", "");
        if ("28d4af4ee35f4103b69c221199695724".equals(companyId)) {
            dealInfoHolder.getHolderData().setHasSelectSignUser(false);
        }

        // Only for these process and business types, the status decides what stays editable.
        // Contract audit locks the commission page and the business-type and deal-user pickers.
        // Contract form statuses lock only the business type. Allocation audit locks the four data
        // pages, leaving the commission split as the only editable page. Any other status keeps
        // the holders' defaults.
        if (TextUtils.equals(thirdContractBean.getProcessType(), "sh_deal_process")
                || TextUtils.equals(thirdContractBean.getBusinessType(), "3")
                || TextUtils.equals(thirdContractBean.getBusinessType(), "4")) {
            if (TextUtils.equals("third_contract_audit", thirdContractBean.getStatus())) {
                commissionSplitHolder.setHasEdit(false);
                dealInfoHolder.getHolderData().setHasSelectBusinessType(false);
                dealInfoHolder.getHolderData().setHasSelectDealUser(false);
            } else if (TextUtils.equals("third_contract_form", thirdContractBean.getStatus())
                    || TextUtils.equals("third_contract_form_again", thirdContractBean.getStatus())) {
                dealInfoHolder.getHolderData().setHasSelectBusinessType(false);
            } else if (TextUtils.equals("third_allocation_audit", thirdContractBean.getStatus())) {
                dealInfoHolder.setHasEdit(false);
                houseOwnerInfoHolder.setHasEdit(false);
                renterInfoHolder.setHasEdit(false);
                upLoadDocumentHolder.setHasEdit(false);
            }
        }
        // Direct input fixes the business type at code "3" with its label and locks the picker.
        // OnMessageResponse later copies these holder values over whatever the server returns.
        if (thirdContractBean.isDirectInput()) {
            dealInfoHolder.getHolderData().setHasSelectBusinessType(false);
            dealInfoHolder.getHolderData().setBusinessType("3");
            dealInfoHolder.getHolderData().setBusinessTypeLabel("代办");
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sign_thrid_contract;
    }

    public SignThirdContractBean getThirdContractBean() {
        return thirdContractBean;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The back icon asks for confirmation and only then calls finish, which also clears the
        // commission singleton.
        titleView.setTitle(thirdContractBean.getTitle())
                .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ConfirmDialog(_activity).render("是否退出？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
                    }
                });

        // The details link appears only in the two audit statuses, and only when there is either a
        // process item id or an act process-instance id to open.
        if (TextUtils.equals(thirdContractBean.getStatus(), "third_allocation_audit")
                || TextUtils.equals(thirdContractBean.getStatus(), "third_contract_audit")) {
            if (!TextUtils.isEmpty(thirdContractBean.getProcessItemId())
                    || (thirdContractBean.getAct() != null
                    && !TextUtils.isEmpty(thirdContractBean.getAct().getProcInsId()))) {
                titleView.setRightTxt("查看详情")
                        .setRightTxtClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIHelper.showDealInfo(_activity, thirdContractBean.getProcessItemId(),
                                        thirdContractBean.getAct().getProcInsId());
                            }
                        });
            }
        }

        // A limit of size minus one (4 for five pages) keeps every page attached, so typed input
        // is never lost while paging. Disabling swipes forces all navigation through the Prev and
        // Next buttons, which validate.
        viewPager.setOffscreenPageLimit(holders.size() - 1);
        viewPager.setScrollable(false);
        // Each page's key object is the holder's root view itself, so isViewFromObject is a plain
        // identity check.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return holders.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BaseHolder holder = holders.get(position);
                container.addView(holder.getRoot());
                return holder.getRoot();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Prev is hidden on page 0. The last page (index 4) relabels Next to the submit
                // text, and showNext compares against that label to decide between advancing and
                // submitting.
                if (position == 0) {
                    tvPre.setVisibility(View.GONE);
                } else {
                    tvPre.setVisibility(View.VISIBLE);
                }
                if (position == holders.size() - 1) {
                    tvNext.setText("提交");
                } else {
                    tvNext.setText("下一步");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Designating another user only makes sense for an existing task, so the button is shown
        // only when the act carries a task id.
        UIUtils.setVisibility(TextUtils.isEmpty(thirdContractBean.getAct().getTaskId()) ? View.GONE : View.VISIBLE, tvDesignate);
        // Initial detail load. isThirdForm picks the form endpoint for new or resubmitted forms
        // and the view endpoint otherwise; both replies are handled by the same branch in
        // OnMessageResponse.
        if (isThirdForm()) {
            dao.shEarnestThirdForm(thirdContractBean.convertToRequestThirdFormDetailBean());
        } else {
            dao.shDealReportViewThird(thirdContractBean.convertToRequestThirdFormDetailBean());
        }
    }

    /**
     * True when a look id is present, when the status is one of the two form statuses, or for
     * direct input. The result selects both the fetch endpoint and, at submit, the save endpoint
     * over the audit endpoint.
     */
    public boolean isThirdForm() {
        return !TextUtils.isEmpty(thirdContractBean.getIsLook())
                || TextUtils.equals(thirdContractBean.getStatus(), "third_contract_form")
                || TextUtils.equals(thirdContractBean.getStatus(), "third_contract_form_again")
                || thirdContractBean.isDirectInput();
    }

    @OnClick({R.id.tvPre, R.id.tvNext, R.id.tvDesignate})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPre:
                if (viewPager.getCurrentItem() == 0) {
                    Utils.showToast("已经是第一页了");
                    return;
                }
                // Going back needs no validation or server call, so the pager just moves one page
                // back.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.tvNext:
                // Without loaded detail, pressing Next only repeats the fetch and sets
                // hasShowNext; the reply fills the pages but does not advance, so the user presses
                // Next again.
                if (detailBean != null) {
                    hasShowNext = false;
                    showNext();
                } else {
                    hasShowNext = true;
                    if (isThirdForm()) {
                        dao.shEarnestThirdForm(thirdContractBean.convertToRequestThirdFormDetailBean());
                    } else {
                        dao.shDealReportViewThird(thirdContractBean.convertToRequestThirdFormDetailBean());
                    }
                }
                break;
            case R.id.tvDesignate:
                // Opens a single-select user search tagged with this class's simple name. The
                // choice comes back as a NewSelectDepartmentUserEvent, which onEventMainThread
                // accepts only when it carries that same tag.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<String>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                        .setIsAll("true")
                        .setImitateSearchNativeData(true)
                        .setIsShowStaff("false")
                        .setHasMultiSelect(false));
                break;
        }
    }

    /**
     * Validates the current page and then picks a step by page type. For example, on an editable
     * deal page (0) it saves, and onSubmitData2ServiceSuccess advances. On the renter page (2) the
     * next page is the upload page, so it moves directly. On the upload page (3) the next page is
     * the commission split, which loads first, and onRequestDataForServiceSuccess advances. On the
     * last page (4), whose label is submit, it calls submit.
     */
    private void showNext() {
        if (!isCheckCondition) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            return;
        }
        // Assumes the holders list index matches the pager position; the adapter builds pages
        // straight from holders, so the two stay aligned.
        BaseCycleHolder cycleHolder = holders.get(viewPager.getCurrentItem());
        if (cycleHolder.checkCondition()) {
            // Hides the soft keyboard only after validation passes, so a failed check leaves the
            // user typing.
            TDevice.hideSoftKeyboard(viewPager);
            if (cycleHolder instanceof DealInfoHolder) {
                // A read-only deal page has nothing to save. It skips the server round trip and
                // steps directly, without asking the owner page to load first.
                if (cycleHolder.isHasEdit()) {
                    cycleHolder.submitData2Service();
                } else {
                    if (viewPager.getCurrentItem() >= holders.size() - 1) {
                        Utils.showToast("已经是最后一页了");
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                }
            } else {
                if (tvNext.getText().equals("下一步")) {
                    if (viewPager.getCurrentItem() >= holders.size() - 1) {
                        Utils.showToast("已经是最后一页了");
                    } else {
                        // These two pages fetch their own data before being shown; the move
                        // happens only when that fetch reports success.
                        if (holders.get(viewPager.getCurrentItem() + 1) instanceof CommissionSplitHolder
                                || holders.get(viewPager.getCurrentItem() + 1) instanceof HouseOwnerInfoHolder) {
                            holders.get(viewPager.getCurrentItem() + 1).requestDataForService();
                        } else {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                    }
                } else {
                    submit();
                }
            }
        }
    }

    /**
     * Submitting starts with the upload page's own save. Only its success callback assembles and
     * posts the full report, so the documents are stored before the report that references them.
     */
    private void submit() {
        upLoadDocumentHolder.submitData2Service();
    }

    @Override
    public void onSubmitData2ServiceSuccess(final BaseCycleHolder holder) {
        if (holder instanceof DealInfoHolder) {
            if (viewPager.getCurrentItem() == holders.size() - 1) {
                Utils.showToast("已经是最后一页了");
            } else {
                // After the deal page is saved, the owner page loads first; advancing is left to
                // onRequestDataForServiceSuccess.
                if (holders.get(viewPager.getCurrentItem() + 1) instanceof HouseOwnerInfoHolder) {
                    holders.get(viewPager.getCurrentItem() + 1).requestDataForService();
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        } else if (holder instanceof UpLoadDocumentHolder) {
            // Ids come from the loaded report when present. The process-instance id falls back to
            // the act's id when the report is missing or lacks one.
            ShDealReportSaveThirdBean saveThirdBean = ShDealReportSaveThirdBean.createRequestBean();
            if (detailBean != null && detailBean.getData().getShDealReport() != null) {
                saveThirdBean.setId(detailBean.getData().getShDealReport().getId());
                saveThirdBean.setEarnestId(detailBean.getData().getShDealReport().getEarnestId());
                saveThirdBean.setProcessInstanceId(detailBean.getData().getShDealReport().getProcessInstanceId());
            }
            if (TextUtils.isEmpty(saveThirdBean.getProcessInstanceId())) {
                saveThirdBean.setProcessInstanceId(thirdContractBean.getAct().getProcInsId());
            }
            saveThirdBean.getAct().setProcInsId(thirdContractBean.getAct().getProcInsId());
            saveThirdBean.getAct().setTaskId(thirdContractBean.getAct().getTaskId());
            saveThirdBean.setStatus(thirdContractBean.getStatus());
            saveThirdBean.setThirdGateway(thirdContractBean.getThirdGateway());
            saveThirdBean.setContractSn(dealInfoHolder.getHolderData().getContractNum());
            // The launch bean's view id takes precedence; the id found in the loaded report is
            // used only when the bean has none.
            if (!TextUtils.isEmpty(thirdContractBean.getViewId())) {
                saveThirdBean.getView().setId(thirdContractBean.getViewId());
            } else if (!TextUtils.isEmpty(houseLookId)) {
                saveThirdBean.getView().setId(houseLookId);
            }
            saveThirdBean.getHouse().setId(dealInfoHolder.getHolderData().getHouseId());
            saveThirdBean.setHouseName(dealInfoHolder.getHolderData().getHouseName());
            saveThirdBean.setHouseIdNumber(dealInfoHolder.getHolderData().getHouseNum());
            saveThirdBean.setDealType(dealInfoHolder.getHolderData().getBusinessType());
            // Holder dates are day-only, so a midnight time part is appended: a value of the form
            // yyyy-MM-dd is sent as yyyy-MM-dd 00:00:00. An empty date is left unset rather than
            // sent as a bare time.
            if (!TextUtils.isEmpty(dealInfoHolder.getHolderData().getContractSignDate())) {
                saveThirdBean.setDealDate(dealInfoHolder.getHolderData().getContractSignDate().concat(" 00:00:00"));
            }
            saveThirdBean.setDealPrice(dealInfoHolder.getHolderData().getDealAmount());
            saveThirdBean.setArea(dealInfoHolder.getHolderData().getHouseSize());
            saveThirdBean.setLeasingPeriod(dealInfoHolder.getHolderData().getLeaseCycle());
            saveThirdBean.setPayType(dealInfoHolder.getHolderData().getPayType());
            if (!TextUtils.isEmpty(dealInfoHolder.getHolderData().getLeaseEndDate())) {
                saveThirdBean.setRentExpireDate(dealInfoHolder.getHolderData().getLeaseEndDate().concat(" 00:00:00"));
            }
            // Holder names and request names differ here (tax amount to unit price, tax pay amount
            // to taxes, tax pay to adjust taxes, staging to mortgage, redemption to notarization).
            // Check both sides when changing a field.
            saveThirdBean.setUnitPrice(dealInfoHolder.getHolderData().getTaxAmount());
            saveThirdBean.setTaxes(dealInfoHolder.getHolderData().getTaxPayAmount());
            saveThirdBean.setAdjustTaxes(dealInfoHolder.getHolderData().getTaxPay());
            saveThirdBean.setIsMortgage(dealInfoHolder.getHolderData().getHasStaging());
            saveThirdBean.setIsNotarization(dealInfoHolder.getHolderData().getHasRedemption());
            saveThirdBean.setAddress(dealInfoHolder.getHolderData().getAddressDetail());
            saveThirdBean.setShoutBrokerage(dealInfoHolder.getHolderData().getCommission());
            saveThirdBean.setExpectBrokerage(dealInfoHolder.getHolderData().getDesireCommission());
            saveThirdBean.getDealUser().setId(dealInfoHolder.getHolderData().getDealUserId());
            saveThirdBean.getDealUser().setName(dealInfoHolder.getHolderData().getDealUserName());
            saveThirdBean.getSignUser().setId(dealInfoHolder.getHolderData().getSignUserId());
            saveThirdBean.getSignUser().setName(dealInfoHolder.getHolderData().getSignUserName());
            saveThirdBean.setLaName(houseOwnerInfoHolder.getHolderData().getUserName());
            saveThirdBean.setLaPhone(houseOwnerInfoHolder.getHolderData().getUserPhone());
            saveThirdBean.setLaDocumentType(houseOwnerInfoHolder.getHolderData().getDocumentType());
            saveThirdBean.setLaIdNumber(houseOwnerInfoHolder.getHolderData().getUserIdCard());
            saveThirdBean.setLaPassport(houseOwnerInfoHolder.getHolderData().getUserPassport());
            saveThirdBean.setLaBusinessLicense(houseOwnerInfoHolder.getHolderData().getUserBusinessLicense());
            saveThirdBean.setLaAddress(houseOwnerInfoHolder.getHolderData().getUserCommAddress());
            saveThirdBean.setLaIdAddress(houseOwnerInfoHolder.getHolderData().getUserIdCardAddress());
            // The renter's name is sent twice, once on the buyer object and once as the flat
            // buyer-name field.
            saveThirdBean.getBuyer().setId(renterInfoHolder.getHolderData().getUserId());
            saveThirdBean.getBuyer().setName(renterInfoHolder.getHolderData().getUserName());
            saveThirdBean.setBuName(renterInfoHolder.getHolderData().getUserName());
            saveThirdBean.setBuPhone(renterInfoHolder.getHolderData().getUserPhone());
            saveThirdBean.setBuDocumentType(renterInfoHolder.getHolderData().getDocumentType());
            saveThirdBean.setBuIdNumber(renterInfoHolder.getHolderData().getUserIdCard());
            saveThirdBean.setBuPassport(renterInfoHolder.getHolderData().getUserPassport());
            saveThirdBean.setBuBusinessLicense(renterInfoHolder.getHolderData().getUserBusinessLicense());
            saveThirdBean.setBuAddress(renterInfoHolder.getHolderData().getUserCommAddress());
            saveThirdBean.setBuIdAddress(renterInfoHolder.getHolderData().getUserIdCardAddress());
            saveThirdBean.setContractPhoto(upLoadDocumentHolder.getHolderData().getConPhoto());
            saveThirdBean.setPropertyPhoto(upLoadDocumentHolder.getHolderData().getHousePapersPhoto());
            saveThirdBean.setBuIdentityPhoto(upLoadDocumentHolder.getHolderData().getCustomerIdentityPhoto());
            saveThirdBean.setLaIdentityPhoto(upLoadDocumentHolder.getHolderData().getSellerIdentityPhoto());
            saveThirdBean.setCertifyDetailPhoto(upLoadDocumentHolder.getHolderData().getHouseCheckingPhoto());
            saveThirdBean.setProxyPhoto(upLoadDocumentHolder.getHolderData().getProxyPhoto());
            saveThirdBean.setAssigneeIdPhoto(upLoadDocumentHolder.getHolderData().getAssigneeIdPhoto());
            saveThirdBean.setRemarks(upLoadDocumentHolder.getHolderData().getOther());
            // Cleared before filling, so the same request is never sent with duplicate split rows.
            saveThirdBean.getAllocationList().clear();
            // Each map key is a role title and its value is that role's rows. A row is skipped
            // when filtering is on and it fails the filter, or when it lacks a user name, user id,
            // department id or ratio. Each kept row becomes one request entry whose role comes
            // from the key's title bean and whose associates come from the row's relation user.
            for (Map.Entry<CommissionSplitBean, ArrayList<CommissionSplitBean>> entry : ToggleCommissionTitleEvent.getInstance().getMap().entrySet()) {
                for (CommissionSplitBean splitBean : entry.getValue()) {
                    if ((ToggleCommissionTitleEvent.getInstance().isFilterData() && !ToggleCommissionTitleEvent.getInstance().checkFilterCondition(splitBean))
                            || TextUtils.isEmpty(splitBean.getContentItemBean().getUserName())
                            || TextUtils.isEmpty(splitBean.getContentItemBean().getUserId())
                            || TextUtils.isEmpty(splitBean.getContentItemBean().getDepartmentId())
                            || TextUtils.isEmpty(splitBean.getContentItemBean().getCommissionRatio())) continue;
                    RequestCommissionSplitBean bean = RequestCommissionSplitBean.create();
                    bean.setType(splitBean.getContentItemBean().getLabel().value);
                    bean.setRatio(splitBean.getContentItemBean().getCommissionRatio());
                    bean.setOfficeId(splitBean.getContentItemBean().getDepartmentId());
                    bean.getUser().setName(splitBean.getContentItemBean().getUserName());
                    bean.getUser().setId(splitBean.getContentItemBean().getUserId());
                    bean.getOffice().setId(splitBean.getContentItemBean().getDepartmentId());
                    bean.getOffice().setName(splitBean.getContentItemBean().getDepartmentName());
                    bean.getRole().setId(entry.getKey().getTitleBean().getId());
                    bean.getRole().setName(entry.getKey().getTitleBean().getTitle());
                    bean.getAssociates().setName(splitBean.getContentItemBean().getRelationUserName());
                    bean.getAssociates().setId(splitBean.getContentItemBean().getRelationUserId());
                    saveThirdBean.getAllocationList().add(bean);
                }
            }
            saveThirdBean.setApply("true");
            // The form path saves a new report. The audit path also carries the approval flag and
            // comment from the commission page when that page has approval data.
            if (isThirdForm()) {
                dao.shDealReportSaveThird(saveThirdBean);
            } else {
                if (commissionSplitHolder.getApprovalData() != null) {
                    saveThirdBean.getAct().setFlag(commissionSplitHolder.getApprovalData().getFlag());
                    saveThirdBean.getAct().setComment(commissionSplitHolder.getApprovalData().getComment());
                }
                dao.shDealReportAuditThird(saveThirdBean);
            }
        }
    }

    /**
     * Advances only when the holder that finished loading is the page directly after the current
     * one; results from any other holder leave the pager where it is.
     */
    @Override
    public void onRequestDataForServiceSuccess(BaseCycleHolder holder) {
        if (viewPager.getCurrentItem() < holders.size() - 1
                && holders.get(viewPager.getCurrentItem() + 1).equals(holder)) {
            if (viewPager.getCurrentItem() == holders.size() - 1) {
                Utils.showToast("已经是最后一页了");
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    }

    /**
     * Dispatches on the request path: detail load, submit result, or the sign-user lookup.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if ("/m/oa/shEarnest/thirdForm".equals(url) || "/m/oa/shDealReport/viewThird".equals(url)) {
            // If parsing fails or data is null, nothing changes, and detailBean keeps its previous
            // value, possibly still null.
            ThirdFromDetailBean detailBean = GsonUtil.toBean(jo.toString(), ThirdFromDetailBean.class);
            if (detailBean != null && detailBean.getData() != null) {
                this.detailBean = detailBean;

                if (detailBean.getData().getShDealReport() != null
                        && detailBean.getData().getShDealReport().getView() != null
                        && !TextUtils.isEmpty(detailBean.getData().getShDealReport().getView().getId())) {
                    houseLookId = detailBean.getData().getShDealReport().getView().getId();
                }
                // Builds the deal-user rows. The first row is the report's deal user; its
                // department comes from the first allocation entry with the same user id whose
                // role matches the first role by name or id. Each other allocation of type "5"
                // with a different role name adds a row related to that deal user. For example,
                // entries [deal user/role0, B/roleX type 5, C/roleY type 3] give rows [deal user
                // with office, B related to deal user].
                if (detailBean.getData().getAllocationList() != null
                        && detailBean.getData().getAllocationList().size() > 0
                        && detailBean.getData().getShDealReport() != null
                        && detailBean.getData().getShDealReport().getDealUser() != null
                        && detailBean.getData().getRoleList() != null
                        && detailBean.getData().getRoleList().size() > 0
                        && detailBean.getData().getRoleList().get(0) != null) {
                    ArrayList<CommissionSplitBean> beans = new ArrayList<>();
                    CommissionSplitBean commissionSplitBean = new CommissionSplitBean();
                    commissionSplitBean.setContentItemBean(new CommissionSplitBean.CommissionContentItemBean());
                    commissionSplitBean.getContentItemBean().setUserName(detailBean.getData().getShDealReport().getDealUser().getUserName());
                    commissionSplitBean.getContentItemBean().setUserId(detailBean.getData().getShDealReport().getDealUser().getId());
                    for (AllocationListBean bean : detailBean.getData().getAllocationList()) {
                        if (bean.getUser() != null
                                && commissionSplitBean.getContentItemBean().getUserId().equals(bean.getUser().getId())
                                && bean.getRole() != null
                                && (detailBean.getData().getRoleList().get(0).getName().equals(bean.getRole().getName())
                                || detailBean.getData().getRoleList().get(0).getId().equals(bean.getRole().getId()))) {
                            if (bean.getOffice() != null) {
                                commissionSplitBean.getContentItemBean().setDepartmentName(bean.getOffice().getName());
                                commissionSplitBean.getContentItemBean().setDepartmentId(bean.getOffice().getId());
                            }
                            break;
                        }
                    }
                    beans.add(commissionSplitBean);
                    for (AllocationListBean allocationListBean : detailBean.getData().getAllocationList()) {
                        if (allocationListBean.getRole() != null
                                && !detailBean.getData().getRoleList().get(0).getName().equals(allocationListBean.getRole().getName())
                                && "5".equals(allocationListBean.getType())) {
                            CommissionSplitBean commissionSplitBean1 = new CommissionSplitBean();
                            commissionSplitBean1.setContentItemBean(new CommissionSplitBean.CommissionContentItemBean());
                            if (allocationListBean.getUser() != null) {
                                commissionSplitBean1.getContentItemBean().setUserName(allocationListBean.getUser().getName());
                                commissionSplitBean1.getContentItemBean().setUserId(allocationListBean.getUser().getId());
                            }
                            if (allocationListBean.getOffice() != null) {
                                commissionSplitBean1.getContentItemBean().setDepartmentName(allocationListBean.getOffice().getName());
                                commissionSplitBean1.getContentItemBean().setDepartmentId(allocationListBean.getOffice().getId());
                            }
                            commissionSplitBean1.getContentItemBean().setRelationUserName(beans.get(0).getContentItemBean().getUserName());
                            commissionSplitBean1.getContentItemBean().setRelationUserId(beans.get(0).getContentItemBean().getUserId());
                            beans.add(commissionSplitBean1);
                        }
                    }
                    dealInfoHolder.setDealUserDatas(beans);
                }
                DealInfoBean bean = detailBean.convertToDealInfoBean();

                // A resubmitted form with no earnest record locks the business-type picker.
                if (TextUtils.equals(thirdContractBean.getStatus(), "third_contract_form_again")
                        && (detailBean.getData().getShEarnest() == null || TextUtils.isEmpty(detailBean.getData().getShEarnest().getId()))) {
                    dealInfoHolder.getHolderData().setHasSelectBusinessType(false);
                }
                // 签约主管为空时自动获取
                if (!dealInfoHolder.getHolderData().isHasSelectSignUser()
                        && (TextUtils.isEmpty(bean.getSignUserId()) || TextUtils.isEmpty(bean.getSignUserName()))) {
                    getUserOfficeInfo();
                }
                // Values typed before the detail arrived win over server values. Paired fields (id
                // with name, label with code) are copied only when both halves are non-empty. For
                // example, a holder with a deal-user id but an empty name keeps the server's pair.
                if (hasShowNext) {
                    DealInfoBean holderData = dealInfoHolder.getHolderData();
                    if (!TextUtils.isEmpty(holderData.getContractNum())) {
                        bean.setContractNum(holderData.getContractNum());
                    }
                    if (!TextUtils.isEmpty(holderData.getDealUserId())
                            && !TextUtils.isEmpty(holderData.getDealUserName())) {
                        bean.setDealUserId(holderData.getDealUserId());
                        bean.setDealUserName(holderData.getDealUserName());
                    }
                    if (!TextUtils.isEmpty(holderData.getSignUserId())
                            && !TextUtils.isEmpty(holderData.getSignUserName())) {
                        bean.setSignUserId(holderData.getSignUserId());
                        bean.setSignUserName(holderData.getSignUserName());
                    }
                    if (!TextUtils.isEmpty(holderData.getHouseId()) && !TextUtils.isEmpty(holderData.getHouseName())) {
                        bean.setHouseId(holderData.getHouseId());
                        bean.setHouseName(holderData.getHouseName());
                    }
                    if (!TextUtils.isEmpty(holderData.getPayTypeLabel()) && !TextUtils.isEmpty(holderData.getPayType())) {
                        bean.setPayTypeLabel(holderData.getPayTypeLabel());
                        bean.setPayType(holderData.getPayType());
                    }
                    if (!TextUtils.isEmpty(holderData.getTaxPayLabel()) && !TextUtils.isEmpty(holderData.getTaxPay())) {
                        bean.setTaxPayLabel(holderData.getTaxPayLabel());
                        bean.setTaxPay(holderData.getTaxPay());
                    }
                    if (!TextUtils.isEmpty(holderData.getBusinessTypeLabel())
                            && !TextUtils.isEmpty(holderData.getBusinessType())) {
                        bean.setBusinessTypeLabel(holderData.getBusinessTypeLabel());
                        bean.setBusinessType(holderData.getBusinessType());
                    }
                    if (!TextUtils.isEmpty(holderData.getLeaseCycleLabel()) && !TextUtils.isEmpty(holderData.getLeaseCycle())) {
                        bean.setLeaseCycleLabel(holderData.getLeaseCycleLabel());
                        bean.setLeaseCycle(holderData.getLeaseCycle());
                    }
                    if (!TextUtils.isEmpty(holderData.getHouseNum())) {
                        bean.setHouseNum(holderData.getHouseNum());
                    }
                    if (!TextUtils.isEmpty(holderData.getContractSignDate())) {
                        bean.setContractSignDate(holderData.getContractSignDate());
                    }
                    if (!TextUtils.isEmpty(holderData.getDealAmount())) {
                        bean.setDealAmount(holderData.getDealAmount());
                    }
                    if (!TextUtils.isEmpty(holderData.getHouseSize())) {
                        bean.setHouseSize(holderData.getHouseSize());
                    }
                    if (!TextUtils.isEmpty(holderData.getTaxAmount())) {
                        bean.setTaxAmount(holderData.getTaxAmount());
                    }
                    if (!TextUtils.isEmpty(holderData.getLeaseEndDate())) {
                        bean.setLeaseEndDate(holderData.getLeaseEndDate());
                    }
                    if (!TextUtils.isEmpty(holderData.getTaxPayAmount())) {
                        bean.setTaxPayAmount(holderData.getTaxPayAmount());
                    }
                    if (!TextUtils.isEmpty(holderData.getHasStaging())) {
                        bean.setHasStaging(holderData.getHasStaging());
                    }
                    if (!TextUtils.isEmpty(holderData.getHasRedemption())) {
                        bean.setHasRedemption(holderData.getHasRedemption());
                    }
                    if (!TextUtils.isEmpty(holderData.getAddressDetail())) {
                        bean.setAddressDetail(holderData.getAddressDetail());
                    }
                    if (!TextUtils.isEmpty(holderData.getCommission())) {
                        bean.setCommission(holderData.getCommission());
                    }
                    if (!TextUtils.isEmpty(holderData.getDesireCommission())) {
                        bean.setDesireCommission(holderData.getDesireCommission());
                    }
                }
                // Direct input always shows the fixed business type set in onLayoutBefore, and
                // uses the logged-in user from preferences as the deal user.
                if (thirdContractBean.isDirectInput()) {
                    DealInfoBean holderData = dealInfoHolder.getHolderData();
                    bean.setBusinessTypeLabel(holderData.getBusinessTypeLabel());
                    bean.setBusinessType(holderData.getBusinessType());
                    bean.setDealUserName(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
                    bean.setDealUserId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
                }
                // Every page is refilled from the same response, so a repeated fetch replaces what
                // all pages show, subject to the merge above.
                dealInfoHolder.setReView(bean);
                houseOwnerInfoHolder.setReView(detailBean.convertToHouseOwnerInfoBean());
                renterInfoHolder.setReView(detailBean.convertToRenterInfoBean());
                upLoadDocumentHolder.setReView(detailBean.convertToUpLoadDocumentBean());
                // The server sends "1" to enable this mode; any other value, including null,
                // disables it.
                ToggleCommissionTitleEvent.getInstance().setShAllowcationIsFive(
                        "1".equals(detailBean.getData().getShAllowcationIsFive()));
                commissionSplitHolder.setReView(detailBean.convertToCommissionSplitMap());
            }
        } else if ("/m/oa/shDealReport/saveThird".equals(url) || "/m/oa/shDealReport/auditThird".equals(url)) {
            // Either submit endpoint succeeding ends the wizard: a toast, a refresh broadcast for
            // business lists, then finish, which clears the commission singleton.
            Utils.showToast("提交成功");
            RefreshBusinessEvent.getInstance().send();
            finish();
        } else if ("/m/oa/user/userOfficeInfo".equals(url)) {
            // A parse failure or missing data leaves the sign user empty.
            UserOfficeInfoBean bean = GsonUtil.toBean(jo.toString(), UserOfficeInfoBean.class);
            if (bean != null && bean.getData() != null) {
                dealInfoHolder.setSignUser(bean.getData().getUserName(), bean.getData().getId());
            }
        }
    }

    /**
     * Events from other screens share this type, so only events tagged with this class's simple
     * name are handled. The first selected user is used, and the task is reassigned only after
     * confirmation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewSelectDepartmentUserEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // dao is normally created in onLayoutBefore; this covers an event arriving while it is
            // still null.
            if (dao == null) {
                dao = new BusinessDao(_activity);
                dao.addApiCallBack(this);
            }
            ConfirmDialog.getInstance(_activity).render("是否指派给" + event.getDataBeans().get(0).getUserName(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dao.taskAssignTask(thirdContractBean.getAct().getTaskId(), event.getDataBeans().get(0).getUserId());
                        }
                    }).show();
        }
    }

    /**
     * 获取用户所在部门，岗位
     */
    public void getUserOfficeInfo() {
        // Requests the current user's office and position with a fixed id and an empty second
        // argument. The reply is handled in the user-office branch of OnMessageResponse.
        dao.getUserOfficeInfo("f98be8eb80f144bf96698dcd43189a0a", "");
    }
}
