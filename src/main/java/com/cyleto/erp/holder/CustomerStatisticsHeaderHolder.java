/*
 * Drives the header card of a customer statistics screen, filling counters from several result
 * beans and opening detail pages when a counter is tapped. Each renderUI overload updates only its
 * own group of views, so callers can fill the card piecemeal as separate responses arrive, and
 * resetUIAndData puts a "-" placeholder into every counter first. Clicks need the query set
 * through bindRequestBean: most counters forward it with a numeric list type to
 * UIHelper.showCustomerStatisticsList. The customer range link turns it into a query string for a
 * web page. View fields are filled by the generated view binding.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerStatisticsBean;
import com.cyleto.erp.bean.ResultCustomerGetSevenDataViewBean;
import com.cyleto.erp.bean.ResultCustomerStatisticDataBean;
import com.cyleto.erp.bean.ResultCustomerStatisticsBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.ShadowRelativeLayout;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CustomerStatisticsHeaderHolder extends BaseHolder {
    @BindView(R.id.tvCustomerNum)
    CustomTextView tvCustomerNum;
    @BindView(R.id.tvCustomerNumDetail)
    TextView tvCustomerNumDetail;
    @BindView(R.id.srlAchievement)
    ShadowRelativeLayout srlAchievement;
    @BindView(R.id.tvDealCustomerNum)
    CustomTextView tvDealCustomerNum;
    @BindView(R.id.tvBuyHouseUserNum)
    CustomTextView tvBuyHouseUserNum;
    @BindView(R.id.tvCustomerStrokeNum)
    CustomTextView tvCustomerStrokeNum;
    @BindView(R.id.tvReceiveNum)
    CustomTextView tvReceiveNum;
    @BindView(R.id.tvShowLookUser)
    CustomTextView tvShowLookUser;
    @BindView(R.id.tvFollowCount)
    CustomTextView tvFollowCount;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUnFollowNum)
    TextView tvUnFollowNum;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvCustomerNum1)
    CustomTextView tvCustomerNum1;
    @BindView(R.id.tvDealNum1)
    CustomTextView tvDealNum1;
    @BindView(R.id.tvReceiveNum1)
    CustomTextView tvReceiveNum1;
    @BindView(R.id.tvFollowCount1)
    CustomTextView tvFollowCount1;
    @BindView(R.id.tvCustomerStrokeNum1)
    CustomTextView tvCustomerStrokeNum1;
    @BindView(R.id.tvShowCustomerRange)
    TextView tvShowCustomerRange;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.flAction)
    FrameLayout flAction;
    /**
     * Created in onLayoutBefore.
     */
    private ArrayMap<String, ResultCustomerStatisticDataBean.DataBean> map;
    /**
     * Fixed period choices with values "1", "2" and "3", built in onLayoutBefore.
     */
    private ArrayList<Label> labels;
    private View.OnClickListener listener;
    private View.OnClickListener onItemClickListener;
    /**
     * Filter that every click handler forwards; it stays null until bindRequestBean is called.
     */
    private RequestCustomerStatisticsBean requestBean;

    public CustomerStatisticsHeaderHolder(Context context) {
        super(context);
    }

    public CustomerStatisticsHeaderHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void onLayoutBefore() {
        // Runs the base setup before this holder's collections are created.
        super.onLayoutBefore();

        map = new ArrayMap<>();
        labels = new ArrayList<>();
        // Labels are added in a fixed order, so index 0 holds value "1", index 1 holds "2" and
        // index 2 holds "3".
        labels.add(new Label().setLabel("今日").setValue("1"));
        labels.add(new Label().setLabel("本周").setValue("2"));
        labels.add(new Label().setLabel("本月").setValue("3"));
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_customer_statistics_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 渲染 看房统计数据
     * @param getHouseLook
     */
    public void renderUI(ResultCustomerStatisticsBean.GetHouseLookBean getHouseLook) {
        // New-home and second-hand viewing counts are summed as a BigDecimal. toPlainString then
        // keeps large totals out of exponent notation before formatting.
        final BigDecimal num = Func.calculationAdd(getHouseLook.getSaleCount(), getHouseLook.getShCount());
        tvShowLookUser.setConcatText(TvUtils.numberStrHandle(num.toPlainString()), "0", 17, 0xFF253747, true, null);
    }

    /**
     * 渲染 到访统计数据
     * @param dataView
     */
    public void renderUI(ResultCustomerStatisticsBean.SaleDataViewBean dataView) {
        // Only the trip and reception counters change here; every other view keeps its current
        // text.
        tvCustomerStrokeNum.setConcatText(TvUtils.numberStrHandle(dataView.getTripCount()), "0", 17, 0xFF253747, true, null);
        tvReceiveNum.setConcatText(TvUtils.numberStrHandle(dataView.getReceptionCount()), "0", 17, 0xFF253747, true, null);
    }

    /**
     * 渲染UI
     *  @param data               父数据
     * @param statisticsBean
     */
    @Deprecated
    public void renderUI(ResultCustomerStatisticsBean.DataBean data,
                         ResultCustomerStatisticsBean.CustomerStatisticsBean statisticsBean) {
        // Each missing level is replaced by an empty bean and written back into its parent. Later
        // reads of data then see the same objects, and the code below can read nested values
        // without null checks. When statisticsBean is null, data must be non-null.
        if (statisticsBean == null) {
            statisticsBean = new ResultCustomerStatisticsBean.CustomerStatisticsBean();
            data.setCustomerStatistics(statisticsBean);
        }

        ResultCustomerStatisticsBean.CustomerDateBean customerDateBean = statisticsBean.getCustomerDate();
        if (customerDateBean == null) {
            customerDateBean = new ResultCustomerStatisticsBean.CustomerDateBean();
            statisticsBean.setCustomerDate(customerDateBean);
        }

        ResultCustomerStatisticsBean.CtCountAndMainTypeBean saleCtCountAndMainType = customerDateBean.getSaleCtCountAndMainType();
        if (saleCtCountAndMainType == null) {
            saleCtCountAndMainType = new ResultCustomerStatisticsBean.CtCountAndMainTypeBean();
            customerDateBean.setSaleCtCountAndMainType(saleCtCountAndMainType);
        }

        ResultCustomerStatisticsBean.CtCountAndMainTypeBean sHCtCountAndMainType = customerDateBean.getShCtCountAndMainType();
        if (sHCtCountAndMainType == null) {
            sHCtCountAndMainType = new ResultCustomerStatisticsBean.CtCountAndMainTypeBean();
            customerDateBean.setShCtCountAndMainType(sHCtCountAndMainType);
        }

        final String maintecount = statisticsBean.getMaintecount();
        setFollowCount(maintecount);

        // getCustomerDate cannot return null here, because the block above has already set a bean
        // when it was missing.
        final String noMaintenanceNum = statisticsBean.getCustomerDate().getNoMaintenanceNum();
        setUnFollowCount(noMaintenanceNum);

        // Delegates the totals to the two-bean overload. The sale and second-hand beans are
        // non-null at this point.
        renderUI(saleCtCountAndMainType, sHCtCountAndMainType);
    }

    /**
     * 设置近七日未维护客户数
     *
     * @param noMaintenanceNum 客户数
     */
    public void setUnFollowCount(String noMaintenanceNum) {
        // The fallback passed is "", so the highlighted span below can be empty.
        final String value = StrOperateUtils.handleEmptyData(noMaintenanceNum, "");
        String preStr = "（近七日有 ";
        String title = preStr.concat(value).concat(" 位客户未维护）");
        // The highlight starts right after the prefix and spans exactly the value. For "12" the
        // title is "（近七日有 12 位客户未维护）" and characters 6 to 8 are colored, since the prefix is 6
        // characters long.
        tvUnFollowNum.setText(UIUtils.getSpannableString(title, 0xFFF04864, preStr.length(), preStr.length()+ value.length()));
    }

    /**
     * 设置跟随拜访次数
     *
     * @param maintecount 跟随拜访次数
     */
    public void setFollowCount(String maintecount) {
        tvFollowCount.setConcatText(maintecount, "0", 17, 0xFF253747, true, null);
    }

    /**
     * 渲染客户 成交、买房人数
     *
     * @param saleCtCountAndMainType
     * @param shCtCountAndMainType
     */
    public void renderUI(ResultCustomerStatisticsBean.CtCountAndMainTypeBean saleCtCountAndMainType,
                         ResultCustomerStatisticsBean.CtCountAndMainTypeBean shCtCountAndMainType) {
        // getValue holds each side's customer count. For "3" and "4" the total shown is "7", while
        // the detail line reads "(新房：3 人；二手：4 人)".
        final BigDecimal saleAndSHBigDecimal = Func.calculationAdd(saleCtCountAndMainType.getValue(), shCtCountAndMainType.getValue());
        tvCustomerNum.setConcatText(saleAndSHBigDecimal.toPlainString(), "0", 21, 0xFFFFFFFF, true, null);

        String tvStr = "(新房：%1$s 人；二手：%2$s 人)";
        // Each side falls back to "0" separately through handleEmptyData, so one missing count
        // does not hide the other.
        tvCustomerNumDetail.setText(String.format(tvStr, StrOperateUtils.handleEmptyData(saleCtCountAndMainType.getValue(), "0"),
                StrOperateUtils.handleEmptyData(shCtCountAndMainType.getValue(), "0")));

        //客户管理-买房成交人数
        final BigDecimal dealTotalBigDecimal = Func.calculationAdd(saleCtCountAndMainType.getOther(), shCtCountAndMainType.getOther());

        //客户管理-买房人数
        final BigDecimal buyHouseTotalBigDecimal = Func.calculationAdd(saleCtCountAndMainType.getOtherPara(), shCtCountAndMainType.getOtherPara());
        // getOther feeds the deal total and getOtherPara the buyer total. Each sums the new-home
        // and second-hand values in the same way as the customer total.
        tvDealCustomerNum.setConcatText(TvUtils.numberStrHandle(dealTotalBigDecimal.toPlainString()), "0", 17, 0xFF253747, true, null);
        tvBuyHouseUserNum.setConcatText(TvUtils.numberStrHandle(buyHouseTotalBigDecimal.toPlainString()), "0", 17, 0xFF253747, true, null);
    }

    /**
     * 渲染近7日数据
     */
    public void renderUI(ResultCustomerGetSevenDataViewBean.DataBean seveDataBean) {
        // The seven-day row uses size 15 and false for the fifth argument, where the main counters
        // use 17 and true.
        tvCustomerNum1.setConcatText(TvUtils.numberStrHandle(seveDataBean.getCustomerCount()), "0", 15, 0xFF253747, false, null);
        tvFollowCount1.setConcatText(TvUtils.numberStrHandle(seveDataBean.getMainteCount()), "0", 15, 0xFF253747, false, null);
        tvReceiveNum1.setConcatText(TvUtils.numberStrHandle(seveDataBean.getReceptionCount()), "0", 15, 0xFF253747, false, null);
        tvCustomerStrokeNum1.setConcatText(TvUtils.numberStrHandle(seveDataBean.getTripCount()), "0", 15, 0xFF253747, false, null);
        tvDealNum1.setConcatText(TvUtils.numberStrHandle(seveDataBean.getDealCount()), "0", 15, 0xFF253747, false, null);
    }

    @OnClick({R.id.tvCustomerStrokeNum, R.id.tvDealCustomerNum, R.id.tvShowLookUser, R.id.tvBuyHouseUserNum,
            R.id.tvReceiveNum, R.id.tvShowCustomerRange, R.id.flAction, R.id.tvFollowCount})
    public void onClick(View v) {
        // Counter ids map to list types: 1 for deals, 2 for buyers, 3 for trips, 4 for receptions,
        // 5 for viewings and 6 for follow visits. Every case reads requestBean, which must already
        // be bound.
        switch (v.getId()) {
            case R.id.tvCustomerStrokeNum:
                UIHelper.showCustomerStatisticsList(_activity, requestBean, 3);
                break;
            case R.id.tvDealCustomerNum:
                //成交人数
                UIHelper.showCustomerStatisticsList(_activity, requestBean, 1);
                break;
            case R.id.tvShowLookUser:
                UIHelper.showCustomerStatisticsList(_activity, requestBean, 5);
                break;
            case R.id.tvBuyHouseUserNum:
                //买房人数
                UIHelper.showCustomerStatisticsList(_activity, requestBean, 2);
                break;
            case R.id.tvReceiveNum:
                //接待次数
                UIHelper.showCustomerStatisticsList(_activity, requestBean, 4);
                break;
            case R.id.tvShowCustomerRange:
                // The type defaults to "1" and becomes "2" for the "office" module or "3" for the
                // "company" module.
                String type = "1";
                if ("office".equals(requestBean.getModules()))
                    type = "2";
                else if ("company".equals(requestBean.getModules()))
                    type = "3";

                // Optional filters are appended only when non-empty, in a fixed order. For modules
                // "office" and companyId "5" with all others empty, the page opened is
                // "/m/om/customerAnalysis/customerMap?type=2&companyId=5".
                String url = "?type=".concat(type);
                if (!TextUtils.isEmpty(requestBean.getIsContainsChildOrg()))
                    url = url.concat("&IsContainsChildOrg=").concat(requestBean.getIsContainsChildOrg());

                if (!TextUtils.isEmpty(requestBean.getCompanyId()))
                    url = url.concat("&companyId=").concat(requestBean.getCompanyId());

                if (!TextUtils.isEmpty(requestBean.getOfficeIds()))
                    url = url.concat("&officeIds=").concat(requestBean.getOfficeIds());

                if (!TextUtils.isEmpty(requestBean.getStartTime()))
                    url = url.concat("&startTime=").concat(requestBean.getStartTime());

                if (!TextUtils.isEmpty(requestBean.getEndTime()))
                    url = url.concat("&endTime=").concat(requestBean.getEndTime());
                // Both boolean arguments are passed as shown to UIHelper.showWeb.
                UIHelper.showWeb(_activity, "/m/om/customerAnalysis/customerMap".concat(url), false, true);
                break;
            case R.id.tvFollowCount:
                //跟随拜访次数
                UIHelper.showCustomerStatisticsList(_activity, requestBean, 6);
                break;
        }
    }

    public void bindRequestBean(RequestCustomerStatisticsBean requestBean) {
        // The reference itself is stored, so the click handlers read whatever state this bean has
        // when a tap occurs.
        this.requestBean = requestBean;
    }

    /**
     * 重置界面数据
     */
    public void resetUIAndData() {
        // The placeholder goes through the same setConcatText arguments as the render methods, so
        // a reset card keeps the layout of a filled one.
        final String data = "-";
        tvShowLookUser.setConcatText(data, "0", 17, 0xFF253747, true, null);
        tvCustomerStrokeNum.setConcatText(data, "0", 17, 0xFF253747, true, null);
        tvReceiveNum.setConcatText(data, "0", 17, 0xFF253747, true, null);

        tvCustomerNum.setConcatText(data, "0", 21, 0xFFFFFFFF, true, null);

        String tvStr = "(新房：%1$s 人；二手：%2$s 人)";
        tvCustomerNumDetail.setText(String.format(tvStr, data, data));

        tvDealCustomerNum.setConcatText(data, "0", 17, 0xFF253747, true, null);
        tvBuyHouseUserNum.setConcatText(data, "0", 17, 0xFF253747, true, null);

        tvFollowCount.setConcatText(data, "0", 17, 0xFF253747, true, null);

        String preStr = "（近七日有 ";
        String tvTitle = preStr.concat(data).concat(" 位客户未维护）");
        // With the one-character placeholder, only character 6, the "-", is highlighted.
        tvUnFollowNum.setText(UIUtils.getSpannableString(tvTitle, 0xFFF04864, preStr.length(), preStr.length()+ data.length()));

        // The seven-day row is reset with the same size and flag values as in its renderUI.
        tvCustomerNum1.setConcatText(data, "0", 15, 0xFF253747, false, null);
        tvFollowCount1.setConcatText(data, "0", 15, 0xFF253747, false, null);
        tvReceiveNum1.setConcatText(data, "0", 15, 0xFF253747, false, null);
        tvCustomerStrokeNum1.setConcatText(data, "0", 15, 0xFF253747, false, null);
        tvDealNum1.setConcatText(data, "0", 15, 0xFF253747, false, null);

    }
}
