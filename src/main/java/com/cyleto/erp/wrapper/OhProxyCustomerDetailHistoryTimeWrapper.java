/*
 * Timeline date node for the customer history list. Marker selection is fixed once in
 * onLayoutAfter. bindData then uses only position 0 versus any later row to toggle the top space,
 * the visible marker and the date's selected state. Unlike the follow and visiting rows, it leaves
 * view and view2 as inflated.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.view.CustomTextView;

/**
 * 历史记录时间
 */
public class OhProxyCustomerDetailHistoryTimeWrapper extends BaseRecyclerViewWrapper {
	
	@BindView(R.id.view)
	View view;
	@BindView(R.id.tvDate)
	TextView tvDate;
	@BindView(R.id.space)
	Space space;
	@BindView(R.id.tv)
	TextView tv;
	@BindView(R.id.tvUserName)
	CustomTextView tvUserName;
	@BindView(R.id.line)
	View line;
	@BindView(R.id.ivPoint)
	ImageView ivPoint;
	@BindView(R.id.ivPoint2)
	ImageView ivPoint2;
	@BindView(R.id.view2)
	View view2;
	
	public OhProxyCustomerDetailHistoryTimeWrapper(SubBaseActivity _activity) {
		super(_activity);
	}
	
	public OhProxyCustomerDetailHistoryTimeWrapper(SubBaseActivity _activity, ViewGroup parent) {
		super(_activity, parent);
	}
	
	@Override
	protected int onItemLayoutId() {
		return R.layout.item_oh_proxy_customer_detail_history_time;
	}
	
	@Override
	protected void onLayoutAfter() {
		super.onLayoutAfter();
		// ivPoint is the selected marker and ivPoint2 the plain one. bindData only switches their
		// visibility, so these states hold for the view's life.
		ivPoint.setSelected(true);
		ivPoint2.setSelected(false);
	}
	
	@Override
	public void bindData(int position) {
		if (position == 0) {
			// Only the first history row gets the top space.
			UIUtils.setVisibility(View.VISIBLE, space);
		} else {
			UIUtils.setVisibility(View.GONE, space);
		}
		
		//时间轴节点
		if (position == 0) {
			// The first node shows the selected marker and date; INVISIBLE keeps the other
			// marker's space so the node column lines up.
			UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
			UIUtils.setVisibility(View.VISIBLE, ivPoint);
			tvDate.setSelected(true);
		} else {
			UIUtils.setVisibility(View.VISIBLE, ivPoint2);
			UIUtils.setVisibility(View.INVISIBLE, ivPoint);
			tvDate.setSelected(false);
		}
	}
	
}
