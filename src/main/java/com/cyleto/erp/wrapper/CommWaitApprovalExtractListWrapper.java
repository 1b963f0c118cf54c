/*
 * Renders one row of the pending withdrawal approval list. onLayoutAfter configures three
 * label/value rows and a click listener once per view. bindData stores the bean, shows the act's
 * task name as the state, and fills applicant, withdrawal amount and start time. Clicking opens
 * the approval detail with the extract type, the record and process ids, the task id, the bean's
 * status and the task name, with history set to false. Every access to act falls back to an empty
 * string when act is null.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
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
import com.cyleto.erp.bean.ResultBrokerageWithdrawItemApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

//代办审批列表Wrapper
public class CommWaitApprovalExtractListWrapper extends BaseRecyclerViewWrapper<ResultBrokerageWithdrawItemApplyApprovalListBean.ListBean> {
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
   * Holds the last bound bean. The listener dereferences it when the row is clicked, so bindData
   * must have set it beforehand.
   */
  private ResultBrokerageWithdrawItemApplyApprovalListBean.ListBean item;

  public CommWaitApprovalExtractListWrapper(SubBaseActivity activity)
  {
    super(activity);
  }

  public CommWaitApprovalExtractListWrapper(SubBaseActivity activity, ViewGroup parent)
  {
    super(activity, parent);
  }

  @Override
  protected int onItemLayoutId()
  {
    return R.layout.item_comm_wait_approval_extract_list;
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
        .addItemNames(UIUtils.getSpannableString(name, 0xffffffff, name.length() - 1, name.length()), "提取金额：", "申请时间：").create();
    root.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v) {
        //提取申请详情
        UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean().setType( CommApprovalType.extract )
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
    svL.setItemValues(
        applyUserName,
        TextUtils.isEmpty(item.getMoney()) ? "" : TvUtils.numberStrHandle(item.getMoney()).concat("元"),
        item.getAct() == null ? "" : item.getAct().getProcInsStartTime()
        );
  }

}
