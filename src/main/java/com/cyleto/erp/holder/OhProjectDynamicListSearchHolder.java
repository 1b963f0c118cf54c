/*
 * Drives a filter panel for a project dynamics list with a name field, an area picker and a start
 * and end date. Both date views share one time picker built on first use. The area comes back
 * through an ActivityResultEvent delivered over EventBus while the view is attached. commit
 * validates the date range through UIUtils, writes the values onto the request bean of the
 * fragment given to bind, and calls its requestData.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.OhProjectDynamicListFragment;
import com.quick.core.util.common.DateUtil;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhProjectDynamicListSearchHolder extends BaseHolder{
    @BindView(R.id.etProjectName)
    EditText etProjectName;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.llContractNum)
    LinearLayout llContractNum;
    /**
     * Set by bind, which must run before the commit button is used.
     */
    private OhProjectDynamicListFragment frag;
    /**
     * Built on the first date click and reused for both date views after that.
     */
    private TimePickerView pickerView;
    /**
     * The date view clicked last; the picker's listener reads this field when a date is chosen, so
     * the single shared picker writes into whichever of the two views opened it.
     */
    private TextView tvTime;

    public OhProjectDynamicListSearchHolder(Context mContext) {
        super(mContext);
    }

    public OhProjectDynamicListSearchHolder(Context mContext, ViewGroup parent) {
        super(mContext, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override public int onLayoutId() {
        return R.layout.view_oh_project_dynamic_list_search;
    }

    @Override public void onLayoutAfter() {
        super.onLayoutAfter();
        // Links the start and end date views under the same title that commit's range check uses.
        UIUtils.addTextListener(tvStartTime, tvEndTime, "创建时间");
    }

    public void bind(OhProjectDynamicListFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvArea, R.id.tvStartTime, R.id.tvEndTime, R.id.tvRest, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvStartTime:
            case R.id.tvEndTime:
                tvTime = (TextView) view;
                // Read first so it can seed either the new picker or the reused one with this
                // view's current date.
                String currentData = tvTime.getText().toString().trim();
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "创建时间", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                } else {
                    // For the reused picker the calendar starts at the current time and moves to
                    // the view's date only when the text is non-empty and converts to a non-zero
                    // value, so an empty or unparsable date opens on today.
                    Calendar calendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(currentData)) {
                        long time = DateUtil.convertTimeToLong(currentData, DateUtil.yyyyMMdd);
                        if (time != 0)
                            calendar.setTimeInMillis(time);
                    }
                    pickerView.setDate(calendar);
                }
                pickerView.show();
                break;
            case R.id.tvArea:
                // Request code 200 must match the code checked in the ActivityResultEvent handler
                // below.
                Intent intent = new Intent(_activity, FromeArea.class);
                intent.putExtra("Title", "归属区域");
                _activity.startActivityForResult(intent, 200);
                break;
            case R.id.tvRest:
                etProjectName.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                tvArea.setText("");
                // Reset stores empty strings in both area tags rather than null, so a later commit
                // sends the area and its id as empty strings.
                tvArea.setTag("");
                tvArea.setTag(R.id.tagKey, "");
                break;
            case R.id.tvCommit:
                commit();
                break;
        }
    }

    private void commit() {
        String projectName = etProjectName.getText().toString().trim();
        String area = (String) tvArea.getTag();
        String areaId = (String) tvArea.getTag(R.id.tagKey);
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        // When the range check fails nothing is written and no request is made.
        if (!UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "创建时间")) {
            return;
        }
        // Values are written as read, with no empty-to-null mapping, and requestData follows so
        // the request uses them.
        frag.getRequestBean().setAscriptionAreaId(areaId);
        frag.getRequestBean().setAscriptionArea(area);
        frag.getRequestBean().setCreateDateStart(startTime);
        frag.getRequestBean().setCreateDateEnd(endTime);
        frag.getRequestBean().setName(projectName);
        frag.requestData("1");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event){
        if (event.getRequestCode() == 200) {
            Intent data = event.getData();
            if (event.getData() != null) {
                String fullName = data.getStringExtra("fullName");
                String areaName = data.getStringExtra("areaName");
                // Example: fullName "A" and areaName "B" give the tag "A-B"; with only one present
                // there is no dash, and with neither the tag is an empty string.
                StringBuilder builder = new StringBuilder();
                if(!TextUtils.isEmpty(fullName)) {
                    builder.append(fullName);
                }
                if (!TextUtils.isEmpty(areaName)){
                    if (builder.length() > 0)
                        builder.append("-");
                    builder.append(areaName);
                }
                // commit reads the joined name from the default tag and the id from R.id.tagKey;
                // the shown text comes from the "quyu" extra.
                tvArea.setTag(builder.toString());
                tvArea.setTag(R.id.tagKey, data.getStringExtra("id"));
                tvArea.setText(data.getStringExtra("quyu"));
            }
        }
    }
}
