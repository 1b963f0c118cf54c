/*
 * Shows the deposit-agency record of a signed deal as fifteen labelled rows plus five photo groups
 * in a scrollable tab. onLayoutBefore reads the host activity's intent to decide whether the
 * customer phone may be shown in full, and onLayoutAfter builds the rows and photo holders. As in
 * the sibling detail tabs, bindData defers data until the tab is visible and renderData fills the
 * views once, guarded by isInit. Rows and photo groups are shown or hidden by document type and
 * deal type, and the phone is masked when permission is missing.
 */
package com.cyleto.erp.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.ShProcessApprovalDetailActivity;
import com.cyleto.erp.activity.SignDetailActivity;
import com.cyleto.erp.bean.CreateByBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShEarnestBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.bean.ViewSignDetailBundleBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

import java.io.Serializable;

/**
 * 定金代理信息
 */
public class SignDetailOwnerWillInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * The five holders stand for the contract, property certificate, customer ID, owner ID and
     * records-check photos; they are appended to llPicContent in creation order.
     */
    private ShowPicHolder holder1;
    private ShowPicHolder holder2;
    private ShowPicHolder holder3;
    private ShowPicHolder holder4;
    private ShowPicHolder holder5;
    /**
     * isVisible, isInit and initData play the same deferred-render roles as in SignDetailMsgFrag:
     * data kept while hidden, drawn on the first visible event, later renders skipped.
     */
    private boolean isVisible;
    private boolean isInit;
    private ResultSignDetailBean initData;

    /**
     * False unless the launching intent grants it, so with no extra or an extra of another type
     * the phone is masked in the two supported hosts.
     */
    private boolean hasShowUserPhone;

    @Override
    public String getTitle() {
        return "定金代理";
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        //从上一级界面获取客户电话状态的权限判断
        Serializable serializableExtra = _activity.getIntent().getSerializableExtra("serializableExtra");
        if (serializableExtra != null) {
            if (serializableExtra instanceof ViewSignDetailBundleBean)
                hasShowUserPhone = ((ViewSignDetailBundleBean) serializableExtra).getHasShowUserPhone();
            else if (serializableExtra instanceof ViewShProcessApprovalDetailBundleBean)
                hasShowUserPhone = !((ViewShProcessApprovalDetailBundleBean) serializableExtra).getIsHistory();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_owner_will_info;
    }

    @Override
    public void onLayoutAfter() {
        // Row names below fix each row's index (0 number through 14 entrust period); renderData
        // toggles rows 5, 6, 7, 10, 11 and 12 by position, so reordering names breaks those calls.
        super.onLayoutAfter();
        //定金代理信息
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))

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
                .addItemNames("定金代理编号", "状态", "业主",
                        "业主联系电话", "证件类型", "护照",
                        "身份证", "营业执照", "收款方式",
                        "收取定金 (元)", "出售价格 (元)", "月租金额 (元)",
                        "税费缴纳", "期望交易日期", "委托期限")
                .create();
        // Holders are created and added in this order, which also sets their order on screen;
        // holder1 and holder5 are changed later by deal type.
        holder1 = new ShowPicHolder(_activity, llPicContent).setTitle("出售合同").setHasShowTipWithEmptyData(true);
        holder2 = new ShowPicHolder(_activity, llPicContent).setTitle("房产证").setHasShowTipWithEmptyData(true);
        holder3 = new ShowPicHolder(_activity, llPicContent).setTitle("客户身份证").setHasShowTipWithEmptyData(true);
        holder4 = new ShowPicHolder(_activity, llPicContent).setTitle("业主身份证").setHasShowTipWithEmptyData(true);
        holder5 = new ShowPicHolder(_activity, llPicContent).setTitle("查档证明").setHasShowTipWithEmptyData(true);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && initData != null) {
            renderData(initData);
        }
    }

    @Override
    public void bindData(ResultSignDetailBean data) {
        super.bindData(data);

        if (isVisible) {
            renderData(data);
        } else {
            initData = data;
        }
    }

    private void renderData(ResultSignDetailBean data) {
        if (!isInit) {
            isInit = true;
            // Stores an empty ShEarnestBean back into the shared data object when it is missing,
            // so the getters below need no null checks and the replacement stays in data.
            if (data.getData().getShEarnest() == null)
                data.getData().setShEarnest(new ShEarnestBean());

            ShEarnestBean shEarnestBean = data.getData().getShEarnest();

            CreateByBean createByBean = shEarnestBean.getCreateBy();
            if (createByBean == null)
                createByBean = new CreateByBean();

            // Builds the entrust period: converted begin and end dates "A" and "B" give "A至B"; if
            // the begin date converts to an empty string, only the end date is shown.
            StringBuilder days = new StringBuilder();
            days.append(DateUtil.convertDate(shEarnestBean.getBeginEntrustDate(), DateUtil.yyyyMMdd));
            if (days.length() > 0) {
                days.append("至");
            }
            days.append(DateUtil.convertDate(shEarnestBean.getEndEntrustDate(), DateUtil.yyyyMMdd));

            //1 - 护照  3 - 营业执照  其他 - 身份证
            if ("1".equals(shEarnestBean.getDocumentType())) {//传护照
                // Rows 5, 6 and 7 hold the passport, ID card and business licence numbers; each
                // branch leaves exactly one of them visible.
                svL.setVisibility(View.GONE, 6, 7);
                svL.setVisibility(View.VISIBLE, 5);
            } else if ("3".equals(shEarnestBean.getDocumentType())) {//传营业执照
                svL.setVisibility(View.GONE, 5, 6);
                svL.setVisibility(View.VISIBLE, 7);
            } else {//传身份证
                svL.setVisibility(View.GONE, 5, 7);
                svL.setVisibility(View.VISIBLE, 6);
            }

            if ("2".equals(shEarnestBean.getDealType())) {//出租
                holder1.setTitle("出租合同");

                // Rental deals show row 11 (monthly rent) and hide rows 10 and 12 (sale price,
                // tax), and hide the records-check photos; the else branch restores all three and
                // the sale-contract title.
                svL.setVisibility(View.VISIBLE, 11);
                svL.setVisibility(View.GONE, 10, 12);

                UIUtils.setVisibility(View.GONE, holder5.getRoot());
            } else {
                holder1.setTitle("出售合同");

                svL.setVisibility(View.GONE, 11);
                svL.setVisibility(View.VISIBLE, 10, 12);

                UIUtils.setVisibility(View.VISIBLE, holder5.getRoot());
            }

            String customerPhone = shEarnestBean.getCustomerPhone();

            // Masking applies only when the host is SignDetailActivity or
            // ShProcessApprovalDetailActivity; under any other host the number is shown unmasked
            // whatever hasShowUserPhone says.
            if (_activity instanceof SignDetailActivity) {
                if (!hasShowUserPhone)
                    customerPhone = StrOperateUtils.replacePhonesToStar(customerPhone);
            } else if (_activity instanceof ShProcessApprovalDetailActivity) {
                if (!hasShowUserPhone)
                    customerPhone = StrOperateUtils.replacePhonesToStar(customerPhone);
            }

            // Values follow row order; the document-type row falls back to a name mapped from
            // documentType like the branch above, and expPrice fills both row 10 and row 11, only
            // one of which is visible.
            svL.setItemValues(
                    shEarnestBean.getSn(),
                    shEarnestBean.getStatusLabel(),
                    shEarnestBean.getCustomerName(),

                    customerPhone,
                    StrOperateUtils.handleEmptyData(shEarnestBean.getDocumentTypeLabel(), "1".equals(shEarnestBean.getDocumentType()) ? "护照" : "3".equals(shEarnestBean.getDocumentType()) ? "营业执照" : "身份证"),
                    shEarnestBean.getPassport(),

                    shEarnestBean.getIdNumber(),
                    shEarnestBean.getBusinessLicense(),
                    shEarnestBean.getReTypeLabel(),

                    TvUtils.numberStrHandle(shEarnestBean.getEarnest(), "-", true),
                    TvUtils.numberStrHandle(shEarnestBean.getExpPrice(), "-", true),
                    TvUtils.numberStrHandle(shEarnestBean.getExpPrice(), "-", true),
                    shEarnestBean.getTaxesTypeLabel(),

                    DateUtil.convertDate(shEarnestBean.getDealDate(), DateUtil.yyyyMMdd),
                    days.toString()
            );

            // Each holder receives the photo field matching its title, in the order the holders
            // were created.
            holder1.setPic(shEarnestBean.getConPhoto());
            holder2.setPic(shEarnestBean.getHousePapersPhoto());
            holder3.setPic(shEarnestBean.getCustomerIdentityPhoto());
            holder4.setPic(shEarnestBean.getSellerIdentityPhoto());
            holder5.setPic(shEarnestBean.getHouseCheckingPhoto());
        }
    }


    @Override
    public View getScrollableView() {
        // Hands the ScrollView to HeaderScrollHelper as this tab's scrollable content.
        return scrollView;
    }
}
