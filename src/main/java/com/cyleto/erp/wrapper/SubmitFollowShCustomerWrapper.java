/*
 * Shows the editable body of a follow-up row and keeps both its bean and its section visibility in
 * step with the inputs. onLayoutAfter marks the required titles, limits the edit fields and
 * attaches one watcher to each input. That watcher first shows or hides sections from the selected
 * follow-type or transport label and records the result in the bean through setVisible; then,
 * unless bindData is running, it copies the changed field into the bean. Taps open date pickers or
 * a label dialog. A dialog choice returns as a SelectDictTypeEvent on the main thread, received
 * only while the row is attached, and its setText drives the same watcher path.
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
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.bean.ViewSubmitFollowShCustomerBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.quick.core.util.common.DateUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitFollowShCustomerWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowShCustomerBean> {

    @BindView(R.id.llFollowType)
    LinearLayout llFollowType;
    @BindView(R.id.tvFollowTypeTitle)
    CustomTextView tvFollowTypeTitle;
    @BindView(R.id.tvFollowType)
    TextView tvFollowType;

    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;

    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    @BindView(R.id.tvTip)
    CustomTextView tvTip;
    @BindView(R.id.tvRemarkSize)
    TextView tvRemarkSize;
    @BindView(R.id.etRemark)
    EditText etRemark;

    @BindView(R.id.tvEndAddressTitle)
    CustomTextView tvEndAddressTitle;
    @BindView(R.id.etEndAddress)
    EditText etEndAddress;

    @BindView(R.id.llCustomerStroke)
    LinearLayout llCustomerStroke;
    @BindView(R.id.tvTrafficTypeTitle)
    CustomTextView tvTrafficTypeTitle;
    @BindView(R.id.tvTrafficType)
    TextView tvTrafficType;
    @BindView(R.id.llTrafficNum)
    LinearLayout llTrafficNum;
    @BindView(R.id.tvTrafficNumTitle)
    TextView tvTrafficNumTitle;
    @BindView(R.id.etTrafficNum)
    EditText etTrafficNum;
    @BindView(R.id.tvArriveTimeTitle)
    CustomTextView tvArriveTimeTitle;
    @BindView(R.id.tvArriveTime)
    TextView tvArriveTime;

    @BindView(R.id.llTipTime)
    LinearLayout llTipTime;
    @BindView(R.id.tvTipTime)
    TextView tvTipTime;
    /**
     * Built on the first tap and then reused, so the starting text handed to it is the text
     * present at that first tap.
     */
    private TimePickerView pickerView;
    private ViewSubmitFollowShCustomerBean item;
    private TimePickerView pickerViewArriveTime;
    /**
     * Cleared during bindData so text set there is not copied into the bean as an edit; the
     * watcher's visibility branch still runs regardless.
     */
    private boolean isBindData;

    public SubmitFollowShCustomerWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SubmitFollowShCustomerWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registered only while attached, so dialog results reach wrappers whose rows are on
        // screen; detaching takes this wrapper off the bus again.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_sh_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        tvTitle.setConcatText("*", 0xFFFE5B29);
        tvTip.setConcatText("设置提醒时间后，会通过消息通知/推送的方式通知您~", 0xFF899097);
        tvEndAddressTitle.setConcatText("*", 0xFFFF0000);
        tvTrafficTypeTitle.setConcatText("*", 0xFFFF0000);
        tvArriveTimeTitle.setConcatText("*", 0xFFFF0000);

        // The 100 here matches the denominator that the character counters print as length/100.
        UIUtils.setEtFilters(100, etOther, etRemark, etEndAddress, etTrafficNum);

        // A non-null second argument is a counter refreshed on every change; fields passed with
        // null only feed the visibility logic and the bean.
        addTextChangedListener(etOther, tvSize);
        addTextChangedListener(etRemark, tvRemarkSize);
        addTextChangedListener(tvFollowType, null);
        addTextChangedListener(etEndAddress, null);
        addTextChangedListener(tvTrafficType, null);
        addTextChangedListener(etTrafficNum, null);
        addTextChangedListener(tvTipTime, null);
        addTextChangedListener(tvArriveTime, null);
    }

    /**
     * One watcher per input handles all of them through a switch on the view id, so a field must
     * both be registered here and have a case below for its edits to reach the bean.
     */
    private void addTextChangedListener(final TextView tv, TextView tvSize ) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (tvSize != null) {
                    tvSize.setText(tv.getText().length() + "/100");
                }
                switch (tv.getId()) {
                    case R.id.tvFollowType:
                        // A missing tag gives an empty value, which hides the remark, stroke,
                        // tip-time and tip sections. Value "1" shows remark, tip time and tip;
                        // value "2" shows stroke, tip time and tip. Any other value leaves
                        // visibility unchanged.
                        String value = tvFollowType.getTag() == null ? "": ((Label) tvFollowType.getTag()).value;
                        if (TextUtils.isEmpty(value)) {
                            UIUtils.setVisibility(View.GONE, llRemark, llCustomerStroke, llTipTime, tvTip);
                        } else if ("1".equals(value)) {
                            UIUtils.setVisibility(View.VISIBLE, llRemark, llTipTime, tvTip);
                            UIUtils.setVisibility(View.GONE, llCustomerStroke);
                        } else if ("2".equals(value)) {
                            UIUtils.setVisibility(View.GONE, llRemark);
                            UIUtils.setVisibility(View.VISIBLE, llCustomerStroke, llTipTime, tvTip);
                        }
                        // Runs even while binding, so after a type change the bean's visibility
                        // flags match what the views now show.
                        setVisible();
                        break;
                    case R.id.tvTrafficType:
                        // Value "1" or "2" shows the number field and gives it the matching title
                        // text; no tag, or any other value, hides it.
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
                    default:

                    break;

                }
                // The two label views store their tag Label, not their displayed text; edit fields
                // store their trimmed text.
                if (isBindData) {
                    switch (tv.getId()) {
                        case R.id.tvFollowType:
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
                        case R.id.etRemark:
                            item.setAlertText(tv.getText().toString().trim());
                            break;
                        case R.id.tvTipTime:
                            item.setAlertTime(tv.getText().toString().trim());
                            break;
                        case R.id.etOther:
                            item.setDetails(tv.getText().toString().trim());
                            break;

                    }
                }

            }
        });
        // Fills the counter for text already in the field, since no change has fired yet for it.
        if (tvSize != null) {
            tvSize.setText(tv.getText().length() + "/100");
        }
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        // Assigned before any setText, because the watcher's visibility branch calls setVisible,
        // which writes into item even while isBindData is false.
        item = getItem(position);
        SubmitFollowBundleData otherData = (SubmitFollowBundleData) adapter.getOtherData();
        // The item's own follow-type flag, applied further down, decides the final state of this
        // section.
        UIUtils.setVisibility(otherData.isPublicCustomer()? View.GONE: View.VISIBLE, llFollowType);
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

        // llOther has no flag written by setVisible; it is shown only when getEnable is false.
        UIUtils.setVisibility(item.getEnable()?View.GONE: View.VISIBLE, llOther);
        UIUtils.setVisibility(item.getIsFollowTypeVisible()?View.VISIBLE: View.GONE, llFollowType);
        UIUtils.setVisibility(item.getIsRemarkVisible()?View.VISIBLE: View.GONE, llRemark);
        UIUtils.setVisibility(item.getIsCustomerStrokeVisible()?View.VISIBLE: View.GONE, llCustomerStroke);
        UIUtils.setVisibility(item.getIsTipTimeVisible() ? View.VISIBLE: View.GONE, llTipTime);
        UIUtils.setVisibility(item.getIsTrafficNumVisible()?View.VISIBLE: View.GONE, llTrafficNum);

        isBindData = true;
    }

    /**
     * Reads the current visibility of the five sections back into the item. bindData then restores
     * them from the bean instead of from whatever the previously bound row left in the recycled
     * views.
     */
    private void setVisible() {
        item.setIsFollowTypeVisible(llFollowType.getVisibility() == View.VISIBLE);
        item.setIsRemarkVisible(llRemark.getVisibility() == View.VISIBLE);
        item.setIsCustomerStrokeVisible(llCustomerStroke.getVisibility() == View.VISIBLE);
        item.setIsTrafficNumVisible(llTrafficNum.getVisibility() == View.VISIBLE);
        item.setIsTipTimeVisible(llTipTime.getVisibility() == View.VISIBLE);
    }

    @Override
    @OnClick({R.id.tvTipTime, R.id.tvArriveTime, R.id.tvTrafficType, R.id.tvFollowType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTipTime:
                // Date only: the first three flags are on, and the chosen date is written in
                // DateUtil.yyyyMMdd format, which the watcher then stores as the alert time.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "提醒时间", tvTipTime.getText().toString().trim(), DateUtil.yyyyMMdd, System.currentTimeMillis(), 0L,  null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTipTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    }, new boolean[]{true, true, true, false, false, false});
                }
                pickerView.show();
                break;
            case R.id.tvArriveTime:
                if (pickerViewArriveTime == null) {
                    // Same lazy creation, but with five flags on and the result formatted to
                    // minutes with DateUtil.yyyyMMddHHmm.
                    pickerViewArriveTime = UIUtils.createTimePicker(_activity, "到达时间", tvArriveTime.getText().toString().trim(), DateUtil.yyyyMMddHHmm, System.currentTimeMillis(), 0L, null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvArriveTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
                        }
                    }, new boolean[]{true, true, true, true, true, false});
                }
                pickerViewArriveTime.show();
            break;
            case R.id.tvTrafficType:
                // The title and this class's simple name come back inside the SelectDictTypeEvent
                // and route the choice to tvTrafficType. No item filter is set, so every transport
                // label is offered.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("oa_transport", "出行方式", getClass().getSimpleName())
                        .setMulti(false).setMust(true).setOnSetItemDataChangeListener(null)
                        .setSelectData((Label) tvTrafficType.getTag())
                        .show();
                break;
            case R.id.tvFollowType:
                // Single choice with setMust(false); the listener trims, in place, the label list
                // it is handed.
                SelectLabelDialog selectLabelDialog = SelectLabelDialog.getInstance(_activity).setCurrentLabelType("oa_memo_custom_type", "维护类型", getClass().getSimpleName())
                        .setOnSetItemDataChangeListener(new SelectLabelDialog.OnSetItemDataChangeListener() {
                            @Override
                            public void chance(String zidian, List<Label> label) {
                                // Only follow types "1" and "2" are offered
                                Iterator<Label> iterator = label.iterator();
                                while (iterator.hasNext()) {
                                    Label next = iterator.next();
                                    if (!"1".equals(next.value) && !"2".equals(next.value)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }).setMust(false).setMulti(false);
                // Only preselects when a follow type is already chosen.
                if (tvFollowType.getTag() != null) {
                    selectLabelDialog.setSelectData((Label) tvFollowType.getTag());
                }
                selectLabelDialog.show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event){
        // The tag check matches the name passed to setCurrentLabelType, and the title selects the
        // target view, so these strings must equal the dialog titles used in onClick. Setting the
        // text runs the watcher, which updates visibility and, outside binding, the bean's label.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if ("出行方式".equals(event.getTitle())) {
                // The tag is set before the text because the watcher reads the tag at the moment
                // the text changes.
                tvTrafficType.setTag(event.getLabel());
                tvTrafficType.setText(event.getLabelTxt());
            } else if ("维护类型".equals(event.getTitle())) {
                tvFollowType.setTag(event.getLabel());
                tvFollowType.setText(event.getLabelTxt());
            }
        }
    }
}
