/*
 * Supplies the layout for a history third-party picture row and binds no per-position data.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

/**
 * 历史记录三方图片
 */
public class OhProxyCustomerDetailHistoryPicWrapper extends BaseRecyclerViewWrapper {


	public OhProxyCustomerDetailHistoryPicWrapper(SubBaseActivity _activity) {
		super(_activity);
	}

	public OhProxyCustomerDetailHistoryPicWrapper(SubBaseActivity _activity, ViewGroup parent) {
		super(_activity, parent);
	}

	@Override
	protected int onItemLayoutId() {
		return R.layout.item_oh_proxy_customer_detail_history_pic;
	}

	/**
	 * Rows stay as inflated whatever the position.
	 */
	@Override
	public void bindData(int position) {


	}
}
