/*
 * Builds the house-change screen as a tabbed pager whose pages depend on the launch Intent.
 * onLayoutBefore reads the extras and chooses which fragment classes to show, keyed by tab title.
 * onLayoutAfter turns that map into fragments that all receive one argument Bundle, and
 * initMagicIndicator draws the tab strip tied to the pager. Activity results are not handled here
 * but forwarded to the ActivityResultEvent singleton.
 */
package com.cyleto.erp.activity.cactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.TitleView;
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

/**
 * @Para 改盘申请
 */
public class New_ApplyChange_Activity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    private String houseId,ownerPhoneStr,ownerNameStr,ownerSexStr,houseNoStr,statusStr,housekeyName,houseName,statusValue,
    isReEstateAdmin,propertyValue;
    private boolean isShowBusinessNumber,isYouXiao,onlyHouseChange;
    /**
     * Insertion order fixes tab order. The map is filled in onLayoutBefore and must be complete
     * before onLayoutAfter reads it.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_apply_change;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        houseName = getIntent().getStringExtra("houseName");
        housekeyName = getIntent().getStringExtra("housekeyName");
        houseId = getIntent().getStringExtra("houseId");
        houseNoStr = getIntent().getStringExtra("houseNoStr");
        ownerPhoneStr = getIntent().getStringExtra("ownerPhoneStr");
        ownerNameStr = getIntent().getStringExtra("ownerNameStr");
        ownerSexStr = getIntent().getStringExtra("ownerSexStr");
        statusStr = getIntent().getStringExtra("statusStr");
        statusValue = getIntent().getStringExtra("statusValue");
        propertyValue = getIntent().getStringExtra("propertyValue");
        isReEstateAdmin = getIntent().getStringExtra("isReEstateAdmin");
        // Boolean extras default to false when absent.
        isShowBusinessNumber = getIntent().getBooleanExtra("isShowBusinessNumber",false);
        isYouXiao = getIntent().getBooleanExtra("isYouXiao",false);
        onlyHouseChange = getIntent().getBooleanExtra("onlyHouseChange",false);

        // With onlyHouseChange false and statusStr not "有效", both tabs appear, owner info first.
        // onlyHouseChange true drops the first tab, and statusStr "有效" drops HouseStatusFragment,
        // matching that fragment's refusal to set a status to its current value. If both apply,
        // the map stays empty.
        if (!onlyHouseChange) map.put("更改业主信息", ApplyChangeFragment.class);
        if (!"有效".equals(statusStr))  map.put("更改为有效房源", HouseStatusFragment.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header text is set again on every resume through the inherited title field.
        title.setText("改盘申请");
    }

    private ArrayList<String> titles;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // A limit of size minus one keeps every other page retained; with two tabs the limit is 1.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        viewPager.setScrollable(false);
        titles = new ArrayList<>();
        ArrayList<Fragment> frags = new ArrayList<>();
        // One Bundle built once goes to every fragment, so its keys must cover what each tab
        // reads; HouseStatusFragment reads these same names.
        Bundle args = new Bundle();

        args.putString("houseId",houseId);
        args.putString("houseNoStr",houseNoStr);
        args.putString("ownerPhoneStr",ownerPhoneStr);
        args.putString("ownerNameStr",ownerNameStr);
        args.putString("ownerSexStr",ownerSexStr);
        args.putString("statusStr",statusStr);
        args.putString("statusValue",statusValue);
        args.putString("isReEstateAdmin",isReEstateAdmin);
        args.putBoolean("isShowBusinessNumber",isShowBusinessNumber);
        args.putString("houseName",houseName);
        args.putString("housekeyName",housekeyName);
        args.putString("propertyValue",propertyValue);

        // Titles and fragments are added in lockstep, so index i of titles labels index i of frags
        // for both the adapter and the indicator.
        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            frags.add(BaseFragment.newInstance(entry.getValue(),args));
        }
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
        // Must run after titles is filled, because getCount and getTitleView read it.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is 17sp, grey when unselected and the theme color when selected, and
                // tapping it moves the pager to that index.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17f);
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
                // The underline is a fixed 30dp wide (MODE_EXACTLY), 2dp high, rounded by 3dp and
                // raised 10dp. Its start edge accelerates and its end edge decelerates while
                // moving between tabs.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(10));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the titles across the full width. bind then keeps the indicator in
        // step with page scrolls and selection.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result unchanged, so code listening on ActivityResultEvent receives
        // results delivered to this activity.
        ActivityResultEvent.getInstance().send(requestCode,resultCode,data);
    }
}
