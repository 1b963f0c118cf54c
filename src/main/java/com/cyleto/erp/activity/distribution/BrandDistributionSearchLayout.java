/*
 * Builds the right-hand filter panel for the brand distributor list and gathers its choices into a
 * RequestDistributionBean that is supplied from outside. Three flow layouts are each given a
 * dictionary key and a label list. Three pickers (distributor, area, source company) are launched
 * from the panel, and their results come back as EventBus events matched by tag strings. commit
 * copies the chip and owner-name values into the bean and passes it to
 * DistributionManagementListActivity. rest clears the panel and the bean. The bean and the
 * activity must be set before any click or event arrives, since those handlers dereference them.
 * setRootView attaches the panel, and destory undoes the constructor's EventBus registration.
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
import com.cyleto.erp.databinding.BrandDistributionListRightBinding;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.event.SelectDistributorSourceCompanyEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandDistributionSearchLayout implements BusinessResponse {
    private FrameLayout rootView;
    private Context context;
    private BrandDistributionListRightBinding binding;
    /**
     * Registered with this object as its listener, but OnMessageResponse does nothing.
     */
    private Dao dao;
    private DistributionManagementListActivity distributionManagementListActivity;
    /**
     * The shared filter object; pickers, commit and rest all change it in place, and it is never
     * created here.
     */
    private RequestDistributionBean requestDistributionBean;


    /**
     * Each list is passed, together with its dictionary key, to the matching flow layout in the
     * constructor.
     */
    private ArrayList<Label> singStatus = new ArrayList<>();
    private ArrayList<Label> dutyType = new ArrayList<>();
    private ArrayList<Label> distributionSource = new ArrayList<>();


    public DistributionManagementListActivity getDistributionManagementListActivity() {
        return distributionManagementListActivity;
    }

    public void setDistributionManagementListActivity(DistributionManagementListActivity distributionManagementListActivity) {
        this.distributionManagementListActivity = distributionManagementListActivity;
    }

    public BrandDistributionSearchLayout(FrameLayout rootView, final Context context) {
        // Registered as soon as the panel is built; destory must be called to unregister it.
        EventBusUtil.register(this);
        this.rootView = rootView;
        this.context = context;


        dao = new Dao(context);
        dao.addResponseListener(this);


        // Inflated without a parent; it appears only once setRootView adds it to rootView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.brand_distribution_list_right, null, false);
        binding.singStatus.getFlowLayoutData("sys_distributor_sign_status", singStatus);
        binding.dutyType.getFlowLayoutData("om_ratepaying_type", dutyType);
        binding.distributionSource.getFlowLayoutData("sys_distributor_source", distributionSource);

        binding.tvRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rest();

            }
        });
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();

            }
        });

        binding.tvdistributionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the distributor picker with the fromTag that the SelectDistributorEvent
                // handler checks, passing the id held in the view's tag.
                UIHelper.showSelectDistributor((Activity) context,new SelectDistributorBundleData()
                        .setFromTag("brandtvdistributionName")
                        .setId((String)binding.tvdistributionName.getTag())
                        .setFlag("offTable")
                );
            }
        });



        binding.owerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the area picker with the tag "branddri"; its result comes back as an
                // AreaBean event.
                Intent intent = new Intent(context, FromeArea.class);
                intent.putExtra("Title", "归属区域");
                intent.putExtra("tag", "branddri");
                context.startActivity(intent);
            }
        });

        binding.distributionCompny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the source-company picker tagged "brandistributionCompny".
                UIHelper.showSelectDistributorSourceCompany((Activity) context, "brandistributionCompny");
            }
        });

    }

    /**
     * The chip selections and the typed owner name are read only here. Id, area and source company
     * were already written by the event handlers, so commit just completes the bean and hands it
     * to the activity.
     */
    private void commit() {
        requestDistributionBean.setSignStatus(binding.singStatus.getValueToStr(binding.singStatus.valueList));
        requestDistributionBean.setRatepayingType(binding.dutyType.getValueToStr(binding.dutyType.valueList));
        requestDistributionBean.setSource(binding.distributionSource.getValueToStr(binding.distributionSource.valueList));
        requestDistributionBean.setDistributorOwnerName(binding.owerUser.getText().toString());

        distributionManagementListActivity.setBrandDistributionFragmentSearch(requestDistributionBean);
    }

    /**
     * Clears text, tags, chip state and the matching bean fields, but does not call commit, so the
     * list is not filtered again until the user commits.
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
        binding.owerUser.setText("");
        requestDistributionBean.setDistributorOwnerName("");
        // Requires getUser() to return a non-null object.
        requestDistributionBean.getUser().setId("");

    }

    /**
     * Replaces whatever rootView holds with this panel; a null rootView makes this a no-op.
     */
    public void setRootView() {
        if (rootView != null) {
            rootView.removeAllViews();
            rootView.addView(binding.getRoot());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {
        if ("brandtvdistributionName".equals(event.getFromTag())){
            if (event.getCheckData().size()>0) {
                binding.tvdistributionName.setText(event.getCheckData().get(0).getDistributorName());
                binding.tvdistributionName.setTag(event.getCheckData().get(0).getId());
                requestDistributionBean.setId(event.getCheckData().get(0).getId());
            }
        }else if ("brandistributionCompny".equals(event.getFromTag())){
            if (event.getCheckData().size()>0) {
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
            binding.distributionCompny.setTag(event.getItem().getName());
            requestDistributionBean.setSourceCompany(event.getItem().getId());
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AreaBean event){
        // Only an AreaBean tagged "branddri" is handled; the name goes to both the view and the
        // bean's ascription area.
        if (!TextUtils.isEmpty(event.tag)) {
            if ("branddri".equals(event.tag)) {
                binding.owerSource.setText(event.name);
                requestDistributionBean.setAscriptionArea(event.name);
            }
        }
    }


    /**
     * Must be called when the panel is discarded, because EventBus keeps it registered until then.
     */
    public void destory(){
        EventBusUtil.unregister(this);
    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

    }

    public RequestDistributionBean getRequestDistributionBean() {
        return requestDistributionBean;
    }

    public void setRequestDistributionBean(RequestDistributionBean requestDistributionBean) {
        this.requestDistributionBean = requestDistributionBean;
    }
}
