/*
 * Renders one withdrawal item inside an approval detail list. Each item has a seven-row
 * label/value block whose first row acts as a numbered heading, followed by an attachment area.
 * onLayoutAfter builds the styles, the row names and a ShowPicAndFileHolder once per item view.
 * bindData then formats the month, fills the values and hands the item's attachment to that same
 * holder. The month is shortened to a year-month form when it arrives as a date-time string, and
 * converted with DateUtil.yyyyMM when it is all digits.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultBrokerageWithdrawItemApplyViewBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicAndFileHolder;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

/**
 * 代办-提成详情列表
 */

public class CommWaitApprovalExtractDetailWrapper extends BaseRecyclerViewWrapper<ResultBrokerageWithdrawItemApplyViewBean.BrokerageWithdrawItemListBean> {
  @BindView(R.id.svL1)
  SameViewsLayout svL1;//内容1
  @BindView(R.id.llPicContent)
  LinearLayout llPicContent;//图片和附件区域
  /**
   * Created once in onLayoutAfter and reused on every bind, so bindData depends on onLayoutAfter
   * having run first.
   */
  private ShowPicAndFileHolder holder;
  public CommWaitApprovalExtractDetailWrapper(SubBaseActivity activity)
  {
    super(activity);
  }

  public CommWaitApprovalExtractDetailWrapper(SubBaseActivity activity, ViewGroup parent)
  {
    super(activity, parent);
  }

  @Override
  protected int onItemLayoutId()
  {
    return R.layout.item_comm_wait_approval_extract_detail;
  }

  @Override
  protected void onLayoutAfter()
  {
    super.onLayoutAfter();
    svL1.setDefaultValue("-")
        .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(10)).setPaddingTop(TDevice.dpToPixel(10))
            .setItemNameSize(15).setItemNameColor(-7761769).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(3)
            .setItemValueSize(15).setItemValueColor(-14338233).setItemValueWeight(1).setItemValueGravity(5).create())
        .setSpecialStyle(0, new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(6)).setPaddingTop(TDevice.dpToPixel(16))
            .setItemNameSize(16).setItemNameColor(-14338233).setItemNameIsBOLD(true).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(3)
            .setItemValueSize(16).setItemValueColor(0xffffffff).setItemValueIsBOLD(true).setItemValueWeight(1).setItemValueGravity(5).create())
        .addItemNames("", "月份", "金额（元）", "类型", "员工", "部门", "备注").create();
    holder = new ShowPicAndFileHolder(_activity, llPicContent)
        .setTitle("附件")
        .setFocusableInTouchMode( false ).requestFocus();
  }

  @Override
  public void bindData(int position)
  {
    ResultBrokerageWithdrawItemApplyViewBean.BrokerageWithdrawItemListBean item = getItem( position );
    // Position is zero-based, so position 0 shows 条目1 and position 1 shows 条目2.
    svL1.getItemName( 0 ).setText( "条目" + (position  + 1));

    //显示时间，处理 yyyy-MM-dd 00:00:00 to yyyy-MM
    String showTime = item.getMonth();
    // A string containing a colon is cut to the part before its first space. If that part has at
    // least three dash-separated pieces, only the first two are kept; otherwise the date part is
    // shown as is.
    if(showTime.contains(":")) {
      //yyyy-MM-dd 00:00:00
      showTime = item.getMonth().split(" ")[0];
      if(showTime.contains("-")) {
        String[] arr = showTime.split("-");
        int arrLen = arr.length;
        if(arrLen >= 3) {
          //解析:显示前2个
          String temp = "";
          // Pieces are joined with dashes, and the loop stops once temp already holds a dash. For
          // Y-M-D: i=0 gives Y, i=1 gives Y-M, and i=2 sees the dash and breaks.
          for( int i = 0; i < arrLen; i++ ) {
            String ss = arr[i];
            if( i == 0 ){
              temp = "";
            }else if( temp.contains( "-" ) ){
              break;
            }
            if( temp.length() > 0 ){
              temp += "-";
            }
            temp += ss;
          }
          showTime = temp;
        }
      }
    }else if(RegexUtils.checkNum(item.getMonth())){
      //按时间戳转换
      showTime = DateUtil.convertDate( item.getMonth(), DateUtil.yyyyMM);
    }

    // The seven values line up with the seven names, with an empty first value for the heading
    // row.
    svL1.setItemValues("", showTime,
        item.getMoney(),
        item.getTypeLabel(),
        item.getUser() == null ? "" : item.getUser().getName(),//员工
        item.getOffice() == null ? "" : item.getOffice().getName(),//部门
        item.getRemarks()//备注
        );
    //展示图片和附件
    holder.setPicAndFile( item.getAttachment() );
  }
}
