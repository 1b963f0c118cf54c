/*
 * Lists the invoice items handed over by the detail screen, under the project name. Before layout
 * it reads the item list from the "serializableExtra" extra, and after layout it reads the name
 * from the "name" extra. It then shows the list in a vertical RecyclerView whose rows are drawn by
 * OpenTicketApplyDetailTicketItemsWrapper.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ViewSaleTicketApplyItemsBean;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.OpenTicketApplyDetailTicketItemsWrapper;

import java.util.ArrayList;

public class OpenTicketApplyDetailTicketItemsActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<ViewSaleTicketApplyItemsBean> itemsBeans;
    private SimpleBaseRecyclerAdapter adapter;


    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The cast is unchecked, and the field is null when the extra is absent.
        itemsBeans = (ArrayList<ViewSaleTicketApplyItemsBean>) getIntent().getSerializableExtra("serializableExtra");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_open_ticket_apply_detail_ticket_items;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("开票明细",true,false);
        tvProjectName.setText(getIntentStr("name"));


        // The adapter starts with no data. The list is supplied only after the layout manager and
        // adapter are attached, so a single refresh draws every row.
        adapter = new SimpleBaseRecyclerAdapter(_activity,null,OpenTicketApplyDetailTicketItemsWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
        adapter.setDataAndRefresh(itemsBeans);
    }
}
