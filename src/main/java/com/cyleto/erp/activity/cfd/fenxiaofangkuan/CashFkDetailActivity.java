/*
 * Shows the detail of a distributor payout as tab pages under a shared header, fed by one server
 * request. onLayoutBefore reads id, status and procInsId from the intent and registers the
 * activity as the Dao's response listener. onLayoutAfter builds the tab list, whose contents
 * depend on status, then wires the pager, tab strip and header and posts the view request.
 * OnMessageResponse parses the reply into a FangkuanDetailBean and hands that same bean to each
 * page, finding each fragment by its index in the tab order built earlier.
 */
package com.cyleto.erp.activity.cfd.fenxiaofangkuan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cfd.fenxiaofangkuan.bean.FangkuanDetailBean;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.Cl;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//分销放款列表的详情页面
public class CashFkDetailActivity extends SubBaseActivity implements BusinessResponse {

    /**
     * Created in onLayoutBefore with this activity as listener, so replies to its posts arrive in
     * OnMessageResponse.
     */
    private Dao dao;

    @BindView(R.id.titleView) TitleView titleView;
    @BindView(R.id.statusview) LinearLayout statusview;
    @BindView(R.id.topLayout) LinearLayout topLayout;
    @BindView(R.id.magicIndicator) MagicIndicator magicIndicator;
    @BindView(R.id.viewPager) XViewPager viewPager;
    @BindView(R.id.mainview) HeaderViewPager mainview;
    @BindView(R.id.jujue) TextView jujue;
    @BindView(R.id.jujueview) LinearLayout jujueview;
    @BindView(R.id.action) LinearLayout action;
    @BindView(R.id.tongyi) TextView tongyi;

    private String id;
    //标签标题 -> 对应页面
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    /**
     * Parallel to titles: entry i of each comes from the i-th map entry, in insertion order.
     */
    private ArrayList<Fragment> frags;
    private ArrayList<String> titles;
    /**
     * Index of the page whose fragment is the header's scroll container. It starts at 0 to match
     * the container set for frags.get(0).
     */
    private int prePosition;

    /**
     * Read from the intent. It decides whether the payout-info tab exists and therefore how pages
     * are indexed in OnMessageResponse.
     */
    private String status;

    /**
     * Sent inside the act object of the view request.
     */
    private String procInsId;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        id = getIntentStr("id");
        status = getIntentStr("status");
        procInsId = getIntentStr("procInsId");
        dao = new Dao(this);
        dao.addResponseListener(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.new_house_dealreport_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("分销放款详情", true, false);

        statusview.setVisibility(View.GONE);
        action.setVisibility(View.GONE);


            // Status "0" leaves out the payout-info tab. That gives two pages (deal at 0, ticket
            // at 1) instead of three (info at 0, deal at 1, ticket at 2). The LinkedHashMap keeps
            // this insertion order, and the indexes in OnMessageResponse rely on it.
            if(!status.equals("0")){
                map.put("放款详情",CashFkinfoFragment.class);
            }
            map.put("相关成交", CashFkDealFragment.class);
            map.put("发票详情", CashFkTicketFragment.class);


        viewPager.setScrollable(false);
        // The limit is one less than the page count, 2 with three tabs, so the pager keeps every
        // page alive rather than destroying pages away from the current one.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        viewPager.setScrollable(true);

        titles = new ArrayList<>();
        frags = new ArrayList<Fragment>();
        // A single empty bundle is shared as the arguments of every page.
        Bundle b = new Bundle();

        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            BaseFragment f = BaseFragment.newInstance(entry.getValue(), b);
            frags.add(f);
        }

        // Each page is cast to HeaderScrollFragment here and on page change, so every class put in
        // map must extend it.
        mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
        // Header scrolling stays off unless the caller passes a true "scroll" extra.
        mainview.setNeedScroll(getIntent().getBooleanExtra("scroll", false));
        //装载适配器
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Switches the header's scroll container only when the selected page actually
                // changes.
                if (prePosition != position) {
                    mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                    prePosition = position;
                }
            }
        });

        // Runs after titles is filled, since the navigator adapter reads titles for its count and
        // labels.
        initMagicIndicator();
        // The request body is {id, act: {procInsId}, isView: "1"}. This local map shadows the tab
        // map field from here on.
        Map map = new HashMap();
        map.put("id",id);
        Map map2 = new HashMap();
        map2.put("procInsId",procInsId);
        map.put("act",map2);
        map.put("isView","1");
        dao.post("/m/om/distributorBills/view",map);


    }

    /**
     * Builds the tab strip from titles. Tapping a title moves the pager, and ViewPagerHelper.bind
     * makes the strip follow swipes and page changes.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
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
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Draws a 30dp by 2dp underline with 3dp rounded corners, raised 12dp, in the
                // theme colour.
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
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);

        // Matches by substring, so any reply whose url contains this path is handled here.
        if(url.contains("/m/om/distributorBills/view")){//获取详情
            JSONObject jsonObject = jo.optJSONObject("data");
            // Entries of clList are parsed with Cl.fromJson and appended to the bean's own clList
            // once the bean is built. An absent or empty array adds nothing.
            JSONArray jay = jsonObject.optJSONArray("clList");
            List<Cl> clList = new ArrayList<Cl>();
            if (jay != null && jay.length() > 0) {
                for (int i = 0; i < jay.length(); i++) {
                    // 循环遍历，取出数组解析成obj对象
                    JSONObject object = jay.getJSONObject(i);
                    Cl cl = Cl.fromJson(object);
                    clList.add(cl);
                }
            }
            // The bean is built from the object under "data" inside the outer data object, while
            // allMoney is read from the outer object itself.
            FangkuanDetailBean fangkuanDetailBean = FangkuanDetailBean.fromJson(jsonObject.optJSONObject("data"));
            fangkuanDetailBean.allMoney = jsonObject.optString("allMoney");
            fangkuanDetailBean.clList.addAll(clList);
            // These indexes must match the tab order built in onLayoutAfter: without status "0"
            // the info page sits at 0 and the other two pages shift up by one.
            if(!status.equals("0")){
                CashFkinfoFragment f = (CashFkinfoFragment) frags.get(0);
                f.setData(fangkuanDetailBean);
                CashFkDealFragment f1= (CashFkDealFragment) frags.get(1);
                f1.setData(fangkuanDetailBean);
                CashFkTicketFragment f2 = (CashFkTicketFragment) frags.get(2);
                f2.setData(fangkuanDetailBean);
            }else {
                CashFkDealFragment f1= (CashFkDealFragment) frags.get(0);
                f1.setData(fangkuanDetailBean);
                CashFkTicketFragment f2 = (CashFkTicketFragment) frags.get(1);
                f2.setData(fangkuanDetailBean);

            }

        }

    }
}
