/*
 * Shows a list of customer items passed in through the intent, drops any whose customer name is
 * empty, and lets the user filter the rest by name. onLayoutBefore reads the list and
 * onLayoutAfter builds the adapter and wires the search box. The keyboard search action rebuilds
 * the adapter's data from the items whose name contains the trimmed query. Clearing the text, by
 * typing or with the clear icon, puts the full list back.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoItemBean;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.AddOhDealReportSelectSameCustomerWrapper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 重复客户列表
 */
public class AddOhDealReportSelectSameCustomerActivity extends SubBaseActivity {
	
	@BindView(R.id.titleView)
	TitleView titleView;
	@BindView(R.id.ivClear)
	ImageView ivClear;
	@BindView(R.id.etSearch)
	EditText etSearch;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	/**
	 * Full customer list from the intent, kept as the source for every search and reset; null when
	 * the extra is absent.
	 */
	private ArrayList<ViewOhAddDealReportUserInfoItemBean> itemBeans;
	private SimpleBaseRecyclerAdapter adapter;

	@Override
	protected void onLayoutBefore() {
		super.onLayoutBefore();
		// Read before layout so onLayoutAfter can use it; the unchecked cast relies on the extra
		// holding this bean type.
		itemBeans = (ArrayList<ViewOhAddDealReportUserInfoItemBean>) getIntent().getSerializableExtra("StringArrayListExtra");
	}

	@Override
	protected int onLayoutId() {
		return R.layout.activity_add_oh_deal_report_select_same_customer;
	}

	@Override
	protected void onLayoutAfter() {
		super.onLayoutAfter();
		titleView.setTitle("选择客户", true, false);
		// Starts with no data; rows are rendered through the wrapper class.
		adapter = new SimpleBaseRecyclerAdapter(_activity, null, AddOhDealReportSelectSameCustomerWrapper.class);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);

		if (itemBeans != null) {
			// Entries whose name is null or empty are removed through the iterator so the loop can
			// delete while walking; later search calls therefore never call contains on a null
			// name.
			Iterator<ViewOhAddDealReportUserInfoItemBean> iterator = itemBeans.iterator();
			while (iterator.hasNext()) {
				ViewOhAddDealReportUserInfoItemBean next = iterator.next();
				if (TextUtils.isEmpty(next.getCustomerName()))
					iterator.remove();
			}
			adapter.setDataAndRefresh(itemBeans);
		} else
			adapter.clearDataAndRefresh();


		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					TDevice.hideSoftKeyboard(etSearch);
					// With a null or empty list nothing changes, but the action is still consumed.
					// An empty query keeps every item because contains("") is true; with names "Li
					// Wei" and "Wang", the query "Li" keeps only the first.
					if (itemBeans != null && itemBeans.size() > 0) {
						adapter.getData().clear();
						for (ViewOhAddDealReportUserInfoItemBean itemBean : itemBeans)
							if (itemBean.getCustomerName().contains(etSearch.getText().toString().trim()))
								adapter.getData().add(itemBean);
						adapter.notifyDataSetChanged();
					}
					return true;
				}
				return false;
			}
		});

		etSearch.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				// Only empty text restores the full list; non-empty text just shows the clear icon
				// and waits for the search action to filter.
				if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
					UIUtils.setVisibility(View.GONE, ivClear);
					adapter.setDataAndRefresh(itemBeans);
				} else
					UIUtils.setVisibility(View.VISIBLE, ivClear);
			}
		});
	}

	@OnClick({R.id.ivClear})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivClear:
				// The empty text fires onTextChanged above, which hides the icon and restores the
				// full list.
				etSearch.setText("");
				break;
		}
	}
}
