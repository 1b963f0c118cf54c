/*
 * Draws one node of a follow-up timeline. onLayoutAfter fixes the selected state of the two marker
 * images once. bindData then chooses which marker is visible by position. The first row shows the
 * selected marker, the selected date, the top space and view. Later rows show the other marker.
 * view2 appears only on the last row of the adapter list.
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
 * 动态
 */
public class OhProxyCustomerDetailFollowWrapper extends BaseRecyclerViewWrapper {

	@BindView(R.id.view)
	View view;
	@BindView(R.id.tvDate)
	TextView tvDate;
	@BindView(R.id.space)
	Space space;
	@BindView(R.id.tv)
	TextView tv;
	@BindView(R.id.tvMsg)
	TextView tvMsg;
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


	public OhProxyCustomerDetailFollowWrapper(SubBaseActivity _activity) {
		super(_activity);
	}

	public OhProxyCustomerDetailFollowWrapper(SubBaseActivity _activity, ViewGroup parent) {
		super(_activity, parent);
	}

	@Override
	protected int onItemLayoutId() {
		return R.layout.item_oh_proxy_customer_detail_follow;
	}

	@Override
	protected void onLayoutAfter() {
		super.onLayoutAfter();
		// Selection is set once per view; bindData swaps the markers only by visibility, so it
		// never has to touch this state.
		ivPoint.setSelected(true);
		ivPoint2.setSelected(false);
	}

	@Override
	public void bindData(int position) {
		if (position == 0) {
			// Only the first row gets the top space.
			UIUtils.setVisibility(View.VISIBLE, space);
		} else {
			UIUtils.setVisibility(View.GONE, space);
		}

		//时间轴节点
		if (position == 0) {
			// INVISIBLE keeps the hidden marker's space, so the node column keeps the same width
			// on every row.
			UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
			UIUtils.setVisibility(View.VISIBLE, ivPoint);
			tvDate.setSelected(true);
		} else {
			UIUtils.setVisibility(View.VISIBLE, ivPoint2);
			UIUtils.setVisibility(View.INVISIBLE, ivPoint);
			tvDate.setSelected(false);
		}

		// The last index is size()-1; in a one-row list, row 0 shows both view and view2.
		UIUtils.setVisibility(position == adapter.getData().size() - 1 ? View.VISIBLE : View.GONE, view2);
		// Later rows keep view's space reserved instead of collapsing it.
		UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE, view);
	}

}
