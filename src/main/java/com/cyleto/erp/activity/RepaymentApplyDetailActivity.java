/*
 * The detail screen for a repayment request. It sets the title and configures two label/value
 * lists with the same styles: svL1 has ten rows about the request and loan, and svL2 has nine rows
 * about the repayment and payee. In each list the first row is styled as a bold heading with a
 * bottom line. It also builds a picture-and-file section titled 还款凭证 inside llPicContent. A single
 * handler is bound to the four bottom buttons and branches on the tapped view's id.
 */
package com.cyleto.erp.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicAndFileHolder;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

/**
 * 还款申请详情
 */
public class RepaymentApplyDetailActivity extends SubBaseActivity {
  @BindView(R.id.titleView)
  TitleView titleView;
  @BindView(R.id.svL1)
  SameViewsLayout svL1;
  @BindView(R.id.svL2)
  SameViewsLayout svL2;
  @BindView(R.id.llPicContent)
  LinearLayout llPicContent;
  @BindView(R.id.tvDelete)
  TextView tvDelete;
  @BindView(R.id.tv0)
  TextView tv0;
  @BindView(R.id.tv1)
  TextView tv1;
  @BindView(R.id.tvOne)
  TextView tvOne;
  @BindView(R.id.llBottom)
  LinearLayout llBottom;

  /**
   * Holds the picture/file section built at the end of onLayoutAfter.
   */
  private ShowPicAndFileHolder holder;

  @Override
  protected int onLayoutId() {
    return R.layout.activity_repayment_apply_detail;
  }

  @Override
  protected void onLayoutAfter() {
    titleView.setTitle("还款申请详情", true, false);

    {
      // The common style applies to every row. Names are 15-size grey text, left-aligned with
      // their natural width and 30dp of right padding. Values have weight 1, so they take the
      // remaining width and sit right-aligned. The special style for index 0 uses 16dp padding,
      // bold 16-size text, a bottom-line background and a 6dp bottom margin. The "-" default is
      // the value given for rows. The colors are ARGB with full alpha, and dpToPixel turns dp into
      // device pixels.
      svL1.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
          .setPaddingBottom(TDevice.dpToPixel(10))
          .setPaddingTop(TDevice.dpToPixel(10))
          //item name.
          .setItemNameSize(15)
          .setItemNameColor(0xFF899097)
          .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
          .setItemNamePaddingRight(TDevice.dpToPixel(30))
          .setItemNameGravity(Gravity.LEFT)
          //item value.
          .setItemValueSize(15)
          .setItemValueColor(0xFF253477)
          .setItemValueWeight(1)
          .setItemValueGravity(Gravity.RIGHT)
          .create()
      ).setSpecialStyle(0, new SameViewsStyleBean.Builder()
          .setPaddingBottom(TDevice.dpToPixel(16))
          .setPaddingTop(TDevice.dpToPixel(16))
          .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
          .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
          //item name.
          .setItemNameSize(16)
          .setItemNameColor(0xFF253477)
          .setItemNameIsBOLD(true)
          .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
          .setItemNamePaddingRight(TDevice.dpToPixel(30))
          .setItemNameGravity(Gravity.LEFT)
          //item value.
          .setItemValueSize(16)
          .setItemValueColor(0xFF253477)
          .setItemValueIsBOLD(true)
          .setItemValueWeight(1)
          .setItemValueGravity(Gravity.RIGHT)
          .create()
      ).addItemNames(
          "还款申请",
          "申请人",
          "申请部门",
          "申请时间",
          "借款单号",
          "借款对象",
          "借款项目",
          "借款金额",
          "已还款金额",
          "剩余未还款金额")
          .create();
    }
    {
      // The same styles as svL1. Row order comes from addItemNames, so index 0 here is 本次还款金额, and
      // that row gets the heading style.
      svL2.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
          .setPaddingBottom(TDevice.dpToPixel(10))
          .setPaddingTop(TDevice.dpToPixel(10))
          //item name.
          .setItemNameSize(15)
          .setItemNameColor(0xFF899097)
          .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
          .setItemNamePaddingRight(TDevice.dpToPixel(30))
          .setItemNameGravity(Gravity.LEFT)
          //item value.
          .setItemValueSize(15)
          .setItemValueColor(0xFF253477)
          .setItemValueWeight(1)
          .setItemValueGravity(Gravity.RIGHT)
          .create()
      ).setSpecialStyle(0, new SameViewsStyleBean.Builder()
          .setPaddingBottom(TDevice.dpToPixel(16))
          .setPaddingTop(TDevice.dpToPixel(16))
          .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
          .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)

          //item name.
          .setItemNameSize(16)
          .setItemNameColor(0xFF253477)
          .setItemNameIsBOLD(true)
          .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
          .setItemNamePaddingRight(TDevice.dpToPixel(30))
          .setItemNameGravity(Gravity.LEFT)
          //item value.
          .setItemValueSize(16)
          .setItemValueColor(0xFF253477)
          .setItemValueIsBOLD(true)
          .setItemValueWeight(1)
          .setItemValueGravity(Gravity.RIGHT)
          .create()
      ).addItemNames(
          "本次还款金额",
          "还款日期",
          "还款人",
          "还款备注",
          "收款方式",
          "收款单位名称/收款人",
          "收款银行",
          "收款卡号",
          "收款银行支行")
          .create();
    }
    // Each call in the chain returns the holder, so the field receives the holder after setTitle,
    // setFocusableInTouchMode(false) and requestFocus have all been applied.
    holder = new ShowPicAndFileHolder(_activity, llPicContent)
        .setTitle("还款凭证")
        .setFocusableInTouchMode(false)
        .requestFocus();
  }

  /**
   * ButterKnife binds this single method to all four button ids, and the switch on getId is what
   * tells them apart.
   */
  @OnClick({R.id.tvDelete, R.id.tv0, R.id.tv1, R.id.tvOne})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvDelete:
        break;
      case R.id.tv0:
        break;
      case R.id.tv1:
        break;
      case R.id.tvOne:
        break;
    }
  }
}
