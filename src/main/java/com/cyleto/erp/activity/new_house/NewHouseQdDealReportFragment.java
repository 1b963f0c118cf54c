/*
 * Holds the views of a deal report screen in a scrollable fragment, with each view field filled by
 * ButterKnife from the root view. onCreateView takes the root from the superclass call and binds
 * the fields to it. getScrollableView hands the bound ScrollView to the superclass. onDestroyView
 * releases the fields through the stored Unbinder.
 */
package com.cyleto.erp.activity.new_house;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.fragment.HeaderScrollFragment;

public class NewHouseQdDealReportFragment extends HeaderScrollFragment implements BusinessResponse {


    /**
     * Returned by the bind call and kept so onDestroyView can clear the field references.
     */
    Unbinder unbinder;
    @BindView(R.id.zhankai)
    ImageView zhankai;
    @BindView(R.id.chengjiaoxinxi)
    LinearLayout chengjiaoxinxi;
    @BindView(R.id.chengjiaoxinxicontent)
    LinearLayout chengjiaoxinxicontent;
    @BindView(R.id.fenxiaoshangcontent)
    LinearLayout fenxiaoshangcontent;
    @BindView(R.id.createByname)
    TextView createByname;
    @BindView(R.id.officename)
    TextView officename;
    @BindView(R.id.createDate)
    TextView createDate;
    @BindView(R.id.updateUserTemporaryname)
    TextView updateUserTemporaryname;
    @BindView(R.id.updateDate)
    TextView updateDate;
    @BindView(R.id.isDealBill)
    TextView isDealBill;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.otherview)
    LinearLayout otherview;
    @BindView(R.id.zhankai2)
    ImageView zhankai2;
    @BindView(R.id.kehuxinxi)
    LinearLayout kehuxinxi;
    @BindView(R.id.kehucontent)
    LinearLayout kehucontent;
    @BindView(R.id.zhankai3)
    ImageView zhankai3;
    @BindView(R.id.yejifencheng)
    LinearLayout yejifencheng;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.yejifenchengcontent)
    LinearLayout yejifenchengcontent;
    @BindView(R.id.scrollview)
    ScrollView scrollview;


    @Override
    protected int onLayoutId() {
        return R.layout.deal_fragment;
    }

    @Override
    public View getScrollableView() {
        // Returns the bound ScrollView, which is null until onCreateView has run the binding.
        return scrollview;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binding needs the root returned by super, so it runs after that call; before it, every
        // @BindView field is null.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the superclass teardown; calling it a second time on the
        // same binding throws, because unbind clears its target.
        unbinder.unbind();
    }
}
