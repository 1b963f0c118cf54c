/*
 * Drives one follow-up entry row in the house follow form: it handles the follow type, a free-text
 * detail, a remark with a length counter, and a reminder date. onLayoutAfter attaches a shared
 * text watcher to four fields. Once bindData has loaded a ViewSubmitFollowHouseBean, the watcher
 * copies each edit into that bean. The follow type is picked in a SelectLabelDialog whose answer
 * comes back as a SelectDictTypeEvent on EventBus. The row receives those events only while it is
 * attached to the window.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewSubmitFollowHouseBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.quick.core.util.common.DateUtil;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Summary：维护项
 */
public class SubmitFollowHouseWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowHouseBean> {

    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;

    @BindView(R.id.llFollowType)
    LinearLayout llFollowType;
    @BindView(R.id.tvFollowTypeTitle)
    CustomTextView tvFollowTypeTitle;//维护类型
    @BindView(R.id.tvFollowType)
    TextView tvFollowType;

    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;

    @BindView(R.id.tvRemarkTitle)
    CustomTextView tvRemarkTitle;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvRemarkSize)
    TextView tvRemarkSize;

    @BindView(R.id.tvTipTime)
    TextView tvTipTime;//提醒时间
    @BindView(R.id.tvTip)
    CustomTextView tvTip;

    /**
     * Bean of the current position, replaced on each bindData; the watcher and the event handler
     * both act on the bean held at that moment.
     */
    private ViewSubmitFollowHouseBean item;
    /**
     * Guards the watcher so that setText calls made during bindData do not write values back into
     * the bean they came from.
     */
    private boolean isBindData;
    private TimePickerView pickerView;

    public SubmitFollowHouseWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    public SubmitFollowHouseWrapper(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registration is tied to attach and detach, so recycled rows that are off screen do not
        // react to dialog results.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_house;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        tvFollowTypeTitle.setConcatText("*", -107735);
        tvTitle.setConcatText("*", -107735);
        tvTip.setConcatText("设置提醒时间后，会通过消息通知/推送的方式通知您~", -7761769);

        // Both editors get the same limit of 100, which the counters below display as "n/100".
        UIUtils.setEtFilters(100, etOther, etRemark);

        // The two fields without a counter pass null; the watcher then only stores their text.
        addTextChangedListener(tvFollowType, null);
        addTextChangedListener(etOther, tvSize);
        addTextChangedListener(etRemark, tvRemarkSize);
        addTextChangedListener(tvTipTime, null);
    }

    /**
     * Adds one watcher that always refreshes the optional counter, and that saves the text into
     * the bean field chosen by the view id, once binding has finished.
     */
    private void addTextChangedListener(final TextView tv, final TextView tvSize) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // The counter is updated outside the isBindData guard, so text loaded by bindData
                // updates it too. For example, a 7-character remark shows "7/100".
                if (tvSize != null) {
                    tvSize.setText(tv.getText().length() + "/100");
                }
                if (isBindData) {

                    switch (tv.getId()) {
                        case R.id.etOther:
                            item.setDetails(tv.getText().toString().trim());
                            break;
                        case R.id.etRemark:
                            item.setAlertText(tv.getText().toString().trim());
                            break;
                        case R.id.tvFollowType:
                            item.setFollowType(tvFollowType.getText().toString().trim());
                            // The text and the Label tag are stored together. Callers therefore
                            // set the tag before the text, so the tag read here matches the text
                            // that fired the watcher.
                            item.setFollowTypeLabel((Label) tvFollowType.getTag());
                            break;
                        case R.id.tvTipTime:
                            item.setAlertTime(tv.getText().toString().trim());
                            break;
                    }

                }
            }
        });

        // Sets the counter once at setup, before any text change, so it never starts out empty.
        if (tvSize != null) {
            tvSize.setText(tv.getText().length() + "/100");
        }
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        item = getItem(position);

        // The tag goes in before the text, so the view already carries the matching label when
        // setText fires the watcher.
        tvFollowType.setTag(item.getFollowTypeLabel());
        tvFollowType.setText(item.getFollowType());
        etOther.setText(item.getDetails());
        etRemark.setText(item.getAlertText());
        tvTipTime.setText(item.getAlertTime());

        // A bean with enable true hides the follow type and detail rows; false shows them both.
        UIUtils.setVisibility(item.getEnable() ? View.GONE : View.VISIBLE, llFollowType, llOther);
        isBindData = true;
    }

    @OnClick({R.id.tvFollowType, R.id.tvTipTime})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog offers a single choice among the bean's initial follow types, joined with
            // commas. Its result is not returned here but arrives later in onEventMainThread.
            case R.id.tvFollowType:
                // The dialog is tagged with this class's simple name plus this instance's identity
                // hash so the result event finds its way back to this row only.
                SelectLabelDialog.getInstance(_activity).putLabels("维护类型",
                        StrOperateUtils.handleLabels(TextUtils.join(",", item.getInitFollowTypes()), TextUtils.join(",", item.getInitFollowTypes())))
                        .setCurrentLabelType("维护类型", "维护类型", this.getClass().getSimpleName() + System.identityHashCode(this))
                        .setMulti(false)
                        .show();
                break;
            case R.id.tvTipTime://提醒时间

                // Created on the first tap and reused afterwards, showing only year, month and
                // day. The chosen date is written to tvTipTime, and the watcher stores it as the
                // alert time.
                if (pickerView == null)
                    pickerView = UIUtils.createTimePicker(_activity, "提醒时间", tvTipTime.getText().toString().trim(), DateUtil.yyyyMMdd, System.currentTimeMillis(), 0L, null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTipTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    }, new boolean[]{true, true, true, false, false, false});
                pickerView.show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SelectDictTypeEvent event) {

        // Events tagged for other screens or rows are ignored. The tag is compared with the simple
        // class name and identity hash passed to the dialog.
        if ((getClass().getSimpleName() + System.identityHashCode(this)).equals(event.getTag())) {
            // The tag is set before the text so that the watcher, fired by setText, saves the
            // newly chosen label together with its text.
            tvFollowType.setTag(event.getLabel());
            tvFollowType.setText(event.getLabelTxt());
        }
    }


}
