/*
 * Drives a screen for filling in, resubmitting or approving a three-party contract step, choosing
 * its pages and bottom buttons from the status string in the launch intent's
 * ViewAddSignBundleBean. On layout it builds one holder per page, binds them to a ViewPager and
 * tab indicator, then loads data. For the resubmit and audit statuses it first runs a request
 * chain for two dictionary lists, and that chain's completion triggers the detail request; other
 * statuses request detail directly. The detail response fills the shared saveThirdBean and pushes
 * review data into every holder. Submitting validates all holders, may check the contract number
 * and upload pictures, then posts a save or audit request.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestThirdFormDetailBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.ShDealReportSaveThirdBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewAddSignThirdBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.AddSignThirdBuyAndSaleInfoHolder;
import com.cyleto.erp.holder.AddSignThirdInfoHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.holder.SignDetailMsgHolder;
import com.cyleto.erp.holder.SignDetailPerformanceSplitInfoHolder;
import com.cyleto.erp.holder.SignDetailSaleAndBuyInfoHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that also acts as the approval-remark dialog listener, the picture-upload listener of
 * the buy/sell holder, and the callback target of both BusinessDao and the dictionary
 * RequestChainUtil.
 */
public class NewSignThirdContractActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener, AddImageHolder.UpLoadImageSuccessListener, RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.tvDesignate)
    TextView tvDesignate;
    @BindView(R.id.tvStatusTitle)
    TextView tvStatusTitle;
    @BindView(R.id.tvStatusLabel)
    TextView tvStatusLabel;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.hvp)
    HeaderViewPager2 hvp;
    /**
     * Page holders in page order, index-aligned with titles; both branches of addHolderWithStatus
     * add exactly three of each, and page 0 must exist because initViewPager reads holders.get(0).
     */
    protected ArrayList<BaseCycleHolder> holders;
    protected ArrayList<String> titles;
    private ViewAddSignBundleBean bundleBean;
    private AddSignThirdBuyAndSaleInfoHolder buyAndSaleHolder;
    private AddSignThirdInfoHolder infoHolder;
    private BusinessDao dao;
    /**
     * Index of the page last handed to hvp as its scrollable container; it starts at 0, matching
     * the container set for the first page.
     */
    private int prePosition;
    /**
     * Filled only by a successful detail response; until then the progress button shows the
     * no-data toast.
     */
    private List<TaskBean> taskBeanList;
    private boolean isRequestSignThirdInfoInitData;
    /**
     * Created only for the third_contract_form_again and third_contract_audit statuses, where it
     * fetches dictionaries before the detail request.
     */
    private RequestChainUtil chainUtil;
    /**
     * Dictionary beans keyed by dictionary type, filled by the chain callback or
     * handleRequestSuccess and handed to infoHolder.
     */
    private ArrayMap<String, DictTypeBean> initDatas = new ArrayMap<>();
    /**
     * 指派的人的公司id
     */
    private String realCompanyId;
    /**
     * Last detail response whose data was non-null; read by the tab titles and the contract-number
     * check.
     */
    private ResultSignDetailBean detailBean;
    /**
     * Request body created in onLayoutBefore and passed by reference to both editable holders, so
     * their edits, the remark flag and comment, and the photo fields all land in this one object
     * before saveSignThirdContract sends it.
     */
    ShDealReportSaveThirdBean saveThirdBean = null;

    /**
     * 输入框提示的SpannableString
     */
    private SpannableString inputHintSpannableString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive user-selection events; the matching
        // unregister is in onDestroy.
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
        // Every result is rebroadcast through ActivityResultEvent; this activity handles no
        // request code itself.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The bundle carries status, status label, task id and process instance id; without it the
        // screen shows a toast and finishes, skipping the rest of the setup.
        bundleBean = (ViewAddSignBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据失败");
            finish();
            return;
        }
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // Must exist before onLayoutAfter calls addHolderWithStatus, which hands this object to
        // the editable holders.
        saveThirdBean = ShDealReportSaveThirdBean.createRequestBean();
        holders = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_sign_third_contract;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setCommActivity(true);
        titleView.setTitle(getTitle((bundleBean != null && !TextUtils.isEmpty(bundleBean.getStatus())) ? bundleBean.getStatus() : ""), true
                , false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (taskBeanList != null && taskBeanList.size() > 0) {
                            CommScheduleDialog.getInstance(_activity)
                                    .setListData(taskBeanList)
                                    .show();
                        } else {
                            ToastUtil.showToast("暂无数据");
                        }
                    }
                });
        // Order matters: holders must be added before initViewPager reads holders.get(0), and the
        // chain requests are queued here before chainUtil.start below.
        addHolderWithStatus((bundleBean != null && !TextUtils.isEmpty(bundleBean.getStatus())) ? bundleBean.getStatus() : "");
        renderActionWithStatus();
        initViewPager();
        tvStatusLabel.setText(bundleBean.getStatusLabel());
        // The flag is set only by the editable branch of addHolderWithStatus; the chain's
        // completion listener then calls requestInitData, so the detail request always follows the
        // dictionaries.
        if (isRequestSignThirdInfoInitData) {
            chainUtil.start();
        } else {
            requestInitData();
        }
    }

    /**
     * Maps the status to the title bar text; any status not listed, including the empty string
     * used when the bundle has none, gets the approval-detail title.
     */
    private String getTitle(String status) {
        String title;
        switch (status) {
            case "third_contract_form":
                title = "签署三方合同";
                break;
            case "third_contract_form_again":
                title = "重新签署三方合同";
                break;
            case "third_contract_audit":
            case "third_allocation_audit":
                title = "二手流程审批详情";
                break;
            default:
                title = "二手流程审批详情";
                break;
        }
        return title;
    }

    private void initViewPager() {
        // Keeps every page alive off-screen: with three holders the limit is 2, so holder views
        // and their entered data survive page swipes.
        viewPager.setOffscreenPageLimit(holders.size() - 1);
        viewPager.setScrollable(true);
        viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (prePosition != position) {
                    // Each holder must implement HeaderScrollHelper.ScrollableContainer, otherwise
                    // this cast fails when its page is selected.
                    hvp.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) holders.get(position));
                    prePosition = position;
                }
            }
        });
        initMagicIndicator1();
        // Set explicitly because onPageSelected does not fire for the page shown first.
        hvp.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) holders.get(0));
        viewPager.setCurrentItem(0);
    }

    /**
     * Form statuses show only a save button; audit statuses show agree, reject and designate.
     * Other statuses keep the layout's defaults. The button text also picks the submit path in
     * onClick, which compares it with the agree label.
     */
    private void renderActionWithStatus() {
        String status = (bundleBean != null && !TextUtils.isEmpty(bundleBean.getStatus())) ? bundleBean.getStatus() : "";
        switch (status) {
            case "third_contract_form":
            case "third_contract_form_again":
                tvAgree.setText("保存");
                UIUtils.setVisibility(View.GONE, tvReject, tvDesignate);
                break;
            case "third_contract_audit":
            case "third_allocation_audit":
                tvAgree.setText("同意");
                UIUtils.setVisibility(View.VISIBLE, tvReject, tvDesignate);
                break;
        }
    }

    /**
     * Only third_contract_form_again and third_contract_audit get the editable info and buy/sell
     * holders plus the dictionary chain; every other status, including third_contract_form, gets
     * three read-only detail holders and leaves infoHolder and buyAndSaleHolder null, so
     * submitting skips the contract check and picture upload.
     */
    private void addHolderWithStatus(String status) {
        switch (status) {
            case "third_contract_form_again":
            case "third_contract_audit":
                infoHolder = new AddSignThirdInfoHolder(_activity);
                infoHolder.setSaveThirdBean(saveThirdBean);
                holders.add(infoHolder);
                buyAndSaleHolder = new AddSignThirdBuyAndSaleInfoHolder(_activity);
                // A type chosen in the info page is reported to the buy/sell holder, so the two
                // pages stay linked.
                infoHolder.setOnSelectTypeItemListener(buyAndSaleHolder);
                buyAndSaleHolder.setSaveThirdBean(saveThirdBean);
                buyAndSaleHolder.setUpLoadImageSuccessListener(this);
                holders.add(buyAndSaleHolder);
                holders.add(new SignDetailPerformanceSplitInfoHolder(_activity));
                isRequestSignThirdInfoInitData = true;
                // Guarded so the chain and its listener are built once. On completion the
                // dictionaries gathered so far reach infoHolder, then the detail request starts.
                if (chainUtil == null) {
                    chainUtil = new RequestChainUtil(_activity);
                    chainUtil.setApiChainCallBack(this);
                    chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                        @Override
                        public void onRequestComplete(String tag) {
                            if (infoHolder != null) {
                                infoHolder.setInitData(initDatas);
                            }
                            requestInitData();
                        }
                    });
                }
                // Two dictionary requests, each with a cache key equal to its type name;
                // onApiSuccessChain stores each response into initDatas.
                chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList")
                        .putGetMap("type", "om_shDealReport_type")
                        .setHasReadCache(true, "om_shDealReport_type"))
                        .put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList")
                                .putGetMap("type", "yes_no")
                                .setHasReadCache(true, "yes_no"));
                break;
            default:
                holders.add(new SignDetailMsgHolder(_activity));
                holders.add(new SignDetailSaleAndBuyInfoHolder(_activity));
                holders.add(new SignDetailPerformanceSplitInfoHolder(_activity));
                break;
        }
        // Same three titles for both branches; the second tab's text is later replaced by
        // getTitleView according to the deal type.
        titles.add("成交信息");
        titles.add("卖方/买方");
        titles.add("业绩分成");
    }

    /**
     * Builds the request act from the bundle's process instance id and task id; form statuses load
     * through the third-form endpoint, the others through the view-third endpoint, and both are
     * answered in the same branch of onApiSuccess.
     */
    private void requestInitData() {
        RequestThirdFormDetailBean requestBean = new RequestThirdFormDetailBean();
        requestBean.setAct(new RequestThirdFormDetailBean.ActBean());
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
        requestBean.getAct().setTaskId(bundleBean.getTaskId());
        if (isThirdForm()) {
            dao.shEarnestThirdForm(requestBean);
        } else {
            dao.shDealReportViewThird(requestBean);
        }
    }

    /**
     * True for third_contract_form and third_contract_form_again; it selects both the detail
     * endpoint and the save-versus-audit endpoint.
     */
    public boolean isThirdForm() {
        return "third_contract_form".equals(bundleBean.getStatus()) || "third_contract_form_again".equals(bundleBean.getStatus());
    }

    @Override
    public void onApiFailure(String url, final String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // For a dictionary failure the exception message is parsed as a DictTypeBeanListResult; if
        // that yields a result, its dictionaries are stored and a dialog offers to request the
        // listed types again through dao.getDictList.
        if ("/m/common/dict/getDictList".equals(url)) {
            hideLoading();
            String message = e.getMessage();
            DictTypeBeanListResult result = GsonUtil.toBean(message, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] distStrs = new String[result.getTypeList().size()];
                        result.getTypeList().toArray(distStrs);
                        dao.getDictList(distStrs);
                    }
                });
            }
            return;
        }
        // A failed detail load shows a confirm dialog whose action repeats requestInitData.
        if ("/m/oa/shEarnest/thirdForm".equals(url) || "/m/oa/shDealReport/viewThird".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestInitData();
                }
            });
            return;
        }
        // A failed save or audit resets the buy/sell holder; other urls get only the superclass
        // handling.
        if ("/m/oa/shDealReport/saveThird".equals(url) || "/m/oa/shDealReport/auditThird".equals(url)) {
            if (buyAndSaleHolder != null) buyAndSaleHolder.reset();
        }
    }

    /**
     * Each dictionary is written to the dictionary store with a deadline under its type and put
     * into initDatas; a repeated type overwrites the earlier entry in both.
     */
    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        for (DictTypeBean typeBean : dictTypeBeans) {
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), typeBean.getType(), GsonUtil.toGsonString(typeBean));
            initDatas.put(typeBean.getType(), typeBean);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Reached by the retry path from onApiFailure; on success it continues exactly like the
        // chain's completion listener, feeding infoHolder and then loading detail.
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBeanListResult result = GsonUtil.toBean(data, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                if (infoHolder != null) {
                    infoHolder.setInitData(initDatas);
                }
                requestInitData();
            }
            return;
        }
        if ("/m/oa/shEarnest/thirdForm".equals(url) || "/m/oa/shDealReport/viewThird".equals(url)) {
            // This local shadows the field and is copied into it only when its data is non-null.
            ResultSignDetailBean detailBean = GsonUtil.toBean(data, ResultSignDetailBean.class);
            if (detailBean != null && detailBean.getData() != null) {
                this.detailBean = detailBean;
                realCompanyId = detailBean.getData().getRealCompanyId();
                taskBeanList = detailBean.getData().getTaskList();
                ViewAddSignThirdBean signThirdBean = null;

                // Fills the request body from the detail and bundle before any holder renders, so
                // the editable holders read and edit already-populated values.
                saveThirdBean.convertToSelf(detailBean, bundleBean);

                // Rebuilds the tab titles now that detailBean is set, so the second tab can switch
                // to the rental label.
                IPagerNavigator navigator = magicIndicator.getNavigator();
                if (navigator instanceof CommonNavigator) {
                    ((CommonNavigator) navigator).getAdapter().notifyDataSetChanged();
                }
                // Read-only holders receive the raw detail, while the two editable holders share a
                // single ViewAddSignThirdBean built lazily on the first one reached.
                for (BaseCycleHolder holder : holders) {
                    if (!(holder instanceof AddSignThirdInfoHolder) && !(holder instanceof AddSignThirdBuyAndSaleInfoHolder)) {
                        holder.setReView(detailBean);
                    } else {
                        if (signThirdBean == null) {
                            signThirdBean = ViewAddSignThirdBean.convertToSelf(detailBean);
                            signThirdBean.setPersonal(bundleBean.getPersonal());
                            // 该公司的用户不能选择签约人
                            String companyId = SpUtil.getProperty(SpHelper.getUser()
                                    , "companyId", "");
                            // Users whose stored companyId equals this fixed id cannot pick a
                            // signer.
                            if ("28d4af4ee35f4103b69c221199695724".equals(companyId)) {
                                signThirdBean.setHasSelectSignUser(false);
                            }
                            // The audit status locks business type, deal user and house and
                            // removes the sign-date limit; the form statuses lock the same three
                            // but keep the limit.
                            if ("third_contract_audit".equals(bundleBean.getStatus())) {
                                signThirdBean.setHasSelectBusinessType(false);
                                signThirdBean.setHasSelectDealUser(false);
                                signThirdBean.setHasSelectHouse(false);
                                signThirdBean.setHasLimitContractSignDate(false);
                            } else if ("third_contract_form".equals(bundleBean.getStatus())
                                    || "third_contract_form_again".equals(bundleBean.getStatus())) {
                                signThirdBean.setHasSelectBusinessType(false);
                                signThirdBean.setHasSelectHouse(false);
                                signThirdBean.setHasSelectDealUser(false);
                                signThirdBean.setHasLimitContractSignDate(true);
                            }
                        }
                        holder.setReView(signThirdBean);
                    }
                }
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestInitData();
                    }
                });
            }
            return;
        }
        // A passed contract-number check resumes the submit path: picture upload when the buy/sell
        // holder exists, otherwise a direct save or audit.
        if ("/m/oa/shEarnest/checkContractSn".equals(url)) {
            if (buyAndSaleHolder != null) {
                buyAndSaleHolder.submitPic();
            } else {
                saveSignThirdContract();
            }
            return;
        }
        // On success the business lists are told to refresh through RefreshBusinessEvent and the
        // screen closes.
        if ("/m/oa/shDealReport/saveThird".equals(url) || "/m/oa/shDealReport/auditThird".equals(url)) {
            ToastUtil.showToast("提交成功");
            RefreshBusinessEvent.getInstance().send();
            finish();
        }
    }

    /**
     * The tab count comes from titles; adjust mode spreads the three tabs across the width and
     * clicking a tab moves the ViewPager to that index.
     */
    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                // getData() is non-null whenever detailBean is set, because onApiSuccess stores it
                // only in that case.
                if (detailBean != null && detailBean.getData().getShDealReport() != null) {
                    BaseCycleHolder holder = holders.get(index);
                    if (holder instanceof AddSignThirdBuyAndSaleInfoHolder
                            || holder instanceof SignDetailSaleAndBuyInfoHolder) {
                        // Example: after a detail with deal type "2", the buy/sell page, read-only
                        // or editable, is titled 房东/租方; any other deal type keeps 卖方/买方.
                        simplePagerTitleView.setText(("2".equals(detailBean.getData().getShDealReport().getDealType()) ? "房东/租方" : "卖方/买方"));
                    } else {
                        simplePagerTitleView.setText(titles.get(index));
                    }
                } else {
                    simplePagerTitleView.setText(titles.get(index));
                }
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Despite its name, this holds the 2 dp indicator line height in pixels.
                int tdHalfDp = TDevice.dpToPixel(2);
                indicator.setLineHeight(tdHalfDp);
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick({R.id.tvAgree, R.id.tvReject, R.id.tvDesignate})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAgree:
                // Agree and reject both stop at the first holder whose checkCondition returns
                // false, so no dialog opens until every page validates.
                for (BaseCycleHolder holder : holders) {
                    if (!holder.checkCondition()) {
                        return;
                    }
                }
                // The agree label appears only for audit statuses and opens a remark dialog tagged
                // actionAgree; the save label asks for confirmation and submits without setting a
                // flag or comment.
                if ("同意".equals(tvAgree.getText().toString().trim())) {
                    if (inputHintSpannableString == null) {
                        inputHintSpannableString = createInputHint();
                    }
                    InputDialog.getInstance(_activity).setTitle("审批备注")
                            .setFormTag("actionAgree")
                            .setMaxLength(100)
                            .setInputHint(inputHintSpannableString)
                            .setTip("")
                            .setConfirmListener("同意", this)
                            .show();
                } else {
                    new ConfirmDialog(_activity)
                            .render("是否提交数据", "是", "否", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startSubmitData();
                                }
                            }).show();
                }
                break;
            case R.id.tvReject:
                for (BaseCycleHolder holder : holders) {
                    if (!holder.checkCondition()) {
                        return;
                    }
                }
                if (inputHintSpannableString == null) {
                    inputHintSpannableString = createInputHint();
                }
                InputDialog.getInstance(_activity).setTitle("审批备注")
                        .setFormTag("actionReject")
                        .setMaxLength(100)
                        .setInputHint(inputHintSpannableString)
                        .setTip("")
                        .setConfirmListener("驳回", this)
                        .show();
                break;
            case R.id.tvDesignate:
                // Opens a single-select user search limited to realCompanyId, which stays null
                // until detail loads; the class-name tag lets onEventMainThread pick out this
                // screen's selection.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                        .setIsAll("true")
                        .setOrgId(realCompanyId)
                        .setImitateSearchNativeData(true)
                        .setIsShowStaff("false")
                        .setHasMultiSelect(false));
                break;
        }
    }

    /**
     * 创建输入框的Hint
     * */
    private SpannableString createInputHint() {
        // Builds the remark hint text; the result is kept in inputHintSpannableString and reused
        // by both remark dialogs.
        String start = "";
        String centerStr = "请输入备注内容";
        inputHintSpannableString = new SpannableString(start.concat(centerStr));
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }
        }, 0, start.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        if ("actionReject".equals(fromTag)) {
            saveThirdBean.getAct().setFlag("0");
        } else {
            saveThirdBean.getAct().setFlag("1");

        }
        saveThirdBean.getAct().setComment(input);
        startSubmitData();
    }

    private void startSubmitData() {
        // When the info holder reports an edited contract number, the number is checked first,
        // with the report id and deal type or empty strings when the report is missing, and
        // onApiSuccess continues the submit. Otherwise pictures are uploaded, with saving done in
        // onUpLoadImageSuccess, or the data is saved directly.
        if (infoHolder != null && infoHolder.getHolderData().getHasEditContractNum()) {
            dao.shEarnestCheckContractSn((detailBean.getData().getShDealReport() == null) ? "" : detailBean.getData().getShDealReport().getId()
                    , (detailBean.getData().getShDealReport() == null) ? "" : detailBean.getData().getShDealReport().getDealType()
                    , infoHolder.getHolderData().getContractSn());
        } else {
            if (buyAndSaleHolder != null) {
                buyAndSaleHolder.submitPic();
            } else {
                saveSignThirdContract();
            }
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                initDatas.put(bean.getData().get(0).type, bean);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        return true;
    }

    /**
     * Form statuses post to saveThird and the others to auditThird; onApiSuccess and onApiFailure
     * handle both urls alike.
     */
    private void saveSignThirdContract() {
        if (isThirdForm()) {
            dao.shDealReportSaveThird(saveThirdBean);
        } else {
            dao.shDealReportAuditThird(saveThirdBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewSelectDepartmentUserEvent event) {
        // Ignores selections made for other screens; dao is rebuilt if absent, since the confirm
        // action needs it.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (dao == null) {
                dao = new BusinessDao(_activity);
                dao.addApiCallBack(this);
            }
            // The search is single-select, so only the first selected user is named in the dialog
            // and given the task.
            ConfirmDialog.getInstance(_activity).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.taskAssignTask(bundleBean.getTaskId(), event.getDataBeans().get(0).getUserId());
                }
            }).show();
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        if (buyAndSaleHolder != null && buyAndSaleHolder.getHolderData() != null) {
            saveThirdBean.setContractPhoto(buyAndSaleHolder.getHolderData().getContractPhoto());
            saveThirdBean.setPropertyPhoto(buyAndSaleHolder.getHolderData().getPropertyPhoto());
            saveThirdBean.setBuIdentityPhoto(buyAndSaleHolder.getHolderData().getBuIdentityPhoto());
            saveThirdBean.setLaIdentityPhoto(buyAndSaleHolder.getHolderData().getLaIdentityPhoto());
            saveThirdBean.setCertifyDetailPhoto(buyAndSaleHolder.getHolderData().getCertifyDetailPhoto());
            saveThirdBean.setProxyPhoto(buyAndSaleHolder.getHolderData().getProxyPhoto());
            saveThirdBean.setAssigneeIdPhoto(buyAndSaleHolder.getHolderData().getAssigneeIdPhoto());
        }
        saveSignThirdContract();
    }
}
