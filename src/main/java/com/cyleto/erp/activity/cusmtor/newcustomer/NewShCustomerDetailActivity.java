/*
 * Shows one customer's detail screen and the actions a user can take on that customer.
 * onLayoutAfter reads the intent, starts the detail request through customerDao, and calls
 * initView to build the header views, the action buttons and three tab fragments shown in a
 * ViewPager with a MagicIndicator. Replies from customerDao and businessDao come back to
 * onApiSuccess or onApiFailure and are routed by URL; the view reply stores customerDetailBean,
 * propertyValue and validMaintain, then init() fills the header from them. Dialing a number may
 * first run a RequestChainUtil chain whose callbacks fill secrecyPhoneBeans before the call dialog
 * opens. EventBus events report logout, follow submissions and the label chosen in the seize
 * dialog.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.NewShFollowFragment;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.ShCustomerDemandFragment;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.ShWithLookHistoryFragment;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.CustomerDetailBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestSeizeCustomerBean;
import com.cyleto.erp.bean.StrListDataBean;
import com.cyleto.erp.bean.SubmitFollowBundleData;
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
import com.cyleto.erp.inter.CustomerTag;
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
 * Takes four roles at once: customerDao's message listener (OnMessageResponse), the API callback
 * for both DAOs (onApiStart, onApiSuccess, onApiFailure), the callback for the chained
 * secrecy-phone request, and the confirm listener for the return-reason InputDialog.
 */
public class NewShCustomerDetailActivity extends SubBaseActivity implements BusinessResponse, ApiCallBack, RequestChainUtil.ApiChainCallBack, InputDialog.OnInputConfirmListener {
    /**
     * Maps each tab title to its fragment class. Insertion order fixes the tab order and therefore
     * the index in frags: index 0 is NewShFollowFragment and index 1 is ShCustomerDemandFragment.
     * The casts of frags.get(0) and frags.get(1) elsewhere rely on this order.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    private FrameLayout head;
    TextView nameText;
    TextView sexText;
    TextView phoneText;
    TextView customerTypeText;
    TextView qualifyText;
    TextView cityText;
    TextView typeText;
    private ImageView back;
    TextView editButton;
    TextView dialText;
    ImageView phoneIcon;
    TextView sourceText;
    TextView creatorText;
    TextView ownerText;
    TextView createDateText;
    TextView remarksText;
    private XViewPager viewPager;
    private MagicIndicator magicIndicator;
    private ArrayList<String> titles;
    private ArrayList<Fragment> frags;
    private HeaderViewPager hvp;
    /**
     * Index of the page whose fragment is hvp's current scroll container. It starts at 0, matching
     * the container initView sets from frags.get(0).
     */
    private int prePosition;
    private String customerId;
    private String customername;
    TextView sn;
    TextView referral;
    private FrameLayout faqidaikan;
    private FrameLayout zhuanjie;
    private FrameLayout qiangzhan;
    private FrameLayout weihu;
    private TextView title;
    private ImageView right_img3;
    LinearLayout fhtj;
    TextView extra;
    TextView ck;
    LinearLayout bddh;
    private LinearLayout ishow1;
    private boolean isChangeCustomer;
    private boolean isRecommend;
    private boolean isChange;
    private String toUser;
    private String belong;
    /**
     * Copied from the view reply. The value "1" shows short numbers unmasked in init, re-enables
     * dialing for TYPE_PUBLIC customers, and sends some dial clicks in setPhoneView through
     * showCallBusinessPhoneDialog.
     */
    private String propertyValue;
    LinearLayout llBottomContent;
    private RequestChainUtil requestChainUtil;
    private CustomerDetailBean customerDetailBean;
    /**
     * Set true by init when propertyValue is "1" and some number is not 11 characters long.
     * Nothing in this class sets it back to false, so later renders keep showing numbers in full.
     */
    private boolean isShowPhone;
    private CustomerDao customerDao;
    private BusinessDao businessDao;
    FrameLayout flReturn;
    private SpannableString mInputHintSpannableString;
    LinearLayout llAnchorName;
    TextView tvAnchorName;
    private ArrayList<Label> customerTypeList;
    /**
     * Read from the intent extra "customerType" (default 0) and compared with the CustomerTag
     * constants. It decides which buttons show, how numbers are masked and which follow flag is
     * sent. A successful seize switches it to TYPE_MY.
     */
    private int customerTag;
    /**
     * Copied from the view reply. For recommended customers with propertyValue "1", any value
     * other than "1" routes dialing through showCallBusinessPhoneDialog.
     */
    private String validMaintain;
    /**
     * Dial-interval text from the last checkSecrecyPhone reply. When it is non-empty, a confirm
     * dialog is shown before the call dialog, and confirming that dialog clears it.
     */
    private String intervalTip;
    /**
     * Set by onApiFailureChain when checkSecrecyPhone fails with error code "8" and the error
     * toast has already been shown. The next path that would show the call dialog clears the flag
     * and skips the dialog once.
     */
    private boolean isShowTip;
    TextView tvSubMainType;
    /**
     * One entry per customer number, in phoneLists order, passed to CallBusinessPhoneDialog. It is
     * refilled on each chained lookup: placeholders for every number after the first, then the
     * first number's result inserted at index 0.
     */
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans = new ArrayList<>();
    /**
     * Set by LogoutEvent. While true, both call-dialog paths in showCallBusinessPhoneDialog return
     * without showing anything.
     */
    private boolean isLogout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers so the three @Subscribe handlers below receive events on the main thread;
        // onDestroy unregisters so the bus no longer holds this activity.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.newcustomerdetail_activity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        llBottomContent = (LinearLayout) findViewById(R.id.llBottomContent);
        if (!TextUtils.isEmpty(getIntentStr("weihu"))) {

        }
        // customerDao reports both through OnMessageResponse and through the ApiCallBack methods.
        // businessDao only has the API callback, so every transfer, seize, dictionary and return
        // reply arrives in onApiSuccess or onApiFailure.
        customerDao = new CustomerDao(this);
        customerDao.addResponseListener(this);
        customerDao.addApiCallBack(this);

        businessDao = new BusinessDao(this);
        businessDao.addApiCallBack(this);

        ishow1 = (LinearLayout) findViewById(R.id.ishow1);
        ishow1.setVisibility(View.VISIBLE);
        setTransparentBar(0,0,false,0,0);
        // customerId keys every request made here. It is read before requestData, which sends it
        // straight to shCustomerView.
        customerId = getIntent().getStringExtra("customerId");
        // The view reply is handled in onApiSuccess, which uses the views and fragments created by
        // initView further down in this method.
        requestData();

        customername = getIntent().getStringExtra("name");
        customerTag = getIntent().getIntExtra("customerType", 0);
        // These three entries become the tabs in this order. They must be added before initView,
        // which sizes the off-screen page limit from map.size() and builds frags from the entries.
        map.put("\u7ef4\u62a4\u8bb0\u5f55", NewShFollowFragment.class);
        map.put("\u9700\u6c42\u4fe1\u606f", ShCustomerDemandFragment.class);
        map.put("\u5e26\u770b\u8bb0\u5f55", ShWithLookHistoryFragment.class);
        // isChange and isRecommend come from the intent and stay fixed for the life of the screen.
        // isChangeCustomer can disable the edit button in init, and isRecommend alters dialing and
        // shows the anchor row.
        isChangeCustomer = getIntent().getBooleanExtra("isChange", false);
        isRecommend = getIntent().getBooleanExtra("isRecommend", false);
        initView();

    }

    /**
     * Enables the dial button and decides, at click time, whether to show the plain
     * CallPhoneDialog with the raw phoneLists or to go through showCallBusinessPhoneDialog.
     */
    private void setPhoneView() {
        bddh.setVisibility(View.VISIBLE);
        bddh.setBackgroundResource(R.drawable.drawable_shape_0c78f20_2);
        bddh.setEnabled(true);
        dialText.setTextColor(Color.WHITE);
        bddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recommended customers use the business path only when propertyValue is "1" and
                // validMaintain is not "1". Otherwise, a TYPE_PUBLIC customer with propertyValue
                // "1", a TYPE_MY customer whose personal flag is "1", or a TYPE_DEPT customer
                // whose department flag is "1" uses it. For example, TYPE_MY with personal "0"
                // falls through to the plain dialog.
                if (isRecommend) {
                    if ("1".equals(propertyValue)) {
                        if (!"1".equals(validMaintain)) {
                            showCallBusinessPhoneDialog();
                        } else {
                            CallPhoneDialog.getInstance(_activity).createBusinessPhoneContent(customerDetailBean.shCustomer.phoneLists).show();
                        }
                    } else {
                        CallPhoneDialog.getInstance(_activity).createBusinessPhoneContent(customerDetailBean.shCustomer.phoneLists).show();
                    }
                } else {
                    if ("1".equals(propertyValue) && customerTag == CustomerTag.TYPE_PUBLIC) {
                        showCallBusinessPhoneDialog();
                    } else if (customerTag == CustomerTag.TYPE_MY && "1".equals(customerDetailBean.personal)) {
                        showCallBusinessPhoneDialog();
                    } else if (customerTag == CustomerTag.TYPE_DEPT && "1".equals(customerDetailBean.department)) {
                        showCallBusinessPhoneDialog();
                    } else {
                        CallPhoneDialog.getInstance(_activity).createBusinessPhoneContent(customerDetailBean.shCustomer.phoneLists).show();
                    }

                }

            }
        });
    }

    /**
     * Opens the call dialog that uses the secrecy-phone data, first fetching that data through a
     * RequestChainUtil chain unless the dialog singleton already reports phone content.
     */
    private void showCallBusinessPhoneDialog() {
        // Stops with a toast when there is no detail or no number to dial, so the loop below
        // always has at least one number.
        if (customerDetailBean == null || customerDetailBean.shCustomer == null || customerDetailBean.shCustomer.phoneLists == null ||
                customerDetailBean.shCustomer.phoneLists.size() == 0) {
            ToastUtil.showToast("\u6ca1\u6709\u53ef\u62e8\u6253\u7535\u8bdd\uff01");
            return;
        }
        // The logged-in user's own mobile, read from the stored user properties, must be present
        // before any call is set up; an empty value stops here with a toast.
        String cellPhone = SpUtil.getProperty(SpHelper.getUser(), "mobile", "");
        if(TextUtils.isEmpty(cellPhone)){
            ToastUtil.showToast("\u8054\u7cfb\u53f7\u7801\u4e3a\u7a7a\uff0c\u8bf7\u5b8c\u5584\u4e2a\u4eba\u4fe1\u606f");
            return;
        }
        // The follow flag sent with the call is "1" for non-public customers. Public customers get
        // "3" when visibleOffice is empty and "2" otherwise; for example, TYPE_PUBLIC with
        // visibleOffice "x" gives "2".
        String visibleOffice = customerDetailBean.shCustomer.visibleOffice;
        // When the singleton dialog already holds phone content, it is reshown with fresh key,
        // flag and name, and no new lookup is made.
        if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()) {
            // A pending logout or an already-shown error tip suppresses the dialog; isShowTip is
            // consumed so the next tap behaves normally.
            if(isLogout||isShowTip){
                isShowTip=false;
            }else {
                CallBusinessPhoneDialog.getInstance(_activity)
                        .setBusinessPhoneType("2")
                        .setRequestKey(customerId)
                        .setFollowFlag(CustomerTag.TYPE_PUBLIC == customerTag ? (TextUtils.isEmpty(visibleOffice) ? "3" : "2") : "1")
                        .setOwnerName(customerDetailBean.shCustomer.name)
                        .show();
            }

        } else {
            // The chain, its callback and its completion listener are created only on first use
            // and reused for every later dial tap.
            if (requestChainUtil == null) {
                requestChainUtil = new RequestChainUtil(_activity);
                requestChainUtil.setAddRequestFailureUrl(false);
                requestChainUtil.setApiChainCallBack(this);
                // Runs after the chained request finishes. By then onApiSuccessChain or
                // onApiFailureChain has put the first number's entry at index 0 of
                // secrecyPhoneBeans, unless the error-code-8 case set isShowTip instead.
                requestChainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                    @Override
                    public void onRequestComplete(String urlTag) {
                        if(isLogout||isShowTip){
                            isShowTip=false;
                        }else {
                            // A non-empty interval tip gets a single-button confirm dialog first.
                            // The call dialog opens only from that button, after intervalTip is
                            // cleared so the tip is not shown twice.
                            if (!TextUtils.isEmpty(intervalTip)) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(_activity);
                                confirmDialog.render(intervalTip, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intervalTip = null;
                                        CallBusinessPhoneDialog.getInstance(_activity)
                                                .setBusinessPhoneType("2")
                                                .setRequestKey(customerId)
                                                .setFollowFlag(CustomerTag.TYPE_PUBLIC == customerTag ? (TextUtils.isEmpty(visibleOffice) ? "3" : "2") : "1")
                                                .setOwnerName(customerDetailBean.shCustomer.name)
                                                .createBusinessPhoneContent(secrecyPhoneBeans)
                                                .setIsBusinessNumber(true)
                                                .show();
                                    }
                                }).setSingleBtn().show();
                            } else {
                                CallBusinessPhoneDialog.getInstance(_activity)
                                        .setBusinessPhoneType("2")
                                        .setRequestKey(customerId)
                                        .setFollowFlag(CustomerTag.TYPE_PUBLIC == customerTag ? (TextUtils.isEmpty(visibleOffice) ? "3" : "2") : "1")
                                        .setOwnerName(customerDetailBean.shCustomer.name)
                                        .createBusinessPhoneContent(secrecyPhoneBeans)
                                        .setIsBusinessNumber(true)
                                        .show();
                            }
                        }
                    }
                });
            }
            // Cleared before refilling so entries from an earlier tap do not pile up. With three
            // numbers the loop adds two placeholders, and the chain result is inserted at 0,
            // giving [checked, placeholder, placeholder].
            secrecyPhoneBeans.clear();
            for (int i = 0; i < customerDetailBean.shCustomer.phoneLists.size(); i++) {
                StrOperateUtils.handleEmptyData(customerDetailBean.shCustomer.phoneLists.get(i), "");
                // only the first number is checked remotely, the rest get placeholders
                if (i == 0) {
                    RequestCallBindRecordCheckSecrecyPhoneBean requestCallBindRecordCheckSecrecyPhoneBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                    requestCallBindRecordCheckSecrecyPhoneBean.setKey(customerId);
                    requestCallBindRecordCheckSecrecyPhoneBean.setType("2");
                    requestCallBindRecordCheckSecrecyPhoneBean.setTypeName("\u4e8c\u624b\u5ba2\u6237");
                    requestCallBindRecordCheckSecrecyPhoneBean.setIndex(String.valueOf(i));
                    requestCallBindRecordCheckSecrecyPhoneBean.setFollowFlag(CustomerTag.TYPE_PUBLIC == customerTag ? (TextUtils.isEmpty(visibleOffice) ? "3" : "2") : "1");
                    requestChainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/om/callBindRecord/checkSecrecyPhone").setRequestStr(GsonUtil.toGsonString(requestCallBindRecordCheckSecrecyPhoneBean)));
                } else {
                    secrecyPhoneBeans.add(new OwnerSecrecyPhoneBean());
                }
            }
            // Runs the queued checkSecrecyPhone request; results arrive in onApiSuccessChain or
            // onApiFailureChain, then in the completion listener above.
            requestChainUtil.start();
        }
    }

    /**
     * Renders the header from customerDetailBean. It is called after each successful view reply
     * and again from the ck click, and does nothing while the bean is still null.
     */
    private void init() {
        if (customerDetailBean != null) {
            // Status "4" hides the zhuanjie button. Other statuses leave its visibility as it was.
            if (customerDetailBean.shCustomer.status.equals("4")) {
                zhuanjie.setVisibility(View.GONE);
            }
            String shcustomerPhone = "";
            // Joins the numbers with commas and no trailing comma: ["a"] gives "a", ["a","b","c"]
            // gives "a,b,c".
            for (int i = 0; i < customerDetailBean.shCustomer.phoneLists.size(); i++) {
                String phone1 = customerDetailBean.shCustomer.phoneLists.get(i);
                // Any number whose length after empty handling is not 11, for example an
                // 8-character landline, sets isShowPhone when propertyValue is "1".
                if (StrOperateUtils.handleEmptyData(phone1, "").length() != 11) {
                    if ("1".equals(propertyValue)) {
                        isShowPhone = true;
                    }
                }
                if (customerDetailBean.shCustomer.phoneLists.size() == 1) {
                    shcustomerPhone = phone1;
                } else if (i == customerDetailBean.shCustomer.phoneLists.size() - 1) {
                    shcustomerPhone += phone1;
                } else {
                    shcustomerPhone += (phone1 + ",");
                }
            }
            ((TextView) findViewById(R.id.nl)).setText(customerDetailBean.shCustomer.age);
            ((TextView) findViewById(R.id.sfzh)).setText(customerDetailBean.shCustomer.idNumber);
            ((TextView) findViewById(R.id.QQ)).setText(customerDetailBean.shCustomer.qqNum);
            // Public customers never show the WeChat value; a fixed mask is shown instead.
            if (customerTag == CustomerTag.TYPE_PUBLIC) {
                ((TextView) findViewById(R.id.wx)).setText("***");
            } else {
                ((TextView) findViewById(R.id.wx)).setText(customerDetailBean.shCustomer.wechat);
            }

            ((TextView) findViewById(R.id.khzt)).setText(customerDetailBean.shCustomer.statusText);
            findViewById(R.id.ishow8).setVisibility(View.VISIBLE);
            findViewById(R.id.zhuanjiebuxianshi).setVisibility(View.VISIBLE);

            // The same TYPE_MY/personal and TYPE_DEPT/department conditions that route dialing
            // through the business dialog also show the numbers starred here; every other case
            // shows them as joined.
            if ((customerTag == CustomerTag.TYPE_MY && "1".equals(customerDetailBean.personal)) ||
                    (customerTag == CustomerTag.TYPE_DEPT && "1".equals(customerDetailBean.department))) {
                phoneText.setText(StrOperateUtils.replacePhonesToStar(shcustomerPhone));
            } else {
                phoneText.setText(shcustomerPhone);
            }

            // Installed on every render, so the dial click always reads the current bean and
            // flags.
            setPhoneView();
            nameText.setText(customerDetailBean.shCustomer.name);
            // Sex "1" picks the first label; any other value, including null, picks the second.
            sexText.setText("(" + ("1".equals(customerDetailBean.shCustomer.sex) ? "\u5148\u751f" : "\u5973\u58eb") + ")");
            // Types "1" to "4" get labels starting with A to D. Another non-empty value leaves the
            // previous text unchanged but still makes the view visible.
            if (TextUtils.isEmpty(customerDetailBean.shCustomer.customerType)) {
                customerTypeText.setVisibility(View.GONE);
            } else {
                if (customerDetailBean.shCustomer.customerType.equals("1")) {
                    customerTypeText.setText("A\u7c7b");
                } else {
                    if (customerDetailBean.shCustomer.customerType.equals("2")) {
                        customerTypeText.setText("B\u7c7b");
                    } else {
                        if (customerDetailBean.shCustomer.customerType.equals("3")) {
                            customerTypeText.setText("C\u7c7b");
                        } else {
                            if (customerDetailBean.shCustomer.customerType.equals("4")) {
                                customerTypeText.setText("D\u7c7b");
                            }
                        }
                    }
                }
                customerTypeText.setVisibility(View.VISIBLE);
            }
            // Compares mainTypeLabel with a fixed label. A match hides fhtj and uses grey styling;
            // any other value uses red styling. In both cases the view ends up visible.
            if ("\u4e0d\u7b26\u5408".equals(customerDetailBean.shCustomer.mainTypeLabel)) {
                qualifyText.setBackgroundResource(R.drawable.shapa_e0e0e0_c1);
                fhtj.setVisibility(View.GONE);
                qualifyText.setText("\u4e0d\u7b26\u5408\u8d2d\u623f");
                qualifyText.setTextColor(0xffa3a3a3);

            } else {
                qualifyText.setBackgroundResource(R.drawable.shape_10c74b4e_c1);
                qualifyText.setVisibility(View.GONE);
                qualifyText.setText("\u7b26\u5408\u8d2d\u623f");
                qualifyText.setTextColor(0xffc74b4e);
            }
            qualifyText.setVisibility(View.VISIBLE);
            typeText.setText(customerDetailBean.shCustomer.typeLabel);
            typeText.setVisibility(View.VISIBLE);
            cityText.setText(customerDetailBean.shCustomer.city);

            // mainType "0" shows the accord-condition labels; any other value, including empty,
            // shows a fixed text.
            if ("0".equals(customerDetailBean.shCustomer.mainType)) {
                tvSubMainType.setText(customerDetailBean.shCustomer.accordConditionLabels);
            } else {
                tvSubMainType.setText("\u4e0d\u7b26\u5408");
            }
            sn.setText(customerDetailBean.shCustomer.sn);
            sourceText.setText(customerDetailBean.shCustomer.sourceLabel);
            creatorText.setText(customerDetailBean.shCustomer.create.name);
            ownerText.setText(customerDetailBean.shCustomer.owner.name);
            createDateText.setText(customerDetailBean.shCustomer.createDate);
            tvAnchorName.setText(StrOperateUtils.handleEmptyData(customerDetailBean.shCustomer.anchorName, "-"));
            remarksText.setText(customerDetailBean.shCustomer.remarks);



            referral.setText("("+customerDetailBean.shCustomer.referralStatusLabel+")");
            // The referral colour depends only on whether the label contains a fixed character:
            // gold if it does, grey otherwise. A null label would throw here.
            if(customerDetailBean.shCustomer.referralStatusLabel.contains("\u5df2")){
                referral.setTextColor(0xffc78f20);
            }else {
                referral.setTextColor(0xffc4c9cc);
            }
            phoneIcon.setBackgroundResource(R.mipmap.phonebule);

            // Public customers start with editing and dialing disabled and the number masked as 11
            // stars unless isShowPhone. These settings override what setPhoneView just applied.
            if (customerTag == CustomerTag.TYPE_PUBLIC) {
                editButton.setBackgroundResource(R.drawable.drawable_shape_f0f3f5_2);
                editButton.setTextColor(0xffc4c9cc);
                editButton.setEnabled(false);
                bddh.setBackgroundResource(R.drawable.drawable_shape_f0f3f5_2);
                bddh.setEnabled(false);
                dialText.setTextColor(0xffc4c9cc);
                phoneText.setTextColor(0xff253747);
                phoneText.setText(isShowPhone ? shcustomerPhone : "***********");
                phoneText.setEnabled(false);
                final String finalPhone = shcustomerPhone;
                phoneText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneText.setTextColor(0xff253747);
                        phoneText.setText(finalPhone);
                        dialText.setTextColor(0xff33ceff);
                        bddh.setEnabled(true);
                        bddh.setBackgroundResource(R.drawable.drawable_shape_c78f20_2);
                        dialText.setTextColor(Color.WHITE);
                    }
                });
                // propertyValue "1" turns dialing back on for a public customer even though the
                // number stays masked.
                if ("1".equals(propertyValue)) {
                    bddh.setEnabled(true);
                    bddh.setBackgroundResource(R.drawable.drawable_shape_c78f20_2);
                    dialText.setTextColor(Color.WHITE);
                }
            }

            // For a customer opened with isChange, the edit button is disabled unless the intent
            // carries a non-empty "weihu" extra.
            if (isChangeCustomer) {
                if (TextUtils.isEmpty(getIntentStr("weihu"))) {
                    editButton.setBackgroundResource(R.drawable.drawable_shape_f0f3f5_2);
                    editButton.setTextColor(0xffc4c9cc);
                    editButton.setEnabled(false);
                }
            }
            // A recommended customer with propertyValue "1", no short number and validMaintain
            // other than "1" can dial but sees only stars; the click then goes through
            // showCallBusinessPhoneDialog.
            if (isRecommend && "1".equals(propertyValue) && !isShowPhone && !"1".equals(validMaintain)) {
                bddh.setEnabled(true);
                bddh.setBackgroundResource(R.drawable.drawable_shape_c78f20_2);
                dialText.setTextColor(Color.WHITE);
                phoneText.setText("***********");
            }
        }
    }

    /**
     * Finds the views, attaches the click handlers, builds the tab fragments and wires pager,
     * header scroll and indicator. It runs once from onLayoutAfter, before any detail has arrived.
     */
    private void initView() {
        faqidaikan = (FrameLayout) findViewById(R.id.faqidaikan);
        zhuanjie = (FrameLayout) findViewById(R.id.zhuanjie);
        qiangzhan = (FrameLayout) findViewById(R.id.qiangzhan);
        weihu = (FrameLayout) findViewById(R.id.weihu);
        zhuanjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserPermissionUtils.getInstance().checkPermission("work:customer:shCustomer:edit")) {
                    Utils.showToast("\u65e0\u64cd\u4f5c\u6743\u9650\uff01");
                } else if (customerDetailBean == null) {
                    return;
                } else if ("false".equals(customerDetailBean.successTransfer) && (customerDetailBean.shCustomer.owner.id.equals(customerDetailBean.currentUser.id) || "true".equals(SpUtil.getProperty(SpHelper.getUser(), "isMasterOffices", "false"))) && TextUtils.isEmpty(customerDetailBean.open) && !"3".equals(customerDetailBean.shCustomer.status) && !"4".equals(customerDetailBean.shCustomer.status)) {
                    businessDao.customerTransferCheckByIds(customerId);
                } else {
                    Utils.showToast(NewShCustomerDetailActivity.this, "\u8be5\u5ba2\u6237\u5df2\u88ab\u8054\u52a8\u8f6c\u4ecb\uff01");
                }
            }
        });
        faqidaikan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserPermissionUtils.getInstance().checkPermission("work:customer:shCustomer:edit")) {
                    Utils.showToast("\u65e0\u64cd\u4f5c\u6743\u9650\uff01");
                } else if (customerTag == CustomerTag.TYPE_PUBLIC) {
                    Utils.showToast(NewShCustomerDetailActivity.this, "\u4e0d\u80fd\u8fdb\u884c\u6b64\u64cd\u4f5c");
                } else {
                    if (customerDetailBean != null) {
                        // Starting the NewSendDaikanActivity flow needs status "1" or "2" and an
                        // owner id equal to currentUser.userId; otherwise a toast is shown. A null
                        // bean makes the click do nothing.
                        if ((customerDetailBean.shCustomer.status.equals("1") || customerDetailBean.shCustomer.status.equals("2")) && customerDetailBean.shCustomer.owner.id.equals(customerDetailBean.currentUser.userId)) {
                            Intent intent = new Intent(NewShCustomerDetailActivity.this, NewSendDaikanActivity.class);
                            intent.putExtra("checkId", customerDetailBean.shCustomer.id);
                            intent.putExtra("checkIdName", customerDetailBean.shCustomer.name);
                            intent.putExtra("CheckIdPhone", customerDetailBean.shCustomer.phone);
                            intent.putExtra("customNo", customerDetailBean.shCustomer.sn);
                            intent.putExtra("fuhe", customerDetailBean.shCustomer.mainTypeLabel);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast("\u6682\u4e0d\u652f\u6301\u53d1\u8d77\u5e26\u770b");
                        }
                    }
                }
            }
        });


        // Opens the follow submission screen directly from the cached bean, with the same
        // follow-flag rule as the dial path.
        weihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserPermissionUtils.getInstance().checkPermission("work:customer:shCustomer:edit")) {
                    Utils.showToast("\u65e0\u64cd\u4f5c\u6743\u9650\uff01");
                } else {
                    String visibleOffice = customerDetailBean.shCustomer.visibleOffice;
                    SubmitFollowBundleData bundleData = new SubmitFollowBundleData()
                            .setFollowType(FollowType.shCustomer)
                            .setItemId(customerId)
                            .setPublicCustomer(CustomerTag.TYPE_PUBLIC == customerTag)
                            .setFollowFlag(CustomerTag.TYPE_PUBLIC == customerTag ? (TextUtils.isEmpty(visibleOffice) ? "3" : "2") : "1")
                            .setName(customerDetailBean.shCustomer.name)
                            .setNum(customerDetailBean.shCustomer.sn)
                            .setCustomerQualifications(StrOperateUtils.handleEmptyData(customerDetailBean.shCustomer.mainTypeLabel, "").contains("\u4e0d") ? "\u65e0\u8d2d\u623f\u8d44\u683c" : "\u6709\u8d2d\u623f\u8d44\u683c");
                    CustomerDetailBean.ShCustomer shCustomer = customerDetailBean.shCustomer;
                    // Java binds && tighter than ||, so a type is attached when the label is
                    // non-empty and not "-", or when customerType alone is non-empty; for example,
                    // label "-" with type "2" still attaches it.
                    if (!TextUtils.isEmpty(shCustomer.customerTypeLabel) && !"-".equals(shCustomer.customerTypeLabel) || !TextUtils.isEmpty(shCustomer.customerType)) {
                        bundleData.setCustomerType(new Label().setLabel(shCustomer.customerTypeLabel).setValue(shCustomer.customerType));
                    }
                    UIHelper.showSubmitFollow(_activity, bundleData);
                }
            }
        });
        // Only public customers show qiangzhan; for them zhuanjie and faqidaikan are hidden and
        // weihu stays visible. A successful seize in onApiSuccess reverses this.
        if (CustomerTag.TYPE_PUBLIC != customerTag) {
            qiangzhan.setVisibility(View.GONE);
        } else {
            zhuanjie.setVisibility(View.GONE);
            faqidaikan.setVisibility(View.GONE);
            weihu.setVisibility(View.VISIBLE);
            qiangzhan.setVisibility(View.VISIBLE);
        }
        qiangzhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserPermissionUtils.getInstance().checkPermission("work:customer:shCustomer:edit")) {
                    Utils.showToast("\u65e0\u64cd\u4f5c\u6743\u9650\uff01");
                    return;
                }
                // The customer-type dictionary is fetched once. After the getDictList reply caches
                // it in customerTypeList, later taps open the dialog without a request.
                if (customerTypeList != null) {
                    showSeizeDialog();
                } else {
                    businessDao.getDictList("oa_customer_type");
                }

            }
        });
        fhtj = (LinearLayout) findViewById(R.id.fhtj);
        extra = (TextView) findViewById(R.id.tj);
        flReturn = (FrameLayout) findViewById(R.id.flReturn);
        sn = (TextView) findViewById(R.id.bh);
        ck = (TextView) findViewById(R.id.ck);
        bddh = (LinearLayout) findViewById(R.id.bddh);
        // Dialing stays disabled until init or setPhoneView enables it from a loaded bean.
        bddh.setEnabled(false);

        // Hides ck, resets the dial controls and renders the header again from the cached bean
        // without a new request.
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck.setVisibility(View.GONE);
                dialText.setTextColor(0xffc78f20);
                phoneIcon.setBackgroundResource(R.mipmap.phonebule);
                bddh.setEnabled(false);
                init();
            }
        });
        flReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint is built once and kept in mInputHintSpannableString for later openings
                // of the dialog.
                if (mInputHintSpannableString == null) {
                    createInputHint();
                }
                // The dialog limits input to 100 characters and requires it. Confirming calls
                // onInputConfirm, which sends the return request.
                InputDialog.getInstance(_activity).setTitle("\u5ba2\u6237\u9000\u56de").setFormTag("return").setMaxLength(100)
                        .setInputHint(mInputHintSpannableString).setTip("").setHasMustInputTip(true).setConfirmListener("\u9000\u56de", NewShCustomerDetailActivity.this).show();
            }
        });
        nameText = (TextView) findViewById(R.id.mz);
        sexText = (TextView) findViewById(R.id.xb);
        phoneText = (TextView) findViewById(R.id.dh);
        customerTypeText = (TextView) findViewById(R.id.bq);
        qualifyText = (TextView) findViewById(R.id.fh);
        typeText = (TextView) findViewById(R.id.jy);
        editButton = (TextView) findViewById(R.id.bj);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserPermissionUtils.getInstance().checkPermission("work:customer:shCustomer:edit")) {
                    Utils.showToast("\u65e0\u64cd\u4f5c\u6743\u9650\uff01");
                } else if (TextUtils.isEmpty(customerDetailBean.shCustomer.id)) {
                    Utils.showToast(NewShCustomerDetailActivity.this, "\u4e0d\u80fd\u8fdb\u884c\u6b64\u64cd\u4f5c");
                } else {
                    // Opens the edit screen with request code 10010. onActivityResult reloads the
                    // detail and refreshes the demand tab when it returns with data.
                    UIHelper.showNewShAddCustomer(_activity, customerDetailBean.shCustomer.id, String.valueOf(customerTag), 10010);
                }
            }
        });
        dialText = (TextView) findViewById(R.id.bd);
        phoneIcon = (ImageView) findViewById(R.id.ic);
        cityText = (TextView) findViewById(R.id.cs);
        tvSubMainType = (TextView) findViewById(R.id.tvSubMainType);
        sourceText = (TextView) findViewById(R.id.ly);
        creatorText = (TextView) findViewById(R.id.lr);
        ownerText = (TextView) findViewById(R.id.gs);
        createDateText = (TextView) findViewById(R.id.sj);
        llAnchorName = (LinearLayout) findViewById(R.id.llAnchorName);
        tvAnchorName = (TextView) findViewById(R.id.tvAnchorName);
        // The anchor row is shown only for recommended customers that are not TYPE_PUBLIC.
        UIUtils.setVisibility(isRecommend && customerTag != CustomerTag.TYPE_PUBLIC ? View.VISIBLE : View.GONE, llAnchorName);
        remarksText = (TextView) findViewById(R.id.bz);
        referral = (TextView) findViewById(R.id.zj);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        title.setText("\u5ba2\u6237\u8be6\u60c5");
        right_img3 = (ImageView) findViewById(R.id.right_img3);
        right_img3.setVisibility(View.VISIBLE);
        if (customerTag == CustomerTag.TYPE_NEED) {
            right_img3.setVisibility(View.GONE);
        }

        if (customerTag == CustomerTag.TYPE_PUBLIC) {
            right_img3.setVisibility(View.GONE);
        }

        right_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        head = (FrameLayout) findViewById(R.id.head);
        // Pads the header by the status-bar height so its content starts below the status bar.
        head.setPadding(0, Utils.statebar(this), 0, 0);
        magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        viewPager = (XViewPager) findViewById(R.id.viewPager);
        viewPager.setScrollable(false);
        // With three tabs the limit is 2, so every fragment stays alive; the casts of frags
        // entries and refresh calls depend on them existing.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        viewPager.setScrollable(true);

        titles = new ArrayList<>();
        frags = new ArrayList<>();
        // All three fragments share one Bundle carrying customerId, customerType and name.
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        bundle.putInt("customerType", customerTag);
        bundle.putString("name", customername);
        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            frags.add(BaseFragment.newInstance(entry.getValue(), bundle));
        }

        hvp = (HeaderViewPager) findViewById(R.id.hvp);
        // HeaderViewPager hands inner scrolling to the current fragment, so each fragment must be
        // a HeaderScrollFragment or this cast fails. The first tab matches prePosition's starting
        // value of 0.
        hvp.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
        hvp.setNeedScroll(getIntent().getBooleanExtra("scroll",false));
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swaps the scroll container only on a real page change and records the new index.
                if (prePosition != position) {
                    hvp.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                    prePosition = position;
                }
            }
        });
        initMagicIndicator();
        if (customerTag == CustomerTag.TYPE_NEED) {
            viewPager.setCurrentItem(0);
        }
        // Scrolls the header by 300 pixels. The "scroll" extra also enables header scrolling and
        // opens the second tab, the demand fragment.
        hvp.scrollBy(0, 300);
        if (getIntent().getBooleanExtra("scroll",false)){
            viewPager.setCurrentItem(1);
        }

    }

    /**
     * Builds the InputDialog hint text. The ClickableSpan does nothing on click and only recolours
     * the text and removes the underline.
     */
    private SpannableString createInputHint() {
        String inputHint = "";
        mInputHintSpannableString = new SpannableString(inputHint.concat("\u8bf7\u8f93\u5165\u9000\u56de\u7406\u7531"));

        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xfffe5b29);
                ds.setUnderlineText(false);
            }
        };
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the span
        // is not covered by it.
        mInputHintSpannableString.setSpan(cs, 0, inputHint.length(), 33);
        return mInputHintSpannableString;
    }

    /**
     * Builds the tab strip: one title per entry of titles, with a fixed-width line indicator under
     * the selected tab.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width. The pivot of 0.65 sets where the
        // selected title is kept when the strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(0xff899097);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                // Tapping a title changes the page; the pager listener then moves hvp's scroll
                // container.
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
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's scroll and page-selection callbacks.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Only the isCanfollow reply is handled. It opens follow submission with flag "3" for public
     * customers and "1" otherwise; this path does not check visibleOffice.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/shCustomer/isCanfollow")) {
            UIHelper.showSubmitFollow(_activity, new SubmitFollowBundleData()
                    .setFollowType(FollowType.shCustomer)
                    .setItemId(customerId)
                    .setPublicCustomer(CustomerTag.TYPE_PUBLIC == customerTag)
                    .setFollowFlag(CustomerTag.TYPE_PUBLIC == customerTag ? "3" : "1")
                    .setName(customerDetailBean.shCustomer.name)
                    .setNum(customerDetailBean.shCustomer.sn)
                    .setCustomerQualifications(StrOperateUtils.handleEmptyData(customerDetailBean.shCustomer.mainTypeLabel, "").contains("\u4e0d") ? "\u65e0\u8d2d\u623f\u8d44\u683c" : "\u6709\u8d2d\u623f\u8d44\u683c"));
        }
    }

    @Override
    public void onApiStart(String url) {
        super.onApiStart(url);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // A transfer-check reply either sends the transfer directly when isChange is set, clearing
        // the flag, or opens NewZhuanijeActivity with request code 112.
        if ("/m/oa/customerTransfer/checkByIds".equals(url)) {
            if (isChange) {
                businessDao.customerTransferTransfer(customerId, toUser);
                isChange = false;
            } else {
                // Keeps the first string of the reply's data list in belong; an empty or missing
                // list leaves belong unchanged.
                StrListDataBean dataBean = GsonUtil.toBean(data, StrListDataBean.class);
                if (dataBean != null && dataBean.getData() != null && dataBean.getData().size() > 0) {
                    belong = dataBean.getData().get(0);
                }
                Intent intent = new Intent(this, NewZhuanijeActivity.class);
                intent.putExtra("name", customerDetailBean.shCustomer.name);
                intent.putExtra("csn", customerDetailBean.shCustomer.sn);
                intent.putExtra("fuhe", customerDetailBean.shCustomer.mainTypeLabel);
                intent.putExtra("customertype", 2);
                intent.putExtra("customerId", customerDetailBean.shCustomer.id);
                startActivityForResult(intent, 112);
            }
        } else if (url.endsWith("/m/oa/customerTransfer/transfer")) {
            Utils.showToast(this, "\u6dfb\u52a0\u5ba2\u6237\u8f6c\u4ecb\u6210\u529f");
            requestData();
        } else if ("/m/oa/shCustomer/view".equals(url)) {
            try {
                JSONObject jo = new JSONObject(data);
                // Only succeed "1" with a data object is handled as success. A parse failure,
                // another succeed value or a missing data object all reach the retry dialog below.
                if (jo.optString("succeed").equals("1")) {
                    JSONObject jsonObject = jo.optJSONObject("data");
                    if (jsonObject != null) {
                        customerDetailBean = CustomerDetailBean.formJson(jsonObject);
                        // The bean is also stored on customerDao, where showSeizeDialog and the
                        // SelectDictTypeEvent handler read it.
                        customerDao.customerDetailBean = customerDetailBean;

                        propertyValue = jsonObject.optString("propertyValue");
                        validMaintain = jsonObject.optString("validMaintain");
                        String taskFlag = jsonObject.optString("taskFlag");
                        init();
                        // The return button is hidden on every reply. It is shown only for a
                        // recommended customer owned by the logged-in user, with taskFlag "false",
                        // no newestDealDate and customerStatus "2".
                        UIUtils.setVisibility(View.GONE, flReturn);
                        if (isRecommend && customerDetailBean.shCustomer != null && customerDetailBean.shCustomer.owner != null) {
                            if (SpUtil.getProperty(SpHelper.getUser(), "user_id", "").equals(customerDetailBean.shCustomer.owner.id)
                                    && "false".equals(taskFlag) && TextUtils.isEmpty(customerDetailBean.shCustomer.newestDealDate) && "2".equals(customerDetailBean.shCustomer.customerStatus)) {
                                UIUtils.setVisibility(View.VISIBLE, flReturn);
                            }
                        }

                        // Gives the demand tab the demand list from this reply; this relies on
                        // index 1 being ShCustomerDemandFragment.
                        ShCustomerDemandFragment shCustomerDemandFragment = (ShCustomerDemandFragment) frags.get(1);
                        if (shCustomerDemandFragment != null && customerDetailBean.shCustomer != null) {
                            shCustomerDemandFragment.setListData(customerDetailBean.shCustomer.demandList);
                        }
                        // Returning here skips the retry dialog that every other outcome of the
                        // view reply reaches.
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        } else if ("/m/oa/shCustomer/seizeCustomer".equals(url)) {
            Utils.showToastView(this, "\u62a2\u5360\u5ba2\u6237\u6210\u529f");
            Intent it = new Intent();
            it.putExtra("OK", "ok");
            // Result code 100 with extra "OK" tells the caller the customer was seized.
            setResult(100, it);
            requestData();
            // The customer now counts as the user's own, so the buttons are switched to the
            // non-public set without waiting for the reload. init then renders the reloaded detail
            // with TYPE_MY rules.
            customerTag = CustomerTag.TYPE_MY;
            editButton.setBackgroundResource(R.drawable.drawable_shape_line_c78f20_2);
            editButton.setTextColor(0xffc78f20);
            zhuanjie.setVisibility(View.VISIBLE);
            faqidaikan.setVisibility(View.VISIBLE);
            weihu.setVisibility(View.VISIBLE);
            qiangzhan.setVisibility(View.GONE);
            editButton.setEnabled(true);
            bddh.setEnabled(true);
        } else if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                customerTypeList = bean.getData();
                showSeizeDialog();
            }
        } else if ("/m/oa/shCustomer/backShCustomer".equals(url)) {
            ToastUtil.showToast("\u63d0\u4ea4\u6210\u529f");
            RefreshCustomerListEvent.getInstance().send(SubmitFollowActivity.TAG);
            finish();
        }
    }

    /**
     * Shows the dialog for choosing the customer type when seizing a customer.
     */
    private void showSeizeDialog() {
        Label label = null;
        // Preselects the customer's current type unless it is empty or "4". With no loaded bean
        // nothing is preselected.
        if(customerDao.customerDetailBean != null&&customerDao.customerDetailBean.shCustomer != null){
            String customerType = customerDao.customerDetailBean.shCustomer.customerType;
            if (!TextUtils.isEmpty(customerType) && !"4".equals(customerType)) {
                label = new Label().setLabel(customerDao.customerDetailBean.shCustomer.customerTypeLabel)
                        .setValue(customerType);
            }
        }
        // The class's simple name is the tag used both to set up the dialog and to match the
        // SelectDictTypeEvent it sends. The "D" label is hidden, and exactly one type must be
        // chosen.
        SelectLabelDialog.getInstance(_activity)
                .setCurrentLabelType("\u8bf7\u9009\u62e9\u62a2\u5360\u5ba2\u6237\u7c7b\u578b", "\u8bf7\u9009\u62e9\u62a2\u5360\u5ba2\u6237\u7c7b\u578b", getClass().getSimpleName())
                .putLabels("\u8bf7\u9009\u62e9\u62a2\u5360\u5ba2\u6237\u7c7b\u578b", customerTypeList)
                .setHideLabel("\u8bf7\u9009\u62e9\u62a2\u5360\u5ba2\u6237\u7c7b\u578b", getClass().getSimpleName(), new Label().setLabel("D"))
                .setMulti(false)
                .setMust(true)
                .toggleBottomAction(true)
                .setTip("\u8bf7\u9009\u62e9\u62a2\u5360\u5ba2\u6237\u7c7b\u578b")
                .setSelectData(label)
                .show();
    }

    /**
     * Every failed call shows the error text. Only a failed detail load also offers a retry dialog
     * that calls requestData again.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String error, Exception e) {
        super.onApiFailure(url, errorCode, error, e);
        Utils.showToast(this, error);
        if ("/m/oa/shCustomer/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }
    }

    /**
     * The single entry point for loading or reloading the detail. Its reply is handled in the
     * shCustomer/view branch of onApiSuccess.
     */
    private void requestData() {
        customerDao.shCustomerView(customerId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch checks resultCode, not requestCode. Any returning screen that sets code 111
        // with data refreshes the follow tab, except for public customers.
        if (resultCode == 111 && data != null) {
            if (customerTag != CustomerTag.TYPE_PUBLIC) {
                newShFollowFragment = (NewShFollowFragment) frags.get(0);
                newShFollowFragment.onRefresh(0);
            }

        }
        // 112 is the transfer screen started from the transfer-check reply, and 10010 is the edit
        // screen. Both reload the detail when they return with data, and 10010 also refreshes the
        // demand tab.
        if (requestCode == 112 && data != null) {
            requestData();
        }
        if (requestCode == 10010 && data != null) {
            requestData();
            shCustomerDemandFragment = (ShCustomerDemandFragment) frags.get(1);
            shCustomerDemandFragment.onRefresh(0);
        }
    }

    /**
     * Hold the fragments taken from frags for their refresh calls; they are assigned from frags
     * each time they are used.
     */
    NewShFollowFragment newShFollowFragment;
    ShCustomerDemandFragment shCustomerDemandFragment;

    @Override
    public void onApiStartChain(String urlTag, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    /**
     * The only handled tag is checkSecrecyPhone. Whatever the reply contains, exactly one entry
     * goes to index 0 of secrecyPhoneBeans: the reply itself when it has a virtual mobile,
     * otherwise an empty bean. All entries are marked as requested.
     */
    @Override
    public boolean onApiSuccessChain(String urlTag, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(urlTag)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            if (dataBean != null && dataBean.getData() != null) {
                // The tip is stored even when no virtual mobile is returned, so the completion
                // listener can still show it.
                intervalTip = dataBean.getData().getDialIntervalTip();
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

    @Override
    public boolean onApiFailureChain(String urlTag, String errorCode, String error, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // Error code "8" with a message only shows the toast and sets isShowTip, adding no entry.
        // Any other failure adds an empty, requested bean at index 0 so the list keeps one entry
        // per number.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(urlTag) && "8".equals(errorCode) && !TextUtils.isEmpty(error)) {
            ToastUtil.showToast(error);
            isShowTip = true;
        } else {
            OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
            phoneBean.setIsRequest(true);
            secrecyPhoneBeans.add(0, phoneBean);
        }
        return true;
    }

    /**
     * Marks the session as logged out; showCallBusinessPhoneDialog then stops showing call
     * dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent logoutEvent) {
        isLogout = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDetailEvent refreshDetailEvent) {
        // A follow submitted from SubmitFollowActivity refreshes the follow tab. For public
        // customers the detail is reloaded too.
        if (SubmitFollowActivity.TAG.equals(refreshDetailEvent.getTag())) {
            newShFollowFragment = (NewShFollowFragment) frags.get(0);
            newShFollowFragment.onRefresh(0);
            if (CustomerTag.TYPE_PUBLIC == customerTag) {
                requestData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SelectDictTypeEvent selectDictTypeEvent) {
        // Only events tagged with this class's simple name, as set in showSeizeDialog, start a
        // seize. The owner's id is added when the loaded bean has one.
        if (getClass().getSimpleName().equals(selectDictTypeEvent.getTag())) {
            RequestSeizeCustomerBean requestBean = RequestSeizeCustomerBean.create();
            String customerType = selectDictTypeEvent.getLabelValue();
            requestBean.setId(customerId);
            if (customerDao.customerDetailBean != null && customerDao.customerDetailBean.shCustomer != null && customerDao.customerDetailBean.shCustomer.owner != null) {
                requestBean.getSharing().getUser().setId(customerDao.customerDetailBean.shCustomer.owner.id);
            }
            requestBean.setCustomerType(customerType);
            businessDao.shCustomerSeizeCustomer(requestBean);
        }
    }

    /**
     * Both arguments come from the return-reason InputDialog; the reason text is sent as given,
     * and the reply closes the screen in onApiSuccess.
     */
    @Override
    public void onInputConfirm(String type, String inputContent) {
        businessDao.shCustomerBackShCustomer(customerId, inputContent);
    }
}
