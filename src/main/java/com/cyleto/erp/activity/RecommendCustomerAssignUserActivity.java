/*
 * Lists areas fetched from the server and lets the user assign receivers to the checked area.
 * onLayoutAfter requests the list, and its success fills the adapter; a retry dialog appears on
 * failure or empty data. A selection event from EventBus builds comma-joined ids and names and
 * calls one of two save endpoints depending on the row's type. When either save succeeds, the same
 * strings are written into the checked row and the list refreshes. The ids and names fields carry
 * that state from the event to the save reply.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultRecommendCustomerAssignUserBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.RecommendCustomerAssignUserWrapper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendCustomerAssignUserActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    /**
     * Set in onEventMainThread and read when a save succeeds; each new selection event replaces
     * both.
     */
    private StringBuilder ids;
    private StringBuilder names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so selection events reach this
        // screen only while it exists.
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
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_recommend_customer_assign_user;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("指定人员", true, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The adapter starts with no data; each row is rendered by
        // RecommendCustomerAssignUserWrapper.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, RecommendCustomerAssignUserWrapper.class);
        recyclerView.setAdapter(adapter);
        //1,请求接口
        dao.recCustomerFindAreaList();
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // The dialog's confirm button repeats the same area-list request.
        if ("/m/oa/recCustomer/findAreaList".equals(url)) {
            //失败->弹窗
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.recCustomerFindAreaList();
                }
            });
        }
    }

    @Override
    public void onApiSuccess(final String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/recCustomer/findAreaList".equals(url)) {
            ResultRecommendCustomerAssignUserBean resultBean = GsonUtil.toBean(data, ResultRecommendCustomerAssignUserBean.class);
            // A reply that does not parse or has no data is treated like a failure: a retry dialog
            // appears and the adapter keeps its old rows.
            if (resultBean == null || resultBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.recCustomerFindAreaList();
                    }
                });
                return;
            }
            //加载数据
            adapter.setDataAndRefresh(resultBean.getData());
        } else if ("/m/oa/recCustomer/saveAreaReceiver".equals(url)
                || "/m/oa/recCustomer/saveAreaScopeReceiver".equals(url)) {
            ToastUtil.showToast("提交成功");
            // Updates the first checked row with the ids and names built in the event that started
            // this save.
            ResultRecommendCustomerAssignUserBean.DataBean bean =
                    (ResultRecommendCustomerAssignUserBean.DataBean) adapter.getCheckData().get(0);
            bean.setReceiverIds(ids.toString());
            bean.setReceiverNames(names.toString());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event)  {
        // Handles only events tagged with the wrapper's simple name, and only when at least one
        // row is checked.
        if (RecommendCustomerAssignUserWrapper.class.getSimpleName().equals(event.getTag())) {
            if (adapter.getCheckData().size() > 0) {
                List<SelectUserBean> beans = event.getDataBeans();
                ResultRecommendCustomerAssignUserBean.DataBean bean =
                        (ResultRecommendCustomerAssignUserBean.DataBean) adapter.getCheckData().get(0);
                ids = new StringBuilder();
                names = new StringBuilder();
                // Joins with commas between items: users (7, "A") and (9, "B") give ids "7,9" and
                // names "A,B"; an empty list gives two empty strings.
                for (SelectUserBean userBean : beans) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    if (names.length() > 0) {
                        names.append(",");
                    }
                    ids.append(userBean.getUserId());
                    names.append(userBean.getUserName());
                }
                // Type "1" saves through the area-receiver endpoint; any other type, including
                // null, uses the scope-receiver endpoint.
                if ("1".equals(bean.getType())) {
                    dao.recCustomerSaveAreaReceiver(bean.getId(), ids.toString(), names.toString());
                } else {
                    dao.recCustomerSaveAreaScopeReceiver(bean.getId(), ids.toString(), names.toString());
                }
            }
        }
    }

}
