/*
 * Shows one stored API call record per list row. onLayoutAfter builds a four-row name/value layout
 * once, when the item view is laid out. bindData then fills the four values in the same order as
 * the names. It also makes the whole row open the detail screen for that record's id.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.greendao.db.DbApiBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class RequestApiListWrapper extends BaseRecyclerViewWrapper<DbApiBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public RequestApiListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public RequestApiListWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_request_api_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Missing values show as "-". The name column wraps its text, while the value column takes
        // the remaining width through weight 1.
        svL
                .setDefaultValue("-")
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
                        .create()
                )
                .addItemNames(
                        "接口：",
                        "token：",
                        "请求数据：",
                        "请求时间：")
                .create();
    }

    @Override
    public void bindData(int position) {
        final DbApiBean item = getItem(position);
        // The values must stay in the same order as the names added in onLayoutAfter: api, token,
        // request data, then the request time formatted with the yyyyMMddHHmmss pattern.
        svL.setItemValues(
                item.getApi(),
                item.getToken(),
                item.getRequestData(),
                DateUtil.convertDate(item.getRequestTime(), DateUtil.yyyyMMddHHmmss));

        // The listener is set again on every bind, so a reused row opens the record it currently
        // shows. The record is captured through the final local item.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showRequestApiDetail(_activity, item.getId());
            }
        });
    }
}
