/*
 * Shows the detail of a signed deal. Two SameViewsLayout lists hold the seller and buyer fields
 * (or landlord and tenant), followed by seven photo groups and a remarks line. onLayoutAfter
 * builds the row labels and photo holders once, and setReView then hands in data. That data is
 * held in initData until onHolderVisibleChange reports the holder visible. renderData reads the
 * deal report, picks titles and visible rows by deal type and document type, and fills the views,
 * but only on its first call. getScrollableView exposes the ScrollView to HeaderScrollHelper.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SameViewsLayout;

public class SignDetailSaleAndBuyInfoHolder extends BaseCycleHolder<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer {
    /**
     * Seller or landlord rows, filled from the bean's la-prefixed getters.
     */
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    /**
     * Buyer or tenant rows, filled from the bu-prefixed getters and the optional nested buyer
     * object.
     */
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvOther)
    TextView tvOther;

    /**
     * Photo groups built in onLayoutAfter with starting titles; renderData retitles holder1,
     * holder2 and holder5 by deal type before setting each group's pictures.
     */
    private ShowPicHolder holder1;
    private ShowPicHolder holder2;
    private ShowPicHolder holder3;
    private ShowPicHolder holder4;
    private ShowPicHolder holder5;
    private ShowPicHolder holder6;
    private ShowPicHolder holder7;
    public SignDetailSaleAndBuyInfoHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public SignDetailSaleAndBuyInfoHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sign_detail_sale_and_buy_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Both lists get the same style and the same eight labels. The indices renderData passes
        // to setVisibility count from zero in this order: 3 is the passport row, 4 the ID number,
        // 5 the business licence and 7 the ID address.
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(Color.parseColor("#899097"))
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.parseColor("#253747"))
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("姓名","联系电话","证件类型","护照","身份证号","营业执照","通讯地址","身份证地址")
                .create();
        // svL2 repeats svL1's style and labels so both sides line up row for row.
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(Color.parseColor("#899097"))
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.parseColor("#253747"))
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("姓名","联系电话","证件类型","护照","身份证号","营业执照","通讯地址","身份证地址")
                .create();
        // Each group is flagged to show its empty-data tip when it has no pictures; the titles of
        // holder1, holder2 and holder5 are replaced once renderData knows the deal type.
        holder1 = new ShowPicHolder(_activity,llPicContent)
                .setTitle("成交合同")
                .setHasShowTipWithEmptyData(true);
        holder2 = new ShowPicHolder(_activity,llPicContent)
                .setTitle("房产证")
                .setHasShowTipWithEmptyData(true);
        holder3 = new ShowPicHolder(_activity,llPicContent)
                .setTitle("客户身份证")
                .setHasShowTipWithEmptyData(true);
        holder4 = new ShowPicHolder(_activity,llPicContent)
                .setTitle("业主身份证")
                .setHasShowTipWithEmptyData(true);
        holder5 = new ShowPicHolder(_activity,llPicContent)
                .setTitle("查档证明")
                .setHasShowTipWithEmptyData(true);
        holder6 = new ShowPicHolder(_activity,llPicContent)
                .setTitle("委托书")
                .setHasShowTipWithEmptyData(true);

        holder7 = new ShowPicHolder(_activity,llPicContent)
                .setTitle("委托人身份证")
                .setHasShowTipWithEmptyData(true);
    }

    /**
     * Latest visibility reported by onHolderVisibleChange; setReView checks it to choose between
     * rendering now and deferring.
     */
    private boolean isVisible;
    /**
     * Data that arrived while the holder was hidden, rendered on the next change to visible.
     */
    private ResultSignDetailBean initData;
    /**
     * Set on the first renderData call; after that renderData does nothing, so the views keep
     * showing the first data rendered.
     */
    private boolean isInit;
    @Override
    public void onHolderVisibleChange(boolean isVisible) {
        super.onHolderVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Deferred data is rendered here; if no data has arrived yet, nothing happens and
        // setReView will render it when it comes.
        if(isVisible){
            if(initData!=null){
                renderData(initData);
            }
        }
    }

    @Override
    public void setReView(ResultSignDetailBean data) {
        super.setReView(data);
        // While hidden, the data only replaces initData, so if several calls arrive before the
        // page shows, only the last one is rendered.
        if(isVisible){
            renderData(data);
        }else{
            initData = data;
        }
    }

    private void renderData(ResultSignDetailBean data) {
        if(!isInit){
            isInit = true;
            // data.getData() must not be null here; a missing deal report becomes an empty bean so
            // the getters below can still be called.
            ResultShDealReportBean bean = data.getData().getShDealReport();
            if(bean==null){
                bean = new ResultShDealReportBean();
            }

            // Deal type "2" gets landlord/tenant headings and different photo titles; any other
            // value, including null, uses the seller/buyer wording.
            if("2".equals(bean.getDealType())){
                holder1.setTitle("成交合同");
                holder2.setTitle("房产证(购房合同/业务证明)");
                holder5.setTitle("物品清单");

                tvTitle1.setText("房东信息");
                tvTitle2.setText("租方信息");
            }else{
                holder1.setTitle("成交合同及补充协议");
                holder2.setTitle("房产证");
                holder5.setTitle("查档证明");

                tvTitle1.setText("卖方信息");
                tvTitle2.setText("买方信息");

            }
            // Document type "1" keeps only the passport row (3) among the identity rows, "3" only
            // the business licence row (5), and anything else the ID number and ID address rows (4
            // and 7). For example, type "3" hides rows 3, 4 and 7 and shows 5.
            if("1".equals(bean.getLaDocumentType())){
                svL1.setVisibility(View.GONE,4,5,7);
                svL1.setVisibility(View.VISIBLE,3);
            }else if("3".equals(bean.getLaDocumentType())){
                svL1.setVisibility(View.GONE,3,4,7);
                svL1.setVisibility(View.VISIBLE,5);
            }else{
                svL1.setVisibility(View.GONE,3,5);
                svL1.setVisibility(View.VISIBLE,4,7);
            }
            // The eight values follow the label order. The document-type row uses the server
            // label, with a fallback label picked from the same type code.
            svL1.setItemValues(bean.getLaName()
                    ,bean.getLaPhone()
                    , StrOperateUtils.handleEmptyData(bean.getLaDocumentTypeLabel(),"1".equals(bean.getLaDocumentType())?"护照":"3".equals(bean.getLaDocumentType())?"营业执照":"身份证")
                    , bean.getLaPassport()
                    , bean.getLaIdNumber()
                    , bean.getLaBusinessLicense()
                    , bean.getLaAddress()
                    , bean.getLaIdAddress()
            );
            // Same row rules as the seller side, driven by the buyer's document type.
            if("1".equals(bean.getBuDocumentType())){
                svL2.setVisibility(View.GONE,4,5,7);
                svL2.setVisibility(View.VISIBLE,3);
            }else if("3".equals(bean.getBuDocumentType())){
                svL2.setVisibility(View.GONE,3,4,7);
                svL2.setVisibility(View.VISIBLE,5);
            }else{
                svL2.setVisibility(View.GONE,3,5);
                svL2.setVisibility(View.VISIBLE,4,7);
            }
            // Name and phone prefer the nested buyer object, and use the flat bu fields when that
            // object is null or its value is empty.
            svL2.setItemValues(bean.getBuyer()==null?bean.getBuName():StrOperateUtils.handleEmptyData(bean.getBuyer().getName(),bean.getBuName())
                    ,bean.getBuyer()==null?bean.getBuPhone():StrOperateUtils.handleEmptyData(bean.getBuyer().getPhone(),bean.getBuPhone())
                    , StrOperateUtils.handleEmptyData(bean.getBuDocumentTypeLabel(),"1".equals(bean.getBuDocumentType())?"护照":"3".equals(bean.getBuDocumentType())?"营业执照":"身份证")
                    , bean.getBuPassport()
                    , bean.getBuIdNumber()
                    , bean.getBuBusinessLicense()
                    , bean.getBuAddress()
                    , bean.getBuIdAddress()
            );
            holder1.setPic(bean.getContractPhoto());
            holder2.setPic(bean.getPropertyPhoto());
            // holder3, titled for the customer's ID, takes the buyer's ID photo, while holder4,
            // titled for the owner's ID, takes the seller's.
            holder3.setPic(bean.getBuIdentityPhoto());
            holder4.setPic(bean.getLaIdentityPhoto());
            holder5.setPic(bean.getCertifyDetailPhoto());
            holder6.setPic(bean.getProxyPhoto());
            holder7.setPic(bean.getAssigneeIdPhoto());
            // Empty remarks fall back to "-".
            tvOther.setText(StrOperateUtils.handleEmptyData(bean.getRemarks(),"-"));
        }
    }

    /**
     * HeaderScrollHelper uses this view as the scrolling content of the page.
     */
    @Override
    public View getScrollableView() {
        return scrollView;
    }

}
