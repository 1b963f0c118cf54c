/*
 * Shows one shift-change application: its header fields, the list of shift changes, a progress
 * dialog and bottom buttons to withdraw or delete it. onCreate reads ids and labels from the
 * intent and posts the detail request to "/m" plus the TYPE extra. onApiSuccess then parses the
 * reply into the header, taskBeans and the list adapter, and uses the status and cancel flag to
 * decide which bottom buttons appear. A button tap goes through onClick and handleAction to a
 * confirm dialog, whose confirm button calls the cancel or delete endpoint. Either of those
 * replies sets result 1000 and closes the screen.
 */
package com.cyleto.erp.activity.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.apply.adapter.JinduAdapterUtils;
import com.cyleto.erp.adapter.fyAdapter.OrderFollowAdapter;
import com.cyleto.erp.bean.ApplyTiaobanBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.view.fyView.CommListView;
import com.cyleto.erp.view.fyView.DialogListView;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TiaoBanDetailsActivity extends SubBaseActivity implements BusinessResponse {

	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.back)
	ImageView back;
	private TextViewLayout layout;
	@BindView(R.id.list)
	CommListView list;
	private TextViewLayout mingxi;
	private LinearLayout lay_mingxi;
	@BindView(R.id.right_img)
	ImageView rightImg;
	@BindView(R.id.right_tv)
	TextView rightTv;
	@BindView(R.id.applyName)
	TextView applyName;
	@BindView(R.id.status)
	TextView status;
	@BindView(R.id.createDate)
	TextView createDate;
	@BindView(R.id.yuanyin)
	TextView yuanyin;

	@BindView(R.id.tv0)
	TextView tv0;
	@BindView(R.id.tv_1)
	TextView tv1;
	@BindView(R.id.tv_2)
	TextView tv2;
	@BindView(R.id.tv_3)
	TextView tv3;

	@BindView(R.id.llBottom)
	LinearLayout llBottom;
	@BindView(R.id.tvOne)
	TextView tvOne;
	@BindView(R.id.tvDelete)
	TextView tvDelete;
	@BindView(R.id.tvDelete2)
	TextView tvDelete2;

	@BindView(R.id.tv_yuanyin)
	TextView tv_yuanyin;
	/**
	 * Screen title taken from the intent and applied in onResume.
	 */
	private String Title;

	private BusinessDao businessDao;
	private OrderFollowAdapter adapter;

	private String applyType;

	Gson gson;
	MyAdapter myAdapter;
	/**
	 * Process instance id from the intent, sent as act.procInsId in the detail request.
	 */
	private String id;
	/**
	 * Record id of the application; sent as id in the detail request and passed to both cancel and
	 * delete.
	 */
	private String businessId;
	private String orderId;
	private List<String> result = new ArrayList<>();
	/**
	 * Called by tv3 and set from outside through the setter below.
	 */
	private OnAgainSubmitListener onAgainSubmitListener;
	public void setOnAgainSubmitListener(OnAgainSubmitListener onAgainSubmitListener) {
		this.onAgainSubmitListener = onAgainSubmitListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		setStatusBar(R.color.white);
		Intent intent = getIntent();
		// Endpoint path for the detail request; onApiSuccess also recognises the detail reply by
		// this suffix.
		type = "/m" + intent.getStringExtra("TYPE");
		id = intent.getStringExtra("id");
		businessId = intent.getStringExtra("businessId");
		Title = intent.getStringExtra("title");
		applyName.setText(intent.getStringExtra("applyName"));
		applyType = intent.getStringExtra("applyType");
		status.setText(intent.getStringExtra("status"));
		gson = new Gson();
		businessDao = new BusinessDao(_activity);
		// The callback is registered before getData posts, so the detail reply reaches
		// onApiSuccess.
		businessDao.addApiCallBack(this);
		getData();

		rightTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// taskBeans is filled only by the detail reply, so a tap before that just shows
				// the toast.
				if (taskBeans != null && taskBeans.size() > 0) {
					final DialogListView<TaskBean> dialogListView = new DialogListView<>(TiaoBanDetailsActivity.this);
					dialogListView.setOnLoadedView(new DialogListView.OnLoadedView() {
						@Override
						public View getView(int position, View convertView, ViewGroup parent) {
							return JinduAdapterUtils.getView(TiaoBanDetailsActivity.this, taskBeans, position, convertView);
						}
					});
					dialogListView.getView(R.id.close).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogListView.dismiss();
						}
					});
					dialogListView.show();
					dialogListView.setData(taskBeans);
				} else {
					ToastUtil.showToast("没有进度数据");
				}
			}
		});

		tv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		tv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		tv3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onAgainSubmitListener.submit();
			}
		});
	}
	private String type;
	Map<String, Object> map = new HashMap<>();
	Map<String, String> map1 = new HashMap<>();

	private void getData() {
		// Both maps are fields reused across calls, so they are cleared before the body is
		// rebuilt.
		map.clear();
		map1.clear();
		map.put("id", businessId);
		map1.put("procInsId", id);
		map.put("act", map1);
		map.put("isView","0");
		map.put("isApplyList","1");
		// Posts the JSON body {id: businessId, act: {procInsId: id}, isView: "0", isApplyList:
		// "1"} to type.
		businessDao.post(type, GsonUtil.toGsonString(map));
	}

	@Override
	protected void onResume() {
		super.onResume();
		title.setText(Title);
		right_tv.setVisibility(View.VISIBLE);
		// An empty apply type matches no case in checkBottomShowStatus, so no button changes here;
		// the real check runs after the detail reply.
		checkBottomShowStatus("", "", "");
	}

	@Override
	protected int onLayoutId() {
		return R.layout.activity_tiaoban_details;
	}

	/**
	 * status[0] is the process status and status[1] the cancel flag, in the order onApiSuccess
	 * passes them. For example, "diy_first" with flag "0" shows 撤销, while "diy_first" with flag
	 * "1" shows nothing.
	 */
	private void checkBottomShowStatus(String applyType,String... status){
		switch (applyType){
			case "调班申请":
				if ("transferClasses".equals(status[0]) || "transferClasses_".equals(status[0])) {
					tvOne.setText("撤销");
					UIUtils.setVisibility(View.VISIBLE,tvOne);
				}else if(!"1".equals(status[1]) && "diy_first".equals(status[0])){
					tvOne.setText("撤销");
					UIUtils.setVisibility(View.VISIBLE, tvOne);
				}else if("oa_status_cancel".equals(status[0])){
					UIUtils.setVisibility(View.VISIBLE, tvDelete2);
				}
				UIUtils.checkChildForShow(llBottom);
				break;
		}
	}

	@Override
	@OnClick({R.id.tvDelete, R.id.tvDelete2, R.id.tvOne})
	public void onClick(View v) {
//撤销 删除
		switch (v.getId()) {
			case R.id.tvDelete:
			case R.id.tvDelete2:
			case R.id.tvOne:
				// All three buttons route by their visible text, so the label set in
				// checkBottomShowStatus decides the action, not the view id.
				handleAction(((TextView) v).getText().toString().trim());
				break;
		}
	}

	private void handleAction(String action) {
		switch (action) {
			case "撤销":
//执行撤销
				final DialogView dialogView1 = new DialogView(this,R.layout.dialog_apply_cancel);
				dialogView1.setViewContent(R.id.content,"是否要撤销申请?");
				dialogView1.setViewContent(R.id.close,"点错了");
				dialogView1.setViewContent(R.id.confirm,"撤销");
				dialogView1.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
					@Override
					public void onclick(int q) {
						// A q of 0 triggers the request; any other value only closes the dialog.
						if(q == 0){
							// This uses processInstanceId, which is set only once the detail reply
							// has been parsed.
							businessDao.transferClassesCancel(businessId,processInstanceId);
							dialogView1.dismiss();
						}else{
							dialogView1.dismiss();
						}
					}
				});
				dialogView1.show();
				break;
			case "删除":
				final DialogView dialogView = new DialogView(this,R.layout.dialog_apply_cancel);
				dialogView.setViewContent(R.id.content,"是否要删除申请?");
				dialogView.setViewContent(R.id.close,"点错了");
				dialogView.setViewContent(R.id.confirm,"删除");
				dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
					@Override
					public void onclick(int q) {
						if(q == 0){
							businessDao.transferClassesDelete(businessId);
							dialogView.dismiss();
						}else{
							dialogView.dismiss();
						}
					}
				});
				dialogView.show();
				break;
		}
	}

	String processInstanceId;

	@Override
	public void onApiSuccess(final String url, final String data) {
		super.onApiSuccess(url, data);
		// Cancel and delete replies are matched by exact path, and result 1000 tells the caller
		// the application changed.
		if ("/m/oa/transferClasses/delete".equals(url)) {
			ToastUtil.showToast("删除申请成功");
			setResult(1000);
			finish();
		}else if("/m/oa/transferClasses/cancel".equals(url)){
			ToastUtil.showToast("撤回申请成功");
			setResult(1000);
			finish();
		}else if (url.endsWith(type)) {
			JSONObject jo = null;
			try {
				jo = new JSONObject(data);
			} catch (JSONException e) {
				// A body that fails to parse leaves jo null, and the reply is then ignored.
				e.printStackTrace();
			}
			if (jo != null) {
				JSONObject object = jo.optJSONObject("data");
				JSONObject transferClasses = object.optJSONObject("transferClasses");
				// tasks is read as a JSON string and parsed into the progress list shown by the
				// right-hand button.
				String tasks = object.optString("tasks");
				ApplyTiaobanBean tiaobanBean = gson.fromJson(transferClasses.toString(), ApplyTiaobanBean.class);
				taskBeans = gson.fromJson(tasks,
						new TypeToken<List<TaskBean>>() {
			}.getType());
				List<ApplyTiaobanBean> tiaobanBeanlist = gson.fromJson(transferClasses.optJSONArray("transferClassesList").toString(),
						new TypeToken<List<ApplyTiaobanBean>>() {
						}.getType());

				processInstanceId = tiaobanBean.processInstanceId;
				// The adapter is built only once, so a later detail reply updates the header
				// fields but keeps the first list.
				if (myAdapter == null) {
					myAdapter = new MyAdapter(this);
						myAdapter.setTiaobanBeanlist(tiaobanBeanlist);
					list.setAdapter(myAdapter);
				}
				createDate.setText(tiaobanBean.createDate);
				yuanyin.setText(tiaobanBean.reason);
				status.setText(tiaobanBean.statusLabel);
				// Passes the status and then the cancel flag, matching the order
				// checkBottomShowStatus reads them.
				checkBottomShowStatus("调班申请",tiaobanBean.status,tiaobanBean.cancelFlag);
			}
		}
	}

	List<TaskBean> taskBeans;

	/**
	 * Renders each shift change as time, previous shift and new shift label. The list must be set
	 * before the adapter is attached, because getCount reads it directly.
	 */
	private static class MyAdapter extends BaseAdapter {

		Context        context;

		public MyAdapter(Context context) {
			this.context = context;
		}

		List<ApplyTiaobanBean> tiaobanBeanlist;

		@Override
		public int getCount() {
			return tiaobanBeanlist.size();
		}

		public void setTiaobanBeanlist(List<ApplyTiaobanBean> tiaobanBeanlist) {
			this.tiaobanBeanlist = tiaobanBeanlist;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a fresh row on every call instead of reusing convertView.
			View view = View.inflate(context, R.layout.tiaoban_apply_item, null);
			TextView time = view.findViewById(R.id.time);
			TextView befor = view.findViewById(R.id.befor);
			TextView last = view.findViewById(R.id.last);

			time.setText(tiaobanBeanlist.get(position).toneTime);
			befor.setText(tiaobanBeanlist.get(position).oldWork);
			last.setText(tiaobanBeanlist.get(position).workLabel);

			return view;
		}
	}
}
