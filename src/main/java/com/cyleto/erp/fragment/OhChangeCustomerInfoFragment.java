/*
 * Shows one customer's details as labelled rows in a SameViewsLayout. The labels are added once by
 * init, guarded by isInit, and render then supplies the values in the same order. Data given to
 * bingData before the view is bound is stored and rendered from onLayoutAfter.
 */
package com.cyleto.erp.fragment;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShCustomerDetailBean;
import com.cyleto.erp.view.SameViewsLayout;

public class OhChangeCustomerInfoFragment extends BaseFragment {

    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    private ShCustomerDetailBean.DataBean data;
    private boolean isInit;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_change_customer_info;
    }

    public void bingData(ShCustomerDetailBean.DataBean data) {
        this.data = data;
        if (svL1 != null) {
            render(data);
        }
    }

    /**
     * Does nothing when the bean has no customer, leaving the layout with any values it already
     * had.
     */
    private void render(ShCustomerDetailBean.DataBean data) {
        if (data.getShCustomer() != null) {
            if (!isInit) {
                init();
                isInit = true;
            }
            // Values are matched to the nineteen labels from init by position, so both lists must
            // keep the same order. Sex "1" shows 男 and any other value, null included, shows 女;
            // creator and owner become empty text when missing. The referrer row comes from the
            // hosting activity's "userName" intent extra rather than from the bean.
            svL1.setItemValues(data.getShCustomer().getSn(),
                    data.getShCustomer().getPhone(),
                    data.getShCustomer().getName(),
                    "1".equals(data.getShCustomer().getSex()) ? "男" : "女",
                    data.getShCustomer().getAge(),
                    data.getShCustomer().getIdNumber(),
                    data.getShCustomer().getQqNum(),
                    data.getShCustomer().getWechat(),
                    data.getShCustomer().getCustomerTypeLabel(),
                    data.getShCustomer().getSourceLabel(),
                    data.getShCustomer().getCity(),
                    data.getShCustomer().getTypeLabel(),
                    data.getShCustomer().getCreate() == null ? "" : data.getShCustomer().getCreate().getName(),
                    data.getShCustomer().getCreateDate(),
                    data.getShCustomer().getMainTypeLabel(),
                    data.getShCustomer().getAccordConditionLabels(),
                    _activity.getIntent().getStringExtra("userName"),
                    data.getShCustomer().getOwner() == null ? "" : data.getShCustomer().getOwner().getName(),
                    data.getShCustomer().getRemarks());
        }
    }

    /**
     * Sets "-" as the layout's default value, 13-size text and 10dp bottom padding for all rows,
     * then creates the label rows.
     */
    private void init() {
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setItemNameSize(13)
                        .setItemValueSize(13)
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .create())
                .addItemNames("编号：", "手机号码：", "姓名：", "性别：", "年龄：", "身份证号：", "QQ：", "微信：", "客户分类：",
                        "客户来源：", "来自地区：", "需求类型：", "录入人：", "录入日期：", "购房资格：", "符合条件：", "转介人：", "归属人：", "备注：").create();
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Labels are set up here even when no data has arrived, so render never adds them a second
        // time.
        if (!isInit) {
            init();
            isInit = true;
        }
        if (data != null)
            render(data);
    }

}
