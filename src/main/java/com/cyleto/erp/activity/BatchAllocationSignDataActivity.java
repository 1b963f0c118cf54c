/*
 * Shows a list of sign-data items passed in through the intent, lets the user check some or all of
 * them, then assigns the checked items to one chosen user in a single batch request.
 * onLayoutBefore reads the list, and onLayoutAfter builds the adapter and an observer that keeps
 * the count label and the select-all toggle in step with the adapter's checked set. Tapping
 * tvChange opens a single-select user picker tagged with this class's simple name. The picked user
 * comes back as a NewSelectDepartmentUserEvent on the main thread, and a confirm dialog then
 * builds and sends the request. onApiSuccess for the batch-assign URL broadcasts a refresh to
 * SignManagerActivity and closes the screen, and EventBus registration spans onCreate to onDestroy
 * so the picker result can arrive.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestApplyProcessBatchAssignTaskBean;
import com.cyleto.erp.bean.RequestIdBean;
import com.cyleto.erp.bean.ViewBatchAllocationSignDataBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.BatchAllocationSignDataWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchAllocationSignDataActivity extends SubBaseActivity {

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

    /**
     * Rows read from the intent; they become the adapter's data, and checked entries are cast back
     * to this type when the request is built.
     */
    private ArrayList<ViewBatchAllocationSignDataBundleBean> bundleBeans;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Created on the first confirmation and then reused; its id list is cleared before each send
     * so repeated confirmations do not pile up ids.
     */
    private RequestApplyProcessBatchAssignTaskBean requestBean;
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
        // Unchecked cast: the extra under "StringArrayListExtra" must be a serializable ArrayList
        // of this bean type or the cast fails at runtime.
        bundleBeans = (ArrayList<ViewBatchAllocationSignDataBundleBean>) getIntent().getSerializableExtra("StringArrayListExtra");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_batch_allocation_sign_data;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("批量指派", true, false);

        adapter = new SimpleBaseRecyclerAdapter(_activity, null, BatchAllocationSignDataWrapper.class);

        // onChanged fires on every notifyDataSetChanged, including the one in the select-all
        // handler, so the label and toggle are always re-derived from the adapter rather than
        // tracked separately.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                String str = String.format("已选择  %s  条数据", String.valueOf(adapter.getCheckData().size()));
                // The span runs from index 3 to length minus 3; with 2 checked the string is 11
                // characters, so indices 3 to 8 cover the padded count between the three-character
                // prefix and suffix.
                UIUtils.setSpannableStringColor(tvSelectNum, str, 0xffc78f20, 3, str.length() - 3);

                // The non-empty test keeps an empty list from showing as all selected, since 0 ==
                // 0 would otherwise pass.
                tvSelectAll.setSelected(adapter.getData().size() != 0 && adapter.getData().size() == adapter.getCheckData().size());

                if (tvSelectAll.isSelected()) {
                    tvSelectAll.setText("取消全选");
                } else {
                    tvSelectAll.setText("全选");
                }
            }
        });

        // Sets the label directly so it reads correctly before the observer has fired for the
        // first time.
        String str = String.format("已选择  %s  条数据", String.valueOf(adapter.getCheckData().size()));
        UIUtils.setSpannableStringColor(tvSelectNum, str, 0xffc78f20, 3, str.length() - 3);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The list is fixed by the intent, so paging and pull-to-refresh are off and the loading
        // listener below does nothing.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSelectAll:
                // Flips the toggle, then rebuilds the checked set from scratch: cleared in both
                // cases and refilled with every row only when now selected.
                tvSelectAll.setSelected(!tvSelectAll.isSelected());
                adapter.getCheckData().clear();
                if (tvSelectAll.isSelected()) {
                    adapter.getCheckData().addAll(adapter.getData());
                }
                adapter.notifyDataSetChanged();
                break;

            case R.id.tvChange:
                // An empty selection stops here with a toast instead of opening the picker.
                if (adapter.getCheckData().size() == 0) {
                    ToastUtil.showToast("请选择指派的签约数据");
                } else {
                    // The tag must match the check in onEventMainThread, and single-select means
                    // only one user comes back.
                    UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<String>()
                            .setTag(getClass().getSimpleName())
                            .setType(OfficeDataType.user)
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                            .setIsShowStaff("false")
                            .setIsShowDutyDept("true")
                            .setImitateSearchNativeData(true)
                            .setHasMultiSelect(false)
                    );
                }
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/myApplyProcess/batchAssignTask".equals(url)) {
            ToastUtil.showToast("指派成功");
            // Asks the sign manager list to refresh before this screen closes.
            RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
            _activity.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewSelectDepartmentUserEvent event) {
        // Ignores picker results meant for other screens; only the first returned user is used.
        if (getClass().getSimpleName().equals(event.getTag())) {
            ConfirmDialog.getInstance(_activity)
                    .render("是否指派给" + event.getDataBeans().get(0).getUserName(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (dao == null) {
                                        dao = new BusinessDao(_activity);
                                        dao.addApiCallBack(BatchAllocationSignDataActivity.this);
                                    }
                                    if (requestBean == null) {
                                        requestBean = RequestApplyProcessBatchAssignTaskBean.create();
                                    }

                                    requestBean.getList().clear();
                                    requestBean.setUserId(event.getDataBeans().get(0).getUserId());

                                    // Each checked row contributes its itemId, wrapped in a
                                    // RequestIdBean, to the request list.
                                    for (Object obj : adapter.getCheckData()) {
                                        ViewBatchAllocationSignDataBundleBean bean = (ViewBatchAllocationSignDataBundleBean) obj;
                                        RequestIdBean idBean = new RequestIdBean();
                                        idBean.setId(bean.getItemId());
                                        requestBean.getList().add(idBean);
                                    }

                                    dao.myApplyProcessBatchAssignTask(requestBean);
                                }
                            })
                    .show();
        }
    }
}
