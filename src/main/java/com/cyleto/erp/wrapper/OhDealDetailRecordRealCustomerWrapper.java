/*
 * Shows the actual buyer of a deal as a two-row name/value list: the buyer's name and a phone
 * number that may be masked. onLayoutAfter sets up the SameViewsLayout once with the row names and
 * styles. bindData then fills only the values for each item, in the same order as the names.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordRealCustomerBean;
import com.cyleto.erp.view.SameViewsLayout;

public class OhDealDetailRecordRealCustomerWrapper extends BaseRecyclerViewWrapper<ViewOhDealDetailRecordRealCustomerBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public OhDealDetailRecordRealCustomerWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDealDetailRecordRealCustomerWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_detail_record_real_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Empty values show as "-". Row 0, the buyer, gets a dark bold name and value, while other
        // rows use grey names. Names wrap their text on the left and values take the remaining
        // width, aligned right.
        svL.setDefaultValue("-")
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
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames(
                        "实际购房者",
                        "联系电话"
                ).create();
    }

    @Override
    public void bindData(int position) {
        ViewOhDealDetailRecordRealCustomerBean item = getItem(position);
        // Values are positional: the first goes to the buyer row and the second to the phone row.
        svL.setItemValues(
                item.getRealName(),
                Phone(item)
        );
    }

    /**
     * Returns the phone as given unless the bean's flags ask for it to be hidden. In that case
     * StrOperateUtils.replacePhonesToStar supplies the masked form.
     */
    public String Phone(ViewOhDealDetailRecordRealCustomerBean bean) {
        String phone = bean.getRealPhone();
        // For a non-department bean the personal flag decides; for a department bean the
        // department flag decides. Any value other than "1", null included, leaves the number
        // unmasked.
        if (!bean.isDept() && "1".equals(bean.getPersonal())) {
            phone = StrOperateUtils.replacePhonesToStar(bean.getRealPhone());
        } else {
            if (bean.isDept() && "1".equals(bean.getDepartment())) {
                phone = StrOperateUtils.replacePhonesToStar(bean.getRealPhone());
            }
        }
        return phone;
    }
}
