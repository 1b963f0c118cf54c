/*
 * Fragment that binds five views after the base class inflates its layout and builds a TitleLiner
 * filter bar over titleLinear with the mask layer. It offers the bound list view as its scrollable
 * view, and the bindings are dropped in onDestroyView.
 */
package com.cyleto.erp.activity.cfd.dengjifangkuan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.TitleLiner;
import com.cyleto.erp.view.XListView;

public class CheckInTicketFragment extends HeaderScrollFragment
        implements TitleLiner.TitleLinerInterfaceTime{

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
    Unbinder unbinder;


    private TitleLiner titleLin;
    public View getScrollableView() {
        return xlistview;
    }

    /**
     * These are the two colon-split label and keyword pairs, identical to the array in
     * CheckInPutOutMoneyFragment and passed whole to TitleLiner.
     */
    private String[] title = {"全部状态:null", "放款时间:timeselect"};

    @Override
    protected int onLayoutId() {
        return R.layout.checkinticketfragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The chained setView returns the TitleLiner, so one statement attaches maskLayer and
        // keeps the instance for the two calls that follow.
        titleLin = new TitleLiner(title).setView(maskLayer);
        titleLin.setType("customertype");
        titleLin.setView(_activity, titleLinear);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so getScrollableView returns null from here until the view is
        // created again.
        unbinder.unbind();
    }

    @Override
    public void setTimeSelect(String startTime, String endTime) {

    }

    @Override
    public void openRight() {

    }
}
