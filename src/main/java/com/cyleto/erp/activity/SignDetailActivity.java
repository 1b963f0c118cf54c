/*
 * Loads one signing record and shows it as a row of tabs, with up to four bottom buttons whose
 * labels and actions depend on the record's status. The intent's bundle supplies the business
 * type, status, ids and form tag, and the business type decides which of three detail requests is
 * sent. On success the response is parsed, and the status and business type pick the tab fragment
 * classes. Each class is instantiated, bound to the same parsed result and placed in a
 * non-swipeable pager with a tab indicator; then the bottom buttons are drawn. Button clicks go
 * back through the status switch that drew them. A delete or audit success broadcasts a refresh
 * event, which this activity also receives and which closes it.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.business.UpdateBusinessActivity;
import com.cyleto.erp.activity.fyActivity.ChengJiaoBaoGaoSetActivity;
import com.cyleto.erp.activity.sharewarrant.ShareWarrantDetailsActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.RequestActBean;
import com.cyleto.erp.bean.RequestShEarnestAuditBean;
import com.cyleto.erp.bean.RequestShEarnestAuditThirdBean;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SHRequestBaseBean;
import com.cyleto.erp.bean.ShEarnestBean;
import com.cyleto.erp.bean.SignThirdContractBean;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.bean.ViewSignDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.BaseWithTitleFragment;
import com.cyleto.erp.fragment.SignDetailCommissionInfoFrag;
import com.cyleto.erp.fragment.SignDetailDealInfoFrag;
import com.cyleto.erp.fragment.SignDetailDepositPayInfoFrag;
import com.cyleto.erp.fragment.SignDetailDissolutionContractPhotoFrag;
import com.cyleto.erp.fragment.SignDetailEarnestRefundInfoFrag;
import com.cyleto.erp.fragment.SignDetailIntentionGoldInfoFrag;
import com.cyleto.erp.fragment.SignDetailIntentionGoldReturnInfoFrag;
import com.cyleto.erp.fragment.SignDetailMsgFrag;
import com.cyleto.erp.fragment.SignDetailOwnerWillInfoFrag;
import com.cyleto.erp.fragment.SignDetailPerformanceSplitInfoFrag;
import com.cyleto.erp.fragment.SignDetailProxyInfoFrag;
import com.cyleto.erp.fragment.SignDetailRefundReceiptFrag;
import com.cyleto.erp.fragment.SignDetailSaleAndBuyInfoFrag;
import com.cyleto.erp.inter.SignBusinessType;
import com.cyleto.erp.inter.ThirdGateway;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SignScheduleDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.wrapper.MySignListWrapper;
import com.cyleto.erp.wrapper.SignDataListWrapper;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignDetailActivity extends SubBaseActivity {
    /**
     * Simple class name, passed as the from tag to several screens launched from the bottom
     * buttons.
     */
    public static final String TAG = SignDetailActivity.class.getSimpleName();

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Bottom action views tv0 to tv3. Only the status switch in renderBottomUIOrClick changes
     * their text and visibility, and all four route their clicks back into that switch.
     */
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;


    /**
     * Read from the intent extra "serializableExtra". Its status may later be rewritten to "" and
     * its personal flag is overwritten from each successful detail response.
     */
    private ViewSignDetailBundleBean bundleBean;
    /**
     * Created only when the bundle was found. The activity registers itself as the callback, so
     * responses arrive in onApiSuccess and onApiFailure below.
     */
    private BusinessDao dao;

    /**
     * Stays null until the first valid detail response. addAllFrag, initContent and the page
     * listener read it, so they must run only after it is assigned.
     */
    private ResultSignDetailBean resultBean;
    /**
     * Tab classes in display order. Entries are only appended, one per tab, and its size also
     * decides the indicator's adjust mode.
     */
    private ArrayList<Class<? extends BaseWithTitleFragment>> fragClzList = new ArrayList<>();

    /**
     * Parallel to fragments: index i in titles labels the fragment at index i, and both the pager
     * adapter and the navigator read them by index.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results, including request code 1001 from the modify screen, go only to the base class.
        // Refreshing after an edit relies on the subscribed events instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two subscriber methods receive
        // events only while this activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The bundle is required. Without it the user sees a toast, the activity finishes and dao
        // is left null.
        bundleBean = (ViewSignDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据失败");
            finish();
        } else {
            dao = new BusinessDao(_activity);
            // Responses for every dao call below come back through this activity's callback
            // overrides, matched by URL.
            dao.addApiCallBack(this);
        }
    }

    private void addAllFrag() {
        // Intention-deposit records get the proxy and intention-gold tabs, plus a return tab only
        // when the data carries a back receipt.
        if (SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType())) {
            // 意向金
            fragClzList.add(SignDetailProxyInfoFrag.class);
            fragClzList.add(SignDetailIntentionGoldInfoFrag.class);
            if (resultBean.getData().getBackReceipt() != null) {
                fragClzList.add(SignDetailIntentionGoldReturnInfoFrag.class);
            }
        } else if (SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
            // 二手
            /**
             * <li>1、代理签约信息；</li>
             * <li>2、意向定金收据信息</li>
             * <li>3、业主意向信息</li>
             * <li>4、定金收款信息；</li>
             * <li>5、成交报告信息；</li>
             * <li>6、业绩拆分；</li>
             * <li>7、解约合同照片；</li>
             */
            ResultShDealReportBean shDealReport = resultBean.getData().getShDealReport();
            // Either part may be null; each tab below checks for null and a non-empty id before
            // using it.
            ShEarnestBean shEarnest = resultBean.getData().getShEarnest();
            // The first four tabs are always shown for deposit records, in this order, which
            // becomes the tab order.
            fragClzList.add(SignDetailProxyInfoFrag.class);
            fragClzList.add(SignDetailIntentionGoldInfoFrag.class);
            fragClzList.add(SignDetailOwnerWillInfoFrag.class);
            fragClzList.add(SignDetailDepositPayInfoFrag.class);
            // The deal and performance-split tabs need a deal report with a non-empty id. A report
            // object with an empty id counts as absent.
            if (shDealReport != null && !TextUtils.isEmpty(shDealReport.getId())) {
                fragClzList.add(SignDetailDealInfoFrag.class);
                fragClzList.add(SignDetailPerformanceSplitInfoFrag.class);
            }
            // The photo tab is added when either the earnest or the deal report has an id and a
            // dissolution photo. For example, with no earnest but a report whose id and photo are
            // both set, the tab still appears.
            if (((shEarnest != null && !TextUtils.isEmpty(shEarnest.getId()))
                    && !TextUtils.isEmpty(shEarnest.getDissolutionContractPhoto()))
                    || ((shDealReport != null && !TextUtils.isEmpty(shDealReport.getId()))
                    && !TextUtils.isEmpty(shDealReport.getDissolutionContractPhoto()))) {
                fragClzList.add(SignDetailDissolutionContractPhotoFrag.class);
            }
            if (((shEarnest != null && !TextUtils.isEmpty(shEarnest.getId()))
                    && !TextUtils.isEmpty(shEarnest.getReceiptPhoto()))
                    || ((shDealReport != null && !TextUtils.isEmpty(shDealReport.getId()))
                    && !TextUtils.isEmpty(shDealReport.getReceiptPhoto()))) {
                fragClzList.add(SignDetailRefundReceiptFrag.class);
            }
            // Unlike the lease branch, this needs an earnest with an id as well as back-earnest
            // data. For example, back-earnest data with a null earnest adds no refund tab.
            if ((shEarnest != null && !TextUtils.isEmpty(shEarnest.getId())) && resultBean.getData().getBackEarnest() != null) {
                fragClzList.add(SignDetailEarnestRefundInfoFrag.class);
            }
            // Either back-intention or back-receipt data adds the return tab, so it is added at
            // most once.
            if (resultBean.getData().getBackIntention() != null
                    || resultBean.getData().getBackReceipt() != null) {
                fragClzList.add(SignDetailIntentionGoldReturnInfoFrag.class);
            }
        } else {
            // 租赁
            ResultShDealReportBean shDealReport = resultBean.getData().getShDealReport();
            ShEarnestBean shEarnest = resultBean.getData().getShEarnest();
            // Every other business type starts with these three fixed tabs.
            fragClzList.add(SignDetailMsgFrag.class);
            fragClzList.add(SignDetailSaleAndBuyInfoFrag.class);
            fragClzList.add(SignDetailPerformanceSplitInfoFrag.class);
            if (((shEarnest != null && !TextUtils.isEmpty(shEarnest.getId()))
                    && !TextUtils.isEmpty(shEarnest.getDissolutionContractPhoto()))
                    || ((shDealReport != null && !TextUtils.isEmpty(shDealReport.getId()))
                    && !TextUtils.isEmpty(shDealReport.getDissolutionContractPhoto()))) {
                fragClzList.add(SignDetailDissolutionContractPhotoFrag.class);
            }
            if (((shEarnest != null && !TextUtils.isEmpty(shEarnest.getId()))
                    && !TextUtils.isEmpty(shEarnest.getReceiptPhoto()))
                    || ((shDealReport != null && !TextUtils.isEmpty(shDealReport.getId()))
                    && !TextUtils.isEmpty(shDealReport.getReceiptPhoto()))) {
                fragClzList.add(SignDetailRefundReceiptFrag.class);
            }
            // Even when refund data exists at the top level or on the deal report, the refund tab
            // is left out while the status is sh_status_earnest_refund_form_again.
            if (!"sh_status_earnest_refund_form_again".equals(bundleBean.getStatus()) &&
                    (resultBean.getData().getBackEarnest() != null || (shDealReport != null && shDealReport.getBackEarnest() != null))) {
                fragClzList.add(SignDetailEarnestRefundInfoFrag.class);
            }
            if (resultBean.getData().getBackIntention() != null
                    || resultBean.getData().getBackReceipt() != null || (shDealReport != null && shDealReport.getBackIntention() != null)) {
                fragClzList.add(SignDetailIntentionGoldReturnInfoFrag.class);
            }
            // Any one of the four receipts, on the data or on the deal report, adds the commission
            // tab. Each report-level check guards against a null report itself.
            if (resultBean.getData().getLaReceipt() != null
                    || resultBean.getData().getBuReceipt() != null
                    || (shDealReport != null && shDealReport.getLaReceipt() != null
                    || (shDealReport != null && shDealReport.getBuReceipt() != null))) {
                fragClzList.add(SignDetailCommissionInfoFrag.class);
            }
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sign_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The title bar's right text "进度" opens the schedule dialog for this record's business
        // type and item id.
        titleView.setTitle("签约详情", true, false).setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SignScheduleDialog.getInstance(_activity)
                                .setBusinessType(bundleBean.getBusinessType()).setItemId(bundleBean.getItemId()).show();
                    }
                }).setBgColor(Color.WHITE);
        // The detail load starts only after the layout and title are set up, because the response
        // handler fills the pager and bottom views.
        requestData();
    }

    private void initContent() {
        for (Class<? extends BaseWithTitleFragment> fragClz : fragClzList) {
            // Each tab is created from its class, so the order of fragments and titles follows
            // fragClzList exactly.
            BaseWithTitleFragment fragment = BaseFragment.newInstance(fragClz);
            // The sale/buy tab's title depends on the deal type. "2" gives the landlord/tenant
            // title and any other value gives seller/buyer. With no deal report, the fragment
            // keeps its own title.
            if (fragment instanceof SignDetailSaleAndBuyInfoFrag && resultBean.getData().getShDealReport() != null) {
                // 特殊处理
                if ("2".equals(resultBean.getData().getShDealReport().getDealType())) {
                    ((SignDetailSaleAndBuyInfoFrag) fragment).setTitle("房东/租方");
                } else {
                    ((SignDetailSaleAndBuyInfoFrag) fragment).setTitle("卖方/买方");
                }
            }
            // The title is read after any override above, so the tab label matches the changed
            // title.
            titles.add(fragment.getTitle());
            fragments.add(fragment);
        }
        initViewPager();
    }

    private void requestData() {
        // Intention records are fetched by item id, deposit records by process instance id, and
        // every other type as a deal report by item id with an empty second argument. The retry
        // dialogs call this again with the same choice.
        if (SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType())) {
            dao.shIntentionViewAll(bundleBean.getItemId());
        } else if (SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
            dao.shEarnestViewAll(bundleBean.getProcessInstanceId());
        } else {
            dao.shDealReportViewAll(bundleBean.getItemId(), "");
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only failures of the three detail loads offer a retry dialog. Failures of delete or
        // audit calls get only the base class handling.
        if ("/m/oa/shIntention/viewAll".equals(url)
                || "/m/oa/shEarnest/viewAll".equals(url)
                || "/m/oa/shDealReport/viewAll".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shIntention/viewAll".equals(url)
                || "/m/oa/shEarnest/viewAll".equals(url)
                || "/m/oa/shDealReport/viewAll".equals(url)) {
            // 增加非空校验
            ResultSignDetailBean resultBean = GsonUtil.toBean(data, ResultSignDetailBean.class);
            // A response that fails to parse, or parses with no data, leaves the tabs untouched
            // and offers the same retry as a network failure.
            if (resultBean == null || resultBean.getData() == null) {
                // 数据请求出错或者返回空时，提示重新请求
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
                return;
            }
            // The data is linked back to the bundle in both directions before any fragment sees
            // it.
            resultBean.getData().setFormTag(bundleBean.getFormTag());
            bundleBean.setPersonal(resultBean.getData().getPersonal());
            // The field must be set before addFragWithStatus, because addAllFrag reads it. The
            // tabs are built before the bind loop, and the buttons are drawn last in render mode.
            this.resultBean = resultBean;
            addFragWithStatus(bundleBean.getBusinessType(), bundleBean.getStatus());
            initContent();
            // 把数据分发给各个fragment
            for (Fragment fragment : fragments) {
                ((BaseWithTitleFragment) fragment).bindData(resultBean);
            }
            renderBottomUIOrClick(bundleBean, false, 0);
        } else if ("/m/oa/shIntention/delete".equals(url)
                || "/m/oa/shDealReport/delete".equals(url)) {
            // A delete success broadcasts a refresh tagged with SignManagerActivity.TAG. The
            // subscriber below finishes this activity on that tag, so the screen closes after
            // deleting.
            ToastUtil.showToast("删除成功");
            RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
        } else if ("/m/oa/shEarnest/audit".equals(url)
                || "/m/oa/shDealReport/auditThird".equals(url)) {
            // An audit success sends the same tagged refresh, which also closes this screen.
            ToastUtil.showToast("解约成功");
            RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
        }
    }

    private void addFragWithStatus(String businessType, String status) {
        // A String switch throws on null, so a null status is mapped to "" and falls to the
        // default branch.
        switch (status == null ? "" : status) {
            // These four sign-contract statuses show only the basic tabs: proxy info for intention
            // records, or message plus sale/buy for every other type. Any other status gets the
            // full set from addAllFrag.
            case "sign_contract_edit":
            case "sign_contract_audit":
            case "sign_contract_agree_no":
            case "sign_contract_agree_yes":
                if (SignBusinessType.intentionAgent.equals(businessType)) {
                    fragClzList.add(SignDetailProxyInfoFrag.class);
                } else {
                    fragClzList.add(SignDetailMsgFrag.class);
                    fragClzList.add(SignDetailSaleAndBuyInfoFrag.class);
                }
                break;
            default:
                addAllFrag();
                break;
        }
    }

    // 需要根据status控制，0,1,2,3能控制
    private void renderBottomUIOrClick(final ViewSignDetailBundleBean bundleBean, boolean isClick, int viewId) {
        // Draws the buttons when isClick is false and acts on viewId when it is true, so labels
        // and actions always pass the same status, form tag and business type checks. An empty
        // status is rewritten to "" on the shared bundle, because the switch below throws on null.
        if (TextUtils.isEmpty(bundleBean.getStatus())) {
            bundleBean.setStatus("");
        }
        switch (bundleBean.getStatus()) {
            case "sign_contract_agree_no":
                // Each case first compares the form tag with a list wrapper's simple name. When it
                // does not match, this call changes no button.
                if (SignDataListWrapper.class.getSimpleName().equals(bundleBean.getFormTag())) {
                    // 设置签约与删除
                    if (!isClick) {
                        UIUtils.setVisibility(View.VISIBLE, tv0, tv1);
                        tv0.setText("设置签约");
                        tv1.setText("删除");
                    } else {
                        // In click mode only tv0 is tested. Any other id, which here can only be
                        // tv1, means delete. Setting the sign status exists only for intention and
                        // deal-report types; other types do nothing.
                        if (viewId == tv0.getId()) {
                            if (SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType())) {
                                UIHelper.showIntentionGoldSetSignStatus(_activity, bundleBean.getItemId(),
                                        bundleBean.getProcessInstanceId());
                            } else if (SignBusinessType.shDealReport.equals(bundleBean.getBusinessType())) {
                                UIHelper.showSignThirdSetSignStatus(_activity, bundleBean.getItemId(),
                                        bundleBean.getProcessInstanceId());
                            }
                        } else {
                            // 删除
                            ConfirmDialog.getInstance(_activity).render("是否删除该签约数据？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Every type other than intention deletes through the
                                    // deal-report endpoint.
                                    if (SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType())) {
                                        dao.shIntentionDelete(bundleBean.getItemId());
                                    } else {
                                        dao.shDealReportDelete(bundleBean.getItemId());
                                    }
                                }
                            }).show();
                        }
                    }
                }
                break;
            case "sign_contract_audit":
                if (SignDataListWrapper.class.getSimpleName().equals(bundleBean.getFormTag())) {
                    if (!isClick) {
                        // The audit button is drawn only for intention and deal-report types, the
                        // same two types the click branch handles.
                        if (SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType()) || SignBusinessType.shDealReport.equals(bundleBean.getBusinessType())) {
                            UIUtils.setVisibility(View.VISIBLE, tv0);
                            tv0.setText("审核");
                        }
                    } else {
                        if (SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType())) {
                            // 审核 && 意向金
                            UIHelper.showIntentionGoldApply(_activity, bundleBean.getItemId(), bundleBean.getProcessInstanceId());
                        } else if (SignBusinessType.shDealReport.equals(bundleBean.getBusinessType())) {
                            // The deal-report audit screen gets the item id and the literal tag
                            // "My".
                            UIHelper.showSignApply(_activity, bundleBean.getItemId(), "My");
                        }
                    }
                }
                break;
            case "sign_contract_edit":
                // Edit and delete are offered only from the MySignListWrapper list, unlike the
                // audit and set-sign cases, which check SignDataListWrapper.
                if (MySignListWrapper.class.getSimpleName().equals(bundleBean.getFormTag())) {
                    // 编辑与删除
                    if (!isClick) {
                        UIUtils.setVisibility(View.VISIBLE, tv0, tv1);
                        tv0.setText("编辑");
                        tv1.setText("删除");
                    } else {
                        if (viewId == tv0.getId()) {
                            // 进入编辑页
                            UIHelper.showAddSign(_activity, new ViewAddSignBundleBean().setDirectInput(false)
                                            .setStatus(bundleBean.getStatus()).setBusinessType(bundleBean.getBusinessType())
                                            .setEditType(SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType()) ? "1" : "2")
                                            .setItemId(bundleBean.getItemId()).setProcessInstanceId(bundleBean.getProcessInstanceId())
                            );
                        } else {
                            // 删除
                            ConfirmDialog.getInstance(_activity).render("是否删除该签约数据？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType())) {
                                        // 意向金删除
                                        dao.shIntentionDelete(bundleBean.getItemId());
                                    } else {
                                        dao.shDealReportDelete(bundleBean.getItemId());
                                    }
                                }
                            }).show();
                        }
                    }
                }
                break;
            case "oa_status_return_refused":
            case "oa_status_cancel":
                // Both statuses also require isShDealReportAction, so a deal report with no task
                // id shows no buttons here.
                if (MySignListWrapper.class.getSimpleName().equals(bundleBean.getFormTag())
                        && SignBusinessType.shDealReport.equals(bundleBean.getBusinessType())
                        && isShDealReportAction()) {
                    // 审核，提交审批
                    if (!isClick) {
                        UIUtils.setVisibility(View.VISIBLE, tv0, tv1);
                        tv0.setText("审核");
                        tv1.setText("提交审批");
                    } else {
                        if (viewId == tv0.getId()) {
                            // The audit button opens the deal-report setting screen in update mode
                            // with the item and process ids.
                            Intent intent = new Intent(_activity, ChengJiaoBaoGaoSetActivity.class);
                            intent.putExtra("id", bundleBean.getItemId());
                            intent.putExtra("processInstanceId", bundleBean.getProcessInstanceId());
                            intent.putExtra("isUpData", true);
                            _activity.startActivity(intent);
                        } else {
                            ConfirmDialog.getInstance(_activity).render("确定要提交法务解约吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends an earnest audit with the commit-legal-affairs
                                    // gateway, process id, item id and task id. Its success branch
                                    // shows a toast and closes this screen through the refresh
                                    // event.
                                    RequestShEarnestAuditBean requestBean = new RequestShEarnestAuditBean();
                                    requestBean.setAct(new SHRequestBaseBean.ActBean());
                                    requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
                                    requestBean.setId(bundleBean.getItemId());
                                    requestBean.setThirdGateway(ThirdGateway.TYPE_COMMIT_LEGAL_AFFAIRS);
                                    requestBean.getAct().setTaskId(bundleBean.getTaskId());
                                    dao.shEarnestAudit(requestBean);
                                }
                            }).show();
                        }
                    }
                }
                break;
            case "sh_status_intention_sign":
            case "sh_status_intention_again":
                // 修改，签署
                if (MySignListWrapper.class.getSimpleName().equals(bundleBean.getFormTag())
                        && SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType())) {
                    if (!isClick) {
                        UIUtils.setVisibility(View.VISIBLE, tv0, tv1);
                        tv0.setText("修改");
                        // The second button reads "签署" for the first-sign status and "重新签署" for
                        // the again status.
                        tv1.setText("sh_status_intention_sign".equals(bundleBean.getStatus()) ? "签署" : "重新签署");
                    } else {
                        if (viewId == tv0.getId()) {
                            Intent intent = new Intent(_activity, UpdateBusinessActivity.class);
                            intent.putExtra("id", bundleBean.getItemId());
                            intent.putExtra("status", bundleBean.getStatus());
                            intent.putExtra("processInstanceId", bundleBean.getProcessInstanceId());
                            // The modify screen is started for a result with request code 1001,
                            // which onActivityResult passes only to the base class.
                            _activity.startActivityForResult(intent, 1001);
                        } else {
                            // 意向金的签约
                            UIHelper.showAgentSigning(_activity,
                                    new ViewShProcessApprovalDetailBundleBean().setActTaskId(bundleBean.getTaskId())
                                            .setActProcInsId(bundleBean.getProcessInstanceId()).setVarStatus(bundleBean.getStatus())
                                            .setBusinessType(bundleBean.getBusinessType()).setHasShowAction(false)
                                            .setFromTag(TAG).setId(bundleBean.getItemId()).setTaskName(bundleBean.getStatusLabel())
                            );
                        }
                    }
                }
                break;
            case "sh_status_fin_confirm_success":
                // 老版本（version为0）：转为定金、退回意向金；新版本：谈判结果
                if (MySignListWrapper.class.getSimpleName().equals(bundleBean.getFormTag())
                        && SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType())
                ) {
                    if (!isClick) {
                        // Version "0" shows all four buttons. Any other version, including null,
                        // leaves tv1 as it was and shows tv0, tv2 and tv3, with tv0 becoming the
                        // negotiation result.
                        if ("0".equals(bundleBean.getVersion())) {
                            UIUtils.setVisibility(View.VISIBLE, tv0, tv1, tv2, tv3);
                            tv0.setText("转为定金");
                            tv1.setText("退回意向金");
                        } else {
                            // new
                            UIUtils.setVisibility(View.VISIBLE, tv0, tv2, tv3);
                            tv0.setText("谈判结果");
                        }
                        tv2.setText("追加意向金");
                        tv3.setText("更换房源");
                    } else {
                        // tv0's action follows the same version test as its label. For example,
                        // version "2" opens the negotiation screen rather than the deposit form.
                        if (viewId == tv0.getId()) {
                            if ("0".equals(bundleBean.getVersion())) {
                                // 老
                                UIHelper.showAddDeposit(_activity, bundleBean.getProcessInstanceId(), bundleBean.getStatus(), false);
                            } else {
                                // 新，填写谈判结果
                                UIHelper.showErShouSPDetails(_activity, new ViewShProcessApprovalDetailBundleBean().setActTaskId(bundleBean.getTaskId())
                                        .setActProcInsId(bundleBean.getProcessInstanceId()).setVarStatus(bundleBean.getStatus())
                                        .setBusinessType(bundleBean.getBusinessType()).setHasShowAction(false).setFromTag(TAG)
                                        .setId(bundleBean.getItemId()).setTaskName(bundleBean.getStatusLabel()));
                            }
                        } else if (viewId == tv1.getId()) {
                            // 退回意向金
                            UIHelper.showAddReturnIntent(_activity, new ViewShProcessApprovalDetailBundleBean().setActTaskId(bundleBean.getTaskId())
                                    .setActProcInsId(bundleBean.getProcessInstanceId()).setVarStatus(bundleBean.getStatus())
                                    .setBusinessType(bundleBean.getBusinessType()).setHasShowAction(false).setFromTag(TAG)
                                    .setId(bundleBean.getItemId()).setTaskName(bundleBean.getStatusLabel()).setFromTag("My"));
                        } else if (viewId == tv2.getId()) {
                            // 追加意向金
                            UIHelper.showNewAddIntent(_activity, new ViewShProcessApprovalDetailBundleBean().setActTaskId(bundleBean.getTaskId())
                                    .setActProcInsId(bundleBean.getProcessInstanceId()).setVarStatus(bundleBean.getStatus())
                                    .setBusinessType(bundleBean.getBusinessType()).setHasShowAction(false).setFromTag(TAG)
                                    .setId(bundleBean.getItemId()).setTaskName(bundleBean.getStatusLabel()).setFromTag("My"));
                        } else {
                            // 更换房源
                            UIHelper.showChangeIntent(_activity, new ViewShProcessApprovalDetailBundleBean()
                                    .setActProcInsId(bundleBean.getProcessInstanceId()).setVarStatus(bundleBean.getStatus())
                                    .setId(bundleBean.getItemId()).setFromTag("My"));
                        }
                    }
                }
                break;
            case "oa_status_wait_receipt_form":
                // 业绩、收据填写、法务解约
                if (MySignListWrapper.class.getSimpleName().equals(bundleBean.getFormTag())
                        && SignBusinessType.shDealReport.equals(bundleBean.getBusinessType())
                        && "0".equals(bundleBean.getVersion())
                        && isShDealReportAction()) {
                    if (!isClick) {
                        UIUtils.setVisibility(View.VISIBLE, tv0, tv1, tv2);
                        tv0.setText("填写收佣");
                        tv1.setText("解约合同");
                        tv2.setText("法务解约");
                    } else {
                        if (viewId == tv0.getId()) {
                            // 填写、收据
                            UIHelper.showAddShProcessCommission(_activity, new ViewShProcessApprovalDetailBundleBean().setActTaskId(bundleBean.getTaskId())
                                    .setActProcInsId(bundleBean.getProcessInstanceId()).setVarStatus(bundleBean.getStatus())
                                    .setBusinessType(bundleBean.getBusinessType()).setHasShowAction(false).setFromTag(TAG)
                                    .setTaskName(bundleBean.getStatusLabel()).setFromTag("My"), false);
                        } else if (viewId == tv1.getId()) {
                            // 上传解约合同
                            UIHelper.showShProcessApprovalDetail(_activity, new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(bundleBean.getTaskId()).setActProcInsId(bundleBean.getProcessInstanceId())
                                    .setVarStatus(bundleBean.getStatus()).setTaskName(bundleBean.getStatusLabel()).setFromTag("My")
                                    .setTitle("上传解约合同").setBusinessType(bundleBean.getBusinessType()).setHasShowAction(true));
                        } else {
                            // 法务解约
                            ConfirmDialog.getInstance(_activity).render("确定要提交法务解约吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends the deal-report third audit with the process id, item
                                    // id and brokerage gateway "2". Its success branch shows the
                                    // cancellation toast.
                                    RequestShEarnestAuditThirdBean requestBean = new RequestShEarnestAuditThirdBean();
                                    requestBean.setAct(new RequestActBean());
                                    requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
                                    requestBean.setId(bundleBean.getItemId());
                                    requestBean.setBrokerageGateway("2");
                                    dao.shDealReportAuditThird(requestBean);
                                }
                            }).show();
                        }
                    }
                }
                break;
            case "third_contract_form":
                // 签署合同、解约合同、法务解约
                if (MySignListWrapper.class.getSimpleName().equals(bundleBean.getFormTag())
                        && SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
                    if (!isClick) {
                        UIUtils.setVisibility(View.VISIBLE, tv0, tv1, tv2);
                        tv0.setText("签署合同");
                        tv1.setText("解约合同");
                        tv2.setText("法务解约");
                    } else {
                        if (viewId == tv0.getId()) {
                            // 签署三方合同
                            UIHelper.showSignThirdContract(_activity, new SignThirdContractBean.Builder()
                                    .setTitle("签署三方合同").setBusinessType(bundleBean.getBusinessType())
                                    .setStatus(bundleBean.getStatus()).setProcessItemId(bundleBean.getItemId())
                                    .setThirdGateway(ThirdGateway.TYPE_SIGN_THIRD_CONTRACT).setActProcInsId(bundleBean.getProcessInstanceId())
                                    .setActTaskId(bundleBean.getTaskId()).create());
                        } else if (viewId == tv1.getId()) {
                            // 上传解约合同
                            UIHelper.showShProcessApprovalDetail(_activity, new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(bundleBean.getTaskId()).setActProcInsId(bundleBean.getProcessInstanceId())
                                    .setVarStatus(bundleBean.getStatus()).setBusinessType(bundleBean.getBusinessType())
                                    .setHasShowAction(true).setTitle("上传解约合同")
                                    .setTaskName(bundleBean.getStatusLabel()).setFromTag("My"));
                        } else {
                            // 法务解约
                            ConfirmDialog.getInstance(_activity).render("确定要提交法务解约吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This builds the same request as the legal-affairs action in
                                    // the return-refused case, but for deposit records reached
                                    // through the third-contract status.
                                    RequestShEarnestAuditBean requestBean = new RequestShEarnestAuditBean();
                                    requestBean.setAct(new SHRequestBaseBean.ActBean());
                                    requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
                                    requestBean.setId(bundleBean.getItemId());
                                    requestBean.setThirdGateway(ThirdGateway.TYPE_COMMIT_LEGAL_AFFAIRS);
                                    requestBean.getAct().setTaskId(bundleBean.getTaskId());
                                    dao.shEarnestAudit(requestBean);
                                }
                            }).show();
                        }
                    }
                }
                break;
            default:
                // Any unlisted status hides all four buttons. The named cases only make buttons
                // visible and never hide them.
                UIUtils.setVisibility(View.GONE, tv0, tv1, tv2, tv3);
                break;
        }
    }

    private boolean isShDealReportAction() {
        // True only when the apply process type is "1" and a task id exists. For example, type "1"
        // with an empty task id gives false.
        return "1".equals(bundleBean.getApplyProcessType()) && !TextUtils.isEmpty(bundleBean.getTaskId());
    }

    @Override
    @OnClick({R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3})
    public void onClick(View v) {
        // All four bound views re-enter the status switch in click mode, passing the id so the
        // case can tell which button was pressed.
        switch (v.getId()) {
            case R.id.tv0:
            case R.id.tv1:
            case R.id.tv2:
            case R.id.tv3:
                renderBottomUIOrClick(bundleBean, true, v.getId());
                break;
        }
    }

    private void initViewPager() {
        // The adapter is installed only once, so a later call cannot replace the pages already
        // shown.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(false);
            // A limit of size minus one keeps every tab alive. With a single tab the value 0 is
            // below the pager's minimum of 1, so the pager uses its default.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    ((BaseWithTitleFragment) fragments.get(position)).bindData(resultBean);
                }
            });
            initMagicIndicator1();
        }
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // The scroll pivot is the horizontal point the navigator scrolls the selected title
        // toward.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps straight to its page, since this listener calls
                        // setCurrentItem directly.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a fixed 30 dp wide, 2 dp high line drawn 12 dp up from the
                // bottom, rather than matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // With three or fewer tabs the titles share the width evenly; with more, the bar scrolls.
        // The class list and titles have equal sizes, so either count gives the same result.
        commonNavigator.setAdjustMode(fragClzList.size() <= 3);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so page changes move the highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Finishes on refreshes tagged for SignManagerActivity, which this activity's own delete
        // and audit successes send, or for ShareWarrantDetailsActivity. Other tags are ignored.
        if (SignManagerActivity.TAG.equals(event.getTag())
                || (ShareWarrantDetailsActivity.class.getSimpleName().equals(event.getTag()))) {
            _activity.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        // Any business refresh event closes the screen, whatever it carries.
        _activity.finish();
    }
}
