/*
 * Builds a customer detail screen with two groups of labelled values above a four-page pager, its
 * tab strip, and a scrolling header linked to the page on show. onLayoutBefore fills the parallel
 * fragments and titles lists, and onLayoutAfter hands both lists to the pager adapter and the tab
 * strip. The two methods must run in that order, since onLayoutAfter reads the lists. The
 * prePosition field tracks the last page handed to the header so that it is only switched on a
 * real page change. Every page must be a HeaderScrollFragment, because the page-change listener
 * casts each one to that type.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.OhProxyCustomerDetailDemandFragment;
import com.cyleto.erp.fragment.OhProxyCustomerDetailFollowFragment;
import com.cyleto.erp.fragment.OhProxyCustomerDetailHistoryFragment;
import com.cyleto.erp.fragment.OhProxyCustomerDetailVisitingFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.SameViewsLayout;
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
 * 代理客户详情页
 */
public class OhProxyCustomerDetailActivity extends SubBaseActivity {
	/**
	 * 标题视图
	 */
	@BindView(R.id.titleView)
	TitleView titleView;
	/**
	 * 分享
	 */
	@BindView(R.id.flShare)
	FrameLayout flShare;
	/**
	 * 跟进
	 */
	@BindView(R.id.flFollow)
	FrameLayout flFollow;
	/**
	 * 底部按钮
	 */
	@BindView(R.id.llBottomContent)
	LinearLayout llBottomContent;

	/**
	 * 头部滚动视图
	 */
	@BindView(R.id.hvp)
	HeaderViewPager hvp;

	/**
	 * 姓名
	 */
	@BindView(R.id.tvName)
	TextView tvName;
	/**
	 * 性别
	 */
	@BindView(R.id.tvSex)
	TextView tvSex;
	/**
	 * 标签1
	 */
	@BindView(R.id.tvTag1)
	TextView tvTag1;
	/**
	 * 标签2
	 */
	@BindView(R.id.tvTag2)
	TextView tvTag2;
	/**
	 * 编辑
	 */
	@BindView(R.id.tvEdit)
	TextView tvEdit;
	/**
	 * 第一组数据
	 */
	@BindView(R.id.svL1)
	SameViewsLayout svL1;
	/**
	 * 归属人
	 */
	@BindView(R.id.tvOwnerUser)
	CustomTextView tvOwnerUser;
	/**
	 * 第二组数据
	 */
	@BindView(R.id.svL2)
	SameViewsLayout svL2;

	/**
	 * MagicIndicator导航
	 */
	@BindView(R.id.magicIndicator)
	MagicIndicator magicIndicator;
	/**
	 * 切换页面
	 */
	@BindView(R.id.viewPager)
	XViewPager viewPager;


	/**
	 * 上一次点击的导航位置
	 */
	private int prePosition;
	/**
	 * Parallel to titles: index i in both lists describes the same page, and the pager adapter,
	 * tab count and header switching all index into them.
	 */
	private ArrayList<Fragment> fragments;
	private OhProxyCustomerDetailVisitingFragment visitingFrag;
	private OhProxyCustomerDetailDemandFragment demandFrag;
	private OhProxyCustomerDetailFollowFragment followFrag;
	private OhProxyCustomerDetailHistoryFragment historyFrag;
	private ArrayList<String> titles;

	/**
	 * The lists are created only when null, but the four pages and titles are appended on every
	 * call.
	 */
	@Override
	protected void onLayoutBefore() {
		super.onLayoutBefore();
		if (fragments == null)
			fragments = new ArrayList<>();

		if (titles == null)
			titles = new ArrayList<>();

		// Pages are built through BaseFragment.newInstance by class and kept in fields so the
		// first page can be handed to the header directly.
		visitingFrag = BaseFragment.newInstance(OhProxyCustomerDetailVisitingFragment.class);
		demandFrag = BaseFragment.newInstance(OhProxyCustomerDetailDemandFragment.class);
		followFrag = BaseFragment.newInstance(OhProxyCustomerDetailFollowFragment.class);
		historyFrag = BaseFragment.newInstance(OhProxyCustomerDetailHistoryFragment.class);

		// The order of these adds fixes pager positions 0 to 3 and must match the order of the
		// titles added below.
		fragments.add(visitingFrag);
		fragments.add(demandFrag);
		fragments.add(followFrag);
		fragments.add(historyFrag);

		titles.add("来访记录");
		titles.add("需求信息");
		titles.add("维护记录");
		titles.add("历史记录");
	}

	@Override
	protected int onLayoutId() {
		return R.layout.activity_oh_proxy_customer_detail;
	}

	/**
	 * Sets up the two info groups. Empty values show "-". Item 4 of the first group keeps the
	 * common padding and adds a 28dp top margin. The fourth label is a spannable whose chars 1 to
	 * 3 are drawn in white. The four pages then go to the pager, and their titles to the indicator.
	 */
	@Override
	protected void onLayoutAfter() {
		super.onLayoutAfter();

		/**
		 * 第一组数据
		 */
		svL1.setDefaultValue("-")
				.setCommonStyle(new SameViewsStyleBean.Builder()
						.setPaddingBottom(TDevice.dpToPixel(12))
						.setPaddingTop(TDevice.dpToPixel(12))
						.setItemNameSize(16)
						.setItemNameColor(0xff899097)
						.setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
						.setItemNameGravity(Gravity.LEFT)
						.setItemValueSize(16)
						.setItemValueColor(0xff253747)
						.setItemValueWeight(1)
						.setItemValueGravity(Gravity.LEFT)
						.create()
				)
				.setSpecialStyle(4, new SameViewsStyleBean.Builder()
						.setPaddingBottom(TDevice.dpToPixel(12))
						.setPaddingTop(TDevice.dpToPixel(12))
						.setItemMargins(0, TDevice.dpToPixel(28), 0, 0)
						.setItemNameSize(16)
						.setItemNameColor(0xff899097)
						.setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
						.setItemNameGravity(Gravity.LEFT)
						.setItemValueSize(16)
						.setItemValueColor(0xff253747)
						.setItemValueWeight(1)
						.setItemValueGravity(Gravity.LEFT)
						.create()
				)
				.addItemNames(
						"来自城市：",
						"客户编号：",
						"联系电话：",
						UIUtils.getSpannableString("微陌陌信：", 0xFFFFFFFF, 1, 3),
						"客户来源："
				)
				.create();

		/**
		 * 第二组数据
		 */
		svL2.setDefaultValue("-")
				.setCommonStyle(new SameViewsStyleBean.Builder()
						.setPaddingBottom(TDevice.dpToPixel(12))
						.setPaddingTop(TDevice.dpToPixel(12))
						.setItemNameSize(16)
						.setItemNameColor(0xff899097)
						.setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
						.setItemNameGravity(Gravity.LEFT)
						.setItemValueSize(16)
						.setItemValueColor(0xff253747)
						.setItemValueWeight(1)
						.setItemValueGravity(Gravity.LEFT)
						.create()
				)
				.addItemNames(
						"录入时间：",
						"备注信息："
				)
				.create();

		// The adapter gets the same two lists, so the tab label at a position is
		// titles.get(position) for fragments.get(position).
		viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
		// The pager opens at position 0 and prePosition starts at 0, so the listener would skip
		// that page; the header is given the first page here instead.
		hvp.setCurrentScrollableContainer(visitingFrag);
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// This guard skips re-selecting the page already shown. Moving from page 0 to 2
				// hands followFrag to the header and sets prePosition to 2; selecting 2 again does
				// nothing.
				if (prePosition != position) {
					// The cast throws ClassCastException if a page added to fragments is not a
					// HeaderScrollFragment.
					hvp.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
					prePosition = position;
				}
			}
		});
		CommonNavigator commonNavigator = new CommonNavigator(_activity);
		// The adapter builds one tab per entry in titles, so adding a page means adding its title
		// too.
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return titles.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
				simplePagerTitleView.setText(titles.get(index));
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
				indicator.setColors(getResources().getColor(R.color.theme_color));
				return indicator;
			}
		});
		// Adjust mode spreads the tabs evenly across the strip instead of letting it scroll.
		commonNavigator.setAdjustMode(true);
		magicIndicator.setNavigator(commonNavigator);
		// This binding forwards pager scroll and selection to the strip so the highlight follows
		// swipes; tab clicks go the other way through setCurrentItem.
		ViewPagerHelper.bind(magicIndicator, viewPager);
	}
}
