/*
 * Drives a filter panel for a customer list. Reset clears the type and tag selectors, the owner
 * field and its tag, both date fields and the source selector. Commit runs a check on the date
 * range. Both date fields share one time picker that is built on first use. The holder is
 * registered with the event bus only while its view is attached to a window; a department-user
 * event tagged with this class's simple name fills the owner field. The fragment passed to bind is
 * kept in a field.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.fragment.OhProxyCustomerListFragment;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhProxyCustomerListSearchHolder extends BaseHolder {
	private OhProxyCustomerListFragment frag;
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	@BindView(R.id.stlCustomerType)
	SelectTypeLayout stlCustomerType;
	@BindView(R.id.stlCustomerTag)
	SelectTypeLayout stlCustomerTag;
	@BindView(R.id.tvOwnerUser)
	TextView tvOwnerUser;
	@BindView(R.id.tvStartTime)
	TextView tvStartTime;
	@BindView(R.id.tvEndTime)
	TextView tvEndTime;
	@BindView(R.id.stlCustomerSource)
	SelectTypeLayout stlCustomerSource;
	@BindView(R.id.tvRest)
	TextView tvRest;
	@BindView(R.id.tvCommit)
	TextView tvCommit;

	/**
	 * Built on the first date tap and reused for both date fields after that; tvTime records which
	 * field the next selection writes into.
	 */
	private TimePickerView pickerView;
	private TextView tvTime;

	public OhProxyCustomerListSearchHolder(Context context) {
		super(context);
	}

	public OhProxyCustomerListSearchHolder(Context context, ViewGroup parent) {
		super(context, parent);
	}

	@Override
	public int onLayoutId() {
		return R.layout.view_oh_proxy_customer_list_search;
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		super.onViewAttachedToWindow(v);

		// Registration follows attach and detach, so the subscriber below only receives events
		// while the panel is attached, and each register is paired with an unregister on detach.
		EventBusUtil.register(this);
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		super.onViewDetachedFromWindow(v);

		EventBusUtil.unregister(this);
	}

	public void bind(OhProxyCustomerListFragment frag) {
		this.frag = frag;
	}

	@OnClick({R.id.tvRest, R.id.tvCommit, R.id.tvOwnerUser, R.id.tvStartTime, R.id.tvEndTime})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tvRest:
				stlCustomerType.reset();
				stlCustomerTag.reset();

				tvOwnerUser.setText("");
				// The owner's user id is stored in the view tag apart from the shown name, so the
				// tag must be cleared as well as the text.
				tvOwnerUser.setTag(null);
				tvStartTime.setText("");
				tvEndTime.setText("");

				stlCustomerSource.reset();
				break;
			case R.id.tvCommit:
				commit();
				break;
			case R.id.tvStartTime:
			case R.id.tvEndTime:
				// The picker's listener reads tvTime when a date is picked, so the shared picker
				// writes into whichever date field opened it last.
				tvTime = (TextView) view;
				String currentDate = tvTime.getText().toString().trim();
				// On first use the picker starts at the tapped field's text. Later taps only move
				// the existing picker to that field's date.
				if (pickerView == null) {
					pickerView = UIUtils.createTimePicker(_activity, "来访时间", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
						@Override
						public void onTimeSelect(Date date, View v) {
							tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
						}
					});
				} else {
					// Defaults to the current time; an empty field, or text that converts to 0
					// millis, leaves it there. For example, tapping an empty end-date field opens
					// the picker on today.
					Calendar currentCalendar = Calendar.getInstance();
					if (!TextUtils.isEmpty(currentDate)) {
						long currentMillis = DateUtil.convertTimeToLong(currentDate, DateUtil.yyyyMMdd);
						if (currentMillis != 0) {
							currentCalendar.setTimeInMillis(currentMillis);
						}
					}
					pickerView.setDate(currentCalendar);
				}

				pickerView.show();
				break;
		}
	}

	private void commit() {
		// When the check on the start and end fields returns false, commit returns here.
		if (!UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "结盘日期")) {
			return;
		}

	}

	public void bindData(ArrayMap<String, ArrayList<Label>> initDatas) {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(NewSelectDepartmentUserEvent event) {
		// The event tag names the screen that asked for the selection, so matching this class's
		// simple name ignores selections made for other screens. Only the first user in the
		// event's list is used: its name is shown and its id goes into the tag.
		if (getClass().getSimpleName().equals(event.getTag())) {
			tvOwnerUser.setText(event.getDataBeans().get(0).getUserName());
			tvOwnerUser.setTag(event.getDataBeans().get(0).getUserId());
		}
	}

}
