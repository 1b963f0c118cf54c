/*
 * Shows daily and monthly operational figures for the time slot and date range passed in the
 * intent. After the layout is ready, it requests the statistics list through BusinessDao with this
 * activity registered as the callback. onApiSuccess fills seven daily TextViews and seven monthly
 * CustomTextViews from the parsed data. Any failure on that path, or a missing body, opens a
 * dialog whose confirm button sends the same request again.
 */
package com.cyleto.erp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Watermark;
import com.cyleto.erp.bean.ResultOperationalReportDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class OperationalReportDetailDayActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvReturn)
    TextView tvReturn;
    @BindView(R.id.tvFlight)
    TextView tvFlight;
    @BindView(R.id.tvPerformance)
    TextView tvPerformance;
    @BindView(R.id.tvContractPerformance)
    TextView tvContractPerformance;
    @BindView(R.id.tvShowLook)
    TextView tvShowLook;

    @BindView(R.id.tvNewMonCount)
    CustomTextView tvNewMonCount;
    @BindView(R.id.tvChangeMonCount)
    CustomTextView tvChangeMonCount;
    @BindView(R.id.tvReturnMonCount)
    CustomTextView tvReturnMonCount;
    @BindView(R.id.tvFlightMonCount)
    CustomTextView tvFlightMonCount;
    @BindView(R.id.tvPerformanceMonCount)
    CustomTextView tvPerformanceMonCount;
    @BindView(R.id.tvContractPerformanceMon)
    CustomTextView tvContractPerformanceMon;
    @BindView(R.id.tvShowLookMonCount)
    CustomTextView tvShowLookMonCount;

    /**
     * Read once from the intent and reused for the first request and every retry.
     */
    private String timeSlot;
    private String startDate;
    private String endDatess;

    private BusinessDao dao;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Registers the callback before the request in onLayoutAfter, so its result is delivered
        // to this activity.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        timeSlot = getIntentStr("type");
        startDate = getIntentStr("strExtra");
        endDatess = getIntentStr("strExtra2");
    }


    @Override
    protected int onLayoutId() {
        return R.layout.activity_operational_report_day_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        //水印信息
        String userName = SpUtil.getProperty(SpHelper.getUser(), "userName", "O(∩_∩)O哈哈~");
        String userNo = SpUtil.getProperty(SpHelper.getUser(), "userNo", "");
        Watermark.getInstance()
                .setText(userName.concat(" ").concat(userNo))
                .setTextSize(15)
                .setTextColor(526804582)
                .show(_activity);

        titleView.setTitle("运营报表", true, false);
        // Sent after the title is set; the views are filled later in onApiSuccess.
        dao.statisticsCollectList(timeSlot, startDate, endDatess);
    }

    @Override
    public void onApiFailure(String path, String errorCode, String strMsg, Exception exception) {
        super.onApiFailure(path, errorCode, strMsg, exception);
        if ("/m/ds/statisticsCollect/list".equals(path)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.statisticsCollectList(timeSlot, startDate, endDatess);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String path, String data) {
        super.onApiSuccess(path, data);
        // A null tvNew means the bound views have been cleared, so a late response is ignored
        // rather than written into null fields.
        if (null != tvNew) {
            if ("/m/ds/statisticsCollect/list".equals(path)) {
                ResultOperationalReportDetailBean bean = GsonUtil.toBean(data, ResultOperationalReportDetailBean.class);
                if (null != bean && null != bean.getData()) {
                    ResultOperationalReportDetailBean.DataBean dataBean = bean.getData();
                    // The daily values fill the seven TextViews, and each one has a monthly
                    // counterpart in the same position in the block below.
                    tvNew.setText(dataBean.getDouyinCount());
                    tvChange.setText(dataBean.getPToPriCount());
                    tvReturn.setText(dataBean.getVisitCount());
                    tvFlight.setText(dataBean.getFlightCount());
                    tvPerformance.setText(dataBean.getTotalCommission());
                    tvContractPerformance.setText(dataBean.getDealPrice());
                    tvShowLook.setText(dataBean.getLookCustomCount());

                    // Monthly totals use setConcatText on the CustomTextViews instead of setText.
                    tvNewMonCount.setConcatText(dataBean.getMDouyinCount());
                    tvChangeMonCount.setConcatText(dataBean.getMPToPriCount());
                    tvReturnMonCount.setConcatText(dataBean.getMVisitCount());
                    tvFlightMonCount.setConcatText(dataBean.getMFlightCount());
                    tvPerformanceMonCount.setConcatText(dataBean.getmTotalCommission());
                    tvContractPerformanceMon.setConcatText(dataBean.getMDealPrice());
                    tvShowLookMonCount.setConcatText(dataBean.getMLookCustomCount());
                } else {
                    // A null bean or null data gets the same retry dialog as a network failure.
                    UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dao.statisticsCollectList(timeSlot, startDate, endDatess);
                        }
                    });
                }
            }

        }
    }
}
