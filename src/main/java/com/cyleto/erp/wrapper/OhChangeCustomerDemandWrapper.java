/*
 * Renders one customer demand (requirement) row in a recycler list and lets the user fold it by
 * tapping its numbered title. bindData reads the item for the position, numbers the title, and
 * shows the rent section, the buy section or both depending on the demand type. It then fills
 * every detail field, passing "-" as the placeholder argument for missing values. The adapter's
 * check collection is the shared state: a row whose item is in it shows a selected title and hides
 * its content, and onClick toggles membership and redraws the whole list.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DemandBean;
import com.cyleto.erp.view.CustomTextView;

public class OhChangeCustomerDemandWrapper extends BaseRecyclerViewWrapper<DemandBean> {

    /**
     * Set on every bindData call, so onClick always toggles whichever demand this row last
     * displayed, not one captured at click time.
     */
    private DemandBean item;

    @BindView(R.id.llBuyContent)
    LinearLayout llBuyContent;
    @BindView(R.id.llRentContent)
    LinearLayout llRentContent;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.tvBusinessType)
    CustomTextView tvBusinessType;
    @BindView(R.id.tvHouseType)
    CustomTextView tvHouseType;
    @BindView(R.id.tvArea)
    CustomTextView tvArea;
    @BindView(R.id.tvPayType)
    CustomTextView tvPayType;
    @BindView(R.id.tvBuyPrice)
    CustomTextView tvBuyPrice;
    @BindView(R.id.tvRentType)
    CustomTextView tvRentType;
    @BindView(R.id.tvLeaseCycle)
    CustomTextView tvLeaseCycle;
    @BindView(R.id.tvRentPrice)
    CustomTextView tvRentPrice;
    @BindView(R.id.tvHouseHum)
    CustomTextView tvHouseHum;
    @BindView(R.id.tvHouseSize)
    CustomTextView tvHouseSize;
    @BindView(R.id.tvFloorHum)
    CustomTextView tvFloorHum;
    @BindView(R.id.tvHouseFace)
    CustomTextView tvHouseFace;
    @BindView(R.id.tvHouseDecoration)
    CustomTextView tvHouseDecoration;
    @BindView(R.id.tvUserTo)
    CustomTextView tvUserTo;
    @BindView(R.id.tvBusinessLimit)
    CustomTextView tvBusinessLimit;
    @BindView(R.id.llContent)
    LinearLayout llContent;


    public OhChangeCustomerDemandWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhChangeCustomerDemandWrapper(SubBaseActivity activity, ViewGroup itemView) {
        super(activity, itemView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_change_customer_demand;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        //固定内容区域
        tvTitle.setConcatText(String.valueOf(position + 1));
        // Selection and folding both follow the same check-collection test: a checked item gets a
        // selected title and llContent GONE, an unchecked one shows its content.
        tvTitle.setSelected(adapter.getCheckData().contains(item));
        UIUtils.setVisibility(adapter.getCheckData().contains(item) ? View.GONE : View.VISIBLE, llContent);
        //主体信息
        if ("求租".equals(item.getTypeLabel()) || "2".equals(item.getType())) {
            UIUtils.setVisibility(View.VISIBLE, llRentContent, tvRentPrice);
            UIUtils.setVisibility(View.GONE, llBuyContent);
        } else if ("求购".equals(item.getTypeLabel()) || "1".equals(item.getType())) {
            UIUtils.setVisibility(View.VISIBLE, llBuyContent);
            UIUtils.setVisibility(View.GONE, llRentContent, tvRentPrice);
        } else {
            // Neither label nor code matched, so both sections stay visible instead of hiding
            // data.
            UIUtils.setVisibility(View.VISIBLE, llBuyContent, llRentContent, tvRentPrice);
        }
        tvBusinessType.setConcatText(StrOperateUtils.handleEmptyData(item.getTypeLabel(), "-"));//业务类型
        tvHouseType.setConcatText(StrOperateUtils.handleEmptyData(item.getServiceTypeLabel(), "-"));//房源类型
        tvArea.setConcatText(StrOperateUtils.handleEmptyData(item.getHopeAreaLabel(), "-"));//意向区域
        tvPayType.setConcatText(StrOperateUtils.handleEmptyData(item.getBuyPayTypeLabel(), "-"));//购買方式
        tvBuyPrice.setConcatText(StrOperateUtils.handleEmptyData(item.getPriceLabel(), "-"));//买房预算
        tvRentType.setConcatText(StrOperateUtils.handleEmptyData(item.getRentPayTypeLabel(), "-"));//租赁方式
        tvRentPrice.setConcatText(StrOperateUtils.handleEmptyData(item.getRentLabel(), "-"));//租房预算
        tvHouseHum.setConcatText(StrOperateUtils.handleEmptyData(item.getRoomLabel(), "-"));//户型
        tvHouseSize.setConcatText(StrOperateUtils.handleEmptyData(item.getAreaLabel(), "-"));//面积
        tvHouseFace.setConcatText(StrOperateUtils.handleEmptyData(item.getDirectionLabel(), "-"));//朝向
        tvHouseDecoration.setConcatText(StrOperateUtils.handleEmptyData(item.getDecorateModelLabel(), "-"));//装饰标准
        tvUserTo.setConcatText(StrOperateUtils.handleEmptyData(item.getPurposeLabel(), "-"));//房间用途
        tvBusinessLimit.setConcatText(StrOperateUtils.handleEmptyData(item.getTradeTermLabel(), "-"));//交易年限
        tvLeaseCycle.setConcatText(StrOperateUtils.handleEmptyData(item.getLeasingPeriodLabel(), "-"));//租赁期限
        // Floors are joined with "至" as start then end; start "3" and end "10" give "3至10", and
        // each side gets its own "-" placeholder argument.
        tvFloorHum.setConcatText(StrOperateUtils.handleEmptyData(item.getStartFloor(), "-") + "至" + StrOperateUtils.handleEmptyData(item.getEndFloor(), "-"));//楼层
    }

    @OnClick({R.id.tvTitle})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTitle:
                // Checking contains before adding keeps the item in the collection at most once,
                // so a second tap removes it rather than adding a duplicate.
                if (adapter.getCheckData().contains(item)) {
                    adapter.getCheckData().remove(item);
                } else {
                    adapter.getCheckData().add(item);
                }
                // The whole list is refreshed because bindData derives both the title selection
                // and the content visibility from the check collection.
                adapter.notifyDataSetChanged();
                break;
        }
    }


}
