/*
 * Shows the details of one deal as a set of swipeable tabs, with a progress list available from
 * the title bar. onLayoutAfter reads the id from the intent, prepares the empty tab lists and the
 * first fragment, and posts a view request through Dao. When the reply reaches OnMessageResponse,
 * it parses the deal and its task list, then adds one tab for the deal record and one tab per
 * report entry. After that it attaches the pager adapter, builds the tab strip and passes the
 * parsed deal to every fragment. The tab lists and the first fragment must exist before the reply
 * arrives.
 */
package com.cyleto.erp.activity.dingjin;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.apply.adapter.JinduAdapterUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.ChengJiaoJiLuBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.view.fyView.DialogListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成交明细
 */
public class ChengJiaoDetailsActivity extends SubBaseActivity {

	/**
	 * These view fields are filled by ChengJiaoDetailsActivity_ViewBinding from the ids in the
	 * layout, and they are set back to null when it unbinds.
	 */
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.right_tv)
	TextView rightTv;
	@BindView(R.id.right_img)
	ImageView rightImg;
	@BindView(R.id.magicIndicator)
	MagicIndicator magicIndicator;
	@BindView(R.id.viewPager)
	XViewPager viewPager;
	@BindView(R.id.hvp)
	LinearLayout hvp;
	/**
	 * Fragment for tab 0. It is created in onLayoutAfter and receives the whole deal through
	 * initData once the reply has been parsed.
	 */
	ChengJiaoJiLuFragment chengJiaoJiLuFragment;

	@Override
	protected int onLayoutId() {
		return R.layout.activity_dingjin_fangkuan_details;
	}

	/**
	 * Created lazily on the first onLayoutAfter. The activity registers itself as the listener, so
	 * replies come back through OnMessageResponse.
	 */
	Dao dao;
	/**
	 * Stays null until the view reply has been parsed; the fragments read their data from it.
	 */
	public ChengJiaoJiLuBean.SaleDealBean saleDealBean;
	String id;
	/**
	 * The title at index i labels the fragment at index i in frags, so both lists must grow
	 * together.
	 */
	private ArrayList<String> titles;//选项卡标签
	private ArrayList<Fragment> frags;
	private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
	/**
	 * Stays null until the reply arrives, so the progress button shows a toast instead of the
	 * dialog before then.
	 */
	List<TaskBean> taskBeans;
	String type;

	@Override
	protected void onLayoutAfter() {
		// The id extra is sent as the request key at the end of this method.
		id = getIntent().getStringExtra("id");
		type = getIntent().getStringExtra("type");
		title.setText("成交详情");
		rightTv.setText("进度");
		rightTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the dialog only when tasks exist; both a null list (no reply yet) and an
				// empty list lead to the toast.
				if (taskBeans != null && taskBeans.size() > 0) {
					final DialogListView<TaskBean> dialogListView = new DialogListView<TaskBean>(ChengJiaoDetailsActivity.this);
					dialogListView.setOnLoadedView(new DialogListView.OnLoadedView() {
						@Override
						public View getView(int position, View convertView, ViewGroup parent) {
							// Each dialog row is built from the task at the same position in
							// taskBeans.
							return JinduAdapterUtils.getView(ChengJiaoDetailsActivity.this, taskBeans, position, convertView);
						}
					});
					dialogListView.getView(R.id.close).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogListView.dismiss();
						}
					});
					// The dialog is shown first and then given its data, so the rows are filled on
					// a dialog that is already visible.
					dialogListView.show();
					dialogListView.setData(taskBeans);
				} else {
					ToastUtil.showToast("没有进度数据");
				}
			}
		});
		// The first tab's fragment uses an empty type label, which separates it from the report
		// tabs created later.
		chengJiaoJiLuFragment = new ChengJiaoJiLuFragment();
		chengJiaoJiLuFragment.setTypeLabel("");
		viewPager.setOffscreenPageLimit(map.size() - 1);
		viewPager.setScrollable(true);//允许滑动切换
		// Both lists start empty here and are filled only in OnMessageResponse, which runs after
		// this method.
		titles = new ArrayList<>();
		frags = new ArrayList<>();
		if (dao == null) {
			dao = new Dao(this);
			dao.addResponseListener(this);
		}
		// The body is a one-field JSON object with the id quoted as a string. For example, id 42
		// gives {"id":"42"}, and a missing extra is sent as "null" because of String.valueOf.
		dao.post("/m/om/saleDeal/view", "{\"id\":" + JSONObject.quote(String.valueOf(id)) + "}");
	}


	private void initMagicIndicator() {

		CommonNavigator commonNavigator = new CommonNavigator(this);
		// The pivot sets where the selected tab settles when the strip scrolls: 0.65 of the
		// visible width.
		commonNavigator.setScrollPivotX(0.65f);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {

			@Override
			public int getCount() {
				// The tab count follows titles, so this adapter is valid only after
				// OnMessageResponse has filled the list.
				return titles.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
				simplePagerTitleView.setText(titles.get(index));
				simplePagerTitleView.setNormalColor(0xff899097);
				simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
				simplePagerTitleView.setTextSize(15);
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping a title moves the pager, and the binding at the end of this
						// method moves the indicator to match.
						viewPager.setCurrentItem(index);
					}
				});
				return simplePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {

				LinePagerIndicator indicator = new LinePagerIndicator(context);
				// MODE_EXACTLY draws the line at the fixed 30dp width set below rather than the
				// width of the title.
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
		// With three tabs or fewer the titles share the full width; with more, the strip scrolls.
		commonNavigator.setAdjustMode(frags.size() <= 3);
		magicIndicator.setNavigator(commonNavigator);
		// Keeps the indicator in step with swipes on the pager.
		ViewPagerHelper.bind(magicIndicator, viewPager);
	}

	private int prePosition;

	@Override
	public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
		// Several requests share this callback, so only the deal view reply is handled here.
		if (url.endsWith("/m/om/saleDeal/view")) {
			saleDealBean = new Gson().fromJson(jo.optJSONObject("data").optJSONObject("saleDeal").toString(), new TypeToken<ChengJiaoJiLuBean.SaleDealBean>() {
			}.getType());
			// The task list arrives as a JSON string and is parsed into the list that the progress
			// dialog uses.
			taskBeans=gson.fromJson(jo.optJSONObject("data").optString("taskList"),new TypeToken<List<TaskBean>>(){}.getType());
			// Tab 0 is always the deal record, added ahead of the report tabs.
			titles.add("成交记录");
			frags.add(chengJiaoJiLuFragment);

			// Each report entry gets its own fragment and a title built from its type label. For
			// example, two reports give three tabs in total.
			for (int i = 0; i < saleDealBean.getReportList().size(); i++) {
				ChengJiaoJiLuFragment chengJiaoJiLuFragment2 = new ChengJiaoJiLuFragment();
				chengJiaoJiLuFragment2.setTypeLabel(saleDealBean.getReportList().get(i).getTypeLabel());
				titles.add(saleDealBean.getReportList().get(i).getTypeLabel() + "成交报告");
				frags.add(chengJiaoJiLuFragment2);
			}

			// Keeps every tab's fragment alive, so swiping does not destroy pages that have
			// already been filled.
			viewPager.setOffscreenPageLimit(frags.size());
			viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
			viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					super.onPageSelected(position);
					if (prePosition != position) {
						prePosition = position;
					}

					Fragment item = frags.get(position);
					if (item instanceof BaseFragment) {
						BaseFragment instance = (BaseFragment) item;

					}
				}
			});
			initMagicIndicator();
			// Data is handed to the fragments only after the adapter and the indicator are in
			// place.
			chengJiaoJiLuFragment.initData(saleDealBean);
			// Starts at 1 to skip the record tab. Fragment i shows report i - 1, so with two
			// reports, tab 2 gets report index 1. The cast holds because every entry in frags is a
			// ChengJiaoJiLuFragment.
			for (int i = 1; i < frags.size(); i++) {
				ChengJiaoJiLuFragment jiaojiLuFragment = (ChengJiaoJiLuFragment) frags.get(i);
				jiaojiLuFragment.initOtherData(saleDealBean, i - 1);
			}
		}
	}
}
