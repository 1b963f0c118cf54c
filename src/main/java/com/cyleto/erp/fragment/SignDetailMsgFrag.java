/*
 * Shows a signed deal's contract rows and commission rows in a scrollable tab, and opens the
 * warrant-progress screen on request. onLayoutAfter gives two SameViewsLayout lists their row
 * names. Data from bindData is kept in initData while the tab is hidden and drawn by renderData
 * once the tab becomes visible. The isInit flag lets only the first render fill the views. Tapping
 * the progress link first asks BusinessDao for the warrant id; onApiSuccess caches that id and
 * starts ShareWarrantDetailsActivity, and later taps reuse the cached id without a new request.
 */
package com.cyleto.erp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.sharewarrant.ShareWarrantDetailsActivity;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.ResultWarrantsDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

/**
 * 签约信息
 */
public class SignDetailMsgFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvShowStatusDetail)
    TextView tvShowStatusDetail;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Holds the last visibility passed to onFragmentVisibleChange; bindData checks it to decide
     * whether to render now or defer.
     */
    private boolean isVisible;
    /**
     * Set by the first renderData call so later calls return without touching the views; a second
     * bindData after that leaves the first data on screen.
     */
    private boolean isInit;
    /**
     * Data that arrived while the tab was hidden; it is never cleared, so later visible events
     * call renderData again, which then returns at once because isInit is set.
     */
    private ResultSignDetailBean initData;

    /**
     * Created on the first progress tap that needs a lookup and reused afterwards, so the API
     * callback is registered only when it is created.
     */
    private BusinessDao dao;
    /**
     * Stays empty until a warrantsDetail response carries an id; once set, onClick opens the
     * screen directly instead of requesting again.
     */
    private String warrantsId;

    @Override
    public String getTitle() {
        return "签约信息";
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_msg;
    }

    /**
     * The row names added below fix each row's index: renderData hides, shows and reads rows by
     * position and fills values in this order, so inserting or reordering a name shifts every
     * later index.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        //合同信息
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))

                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)

                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)

                        .create())
                .addItemNames("合同编号","房源编号","交易房产",
                        "房产证号","交易类型","合同签署日期","成交金额 (元)",
                        "月租金 (元)","面积 (㎡)","付款方式",
                        "税费缴交","是否按揭","是否赎楼",
                        "租赁周期","租赁到期日")
                .create();
        //业绩信息
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))

                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)

                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)

                        .create())
                .addItemNames("详细地址","应收双方佣金 (元)","预计双方佣金 (元)",
                        "成交人","签约确认人","录入时间")
                .create();
    }

    /**
     * The tag read in this handler is the report id stored by renderData; the link is visible only
     * when that id is non-empty.
     */
    @OnClick({R.id.tvShowStatusDetail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShowStatusDetail: {//权证进度
                // No cached warrant id yet: request it, and onApiSuccess opens the screen with the
                // same three extras used in the else branch.
                if (TextUtils.isEmpty(warrantsId)) {
                    if (dao == null) {
                        dao = new BusinessDao(_activity);
                        // Registering this fragment is what routes the warrantsDetail response to
                        // onApiSuccess.
                        dao.addApiCallBack(this);
                    }

                    dao.warrantsDetail((String) tvShowStatusDetail.getTag());
                } else {
                    Intent intent = new Intent(_activity, ShareWarrantDetailsActivity.class);
                    intent.putExtra("id", warrantsId);
                    intent.putExtra("title", "权证进度");
                    intent.putExtra("isApprove", true);
                    startActivity(intent);
                }
            }
            break;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Covers data that arrived before the tab became visible; data that arrives while visible
        // is drawn directly by bindData, so either order ends in one render.
        if (isVisible && initData != null) {
            renderData(initData);
        }
    }

    @Override
    public void bindData(ResultSignDetailBean data) {
        super.bindData(data);

        if (isVisible) {
            renderData(data);
        } else {
            initData = data;
        }
    }

    private void renderData(ResultSignDetailBean data) {
        if (!isInit) {
            isInit = true;

            // A missing report is replaced by an empty bean so the getters below can be called
            // without null checks; data.getData() itself is not checked.
            ResultShDealReportBean resultShDealReportBean = data.getData().getShDealReport();
            if (resultShDealReportBean == null) {
                resultShDealReportBean = new ResultShDealReportBean();
            }
            // With the row order from onLayoutAfter, dealType "2" hides rows 6, 10, 11 and 12
            // (deal amount, tax payment, mortgage, redemption) and shows rows 7, 13 and 14
            // (monthly rent, lease period, lease expiry); any other value, null included, does the
            // reverse.
            if ("2".equals(resultShDealReportBean.getDealType())) {
                svL1.setVisibility(View.GONE, 6, 10, 11, 12);
                svL1.setVisibility(View.VISIBLE, 7, 13, 14);
            } else {
                svL1.setVisibility(View.VISIBLE, 6, 10, 11, 12);
                svL1.setVisibility(View.GONE, 7, 13, 14);
            }

            // Row 8 is the area row; its value gets an end-side icon when isAuthentication is the
            // string "true", and passing 0 otherwise clears any icon.
            TextView textView = svL1.getItemValue(8);
            if (textView != null)
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, "true".equals(data.getData().getIsAuthentication()) ? R.drawable.img_house_size_auth : 0, 0);

            // Values are given in row order, and hidden rows still receive theirs; dealPrice fills
            // both row 6 and row 7, of which only one is visible after the branch above.
            svL1.setItemValues(
                    resultShDealReportBean.getContractSn(),
                    resultShDealReportBean.getHouseSn(),
                    resultShDealReportBean.getHouseName(),
                    resultShDealReportBean.getHouseIdNumber(),
                    resultShDealReportBean.getDealTypeLabel(),
                    DateUtil.convertDate(resultShDealReportBean.getDealDate(), DateUtil.yyyyMMdd),
                    TvUtils.numberStrHandle(resultShDealReportBean.getDealPrice(), "-", true),
                    TvUtils.numberStrHandle(resultShDealReportBean.getDealPrice(), "-", true),
                    TvUtils.numberStrHandle(resultShDealReportBean.getArea(), "-", true),
                    resultShDealReportBean.getPayTypeLabel(),
                    resultShDealReportBean.getAdjustTaxesLabel(),
                    "1".equals(resultShDealReportBean.getIsMortgage()) ? "是" : "否",
                    "1".equals(resultShDealReportBean.getIsNotarization()) ? "是" : "否",
                    resultShDealReportBean.getLeasingPeriodLabel(),
                    DateUtil.convertDate(resultShDealReportBean.getRentExpireDate(), DateUtil.yyyyMMdd)
            );

            tvStatus.setText(resultShDealReportBean.getStatusLabel());
            // Keeps the report id on the link for onClick to send to warrantsDetail; an empty id
            // also keeps the link hidden in the check below.
            tvShowStatusDetail.setTag(resultShDealReportBean.getId());
            UIUtils.setVisibility("sh_status_warrent_wait".equals(resultShDealReportBean.getStatus()) && !TextUtils.isEmpty(resultShDealReportBean.getId()) ? View.VISIBLE : View.GONE, tvShowStatusDetail);//权证代办中才显示权证进度入口

            // Six values in the row order of svL2; the dealer row uses dealUserName and falls back
            // to dealUser's name, or "" when dealUser is null.
            svL2.setItemValues(
                    resultShDealReportBean.getAddress(),
                    TvUtils.numberStrHandle(resultShDealReportBean.getShoutBrokerage(), "-", true),
                    TvUtils.numberStrHandle(resultShDealReportBean.getExpectBrokerage(), "-", true),
                    StrOperateUtils.handleEmptyData(resultShDealReportBean.getDealUserName(), resultShDealReportBean.getDealUser() == null ? "" : resultShDealReportBean.getDealUser().getName()),
                    resultShDealReportBean.getSignUser() == null ? "" : resultShDealReportBean.getSignUser().getName(),
                    resultShDealReportBean.getCreateDate()
            );
        }
    }

    @Override
    public void onApiSuccess(String url, String json) {
        super.onApiSuccess(url, json);
        // Only the warrantsDetail response is handled here; any other url is left to the
        // superclass.
        if ("/m/oa/shDealReport/warrantsDetail".equals(url)) {
            ResultWarrantsDetailBean resultBean = GsonUtil.toBean(json, ResultWarrantsDetailBean.class);
            // Each level of the response is checked; if any is missing or the id is empty, a toast
            // is shown and warrantsId stays empty, so the next tap requests again.
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getWarrants() != null && !TextUtils.isEmpty(resultBean.getData().getWarrants().getId())) {
                warrantsId = resultBean.getData().getWarrants().getId();

                Intent intent = new Intent(_activity, ShareWarrantDetailsActivity.class);
                intent.putExtra("id", warrantsId);
                intent.putExtra("title", "权证进度");
                intent.putExtra("isApprove", true);
                startActivity(intent);
            } else {
                ToastUtil.showToast("获取不到当前权证数据，请稍后重试");
            }
        }
    }

    @Override
    public View getScrollableView() {
        // Hands the ScrollView to HeaderScrollHelper as this tab's scrollable content.
        return scrollView;
    }
}
