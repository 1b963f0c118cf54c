/*
 * Shows a department's staff quantification in three pages, day, week and month. Each page is a
 * StandardQuantificationDeptDetailFragment that gets type "1", "2" or "3" and the same request
 * bean from the intent. A search panel holds one text field per page, and only the current page's
 * field is visible. The search key on a field sets a user name on that page's fragment request and
 * reloads it. Back, the dim overlay or cancel closes the panel, and the page that opens first
 * follows the bean's type.
 */
package com.cyleto.erp.activity;

import android.content.Context;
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

/**
 * 标准量化-部门员工量化详情
 */
public class StandardQuantificationDeptDetailActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;


    /**
     * titles and fragments are parallel lists: index 0 is the day page, 1 the week page and 2 the
     * month page. Both the pager adapter and the tab navigator read these lists.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    /**
     * Read from the "serializableExtra" intent extra. If it is null the activity finishes and no
     * pages are built.
     */
    private RequestShQuantificationTeamDetailsBean bundleData;
    /**
     * Kept so the search handler can reach each page's request bean directly.
     */
    private StandardQuantificationDeptDetailFragment dayFrag;
    private StandardQuantificationDeptDetailFragment weekFrag;
    private StandardQuantificationDeptDetailFragment monthFrag;

    /**
     * One field per page (etSearch day, etSearch2 week, etSearch3 month); renderUIWithPage keeps
     * exactly one of them visible.
     */
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.etSearch2)
    EditText etSearch2;
    @BindView(R.id.etSearch3)
    EditText etSearch3;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // While the search panel is open, back closes it and consumes the key instead of leaving
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        bundleData = (RequestShQuantificationTeamDetailsBean) getIntent().getSerializableExtra("serializableExtra");
        // onLayoutAfter checks bundleData for null again, so after this finish no pager or
        // indicator is set up.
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
            titles.add("日量化");
            titles.add("周量化");
            titles.add("月量化");

            Bundle bundle = new Bundle();
            // The type strings follow the title order: "1" for day, "2" for week, "3" for month.
            bundle.putString("type", "1");
            bundle.putSerializable("serializableExtra", bundleData);
            dayFrag = BaseFragment.newInstance(StandardQuantificationDeptDetailFragment.class, bundle);

            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "2");
            bundle2.putSerializable("serializableExtra", bundleData);
            weekFrag = BaseFragment.newInstance(StandardQuantificationDeptDetailFragment.class, bundle2);

            Bundle bundle3 = new Bundle();
            bundle3.putString("type", "3");
            bundle3.putSerializable("serializableExtra", bundleData);
            monthFrag = BaseFragment.newInstance(StandardQuantificationDeptDetailFragment.class, bundle3);

            fragments.add(dayFrag);
            fragments.add(weekFrag);
            fragments.add(monthFrag);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_standard_quantification_dept_detail;
    }

    @OnClick({R.id.tvCancel, 2131298228, R.id.dim, R.id.ivClear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dim:
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                break;
            case R.id.ivClear:
                // Only the visible field is cleared, which is the one for the current page.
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

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("部门人员量化详情", true, false)
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The search icon opens the panel and focuses whichever field matches the
                        // current page, with etSearch as the fallback.
                        UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                        EditText et = etSearch2.getVisibility() == View.VISIBLE ? etSearch2
                                : etSearch3.getVisibility() == View.VISIBLE ? etSearch3 : etSearch;
                        UIUtils.requestEtFocus(et, true);
                        TDevice.showSoftKeyboard(et);
                    }
                }).setBgColor(0xFFFFFFFF);
        initEtSearch(etSearch);
        initEtSearch(etSearch2);
        initEtSearch(etSearch3);

        if (bundleData != null) {
            initViewPager();
            // Picks the first page from the bean's type: "2" opens page 1, "3" opens page 2, and
            // anything else stays on page 0.
            if ("2".equals(bundleData.getType())) {
                viewPager.setCurrentItem(1);
            } else if ("3".equals(bundleData.getType())) {
                viewPager.setCurrentItem(2);
            }
            // Called directly because staying on page 0 fires no page-change event, so the search
            // fields would otherwise not be set.
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private void initEtSearch(final EditText et) {
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Other actions return false so the default
                // handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(et);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);

                    String trim = et.getText().toString().trim();
                    // The field decides the fragment, with the same pairing as renderUIWithPage;
                    // any field other than the first two maps to the month page.
                    if (etSearch.equals(et)) {
                        dayFrag.getRequestBean().setUserName(trim);
                        dayFrag.requestData("1");
                    } else if (etSearch2.equals(et)) {
                        weekFrag.getRequestBean().setUserName(trim);
                        weekFrag.requestData("1");
                    } else {
                        monthFrag.getRequestBean().setUserName(trim);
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
                // The single clear icon follows whichever field is being edited: it shows only
                // while that field has non-blank text.
                UIUtils.setVisibility(et.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });
    }

    private void initViewPager() {
        // The adapter check makes this a one-time setup, so listeners and the indicator are never
        // added twice.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));

            viewPager.setScrollable(false);
            // A limit of 3 - 1 = 2 keeps all three fragments alive, so each page's loaded data and
            // search term survive tab switches.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Every page change swaps the visible search field to match the new page.
                    renderUIWithPage(viewPager.getCurrentItem());
                }
            });

            initMagicIndicator1();
        }
    }

    private void renderUIWithPage(int index) {
        // The modulo maps any index onto the three fields; with three pages the index is already
        // 0, 1 or 2.
        switch (index % 3) {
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
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(17);

                simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title changes the page, and the page listener then swaps the
                        // search field.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below rather than at the
                // title's width.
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
        // Adjust mode spreads the three titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and line position in step with the pager's scrolling and
        // page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
