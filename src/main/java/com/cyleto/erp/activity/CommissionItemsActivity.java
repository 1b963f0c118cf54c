/*
 * Lists commission items that the caller passes in as a serializable ArrayList, with no network
 * loading. onLayoutBefore reads the list and closes the screen when it is missing or empty.
 * onLayoutAfter sets up a non-refreshing XRecyclerView whose adapter renders rows through
 * CommissionItemsWrapper, while a ListNumHolder inside flNum shows the adapter's item count, kept
 * current by a data observer.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ViewCommissionItemsBundleBean;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CommissionItemsWrapper;

import java.util.ArrayList;

public class CommissionItemsActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private ArrayList<ViewCommissionItemsBundleBean> beans;
    private SimpleBaseRecyclerAdapter adapter;
    private ListNumHolder holder;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The extra under "StringArrayListExtra" must be an ArrayList, and the cast does not check
        // its element type.
        beans = (ArrayList<ViewCommissionItemsBundleBean>) getIntent().getSerializableExtra("StringArrayListExtra");
        if (beans == null || beans.size() == 0) {
            ToastUtil.showToast("获取初始化数据失败");
            // finish() does not stop the setup code that follows, so onLayoutAfter checks the list
            // again before giving it to the adapter.
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_commission_items;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("更多条目", true, false);

        holder = new ListNumHolder(_activity, flNum);
        // The adapter starts with no data; rows arrive only through setDataAndRefresh below.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, CommissionItemsWrapper.class);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Both paging and pull-to-refresh are off, because the intent already supplies the whole
        // list.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        // The observer is registered before the data is set, so a change notification from setting
        // it also updates the count shown by holder.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                holder.setSize(adapter.getData().size());
            }
        });
        if (beans != null && beans.size() > 0) {
            adapter.setDataAndRefresh(beans);
        }
    }
}
