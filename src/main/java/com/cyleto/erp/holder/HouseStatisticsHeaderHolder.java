/*
 * Fills a house-statistics header with counts from four kinds of result bean, and opens a house
 * data map when its distribution label is tapped. Butter Knife binds the widgets from
 * view_house_statistics_header. setIsCompany picks the label set for the top grid. Each bindData
 * overload writes numbers into the grid, the seven-day row, or both, and swaps any missing nested
 * bean for an empty one. resetUIAndData puts a dash in every numeric widget. setBindRequest and
 * setType store the request and type that the click handler and
 * bindData(ResultHouseStatisticsInitCountBean) read, so they must be called before those run.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.RequestHouseStatisticsBean;
import com.cyleto.erp.bean.ResultHouseStatisticsBean;
import com.cyleto.erp.bean.ResultHouseStatisticsInitCountBean;
import com.cyleto.erp.bean.ResultHouseStatisticsInitCountViewBean;
import com.cyleto.erp.bean.ResultHouseStatisticsShHouseCountBean;
import com.cyleto.erp.view.CustomTextView;

/**
 * Every view field below is injected by HouseStatisticsHeaderHolder_ViewBinding and set back to
 * null by its unbind.
 */
public class HouseStatisticsHeaderHolder extends BaseHolder {
    @BindView(R.id.tvOwnerHouseNum)
    CustomTextView tvOwnerHouseNum;
    @BindView(R.id.tvValidHouseNum)
    CustomTextView tvValidHouseNum;
    @BindView(R.id.tvSaleHouseNum)
    CustomTextView tvSaleHouseNum;
    @BindView(R.id.tvRentHouseNum)
    CustomTextView tvRentHouseNum;
    @BindView(R.id.tvHousePicNum)
    CustomTextView tvHousePicNum;
    @BindView(R.id.tvKeyHouseNum)
    CustomTextView tvKeyHouseNum;
    @BindView(R.id.tvSaleCommissionNum)
    CustomTextView tvSaleCommissionNum;

    @BindView(R.id.tvShowLookHouseNum)
    CustomTextView tvShowLookHouseNum;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUnFollowHouse)
    TextView tvUnFollowHouse;


    @BindView(R.id.tvNewHouseNumDetail)
    TextView tvNewHouseNumDetail;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvNewHouseNum)
    CustomTextView tvNewHouseNum;
    @BindView(R.id.tvHouseFollowNum)
    CustomTextView tvHouseFollowNum;
    @BindView(R.id.tvShowLookHouseNum2)
    CustomTextView tvShowLookHouseNum2;
    @BindView(R.id.tvDealRate)
    TextView tvDealRate;
    @BindView(R.id.tvShowHouseDistributed)
    TextView tvShowHouseDistributed;
    @BindView(R.id.line32)
    View line32;
    /**
     * Ninth cell of the top grid. It is shown only in company mode, and only
     * bindData(ResultHouseStatisticsInitCountBean) and resetUIAndData write to it.
     */
    @BindView(R.id.tv33)
    CustomTextView tv33;
    /**
     * Passed unchanged to UIHelper.showHouseDataMap on click; it stays null until setType runs.
     */
    private String type;
    /**
     * Read by both onClick and bindData(ResultHouseStatisticsInitCountBean) with no null check, so
     * setBindRequest has to be called before either of them.
     */
    private RequestHouseStatisticsBean       requestBean;

    public HouseStatisticsHeaderHolder(Context context) {
        super(context);
    }

    public HouseStatisticsHeaderHolder(Context context, ViewGroup lParent) {
        super(context, lParent);
    }


    @Override
    public int onLayoutId() {
        return R.layout.view_house_statistics_header;
    }


    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Fills the parent's width and wraps the content's height; MarginLayoutParams lets the
        // host give the header margins.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Relabels the top grid. Company mode shows tv33 and its divider and uses nine labels.
     * Otherwise both are set INVISIBLE, which still reserves their space, and eight labels are
     * used. The same widget carries a different label in each mode, so what a cell means depends
     * on this call together with the bindData overload that follows it.
     */
    public void setIsCompany(boolean isCompany) {
        if (isCompany) {
            UIUtils.setVisibility(View.VISIBLE, line32, tv33);
            tvOwnerHouseNum.setOriginalText("小区总数(套)\n");
            tvValidHouseNum.setOriginalText("房源总数(套)\n");
            tvSaleHouseNum.setOriginalText("我司房源(套)\n");
            tvRentHouseNum.setOriginalText("有效房源(套)\n");
            tvHousePicNum.setOriginalText("出售房源(套)\n");
            tvKeyHouseNum.setOriginalText("出租房源(套)\n");
            tvSaleCommissionNum.setOriginalText("照片房源(套)\n");
            tvShowLookHouseNum.setOriginalText("钥匙房源(套)\n");
            tv33.setOriginalText("出售委托(套)\n");
        } else {
            UIUtils.setVisibility(View.INVISIBLE, line32, tv33);
            tvOwnerHouseNum.setOriginalText("归属房源(套)\n");
            tvValidHouseNum.setOriginalText("有效房源(套)\n");
            tvSaleHouseNum.setOriginalText("出售房源(套)\n");
            tvRentHouseNum.setOriginalText("出租房源(套)\n");
            tvHousePicNum.setOriginalText("照片房源(套)\n");
            tvKeyHouseNum.setOriginalText("钥匙房源(套)\n");
            tvSaleCommissionNum.setOriginalText("出售委托(套)\n");
            tvShowLookHouseNum.setOriginalText("带看房源(套)\n");
        }
    }

    /**
     * Fills the eight-label grid: four counts come from SSM, three from Pke, and the look count
     * comes straight from the data object. Only SSM and Pke fall back to empty beans, so
     * resultBean and getData() must not be null. tv33 is not touched here.
     */
    public void bindData(ResultHouseStatisticsBean resultBean) {
        ResultHouseStatisticsBean.DataBean1 ssm = resultBean.getData().getSSM();
        ResultHouseStatisticsBean.DataBean1 pke = resultBean.getData().getPke();
        if (ssm == null) ssm = new ResultHouseStatisticsBean.DataBean1();
        if (pke == null) pke = new ResultHouseStatisticsBean.DataBean1();

        // Every top-grid cell uses 17 and true as the third and fifth arguments; resetUIAndData
        // passes the same values, so dashes and numbers are drawn alike.
        tvOwnerHouseNum.setConcatText(TvUtils.numberStrHandle(ssm.getShHouseCount()), "0", 17, 0xFF253747, true, null);
        tvValidHouseNum.setConcatText(TvUtils.numberStrHandle(ssm.getValidHouseCount()), "0", 17, 0xFF253747, true, null);
        tvSaleHouseNum.setConcatText(TvUtils.numberStrHandle(ssm.getSaleCount()), "0", 17, 0xFF253747, true, null);
        tvRentHouseNum.setConcatText(TvUtils.numberStrHandle(ssm.getRentCount()), "0", 17, 0xFF253747, true, null);
        tvHousePicNum.setConcatText(TvUtils.numberStrHandle(pke.getPhotoHouseCount()), "0", 17, 0xFF253747, true, null);
        tvKeyHouseNum.setConcatText(TvUtils.numberStrHandle(pke.getKeyEntrustCount()), "0", 17, 0xFF253747, true, null);
        tvSaleCommissionNum.setConcatText(TvUtils.numberStrHandle(pke.getEntrustCount()), "0", 17, 0xFF253747, true, null);
        tvShowLookHouseNum.setConcatText(TvUtils.numberStrHandle(resultBean.getData().getHouseLookCount()), "0", 17, 0xFF253747, true, null);
    }

    /**
     * Only tvShowHouseDistributed is wired to this handler. It reads the company id and child-org
     * flag from requestBean, so setBindRequest must have run before the first tap.
     */
    @OnClick(R.id.tvShowHouseDistributed)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShowHouseDistributed:
                UIHelper.showHouseDataMap(_activity, type, requestBean.getCompanyId(), requestBean.getIsContainsChildOrg());

                break;
        }
    }


    /**
     * Fills the seven-day row: new houses with their valid/means detail, looks, follows, the
     * unmaintained count and the deal rate. Each of the three nested beans falls back to an empty
     * instance when absent. The top grid keeps whatever it showed before.
     */
    public void bindData(ResultHouseStatisticsInitCountViewBean resultBean) {
        ResultHouseStatisticsInitCountViewBean.AddModelBean addModel = resultBean.getData().getAddModel();
        if (addModel == null)
            addModel = new ResultHouseStatisticsInitCountViewBean.AddModelBean();
        ResultHouseStatisticsInitCountViewBean.HLSevenResultBean hlSevenResult = resultBean.getData().getHLSevenResult();
        if (hlSevenResult == null)
            hlSevenResult = new ResultHouseStatisticsInitCountViewBean.HLSevenResultBean();
        ResultHouseStatisticsInitCountViewBean.FollowBean follow = resultBean.getData().getFollow();
        if (follow == null) follow = new ResultHouseStatisticsInitCountViewBean.FollowBean();

        String numberStr = TvUtils.numberStrHandle(follow.getUnFollowCount(), "0", false);
        String message = "（近七日有 " + numberStr + " 套房源未维护）";
        // The span starts right after the six-character prefix and ends after the number, so only
        // the number is coloured. For example, numberStr "12" colours characters 6 to 8.
        tvUnFollowHouse.setText(UIUtils.getSpannableString(message, 0xFFF04864,
                "（近七日有 ".length(), ("（近七日有 " + numberStr).length()));


        tvNewHouseNum.setConcatText(TvUtils.numberStrHandle(addModel.getShHouseCount()), "0", 15, 0xFF253747, false, null);

        // A missing valid or means count is shown as "0" through handleEmptyData.
        tvNewHouseNumDetail.setText("(有效：" + StrOperateUtils.handleEmptyData(addModel.getValidHouseCount(), "0") +
                "；资料盘：" + StrOperateUtils.handleEmptyData(addModel.getMeansHouseCount(), "0") + ")");

        tvShowLookHouseNum2.setConcatText(TvUtils.numberStrHandle(hlSevenResult.getHouseLookCount()), "0", 15, 0xFF253747, false, null);

        tvHouseFollowNum.setConcatText(TvUtils.numberStrHandle(follow.getFollowCount()), "0", 15, 0xFF253747, false, null);

        // Rate is report count × 100 ÷ look count, both passed as strings. For example, 3 reports
        // over 12 looks gives 300 ÷ 12 = 25, shown as (成交率：25%).
        tvDealRate.setText("(成交率：" + Func.calculationDivide(Func.calculationMultiply(hlSevenResult.getReportNumberCount(),
                "100").toPlainString(),
                hlSevenResult.getHouseLookCount()).toPlainString() + "%)");
    }

    /**
     * Writes the same seven-day row as the InitCountView overload, in a different statement order.
     * It also sets the first grid cell from SSM's estate count; every other grid cell keeps its
     * previous value.
     */
    public void bindData(ResultHouseStatisticsShHouseCountBean resultBean) {
        ResultHouseStatisticsShHouseCountBean.AddModelBean model = resultBean.getData().getAddModel();
        if (model == null) model = new ResultHouseStatisticsShHouseCountBean.AddModelBean();
        ResultHouseStatisticsShHouseCountBean.HLSevenResultBean bean = resultBean.getData().getHLSevenResult();
        if (bean == null) bean = new ResultHouseStatisticsShHouseCountBean.HLSevenResultBean();
        ResultHouseStatisticsShHouseCountBean.FollowBean follow = resultBean.getData().getFollow();
        if (follow == null) follow = new ResultHouseStatisticsShHouseCountBean.FollowBean();


        String numberStr = TvUtils.numberStrHandle(follow.getUnFollowCount(), "0", false);
        String message = "（近七日有 " + numberStr + " 套房源未维护）";
        tvUnFollowHouse.setText(UIUtils.getSpannableString(message, 0xFFF04864,
                "（近七日有 ".length(), ("（近七日有 " + numberStr).length()));


        tvNewHouseNum.setConcatText(TvUtils.numberStrHandle(model.getShHouseCount()), "0", 15, 0xFF253747, false, null);

        tvShowLookHouseNum2.setConcatText(TvUtils.numberStrHandle(bean.getHouseLookCount()), "0", 15, 0xFF253747, false, null);

        tvHouseFollowNum.setConcatText(TvUtils.numberStrHandle(follow.getFollowCount()), "0", 15, 0xFF253747, false, null);

        tvNewHouseNumDetail.setText("(有效：" + StrOperateUtils.handleEmptyData(model.getValidHouseCount(), "0") +
                "；资料盘：" + StrOperateUtils.handleEmptyData(model.getMeansHouseCount(), "0") + ")");

        tvDealRate.setText("(成交率：" + Func.calculationDivide(Func.calculationMultiply(bean.getReportNumberCount(),
                "100").toPlainString(),
                bean.getHouseLookCount()).toPlainString() + "%)");

        // An absent SSM becomes an empty bean, so tvOwnerHouseNum still receives a value.
        ResultHouseStatisticsShHouseCountBean.SSMBean ssm = resultBean.getData().getSSM();
        if (ssm == null)
            ssm = new ResultHouseStatisticsShHouseCountBean.SSMBean();

        tvOwnerHouseNum.setConcatText(TvUtils.numberStrHandle(ssm.getEstateCount()), "0", 17, 0xFF253747, true, null);
    }

    /**
     * Fills eight company-mode grid cells, from tvValidHouseNum through tv33; tvOwnerHouseNum is
     * not set here. Only the nested data bean falls back to an empty instance.
     */
    public void bindData(ResultHouseStatisticsInitCountBean resultBean) {
        ResultHouseStatisticsInitCountBean.DataBean bean = resultBean.getData().getData();
        if (bean == null) bean = new ResultHouseStatisticsInitCountBean.DataBean();
        // With the constant first, a null flag falls to the else branch instead of throwing; only
        // the exact string "true" picks the first label.
        if ("true".equals(requestBean.getIsContainsChildOrg())) {
            tvSaleHouseNum.setOriginalText("公司房源(套)\n");
        } else {
            tvSaleHouseNum.setOriginalText("我司房源(套)\n");
        }
        tvValidHouseNum.setConcatText(TvUtils.numberStrHandle(bean.getEstateHouseholds()), "0", 17, 0xFF253747, true, null);
        tvSaleHouseNum.setConcatText(TvUtils.numberStrHandle(bean.getCompanyHouse()), "0", 17, 0xFF253747, true, null);
        tvRentHouseNum.setConcatText(TvUtils.numberStrHandle(bean.getValidCount()), "0", 17, 0xFF253747, true, null);
        tvHousePicNum.setConcatText(TvUtils.numberStrHandle(bean.getSellCount()), "0", 17, 0xFF253747, true, null);
        tvKeyHouseNum.setConcatText(TvUtils.numberStrHandle(bean.getLeaseCount()), "0", 17, 0xFF253747, true, null);
        tvSaleCommissionNum.setConcatText(TvUtils.numberStrHandle(bean.getPhotoCount()), "0", 17, 0xFF253747, true, null);
        tvShowLookHouseNum.setConcatText(TvUtils.numberStrHandle(bean.getKeyCount()), "0", 17, 0xFF253747, true, null);
        tv33.setConcatText(TvUtils.numberStrHandle(bean.getEntrustCount()), "0", 17, 0xFF253747, true, null);
    }

    /**
     * Puts "-" in every numeric widget and in the detail and rate texts, using the same size and
     * flag arguments as the bind methods. With this one-character placeholder, the coloured span
     * covers characters 6 to 7.
     */
    public void resetUIAndData() {
        String defLoad = "-";
        tvOwnerHouseNum.setConcatText(defLoad, "0", 17, 0xFF253747, true, null);
        tvValidHouseNum.setConcatText(defLoad, "0", 17, 0xFF253747, true, null);
        tvSaleHouseNum.setConcatText(defLoad, "0", 17, 0xFF253747, true, null);
        tvRentHouseNum.setConcatText(defLoad, "0", 17, 0xFF253747, true, null);
        tvHousePicNum.setConcatText(defLoad, "0", 17, 0xFF253747, true, null);
        tvKeyHouseNum.setConcatText(defLoad, "0", 17, 0xFF253747, true, null);
        tvSaleCommissionNum.setConcatText(defLoad, "0", 17, 0xFF253747, true, null);
        tvShowLookHouseNum.setConcatText(defLoad, "0", 17, 0xFF253747, true, null);
        tv33.setConcatText(defLoad, "0", 17, 0xFF253747, true, null);

        String numberStr = defLoad;
        String message = "（近七日有 " + numberStr + " 套房源未维护）";
        tvUnFollowHouse.setText(UIUtils.getSpannableString(message, 0xFFF04864,
                "（近七日有 ".length(), ("（近七日有 " + numberStr).length()));


        tvNewHouseNum.setConcatText(defLoad, "0", 15, 0xFF253747, false, null);

        tvShowLookHouseNum2.setConcatText(defLoad, "0", 15, 0xFF253747, false, null);

        tvHouseFollowNum.setConcatText(defLoad, "0", 15, 0xFF253747, false, null);

        tvNewHouseNumDetail.setText("(有效：" + defLoad + "；资料盘：" + defLoad + ")");

        tvDealRate.setText("(成交率：" + defLoad + "%)");
    }

    /**
     * Stores the reference itself, so later changes to the bean's company id or child-org flag are
     * seen by the next click or bind.
     */
    public void setBindRequest(RequestHouseStatisticsBean requestBean) {
        this.requestBean = requestBean;
    }


    /**
     * Only used as the first argument of showHouseDataMap in onClick.
     */
    public void setType(String type) {
        this.type = type;
    }
}
