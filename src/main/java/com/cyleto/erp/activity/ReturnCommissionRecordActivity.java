/*
 * Displays a list of commission-return records handed over by the previous screen, with a header
 * holding the record count. The list is read from the intent in onLayoutBefore and bound to a
 * vertical RecyclerView in onLayoutAfter, with ReturnCommissionRecordWrapper given to the adapter
 * for its rows.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.ViewReturnCommissionRecordBean;
import com.cyleto.erp.wrapper.ReturnCommissionRecordWrapper;

import java.util.ArrayList;

public class ReturnCommissionRecordActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.flNum)
    FrameLayout flNum;

    private ListNumHolder numHolder;
    private ArrayList<ViewReturnCommissionRecordBean> recordBeans;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The extra under the key StringArrayListExtra holds a serialized ArrayList of record
        // beans; a missing extra leaves the field null.
        recordBeans = (ArrayList<ViewReturnCommissionRecordBean>) _activity.getIntent().getSerializableExtra("StringArrayListExtra");

    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_return_commission_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("相关记录", true, false);
        numHolder = new ListNumHolder(_activity, flNum).setNumTip("共 %s 条记录");

        SimpleBaseRecyclerAdapter adapter = new SimpleBaseRecyclerAdapter(_activity, null, ReturnCommissionRecordWrapper.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Null and empty lists both show a count of 0 and clear the adapter; otherwise three
        // records, for example, pass 3 to the count holder set up with the tip above.
        if (recordBeans == null || recordBeans.size() == 0) {
            numHolder.setSize(0);
            adapter.clearDataAndRefresh();
        } else {
            numHolder.setSize(recordBeans.size());
            adapter.setDataAndRefresh(recordBeans);
        }

    }

}
