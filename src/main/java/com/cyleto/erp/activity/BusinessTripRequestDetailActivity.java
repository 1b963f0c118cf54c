/*
 * Shows the details of one business-trip application. onLayoutAfter styles a labelled key/value
 * list and posts the application id, process-instance id and task id from the intent to the
 * custom-view endpoint. onApiSuccess parses the reply, copies its task entries into taskBeans and
 * fills the list values through setData. The title bar's right-hand text opens a schedule dialog
 * built from taskBeans. The dao is shared by every request in the class and reports back to this
 * activity through onApiSuccess.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerviewAdapter;
import com.cyleto.erp.bean.BusinessTripRequestDetailBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessTripRequestDetailActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.imgRecycler)
    XRecyclerView imgRecycler;
    @BindView(R.id.FileRecycler)
    XRecyclerView FileRecycler;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    private RecyclerviewAdapter adapter;

    private BusinessDao dao;
    private BusinessTripRequestDetailBean businessTripRequestDetailBean;

    /**
     * Progress steps rebuilt from the reply's task list. It starts empty, so the progress button
     * shows the no-data toast until a reply containing tasks arrives.
     */
    private List<TaskBean> taskBeans = new ArrayList<>();
    private List<Label> labelList = new ArrayList<Label>();

    @Override
    protected int onLayoutId() {
        return R.layout.business_trip_request_detail_activity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The right-hand title text works as the progress button. Its handler reads taskBeans when
        // clicked, so it shows whatever the latest reply added.
        titleView.setTitle("申请详情", true, false).setRightTxt(getResources().getColor(R.color.theme_color), "进度").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskBeans == null) {
                    Map<String, Object> map = new HashMap<>();
                    Map<String, Object> actMap = new HashMap<>();

                    map.put("id", getIntentStr("id"));
                    map.put("act", actMap);
                    actMap.put("procInsId", getIntentStr("procInsId"));
                    actMap.put("taskId", getIntentStr("taskId"));

                    dao.post("/m/oa/travel/customView", GsonUtil.toGsonString(map));
                } else if (taskBeans.size() == 0) {
                    ToastUtil.showToast("暂无数据");
                } else {
                    CommScheduleDialog.getInstance(_activity).setListData(taskBeans).show();
                }
            }
        });
        // The dao is created and registered as the callback target only once, so a repeated call
        // does not register this activity a second time.
        if (dao == null) {
            dao = new BusinessDao(this);
            dao.addApiCallBack(this);
        }

        // Item 0 (the status row) gets its own bold style with a bottom line, and every other row
        // shares the common style; "-" is shown for any missing value. The twelve names set here
        // must stay in the same order as the twelve values passed in setData.
        svL.setDefaultValue("-")
                .setSpecialStyle(0, new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(16)).setPaddingTop(TDevice.dpToPixel(16)).setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0).setItemNameSize(16).setItemNameColor(0xff253747).setItemNameIsBOLD(true).setItemNameWidth(-2)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT).setItemValueSize(16).setItemValueColor(getResources().getColor(R.color.theme_color))
                        .setItemValueIsBOLD(true).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12)).setItemNameSize(15).setItemNameColor(0xff899097)
                        .setItemNameWidth(-2).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT).setItemValueSize(15).setItemValueColor(0xff253747)
                        .setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("出差申请","申请时间","申请人","出差目的地","开始时间","结束时间","交通工具(往)","交通工具(返)","出差总天数","出差预算费(元)","同行人","出差理由")
                .create();

        // The request body is {"id":…, "act":{"procInsId":…, "taskId":…}}, all taken from intent
        // extras. When opened from the list screen, taskId arrives as an empty string.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> actMap = new HashMap<>();

        map.put("id", getIntentStr("id"));
        map.put("act", actMap);
        actMap.put("procInsId", getIntentStr("procInsId"));
        actMap.put("taskId", getIntentStr("taskId"));

        // The reply arrives asynchronously in onApiSuccess; the values stay at the "-" default
        // until then.
        dao.post("/m/oa/travel/customView", GsonUtil.toGsonString(map));

    }

    @Override
    public void onApiSuccess(String apiMode, String result) {
        super.onApiSuccess(apiMode, result);
        // Replies are matched by endpoint path, so replies for other paths delivered to this
        // callback are ignored here.
        if (apiMode.equals("/m/oa/travel/customView")) {
            businessTripRequestDetailBean = GsonUtil.toBean(result, BusinessTripRequestDetailBean.class);

            //重组后台定义数据结构
            if (businessTripRequestDetailBean.getData().getTaskList() != null) {
                // Each entry's status, task name, assignee, finish time and comments are copied
                // into a new TaskBean and appended to taskBeans; existing entries are kept.
                for (int i = 0; i < businessTripRequestDetailBean.getData().getTaskList().size(); i++) {
                    TaskBean taskBean = new TaskBean();
                    taskBean.setStatus(businessTripRequestDetailBean.getData().getTaskList().get(i).getStatus());
                    taskBean.setTaskName(businessTripRequestDetailBean.getData().getTaskList().get(i).getTaskName());
                    taskBean.setTaskAssigneeName(businessTripRequestDetailBean.getData().getTaskList().get(i).getTaskAssigneeName());
                    taskBean.setFinishTime(businessTripRequestDetailBean.getData().getTaskList().get(i).getFinishTime());
                    taskBean.setComments(businessTripRequestDetailBean.getData().getTaskList().get(i).getComments());
                    taskBeans.add(taskBean);
                }
            }
            // setData runs whether or not the reply carried a task list.
            setData();
        }
    }

    /**
     * Values follow the name order: status label, create date, creator name, then the first trip's
     * destination, start, end, outbound and return vehicles, then days with the "天" suffix (a
     * number of 3 gives "3天"), total amount, peers' name and remarks. Only index 0 of the trip
     * list is read.
     */
    private void setData() {
        svL.setItemValues(businessTripRequestDetailBean.getData().getTravel().getStatusLabel(), businessTripRequestDetailBean.getData().getTravel().getCreateDate(),
                businessTripRequestDetailBean.getData().getTravel().getCreateBy().getName(), businessTripRequestDetailBean.getData().getTravel().getTripList().get(0).getDestination(),
                businessTripRequestDetailBean.getData().getTravel().getTripList().get(0).getStartTime(), businessTripRequestDetailBean.getData().getTravel().getTripList().get(0).getEndTime(),
                businessTripRequestDetailBean.getData().getTravel().getTripList().get(0).getGoVehicleLabel(), businessTripRequestDetailBean.getData().getTravel().getTripList().get(0).getBackVehicleLabel(),
                businessTripRequestDetailBean.getData().getTravel().getNumber()+"天", businessTripRequestDetailBean.getData().getTravel().getTotalAmount(), businessTripRequestDetailBean.getData().getTravel().getPeers().getName(), businessTripRequestDetailBean.getData().getTravel().getRemarks());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding assigns the @BindView fields from the inflated layout; the views used in
        // onLayoutAfter come from these fields.
        ButterKnife.bind(this);
    }

}
