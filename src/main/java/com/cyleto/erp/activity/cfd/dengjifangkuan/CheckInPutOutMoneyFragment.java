/*
 * Fragment that binds five views to the layout the base class inflates and builds a TitleLiner
 * filter bar from two title entries over titleLinear and the mask layer. It offers the bound list
 * view as its scrollable view and releases the bindings in onDestroyView.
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

/**
 * 登记
 */
public class CheckInPutOutMoneyFragment extends HeaderScrollFragment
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
    /**
     * Returned by the bind in onCreateView, and unbinding it nulls the five view fields.
     */
    Unbinder unbinder;


    private TitleLiner titleLin;
    public View getScrollableView() {
        return xlistview;
    }

    /**
     * Each entry joins a label and a word after a colon, and the array is passed whole to the
     * TitleLiner constructor.
     */
    private String[] title = {"全部状态:null", "放款时间:timeselect"};

    @Override
    protected int onLayoutId() {
        return R.layout.checkinputoutmoneyfragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // setView(maskLayer) returns a TitleLiner, so this one chain attaches the mask view and
        // also keeps the instance used by the next two calls.
        titleLin = new TitleLiner(title).setView(maskLayer);
        titleLin.setType("customertype");
        titleLin.setView(_activity, titleLinear);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding then runs against that returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields read null, so getScrollableView returns null until the view
        // is created again.
        unbinder.unbind();
    }

    @Override
    public void setTimeSelect(String startTime, String endTime) {

    }

    @Override
    public void openRight() {

    }
}
