/*
 * Search form holder for a deal list. It names its layout, gets its views from
 * OhDealListSearchHolder_ViewBinding, and stays registered for events only while its view is
 * attached to a window. Clicks on nine text views go to one switch keyed on view id. Two
 * main-thread subscribers receive department-user and distributor selection events.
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

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.RequestDealBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectDistributorEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhDealListSearchHolder extends BaseHolder {
    /**
     * Fields are package-private rather than private because OhDealListSearchHolder_ViewBinding,
     * in the same package, assigns them directly and nulls them again in unbind.
     */
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.llNum)
    LinearLayout llNum;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.llProjectName)
    LinearLayout llProjectName;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.tvDistributorName)
    TextView tvDistributorName;
    @BindView(R.id.llDistributorName)
    LinearLayout llDistributorName;
    @BindView(R.id.tvDeptUserName)
    TextView tvDeptUserName;
    @BindView(R.id.llDeptUserName)
    LinearLayout llDeptUserName;
    @BindView(R.id.tvDealStartTime)
    TextView tvDealStartTime;
    @BindView(R.id.tvDealEndTime)
    TextView tvDealEndTime;
    @BindView(R.id.llDealDate)
    LinearLayout llDealDate;
    @BindView(R.id.tvCreateStartTime)
    TextView tvCreateStartTime;
    @BindView(R.id.tvCreateEndTime)
    TextView tvCreateEndTime;
    @BindView(R.id.llCreateDate)
    LinearLayout llCreateDate;
    @BindView(R.id.tvSubmitStartTime)
    TextView tvSubmitStartTime;
    @BindView(R.id.tvSubmitEndTime)
    TextView tvSubmitEndTime;
    @BindView(R.id.llSubmitDate)
    LinearLayout llSubmitDate;
    /**
     * Like every bound field here, this is null until the binding constructor runs and null again
     * after unbind.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    public OhDealListSearchHolder(Context context) {
        super(context);
    }

    public OhDealListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Registering on attach and unregistering on detach keeps the calls in matched pairs across
     * repeated attach and detach cycles; both methods call super first.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_deal_list_search;
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver these on the main thread, so a handler may touch the
     * bound views even when the event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {
    }

    /**
     * Reached through the binding's debounced listeners, so each of the nine listed ids arrives as
     * the clicked view and is told apart by getId.
     */
    @OnClick({R.id.tvProjectName, R.id.tvDistributorName, R.id.tvDeptUserName, R.id.tvDealStartTime, R.id.tvDealEndTime, R.id.tvCreateStartTime, R.id.tvCreateEndTime, R.id.tvSubmitStartTime, R.id.tvSubmitEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvProjectName:
                break;
            case R.id.tvDistributorName:
                break;
            case R.id.tvDeptUserName:
                break;
            case R.id.tvDealStartTime:
                break;
            case R.id.tvDealEndTime:
                break;
            case R.id.tvCreateStartTime:
                break;
            case R.id.tvCreateEndTime:
                break;
            case R.id.tvSubmitStartTime:
                break;
            case R.id.tvSubmitEndTime:
                break;
        }
    }

    public void setRequestData(RequestDealBean requestBean) {
    }

    public void rest() {
    }
}
