/*
 * Shows a customer's details as a fixed list of nine labelled rows in a SameViewsLayout.
 * onLayoutAfter sets up the styles and the labels once. bindData then picks which rows are visible
 * and fills the values in the same order as the labels, masking the phone number through Phone
 * when the item's flags ask for it.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCustomerInfoBean;
import com.cyleto.erp.view.SameViewsLayout;

public class OhDealDetailRecordCustomerInfoWrapper extends BaseRecyclerViewWrapper<ViewOhDealDetailRecordCustomerInfoBean> {

    @BindView(R.id.svL)
    SameViewsLayout svL;

    public OhDealDetailRecordCustomerInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDealDetailRecordCustomerInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_detail_record_customer_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Label indices run from 0 (姓名) to 8 (购买意向). bindData's setItemValues must pass exactly
        // these nine values in this order. Values that are left empty are shown as "-".
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(-2)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("姓名","联系电话","客户类型","性别/年龄","身份证号","来自地区","客户来源","来源明细","购买意向")
                .create();
        // Row 2 (客户类型) is hidden here. bindData never shows it again, so its value is filled but
        // not visible.
        svL.setVisibility(View.GONE,2);
    }

    @Override
    public void bindData(int position) {
        ViewOhDealDetailRecordCustomerInfoBean item = getItem(position);


        // Only a sex code of exactly "1" gives 男. Any other value, including null or an empty
        // string, gives 女.
        String customerSex = "男";
        if (!"1".equals(item.getCustomerSex())) {
            customerSex = "女";
        }

        // A missing age becomes "-", so the combined value reads for example "女/-".
        String customerAge = StrOperateUtils.handleEmptyData(item.getCustomerAge(),"-");


        // Row 7 (来源明细) is shown only for source codes "1", "8" or "16". For example, source "2"
        // hides it.
        if ("1".equals(item.getCustomerSource()) ||
                "8".equals(item.getCustomerSource()) ||
                "16".equals(item.getCustomerSource())) {
            svL.setVisibility(View.VISIBLE, 7);
        } else {
            svL.setVisibility(View.GONE, 7);
        }
        svL.setItemValues(item.getCustomerName(),
                Phone(item),
                item.getCustomerTypeLabel(),
                customerSex.concat("/").concat(customerAge),
                item.getCustomerIdNumber(),
                item.getCustomerCity(),
                item.getCustomerSourceLabel(),
                item.getCustomerSourceDetail(),
                item.getCustomerPurchaseWill());
    }

    /**
     * && binds tighter than ||, so the number is masked when the item is not a department item and
     * personal is "1", or when it is a department item and department is "1". For example, isDept
     * true with personal "1" and department "0" leaves the number unmasked.
     */
    public String Phone(ViewOhDealDetailRecordCustomerInfoBean item){
        String customerMobile =item.getCustomerMobile();
        if(!item.isDept() && "1".equals(item.getPersonal()) || item.isDept() && "1".equals(item.getDepartment())){
            customerMobile = StrOperateUtils.replacePhonesToStar(item.getCustomerMobile());
        }
        return customerMobile;
    }


}
