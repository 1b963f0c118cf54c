/*
 * Shows a customer list in two tabs that use the same list fragment class, told apart by the int
 * argument 1 or 2. Each tab has its own filter holder in the right-hand drawer, and only the
 * holder for the current page is visible. Each page's fragment is also set as the scroll target of
 * the shared header hvp2. A search bar with a dim overlay opens from the title icon. The back key
 * closes that bar first, then the drawer, and only then falls to the default handling. The
 * fragments, titles and holders lists share one index per page, filled in onLayoutBefore and read
 * in onLayoutAfter.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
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
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.OhProxyCustomerListFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.OhProxyCustomerListSearchHolder;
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

public class OhProxyCustomerListActivity extends SubBaseActivity {
	/**
	 * 状态栏
	 */
	@BindView(R.id.viewStatus1) View viewStatus1;
	/**
	 * On Android M and later, both status spacers are resized to the status bar height in
	 * initStatusBar.
	 */
	@BindView(R.id.viewStatus2) View viewStatus2;
	/**
	 * 切换页面
	 */
	@BindView(R.id.viewPager) XViewPager viewPager;

	@BindView(R.id.titleView) TitleView titleView;
	@BindView(R.id.magicIndicator) MagicIndicator magicIndicator;

	@BindView(R.id.drawer)
	DrawerLayout drawer;
	@BindView(R.id.hvp2) HeaderViewPager2 hvp2;
	@BindView(R.id.flFilterRightContent) FrameLayout flFilterRightContent;

	@BindView(R.id.llSearchContent) LinearLayout llSearchContent;
	@BindView(R.id.etSearch) EditText etSearch;
	@BindView(R.id.ivClear) ImageView ivClear;
	@BindView(R.id.tvCancel) TextView tvCancel;
	@BindView(R.id.dim) View dim;
	@BindView(R.id.ivAdd) ImageView ivAdd;
	@BindView(R.id.ivBatchShare) ImageView ivBatchShare;
	/**
	 * 上一次点击的导航位置
	 */
	private int prePosition;

	/**
	 * holders runs parallel to fragments and titles: holders.get(i) is the filter panel for page
	 * i.
	 */
	private SimpleMyFragmentPagerAdapter adapter;
	private ArrayList<Fragment> fragments;
	private OhProxyCustomerListFragment myFrag;
	private OhProxyCustomerListFragment projectFrag;
	private ArrayList<String> titles;

	private OhProxyCustomerListSearchHolder myHolder;
	private OhProxyCustomerListSearchHolder projectHolder;
	private ArrayList<BaseHolder> holders;

	/**
	 * Back is handled in priority order: an open search bar is hidden with its dim, else an open
	 * right drawer is closed. In those two cases super is not called, so the default back handling
	 * in super.onKeyDown does not run for that press.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (llSearchContent.getVisibility() == View.VISIBLE)
				UIUtils.setVisibility(View.GONE, llSearchContent, dim);
			else if (drawer.isDrawerOpen(Gravity.RIGHT))
				drawer.closeDrawer(Gravity.RIGHT);
			else
				result = super.onKeyDown(keyCode, event);
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * The color argument is not used: on M and later the bar is set fully transparent with light
	 * mode, and older versions only get the light mode call.
	 */
	@Override
	public void setStatusBar(int color) {
		// 状态栏设置为透明
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			StatusBarUtil.setColor(this, Color.argb(0x00, 0x00, 0x00, 0x00), 0);
			StatusBarUtil.setLightMode(_activity, true);
		} else {
			StatusBarUtil.setLightMode(_activity);
		}
	}


	@Override
	protected void onLayoutBefore() {
		super.onLayoutBefore();
		// Automatic soft-input hiding is turned off; the search handlers below show and hide the
		// keyboard themselves.
		setHasAutoHideSoftInput(false);

		if (fragments == null)
			fragments = new ArrayList<>();

		if (titles == null)
			titles = new ArrayList<>();

		if (holders == null)
			holders = new ArrayList<>();

		/**
		 * 我的
		 */
		myFrag = BaseFragment.newInstance(OhProxyCustomerListFragment.class);
		Bundle myBundle = new Bundle();
		// The two tabs differ only by this argument: 1 for the first tab and 2 for the second.
		myBundle.putInt("intExtra", 1);
		myFrag.setArguments(myBundle);
		/**
		 * 项目
		 */
		projectFrag = BaseFragment.newInstance(OhProxyCustomerListFragment.class);
		Bundle projectBundle = new Bundle();
		projectBundle.putInt("intExtra", 2);
		projectFrag.setArguments(projectBundle);

		// Titles, fragments and holders are appended in the same order, so index 0 is the first
		// tab and index 1 the second in all three lists.
		titles.add("我的");
		titles.add("项目");

		fragments.add(myFrag);
		fragments.add(projectFrag);

		// Each holder is bound to its own fragment, giving one filter panel per page.
		myHolder = new OhProxyCustomerListSearchHolder(_activity);
		myHolder.bind(myFrag);

		projectHolder = new OhProxyCustomerListSearchHolder(_activity);
		projectHolder.bind(projectFrag);

		holders.add(myHolder);
		holders.add(projectHolder);
	}

	@Override
	protected int onLayoutId() {
		return R.layout.activity_oh_proxy_customer_list;
	}

	@Override
	protected void onLayoutAfter() {
		super.onLayoutAfter();
		/**
		 * 状态栏处理
		 */
		initStatusBar();

		// The right icon opens the search bar: it shows the bar and dim, focuses the field, and
		// raises the keyboard.
		titleView.setTitle("代理客户", true, false)
				.setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
						UIUtils.requestEtFocus(etSearch, true);
						TDevice.showSoftKeyboard(etSearch);
					}
				})
				.setBgColor(0xffffffff);

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean result = false;
				// Only the search key is consumed. It closes the keyboard and the bar but leaves
				// the typed text in place, and other actions return false for default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					result = true;
					TDevice.hideSoftKeyboard(etSearch);
					UIUtils.setVisibility(View.GONE, llSearchContent, dim);
				}
				return result;
			}
		});
		etSearch.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				// The clear icon appears only when the trimmed text is non-empty, so input of only
				// spaces keeps it hidden.
				UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
			}
		});

		// Both fragments receive the same header and drawer, so each page works with the shared
		// views.
		myFrag.binView(hvp2, drawer);
		projectFrag.binView(hvp2, drawer);

		// All holder roots go into the same drawer container; renderUIWithPage then hides all but
		// the current one.
		for (BaseHolder holder : holders) {
			flFilterRightContent.addView(holder.getRoot());
		}

		initViewPager();
	}

	private void initViewPager() {
		// The adapter check makes repeated calls do nothing once the pager is set up.
		if (viewPager.getAdapter() == null) {
			adapter = new SimpleMyFragmentPagerAdapter(fm, titles, fragments);
			viewPager.setAdapter(adapter);
			viewPager.setScrollable(true);
			// With two titles the limit is 1, which keeps the off-screen page alive instead of
			// rebuilding it on each switch.
			viewPager.setOffscreenPageLimit(titles.size() - 1);
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int currentPosition) {
					// Like the detail screen, a real page change swaps the header's scroll target
					// and shows that page's filter panel.
					if (prePosition != currentPosition) {
						hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(currentPosition));
						prePosition = currentPosition;
						renderUIWithPage(viewPager.getCurrentItem());
					}
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
			// The listener does not fire for the page shown first, so the header target, tab strip
			// and filter panel are set here directly.
			hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(viewPager.getCurrentItem()));
			initMagicIndicator1();
			renderUIWithPage(viewPager.getCurrentItem());
		}
	}

	/**
	 * Shows holder i only when i equals the page; for page 1, holder 0 is hidden and holder 1
	 * shown. This relies on holders matching page order.
	 */
	private void renderUIWithPage(int currentPosition) {
		for (int i = 0; i < holders.size(); i++) {
			UIUtils.setVisibility(i == currentPosition ? View.VISIBLE : View.GONE, holders.get(i).getRoot());
		}
	}

	private void initStatusBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// The casts assume the spacers sit in a RelativeLayout and a LinearLayout; a change of
			// parent in the layout throws ClassCastException.
			RelativeLayout.LayoutParams svStatusParams1 = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
			LinearLayout.LayoutParams svStatusParams2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
			svStatusParams1.height = TDevice.getStatusBarHeight(_activity);
			svStatusParams2.height = TDevice.getStatusBarHeight(_activity);
			viewStatus1.requestLayout();
			viewStatus2.requestLayout();
		}
	};

	public void initMagicIndicator1() {
		CommonNavigator commonNavigator = new CommonNavigator(_activity);
		// The scroll pivot sets the point in the strip toward which the selected tab is scrolled.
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
				simplePagerTitleView.setTextSize(16);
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
				// MODE_EXACTLY fixes the line at the 30dp width set below rather than the width of
				// the tab text.
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				indicator.setLineHeight(TDevice.dpToPixel(2));
				indicator.setLineWidth(TDevice.dpToPixel(30));
				indicator.setRoundRadius(TDevice.dpToPixel(3));
				indicator.setYOffset(TDevice.dpToPixel(12));
				// The line's leading edge speeds up while its trailing edge slows down, so it
				// stretches as it moves between tabs.
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
				indicator.setColors(getResources().getColor(R.color.theme_color));
				return indicator;
			}
		});
		commonNavigator.setAdjustMode(true);
		magicIndicator.setNavigator(commonNavigator);
		ViewPagerHelper.bind(magicIndicator, viewPager);
	}


	/**
	 * The dim and cancel cases share one path. Clearing the field fires the text watcher, which
	 * hides the clear icon because the length becomes 0, and the other bound ids fall to the
	 * default case.
	 */
	@OnClick({R.id.ivBatchShare, R.id.dim, R.id.tvCancel, R.id.ivAdd, R.id.ivClear, R.id.ivFilter})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			/**
			 * 遮罩
			 */
			case R.id.dim:
			case R.id.tvCancel:
				UIUtils.setVisibility(View.GONE, llSearchContent, dim);
				// The clicked view is passed to hide the keyboard, so the same call serves both
				// dim and cancel.
				TDevice.hideSoftKeyboard(v);
				break;
			case R.id.ivClear:
				etSearch.setText("");
				break;
			default:
				break;
		}
	}
}
