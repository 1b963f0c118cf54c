/*
 * Shows the details of a room-status change application and lets the user cancel or delete it.
 * onCreate registers the activity as the Dao listener, collects views and intent extras, then
 * posts a view request with the business id and process id. OnMessageResponse parses the reply,
 * stores the approval tasks for the schedule dialog, shows either a cancel or a delete button
 * depending on applyStatus, and fills the fields. A tap on a bottom button passes the button's
 * text to handleAction, which asks for confirmation and calls BusinessDao. onApiSuccess reports
 * the result, closes the screen and asks the business record list to refresh.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.RoomStatusModificationApplicationBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomStatusModificationApplicationActivity extends SubBaseActivity implements BusinessResponse {
	private Dao dao;
	private BusinessDao businessDao;
	/**
	 * Only appended to; each successful view response adds one bean.
	 */
	private List<RoomStatusModificationApplicationBean> roomStatusModificationApplicationBeanList = new ArrayList<>();
	private TextView title;
	private TextView right_text;
	private TextView zhuangtai;//待审核 已通过 已驳回
    private TextView bianhao;//房源编号
	private TextView shenqingmingcheng;//状态申请
    private TextView fangyuanmingcheng;//房源名称
	private TextView shenqingren;//申请人
    private TextView bumen;//部门
	private TextView qianzhuangtai;//修改前状态
    private TextView houzhuangtai;//修改后状态
	private TextView shijian;//申请日期
    private TextView beizhu;//备注
	private LinearLayout llBottom;
	private TextView tvDelete;
	private TextView tvDelete2;
	private TextView tv0;
	private TextView tvOne;
	private String procInsId;
	private String businessId;
	private TaskBean taskBean;
	/**
	 * Filled from the "tasks" array of the view response and shown by the title bar's right text.
	 * It stays empty until the response arrives.
	 */
	private List<TaskBean> taskBeanList = new ArrayList<>();
	/**
	 * statu, name, applyStatus and applyName come from intent extras; statu also drives the status
	 * colour.
	 */
	private String statu;
	private String name;
	private String applyStatus;
	private String applyName;
	private RoomStatusModificationApplicationBean roomStatusModificationApplicationBean;
	private Map<String, Object> map = new HashMap<>();

	@Override
	protected void onCreate( @Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// findview must run before getData, because the response handler writes to the views and
		// the request uses ids read in findview.
		dao = new Dao(this);
		dao.addResponseListener(this);
		findview();
		getData();
	}

	@Override
	protected int onLayoutId() {
		return R.layout.room_status_modification_application;
	}

	private void findview() {
		title = (TextView) findViewById(R.id.title);
		title.setText("房态修改申请详情");
		right_text = (TextView) findViewById(R.id.right_text);
		right_text.setVisibility(View.VISIBLE);
		right_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Until the view response arrives, or if it has no tasks, tapping the right text
				// only shows "暂无数据".
				if (taskBeanList != null && !taskBeanList.isEmpty()) {
					CommScheduleDialog.getInstance(_activity)
							.setListData(taskBeanList)
							.show();
				} else {
					ToastUtil.showToast("暂无数据");
				}
			}
		});
		procInsId = getIntent().getStringExtra("id");
		businessId = getIntent().getStringExtra("businessId");
		statu = getIntent().getStringExtra("statu");
		name = getIntent().getStringExtra("type");
		applyStatus = getIntent().getStringExtra("applyStatus");
		applyName = getIntent().getStringExtra("applyName");
		zhuangtai = (TextView) findViewById(R.id.zhuangtai);
		bianhao = (TextView) findViewById(R.id.bianhao);
		shenqingmingcheng = (TextView) findViewById(R.id.shenqingmingcheng);
		fangyuanmingcheng = (TextView) findViewById(R.id.fangyuanmingcheng);
		shenqingren = (TextView) findViewById(R.id.shenqingren);
		bumen = (TextView) findViewById(R.id.bumen);
		qianzhuangtai = (TextView) findViewById(R.id.qianzhuangtai);
		houzhuangtai = (TextView) findViewById(R.id.houzhuangtai);
		shijian = (TextView) findViewById(R.id.shijian);
		beizhu = (TextView) findViewById(R.id.beizhu);
		llBottom = (LinearLayout) findViewById(R.id.llBottom);
		tvDelete = (TextView) findViewById(R.id.tvDelete);
		tvDelete2 = (TextView) findViewById(R.id.tvDelete2);
		tv0 = (TextView) findViewById(R.id.tv0);
		tvOne = (TextView) findViewById(R.id.tvOne);
	}

	private void handleAction( final String action) {
	  	// The BusinessDao is created on first use and registered for callbacks, so only cancel and
	  	// delete requests pay for it.
	  	if (businessDao==null){
			businessDao=new BusinessDao(_activity);
			businessDao.addApiCallBack(this);
		}
		// Only the labels "撤销" and "删除" trigger anything; a button with any other text is ignored.
		switch (action) {
			case "撤销":
			case "删除":
				// The prompt is built from the label; for example, "撤销" gives "确定撤销申请?".
				ConfirmDialog.getInstance(_activity).render("确定".concat(action).concat("申请").concat("?"), new View.OnClickListener() {
					@Override
					public void onClick( View v) {
					  // Cancel identifies the application by its process id, while delete uses the
					  // business id.
					  if ("撤销".equals(action)){
						  businessDao.shHouseChangeStatusCancel(procInsId);
					  }else {
						  businessDao.shHouseChangeStatusDelete(businessId);
					  }
					}
				}).show();
				break;
		}
	}

	@Override
	public void onApiSuccess( String api, String s) {
		super.onApiSuccess(api, s);
	    // Results are told apart by endpoint path; any other api reaches only the superclass
	    // handling.
	    if ("/m/oa/shHouseChangeStatus/cancel".equals(api)){
			ToastUtil.showToast("撤销成功");
			// The refresh event tells the business record screen to reload, so the cancelled or
			// deleted item disappears from it.
			finish();
			RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
		}else if ("/m/oa/shHouseChangeStatus/delete".equals(api)){
			ToastUtil.showToast("删除成功");
			finish();
			RefreshAdapterEvent.getInstance().send(BusinessRecordActivity.TAG);
		}
	}

	@OnClick({ R.id.tv0, R.id.tvDelete, R.id.tvDelete2, R.id.tvOne})
	@Override
	public void onClick( View v) {
		switch (v.getId()) {
			case R.id.tv0:
			case R.id.tvDelete:
			case R.id.tvDelete2:
			case R.id.tvOne:
				// The action is taken from the visible label, so the text set in OnMessageResponse
				// decides what a button does.
				handleAction(((TextView)v).getText().toString().trim());
				break;
		}
	}

	private void setData() {
		zhuangtai.setText(statu);
		// Approved shows gold, rejected shows orange-red, and any other status shows dark
		// blue-grey.
		if ("已通过".equals(statu)) {
            zhuangtai.setTextColor(0xFFC78F20);
		} else if ("已驳回".equals(statu)) {
            zhuangtai.setTextColor(0xFFFE5B29);
		} else {
            zhuangtai.setTextColor(0xFF253747);
		}
		// Needs a parsed bean; it is called only after parsing succeeds in OnMessageResponse.
		bianhao.setText(roomStatusModificationApplicationBean.sn);
		shenqingmingcheng.setText(name);
		fangyuanmingcheng.setText(roomStatusModificationApplicationBean.sourceName);
		shenqingren.setText(roomStatusModificationApplicationBean.name);
		bumen.setText(roomStatusModificationApplicationBean.officeName);
		qianzhuangtai.setText(roomStatusModificationApplicationBean.oldHouseStatus);
		houzhuangtai.setText(roomStatusModificationApplicationBean.houseStatusLabel);
		shijian.setText(roomStatusModificationApplicationBean.createDate);
		beizhu.setText(roomStatusModificationApplicationBean.remarks);
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Other urls are ignored here; cancel and delete results arrive through onApiSuccess
        // instead.
        if (url.equals("/m/oa/shHouseChangeStatus/view")) {
			try {
				// If "data" is missing, jsonObject is null, and the block ends in the catch with
				// the "暂无数据" toast.
				JSONObject jsonObject = jo.optJSONObject("data");
				roomStatusModificationApplicationBean = RoomStatusModificationApplicationBean.fromJSom(jsonObject);
				roomStatusModificationApplicationBeanList.add(roomStatusModificationApplicationBean);
				JSONArray jsonArray = jsonObject.optJSONArray("tasks");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						taskBean = TaskBean.fromJson(object);
                        taskBeanList.add(taskBean);
					}
				}
				// The cancel button appears only for applications in the "diy_first" state that
				// are not already flagged with cancelFlag "1". Cancelled applications get the
				// delete button instead.
				if ("diy_first".equals(applyStatus) && !"1".equals(roomStatusModificationApplicationBean.cancelFlag)) {
					UIUtils.setVisibility(View.VISIBLE, tvOne);
					tvOne.setText("撤销");
				} else if ("oa_status_cancel".equals(applyStatus)) {
					UIUtils.setVisibility(View.VISIBLE, tvDelete2);
					tvDelete2.setText("删除");
				}
				UIUtils.checkChildForShow(llBottom);
				// The fields are filled last, so any parse failure above leaves them empty and
				// shows only the toast.
				setData();
			} catch (Exception e) {
				ToastUtil.showToast("暂无数据");
			}
		}
	}

	private void getData() {
        // This local map is separate from the field of the same name and carries the two ids of
        // the view request.
        Map map = new HashMap<>();
        map.put("id", businessId);
        map.put("procInsId", procInsId);
        dao.post("/m/oa/shHouseChangeStatus/view", map);
	}
}
