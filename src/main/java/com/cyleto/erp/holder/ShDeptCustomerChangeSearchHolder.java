/*
 * A search panel for department customer referrals. The user types a customer number, name and
 * phone, picks the referring user on the department user search screen, and sets a referral date
 * range with a shared time picker. The chosen user comes back as a NewSelectDepartmentUserEvent.
 * It is handled only while the view is attached, which is when the holder is registered on the
 * event bus, and only if the event's tag is this class's simple name. The user's name goes into
 * tvChangeUser's text and the user's id into that view's tag. Commit copies every field into the
 * fragment's request bean and reloads with "1", while reset clears the fields and the stored id.
 * bind has to come before commit.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestCustomerChangeBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.fragment.ShDeptCustomerChangeFragment;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.quick.core.util.common.DateUtil;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShDeptCustomerChangeSearchHolder extends BaseHolder {

    @BindView(R.id.llCustomerNumContent)
    LinearLayout llCustomerNumContent;
    @BindView(R.id.llCustomerNameContent)
    LinearLayout llCustomerNameContent;
    @BindView(R.id.llPhoneContent)
    LinearLayout llPhoneContent;
    @BindView(R.id.llChangeUserContent)
    LinearLayout llChangeUserContent;
    @BindView(R.id.llChangeTimeContent)
    LinearLayout llChangeTimeContent;
    @BindView(R.id.etCustomerNum)
    EditText etCustomerNum;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvChangeUser)
    TextView tvChangeUser;
    @BindView(R.id.tvChangeStartTime)
    TextView tvChangeStartTime;
    @BindView(R.id.tvChangeEndTime)
    TextView tvChangeEndTime;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * The date field clicked last. The picker's listener writes the chosen date into it.
     */
    private TextView tvTime;
    /**
     * Built on the first date click and kept, so both date fields share one picker.
     */
    private TimePickerView pickerView;
    /**
     * Assigned before each show and pushed to the picker with setTitleText.
     */
    private String timePickerTitle;
    private ShDeptCustomerChangeFragment frag;


    public ShDeptCustomerChangeSearchHolder(Context context) {
        super(context);
    }

    public ShDeptCustomerChangeSearchHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registration is paired with the unregister on detach, so the user selection event
        // reaches this holder only while its view is attached.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sh_dept_costomer_change_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        //设置提示
        UIUtils.addTextListener(tvChangeStartTime, tvChangeEndTime, "转介时间");
    }

    public void bind(ShDeptCustomerChangeFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvChangeStartTime, R.id.tvRest, R.id.tvCommit, R.id.tvChangeEndTime, R.id.tvChangeUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvChangeUser:
                // The search screen is tagged with this class's simple name, which the event
                // handler below checks. Multi-select and department selection are turned off, and
                // the person is the stored user's user_id, with "" as the fallback.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>()
                        .setTag(getClass().getSimpleName())
                        .setIsShowStaff("true")
                        .setType(OfficeDataType.user)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                        .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                        .setIsAll("false")
                        .setHasMultiSelect(false)
                        .setHasSelectDept(false)
                        .setImitateSearchNativeData(true)
                );
                break;
            case R.id.tvChangeStartTime:
            case R.id.tvChangeEndTime:
                // The title is used when the picker is built and is applied again on every show.
                timePickerTitle = "转介时间";
                tvTime = (TextView) view;
                // The first date click builds the picker from the clicked field's current text.
                // Later clicks reuse it and change only its title.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity,
                            timePickerTitle,
                            tvTime.getText().toString().trim(),
                            DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            });
                }
                pickerView.setTitleText(timePickerTitle);
                pickerView.show();
                break;
            case R.id.tvRest:
                etCustomerNum.setText("");
                etCustomerName.setText("");
                etPhone.setText("");
                tvChangeUser.setText("");
                // The tag holds the chosen user's id, so it is cleared together with the shown
                // name. Commit reads it back as a String.
                tvChangeUser.setTag("");
                tvChangeStartTime.setText("");
                tvChangeEndTime.setText("");
                break;
            case R.id.tvCommit:
                // The date texts are read without trimming and stored on the bean exactly as read.
                String changeStartTime = tvChangeStartTime.getText().toString();
                String changeEndTime = tvChangeEndTime.getText().toString();
                // If checkTimeAndTip returns false, the bean is left unchanged and no request is
                // made.
                if (UIUtils.checkTimeAndTip(tvChangeStartTime, tvChangeEndTime, "转介")) {
                    RequestCustomerChangeBean requestBean = frag.getRequestBean();
                    RequestCustomerChangeBean.CustomerBean customer = requestBean.getCustomer();
                    customer.setSn(etCustomerNum.getText().toString().trim());
                    customer.setName(etCustomerName.getText().toString().trim());
                    customer.setPhone(etPhone.getText().toString().trim());
                    requestBean.setFromUserName(tvChangeUser.getText().toString().trim());
                    // The cast expects the tag to be a String or null. The tag is written only by
                    // reset and by the event handler.
                    requestBean.setFromUser((String) tvChangeUser.getTag());
                    requestBean.setStatrReferralDate(changeStartTime);
                    requestBean.setEndReferralDate(changeEndTime);

                    // Called after every bean field has been set, so the reload uses the complete
                    // filter.
                    frag.requestData("1");
                }
                break;
        }
    }

    // Shows the user picked in the department user search, or clears it
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Events tagged for another panel are ignored.
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Only the first returned entry is used. For example, a list of two users shows the
            // first user's name and stores that user's id, while an empty list clears both the
            // name and the id.
            if (event.getDataBeans().size() > 0) {
                tvChangeUser.setText(event.getDataBeans().get(0).getUserName());
                tvChangeUser.setTag(event.getDataBeans().get(0).getUserId());
            } else {
                tvChangeUser.setText("");
                tvChangeUser.setTag("");
            }
        }
    }
}
