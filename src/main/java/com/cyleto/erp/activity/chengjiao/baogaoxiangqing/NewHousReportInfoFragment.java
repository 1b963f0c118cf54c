/*
 * Shows the details of one deal report as a single header inside an `XListView` that has no rows
 * of its own, so the details scroll with the header-scroll helper. The report comes from the
 * `"data"` argument, and a boolean `"history"` argument decides whether a remark section may
 * appear. `onLayoutAfter` looks up each header view and fills it from the report; optional amounts
 * are formatted or shown as `"-"`. One row per distributor is inflated into a container, and three
 * picture holders share one container. The `scroll` binding made in `onCreateView` must exist
 * before `onLayoutAfter` runs, and it is released in `onDestroyView`.
 */
package com.cyleto.erp.activity.chengjiao.baogaoxiangqing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.DealReport;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.XListView;

public class NewHousReportInfoFragment extends HeaderScrollFragment implements HeaderScrollHelper.ScrollableContainer {


    @BindView(R.id.scroll)
    XListView scroll;
    Unbinder unbinder;
    DealReport dealReport;
    /**
     * The inflated detail layout; every view field below is a lookup inside it, assigned only when
     * `dealReport` is non-null.
     */
    View headview;


    TextView sn;//成交单号
    TextView type;//成交类型
    TextView name;//楼盘名称
    TextView houseNo;//房间号
    TextView area;//成交面积(㎡)
    TextView unitPrice;//成交单价(元/㎡)
    TextView dealPremium;//成交附加值(%)
    TextView payTypeLabel;//付款方式
    TextView dealDate;//成交日期
    TextView TotalContractPrice;//成交总价(元)
    TextView subscription;//订金（元）
    TextView remarks;//成交备注
    TextView discountUnitPrice;//优惠单价
    TextView discountTotalPrice;//优惠总价
    LinearLayout linear;//分销商列表
    TextView createByname;//录入人员
    TextView isDealBill;//是否有成交确认单
    TextView createDate;//录入时间
    TextView updateUserTemporaryname;//最后编辑人员
    TextView updateDate;//最后编辑时间
    /**
     * Container whose visibility follows `isDealBill`; it is hidden only for `"否"`.
     */
    LinearLayout view;
    //照片显示
    LinearLayout llPicContent;
    /**
     * The three holders below all render into `llPicContent`, each with its own title and photo
     * set.
     */
    ShowPicHolder showPicHolder;
    ShowPicHolder showPicHolder1;
    ShowPicHolder showPicHolder2;
    LinearLayout zuihoubianjirenyuan;
    LinearLayout bumen;


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dealReport = (DealReport) getArguments().getSerializable("data");
    }


    @Override
    protected int onLayoutId() {
        return R.layout.approve_dealreportinfo_fragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        headview = LayoutInflater.from(getActivity())
                .inflate(R.layout.new_hous_report_info_fragment, null);

        scroll.setPullRefreshEnable(false);
        scroll.setPullLoadEnable(false);
        // The header is added before the adapter is set, so the list's only content is this
        // header.
        scroll.addHeaderView(headview);
        scroll.setAdapter(null);

        // With no report, the header keeps the layout's own defaults and none of the fields below
        // are assigned.
        if (dealReport != null) {

            sn = (TextView) headview.findViewById(R.id.sn);//成交单号
            sn.setText(dealReport.sn);

            type = (TextView) headview.findViewById(R.id.type);//成交类型
            type.setText(dealReport.typeLabel);

            name = (TextView) headview.findViewById(R.id.name);//楼盘名称
            name.setText(dealReport.name);

            houseNo = (TextView) headview.findViewById(R.id.houseNo);//房间号
            houseNo.setText(dealReport.weakFullName);

            dealDate = (TextView) headview.findViewById(R.id.dealDate);//成交日期
            dealDate.setText(dealReport.dealDate);

            area = (TextView) headview.findViewById(R.id.area);//成交面积(㎡)
            area.setText(dealReport.area);

            unitPrice = (TextView) headview.findViewById(R.id.unitPrice);//成交单价(元/㎡)
            unitPrice.setText(dealReport.unitPrice);

            payTypeLabel = (TextView) headview.findViewById(R.id.payTypeLabel);//付款方式
            payTypeLabel.setText(dealReport.payTypeLabel);

            TotalContractPrice = (TextView) headview.findViewById(R.id.TotalContractPrice);//成交总价(元)
            TotalContractPrice.setText(dealReport.totalPrice);

            discountUnitPrice = (TextView) headview.findViewById(R.id.discountUnitPrice);//优惠单价
            if (TextUtils.isEmpty(dealReport.discountUnitPrice)) {
                discountUnitPrice.setText("-");
            } else {
                discountUnitPrice.setText(Utils.amountFormat.format(Func.toDouble(dealReport.discountUnitPrice)));
            }


            discountTotalPrice = (TextView) headview.findViewById(R.id.discountTotalPrice);//优惠总价
            if (TextUtils.isEmpty(dealReport.discountTotalPrice)) {
                discountTotalPrice.setText("-");
            } else {
                discountTotalPrice.setText(Utils.amountFormat.format(Func.toDouble(dealReport.discountTotalPrice)));
            }


            subscription = (TextView) headview.findViewById(R.id.subscription);//订金（元）
            if (TextUtils.isEmpty(dealReport.subscription)) {
                subscription.setText("-");
            } else {
                subscription.setText(Utils.amountFormat.format(Func.toDouble(dealReport.subscription)));
            }


            dealPremium = (TextView) headview.findViewById(R.id.dealPremium);//成交附加值(%)
            // The premium is shown raw, without the amount formatting used for the fields above.
            dealPremium.setText(dealReport.dealPremium);

            remarks = (TextView) headview.findViewById(R.id.remarks);//成交备注
            if (TextUtils.isEmpty(dealReport.remarks)) {
                remarks.setText("-");
            } else {
                remarks.setText(dealReport.remarks);
            }


            linear = (LinearLayout) headview.findViewById(R.id.linear);//分销商列表
            // Emptying the container first means a repeated fill does not stack a second set of
            // distributor rows.
            linear.removeAllViews();
            // `distributList` must be non-null; an empty list leaves the container with no rows.
            for (int i = 0; i < dealReport.distributList.size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.approve_dealreportcomny_item, null);

                TextView distriBackPrice = (TextView) view.findViewById(R.id.distriBackPrice);//分销
                distriBackPrice.setText(dealReport.distributList.get(i).distriBackPrice);

                TextView distributorPremium = (TextView) view.findViewById(R.id.distributorPremium);//分销商附加值(%)
                distributorPremium.setText(dealReport.distributList.get(i).distributorPremium);

                TextView distributorPayTotal = (TextView) view.findViewById(R.id.distributorPayTotal);//应付总额
                // The payable-total view is filled from `distributorPayMoney`.
                distributorPayTotal.setText(dealReport.distributList.get(i).distributorPayMoney);

                TextView distributorPayPoint = (TextView) view.findViewById(R.id.distributorPayPoint);//分销商点位(%)
                // A percent sign is appended to the raw point value, so `"3"` is shown as `"3%"`.
                distributorPayPoint.setText(dealReport.distributList.get(i).distributorPayPoint + "%");


                TextView distributorName = (TextView) view.findViewById(R.id.distributorName);//分销商公司名称
                distributorName.setText(dealReport.distributList.get(i).distributorName);


                linear.addView(view);
            }


            createByname = (TextView) headview.findViewById(R.id.createByname);//录入人员
            createByname.setText(dealReport.createByname);


            bumen = (LinearLayout) headview.findViewById(R.id.bumen);//录入部门
            // The department row is hidden, although `officename` is still filled below.
            bumen.setVisibility(View.GONE);

            TextView officename = (TextView) headview.findViewById(R.id.officename);//录入部门
            officename.setText(dealReport.office);


            createDate = (TextView) headview.findViewById(R.id.createDate);
            createDate.setText(dealReport.createDate);

            zuihoubianjirenyuan = (LinearLayout) headview.findViewById(R.id.zuihoubianjirenyuan);//最后编辑人员
            // The last-editor row is forced visible, whatever the layout's default.
            zuihoubianjirenyuan.setVisibility(View.VISIBLE);

            updateUserTemporaryname = (TextView) headview.findViewById(R.id.updateUserTemporaryname);//最后编辑人员
            updateUserTemporaryname.setText(dealReport.updateUserTemporaryname);

            updateDate = (TextView) headview.findViewById(R.id.updateDate);//最后编辑时间
            updateDate.setText(dealReport.updateDate);

            isDealBill = (TextView) headview.findViewById(R.id.isDealBill);//是否有成交确认单
            isDealBill.setText(dealReport.isDealBill);
            view = (LinearLayout)headview.findViewById(R.id.view);
            // Only the exact string `"否"` hides the container; null or any other value shows it.
            if ("否".equals(dealReport.isDealBill)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

            llPicContent = (LinearLayout)headview.findViewById(R.id.llPicContent);
            // `_activity` comes from the base fragment. Each holder is titled, set to show a tip
            // when its photo set is empty, and then given its photos, in the order confirmation
            // sheet, deal photos, attachments.
            showPicHolder = new ShowPicHolder(_activity, llPicContent)
                    .setTitle("成交确认单")
                    .setHasShowTipWithEmptyData(true);
            showPicHolder.setPic(dealReport.dealPhoto);

            showPicHolder1 = new ShowPicHolder(_activity, llPicContent)
                    .setTitle("成交照片")
                    .setHasShowTipWithEmptyData(true);
            showPicHolder1.setPic(dealReport.dealBillDetail);

            showPicHolder2 = new ShowPicHolder(_activity, llPicContent)
                    .setTitle("附件照片")
                    .setHasShowTipWithEmptyData(true);
            showPicHolder2.setPic(dealReport.otherPhoto);

            // The remark section starts hidden. For example, with `history` false it stays hidden;
            // with `history` true and an empty comment it is shown and then hidden again; with
            // `history` true and a comment `"ok"` it stays visible showing `"ok"`.
            headview.findViewById(R.id.remakview).setVisibility(View.GONE);
            if (getArguments().getBoolean("history",false)) {
                headview.findViewById(R.id.remakview).setVisibility(View.VISIBLE);
                ((TextView)headview.findViewById(R.id.remark)).setText(dealReport.comment);
                if (TextUtils.isEmpty(dealReport.comment)) {
                    headview.findViewById(R.id.remakview).setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds `scroll` against the root returned by the base class and keeps the `Unbinder` for
        // `onDestroyView`.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the `scroll` binding; calling it again on the same binding throws.
        unbinder.unbind();
    }


    @Override
    public View getScrollableView() {
        // Hands the list to the header-scroll helper so it can follow this list's scrolling.
        return scroll;
    }
}
