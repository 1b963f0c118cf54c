/*
 * Fills one ticket row of a list from a ResultOpenTicketListBean.ListBean. bindData writes the
 * title, sale type, unit, status, type, amount, applicant and date into the bound text views, and
 * computes a percentage for status codes "2" and "4". It also stores the bean in a field. The
 * click listener registered on the row root in onLayoutAfter reads that field, so a tap acts on
 * the bean bound most recently and opens its detail screen only when the user holds the view
 * permission.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultOpenTicketListBean;

public class OpenTicketListWrapper extends BaseRecyclerViewWrapper<ResultOpenTicketListBean.ListBean> {


    /**
     * Set on each bindData call and read by the root click listener; it holds the bean this row
     * currently shows.
     */
    private ResultOpenTicketListBean.ListBean item;

    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;

    @BindView(R.id.tvState)
    TextView tvState;

    @BindView(R.id.tvProjectName)
    TextView tvProjectName;

    @BindView(R.id.tvOpenTicketStatus)
    TextView tvOpenTicketStatus;

    @BindView(R.id.tvOpenTicketType)
    TextView tvOpenTicketType;

    @BindView(R.id.tvOpenTicketAmount)
    TextView tvOpenTicketAmount;//开票金额

    @BindView(R.id.tvApprovalUserTitle)
    TextView tvApprovalUserTitle;

    @BindView(R.id.tvApprovalUser)
    TextView tvApprovalUser;

    @BindView(R.id.tvApprovalDate)
    TextView tvApprovalDate;

    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;


    public OpenTicketListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OpenTicketListWrapper(SubBaseActivity activity,ViewGroup parent){
        super(activity,parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_open_ticket_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String str = "申请人：人";
        // Colours only the last character of this five-character string opaque white, the span
        // from index 4 to 5.
        UIUtils.setSpannableStringColor(tvApprovalUserTitle,str,0xFFFFFFFF,str.length()-1,str.length());

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is checked on each tap rather than at bind time, so the outcome
                // follows the current permissions without rebinding.
                if (UserPermissionUtils.getInstance().checkPermission("work:devlnvoice:view")) {
                    UIHelper.showOpenTicketDetail(_activity, item.getId(),item.getTicketStatus(),item.getStatusLabel()
                            , item.getCompanyId());

                } else {
                    ToastUtil.showToast("无操作权限！");
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        tvCompanyName.setText(item.getTicketTitle());
        // Selected state is on only for sale ticket type "0"; comparing from the literal makes a
        // null type count as not selected.
        tvState.setSelected("0".equals(item.getSaleTicketType()));
        tvState.setText(item.getSaleTicketTypeLabel());
        tvProjectName.setText(item.getSaleUnit()==null?"-":StrOperateUtils.handleEmptyData(item.getSaleUnit().getName(),"-"));
        if("2".equals(item.getTicketStatus())){
            // The percentage is openMoney times 100 divided by allMoney, with an empty allMoney
            // replaced by "1"; for example 250 and 1000 give 25000 / 1000 = 25, shown as the label
            // followed by " 25%".
            String percent = Func.calculationDivide(
                    Func.calculationMultiply(item.getOpenMoney(), "100").toPlainString(),
                    StrOperateUtils.handleEmptyData(item.getAllMoney(), "1"), 0).toPlainString();//百分比
            tvOpenTicketStatus.setText(StrOperateUtils.handleEmptyData(item.getStatusLabel(),"").concat(" ").concat(percent).concat("%"));
        }else if("4".equals(item.getTicketStatus())){
            // Status "4" with the label 已开票 shows the label alone; any other status "4" label gets
            // the same percentage, computed from backMoney instead of openMoney.
            if("已开票".equals(item.getStatusLabel())){
                tvOpenTicketStatus.setText("已开票");
            }else{
                String percent = Func.calculationDivide(
                        Func.calculationMultiply(item.getBackMoney(), "100").toPlainString(),
                        StrOperateUtils.handleEmptyData(item.getAllMoney(), "1"), 0).toPlainString();//百分比
                tvOpenTicketStatus.setText(StrOperateUtils.handleEmptyData(item.getStatusLabel(),"").concat(" ").concat(percent).concat("%"));
            }
        }else{
            // Every other status shows just its label, or nothing when the label is missing.
            tvOpenTicketStatus.setText(StrOperateUtils.handleEmptyData(item.getStatusLabel(),""));
        }
        // A type label X shows as "(X)"; an empty or null label leaves the view blank.
        tvOpenTicketType.setText(TextUtils.isEmpty(item.getTypeLabel())?"":"(".concat(item.getTypeLabel()).concat(")"));
        // A missing total is formatted as "0" before 元 is appended, so the amount view is never
        // blank.
        tvOpenTicketAmount.setText(TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(item.getAllMoney(), "0"), true).concat("元")); //开票金额
        tvApprovalUser.setText(item.getCreateBy()==null?"":StrOperateUtils.handleEmptyData(item.getCreateBy().getName(),"-"));
        tvApprovalDate.setText(TextUtils.isEmpty(item.getCreateDate())?"":"(".concat(item.getCreateDate()).concat(")"));
    }
}
