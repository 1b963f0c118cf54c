/*
 * Lets the user build a commission search filter and hands it back through the shared
 * SearchCommissionEvent singleton. onLayoutAfter sets up the title bar and attaches watchers that
 * toast when a start month or start date is later than its end. It also refills the house name and
 * change type from the singleton's last bean. Tapping the change-type row opens a dictionary
 * picker, and the choice comes back as a SelectDictTypeEvent on the event bus. Submit checks both
 * ranges again, copies only non-empty fields into a request bean, sends it and closes the screen.
 */
package com.cyleto.erp.dealreport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCommissionListBean;
import com.cyleto.erp.event.SearchCommissionEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchCommissionActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvSelectChangeType)
    TextView tvSelectChangeType;
    @BindView(R.id.llSelectChangeType)
    LinearLayout llSelectChangeType;
    @BindView(R.id.tvDealStartMonth)
    TextView tvDealStartMonth;
    @BindView(R.id.tvDealEndMonth)
    TextView tvDealEndMonth;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etHouseName)
    EditText etHouseName;
    /**
     * Holds the chosen change type. It is null until a label arrives from the dictionary picker or
     * is restored in onLayoutAfter; while it is null, submit leaves the bean's change type unset.
     */
    private Label selectChangeTypeLabel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the bus subscription for the
        // activity's whole life, so the picker's SelectDictTypeEvent can reach onEventMainThread.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }


    @Override
    public void finish() {
        super.finish();
        // Both the cancel button and the submit path go through finish, so both use this exit
        // animation. A 0 enter animation means only the close animation plays.
        overridePendingTransition(0, R.anim.anim_activity_close);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_commission;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("佣金筛选", -1).setLeftTxt(-1, "取消").setLeftTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgRes(R.mipmap.tab_lan);

        // The range watchers only warn. They never clear the field, so an invalid range can remain
        // on screen until submit rejects it.
        tvDealStartMonth.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvDealEndMonth.getText().toString();
                String startTime = tvDealStartMonth.getText().toString();
                // Both fields must be filled first. The first pick leaves the other field blank,
                // and the check waits until both have a value.
                if(endTime.length() > 0 && startTime.length() > 0) {
                    // Both months are parsed with "yyyy-MM" and compared as numbers. The test is
                    // strictly greater, so equal start and end months pass.
                    if(DateUtil.convertTimeToLong(startTime, "yyyy-MM") > DateUtil.convertTimeToLong(endTime, "yyyy-MM")) {
                        Utils.showToast("开始月份不能大于结束月份");
                    }
                }
            }
        });

        // This mirrors the start-month watcher, so the check runs whichever month is picked last.
        tvDealEndMonth.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvDealEndMonth.getText().toString();
                String startTime = tvDealStartMonth.getText().toString();
                if(endTime.length() > 0 && startTime.length() > 0) {
                    if (DateUtil.convertTimeToLong(startTime, "yyyy-MM") > DateUtil.convertTimeToLong(endTime, "yyyy-MM")) {
                        Utils.showToast("开始月份不能大于结束月份");
                    }
                }
            }
        });

        // The day-level range uses the same pattern with the "yyyy-MM-dd" format and its own
        // message.
        tvStartTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvEndTime.getText().toString();
                String startTime = tvStartTime.getText().toString();
                if(endTime.length() > 0 && startTime.length() > 0) {
                    if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
                        Utils.showToast("开始时间不能大于结束时间");
                    }
                }
            }
        });

        tvEndTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvEndTime.getText().toString();
                String startTime = tvStartTime.getText().toString();
                if(endTime.length() > 0 && startTime.length() > 0) {
                    if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
                        Utils.showToast("开始时间不能大于结束时间");
                    }
                }
            }
        });

        // Only the house name and change type are restored from the singleton. The month and date
        // fields always start empty.
        RequestCommissionListBean bean = SearchCommissionEvent.getInstance().getBean();
        if(bean != null) {
            etHouseName.setText(bean.getDealName());
            // The stored change type is restored only inside the bean check. If the singleton has
            // a label but no bean, the label is ignored.
            if(SearchCommissionEvent.getInstance().getChangeType() != null) {
                selectChangeTypeLabel = SearchCommissionEvent.getInstance().getChangeType();
                tvSelectChangeType.setText(selectChangeTypeLabel.label);
            }
        }
    }

    @OnClick({R.id.llSelectChangeType, R.id.tvDealStartMonth, R.id.tvDealEndMonth, R.id.tvEndTime, R.id.tvStartTime, R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSelectChangeType:  //选择变更类型
                // The title "变更类型" is also the key that onEventMainThread matches, so the two
                // strings must stay equal. The last argument names the dictionary whose options
                // are listed.
                UIHelper.showDictType(_activity, "变更类型", "", "oa_brokerage_changeType");
                break;
            case R.id.tvDealStartMonth:
                // The month fields use the year-and-month picker, and the day fields below use the
                // full date picker. Each picker is handed the tapped TextView as its target.
                Utils.showDatePickerYearAndDay(_activity, (TextView) v);
                break;
            case R.id.tvDealEndMonth:
                Utils.showDatePickerYearAndDay(_activity, (TextView) v);
                break;
            case R.id.tvEndTime:
                Utils.showDatePicker(_activity, (TextView) v);
                break;
            case R.id.tvStartTime:
                Utils.showDatePicker(_activity, (TextView) v);
                break;
            case R.id.tvSubmit:
                // Only fields the user filled in are set on the bean from createRequestBean. Any
                // blank field keeps whatever value the factory gives it.
                RequestCommissionListBean bean = RequestCommissionListBean.createRequestBean();
                String startMonth = tvDealStartMonth.getText().toString();
                String endMonth = tvDealEndMonth.getText().toString();
                String endTime = tvEndTime.getText().toString();
                String startTime = tvStartTime.getText().toString();
                if(!TextUtils.isEmpty(startMonth) && !TextUtils.isEmpty(endMonth)) {
                    if(DateUtil.convertTimeToLong(startMonth, "yyyy-MM") > DateUtil.convertTimeToLong(endMonth, "yyyy-MM")) {
                        Utils.showToast("开始月份不能大于结束月份");
                        // This break leaves the switch, so the screen stays open with the toast
                        // and nothing is sent.
                        break;
                    }
                }
                if(!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
                    if(DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
                        Utils.showToast("开始时间不能大于结束时间");
                        break;
                    }
                }

                if(!TextUtils.isEmpty(startMonth)) {
                    bean.setRelatedMonth(startMonth);
                }
                if(!TextUtils.isEmpty(endMonth)) {
                    bean.setEndRelatedMonth(endMonth);
                }
                if(!TextUtils.isEmpty(startTime)) {
                    bean.setCommissionDate(startTime);
                }
                if(!TextUtils.isEmpty(endTime)) {
                    bean.setEndCommissionDate(endTime);
                }
                // Trimming means a name made only of spaces counts as empty and is not sent.
                String houseName = etHouseName.getText().toString().trim();
                if(!TextUtils.isEmpty(houseName)) {
                    bean.setDealName(houseName);
                }

                if(selectChangeTypeLabel != null) {
                    bean.setChangeType(selectChangeTypeLabel.value);
                    // The label is stored as well as its value, so that the next time this screen
                    // opens it can show the label text again.
                    SearchCommissionEvent.getInstance().setChangeType(selectChangeTypeLabel);
                }

                // The filter is handed over before the screen closes.
                SearchCommissionEvent.getInstance().send(bean);
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // An empty label list is ignored. The title check keeps events from other dictionary
        // pickers from overwriting the change type, and only the first label is used.
        if (event.getLabels().size() > 0) {
            if ("变更类型".equals(event.getTitle())) {
                selectChangeTypeLabel = event.getLabels().get(0);
                tvSelectChangeType.setText(selectChangeTypeLabel.label);
            }
        }
    }
}
