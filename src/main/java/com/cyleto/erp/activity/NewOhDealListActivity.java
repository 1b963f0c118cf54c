/*
 * Hosts a tabbed screen of sale report and sale deal lists, with a search bar and a shared
 * scrolling header. After layout it runs a chain of three requests: two dictionary lookups that
 * fill initDatas, and an office check whose callback fills titles and fragments according to the
 * answer and the user's permissions. When the chain completes, the pager, the tab indicator and
 * the header binding are built from those lists. Search text belongs to each fragment's request
 * bean: it is written there on submit and read back into the box whenever the page changes.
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
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.StringListDataBean;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.NewOhDealDealListFragment;
import com.cyleto.erp.fragment.NewOhDealReportListFragment;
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
 * 新房成交
 */
public class NewOhDealListActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {

    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Index of the last page the header was bound to; it starts at 0, which matches the pager's
     * first item.
     */
    private int prePosition;

    /**
     * Parallel to fragments: entry i is the tab label for fragments.get(i), so both lists must
     * always grow together and in the same order.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    /**
     * The "My" fragments are created in onLayoutBefore, but the "Dept" ones only when the office
     * check returns a non-empty list, so those two fields may stay null.
     */
    private NewOhDealReportListFragment reportFragMy;
    private NewOhDealReportListFragment reportFragDept;
    private NewOhDealDealListFragment dealFragMy;
    private NewOhDealDealListFragment dealFragDept;
    /**
     * Filter options keyed by heading or dictionary type, passed whole to every tab fragment once
     * the request chain ends.
     */
    private ArrayMap<String, ArrayList<Label>> initDatas = new ArrayMap<>();
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    private String type = "0";


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search panel is open, Back only closes it and the dim layer; super is skipped,
        // so the activity is not finished on that press.
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setStatusBar(int bgRes) {
        // On API 23 and up the status bar is made fully transparent with dark icons, and
        // initStatusBar pads the layout to match; older versions only get light mode.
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
        setHasAutoHideSoftInput(false);
        // The lists are created only when null, so any entries already present are kept.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        reportFragMy = BaseFragment.newInstance(NewOhDealReportListFragment.class);
        dealFragMy = BaseFragment.newInstance(NewOhDealDealListFragment.class);
        ArrayList<Label> labels = new ArrayList<>();
        // Local status options are stored under a fixed heading, alongside the dictionary entries
        // added later from the server.
        labels.add(new Label().setValue("1").setLabel("已核实"));
        labels.add(new Label().setValue("2").setLabel("待退回"));
        labels.add(new Label().setValue("3").setLabel("已退回"));
        initDatas.put("全部状态", labels);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_oh_deal_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        // The right-hand search icon opens the panel, focuses the box and raises the keyboard. It
        // is the only way the panel becomes visible.
        titleView.setTitle("新房成交", true, false)
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                        UIUtils.requestEtFocus(etSearch, true);
                        TDevice.showSoftKeyboard(etSearch);
                    }
                })
                .setBgColor(Color.WHITE);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning false for other actions lets
                // the editor run its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    String search = etSearch.getText().toString().trim();
                    // The keyword is applied to the fragment on the visible page only; other tabs
                    // keep their own stored keyword until searched.
                    Fragment frag = fragments.get(viewPager.getCurrentItem());
                    if (frag != null) {
                        // Only two fragment types are ever added, so anything that is not a report
                        // fragment is cast to the deal fragment.
                        if (frag instanceof NewOhDealReportListFragment) {
                            NewOhDealReportListFragment reportFrag = (NewOhDealReportListFragment) frag;
                            reportFrag.getRequestBean().setUnitOrCustomerOrHNoName(search);
                            reportFrag.requestData("1");
                        } else {
                            NewOhDealDealListFragment dealFrag = (NewOhDealDealListFragment) frag;
                            dealFrag.getRequestBean().setUnitOrCustomerOrHNoName(search);
                            dealFrag.requestData("1");
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Shows the clear button only when the trimmed text is non-empty, so a box holding
                // just spaces shows no clear button.
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });

        // The first two requests may read cached data under their type keys. The third posts an
        // empty JSON body, and its callback decides which tabs exist.
        RequestChainUtil chainUtil = new RequestChainUtil(_activity);
        chainUtil.put(new RequestChainUtil.RequestChainBean()
                .setUrl("/m/common/dict/getDictList")
                .putGetMap("type", "om_sale_report_status")
                .setHasReadCache(true, "om_sale_report_status"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList")
                        .putGetMap("type", "yes_no")
                        .setHasReadCache(true, "yes_no"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/oa/user/isMasterOffices")
                        .setRequestStr("{}"));
        chainUtil.setApiChainCallBack(this);//设置数据回调
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                // Everything here needs titles and fragments already filled by the chain
                // callbacks, because the pager adapter and the indicator are built from those
                // lists.
                initViewPager();
                if (reportFragMy != null) {
                    reportFragMy.binView(hvp2);
                }
                // The null checks skip the Dept fragments when the office check did not create
                // them.
                if (reportFragDept != null) {
                    reportFragDept.binView(hvp2);
                }
                if (dealFragMy != null) {
                    dealFragMy.binView(hvp2);
                }
                if (dealFragDept != null) {
                    dealFragDept.binView(hvp2);
                }
                // The cast needs every tab fragment to be a HeaderScrollFragment; each one
                // receives the same shared initDatas map.
                for (Fragment fragment :
                        fragments) {
                    ((HeaderScrollFragment) fragment).bindData(initDatas);
                }
            }
        });//开始执行
        chainUtil.start();
    }

    private void initViewPager() {
        // The adapter-null check means repeated calls leave the pager untouched, so listeners and
        // the indicator are set up only once.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(true);
            // A limit of one less than the tab count keeps every page alive; for example, four
            // tabs give a limit of 3, so off-screen lists keep their state.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The header's scroll target and the page's UI change only when the page
                    // really changes, and prePosition is updated before rendering.
                    if (prePosition != position) {
                        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
                        prePosition = position;
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The first page never fires onPageSelected, so its header binding and UI rendering
            // are done here directly.
            hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(viewPager.getCurrentItem()));
            initMagicIndicator1();
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private void renderUIWithPage(int currentItem) {
        Fragment frag = fragments.get(currentItem);
        // Report pages show the add button and deal pages hide it. The box then takes that page's
        // stored keyword, which also fires the watcher that shows or hides the clear button.
        if (frag instanceof NewOhDealReportListFragment) {
            UIUtils.setVisibility(View.VISIBLE, ivAdd);
            etSearch.setText(((NewOhDealReportListFragment) frag).getRequestBean().getUnitOrCustomerOrHNoName());
        } else {
            UIUtils.setVisibility(View.GONE, ivAdd);
            etSearch.setText(((NewOhDealDealListFragment) frag).getRequestBean().getUnitOrCustomerOrHNoName());
        }
    }

    private void initStatusBar() {
        // This runs on the same API check as setStatusBar, so the spacer view is sized to the
        // status bar height only when the bar is transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            params.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
        }
    }

    /**
     * Builds the tab strip from titles and links it to viewPager, so a title tap changes the page
     * and swiping moves the indicator.
     */
    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // A pivot of 0.65 sets where the selected title settles in the strip when it scrolls.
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
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final because the click listener captures it; each title jumps
                        // to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of fixed length, 30 dp, instead of matching the title
                // width; it is 2 dp thick, has 3 dp rounded corners and sits 12 dp above the
                // bottom.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // 设置渐变色范围
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick({R.id.dim, R.id.tvCancel, R.id.ivAdd, R.id.ivClear, R.id.title_view_right_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the dim layer and pressing Cancel act the same way: both close the search
            // panel and hide the keyboard.
            case R.id.dim:
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(view);
                break;
            case R.id.ivAdd:
                TDevice.hideSoftKeyboard(view);
                // Adding a report needs the edit permission; without it a toast is shown and
                // nothing opens.
                if(UserPermissionUtils.getInstance().checkPermission("myreport:sale:edit")){
                    UIHelper.showAddOhDealReport(_activity, "");
                }else{
                    ToastUtil.showToast("无操作权限！");
                }
                break;
            case R.id.ivClear:
                // Clearing the text fires the watcher, which then hides ivClear.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onApiStartChain(String tag, RequestChainUtil.RequestChainBean api) {

    }

    @Override
    public boolean onApiSuccessChain(String tag, String response, RequestChainUtil.RequestChainBean api) {
        boolean result = false;
        if ("/m/common/dict/getDictList".equals(tag)) {
            DictTypeBean bean = GsonUtil.toBean(response, DictTypeBean.class);
            if (bean != null && bean.getData() != null) {
                result = true;
                if (bean.getData().size() > 0) {
                    Label e = bean.getData().get(0);
                    // With the cache keys used above, a yes_no response whose first label has type
                    // "yes_no" is stored under "yes_no", next to the local status heading.
                    initDatas.put(e.type, bean.getData());
                }
            }
        } else if ("/m/oa/user/isMasterOffices".equals(tag)) {
            StringListDataBean dataBean = GsonUtil.toBean(response, StringListDataBean.class);
            // A non-empty office list adds paired tabs. With both permissions the order is: my
            // report, dept report, my deal, dept deal.
            if (dataBean != null && dataBean.getData() != null && dataBean.getData().size() > 0) {
                reportFragDept = BaseFragment.newInstance(NewOhDealReportListFragment.class);
                Bundle bundle = new Bundle();
                // Each Dept fragment gets its own Bundle with booleanKey set to true; the My
                // fragments get no arguments.
                bundle.putBoolean("booleanKey", true);
                reportFragDept.setArguments(bundle);
                dealFragDept = BaseFragment.newInstance(NewOhDealDealListFragment.class);
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("booleanKey", true);
                dealFragDept.setArguments(bundle1);
                if (UserPermissionUtils.getInstance().checkPermission("myreport:sale")) {
                    titles.add("我的报告");
                    titles.add("部门报告");
                    fragments.add(reportFragMy);
                    fragments.add(reportFragDept);
                }

                if (UserPermissionUtils.getInstance().checkPermission("mydeal:sale")) {
                    titles.add("我的成交");
                    titles.add("部门成交");
                    fragments.add(dealFragMy);
                    fragments.add(dealFragDept);
                }
            } else {
                // When the office list is empty, only the "My" tabs are added, each one gated by
                // its own permission. With neither permission no tabs are added.
                if (UserPermissionUtils.getInstance().checkPermission("myreport:sale")) {
                    titles.add("我的报告");
                    fragments.add(reportFragMy);
                }

                if (UserPermissionUtils.getInstance().checkPermission("mydeal:sale")) {
                    titles.add("我的成交");
                    fragments.add(dealFragMy);
                }
            }
            // Once the office response has been handled it returns true, whatever the list held.
            result = true;
        }
        return result;
    }

    @Override
    public boolean onApiFailureChain(String tag, String errorNo, String strMsg, Exception e, RequestChainUtil.RequestChainBean api) {
        // Failures of other requests return true. An office-check failure adds the same "My"-only
        // tabs as an empty office list, then returns false.
        boolean result = true;
        if ("/m/oa/user/isMasterOffices".equals(tag)) {
            result = false;
            if (UserPermissionUtils.getInstance().checkPermission("myreport:sale")) {
                titles.add("我的报告");
                fragments.add(reportFragMy);
            }
            if (UserPermissionUtils.getInstance().checkPermission("mydeal:sale")) {
                titles.add("我的成交");
                fragments.add(dealFragMy);
            }
        }
        return result;
    }
}
