/*
 * Renders one row of the completed (history) withdrawal approval list. onLayoutAfter sets up four
 * label/value rows and a click listener once per view. bindData stores the row bean, shows the
 * act's other parameter as the colored state text, and fills applicant, task name, start time and
 * end time. Clicking reads the stored bean and opens the approval detail in history mode. It
 * passes the other parameter as the state label and the act comment, with no task id or wait
 * status.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.bean.ResultBrokerageWithdrawItemApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

//已办-提取列表Wrapper

//已办列表
public class CommWaitApprovalExtractHistoryListWrapper extends BaseRecyclerViewWrapper<ResultBrokerageWithdrawItemApplyApprovalListBean.ListBean> {
  @BindView(R.id.tvName)
  CustomTextView tvName;//姓名
  @BindView(R.id.tvState)
  TextView tvState; //审批状态
  @BindView(R.id.llHeaderContent)
  LinearLayout llHeaderContent;//头部
  @BindView(R.id.svL)
  SameViewsLayout svL;//内容区域
  @BindView(R.id.tvShowDetail)
  TextView tvShowDetail;//查看详情文字
  /**
   * Holds the bean of the position last bound to this view; it is set by bindData and read by the
   * listener when the row is clicked.
   */
  private ResultBrokerageWithdrawItemApplyApprovalListBean.ListBean item;

  public CommWaitApprovalExtractHistoryListWrapper(SubBaseActivity activity)
  {
    super(activity);
  }

  public CommWaitApprovalExtractHistoryListWrapper(SubBaseActivity activity, ViewGroup parent)
  {
    super(activity, parent);
  }

  @Override
  protected int onItemLayoutId()
  {
    return R.layout.item_comm_wait_approval_extract_history_list;
  }

  @Override
  protected void onLayoutAfter()
  {
    super.onLayoutAfter();
    String name = "申请人：面";
    svL.setDefaultValue("-")
        .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(7)).setPaddingTop(TDevice.dpToPixel(7))
            .setItemNameSize(14).setItemNameColor(-7761769).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNameGravity(3)
            .setItemValueSize(14).setItemValueColor(-14338233).setItemValueWeight(1).setItemValueGravity(3).create())
        .addItemNames(UIUtils.getSpannableString(name, 0xffffffff, name.length() - 1, name.length()), "审批环节：", "申请时间：", "审批时间：").create();
    root.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v) {
        //提取申请详情
        UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean().setType( CommApprovalType.extract )
            .setHistory( true )
            .setViewId(item.getId()).setProcessInstanceId(item.getProcInsId())
            .setApprovalStateLabel( item.getAct() == null ? "" : item.getAct().getOtherParameter() )
            .setApprovalHistoryOther( item.getAct() == null ? "" : item.getAct().getComment() ) );
      }
    });
  }

  @Override
  public void bindData(int position)
  {
    item = getItem(position);
    // The state text is computed once and reused for both the label and the color check. It uses
    // an empty fallback when act is null.
    String otherParam = StrOperateUtils.handleEmptyData( item.getAct() == null ? "" : item.getAct().getOtherParameter(), "" );
    tvState.setText(otherParam);
    // Any state containing 驳回 gets the first color. Every other state, including an empty one,
    // gets the second.
    tvState.setTextColor( otherParam.contains( "驳回" ) ? -107735 : -3698912 );
    String applyUserName = item.getAct() == null || item.getAct().getStartUser() == null ? "" : item.getAct().getStartUser().getName();
    // The four values follow the order of the four names: applicant, task name, process start time
    // and end date.
    svL.setItemValues(
        applyUserName,
        item.getAct() == null ? "" : item.getAct().getTaskName(),
        item.getAct() == null ? "" : item.getAct().getProcInsStartTime(),
        item.getAct() == null ? "" : item.getAct().getEndDate()
        );
  }

}
