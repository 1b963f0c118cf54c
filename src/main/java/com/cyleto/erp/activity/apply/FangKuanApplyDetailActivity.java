/*
 * Loads one distributor bill by the "id" intent extra and shows it as three tabbed pages under a
 * shared scrolling header. onLayoutAfter sets up the title bar, registers the three page fragment
 * classes and posts the id to the auditView endpoint. Nothing else is built until
 * OnMessageResponse gets that reply. The reply is parsed into distributorBill, which feeds the
 * status text, the progress dialog and, through a Bundle, every page fragment. The pager, its
 * page-change listener and the MagicIndicator tab strip are then built from the parallel titles
 * and fragments lists, and the header view scrolls with the fragment of the selected page.
 */
package com.cyleto.erp.activity.apply;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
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
import com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan.AppeoveDistrBitorBillBaseInfoFragment;
import com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan.ApproveDiserBtoBillBusinessListFragment;
import com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan.ApproveDistriButorBillTicketFragment;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.DistributorBill;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.SignScheduleDialog;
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

import org.json.JSONException;
import org.json.JSONObject;

public class FangKuanApplyDetailActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.jujueview)
    LinearLayout jujueview;
    @BindView(R.id.zhipai)
    TextView zhipai;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.action)
    LinearLayout action;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pross)
    TextView pross;

    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    /**
     * Read from the intent in onLayoutAfter and sent twice in the request: once as "id" and once
     * as "procInsId" inside the nested "act" map.
     */
    private String id;
    private String procInsId;
    private String taskId;
    /**
     * Stays null until the auditView reply arrives; the progress button checks this and does
     * nothing before then.
     */
    DistributorBill distributorBill;
    /**
     * Page fragment classes in tab order; the pager shows fragments.get(i) under titles.get(i),
     * and both lists are built in this order.
     */
    private ArrayList<Class<? extends HeaderScrollFragment>> fragClzList = new ArrayList<>();
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    private String taskName;
    AppeoveDistrBitorBillBaseInfoFragment appeoveDistrBitorBillBaseInfoFragment;
    private Dao dao;
    private SpannableString inputHintSpannableString;
    private String etApplyOther = "";
    /**
     * Request body for auditView; map2 is nested inside it under "act", giving {"id": id, "act":
     * {"procInsId": id}}.
     */
    Map<String, Object> map = new HashMap<>();
    Map<String, Object> map2 = new HashMap<>();

    @Override
    protected int onLayoutId() {
        return R.layout.approve_dealreportdetail_activity;
    }

    /**
     * Tab labels and their fragments are filled side by side in OnMessageResponse; the pager
     * adapter and the tab strip both read from them by index.
     */
    private ArrayList<String> titles = new ArrayList<>();

    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private boolean history;
    @Override
    protected void onLayoutAfter() {

        super.onLayoutAfter();
        // The action row is hidden, so this screen only displays the record and offers no actions
        // on it.
        action.setVisibility(View.GONE);

        // The horizontal scrollbar stays off while the pages do not exist yet; it is switched back
        // on once the reply has set up the pager.
        mainview.setHorizontalScrollBarEnabled(false);

        name.setText(getIntentStr("applyName"));
        // The right-hand "进度" text opens a SignScheduleDialog over the bill's listBeans; clicks
        // before the reply has set distributorBill are ignored.
        titleView.setTitle("分销放款申请详情", true, false)
                .setRightTxt("进度")
                .setRightTxtColor(0xFFC78F20)
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (distributorBill == null) {
                            return;
                        }
                        SignScheduleDialog.getInstance(_activity)
                                .setBusinessType("detail")
                                .setList(distributorBill.listBeans)
                                .show();
                    }
                });

        // The order here fixes tab order and must line up with the three titles added in
        // OnMessageResponse.
        fragClzList.add(AppeoveDistrBitorBillBaseInfoFragment.class);
        fragClzList.add(ApproveDiserBtoBillBusinessListFragment.class);
        fragClzList.add(ApproveDistriButorBillTicketFragment.class);
        id = getIntent().getStringExtra("id");

        // The Dao is created once and registers this activity as its listener, which is how
        // OnMessageResponse receives the reply.
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }
        map.put("id", id);
        map2.put("procInsId", id);
        map.put("act", map2);

        // All page construction waits for this reply; until it arrives, no pages or tabs exist.
        dao.post("/m/om/distributorBills/auditView", map);
    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
       // Only the auditView reply is handled; replies for other urls leave the screen unchanged.
       if (url.equals("/m/om/distributorBills/auditView")) {
            // DistributorBill.fromJson receives the "distributorBills" object, the "taskList"
            // array and the whole "data" object. The reply must carry "data", or the chained
            // optJSONObject call throws a NullPointerException.
            distributorBill= DistributorBill.fromJson(jo.optJSONObject("data").optJSONObject("distributorBills"),jo.optJSONObject("data").optJSONArray("taskList"),jo.optJSONObject("data"));
            pross.setText(distributorBill.statusLabel);
            Bundle bundle = new Bundle();
            // One Bundle holding the parsed bill under "data" is passed to every page fragment.
            bundle.putSerializable("data", distributorBill);

            titles.add("放款详情");
            titles.add( "相关成交");
            titles.add( "发票详情");

            // Builds one fragment per registered class through BaseFragment.newInstance, so
            // fragments ends up in the same length and order as fragClzList.
            for (Class<? extends HeaderScrollFragment> aClass : fragClzList) {
                HeaderScrollFragment fragment = BaseFragment.newInstance(aClass, bundle);

                fragments.add(fragment);
            }

//最后重要的地方，把当前Fragment设置给HeaderViewPager做处理
            mainview.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(0));
            // The adapter and the page listener are attached only when the pager has no adapter
            // yet.
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
                viewPager.setScrollable(false);
                // With three tabs this limit is 2, so every page stays alive beside the visible
                // one and none is recreated when tabs switch.
                viewPager.setOffscreenPageLimit(titles.size() - 1);

                viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // prePosition starts at 0, matching the container set for page 0 above, so
                        // the header's scroll target changes only when a different page is
                        // selected.
                        if (prePosition != position) {
                            mainview.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));

                            prePosition = position;
                        }
                    }
                });
            }
            mainview.setHorizontalScrollBarEnabled(true);

            // The tab strip is built last because its adapter counts and labels the tabs from
            // titles.
            initMagicIndicator1();
        }
    }

    /**
     * Last page the header was pointed at; the default 0 is the first page.
     */
    private int prePosition;
    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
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
                // MODE_EXACTLY draws the underline at the fixed 30dp width rather than at the
                // title's width; all sizes pass through TDevice.dpToPixel.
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
        // Adjust mode spreads the tabs evenly across the strip when there are four or fewer; with
        // the three classes registered here it is on.
        commonNavigator.setAdjustMode(fragClzList.size() <= 4);
        magicIndicator.setNavigator(commonNavigator);
        // Binds the strip to the pager so that page scrolls and selections move the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
