/*
 * Collects one customer trip entry in a form, checks the required fields, and sends it to the
 * server through BusinessDao. onLayoutBefore creates the DAO, the request bean and the fixed
 * customer-type choices, and onLayoutAfter marks the field titles. Taps open label dialogs, the
 * customer picker or time pickers. Their results come back through the pickers' listeners or as
 * EventBus events filtered by this class's simple name, and each chosen value is stored as view
 * text plus a view tag holding the Label or the customer id. Confirm copies that text and those
 * tags into the request bean. When the save request succeeds, onApiSuccess asks the stroke list to
 * refresh and closes the screen.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddCustomerStrokeBean;
import com.cyleto.erp.bean.SelectCustomerBundleData;
import com.cyleto.erp.bean.ViewSelectCustomerBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectCustomerEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCustomerStrokeActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvCustomerNameTitle)
    CustomTextView tvCustomerNameTitle;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvBuyHouseQualificationsTitle)
    CustomTextView tvBuyHouseQualificationsTitle;
    @BindView(R.id.tvBuyHouseQualifications)
    TextView tvBuyHouseQualifications;
    @BindView(R.id.tvEndAddressTitle)
    CustomTextView tvEndAddressTitle;
    @BindView(R.id.etEndAddress)
    EditText etEndAddress;
    @BindView(R.id.tvTrafficTypeTitle)
    CustomTextView tvTrafficTypeTitle;
    @BindView(R.id.tvTrafficType)
    TextView tvTrafficType;
    @BindView(R.id.tvTrafficNumTitle)
    CustomTextView tvTrafficNumTitle;
    @BindView(R.id.etTrafficNum)
    EditText etTrafficNum;
    @BindView(R.id.tvArriveTimeTitle)
    CustomTextView tvArriveTimeTitle;
    @BindView(R.id.tvArriveTime)
    TextView tvArriveTime;
    @BindView(R.id.tvRemindTimeTitle)
    CustomTextView tvRemindTimeTitle;
    @BindView(R.id.tvRemindTime)
    TextView tvRemindTime;
    @BindView(R.id.tvTip)
    CustomTextView tvTip;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.llTrafficNum)
    LinearLayout llTrafficNum;
    @BindView(R.id.tvCustomerTypeTitle)
    CustomTextView tvCustomerTypeTitle;
    @BindView(R.id.tvCustomerType)
    TextView tvCustomerType;
    @BindView(R.id.tvOther)
    CustomTextView tvOther;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;

    /**
     * Registered with this activity as its API callback, so the save result comes back through
     * onApiSuccess, keyed by the request path.
     */
    private BusinessDao dao;
    /**
     * Created once and refilled on each confirm, so every field is set again before each save call
     * rather than carried over.
     */
    private RequestAddCustomerStrokeBean requestBean;

    /**
     * Reminder-date picker, built on the first tap and reused afterwards; its starting value is
     * the text shown at that first tap only.
     */
    private TimePickerView pickerView;
    /**
     * Arrival picker, built on the first tap and reused in the same way as the reminder picker,
     * with minutes included.
     */
    private TimePickerView pickerViewArrive;
    /**
     * Fixed choices for the customer-type dialog, with values "1" to "4"; the chosen Label's value
     * is both the customer-picker filter and the submitted customer type.
     */
    private ArrayList<Label> customerTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for both @Subscribe handlers below; without it, dialog and customer-picker
        // results never reach this screen.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // One bean per screen instance; onClick fills it only on confirm.
        requestBean = RequestAddCustomerStrokeBean.create();

        customerTypes = new ArrayList<>();
        customerTypes.add(new Label().setValue("1").setLabel("新房"));
        customerTypes.add(new Label().setValue("2").setLabel("二手"));
        customerTypes.add(new Label().setValue("3").setLabel("联动"));
        customerTypes.add(new Label().setValue("4").setLabel("集团"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_customer_stroke;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("添加客户行程", true, false);
        tvTip.setConcatText("设置提醒时间后，会通过消息通知/推送的方式通知您~", -7761769);

        // Adds a "*" marker to the titles of required fields.
        tvCustomerTypeTitle.setConcatText("*", -107735);
        tvCustomerNameTitle.setConcatText("*", -107735);
        tvEndAddressTitle.setConcatText("*", -107735);
        tvTrafficTypeTitle.setConcatText("*", -107735);
        tvArriveTimeTitle.setConcatText("*", -107735);
        tvOther.setConcatText("*", -107735);

        UIUtils.setInput(etOther, tvSize, 100);
    }

    @Override
    @OnClick({R.id.tvCustomerType, R.id.tvCustomerName, R.id.tvTrafficType, R.id.tvArriveTime, R.id.tvRemindTime, R.id.tvConfirm})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvCustomerType:
                // Single, mandatory choice, preselected with the Label held in the view's tag,
                // which is null before the first pick. The choice comes back as a
                // SelectDictTypeEvent titled "客户类型" and tagged with this class's simple name.
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("客户类型", "客户类型", getClass().getSimpleName())
                        .setMulti(false)
                        .setMust(true)
                        .putLabels("客户类型", customerTypes)
                        .setSelectData((Label) tvCustomerType.getTag())
                        .show();
                break;
            case R.id.tvCustomerName:
                // A customer type must be chosen first because its value filters the customer
                // list. The handler sets the type's text and tag together, so once the text is
                // non-empty, the cast tag below holds a Label.
                String type = tvCustomerType.getText().toString().trim();

                if(TextUtils.isEmpty(type))
                {
                    ToastUtil.showToast("请选择客户类型");
                    return;
                }

                // The customer list is filtered by the logged-in user's id from the stored user
                // properties and by the chosen type. The pick returns as a SelectCustomerEvent
                // carrying this class's simple name.
                UIHelper.showSelectCustomer(_activity, new SelectCustomerBundleData()
                        .setFromTag(getClass().getSimpleName())
                        .setIsLinkage("false")
                        .setAgent(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                        .setCustomerType(((Label)tvCustomerType.getTag()).value));
                break;
            case R.id.tvTrafficType:
                // Options are loaded under the dictionary key "oa_transport", but the event
                // handler recognises the result by the title "出行方式", so the two strings here must
                // stay in step with that handler.
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("oa_transport", "出行方式", getClass().getSimpleName())
                        .setMust(true)
                        .setMulti(false)
                        .setSelectData((Label) tvTrafficType.getTag())
                        .show();
                break;
            case R.id.tvArriveTime:
                // The flag array picks the year, month, day, hour and minute columns and hides
                // seconds; confirm later appends ":00" for the seconds.
                if(pickerViewArrive == null)
                {
                    pickerViewArrive = UIUtils.createTimePicker(_activity,
                            "到达时间",
                            tvArriveTime.getText().toString().trim(),
                            DateUtil.yyyyMMddHHmm,
                            System.currentTimeMillis(),
                            0L,
                            null,
                            new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    // This shown text is exactly what confirm submits as the
                                    // arrival time after appending ":00", so its format must stay
                                    // at minute precision.
                                    tvArriveTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
                                }
                            }, new boolean[]{true, true, true, true, true, false});
                }

                pickerViewArrive.show();
                break;
            case R.id.tvRemindTime:
                // Only date columns are shown, and the text is submitted unchanged as the alert
                // time.
                if(pickerView == null)
                {
                    pickerView = UIUtils.createTimePicker(_activity,
                            "提醒时间",
                            tvRemindTime.getText().toString().trim(),
                            DateUtil.yyyyMMdd,
                            System.currentTimeMillis(),
                            0L,
                            null,
                            new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvRemindTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            }, new boolean[]{true, true, true, false, false, false});
                }

                pickerView.show();
                break;
            case R.id.tvConfirm:
                // Every field is read as trimmed text. The order of the checks below decides which
                // message appears when several fields are blank.
                String customerType = tvCustomerType.getText().toString().trim();
                String customerName = tvCustomerName.getText().toString().trim();
                String endAddress = etEndAddress.getText().toString().trim();
                String trafficType = tvTrafficType.getText().toString().trim();
                String trafficNum = etTrafficNum.getText().toString().trim();
                String arriveTime = tvArriveTime.getText().toString().trim();
                // The reminder time and the traffic number are not checked, so either may be
                // submitted empty.
                String remindTime = tvRemindTime.getText().toString().trim();

                if(TextUtils.isEmpty(customerType))
                {
                    ToastUtil.showToast("请选择客户类型");
                    return;
                }

                if(TextUtils.isEmpty(customerName))
                {
                    ToastUtil.showToast("请选择客户");
                    return;
                }

                if(TextUtils.isEmpty(endAddress))
                {
                    ToastUtil.showToast("请输入目的地");
                    return;
                }

                if(TextUtils.isEmpty(trafficType))
                {
                    ToastUtil.showToast("请选择出行方式");
                    return;
                }

                if(TextUtils.isEmpty(arriveTime))
                {
                    ToastUtil.showToast("请选择到达时间");
                    return;
                }

                requestBean.setDetails("");
                // This cast to Label is safe only because the customer-type check above passed,
                // and the text and tag are always set together.
                requestBean.setCustomerType(((Label)tvCustomerType.getTag()).value);
                // The customer id comes from the tag set by the customer-picker event. Changing
                // the customer type clears both the name text and this tag, and the name check
                // above then blocks submission.
                requestBean.setSaleCustomerId((String)tvCustomerName.getTag());
                requestBean.setDestination(endAddress);

                // The tag is null only if no transport was ever picked, and the trafficType check
                // above rules that out.
                if(tvTrafficType.getTag() != null)
                {
                    requestBean.setTransport(((Label)tvTrafficType.getTag()).value);
                }

                // The number is sent only when the chosen transport made its row visible (values
                // "1" or "2"). Otherwise it is null, so a number typed before switching transport
                // is dropped.
                if(llTrafficNum.getVisibility() == View.VISIBLE)
                {
                    requestBean.setFlightNumber(trafficNum);
                }
                else
                {
                    requestBean.setFlightNumber(null);
                }

                requestBean.setAlertTime(remindTime);
                // Appends a seconds field to the minute-precision picker text, so the submitted
                // string has one more ":00" part than the one shown.
                requestBean.setArrivalTime(arriveTime.concat(":00"));
                requestBean.setMemoType("2");

                // The call returns at once; success is handled in onApiSuccess, and the screen
                // stays open until then.
                dao.demandFollowAjaxSaleCustomerSave(requestBean);
                break;
        }
    }

    @Override
    public void onApiSuccess(String requestTag, String response) {
        super.onApiSuccess(requestTag, response);

        // Only the save path is handled here; for any other tag, only the superclass handling
        // runs. The refresh event is sent before finish so the list reloads with the new entry.
        if("/m/om/demandFollow/ajaxSaleCustomerSave".equals(requestTag))
        {
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(CustomerStrokeListActivity.tag);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCustomerEvent event)
    {
        // Selection events are broadcast, so this filter ignores picks started from other screens.
        if(getClass().getSimpleName().equals(event.getFromTag()))
        {
            ViewSelectCustomerBean bean = event.getCustomerBean();

            tvCustomerName.setTag(bean.getCustomerId());
            tvCustomerName.setText(bean.getCustomerName());

            // Buying qualification comes from the main type label. Null, empty, or a label
            // containing "不" shows the not-qualified text, and any other label shows the qualified
            // text.
            if(TextUtils.isEmpty(bean.getMainTypeLabel()))
            {
                tvBuyHouseQualifications.setText("不符合购房");
            }
            else
            {
                if(bean.getMainTypeLabel().contains("不"))
                {
                    tvBuyHouseQualifications.setText("不符合购房");
                }
                else
                {
                    tvBuyHouseQualifications.setText("符合购房");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event)
    {
        // Matches the class simple name that the dialogs were opened with, then tells the two
        // dialogs apart by title.
        if(getClass().getSimpleName().equals(event.getTag()))
        {
            if("出行方式".equals(event.getTitle()))
            {
                tvTrafficType.setText(event.getLabelTxt());
                tvTrafficType.setTag(event.getLabel());

                // Value "1" shows the number row with one title, "2" shows it with another, and
                // any other value hides it. Confirm reads that visibility to decide whether to
                // send the number.
                if("1".equals(event.getLabelValue()))
                {
                    UIUtils.setVisibility(View.VISIBLE, llTrafficNum);
                    tvTrafficNumTitle.setText("航班号");
                }
                else if("2".equals(event.getLabelValue()))
                {
                    UIUtils.setVisibility(View.VISIBLE, llTrafficNum);
                    tvTrafficNumTitle.setText("车次");
                }
                else
                {
                    UIUtils.setVisibility(View.GONE, llTrafficNum);
                }
            }
            else if("客户类型".equals(event.getTitle()))
            {
                Label label = (Label) tvCustomerType.getTag();
                // A Label equal to the current one leaves the chosen customer in place; only a new
                // type resets the customer.
                if(label == null || !label.equals(event.getLabel()))
                {
                    tvCustomerType.setText(event.getLabelTxt());
                    tvCustomerType.setTag(event.getLabel());

                    // a new customer type invalidates the selected customer
                    tvCustomerName.setText("");
                    tvCustomerName.setTag(null);
                }
            }
        }
    }
}
