/*
 * Header form for adding a show-look record: the user picks a customer and a date-time and types a
 * remark. Tapping the customer field opens a customer selection screen tagged with this class's
 * simple name. The chosen customer comes back as a SelectCustomerEvent, which the holder receives
 * only while its view is attached to a window. Tapping the date field shows a lazily created time
 * picker that writes minute-precision text into tvDate. A caller first passes a
 * RequestAddShowLookBean to setRequestBean and then calls checkCondition, which validates the
 * three fields and copies them into that bean.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.RequestAddShowLookBean;
import com.cyleto.erp.bean.SelectOhCustomerBundleData;
import com.cyleto.erp.bean.ViewSelectCustomerBean;
import com.cyleto.erp.event.SelectCustomerEvent;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddShowLookHeaderHolder extends BaseHolder {
    @BindView(R.id.tvCustomerNameTitle)
    CustomTextView tvCustomerNameTitle;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvDateTitle)
    CustomTextView tvDateTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvOtherTitle)
    CustomTextView tvOtherTitle;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;

    /**
     * Set through setRequestBean and filled by checkCondition. It must be set before
     * checkCondition runs, or the first setter call on it throws NullPointerException.
     */
    private RequestAddShowLookBean requestBean;

    /**
     * Created on the first tvDate click and reused afterwards, so its initial time is taken from
     * tvDate's text at that first click only.
     */
    private TimePickerView pickerView;

    public AddShowLookHeaderHolder(Context context) {
        super(context);
    }

    public AddShowLookHeaderHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registering on attach and unregistering on detach limits event delivery to the period
        // when the view is on screen.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_show_look_header;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // 设置必填
        tvCustomerNameTitle.setConcatText("*", 0xFFFE5B29);
        // Like the customer title just above, the date and remark titles get an appended coloured
        // "*". These three are exactly the fields checkCondition rejects when empty.
        tvDateTitle.setConcatText("*", 0xFFFE5B29);
        tvOtherTitle.setConcatText("*", 0xFFFE5B29);

        // 设置输入框
        UIUtils.setInput(etOther, tvSize, 100);
    }

    public void setRequestBean(RequestAddShowLookBean bean) {
        requestBean = bean;
    }

    /**
     * Checks customer, date and remark in that order, stopping at the first empty one with a toast
     * and returning false. Each value that passes is written to requestBean at once, so a failed
     * check can leave earlier values already set on the bean.
     */
    public boolean checkCondition() {
        // 验证带看客户
        String customer = tvCustomerName.getText().toString().trim();
        if (TextUtils.isEmpty(customer)) {
            ToastUtil.showToast("请选择带看客户");
            return false;
        }
        // The id comes from the tag that onEventMainThread sets together with the name, and the
        // cast assumes that tag is a String.
        requestBean.setCustomerId((String) tvCustomerName.getTag());
        // 验证带看日期
        String date = tvDate.getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            ToastUtil.showToast("请选择带看日期");
            return false;
        }
        // The picker offers only year through minute, so appending ":00" adds a seconds field to
        // the stored text.
        requestBean.setLookDate(date.concat(":00"));
        // 验证带看说明
        String remark = etOther.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.showToast("请输入带看说明");
            return false;
        }
        requestBean.setRemarks(remark);

        return true;
    }

    @OnClick({
            R.id.tvCustomerName,
            R.id.tvDate
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCustomerName: {
                // fromTag carries this class's simple name so the returning SelectCustomerEvent
                // can be matched in onEventMainThread. The agent is the stored user's user_id, or
                // an empty string when that property is absent.
                SelectOhCustomerBundleData customerData = new SelectOhCustomerBundleData()
                        .setFromTag(getClass().getSimpleName())
                        .setIsFindGroupCustomer("true")
                        .setIsLinkage("true")
                        .setIsGroupReferral("true")
                        .setAgent(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
                UIHelper.showSelectOhCustomer(_activity, customerData);
            }
            break;
            case R.id.tvDate: {
                // Kept in a field so that the picker's listener, which is created only once,
                // writes back into the date view.
                tvTime = (TextView) view;
                if (pickerView == null) {
                    // The boolean array enables the year, month, day, hour and minute columns and
                    // hides seconds, matching the minute-level format written back by the
                    // listener.
                    pickerView = UIUtils.createTimePicker(_activity, "带看日期", tvTime.getText().toString().trim(),
                            DateUtil.yyyyMMddHHmm, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
                                }
                            }, new boolean[]{true, true, true, true, true, false});
                }
                pickerView.show();
            }
            break;
        }
    }

    private TextView tvTime;

    /**
     * Runs on the main thread because it updates views. Events whose fromTag differs are ignored,
     * while every attached instance of this class accepts a matching one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCustomerEvent event) {
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            ViewSelectCustomerBean bean = event.getCustomerBean();
            tvCustomerName.setTag(bean.getCustomerId());
            tvCustomerName.setText(bean.getCustomerName());
        }
    }
}
