/*
 * Shows a tabbed screen of signing lists, with up to three pages: my signings, department signings
 * and signing data. Each page is a fragment paired with a filter holder, and the filter holders
 * are shown in a right-side drawer. onLayoutBefore fills the parallel title, fragment and holder
 * lists according to user permissions. onLayoutAfter starts a request chain: the office-id reply
 * decides whether the department page stays, and then dictionaries are requested. Only when the
 * dictionaries arrive is the pager built and each fragment given the shared dictionary map. The
 * buttons open batch allocation of the department list or the add-signing screen.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ResultMySignListBean;
import com.cyleto.erp.bean.UserBean;
import com.cyleto.erp.bean.UserProcessOfficeIds;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewBatchAllocationSignDataBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.DeptSignListFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.MySignListFragment;
import com.cyleto.erp.fragment.SignDataListFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.DeptSignListSearchHolder;
import com.cyleto.erp.holder.MySignListSearchHolder;
import com.cyleto.erp.holder.SignDataListSearchHolder;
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

public class SignManagerActivity extends SubBaseActivity {

    public static final String TAG = SignManagerActivity.class.getSimpleName();

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;

    @BindView(R.id.llActionContent)
    LinearLayout llActionContent;

    @BindView(R.id.viewStatus1)
    View viewStatus1;

    @BindView(R.id.viewStatus2)
    View viewStatus2;

    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;

    @BindView(R.id.viewPager)
    XViewPager viewPager;

    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.ivBatchShare)
    ImageView ivBatchShare;

    @BindView(R.id.ivAddSignData)
    ImageView ivAddSignData;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    /**
     * fragments, holders and titles are parallel lists that must stay index-aligned. A page index
     * picks the holder to show and the scroll container from them.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private ArrayList<BaseHolder> holders = new ArrayList<>();

    private ArrayList<String> titles = new ArrayList<>();

    private MySignListFragment myFrag;

    private DeptSignListFragment deptFrag;

    private SignDataListFragment signFrag;

    private MySignListSearchHolder mySignHolder;

    private DeptSignListSearchHolder deptSignHolder;

    private SignDataListSearchHolder signDataHolder;

    private BusinessDao dao;

    /**
     * Starts at 0, which matches the first page shown. onPageSelected acts only when the index
     * really changes.
     */
    private int prePosition;

    /**
     * Dictionary map keyed by type, handed to every fragment. It starts with a local
     * completion-status entry, and server dictionaries are merged in later, with the same type
     * overwriting.
     */
    private ArrayMap<String, DictTypeBean> initDatas = new ArrayMap<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open filter drawer and consumes the event, instead of leaving the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setStatusBar(int color) {
        // On API 23 and above the color argument is ignored and the status bar is made fully
        // transparent. Below that, only setLightMode is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(SignManagerActivity.this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        if (titles == null) {
            titles = new ArrayList<>();
        }

        if (holders == null) {
            holders = new ArrayList<>();
        }

        // All three fragments and holders are created and bound whatever the permissions, because
        // later code calls myFrag and deptFrag directly.
        myFrag = BaseFragment.newInstance(MySignListFragment.class);
        deptFrag = BaseFragment.newInstance(DeptSignListFragment.class);
        signFrag = BaseFragment.newInstance(SignDataListFragment.class);

        mySignHolder = new MySignListSearchHolder(_activity);
        deptSignHolder = new DeptSignListSearchHolder(_activity);
        signDataHolder = new SignDataListSearchHolder(_activity);

        mySignHolder.bind(myFrag);
        deptSignHolder.bind(deptFrag);
        signDataHolder.bind(signFrag);

        // Add order fixes tab order. Each title, fragment and holder is added together so indices
        // match; for example, without "work:signing:me" the department page becomes index 0.
        if(UserPermissionUtils.getInstance().checkPermission("work:signing:me")) {
            titles.add("我的签约");
            fragments.add(myFrag);
            holders.add(mySignHolder);
        }

        // Always added here, but removeDeptPart may take it out once the office-id request
        // finishes.
        titles.add("部门签约");
        fragments.add(deptFrag);
        holders.add(deptSignHolder);

        if(UserPermissionUtils.getInstance().checkPermission("work:signing:data")) {
            titles.add("签约数据");
            fragments.add(signFrag);
            holders.add(signDataHolder);
        }

        // Completion filter options: all maps to "", incomplete to "0" and completed to "1".
        DictTypeBean typeBean = new DictTypeBean();
        typeBean.setData(new ArrayList<>());
        typeBean.getData().add(new Label().setLabel("全部").setValue(""));
        typeBean.getData().add(new Label().setLabel("未完成").setValue("0"));
        typeBean.getData().add(new Label().setLabel("已完成").setValue("1"));
        initDatas.put("完成状态", typeBean);

        dao = new BusinessDao(_activity);
        // Registers this activity so request results arrive in onApiStart, onApiSuccess and
        // onApiFailure below.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sign_manager;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("签约管理", true, false).setBgColor(Color.WHITE);
        myFrag.binView(hvp2, drawer);
        deptFrag.binView(hvp2, drawer);
        // signFrag is bound only with the data permission, while myFrag and deptFrag are bound
        // regardless.
        if(UserPermissionUtils.getInstance().checkPermission("work:signing:data")) {
            signFrag.binView(hvp2, drawer);
        }
        // First step of the chain: office ids, then dictionaries, then initViewPager.
        dao.myApplyProcessGetOfficeIds();
    }

    @OnClick({R.id.ivBatchShare, R.id.ivAddSignData})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBatchShare:
                // Passes the department page's current list, filtered and converted by
                // convertToBundleData.
                UIHelper.showBatchAllocationSignData(_activity,
                        convertToBundleData(deptFrag.getListData()));
                break;
            case R.id.ivAddSignData:
                UIHelper.showAddSign(_activity,
                        new ViewAddSignBundleBean().setDirectInput(true));
                break;
        }
    }

    /**
     * Reused buffer: each call clears and refills the same list instance, so a list returned
     * earlier changes on the next call.
     */
    private ArrayList<ViewBatchAllocationSignDataBundleBean> bundleBeans;
    private ArrayList<ViewBatchAllocationSignDataBundleBean> convertToBundleData(
            List<ResultMySignListBean.ListBean> listData) {
        if(bundleBeans == null)
            bundleBeans = new ArrayList<>();

        bundleBeans.clear();
        UserBean createBy;
        // Keeps only items whose completion label is "未完成" and whose creator status is "2", "3" or
        // "4". For example, an incomplete item with creator status "1" is skipped. A missing
        // creator is swapped for an empty UserBean so the status checks can run.
        for(ResultMySignListBean.ListBean bean : listData) {
            createBy = bean.getCreateBy();
            if(createBy == null) createBy = new UserBean();
            if("未完成".equals(bean.getCompleteStatusLabel())) {
                if("2".equals(createBy.getStatus())) {
                    createBundleBean(bean, createBy);
                } else if("3".equals(createBy.getStatus())) {
                    createBundleBean(bean, createBy);
                } else if("4".equals(createBy.getStatus())) {
                    createBundleBean(bean, createBy);
                }
            }
        }
        return bundleBeans;
    }

    private void createBundleBean(ResultMySignListBean.ListBean bean, UserBean createBy) {
        ViewBatchAllocationSignDataBundleBean bundleBean;
        bundleBean = new ViewBatchAllocationSignDataBundleBean();
        // Text fields pass through handleEmptyData with "-" as the fallback, and a missing house
        // also yields "-" for the name and number.
        bundleBean.setHouseName(StrOperateUtils.handleEmptyData((bean.getHouse() == null? ""
                : bean.getHouse().getSourceName()), "-"));

        bundleBean.setDealTypeLabel(StrOperateUtils.handleEmptyData(bean.getDealTypeLabel(), "-"));
        bundleBean.setDealType(bean.getDealType());
        bundleBean.setCompleteStatusLabel(StrOperateUtils.handleEmptyData(bean.getCompleteStatusLabel(), "-"));
        bundleBean.setHouseNum(bean.getHouse() == null ? "-" : StrOperateUtils.handleEmptyData(bean.getHouse().getSn(), "-"));
        bundleBean.setStatusLabel(bean.getStatusLabel());
        bundleBean.setBusinessTypeLabel(StrOperateUtils.handleEmptyData(bean.getBusinessTypeLabel(), "-"));
        bundleBean.setCreateUser(createBy == null? "-" :  StrOperateUtils.handleEmptyData(createBy.getName(), "-"));
        bundleBean.setCreateDate(StrOperateUtils.handleEmptyData(bean.getCreateDate(), "-"));
        // 合同创建人(签约人员)需要显示createby.name
        if("1".equals(bean.getBusinessType())) {
            bundleBean.setDealUserName(createBy == null? "-" : StrOperateUtils.handleEmptyData(createBy.getName(), "-"));
        } else { // 其他情况获取userName
            bundleBean.setDealUserName(StrOperateUtils.handleEmptyData(bean.getUserName(), "-"));
        }
        bundleBean.setBusinessType(bean.getBusinessType());
        bundleBean.setItemId(bean.getId());
        bundleBean.setStatus(bean.getStatus());
        bundleBean.setTaskId(bean.getTaskId());
        bundleBean.setVersion(bean.getVersion());
        BaseRecyclerAdapter adapter = deptFrag.getAdapter();
        // The process type comes from the department adapter's extra data, only when that data is
        // a MyApplyProcessBean; otherwise it is "".
        bundleBean.setApplyProcessType(adapter.getOtherData() == null ? ""
                : adapter.getOtherData() instanceof ResultMySignListBean.MyApplyProcessBean ?
                ((ResultMySignListBean.MyApplyProcessBean) adapter.getOtherData()).getType() : "");
        bundleBean.setProcessInstanceId(bean.getProcessInstanceId());
        bundleBeans.add(bundleBean);
    }

    private void initViewPager() {
        // With no pages there is nothing to show. Otherwise the first fragment becomes the header
        // pager's initial scroll container.
        if (fragments.isEmpty()) return;
        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(0));

        // Every holder root is added to the filter panel, and renderUIWithPage then shows only the
        // current page's holder.
        for(BaseHolder holder : holders) {
            flFilterRightContent.addView(holder.getRoot());
        }

        // Building happens once: a later dictionary reply finds the adapter set and skips the
        // setup.
        if(viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(true);
            // Keeps every page alive. With 3 titles the limit is 2; with one title it is 0, which
            // ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if(prePosition != position) {
                        // Switches the header's scroll target to the newly selected fragment,
                        // using the same index into fragments.
                        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
                        prePosition = position;
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The indicator reads titles and binds to the pager, so it is set up after the adapter
            // exists.
            initMagicIndicator1();
            // Initial render, since onPageSelected is not fired for the page shown first.
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private void initStatusBar() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            params1.height = TDevice.getStatusBarHeight(_activity);
            params2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    private void renderUIWithPage(int currentItem) {
        // Shows holder i only when i equals the current page, which relies on holders being
        // aligned with fragments.
        for(int i = 0; i < holders.size(); i++) {
            UIUtils.setVisibility(i == currentItem ? View.VISIBLE : View.GONE, holders.get(i).getRoot());
        }
        HeaderScrollFragment fragment = (HeaderScrollFragment) fragments.get(currentItem);
        // My page shows the action row but hides batch share; the department page shows both; the
        // data page hides the whole row.
        if(fragment.equals(myFrag)) {
            UIUtils.setVisibility(View.VISIBLE, llActionContent, ivBatchShare);
            UIUtils.setVisibility(View.GONE , ivBatchShare);
        } else if(fragment.equals(deptFrag)) {
            UIUtils.setVisibility(View.VISIBLE, llActionContent, ivBatchShare);
        } else {
            UIUtils.setVisibility(View.GONE, llActionContent);
        }

    }

    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Tab count follows titles, so the tabs match the pages after removeDeptPart.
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
                    public void onClick(View view) {
                        // Tapping a title selects the page with the same index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Fixed-width underline: 30dp wide, 2dp tall, rounded 3dp, offset 12dp from the
                // bottom.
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
        // Adjust mode spreads the titles evenly across the navigator's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling to the indicator so the underline follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // On dictionary failure the exception message is parsed as a result. If it parses, its
        // dictionaries are stored and a confirm dialog re-requests the types it lists; the pager
        // is not built on this path.
        if("/m/common/dict/getDictList".equals(url)) {
            super.onApiFailure(url, errorCode, tip, e);
            String message = e.getMessage();
            final DictTypeBeanListResult result;
            result = GsonUtil.toBean(message, DictTypeBeanListResult.class);
            if(result != null) {

                handleRequestSuccess(result.getDictTypeBeans());

                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] distStrs = new String[result.getTypeList().size()];
                        result.getTypeList().toArray(distStrs);
                        dao.getDictList(distStrs);
                    }
                });
            }
        } else if("/m/oa/myApplyProcess/getOfficeIds".equals(url)) {
            // A failed office-id lookup is treated like having no office ids. The department page
            // is dropped, but dictionaries are still requested so the screen loads.
            removeDeptPart();
            dao.getDictList("oa_my_process_business_type", "om_shDealReport_type",
                    "contract_flag");
        }
    }

    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        // Each dictionary is saved through SpUtil with a deadline and merged into initDatas under
        // its type.
        for(DictTypeBean typeBean : dictTypeBeans) {
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(),
                    typeBean.getType(), GsonUtil.toGsonString(typeBean));
            initDatas.put(typeBean.getType(), typeBean);
        }
    }

    @Override
    public void onApiStart(String url) {
        // Skips starting another loading indicator while one is already showing, since the chain
        // sends requests back to back.
        if(!isShowLoading()) super.onApiStart(url);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if("/m/common/dict/getDictList".equals(url)) {
            super.onApiSuccess(url, data);
            String message = data;
            final DictTypeBeanListResult result;
            result = GsonUtil.toBean(message, DictTypeBeanListResult.class);
            if(result != null) {

                handleRequestSuccess(result.getDictTypeBeans());

                //开始设置适配器
                initViewPager();

                // Every remaining fragment gets the same map, after initViewPager has attached the
                // pages.
                for(Fragment fragment : fragments) {
                    ((HeaderScrollFragment) fragment).bindData(initDatas);
                }
            }
        } else if("/m/oa/myApplyProcess/getOfficeIds".equals(url)) {
            UserProcessOfficeIds bean = GsonUtil.toBean(data, UserProcessOfficeIds.class);
            // The department page stays only with non-empty office ids. They are passed as the
            // "strExtra" argument, set here before initViewPager adds the fragment.
            if (bean != null && bean.getData() != null && bean.getData().getMyApplyProcess() != null
                    && !TextUtils.isEmpty(bean.getData().getMyApplyProcess().getOfficeIds())) {
                Bundle bundle = new Bundle();
                bundle.putString("strExtra", bean.getData().getMyApplyProcess().getOfficeIds());
                deptFrag.setArguments(bundle);
                dao.getDictList("oa_my_process_business_type", "om_shDealReport_type",
                        "contract_flag");
            } else {
                // Missing or empty office ids take the same path as a failure: the department page
                // is dropped, then dictionaries are requested.
                removeDeptPart();
                dao.getDictList("oa_my_process_business_type", "om_shDealReport_type",
                        "contract_flag");
            }
        }
    }

    /**
     * Removes the department title, fragment and holder together to keep the lists aligned. The
     * holder view has not been added yet at this point, so removeView does nothing.
     */
    private void removeDeptPart() {
        titles.remove("部门签约");
        fragments.remove(deptFrag);
        holders.remove(deptSignHolder);
        flFilterRightContent.removeView(deptSignHolder.getRoot());
    }
}
