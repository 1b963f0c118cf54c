/*
 * Builds the right-hand filter panel for the user's own distributor list and writes the chosen
 * conditions into a RequestDistributionBean. The constructor registers on EventBus, inflates the
 * data-bound panel, loads three flow-layout option sets by key, and wires the reset, commit and
 * picker buttons. The pickers open other screens, and their results come back as EventBus events;
 * each handler fills the field's text, its tag and the request field together. commit copies the
 * flow-layout choices into the request and passes it to the activity. The request and the activity
 * must be set before these paths run, and destory unregisters from EventBus.
 */
package com.cyleto.erp.activity.distribution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.databinding.DistributionListRightBinding;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.event.SelectDistributorSourceCompanyEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDistributionSearchLayout implements BusinessResponse {
    private FrameLayout rootView;
    private Context context;

    private Dao dao;

    private DistributionListRightBinding binding;

    /**
     * Lists handed to each flow layout together with its key in the constructor.
     */
    private ArrayList<Label> singStatus = new ArrayList<Label>();
    private ArrayList<Label> dutyType = new ArrayList<Label>();
    private ArrayList<Label> distributionSource = new ArrayList<Label>();

    private DistributionManagementListActivity distributionManagementListActivity;

    public DistributionManagementListActivity getDistributionManagementListActivity() {
        return distributionManagementListActivity;
    }

    public void setDistributionManagementListActivity(DistributionManagementListActivity distributionManagementListActivity) {
        this.distributionManagementListActivity = distributionManagementListActivity;
    }

    public MyDistributionSearchLayout(FrameLayout view, final Context context) {
        // Subscribed from construction until destory is called.
        EventBusUtil.register(this);
        this.rootView = view;
        this.context = context;

        dao = new Dao(context);
        dao.addResponseListener(this);


        // Inflated without a parent; setRootView later places this panel into rootView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.distribution_list_right, null, false);

        binding.singStatus.getFlowLayoutData("sys_distributor_sign_status", singStatus);
        binding.dutyType.getFlowLayoutData("om_ratepaying_type", dutyType);
        binding.distributionSource.getFlowLayoutData("sys_distributor_source", distributionSource);
        binding.tvRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rest();
            }
        });
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        // The fromTag set here comes back on SelectDistributorEvent and routes the chosen
        // distributor to the name field.
        binding.tvdistributionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //分销商
                UIHelper.showSelectDistributor((Activity) context, new SelectDistributorBundleData()
                        .setFromTag("tvdistributionName")
                        .setFlag("myTable"));
            }
        });

        binding.owerSource.setOnClickListener(new View.OnClickListener() {  //归属区域
            @Override
            public void onClick(View v) {
                // The "mydri" tag must match the tag checked in the AreaBean handler, or the
                // chosen area is ignored.
                Intent intent2 = new Intent(context, FromeArea.class);
                intent2.putExtra("tag", "mydri");
                intent2.putExtra("Title", "归属区域");
                context.startActivity(intent2);
            }
        });

        binding.distributionCompny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "distributionCompny" tag goes to the company picker;
                // SelectDistributorSourceCompanyEvent carries its result, and the
                // SelectDistributorEvent handler also checks this tag.
                UIHelper.showSelectDistributorSourceCompany((Activity) context, "distributionCompny");
            }
        });
    }

    private RequestDistributionBean requestDistributionBean;

    public RequestDistributionBean getRequestDistributionBean() {
        return requestDistributionBean;
    }

    public void setRequestDistributionBean(RequestDistributionBean requestDistributionBean) {
        this.requestDistributionBean = requestDistributionBean;
    }

    private void commit() {

        // Only the three flow-layout choices are read here; name, area and company were written
        // into the request when their events arrived.
        requestDistributionBean.setSignStatus(binding.singStatus.getValueToStr(binding.singStatus.valueList));
        requestDistributionBean.setRatepayingType(binding.dutyType.getValueToStr(binding.dutyType.valueList));
        requestDistributionBean.setSource(binding.distributionSource.getValueToStr(binding.distributionSource.valueList));
        // Passes the updated request to the host activity, which must already have been set
        // through setDistributionManagementListActivity.
        distributionManagementListActivity.setDistributionFragmentSearch(requestDistributionBean);
    }

    /**
     * Clears the three text fields, their tags and the flow-layout choices, and blanks the six
     * matching request fields; unlike commit, it does not call the activity.
     */
    private void rest() {

        binding.tvdistributionName.setText("");
        binding.owerSource.setText("");
        binding.distributionCompny.setText("");

        binding.singStatus.refreshStatus();
        binding.distributionSource.refreshStatus();
        binding.dutyType.refreshStatus();

        requestDistributionBean.setId("");
        requestDistributionBean.setAscriptionArea("");
        requestDistributionBean.setSignStatus("");
        requestDistributionBean.setRatepayingType("");
        requestDistributionBean.setSource("");
        requestDistributionBean.setSourceCompany("");

        binding.tvdistributionName.setTag("");
        binding.distributionCompny.setTag("");
        binding.owerSource.setTag("");
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

    }

    /**
     * Replaces whatever rootView holds with this panel; does nothing when no root was given.
     */
    public void setRootView() {

        if (rootView != null) {
            rootView.removeAllViews();
            rootView.addView(binding.getRoot());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {

        // Only the first checked item is used; an empty selection leaves both the field and the
        // request unchanged.
        if ("tvdistributionName".equals(event.getFromTag())) {
            if (event.getCheckData().size() > 0) {
                binding.tvdistributionName.setText(event.getCheckData().get(0).getDistributorName());
                binding.tvdistributionName.setTag(event.getCheckData().get(0).getId());
                requestDistributionBean.setId(event.getCheckData().get(0).getId());
            }
        } else if ("distributionCompny".equals(event.getFromTag())) {
            if (event.getCheckData().size() > 0) {
                binding.distributionCompny.setText(event.getCheckData().get(0).getDistributorName());
                binding.distributionCompny.setTag(event.getCheckData().get(0).getId());
                requestDistributionBean.setSourceCompany(event.getCheckData().get(0).getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorSourceCompanyEvent event) {
        if (event.getItem() != null) {
            binding.distributionCompny.setText(event.getItem().getName());
            // The tag receives the company name, while the request receives the company id.
            binding.distributionCompny.setTag(event.getItem().getName());
            requestDistributionBean.setSourceCompany(event.getItem().getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AreaBean event) {

        // Areas with no tag, or with a tag other than "mydri", are ignored here.
        if (TextUtils.isEmpty(event.tag)) return;
        if ("mydri".equals(event.tag)) {
            binding.owerSource.setText(event.name);
            requestDistributionBean.setAscriptionArea(event.name);
        }
    }

    /**
     * Must be called when the panel is discarded; until then EventBus keeps delivering events to
     * it.
     */
    public void destory() {
        EventBusUtil.unregister(this);
    }
}
