/*
 * Lays out the payout history page: a TitleLiner header over an XListView, with a mask layer view
 * handed to the header. It implements the header's time-range and right-open callbacks.
 */
package com.cyleto.erp.activity.cfd.dengjifangkuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.TitleLiner;
import com.cyleto.erp.view.XListView;

/**
 * 放款记录
 */
public class PutOutMoneyHistoryFragment extends HeaderScrollFragment
        implements TitleLiner.TitleLinerInterfaceTime {

    @BindView(R.id.titleLinear)
    LinearLayout titleLinear;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.xlistview)
    XListView xlistview;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.mask_layer)
    View maskLayer;

    private TitleLiner titleLin;
    /**
     * Each entry pairs a header label with a token after the colon.
     */
    private String[] title = {"全部状态:null", "放款时间:timeselect"};

    public View getScrollableView() {
        return xlistview;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.checkinputoutmoneyfragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // setView(View) returns the TitleLiner, so the mask is attached on creation, then the type
        // is set before the header is placed into titleLinear.
        titleLin = new TitleLiner(title).setView(maskLayer);
        titleLin.setType("customertype");
        titleLin.setView(_activity, titleLinear);
    }

    /**
     * Both callbacks have empty bodies, so a chosen time range or a right-side tap changes nothing
     * on this page.
     */
    @Override
    public void setTimeSelect(String startTime, String endTime) {

    }

    @Override
    public void openRight() {

    }
}
