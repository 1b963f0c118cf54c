/*
 * Loads one deal report by id and shows it in three tabs, with action buttons whose visibility
 * depends on the status passed in the launching intent. onLayoutBefore reads the intent extras and
 * creates the Dao. Every server reply comes back through OnMessageResponse, which branches on the
 * URL path. onLayoutAfter chooses which action rows to show, wires their clicks and posts the view
 * request; the tabs are built only once that reply arrives. Replies to action posts show a toast
 * and broadcast a RefreshAdapterEvent, and all but ajaxChange also close the screen, as does any
 * OhAddDealReportEvent.
 */
package com.cyleto.erp.activity.chengjiao.baogaoxiangqing;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.DealReport;
import com.cyleto.erp.bean.RoleListBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.dealreport.NewDealReport;
import com.cyleto.erp.event.OhAddDealReportEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.inter.OhDealReportActionType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.HashMap;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class TransactionReportDetailsActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener {
   /**
    * Set only by the view reply, so it stays null until the tabs are built.
    */
   DealReport dealReport;
    NewHousReportInfoFragment newHousReportInfoFragment;
    NewHousReportCustomerListFragment newHousReportCustomerListFragment;
    NewHousReportSplitFragment newHousReportSplitFragment;
    /**
     * Nothing in this class assigns it after initialization, so the second visibility branch in
     * onLayoutAfter depends only on status.
     */
    private String fallIntoUser = "";
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    /**
     * Order is significant: titles are appended in the same order, and OnMessageResponse casts
     * fragments.get(0..2) to the three types added in onLayoutAfter.
     */
    private ArrayList<Class<? extends HeaderScrollFragment>> fragClzList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Last pager position handed to mainview; its starting value 0 matches the container set to
     * fragments.get(0).
     */
    private int prePosition;
    @BindView(R.id.shanchu)
    TextView shanchu;
    @BindView(R.id.shanchuview)
    LinearLayout shanchuview;
    @BindView(R.id.bianji)
    TextView bianji;
    @BindView(R.id.bianjiview)
    LinearLayout bianjiview;
    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.tijiaoview)
    LinearLayout tijiaoview;
    @BindView(R.id.chehui)
    TextView chehui;
    @BindView(R.id.chehuiview)
    LinearLayout chehuiview;
    @BindView(R.id.action)
    LinearLayout action;
    @BindView(R.id.tuihui)
    TextView tuihui;
    @BindView(R.id.tuihuiview)
    LinearLayout tuihuiview;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.quxiaoview)
    LinearLayout quxiaoview;
    /**
     * Raw string extras from the intent, each null if the caller did not supply it; id is sent
     * with every request.
     */
    private String id, isDealBill, status, cancelFlag;
    private Dao dao;
    /**
     * company comes from the intent and companyId from the stored user (empty string if absent);
     * onLayoutAfter requires them to be equal to show the draft actions.
     */
    private String company, companyId;

    @Override
    protected int onLayoutId() {
        return R.layout.transaction_report_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it onEventMainThread would never
        // receive OhAddDealReportEvent.
        EventBusUtil.register(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        id = getIntent().getStringExtra("id");
        isDealBill = getIntent().getStringExtra("isDealBill");
        status = getIntent().getStringExtra("status");
        cancelFlag = getIntent().getStringExtra("cancelFlag");
        company = getIntent().getStringExtra("company");
        companyId = SpUtil.getProperty(SpHelper.getUser(), "companyId", "");
        // Registering this activity as listener is what routes every post below back into
        // OnMessageResponse.
        dao = new Dao(this);
        dao.addResponseListener(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Example: a DRAFT report whose company equals the user's companyId shows the action bar
        // with the bianji and shanchu rows.
        if ((NewDealReport.DRAFT).equals(status)&&company.equals(companyId)) {
            action.setVisibility(View.VISIBLE);
            bianjiview.setVisibility(View.VISIBLE);
            shanchuview.setVisibility(View.VISIBLE);
        }else if (((NewDealReport.WAITEDIT).equals(status)|| (NewDealReport.EDIRING).equals(status)||(NewDealReport.REJECT).equals(status)||(NewDealReport.BACKED).equals(status))&&("").equals(fallIntoUser)) {
            action.setVisibility(View.VISIBLE);
            bianjiview.setVisibility(View.VISIBLE);
            shanchuview.setVisibility(View.VISIBLE);
        } else
            if ((NewDealReport.CHECKING).equals(status)) {
                action.setVisibility(View.VISIBLE);
                chehuiview.setVisibility(View.VISIBLE);
                }
                if ((NewDealReport.CHECKED).equals(status)) {
                    action.setVisibility(View.VISIBLE);
                    tuihuiview.setVisibility(View.VISIBLE);
                }
                if ((NewDealReport.WAITBACK).equals(status)) {
                    action.setVisibility(View.VISIBLE);
                    quxiaoview.setVisibility(View.VISIBLE);
                }
                // Combination of a literal status and cancelFlag that reuses the chehui row.
                if (("8").equals(status)&&(("2").equals(cancelFlag))) {
                    action.setVisibility(View.VISIBLE);
                    chehuiview.setVisibility(View.VISIBLE);
                }
                if ((NewDealReport.EDIRING).equals(status)) {
                    action.setVisibility(View.VISIBLE);
                    tijiaoview.setVisibility(View.VISIBLE);
                }
                // Listeners are set on every button whatever its row's visibility; which actions a
                // user can reach comes from the visibility calls above.
                bianji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                shanchu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is posted until the dialog's confirm button is pressed; the
                        // delete reply toasts, finishes and broadcasts a refresh.
                        ConfirmDialog.getInstance(_activity)
                                .render("是否删除？", "删除", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("id", id);
                                        dao.post("/m/oa/saleDealReport/delete", map);
                                    }
                                })
                                .show();
                    }
                });
                tijiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submits without confirmation, moving the report to CHECKING and sending
                        // isDealBill along.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("id", id);
                        map.put("isDealBill", isDealBill);
                        map.put("status", NewDealReport.CHECKING);
                        dao.post("/m/oa/saleDealReport/changeStatus", map);
                    }
                });
                chehui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog.getInstance(_activity)
                                .render("是否撤回？", "撤回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // After confirmation the report is sent back to EDIRING
                                        // through the same changeStatus endpoint as submit.
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("id", id);
                                        map.put("status", NewDealReport.EDIRING);
                                        dao.post("/m/oa/saleDealReport/changeStatus", map);
                                    }
                                })
                                .show();
                    }
                });
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the cancel-return action to ajaxChange; that reply refreshes lists
                        // but leaves this screen open.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("id", id);
                        map.put("status", OhDealReportActionType.cancelReturnAction);
                        dao.post("/m/oa/saleDealReport/ajaxChange", map);
                    }
                });
                // Opens the reason dialog only; the actual post happens later in action(), after
                // the dialog calls onInputConfirm.
                tuihui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退回
                        actionAgree();

                    }
                });
                // Horizontal scrollbar stays off until the tabs exist and is turned back on once
                // they are built.
                mainview.setHorizontalScrollBarEnabled(false);
                titleView.setTitle("成交报告详情", true, false);
                // Tab content types in display order: info, customer list, split.
                fragClzList.add(NewHousReportInfoFragment.class);
                fragClzList.add(NewHousReportCustomerListFragment.class);
                fragClzList.add(NewHousReportSplitFragment.class);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", id);
        // Sent last, so tab construction always waits for this reply.
        dao.post("/m/oa/saleDealReport/view", map);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/oa/saleDealReport/view")) {
            dealReport = DealReport.formJSon(jo.optJSONObject("data").optJSONObject("saleDealReport"), jo.optJSONObject("data").optJSONArray("taskList"));
            try{
                // Both role arrays are appended to lists on dealReport; absent or empty arrays are
                // skipped. An exception stops role parsing at that entry and is ignored, and tab
                // setup still runs.
                JSONArray saleRoles = jo.optJSONObject("data").optJSONArray("saleRoles");
                if (saleRoles != null && saleRoles.length() > 0) {
                    for (int i = 0; i < saleRoles.length(); i++) {
                        JSONObject object = saleRoles.getJSONObject(i);
                        RoleListBean distribut = RoleListBean.fromJson(object);
                        dealReport.roleList.add(distribut);
                    }
                }
                JSONArray otherSaleRoles = jo.optJSONObject("data").optJSONArray("otherSaleRoles");
                if (otherSaleRoles != null && otherSaleRoles.length() > 0) {
                    for (int i = 0; i < otherSaleRoles.length(); i++) {
                        JSONObject object = otherSaleRoles.getJSONObject(i);
                        RoleListBean distribut = RoleListBean.fromJson(object);
                        dealReport.otherRoleList.add(distribut);
                    }
                }
            }catch (Exception e){

            }
            // The same Bundle, holding the same dealReport, is given to all three fragments.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", dealReport);
            // Titles are appended on every view reply, in the order of fragClzList.
            titles.add("成交信息");
            titles.add("客户信息");
            titles.add("业绩分成");
            for (Class<? extends HeaderScrollFragment> aClass : fragClzList) {
                HeaderScrollFragment fragment = BaseFragment.newInstance(aClass, bundle);
                fragments.add(fragment);
            }
            // The header initially scrolls together with the first tab.
            mainview.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(0));
            // Adapter, listener and typed fragment fields are set up only the first time; later
            // view replies skip this block.
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
                viewPager.setScrollable(false);
                // With three titles this keeps two pages offscreen, so all three fragments stay
                // alive while switching tabs.
                viewPager.setOffscreenPageLimit(titles.size() - 1);
                viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {


                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Example: moving from tab 0 to tab 2 makes fragments.get(2) the header's
                        // scroll container and sets prePosition to 2; reselecting 2 does nothing.
                        if (prePosition != position) {
                            mainview.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
                            prePosition = position;
                        }
                    }
                });
                // These casts rely on fragments being built in the order of fragClzList.
                newHousReportInfoFragment = (NewHousReportInfoFragment) fragments.get(0);
                newHousReportCustomerListFragment = (NewHousReportCustomerListFragment) fragments.get(1);
                newHousReportSplitFragment = (NewHousReportSplitFragment) fragments.get(2);
            }
            mainview.setHorizontalScrollBarEnabled(true);
            // Must run after titles is filled, because the navigator adapter's getCount reads
            // titles.size().
            initMagicIndicator1();
        }

        // Delete success toasts, closes the screen and tells list screens to refresh, using this
        // class's simple name as the key.
        if (url.equals("/m/oa/saleDealReport/delete")) {
            ToastUtil.showToast("操作成功");
            finish();
            RefreshAdapterEvent.getInstance().send(TransactionReportDetailsActivity.class.getSimpleName());
        }
        if (url.equals("/m/oa/saleDealReport/changeStatus")) {
            ToastUtil.showToast("操作成功");
            finish();
            RefreshAdapterEvent.getInstance().send(TransactionReportDetailsActivity.class.getSimpleName());
        }
        // Unlike delete and changeStatus, this reply does not call finish.
        if (url.equals("/m/oa/saleDealReport/ajaxChange")) {
            ToastUtil.showToast("操作成功");
            RefreshAdapterEvent.getInstance().send(TransactionReportDetailsActivity.class.getSimpleName());
        }

    }

    /**
     * Builds the tab strip from titles and links it to viewPager so that taps and swipes stay in
     * sync.
     */
    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65F);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Each title is drawn bold with a color flip between the fixed normal color and
                // the theme color.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap selects the page; ViewPagerHelper.bind sends the pager's scroll
                        // state back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below rather than
                // the width of the title.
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
        // 自适应title个数
        commonNavigator.setAdjustMode(fragClzList.size() <= 4);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Delivered on the main thread; any OhAddDealReportEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OhAddDealReportEvent event) {
        _activity.finish();
    }

    /**
     * Built lazily on first use and reused for every later dialog.
     */
    private SpannableString inputHintSpannableString;

    /**
     * Shows the reason dialog, limited to 100 characters. The dialog reports back to
     * onInputConfirm on this activity, which ignores the "actionAgree" tag.
     */
    public void actionAgree() {
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity)
                .setTitle("退回理由")
                .setFormTag("actionAgree")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("确定退回", this)
                .show();
    }

    /**
     * Colors only the leading required marker through a ClickableSpan whose click does nothing.
     * The span runs from 0 to 4, the length of the marker. Assigns the field itself as well as
     * returning it.
     */
    private SpannableString createInputHint() {
        String inputHint = "(必填)";
        inputHintSpannableString = new SpannableString(inputHint + "请输入备注内容");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                // Removes the underline ClickableSpan would otherwise draw, so only the color
                // marks the prefix.
                ds.setUnderlineText(false);
            }
        };
        inputHintSpannableString.setSpan(clickableSpan, 0, inputHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    /**
     * Last text confirmed in the reason dialog; action() reads it.
     */
    private String etApplyOther = "";

    @Override
    public void onInputConfirm(String fromTag, String input) {
        etApplyOther = input;
        action();
    }

    private void action() {
        // An empty reason only shows a toast and sends nothing, so the dialog can be reopened and
        // filled in.
        if ("".equals(etApplyOther)) {
            ToastUtil.showToast("请填写备注");
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", id);
            // Return action with the reason as returnNote; the ajaxChange reply refreshes lists
            // without closing the screen.
            map.put("status", OhDealReportActionType.returnAction);
            map.put("returnNote", etApplyOther);
            dao.post("/m/oa/saleDealReport/ajaxChange", map);
        }
    }
}
