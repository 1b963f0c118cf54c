/*
 * Shows the two parties of a signed deal, its photo sections and its remarks. onLayoutBefore reads
 * the intent extra to decide whether the seller's phone is shown in full. onLayoutAfter builds two
 * eight-row lists and seven picture sections. bindData and onFragmentVisibleChange share initData
 * and isVisible, so renderData runs once the fragment has both data and visibility. renderData
 * fills the views only on its first call, and Phone() masks buyer numbers according to the
 * detail's form tag and permission flags.
 */
package com.cyleto.erp.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.ShProcessApprovalDetailActivity;
import com.cyleto.erp.activity.SignDetailActivity;
import com.cyleto.erp.bean.CreateByBean;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.bean.ViewSignDetailBundleBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SameViewsLayout;

import java.io.Serializable;

//卖方/买方信息Fragment
public class SignDetailSaleAndBuyInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.svL1) SameViewsLayout svL1;
    @BindView(R.id.svL2) SameViewsLayout svL2;
    @BindView(R.id.llPicContent) LinearLayout llPicContent;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.tvTitle1) TextView tvTitle1;
    @BindView(R.id.tvTitle2) TextView tvTitle2;
    @BindView(R.id.tvOther) TextView tvOther;
    private String title;
    /**
     * Latest data from bindData; renderData draws from it when the fragment becomes visible, and
     * Phone() reads its form tag and flags.
     */
    private ResultSignDetailBean initData;
    private ShowPicHolder holder1;
    private ShowPicHolder holder2;
    private ShowPicHolder holder3;
    private ShowPicHolder holder4;
    private ShowPicHolder holder5;
    private ShowPicHolder holder6;
    private ShowPicHolder holder7;
    private boolean isVisible;
    /**
     * Set on the first renderData call and never cleared, so data bound later is stored but not
     * redrawn.
     */
    private boolean isInit;
    private boolean hasShowUserPhone;//重要参数，是否显示原手机号信息

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        // Falls back to 卖方/买方 when no title was set or it is empty.
        return TextUtils.isEmpty(title) ? "卖方/买方" : title;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The extra's type decides the flag. A ViewSignDetailBundleBean supplies it directly, and
        // an approval bundle shows the phone only when it is not a history view. A missing or
        // other extra leaves it false, so the seller's phone is masked.
        Serializable data=_activity.getIntent().getSerializableExtra("serializableExtra");
        if(data!=null){
            if(data instanceof ViewSignDetailBundleBean){
                hasShowUserPhone=((ViewSignDetailBundleBean)data).getHasShowUserPhone();
            }else if(data instanceof ViewShProcessApprovalDetailBundleBean){
                hasShowUserPhone=!((ViewShProcessApprovalDetailBundleBean)data).getIsHistory();
            }
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_sale_and_buy_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Both lists get the same style, the same eight row names and '-' as default value. The
        // row positions used by setVisibility in renderData follow this name order.
        svL1.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12)).setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(-2).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("姓名","联系电话","证件类型","护照","身份证号","营业执照","通讯地址","身份证地址").create();

        svL2.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12)).setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(-2).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("姓名","联系电话","证件类型","护照","身份证号","营业执照","通讯地址","身份证地址").create();

        // Every holder is built against llPicContent. renderData overwrites the titles of holder1,
        // holder2 and holder5 according to the deal type; the other four keep these titles.
        holder1 = new ShowPicHolder(_activity,llPicContent).setTitle("成交合同").setHasShowTipWithEmptyData(true);
        holder2 = new ShowPicHolder(_activity,llPicContent).setTitle("房产证").setHasShowTipWithEmptyData(true);
        holder3 = new ShowPicHolder(_activity,llPicContent).setTitle("客户身份证").setHasShowTipWithEmptyData(true);
        holder4 = new ShowPicHolder(_activity,llPicContent).setTitle("业主身份证").setHasShowTipWithEmptyData(true);
        holder5 = new ShowPicHolder(_activity,llPicContent).setTitle("查档证明").setHasShowTipWithEmptyData(true);
        holder6 = new ShowPicHolder(_activity,llPicContent).setTitle("委托书").setHasShowTipWithEmptyData(true);
        holder7 = new ShowPicHolder(_activity,llPicContent).setTitle("委托人身份证").setHasShowTipWithEmptyData(true);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible=isVisible;
        // Covers data that arrived while the fragment was hidden: it renders the first time the
        // fragment turns visible with data stored.
        if(isVisible&&initData!=null){
            renderData(initData);
        }
    }

    @Override
    public void bindData(ResultSignDetailBean data) {
        super.bindData(data);
        //Phone() reads initData, so keep it set in both cases
        initData=data;
        // While the fragment is hidden, rendering waits for onFragmentVisibleChange.
        if(isVisible){
            renderData(data);
        }
    }

    private void renderData(ResultSignDetailBean data){
        if(!isInit){
            isInit=true;
            // A missing report or creator is replaced with an empty bean, so the getters below can
            // still be called.
            ResultShDealReportBean reportBean = data.getData().getShDealReport();
            if (reportBean == null) reportBean = new ResultShDealReportBean();
            CreateByBean createBy = reportBean.getCreateBy();
            if (createBy == null) createBy = new CreateByBean();

            // Deal type '2' is a rental, so the sections and headers switch to landlord and tenant
            // wording. Any other value, including null, uses the sale wording.
            if ("2".equals(reportBean.getDealType())) {
                //出租
                holder1.setTitle("成交合同");
                holder2.setTitle("房产证(购房合同/业务证明)");
                holder5.setTitle("物品清单");
                tvTitle1.setText("房东信息");
                tvTitle2.setText("租方信息");
            } else {
                tvTitle1.setText("卖方信息");
                tvTitle2.setText("买方信息");
                holder1.setTitle("成交合同及补充协议");
                holder2.setTitle("房产证");
                holder5.setTitle("查档证明");
            }

            //卖方 证件类型：1护照2身份证3营业执照
            if ("1".equals(reportBean.getLaDocumentType())) {
                // Counting the eight names from zero, 3 is 护照, 4 身份证号, 5 营业执照 and 7 身份证地址. A
                // passport keeps only row 3 and a business licence only row 5. Any other code,
                // including null, shows the ID-card rows 4 and 7.
                svL1.setVisibility(View.GONE, 4, 5, 7);
                svL1.setVisibility(View.VISIBLE, 3);
            } else if ("3".equals(reportBean.getLaDocumentType())) {
                svL1.setVisibility(View.GONE, 3, 4, 7);
                svL1.setVisibility(View.VISIBLE, 5);
            } else {
                svL1.setVisibility(View.GONE, 3, 5);
                svL1.setVisibility(View.VISIBLE, 4, 7);
            }
            String laPhone = reportBean.getLaPhone();
            // The seller's number is masked only when the host is one of these two activities and
            // hasShowUserPhone is false. In any other host it is shown as received.
            if(_activity instanceof SignDetailActivity){
                if(!hasShowUserPhone) laPhone=StrOperateUtils.replacePhonesToStar(laPhone);
            }else if(_activity instanceof ShProcessApprovalDetailActivity){
                if(!hasShowUserPhone) laPhone=StrOperateUtils.replacePhonesToStar(laPhone);
            }

            // Values are passed in the same order as the item names. The type row passes the
            // server label, with a text chosen from the code as the second argument: '1' gives 护照,
            // '3' gives 营业执照, anything else gives 身份证.
            svL1.setItemValues(reportBean.getLaName(),   //姓名
                    laPhone, //联系电话
                    //证件类型：1护照2身份证3营业执照
                    StrOperateUtils.handleEmptyData(reportBean.getLaDocumentTypeLabel(), "1".equals(reportBean.getLaDocumentType()) ? "护照" : "3".equals(reportBean.getLaDocumentType()) ? "营业执照" : "身份证"),
                    reportBean.getLaPassport(),
                    reportBean.getLaIdNumber(),
                    reportBean.getLaBusinessLicense(),
                    reportBean.getLaAddress(),
                    reportBean.getLaIdAddress());

            //买方 证件类型：1护照2身份证3营业执照
            if ("1".equals(reportBean.getBuDocumentType())) {
                // Same row rules as the seller list, keyed on the buyer's document type. When the
                // report has a buyer object, its name and phone go first, with the report's own
                // buyer fields as the second argument; without one, only the report fields are
                // used. Every buyer phone passes through Phone(), whatever hasShowUserPhone says.
                svL2.setVisibility(View.GONE, 4, 5, 7);
                svL2.setVisibility(View.VISIBLE, 3);
            } else if ("3".equals(reportBean.getBuDocumentType())) {
                svL2.setVisibility(View.GONE, 3, 4, 7);
                svL2.setVisibility(View.VISIBLE, 5);
            } else {
                svL2.setVisibility(View.GONE, 3, 5);
                svL2.setVisibility(View.VISIBLE, 4, 7);
            }
            //买方信息根据tag显示
            svL2.setItemValues(reportBean.getBuyer() == null ? reportBean.getBuName() : StrOperateUtils.handleEmptyData(reportBean.getBuyer().getName(), reportBean.getBuName()),  //姓名
                    reportBean.getBuyer() == null ? Phone(reportBean.getBuPhone()) : StrOperateUtils.handleEmptyData(Phone(reportBean.getBuyer().getPhone()), Phone(reportBean.getBuPhone())), //联系电话
                    //证件类型：1护照2身份证3营业执照
                    StrOperateUtils.handleEmptyData(reportBean.getBuDocumentTypeLabel(), "1".equals(reportBean.getBuDocumentType()) ? "护照" : "3".equals(reportBean.getBuDocumentType()) ? "营业执照" : "身份证"),
                    reportBean.getBuPassport(),
                    reportBean.getBuIdNumber(),
                    reportBean.getBuBusinessLicense(),
                    reportBean.getBuAddress(),
                    reportBean.getBuIdAddress());

            holder1.setPic(reportBean.getContractPhoto());
            holder2.setPic(reportBean.getPropertyPhoto());
            // holder3 (客户身份证) takes the buyer's ID photo and holder4 (业主身份证) takes the seller's.
            holder3.setPic(reportBean.getBuIdentityPhoto());
            holder4.setPic(reportBean.getLaIdentityPhoto());
            holder5.setPic(reportBean.getCertifyDetailPhoto());
            holder6.setPic(reportBean.getProxyPhoto());
            holder7.setPic(reportBean.getAssigneeIdPhoto());

            // Remarks are passed with '-' as the second argument, matching the lists' default
            // value.
            tvOther.setText(StrOperateUtils.handleEmptyData(reportBean.getRemarks(), "-"));
        }
    }

    @Override
    public View getScrollableView() {
        // Exposes scrollView through HeaderScrollHelper.ScrollableContainer.
        return scrollView;
    }

    public String Phone(String phone){
        String format=phone;
        // Masks when the form tag contains My and getPersonal() is '1', or when it contains Dept
        // and getDepartment() is '1'. For example, a tag containing Dept with department '0'
        // returns the number unchanged. This needs initData and its form tag to be set, which
        // holds when called from renderData.
        if((initData.getData().getFormTag().contains("My")&&"1".equals(initData.getData().getPersonal()))||(initData.getData().getFormTag().contains("Dept")&&"1".equals(initData.getData().getDepartment()))){
            format=StrOperateUtils.replacePhonesToStar(format);
        }
        return format;
    }
}
