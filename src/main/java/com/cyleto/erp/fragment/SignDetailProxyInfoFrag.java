/*
 * Shows the intention-agency details of a signed deal as a fixed list of labelled rows plus three
 * picture sections for the entrustment letter, the entrusting party's ID and the contract
 * attachment. onLayoutAfter sets the row labels and where the pictures go, both depending on
 * whether the host is an intent or deposit detail screen. Data is held until the fragment is
 * visible and then rendered once, when renderData hides the rows that do not apply and fills the
 * values in row order. Phone masks the customer's number for some list sources.
 */
package com.cyleto.erp.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.DepositDetailActivity;
import com.cyleto.erp.activity.IntentDetailActivity;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShIntentionBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

/**
 * 签单详情-意向代理
 */
public class SignDetailProxyInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;

    /**
     * isInit makes renderData run once; initData holds data bound while the fragment was hidden.
     */
    private boolean isInit;
    private boolean isVisible;
    private ResultSignDetailBean initData;

    private ShowPicHolder holder1, holder2, holder3;

    @Override
    public String getTitle() {
        return "意向代理";
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_proxy_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The host activity type changes some labels and, for the intent screen, where the
        // contract picture goes.
        boolean isIntent = _activity instanceof IntentDetailActivity;
        boolean isDeposit = _activity instanceof DepositDetailActivity;
        // The nineteen rows are addressed by index in renderData: 2 is the previous house, 9 to 11
        // are passport, ID card and business licence, and 15 is tax payment. Values must be passed
        // in this same order.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                .setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(-2)
                .setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT)
                .create()).addItemNames(
                isDeposit ? "意向代理编号" : "编号", "交易类型",
                isIntent || isDeposit ? "更换前房源" : "更换前房源名称",
                isIntent || isDeposit ? "房源" : "房源名称",
                "状态",
                "带看编号", "客户", "联系电话", "证件类型", "护照", "身份证", "营业执照",
                "意向保证金 (元)", "期望价格 (元)", "付款方式", "税费缴交",
                "期望交易日期", "委托期限", "备注").create();
        holder1 = new ShowPicHolder(_activity, llPicContent).setTitle("委托书").setHasShowTipWithEmptyData(true);
        holder2 = new ShowPicHolder(_activity, llPicContent).setTitle("委托人身份证").setHasShowTipWithEmptyData(true);
        // On the intent screen all three pictures stack in llPicContent and llContent is hidden;
        // otherwise llContent is shown and the contract picture goes in flPicContent.
        if (isIntent) {
            holder3 = new ShowPicHolder(_activity, llPicContent).setTitle("承购 (租) 合同附件").setHasShowTipWithEmptyData(true);
            UIUtils.setVisibility(View.GONE, llContent);
        } else {
            UIUtils.setVisibility(View.VISIBLE, llContent);
            holder3 = new ShowPicHolder(_activity, flPicContent).setTitle("承购 (租) 合同附件").setHasShowTipWithEmptyData(true);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible) {
            if (initData != null)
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
            ShIntentionBean bean = data.getData().getShIntention();
            // An empty intention bean is stored back on the data so that Phone, which reads it
            // from the data, finds a bean; every row then shows the default.
            if (bean == null) {
                data.getData().setShIntention(new ShIntentionBean());
                bean = data.getData().getShIntention();
            }
            if (bean != null) {
                // The entrustment period reads begin, then 至, then end; the separator is added
                // only when the begin date produced text, so a missing begin date leaves only the
                // end date.
                StringBuilder entrustDate = new StringBuilder();
                entrustDate.append(DateUtil.convertDate(bean.getBeginEntrustDate(),
                        DateUtil.yyyyMMdd));
                if (entrustDate.length() > 0) {
                    entrustDate.append("至");
                }
                entrustDate.append(DateUtil.convertDate(bean.getEndEntrustDate(),
                        DateUtil.yyyyMMdd));
                // Only the row for the held document shows: type 1 passport, type 3 business
                // licence, any other value the ID card.
                if ("1".equals(bean.getDocumentType())) {
                    svL.setVisibility(View.VISIBLE, 9);
                    svL.setVisibility(View.GONE, 10, 11);
                } else if ("3".equals(bean.getDocumentType())) {
                    svL.setVisibility(View.VISIBLE, 11);
                    svL.setVisibility(View.GONE, 9, 10);
                } else {
                    svL.setVisibility(View.VISIBLE, 10);
                    svL.setVisibility(View.GONE, 9, 11);
                }
                // Deal type 2 hides the tax payment row.
                svL.setVisibility("2".equals(bean.getDealType()) ? View.GONE : View.VISIBLE, 15);
                if (!TextUtils.isEmpty(bean.getOldHouseName()))
                    svL.setVisibility(View.VISIBLE, 2);
                else
                    svL.setVisibility(View.GONE, 2);
                // The document type label falls back to a name derived from the type code when the
                // label is empty, following the same 1 and 3 mapping as the row visibility above.
                svL.setItemValues(
                        bean.getSn(),
                        bean.getDealTypeLabel(),
                        bean.getOldHouseName(), bean.getHouseName(),
                        bean.getStatusLabel(), bean.getHouseLookSn(),
                        bean.getCustomerName(), Phone(data), StrOperateUtils.handleEmptyData(bean.getDocumentTypeLabel(),
                                "1".equals(bean.getDocumentType()) ? "护照" :
                                        "3".equals(bean.getDocumentType()) ? "营业执照" : "身份证"),
                        bean.getPassport(), bean.getIdNumber(),
                        bean.getBusinessLicense(), TvUtils.numberStrHandle(bean.getDeposit(), "-", true),
                        TvUtils.numberStrHandle(bean.getExpPrice(), "-", true), bean.getPayTypeLabel(),
                        bean.getTaxesTypeLabel(), DateUtil.convertDate(bean.getDealDate(), DateUtil.yyyyMMdd),
                        entrustDate.toString(), bean.getRemarks()
                );
                holder1.setPic(bean.getProxyPhoto());
                holder2.setPic(bean.getAssigneeIdPhoto());
                holder3.setPic(bean.getContractPhoto());
            }
        }
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    /**
     * Returns the customer phone, passed through StrOperateUtils.replacePhonesToStar when the
     * data's form tag contains My and personal is 1, or contains Dept and department is 1.
     */
    public String Phone(ResultSignDetailBean data) {
        String dianhua = data.getData().getShIntention().getCustomerPhone();

        if ((data.getData().getFormTag().contains("My") && "1".equals(data.getData().getPersonal()))
                || (data.getData().getFormTag().contains("Dept")) && "1".equals(data.getData().getDepartment())) {
            dianhua = com.cyleto.erp.Util.StrOperateUtils.replacePhonesToStar(dianhua);
        }
        return dianhua;
    }
}
