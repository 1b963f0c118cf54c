/*
 * Shows house-viewing records for selection and returns the chosen one through
 * SelectShowLookEvent. Each row shows the customer name with its number, a status label and four
 * labelled values. The house, area and intention columns are built from the record's intention
 * list. Tapping a row checks the launch bundle's fromTag: two known origins first check the
 * viewing status, then call shEarnestCheckProcess. Any other origin sends the row at once. After
 * the check succeeds, onApiSuccess sends the row directly if it already has a customer id. Without
 * one, it first requests the intention form to fill in the customer, then sends.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.IntentionListBean;
import com.cyleto.erp.bean.RequestShIntentionFormBean;
import com.cyleto.erp.bean.ResultHouseLookListBean;
import com.cyleto.erp.bean.ResultShIntentionFormBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewSelectShowLookBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectShowLookEvent;
import com.cyleto.erp.holder.AddCollectIntentionGoldHolder;
import com.cyleto.erp.holder.AddSignThirdInfoHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 选择带看 前端 Wrapper
 */
public class SelectShowLookWrapper extends BaseRecyclerViewWrapper<ResultHouseLookListBean.ListBean> {
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;

    /**
     * Read inside the click listener, not before layout; onApiSuccess relies on the click that
     * started the request having set it.
     */
    private ViewSelectShowLookBundleBean bundleBean;
    private BusinessDao dao;
    /**
     * Row last bound by bindData; the click listener and the API callbacks both act on it.
     */
    private ResultHouseLookListBean.ListBean item;

    public SelectShowLookWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectShowLookWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_show_look;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The label is five characters long, so the span below recolours characters 3 to 5, the
        // last two, to opaque white.
        String areaLabel = "面积：面积";
        // The four item names fix the row order; setItemValues in bindData must pass its values in
        // the same order.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("房源名称：", areaLabel, "客户意向：", "带看日期：")
                .create();
        // Index 1 is the area row, the second name added above.
        TextView tv = svL.getItemName(1);
        UIUtils.setSpannableStringColor(tv, areaLabel, 0xffffffff,
                areaLabel.length() - 2, areaLabel.length());

        // The listener is attached once after layout and reads the item field when tapped, so it
        // acts on whatever row is bound at that moment.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundleBean = (ViewSelectShowLookBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
                // The fromTag is compared with holder simple class names to decide which checks
                // apply before selection.
                if (AddCollectIntentionGoldHolder.class.getSimpleName().equals(bundleBean.getFromTag())) {
                    //判断此带看是否能发起意向
                    if ("1".equals(item.getLookStatus())) {
                        ToastUtil.showToast("该带看不能发起意向");
                    } else {
                        // The DAO is created lazily on first use and registers this wrapper so
                        // checkProcess and form results return to onApiSuccess.
                        if (dao == null) {
                            dao = new BusinessDao(_activity);
                            dao.addApiCallBack(SelectShowLookWrapper.this);
                        }
                        dao.shEarnestCheckProcess(item.getId());
                    }
                } else if (AddSignThirdInfoHolder.class.getSimpleName().equals(bundleBean.getFromTag())) {
                    //判断带看是否能签三方
                    if ("3".equals(item.getLookStatus())
                            || "4".equals(item.getLookStatus())
                            || "5".equals(item.getLookStatus())) {
                        if (dao == null) {
                            dao = new BusinessDao(_activity);
                            dao.addApiCallBack(SelectShowLookWrapper.this);
                        }
                        dao.shEarnestCheckProcess(item.getId());
                    } else {
                        ToastUtil.showToast("该带看不能发起签三方");
                    }
                } else {
                    // Callers with any other tag skip every status check.
                    SelectShowLookEvent.getInstance().send(item, bundleBean.getFromTag());
                    _activity.finish();
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvUserName.setOriginalText(StrOperateUtils.handleEmptyData(item.getShCustomerName(), "-"));
        // The number follows the name in parentheses in grey. An empty number is passed "-" as
        // fallback, so name "Li" gives "Li(-)".
        tvUserName.setConcatText("(".concat(StrOperateUtils.handleEmptyData(item.getSn(), "-").concat(")")), 0xff899097);
        tvState.setText(item.getLookStatusLabel());
        // The three builders grow together, so line n of each column describes the same house.
        StringBuilder builderItemName = new StringBuilder();
        StringBuilder builderItemArea = new StringBuilder();
        StringBuilder builderItemIntention = new StringBuilder();
        if (item.getIntentionList() != null)
            for (int i = 0; i < item.getIntentionList().size(); i++) {
                IntentionListBean listBean = item.getIntentionList().get(i);
                // Entries without a house or with an empty source name add no line to any column,
                // so the columns stay aligned.
                if (listBean.getHouse() == null || TextUtils.isEmpty(listBean.getHouse().getSourceName()))
                    continue;
                // A newline goes in only before the second and later entries.
                if (builderItemName.length() > 0) builderItemName.append("\n");
                if (builderItemArea.length() > 0) builderItemArea.append("\n");
                if (builderItemIntention.length() > 0) builderItemIntention.append("\n");
                builderItemName.append(StrOperateUtils.handleEmptyData(listBean.getHouse().getSourceName(), "-"));
                // Each area gets "㎡" appended, with "0" as the fallback; houses of 80 and 95 give
                // "80㎡" and "95㎡" on separate lines.
                builderItemArea.append(StrOperateUtils.handleEmptyData(listBean.getHouse().getAcreage(), "0").concat("㎡"));
                builderItemIntention.append(StrOperateUtils.handleEmptyData(listBean.getIntentionLabel(), "-"));
            }
        // If every entry was skipped, the builders are empty and the fallbacks apply; the look
        // date is passed as is.
        svL.setItemValues(StrOperateUtils.handleEmptyData(builderItemName.toString(), "-"),
                StrOperateUtils.handleEmptyData(builderItemArea.toString(), "0㎡"),
                StrOperateUtils.handleEmptyData(builderItemIntention.toString(), "-"),
                item.getLookDate());
    }

    @Override
    public void onApiSuccess(String api, String result) {
        super.onApiSuccess(api, result);
        if ("/m/oa/shEarnest/checkProcess".equals(api)) {
            // With no customer id on the row, the intention form is requested with isLook "0" to
            // get one. dao is non-null here because it made the checkProcess call.
            if (item.getShCustomer() == null || TextUtils.isEmpty(item.getShCustomer().getId())) {
                RequestShIntentionFormBean bean = new RequestShIntentionFormBean();
                bean.setHouseLookId(item.getId());
                bean.setIsLook("0");
                dao.shIntentionForm(bean);
            } else {
                SelectShowLookEvent.getInstance().send(item, bundleBean.getFromTag());
                _activity.finish();
            }
        } else if ("/m/oa/shIntention/form".equals(api)) {
            // The form result fills in shCustomer, creating it if absent, before the row is sent.
            // This path sends the event and then finishes the activity.
            ResultShIntentionFormBean bean = GsonUtil.toBean(result, ResultShIntentionFormBean.class);
            // A failed or empty form reply only shows a toast; the picker stays open.
            if (bean == null || bean.getData() == null) ToastUtil.showToast("暂不能选择，请稍后重试");
            else {
                if (item.getShCustomer() == null)
                    item.setShCustomer(new ResultHouseLookListBean.ShCustomerBean());
                item.getShCustomer().setId(bean.getData().getCustomerId());
                item.getShCustomer().setName(bean.getData().getCustomerName());
                item.getShCustomer().setPhone(bean.getData().getCustomerPhone());
                item.getShCustomer().setIdNumber(bean.getData().getIdNumber());

                SelectShowLookEvent.getInstance().send(item, bundleBean.getFromTag());
                _activity.finish();
            }
        }
    }
}
