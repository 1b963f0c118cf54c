/*
 * Header row of the other-company commission split screen showing one chosen company. Tapping it
 * opens the company picker, and the pick returns as a SelectCompanyForAddOhDealReportEvent,
 * received only while the view is attached. The name is shown as text and the company id is kept
 * in the view tag; setCompany fills both directly.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.event.SelectCompanyForAddOhDealReportEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 其他公司佣金拆分Header
 */

public class OhOtherCompanyCommissionSplitHeader extends BaseHolder {
    @BindView(R.id.tvCompany)
    TextView tvCompany;

    public OhOtherCompanyCommissionSplitHeader(Context context) {
        super(context);
    }

    public OhOtherCompanyCommissionSplitHeader(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_other_company_commission_split_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // The header is full width and a fixed 55dp tall, with a 10dp bottom margin below it.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TDevice.dpToPixel(55));
        params.setMargins(0, 0, 0, TDevice.dpToPixel(10));
        return params;
    }

    @OnClick({R.id.tvCompany})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCompany:
                //选择公司
                UIHelper.showSelectCompanyForAddOhDealReport(_activity);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCompanyForAddOhDealReportEvent event) {
        // No tag filter is applied here, so every attached header of this type takes the
        // selection. An empty id clears both the text and the tag instead of showing a name.
        if (TextUtils.isEmpty(event.getSelectItem().getId())) {
            tvCompany.setText("");
            tvCompany.setTag("");
        } else {
            tvCompany.setText(event.getSelectItem().getName());
            tvCompany.setTag(event.getSelectItem().getId());
        }
    }

    /**
     * Lets a caller prefill the header, using the same text-plus-tag layout as the event handler.
     */
    public void setCompany(String name, String id) {
        tvCompany.setText(name);
        tvCompany.setTag(id);
    }
}
