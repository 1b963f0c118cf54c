/*
 * Shows a read-only list of seven labelled fields, each starting with the placeholder "-", above
 * three action buttons. All setup happens in onLayoutAfter, and clicks on the reject, agree and
 * designate buttons are all routed to the single onClick.
 */
package com.cyleto.erp.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

public class ResignApprovalActivity extends SubBaseActivity{
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(R.id.tvDesignate)
    TextView tvDesignate;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_resign_approval;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // One shared style applies to every row: names at size 15 and natural width on the left
        // with 30dp right padding, values at size 15 taking the remaining width through weight 1
        // and aligned right, with 12dp vertical padding. Names are added in display order, and
        // create builds the rows.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))

                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("申请时间", "申请人", "申请部门", "工号", "岗位", "入职时间", "期望离职时间")
                .create();
    }

    @Override
    @OnClick({R.id.tvReject, R.id.tvAgree, R.id.tvDesignate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvReject:

                break;
            case R.id.tvAgree:

                break;
            case R.id.tvDesignate:

                break;
        }
    }
}
