/*
 * Timeline node for the customer visiting list. Marker selection is fixed once in onLayoutAfter.
 * bindData uses position to show the top space, the selected marker and the selected date on the
 * first row only. It also shows view2 on the last adapter row, so one row can be both first and
 * last. The other bound views, such as the project and distributor texts, are not set here.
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
 * 到访
 */
public class OhProxyCustomerDetailVisitingWrapper extends BaseRecyclerViewWrapper {

	@BindView(R.id.view)
	View view;
	@BindView(R.id.tvDate)
	TextView tvDate;
	@BindView(R.id.space)
	Space space;
	@BindView(R.id.tv)
	TextView tv;
	@BindView(R.id.tvProject)
	CustomTextView tvProject;
	@BindView(R.id.tvDistributor)
	CustomTextView tvDistributor;
	@BindView(R.id.tvOther)
	CustomTextView tvOther;
	@BindView(R.id.line)
	View line;
	@BindView(R.id.ivPoint)
	ImageView ivPoint;
	@BindView(R.id.ivPoint2)
	ImageView ivPoint2;
	@BindView(R.id.view2)
	View view2;
	@BindView(R.id.tvShowLook)
	TextView tvShowLook;

	public OhProxyCustomerDetailVisitingWrapper(SubBaseActivity _activity) {
		super(_activity);
	}

	public OhProxyCustomerDetailVisitingWrapper(SubBaseActivity _activity, ViewGroup parent) {
		super(_activity, parent);
	}

	@Override
	protected int onItemLayoutId() {
		return R.layout.item_oh_proxy_customer_detail_visiting;
	}

	@Override
	protected void onLayoutAfter() {
		super.onLayoutAfter();
		// Selection is fixed here, so bindData only has to switch visibility to swap markers.
		ivPoint.setSelected(true);
		ivPoint2.setSelected(false);
	}

	@Override
	public void bindData(int position) {
		//顶部Space
		if (position == 0) {
			// Only position 0 gets the space.
			UIUtils.setVisibility(View.VISIBLE, space);
		} else {
			UIUtils.setVisibility(View.GONE, space);
		}

		//时间轴节点
		if (position == 0) {
			// INVISIBLE keeps the hidden marker's width, so later rows align with the first.
			UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
			UIUtils.setVisibility(View.VISIBLE, ivPoint);
			tvDate.setSelected(true);
		} else {
			UIUtils.setVisibility(View.VISIBLE, ivPoint2);
			UIUtils.setVisibility(View.INVISIBLE, ivPoint);
			tvDate.setSelected(false);
		}

		// view2 marks the end of the list: it shows only when position equals size()-1.
		UIUtils.setVisibility(position == adapter.getData().size() - 1 ? View.VISIBLE : View.GONE, view2);
		// Later rows keep view's space reserved instead of collapsing it.
		UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE, view);
	}

}
