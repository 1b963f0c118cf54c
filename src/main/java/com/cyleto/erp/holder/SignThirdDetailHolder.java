/*
 * Shows the read-only detail of one deal report in three blocks and seven photo sections: a 24-row
 * summary in svL0, the two party blocks in svL1 and svL2, and picture sections added to
 * llPicContent. onLayoutAfter must run before renderUI, because it defines the row names and
 * creates the photo holders that renderUI fills. renderUI switches labels and visible rows between
 * deal type "2" and all other types. It also picks which document rows each party shows from that
 * party's document type. Phone numbers are masked depending on the hosting activity, or on the
 * record's form tag and personal flag. Each call sets every title and every toggled row again, so
 * one holder can be rendered again with other data.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.AddSignWithAddPerformanceSplitActivity;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ThirdFromDetailBean;
import com.cyleto.erp.view.SameViewsLayout;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class SignThirdDetailHolder extends BaseHolder {

    @BindView(R.id.svL0)
    SameViewsLayout svL0;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    /**
     * Photo sections built in onLayoutAfter, each attached to llPicContent; renderUI changes the
     * titles of holder2 and holder5 according to deal type.
     */
    private ShowPicHolder holder1, holder2, holder3, holder4, holder5, holder6,holder7;

    public SignThirdDetailHolder(Context context) {
        super(context);
    }

    public SignThirdDetailHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sign_third_detail;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Full parent width and content height, using margin-capable params so the parent can
        // apply margins.
        return new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The 24 row names set here fix the positions used by setVisibility and the order of the
        // 24 values passed to setItemValues in renderUI; inserting or moving a name shifts every
        // index after it.
        svL0.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("交易类型","带看编号","客户姓名", "客户联系电话", "护照", "身份证", "营业执照",
                        "房源名称", "房产证号", "成交金额 (元)", "月租金 (元)", "合同签署日期", "面积 (㎡)",
                        "付款方式", "税费缴纳", "是否按揭", "是否赎楼", "租赁周期", "租赁到期日", "详细地址",
                        "应收双方佣金 (元)", "预计双方佣金 (元)", "成交人员", "签约确认人").create();
        // svL1 and svL2 share the same eight rows (name, phone, document type, passport, ID
        // number, business licence, mailing address, ID address), so renderUI applies the same
        // document-type index logic to both.
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("姓名", "联系电话", "证件类型", "护照", "身份证号", "营业执照", "通讯地址", "身份证地址")
                .create();
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("姓名", "联系电话", "证件类型", "护照", "身份证号", "营业执照", "通讯地址", "身份证地址")
                .create();

        // All seven show their empty-data tip when they have no picture; the titles of holder2 and
        // holder5 set here are overwritten on every renderUI call.
        holder1 = new ShowPicHolder(_activity, llPicContent).setTitle("成交合同").setHasShowTipWithEmptyData(true);
        holder2 = new ShowPicHolder(_activity, llPicContent).setTitle("房产证").setHasShowTipWithEmptyData(true);
        holder3 = new ShowPicHolder(_activity, llPicContent).setTitle("客户身份证").setHasShowTipWithEmptyData(true);
        holder4 = new ShowPicHolder(_activity, llPicContent).setTitle("业主身份证").setHasShowTipWithEmptyData(true);
        holder5 = new ShowPicHolder(_activity, llPicContent).setTitle("查档证明").setHasShowTipWithEmptyData(true);
        holder6 = new ShowPicHolder(_activity, llPicContent).setTitle("委托书").setHasShowTipWithEmptyData(true);
        holder7 = new ShowPicHolder(_activity, llPicContent).setTitle("委托人身份证").setHasShowTipWithEmptyData(true);

    }

    /**
     * Fills the three blocks and the seven photo sections from data's deal report; data must be
     * non-null and onLayoutAfter must already have run.
     */
    public void renderUI(ThirdFromDetailBean.DataBean data) {
        ResultShDealReportBean shDealReport = data.getShDealReport();
        // A missing report is replaced by an empty bean and stored back on data, because Phone
        // reads data.getShDealReport() again and would otherwise dereference null; every row then
        // falls back to empty or default text.
        if (shDealReport == null) {
            shDealReport = new ResultShDealReportBean();
            data.setShDealReport(shDealReport);
        }
        // Counting row positions from zero in the order given in onLayoutAfter, deal type "2"
        // hides deal amount (9) and tax, mortgage and redemption (14–16), and shows monthly rent
        // (10), lease period and lease end date (17, 18); any other type, null included, does the
        // reverse. Both branches set every title, so a reused holder never keeps the previous
        // type's labels.
        if ("2".equals(shDealReport.getDealType())) {
            svL0.setVisibility(GONE, 9, 14, 15, 16);
            svL0.setVisibility(VISIBLE, 10,17,18);
            holder2.setTitle("房产证(购房合同/业务证明)");
            holder5.setTitle("物品清单");
            tvTitle.setText("房东信息");
            tvTitle2.setText("租方信息");
        }else{
            svL0.setVisibility(VISIBLE, 9, 14, 15, 16);
            svL0.setVisibility(GONE, 10,17,18);
            tvTitle.setText("卖方信息");
            tvTitle2.setText("买方信息");
            holder2.setTitle("房产证");
            holder5.setTitle("查档证明");
        }
        // Rows 2–6 (customer name, phone, passport, ID, business licence) are hidden on every
        // render, although their values are still passed below.
        svL0.setVisibility(GONE,2, 3, 4, 5, 6);
        // Values are positional and must line up with the 24 names. The deal price fills both row
        // 9 and row 10, and the deal-type branch above decides which of the two is visible.
        // Customer name and phone pass the buyer object's value to handleEmptyData with buName or
        // buPhone as the second argument, and use buName or buPhone directly when there is no
        // buyer.
        svL0.setItemValues(
                shDealReport.getDealTypeLabel(),
                shDealReport.getView() == null ? "" : shDealReport.getView().getSn(),
                shDealReport.getBuyer() == null ? shDealReport.getBuName() : StrOperateUtils.handleEmptyData(shDealReport.getBuyer().getName(), shDealReport.getBuName()),
                shDealReport.getBuyer() == null ? shDealReport.getBuPhone() : StrOperateUtils.handleEmptyData(shDealReport.getBuyer().getPhone(), shDealReport.getBuPhone()),
                shDealReport.getBuPassport(),
                shDealReport.getBuIdNumber(),
                shDealReport.getBuBusinessLicense(),
                shDealReport.getHouseName(),
                shDealReport.getHouseIdNumber(),
                TvUtils.numberStrHandle(shDealReport.getDealPrice(), "-", true),
                TvUtils.numberStrHandle(shDealReport.getDealPrice(), "-", true),
                shDealReport.getDealDate(),
                TvUtils.numberStrHandle(shDealReport.getArea(), "-", true),
                shDealReport.getPayTypeLabel(),
                shDealReport.getAdjustTaxesLabel(),
                "1".equals(shDealReport.getIsMortgage()) ? "是" : "否",
                "1".equals(shDealReport.getIsNotarization()) ? "是" : "否",
                shDealReport.getLeasingPeriodLabel(),
                shDealReport.getRentExpireDate(),
                shDealReport.getAddress(),
                TvUtils.numberStrHandle(shDealReport.getShoutBrokerage(), "-", true),
                TvUtils.numberStrHandle(shDealReport.getExpectBrokerage(), "-", true),
                shDealReport.getDealUser() == null ? "" : shDealReport.getDealUser().getName(),
                shDealReport.getSignUser() == null ? "" : shDealReport.getSignUser().getName()
        );
        // Keeps one document row for the first party according to its document type: "1" leaves
        // the passport row (3), "3" leaves the business licence row (5), and anything else, null
        // included, leaves the ID number and ID address rows (4, 7).
        if ("1".equals(shDealReport.getLaDocumentType())) {
            svL1.setVisibility(GONE,4,5,7);
            svL1.setVisibility(VISIBLE,3);
        }else if("3".equals(shDealReport.getLaDocumentType())){
            svL1.setVisibility(GONE,3,4,7);
            svL1.setVisibility(VISIBLE,5);
        }else{
            svL1.setVisibility(GONE,3,5);
            svL1.setVisibility(VISIBLE,4,7);
        }

        // The first party's phone is masked only when the holder sits in
        // AddSignWithAddPerformanceSplitActivity; in every other activity it is shown as stored.
        String laPhone = shDealReport.getLaPhone();
        if (_activity instanceof AddSignWithAddPerformanceSplitActivity) {
            laPhone = StrOperateUtils.replacePhonesToStar(laPhone);
        }
        svL1.setItemValues(
                shDealReport.getLaName(),
                laPhone,
                shDealReport.getLaDocumentTypeLabel(),
                shDealReport.getLaPassport(),
                shDealReport.getLaIdNumber(),
                shDealReport.getLaBusinessLicense(),
                shDealReport.getLaAddress(),
                shDealReport.getLaIdAddress()
        );

        // Same document-type rule as svL1, applied to the buyer's document type.
        if ("1".equals(shDealReport.getBuDocumentType())) {
            svL2.setVisibility(GONE,4,5,7);
            svL2.setVisibility(VISIBLE,3);
        }else if("3".equals(shDealReport.getBuDocumentType())){
            svL2.setVisibility(GONE,3,4,7);
            svL2.setVisibility(VISIBLE,5);
        }else{
            svL2.setVisibility(GONE,3,5);
            svL2.setVisibility(VISIBLE,4,7);
        }
        // The phone comes from Phone, which reads the report back from data; that read succeeds
        // because a null report was already replaced on data above.
        svL2.setItemValues(
                shDealReport.getBuyer() == null ? shDealReport.getBuName() : StrOperateUtils.handleEmptyData(shDealReport.getBuyer().getName(), shDealReport.getBuName()),
                Phone(data),
                shDealReport.getBuDocumentTypeLabel(),
                shDealReport.getBuPassport(),
                shDealReport.getBuIdNumber(),
                shDealReport.getBuBusinessLicense(),
                shDealReport.getBuAddress(),
                shDealReport.getBuIdAddress()
        );

        // holder1's root view is set GONE here, and its contract photo is still passed to it
        // below.
        UIUtils.setVisibility(GONE, holder1.getRoot());
        holder1.setPic(shDealReport.getContractPhoto());
        holder2.setPic(shDealReport.getPropertyPhoto());
        holder3.setPic(shDealReport.getBuIdentityPhoto());
        holder4.setPic(shDealReport.getLaIdentityPhoto());
        holder5.setPic(shDealReport.getCertifyDetailPhoto());
        holder6.setPic(shDealReport.getProxyPhoto());
        holder7.setPic(shDealReport.getAssigneeIdPhoto());
    }

    // Buyer phone; masked for personal records in the "My"/"Dept" lists
    private String Phone(ThirdFromDetailBean.DataBean data) {
        // contains is called directly on getFormTag, so formTag must be non-null. A tag containing
        // "My" or "Dept" together with personal "1" masks both the buyer's phone and the buPhone
        // fallback before handleEmptyData receives them.
        String pones;
        if (data.getFormTag().contains("My") || data.getFormTag().contains("Dept")) {
            if (data.getShDealReport().getBuyer() == null) {
                if ("1".equals(data.getPersonal())) {
                    pones = StrOperateUtils.replacePhonesToStar(data.getShDealReport().getBuPhone());
                } else {
                    pones = data.getShDealReport().getBuPhone();
                }
            } else {
                pones = StrOperateUtils.handleEmptyData(
                        "1".equals(data.getPersonal()) ? StrOperateUtils.replacePhonesToStar(data.getShDealReport().getBuyer().getPhone()) : data.getShDealReport().getBuyer().getPhone(),
                        "1".equals(data.getPersonal()) ? StrOperateUtils.replacePhonesToStar(data.getShDealReport().getBuPhone()) : data.getShDealReport().getBuPhone()
                );
            }
        } else {
            // Tags without "My" or "Dept" are never masked. With a buyer, the buyer's phone goes
            // to handleEmptyData with buPhone as the second argument; without one, buPhone is
            // returned as is.
            if (data.getShDealReport().getBuyer() == null) {
                pones = data.getShDealReport().getBuPhone();
            } else {
                pones = StrOperateUtils.handleEmptyData(
                        data.getShDealReport().getBuyer().getPhone(),
                        data.getShDealReport().getBuPhone()
                );
            }
        }
        return pones;
    }
}
