/*
 * Renders one editable follow-up row in a RecyclerView and keeps its
 * ViewSubmitFollowChangeCustomerBean in step with the form. bindData copies the bean into the
 * views with write-back switched off. The text watchers added in onLayoutAfter then push edits
 * back into the bean. For the follow-type and transport fields they also show or hide dependent
 * sections and record that visibility in the bean. Clicks open date pickers or a label dialog, and
 * label choices come back as SelectDictTypeEvent on the main thread. The instance registers with
 * EventBusUtil when its view is attached and unregisters when it is detached.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.bean.ViewSubmitFollowChangeCustomerBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.quick.core.util.common.DateUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitFollowChangeCustomerWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowChangeCustomerBean> {

    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvRemarkSize)
    TextView tvRemarkSize;
    @BindView(R.id.tvTipTime)
    TextView tvTipTime;
    @BindView(R.id.tvTip)
    CustomTextView tvTip;
    @BindView(R.id.llTipTime)
    LinearLayout llTipTime;
    @BindView(R.id.tvFollowTypeTitle)
    CustomTextView tvFollowTypeTitle;
    @BindView(R.id.tvFollowType)
    TextView tvFollowType;
    @BindView(R.id.llFollowType)
    LinearLayout llFollowType;
    @BindView(R.id.tvEndAddressTitle)
    CustomTextView tvEndAddressTitle;
    @BindView(R.id.etEndAddress)
    EditText etEndAddress;
    @BindView(R.id.tvTrafficTypeTitle)
    CustomTextView tvTrafficTypeTitle;
    @BindView(R.id.tvTrafficType)
    TextView tvTrafficType;
    @BindView(R.id.tvTrafficNumTitle)
    TextView tvTrafficNumTitle;
    @BindView(R.id.etTrafficNum)
    EditText etTrafficNum;
    @BindView(R.id.llTrafficNum)
    LinearLayout llTrafficNum;
    @BindView(R.id.tvArriveTimeTitle)
    CustomTextView tvArriveTimeTitle;
    @BindView(R.id.tvArriveTime)
    TextView tvArriveTime;
    @BindView(R.id.llCustomerStroke)
    LinearLayout llCustomerStroke;

    /**
     * Reminder-date picker. It is built on the first click and reused afterwards, so its starting
     * value is the field text at the moment it was created.
     */
    private TimePickerView pickerView;
    /**
     * Arrival-time picker, built and reused the same way as pickerView.
     */
    private TimePickerView pickerViewArriveTime;

    /**
     * Bean of the row currently bound. bindData must set it before any watcher fires, because the
     * watchers call setVisible and the setters on it.
     */
    private ViewSubmitFollowChangeCustomerBean item;

    public SubmitFollowChangeCustomerWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SubmitFollowChangeCustomerWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Pairs with the unregister in onViewDetachedFromWindow, so a detached row stops handling
        // SelectDictTypeEvent.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_change_customer;
    }

    /**
     * Each call to addTextChangedListener adds one more watcher, so running this setup twice would
     * make every edit run twice.
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        tvTitle.setConcatText("*", 0xFFFE5B29);
        tvTip.setConcatText("设置提醒时间后，会通过消息通知/推送的方式通知您~", 0xFF899097);
        tvEndAddressTitle.setConcatText("*", Color.RED);
        tvTrafficTypeTitle.setConcatText("*", Color.RED);
        tvArriveTimeTitle.setConcatText("*", Color.RED);
        // The 100 passed here matches the "/100" counter text that the watchers write.
        UIUtils.setEtFilters(100, etOther, etRemark, etEndAddress, etTrafficNum);
        UIUtils.setEtFilters(100, etOther, etRemark);
        addTextChangedListener(etOther, tvSize);
        addTextChangedListener(etRemark, tvRemarkSize);
        // The non-editable TextViews also get watchers, because the pickers and the label events
        // change them through setText, and that change drives the visibility rules and the
        // write-back into item.
        addTextChangedListener(tvFollowType, null);
        addTextChangedListener(etEndAddress, null);
        addTextChangedListener(tvTrafficType, null);
        addTextChangedListener(etTrafficNum, null);
        addTextChangedListener(tvTipTime, null);
        addTextChangedListener(tvArriveTime, null);
    }

    /**
     * False while bindData fills the views, so those setText calls do not write back into item. It
     * is set to true at the end of bindData so that later user edits reach item.
     */
    private boolean isBindData;

    /**
     * Watches tv. If tvSize is given, it shows the length, for example "12/100" after typing 12
     * characters. Each change first re-evaluates dependent visibility for the two label fields,
     * then, only once binding is done, copies the trimmed text or the tag into item, chosen by
     * view id.
     */
    private void addTextChangedListener(TextView tv, TextView tvSize) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (tvSize != null) {
                    tvSize.setText(tv.getText().length() + "/100");
                }

                // This switch runs even during bindData. So when bindData sets the label texts,
                // the sections are shown or hidden and setVisible writes the flags into item
                // before bindData reads them back.
                switch (tv.getId()) {
                    case R.id.tvFollowType:
                        // The chosen label is kept in the tag, not the text. A missing tag counts
                        // as empty.
                        String value = tvFollowType.getTag() == null ? "" : ((Label) tvFollowType.getTag()).value;
                        if (TextUtils.isEmpty(value)) {
                            // Empty selection hides the remark, customer-stroke and reminder
                            // sections together with the tip.
                            UIUtils.setVisibility(View.GONE, llRemark, llCustomerStroke, llTipTime, tvTip);
                        } else if ("1".equals(value)) {
                            UIUtils.setVisibility(View.VISIBLE, llRemark, llTipTime, tvTip);
                            UIUtils.setVisibility(View.GONE, llCustomerStroke);
                        } else if ("2".equals(value)) {
                            UIUtils.setVisibility(View.GONE, llRemark);
                            UIUtils.setVisibility(View.VISIBLE, llCustomerStroke, llTipTime, tvTip);
                        }
                        // Saves the current visibility into item so bindData can restore it when
                        // the row is bound again.
                        setVisible();
                        break;
                    case R.id.tvTrafficType:
                        // "1" and "2" show the number field with different titles. Any other
                        // label, or no tag, hides it.
                        if (tvTrafficType.getTag() != null) {
                            Label label = (Label) tvTrafficType.getTag();
                            if ("1".equals(label.value)) {
                                UIUtils.setVisibility(View.VISIBLE, llTrafficNum);
                                tvTrafficNumTitle.setText("航班号");
                            } else if ("2".equals(label.value)) {
                                UIUtils.setVisibility(View.VISIBLE, llTrafficNum);
                                tvTrafficNumTitle.setText("车次");
                            } else {
                                UIUtils.setVisibility(View.GONE, llTrafficNum);
                            }
                        } else {
                            UIUtils.setVisibility(View.GONE, llTrafficNum);
                        }
                        setVisible();
                        break;
                }

                // The first switch ran unconditionally; only this write-back is held back while
                // binding.
                if (isBindData) {
                    switch (tv.getId()) {
                        case R.id.etOther:
                            item.setDetails(tv.getText().toString().trim());
                            break;
                        case R.id.etRemark:
                            item.setAlertText(tv.getText().toString().trim());
                            break;
                        case R.id.tvTipTime:
                            item.setAlertTime(tv.getText().toString().trim());
                            break;
                        case R.id.tvFollowType:
                            // Stores the Label object from the tag, which is null when nothing has
                            // been selected.
                            item.setMemoTypeLabel((Label) tvFollowType.getTag());
                            break;
                        case R.id.etEndAddress:
                            item.setDestination(etEndAddress.getText().toString().trim());
                            break;
                        case R.id.tvTrafficType:
                            item.setTransportLabel((Label) tvTrafficType.getTag());
                            break;
                        case R.id.etTrafficNum:
                            item.setFlightNumber(etTrafficNum.getText().toString().trim());
                            break;
                        case R.id.tvArriveTime:
                            item.setArrivalTime(tvArriveTime.getText().toString().trim());
                            break;
                    }
                }
            }
        });
        // Sets the counter once right away, so text already in the field is counted before the
        // first edit.
        if (tvSize != null) {
            tvSize.setText(tv.getText().length() + "/100");
        }
    }

    /**
     * Order matters here. isBindData is cleared first, item is assigned before any setText, and
     * each tag is set before its text so the watcher reads the new label.
     */
    @Override
    public void bindData(int position) {
        isBindData = false;
        item = getItem(position);
        SubmitFollowBundleData data = (SubmitFollowBundleData) adapter.getOtherData();
        UIUtils.setVisibility(data.isPublicCustomer() ? View.GONE : View.VISIBLE, llFollowType);
        etOther.setText(item.getDetails());
        tvFollowType.setTag(item.getMemoTypeLabel());
        tvFollowType.setText(item.getMemoTypeLabel() == null ? "" : item.getMemoTypeLabel().label);
        etEndAddress.setText(item.getDestination());
        tvTrafficType.setTag(item.getTransportLabel());
        tvTrafficType.setText(item.getTransportLabel() == null ? "" : item.getTransportLabel().label);
        etTrafficNum.setText(item.getFlightNumber());
        tvArriveTime.setText(item.getArrivalTime());
        etRemark.setText(item.getAlertText());
        tvTipTime.setText(item.getAlertTime());
        // From here on visibility comes from the bean's flags, which setVisible may already have
        // updated while the texts above were set.
        UIUtils.setVisibility(item.getEnable() ? View.GONE : View.VISIBLE, llOther);
        UIUtils.setVisibility(item.getIsFollowTypeVisible() ? View.VISIBLE : View.GONE, llFollowType);
        UIUtils.setVisibility(item.getIsRemarkVisible() ? View.VISIBLE : View.GONE, llRemark);
        UIUtils.setVisibility(item.getIsCustomerStrokeVisible() ? View.VISIBLE : View.GONE, llCustomerStroke);
        UIUtils.setVisibility(item.getIsTipTimeVisible() ? View.VISIBLE : View.GONE, llTipTime);
        UIUtils.setVisibility(item.getIsTrafficNumVisible() ? View.VISIBLE : View.GONE, llTrafficNum);
        // Only from this point do watcher events write into item.
        isBindData = true;
    }

    /**
     * Reads the views' current visibility into item. For example, llRemark shown and
     * llCustomerStroke gone gives setIsRemarkVisible(true) and setIsCustomerStrokeVisible(false).
     */
    private void setVisible() {
        item.setIsFollowTypeVisible(llFollowType.getVisibility() == View.VISIBLE);
        item.setIsRemarkVisible(llRemark.getVisibility() == View.VISIBLE);
        item.setIsCustomerStrokeVisible(llCustomerStroke.getVisibility() == View.VISIBLE);
        item.setIsTrafficNumVisible(llTrafficNum.getVisibility() == View.VISIBLE);
        item.setIsTipTimeVisible(llTipTime.getVisibility() == View.VISIBLE);
    }

    /**
     * Bound to the four clickable fields.
     */
    @Override
    @OnClick({R.id.tvArriveTime, R.id.tvFollowType, R.id.tvTipTime, R.id.tvTrafficType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvArriveTime:
                if (pickerViewArriveTime == null) {
                    // Picks year through minute (the boolean array hides seconds) and writes the
                    // result back in the same yyyyMMddHHmm format. That setText then triggers the
                    // arrival-time watcher.
                    pickerViewArriveTime = UIUtils.createTimePicker(_activity, "到达时间", tvArriveTime.getText().toString().trim(), DateUtil.yyyyMMddHHmm, System.currentTimeMillis(), 0L, null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvArriveTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
                        }
                    }, new boolean[]{true, true, true, true, true, false});
                }
                pickerViewArriveTime.show();
                break;
            case R.id.tvFollowType:
                // The simple class name passed as the tag and the title "维护类型" are the two values
                // onEventMainThread checks to route the dialog's result back to tvFollowType.
                SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("oa_memo_custom_type", "维护类型", getClass().getSimpleName())
                        .setOnSetItemDataChangeListener(new SelectLabelDialog.OnSetItemDataChangeListener() {
                            @Override
                            public void chance(String zidian, List<Label> label) {
                                // Keeps only labels with value "1" or "2", which are the two
                                // values the follow-type watcher handles.
                                Iterator<Label> iterator = label.iterator();
                                while (iterator.hasNext()) {
                                    Label next = iterator.next();
                                    if (!"1".equals(next.value) && !"2".equals(next.value)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        })
                        .setMust(false).setMulti(false);
                // Preselects the current label only if one is set.
                if (tvFollowType.getTag() != null) {
                    dialog.setSelectData((Label) tvFollowType.getTag());
                }
                dialog.show();
                break;
            case R.id.tvTipTime:
                if (pickerView == null) {
                    // Same as the arrival picker, but only year, month and day are shown and
                    // stored.
                    pickerView = UIUtils.createTimePicker(_activity, "提醒时间", tvTipTime.getText().toString().trim(), DateUtil.yyyyMMdd, System.currentTimeMillis(), 0L, null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTipTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    }, new boolean[]{true, true, true, false, false, false});
                }
                pickerView.show();
                break;
            case R.id.tvTrafficType:
                // The tag is passed even when null, so nothing is preselected until a transport
                // label is chosen.
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("oa_transport", "出行方式", getClass().getSimpleName())
                        .setMulti(false)
                        .setMust(true)
                        .setOnSetItemDataChangeListener(null)
                        .setSelectData((Label) tvTrafficType.getTag())
                        .show();
                break;
        }
    }

    /**
     * Receives label choices from SelectLabelDialog on the main thread. Setting the tag before the
     * text lets the watcher read the new label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // The filter is the class name alone, so any attached instance of this wrapper passes it,
        // not just the row that opened the dialog.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if ("出行方式".equals(event.getTitle())) {
                tvTrafficType.setTag(event.getLabel());
                tvTrafficType.setText(event.getLabelTxt());
            } else if ("维护类型".equals(event.getTitle())) {
                tvFollowType.setTag(event.getLabel());
                tvFollowType.setText(event.getLabelTxt());
            }
        }
    }
}
