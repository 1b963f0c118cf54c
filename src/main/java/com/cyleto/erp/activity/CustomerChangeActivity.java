/*
 * Builds a tabbed screen of customer-transfer lists, where each tab pairs a list fragment with a
 * search holder whose view sits in a right-side drawer. Two personal tabs are added by permission
 * while the layout is prepared, and onLayoutAfter then asks the server whether the user heads
 * offices. That answer may add two department tabs, and either outcome goes on to request the
 * dictionary lists. When the dictionary succeeds, the holder views go into the drawer, the pager
 * and indicator are built once, and the fetched and local option lists are handed to the holders
 * and fragments. The lists fragments, holders and titles are parallel, so index i in each names
 * the same tab.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.StringDef;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.StringListDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.OhCustomerChangeFragment;
import com.cyleto.erp.fragment.OhDeptCustomerChangeFragment;
import com.cyleto.erp.fragment.ShCustomerChangeFragment;
import com.cyleto.erp.fragment.ShDeptCustomerChangeFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.OhCustomerChangeSearchHolder;
import com.cyleto.erp.holder.OhDeptCustomerChangeSearchHolder;
import com.cyleto.erp.holder.ShCustomerChangeSearchHolder;
import com.cyleto.erp.holder.ShDeptCustomerChangeSearchHolder;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CustomerChangeActivity extends SubBaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.viewStatus2)
    View viewStatus2;


    /**
     * Parallel with holders and titles: the tab at pager position i uses fragments.get(i),
     * holders.get(i) and titles.get(i), and all three are appended together.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayList<BaseHolder> holders=new ArrayList<>();
    private ArrayList<String> titles=new ArrayList<>();

    /**
     * Filter options keyed by name; it holds the two lists built in onLayoutBefore plus one entry
     * per fetched dictionary type. The same map is passed to holders and fragments through
     * bindData.
     */
    private ArrayMap<String,DictTypeBean> initDatas=new ArrayMap<>();

    private BusinessDao dao;
    private ShCustomerChangeFragment shFrag;
    private OhCustomerChangeFragment ohFrag;
    private ShDeptCustomerChangeFragment shDeptFrag;
    private OhDeptCustomerChangeFragment ohDeptFrag;

    private OhCustomerChangeSearchHolder ohHolder;
    private ShDeptCustomerChangeSearchHolder shDeptHolder;
    private OhDeptCustomerChangeSearchHolder ohDeptHolder;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every result through the shared event so fragments and holders started from
        // this screen can react to it.
        ActivityResultEvent.getInstance().send(requestCode,resultCode,data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the right drawer open, Back only closes the drawer and super is skipped, so the
        // activity stays open; any other key, or Back with the drawer closed, goes to super.
        boolean handled=true;
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if(drawer.isDrawerOpen(Gravity.RIGHT)){
                drawer.closeDrawer(Gravity.RIGHT);
                handled=false;
            }
        }
        if(handled){
            handled=super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void setStatusBar(int statusBarColor) {
        // On API 23+ the status bar is made fully transparent and switched to light mode; older
        // versions only get light mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0,0,0,0), 0);
            StatusBarUtil.setLightMode(_activity,true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        if(fragments==null){
            fragments=new ArrayList<>();
        }
        if(titles==null){
            titles=new ArrayList<>();
        }
        if(holders==null){
            holders=new ArrayList<>();
        }


        // All four fragment and holder pairs are always created and bound, but only the ones added
        // to the lists below become tabs; the department pairs wait for the isMasterOffices reply.
        shDeptFrag=BaseFragment.newInstance(ShDeptCustomerChangeFragment.class);
        shDeptHolder=new ShDeptCustomerChangeSearchHolder(_activity);
        shDeptHolder.bind(shDeptFrag);

        ohDeptFrag=BaseFragment.newInstance(OhDeptCustomerChangeFragment.class);
        ohDeptHolder=new OhDeptCustomerChangeSearchHolder(_activity);
        ohDeptHolder.bind(ohDeptFrag);

        shFrag=BaseFragment.newInstance(ShCustomerChangeFragment.class);
        ShCustomerChangeSearchHolder shHolder=new ShCustomerChangeSearchHolder(_activity);
        shHolder.bind(shFrag);

        ohFrag=BaseFragment.newInstance(OhCustomerChangeFragment.class);
        ohHolder=new OhCustomerChangeSearchHolder(_activity);
        ohHolder.bind(ohFrag);
        // Personal tabs come first, so the department tabs added later always follow them.
        if(UserPermissionUtils.getInstance().checkPermission("work:transfer:turnOut")){
            titles.add("我已发起");
            fragments.add(shFrag);
            holders.add(shHolder);
        }
        if(UserPermissionUtils.getInstance().checkPermission("work:transfer:receive")){
            titles.add("我要接收");
            fragments.add(ohFrag);
            holders.add(ohHolder);
        }

        // These two option lists are built locally rather than fetched, and are stored under their
        // display names instead of a dictionary type code.
        DictTypeBean typeBean=new DictTypeBean();
        typeBean.setData(new ArrayList<>());
        typeBean.getData().add(new Label().setLabel("全部").setValue(""));
        typeBean.getData().add(new Label().setLabel("已成交").setValue("1"));
        typeBean.getData().add(new Label().setLabel("未成交").setValue("0"));
        initDatas.put("一手成交状态",typeBean);

        DictTypeBean typeBean1=new DictTypeBean();
        typeBean1.setData(new ArrayList<>());
        typeBean1.getData().add(new Label().setLabel("全部").setValue(""));
        typeBean1.getData().add(new Label().setLabel("待标识").setValue("2"));
        typeBean1.getData().add(new Label().setLabel("符合").setValue("0"));
        typeBean1.getData().add(new Label().setLabel("不符合").setValue("1"));
        initDatas.put("购房资格",typeBean1);

        dao=new BusinessDao(_activity);
        // Routes this dao's request callbacks to onApiStart, onApiSuccess and onApiFailure below.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_customer_change;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("转介",true,false).setBgColor(Color.WHITE);
        // Each fragment gets the header pager and drawer, including the department fragments that
        // may never become tabs.
        shFrag.binView(hvp2, drawer);
        ohFrag.binView(hvp2, drawer);
        shDeptFrag.binView(hvp2, drawer);
        ohDeptFrag.binView(hvp2, drawer);
        // The first tab's fragment becomes the header's scroll container, which needs at least one
        // of the two permissions to have added a fragment.
        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(0));
        // Starts the request chain: either reply to this call leads to getInitData, and the pager
        // is only built once the dictionary reply arrives.
        dao.isMasterOffices("","");
    }
    private void getInitData() {
        // Requests all thirteen dictionary types in one call; the reply is handled in the
        // getDictList branches of onApiSuccess and onApiFailure.
        dao.getDictList("customer_last_follow_days",
                "oa_customer_transfer_status",
                "om_deal_the_state",
                "oa_customer_type",
                "om_follow_intention",
                "om_demand_type",
                "om_estate_direction",
                "om_demand_purpose",
                "om_demand_hope_htype",
                "om_demand_areage_type",
                "om_demand_rentpay_type",
                "om_demand_buypay_type",
                "om_customer_accord_condition");
    }

    /**
     * Last selected pager position; it starts at 0 to match the pager's initial item.
     */
    private int prePosition;

    private void initViewPager(){
        // The null-adapter check keeps a later dictionary success from building the pager and its
        // listener a second time.
        if(viewPager.getAdapter()==null){
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm,titles,fragments));
            viewPager.setScrollable(true);
            // Keeps every other page alive: with four tabs the limit is 3, so switching tabs never
            // destroys a fragment.
            viewPager.setOffscreenPageLimit(titles.size()-1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Reacts only to a real change: it moves the header's scroll container to the
                    // new fragment and shows that tab's holder.
                    if(prePosition!=position){
                        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
                        prePosition=position;
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            initMagicIndicator1();
            // Hides every holder but the current tab's right away, since the listener fires only
            // on later changes.
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }


    private void initStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23+ the two spacer views are resized to the status bar height, so layout
            // under the transparent bar set in setStatusBar is pushed down.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            params1.height = TDevice.getStatusBarHeight(_activity);
            params2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    private void renderUIWithPage(int currentItem) {
        // Uses the parallel lists: for the current item 1 of 3 tabs, holder 1 is VISIBLE and
        // holders 0 and 2 are GONE.
        for (int i = 0; i < holders.size(); i++) {
            UIUtils.setVisibility(i==currentItem?View.VISIBLE:View.GONE,holders.get(i).getRoot());
        }
    }

    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // Adjust mode makes the titles share the width evenly; each title click selects its page,
        // and ViewPagerHelper keeps the indicator in step with swipes.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads titles live, so the count matches whatever tabs were added before the
                // navigator was built.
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
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // A failed isMasterOffices call still fetches the dictionaries, just without department
        // tabs.
        if("/m/oa/user/isMasterOffices".equals(url)){
            getInitData();
        }else if("/m/common/dict/getDictList".equals(url)){
            super.onApiFailure(url, errorCode, tip, e);
            // The exception message is parsed as a dictionary result; if it parses, the types that
            // did arrive are stored, and the dialog's confirm action asks again for the types
            // named in getTypeList.
            String data=e.getMessage();
            DictTypeBeanListResult result=GsonUtil.toBean(data,DictTypeBeanListResult.class);
            if(result!=null){
                handleRequestSuccess(result.getDictTypeBeans());
                UIUtils.showConfirmDialog(_activity,v -> {
                    String[] distStrs=new String[result.getTypeList().size()];
                    result.getTypeList().toArray(distStrs);
                    dao.getDictList(distStrs);
                });
            }
        }
    }

    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        // Each type is cached as JSON with a deadline under its type code and also put into
        // initDatas, replacing any earlier entry with the same key.
        for(DictTypeBean typeBean:dictTypeBeans){
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(),typeBean.getType(), GsonUtil.toGsonString(typeBean));
            initDatas.put(typeBean.getType(),typeBean);
        }
    }

    @Override
    public void onApiStart(String url) {
        // Passes the start on to super only when no loading indicator is already shown, so the
        // chained requests don't start it twice.
        if(!isShowLoading()){
            super.onApiStart(url);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if("/m/common/dict/getDictList".equals(url)){
            super.onApiSuccess(url, data);
            DictTypeBeanListResult result=GsonUtil.toBean(data,DictTypeBeanListResult.class);
            if(result!=null){
                // Order matters: holder views are added to the drawer before initViewPager,
                // because renderUIWithPage then hides all but the current one; the dictionaries
                // are stored before bindData, so the map is complete when handed over.
                for(BaseHolder holder:holders){
                    flFilterRightContent.addView(holder.getRoot());
                }
                initViewPager();
                handleRequestSuccess(result.getDictTypeBeans());
                // Only these two holders get the options directly; every tab fragment gets them in
                // the loop below.
                ohHolder.bindData(initDatas);
                ohDeptHolder.bindData(initDatas);
                for(Fragment fragment:fragments){
                    ((HeaderScrollFragment)fragment).bindData(initDatas);
                }
            }
        }else if("/m/oa/user/isMasterOffices".equals(url)){
            StringListDataBean dataBean =GsonUtil.toBean(data, StringListDataBean.class);
            // A non-empty data list adds the department tabs, each gated by the same permission as
            // its personal counterpart; this happens before getInitData, since the pager is built
            // from these lists when the dictionary reply arrives.
            if(dataBean!=null&&dataBean.getData()!=null&&dataBean.getData().size()>0){
                if(UserPermissionUtils.getInstance().checkPermission("work:transfer:turnOut")){
                    titles.add("部门发起");
                    fragments.add(shDeptFrag);
                    holders.add(shDeptHolder);
                }
                if(UserPermissionUtils.getInstance().checkPermission("work:transfer:receive")){
                    titles.add("部门接收");
                    fragments.add(ohDeptFrag);
                    holders.add(ohDeptHolder);
                }
            }
            getInitData();
        }
    }

    /**
     * Source-only string constraint: parameters annotated with Type accept only these four
     * constants, one per fragment and holder pair.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Type.sh, Type.oh,Type.shDept,Type.ohDept})
    public @interface Type {
        String oh = "oh";
        String sh = "sh";
        String shDept = "shDept";
        String ohDept = "ohDept";

    }
}
