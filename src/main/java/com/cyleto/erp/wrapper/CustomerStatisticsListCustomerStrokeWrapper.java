/*
 * Binds one customer-trip row in a RecyclerView list. The header shows the name, a title from the
 * sex code, a city tag whose background depends on whether the city contains 国外, and a schedule
 * status. Below it, a SameViewsLayout shows four labelled rows. onLayoutAfter sets up the label
 * column once per view, and bindData fills the header and values for each position, so
 * setItemValues must pass values in the same order as addItemNames.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCustomerStatisticsCustomerStrokeListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class CustomerStatisticsListCustomerStrokeWrapper extends BaseRecyclerViewWrapper<ResultCustomerStatisticsCustomerStrokeListBean.ListBean> {

    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.rlHeaderContent)
    RelativeLayout rlHeaderContent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    public CustomerStatisticsListCustomerStrokeWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CustomerStatisticsListCustomerStrokeWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_statistics_list_customer_stroke;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Rows with no value show "-". The name column wraps its content and the value column has
        // weight 1, so values fill the remaining width. The second label styles only characters 4
        // to 5, the single character after the colon, passing -1 where other calls pass a colour.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7)).setItemNameSize(14).setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14).setItemValueColor(0xFF253747).setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT).create())
                .addItemNames("客户类型：", UIUtils.getSpannableString("目的地：滴", -1, 4, 5), "出行方式：", "到达时间：")
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void bindData(int position) {

        ResultCustomerStatisticsCustomerStrokeListBean.ListBean item = getItem(position);

        tvName.setText(item.getName());
        // Only the code "1" gives 先生; any other value, null included, gives 女士.
        tvSex.setText("1".equals(item.getSex())?"(先生)":"(女士)");
        // The city is replaced by "" when missing and then trimmed, so a city of only spaces
        // becomes empty and the next check hides the tag.
        String area = StrOperateUtils.handleEmptyData(item.getCity(),"").trim();
        tvArea.setText(area);

        UIUtils.setVisibility(TextUtils.isEmpty(area) ? View.GONE : View.VISIBLE, tvArea);
        // The background is set even when the tag is hidden, so a recycled view never keeps the
        // previous item's shape: text containing 国外 gets one shape and all other text gets the
        // other.
        if (StrOperateUtils.handleEmptyData(area,"").contains("国外")) {
            // 国外
            tvArea.setBackgroundResource(R.drawable.drawable_shape_33fe5b29_1);
        } else {
            // 国内
            tvArea.setBackgroundResource(R.drawable.drawable_shape_33c78f20_1);
        }

        tvStatus.setText(item.getSchedulStatusLabel());
        // Selected only for schedule status "1"; any other code or null clears it, which a
        // recycled row needs.
        tvStatus.setSelected("1".equals(item.getSchedulStatus()));

        String arrivalTime = item.getArrivalTime();
        // A missing label or flight number becomes "-". Example: label 飞机 and flight CA123 give
        // transFormat 飞机(CA123).
        String transportLabel = StrOperateUtils.handleEmptyData(item.getTransportLabel(),"-");
        String flightNumber = StrOperateUtils.handleEmptyData(item.getFlightNumber(),"-");

        String flightNumberInfo = "(".concat(flightNumber).concat(")");
        String transFormat = transportLabel.concat(flightNumberInfo);

        // Values follow the label order: customer type, destination, transport, arrival time. For
        // transport codes "1" and "2", only the bracketed flight part is greyed with 0xFF899097:
        // for 飞机(CA123) the span runs from 2 to 9. Any other code shows just the label.
        svL.setItemValues(getCustomerType(item.getCustomerType())
                ,item.getDestination()
                ,("1".equals(item.getTransport()) || "2".equals(item.getTransport()))?
                        UIUtils.getSpannableString(transFormat,0xFF899097
                                , transportLabel.length(), transportLabel.length() + flightNumberInfo.length())
                        : transportLabel
                ,arrivalTime
        );
    }

    /**
     * "1" maps to 一手, "2" to 二手 and "3" to 联动. Null, empty or any other code falls back to 集团.
     */
    private String getCustomerType(String customerType) {

        String result;
        if (TextUtils.isEmpty(customerType)) {
            result = "集团";
        } else {
            switch (customerType) {
                case "1":result="一手";break;
                case "2":result="二手";break;
                case "3":result="联动";break;
                default:result = "集团";break;
            }
        }

        return result;
    }
}
