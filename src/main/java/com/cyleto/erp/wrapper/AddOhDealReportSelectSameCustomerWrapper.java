/*
 * Shows one row of a same-customer picker: the customer's name and phone. The row is marked
 * selected when the adapter's checked data contains its item. On tap it sends the item as an event
 * and closes the activity.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoItemBean;
import com.cyleto.erp.event.AddOhDealReportSelectSameCustomerEvent;

public class AddOhDealReportSelectSameCustomerWrapper extends BaseRecyclerViewWrapper<ViewOhAddDealReportUserInfoItemBean> {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    public AddOhDealReportSelectSameCustomerWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public AddOhDealReportSelectSameCustomerWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_deal_report_select_same_customer;
    }

    @Override
    public void bindData(int position) {
        final ViewOhAddDealReportUserInfoItemBean item = getItem(position);

        tvName.setText(item.getCustomerName());
        // TextUtils.isEmpty is true for both null and "", so a missing phone leaves the field
        // blank rather than showing empty parentheses.
        if (!TextUtils.isEmpty(item.getPhone())) {
            String phone = item.getPhone();
            // personal numbers are shown masked
            if ("1".equals(item.getPersonal())) {
                phone = StrOperateUtils.replacePhonesToStar(item.getPhone());
            }

            // For example, a non-personal phone "5551234" is displayed as "(5551234)".
            tvPhone.setText("(".concat(phone).concat(")"));
        } else {
            tvPhone.setText("");
        }

        // Both views take the same selected state. contains relies on the bean's equals, so the
        // item must be the same object as, or compare equal to, one in the checked data.
        tvName.setSelected(adapter.getCheckData().contains(item));
        tvPhone.setSelected(adapter.getCheckData().contains(item));

        // The listener is replaced on every bind and captures this position's final item, so a
        // recycled row sends the item it currently shows.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddOhDealReportSelectSameCustomerEvent.getInstance().send(item);
                _activity.finish();
            }
        });
    }
}
