/*
 * Renders a collapsible section title in the project detail list, with an optional tip appended in
 * brackets. The bound item is kept in a field because the click handler needs it. Tapping the
 * title flips its selected state and stores that state as the item's hide flag. It then removes
 * the item's child beans from the adapter's shared data list, or reinserts them right after this
 * row. Selected therefore means collapsed.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewOhProjectDetailProjectInfoItemTitleBean;

/**
 * 点位管理title
 */
public class OhProjectDetailProjectInfoItemTitleWrapper extends BaseRecyclerViewWrapper<ViewOhProjectDetailProjectInfoItemTitleBean> {
	
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.view)
	View view;
	
	public OhProjectDetailProjectInfoItemTitleWrapper(SubBaseActivity _activity) {
		super(_activity);
	}
	
	public OhProjectDetailProjectInfoItemTitleWrapper(SubBaseActivity _activity, ViewGroup parent) {
		super(_activity, parent);
	}
	
	@Override
	protected int onItemLayoutId() {
		return R.layout.item_oh_project_detail_project_info_item_title;
	}
	
	/**
	 * Set in bindData and read in onClick, so a click acts on whichever bean was bound last.
	 */
	private ViewOhProjectDetailProjectInfoItemTitleBean item;
	
	@Override
	public void bindData(int position) {
		// The first row has nothing above it to separate from, so the divider view is hidden
		// there.
		UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, view);
		
		item = getItem(position);
		
		String title = StrOperateUtils.handleEmptyData(item.getTitle(), "");
		// An empty tip adds nothing, so no empty brackets appear.
		String titleTip = TextUtils.isEmpty(item.getTitleTip()) ? "" : ("（".concat(item.getTitleTip()).concat("）"));
		// Only the range 0..title.length() gets the styling values, so the bracketed tip keeps the
		// text view's default look.
		UIUtils.setSpannableString(
				tvTitle,
				title.concat(titleTip),
				0xFF253747,
				16,
				true,
				0,
				title.length()
		);
		
		// Selection is restored from the bean's hide flag, so a recycled view shows the collapsed
		// state of the item it now holds.
		tvTitle.setSelected(item.isHide());
	}
	
	@Override
	@OnClick({R.id.tvTitle})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvTitle:
				tvTitle.setSelected(!tvTitle.isSelected());
				item.setHide(tvTitle.isSelected());
				if (tvTitle.isSelected()) {
					// removeAll drops every element equal to any child, wherever it sits in the
					// list.
					adapter.getData().removeAll(item.getChilds());
				} else {
					// Children go back directly after this title, at the position field inherited
					// from the base class.
					adapter.getData().addAll(position + 1, item.getChilds());
				}
				// A full refresh is used because inserting or removing children shifts every later
				// row.
				adapter.notifyDataSetChanged();
				break;
		}
	}
}
