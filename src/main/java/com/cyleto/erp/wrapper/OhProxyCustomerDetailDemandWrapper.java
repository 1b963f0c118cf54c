/*
 * Customer demand row for the proxy customer detail list: it supplies its layout and binds the svL
 * and view fields, and bindData applies no per-position data.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 客户意向信息
 */
public class OhProxyCustomerDetailDemandWrapper extends BaseRecyclerViewWrapper {
	
	@BindView(R.id.svL)
	SameViewsLayout svL;
	@BindView(R.id.view)
	View view;
	
	public OhProxyCustomerDetailDemandWrapper(SubBaseActivity _activity) {
		super(_activity);
	}
	
	public OhProxyCustomerDetailDemandWrapper(SubBaseActivity _activity, ViewGroup parent) {
		super(_activity, parent);
	}
	
	@Override
	protected int onItemLayoutId() {
		return R.layout.item_oh_proxy_customer_detail_demand;
	}
	
	/**
	 * Nothing here depends on position, so every row keeps its views as inflated.
	 */
	@Override
	public void bindData(int position) {
	
	
	}
	
	
}
