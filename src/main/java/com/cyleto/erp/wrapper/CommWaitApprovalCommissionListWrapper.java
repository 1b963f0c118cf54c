/*
 * Renders one row of the pending commission-application approval list. onLayoutAfter runs once per
 * item view. It sets up a three-row label/value block and a click listener. bindData fills the
 * values for a given position and stores that row's bean in item. The click listener later reads
 * item to open the approval detail with the commission type, the record and process ids, the act's
 * task id and task name, the status, and history set to false. Every access to the act object is
 * guarded, so a missing act yields empty strings.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultBrokerageValidateApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

//代办审批列表Wrapper

//提成申请
public class CommWaitApprovalCommissionListWrapper extends BaseRecyclerViewWrapper<ResultBrokerageValidateApplyApprovalListBean.ListBean> {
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
   * Bean of the row last bound to this view, and null until bindData first runs. The click
   * listener reads it at click time, so a recycled view opens the detail of whatever row it
   * currently shows.
   */
  private ResultBrokerageValidateApplyApprovalListBean.ListBean item;

  public CommWaitApprovalCommissionListWrapper(SubBaseActivity activity)
  {
    super(activity);
  }

  public CommWaitApprovalCommissionListWrapper(SubBaseActivity activity, ViewGroup parent)
  {
    super(activity, parent);
  }

  @Override
  protected int onItemLayoutId()
  {
    return R.layout.item_comm_wait_approval_commission_list;
  }

  @Override
  protected void onLayoutAfter()
  {
    super.onLayoutAfter();
    // Only the trailing 面 is recolored by the spannable below, which spans name.length() - 1 to
    // name.length().
    String name = "申请人：面";
    svL.setDefaultValue("-")
        .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(7)).setPaddingTop(TDevice.dpToPixel(7))
            .setItemNameSize(14).setItemNameColor(-7761769).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNameGravity(3)
            .setItemValueSize(14).setItemValueColor(-14338233).setItemValueWeight(1).setItemValueGravity(3).create())
        .addItemNames(UIUtils.getSpannableString(name, 0xffffffff, name.length() - 1, name.length()), "提成总额：", "申请时间：").create();
    root.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v) {
        //提成申请详情
        UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean().setType( CommApprovalType.commission )
            .setViewId(item.getId()).setProcessInstanceId(item.getProcInsId())
            .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
            .setWaitApprovalStatus(item.getStatus())
            .setApprovalStateLabel( item.getAct() == null ? "" : item.getAct().getTaskName() )
            .setHistory( false ));
      }
    });
  }

  @Override
  public void bindData(int position)
  {
    item = getItem(position);
    tvState.setText(item.getAct() == null ? "" : item.getAct().getTaskName());
    String applyUserName = item.getAct() == null || item.getAct().getStartUser() == null ? "" : item.getAct().getStartUser().getName();
    // Values are given in the same order as the three names added in onLayoutAfter: applicant,
    // total amount with 元 appended when present, and process start time.
    svL.setItemValues(
        applyUserName,
        item.getTotalMoney() == null ? "" : TvUtils.numberStrHandle(item.getTotalMoney()).concat("元"),
        item.getAct() == null ? "" : item.getAct().getProcInsStartTime()
        );
  }

}
