/*
 * Shows one customer's detail screen, built in two network steps. The saleCustomer view request
 * stores the customer bean and several phone-masking flags. It then fires a second request whose
 * answer fills the report counts and builds every view. Button clicks open dialogs or other
 * screens, or call the data-access objects. Those objects answer through onApiSuccess,
 * OnMessageResponse or the chain callbacks. EventBus events about logout, follow submission and
 * label selection change shared fields or trigger refreshes. Phone calls go either to a plain
 * dialog or through a request chain that fetches a secrecy number before showing the
 * business-phone dialog.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.SubmitFollowActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail.NewOhCustomerDemaFragment;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail.NewOhFollowFragment;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail.NewOhShouLookFragment;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail.NewOhVisitorListFragment;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail.NewShCustomerPkbFragment;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.MyCustomerBean;
import com.cyleto.erp.bean.OneCustomerDetalisBean;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.bean.UserPermiSsionConstant;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.event.RefreshCustomerListEvent;
import com.cyleto.erp.event.RefreshDetailEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.inter.FollowType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.CallPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the two data-access objects, the request chain and the input
 * dialog, so every network answer returns to one of this class's callback methods, keyed by URL.
 */
public class NweOhCustomerDetailActivity extends SubBaseActivity implements BusinessResponse, ApiCallBack, RequestChainUtil.ApiChainCallBack, InputDialog.OnInputConfirmListener {


    /**
     * Anchor row; initView shows it only for recommended customers whose type string is not "1".
     */
    private LinearLayout llAnchorName;
    private TextView tvAnchorName;

    private MagicIndicator magicIndicator;
    private XViewPager viewPager;

    /**
     * Built once by createInputHint on the first return click and reused on later clicks.
     */
    private SpannableString inputHintSpannableString;

    /**
     * Convert and return actions; init hides both and shows them again only for a recommended
     * customer whose agent is the logged-in user.
     */
    private View flChange, flReturn;

    LinearLayout llBottomContent;
    TextView jyText;
    TextView snText;
    TextView nameText;
    TextView sexText;
    TextView mobileText;
    TextView wechatText;

    TextView cityText;
    TextView sourceText;
    TextView creatorText;
    TextView companyText;
    TextView createDateText;

    ImageView phoneIcon;
    TextView eligibilityText;
    TextView callText;
    TextView remarksText;
    TextView transferStatusText;
    LinearLayout ishow3;
    /**
     * Set from the pkbRepAndHouseLook response; when it is non-empty, initView adds the report tab
     * and passes this id to that fragment.
     */
    String memBerId;

    /**
     * Report and house-look counts from the same response, handed to the report fragment together
     * with memBerId.
     */
    private int reportNum;
    private int houseLookNum;
    LinearLayout recommendLayout;
    TextView recommendTab;
    TextView tvSubMainType;
    LinearLayout callLayout;
    TextView ckText;


    TextView editButton;

    /**
     * Set true in init when propertyValue is "1" and any non-empty phone in the list is not 11
     * characters long. Once true it is never reset, so a later refetch keeps it true.
     */
    private boolean isShowPhone;

    TextView customerTypeText;

    /**
     * These flags come from the view response and are compared with "1" to decide masking and
     * which call dialog is used.
     */
    private String propertyValue;

    private String validMaintain;

    /**
     * Created lazily on the first secrecy-number call and reused afterwards, so its listener and
     * callback are registered only once.
     */
    private RequestChainUtil chainUtil;


    /**
     * Compared with the literal "false" in init to decide whether the return action may be shown.
     */
    private String isGroupCustomer;

    /**
     * Raised by a LogoutEvent; while true, neither call path opens the business-phone dialog.
     */
    private boolean isLogout;

    /**
     * Set by onApiFailureChain after an error-code-"8" toast. The next completion check consumes
     * it: it skips the dialog once and resets the flag.
     */
    private boolean isShowTip;

    /**
     * Dial-interval message from the secrecy-number response; when non-empty it is shown in a
     * confirm dialog before the call dialog and cleared on confirm.
     */
    private String intervalTip;

    private BusinessDao dao;

    private CustomerDao customerDao;
    // 手机号码保护
    private String personal = "";
    /**
     * Masking flags read from the view response: personal applies to type "2", department to type
     * "3", and visitCustomerIsBusinessNumber to type "6". hideNumber and propertyValue apply to
     * type "1".
     */
    private String department = "";
    // 手机号码隐藏
    private String hideNumber = "";
    /**
     * Stays empty until the first view response arrives, so no type "6" masking applies before
     * then.
     */
    private String visitCustomerIsBusinessNumber = "";

    /**
     * Copied from the intent in intview2; a value of 1 reveals the visit-info block.
     */
    private int saleCustomerIsContainProVisitInfo;
    /**
     * Seize labels, fetched once from the dictionary on the first seize click and cached so later
     * clicks open the dialog without a request.
     */
    private ArrayList<Label> customerTypeList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * The layout named here must contain every id that initView, intview2 and init look up.
     */
    @Override
    protected int onLayoutId() {
        return R.layout.newcustomerdetail_activity;
    }


    /**
     * Insertion order fixes tab order: follow is index 0 and demand is index 1. House-look is
     * always last, whether or not the report tab is added. onActivityResult and the refresh
     * handler rely on these positions.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    private FrameLayout qiangzhan;

    /**
     * Reads the intent extras and wires the data-access objects, then starts the first request. No
     * detail view is bound here; that waits for the second response.
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        findViewById(R.id.ishow9).setVisibility(View. GONE);
        llBottomContent = findViewById(R.id.llBottomContent);
        if (!TextUtils.isEmpty(getIntentStr("weihu"))){
        }
        setTransparentBar(0, 0, false, 0, 0);


        // customerType, read from "customertype", is a string compared with "1", "2", "3" and "6"
        // throughout. customerTag, read from "type", is an int that only the fragments receive.
        customerId = getIntent().getStringExtra("id");
        customername = getIntent().getStringExtra("name");

        customerTag = getIntent().getIntExtra("type", 0);
        customerType = getIntent().getStringExtra("customertype");
        isTransferCustomer = getIntent().getStringExtra("isTransferCustomer");
        dao = new BusinessDao(this);
        dao.addApiCallBack(this);
        // customerDao needs both listeners: the view response comes through onApiSuccess, and the
        // pkbRepAndHouseLook response through OnMessageResponse.
        customerDao = new CustomerDao(this);
        customerDao.addApiCallBack(this);
        customerDao.addResponseListener(this);

        myCustomerBean = (MyCustomerBean) getIntent().getSerializableExtra("myCustomerBean");
        isManager = getIntent().getStringExtra("isManager");
        currentUserId = getIntent().getStringExtra("currentUserId");
        // The extra keyed "booleanKey" sets isRecommend, which switches both masking and call
        // routing in init and callPhone.
        isRecommend = getIntent().getBooleanExtra("booleanKey", false);
        // Only starts the chain; views are populated later in OnMessageResponse.
        requestData();

    }

    /**
     * Called again on every retry-dialog click, after editing or seizing, and on some activity
     * results, so the whole two-step load repeats each time.
     */
    private void requestData() {
        customerDao.saleCustomerView(customerId);
    }

    private TextView title;

    private ImageView back;

    private FrameLayout head;

    private FrameLayout zhuanjie;

    private FrameLayout weihu;
    private FrameLayout faqidaikan;
    private ImageView right_img3;

    /**
     * Replaced on each successful view response. initView and init dereference it, so they are
     * only called after it is set.
     */
    OneCustomerDetalisBean oneCustomerDetalisBean;
    private LinearLayout ishow1, ishow2;
    private TextView nl, sfzh, xmmc, lfrq, dkrxm, dkrlxdh, esryxm, esjlxm, fxsmc, dkrsszb;
    private int customerTag;
    /**
     * 客户id
     */
    private String customerId;
    private String customerType;
    private String customername;
    private MyCustomerBean myCustomerBean;



    /**
     * Binds the visit-info fields and decides whether the block marked ishow2 is visible.
     */
    private void intview2() {

        saleCustomerIsContainProVisitInfo = getIntent().getIntExtra("saleCustomerIsContainProVisitInfo", 0);
        // Copies the flag into a static field on UIHelper so code outside this activity can read
        // it after this screen sets it.
        UIHelper.saleCustomerIsContainProVisitInfo = saleCustomerIsContainProVisitInfo;

        nl = (TextView) findViewById(R.id.nl);
        sfzh = (TextView) findViewById(R.id.sfzh);
        xmmc = (TextView) findViewById(R.id.xmmc);
        lfrq = (TextView) findViewById(R.id.lfrq);
        dkrxm = (TextView) findViewById(R.id.dkrxm);
        dkrlxdh = (TextView) findViewById(R.id.dkrlxdh);
        esryxm = (TextView) findViewById(R.id.esryxm);
        esjlxm = (TextView) findViewById(R.id.esjlxm);
        fxsmc = (TextView) findViewById(R.id.fxsmc);
        dkrsszb = (TextView) findViewById(R.id.dkrsszb);
        ishow1 = (LinearLayout) findViewById(R.id.ishow1);
        ishow2 = (LinearLayout) findViewById(R.id.ishow2);

        ishow1.setVisibility(View.VISIBLE);
        ishow3 = (LinearLayout) findViewById(R.id.ishow3);
        ishow3.setVisibility(View.VISIBLE);
        // Only an extra value of exactly 1 shows the block; a missing extra defaults to 0 and
        // hides it.
        if (saleCustomerIsContainProVisitInfo == 1) {
            ishow2.setVisibility(View.VISIBLE);
        } else {
            ishow2.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the header views and click handlers, sets the action-button visibility by customer
     * type and agent, and builds the tab pager. It runs after every successful load, so listeners
     * are reattached each time.
     */
    private void initView() {
        snText = (TextView) findViewById(R.id.bh);

        llAnchorName = findViewById(R.id.llAnchorName);
        tvAnchorName = findViewById(R.id.tvAnchorName);

        // Evaluated once per load; a change of isRecommend after this point has no effect until
        // the next load.
        UIUtils.setVisibility(isRecommend && !customerType.equals("1")? View.VISIBLE :View.GONE, llAnchorName);
        wechatText = (TextView) findViewById(R.id.wx);
        ckText = findViewById(R.id.ck);
        callLayout = findViewById(R.id.bddh);
        // Starts disabled; setPhoneView and the branches in init decide whether calling is
        // allowed.
        callLayout.setEnabled(false);
        ckText.setVisibility(View.VISIBLE);

        nameText = (TextView) findViewById(R.id.mz);
        sexText = (TextView) findViewById(R.id.xb);
        mobileText = (TextView) findViewById(R.id.dh);
        customerTypeText = findViewById(R.id.bq);
        eligibilityText = (TextView) findViewById(R.id.fh);
        jyText = (TextView) findViewById(R.id.jy);
        editButton = (TextView) findViewById(R.id.bj);
        flChange = findViewById(R.id.flChange);
        flReturn = findViewById(R.id.flReturn);
        // The return flow continues in onInputConfirm, which receives the typed reason and posts
        // it.
        flReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputHintSpannableString == null) {
                    inputHintSpannableString = createInputHint();
                }
                // The form tag "return" and the 100-character limit are passed to the shared
                // InputDialog; the confirm callback is this activity.
                InputDialog.getInstance(_activity)
                        .setTitle("客户退回").setFormTag("return").setMaxLength(100)
                        .setInputHint(inputHintSpannableString).setTip("").setHasMustInputTip(true)
                        .setConfirmListener("退回", NweOhCustomerDetailActivity.this).show();
            }
        });
        // Conversion posts the customer id with the bean's mobile; on success, onApiSuccess
        // broadcasts a list refresh and closes the screen.
        flChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(_activity).render("确定转二手？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleCustomerSaleConvertSh(customerId, oneCustomerDetalisBean.getMobile());
                    }
                }).show();
            }
        });
        // Every action button repeats the same edit-permission check and stops with a toast when
        // it fails.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserPermissionUtils.getInstance().checkPermission("work:customer:saleCustomer:edit")) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                // The simple class name is passed along, presumably so the edit screen can tag its
                // result back to this caller.
                UIHelper.showOhAddCustomer(NweOhCustomerDetailActivity.this, customerId,
                        getClass().getSimpleName(), customerType);
            }
        });

        callText = (TextView) findViewById(R.id.bd);
        phoneIcon = (ImageView) findViewById(R.id.ic);
        cityText = (TextView) findViewById(R.id.cs);
        tvSubMainType = (TextView) findViewById(R.id.tvSubMainType);
        sourceText = (TextView) findViewById(R.id.ly);
        creatorText = (TextView) findViewById(R.id.lr);
        companyText = (TextView) findViewById(R.id.gs);
        createDateText = (TextView) findViewById(R.id.sj);
        remarksText = (TextView) findViewById(R.id.bz);
        transferStatusText = (TextView) findViewById(R.id.zj);
        // The transfer status comes from the list bean passed in the intent, not from the fresh
        // detail response, and is shown in parentheses when present.
        if (myCustomerBean != null && !TextUtils.isEmpty(myCustomerBean.getTransferStatus())) {
            transferStatusText.setText("(" + myCustomerBean.getTransferStatus() + ")");
        } else {
            transferStatusText.setText("");
        }

        recommendLayout = findViewById(R.id.fhtj);
        recommendTab = findViewById(R.id.tj);

        faqidaikan = (FrameLayout) findViewById(R.id.faqidaikan);
        faqidaikan.setVisibility(View.GONE);
        zhuanjie = (FrameLayout) findViewById(R.id.zhuanjie);
        // Opens the transfer screen with an integer customertype of 1, unlike the string type this
        // activity keeps.
        zhuanjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserPermissionUtils.getInstance().checkPermission("work:customer:saleCustomer:edit")) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                Intent intent = new Intent(NweOhCustomerDetailActivity.this, NewZhuanijeActivity.class);
                intent.putExtra("name", oneCustomerDetalisBean.getName());
                intent.putExtra("csn", oneCustomerDetalisBean.getSn());
                intent.putExtra("fuhe", oneCustomerDetalisBean.getMainTypeLabel());
                // 一手客户转介
                intent.putExtra("customertype", 1);
                intent.putExtra("customerId", oneCustomerDetalisBean.getId());
                startActivity(intent);
            }
        });
        qiangzhan = (FrameLayout) findViewById(R.id.qiangzhan);
        // Uses the cached labels when present; otherwise the dictionary request's success handler
        // caches the labels and opens the dialog itself.
        qiangzhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserPermissionUtils.getInstance().checkPermission("work:customer:saleCustomer:edit")) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                // 显示抢占标签选择对话框
                if (customerTypeList != null) {
                    showSeizeDialog();
                } else {
                    dao.getDictList("oa_customer_type");
                }
            }
        });
        weihu = (FrameLayout) findViewById(R.id.weihu);
        // Builds the follow-submit payload from the current bean. The follow flag is "1" for
        // non-type-"1" customers. For type "1" it is "3" when visibleOffice equals "-1" and "2"
        // otherwise.
        weihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserPermissionUtils.getInstance().checkPermission("work:customer:saleCustomer:edit")) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                // The qualification text is chosen by whether the main-type label contains a
                // specific character; a null label is first turned into an empty string so
                // contains never sees null.
                SubmitFollowBundleData
                        bundleData = new SubmitFollowBundleData()
                        // 一手客户跟进类型
                        .setFollowType(FollowType.ohCustomer)
                        .setItemId(customerId)
                        .setPublicCustomer("1".equals(customerType))
                        .setFollowFlag("1".equals(customerType) ?
                                ("-1".equals(oneCustomerDetalisBean.getVisibleOffice()) ? "3" : "2") : "1")
                        .setName(oneCustomerDetalisBean.getName())
                        .setNum(oneCustomerDetalisBean.getSn())
                        .setCustomerQualifications(StrOperateUtils.handleEmptyData(oneCustomerDetalisBean.getMainTypeLabel(), "").contains("不") ? "无购房资格" : "有购房资格");
                // A customer type is attached when the label is non-empty and not "-", or when the
                // raw type value is non-empty.
                if (!TextUtils.isEmpty(oneCustomerDetalisBean.getCustomerTypeLabel()) && !"-".equals(oneCustomerDetalisBean.getCustomerTypeLabel())
                        ||
                        !TextUtils.isEmpty(oneCustomerDetalisBean.getCustomerType())) {
                    bundleData.setCustomerType(new Label().setLabel(oneCustomerDetalisBean.getCustomerTypeLabel()).setValue(oneCustomerDetalisBean.getCustomerType()));
                }
                UIHelper.showSubmitFollow(_activity, bundleData);
            }
        });
        // For non-"1" types the seize button is hidden. The maintain and bottom bar are shown only
        // when the bean's agent id matches the "user_id" stored for the logged-in user. Type "1"
        // shows seize and maintain instead.
        if (!"1".equals(customerType)) {
            qiangzhan.setVisibility(View.GONE);
            if (oneCustomerDetalisBean.getAgent() != null && !TextUtils.isEmpty(oneCustomerDetalisBean.getAgent().getId())) {
                String id = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
                if (oneCustomerDetalisBean.getAgent().getId().equals(id)) {
                    weihu.setVisibility(View.VISIBLE);
                    llBottomContent.setVisibility(View.VISIBLE);
                    zhuanjie.setVisibility(View.VISIBLE);

                }
            }
        } else {
            qiangzhan.setVisibility(View.VISIBLE);
            weihu.setVisibility(View.VISIBLE);
            zhuanjie.setVisibility(View.GONE);
        }
        zhuanjie.setVisibility(View.GONE);


        // Re-running initView puts the same keys again; LinkedHashMap keeps their original order
        // and adds no duplicates. The report tab appears only if memBerId was non-empty the first
        // time through.
        map.put("维护记录", NewOhFollowFragment.class);
        map.put("需求信息", NewOhCustomerDemaFragment.class);
        if (!(TextUtils.isEmpty(memBerId))) {
            map.put("报备带看", NewShCustomerPkbFragment.class);
        }
        map.put("来访记录", NewOhVisitorListFragment.class);
        map.put("带看记录", NewOhShouLookFragment.class);

        right_img3 = findViewById(R.id.right_img3);
        right_img3.setVisibility(View. VISIBLE);
        right_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        title = (TextView) findViewById(R.id.title);
        title.setText("客户详情");
        back = (ImageView) findViewById(R.id.back);
        head = (FrameLayout) findViewById(R.id.head);
        // The pager and tabs are built only on the first load. Refetches skip this block, so
        // fragments created here keep the demand list and member id from that first response.
        if (magicIndicator == null) {
            magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
            viewPager = (XViewPager) findViewById(R.id.viewPager);
            head.setPadding(0, Utils.statebar(this), 0, 0);
            magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
            viewPager = (XViewPager) findViewById(R.id.viewPager);
            viewPager.setScrollable(false);
            // Keeps every page but the visible one alive: four tabs give a limit of 3, and five
            // give 4. This makes the frags indices always point at live fragments.
            viewPager.setOffscreenPageLimit(map.size() - 1);
            viewPager.setScrollable(true);

            titles = new ArrayList<>();
            frags = new ArrayList<>();
            // The fragments receive the id, the integer tag and the name through this shared
            // bundle; demand data and member info are pushed separately just below.
            Bundle bundle = new Bundle();
            bundle.putString("customerId", customerId);
            bundle.putInt("customerType", customerTag);
            bundle.putString("name", customername);

            for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
                titles.add(entry.getKey());
                BaseFragment frag = BaseFragment.newInstance(entry.getValue(), bundle);
                if (frag instanceof NewOhCustomerDemaFragment) {
                    ((NewOhCustomerDemaFragment) frag).setData(oneCustomerDetalisBean.getDemandList());
                }else if (frag instanceof NewShCustomerPkbFragment) {
                    ((NewShCustomerPkbFragment) frag).setMemBerId(memBerId, reportNum, houseLookNum, oneCustomerDetalisBean == null ? "" : oneCustomerDetalisBean.getMobile());
                }

                frags.add(frag);
            }
            headerViewPager = (HeaderViewPager) findViewById(R.id.hvp);

            // The header scroller tracks the first tab at start; prePosition starts at 0 to match.
            headerViewPager.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));

            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Swaps the header's scroll container only on a real page change, using the
                    // same frags list the adapter pages through.
                    if (prePosition != position) {
                        headerViewPager.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                        prePosition = position;
                    }
                }
            });

            initMagicIndicator();
            // With the "scroll" extra set and permission type 3, the screen opens on tab index 1,
            // the demand tab.
            headerViewPager.setNeedScroll(getIntent().getBooleanExtra("scroll", false));
            if (getIntent().getBooleanExtra("scroll", false) && UserPermiSsionConstant.type == 3) {
                viewPager.setCurrentItem(1);
            }
        }

    }

    /**
     * Builds the hint for the return dialog with a coloured, non-underlined clickable span, stores
     * it in the field and returns it.
     */
    private SpannableString createInputHint() {
        String inputHint = "";
        inputHintSpannableString = new SpannableString(inputHint.concat("请输入退回理由"));
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xfffe5b29);
                ds.setUnderlineText(false);
            }
        }, 0, inputHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    /**
     * Builds a non-adjusting tab strip whose titles come from the titles list. Tapping a title
     * moves the pager, and ViewPagerHelper keeps strip and pager in step.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title view is a bold colour-flip view at 18sp; tapping it selects the
                // matching pager index.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(0xff899097);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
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
                // The indicator is a fixed-width line, 30dp wide and 2dp high with a 3dp corner
                // radius, sitting 12dp below its anchor.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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

        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private HeaderViewPager headerViewPager;
    private ArrayList<String> titles;
    private ArrayList<Fragment> frags;
    /**
     * Last selected page index, compared in onPageSelected so the scroll container is only reset
     * on an actual change.
     */
    private int prePosition;


    /**
     * Fills every field from the current bean and applies masking and call-button rules. The order
     * matters: setPhoneView enables calling first, then the type, recommend and agent checks below
     * can disable or override it.
     */
    private void init() {

        // Several getters here, such as getSaleUnit, getDistributor, getCreateBy and getAgent, are
        // dereferenced directly. A load therefore needs those nested objects in the response.
        if (oneCustomerDetalisBean != null) {
            ((TextView) findViewById(R.id.gmyx)).setText(oneCustomerDetalisBean.getPurchaseWill());
            nl.setText(oneCustomerDetalisBean.getAge());
            sfzh.setText(oneCustomerDetalisBean.getIdNumber());
            xmmc.setText(oneCustomerDetalisBean.getSaleUnit().getName());
            lfrq.setText(oneCustomerDetalisBean.getVisitDate());
            dkrxm.setText(oneCustomerDetalisBean.getLookName());
            dkrlxdh.setText(oneCustomerDetalisBean.getLookPhone());
            dkrsszb.setText(oneCustomerDetalisBean.getLookGroup());
            esryxm.setText(oneCustomerDetalisBean.getShEmployeeName());
            esjlxm.setText(oneCustomerDetalisBean.getShManagerName());
            fxsmc.setText(oneCustomerDetalisBean.getDistributor().getDistributorName());


            nameText.setText(oneCustomerDetalisBean.getName());


            // Only "1" shows as male, and any other value shows as female. A null sex shows as female.
            sexText.setText("1".equals(oneCustomerDetalisBean.getSex()) ? "(男士)" : "(女士)");

            // A label of "-" hides the badge; any other value, including null, is shown with a
            // suffix appended.
            if ("-".equals(oneCustomerDetalisBean.getCustomerTypeLabel())) {
                customerTypeText.setVisibility(View. GONE);
            } else {
                customerTypeText.setText(oneCustomerDetalisBean.getCustomerTypeLabel() + "类");
                customerTypeText.setVisibility(View. VISIBLE);
            }
            // Both branches hide recommendLayout. The non-matching branch greys the eligibility
            // badge, while the other sets the recommend text and highlights it.
            if ("不符合".equals(oneCustomerDetalisBean.getMainTypeLabel())) {
                eligibilityText.setBackgroundResource(R.drawable.drawable_shape_f0f3f5_2);
                recommendLayout.setVisibility(View.GONE);
                eligibilityText.setText("不符合购房");
                eligibilityText.setTextColor(0xff899097);
            } else {
                eligibilityText.setBackgroundResource(R.drawable.drawable_shape_num_20fe5b29);
                recommendLayout.setVisibility(View.GONE);
                recommendTab.setText(oneCustomerDetalisBean.getAccordConditionLabels());
                eligibilityText.setText("符合购房");
                eligibilityText.setTextColor(0xfffe5b29);
            }


            setPhoneView();

            eligibilityText.setVisibility(View. VISIBLE);
            cityText.setText(oneCustomerDetalisBean.getCity());
            // The sub-type line shows the condition labels only when the main type is "0".
            if ("0".equals(oneCustomerDetalisBean.getMainType())) {
                tvSubMainType.setText(oneCustomerDetalisBean.getAccordConditionLabels());
            } else {
                tvSubMainType.setText("不符合");
            }

            snText.setText(oneCustomerDetalisBean.getSn());
            // Type "1" customers see the WeChat field masked as "***".
            if ("1".equals(customerType)) {
                wechatText.setText("***");
            } else {
                wechatText.setText(oneCustomerDetalisBean.getWechat());
            }

            // A null anchor or an empty anchor name both show "-".
            if (oneCustomerDetalisBean.getAnchor() != null) {
                tvAnchorName.setText(StrOperateUtils.handleEmptyData(oneCustomerDetalisBean.getAnchor().getName(), "-"));
            } else {
                tvAnchorName.setText("-");
            }



            sourceText.setText(oneCustomerDetalisBean.getSourceLabel());
            creatorText.setText(oneCustomerDetalisBean.getCreateBy().getName());
            companyText.setText(oneCustomerDetalisBean.getAgent().getName());

            createDateText.setText(oneCustomerDetalisBean.getCreateDate());
            remarksText.setText(oneCustomerDetalisBean.getRemarks());

            callLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone();
                }
            });

            // Scans every listed phone. A non-empty entry whose length is not 11 sets isShowPhone,
            // but only when propertyValue is "1". For example, a 12-character entry with
            // propertyValue "1" sets it, while the same entry with propertyValue "0" does not.
            if (oneCustomerDetalisBean.getPhoneLists() != null) {
                for (String s : oneCustomerDetalisBean.getPhoneLists()) {
                    if (!TextUtils.isEmpty(s)) {
                        if (s.length() != 11 && "1".equals(propertyValue)) {
                            isShowPhone = true;
                        }
                    }
                }
            }
            // For a type "1" customer without isShowPhone, the edit and call buttons are greyed
            // and disabled, and the number is replaced by a tap-to-reveal prompt.
            if (customerType.equals("1") && !isShowPhone) {
                editButton.setBackgroundResource(R.drawable.drawable_shape_f0f3f5_2);
                editButton.setTextColor(0xffc4c9cc);
                editButton.setEnabled(false);

                callLayout.setBackgroundResource(R.drawable.drawable_shape_f0f3f5_2);
                callLayout.setEnabled(false);
                callText.setTextColor(0xffc4c9cc);
                mobileText.setTextColor(0xff33ceff);
                mobileText.setText("点击查看");
                // On reveal, propertyValue "1" shows a starred number and enables calling.
                // Otherwise hideNumber "1" shows a starred number but keeps calling disabled. In
                // all other cases the full number is shown and calling is enabled.
                mobileText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mobileText.setTextColor(0xff253747);
                        if ("1".equals(propertyValue)) {
                            mobileText.setEnabled(false);
                            mobileText.setText(StrOperateUtils.replacePhonesToStar(oneCustomerDetalisBean.getMobile()));
                            callLayout.setEnabled(true);
                            callLayout.setBackgroundResource(R.drawable.drawable_shape_c78f20_2);
                            callText.setTextColor(0xffffffff);
                        } else if ("1".equals(hideNumber)) {
                            mobileText.setText(StrOperateUtils.replacePhonesToStar(oneCustomerDetalisBean.getMobile()));
                            callLayout.setEnabled(false);
                            callLayout.setBackgroundResource(R.drawable.drawable_shape_f0f3f5_2);
                            callText.setTextColor(0xffc4c9cc);
                        } else {
                            mobileText.setText(oneCustomerDetalisBean.getMobile());
                            callLayout.setEnabled(true);
                            callLayout.setBackgroundResource(R.drawable.drawable_shape_c78f20_2);
                            callText.setTextColor(0xffffffff);
                        }
                    }
                });


            } else {
                // All other cases enable calling at once and mask the number only for the
                // type-and-flag pairs listed below.
                callLayout.setEnabled(true);
                callLayout.setBackgroundResource(R.drawable.drawable_shape_c78f20_2);
                callText.setTextColor(0xffffffff);

                mobileText.setTextColor(0xff253747);
                // Since && binds tighter than ||, each line is one type-and-flag pair. For
                // example, type "3" with department "1" masks the number, while type "3" with only
                // personal "1" does not.
                if ("2".equals(customerType) && "1".equals(personal) ||
                        "3".equals(customerType) && "1".equals(department) ||
                        "6".equals(customerType) && "1".equals(visitCustomerIsBusinessNumber)) {
                    mobileText.setText(StrOperateUtils.replacePhonesToStar(oneCustomerDetalisBean.getMobile()));
                } else {
                    mobileText.setText(oneCustomerDetalisBean.getMobile());
                }
                phoneIcon.setBackgroundResource(R.mipmap.phonebule);
            }


            // Recommended customers with propertyValue "1", no isShowPhone and validMaintain not
            // "1" get calling enabled but a fully starred number. This overrides whatever the
            // branches above chose.
            if (isRecommend && "1".equals(propertyValue) && !isShowPhone && !"1".equals(validMaintain)) {
                callLayout.setEnabled(true);
                callLayout.setBackgroundResource(R.drawable.drawable_shape_c78f20_2);
                callText.setTextColor(0xffffffff);
                mobileText.setText("***********");
            }

            // Both actions start hidden on every load, so a stale visibility from an earlier load
            // never survives.
            UIUtils.setVisibility(View.GONE, flChange, flReturn);
            // Return requires a customer-status of "2", isGroupCustomer "false" and no newest deal
            // date. Convert requires only status "2". Both also require recommendation and that
            // the agent is the logged-in user.
            if (isRecommend && oneCustomerDetalisBean.getAgent() != null &&
                    SpUtil.getProperty(SpHelper.getUser(), "user_id", "").equals(oneCustomerDetalisBean.getAgent().getId())) {
                if ("false".equals(isGroupCustomer) && TextUtils.isEmpty(oneCustomerDetalisBean.getNewestDealDate()) && "2".equals(oneCustomerDetalisBean.getCustomerStatus())) {
                    UIUtils.setVisibility(View.VISIBLE, flReturn);
                }
                if ("2".equals(oneCustomerDetalisBean.getCustomerStatus())) {
                    UIUtils.setVisibility(View.VISIBLE, flChange);
                }
            }

        }

    }

    /**
     * The three checks are independent, so one result can trigger more than one refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 111 refreshes the follow tab (index 0), but only for permission type 3.
        if (resultCode == 111 && data != null) {
            if (UserPermiSsionConstant.type == 3) {
                NewOhFollowFragment newOhFollowFragment = (NewOhFollowFragment) frags.get(0);
                newOhFollowFragment.onRefresh(0);
            }
        }

        // Request 112 with data reloads the whole detail.
        if (requestCode == 112 && data != null) {
            requestData();
        }

        // Request 10010 reloads the detail and also refreshes the demand tab at index 1. The pager
        // itself is not rebuilt on reload, so the fragment needs this explicit refresh.
        if(requestCode == 10010 && data != null){
            requestData();
            NewOhCustomerDemaFragment newOhCustomerDemaFragment = (NewOhCustomerDemaFragment) frags.get(1);
            newOhCustomerDemaFragment.onRefresh(0);
        }

    }

    /*打电话*/
    private void setPhoneView() {
        // Enables calling and routes taps to callPhone; init may disable it again right after,
        // depending on type and flags.
        callLayout.setVisibility(View. VISIBLE);
        callLayout.setBackgroundResource(R.drawable.drawable_shape_0c78f20_2);
        callLayout.setEnabled(true);
        callText.setTextColor(0xffffffff);
        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone();
            }
        });
    }

    /**
     * 打电话
     */
    private void callPhone() {
        // Recommended customers use the business-phone path only when propertyValue is "1" and
        // validMaintain is not "1". Otherwise they get the plain dialog listing every number.
        if (isRecommend) {
            if ("1".equals(propertyValue) && !"1".equals(validMaintain)) {
                showCallBusinessPhoneDialog();
            } else {
                CallPhoneDialog.getInstance(_activity).createBusinessPhoneContent(oneCustomerDetalisBean.getPhoneLists()).show();
            }
        } else {
            // 一手、二手、送渠道、送访客、带看客户-检测号码保护 检测号码隐藏
            if ("1".equals(propertyValue) && "1".equals(customerType)) {
                // Each branch pairs one customer type with its own flag. Anything else falls
                // through to the plain dialog with the full phone list.
                showCallBusinessPhoneDialog();
            } else if ("2".equals(customerType) && "1".equals(personal)) {
                showCallBusinessPhoneDialog();
            } else if ("3".equals(customerType) && "1".equals(department)) {
                showCallBusinessPhoneDialog();
            } else if ("6".equals(customerType) && "1".equals(visitCustomerIsBusinessNumber)) {
                showCallBusinessPhoneDialog();
            } else if ("1".equals(customerType) && "1".equals(hideNumber)) {
                showCallBusinessPhoneDialog();
            } else {
                CallPhoneDialog.getInstance(_activity).createBusinessPhoneContent(oneCustomerDetalisBean.getPhoneLists()).show();
            }
        }
    }

    /**
     * 展示***，点击获响应弹窗
     * <p>
     * 1、号码保护
     * 2、号码隐藏
     * <br/>
     */
    private void showCallBusinessPhoneDialog() {
        // 过滤特殊符号
        ArrayList<String> phones = new ArrayList<>(Arrays.asList(oneCustomerDetalisBean.getMobile().split("\\D")));
        // The mobile string is split on every non-digit character, so a value holding two numbers
        // separated by a comma yields two entries.
        if (phones.size() == 0) {
            ToastUtil.showToast("没有可拨打电话！");
            return;
        }
        // 提示用户先完善个人手机号
        if (TextUtils.isEmpty(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""))) {
            // A business call needs the logged-in user's own mobile from stored user data; without
            // it the flow stops with a toast.
            ToastUtil.showToast("联系号码为空，请完善个人信息");
            return;
        }
        // Captured once and used both for the direct show below and for the follow flag of the
        // request; the chain listener reads the bean again instead.
        final String visibleOffice = oneCustomerDetalisBean.getVisibleOffice();
        // If the shared dialog already holds phone content from an earlier request, it is shown
        // again without a new network round trip.
        if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()) {
            // A logout or a pending error tip suppresses the dialog. The tip flag is consumed
            // here, so the next tap proceeds normally.
            if (!isLogout && !isShowTip) {
                CallBusinessPhoneDialog.getInstance(_activity).setBusinessPhoneType("17")
                        .setRequestKey(customerId)
                        .setFollowFlag("1".equals(customerType) ?
                                (TextUtils.isEmpty(visibleOffice) ? "3" : "2") : "1")
                        .setOwnerName(oneCustomerDetalisBean.getName()).show();
            } else {
                isShowTip = false;
            }
        } else {
            // The first call builds and wires the chain; later calls only refill and restart it.
            if (chainUtil == null) {
                chainUtil = new RequestChainUtil(_activity);
                chainUtil.setAddRequestFailureUrl(false);
                chainUtil.setApiChainCallBack(this);
                // Runs after the whole chain finishes, when secrecyPhoneBeans already holds the
                // request result at index 0, and decides between the interval warning and the call
                // dialog.
                chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                    @Override
                    public void onRequestComplete(String tag) {
                        if (!isLogout && !isShowTip) {
                            // A non-empty interval tip is shown first; its confirm clears the tip
                            // and then opens the call dialog.
                            if (!TextUtils.isEmpty(intervalTip)) {
                                new ConfirmDialog(_activity).render(intervalTip, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intervalTip = null;
                                        CallBusinessPhoneDialog.getInstance(_activity).setBusinessPhoneType("17")
                                                .setRequestKey(customerId)
                                                .setFollowFlag("1".equals(customerType) ?
                                                        (TextUtils.isEmpty(oneCustomerDetalisBean.getVisibleOffice()) ? "3" : "2") : "1")
                                                .setOwnerName(oneCustomerDetalisBean.getName())
                                                .createBusinessPhoneContent(secrecyPhoneBeans).setIsBusinessNumber(true)
                                                .show();
                                    }
                                }).setSingleBtn().show();
                            } else {
                                CallBusinessPhoneDialog.getInstance(_activity).setBusinessPhoneType("17")
                                        .setRequestKey(customerId)
                                        .setFollowFlag("1".equals(customerType) ?
                                                (TextUtils.isEmpty(oneCustomerDetalisBean.getVisibleOffice()) ? "3" : "2") : "1")
                                        .setOwnerName(oneCustomerDetalisBean.getName())
                                        .createBusinessPhoneContent(secrecyPhoneBeans).setIsBusinessNumber(true)
                                        .show();
                            }
                        } else {
                            isShowTip = false;
                        }
                    }
                });
            }
            // Cleared before each run so repeated taps do not pile up results from earlier
            // requests.
            secrecyPhoneBeans.clear();
            // 只为第一个号码请求隐私号，其余号码占位
            for (int i = 0; i < phones.size(); i++) {
                // Only index 0 gets a secrecy-number request; each later number gets a placeholder
                // bean. With two numbers, one request is queued and one placeholder added, and the
                // result is later inserted at index 0, giving result then placeholder in phone
                // order.
                if (i == 0) {
                    // The request is keyed by customer id with business type "17" and index "0",
                    // plus the same follow-flag rule used by the direct show above.
                    RequestCallBindRecordCheckSecrecyPhoneBean requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                    requestBean.setKey(customerId);
                    requestBean.setType("17");
                    requestBean.setTypeName("一手客户");
                    requestBean.setIndex(String.valueOf(i));
                    requestBean.setFollowFlag("1".equals(customerType) ?
                            (TextUtils.isEmpty(visibleOffice) ? "3" : "2") : "1");
                    chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/om/callBindRecord/checkSecrecyPhone")
                            .setRequestStr(GsonUtil.toGsonString(requestBean)));
                } else {
                    secrecyPhoneBeans.add(new OwnerSecrecyPhoneBean());
                }
            }
            // Starts the queued requests; results come back through onApiSuccessChain or
            // onApiFailureChain, then the completion listener.
            chainUtil.start();
        }
    }

    /**
     * 号码保护、隐藏集合对象
     * <br/>
     */
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans = new ArrayList<>();

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    /**
     * Always inserts exactly one bean at index 0 for the secrecy URL, so the list lines up with
     * the split phone numbers.
     */
    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            // The interval tip is taken from any response with a data object, even one without a
            // virtual number.
            if (dataBean != null && dataBean.getData() != null) {
                intervalTip = dataBean.getData().getDialIntervalTip();

                // A response carrying a virtual mobile is stored as-is and marked requested.
                // Otherwise an empty bean marked requested takes its place.
                if (!TextUtils.isEmpty(dataBean.getData().getVirtualMobile())) {
                    dataBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, dataBean);
                } else {
                    OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                    phoneBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, phoneBean);
                }
            } else {
                OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                phoneBean.setIsRequest(true);
                secrecyPhoneBeans.add(0, phoneBean);
            }
        }
        return true;
    }

    /**
     * Error code "8" with a non-empty tip shows that tip and sets isShowTip, so the completion
     * listener skips the call dialog once. Any other failure inserts an empty requested bean to
     * keep the index alignment.
     */
    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url) && "8".equals(errorCode) && !TextUtils.isEmpty(tip)) {
            ToastUtil.showToast(tip);
            isShowTip = true;
        } else {
            OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
            phoneBean.setIsRequest(true);
            secrecyPhoneBeans.add(0, phoneBean);
        }
        return true;
    }

    /**
     * Only sets the flag; any dialog already on screen is left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        isLogout = true;
    }

    /**
     * Reacts only to refreshes tagged by the follow-submit screen. It refreshes the follow tab at
     * index 0 and the house-look tab, which is always last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDetailEvent event) {
        if (SubmitFollowActivity.TAG.equals(event.getTag())) {
            NewOhFollowFragment newOhFollowFragment = (NewOhFollowFragment) frags.get(0);
            newOhFollowFragment.onRefresh(0);
            NewOhShouLookFragment newOhShouLookFragment = (NewOhShouLookFragment) frags.get(frags.size() - 1);
            newOhShouLookFragment.getData();

            // Type "1" customers also reload the whole detail after a follow is submitted.
            if ("1".equals(customerType)) {
                requestData();
            }
        }
    }

    private String currentUserId;
    private boolean isRecommend;
    private String isTransferCustomer;
    private String isManager;

    /**
     * Dispatches by URL: the detail load, the seize-type dictionary, the seize result, and the
     * return or convert result.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/saleCustomer/view".equals(url)) {
            try {
                JSONObject jo = new JSONObject(data);
                // Only a "succeed" of "1" with a data object continues. Every other outcome falls
                // through to the retry dialog below.
                if (jo.optString("succeed").equals("1")) {
                    JSONObject jsonObject = jo.optJSONObject("data");
                    if (jsonObject != null) {
                        // A missing saleCustomer object makes toString throw inside the try, which
                        // is caught and also ends at the retry dialog.
                        oneCustomerDetalisBean = GsonUtil.toBean(jsonObject.optJSONObject("saleCustomer").toString(), OneCustomerDetalisBean.class);
                        propertyValue = jsonObject.optString("propertyValue");
                        validMaintain = jsonObject.optString("validMaintain");
                        isGroupCustomer = jsonObject.optString("isGroupCustomer");
                        personal = jsonObject.optString("personal");
                        department = jsonObject.optString("department");
                        hideNumber = jsonObject.optString("hideNumber");
                        visitCustomerIsBusinessNumber = jsonObject.optString("visitCustomerIsBusinessNumber");
                        // Starts the second request; the views are built only when its answer
                        // reaches OnMessageResponse.
                        customerDao.getPkbMemberId(oneCustomerDetalisBean.getId(), oneCustomerDetalisBean.getMobile(), "");
                        // Returning here is what skips the retry dialog on success.
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The retry dialog's click re-runs the whole load.
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        } else if ("/m/common/dict/getDictList".equals(url)) {
            // 抢占客户
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            // An empty or missing dictionary leaves customerTypeList null, so the next seize click
            // fetches again.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                customerTypeList = bean.getData();
                showSeizeDialog();
            }
        } else if ("/m/oa/saleCustomer/seizeCustomers".equals(url)) {
            // Result code 100 with an "OK" extra is set for whichever screen opened this one.
            ToastUtil.showToast("抢占客户成功");
            Intent intent = new Intent();
            intent.putExtra("OK", "ok");
            setResult(100, intent);

            //抢占客户后更改客户类型
            customerType = "2";
            // The seized customer is treated as type "2" from now on. The reload then rebuilds the
            // header views and masking under that type, and the edit button is re-enabled straight
            // away.
            qiangzhan.setVisibility(View.GONE);
            requestData();

            editButton.setBackgroundResource(R.drawable.drawable_shape_line_c78f20_2);
            editButton.setEnabled(true);
            editButton.setTextColor(0xffC78F20);
        } else if ("/m/oa/saleCustomer/backSaleCustomer".equals(url)
                || "/m/oa/saleCustomer/saleConvertSh".equals(url)) {
            // Both return and conversion broadcast a list refresh tagged with the follow-submit
            // tag and then close this screen.
            ToastUtil.showToast("提交成功");
            RefreshCustomerListEvent.getInstance().send(SubmitFollowActivity.TAG);
            finish();
        }
    }

    /**
     * Opens a single-choice, required label dialog tagged with this class's simple name. The
     * choice comes back as a SelectDictTypeEvent handled below.
     */
    private void showSeizeDialog() {
        Label label = null;
        // The current type is preselected unless it is empty or "4"; label "D" is hidden from the
        // choices.
        if (!TextUtils.isEmpty(oneCustomerDetalisBean.getCustomerType()) &&
                !"4".equals(oneCustomerDetalisBean.getCustomerType())) {
            label = new Label().setLabel(oneCustomerDetalisBean.getCustomerTypeLabel()).setValue(oneCustomerDetalisBean.getCustomerType());
        }
        SelectLabelDialog.getInstance(_activity)
                .setCurrentLabelType("请选择抢占客户类型", "请选择抢占客户类型",
                        getClass().getSimpleName())
                .putLabels("请选择抢占客户类型", customerTypeList)
                .setHideLabel("请选择抢占客户类型", getClass().getSimpleName(), new Label().setLabel("D"))
                // 单选
                .setMulti(false).setMust(true)
                .toggleBottomAction(true).setTip("请选择抢占客户类型").setSelectData(label).show();
    }

    /**
     * Receives customerDao's parsed responses. The pkbRepAndHouseLook answer completes the load
     * started in onApiSuccess and builds the screen.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {


        if ("/m/oa/saleCustomer/pkbRepAndHouseLook".equals(url)) {
            try {
                // Missing keys fall back to an empty id and zero counts, so the report tab is left
                // out and the counts passed on are 0.
                memBerId = jo.optString("memberId");
                reportNum = jo.optInt("reportList");
                houseLookNum = jo.optInt("houseLookList");
                // The order is required: intview2 binds the visit fields that init fills, and
                // initView binds the header views and the pager that init and the callbacks use.
                intview2();
                initView();
                init();
            } catch (Exception e) {
                e.printStackTrace();
                // An exception while building views offers the same retry as a failed detail load.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }

        } else if ("".equals(url)) {
            // A response with an empty URL also builds the screen from the current fields, keeping
            // whatever memBerId and counts are already set.
            intview2();
            initView();
            init();
        }

    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed detail load offers a retry; other failed requests are left to the base
        // class.
        if ("/m/oa/saleCustomer/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // The tag check ignores selections made on other screens sharing the label dialog.
        if (getClass().getSimpleName().equals(event.getTag())) {
            String grade = event.getLabelValue();
            // The chosen label value is sent as the seize grade; success is handled in
            // onApiSuccess.
            dao.seizeCustomers(customerId, grade);
        }
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        // The typed reason goes straight to the return request; the form tag is not checked
        // because return is this dialog's only use here.
        dao.saleCustomerBackSaleCustomer(customerId, input);
    }

}
