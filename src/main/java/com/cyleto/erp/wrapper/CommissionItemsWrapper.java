/*
 * Binds one commission entry as a fixed list of twelve name and value rows in a SameViewsLayout.
 * onLayoutAfter builds the rows once, using a shared style plus a bolder title style for row 0.
 * bindData then only renames the title row with the entry's position and fills in the values in
 * the same order as the names. The divider above an entry is hidden for the first entry.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommissionItemsBundleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class CommissionItemsWrapper extends BaseRecyclerViewWrapper<ViewCommissionItemsBundleBean> {

    @BindView(R.id.line)
    View            line;
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public CommissionItemsWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CommissionItemsWrapper(SubBaseActivity _activity, ViewGroup _parent) {
        super(_activity, _parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_commission_items;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Styles and names are set up once per inflated view rather than on each bind, and
        // bindData supplies its values in the same order as these names.
        svL.setDefaultValue("-")
           .setCommonStyle(new SameViewsStyleBean.Builder()
                   .setPaddingBottom(TDevice.dpToPixel(10))
                   .setPaddingTop(TDevice.dpToPixel(10))
                   .setItemNameSize(15).setItemNameColor(0xFF899097).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                   .setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                   .setItemValueSize(15).setItemValueColor(0xFF253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT)
                   .create())
           .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                   .setPaddingBottom(TDevice.dpToPixel(16))
                   .setPaddingTop(TDevice.dpToPixel(16))
                   .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                   .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                   .setItemNameSize(16).setItemNameColor(0xFF253747).setItemNameIsBOLD(true).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                   .setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                   .setItemValueSize(16).setItemValueColor(0xFFFFFFFF).setItemValueIsBOLD(true).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT)
                   .create())
           .addItemNames("条目", "生成时间", "生成方式", "用户", "变更类型", "产生对象", "角色", "提点变动", "成交月份", "基础金额（元）", "增加金额（元）", "已提取（元）")
           .create();
    }

    @Override
    public void bindData(int index) {

        ViewCommissionItemsBundleBean item = getItem(index);

        UIUtils.setVisibility(index == 0 ? View.GONE : View.VISIBLE, line);

        // Entries are numbered from one, so index 2 gives "条目3".
        svL.getItemName(0).setText("条目".concat(String.valueOf(index + 1)));
        // The first value is empty because row 0 is the title, whose value colour is white. The
        // other eleven getters follow the order of the names, from creation time to the withdrawn
        // amount.
        svL.setItemValues("",
                          item.getCreateDate(),
                          item.getAutoType(),
                          item.getUserName(),
                          item.getChangeTypeLabel(),
                          item.getDealName(),
                          item.getRoleName(),
                          item.getChangePoint(),
                          item.getRelatedMonth(),
                          item.getBaseMoney(),
                          item.getAddMoney(),
                          item.getWithdrawMoney());
    }
}
