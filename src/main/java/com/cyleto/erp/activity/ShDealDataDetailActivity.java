/*
 * Shows one second-hand deal record as four tabs, all filled from a single server request: deal
 * info, the two parties, performance split and commission info. onLayoutBefore reads the intent
 * extras and registers the activity as the BusinessDao callback. onLayoutAfter then builds the
 * fragments and their matching titles, sets up the pager and the indicator, and calls requestData.
 * onApiSuccess turns the response into a ShDealDetailBean for the first two tabs, a
 * ResultSignDetailBean for the commission tabs and a task list for the progress dialog. It caches
 * all three and pushes them into the fragments through bindData, while failures and empty payloads
 * both offer a dialog that repeats the request.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.RequestDealReportViewBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.ShDealDetailBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ThirdFromDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.ShDealDetailFragment;
import com.cyleto.erp.fragment.ShOwnerOrUserFragment;
import com.cyleto.erp.fragment.SignDetailCommissionInfoFrag;
import com.cyleto.erp.fragment.SignDetailPerformanceSplitInfoFrag;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/*
  二手成交数据-详情
 */
public class ShDealDataDetailActivity extends SubBaseActivity {
    /**
     * Record id from the intent extra "itemId"; it is sent as the id of every detail request,
     * including retries.
     */
    private String itemId;
    /**
     * 列表项类型 2:出租
     */
    private String dealType;
    /**
     * Created in onLayoutBefore, so requestData must not run before that; the activity itself
     * receives its results.
     */
    private BusinessDao dao;

    /**
     * Parallel lists: the adapter pairs the fragment and the title at the same index, so both must
     * keep the same order and length.
     */
    private ArrayList<Fragment> fragments = new ArrayList();
    private ArrayList<String> titles = new ArrayList();

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    private ShDealDetailFragment fragDealDetail;
    private ShOwnerOrUserFragment fragOwnerOrUser;
    private SignDetailPerformanceSplitInfoFrag fragCommissionSplit;
    private SignDetailCommissionInfoFrag fragCommissionInfo;


    /**
     * These three are cached from the last successful response and stay null until then, which is
     * why the progress button and the page listener check them first.
     */
    private List<TaskBean> taskList;
    private ShDealDetailBean.DataBean shDealDetailBean;
    private ResultSignDetailBean signDetailBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        itemId = getIntentStr("itemId");
        dealType = getIntentStr("type");
        dao = new BusinessDao(_activity);
        // Registering here, before onLayoutAfter calls requestData, lets the first response reach
        // onApiSuccess.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sh_deal_data_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("二手成交详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "进度").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // taskList is null before the first response and may be empty after it; both cases
                // show a toast instead of an empty dialog.
                if (taskList != null && taskList.size() > 0) {
                    CommScheduleDialog.getInstance(_activity).setListData(taskList).show();
                } else {
                    ToastUtil.showToast("暂无数据");
                }
            }
        }).setBgColor(Color.WHITE);

        fragDealDetail = BaseFragment.newInstance(ShDealDetailFragment.class);
        fragOwnerOrUser = BaseFragment.newInstance(ShOwnerOrUserFragment.class);
        fragCommissionSplit = BaseFragment.newInstance(SignDetailPerformanceSplitInfoFrag.class);
        fragCommissionInfo = BaseFragment.newInstance(SignDetailCommissionInfoFrag.class);
        // The argument is set before the fragment goes into the fragment list and the adapter;
        // this screen only ever sets it to true.
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanKey", true);
        fragCommissionInfo.setArguments(bundle);

        // Insertion order fixes the tab order: deal info, parties, split, commission.
        fragments.add(fragDealDetail);
        fragments.add(fragOwnerOrUser);
        fragments.add(fragCommissionSplit);
        if (fragCommissionInfo != null) {
            fragments.add(fragCommissionInfo);
        }
        // Titles are listed in the same order as the fragments, and empty entries are skipped
        // below, so an empty commission title never leaves a stray tab; with dealType "2" the
        // result is 成交信息, 房东/租方, 业绩分成, 收佣信息.
        for (String title : Arrays.asList("成交信息", "2".equals(dealType) ? "房东/租方" : "卖方/买方", "业绩分成", fragCommissionInfo == null ? "" : "收佣信息")) {
            if (!TextUtils.isEmpty(title)) {
                titles.add(title);
            }
        }

        initViewPager();
        requestData();
    }

    private void initViewPager() {
        // The guard keeps setup to one pass; a second pass would add another page listener and
        // another navigator.
        if (viewPager.getAdapter() == null) {
            SimpleMyFragmentPagerAdapter adapter = new SimpleMyFragmentPagerAdapter(fm, titles, fragments);
            viewPager.setAdapter(adapter);
            viewPager.setScrollable(false);
            // With four titles the limit is 3, so every tab fragment stays instantiated and each
            // bindData call reaches all of them, not only the pages beside the current one.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Pushes the cached result into all fragments again on every tab change;
                    // before the first response the bean is null and nothing is bound.
                    if (shDealDetailBean != null) {
                        bindData(shDealDetailBean);
                    }
                }
            });
            initMagicIndicator1();
        }
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads titles when asked, so the navigator shows as many tabs as the list holds
                // at that moment.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                // A title tap moves the pager to that index, while ViewPagerHelper.bind below
                // carries pager scrolling back to the indicator.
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
                // MODE_EXACTLY draws the line at the fixed width set next rather than at the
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

        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    private void requestData() {
        RequestDealReportViewBean requestBean = RequestDealReportViewBean.createRequestBean();
        requestBean.setId(itemId);
        // The call is asynchronous; the outcome comes back through onApiSuccess or onApiFailure on
        // this activity.
        dao.shDealReportView(requestBean);
    }

    @Override
    public void onApiFailure(String appUrl, String return_code, String return_msg, Exception e) {
        // Each failure shows a confirm dialog whose button resends the request with the same
        // itemId; nothing limits how many times this can repeat.
        super.onApiFailure(appUrl, return_code, return_msg, e);
        UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    @Override
    public void onApiSuccess(String appUrl, String entityString) {
        super.onApiSuccess(appUrl, entityString);
        // Responses for any other path are ignored here.
        if ("/m/oa/shDealReport/view".equals(appUrl)) {
            ThirdFromDetailBean detailBean = GsonUtil.toBean(entityString, ThirdFromDetailBean.class);
            // A null parse result or a missing data object is treated like a failure and offers
            // the same retry dialog, leaving any earlier cached beans as they were.
            if (detailBean == null || detailBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
                return;
            }

            // All three caches are replaced together before binding, so the progress dialog and
            // the tabs reflect the same response.
            shDealDetailBean = detailBean.convertToShDealDetailBeanDataBean();
            signDetailBean = detailBean.convertToResultSignDetailBean();
            taskList = detailBean.getData().getTaskList();
            bindData(shDealDetailBean);
        }
    }

    /**
     * The first two tabs always receive the deal bean, even when the conversion returned null. The
     * two commission tabs are updated only when the converted sign detail exists, so a null
     * conversion leaves their earlier content in place.
     */
    private void bindData(ShDealDetailBean.DataBean result) {
        fragDealDetail.bindData(result);
        fragOwnerOrUser.bindData(result);
        if (signDetailBean != null) {
            if (fragCommissionSplit != null) {
                fragCommissionSplit.bindData(signDetailBean);
            }
            if (fragCommissionInfo != null) {
                fragCommissionInfo.bindData(signDetailBean);
            }
        }
    }
}
