package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.DistributorBill;
import com.cyleto.erp.bean.Receipt;
import com.cyleto.erp.view.TitleView;

public class ReceiptDetailListActivity extends SubBaseActivity {
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.titleview)
    TitleView titleview;


    @Override
    protected int onLayoutId() {
        return R.layout.receipt_detail_list_activity;
    }



    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
    }

    DistributorBill distributorBill;
    CommonAdapter commonAdapter;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleview.setTitle("发票明细",true,false);
        // The "data" extra must hold a DistributorBill; its totalAmount is parsed to a double and
        // formatted, with " 元" appended.
        distributorBill = (DistributorBill) getIntent().getSerializableExtra("data");
        all.setText("发票总额：" + Utils.amountFormat.format(Func.toDouble(distributorBill.totalAmount)) +" 元");
        // Each row shows the receipt's formatted amount in two views, along with its code and
        // number. The divider is hidden only on the last row: with 3 receipts, position 2
        // satisfies 3 - 1 == 2 and hides it, while positions 0 and 1 show it.
        commonAdapter = new CommonAdapter<Receipt>(this, distributorBill.receiptList, R.layout.receipt_item) {
            @Override
            public void convert(ViewHolder holder, Receipt customer, int position) {
                super.convert(holder, customer, position);
                holder.setText(R.id.price, Utils.amountFormat.format(Func.toDouble(customer.amount)));
                holder.setText(R.id.price2, Utils.amountFormat.format(Func.toDouble(customer.amount)));
                holder.setText(R.id.code, customer.code);
                holder.setText(R.id.number, customer.number);
                if (distributorBill.receiptList.size() - 1 == position) {
                    holder.setVisibility(R.id.view, View.GONE);
                } else {
                    holder.setVisibility(R.id.view, View.VISIBLE);
                }
            }
        };
        list.setAdapter(commonAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
