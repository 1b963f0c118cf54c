/*
 * Fills the header of a cash-flow record detail screen with a SameViewsLayout of thirteen labelled
 * rows and two picture/file panels, one for the flow's vouchers and one for explanatory
 * attachments. onLayoutAfter styles the rows, registers their names and creates both panels once.
 * bindData then writes a record's values into the rows in the same order as the names, and hides
 * whichever amount/time pair does not apply. bindAdapter lets the whole content block hide while a
 * related list adapter is empty. The status row text comes from the launching intent's approval
 * bundle, not from the record.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultCashFlowRecordViewBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class CashFlowDetailHeaderHolder extends BaseHolder{
    /**
     * Panel for the record's vouchers. bindData switches its title between inflow and outflow
     * wording. It is created in onLayoutAfter, so bindData needs that method to have run first.
     */
    private ShowPicAndFileHolder holder;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    /**
     * Panel for the explanation attachments, filled from getExplainPaper in bindData.
     */
    private ShowPicAndFileHolder holder2;
    @BindView(R.id.llPicContent2)
    LinearLayout llPicContent2;
    /**
     * Block that the observer registered in bindAdapter hides or shows.
     */
    @BindView(R.id.llContent)
    LinearLayout llContent;
    public CashFlowDetailHeaderHolder(Context context) {
        super(context);
    }

    public CashFlowDetailHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_cash_flow_detail_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Takes the full width of the parent; height wraps the rows and panels.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        // The chain below sets "-" as the layout's default value. It gives every row a common
        // 15-size style and row 0 a larger bold style with a bottom-line background, then
        // registers the thirteen names. A name's index is the index used by setVisibility and the
        // position of its value in setItemValues.
        super.onLayoutAfter();

        //------------------------- layout1 -------------------------
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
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
                        .setPaddingBottom(TDevice.dpToPixel(16))
                        .setPaddingTop(TDevice.dpToPixel(16))
                        .setItemMargins(0,0,0,TDevice.dpToPixel(6))
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                        .setItemNameSize(16)
                        .setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(16)
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("流水录入申请"
                        , "流水类型"
                        , "一级类别"
                        , "二级类别"
                        , "流入金额（元）"
                        , "流入时间"
                        , "流出金额（元）"
                        , "流出时间"
                        , "银行名称"
                        , "银行卡号"
                        , "支行名称"
                        , "对象"
                        , "费用说明")
                .create();

        // Both panels are created once here and reused by every bindData call; bindData overwrites
        // this first title.
        holder = new ShowPicAndFileHolder(_activity,llPicContent)
                .setTitle("流入凭证")
                .setFocusableInTouchMode(false)
                .requestFocus();

        holder2 = new ShowPicAndFileHolder(_activity,llPicContent2)
                .setTitle("附件说明")
                .setFocusableInTouchMode(false)
                .requestFocus();
    }

    /**
     * Registers an observer so llContent disappears while the adapter holds no data and reappears
     * otherwise. Only onChanged, fired by full data-set notifications, is overridden, so range
     * notifications such as inserts do not run this check. Each call adds another observer.
     */
    public void bindAdapter(final BaseRecyclerAdapter adapter){
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Example: an adapter with 0 items gives GONE; one with 3 items gives VISIBLE.
                UIUtils.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE, llContent);
            }
        });
    }

    public void bindData(ResultCashFlowRecordViewBean.CashFlowRecordBean item) {
        // A null record is replaced with an empty bean, so the getters below can still be called.
        if(item == null) {
            item = new ResultCashFlowRecordViewBean.CashFlowRecordBean();
        }

        //1.流入
        if("1".equals(item.getType())){
            // Type "1" marks an inflow: rows 4 and 5 (inflow amount and time) are shown and rows 6
            // and 7 (outflow amount and time) are hidden. Any other type, including null, takes
            // the outflow branch.
            svL1.setVisibility(View.VISIBLE,4,5);
            svL1.setVisibility(View.GONE,6,7);
            holder.setTitle("流入凭证");
        }else {
            svL1.setVisibility(View.GONE,4,5);
            svL1.setVisibility(View.VISIBLE,6,7);
            holder.setTitle("流出凭证");
        }

        // Values follow the order of addItemNames. Money and date are written to both the inflow
        // pair (rows 4, 5) and the outflow pair (rows 6, 7), and only the pair made visible above
        // is seen. Row 1 reads 流入 for type "1" and 流出 for anything else.
        svL1.setItemValues(getStatusLabel()
                ,"1".equals(item.getType())?"流入":"流出"
                ,item.getFirstAccountTypeName()
                ,item.getSecondAccountTypeName()
                ,TvUtils.numberStrHandle(item.getMoney())
                ,item.getDate()
                ,TvUtils.numberStrHandle(item.getMoney())
                ,item.getDate()
                ,item.getBankName()
                ,item.getBankCard()
                ,item.getBranch()
                ,item.getTarget()
                ,item.getRemarks()
        );

        // Evidence papers fill the voucher panel; explanation papers fill the attachment panel.
        holder.setPicAndFile(item.getEvidencePaper());
        holder2.setPicAndFile(item.getExplainPaper());
    }
    /**
     *获取状态标签
     */
    private CharSequence getStatusLabel() {
        // Reads the approval bundle that the launching intent carries under "serializableExtra".
        // The intent must hold one, because its getters are called without a null check.
        ViewCommWaitApprovalBundleBean bundleBean = (ViewCommWaitApprovalBundleBean)_activity.getIntent().getSerializableExtra("serializableExtra");
        // A missing label falls back to "", so the contains check and the span range below work on
        // a string.
        String stateLabel = StrOperateUtils.handleEmptyData(bundleBean.getApprovalStateLabel(),"");
        //如果状态是审批驳回
        if(bundleBean.isHistory() && stateLabel.contains("驳回")){
            //设置红色文字
            return UIUtils.getSpannableString(stateLabel, 0xfffe5b29, 0,stateLabel.length());
        }
        // Labels that are not a rejected history entry take the theme colour. Both branches colour
        // the whole label, from 0 to its length.
        return UIUtils.getSpannableString(stateLabel, _activity.getResources().getColor(R.color.theme_color), 0,stateLabel.length());
    }
}
