/*
 * Follow-up submit holder that hands the view_house_submit_follow layout to BaseSubmitHolder and
 * overrides submit, which returns once checkCondition has been consulted.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.SubmitFollowBundleData;

public class HouseSubmitFollowHolder extends BaseSubmitHolder {
    public HouseSubmitFollowHolder(Context context, SubmitFollowBundleData data) {
        super(context, data);
    }

    public HouseSubmitFollowHolder(Context context) {
        super(context);
    }

    public HouseSubmitFollowHolder(Context context, ViewGroup lParent) {
        super(context, lParent);
    }

    @Override
    public void submit() {
        if (!checkCondition()) return;
    }

    /**
     * Returns true on every call, so submit passes this check and then ends.
     */
    private boolean checkCondition() {

        return true;
    }


    @Override
    public int onLayoutId() {
        return R.layout.view_house_submit_follow;
    }
}
