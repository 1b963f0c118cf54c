/*
 * Shows one customer's detail screen, loaded by the customer id passed in the intent. requestData
 * asks CustomerDao for the record, and onApiSuccess stores the flags and the parsed bean, then
 * asks the DAO for member and report data. OnMessageResponse then calls initView, which binds
 * views and builds the tab pager, followed by init, which fills in the fields; init relies on the
 * views bound by initView. Tapping the phone row either lists the raw numbers or runs a
 * RequestChainUtil chain through the onApi*Chain callbacks, which fills secrecyPhoneBeans before
 * the business-call dialog opens. EventBus events refresh the follow and look tabs, or mark the
 * user as logged out.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.SubmitFollowActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail.NewOhShouLookFragment;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail.NewZJCustomerPkbFragment;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail.NewZJFollowFragment;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail.ZJCustomerDemandFragment;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.CustomerDetailBean;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.event.RefreshDetailEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.inter.CustomerType;
import com.cyleto.erp.inter.FollowType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.CallPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Iterator;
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

public class NewZJCustomerDetailActivity extends SubBaseActivity implements BusinessResponse, RequestChainUtil.ApiChainCallBack {

    private ImageView ic;
    private ImageView back;
    private TextView title;
    private MagicIndicator magicIndicator;
    private XViewPager viewPager;
    /**
     * Maps tab titles to fragment classes in insertion order, which is the tab order. Other code
     * relies on index 0 being the follow tab and the last index being the look tab.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    private ArrayList<String> titles;
    private ArrayList<Fragment> frags;
    private String customerId;
    private String customerTransferId = "";
    private CustomerDao customerDao;
    private CustomerDetailBean customerDetailBean;
    private HeaderViewPager hvp;
    /**
     * Index of the page whose fragment currently drives header scrolling. It starts at 0, matching
     * the container set for the first page in initView.
     */
    private int prePosition;

    private LinearLayout zhuanjiebuxianshi;
    private LinearLayout ishow2;
    private LinearLayout ishow1;
    private LinearLayout ishow8;
    private LinearLayout bddh;
    private LinearLayout llAnchorName;
    private LinearLayout fhtj;
    private LinearLayout llBottomContent;
    private FrameLayout zhuanjie, faqidaikan, qiangzhan, weihu;
    private TextView xmmc;
    private TextView lfrq;
    private TextView dkrsszb;
    private TextView dkrlxdh;
    private TextView esjlxm;
    private TextView dkrxm;
    private TextView esryxm;
    private TextView fxsmc;
    private TextView ly;
    private TextView zj;
    private TextView lr;
    private TextView gs;
    private TextView sj;
    private TextView bz;
    private TextView ck;
    private TextView tvAnchorName;
    private TextView mz;
    private TextView xb;
    private TextView bq;
    private TextView fh;
    private TextView jy;
    private TextView bj;
    private TextView bd;
    private TextView cs;
    private TextView bh;
    private TextView dh;
    private TextView nl;
    private TextView sfzh;
    private TextView tj;
    private TextView tvSubMainType;
    private String customerType;
    private boolean isRecommend;
    private String validMaintain;
    private String propertyValue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the @Subscribe handlers below receive refresh and logout events. The
        // unregister call in onDestroy pairs with it.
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

        // customerId keys the detail request, goes into every tab fragment's bundle and is the
        // request key for business calls.
        customerId = getIntent().getStringExtra("id");

        // This activity is registered as both the response listener and the API callback. The
        // detail result therefore arrives in onApiSuccess/onApiFailure, and the follow-up result
        // arrives in OnMessageResponse.
        customerDao = new CustomerDao(this);
        customerDao.addResponseListener(this);
        customerDao.addApiCallBack(this);
        requestData();

        customerTransferId = getIntent().getStringExtra("customerTransferId");
        customerType = getIntent().getStringExtra("customertype");
        isRecommend = getIntentBoolean("booleanKey");
    }

    /**
     * Permission flags taken from the detail response. A value of "1" in personal (for my-customer
     * lists) or department (for department lists) turns on number masking and the business-call
     * path.
     */
    private String personal = "";
    private String department = "";
    private String hideNumber = "";

    /**
     * Handles only the detail URL. The response must have succeed "1" and a non-null data object,
     * or it falls through to the retry dialog. A parse exception falls through the same way.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shCustomer/view".equals(url)) {
            try {
                JSONObject jo = new JSONObject(data);
                if (jo.optString("succeed").equals("1")) {
                    JSONObject jsonObject = jo.optJSONObject("data");
                    if (jsonObject != null) {
                        validMaintain = jsonObject.optString("validMaintain");
                        propertyValue = jsonObject.optString("propertyValue");
                        personal = jsonObject.optString("personal");
                        department = jsonObject.optString("department");
                        hideNumber = jsonObject.optString("hideNumber");
                        customerDetailBean = CustomerDetailBean.formJson(jsonObject);
                        // The DAO gets the same bean object, so later reads through
                        // customerDao.customerDetailBean see this customer.
                        customerDao.customerDetailBean = customerDetailBean;
                        // The screen is built only from OnMessageResponse, so nothing is shown
                        // until the DAO reports back there. The early return skips the retry
                        // dialog below.
                        customerDao.getPkbMemberIdT(customerDetailBean.shCustomer.id, customerDetailBean.shCustomer.phone, "", customerTransferId);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The retry dialog re-sends the whole detail request rather than only the failed step.
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Failures of the detail request get the same retry dialog as an unusable success
        // response.
        if ("/m/oa/shCustomer/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }
    }

    private void requestData() {
        customerDao.shCustomerView(customerId);
    }

    /**
     * Filled from the member lookup response. memBerId decides whether the report tab exists. The
     * two counts are passed to that tab.
     */
    private int baobeinum;
    private int daikannum;
    private String memBerId;

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // An empty URL builds the screen without member data: memBerId stays null, so there is no
        // report tab and both counts stay 0.
        if ("".equals(url)) {
            initView();
            init();
        } else if (url.contains("pkbRepAndHouseLook")) {
            try {
                // optInt returns 0 when a key is missing, so absent counts show as zero rather
                // than failing.
                memBerId = jo.optString("memberId");
                baobeinum = jo.optInt("reportList");
                daikannum = jo.optInt("houseLookList");
                initView();
                init();
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
                // On an exception, the whole detail load starts again, not just the member lookup.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }
        }
    }

    /**
     * Returns without doing anything if the detail bean was never parsed. Otherwise it fills every
     * header field from customerDetailBean.shCustomer.
     */
    private void init() {
        if (customerDetailBean != null) {
            String phone = "";
            boolean isHidePhone = true;
            // Joins the numbers with commas and uses a single number as is. isHidePhone stays true
            // only while every non-empty number is 11 characters long. For example,
            // ["13800000000","0571-1234"] gives "13800000000,0571-1234", and isHidePhone becomes
            // false because the second entry has 9 characters.
            for (int i = 0; i < customerDetailBean.shCustomer.phoneLists.size(); i++) {
                String phoneItem = customerDetailBean.shCustomer.phoneLists.get(i);
                if (!TextUtils.isEmpty(phoneItem) && phoneItem.length() != 11) {
                    isHidePhone = false;
                }

                if (customerDetailBean.shCustomer.phoneLists.size() == 1) {
                    phone = phoneItem;
                } else {
                    if (i == customerDetailBean.shCustomer.phoneLists.size() - 1) {
                        phone = phone + phoneItem;
                    } else {
                        phone = phone + phoneItem + ",";
                    }
                }
            }

            ((TextView) findViewById(R.id.tv1)).setText("一手成交状态：");
            ((TextView) findViewById(R.id.tv2)).setText("一手成交备注：");
            findViewById(R.id.chengjiaozhuangtai).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.chengjiaozhuangtait)).setText(customerDetailBean.saleDealStatus);
            ((TextView) findViewById(R.id.chengjiaobeizhu)).setText(customerDetailBean.saleDealRemarks);

            // && binds tighter than ||, so masking applies to a my-customer list with personal
            // "1", or to a department list with department "1". callPhone uses the same test to
            // choose the business dialog.
            if (CustomerType.typeMy.equals(customerType) && "1".equals(personal) || CustomerType.typeDept.equals(customerType) && "1".equals(department)) {
                dh.setText(StrOperateUtils.replacePhonesToStar(phone));
            } else {
                dh.setText(phone);
            }

            // setPhoneView runs before the recommend check below, so that block's background and
            // starred text override what setPhoneView sets.
            setPhoneView();

            // For recommended customers with propertyValue "1" and validMaintain not "1", where
            // every number is 11 characters, the number is replaced by a fixed row of stars.
            if (isRecommend && "1".equals(propertyValue) && !"1".equals(validMaintain) && isHidePhone) {
                bddh.setEnabled(true);
                bddh.setBackgroundResource(R.drawable.drawable_shape_c78f20_2);
                bd.setTextColor(Color.WHITE);
                dh.setText("***********");
            }
            mz.setText(customerDetailBean.shCustomer.name);
            // A sex value of "1" shows 男. Any other value, including an empty one, shows 女.
            xb.setText("(" + ("1".equals(customerDetailBean.shCustomer.sex) ? "男" : "女") + ")");
            ((TextView) findViewById(R.id.nl)).setText(customerDetailBean.shCustomer.age);
            ((TextView) findViewById(R.id.sfzh)).setText(customerDetailBean.shCustomer.idNumber);
            ((TextView) findViewById(R.id.QQ)).setText(customerDetailBean.shCustomer.qqNum);
            ((TextView) findViewById(R.id.wx)).setText(customerDetailBean.shCustomer.wechat);
            bq.setText(customerDetailBean.shCustomer.customerTypeLabel + "类");
            bq.setVisibility(View.VISIBLE);
            // The exact label "不符合" selects the grey style and hides the conditions row. Any other
            // label gets the orange style. fh is hidden in that branch, but the visibility call
            // after the anchor name shows it in both cases.
            if ("不符合".equals(customerDetailBean.shCustomer.mainTypeLabel)) {
                fh.setBackgroundResource(R.drawable.drawable_shape_f0f3f5_2);
                fhtj.setVisibility(View.GONE);
                fh.setText("不符合购房");
                fh.setTextColor(0xff899097);
            } else {
                fh.setBackgroundResource(R.drawable.drawable_shape_num_20fe5b29);
                fh.setVisibility(View.GONE);
                fh.setText("符合购房");
                fh.setTextColor(0xfffe5b29);
            }

            tvAnchorName.setText(StrOperateUtils.handleEmptyData(customerDetailBean.shCustomer.anchorName, "-"));

            fh.setVisibility(View.VISIBLE);
            jy.setText(customerDetailBean.shCustomer.typeLabel);
            jy.setVisibility(View.VISIBLE);
            cs.setText(customerDetailBean.shCustomer.city);
            // A mainType of "0" shows the matching condition labels. Any other value, including
            // empty, shows "不符合".
            if ("0".equals(customerDetailBean.shCustomer.mainType)) {
                tvSubMainType.setText(customerDetailBean.shCustomer.accordConditionLabels);
            } else {
                tvSubMainType.setText("不符合");
            }
            bh.setText(customerDetailBean.shCustomer.sn);
            ly.setText(customerDetailBean.shCustomer.sourceLabel);
            lr.setText(customerDetailBean.shCustomer.create.name);
            gs.setText(customerDetailBean.shCustomer.owner.name);
            sj.setText(customerDetailBean.shCustomer.createDate);
            bz.setText(customerDetailBean.shCustomer.remarks);
            // The status text is set, but the view is immediately hidden.
            zj.setText("(" + customerDetailBean.statusText + ")");
            zj.setVisibility(View.GONE);

            ic.setBackgroundResource(R.mipmap.phonebule);
            ((TextView) findViewById(R.id.nl)).setText(customerDetailBean.shCustomer.age);
            ((TextView) findViewById(R.id.sfzh)).setText(customerDetailBean.shCustomer.idNumber);
        }
    }

    /**
     * Always enables the call row with the white-on-colour style. Every tap goes to callPhone,
     * which makes its own choice of dialog.
     */
    private void setPhoneView() {
        bddh.setVisibility(View.VISIBLE);
        bddh.setBackgroundResource(R.drawable.drawable_shape_0c78f20_2);
        bddh.setEnabled(true);
        bd.setTextColor(Color.WHITE);
        bddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone();
            }
        });
    }

    /**
     * An empty phone list only shows a toast. For recommended customers, the business dialog opens
     * only when propertyValue is "1" and validMaintain is not "1"; otherwise a tap does nothing.
     * For other customers, the masking test picks the business dialog over the plain dialog
     * listing the raw numbers.
     */
    public void callPhone() {
        if (customerDetailBean.shCustomer.phoneLists.size() == 0) {
            Utils.showToastView(this, "没有可拨打电话！");
        } else {
            if (isRecommend) {
                if ("1".equals(propertyValue) && !"1".equals(validMaintain)) {
                    showCallBusinessPhoneDialog();
                }
            } else {
                if (CustomerType.typeMy.equals(customerType) && "1".equals(personal) || CustomerType.typeDept.equals(customerType) && "1".equals(department)) {
                    showCallBusinessPhoneDialog();
                } else {
                    CallPhoneDialog.getInstance(_activity)
                            .createBusinessPhoneContent(customerDetailBean.shCustomer.phoneLists)
                            .show();
                }
            }
        }
    }

    /**
     * A call needs the signed-in user's own mobile number, stored under "mobile". If the shared
     * dialog already holds phone content, it is shown directly. Otherwise a checkSecrecyPhone
     * request is chained, and the dialog opens from the completion listener. A pending logout or
     * error tip suppresses the dialog and clears the tip flag, so the next tap can try again.
     */
    private void showCallBusinessPhoneDialog() {
        if (TextUtils.isEmpty(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""))) {
            ToastUtil.showToast("联系号码为空，请完善个人信息");
        } else {
            if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()) {
                // Either flag blocks showing the dialog. Only isShowTip is reset here, so a logout
                // keeps blocking later taps.
                if (!isLogout && !isShowTip) {
                    CallBusinessPhoneDialog.getInstance(_activity).setBusinessPhoneType("9").setRequestKey(customerId).setOwnerName(customerDetailBean.shCustomer.name).show();
                } else {
                    isShowTip = false;
                }
            } else {
                // The chain is created once and reused on later taps. Its listener reads the
                // fields at completion time, so it sees the secrecyPhoneBeans and intervalTip of
                // the latest run.
                if (chainUtil == null) {
                    chainUtil = new RequestChainUtil(_activity);
                    chainUtil.setAddRequestFailureUrl(false);
                    chainUtil.setApiChainCallBack(this);
                    chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                        @Override
                        public void onRequestComplete(String tag) {
                            // When an interval tip came back, it is shown first in a single-button
                            // dialog, and the call dialog opens only from that button. Without a
                            // tip, the call dialog opens at once with the collected beans.
                            if (!isLogout && !isShowTip) {
                                if (!TextUtils.isEmpty(intervalTip)) {
                                    new ConfirmDialog(_activity).render(intervalTip, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The tip is cleared here because the success callback
                                            // overwrites it only when the response has data.
                                            // Without clearing, an old tip could reappear on a
                                            // later run.
                                            intervalTip = null;
                                            CallBusinessPhoneDialog.getInstance(_activity)
                                                    .setBusinessPhoneType("9")
                                                    .setRequestKey(customerId)
                                                    .setOwnerName(customerDetailBean.shCustomer.name)
                                                    .createBusinessPhoneContent(secrecyPhoneBeans)
                                                    .setIsBusinessNumber(true)
                                                    .show();
                                        }
                                    }).setSingleBtn().show();
                                } else {
                                    CallBusinessPhoneDialog.getInstance(_activity)
                                            .setBusinessPhoneType("9")
                                            .setRequestKey(customerId)
                                            .setOwnerName(customerDetailBean.shCustomer.name)
                                            .createBusinessPhoneContent(secrecyPhoneBeans)
                                            .setIsBusinessNumber(true)
                                            .show();
                                }
                            } else {
                                // Resetting the tip flag means the next tap starts a fresh run
                                // instead of staying blocked.
                                isShowTip = false;
                            }
                        }
                    });
                }

                // The callbacks insert into this list, so it must be emptied before each run, or
                // entries from the previous run would remain.
                secrecyPhoneBeans.clear();
                // Only the first number is checked on the server. Every other number gets an empty
                // placeholder now, and the chain result is inserted at index 0, so the list keeps
                // the phone list's order and length. For example, with three numbers the loop adds
                // two placeholders, and the callback puts the first result in front, giving three
                // entries.
                for (int i = 0; i < customerDetailBean.shCustomer.phoneLists.size(); i++) {
                    if (i == 0) {
                        RequestCallBindRecordCheckSecrecyPhoneBean requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                        requestBean.setKey(customerId);
                        requestBean.setType("9");
                        requestBean.setTypeName("一手客户");
                        requestBean.setIndex(String.valueOf(i));
                        chainUtil.put(new RequestChainUtil.RequestChainBean()
                                .setUrl("/m/om/callBindRecord/checkSecrecyPhone")
                                .setRequestStr(GsonUtil.toGsonString(requestBean)));
                    } else {
                        secrecyPhoneBeans.add(new OwnerSecrecyPhoneBean());
                    }
                }

                chainUtil.start();
            }
        }
    }

    /**
     * Binds the views, fixes which sections and buttons show, wires the maintain button and builds
     * the tab fragments. It must run before init, which writes into these views, and it needs
     * customerDetailBean to be non-null.
     */
    private void initView() {
        zhuanjiebuxianshi = findViewById(R.id.zhuanjiebuxianshi);
        ishow8 = findViewById(R.id.ishow8);
        zhuanjiebuxianshi.setVisibility(View.GONE);
        ishow8.setVisibility(View.VISIBLE);
        zhuanjie = findViewById(R.id.zhuanjie);
        qiangzhan = findViewById(R.id.qiangzhan);
        weihu = findViewById(R.id.weihu);
        faqidaikan = findViewById(R.id.faqidaikan);
        llBottomContent = findViewById(R.id.llBottomContent);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        title.setText("客户详情");
        mz = findViewById(R.id.mz);
        xb = findViewById(R.id.xb);
        bq = findViewById(R.id.bq);
        llAnchorName = findViewById(R.id.llAnchorName);
        tvAnchorName = findViewById(R.id.tvAnchorName);
        // The anchor row appears only for recommended customers outside the public list.
        UIUtils.setVisibility(isRecommend && !CustomerType.typePublic.equals(customerType) ? View.VISIBLE : View.GONE, llAnchorName);
        fh = findViewById(R.id.fh);
        jy = findViewById(R.id.jy);
        bj = findViewById(R.id.bj);
        bd = findViewById(R.id.bd);
        ic = findViewById(R.id.ic);
        bddh = findViewById(R.id.bddh);
        cs = findViewById(R.id.cs);
        tvSubMainType = findViewById(R.id.tvSubMainType);
        tj = findViewById(R.id.tj);
        fhtj = findViewById(R.id.fhtj);
        bh = findViewById(R.id.bh);
        dh = findViewById(R.id.dh);
        nl = findViewById(R.id.nl);
        sfzh = findViewById(R.id.sfzh);
        ishow1 = findViewById(R.id.ishow1);
        xmmc = findViewById(R.id.xmmc);
        lfrq = findViewById(R.id.lfrq);
        dkrsszb = findViewById(R.id.dkrsszb);
        dkrlxdh = findViewById(R.id.dkrlxdh);
        esjlxm = findViewById(R.id.esjlxm);
        dkrxm = findViewById(R.id.dkrxm);
        esryxm = findViewById(R.id.esryxm);
        fxsmc = findViewById(R.id.fxsmc);
        ishow2 = findViewById(R.id.ishow2);
        ly = findViewById(R.id.ly);
        zj = findViewById(R.id.zj);
        lr = findViewById(R.id.lr);
        gs = findViewById(R.id.gs);
        sj = findViewById(R.id.sj);
        bz = findViewById(R.id.bz);
        ck = findViewById(R.id.ck);
        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewPager);
        hvp = findViewById(R.id.hvp);
        ishow1.setVisibility(View.VISIBLE);
        ishow2.setVisibility(View.GONE);
        zhuanjie.setVisibility(View.GONE);

        // Opens follow submission for this customer. The follow flag is "3" for the public list
        // and "1" otherwise. Any qualification label containing "不" sends "无购房资格"; a label such as
        // "符合" sends "有购房资格".
        weihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSubmitFollow(_activity, new SubmitFollowBundleData()
                        .setFollowType(FollowType.changeCustomer)
                        .setItemId(customerDetailBean.shCustomer.id)
                        .setFollowFlag(CustomerType.typePublic.equals(customerType) ? "3" : "1")
                        .setPublicCustomer(CustomerType.typePublic.equals(customerType))
                        .setName(customerDetailBean.shCustomer.name)
                        .setNum(customerDetailBean.shCustomer.sn)
                        .setCustomerQualifications(StrOperateUtils.handleEmptyData(customerDetailBean.shCustomer.mainTypeLabel, "").contains("不") ? "无购房资格" : "有购房资格")
                        .setCustomerTransferId(customerTransferId));
            }
        });

        faqidaikan.setVisibility(View.GONE);
        qiangzhan.setVisibility(View.GONE);

        // The edit button is always shown disabled and greyed out on this screen.
        bj.setBackgroundResource(R.drawable.drawable_shape_f0f3f5_2);
        bj.setTextColor(0xffc4c9cc);
        bj.setEnabled(false);

        // Tab order is follow, demand, report (only when a member id came back) and look. That
        // gives three or four tabs, with follow always first, demand always second and look always
        // last.
        map.put("维护记录", NewZJFollowFragment.class);
        map.put("需求信息", ZJCustomerDemandFragment.class);
        if (null != memBerId && !TextUtils.isEmpty(memBerId)) {
            map.put("报备带看", NewZJCustomerPkbFragment.class);
        }
        map.put("带看记录", NewOhShouLookFragment.class);

        viewPager.setScrollable(false); // 防止手动滑动
        // A limit of map.size()-1 keeps every page alive. With four tabs the limit is 3, so no
        // fragment is destroyed while switching tabs.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        viewPager.setScrollable(true); // 允许手动滑动

        titles = new ArrayList<>();
        frags = new ArrayList<>();
        // One Bundle instance is shared by all the tab fragments, carrying customerId, the record
        // id and the transfer id.
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        bundle.putString("id", customerDetailBean.shCustomer.id);
        bundle.putString("customerTransferId", customerTransferId);
        Iterator<Map.Entry<String, Class<? extends BaseFragment>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Class<? extends BaseFragment>> entry = iterator.next();
            titles.add(entry.getKey());


            // The demand tab receives the demand list directly. The report tab receives the member
            // id, both counts and the phone from the DAO's bean, which is the same object as
            // customerDetailBean.
            Fragment fragment = BaseFragment.newInstance(entry.getValue(), bundle);
            if (fragment instanceof ZJCustomerDemandFragment) {//需求信息赋值
                ((ZJCustomerDemandFragment) fragment).setListData(customerDetailBean.shCustomer.demandList);
            } else if (fragment instanceof NewZJCustomerPkbFragment) {
                ((NewZJCustomerPkbFragment) fragment).setMemBerId(memBerId, baobeinum, daikannum, customerDao.customerDetailBean.shCustomer.phone);
            }

            frags.add(fragment);
        }
        // This cast and the one in the page listener require every tab fragment to be a
        // HeaderScrollFragment.
        hvp.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0)); //初始化时，设置当前需要滑动的子Fragment
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The container is switched only on a real page change, so the header scroll
                // follows the visible tab.
                if (prePosition != position) {
                    hvp.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position)); //设置当前需要滑动的子ScrollView
                    prePosition = position;
                }

            }
        });
        initMagicIndicator();

        // The "scroll" extra enables header scrolling and opens index 1, which is always the
        // demand tab.
        boolean scroll = getIntent().getBooleanExtra("scroll", false);
        hvp.setNeedScroll(scroll);
        if (getIntent().getBooleanExtra("scroll", false)){
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Builds the tab strip from titles and binds it to the pager, so swipes move the indicator and
     * a title click selects its page. Adjust mode spreads the titles over the full width.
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY, the line is drawn at the 30dp width set below instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                //渐变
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

    /**
     * Any result carrying data refreshes the follow tab at index 0, whatever the request code is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            NewZJFollowFragment newOhFollowFragment = (NewZJFollowFragment) frags.get(0);
            newOhFollowFragment.onRefresh(0);
        }
    }

    /**
     * State for the business-call run. secrecyPhoneBeans lines up with the phone list. intervalTip
     * holds the server's dial-interval message. isLogout and isShowTip suppress the dialog.
     */
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans = new ArrayList<>();
    private String intervalTip;
    private RequestChainUtil chainUtil;
    private boolean isLogout, isShowTip;

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {
    }

    /**
     * Each outcome inserts exactly one entry at index 0 so the first number's slot is filled. A
     * missing body or missing data gives an empty placeholder marked as requested. Real data keeps
     * the interval tip, and uses the bean itself only when it has a non-empty virtual mobile.
     */
    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            if (null == dataBean || null == dataBean.getData()) {
                OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                phoneBean.setIsRequest(true);
                secrecyPhoneBeans.add(0, phoneBean);
            } else {
                intervalTip = dataBean.getData().getDialIntervalTip();
                if (!TextUtils.isEmpty(dataBean.getData().getVirtualMobile())) {
                    dataBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, dataBean);
                } else {
                    OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                    phoneBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, phoneBean);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e,
                                     RequestChainUtil.RequestChainBean requestChainBean) {
        // Error code "8" with a tip shows that tip and sets isShowTip, so the completion listener
        // skips the dialog. No entry is inserted in this case. Any other failure inserts a
        // placeholder so the list length still matches the phone count.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDetailEvent event) {
        // Only refreshes from the follow submission screen count. They reload the follow tab at
        // index 0 and the look tab at the last index, relying on the tab order built in initView.
        if (SubmitFollowActivity.TAG.equals(event.getTag())) {
            NewZJFollowFragment newOhFollowFragment = (NewZJFollowFragment) frags.get(0);
            newOhFollowFragment.onRefresh(0);

            NewOhShouLookFragment newOhShouLookFragment = (NewOhShouLookFragment) frags.get(frags.size() - 1);
            newOhShouLookFragment.getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        // Nothing shown here resets this flag, so for the rest of this activity's life the
        // business-call dialog no longer opens.
        isLogout = true;
    }
}
