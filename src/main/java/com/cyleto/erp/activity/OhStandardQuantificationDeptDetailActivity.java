/*
 * Shows department quantification details as three pager pages (day, week and month), each a
 * StandardQuantificationDeptDetailFragment built from a request bean passed in the launching
 * Intent, with a name search for each page. onLayoutBefore reads the bean and fills the titles and
 * fragments lists. onLayoutAfter then wires the title bar, the three search boxes and the pager,
 * and this order matters because the pager adapter is built from those lists. Each page owns one
 * EditText, and renderUIWithPage keeps only the current page's box visible, so the search button,
 * the clear button and the IME search action all act on the visible page's fragment. The search
 * panel and the dim overlay are always shown or hidden together.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.RequestShQuantificationTeamDetailsBean;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.StandardQuantificationDeptDetailFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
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

public class OhStandardQuantificationDeptDetailActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.etSearch2)
    EditText etSearch2;
    @BindView(R.id.etSearch3)
    EditText etSearch3;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    /**
     * Titles and fragments are filled in the same order, so index 0 is day, 1 is week and 2 is
     * month in both lists and in the pager.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    /**
     * Request bean from the Intent; it stays null when the extra is absent, and onLayoutAfter
     * checks that before any pager setup.
     */
    private RequestShQuantificationTeamDetailsBean bundleData;

    /**
     * Direct references let the search listener reach each page's fragment without going through
     * the adapter.
     */
    private StandardQuantificationDeptDetailFragment dayFrag, weekFrag, monthFrag;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_standard_quantification_dept_detail;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // When the extra is missing, the result is null: a toast is shown and finish() is called,
        // and onLayoutAfter later skips the pager because it tests bundleData again.
        bundleData = (RequestShQuantificationTeamDetailsBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleData == null) {
            ToastUtil.showToast("初始化数据失败，请稍后重试");
            finish();
        } else {
            if (fragments == null) {
                fragments = new ArrayList<>();
            }
            if (titles == null) {
                titles = new ArrayList<>();
            }
            // The order of these titles fixes the page index that renderUIWithPage, the search
            // button, the IME listener and the start-page choice all depend on.
            titles.add("日量化");
            titles.add("周量化");
            titles.add("月量化");
            Bundle dayBundle = new Bundle();
            // Each fragment's bundle holds its type string ("1", "2" or "3", matching its page),
            // the same bean object under "serializableExtra", and booleanKey set to true.
            dayBundle.putString("type", "1");
            dayBundle.putSerializable("serializableExtra", bundleData);
            dayBundle.putBoolean("booleanKey", true);
            dayFrag = BaseFragment.newInstance(StandardQuantificationDeptDetailFragment.class, dayBundle);
            fragments.add(dayFrag);

            Bundle weekBundle = new Bundle();
            weekBundle.putString("type", "2");
            weekBundle.putSerializable("serializableExtra", bundleData);
            weekBundle.putBoolean("booleanKey", true);
            weekFrag = BaseFragment.newInstance(StandardQuantificationDeptDetailFragment.class, weekBundle);
            fragments.add(weekFrag);

            Bundle monthBundle = new Bundle();
            monthBundle.putString("type", "3");
            monthBundle.putSerializable("serializableExtra", bundleData);
            monthBundle.putBoolean("booleanKey", true);
            monthFrag = BaseFragment.newInstance(StandardQuantificationDeptDetailFragment.class, monthBundle);
            fragments.add(monthFrag);
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("部门人员量化详情", true, false)
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening search shows the panel and the overlay, then focuses the current
                        // page's box and raises the keyboard for it.
                        UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                        int page = viewPager.getCurrentItem();
                        // The current page picks the box: page 0 gives etSearch, page 1 gives
                        // etSearch2, and any other index gives etSearch3.
                        EditText current = page == 0 ? etSearch : (page == 1 ? etSearch2 : etSearch3);
                        UIUtils.requestEtFocus(current, true);
                        TDevice.showSoftKeyboard(current);
                    }
                })
                .setBgColor(Color.WHITE);

        // All three boxes get their listeners once here; switching pages only changes their
        // visibility and never recreates them.
        initEtSearch(etSearch);
        initEtSearch(etSearch2);
        initEtSearch(etSearch3);
        if (bundleData != null) {
            initViewPager();
            // The bean's type chooses the start page: "2" goes to page 1 and "3" goes to page 2.
            // Any other value, including null, stays on page 0.
            if ("2".equals(bundleData.getType())) {
                viewPager.setCurrentItem(1);
            } else if ("3".equals(bundleData.getType())) {
                viewPager.setCurrentItem(2);
            }
            // renderUIWithPage is called here directly because staying on page 0 fires no
            // page-change callback, so nothing else would hide the other two boxes.
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private void initEtSearch(final EditText et) {
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other actions return false so the default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(et);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    String userName = et.getText().toString().trim();
                    // The box that fired the action selects the fragment. The trimmed text, which
                    // may be empty, is written into that fragment's request bean before
                    // requestData("1") is called, so the request uses the new name.
                    if (etSearch.equals(et)) {
                        dayFrag.getRequestBean().setUserName(userName);
                        dayFrag.requestData("1");
                    } else if (etSearch2.equals(et)) {
                        weekFrag.getRequestBean().setUserName(userName);
                        weekFrag.requestData("1");
                    } else {
                        monthFrag.getRequestBean().setUserName(userName);
                        monthFrag.requestData("1");
                    }
                    return true;
                }
                return false;
            }
        });

        et.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The one shared clear icon follows whichever box changed. For example, typing
                // only spaces hides it, because the trimmed length is 0.
                UIUtils.setVisibility(et.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE
                        , ivClear);
            }
        });
    }

    private void initViewPager() {
        // The adapter check makes this setup run once; a second call adds no adapter, listener or
        // navigator.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(false);
            // A limit of titles.size() - 1 (2 here) keeps all three fragments alive, so each one
            // keeps its request bean and loaded state across tab switches.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Every page change swaps which search box is visible, so the panel always
                    // shows the box for the new page.
                    renderUIWithPage(viewPager.getCurrentItem());
                }
            });
            initMagicIndicator1();
        }
    }

    /**
     * dim and tvCancel close the search panel, and ivClear empties the visible box; any other view
     * id reaches the switch with no matching case and nothing happens.
     */
    @OnClick({R.id.dim, R.id.ivClear, R.id.tvCancel, 2131298228})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dim:
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                break;
            case R.id.ivClear:
                // After renderUIWithPage only the current page's box is visible, so only that box
                // is emptied. Emptying it fires its text watcher, which hides ivClear again.
                if (etSearch.getVisibility() == View.VISIBLE) {
                    etSearch.setText("");
                }
                if (etSearch2.getVisibility() == View.VISIBLE) {
                    etSearch2.setText("");
                }
                if (etSearch3.getVisibility() == View.VISIBLE) {
                    etSearch3.setText("");
                }
                break;
        }
    }

    private void renderUIWithPage(int currentItem) {
        // The index is reduced modulo the title count (3). Cases 0 and 1 map directly, and any
        // other result, such as 2, falls to default and shows etSearch3.
        switch (currentItem % (titles.size())) {
            case 0:
                UIUtils.setVisibility(View.VISIBLE, etSearch);
                UIUtils.setVisibility(View.GONE, etSearch2, etSearch3);
                break;
            case 1:
                UIUtils.setVisibility(View.VISIBLE, etSearch2);
                UIUtils.setVisibility(View.GONE, etSearch, etSearch3);
                break;
            default:
                UIUtils.setVisibility(View.VISIBLE, etSearch3);
                UIUtils.setVisibility(View.GONE, etSearch2, etSearch);
                break;
        }
    }

    private void initMagicIndicator1() {
        // The navigator draws one title per entry in titles, and bind() at the end keeps it in
        // step with the pager.
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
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
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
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
                // MODE_EXACTLY draws a fixed-width line: 30dp wide, 2dp high, with 3dp corners and
                // a 12dp vertical offset, in the theme color.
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
        // Adjust mode lays the titles out to fill the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back while the search panel is open only closes the panel and returns false without
        // calling super, so the activity stays open; otherwise the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
