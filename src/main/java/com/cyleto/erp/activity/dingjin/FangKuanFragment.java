/*
 * Lists earnest-payment records page by page in a pull-to-refresh list inside DingJinListActivity.
 * onLayoutAfter builds the first request from the fragment's date arguments, and getData posts it
 * to "/m/oa/shEarnest/earnestList". OnMessageResponse parses each reply into Result rows, sends
 * page 1's paging data and statics to the host activity, and redraws through setData. Refresh,
 * load-more and replies share one IntentRequestBean, whose pageNo decides which page is fetched
 * and whether rows replace or extend the list. The refreshPending flag stops load-more from moving
 * the page while a refresh reply is still awaited.
 */
package com.cyleto.erp.activity.dingjin;

import android.app.Activity;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FangKuanFragment extends BaseFragment implements BusinessResponse, XListView.IXListViewListener {
	@BindView(R.id.XListView)
    public MyListView XListView;

	/**
	 * Rows behind the adapter. This same instance is only cleared or appended, never replaced, so
	 * the adapter built in setData keeps seeing the current rows.
	 */
	public List<Result> transactionListBeanList = new ArrayList<>();
	public List<TotalPriceBean> totalPriceBeanList = new ArrayList<>();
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
	 * Total read from the reply's "statics". It is null after a failed parse, and is handed to the
	 * host by OnMessageResponse and setTotal.
	 */
	BigDecimal statics = null;
	@Override
	public void onAttach(Activity activity) {
		//这个方法告诉我们是在哪个Activtiy中
		super.onAttach(activity);
		// The host must be a DingJinListActivity, or this cast throws ClassCastException. Its
		// mainview and height are used later.
		intentionMoneyActivity = (DingJinListActivity) activity;
	}
	@Override
	protected int onLayoutId() {
		return R.layout.fragment_list;
	}
	/**
	 * Paging info from the latest reply. isMore decides whether load-more is offered, and setTotal
	 * sends it to the host again.
	 */
	PaginatedBean paginatedBean ;
	@Override
	public void onLayoutAfter() {
		super.onLayoutAfter();
		XListView.setRefreshTime();
		// Load-more stays off until a reply reports more pages.
		XListView.setPullLoadEnable(false);
		XListView.setPullRefreshEnable(true);
		// This fragment receives both refresh and load-more callbacks. The id 0 is never read by
		// onRefresh or onLoadMore.
		XListView.setXListViewListener(this, 0);
		XListView.setBackgroundColor(0xfff0f3f5);

		intentionMoneyActivity.mainview.setCurrentScrollableContainer(XListView);
		// The Dao must exist, with this fragment as listener, before getData runs, because getData
		// posts through it and the reply is handled in OnMessageResponse.
		dao = new Dao(getActivity());
		dao.addResponseListener(this);
		// Footer shown when no more pages exist. It is inflated once, so the same view can be
		// removed and added again.
		rootview = LayoutInflater.from(getActivity()).inflate(R.layout.item_no_more_data, null);
		bean = new IntentRequestBean();
		bean.pageNo = 1;
		bean.pageSize = 10;
		// getArguments() must be non-null. Its "startDate" and "endDate" become the loan-date
		// filter sent with every request.
		bean.loanDateStart=getArguments().getString("startDate");
		bean.loanDateEnd=getArguments().getString("endDate");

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
		// Going back to page 1 makes the reply clear the list and report totals again.
		bean.pageNo = 1;
		// Cleared by the next earnestList reply, whether or not parsing succeeds.
		refreshPending = true;
		getData(bean);
	}

	@Override
	public void onLoadMore(int id) {
		// Example: the user pulls to refresh and reaches the list end before the reply arrives.
		// The load-more spinner stops and pageNo stays 1, so no page 2 is requested for a list
		// that is about to be cleared.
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
		if (url.equals("/m/oa/shEarnest/earnestList")) {
			refreshPending = false;
			// pageNo still holds the page that was requested, so page 1 replaces the rows and
			// later pages append to them.
			if (bean.pageNo == 1) {
				transactionListBeanList.clear();
			}
			// A missing "statics" gives NaN, and BigDecimal.valueOf rejects NaN. On any parse
			// failure no rows from this response are added, statics is cleared and the failure is
			// shown.
			try {
				JSONObject jsonObject = jo.optJSONObject("data");
				// A missing "data" or "list" leaves a null here, and the dereference that follows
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
			// Read outside the try, so paging info is updated even when the row parse failed.
			paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));

			if (bean.pageNo == 1) {
				// Totals go to the host only for page 1. Later pages add rows without changing the
				// host's summary.
				intentionMoneyActivity.setTotal(paginatedBean, statics,0);
			}
			// An isMore of 1 turns load-more on and hides the footer. Any other value turns it off
			// and shows the footer.
			if (paginatedBean.isMore == 1) {
				XListView.setPullLoadEnable(true);
				XListView.removeFooterView(rootview);
			} else {
				XListView.setPullLoadEnable(false);
				// Removing before adding keeps a single copy of the footer across several
				// last-page replies.
				XListView.removeFooterView(rootview);
				XListView.addFooterView(rootview);
			}

			// Both spinners are stopped, whichever gesture started the request.
			XListView.setRefreshTime();
			XListView.stopRefresh();
			XListView.stopLoadMore();
			setData();
		}
	}

	/**
	 * One entry of data.list. Gson fills it by matching JSON field names.
	 */
	class Result {
		public String id;//id
		public String processInstanceId;//实例id
		public String payEarnestAccount;//收款账户
		public String createDate;
		public String customerName;
		public String payEarnestPay;
		public String payEarnestPayDate;
		public String houseName;
		public String loanStatusLabel;
		private CreateBy createBy;

		/**
		 * Never returns null, so convert can read name directly. A row without createBy gives a
		 * null name instead of throwing.
		 */
		public CreateBy getCreateBy() {
			return createBy==null?new CreateBy():createBy;
		}

		class CreateBy {
			public String name;

		}
	}

	/**
	 * Sends the last paging data and statics to the host again, with the same 0 that page-1
	 * replies use.
	 */
	public void setTotal() {
		intentionMoneyActivity.setTotal( paginatedBean,statics,0);
	}

	/**
	 * Builds the adapter on the first call and afterwards only notifies it. The shared
	 * transactionListBeanList is what changes between calls.
	 */
	private void setData() {
		if (adapter == null) {
			adapter = new CommonAdapter<Result>(intentionMoneyActivity, transactionListBeanList, R.layout.report_item) {
				@Override
				public void convert(ViewHolder holder, final Result transactionListBean, int position) {
					super.convert(holder, transactionListBean, position);
					holder.setText(R.id.name,transactionListBean.houseName);
					holder.setText(R.id.statusLabel,transactionListBean.loanStatusLabel);
					// Two status labels get their own colours. Any other label, null included,
					// gets the default colour.
					if("已放款".equals(transactionListBean.loanStatusLabel)){
						holder.setTextColor(R.id.statusLabel,0xffc78f20);
					}else if("已驳回".equals(transactionListBean.loanStatusLabel)){
						holder.setTextColor(R.id.statusLabel,0xfffe5b29);
					}else {
						holder.setTextColor(R.id.statusLabel,0xff253747);
					}
					holder.setText(R.id.tv1,"业主姓名:");
					holder.setText(R.id.customerName,transactionListBean.customerName);
					holder.setText(R.id.tv2,"放款金额:");
					holder.setText(R.id.totalPrice,transactionListBean.payEarnestPay + "元");
					holder.setText(R.id.tv3,"放款时间:");
					holder.setText(R.id.zonge,transactionListBean.payEarnestPayDate);
					holder.setText(R.id.tv4,"发起人:  ");
					holder.setText(R.id.typeLabel,transactionListBean.getCreateBy().name);
					holder.getTextView(R.id.isDealBill).setTextColor(Color.parseColor("#899097"));
					holder.setText(R.id.isDealBill,"(" + transactionListBean.createDate + ")");
					holder.setVisibility(R.id.time,View.GONE);

					holder.getConvertView().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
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
		// isheadview records whether the header is attached, so it is added once for an empty list
		// and removed once rows exist. Example: an empty page 1 adds it, and a later refresh that
		// returns rows removes it.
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
		// A null bean posts "{}". Otherwise Gson serializes the bean, including its current
		// pageNo.
		String body = bean == null ? "{}" : new Gson().toJson(bean);
		// The reply is handled in OnMessageResponse, which checks for this same path.
		dao.post("/m/oa/shEarnest/earnestList", body);


	}
}
