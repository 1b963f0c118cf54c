/*
 * Renders one row of a house-record list and opens the record's detail screen on tap.
 * onLayoutAfter configures a styled four-row label/value block once, installs the click listener
 * and hides one row according to the adapter's extra data. bindData stores the item, colours the
 * status label and fills customer, appointment time, filing time and reporter, using coloured
 * spans for the gender suffix and the bracketed filing time.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultOhRecordListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class OhHouseRecordManagerListWrapper extends BaseRecyclerViewWrapper<ResultOhRecordListBean.ListBean> {

    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    private ResultOhRecordListBean.ListBean item;

    public OhHouseRecordManagerListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhHouseRecordManagerListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_house_record_manager_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        svL
                .setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(-2)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create()
                )
                .addItemNames("客户姓名：",
                        "预约时间：",
                        "报备时间：",
                        UIUtils.getSpannableString("报备人：人", 0xffffffff, 4, 5))
                .create();

        // Reads item at tap time, so it opens the record last bound; the adapter's extra data is
        // passed through to the detail screen.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showOhHouseRecordDetail(_activity, item.getId(), (Integer) adapter.getOtherData());
            }
        });

        // The adapter's extra data must be an Integer; the value 1 passes 3 to setVisibility with
        // GONE, and any other value passes 2.
        if (1 == (Integer) adapter.getOtherData()) svL.setVisibility(View.GONE, 3);
        else svL.setVisibility(View.GONE, 2);
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvName.setText(item.getUnitName());
        tvType.setText(item.getStatusLabel());
        // Status colours: invalid gets one colour, valid and toview share another, and every other
        // status uses the default.
        if ("invalid".equals(item.getStatus())) {
            tvType.setTextColor(0xfffe5b29);
        } else if ("valid".equals(item.getStatus()) || "toview".equals(item.getStatus())) {
            tvType.setTextColor(0xffc78f20);
        } else {
            tvType.setTextColor(0xff253747);
        }

        String customerName = StrOperateUtils.handleEmptyData(item.getCustomerName(), "-");
        String gender = "";
        // Only "1" gives the 先生 suffix; any other value, including null or empty, gives 女士.
        if ("1".equals(item.getCustomerGender())) {
            gender = "（先生）";
        } else {
            gender = "（女士）";
        }
        // Formats the filing date with seconds; "-" is used when it is empty after conversion.
        String filingDateStr = StrOperateUtils.handleEmptyData(DateUtil.convertDate(item.getFilingDate(), DateUtil.yyyyMMddHHmmss), "-");
        String createBy = item.getCreateBy() == null ? "" : item.getCreateBy().getName();
        // Builds reporter（filing time）; with a null reporter the name is "" and the whole string
        // is the bracketed time.
        String createByName = createBy.concat(("（".concat(filingDateStr)).concat("）"));

        // The spans cover only the suffixes: for customerName "-" (length 1) and a three-character
        // gender suffix, the range is 1 to 4; the reporter span runs from the end of the name to
        // the end of the string.
        svL.setItemValues(
                UIUtils.getSpannableString(customerName.concat(gender), 0xff899097, customerName.length(), customerName.length() + gender.length()),
                DateUtil.convertDate(item.getAppointment(), DateUtil.yyyyMMddHHmm),
                filingDateStr,
                UIUtils.getSpannableString(createByName, 0xff899097, createBy.length(), createByName.length()));
    }
}
