/*
 * Shows a read-only list screen built from a serialized list passed in the launching intent, in
 * one of two modes. A non-empty "strExtra" string selects receipt-detail items under an invoice
 * header that shows that string. Otherwise the list is treated as deal-detail items under a
 * project header. onLayoutBefore decodes the extras into fields, and onLayoutAfter relies on them
 * to build the adapter, wrap it with the header and load the data.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.DistributionLoanCommDetailBean;
import com.cyleto.erp.bean.ViewDealDetailListBean;
import com.cyleto.erp.holder.DistributionLoanCommInvoiceHeaderHolder;
import com.cyleto.erp.holder.DistributionLoanCommProjectHeaderHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.DistributionLoanCommInvoiceWrapper;
import com.cyleto.erp.wrapper.DistributionLoanCommProjectWrapper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 佣金借支列表
 */
@Deprecated
public class DistributionLoanCommListActivity extends SubBaseActivity {
  @BindView(R.id.titleView)
  TitleView titleView;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private String totalInvoice;
  private ArrayList<ViewDealDetailListBean> listBeans;
  private ArrayList<DistributionLoanCommDetailBean.ReceiptDetailListBean> receiptDetailListBeans;
  private HeaderAndFooterWrapper wrapper;
  private SimpleBaseRecyclerAdapter adapter;

  @Override
  protected void onLayoutBefore() {
    super.onLayoutBefore();
    // The same key carries either element type, and the string extra below decides which cast
    // applies, without inspecting the list.
    Serializable serializable = getIntent().getSerializableExtra("StringArrayListExtra");
    if (serializable == null) {
      ToastUtil.showToast("获取初始化数据失败，请稍后重试");
      // finish() only schedules closing and this method keeps running, so with a null extra the
      // list field chosen below ends up null.
      finish();
    }
    totalInvoice = getIntentStr("strExtra");
    // For example, a "strExtra" of "3" fills receiptDetailListBeans, while null or "" fills
    // listBeans.
    if (TextUtils.isEmpty(totalInvoice)) {
      listBeans = (ArrayList<ViewDealDetailListBean>) serializable;
    } else {
      receiptDetailListBeans = (ArrayList<DistributionLoanCommDetailBean.ReceiptDetailListBean>) serializable;
    }
  }

  @Override
  protected int onLayoutId() {
    return R.layout.activity_distribution_loan_comm_list;
  }

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();
    setStatusBar(R.color.blue);
    titleView.setTitle("审批详情", Color.WHITE)
        .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        })
        .setBgRes(R.mipmap.tab_lan);

    // Keys on which list onLayoutBefore filled, so the holder type always matches the mode chosen
    // there.
    if (receiptDetailListBeans != null) {
      //票据信息
      adapter = new SimpleBaseRecyclerAdapter(_activity, null, DistributionLoanCommInvoiceWrapper.class);
      // The RecyclerView is given the wrapper rather than the adapter, so the header row sits
      // before the adapter's items.
      wrapper=new HeaderAndFooterWrapper(adapter);
      DistributionLoanCommInvoiceHeaderHolder headerHolder=new DistributionLoanCommInvoiceHeaderHolder(_activity);
      headerHolder.setData(totalInvoice);
      wrapper.addHeaderView(headerHolder.getRoot());
    } else {
      adapter = new SimpleBaseRecyclerAdapter(_activity, null, DistributionLoanCommProjectWrapper.class);
      wrapper=new HeaderAndFooterWrapper(adapter);
      wrapper.addHeaderView(new DistributionLoanCommProjectHeaderHolder(_activity).getRoot());
    }

    recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
    recyclerView.setAdapter(wrapper);
    if (receiptDetailListBeans != null) {
      // The data goes to the inner adapter, which is already inside the wrapper attached above.
      adapter.setDataAndRefresh(receiptDetailListBeans);
    } else {
      adapter.setDataAndRefresh(listBeans);
    }
  }
}
