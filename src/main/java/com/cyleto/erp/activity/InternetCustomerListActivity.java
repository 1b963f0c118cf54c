/*
 * Runs a customer list screen with up to three tabs (my, department and company), each an
 * InternetCustomerListFrag paired with an InternetCustomerListSearchHolder filter panel shown in
 * the right-hand drawer. onLayoutBefore creates all three pairs and adds the permitted ones;
 * onLayoutAfter starts a RequestChainUtil chain that may add the department tab and loads
 * dictionary lists into initDatas. When the chain completes, the pager and tab strip are built and
 * every fragment and holder receives initDatas. The fragments, titles and holders lists stay
 * parallel by index, so a page index also selects its filter panel. A search bar and a
 * batch-allocation action work on whichever page is current.
 */
package com.cyleto.erp.activity;

import android.content.Context;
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
import com.cyleto.erp.bean.ResultInternetCustomerListBean;
import com.cyleto.erp.bean.StringListDataBean;
import com.cyleto.erp.bean.ViewBatchAllocationCustomerListBundleBean;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.InternetCustomerListFrag;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.InternetCustomerListSearchHolder;
import com.cyleto.erp.inter.ListType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

//网络运营
public class InternetCustomerListActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack{
    public static final String TAG=InternetCustomerListActivity.class.getSimpleName();

    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llActionContent)
    LinearLayout llActionContent;
    @BindView(R.id.ivBatchShare)
    ImageView ivBatchShare;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    /**
     * Parallel lists: the entry at index i of fragments, holders and titles belongs to the same
     * tab, and renderUIWithPage and the insert in onApiSuccessChain depend on that.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayList<BaseHolder> holders=new ArrayList<>();
    private ArrayList<String> titles=new ArrayList<>();
    /**
     * Last selected page index, so onPageSelected only reacts to a real change of page.
     */
    private int prePosition;
    private InternetCustomerListFrag myFrag,deptFrag,dataFrag;
    private InternetCustomerListSearchHolder myHolder,deptHolder,dataHolder;
    /**
     * Filter options keyed by group title; five fixed groups are filled in onLayoutBefore and each
     * dictionary response adds one more group keyed by its type.
     */
    private ArrayMap<String,ArrayList<Label>> initDatas=new ArrayMap<>();

    /**
     * Reused across batch clicks and cleared before each collection pass.
     */
    private ArrayList<ViewBatchAllocationCustomerListBundleBean> bundleBeans;

    /**
     * Back first closes the search overlay, then the right drawer; in both cases it returns false
     * without calling super, so this press does not go on to the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llSearchContent.getVisibility()==View.VISIBLE){
                UIUtils.setVisibility(View.GONE,llSearchContent,dim);
                return false;
            }else {
                if (drawer.isDrawerOpen(Gravity.RIGHT)){
                    drawer.closeDrawer(Gravity.RIGHT);
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On API 23 and later the status bar is made transparent with dark icons; initStatusBar pads
     * the layout by the same bar height on those versions only.
     */
    @Override
    public void setStatusBar(int from) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0,0,0,0), 0);
            StatusBarUtil.setLightMode(_activity,true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    /**
     * Runs before the layout is set, so no bound view is used here; only data, fragments and
     * holders are prepared.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        setHasAutoHideSoftInput(false);
        if (fragments==null){
            fragments=new ArrayList<>();
        }
        if (titles==null){
            titles=new ArrayList<>();
        }
        if (holders==null){
            holders=new ArrayList<>();
        }

        //fragment
        myFrag = BaseFragment.newInstance(InternetCustomerListFrag.class);
        // All three fragments are created even without permission, because onApiSuccessChain may
        // later insert deptFrag and renderUIWithPage compares against myFrag and dataFrag.
        myFrag.setListType(ListType.user);
        deptFrag= BaseFragment.newInstance(InternetCustomerListFrag.class);
        deptFrag.setListType(ListType.dept);
        dataFrag= BaseFragment.newInstance(InternetCustomerListFrag.class);
        dataFrag.setListType(ListType.company);

        //holder
        myHolder=new InternetCustomerListSearchHolder(_activity);
        deptHolder=new InternetCustomerListSearchHolder(_activity);
        dataHolder=new InternetCustomerListSearchHolder(_activity);
        // Each holder is bound to its own fragment so its filter panel drives that fragment's
        // list.
        myHolder.bind(myFrag);
        deptHolder.bind(deptFrag);
        dataHolder.bind(dataFrag);

        // Only the my and company tabs are gated here; the department tab depends on the office
        // request result in onApiSuccessChain.
        if (UserPermissionUtils.getInstance().checkPermission("work:networkClient:person")) {
            fragments.add(myFrag);
            titles.add("我的");
            holders.add(myHolder);
        }
        if (UserPermissionUtils.getInstance().checkPermission("work:networkClient:company")) {
            fragments.add(dataFrag);
            titles.add("公司");
            holders.add(dataHolder);
        }

        // Fixed option groups built from code and label pairs, for example code "2" in the
        // allocation-status group, which the batch action later tests for.
        initDatas.put("客户来源", StrOperateUtils.createLabels("9","网络运营","10","电呼分配","11","客服"));
        initDatas.put("购房资格", StrOperateUtils.createLabels("0","符合","1","不符合","2","待标识"));
        initDatas.put("分配状态", StrOperateUtils.createLabels("1","已分配","2","待分配"));
        initDatas.put("客户标签", StrOperateUtils.createLabels("0","潜在客户","1","成交客户"));
        initDatas.put("是否包含子公司", StrOperateUtils.createLabels("true","是","false","否"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_internet_customer_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("网络运营",true,false)
                .setIvRight(R.drawable.img_title_view_search,new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        UIUtils.setVisibility(View.VISIBLE,llSearchContent,dim);
                        UIUtils.requestEtFocus(etSearch,true);
                        TDevice.showSoftKeyboard(etSearch);

                        for (Fragment fragment:fragments) {
                            ((InternetCustomerListFrag)fragment).hideFilterContent();
                        }
                    }
                })
                .setBgColor(Color.WHITE);

        //edittext搜索监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Only the keyboard search action is handled; other actions return false and fall
            // through to default handling.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭软键盘
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE,llSearchContent,dim);
                    //搜索操作
                    String key=etSearch.getText().toString().trim();
                    // The query goes into the current page's request bean only, so each tab keeps
                    // its own keyword.
                    Fragment fragment=fragments.get(viewPager.getCurrentItem());
                    if (fragment!=null){
                        InternetCustomerListFrag frag= (InternetCustomerListFrag) fragment;
                        RequestCustomerListBean requestBean = frag.getRequestBean();
                        // An empty key clears both phone and name, so the next request drops the
                        // keyword filter.
                        if (TextUtils.isEmpty(key)){
                            requestBean.setPhone(null);
                            requestBean.setName(null);
                        }else{
                            // A key of digits that also passes the phone length check becomes a
                            // phone filter, and anything else, for example "abc12", becomes a name
                            // filter; the other field is always set to null so only one applies.
                            if (RegexUtils.checkNum(key)&&RegexUtils.checkPhoneLength(key)){
                                requestBean.setName(null);
                                requestBean.setPhone(key);
                            }else{
                                requestBean.setPhone(null);
                                requestBean.setName(key);
                            }
                        }
                        //请求
                        frag.requestData("1");
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon is shown only while the trimmed text is non-empty.
                UIUtils.setVisibility(etSearch.getText().toString().trim().length()>0?View.VISIBLE:View.GONE,ivClear);
            }
        });

        // All three fragments get the header pager and drawer, even those not yet in the list,
        // since deptFrag may be added later by the chain.
        myFrag.binView(hvp2,drawer);
        deptFrag.binView(hvp2,drawer);
        dataFrag.binView(hvp2,drawer);

        RequestChainUtil chainUtil=new RequestChainUtil(_activity);
        // The office request is queued first and only with the office permission; its result
        // decides whether the department tab exists before the pager is built.
        if (UserPermissionUtils.getInstance().checkPermission("work:networkClient:office")) {
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/oa/user/isMasterOffices")
                    .setRequestStr("{}"));
        }

        // Four dictionary lists are requested, each with a cache key equal to its type, and each
        // response is parsed into initDatas by onApiSuccessChain.
        chainUtil.put(new RequestChainUtil.RequestChainBean()
                .setUrl("/m/common/dict/getDictList")
                .putGetMap("type","sale_last_follow_days")
                .setHasReadCache(true, "sale_last_follow_days"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList")
                        .putGetMap("type","om_demand_type")
                        .setHasReadCache(true, "om_demand_type"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList")
                        .putGetMap("type","oa_customer_type")
                        .setHasReadCache(true, "oa_customer_type"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList")
                        .putGetMap("type","om_customer_accord_condition")
                        .setHasReadCache(true, "om_customer_accord_condition"));

        // This activity receives each request's result, while the listener below runs once the
        // chain has finished.
        chainUtil.setApiChainCallBack(this);
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String taskTag) {
                // The pager is built only here, after the department tab may have been inserted,
                // so the tab set is final before the adapter is created.
                initViewPager();
                for (Fragment fragment:fragments) {
                    ((HeaderScrollFragment)fragment).bindData(initDatas);
                }
                for (BaseHolder holder:holders) {
                    ((InternetCustomerListSearchHolder)holder).bindData(initDatas);
                }
            }
        });
        chainUtil.start();
    }

    private void initViewPager() {
        // The tab strip is hidden when there is at most one page, since there is nothing to switch
        // between.
        UIUtils.setVisibility(fragments.size()<=1?View.GONE:View.VISIBLE,magicIndicator);

        // Requires at least one page. Without either list permission or a department result,
        // there is no page, so the pager is left empty.
        if (fragments.isEmpty()){
            return;
        }
        // The header pager tracks the first page's scrolling content; onPageSelected switches it
        // when the page changes.
        hvp2.setCurrentScrollableContainer((HeaderScrollFragment)fragments.get(0));

        // Every holder root is added to the drawer at once; renderUIWithPage then shows only the
        // current page's panel.
        for (BaseHolder holder:holders) {
            flFilterRightContent.addView(holder.getRoot());
        }

        // The adapter is created only once, so a second call adds the holder views again but does
        // not rebuild the pager.
        if (viewPager.getAdapter()==null){
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm,titles,fragments));

            viewPager.setScrollable(true);
            // The limit keeps every page alive, for example 2 for three tabs, so each tab keeps
            // its list and request bean when you switch.
            viewPager.setOffscreenPageLimit(titles.size()-1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {}

                @Override
                public void onPageSelected(int i) {
                    // Skips a repeat of the current index; prePosition starts at 0, matching the
                    // first page set above.
                    if (prePosition != i) {
                        hvp2.setCurrentScrollableContainer((HeaderScrollFragment)fragments.get(i));
                        prePosition = i;

                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }
                @Override
                public void onPageScrollStateChanged(int i) {}
            });

            initMagicIndicator1();
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    /**
     * Builds the tab strip from titles; a tapped title moves the pager, and ViewPagerHelper keeps
     * the strip in step with swipes.
     */
    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // Sets where within the strip the selected title is scrolled to when it changes.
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
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        // Adjust mode spreads the titles across the full width of the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Syncs the shared views to the page at position: the matching filter panel, the search text
     * and the action icons.
     */
    private void renderUIWithPage(int position) {
        //只显示当前页的holder
        for (int i=0;i<holders.size();i++) {
            UIUtils.setVisibility(i==position?View.VISIBLE:View.GONE,holders.get(i).getRoot());
        }

        Fragment frag = fragments.get(position);
        RequestCustomerListBean requestBean = ((InternetCustomerListFrag) frag).getRequestBean();
        //设置关键字
        if (requestBean!=null){
            // Puts the page's stored name or phone back into the search field, so the field shows
            // the current tab's keyword.
            etSearch.setText(StrOperateUtils.handleEmptyData(requestBean.getName(),requestBean.getPhone()));
        }
        // The add icon appears only on the my tab; batch allocation appears on the my and
        // department tabs and is hidden on the company tab.
        if (frag.equals(myFrag)){
            UIUtils.setVisibility(View.VISIBLE,ivBatchShare,ivAdd);
        }else {
            UIUtils.setVisibility(frag.equals(dataFrag)?View.GONE:View.VISIBLE,ivBatchShare);
            UIUtils.setVisibility(View.GONE,ivAdd);
        }
    }

    /**
     * Sets both spacer views to the status bar height on API 23 and later, where setStatusBar made
     * the bar transparent, so content is not drawn under it.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RelativeLayout.LayoutParams params1= (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params2= (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            params1.height=TDevice.getStatusBarHeight(_activity);
            params2.height=TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    /**
     * Clear and search cancel reset the overlay; add and batch allocation each check the edit
     * permission first and show a toast without it.
     */
    @OnClick({R.id.ivBatchShare, R.id.ivAdd, R.id.ivClear, R.id.dim,R.id.tvCancel, 2131298228})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBatchShare:
                if (!UserPermissionUtils.getInstance().checkPermission("work:networkClient:edit")) {
                    ToastUtil.showToast("没有操作权限");
                    return;
                }
                // The list is refilled on every click, so entries from an earlier click never
                // carry over.
                if (bundleBeans==null){
                    bundleBeans=new ArrayList<>();
                }
                if (bundleBeans.size()>0){
                    bundleBeans.clear();
                }
                InternetCustomerListFrag frag = (InternetCustomerListFrag) fragments.get(viewPager.getCurrentItem());
                BaseRecyclerAdapter adapter = frag.getAdapter();
                if (adapter!=null){
                    List<ResultInternetCustomerListBean.ListBean> list = adapter.getData();
                    for (ResultInternetCustomerListBean.ListBean bean:list) {
                        // Only rows whose status is "2" are copied into bundle beans for the batch
                        // allocation screen; a page with none shows a toast and opens nothing.
                        if ("2".equals(bean.getStatus())){
                            ViewBatchAllocationCustomerListBundleBean bundleBean = new ViewBatchAllocationCustomerListBundleBean();
                            bundleBean.setCustomerId(bean.getId());
                            bundleBean.setName(bean.getName());
                            bundleBean.setSexLabel(bean.getSexLabel());
                            bundleBean.setCustomerTypeLabel(bean.getCustomerTypeLabel());
                            bundleBean.setMainType(bean.getMainType());
                            bundleBean.setTypeLabel(bean.getTypeLabel());
                            bundleBean.setStatusLabel(bean.getStatusLabel());
                            bundleBean.setStatus(bean.getStatus());
                            bundleBean.setSource(bean.getSource());
                            // Owner, creator and allotted office may be null, and an empty string
                            // is stored in their place.
                            bundleBean.setOwnerName(bean.getOwner()==null?"":bean.getOwner().getName());
                            bundleBean.setCreateByName(bean.getCreateBy()==null?"":bean.getCreateBy().getName());
                            bundleBean.setOfficeName(bean.getAllotOffice()==null?"":bean.getAllotOffice().getName());
                            bundleBean.setCity(bean.getCity());
                            bundleBean.setDemandCount(bean.getDemandCount());
                            bundleBean.setLastFollowDate(bean.getLastFollowDate());
                            bundleBean.setCreateDate(bean.getCreateDate());
                            bundleBeans.add(bundleBean);
                        }
                    }
                }
                if (bundleBeans.size()==0){
                    ToastUtil.showToast("暂无分配的数据");
                    return;
                }
                UIHelper.showBatchInternetCustomer(_activity,bundleBeans);
                break;
            case R.id.ivAdd:
                if (!UserPermissionUtils.getInstance().checkPermission("work:networkClient:edit")) {
                    ToastUtil.showToast("没有操作权限");
                    return;
                }
                UIHelper.showAddInternetCustomer(_activity,"","");
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
            case R.id.dim:
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE,llSearchContent,dim);
                TDevice.hideSoftKeyboard(view);
                break;
        }
    }

    @Override
    public void onApiStartChain(String apiTag, RequestChainUtil.RequestChainBean taskBean) {

    }

    /**
     * Handles each chain response by URL tag; a dictionary result is stored in initDatas, and an
     * office result may insert the department tab.
     */
    @Override
    public boolean onApiSuccessChain(String apiTag, String result, RequestChainUtil.RequestChainBean taskBean) {
        if ("/m/common/dict/getDictList".equals(apiTag)){
            DictTypeBean dictTypeBean = GsonUtil.toBean(result, DictTypeBean.class);
            if (dictTypeBean!=null&&dictTypeBean.getData()!=null){
                if (dictTypeBean.getData().size()>0){
                    // The group key is taken from the first entry's type, so an empty list is
                    // skipped and adds no group.
                    initDatas.put(dictTypeBean.getData().get(0).type,dictTypeBean.getData());
                }
                return true;
            }
        }else if ("/m/oa/user/isMasterOffices".equals(apiTag)){
            //解析部门数据
            StringListDataBean dataBean = GsonUtil.toBean(result, StringListDataBean.class);
            if (dataBean!=null&&dataBean.getData()!=null){
                if (dataBean.getData().size()>0){
                    // The department tab goes at index 1, after my, when my is present, otherwise
                    // at the end; the same index is used in all three parallel lists.
                    if (fragments.contains(myFrag)){
                        fragments.add(1,deptFrag);
                        titles.add(1,"部门");
                        holders.add(1,deptHolder);
                    }else{
                        fragments.add(deptFrag);
                        titles.add("部门");
                        holders.add(deptHolder);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false only for a failed office request and true for every other failure;
     * RequestChainUtil decides what each value does.
     */
    @Override
    public boolean onApiFailureChain(String apiTag, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean taskBean) {
        if ("/m/oa/user/isMasterOffices".equals(apiTag)){
            return false;
        }
        return true;
    }
}
