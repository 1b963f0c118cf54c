/*
 * Shows the details of one ticket-issuing record as tabbed pages and decides whether the add
 * button is offered. onLayoutBefore reads the record id and company id from the intent and wires a
 * BusinessDao whose responses come back through onApiSuccess and onApiFailure. onLayoutAfter
 * builds one or three fragments with matching titles, sets up the pager and indicator, then
 * requests the record. When the response arrives, the activity sums the ticket amounts into
 * openMoney and the three fee fields into allMoney, shows or hides tvAddOpenTicket, and hands the
 * same data bean to every fragment. An EventBus subscription, registered in onCreate and dropped
 * in onDestroy, closes the screen when an event carries the list screen's tag.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.ResultOpenTicketDetailBean;
import com.cyleto.erp.bean.SaleTicketApplyBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.OpenTicketDetailFragment;
import com.cyleto.erp.fragment.ShareTicketDetailFragment;
import com.cyleto.erp.fragment.TicketDetailFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Arrays;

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

/**
 * 开票记录详情
 */
public class OpenTicketDetailActivity extends SubBaseActivity {

    /**
     * frag1 is created on every path, but frag2 and frag4 only when the status extra is not "1",
     * so frag2 is null-checked before use.
     */
    private OpenTicketDetailFragment frag1;
    private TicketDetailFragment frag2;
    private ShareTicketDetailFragment frag4;
    /**
     * fragments and titles are parallel lists: index i of each describes the same page, and both
     * feed the pager adapter and the indicator.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.tvAddOpenTicket)
    TextView tvAddOpenTicket;
    private BusinessDao dao;
    private String itemId;
    private String companyId;

    /**
     * Both are assigned only in onApiSuccess, so they hold null until the view request has
     * succeeded; onClick passes them on as they are.
     */
    private String openMoney;
    private String allMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so onEventMainThread is only
        // called while the activity exists.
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
        itemId = getIntentStr("itemId");
        // companyId may arrive empty; onApiSuccess then falls back to the company id on the
        // fetched record.
        companyId = getIntentStr("strExtra2");
        dao = new BusinessDao(_activity);
        // Registering this activity as the callback routes every dao response through the two
        // handlers below, which filter by api path.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_open_ticket_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("开票记录详情", true, false)
                .setBgColor(Color.WHITE);
        frag1 = BaseFragment.newInstance(OpenTicketDetailFragment.class);
        // Status "1" yields a single page; any other value, including a missing extra, yields
        // three pages.
        if ("1".equals(getIntentStr("status"))) {
            fragments.add(frag1);
            titles.add("开票详情");
        } else {
            frag2 = BaseFragment.newInstance(TicketDetailFragment.class);
            frag4 = BaseFragment.newInstance(ShareTicketDetailFragment.class);
            fragments.add(frag1);
            fragments.add(frag2);
            fragments.add(frag4);

            // Splitting gives three names in the same order as frag1, frag2 and frag4; empty
            // pieces would be dropped, so the list only lines up because the literal has none.
            String ls = "开票详情,票单详情,分配详情";
            for (String str : Arrays.asList(ls.split(","))) {
                if (!TextUtils.isEmpty(str)) {
                    titles.add(str);
                }
            }
        }
        // This must run after both lists are filled, because the offscreen limit and the indicator
        // count read titles.size().
        initViewPager();
        // The request is sent last, so every fragment already exists in the list when bindData is
        // called on success.
        dao.saleTicketApplyView(itemId);
    }

    @OnClick(R.id.tvAddOpenTicket)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddOpenTicket:
                // The fixed permission key is checked before opening the add screen; without it
                // the user only sees a toast.
                if (!UserPermissionUtils.getInstance().checkPermission("work:devlnvoice:edit")) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                UIHelper.showAddOpenTicket(_activity, openMoney, allMoney, itemId);
                break;
        }
    }

    @Override
    public void onApiFailure(String api, String errorNo, String strMsg, Exception e) {
        super.onApiFailure(api, errorNo, strMsg, e);
        // A failed view request gets a confirm dialog whose button re-sends the same request for
        // itemId; other api paths get only the base handling.
        if ("/m/oa/saleTicketApply/view".equals(api)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleTicketApplyView(itemId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String api, String result) {
        super.onApiSuccess(api, result);
        if ("/m/oa/saleTicketApply/view".equals(api)) {
            ResultOpenTicketDetailBean detailBean = GsonUtil.toBean(result, ResultOpenTicketDetailBean.class);
            if (detailBean != null && detailBean.getData() != null) {
                ResultOpenTicketDetailBean.DataBean detailBeanData = detailBean.getData();
                if (detailBeanData.getSaleTicketApply() != null && detailBeanData.getSaleTicketApply().getTickets() != null) {


                    // Each ticket money, with blank values replaced by "0", is summed; e.g.
                    // "100.5", "" and "20" become "100.5", "0" and "20", giving openMoney "120.5"
                    // and a count of "3" for frag2.
                    ArrayList<String> moneys = new ArrayList<>();
                    for (SaleTicketApplyBean.TicketItem ticketItem : detailBeanData.getSaleTicketApply().getTickets()) {
                        moneys.add(StrOperateUtils.handleEmptyData(ticketItem.getMoney(), "0"));
                    }
                    openMoney = Func.calculationAdd(moneys).toPlainString();
                    if (frag2 != null) {
                        frag2.setHeaderData(openMoney, String.valueOf(moneys.size()));
                    }
                } else {
                    // With no apply record or no ticket list, the opened total and the ticket
                    // count both become "0".
                    openMoney = "0";
                    if (frag2 != null) {
                        frag2.setHeaderData(openMoney, "0");
                    }
                }

                SaleTicketApplyBean saleTicketApply = detailBeanData.getSaleTicketApply();
                if (saleTicketApply != null) {
                    // allMoney is the sum of the commission, premium and service amounts on the
                    // apply record.
                    allMoney = Func.calculationAdd(saleTicketApply.getCommissionMoney(), saleTicketApply.getPremiumMoney(), saleTicketApply.getServeMoney()).toPlainString();
                    // An id from the intent takes precedence; the record's company id only fills
                    // the gap.
                    if (TextUtils.isEmpty(companyId)) {
                        companyId = saleTicketApply.getCompanyId();
                    }
                } else {
                    allMoney = "0";
                }

                // The logged-in user's company id is read from preferences, defaulting to an empty
                // string.
                String companyIdCache = SpUtil.getProperty(SpHelper.getUser(), "companyId", "");


                //显示加开票：1、未开票   2、非全部开票/全部回佣  3、companyId 相同
                String strExtra = getIntentStr("strExtra");
                // The button shows only when all three hold: strExtra differs from the issued
                // label, the apply record is missing or its status label is neither of the two
                // full labels, and the cached company id equals companyId. For example, a "全部回佣"
                // label hides it whatever the company, and a null companyId makes equals false, so
                // it is hidden.
                if (!"已开票".equals(strExtra)) {
                    if (saleTicketApply == null || (!"全部开票".equals(saleTicketApply.getStatusLabel()) && !"全部回佣".equals(saleTicketApply.getStatusLabel()))) {
                        if (companyIdCache.equals(companyId)) {
                            UIUtils.setVisibility(View.VISIBLE, tvAddOpenTicket);
                        } else {
                            UIUtils.setVisibility(View.GONE, tvAddOpenTicket);
                        }
                    } else {
                        UIUtils.setVisibility(View.GONE, tvAddOpenTicket);
                    }
                } else {
                    UIUtils.setVisibility(View.GONE, tvAddOpenTicket);
                }


                //transmit data
                for (Fragment fragment : fragments) {
                    ((BaseFragment) fragment).bindData(detailBeanData);
                }


            } else {
                // A response that parses but carries no data gets the same retry dialog as a
                // network failure.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleTicketApplyView(itemId);
                    }
                });
            }
        }
    }

    private void initViewPager() {
        // The adapter check keeps the pager and the indicator from being built twice.
        if (viewPager.getAdapter() == null) {
            SimpleMyFragmentPagerAdapter adapter = new SimpleMyFragmentPagerAdapter(fm, titles, fragments);
            viewPager.setAdapter(adapter);
            viewPager.setScrollable(false);
            // The limit keeps every page alive so each can hold its bound data: three pages give
            // 2, one page gives 0, which ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                }
            });
            initMagicIndicator1();
        }
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // The navigator uses adjust mode, so the titles share the full width instead of scrolling.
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
                simplePagerTitleView.setTextSize(17f);
                simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper.bind below moves
                        // the indicator back in step with the pager.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not the width of
                // the title.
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
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only an event tagged with the list screen's tag closes this screen; events with other
        // tags are ignored.
        if (OpenTicketListActivity.tag.equals(event.getTag())) {
            finish();
        }
    }
}
