/*
 * Shows the details of one distributor bill inside a header-scroll container. The bill is read
 * from the Serializable data argument in onLayoutBefore. onLayoutAfter, which needs that bill,
 * fills the total amount, four key/value rows and seven titled picture sections, and makes the
 * show section visible. The chakanmingxi text opens ReceiptDetailListActivity with the same bill.
 * getScrollableView gives the container the ScrollView, and views are bound in onCreateView and
 * unbound in onDestroyView.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.DistributorBill;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApproveDistriButorBillTicketFragment extends HeaderScrollFragment implements HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.chakanmingxi)
    TextView chakanmingxi;
    @BindView(R.id.clListsize)
    TextView clListsize;
    @BindView(R.id.cllistotal)
    TextView cllistotal;
    @BindView(R.id.clList)
    LinearLayout clList;
    @BindView(R.id.clistview)
    LinearLayout clistview;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.content)
    LinearLayout content;
    Unbinder unbinder;

    ShowPicHolder showPicHolder1;
    ShowPicHolder showPicHolder2;
    ShowPicHolder showPicHolder3;
    ShowPicHolder showPicHolder4;
    ShowPicHolder showPicHolder5;
    ShowPicHolder showPicHolder6;
    ShowPicHolder showPicHolder7;
    /**
     * Static, so every instance of this fragment shares one map. A LinkedHashMap keeps insertion
     * order, so the rows appear in the order the entries are put below.
     */
    public static LinkedHashMap ClerCalMap = new LinkedHashMap();
    DistributorBill distributorBill;


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The data argument must hold a DistributorBill. onLayoutAfter reads its fields without a
        // null check.
        distributorBill = (DistributorBill) getArguments().getSerializable("data");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.approve_distributorbills_baseinfo_fragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        show.setVisibility(View.VISIBLE);
        chakanmingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReceiptDetailListActivity.class);
                // The whole bill is passed on, so the detail screen works from the same data
                // without a new request.
                intent.putExtra("data", distributorBill);
                startActivity(intent);
            }
        });
        total.setText(Utils.amountFormat.format(Func.toDouble(distributorBill.totalAmount)));
        // Cleared before refilling, so entries left in the shared map by an earlier fill do not
        // show up as extra rows.
        ClerCalMap.clear();
        ClerCalMap.put("通知金额(元)", Utils.amountFormat.format(Func.toDouble(distributorBill.preMoney)));
        ClerCalMap.put("申请人", distributorBill.startUserName);
        ClerCalMap.put("分销商", distributorBill.payeeName);
        ClerCalMap.put("备注", distributorBill.remarks);
        for (Iterator i = ClerCalMap.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            // Each entry inflates one key/value row with no parent and appends it to layout, in
            // the map's order.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.public_approve_item, null);
            TextView key = (TextView) view.findViewById(R.id.key);
            TextView value = (TextView) view.findViewById(R.id.value);
            TextView view1 = (TextView) view.findViewById(R.id.tips);
            key.setText(e.getKey() + "");
            // String concatenation would turn a null value into the text "null", so null shows as empty.
            value.setText(e.getValue() == null ? "" : e.getValue() + "");
            layout.addView(view);
        }
        // Each holder adds its section to llPicContent in creation order: distribution invoice,
        // loan application form, deal report, deal confirmation, brokerage filing certificate,
        // account opening permit, then situation explanation. All seven set the empty-data tip
        // flag to true.
        showPicHolder1 = new ShowPicHolder(_activity, llPicContent).setTitle("分销发票").setHasShowTipWithEmptyData(true);
        showPicHolder1.setPic(distributorBill.attachedPath);
        showPicHolder2 = new ShowPicHolder(_activity, llPicContent).setTitle("放款申请单").setHasShowTipWithEmptyData(true);
        showPicHolder2.setPic(distributorBill.applyPath);
        showPicHolder3 = new ShowPicHolder(_activity, llPicContent).setTitle("成交报告").setHasShowTipWithEmptyData(true);
        showPicHolder3.setPic(distributorBill.reportPath);
        showPicHolder4 = new ShowPicHolder(_activity, llPicContent).setTitle("成交确认单").setHasShowTipWithEmptyData(true);
        showPicHolder4.setPic(distributorBill.dealConfirmPath);
        showPicHolder5 = new ShowPicHolder(_activity, llPicContent).setTitle("房地产经纪备案证").setHasShowTipWithEmptyData(true);
        showPicHolder5.setPic(distributorBill.credentials);
        showPicHolder6 = new ShowPicHolder(_activity, llPicContent).setTitle("开户许可证").setHasShowTipWithEmptyData(true);
        showPicHolder6.setPic(distributorBill.permitPath);
        showPicHolder7 = new ShowPicHolder(_activity, llPicContent).setTitle("情况说明").setHasShowTipWithEmptyData(true);
        showPicHolder7.setPic(distributorBill.detailsPath);
    }

    @Override
    public View getScrollableView() {
        // The ScrollView, not the inner layouts, is the view the header-scroll container checks
        // for scrolling.
        return scroll;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
