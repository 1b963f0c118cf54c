/*
 * Lists returned-earnest records page by page in a pull-to-refresh list inside
 * DingJinListActivity, and opens a detail screen when a row is tapped. onLayoutAfter builds the
 * first request from the fragment's date arguments, and getData posts it to
 * "/m/oa/shEarnest/backEarnestList". OnMessageResponse parses each reply into Result rows, sends
 * page 1's paging data and statics to the host, and redraws through setData. One shared
 * IntentRequestBean carries the page number between refresh, load-more and replies. refreshPending
 * stops load-more from moving the page while a refresh reply is outstanding.
 */
package com.cyleto.erp.activity.dingjin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.adapter.fyAdapter.MyListView;
import com.cyleto.erp.bean.IntentRequestBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.TotalPriceBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.XListView;
import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TuiKuanFragment extends BaseFragment implements BusinessResponse, XListView.IXListViewListener {
	@BindView(R.id.XListView)
    public MyListView XListView;

	/**
	 * Rows behind the adapter. This instance is only cleared or appended, never replaced, so the
	 * adapter keeps reading the current rows.
	 */
	public List<Result> transactionListBeanList = new ArrayList<>();
	public List<TotalPriceBean > totalPriceBeanList = new ArrayList<>();
	private CommonAdapter adapter;
	private Dao dao;
	private View rootview;
	public String name;
	public String beginDate;
	public String endDate;
	public String status;
	public IntentRequestBean bean;
	DingJinListActivity intentionMoneyActivity;
	public ArrayList<Label> TypeLabelList = new ArrayList<>();
	boolean refreshPending;
	int pageNo = 1;
	Unbinder unbinder;
	TotalPriceBean totalPriceBean;
	Gson gson = new Gson();
	/**
	 * Total parsed from the reply's "statics". It is null after a failed parse, and is passed to
	 * the host by OnMessageResponse and setTotal.
	 */
	BigDecimal statics = null;

	@Override
	public void onAttach(Activity activity) {
		//这个方法告诉我们是在哪个Activtiy中
		super.onAttach(activity);
		// The host must be a DingJinListActivity, or the cast throws ClassCastException. Its
		// mainview and height are used later.
		intentionMoneyActivity = (DingJinListActivity) activity;
	}
	@Override
	protected int onLayoutId() {
		return R.layout.fragment_list;
	}
	/**
	 * Paging info from the latest reply. It controls load-more and is sent to the host again by
	 * setTotal.
	 */
	PaginatedBean paginatedBean ;
	@Override
	public void onLayoutAfter() {
		super.onLayoutAfter();
		XListView.setRefreshTime();
		XListView.setPullLoadEnable(false);
		XListView.setPullRefreshEnable(true);
		// The id 0 is not read by onRefresh or onLoadMore.
		XListView.setXListViewListener(this, 0);
		XListView.setBackgroundColor(0xfff0f3f5);

		intentionMoneyActivity.mainview.setCurrentScrollableContainer(XListView);
		// Footer for the last page, inflated once so one view can be removed and added again.
		rootview = LayoutInflater.from(getActivity()).inflate(R.layout.item_no_more_data, null);
		dao = new Dao(intentionMoneyActivity);
		// The Dao and its listener must be in place before getData, which posts through it.
		// Replies are handled in OnMessageResponse.
		dao.addResponseListener(this);
		bean = new IntentRequestBean();
		bean.pageNo = 1;
		bean.pageSize = 10;
		// getArguments() must be non-null. Its "startDate" and "endDate" set the back-date filter
		// sent with every request.
		bean.backDateStart=getArguments().getString("startDate");
		bean.backDateEnd=getArguments().getString("endDate");
		getData(bean);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onRefresh(int id) {
		// Page 1 makes the reply replace the rows and report totals again.
		bean.pageNo = 1;
		// Cleared by the next backEarnestList reply, whether parsing succeeds or fails.
		refreshPending = true;
		getData(bean);
	}

	@Override
	public void onLoadMore(int id) {
		// While a refresh is awaited, load-more only stops its spinner. pageNo is not advanced, so
		// the next load-more after the reply asks for page 2.
		if (refreshPending) {
			XListView.stopLoadMore();
			return;
		}
		bean.pageNo++;
		getData(bean);
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
		// Only replies for this fragment's own path are handled.
		if (url.equals("/m/oa/shEarnest/backEarnestList")) {
			refreshPending = false;
			// pageNo still holds the requested page: page 1 replaces the rows, and later pages
			// append.
			if (bean.pageNo == 1) {
				transactionListBeanList.clear();
			}
			// On a parse failure, or a missing or NaN "statics", no rows from this response are
			// added, statics is cleared and the failure is shown.
			try {
				JSONObject jsonObject = jo.optJSONObject("data");
				// A missing "data" or "list" leaves a null, and the dereference that follows
				// throws into the catch below.
				JSONArray jsonArray = jsonObject.optJSONArray("list");
				// Rows are collected first and added only after statics parses, so a failure
				// part-way through leaves the list unchanged.
				List<Result> rows = new ArrayList<>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					Result result = gson.fromJson( object.toString(), Result.class);
					rows.add(result);
				}
				statics = BigDecimal.valueOf(jsonObject.optDouble("statics"));
				transactionListBeanList.addAll(rows);
			} catch (Exception e) {
				Utils.showToast("加载失败");
				statics = null;
			}
			// Read outside the try, so paging info is updated even when the row parse fails.
			paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));

			if (bean.pageNo == 1) {
				// Only page 1 updates the host's totals, here with 1 where FangKuanFragment passes
				// 0.
				intentionMoneyActivity.setTotal(paginatedBean, statics,1);
			}
			// An isMore of 1 turns load-more on and hides the footer. Any other value turns it off
			// and shows the footer.
			if (paginatedBean.isMore == 1) {
				XListView.setPullLoadEnable(true);
				XListView.removeFooterView(rootview);
			} else {
				XListView.setPullLoadEnable(false);
				// Removing first keeps a single copy of the footer when several last-page replies
				// arrive.
				XListView.removeFooterView(rootview);
				XListView.addFooterView(rootview);
			}
			// Both spinners stop, whichever gesture started the request.
			XListView.setRefreshTime();
			XListView.stopRefresh();
			XListView.stopLoadMore();
			setData();
		}
	}

	/**
	 * One entry of data.list, filled by Gson from matching JSON field names.
	 */
	class Result {
		public String id;//id
		public String processInstanceId;//实例id
		public String payMoney;
		public String payDate;
		public String customerName;
		public String houseFullName;
		public String confirmStatusLabel;
		public String mainFlowInstId;
		public String procCreateUserName;
		public String procCreateDate;
	}


	/**
	 * Sends the last paging data and statics to the host again, with the same 1 that page-1
	 * replies use.
	 */
	public void setTotal() {
		intentionMoneyActivity.setTotal( paginatedBean,statics,1);
	}

	/**
	 * Builds the adapter on the first call and only notifies it afterwards. Row changes come from
	 * the shared transactionListBeanList.
	 */
	private void setData() {
		if (adapter == null) {
			adapter = new CommonAdapter<Result>(intentionMoneyActivity, transactionListBeanList, R.layout.report_item) {
				@Override
				public void convert(ViewHolder holder, final Result transactionListBean, int position) {
					super.convert(holder, transactionListBean, position);
					holder.setText(R.id.name,transactionListBean.houseFullName);
					holder.setText(R.id.statusLabel,transactionListBean.confirmStatusLabel);
					// Two status labels get their own colours. Any other label, null included,
					// gets the default colour.
					if("已确认".equals(transactionListBean.confirmStatusLabel)){
						holder.setTextColor(R.id.statusLabel,0xffc78f20);
					}else if("已驳回".equals(transactionListBean.confirmStatusLabel)){
						holder.setTextColor(R.id.statusLabel,0xfffe5b29);
					}else {
						holder.setTextColor(R.id.statusLabel,0xff253747);
					}
					holder.setText(R.id.tv1,"业主姓名:");
					holder.setText(R.id.customerName,transactionListBean.customerName);
					holder.setText(R.id.tv2,"退回金额:");
					holder.setText(R.id.totalPrice,transactionListBean.payMoney + "元");
					holder.setText(R.id.tv3,"退回时间:");
					// Shows payDate as reformatted by DateUtil.convertDate with the yyyyMMdd
					// pattern, with any " 00:00:00" text removed.
					holder.setText(R.id.zonge,DateUtil.convertDate(transactionListBean.payDate,DateUtil.yyyyMMdd).replace(" 00:00:00",""));
					holder.setText(R.id.tv4,"发起人:");
					holder.setText(R.id.typeLabel,transactionListBean.procCreateUserName);
					holder.getTextView(R.id.isDealBill).setTextColor(Color.parseColor("#899097"));
					holder.setText(R.id.isDealBill,"(" + transactionListBean.procCreateDate + ")");
					holder.setVisibility(R.id.time,View.GONE);

					holder.getConvertView().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(_activity, DingJinFangKuanDetailsActivity.class);
							// The detail screen is keyed by mainFlowInstId, not id. The title and
							// type 2 are passed along as extras.
							intent.putExtra("id", transactionListBean.mainFlowInstId);
							intent.putExtra("title","定金退款详情");
							intent.putExtra("type",2);
							startActivity(intent);
						}
					});
				}
			};
			XListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

		XListView.setColor();

		// The empty-state header is built once, and its inner layout is sized to the host's
		// height.
		if (headview==null){
			headview = LayoutInflater.from(intentionMoneyActivity).inflate(R.layout.listview_nodata,null);
			LinearLayout layout = (LinearLayout) headview.findViewById(R.id.height);
			ViewGroup.LayoutParams  params  = layout.getLayoutParams();
			params.height = intentionMoneyActivity.height;
			layout.setLayoutParams(params);
		}
		// isheadview tracks whether the header is attached, so it is added once for an empty list
		// and removed once rows arrive.
		if (transactionListBeanList.size()==0 ) {
			if (isheadview==false){
				isheadview=true;
				XListView.addHeaderView(headview);
			}
		}else{
			if (isheadview==true){
				isheadview=false;
				XListView.removeHeaderView(headview);
			}
		}
	}
	View headview;
	boolean isheadview=false;


	public void getData(IntentRequestBean bean) {
		this.bean = bean;
		// A null bean posts "{}". Otherwise Gson serializes the bean with its current pageNo.
		String body = bean == null ? "{}" : new Gson().toJson(bean);
		// The reply comes back through OnMessageResponse, which filters on this same path.
		dao.post("/m/oa/shEarnest/backEarnestList", body);


	}
}
