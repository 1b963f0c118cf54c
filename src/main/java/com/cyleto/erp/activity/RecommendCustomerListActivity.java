/*
 * Shows a screen of recommended customer lists as tabs, each with its own search and filter panel
 * in a right-side drawer. onLayoutBefore creates a tab only when the user holds its permission,
 * and it adds the fragment, its title and its search holder at the same index of three parallel
 * lists that the pager, the tab strip and the drawer all read by position. onLayoutAfter starts a
 * request chain for the offices the user leads plus several dictionaries; this class handles each
 * response and may drop the 部门 tab. When the chain completes, the pager is built and the label map
 * is passed to every fragment and holder. The search box and the batch share icon then act on the
 * current tab.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.bean.ResultCustomerListBean;
import com.cyleto.erp.bean.StringListDataBean;
import com.cyleto.erp.bean.ViewBatchAllocationCustomerListBundleBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CustomerListFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.RecommendCustomerListFrag;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.RecommendCustomerListSearchHolder;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.ConfirmDialog;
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
 * Implements ApiChainCallBack to receive each response of the request chain started in
 * onLayoutAfter, which fills offices and initDatas or removes the 部门 tab.
 */
public class RecommendCustomerListActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {
    public static final String TAG = RecommendCustomerListActivity.class.getSimpleName();
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.ivAssign)
    ImageView ivAssign;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llActionContent)
    LinearLayout llActionContent;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.ivBatchShare)
    ImageView ivBatchShare;

    /**
     * Each tab fragment stays null when its permission is missing. renderUIWithPage and the batch
     * share branch compare against these fields to choose icons and behaviour.
     */
    private RecommendCustomerListFrag shareFrag;
    private CustomerListFragment myFrag, deptFrag;


    /**
     * fragments, holders and titles are parallel: index i of each belongs to the same tab and to
     * pager position i, so any add or remove must touch all three.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<BaseHolder> holders = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Last selected pager position; it starts at 0, matching the initial page, so onPageSelected
     * ignores a reselection of the same page.
     */
    private int prePosition;
    /**
     * Label lists keyed by group name: fixed groups added in onLayoutBefore plus dictionary
     * responses keyed by their type, handed to every fragment and holder once the chain completes.
     */
    private ArrayMap<String, ArrayList<Label>> initDatas = new ArrayMap<>();
    /**
     * Comma-joined office list from isMasterOffices; while it is empty, tapping the 部门 title shows
     * a toast instead of switching pages.
     */
    private String offices;
    /**
     * Kept so removeDept can remove exactly the holder created for status "2".
     */
    private RecommendCustomerListSearchHolder deptHolder;
    /**
     * Reused on each batch share tap and cleared before it is refilled.
     */
    private ArrayList<ViewBatchAllocationCustomerListBundleBean> bundleBeans;

    /**
     * Rebroadcasts every result through the ActivityResultEvent singleton, so code that did not
     * start the activity can still react to the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }


    /**
     * On back, closes the search overlay first, then the right drawer, and only calls super when
     * neither is open. Skipping super keeps the activity open while one of those panels is closed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (llSearchContent.getVisibility() == View.VISIBLE) {
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                return isExit;
            } else {
                if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                    drawer.closeDrawer(Gravity.RIGHT);
                    return isExit;
                }
            }
        }
        isExit = super.onKeyDown(keyCode, event);
        return isExit;
    }

    /**
     * The color argument is not used. On API 23 and up the status bar becomes fully transparent
     * with dark icons; initStatusBar pads the layout to make room for it.
     */
    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //状态栏透明和间距处理
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    /**
     * Fills the tab lists and initDatas before the layout is used; onLayoutAfter binds these
     * fragments and the chain callbacks read them.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        //键盘隐藏显示Fragment的需要设置
        setHasAutoHideSoftInput(false);
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        if (holders == null) {
            holders = new ArrayList<>();
        }

        // Tabs are added in this order, each only if its permission passes: 我的 "3", 部门 "2", 待分配
        // "4". Example: a user without the office permission gets 我的 at index 0 and 待分配 at index
        // 1.
        if (UserPermissionUtils.getInstance().checkPermission("work:recommendClient:person")) {
            //我的
            myFrag = ((CustomerListFragment) createFragAndSearch("3", "我的"));
            myFrag.setIsRecommend(true);
        }

        if (UserPermissionUtils.getInstance().checkPermission("work:recommendClient:office")) {
            //部门
            deptFrag = ((CustomerListFragment) createFragAndSearch("2", "部门"));
            deptFrag.setIsRecommend(true);
        }

        if (UserPermissionUtils.getInstance().checkPermission("work:recommendClient:waiting")) {
            //待分配
            shareFrag = ((RecommendCustomerListFrag) createFragAndSearch("4", "待分配"));
            shareFrag.setIsRecommend(true);
        }

        // Each createLabels call takes value and label pairs, such as "1" with 待分配. Dictionary
        // responses are later put into the same map under their type, and ArrayMap.put replaces
        // any equal key.
        initDatas.put("分配状态", StrOperateUtils.createLabels("1", "待分配", "2", "已分配", "3", "退回中", "4", "已退回"));
        initDatas.put("客户类型", StrOperateUtils.createLabels("1", "一手客户", "2", "二手客户"));
        initDatas.put("是否", StrOperateUtils.createLabels("true", "是", "false", "否"));
        initDatas.put("客户标签", StrOperateUtils.createLabels("0", "潜在客户", "1", "成交客户"));
        initDatas.put("联动转介状态", StrOperateUtils.createLabels("1", "已转介", "0", "未转介"));
        initDatas.put("一手客户类型", StrOperateUtils.createLabels("0", "录入", "1", "转介"));
        initDatas.put("一手成交状态", StrOperateUtils.createLabels("1", "已成交", "0", "未成交"));
    }


    /**
     * Status "3" or "2" yields a CustomerListFragment and any other status a
     * RecommendCustomerListFrag, so the caller's cast matches only those inputs. Both branches
     * append the fragment, title and a newly bound holder in lockstep, so index alignment holds.
     * Only status "2" stores its holder in deptHolder.
     */
    private BaseFragment createFragAndSearch(String status, String title) {
        BaseFragment fragment;
        if (!"3".equals(status) && !"2".equals(status)) {
            RecommendCustomerListFrag frag = BaseFragment.newInstance(RecommendCustomerListFrag.class);
            fragment = frag;
            frag.setListType(status);
            RecommendCustomerListSearchHolder holder = new RecommendCustomerListSearchHolder(_activity);
            holder.bind(frag);
            fragments.add(frag);
            titles.add(title);
            holders.add(holder);
            // When the fragment reports a change, the header, hint, search text and icons are
            // refreshed. renderUIWithPage still selects the holder by the current pager item, not
            // by this fragment.
            frag.setOnChangeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    renderUIWithPage(frag);
                }
            });
        } else {
            CustomerListFragment frag = BaseFragment.newInstance(CustomerListFragment.class);
            fragment = frag;
            frag.setListType(status);
            RecommendCustomerListSearchHolder holder = new RecommendCustomerListSearchHolder(_activity);
            if ("2".equals(status)) {
                deptHolder = holder;
            }
            holder.bind(frag);
            fragments.add(frag);
            titles.add(title);
            holders.add(holder);
            frag.setOnChangeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    renderUIWithPage(frag);
                }
            });
        }
        return fragment;
    }


    @Override
    protected int onLayoutId() {
        return R.layout.activity_recommend_customer_list;
    }

    /**
     * Sets up the title bar, the search box and the drawer, binds each created fragment to the
     * header pager, then starts the request chain whose completion builds the pager.
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        // The search icon opens the overlay, focuses the field, shows the keyboard and hides each
        // fragment's filter content so the two panels never show at once.
        titleView.setTitle("推荐客户", true, false).setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                UIUtils.requestEtFocus(etSearch, true);
                TDevice.showSoftKeyboard(etSearch);
                for (Fragment frag : fragments) {
                    if (frag instanceof RecommendCustomerListFrag) {
                        ((RecommendCustomerListFrag) frag).hideFilterContent();
                    } else if (frag instanceof CustomerListFragment) {
                        ((CustomerListFragment) frag).hideFilterContent();
                    }
                }
            }
        }).setBgColor(Color.WHITE);

        // Only the IME search action is handled: the keyboard and overlay are closed and the
        // keyword is applied to the fragment at the current pager index, which relies on the lists
        // staying aligned with the pager.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    String search = etSearch.getText().toString().trim();
                    Fragment frag = fragments.get(viewPager.getCurrentItem());
                    if (frag != null) {
                        RequestCustomerListBean requestBean = null;
                        if (frag instanceof RecommendCustomerListFrag) {
                            ((RecommendCustomerListFrag) frag).setSearchKey(search);
                            requestBean = ((RecommendCustomerListFrag) frag).getRequestBean();
                        } else if (frag instanceof CustomerListFragment) {
                            ((CustomerListFragment) frag).setSearchKey(search);
                            requestBean = ((CustomerListFragment) frag).getRequestBean();

                        }
                        // An empty keyword clears both name and phone, so the reload lists
                        // everything. A numeric keyword that also passes the phone length check is
                        // sent as phone only; anything else, such as "abc12", is sent as name
                        // only.
                        if (requestBean != null) {
                            if (TextUtils.isEmpty(search)) {
                                requestBean.setPhone(null);
                                requestBean.setName(null);
                            } else {
                                if (RegexUtils.checkNum(search) && RegexUtils.checkPhoneLength(search)) {
                                    requestBean.setName(null);
                                    requestBean.setPhone(search);
                                } else {
                                    requestBean.setPhone(null);
                                    requestBean.setName(search);
                                }
                            }
                        }
                        // Reloads from page "1" so the filtered results start at the top.
                        if (frag instanceof RecommendCustomerListFrag) {
                            ((RecommendCustomerListFrag) frag).requestData("1");
                        } else if (frag instanceof CustomerListFragment) {
                            ((CustomerListFragment) frag).requestData("1");
                        }
                    }
                    // Returns true only for the search action; other editor actions keep their
                    // default handling.
                    handle = true;
                }
                return handle;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String search = etSearch.getText().toString().trim();
                // The flag is true when the trimmed text has characters, so the clear icon shows
                // only for non-blank input.
                boolean isSearchEmpty = search.length() > 0;
                UIUtils.setVisibility(isSearchEmpty ? View.VISIBLE : View.GONE, ivClear);
            }
        });

        // Closing the drawer hides any keyboard that its filter inputs may have opened.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                TDevice.hideSoftKeyboard(etSearch);
            }
        });
        // Passes the header pager and drawer to each fragment that exists; missing-permission tabs
        // were never created, hence the null checks.
        if (myFrag != null) {
            myFrag.binView(hvp2, drawer);
        }
        if (deptFrag != null) {
            deptFrag.binView(hvp2, drawer);
        }
        if (shareFrag != null) {
            shareFrag.binView(hvp2, drawer);
        }
        // The chain holds the isMasterOffices request followed by nine dictionary requests, and
        // this activity handles each response through the ApiChainCallBack methods.
        RequestChainUtil chainUtil = new RequestChainUtil(_activity);
        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/user/isMasterOffices").setRequestStr("{}"));
        addRequestInitData(chainUtil, "sh_last_follow_days", "sale_last_follow_days", "oa_customer_type", "om_shCustomer_status", "om_customer_main_type", "om_demand_type", "om_shCustomer_source", "sale_customer_source", "yes_no");
        chainUtil.setApiChainCallBack(this);
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                // Building the pager here rather than in onLayoutBefore lets removeDept prune the
                // 部门 tab before any adapter reads the lists. The casts assume every tab fragment
                // extends HeaderScrollFragment and every holder is a
                // RecommendCustomerListSearchHolder.
                initViewPager();
                for (Fragment fragment : fragments) {
                    ((HeaderScrollFragment) fragment).bindData(initDatas);
                }
                for (BaseHolder holder : holders) {
                    ((RecommendCustomerListSearchHolder) holder).bindData(initDatas);
                }
            }
        });
        chainUtil.start();
    }


    /**
     * Adds one GET to getDictList per type with the type as the "type" parameter, reading the
     * cache entry named after that type.
     */
    private void addRequestInitData(RequestChainUtil chainUtil, String... dictTypes) {
        //请求数据字典
        for (String dictType : dictTypes) {
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", dictType).setHasReadCache(true, dictType));
        }
    }


    /**
     * Returns early when no tab survived; removeDept has already shown the no-permission dialog in
     * that case. The tab strip is hidden for a single tab. Every holder is added to the drawer
     * content, and renderUIWithPage shows only the current one.
     */
    private void initViewPager() {
        if (fragments.isEmpty()) {
            return;
        }
        UIUtils.setVisibility(fragments.size() == 1 ? View.GONE : View.VISIBLE, magicIndicator);
        hvp2.setCurrentScrollableContainer(((HeaderScrollFragment) fragments.get(0)));
        for (BaseHolder holder : holders) {
            flFilterRightContent.addView(holder.getRoot());
        }
        // The adapter check keeps the pager, listener and tab strip from being set up twice.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(true);
            // Keeps all pages alive: with three tabs the limit is 2, so switching tabs keeps each
            // list's loaded data.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Moves the header's scroll target to the new page's fragment and refreshes
                    // the holder, hint, search text and icons for it.
                    if (prePosition != position) {
                        hvp2.setCurrentScrollableContainer(((HeaderScrollFragment) fragments.get(position)));
                        prePosition = position;
                        renderUIWithPage((BaseFragment) fragments.get(viewPager.getCurrentItem()));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            initMagicIndicator1();
            // Renders the first page explicitly because onPageSelected does not fire for the
            // initial item.
            renderUIWithPage((BaseFragment) fragments.get(viewPager.getCurrentItem()));
        }

    }

    /**
     * Builds the tab strip from titles, with one title view per tab and a fixed-width underline,
     * and binds it to the pager.
     */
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
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                final String title = titles.get(index);
                simplePagerTitleView.setText(title);
                simplePagerTitleView.setNormalColor(0xFF253747);
                int resourceId = R.color.theme_color;
                simplePagerTitleView.setSelectedColor(getResources().getColor(resourceId));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blocks a tap on the 部门 title while offices is empty; other titles switch
                        // the pager directly.
                        if ("部门".equals(title) && TextUtils.isEmpty(offices)) {
                            ToastUtil.showToast("您没有权限");
                        } else {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is exactly 30dp wide and 2dp high with 3dp rounded ends, raised
                // 12dp, and it accelerates at the start and decelerates at the end of a move.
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
        // Adjust mode spreads the titles evenly across the full width.
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip's selection and underline in step with pager scrolls and page
        // changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Shows only the holder at the current pager index, sets the hint and asks that holder to
     * render for frag, so callers should pass the current page's fragment. It also puts the stored
     * name or phone back into the search field, which in turn toggles the clear icon. Icons: 我的
     * hides both, 待分配 shows both, and any other tab shows only batch share.
     */
    private void renderUIWithPage(BaseFragment frag) {
        for (int i = 0; i < holders.size(); i++) {
            UIUtils.setVisibility(i == viewPager.getCurrentItem() ? View.VISIBLE : View.GONE, holders.get(i).getRoot());
        }
        RequestCustomerListBean requestBean;
        if (frag instanceof CustomerListFragment) {
            requestBean = ((CustomerListFragment) frag).getRequestBean();
            etSearch.setHint(((CustomerListFragment) frag).getSearchHint());
        } else {
            requestBean = ((RecommendCustomerListFrag) frag).getRequestBean();
            etSearch.setHint(((RecommendCustomerListFrag) frag).getSearchHint());
        }
        ((RecommendCustomerListSearchHolder) holders.get(viewPager.getCurrentItem())).renderUIWithPage(frag);

        if (requestBean != null) {
            etSearch.setText(StrOperateUtils.handleEmptyData(requestBean.getName(), requestBean.getPhone()));
        }
        if (frag.equals(myFrag)) {
            UIUtils.setVisibility(View.GONE, ivBatchShare, ivAssign);
        } else if (frag.equals(shareFrag)) {
            UIUtils.setVisibility(View.VISIBLE, ivAssign, ivBatchShare);
        } else {
            UIUtils.setVisibility(View.VISIBLE, ivBatchShare);
            UIUtils.setVisibility(View.GONE, ivAssign);
        }

    }

    /**
     * On API 23 and up, the two spacer views get the status bar height, so content is not drawn
     * under the transparent status bar set in setStatusBar.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            layoutParams.height = TDevice.getStatusBarHeight(_activity);
            layoutParams2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    /**
     * Cancel and dim close the search overlay, assign opens the assignment screen, clear empties
     * the field, and batch share collects the current tab's rows.
     */
    @OnClick({R.id.ivBatchShare, R.id.dim, R.id.tvCancel, R.id.ivAssign, R.id.ivClear, 2131298228})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
            case R.id.dim:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(view);
                break;
            case R.id.ivAssign:
                UIHelper.showRecommendCustomerAssignUser(_activity);
                break;
            case R.id.ivBatchShare:
                if (bundleBeans == null) {
                    bundleBeans = new ArrayList<>();
                }
                if (bundleBeans.size() > 0) {
                    bundleBeans.clear();
                }
                BaseRecyclerAdapter adapter = null;
                // A CustomerListFragment exposes its list through an inner fragment from getFrag,
                // so the adapter stays null when that inner fragment is null, and the tap ends in
                // the no-data toast.
                Fragment frag = fragments.get(viewPager.getCurrentItem());
                if (frag instanceof CustomerListFragment) {
                    if (((CustomerListFragment) frag).getFrag() != null) {
                        adapter = ((CustomerListFragment) frag).getFrag().getAdapter();
                    }
                } else {
                    adapter = ((RecommendCustomerListFrag) frag).getAdapter();
                }
                if (adapter != null) {
                    // Each adapter item is cast to ResultCustomerListBean.ListBean and copied into
                    // a bundle bean.
                    for (Object o : adapter.getData()) {
                        ResultCustomerListBean.ListBean bean = ((ResultCustomerListBean.ListBean) o);
                        // On the 待分配 tab only rows with status "1" are copied, so rows with status
                        // "2" are skipped there.
                        if (shareFrag != null && shareFrag.equals(frag) && !"1".equals(bean.getCustomerStatus())) {
                            //待分配列表只取待分配状态的客户
                            continue;
                        }
                        ViewBatchAllocationCustomerListBundleBean bundleBean = new ViewBatchAllocationCustomerListBundleBean();
                        bundleBean.setCustomerId(bean.getId());
                        bundleBean.setName(bean.getName());
                        // Sex "1" maps to 男; any other value, null included, maps to 女.
                        bundleBean.setSexLabel("1".equals(bean.getSex()) ? "男" : "女");
                        // A "-" type label is left unset on the bundle bean.
                        if (!"-".equals(bean.getCustomerTypeLabel())) {
                            bundleBean.setCustomerTypeLabel(bean.getCustomerTypeLabel());
                        }
                        bundleBean.setMainType(bean.getMainType());
                        bundleBean.setTypeLabel(bean.getTypeLabel());
                        bundleBean.setCustomerStatusLabel(bean.getCustomerStatusLabel());
                        bundleBean.setCustomerStatus(bean.getCustomerStatus());
                        bundleBean.setCity(bean.getCity());
                        bundleBean.setRecommendCircle(bean.getRecommendScopeNames());
                        bundleBean.setRecommendAreaIdName(bean.getRecommendAreaIdName());
                        bundleBean.setRecommendUser(bean.getRecommendUser());
                        bundleBean.setRecommendCompanyName(bean.getRecommendCompanyName());
                        bundleBean.setRemarks(bean.getRemarks());
                        bundleBean.setCreateDate(bean.getCreateDate());
                        bundleBean.setNewestDealDate(bean.getNewestDealDate());
                        bundleBean.setSourceLabel(bean.getSourceLabel());
                        bundleBean.setReferralStatusLabel(bean.getReferralStatusLabel());
                        // A missing owner, accept user, agent or anchor gives an empty string
                        // instead of a name or status.
                        bundleBean.setOwnerName(bean.getOwner() == null ? "" : bean.getOwner().getName());
                        bundleBean.setOwnerStatus(bean.getOwner() == null ? "" : bean.getOwner().getStatus());
                        bundleBean.setAcceptUserName(bean.getAcceptUser() == null ? "" : bean.getAcceptUser().getName());
                        // Rows from the 部门 tab also carry the office filter the list was requested
                        // with.
                        if (deptFrag != null && deptFrag.equals(frag)) {
                            bundleBean.setRequestOffice(deptFrag.getRequestBean().getOffice());
                        }
                        bundleBean.setSize(bean.getSize());
                        bundleBean.setOwnerLastFollowDate(bean.getOwnerLastFollowDate());
                        bundleBean.setFollowDays(bean.getFollowDays());
                        bundleBean.setAgentName(bean.getAgent() == null ? "" : bean.getAgent().getName());
                        bundleBean.setAgentStatus(bean.getAgent() == null ? "" : bean.getAgent().getStatus());
                        bundleBean.setFromUserName(bean.getFromUserName());
                        bundleBean.setAnchorName(bean.getAnchor() == null ? "" : bean.getAnchor().getName());
                        bundleBeans.add(bundleBean);
                    }
                }
                // The 部门 tab opens the batch customer screen with the inner fragment's flags;
                // every other tab opens the batch recommend screen.
                if (bundleBeans.size() == 0) {
                    ToastUtil.showToast("暂无分配的数据");
                } else {
                    if (deptFrag != null && deptFrag.equals(frag)) {
                        RecommendCustomerListFrag fragChild = deptFrag.getFrag();
                        UIHelper.showBatchCustomer(_activity, fragChild.isOh(), fragChild.getRequestBean().getIsTransferCustomer(), bundleBeans);
                    } else {
                        UIHelper.showBatchRecommendCustomer(_activity, bundleBeans);
                    }
                }
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }


    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    /**
     * Returns true when the response is used. A dictionary response with a non-null list counts as
     * used even when empty, and a non-empty one is stored under the type of its first entry, not
     * the requested type.
     */
    @Override
    public boolean onApiSuccessChain(String url, String response, RequestChainUtil.RequestChainBean requestChainBean) {
        boolean consumption = false;
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(response, DictTypeBean.class);
            if (bean != null && bean.getData() != null) {
                if (bean.getData().size() > 0) {
                    initDatas.put(bean.getData().get(0).type, bean.getData());
                }
                consumption = true;
            }
        } else if ("/m/oa/user/isMasterOffices".equals(url)) {
            // A non-empty office list is joined with commas, so ["a","b"] becomes "a,b" and is
            // passed to the 部门 fragment. A missing or empty list drops the 部门 tab.
            StringListDataBean shareBean = GsonUtil.toBean(response, StringListDataBean.class);
            if (shareBean != null && shareBean.getData() != null && shareBean.getData().size() > 0) {
                offices = TextUtils.join(",", shareBean.getData());
                if (deptFrag != null) {
                    deptFrag.setOffice(offices);
                }
            } else {
                removeDept();
            }
            consumption = true;
        }
        return consumption;
    }

    /**
     * Removes the 部门 fragment, title and holder together to keep the lists aligned; the title is
     * removed by value. If nothing remains, for example when the user held only the office
     * permission, a single-button dialog finishes the activity.
     */
    private void removeDept() {
        if (deptFrag != null) {
            fragments.remove(deptFrag);
            titles.remove("部门");
            holders.remove(deptHolder);
        }
        if (holders.size() == 0 || fragments.size() == 0) {
            new ConfirmDialog(_activity).render("无操作权限！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).setSingleBtn().show();
        }
    }

    /**
     * Only a failed isMasterOffices request is handled here: it drops the 部门 tab and returns
     * false. Every other failure returns true.
     */
    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        boolean jump = true;
        if ("/m/oa/user/isMasterOffices".equals(url)) {
            removeDept();
            jump = false;
        }
        return jump;
    }
}
