/*
 * Drives one row of a return-house payment list, backed by a ViewOhReturnHousePaymentBean.
 * bindData takes the current bean and, depending on its status, shows either editable inputs or
 * read-only text. Text watchers installed once in onLayoutAfter copy every change of the amount or
 * the date back into that bean and into the read-only views. Because those watchers write to the
 * shared item field, item must be set before any text is pushed into the inputs. Tapping the date
 * field opens a picker bounded by two calendars prepared in onLayoutBefore.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewOhReturnHousePaymentBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OhReturnHousePaymentWrapper extends BaseRecyclerViewWrapper<ViewOhReturnHousePaymentBean> {
  /**
   * Lower bound passed to the date picker, set to ten years before the moment onLayoutBefore ran.
   */
  private Calendar startCalendar;
  /**
   * Upper bound passed to the date picker, set to the moment onLayoutBefore ran rather than the
   * moment of the click.
   */
  private Calendar endCalendar;
  private ViewOhReturnHousePaymentBean item;
  @BindView(R.id.etReturnHousePayment)
  TextView etReturnHousePayment;
  @BindView(R.id.tvReturnHousePayment)
  TextView tvReturnHousePayment;
  @BindView(R.id.tvUnit)
  TextView tvUnit;
  @BindView(R.id.tvSelectDate)
  TextView tvSelectDate;
  @BindView(R.id.tvState)
  TextView tvState;
  @BindView(R.id.tvDate)
  TextView tvDate;

  public OhReturnHousePaymentWrapper(SubBaseActivity activity) {
    super(activity);
  }

  public OhReturnHousePaymentWrapper(SubBaseActivity activity, ViewGroup parent) {
    super(activity, parent);
  }

  @Override
  protected void onLayoutBefore() {
    super.onLayoutBefore();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    startCalendar = Calendar.getInstance();
    startCalendar.setTime(new Date());
    startCalendar.add(Calendar.YEAR, -10);

    endCalendar = Calendar.getInstance();
    endCalendar.setTime(new Date());
  }

  @Override
  protected int onItemLayoutId() {
    return R.layout.item_oh_return_house_payment;
  }

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();
    // Runs on every change, including the setText call in bindData. An empty amount shows as "0元"
    // (yuan) in the read-only view, while the bean receives the trimmed text exactly as typed,
    // even when it is empty.
    etReturnHousePayment.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        String price = etReturnHousePayment.getText().toString().trim();
        tvReturnHousePayment.setText(StrOperateUtils.handleEmptyData(price,"0").concat("元"));
        item.setPrice(price);
      }
    });
    // Any text that reaches tvSelectDate, whether from bindData or from the picker it is handed in
    // onClick, is mirrored into tvDate and stored trimmed as the bean's date.
    tvSelectDate.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        tvDate.setText(s);
        item.setDate(tvSelectDate.getText().toString().trim());
      }
    });
  }

  @Override

  public void bindData(int position) {
    // This must come before the setText calls below, because they fire the watchers, which write
    // into item. With a stale item the previous row's bean would receive this row's values, and on
    // the first bind a null item would throw.
    item = getItem(position);
    etReturnHousePayment.setText(item.getPrice());
    tvSelectDate.setText(item.getDate());
    // Status "0" (pending) and "1" (confirmed) lock the row into read-only text with a status
    // label. Any other status, including null, leaves the amount and date editable.
    if("0".equals(item.getStatus())){
      UIUtils.setVisibility(View.GONE,etReturnHousePayment,tvUnit,tvSelectDate);
      UIUtils.setVisibility(View.VISIBLE,tvReturnHousePayment,tvState,tvDate);
      tvState.setText("（待确认）");
    }else if("1".equals(item.getStatus())){
      UIUtils.setVisibility(View.GONE,etReturnHousePayment,tvUnit,tvSelectDate);
      UIUtils.setVisibility(View.VISIBLE,tvReturnHousePayment,tvState,tvDate);
      tvState.setText("（已确认）");
    }else{
      UIUtils.setVisibility(View.VISIBLE,etReturnHousePayment,tvUnit,tvSelectDate);
      UIUtils.setVisibility(View.GONE,tvReturnHousePayment,tvState,tvDate);
    }
  }

  @Override
  @OnClick({R.id.tvSelectDate})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tvSelectDate:
        // The picker receives the range built in onLayoutBefore, from ten years before that call
        // up to the time of that call.
        Utils.showDatePicker(_activity, tvSelectDate, startCalendar, endCalendar, false, false);
        break;
    }
  }
}
