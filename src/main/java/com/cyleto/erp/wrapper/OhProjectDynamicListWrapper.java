/*
 * Shows one project in the project dynamics list: its name, area and location. The area block and
 * the address are hidden when empty. Tapping the row opens the project detail for the bound item
 * in distribution mode with editing and sharing off. The add-report button first checks the
 * "work:project:filing" permission and shows a toast when it is missing. The row listener is set
 * once in onLayoutAfter, while item is replaced in each bindData, so a reused row opens the
 * project it currently shows.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultOhProjectDynamicListBean;
import com.cyleto.erp.bean.ViewOhProjectDetailBundleBean;
import com.cyleto.erp.inter.OhHouseBusinessType;

/**
 * 内购与分销项目动态
 */
public class OhProjectDynamicListWrapper extends BaseRecyclerViewWrapper<ResultOhProjectDynamicListBean.ListBean> {

	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.tvUnit)
	TextView tvUnit;
	@BindView(R.id.tvArea)
	TextView tvArea;
	@BindView(R.id.tvAddress)
	TextView tvAddress;
	@BindView(R.id.tvPrice)
	TextView tvPrice;
	@BindView(R.id.rlContent)
	RelativeLayout rlContent;
	@BindView(R.id.tvAddHouseReport)
	TextView tvAddHouseReport;

	public OhProjectDynamicListWrapper(SubBaseActivity _activity) {
		super(_activity);
	}

	public OhProjectDynamicListWrapper(SubBaseActivity _activity, ViewGroup parent) {
		super(_activity, parent);
	}

	@Override
	protected int onItemLayoutId() {
		return R.layout.item_oh_project_dynamic_list;
	}

	@Override
	protected void onLayoutAfter() {
		super.onLayoutAfter();
		// The listener reads the item field at click time instead of capturing a value, so it does
		// not need re-registering on each bind.
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The project info id falls back to "" when the sale unit dict is null.
				// setIsProjectDynamicList(true) is passed along with edit and share turned off.
				UIHelper.showOhProjectDetail(_activity, new ViewOhProjectDetailBundleBean()
						.setProjectId(item.getId())
						.setProjectInfoId(item.getSaleUnitDict() == null ? "" : item.getSaleUnitDict().getId())
						.setOnlyShowType(OhHouseBusinessType.distribution)
						.setEdit(false)
						.setIsProjectDynamicList(true)
						.setShare(false)
						);
			}
		});
	}

	private ResultOhProjectDynamicListBean.ListBean item;

	@Override
	public void bindData(int position) {
		// This field is the only link between the bound position and both click paths.
		item = getItem(position);

		tvTitle.setText(item.getName());
		// rlContent follows the area alone; tvAddress is toggled separately by the location.
		UIUtils.setVisibility(TextUtils.isEmpty(item.getAscriptionArea()) ? View.GONE : View.VISIBLE, rlContent);
		UIUtils.setVisibility(TextUtils.isEmpty(item.getLocation()) ? View.GONE : View.VISIBLE, tvAddress);
		tvArea.setText(item.getAscriptionArea());
		tvAddress.setText(item.getLocation());

	}

	@Override
	@OnClick({R.id.tvAddHouseReport})
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.tvAddHouseReport:
				// Without the permission the toast shows and break skips the navigation below.
				if (!UserPermissionUtils.getInstance().checkPermission("work:project:filing")) {
					ToastUtil.showToast("您没有权限");
					break;
				}
				// Only the project name and id are passed; the last argument is null.
				UIHelper.showAddOhHouseReport(_activity, item.getName(), item.getId(), null);
				break;
		}
	}

}
