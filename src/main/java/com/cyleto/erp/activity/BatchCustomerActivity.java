/*
 * Shows customers passed in through the intent, lets the user check some or all of them, then
 * reassigns the checked customers to one chosen user. Two intent values steer the screen: isOh
 * picks the row wrapper and, with isTransferCustomer, the picker setup and the endpoint called.
 * The adapter observer keeps the count label and select-all toggle in step with the checked set,
 * tvChange opens a user picker tagged with its own view id, and the picked user arrives as a
 * NewSelectDepartmentUserEvent. After the user confirms, one of three BusinessDao calls is made,
 * and onApiSuccess for any of those URLs shows the server's message, closes the screen and asks
 * RecommendCustomerListActivity to refresh.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.bean.ViewBatchAllocationCustomerListBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.BatchOhCustomerWrapper;
import com.cyleto.erp.wrapper.BatchShCustomerWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchCustomerActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    @BindView(R.id.tvSelectNum)
    TextView tvSelectNum;
    @BindView(R.id.tvChange)
    TextView tvChange;

    private ArrayList<ViewBatchAllocationCustomerListBundleBean> bundleBeans;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Read from the "booleanKey" extra; it selects the row wrapper, the picker's office attribute
     * and the endpoint used on confirmation.
     */
    private boolean isOh;
    /**
     * 为"1"时按意向转出客户分配
     **/
    private String isTransferCustomer;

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
        bundleBeans = (ArrayList<ViewBatchAllocationCustomerListBundleBean>) getIntent().getSerializableExtra("serializableExtra");
        // Missing extras are left to getIntentBoolean and getIntentStr; only "1" in the string
        // extra turns on transfer mode below.
        isOh = getIntentBoolean("booleanKey");
        isTransferCustomer = getIntentStr("strExtra");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_batch_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("批量分配", true, false);

        // Both wrapper classes are given the same customer bean list; only how rows are drawn
        // differs.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null,
                isOh ? BatchOhCustomerWrapper.class : BatchShCustomerWrapper.class);

        // Hands the transfer flag to the adapter so the row wrapper can read it.
        adapter.setOtherData(isTransferCustomer);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                // Same label scheme as the count: the span from index 3 to length minus 3 covers
                // only the padded number.
                String str = String.format("已选择  %s  个客户", String.valueOf(adapter.getCheckData().size()));
                UIUtils.setSpannableStringColor(tvSelectNum, str, 0xffc78f20, 3, str.length() - 3);

                // The non-empty check keeps an empty list from showing as all selected.
                tvSelectAll.setSelected(adapter.getData().size() != 0 && adapter.getData().size() == adapter.getCheckData().size());

                if (tvSelectAll.isSelected()) {
                    tvSelectAll.setText("取消全选");
                } else {
                    tvSelectAll.setText("全选");
                }
            }
        });

        String str = String.format("已选择  %s  个客户", String.valueOf(adapter.getCheckData().size()));
        UIUtils.setSpannableStringColor(tvSelectNum, str, 0xffc78f20, 3, str.length() - 3);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);

        adapter.setDataAndRefresh(bundleBeans);


        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @OnClick({R.id.tvSelectAll, R.id.tvChange})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSelectAll:
                tvSelectAll.setSelected(!tvSelectAll.isSelected());
                // The checked set is always cleared first, then refilled with every row only if
                // the toggle is now selected; the notify call drives the observer.
                adapter.getCheckData().clear();
                if (tvSelectAll.isSelected()) {
                    adapter.getCheckData().addAll(adapter.getData());
                }
                adapter.notifyDataSetChanged();
                break;

            case R.id.tvChange:
                if (adapter.getCheckData().size() == 0) {
                    ToastUtil.showToast("请选中要分配的客户");
                } else {
                    // Transfer mode "1" uses the linkage attribute even when isOh is false;
                    // otherwise isOh picks the OH attribute, and the else branch handles the SH
                    // case. The endpoint is chosen separately in the event handler.
                    if (isOh || "1".equals(isTransferCustomer)) {
                        // The Integer view id is the tag the event handler matches, and setPerson
                        // passes the current user's "user_id" from stored preferences, defaulting
                        // to an empty string.
                        UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<Integer>()
                                .setTag(tvChange.getId())
                                .setType(OfficeDataType.user)
                                .setAttribute("1".equals(isTransferCustomer) ? OfficeDataAttribute.OFFICE_TYPE_LINKAGE : OfficeDataAttribute.OFFICE_TYPE_OH)
                                .setImitateSearchNativeData(true)
                                .setIsAll("true")
                                .setIsAccurate("true")
                                .setIsShowStaff("false")
                                .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                                .setHasSelectDept(false)
                                .setHasMultiSelect(false)
                        );
                    } else {
                        // 只显示属性包含 2 的部门
                        UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<Integer>()
                                .setTag(tvChange.getId())
                                .setType(OfficeDataType.user)
                                .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                                .setIsAll("true")
                                .setIsAccurate("true")
                                .setIsShowStaff("false")
                                .setTreeSearchSdf("AND o.attribute LIKE CONCAT('%','2','%')")
                                .setIsShowDutyDept("true")
                                .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                                .setImitateSearchNativeData(true)
                                .setHasSelectDept(false)
                                .setHasMultiSelect(false)
                        );
                    }
                }
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Any of the three assignment endpoints counts as success; other URLs only reach the base
        // class.
        if ("/m/oa/customerTransfer/assignTransfers".equals(url)
                || "/m/oa/saleCustomer/changeOwner".equals(url)
                || "/m/oa/shCustomer/changeOwner".equals(url)) {
            // Message order: the server's tip, then its result text, then the fixed success text
            // when both are empty or the body does not parse.
            SimpleDataBean bean = GsonUtil.toBean(data, SimpleDataBean.class);
            if (bean != null && bean.getData() != null) {
                if (!TextUtils.isEmpty(bean.getData().getTip())) {
                    ToastUtil.showToast(bean.getData().getTip());
                } else if (!TextUtils.isEmpty(bean.getData().getResult())) {
                    ToastUtil.showToast(bean.getData().getResult());
                } else {
                    ToastUtil.showToast("分配成功");
                }
            } else {
                ToastUtil.showToast("分配成功");
            }
            // The screen finishes first, then the recommended customer list is told to refresh.
            finish();
            RefreshAdapterEvent.getInstance().send(RecommendCustomerListActivity.TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewSelectDepartmentUserEvent event) {
        // The instanceof check comes before equals because picker tags can be strings, as the
        // sign-data screen's are, and only this screen's Integer id is accepted.
        if (event.getTag() instanceof Integer && event.getTag().equals(tvChange.getId())) {
            ConfirmDialog.getInstance(_activity).render("是否分配给" + event.getDataBeans().get(0).getUserName(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker is single-select, so the first returned user is the
                            // target owner.
                            final String id = event.getDataBeans().get(0).getUserId();
                            ArrayList<String> idList = new ArrayList<>();

                            for (Object obj : adapter.getCheckData()) {
                                ViewBatchAllocationCustomerListBundleBean bean = (ViewBatchAllocationCustomerListBundleBean) obj;
                                idList.add(bean.getCustomerId());
                            }
                            // A new dao is built for each confirmation and registered so
                            // onApiSuccess receives the reply.
                            BusinessDao dao = new BusinessDao(BatchCustomerActivity.this);
                            dao.addApiCallBack(BatchCustomerActivity.this);

                            // With isOh, transfer mode sends the ids as one comma-joined string
                            // and the other mode sends the list; without isOh the SH endpoint
                            // always gets the list.
                            if (isOh) {
                                if ("1".equals(isTransferCustomer)) {
                                    //意向转出分配
                                    dao.customerTransferAssignTransfers(TextUtils.join(",", idList), id);
                                } else {
                                    dao.saleCustomerDemandAllotChangeOwner(id, idList);
                                }
                            } else {
                                dao.shCustomerChangeOwner(id, idList);
                            }
                        }
                    })
                    .show();
        }
    }
}
