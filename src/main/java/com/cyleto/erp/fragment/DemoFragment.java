/*
 * Demo screen built on HeaderScrollFragment: once the layout is ready it fills a vertical
 * RecyclerView with one ViewDemoBean row, rendered through DemoWrapper by a
 * SimpleBaseRecyclerAdapter, then binds a ListNumHolder to the frame, the recycler and the list
 * container. Activity results reaching the fragment are forwarded to the ActivityResultEvent
 * singleton, and the recycler is reported as the scrollable view.
 */
package com.cyleto.erp.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ViewDemoBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.wrapper.DemoWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DemoFragment extends HeaderScrollFragment {


    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    private SimpleBaseRecyclerAdapter adapter;
    private int tvHeight;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_demo;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // _activity is cast to SubBaseActivity, so the host must be one, or this throws
        // ClassCastException.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, DemoWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
        // One bean is made per string, so the single "1" here gives exactly one row whose text is
        // "1".
        List<String> strings = Arrays.asList("1");
        ArrayList<ViewDemoBean> demoBeans = new ArrayList<>();
        for (String string : strings) {
            demoBeans.add(new ViewDemoBean().setTxt(string));
        }
        adapter.setDataAndRefresh(demoBeans);

        // The holder is bound only after the adapter holds its data.
        new ListNumHolder(_activity,flContent).bindRecyclerView(flContent,recyclerView,llListContent);

    }



    @Override
    public View getScrollableView() {
        return recyclerView;
    }

}
