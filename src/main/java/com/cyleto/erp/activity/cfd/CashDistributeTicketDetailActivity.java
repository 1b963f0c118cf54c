/*
 * Shows one distribution invoice record in up to three tabbed fragments and, for a record under
 * review, lets a permitted user approve or reject it with a remark. After the layout is set, the
 * status extra chooses the tabs and their fragments are created in that order. A request to the
 * view endpoint then starts a chain: its reply stores a DistributeDetail and requests the detail
 * endpoint, whose reply adds receipts and hands the detail to each fragment. Approve and reject go
 * through an InputDialog whose confirm callback posts to the audit endpoint. The audit reply
 * finishes the activity with a result, and all replies arrive through one callback that dispatches
 * on the URL.
 */
package com.cyleto.erp.activity.cfd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cfd.bean.DistributeDetail;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.Receipt;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Dao response listener and InputDialog confirm listener, so every network reply
 * and every dialog confirmation is routed back into this class.
 */
public class CashDistributeTicketDetailActivity extends SubBaseActivity implements BusinessResponse, InputDialog.OnInputConfirmListener {
	@BindView(R.id.titleView)
	TitleView titleView;
	@BindView(R.id.topLayout)
	LinearLayout topLayout;
	@BindView(R.id.magicIndicator)
	MagicIndicator magicIndicator;
	@BindView(R.id.viewPager)
	XViewPager viewPager;
	@BindView(R.id.mainview)
	HeaderViewPager mainview;
	/**
	 * The record status from the launching intent selects both the tabs and the approval controls.
	 * It is compared with equals, so a null value would throw at the first comparison.
	 */
	private String status;
	private String statusLabel;
	private String billsId;
	/**
	 * id is sent with every request; billsId is sent only with the first view request.
	 */
	private String id;
	@BindView(R.id.statusview)
	LinearLayout statusview;
	@BindView(R.id.jujue)
	TextView jujue;
	@BindView(R.id.jujueview)
	LinearLayout jujueview;
	@BindView(R.id.tongyi)
	TextView tongyi;
	@BindView(R.id.action)
	LinearLayout action;
	private SpannableString inputHintSpannableString;
	/**
	 * Holds the remark from the last confirmed dialog. It starts empty and is checked for
	 * emptiness before any audit request is sent.
	 */
	private String etApplyOther = "";

	Dao dao;
	public DistributeDetail distributeDetail;
	// 定义一个集合存放Fragment的Class对象
	private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<String, Class<? extends BaseFragment>>();
	/**
	 * titles and frags are filled in the same loop from the insertion-ordered tab map, so one
	 * index names a tab and its fragment. Later code relies on this when it reaches fragments by
	 * the fixed indexes 0, 1 and 2.
	 */
	private ArrayList<String> titles;
	private ArrayList<Fragment> frags;
	/**
	 * Index of the page whose fragment currently drives header scrolling. It starts at 0, matching
	 * the first fragment set in onLayoutAfter.
	 */
	private int prePosition;

	@Override
	protected int onLayoutId() {
		// 资源文件复用
		return R.layout.new_house_dealreport_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields from the layout set on the window.
		ButterKnife.bind(this);
	}

	@Override
	protected void onLayoutBefore() {
		super.onLayoutBefore();
		status = getIntentStr("status");
		statusLabel = getIntentStr("statusLabel");
		billsId = getIntentStr("billsId");
		id = getIntentStr("id");
	}

	@Override
	protected void onLayoutAfter() {
		super.onLayoutAfter();
		setView(status);
		// Tab set by status: auditing gives two tabs, 发票审核 and 相关成交. registered or refuse gives
		// 发票详情 and 相关成交. Any other status adds a third tab, 放款详情.
		if (!status.equals("auditing")) {
			map.put("发票详情", CashTicketInfoFragment.class);
		} else {
			map.put("发票审核", CashTicketInfoFragment.class);
		}
		map.put("相关成交", CashDistributeDealListFragment.class);
		// 非审批状态，且需要审批状态需要拿到放款信息，正常状态才需要添加放款详情
		if (!status.equals("auditing") && !status.equals("registered") && !status.equals("refuse")) {
			map.put("放款详情", CashDistributePutOutFragment.class);
		}
		viewPager.setScrollable(false);
		// Keeps all other pages offscreen (for three tabs the limit is 2), so each page's fragment
		// stays created once made while tabs switch.
		viewPager.setOffscreenPageLimit(map.size() - 1);
		viewPager.setScrollable(true);
		titles = new ArrayList<>();
		frags = new ArrayList<>();
		// One empty Bundle is shared as the argument of every fragment.
		Bundle bundle = new Bundle();
		for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
			titles.add(entry.getKey());
			frags.add(BaseFragment.newInstance(entry.getValue(), bundle));
		}
		// The header scrolls together with the first fragment's content. This cast, and the one in
		// the page listener, need every tab fragment to be a HeaderScrollFragment.
		mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
		mainview.setNeedScroll(getIntent().getBooleanExtra("scroll", false));
		viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				// Switches the header's scroll container only on a real page change, then records
				// the new index.
				if (prePosition != position) {
					mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
					prePosition = position;
				}
			}
		});
		initMagicIndicator();
		dao = new Dao(this);
		dao.addResponseListener(this);
		// A fresh parameter map, separate from the tab map field. The view request starts the load
		// chain that continues in OnMessageResponse.
		Map map = new HashMap<>();
		map.put("id", id);
		map.put("billsId", billsId);
		dao.post("/m/oa/distributorBillsRegister/view", map);
	}
	/**
	 * For auditing, shows the status bar and wires the reject and agree handlers. The final check
	 * then overrides action's visibility: it stays shown only when the user holds the
	 * work:distlnvoice:edit permission and the status is auditing.
	 */
	public void setView(String status) {
		if (status.equals("auditing")) {
			statusview.setVisibility(View.VISIBLE);
			titleView.setTitle("分销发票审批详情", true, false);
			action.setVisibility(View.VISIBLE);
			jujue.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					actionReject();
				}
			});
			tongyi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					actionAgree();
				}
			});
		} else {
			statusview.setVisibility(View.GONE);
			titleView.setTitle("分销发票详情", true, false);
			action.setVisibility(View.GONE);
		}
		if (UserPermissionUtils.getInstance().checkPermission("work:distlnvoice:edit") && "auditing".equals(status)) {
			action.setVisibility(View.VISIBLE);
		}else {
			action.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a tab strip whose titles come from titles, with a 30dp line under the selected title.
	 * Tapping a title selects its page, and ViewPagerHelper keeps the strip and the pager in step
	 * when swiping.
	 */
	private void initMagicIndicator() {
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setScrollPivotX(0.65f);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return titles.size();
			}
			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				BoldColorFlipPagerTitleView titleView = new BoldColorFlipPagerTitleView(context);
				titleView.setText(titles.get(index));
				titleView.setTextSize(18);
				titleView.setNormalColor(0xff899097);
				titleView.setSelectedColor(getResources().getColor(R.color.theme_color));
				titleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						viewPager.setCurrentItem(index);
					}
				});
				return titleView;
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
		// Adjust mode spreads the titles across the strip's width instead of letting the strip
		// scroll.
		commonNavigator.setAdjustMode(true);
		magicIndicator.setNavigator(commonNavigator);
		ViewPagerHelper.bind(magicIndicator, viewPager);
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
		if (url.contains("/m/oa/distributorBillsRegister/audit")) {
			Utils.showToast("审批成功");
			Intent intent = new Intent();
			intent.putExtra("1", "1");
			// After a successful audit, the caller receives result code 1234 with an extra "1" set
			// to "1".
			setResult(1234, intent);
			finish();
		}
		if (url.contains("/m/oa/distributorBillsRegister/view")) {
			JSONObject jsonObject = jo.optJSONObject("data");
			distributeDetail = DistributeDetail.fromJson(jsonObject);

			// Even with the permission, the approve and reject bar is hidden when the record's
			// companyId differs from the stored user's companyId.
			if (!SpUtil.getProperty(SpHelper.getUser(), "companyId", "").equals(distributeDetail.companyId)) {
				UIUtils.setVisibility(View.GONE,action);
			}

			Map map = new HashMap<>();
			map.put("id", id);
			// getDetail is requested only after the view reply, because its handler appends to the
			// distributeDetail created here.
			dao.post("/m/oa/distributorBillsRegister/getDetail", map);
		}
		if (url.contains("/m/oa/distributorBillsRegister/getDetail")) {
			JSONArray jsonArray = jo.optJSONArray("data");
			// A missing or empty data array adds no receipts, but the fragments are still given
			// the detail below.
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					Receipt receipt = Receipt.fromJson(jsonObject);
					distributeDetail.receiptList.add(receipt);
				}
			}

			CashTicketInfoFragment cashTicketInfoFragment = (CashTicketInfoFragment) frags.get(0);
			cashTicketInfoFragment.getData(distributeDetail, status);
			CashDistributeDealListFragment cashDistributeDealListFragment = (CashDistributeDealListFragment) frags.get(1);
			cashDistributeDealListFragment.getData(distributeDetail, status);
			// Mirrors the tab condition in onLayoutAfter, so index 2 is read only when the third
			// tab exists.
			if (!status.equals("auditing") && !status.equals("registered") && !status.equals("refuse")) {
				CashDistributePutOutFragment  cashDistributePutOutFragment = (CashDistributePutOutFragment) frags.get(2);
				cashDistributePutOutFragment.setData(distributeDetail, status);
			}
		}
	}

	/**
	 * 同意发票
	 * */
	public void actionAgree()   {
		// The hint is built once and reused by both dialogs.
		if (inputHintSpannableString == null) {
			inputHintSpannableString = createInputHint();
		}
		// The form tag tells onInputConfirm which button opened the dialog. Input is capped at 100
		// characters.
		InputDialog.getInstance(_activity)
				.setTitle("审批备注")
				.setFormTag("actionAgree")
				.setMaxLength(100)
				.setInputHint(inputHintSpannableString)
				.setTip("")
				.setConfirmListener("同意", this)
				.show();
	}

	/**
	 * 驳回发票
	 * */
	public void actionReject() {
		if (inputHintSpannableString == null) {
			inputHintSpannableString = createInputHint();
		}
		InputDialog.getInstance(_activity)
				.setTitle("审批备注")
				.setFormTag("actionReject")
				.setMaxLength(100)
				.setInputHint(inputHintSpannableString)
				.setTip("")
				.setConfirmListener("驳回", this)
				.show();
	}

	/**
	 * Assigns the field as well as returning it, so the callers' null check sees it on later
	 * calls.
	 */
	private SpannableString createInputHint() {
		String hintTipTxt = "";
		inputHintSpannableString = new SpannableString(hintTipTxt + "请输入备注内容");
		inputHintSpannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
			}
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(0xFFFE5B29);
				ds.setUnderlineText(false);
			}
		}, 0, hintTipTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return inputHintSpannableString;
	}

	/**点击确认
	 * */
	@Override
	public void onInputConfirm(String fromTag, String input) {
		etApplyOther = input;
		// Only the exact tag actionReject rejects; any other tag, including actionAgree, approves.
		if (fromTag.equals("actionReject")) {
			action(0);
		} else {
			action(1);
		}
	}

	/**  0表示驳回 1表示同意
	 * */
	private void action(int flag)  {
		// An empty remark stops here with a toast and sends no request, for both approve and
		// reject. In either case the remark is sent as refuseRemarks.
		if ("".equals(etApplyOther)){
			ToastUtil.showToast("请填写备注");
		} else {
			Map map = new HashMap<>();
			map.put("id", id);
			map.put("refuseRemarks", etApplyOther);
			// Flag 0 sets status refuse; any other value sets registered, which approves. The
			// reply is handled by the audit branch of OnMessageResponse.
			if (flag == 0) {
				map.put("status", "refuse");
			} else {
				map.put("status", "registered");
			}
			dao.post("/m/oa/distributorBillsRegister/audit", map);
		}
	}
}
