/*
 * Hosts the report-management screen: a tabbed pager of report lists plus a data page, with a
 * search overlay above it. onLayoutBefore builds the fragments, keeping only the tabs whose
 * permission the current user holds, together with the shared list of record statuses;
 * onLayoutAfter then wires the title bar, the search box and the pager, and relies on those fields
 * already being filled. Page changes go through renderUIWithPage, which switches the add button,
 * the title bar and the header-scroll behaviour between list tabs and the data tab. API replies
 * for the master-offices path are handled here, and all others go to the base class.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestOhRecordListBean;
import com.cyleto.erp.bean.StringListDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.OhHouseRecordManagerListFragment;
import com.cyleto.erp.fragment.OhHouseRecordManagerWebFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderScrollHelper;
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
 * 报备管理界面
 */
public class OhHouseRecordManagerActivity extends SubBaseActivity {
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;
    /**
     * Created in onLayoutBefore, with this activity registered as its callback, so replies arrive
     * in onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;
    /**
     * Kept in step with titles: index i of both lists is the same tab, and viewPager positions
     * index into this list.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * Last page handled by the pager listener; it starts at 0, the page initViewPager sets up
     * directly, so only later changes pass the check in onPageSelected.
     */
    private int prePosition;
    private OhHouseRecordManagerListFragment myFrag, deptFrag, waitFrag;
    private OhHouseRecordManagerWebFragment dataFrag;
    /**
     * Value and label pairs for report states, given to the three list fragments through bindData.
     */
    private ArrayList<Label> recordStatus;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void setStatusBar(int initStatusBarColor) {
        // The passed-in colour is ignored and replaced with a fully transparent one, so the status
        // bar shows the layout behind it.
        initStatusBarColor = Color.argb(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0
            StatusBarUtil.setColor(this, initStatusBarColor, 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        setHasAutoHideSoftInput(false);
        // The null checks keep the lists if they already exist, so a repeat call appends to them
        // rather than replacing them.
        if (fragments == null)
            fragments = new ArrayList<>();
        if (titles == null)
            titles = new ArrayList<>();
        // Each list fragment gets its own Bundle, and the intExtra value 1, 2 or 3 is what tells
        // the three instances apart.
        myFrag = BaseFragment.newInstance(OhHouseRecordManagerListFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("intExtra", 1);
        myFrag.setArguments(bundle);
        deptFrag = BaseFragment.newInstance(OhHouseRecordManagerListFragment.class);
        bundle = new Bundle();
        bundle.putInt("intExtra", 2);
        deptFrag.setArguments(bundle);
        waitFrag = BaseFragment.newInstance(OhHouseRecordManagerListFragment.class);
        bundle = new Bundle();
        bundle.putInt("intExtra", 3);
        waitFrag.setArguments(bundle);
        dataFrag = BaseFragment.newInstance(OhHouseRecordManagerWebFragment.class);
        // Tabs are added in a fixed order and only when the permission is held. For example, with
        // only the mine and data permissions, titles becomes [我的报备, 报备数据] and position 1 maps to
        // dataFrag.
        if (UserPermissionUtils.getInstance().checkPermission("work:filing:mine")) {
            titles.add("我的报备");
            fragments.add(myFrag);
        }
        if (UserPermissionUtils.getInstance().checkPermission("work:filing:office")) {
            titles.add("部门报备");
            fragments.add(deptFrag);
        }
        if (UserPermissionUtils.getInstance().checkPermission("work:filing:undo")) {
            titles.add("待我处理");
            fragments.add(waitFrag);
        }
        if (UserPermissionUtils.getInstance().checkPermission("work:filing:data")) {
            titles.add("报备数据");
            fragments.add(dataFrag);
        }
        // Built whatever the permissions are; onLayoutAfter binds it to all three list fragments,
        // including those not shown as tabs.
        recordStatus = new ArrayList<>();
        recordStatus.add(new Label().setValue("pending").setLabel("待接收"));
        recordStatus.add(new Label().setValue("received").setLabel("待审核"));
        recordStatus.add(new Label().setValue("valid").setLabel("已通过"));
        recordStatus.add(new Label().setValue("invalid").setLabel("已驳回"));
        recordStatus.add(new Label().setValue("toview").setLabel("已带看"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_house_record_manager;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Sizes the spacer view before the title and pager are set up.
        initStatusBar();
        titleView.setTitle("报备管理", true, false)
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The search icon opens the overlay, focuses the input and raises the
                        // keyboard in that order, so the keyboard attaches to a focused field.
                        UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                        UIUtils.requestEtFocus(etSearch, true);
                        TDevice.showSoftKeyboard(etSearch);
                    }
                }).setBgColor(Color.WHITE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = true;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    String str = etSearch.getText().toString().trim();
                    Fragment frag = fragments.get(viewPager.getCurrentItem());
                    if (frag != null) {
                        OhHouseRecordManagerListFragment listFrag = (OhHouseRecordManagerListFragment) frag;
                        listFrag.setSearchKey(str);
                        listFrag.requestData("1");
                    }
                } else
                    result = false;
                return result;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });
        // The pager is set up before bindData is called, and renderUIWithPage runs inside
        // initViewPager for the first page.
        initViewPager();
        myFrag.bindData(recordStatus);
        deptFrag.bindData(recordStatus);
        waitFrag.bindData(recordStatus);
    }

    @Override
    @OnClick({R.id.ivClear, R.id.tvCancel, R.id.dim, R.id.ivAdd, R.id.ivBack})
    public void onClick(View view) {
        // No case matches ivBack, so its clicks do nothing in this method.
        switch (view.getId()) {
            case R.id.ivClear:
                etSearch.setText("");
                break;
            case R.id.tvCancel:
            // Tapping the dim layer closes the overlay just as Cancel does, and the keyboard is
            // hidden through the clicked view.
            case R.id.dim:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(view);
                break;
            case R.id.ivAdd:
                // Opens the add-report screen with all three arguments null.
                UIHelper.showAddOhHouseReport(_activity, null, null, null);
                break;
            default:
                break;
        }
    }

    private void initStatusBar() {
        // On Android 6.0 and later the spacer is set to the status bar height, so the content
        // starts below the transparent bar set in setStatusBar; on older versions it keeps its
        // layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            params.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
        }
    }

    private void initViewPager() {
        // Runs only once: when an adapter is already attached, nothing here is repeated.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(true);
            // A limit of one less than the tab count keeps every page alive; with four tabs it is
            // 3.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Ignores reselection of the same page. On a change, the header pager gets the
                    // new fragment as its scroll container, then the UI is redrawn for that page.
                    if (prePosition != position) {
                        hvp2.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(position));
                        prePosition = position;
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The first page never passes through onPageSelected, so its scroll container and UI
            // state are set here directly.
            hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(viewPager.getCurrentItem()));
            initMagicIndicator1();
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per entry in titles, so the indicator and the pager share the same tab
                // count and order.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new BoldColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setNormalColor(0xFF253747);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final and captured per title, so tapping a title switches the
                        // pager to that same position.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not at the width
                // of the title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(TDevice.dpToPixel(2));
                linePagerIndicator.setLineWidth(TDevice.dpToPixel(30));
                linePagerIndicator.setRoundRadius(TDevice.dpToPixel(3));
                linePagerIndicator.setYOffset(TDevice.dpToPixel(12));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.theme_color));
                return linePagerIndicator;
            }
        });
        // Adjust mode spreads the titles over the full indicator width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager, so swipes move the indicator and the titles highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void renderUIWithPage(int position) {
        Fragment frag = fragments.get(position);
        // List pages: the add button shows only on the my and department tabs (not on the pending
        // tab), header interception is passed false, and the search box is refilled with the
        // page's stored search key, if it has a request bean.
        if (frag instanceof OhHouseRecordManagerListFragment) {
            UIUtils.setVisibility(myFrag.equals(frag) || deptFrag.equals(frag) ? View.VISIBLE : View.GONE, ivAdd);
            OhHouseRecordManagerListFragment listFrag = (OhHouseRecordManagerListFragment) frag;
            titleView.toggleVisibleState(View.INVISIBLE, true);
            hvp2.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
            RequestOhRecordListBean bean = listFrag.getRequestBean();
            if (bean != null)
                etSearch.setText(bean.getSearch1());
        } else {
            // For the data page the header scrolls back to the top, interception is passed true
            // and the add button is hidden.
            hvp2.scrollTo(0, 0);
            hvp2.requestHeaderViewPagerDisallowInterceptTouchEvent(true);
            UIUtils.setVisibility(View.GONE, ivAdd);
            titleView.toggleVisibleState(View.INVISIBLE, false);
        }
    }

    @Override
    public void onApiFailure(String domain, String errorNo, String strMsg, Exception e) {
        // A failure on the master-offices path only clears the loading state and skips the base
        // class's failure handling.
        if ("/m/oa/user/isMasterOffices".equals(domain))
            hideLoading();
        else
            super.onApiFailure(domain, errorNo, strMsg, e);
    }

    @Override
    public void onApiSuccess(String domain, String response) {
        // Replies on the master-offices path are parsed here as a string-list bean; replies on
        // other paths go to the base class.
        if ("/m/oa/user/isMasterOffices".equals(domain)) {
            hideLoading();
            StringListDataBean bean = GsonUtil.toBean(response, StringListDataBean.class);
            if (bean != null) {
                if (bean.getData() != null && bean.getData().size() > 0) {

                }
            }
        } else
            super.onApiSuccess(domain, response);
    }

}
