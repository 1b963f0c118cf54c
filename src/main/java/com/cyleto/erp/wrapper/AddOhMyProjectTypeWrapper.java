/*
 * Binds one editable row in a run of type entries within a RecyclerView list. Each row holds a
 * channel-type label, a start date and an end date. The add and delete actions insert or remove
 * beans in the adapter's shared data and then rebind everything. Field edits reach the bean
 * through one TextWatcher per field, muted by isBindData during binding. A type picked in
 * SelectLabelDialog returns as a SelectDictTypeEvent on EventBus, matched by class name plus
 * position, while the row is attached.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddOhMyProjectInfoAdapterOtherData;
import com.cyleto.erp.bean.ViewAddOhMyProjectTypeBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.quick.core.util.common.DateUtil;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOhMyProjectTypeWrapper extends BaseRecyclerViewWrapper<ViewAddOhMyProjectTypeBean> {
    @BindView(R.id.tvTypeTitle)
    CustomTextView tvTypeTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    private ViewAddOhMyProjectTypeBean item;
    private TimePickerView pickerView;
    private TextView tvTime;
    private boolean isBindData;

    public AddOhMyProjectTypeWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhMyProjectTypeWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View holder) {
        super.onViewAttachedToWindow(holder);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View holder) {
        super.onViewDetachedFromWindow(holder);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_my_project_type;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        addTextChangedListener(tvType);
        addTextChangedListener(tvStartTime);
        addTextChangedListener(tvEndTime);
    }

    /**
     * One watcher is created per view and dispatches on the captured view's id. Each case reads
     * the current item at the moment of the change, so a recycled wrapper writes into whichever
     * bean was bound last.
     */
    private void addTextChangedListener(TextView tv) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    switch (tv.getId()) {
                        case R.id.tvType:
                            item.setType((Label) tvType.getTag());
                            break;
                        case R.id.tvStartTime:
                            // A typed start date resets the stored millis to 0, leaving the text
                            // as the bean's only value.
                            item.setStartTimeMillis(0);
                            item.setStartTime(tvStartTime.getText().toString().trim());
                            break;
                        case R.id.tvEndTime:
                            item.setEndTimeMillis(0);
                            item.setEndTime(tvEndTime.getText().toString().trim());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        this.item = getItem(position);
        tvType.setTag(item.getType());
        tvType.setText(item.getType() == null ? "" : item.getType().label);
        tvStartTime.setText(item.getStartTime());
        tvEndTime.setText(item.getEndTime());

        // Delete is enabled only while the adapter data holds more than 3 entries, counting rows
        // of every kind. With exactly 3 entries, the delete button stays unselected and tapping it
        // does nothing.
        if (adapter.getData().size() > 3) {
            tvDelete.setSelected(true);
        } else {
            tvDelete.setSelected(false);
        }
        // Add is enabled only on the last row of a run of type beans: either the final list entry,
        // or a row followed by a non-type bean. In a run A, B followed by another row type, only B
        // can add.
        if (position == adapter.getData().size() - 1) {// 最后一项
            tvAdd.setSelected(true);
        } else if (adapter.getData().get(position + 1) instanceof ViewAddOhMyProjectTypeBean) {
            tvAdd.setSelected(false);
        } else {
            tvAdd.setSelected(true);
        }
        isBindData = true;
    }

    @Override
    @OnClick({R.id.tvType, R.id.tvStartTime, R.id.tvEndTime, R.id.tvAdd, R.id.tvDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvType:
                // Labels for the om_saleUnit_type key come from the init-data map in the adapter's
                // other data. The dialog preselects the current tag only when one is set.
                SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("om_saleUnit_type", "渠道类型", getClass().getSimpleName().concat(String.valueOf(position)))
                        .putLabels("om_saleUnit_type", ((ViewAddOhMyProjectInfoAdapterOtherData) adapter.getOtherData()).getInitData().get("om_saleUnit_type"))
                        .setMulti(false);
                if (tvType.getTag() != null) {
                    dialog.setSelectData((Label) tvType.getTag());
                }
                dialog.show();
                break;
            case R.id.tvStartTime:
            case R.id.tvEndTime:
                tvTime = (TextView) view;
                String time = tvTime.getText().toString().trim();
                if (pickerView == null) {
                    // The picker title is tvTimeTitle's text, falling back to the default string
                    // when that text is empty. The title is fixed when the picker is first
                    // created.
                    pickerView = UIUtils.createTimePicker(_activity, StrOperateUtils.handleEmptyData(tvTimeTitle.getText().toString().trim(), "有效期限"), time, DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                } else {
                    Calendar calendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(time)) {
                        long l = DateUtil.convertTimeToLong(time, DateUtil.yyyyMMdd);
                        if (l != 0) {
                            calendar.setTimeInMillis(l);
                        }
                    }
                    pickerView.setDate(calendar);
                }
                pickerView.show();
                break;
            case R.id.tvAdd:
                if (tvAdd.isSelected()) {
                    // Inserts an empty type bean directly after this row. After
                    // notifyDataSetChanged, this row loses its add state.
                    adapter.getData().add(position + 1, new ViewAddOhMyProjectTypeBean());
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvDelete:
                if (tvDelete.isSelected()) {
                    // Removes this bean by object equality rather than by position.
                    adapter.getData().remove(item);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if (getClass().getSimpleName().concat(String.valueOf(position)).equals(event.getTag())
                && "渠道类型".equals(event.getTitle())) {
            // The tag is set before the text so the tvType watcher stores the chosen Label.
            tvType.setTag(StrOperateUtils.getLabel(event.getLabels()));
            tvType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
        }
    }
}
