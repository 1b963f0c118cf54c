/*
 * Shows the payment receipts of a deal in two blocks: the seller or landlord side and the buyer or
 * tenant side, followed by a receipt status line. onLayoutAfter builds two eight-row label/value
 * layouts and four image holders, two in each picture container. bindData then fills them from the
 * deal's report, choosing lease or sale titles from the deal type. bindData uses the holders and
 * layouts that onLayoutAfter creates, so it must run after layout.
 */
package com.cyleto.erp.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.ResultReceiptBean;
import com.cyleto.erp.bean.ShDealDetailBean;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 居间费详情 - 居间费信息
 */

public class ShCommissionInfoFragment extends BaseFragment {
    /**
     * Filled by the generated binding class; bindData replaces its text with a lease or sale
     * heading.
     */
    @BindView(R.id.tvOwnerTitle)
    TextView tvOwnerTitle;  // [房东信息：卖方信息]
    @BindView(R.id.tvUserTitle)
    TextView tvUserTitle;  // [租方信息：买方信息]

    @BindView(R.id.svL1)
    SameViewsLayout svL1;  // 卖方、房东信息
    @BindView(R.id.llOwnerPicContent)
    LinearLayout llOwnerPicContent; // 房东、卖方 图片布局

    @BindView(R.id.svL2)
    SameViewsLayout svL2;// 买方、租方信息
    @BindView(R.id.llUserPicContent)
    LinearLayout llUserPicContent; // 买方、租方 图片布局

    @BindView(R.id.tvStatus)
    TextView tvStatus;  // 状态

    //---------------- 所有图片布局和控制器--------------------//
    private RecyclerViewShowImgHolder imgHolder1, imgHolder2, imgHolder3, imgHolder4;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_commission_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // These eight labels are in the same order as the eight values passed to setItemValues in
        // bindData, with "-" as the default value for every row.
        svL1.setDefaultValue("-").addItemNames("付款人：", "付款方式：", "付款金额（元）：",
                "付款日期：", "收款银行：", "卡号：", "收款银行开户名：","备注：").create();
        svL2.setDefaultValue("-").addItemNames("付款人：", "付款方式：", "付款金额（元）：",
                "付款日期：", "收款银行：", "卡号：", "收款银行开户名：","备注：").create();
        //----------------- 初始化 图片布局和控制器 ---------------------//
        imgHolder1 = new RecyclerViewShowImgHolder(_activity, llOwnerPicContent);
        // Holders 1 and 2 share the owner picture container, and holders 3 and 4 share the user
        // one; 1 and 3 show receipts, 2 and 4 show discount sheets.
        imgHolder2 = new RecyclerViewShowImgHolder(_activity, llOwnerPicContent);
        imgHolder3 = new RecyclerViewShowImgHolder(_activity, llUserPicContent);
        imgHolder4 = new RecyclerViewShowImgHolder(_activity, llUserPicContent);
        int dp5 = TDevice.dpToPixel(5);
        int dp15 = TDevice.dpToPixel(15);
        imgHolder1.setTitlePadding(dp15, 0, dp15, dp5);
        imgHolder2.setTitlePadding(dp15, dp5, dp15, dp5);
        imgHolder3.setTitlePadding(dp15, dp5, dp15, dp5);
        imgHolder4.setTitlePadding(dp15, dp5, dp15, dp5);
        imgHolder1.setTextSize(15);
        imgHolder2.setTextSize(15);
        imgHolder3.setTextSize(15);
        imgHolder4.setTextSize(15);
        // Only the receipt titles are fixed here, because the discount-sheet titles of holders 2
        // and 4 depend on the deal type and are set in bindData.
        imgHolder1.setTitle("收据");
        imgHolder3.setTitle("收据");
    }

    public void bindData(ShDealDetailBean.DataBean beanData) {
        // Without a deal or a report, the method returns before touching any view, so titles,
        // values and status stay as they were.
        if (beanData.getShDeal() == null) return;
        if (beanData.getShDeal().getReport() == null) return;
        // Only dealType "2" selects the lease titles; any other value, including null, falls
        // through to the sale titles.
        if ("2".equals(beanData.getShDeal().getReport().getDealType())) {  // 租赁
            tvOwnerTitle.setText("房东信息");
            tvUserTitle.setText("租方信息");
            imgHolder2.setTitle("房东佣金折扣单");  // 图片标题
            imgHolder4.setTitle("租方佣金折扣单");
        } else {  // 买卖
            tvOwnerTitle.setText("卖方信息");
            tvUserTitle.setText("买方信息");
            imgHolder2.setTitle("卖方佣金折扣单");  // 图片标题
            imgHolder4.setTitle("买方佣金折扣单");
        }
        // The la receipt fills the owner side; if it is null, that block's values and images are
        // left untouched.
        ResultReceiptBean laReceipt = beanData.getShDeal().getReport().getLaReceipt();
        if (laReceipt != null) {
            // The pay date is cut at the first space, so a value shaped like "yyyy-MM-dd HH:mm:ss"
            // shows only its date part. handleEmptyData gives an empty fallback so that split runs
            // on a string, and an empty string yields "".
            svL1.setItemValues(laReceipt.getPayer(), laReceipt.getPayMethodLabel(), laReceipt.getPayMoney(),
                    StrOperateUtils.handleEmptyData(laReceipt.getPayDate(), "").split(" ")[0],
                    laReceipt.getBeneficiaryBank(), laReceipt.getCard(), laReceipt.getAccountName(),
                    laReceipt.getRemarks());
            imgHolder1.showImage(laReceipt.getPhoto(), true);  // 收据
            imgHolder2.showImage(laReceipt.getBrokerageDiscountPhoto(), true);  // 佣金折扣单
        }
        // The bu receipt fills the user side in the same way as the owner side above.
        ResultReceiptBean buReceipt = beanData.getShDeal().getReport().getBuReceipt();
        if (buReceipt != null) {
            svL2.setItemValues(buReceipt.getPayer(), buReceipt.getPayMethodLabel(), buReceipt.getPayMoney(),
                    StrOperateUtils.handleEmptyData(buReceipt.getPayDate(), "").split(" ")[0],
                    buReceipt.getBeneficiaryBank(), buReceipt.getCard(), buReceipt.getAccountName(),
                    buReceipt.getRemarks());
            imgHolder3.showImage(buReceipt.getPhoto(), true);  // 收据
            imgHolder4.showImage(buReceipt.getBrokerageDiscountPhoto(), true);  // 佣金折扣单
        }
        // A missing receipt status label is shown as "-".
        tvStatus.setText(StrOperateUtils.handleEmptyData(beanData.getShDeal().getReport().getReceiptStatusLabel(), "-"));
    }
}
