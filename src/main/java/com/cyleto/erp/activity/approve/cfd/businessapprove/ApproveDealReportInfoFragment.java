/*
 * Shows one deal report, passed in as the serialized "data" argument, as a read-only header inside
 * an XListView that has no adapter rows. onLayoutBefore stores the report in dealReport, and
 * onLayoutAfter reads it back; when it is null, the header is added but none of its views are
 * filled. onLayoutAfter fills the header fields, adds one inflated row per distributor to linear,
 * and places picture and file holders in llPicContent. ButterKnife binds scroll in onCreateView
 * and releases it in onDestroyView, and getScrollableView hands the list to the header scroll
 * helper.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove;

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
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.DealReport;
import com.cyleto.erp.bean.Distribut;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.inter.OhSaleDealReportType;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.XListView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

/**
 * Implements ScrollableContainer so that HeaderScrollHelper can reach the list through
 * getScrollableView.
 */
public class ApproveDealReportInfoFragment extends HeaderScrollFragment implements HeaderScrollHelper.ScrollableContainer {
    /**
     * Set by the generated binding in onCreateView and cleared to null again in onDestroyView.
     */
    @BindView(R.id.scroll)
    XListView scroll;
    /**
     * Stays null until onLayoutBefore runs, and also stays null if the arguments carry no "data"
     * entry; onLayoutAfter skips all field filling in that case.
     */
    DealReport dealReport = null;
    Unbinder unbinder;
    View headview;
    // head 层
    TextView sn;
    private View llCreateUerDept;
    TextView type;
    TextView tvCustomerType;
    TextView name;
    TextView houseNo;
    TextView tvPreDealPremium;
    private TextView tvExpectedReturnCommission;
    private TextView tvRaiseFlag;
    private TextView tvRaiseMoney;
    private LinearLayout llRaiseMoney;
    private TextView tvRaiseDate;
    private LinearLayout llRaiseDate;
    TextView dealDate;
    TextView area;
    TextView unitPrice;
    TextView tvTotalPrice;
    TextView payTypeLabel;
    TextView discountUnitPrice;
    TextView discountTotalPrice;
    TextView subscription;
    TextView dealPremium;
    TextView updateUserTemporaryname;
    TextView isDealBill;
    private View llDealOther;
    TextView tvDealOther;
    // item 层
    LinearLayout linear;
    TextView createByname;
    TextView createDate;
    TextView updateDate;

    LinearLayout view;
    TextView remarks;
    LinearLayout llPicContent;
    ShowPicHolder showPicHolder;
    ShowPicHolder showPicHolder1;
    ShowPicHolder showPicHolder2;
    private ShowFileHolder fileHolder;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Needs getArguments() to be non-null. The value under "data" must be a DealReport or the
        // cast fails, and a missing key leaves dealReport null.
        dealReport = (DealReport) getArguments().getSerializable("data");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.approve_dealreportinfo_fragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Inflated with no parent, so addHeaderView below is the only thing that attaches it to
        // the list.
        headview = LayoutInflater.from(getActivity()).inflate(R.layout.approve_dealreport_headview, null);
        // Both pull-to-refresh and pull-to-load are turned off because the report is shown once
        // and never reloaded.
        scroll.setPullRefreshEnable(false);
        scroll.setPullLoadEnable(false);
        scroll.addHeaderView(headview);
        // A null adapter leaves the list with only the header, so all report content scrolls as
        // that single header.
        scroll.setAdapter(null);
        if (dealReport != null){
            sn = (TextView) headview.findViewById(R.id.sn);
            llCreateUerDept = headview.findViewById(R.id.llCreateUerDept);
            type = (TextView) headview.findViewById(R.id.type);
            tvCustomerType = (TextView) headview.findViewById(R.id.tvCustomerType);
            name = (TextView) headview.findViewById(R.id.name);
            houseNo = (TextView) headview.findViewById(R.id.houseNo);
            tvPreDealPremium = (TextView) headview.findViewById(R.id.tvPreDealPremium);
            tvExpectedReturnCommission = (TextView) headview.findViewById(R.id.tvExpectedReturnCommission);
            tvRaiseFlag = (TextView) headview.findViewById(R.id.tvRaiseFlag);
            tvRaiseDate = (TextView) headview.findViewById(R.id.tvRaiseDate);
            llRaiseDate = (LinearLayout) headview.findViewById(R.id.llRaiseDate);
            tvRaiseMoney = (TextView) headview.findViewById(R.id.tvRaiseMoney);
            llRaiseMoney = (LinearLayout) headview.findViewById(R.id.llRaiseMoney);
            dealDate = (TextView) headview.findViewById(R.id.dealDate);
            area = (TextView) headview.findViewById(R.id.area);
            unitPrice = (TextView) headview.findViewById(R.id.unitPrice);
            tvTotalPrice = (TextView) headview.findViewById(R.id.tvTotalPrice);
            payTypeLabel = (TextView) headview.findViewById(R.id.payTypeLabel);
            discountUnitPrice = (TextView) headview.findViewById(R.id.discountUnitPrice);
            discountTotalPrice = (TextView) headview.findViewById(R.id.discountTotalPrice);
            subscription = (TextView) headview.findViewById(R.id.subscription);
            dealPremium = (TextView) headview.findViewById(R.id.dealPremium);
            updateUserTemporaryname = (TextView) headview.findViewById(R.id.updateUserTemporaryname);
            remarks = (TextView) headview.findViewById(R.id.remarks);
            linear = (LinearLayout) headview.findViewById(R.id.linear);
            createByname = (TextView) headview.findViewById(R.id.createByname);
            // Kept as a local rather than a field because it is only written once, further down.
            TextView officename = (TextView) headview.findViewById(R.id.officename);
            createDate = (TextView) headview.findViewById(R.id.createDate);
            updateDate = (TextView) headview.findViewById(R.id.updateDate);
            isDealBill = (TextView) headview.findViewById(R.id.isDealBill);
            llDealOther = headview.findViewById(R.id.llDealOther);
            tvDealOther = (TextView) headview.findViewById(R.id.tvDealOther);
            view = (LinearLayout) headview.findViewById(R.id.view);
            llPicContent = (LinearLayout) headview.findViewById(R.id.llPicContent);

            // The creator-department row is hidden unconditionally for this report.
            UIUtils.setVisibility(View.GONE, llCreateUerDept);

            sn.setText(dealReport.sn);
            type.setText(dealReport.typeLabel);
            tvCustomerType.setText(StrOperateUtils.handleEmptyData(dealReport.customerTypeLabel,"-"));
            name.setText(dealReport.name);
            houseNo.setText(dealReport.weakFullName);
            dealDate.setText(dealReport.dealDate);
            area.setText(dealReport.area);
            // Every money field goes through numberStrHandle with "-" as the placeholder argument,
            // so formatting for all of them is decided in one place.
            unitPrice.setText(TvUtils.numberStrHandle(dealReport.unitPrice, "-", true));
            tvTotalPrice.setText(TvUtils.numberStrHandle(dealReport.totalPrice, "-", true));
            payTypeLabel.setText(dealReport.payTypeLabel);
            discountUnitPrice.setText(TvUtils.numberStrHandle(dealReport.discountUnitPrice, "-", true));
            discountTotalPrice.setText(TvUtils.numberStrHandle(dealReport.discountTotalPrice, "-", true));
            subscription.setText(TvUtils.numberStrHandle(dealReport.subscription, "-", true));
            dealPremium.setText(TvUtils.numberStrHandle(dealReport.dealPremium, "-", true));
            // Null or empty remarks show "-" instead of a blank line.
            if(TextUtils.isEmpty(dealReport.remarks)){
                remarks.setText("-");
            }else{
                remarks.setText(dealReport.remarks);
            }
            tvPreDealPremium.setText(TvUtils.numberStrHandle(dealReport.preDealPremium, "-", true));
            tvExpectedReturnCommission.setText(TvUtils.numberStrHandle(dealReport.preDealBack, "-", true));

            // Only the exact string "1" counts as yes ("是"). Any other value, null included, shows
            // "否" and hides the raise date and money rows, though their texts are still set below.
            if ("1".equals(dealReport.raiseFlag)) {
                tvRaiseFlag.setText("是");
                UIUtils.setVisibility(View.VISIBLE, llRaiseDate, llRaiseMoney);
            } else {
                tvRaiseFlag.setText("否");
                UIUtils.setVisibility(View.GONE, llRaiseDate, llRaiseMoney);
            }
            tvRaiseMoney.setText(TvUtils.numberStrHandle(dealReport.raiseMoney, "-", true));
            tvRaiseDate.setText(DateUtil.convertDate(dealReport.raiseDate, DateUtil.yyyyMMdd));

            // Clears earlier distributor rows so that a second call does not append duplicates.
            linear.removeAllViews();
            for (int i = 0; i < dealReport.distributList.size(); i++) {
                Distribut distribut = dealReport.distributList.get(i);
                // This local view shadows the view field only inside the loop; each distributor
                // gets its own freshly inflated row.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.approve_dealreportcomny_item, null);
                TextView distriBackPrice = (TextView) view.findViewById(R.id.distriBackPrice);
                TextView distributorPremium = (TextView) view.findViewById(R.id.distributorPremium);
                TextView distributorPayTotal = (TextView) view.findViewById(R.id.distributorPayTotal);
                TextView distributorPayPoint = (TextView) view.findViewById(R.id.distributorPayPoint);
                TextView distributorName = (TextView) view.findViewById(R.id.distributorName);
                TextView distributorCode = (TextView) view.findViewById(R.id.distributorCode);
                TextView distriCommissionDate = (TextView) view.findViewById(R.id.distriCommissionDate);
                TextView contractPayDate = (TextView) view.findViewById(R.id.contractPayDate);
                TextView showLookUser = (TextView) view.findViewById(R.id.showLookUser);
                TextView showLookUserPhone = (TextView) view.findViewById(R.id.showLookUserPhone);
                View llDistributorPayPoint = view.findViewById(R.id.llDistributorPayPoint);
                View llDistributorPayTotal = view.findViewById(R.id.llDistributorPayTotal);
                View llDistriBackPrice = view.findViewById(R.id.llDistriBackPrice);

                // 类型 2、3、9、6、7、8 隐藏支付点位/支付佣金/反打返点，类型 4 只隐藏反打返点
                if (OhSaleDealReportType.type2.equals(dealReport.type) || OhSaleDealReportType.type3.equals(dealReport.type) || OhSaleDealReportType.type9.equals(dealReport.type)
                        || OhSaleDealReportType.type6.equals(dealReport.type) || OhSaleDealReportType.type7.equals(dealReport.type) || OhSaleDealReportType.type8.equals(dealReport.type)) {
                    // Types outside both groups keep all three rows visible, as inflated.
                    UIUtils.setVisibility(View.GONE, llDistributorPayPoint, llDistributorPayTotal, llDistriBackPrice);
                }else if(OhSaleDealReportType.type4.equals(dealReport.type)){
                    UIUtils.setVisibility(View.GONE, llDistriBackPrice);
                }

                // Shows "-" when the code is empty or equals the report's companyEntitySimpleName.
                // For example, a code identical to that simple name prints "-".
                distributorCode.setText(!TextUtils.isEmpty(distribut.distributorCode)
                        && !distribut.distributorCode.equals(dealReport.companyEntitySimpleName)
                        ? distribut.distributorCode : "-");
                // An empty pay date is passed on as "". Only the text before the first space of
                // the formatted result is kept.
                distriCommissionDate.setText(DateUtil.millisToString(
                        StrOperateUtils.handleEmptyData(distribut.distributorPayDate, ""), DateUtil.yyyyMMdd).split(" ")[0]);
                contractPayDate.setText(DateUtil.millisToString(distribut.payToalDate, DateUtil.yyyyMMdd));
                showLookUser.setText(distribut.distributorSeeingPeople);
                showLookUserPhone.setText(distribut.distributorPhone);
                distriBackPrice.setText(TvUtils.numberStrHandle(distribut.distriBackPrice, "-", true));
                distributorPremium.setText(TvUtils.numberStrHandle(distribut.distributorPremium, "-", true));
                distributorPayTotal.setText(TvUtils.numberStrHandle(distribut.distributorPayMoney, "-", true));
                // The point value gets a percent sign appended, so "3" is shown as "3%"; an empty
                // value shows "-".
                distributorPayPoint.setText(TextUtils.isEmpty(distribut.distributorPayPoint) ? "-" : distribut.distributorPayPoint.concat("%"));
                distributorName.setText(StrOperateUtils.handleEmptyData(distribut.distributorName, "-"));
                // Rows are appended in the same order as distributList.
                linear.addView(view);
            }

            createByname.setText(dealReport.createByname);
            officename.setText(dealReport.office);
            createDate.setText(dealReport.createDate);
            updateUserTemporaryname.setText(dealReport.updateUserTemporaryname);
            updateDate.setText(dealReport.updateDate);
            isDealBill.setText(dealReport.isDealBill);

            // The same string is used both as text for llDealOther and as the picture source for
            // showPicHolder.
            String dealBillDetail = dealReport.dealBillDetail;
            // All three ShowPicHolder instances and the ShowFileHolder are built against
            // llPicContent in this order: confirmation form, deal photos, then attachments and
            // files.
            showPicHolder = new ShowPicHolder(_activity, llPicContent)
                    .setTitle("成交确认单")
                    .setHasShowTipWithEmptyData(true);
            tvDealOther.setText(dealBillDetail);
            // With isDealBill equal to "否", the detail is shown as a picture only if FileUtils
            // reports type "img" and the path contains "userfiles". For example, an "img" path
            // without "userfiles" falls to the text row instead.
            if ("否".equals(dealReport.isDealBill)) {
                if (!"img".equals(FileUtils.getFileType(dealBillDetail)) || !dealBillDetail.contains("userfiles")) {
                    UIUtils.setVisibility(View.GONE, showPicHolder.getRoot());
                    UIUtils.setVisibility(View.VISIBLE, llDealOther);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, showPicHolder.getRoot());
                    UIUtils.setVisibility(View.GONE, llDealOther);
                    showPicHolder.setTitle("成交确认单情况说明");
                    showPicHolder.setPic(dealReport.dealBillDetail);
                }

            } else {
                // Any other isDealBill value, null included, always shows the detail as a picture
                // under the plain form title and hides the text row.
                showPicHolder.setTitle("成交确认单");
                showPicHolder.setPic(dealReport.dealBillDetail);
                UIUtils.setVisibility(View.VISIBLE, showPicHolder.getRoot());
                UIUtils.setVisibility(View.GONE, llDealOther);
            }

            showPicHolder1 = new ShowPicHolder(_activity, llPicContent)
                    .setTitle("成交照片")
                    .setHasShowTipWithEmptyData(true);
            showPicHolder1.setPic(dealReport.dealPhoto);

            showPicHolder2 = new ShowPicHolder(_activity, llPicContent).setTitle("附件/照片");
            fileHolder = new ShowFileHolder(_activity, llPicContent)
                    .hideHeaderContent().setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
            String path = dealReport.otherPhoto;
            // By how the result is used here, index 0 holds image paths and index 1 holds file
            // paths, each joined back with "|" for its holder.
            ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(path);
            String picUrls =TextUtils.join("|", lists.get(0));
            String fileUrls = TextUtils.join("|", lists.get(1));
            showPicHolder2.setPic(picUrls);
            fileHolder.setFile(fileUrls);
            // When neither pictures nor files exist, the right tip reads "暂无"; otherwise it is set
            // to "" so no tip text is shown.
            if (TextUtils.isEmpty(picUrls) && TextUtils.isEmpty(fileUrls)) {
                showPicHolder2.setRightTip(0xFF253747, "暂无");
            } else {
                showPicHolder2.setRightTip(0xFF253747, "");
            }

            // The comment block is hidden by default. It appears only when the "history" argument
            // is true and dealReport.comment is non-empty.
            headview.findViewById(R.id.remakview).setVisibility(View.GONE);
            if (getArguments().getBoolean("history", false)) {
                headview.findViewById(R.id.remakview).setVisibility(View.VISIBLE);
                TextView remark = (TextView) headview.findViewById(R.id.remark);
                remark.setText(dealReport.comment);
                if (TextUtils.isEmpty(dealReport.comment)) {
                    headview.findViewById(R.id.remakview).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root that the superclass created; the returned Unbinder is kept so
        // onDestroyView can release it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets scroll back to null through the generated binding; a second call would throw.
        unbinder.unbind();
    }

    @Override
    public View getScrollableView() {
        // The helper uses this list to coordinate header scrolling, and it is null once the view
        // has been destroyed.
        return scroll;
    }
}
