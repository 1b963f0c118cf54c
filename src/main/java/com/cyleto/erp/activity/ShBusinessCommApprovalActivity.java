/*
 * Hosts one approval-detail fragment, chosen by the type in the intent bundle, under a bottom bar
 * of approve, reject and designate actions. Approve, reject and the "进度" title button are handed
 * to the fragment. Designate opens a single-user picker; its result comes back as a
 * NewSelectDepartmentUserEvent, and after confirmation it is sent as "/m/act/task/assignTask".
 * When the bundle has a task id, a "/m/act/task/checkCompled" request decides whether the bottom
 * bar shows. The EventBus registration in onCreate and the unregistration in onDestroy bracket the
 * activity's life, so picker events reach it only while it exists.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseApprovalFragment;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.ShChangeHouseApprovalDetailFragment;
import com.cyleto.erp.fragment.ShChangeHouseStatusApprovalDetailFragment;
import com.cyleto.erp.fragment.ShHouseAuthApprovalDetailFragment;
import com.cyleto.erp.fragment.ShHouseFocusApprovalDetailFragment;
import com.cyleto.erp.fragment.ShHouseKeyOwnerApprovalDetailFragment;
import com.cyleto.erp.fragment.ShHouseSaleDelegateApprovalDetailFragment;
import com.cyleto.erp.fragment.ShHouseValidApprovalDetailFragment;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ShBusinessCommApprovalActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flApprovalContent)
    FrameLayout flApprovalContent;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(R.id.tvDesignate)
    TextView tvDesignate;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    private ViewShBusinessCommApprovalBundleBean bundleBean;
    private BaseApprovalFragment frag;
    /**
     * Value the fragment reports through OnReturnDataListener, passed as the org id to the
     * designate picker. It stays null until the fragment reports one.
     */
    private String realCompanyId;
    private BusinessDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        bundleBean = (ViewShBusinessCommApprovalBundleBean) getIntent().getSerializableExtra("serializableExtra");
        // A missing bundle or a type of -1 ends the activity; later code still guards against a
        // null bundle because finish() does not return early.
        if (bundleBean == null || bundleBean.getType() == -1) {
            ToastUtil.showToast("获取初始化数据失败");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sh_business_comm_approval;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setCommActivity(true);
        // With no bundle the shChangeHouse detail is used, so the title and fragment are still set
        // while the activity finishes.
        handleApprovalType(bundleBean == null ? ShBusinessApprovalType.shChangeHouse : bundleBean.getType());
        titleView.setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (frag != null) {
                            frag.onShowSchedule();
                        }
                    }
                });
        // A detail-only view hides the action bar, and the checkCompled response below leaves it
        // hidden.
        if (bundleBean == null || bundleBean.isOnlyShowDetail()) {
            UIUtils.setVisibility(View.GONE, llBottom);
        }
        // The dao may already have been created by the picker event handler, so it is only created
        // when absent.
        if (dao == null) {
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
        // The completion check uses its own Dao, but its reply still comes to this activity's
        // onApiSuccess.
        if (bundleBean != null && !TextUtils.isEmpty(bundleBean.getActTaskId())) {
            Dao dao = new Dao(this);
            dao.addApiCallBack(this);
            Map<String, String> map = new HashMap<>();
            map.put("taskId", bundleBean.getActTaskId());
            dao.post("/m/act/task/checkCompled", map);
        }
    }

    /**
     * Maps the type to a detail fragment and title. An unknown type leaves frag null, so no
     * fragment is added and the commit runs with an empty transaction. The fragment is tagged with
     * its simple class name.
     */
    private void handleApprovalType(int type) {
        FragmentTransaction trans = fm.beginTransaction();
        switch (type) {
            case ShBusinessApprovalType.houseStatusChange:
                frag = BaseFragment.newInstance(ShChangeHouseStatusApprovalDetailFragment.class);
                titleView.setTitle("房态修改审批详情", true, false);
                break;
            case ShBusinessApprovalType.shChangeHouse:
                frag = BaseFragment.newInstance(ShChangeHouseApprovalDetailFragment.class);
                titleView.setTitle("二手改盘审批详情", true, false);
                break;
            case ShBusinessApprovalType.houseFocus:
                frag = BaseFragment.newInstance(ShHouseFocusApprovalDetailFragment.class);
                titleView.setTitle("房源聚焦审批详情", true, false);
                break;
            case ShBusinessApprovalType.keyOwner:
                frag = BaseFragment.newInstance(ShHouseKeyOwnerApprovalDetailFragment.class);
                titleView.setTitle("钥匙归属审批详情", true, false);
                break;
            case ShBusinessApprovalType.houseAuth:
                frag = BaseFragment.newInstance(ShHouseAuthApprovalDetailFragment.class);
                titleView.setTitle("房源验真审批详情", true, false);
                break;
            case ShBusinessApprovalType.saleDelegate:
                frag = BaseFragment.newInstance(ShHouseSaleDelegateApprovalDetailFragment.class);
                titleView.setTitle("出售委托审批详情", true, false);
                break;
            case ShBusinessApprovalType.houseValid:
                frag = BaseFragment.newInstance(ShHouseValidApprovalDetailFragment.class);
                titleView.setTitle("房源有效审批详情", true, false);
                break;
            default:
                break;
        }
        if (frag != null) {
            // The fragment's reply becomes realCompanyId, so designate searches users under that
            // org.
            frag.setOnReturnDataListener(new OnReturnDataListener() {
                @Override
                public void onReturnData(String data) {
                    realCompanyId = data;
                }
            });
            trans.add(R.id.flApprovalContent, frag, frag.getClass().getSimpleName());
        }
        trans.commit();
    }

    @Override
    @OnClick({R.id.tvAgree, R.id.tvDesignate, R.id.tvReject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAgree:
                if (frag != null) {
                    frag.actionAgree();
                }
                break;
            case R.id.tvDesignate:
                // The picker is tagged with this class's simple name so that onEventMainThread can
                // pick out its own result, and multi-select is off so one user comes back.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user).setIsAll("true")
                        .setOrgId(realCompanyId).setImitateSearchNativeData(true)
                        .setIsShowStaff("false").setHasMultiSelect(false));
                break;
            case R.id.tvReject:
                if (frag != null) {
                    frag.actionReject();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onApiSuccess(String requestCode, String data) {
        super.onApiSuccess(requestCode, data);
        if ("/m/act/task/checkCompled".equals(requestCode)) {
            try {
                JSONObject obj = new JSONObject(data);
                // A response without a "data" object throws here and is caught, leaving the bar as
                // onLayoutAfter set it.
                boolean isCompled = obj.optJSONObject("data").optBoolean("isCompled");
                // A finished task always hides the bar. An open one shows it only if the screen is
                // not detail-only.
                if (isCompled) {
                    llBottom.setVisibility(View.GONE);
                } else if (!bundleBean.isOnlyShowDetail()) {
                    llBottom.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        }
        if ("/m/act/task/assignTask".equals(requestCode)) {
            ToastUtil.showToast("指派成功");
            // Tells the list screen, by its class tag, to refresh before this screen closes.
            RefreshAdapterEvent.getInstance().send(ShBusinessCommApprovalListActivity.classTag);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewSelectDepartmentUserEvent event) {
        // Events tagged for other screens are ignored.
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Created here too, in case the event arrives before onLayoutAfter has made the dao.
            if (dao == null) {
                dao = new BusinessDao(_activity);
                dao.addApiCallBack(this);
            }
            // Only the first selected user is used, matching the single-select picker. The event
            // is final so the dialog's click listener can read it when the user confirms.
            ConfirmDialog.getInstance(_activity).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.taskAssignTask(bundleBean.getActTaskId(), event.getDataBeans().get(0).getUserId());
                }
            }).show();
        }
    }
}
