/*
 * Hosts a tabbed list of visitor records in which the visible tabs depend on the user's
 * permissions. onLayoutBefore fills an ordered title-to-fragment map. onLayoutAfter then wires the
 * search bar, the add button and the status-bar spacers, and calls initview. initview builds the
 * parallel titles and frags lists and, once the pager has been laid out, attaches the adapter and
 * tab indicator. prePosition tracks the selected tab. The search, clear, filter and page-change
 * paths find the current fragment by its title, write the keyword into that fragment's
 * VisitorRequestBean and call onRefresh(0).
 */
package com.cyleto.erp.activity.cfd.visitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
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
 * Screen with one pager tab per permitted visitor view, a keyword search bar and a right-hand
 * filter drawer. The drawer is driven by openRight and getRightData.
 */
public class VisitorListActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.viewStatus3)
    View viewStatus3;
    /**
     * Add button that opens AddVisitorActivity. onPageScrolled shows it only while the page at the
     * scroll position is the "来访登记" tab.
     */
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.ivAddSignData)
    ImageView ivAddSignData;

    @BindView(R.id.ivBatchShare)
    ImageView ivBatchShare;
    @BindView(R.id.llActionContent)
    LinearLayout llActionContent;

    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    /**
     * Fragments in tab order. initview fills this list and titles from the same map entries, so
     * index i in one always matches index i in the other.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    /**
     * Tab titles in map order. Every handler compares titles.get(prePosition) against the literal
     * titles to decide which fragment cast is valid.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Typed references to the tab fragments. Each one is taken lazily from frags the first time
     * its tab is used, by casting frags.get(prePosition) after its title has been matched.
     */
    MyVisitorFragment   myVisitorFragment;
    ProjectVisitorFragment   projectVisitorFragment;
    BrandVisitorFragment brandVisitorFragment;
    VisitorDataFragment visitorDataFragment;

    /**
     * Last request bean handled for each tab. Only the customer bean is kept once fetched; the
     * other three are read again from their fragment on each search, clear or page change.
     */
    private VisitorRequestBean visitorRequestBeanpro;
    private VisitorRequestBean visitorRequestBeanBrand;
    private VisitorRequestBean visitorRequestBeanData;
    private VisitorRequestBean   visitorRequestBeancustomer;

    /**
     * Index of the selected tab, starting at 0 to match the pager's first page. It is updated only
     * in onPageSelected.
     */
    private int prePosition;
    /**
     * Pager height minus the HeaderViewPager2 header height. It is measured once in the global
     * layout callback.
     */
    int height;
    /**
     * Insertion-ordered, so the order of the permission checks in onLayoutBefore is the order of
     * the tabs.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.close1)
    LinearLayout close1;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;


    @Override
    protected int onLayoutId() {
        return R.layout.visitorlist_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout; listeners in onLayoutAfter
        // dereference them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Recreates the lists if they are null, so that initview can append to frags.
        if (titles==null){
            titles = new ArrayList<>();
        }
        if (frags==null){
            frags = new ArrayList<>();
        }
        // Each tab is added only if its permission string passes. With no permissions the map
        // stays empty, and CommonNavigator's frags.get(0) then throws IndexOutOfBoundsException.
        if (UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:cus")) {
            map.put("来访客户", MyVisitorFragment.class);
        }
        if (UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:register")) {
            map.put("来访登记", ProjectVisitorFragment.class);
        }
        if (UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:office")) {
            map.put("部门来访", BrandVisitorFragment.class);
        }
        if (UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:data")) {
            map.put("来访数据", VisitorDataFragment.class);
        }

    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the edit permission at click time rather than hiding the button, so a
                // user without it sees the toast instead.
                if (UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:edit")){
                    Intent intent = new Intent(VisitorListActivity.this,AddVisitorActivity.class);
                    startActivity(intent);
                }else {
                    Utils.showToast("无编辑权限");
                }


            }
        });

        titleView.setTitle("来访记录", true, false)
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reveals the search bar, makes the field focusable, focuses it and asks
                        // the input method to show the keyboard, so the user can type right away.
                        lin.setVisibility(View.VISIBLE);
                        search.setFocusableInTouchMode(true);
                        search.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(search,InputMethodManager.SHOW_IMPLICIT);



                    }
                })
                .setBgColor(Color.WHITE);

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the search bar. The typed text and the current list filter are left
                // as they are.
                lin.setVisibility(View.GONE);

            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Reacts only to the keyboard's search action. Returning true consumes it; any
                // other action returns false and falls through to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    lin.setVisibility(View.GONE);

                    // Applies the typed keyword as cusName to the current tab's bean and reloads
                    // it with onRefresh(0). The four title checks match at most one tab, because
                    // the titles are distinct map keys.
                    if (titles.get(prePosition).equals("来访客户")){
                        if (myVisitorFragment==null){
                            myVisitorFragment = (MyVisitorFragment)frags.get(prePosition);
                        }
                        // The customer bean is fetched from the fragment only once. Later searches
                        // reuse the stored object, which getRightData may have replaced.
                        if (visitorRequestBeancustomer==null){
                            visitorRequestBeancustomer = myVisitorFragment.getVisitorRequestBean();
                        }
                        visitorRequestBeancustomer.setCusName(search.getText().toString());
                        myVisitorFragment.setVisitorRequestBean(visitorRequestBeancustomer);
                        myVisitorFragment.onRefresh(0);
                    }
                    if (titles.get(prePosition).equals("来访登记")){
                        if (projectVisitorFragment==null){
                            projectVisitorFragment = (ProjectVisitorFragment)frags.get(prePosition);
                        }
                        visitorRequestBeanpro = projectVisitorFragment.getVisitorRequestBean();
                        visitorRequestBeanpro.setCusName(search.getText().toString());
                        projectVisitorFragment.setVisitorRequestBean(visitorRequestBeanpro);
                        projectVisitorFragment.onRefresh(0);
                    }
                    if (titles.get(prePosition).equals("部门来访")){
                        if (brandVisitorFragment==null){
                            brandVisitorFragment = (BrandVisitorFragment)frags.get(prePosition);
                        }
                        visitorRequestBeanBrand = brandVisitorFragment.getVisitorRequestBean();
                        visitorRequestBeanBrand.setCusName(search.getText().toString());
                        brandVisitorFragment.setVisitorRequestBean(visitorRequestBeanBrand);
                        brandVisitorFragment.onRefresh(0);
                    }
                    if (titles.get(prePosition).equals("来访数据")){
                        if (visitorDataFragment==null){
                            visitorDataFragment = (VisitorDataFragment)frags.get(prePosition);
                        }
                        visitorRequestBeanData = visitorDataFragment.getVisitorRequestBean();
                        visitorRequestBeanData.setCusName(search.getText().toString());
                        visitorDataFragment.setVisitorRequestBean(visitorRequestBeanData);
                        visitorDataFragment.onRefresh(0);
                    }

                    return true;
                }
                return false;
            }

        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the field has text. Calling setText("")
                // elsewhere also triggers this and hides the icon.
                if ("".equals(search.getText().toString())) {
                    findViewById(R.id.clear).setVisibility(View.GONE);

                } else {
                    findViewById(R.id.clear).setVisibility(View.VISIBLE);
                }
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the field first, so the getText() calls below pass an empty cusName and
                // the reload removes the keyword filter from the current tab.
                search.setText("");
                if (titles.get(prePosition).equals("来访客户")){
                    if (myVisitorFragment==null){
                        myVisitorFragment = (MyVisitorFragment)frags.get(prePosition);
                    }
                    if (visitorRequestBeancustomer==null){
                        visitorRequestBeancustomer = myVisitorFragment.getVisitorRequestBean();
                    }
                    visitorRequestBeancustomer.setCusName(search.getText().toString());
                    myVisitorFragment.setVisitorRequestBean(visitorRequestBeancustomer);
                    myVisitorFragment.onRefresh(0);
                }
                if (titles.get(prePosition).equals("来访登记")){
                    if (projectVisitorFragment==null){
                        projectVisitorFragment = (ProjectVisitorFragment)frags.get(prePosition);
                    }
                    visitorRequestBeanpro = projectVisitorFragment.getVisitorRequestBean();
                    visitorRequestBeanpro.setCusName(search.getText().toString());
                    projectVisitorFragment.setVisitorRequestBean(visitorRequestBeanpro);
                    projectVisitorFragment.onRefresh(0);
                }
                if (titles.get(prePosition).equals("部门来访")){
                    if (brandVisitorFragment==null){
                        brandVisitorFragment = (BrandVisitorFragment)frags.get(prePosition);
                    }
                    visitorRequestBeanBrand = brandVisitorFragment.getVisitorRequestBean();
                    visitorRequestBeanBrand.setCusName(search.getText().toString());
                    brandVisitorFragment.setVisitorRequestBean(visitorRequestBeanBrand);
                    brandVisitorFragment.onRefresh(0);
                }
                if (titles.get(prePosition).equals("来访数据")){
                    if (visitorDataFragment==null){
                        visitorDataFragment = (VisitorDataFragment)frags.get(prePosition);
                    }
                    visitorRequestBeanData = visitorDataFragment.getVisitorRequestBean();
                    visitorRequestBeanData.setCusName(search.getText().toString());
                    visitorDataFragment.setVisitorRequestBean(visitorRequestBeanData);
                    visitorDataFragment.onRefresh(0);
                }
            }
        });
        initStatusBar();
        initview();
    }

    /**
     * A single drawer helper shared by all tabs. setTags and setVisitorRequestBean switch it to
     * the tab that opens the drawer.
     */
    private VisitorRightSearch visitorcustomer;
    /**
     * Called to open the filter drawer for the current tab. For the matching title it clears the
     * drawer container, creates the helper once, re-attaches it with that tab's tag and bean,
     * calls the fragment's closwindow() and opens the drawer from the right.
     */
    public  void  openRight(){
        if (titles.get(prePosition).equals("来访客户")){
            // Removes the previous content before setRootView, so content from an earlier tab does
            // not stay in the container.
            flFilterRightContent.removeAllViews();
            if (visitorcustomer==null){
                visitorcustomer = new VisitorRightSearch(this);

            }
            visitorcustomer.setRootView(flFilterRightContent);
            visitorcustomer.setTags("customer");
            if (myVisitorFragment==null){
                myVisitorFragment = (MyVisitorFragment)frags.get(prePosition);
            }
            // Unlike the search path, the customer bean is fetched again here, so the drawer edits
            // whatever bean the fragment currently holds.
            visitorRequestBeancustomer = myVisitorFragment.getVisitorRequestBean();
            visitorcustomer.setVisitorListActivity(this);
            visitorcustomer.setVisitorRequestBean(visitorRequestBeancustomer);
            myVisitorFragment.closwindow();
            drawer.openDrawer(Gravity.RIGHT);

        }
        if (titles.get(prePosition).equals("来访登记")){
            flFilterRightContent.removeAllViews();
            if (visitorcustomer==null){
                visitorcustomer = new VisitorRightSearch(this);

            }
            visitorcustomer.setRootView(flFilterRightContent);
            visitorcustomer.setTags("pro");
            if (projectVisitorFragment==null){
                projectVisitorFragment = (ProjectVisitorFragment)frags.get(prePosition);
            }
            visitorRequestBeanpro = projectVisitorFragment.getVisitorRequestBean();
            visitorcustomer.setVisitorListActivity(this);
            visitorcustomer.setVisitorRequestBean(visitorRequestBeanpro);
            projectVisitorFragment.closwindow();
            drawer.openDrawer(Gravity.RIGHT);

        }
        if (titles.get(prePosition).equals("部门来访")){
            flFilterRightContent.removeAllViews();
            if (visitorcustomer==null){
                visitorcustomer = new VisitorRightSearch(this);

            }
            visitorcustomer.setRootView(flFilterRightContent);
            visitorcustomer.setTags("brand");
            if (brandVisitorFragment==null){
                brandVisitorFragment = (BrandVisitorFragment)frags.get(prePosition);
            }
            visitorRequestBeanBrand = brandVisitorFragment.getVisitorRequestBean();
            visitorcustomer.setVisitorListActivity(this);
            visitorcustomer.setVisitorRequestBean(visitorRequestBeanBrand);
            brandVisitorFragment.closwindow();
            drawer.openDrawer(Gravity.RIGHT);

        }
        if (titles.get(prePosition).equals("来访数据")){
            flFilterRightContent.removeAllViews();
            if (visitorcustomer==null){
                visitorcustomer = new VisitorRightSearch(this);

            }
            visitorcustomer.setRootView(flFilterRightContent);
            visitorcustomer.setTags("data");
            if (visitorDataFragment==null){
                visitorDataFragment = (VisitorDataFragment)frags.get(prePosition);
            }
            visitorRequestBeanData = visitorDataFragment.getVisitorRequestBean();
            visitorcustomer.setVisitorListActivity(this);
            visitorcustomer.setVisitorRequestBean(visitorRequestBeanData);
            visitorDataFragment.closwindow();
            drawer.openDrawer(Gravity.RIGHT);

        }

    }

    /**
     * Callback with the bean chosen in the drawer. The bean becomes the current tab's stored bean,
     * its cusName is overwritten with the trimmed search text so a keyword survives the filter
     * change, the tab reloads and the drawer closes.
     */
    public  void  getRightData(VisitorRequestBean visitorRequestBean){
        if (titles.get(prePosition).equals("来访客户")){
            visitorRequestBeancustomer = visitorRequestBean;
            if (myVisitorFragment==null){
                myVisitorFragment = (MyVisitorFragment)frags.get(prePosition);
            }
            // Trims here, whereas the search, clear and page-change paths pass the text untrimmed.
            // For example, " abc " is sent as "abc" only from this method.
            visitorRequestBean.setCusName(search.getText().toString().trim());
            myVisitorFragment.setVisitorRequestBean(visitorRequestBeancustomer);
            myVisitorFragment.onRefresh(0);

        }
        if (titles.get(prePosition).equals("来访登记")){
            visitorRequestBeanpro = visitorRequestBean;
            if (projectVisitorFragment==null){
                projectVisitorFragment = (ProjectVisitorFragment)frags.get(prePosition);
            }
            visitorRequestBean.setCusName(search.getText().toString().trim());
            projectVisitorFragment.setVisitorRequestBean(visitorRequestBeanpro);
            projectVisitorFragment.onRefresh(0);

        }
        if (titles.get(prePosition).equals("部门来访")){
            visitorRequestBeanBrand = visitorRequestBean;
            if (brandVisitorFragment==null){
                brandVisitorFragment = (BrandVisitorFragment)frags.get(prePosition);
            }
            visitorRequestBean.setCusName(search.getText().toString().trim());
            brandVisitorFragment.setVisitorRequestBean(visitorRequestBeanBrand);
            brandVisitorFragment.onRefresh(0);

        }
        if (titles.get(prePosition).equals("来访数据")){
            visitorRequestBeanData = visitorRequestBean;
            if (visitorDataFragment==null){
                visitorDataFragment = (VisitorDataFragment)frags.get(prePosition);
            }
            visitorRequestBean.setCusName(search.getText().toString().trim());
            visitorDataFragment.setVisitorRequestBean(visitorRequestBeanData);
            visitorDataFragment.onRefresh(0);

        }
        // Closes the drawer even if no title matched.
        drawer.closeDrawer(Gravity.RIGHT);

    }
    /**
     * Builds the tabs from map, then waits for the first layout before creating the adapter, so
     * the pager's measured height is known.
     */
    private void initview() {
        // Keeps every other page alive. For example, 4 tabs give a limit of 3, so no tab fragment
        // is destroyed while switching. For a single tab the value is 0, below ViewPager's minimum
        // of 1.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        viewPager.setScrollable(false);
        // Titles are rebuilt from scratch, but frags is appended to. titles and frags stay aligned
        // only as long as initview runs once on an empty frags.
        titles = new ArrayList<>();
        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            // Each fragment is created from its class, in the same iteration that adds its title,
            // which keeps the two lists index-aligned.
            frags.add(BaseFragment.newInstance(entry.getValue()));
        }
        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregisters itself first, so that the adapter and navigator are set up only
                // once, although global layout fires on every layout pass.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Requires the pager to be measured, which is why this runs in the layout
                // callback. Example: a 1200 px pager under a 300 px header gives 900.
                height = viewPager.getHeight() - hvp2.getHeaderHeight();
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
                CommonNavigator();
            }
        });


    }

    private void CommonNavigator() {
        // Makes the first tab's fragment the header pager's scroll target. Every tab fragment must
        // be a HeaderScrollFragment, or this cast and the one in onPageSelected throw
        // ClassCastException.
        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator reads its tab count and labels from titles, so titles must be fully built
        // before this adapter is queried.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // One title view per tab. It is drawn in a fixed colour when idle and in the theme
                // colour when selected, and tapping it jumps the pager to that index.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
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
                // MODE_EXACTLY draws a fixed 30 dp wide, 2 dp high underline with 3 dp rounded
                // corners, lifted 12 dp from the bottom, whatever the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                // The underline's leading edge accelerates and its trailing edge decelerates, so
                // the line stretches and then shrinks while moving between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);


        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and selection events, so the underline follows
        // swipes and setCurrentItem calls.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left during a scroll, so the add button toggles as
                // soon as the "来访登记" page is the leftmost visible one.
                if (titles.get(position).equals("来访登记")){
                    ivAdd.setVisibility(View.VISIBLE);
                }else {
                    ivAdd.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageSelected(int position) {

                // Switches the header's scroll target and records the new tab only when the index
                // changes. All other handlers depend on prePosition being current.
                if (prePosition != position) {
                    hvp2.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                    prePosition = position;

                }

                // Leaving a tab drops its keyword. The search text is cleared and the bar hidden
                // before the new tab is reloaded, so the new tab always loads with an empty
                // cusName.
                search.setText("");
                lin.setVisibility(View.GONE);

                if (titles.get(prePosition).equals("来访客户")){
                    if (myVisitorFragment==null){
                        myVisitorFragment = (MyVisitorFragment)frags.get(prePosition);
                    }
                    // As in the search handler, the customer bean is fetched only once and then
                    // reused.
                    if (visitorRequestBeancustomer==null){
                        visitorRequestBeancustomer = myVisitorFragment.getVisitorRequestBean();
                    }
                    visitorRequestBeancustomer.setCusName(search.getText().toString());
                    myVisitorFragment.setVisitorRequestBean(visitorRequestBeancustomer);
                    myVisitorFragment.onRefresh(0);
                }
                if (titles.get(prePosition).equals("来访登记")){
                    if (projectVisitorFragment==null){
                        projectVisitorFragment = (ProjectVisitorFragment)frags.get(prePosition);
                    }
                    visitorRequestBeanpro = projectVisitorFragment.getVisitorRequestBean();
                    visitorRequestBeanpro.setCusName(search.getText().toString());
                    projectVisitorFragment.setVisitorRequestBean(visitorRequestBeanpro);
                    projectVisitorFragment.onRefresh(0);
                }
                if (titles.get(prePosition).equals("部门来访")){
                    if (brandVisitorFragment==null){
                        brandVisitorFragment = (BrandVisitorFragment)frags.get(prePosition);
                    }
                    visitorRequestBeanBrand = brandVisitorFragment.getVisitorRequestBean();
                    visitorRequestBeanBrand.setCusName(search.getText().toString());
                    brandVisitorFragment.setVisitorRequestBean(visitorRequestBeanBrand);
                    brandVisitorFragment.onRefresh(0);
                }
                if (titles.get(prePosition).equals("来访数据")){
                    if (visitorDataFragment==null){
                        visitorDataFragment = (VisitorDataFragment)frags.get(prePosition);
                    }
                    visitorRequestBeanData = visitorDataFragment.getVisitorRequestBean();
                    // Only the data tab gets the shared child-organisation flag, written as the
                    // string "true" or "false" on every selection, so a change in
                    // Utils.isContainsChildOrg takes effect on the next visit.
                    if(Utils.isContainsChildOrg) {
                        visitorRequestBeanData.setIsContainsChildOrg("true");
                    }else {
                        visitorRequestBeanData.setIsContainsChildOrg("false");
                    }
                    visitorRequestBeanData.setCusName(search.getText().toString());
                    visitorDataFragment.setVisitorRequestBean(visitorRequestBeanData);
                    visitorDataFragment.onRefresh(0);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    /**
     * On API 23 and above, sets each spacer view to the status bar height so content below it is
     * not drawn under the bar. The casts require viewStatus1 to sit in a RelativeLayout and the
     * other two in LinearLayouts.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) viewStatus3.getLayoutParams();
            params1.height = TDevice.getStatusBarHeight(_activity);
            params2.height = TDevice.getStatusBarHeight(_activity);
            params3.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
            viewStatus3.requestLayout();
        }
    }

    /**
     * Public way to empty the search field. It hides the clear icon through the TextWatcher but
     * does not reload any tab.
     */
    public void clear(){
        search.setText("");
    }
}
