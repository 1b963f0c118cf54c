/*
 * Header holder for one recorded API request. After layout it sets up a SameViewsLayout with four
 * labelled rows, and bindData fills those rows from a DbApiBean. Callers can chain bindData
 * because it returns the holder.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.greendao.db.DbApiBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class RequestApiDetailHeaderHolder extends BaseHolder {
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public RequestApiDetailHeaderHolder(Context context) {
        super(context);
    }

    public RequestApiDetailHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_request_api_detail_header;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Builds one shared row style with 7dp vertical padding, 14-size names and values, and a
        // value column that takes the remaining weight. It then adds four labels: API, token,
        // request time and method stack. Until values are set, each row shows "-". The name order
        // here must match the value order in bindData.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(7)).setPaddingTop(TDevice.dpToPixel(7))
                .setItemNameSize(14).setItemNameColor(0xff899097).setItemNameWidth(-2).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT).create())
                .addItemNames("接口：", "token：", "请求时间：", "方法栈：").create();
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Values are set in label order, with the request time formatted by the yyyyMMddHHmmss
     * pattern. A null bean leaves the rows untouched.
     */
    public RequestApiDetailHeaderHolder bindData(DbApiBean bean) {
        if (bean != null) {
            svL.setItemValues(bean.getApi()
                    , bean.getToken()
                    , DateUtil.convertDate(bean.getRequestTime(), DateUtil.yyyyMMddHHmmss)
                    , bean.getStackMethod());
        }

        return this;
    }

}
