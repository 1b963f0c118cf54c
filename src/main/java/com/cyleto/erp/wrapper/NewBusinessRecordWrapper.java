/*
 * Renders one row of a list of business applications and, when the row is tapped, opens the screen
 * that matches the application's type. onLayoutAfter styles the three-row SameViewsLayout and
 * attaches the row click listener. bindData then runs per position: it caches the entry in item
 * and fills the title, the status and the row values. The click path reads that cached item and
 * the title text that bindData wrote, so it depends on bindData having run for the row first.
 */
package com.cyleto.erp.wrapper;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.ApplicationForHousingSourceChangeActivity;
import com.cyleto.erp.activity.ApplicationForSaleCommissionActivity;
import com.cyleto.erp.activity.AvailabilityApplicationActivity;
import com.cyleto.erp.activity.HousingSourceFocusApplicationActivity;
import com.cyleto.erp.activity.KeyOwnershipApplicationActivity;
import com.cyleto.erp.activity.RealEstateApplicationActivity;
import com.cyleto.erp.activity.RoomStatusModificationApplicationActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultBusinessRecordBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class NewBusinessRecordWrapper extends BaseRecyclerViewWrapper<ResultBusinessRecordBean.ListBean> {

    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    public NewBusinessRecordWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewBusinessRecordWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        // The layout must contain every id that the binding class looks up (tvName, tvState,
        // llHeaderContent, svL, tvShowDetail), because a missing one makes the binding throw.
        return R.layout.item_new_business_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // One row is created per item name, so bindData must pass its values in the same order:
        // source name, creation date, update date. Empty values show as "-". Names wrap their
        // content while values take weight 1, so each value fills the remaining width on a single
        // line. TDevice.dpToPixel turns the 7 dp vertical padding into pixels for the screen
        // density.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueMaxLine(1)
                        .setItemValueGravity(Gravity.LEFT).create())
                .addItemNames("房源名称：", "申请时间：", "更新时间：")
                .create();

        // The listener is set once here, not in bindData. It reads the item field at tap time, so
        // a reused wrapper opens whichever entry it was bound to last.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent();
            }
        });
    }

    /**
     * Entry from the latest bindData call; it is null before the first bind and is read by
     * intent().
     */
    private ResultBusinessRecordBean.ListBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The application label gets "申请" appended, with "业务" as the fallback handed to
        // handleEmptyData, so a label "X" shows as "X申请". intent() later sends this same displayed
        // text as the "type" extra.
        tvName.setText(StrOperateUtils.handleEmptyData(item.getApplyNameLabel(), "业务").concat("申请"));
        tvState.setText(item.getApplyStatusLabel());

        // Putting the literal first in equals keeps a null status from throwing. Pass and refused
        // each get their own colour; anything else, null included, uses 0xFF253747, the same
        // colour that onLayoutAfter gives the values in svL.
        if ("oa_status_pass".equals(item.getApplyStatus())) {
            tvState.setTextColor(0xFFC78F20);
        } else if ("oa_status_refused".equals(item.getApplyStatus())) {
            tvState.setTextColor(0xFFFE5B29);
        } else {
            tvState.setTextColor(0xFF253747);
        }

        // The values are positional and line up with the three names passed to addItemNames in
        // onLayoutAfter.
        svL.setItemValues(item.getShHouse().getSourceName(),
                item.getCreateDate(),
                item.getUpdateDate());
    }

    /**
     * Picks the destination from the raw applyName code. Seven codes map to an activity that
     * receives a shared set of extras, one code is handed to UIHelper, and any other code, null
     * included, opens nothing.
     */
    private void intent() {
        Intent intent = null;
        if ("om_entrust".equals(item.getApplyName())) {
            intent = new Intent(_activity, ApplicationForSaleCommissionActivity.class);
        } else if ("oa_sh_change_status_entry".equals(item.getApplyName())) {
            intent = new Intent(_activity, RoomStatusModificationApplicationActivity.class);
        } else if ("change_house_entry".equals(item.getApplyName())) {
            intent = new Intent(_activity, ApplicationForHousingSourceChangeActivity.class);
        } else if ("om_sh_house_apply".equals(item.getApplyName())) {
            intent = new Intent(_activity, AvailabilityApplicationActivity.class);
        } else if ("house_focus_apply".equals(item.getApplyName())) {
            intent = new Intent(_activity, HousingSourceFocusApplicationActivity.class);
        } else if ("om_sh_house_verify".equals(item.getApplyName())) {
            intent = new Intent(_activity, RealEstateApplicationActivity.class);
        } else if ("sh_house_keyUser_change".equals(item.getApplyName())) {
            intent = new Intent(_activity, KeyOwnershipApplicationActivity.class);
        } else if ("oa_housing_change".equals(item.getApplyName())) {
            // This type goes through UIHelper with businessId, an empty string and id. It returns
            // early, so the shared extras below are not built for it.
            UIHelper.showChangeHousePriceDetail(_activity, item.getBusinessId(), "", item.getId());
            return;
        }

        // Unknown application type: nothing to open
        if (intent == null) {
            return;
        }

        // Sends both the shown text and the raw codes: the title under "type", the status label
        // under "statu", and the status and application codes under "applyStatus" and "applyName".
        intent.putExtra("type", tvName.getText().toString().trim());
        intent.putExtra("id", item.getId());
        intent.putExtra("businessId", item.getBusinessId());
        intent.putExtra("statu", item.getApplyStatusLabel());
        intent.putExtra("applyStatus", item.getApplyStatus());
        intent.putExtra("applyName", item.getApplyName());

        // Started from the hosting activity held by the base class as _activity.
        _activity.startActivity(intent);
    }
}
