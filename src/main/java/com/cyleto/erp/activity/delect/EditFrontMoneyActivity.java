/*
 * Hosts a three-page editor for a deposit-release approval. The pages are agent details, owner
 * intention and deposit release, each a fragment in a non-swipeable pager. Intent extras supply
 * the process instance id and status, and the status picks which of two endpoints loads the
 * record. A successful load fills the shared request bean's intention id and deal type, then
 * broadcasts GetIntentionSuccessEvent with the loaded bean. Fragments reach the shared beans
 * through the two getters, move between pages by posting EditFrontMoneyChangePagerEvent, and get
 * activity results rebroadcast as ActivityResultEvent.
 */
package com.cyleto.erp.activity.delect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.AgentDetailBean;
import com.cyleto.erp.bean.ApprovalBean;
import com.cyleto.erp.bean.RequestEditFrontMoneyBean;
import com.cyleto.erp.bean.RequestHouseBean;
import com.cyleto.erp.bean.RequestIdBean;
import com.cyleto.erp.bean.RequestPayEarnestBean;
import com.cyleto.erp.bean.ShIntentionBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.delect.EditFrontMoneyChangePagerEvent;
import com.cyleto.erp.event.delect.GetIntentionSuccessEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.delect.AgentDetailsFragment;
import com.cyleto.erp.fragment.delect.LoanFragment;
import com.cyleto.erp.fragment.delect.OwnerDesireFragment;
import com.cyleto.erp.holder.IndicatorHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑：定金放款页面
 */
public class EditFrontMoneyActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flHeaderContent)
    FrameLayout flHeaderContent;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    /**
     * Filled in onLayoutAfter with each fragment's simple class name, one per page. It feeds the
     * adapter and sets the off-screen page limit.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * One instance shared by the activity and the fragments that call getRequestBean; its nested
     * beans are created in onLayoutBefore.
     */
    private RequestEditFrontMoneyBean requestBean = new RequestEditFrontMoneyBean();
    /**
     * Stays null until a load succeeds. It is replaced on each successful load, including retries.
     */
    private AgentDetailBean agentDetailBean;
    private BusinessDao dao;
    private String status;

    /**
     * onActivityResult rebroadcasts every result together with its request code, so receivers can
     * tell these codes apart.
     */
    public static final int REQUEST_CODE_LOAN = 101;
    public static final int REQUEST_CODE_CON_PHOTO = 100;
    public static final int REQUEST_CODE_HOUSE_PAPERS_PHOTO = 102;
    public static final int REQUEST_CODE_CUSTOMER_IDENTITY_PHOTO = 103;
    public static final int REQUEST_CODE_SELLER_IDENTITY_PHOTO = 104;
    public static final int REQUEST_CODE_HOUSE_CHECKING_PHOTO = 105;


    /**
     * Intent extra keys that onLayoutBefore reads.
     */
    public static final String BUNDLE_KEY_PROCESS_INSTANCE_ID = "processInstanceId";
    public static final String BUNDLE_KEY_PROCESS_STATUS = "status";
    public static final String BUNDLE_KEY_TASK_NAME = "taskName";
    private String processInstanceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscriber method at the bottom only
        // receives events while the activity is alive.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive at the activity are re-sent as an event, so any registered listener
        // can handle them by request code.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    /**
     * Returns the live instance rather than a copy, so changes made by callers go into the request
     * being edited.
     */
    public RequestEditFrontMoneyBean getRequestBean() {
        return requestBean;
    }

    public AgentDetailBean getAgentDetailBean() {
        return agentDetailBean;
    }


    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // requestData, called at the end of onLayoutAfter, depends on this dao existing and on its
        // callbacks reaching onApiSuccess and onApiFailure here.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        processInstanceId = getIntent().getStringExtra(BUNDLE_KEY_PROCESS_INSTANCE_ID);
        status = getIntent().getStringExtra(BUNDLE_KEY_PROCESS_STATUS);

        // The nested beans are created up front so the success handlers can call
        // getIntention().setId without a null check.
        requestBean.setIntention(new RequestIdBean());
        requestBean.setPayEarnest(new RequestPayEarnestBean());
        requestBean.setHouse(new RequestHouseBean());

        // The same status also decides which endpoint requestData calls.
        requestBean.setStatus(status);

    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_edit_front_money;
    }

    @Override
    protected void onLayoutAfter() {
        // The back icon asks for confirmation, and only the dialog's confirm action finishes the
        // activity.
        titleView.setTitle("编辑定金").setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();

            }
        });
        IndicatorHolder indicatorHolder = new IndicatorHolder(this, flHeaderContent);
        // The three labels match, by position, the three fragments added below.
        indicatorHolder.setTitles(false, true, "代理详情", "业主意愿", "定金放款");

        BaseFragment fragAgentDetail = BaseFragment.newInstance(AgentDetailsFragment.class);
        BaseFragment fragOwnerDesire = BaseFragment.newInstance(OwnerDesireFragment.class);
        BaseFragment fragLoan = BaseFragment.newInstance(LoanFragment.class);

        fragments.add(fragAgentDetail);
        fragments.add(fragOwnerDesire);
        fragments.add(fragLoan);


        for (Fragment fragment : fragments) {
            titles.add(fragment.getClass().getSimpleName());
        }

        // With 3 pages the limit is 2, so all pages stay resident and keep their state when the
        // current page changes.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        // Page changes in this class come from the event handler at the bottom.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        indicatorHolder.setViewPager(viewPager);

        requestData();
    }


    /**
     * Status "sh_status_earnest_sign_again" loads the earnest view; any other status, including
     * null, loads the intention. Both results return by URL to onApiSuccess or onApiFailure, and
     * the retry dialogs call this method again.
     */
    private void requestData() {
        // /m/oa/shEarnest/view
        if ("sh_status_earnest_sign_again".equals(status)) {
            dao.shEarnestView(processInstanceId);
        } else {
            //获取代理详情
            dao.shIntentionGetIntention(processInstanceId);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only the two load URLs offer a retry; other failures are left to the superclass.
        if ("/m/oa/shIntention/getIntention".equals(url) || "/m/oa/shEarnest/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shIntention/getIntention".equals(url)) {
            // If parsing yields null or the payload has no data, a retry dialog is shown and the
            // method returns. The request bean is left untouched and no event is sent.
            agentDetailBean = GsonUtil.toBean(data, AgentDetailBean.class);
            if (agentDetailBean == null || agentDetailBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
                return;
            }
            requestBean.getIntention().setId(agentDetailBean.getData().getId());
            //交易类型赋值
            ShIntentionBean shIntentionBean = agentDetailBean.getData().getShIntention();
            if (shIntentionBean != null) {
                // The deal type is set only when shIntention is present; otherwise the bean keeps
                // its previous value.
                requestBean.setDealType(shIntentionBean.getDealType());
            }
            //拿到代理详情，通知子fragment更新ui
            GetIntentionSuccessEvent.getInstance().send(agentDetailBean);
        } else if ("/m/oa/shEarnest/view".equals(url)) {
            // The approval response is converted into the same AgentDetailBean shape. From here on
            // this branch mirrors the getIntention branch, and fragments receive the same event
            // type either way.
            ApprovalBean approvalBean = GsonUtil.toBean(data, ApprovalBean.class);
            agentDetailBean = ApprovalBean.convertToAgentDetailBean(approvalBean);

            if (agentDetailBean == null || agentDetailBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
                return;
            }
            requestBean.getIntention().setId(agentDetailBean.getData().getId());
            //交易类型赋值
            ShIntentionBean shIntentionBean = agentDetailBean.getData().getShIntention();
            if (shIntentionBean != null) {
                requestBean.setDealType(shIntentionBean.getDealType());
            }
            //拿到代理详情，通知子fragment更新ui
            GetIntentionSuccessEvent.getInstance().send(agentDetailBean);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditFrontMoneyChangePagerEvent event) {
        // Both directions are clamped to the valid range. With 3 pages, a next request on page 2
        // fails 2 < 2 and stays put, and a back request on page 0 also does nothing.
        if (event.isShowNext()) {
            //切换下一个页面
            if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        } else {
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            }
        }
    }
}
