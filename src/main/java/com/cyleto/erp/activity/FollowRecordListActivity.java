/*
 * Shows follow-up records in one or two FollowRecordFragment tabs inside a pager under a
 * collapsible header, with a search overlay shared by all tabs. onLayoutBefore builds the tab
 * fragments, the filter label lists and the dao; onLayoutAfter wires the title bar and search box,
 * then sends isMasterOffices. The "我的" tab is always present, and "部门" is added only when that
 * request succeeds with a non-empty data list. Either callback then creates the pager and gives
 * every fragment the filter data, the header view and a listener. Each fragment keeps its own
 * search key, and renderUIWithPage copies the current tab's key and hint into the shared search
 * box.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.StringArrayDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.houseFragment.FollowRecordFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 维护记录 入口列表
 */
public class FollowRecordListActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.viewStatus1)
    View viewStatus1;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.viewPager)
    XViewPager viewPager;//ViewPager
    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;

    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.dim)
    View dim;//蒙层
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    /**
     * Created in onLayoutBefore with "booleanKey" set to true, but added to fragments only when
     * isMasterOffices returns data.
     */
    private FollowRecordFragment deptFrag;

    private BusinessDao dao;
    /**
     * Filled in onLayoutBefore and possibly extended in onApiSuccess; every element is cast to
     * FollowRecordFragment and HeaderScrollFragment elsewhere, so only that type may be added.
     */
    private ArrayList<Fragment> fragments;//切换的Fragment集合

    /**
     * Kept parallel to fragments, with index i naming fragments.get(i) in both the adapter and the
     * indicator.
     */
    private ArrayList<String> titles;//Tabs

    /**
     * Filter options keyed by group label ("类型", "客户类型"); the same map is handed to every fragment
     * through bindData.
     */
    private ArrayMap<String, ArrayList<Label>> initDatas = new ArrayMap<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search overlay is visible, back only hides the overlay and the dim layer and
        // does not reach super.onKeyDown.
        boolean used = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
        } else {
            used = super.onKeyDown(keyCode, event);
        }
        return used;
    }

    @Override
    public void setStatusBar(int statusResource) {
        // On M and above the status bar is made fully transparent with light mode set; older
        // versions use only the single-argument setLightMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Automatic soft-input hiding is turned off; this class shows and hides the keyboard
        // itself around the search overlay.
        setHasAutoHideSoftInput(false);

        // The null checks keep lists that already exist, and the tabs are added to them below.
        if (fragments == null) {
            fragments = new ArrayList<Fragment>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }

        // myFrag has no arguments; deptFrag is told apart only by its "booleanKey" argument.
        FollowRecordFragment myFrag = BaseFragment.newInstance(FollowRecordFragment.class);
        deptFrag = BaseFragment.newInstance(FollowRecordFragment.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanKey", true);
        deptFrag.setArguments(bundle);
        fragments.add(myFrag);

        titles.add("我的");

        ArrayList<Label> tempAls = new ArrayList<>();
        // "房源" carries value "0" and "客源" carries no value; in the second group "全部" has no value
        // and the others carry "1" to "4".
        tempAls.add(new Label().setValue("0").setLabel("房源"));
        tempAls.add(new Label().setLabel("客源"));
        initDatas.put("类型", tempAls);

        tempAls = new ArrayList<>();
        tempAls.add(new Label().setLabel("全部"));
        tempAls.add(new Label().setValue("1").setLabel("个人私客"));
        tempAls.add(new Label().setValue("2").setLabel("部门公客"));
        tempAls.add(new Label().setValue("3").setLabel("公司公客"));
        tempAls.add(new Label().setValue("4").setLabel("集团公客"));
        initDatas.put("客户类型", tempAls);

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_follow_record_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("维护记录", true, false).setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening search also calls hideFilterContent on every fragment, so no tab keeps
                // its filter panel open under the overlay.
                UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                UIUtils.requestEtFocus(etSearch, true);
                TDevice.showSoftKeyboard(etSearch);
                for (Fragment frag : fragments) {
                    ((FollowRecordFragment) frag).hideFilterContent();
                }
            }
        }).setBgColor(Color.WHITE);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. It hides the overlay, gives the trimmed
                // text to the fragment on the current page and calls its requestData with "1"; the
                // other tabs keep their own search keys.
                boolean ok = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ok = true;
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    String searchKey = etSearch.getText().toString().trim();
                    Fragment frag = fragments.get(viewPager.getCurrentItem());
                    if (frag != null) {
                        FollowRecordFragment houseFrag = (FollowRecordFragment) frag;
                        houseFrag.setSearchKey(searchKey);
                        houseFrag.requestData("1");
                    }
                }
                return ok;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon shows only when the trimmed text is non-empty, so typing only
                // spaces keeps it hidden.
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });

        hvp2.requestHeaderViewPagerDisallowInterceptTouchEvent(true);
        // The pager is not built here; the tab set is chosen in onApiSuccess or onApiFailure for
        // this URL.
        dao.isMasterOffices("", "");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String loadErrorMsg, Exception e) {
        // On failure the screen falls back to the single "我的" tab; here the fragments are bound
        // before initViewPager, whereas the success path binds them after it. Failures for other
        // URLs go to the base class.
        if ("/m/oa/user/isMasterOffices".equals(url)) {
            hideLoading();
            for (Fragment fragment : fragments) {
                FollowRecordFragment frag = (FollowRecordFragment) fragment;
                frag.bindData(initDatas);
                frag.binView(hvp2);
                frag.setOnChangeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                });
            }
            initViewPager();
        } else {
            super.onApiFailure(url, errorCode, loadErrorMsg, e);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // A data list with at least one entry adds the "部门" tab; if data is null or empty, only
        // "我的" remains and initViewPager hides the indicator.
        if ("/m/oa/user/isMasterOffices".equals(url)) {
            StringArrayDataBean dataBean = GsonUtil.toBean(data, StringArrayDataBean.class);
            if (dataBean != null && dataBean.getData() != null && dataBean.getData().size() > 0) {
                fragments.add(deptFrag);
                titles.add("部门");
            }

            initViewPager();

            for (Fragment fragment : fragments) {
                FollowRecordFragment frag = (FollowRecordFragment) fragment;
                frag.bindData(initDatas);
                frag.binView(hvp2);
                frag.setOnChangeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                });
            }
        }
    }

    /**
     * Starts at 0, which matches the pager's first item, so onPageSelected acts only when the page
     * actually changes.
     */
    private int prePosition;

    private void initViewPager() {
        // The tab indicator is shown only when there are at least two fragments.
        UIUtils.setVisibility(fragments.size() == 1 ? View.GONE : View.VISIBLE, magicIndicator);
        // The adapter is created only once; a later call only updates the indicator's visibility.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(true);
            // The limit titles.size() - 1 keeps every tab alive: 1 with two tabs. With one tab it
            // is 0, which ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (prePosition != position) {
                        // The header's scroll target is switched to the newly selected fragment
                        // before the search box is refreshed for that page.
                        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
                        prePosition = position;
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Sets the initial scroll target, since onPageSelected does not fire for the first
            // page.
            hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(viewPager.getCurrentItem()));
            initMagicIndicator1();
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private void renderUIWithPage(int position) {
        // The shared search box shows the selected tab's own key and hint, so switching tabs shows
        // that tab's last search instead of the text typed on the other tab.
        Fragment frag = fragments.get(position);
        etSearch.setText(((FollowRecordFragment) frag).getSearchKey());
        etSearch.setHint(((FollowRecordFragment) frag).getSearchHint());
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and above this spacer is set to the status bar height, matching the transparent
            // bar set in setStatusBar; viewStatus1 must sit in a RelativeLayout for this cast.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            params.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
        }
    }

    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title uses BoldColorFlipPagerTitleView, with 0xFF253747 as the unselected
                // color and theme_color as the selected one.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title's click selects its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line a fixed 30dp wide and 2dp tall, drawn 12dp from the
                // bottom with 3dp rounded corners.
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
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's position in step with pager scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick({R.id.dim, R.id.ivClear, R.id.tvCancel, R.id.llSearchContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the dim layer or cancel closes the overlay and hides the keyboard;
            // llSearchContent is bound here but has no case, so tapping it does nothing.
            case R.id.dim:
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(view);
                break;
            case R.id.ivClear:
                // Clearing the text fires the text watcher, which hides ivClear again.
                etSearch.setText("");
                break;
        }
    }
}
