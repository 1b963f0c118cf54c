/*
 * Lists the hide-api records read from the local greenDAO database in a RecyclerView, with one row
 * per record laid out by HideApiListWrapper. The records are read once when the layout is ready
 * and are not reloaded while the screen stays open.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.greendao.db.DbHideApiBean;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.HideApiListWrapper;

import java.util.List;

public class HideApiListActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SimpleBaseRecyclerAdapter adapter;

    private List<DbHideApiBean> beans;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_hide_api_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Read once here, so records changed while the screen is open do not appear until it is
        // reopened.
        beans = DaoOperate.getInstance().getDbHideApiBeans();
        titleView.setTitle("接口隐藏列表",true,false);

        // Created with no data and filled through setDataAndRefresh once the RecyclerView is set
        // up.
        adapter = new SimpleBaseRecyclerAdapter(_activity,null, HideApiListWrapper.class);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));

        adapter.setDataAndRefresh(beans);

    }
}
