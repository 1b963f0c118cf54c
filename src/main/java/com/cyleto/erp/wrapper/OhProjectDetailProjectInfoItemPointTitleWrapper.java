/*
 * Renders the header of one point rule: its hops type label followed by the start and end dates in
 * full-width brackets. The divider above it shows only when the previous adapter item is a section
 * title bean. It never shows at position 0, which has no predecessor. When the label is empty the
 * title is just "无" and the dates are dropped.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SaleUnitInfoBean;
import com.cyleto.erp.bean.ViewOhProjectDetailProjectInfoItemPointTitleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailProjectInfoItemTitleBean;

/**
 * 点位管理
 */
public class OhProjectDetailProjectInfoItemPointTitleWrapper extends BaseRecyclerViewWrapper<ViewOhProjectDetailProjectInfoItemPointTitleBean> {
	
	@BindView(R.id.line)
	View line;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.ivPoint)
	ImageView ivPoint;
	@BindView(R.id.tv)
	TextView tv;
	
	public OhProjectDetailProjectInfoItemPointTitleWrapper(SubBaseActivity _activity) {
		super(_activity);
	}
	
	public OhProjectDetailProjectInfoItemPointTitleWrapper(SubBaseActivity _activity, ViewGroup parent) {
		super(_activity, parent);
	}
	
	@Override
	protected int onItemLayoutId() {
		return R.layout.item_oh_project_detail_project_info_item_point_title;
	}
	
	@Override
	public void bindData(int position) {
		if (position == 0) {
			UIUtils.setVisibility(View.GONE, line);
		} else {
			// This reads the neighbour from the adapter's shared list, so the result follows
			// whatever order that list currently holds, including after a section collapses or
			// expands.
			UIUtils.setVisibility(adapter.getData().get(position - 1) instanceof ViewOhProjectDetailProjectInfoItemTitleBean ? View.VISIBLE : View.GONE, line);
		}
		
		SaleUnitInfoBean.PointListBean dataBean = getItem(position).getDataBean();
		
		// A missing start or end falls back to "-", so a rule with neither date reads "（-  至  -）"
		// after the label.
		String dateRange = "（";
		dateRange = dateRange.concat(StrOperateUtils.handleEmptyData(dataBean.getStart(), "-")).concat("  至  ");
		dateRange = dateRange.concat(StrOperateUtils.handleEmptyData(dataBean.getEnd(), "-")).concat("）");
		
		
		tvTitle.setText(
				TextUtils.isEmpty(dataBean.getHopsTypeLabel()) ? "无" : (dataBean.getHopsTypeLabel().concat(dateRange))
		);
	}
	
}
