/*
 * Renders one ticket item of an invoice-application detail as twelve name/value pairs in a
 * SameViewsLayout. onLayoutAfter configures the layout once, with a common style, special styles
 * for entries 0 and 8, and the twelve names. bindData then supplies only the twelve values, in the
 * same order. If either list changes, the two must stay the same length and order.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewSaleTicketApplyItemsBean;
import com.cyleto.erp.view.SameViewsLayout;

public class OpenTicketApplyDetailTicketItemsWrapper extends BaseRecyclerViewWrapper<ViewSaleTicketApplyItemsBean> {
  @BindView(R.id.svL2)
  SameViewsLayout svL2;

  public OpenTicketApplyDetailTicketItemsWrapper(SubBaseActivity activity) {
    super(activity);
  }

  public OpenTicketApplyDetailTicketItemsWrapper(SubBaseActivity activity, ViewGroup parent) {
    super(activity, parent);
  }

  @Override
  protected int onItemLayoutId() {
    return R.layout.itme_open_ticket_apply_detail_ticket_items;
  }

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();
    // setDefaultValue gives the layout "-" as its default value. Entry 0 (house number) shows its
    // value in the theme colour. Entry 8 (invoice amount) is styled as a bold heading with a
    // top-line background, an 8dp top margin and a white single-line value; it separates the
    // commission, bonus and service-fee amounts that follow it.
    svL2.setDefaultValue("-")
      .setCommonStyle(new SameViewsStyleBean.Builder()
        .setPaddingBottom(TDevice.dpToPixel(12))
        .setPaddingTop(TDevice.dpToPixel(12))
        .setItemNameSize(15)
        .setItemNameColor(0xFF899097)
        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        .setItemNamePaddingRight(TDevice.dpToPixel(30))
        .setItemNameGravity(Gravity.LEFT)
        .setItemValueSize(15)
        .setItemValueColor(0xFF253747)
        .setItemValueWeight(1)
        .setItemValueGravity(Gravity.RIGHT)
        .create()
      )
      .setSpecialStyle(0, new SameViewsStyleBean.Builder()
        .setPaddingBottom(TDevice.dpToPixel(12))
        .setPaddingTop(TDevice.dpToPixel(12))
        .setItemNameSize(15)
        .setItemNameColor(0xFF899097)
        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        .setItemNamePaddingRight(TDevice.dpToPixel(30))
        .setItemNameGravity(Gravity.LEFT)
        .setItemValueSize(15)
        .setItemValueColor(svL2.getResources().getColor(R.color.theme_color))
        .setItemValueWeight(1)
        .setItemValueGravity(Gravity.RIGHT)
        .create()
      )
      .setSpecialStyle(8, new SameViewsStyleBean.Builder()
        .setPaddingBottom(TDevice.dpToPixel(12))
        .setPaddingTop(TDevice.dpToPixel(20))
        .setItemBg(R.drawable.base_bg_with_top_line_dcdee0)
        .setItemMargins(0, TDevice.dpToPixel(8), 0, 0)
        .setItemNameSize(16)
        .setItemNameColor(0xFF253747)
        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        .setItemNamePaddingRight(TDevice.dpToPixel(30))
        .setItemNameGravity(Gravity.LEFT)
        .setItemNameIsBOLD(true)
        .setItemValueSize(16)
        .setItemValueColor(0xFFFFFFFF)
        .setItemValueMaxLine(1)
        .setItemValueWeight(1)
        .setItemValueGravity(Gravity.RIGHT)
        .create()
      )
      .addItemNames("房号",
        "成交日期",
        "合同总价（元）",
        "应收佣金（元）",
        "应收佣金已开票（元）",
        "成交奖（元）",
        "成交奖已开票（元）",
        "收佣状态",
        "开票金额",
        "佣金 （元）",
        "奖金 （元）",
        "服务费 （元）")
      .create();
  }

  @Override
  public void bindData(int position) {
    ViewSaleTicketApplyItemsBean item = getItem(position);
    // The values follow the name order. Index 5, the deal bonus, is totalPremium minus
    // preDealPremium, computed by Func.calculationSubtract and turned into text with toPlainString
    // before TvUtils formats it. Index 8 receives an empty value because that entry is the heading
    // row.
    svL2.setItemValues(
      item.getWeakFullName(),
      item.getDealDate(),
      TvUtils.numberStrHandle(item.getTotalPrice()),
      TvUtils.numberStrHandle(item.getShoutReceiveMoney()),
      TvUtils.numberStrHandle(item.getHasCommissionTicket()),
      TvUtils.numberStrHandle(Func.calculationSubtract(item.getTotalPremium(), item.getPreDealPremium()).toPlainString()),
      TvUtils.numberStrHandle(item.getHasPremiumTicket()),
      item.getStatusLabel(),
      "",
      TvUtils.numberStrHandle(item.getCommissionMoneyValue()),
      TvUtils.numberStrHandle(item.getPremiumMoneyValue()),
      TvUtils.numberStrHandle(item.getServeMoneyValue())
    );
  }
}
