/*
 * Builds the right-hand filter panel for the distributor list and fills a RequestDistributionBean
 * supplied from outside. The panel is inflated without a parent, and setRootView swaps it into the
 * given container. Chip groups are loaded by key, while distributor, area and source-company
 * pickers are opened as separate screens whose replies come back as EventBus events; each handler
 * writes the chosen id or name into the bean. commit reads the chips and the owner name, then
 * hands the bean to the activity, and rest clears the panel's fields. The bean and the activity
 * must be set before any handler, commit or rest runs, and destory unregisters from EventBus.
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
import com.cyleto.erp.databinding.DataDistributionListRightBinding;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.event.SelectDistributorSourceCompanyEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DataDistributionSearchLayout implements BusinessResponse {
    private DataDistributionListRightBinding binding;
    private Context context;
    /**
     * Chip selections for sign status, ratepaying type and source, each filled by
     * getFlowLayoutData from its key.
     */
    private ArrayList<Label> singStatus = new ArrayList<>();
    private ArrayList<Label> dutyType = new ArrayList<>();
    private ArrayList<Label> distributionSource = new ArrayList<>();
    /**
     * Written by every event handler, by commit and by rest; it is null until
     * setRequestDistributionBean is called.
     */
    private RequestDistributionBean requestDistributionBean;
    private Dao dao;
    private FrameLayout rootView;

    private DistributionManagementListActivity distributionManagementListActivity;

    public DistributionManagementListActivity getDistributionManagementListActivity() {
        return distributionManagementListActivity;
    }

    public void setDistributionManagementListActivity(DistributionManagementListActivity distributionManagementListActivity) {
        this.distributionManagementListActivity = distributionManagementListActivity;
    }

    public DataDistributionSearchLayout(FrameLayout view, Context context) {
        // Registered when constructed; destory must be called to unregister.
        EventBusUtil.register(this);
        rootView = view;
        this.context = context;
        dao = new Dao(context);
        dao.addResponseListener(this);
        // Inflated with no parent; it appears on screen only through setRootView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.data_distribution_list_right, null, false);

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
        binding.tvdistributionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the id last stored in this view's tag, set by the SelectDistributorEvent
                // handler and emptied by rest; the "tvdatadistributionName" tag routes the reply
                // back here.
                UIHelper.showSelectDistributor((Activity) context, new SelectDistributorBundleData().setFromTag("tvdatadistributionName").setId((String) binding.tvdistributionName.getTag()));
            }
        });

        binding.owerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FromeArea.class);
                // The AreaBean handler accepts only replies carrying this "databri" tag.
                intent.putExtra("tag", "databri");
                intent.putExtra("Title", "归属区域");
                context.startActivity(intent);
            }
        });
        binding.distributionCompny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replies with this tag are handled by the "datadistributionCompny" branch of the
                // SelectDistributorEvent handler.
                UIHelper.showSelectDistributorSourceCompany((Activity) context, "datadistributionCompny");
            }
        });
    }

    /**
     * Responses from dao are ignored.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

    }

    private void commit() {
        // Only the chips and the owner name are read here; id, area and source company are already
        // in the bean from the event handlers.
        requestDistributionBean.setSignStatus(binding.singStatus.getValueToStr(binding.singStatus.valueList));
        requestDistributionBean.setRatepayingType(binding.dutyType.getValueToStr(binding.dutyType.valueList));
        requestDistributionBean.setSource(binding.distributionSource.getValueToStr(binding.distributionSource.valueList));
        requestDistributionBean.setDistributorOwnerName(binding.owerUser.getText().toString());
        // Requires the activity to have been set through setDistributionManagementListActivity.
        distributionManagementListActivity.setDataDistributionFragmentSearch(requestDistributionBean);
    }

    private void rest() {
        binding.tvdistributionName.setText("");
        binding.owerSource.setText("");
        binding.distributionCompny.setText("");

        binding.singStatus.refreshStatus();
        binding.distributionSource.refreshStatus();
        binding.dutyType.refreshStatus();

        // Only fields owned by this panel are cleared; status, approval status and days without
        // follow-up, which come from the list header, are kept. Nothing is sent, so the list
        // changes only on the next commit.
        requestDistributionBean.setId("");
        requestDistributionBean.setAscriptionArea("");
        requestDistributionBean.setSignStatus("");
        requestDistributionBean.setRatepayingType("");
        requestDistributionBean.setSource("");
        requestDistributionBean.setSourceCompany("");
        binding.tvdistributionName.setTag("");
        binding.distributionCompny.setTag("");
        binding.owerSource.setTag("");
        binding.owerUser.setText("");
        requestDistributionBean.setDistributorOwnerName("");
        // Requires the bean to already hold a user.
        requestDistributionBean.getUser().setId("");

    }

    public void setRootView() {
        if(rootView!=null){
            // Replaces whatever the container held with this panel; without a container it does
            // nothing.
            rootView.removeAllViews();
            rootView.addView(binding.getRoot());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorSourceCompanyEvent event) {
        if (event.getItem() != null) {
            binding.distributionCompny.setText(event.getItem().getName());
            // The view's text and tag both take the company name, while the query receives its id.
            binding.distributionCompny.setTag(event.getItem().getName());
            requestDistributionBean.setSourceCompany(event.getItem().getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {
        if ("tvdatadistributionName".equals(event.getFromTag())) {
            // Only the first checked entry is used; an empty selection leaves the panel and the
            // query unchanged.
            if (event.getCheckData().size() > 0) {
                binding.tvdistributionName.setText(event.getCheckData().get(0).getDistributorName());
                binding.tvdistributionName.setTag(event.getCheckData().get(0).getId());
                requestDistributionBean.setId(event.getCheckData().get(0).getId());
            }

        } else if ("datadistributionCompny".equals(event.getFromTag())) {
            if (event.getCheckData().size() > 0) {
                binding.distributionCompny.setText(event.getCheckData().get(0).getDistributorName());
                binding.distributionCompny.setTag(event.getCheckData().get(0).getId());
                requestDistributionBean.setSourceCompany(event.getCheckData().get(0).getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AreaBean event) {
        // Events without a tag are ignored, and the rest must carry "databri".
        if (TextUtils.isEmpty(event.tag))
            return;

        if ("databri".equals(event.tag)) {
            binding.owerSource.setText(event.name);
            // The area name itself, not an id, goes into the query.
            requestDistributionBean.setAscriptionArea(event.name);

        }
    }

    public void destory() {
        EventBusUtil.unregister(this);
    }

    public RequestDistributionBean getRequestDistributionBean() {
        return requestDistributionBean;
    }

    public void setRequestDistributionBean(RequestDistributionBean requestDistributionBean) {
        this.requestDistributionBean = requestDistributionBean;
    }
}
