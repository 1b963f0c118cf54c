/*
 * A deal list search panel that binds contract signing dates, approval dates, house, signing user,
 * customer name, number and date views from its layout. It subscribes to the event bus for
 * department-user selections only while its view is attached to a window. Registration follows the
 * attach and detach callbacks, so the panel gets events only while it is on screen.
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
import com.cyleto.erp.base.RequestDistributorListBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShDealListSearchHolder extends BaseHolder {

    @BindView(R.id.tvContractSignStartTime)
    TextView tvContractSignStartTime;
    @BindView(R.id.tvContractSignEndTime)
    TextView tvContractSignEndTime;
    @BindView(R.id.llContractSignDate)
    LinearLayout llContractSignDate;
    @BindView(R.id.tvApprovalStartTime)
    TextView tvApprovalStartTime;
    @BindView(R.id.tvApprovalEndTime)
    TextView tvApprovalEndTime;
    @BindView(R.id.llApprovalDate)
    LinearLayout llApprovalDate;
    @BindView(R.id.etHouse)
    EditText etHouse;
    @BindView(R.id.llHouse)
    LinearLayout llHouse;
    @BindView(R.id.tvSignUser)
    TextView tvSignUser;
    @BindView(R.id.llSignUser)
    LinearLayout llSignUser;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.llNum)
    LinearLayout llNum;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    public ShDealListSearchHolder(Context context) {
        super(context);
    }

    public ShDealListSearchHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registering on attach and unregistering on detach gives each registration exactly one
        // matching removal. It also stops the bus from delivering events to a holder whose view
        // has left the window.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // The super call runs first, then the subscription is dropped.
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sh_deal_list_search;
    }

    @OnClick({R.id.tvContractSignStartTime, R.id.tvContractSignEndTime,
            R.id.tvApprovalStartTime, R.id.tvApprovalEndTime,
            R.id.tvSignUser,
            R.id.tvStartTime, R.id.tvEndTime})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }

    /**
     * The MAIN thread mode delivers the event on the UI thread, so view updates are allowed in
     * this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Several holders listen for this same event type, so an event counts as meant for this
        // panel only when its tag equals this class's simple name.
        if (getClass().getSimpleName().equals(event.getTag())) {
        }
    }

    public void setRequestData(RequestDistributorListBean requestBean) {
    }

    public void rest() {
    }
}
