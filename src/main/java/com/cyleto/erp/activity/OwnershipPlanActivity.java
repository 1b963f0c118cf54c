/*
 * Shows an ownership plan passed in as a serialized ShHouseSchemesBean. The bean is wrapped in a
 * new ShHouseDetailBean and handed to a HouseOwnershipPlanFragment placed in flContent. The
 * title's edit button opens the add-plan screen with the same bean, and an
 * AddOwnershipPlanSuccessEvent closes this activity. EventBus registration lasts from onCreate to
 * onDestroy so that event can arrive.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.bean.ShHouseSchemesBean;
import com.cyleto.erp.bean.ViewOwnershipPlanBundleBean;
import com.cyleto.erp.event.AddOwnershipPlanSuccessEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HouseOwnershipPlanFragment;
import com.cyleto.erp.view.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**置业计划书Activity*/
public class OwnershipPlanActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivCallPhone)
    ImageView ivCallPhone;
    @BindView(R.id.ivEmail)
    ImageView ivEmail;
    @BindView(R.id.ivUserIcon)
    ImageView ivUserIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.flContent)
    FrameLayout flContent;

    private ShHouseSchemesBean schemesBean;
    private ShHouseDetailBean shHouseDetailBean;
    private ViewOwnershipPlanBundleBean bundleBean;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // "serializableExtra" is required, while "serializableExtra2" is not checked and is passed
        // to the fragment as is, including null.
        schemesBean = (ShHouseSchemesBean) getIntent().getSerializableExtra("serializableExtra");
        bundleBean = (ViewOwnershipPlanBundleBean)
                getIntent().getSerializableExtra("serializableExtra2");
        // Without the plan bean the screen shows a toast and finishes, and shHouseDetailBean stays
        // null.
        if (schemesBean == null){
            ToastUtil.showToast("获取初始化数据失败");
            finish();
        }
        else {
            // Wrapping the plan in an otherwise empty house detail gives the fragment the same
            // data shape it takes from a full house detail.
            shHouseDetailBean = new ShHouseDetailBean();
            shHouseDetailBean.setData(new ShHouseDetailBean.DataBean());
            shHouseDetailBean.getData().setShHouseSchemes(schemesBean);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_ownership_plan;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("置业计划书", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "编辑")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showAddOwnershipPlan(_activity,schemesBean);
                    }
                });

        // The fragment gets its data and bundle bean before it is added, so the values are in
        // place when the transaction commits.
        HouseOwnershipPlanFragment ownershipPlanFragment = 
                BaseFragment.newInstance(HouseOwnershipPlanFragment.class);
        ownershipPlanFragment.bindData(shHouseDetailBean);
        ownershipPlanFragment.setViewOwnershipPlanBundleBean(bundleBean);
        // The fragment is tagged with its simple class name, so it can be found again by that tag.
        fm.beginTransaction()
                .add(R.id.flContent, ownershipPlanFragment, ownershipPlanFragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Returns the wrapper built in onLayoutBefore, or null when the plan extra was missing.
     */
    public ShHouseDetailBean getShHouseDetailBean() {
        return shHouseDetailBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddOwnershipPlanSuccessEvent event) {
        // Any success event finishes the screen, whatever plan it refers to.
        finish();
    }
 }
