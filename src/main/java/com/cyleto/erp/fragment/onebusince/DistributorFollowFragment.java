/*
 * Shows a distributor's follow-up records as a pull-to-refresh, load-more list inside
 * FenXiaoShangDetailActivity. It calls that activity through casts of getActivity(), so it only
 * works when hosted there. Pull gestures reach the activity through onRefresh and onLoadMore, and
 * the public distributorFollowBean field must hold a page of results before showData runs.
 * showData appends that page to listData, toggles an empty-state header, builds or refreshes the
 * adapter, and turns further paging on or off from the page's isMore flag.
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
import com.cyleto.erp.bean.DistributorFollowBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.MyListView;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销商申请页面-跟进
 */

public class DistributorFollowFragment extends Fragment implements XListView.IXListViewListener {

    private MyListView myListView;
    public List<DistributorFollowBean.DataBean> listData = new ArrayList<>();
    public DistributorFollowBean distributorFollowBean;
    private CommonAdapter<DistributorFollowBean.DataBean> adapter;
    private Dao dao;
    private View rootView;
    /**
     * Empty-state view from the nodata layout, shown as a list header only while listData is
     * empty.
     */
    private View headview;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once in onCreate so showData can remove and re-add this same instance as a
        // header across calls.
        headview = LayoutInflater.from(getActivity()).inflate(R.layout.nodata,null);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached in a field, so this setup runs only on the first onCreateView
        // call and later calls return the same view with its list and adapter intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.distributor_follow_item_list, container, false);
            myListView = (MyListView) rootView.findViewById(R.id.message_list);
            // Registers this fragment for the list's refresh and load-more callbacks; the 0 is the
            // id handed back to onRefresh and onLoadMore.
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
        }
        return rootView;
    }

    /**
     * onRefresh passes false and onLoadMore passes true, which is the only difference between the
     * two requests sent to the activity.
     */
    @Override
    public void onRefresh(int id) {
        ((FenXiaoShangDetailActivity) getActivity()).getFollowList(false);
    }

    @Override
    public void onLoadMore(int id) {
        ((FenXiaoShangDetailActivity) getActivity()).getFollowList(true);
    }

    /**
     * Requires distributorFollowBean and its paginated part to be non-null, and onCreateView to
     * have run so myListView is set. New records are appended and listData is never cleared here,
     * so a refresh that should replace the list has to clear the public listData field before this
     * call.
     */
    public void showData() {
        // Both loading indicators are stopped first, whichever gesture started the request.
        myListView.stopRefresh();
        myListView.stopLoadMore();
        listData.addAll(distributorFollowBean.getData());
        // Removing before adding keeps at most one copy of the header: an empty first page adds
        // it, and a later page of three records takes the else branch and removes it.
        if(listData.size() == 0){
            myListView.removeHeaderView(headview);
            myListView.addHeaderView(headview);
        }else {
            myListView.removeHeaderView(headview);
        }
        // The adapter is built on listData itself, so later pages only need a notify, and
        // setmDatas hands it the same list again.
        if (adapter == null) {
            adapter = new CommonAdapter<DistributorFollowBean.DataBean>(getActivity(), listData, R.layout.apply_details_follow_item) {
                @Override
                public void convert(ViewHolder holder, DistributorFollowBean.DataBean o, int position) {
                    holder.setText(R.id.date, o.getCreateDate());
                    // The status line is the distributor name followed by its status label in
                    // parentheses, for example "X(Y)".
                    holder.setText(R.id.state, o.getDistributor().getDistributorName() + "(" + o.getDistributor().getStatusLabel() + ")");
                    holder.getView(R.id.name).setVisibility(View.VISIBLE);
                    holder.getView(R.id.message).setVisibility(View.VISIBLE);
                    holder.setText(R.id.name, o.getCreateBy().getName());
                    holder.setText(R.id.message, o.getDetails());
                    // Row 0 gets the blue node icon and theme colour and every other row gets
                    // grey. Both branches set the icon and all five text colours because list rows
                    // are recycled, so a view that last showed row 0 would otherwise keep its
                    // theme styling.
                    if (position == 0) {
                        holder.getView(R.id.icon).setBackgroundResource(R.mipmap.jiedain_lan);
                        holder.getTextView(R.id.date).setTextColor(getActivity().getResources().getColor(R.color.them_textColor));
                        holder.getTextView(R.id.time).setTextColor(getActivity().getResources().getColor(R.color.them_textColor));
                        holder.getTextView(R.id.state).setTextColor(getActivity().getResources().getColor(R.color.them_textColor));
                        holder.getTextView(R.id.name).setTextColor(getActivity().getResources().getColor(R.color.them_textColor));
                        holder.getTextView(R.id.message).setTextColor(getActivity().getResources().getColor(R.color.them_textColor));
                    } else {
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
        // An isMore of 0 turns off pull-to-load, and any other value leaves it on for the next
        // page.
        if (distributorFollowBean.getPaginated().getIsMore() == 0) {
            myListView.setPullLoadEnable(false);
        } else {
            myListView.setPullLoadEnable(true);
        }
    }
}
