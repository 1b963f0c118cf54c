/*
 * Shows a distributor's approval records as a pull-to-refresh, load-more list inside
 * FenXiaoShangDetailActivity, reaching that activity through casts of getActivity(). On the first
 * view creation it either asks the activity for data through onRefresh or, if
 * distributorShenPiJiLuBean is already filled, shows it at once. Each later page arrives through
 * that public field and showData, which appends it to listData, toggles an empty-state header,
 * builds or refreshes the adapter, and sets load-more from the page's isMore flag.
 */
package com.cyleto.erp.fragment.onebusince;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.fenxiao.FenXiaoShangDetailActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.DistributorShenPiJiLuBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.MyListView;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销商申请页面-审批记录
 */

public class DistributorShenPiFollowFragment extends Fragment implements XListView.IXListViewListener {

    private MyListView myListView;
    public List<DistributorShenPiJiLuBean.DataBean> listData = new ArrayList<>();
    public DistributorShenPiJiLuBean distributorShenPiJiLuBean;
    private CommonAdapter<DistributorShenPiJiLuBean.DataBean> adapter;
    private Dao dao;
    private View rootView;
    public boolean isLoadMore = false;
    /**
     * Empty-state view, inflated once in onCreate so showData can remove and re-add the same
     * instance as a list header.
     */
    private View headview;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headview = LayoutInflater.from(getActivity()).inflate(R.layout.nodata,null);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so this block runs once and later onCreateView calls return the
        // existing view with its list and adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.distributor_follow_item_list, container, false);
            myListView = (MyListView) rootView.findViewById(R.id.message_list);
            // Registers this fragment for the list's refresh and load-more callbacks, with 0 as
            // the id passed back.
            myListView.setXListViewListener(this, 0);
            rootView.findViewById(R.id.shaixuan).setVisibility(View.GONE);
            // The filter button is hidden just above, but if it is shown and tapped it opens the
            // host activity's drawer.
            rootView.findViewById(R.id.shaixuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((FenXiaoShangDetailActivity)getActivity()).showDrawerLayout();
                }
            });
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            myListView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                        }
                    }
            );
            // Without a bean a refresh request goes to the activity. A bean assigned before the
            // view existed is rendered here, because showData needs myListView.
            if(distributorShenPiJiLuBean == null){
                onRefresh(0);
            }else {
                showData();
            }
        }
        return rootView;
    }

    /**
     * onRefresh passes false and onLoadMore passes true to the same activity method, and both set
     * isLoadMore to true.
     */
    @Override
    public void onRefresh(int id) {
        isLoadMore = true;
        ((FenXiaoShangDetailActivity) getActivity()).getShenPiJiLuList( false);
    }

    @Override
    public void onLoadMore(int id) {
        isLoadMore = true;
        ((FenXiaoShangDetailActivity) getActivity()).getShenPiJiLuList(true);
    }

    /**
     * Requires distributorShenPiJiLuBean and its paginated part to be non-null and the view to be
     * created. Records are appended and listData is never cleared here, so replacing the list on a
     * refresh means clearing the public field first.
     */
    public void showData() {
        myListView.stopRefresh();
        myListView.stopLoadMore();
        listData.addAll(distributorShenPiJiLuBean.getData());
        // Removing before adding keeps at most one header: an empty first page adds it, and a
        // later page with two records removes it.
        if(listData.size() == 0){
            myListView.removeHeaderView(headview);
            myListView.addHeaderView(headview);
        }else {
            myListView.removeHeaderView(headview);
        }
        // The adapter is bound to listData itself, so later pages reach it through setmDatas with
        // the same list and a notify.
        if (adapter == null) {
            adapter = new CommonAdapter<DistributorShenPiJiLuBean.DataBean>(getActivity(), listData, R.layout.apply_details_follow_item) {
                @Override
                public void convert(ViewHolder holder, DistributorShenPiJiLuBean.DataBean o, int position) {
                    holder.setText(R.id.date, o.getCreateDate());
                    // The state line shows the record's opinion label, and the message line shows
                    // its remarks.
                    holder.setText(R.id.state,o.getOpinionLabel());
                    holder.getView(R.id.name).setVisibility(View.VISIBLE);
                    holder.getView(R.id.message).setVisibility(View.VISIBLE);
                    holder.setText(R.id.name, o.getCreateBy().getName());
                    holder.setText(R.id.message, o.getRemarks());
                    // Row 0 gets the blue node icon and theme colour and all other rows get grey.
                    // Both branches set the icon and every text colour because rows are recycled,
                    // and a reused view that last showed row 0 would otherwise stay highlighted.
                    if (position == 0) {
                        holder.getView(R.id.icon).setBackgroundResource(R.mipmap.jiedain_lan);
                        holder.getTextView(R.id.date).setTextColor(getActivity().getResources().getColor(R.color.them_textColor));
                        holder.getTextView(R.id.time).setTextColor(getActivity().getResources().getColor(R.color.them_textColor));
                        holder.getTextView(R.id.state).setTextColor(getActivity().getResources().getColor(R.color.them_textColor));
                        holder.getTextView(R.id.name).setTextColor(getActivity().getResources().getColor(R.color.them_textColor));
                        holder.getTextView(R.id.message).setTextColor(getActivity().getResources().getColor(R.color.them_textColor));
                    }else {
                        holder.getView(R.id.icon).setBackgroundResource(R.mipmap.jiedian_hui);
                        holder.getTextView(R.id.date).setTextColor(getActivity().getResources().getColor(R.color.textColor_hui));
                        holder.getTextView(R.id.time).setTextColor(getActivity().getResources().getColor(R.color.textColor_hui));
                        holder.getTextView(R.id.state).setTextColor(getActivity().getResources().getColor(R.color.textColor_hui));
                        holder.getTextView(R.id.name).setTextColor(getActivity().getResources().getColor(R.color.textColor_hui));
                        holder.getTextView(R.id.message).setTextColor(getActivity().getResources().getColor(R.color.textColor_hui));
                    }
                }
            };

            myListView.setAdapter(adapter);
        } else {
            /**在这里面执行的刷新*/
            adapter.setmDatas(listData);
            adapter.notifyDataSetChanged();
        }
        // An isMore of 0 turns off pull-to-load, and any other value keeps it on for the next
        // page.
        if (distributorShenPiJiLuBean.getPaginated().getIsMore() == 0) {
            myListView.setPullLoadEnable(false);
        } else {
            myListView.setPullLoadEnable(true);
        }
    }
}
