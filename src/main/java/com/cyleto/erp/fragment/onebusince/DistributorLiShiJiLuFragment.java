/*
 * Shows a distributor's change history as a pull-to-refresh, load-more list inside
 * FenXiaoShangDetailActivity, calling that activity through casts of getActivity(). On the first
 * view creation it either requests data through onRefresh or, if distributorLiShiJiLuBean is
 * already set, renders it straight away. Later pages arrive through that public bean field and
 * showData, which appends the bean's data list to listData, toggles an empty-state header, builds
 * or refreshes the adapter, and sets load-more from the isMore flag.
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
import com.cyleto.erp.bean.DistributorLiShiJiLuBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.MyListView;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.fyView.ImageToImageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销商申请页面-历史
 */

public class DistributorLiShiJiLuFragment extends Fragment implements XListView.IXListViewListener {

    private MyListView myListView;
    public List<DistributorLiShiJiLuBean.DataBean.ListBean> listData = new ArrayList<>();
    public DistributorLiShiJiLuBean distributorLiShiJiLuBean;
    private CommonAdapter<DistributorLiShiJiLuBean.DataBean.ListBean> adapter;
    private Dao dao;
    private View rootView;
    public boolean isLoadMore = false;
    /**
     * Empty-state view, added as a list header only while listData is empty.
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
        // Setup runs only once per instance, and later onCreateView calls return the cached root
        // view unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.distributor_follow_item_list, container, false);
            myListView = (MyListView) rootView.findViewById(R.id.message_list);
            myListView.setXListViewListener(this, 0);
            rootView.findViewById(R.id.shaixuan).setVisibility(View.GONE);
            // Both the filter button and the xian view are hidden, and no drawer click handler is
            // attached here.
            rootView.findViewById(R.id.xian).setVisibility(View.GONE);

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
            // With no bean yet, a refresh request is sent. If a bean was assigned before the view
            // existed, its page is shown now, because showData needs myListView to exist.
            if(distributorLiShiJiLuBean == null){
                onRefresh(0);
            }else {
                showData();
            }
        }
        return rootView;
    }

    /**
     * onRefresh passes false and onLoadMore passes true, and both set isLoadMore to true.
     */
    @Override
    public void onRefresh(int id) {
        isLoadMore = true;
        ((FenXiaoShangDetailActivity) getActivity()).getLiShiJiLuList( false);
    }

    @Override
    public void onLoadMore(int id) {
        isLoadMore = true;
        ((FenXiaoShangDetailActivity) getActivity()).getLiShiJiLuList( true);
    }

    /**
     * Requires distributorLiShiJiLuBean with non-null data, list and paginated parts. Records are
     * appended, so listData keeps earlier pages unless the public field is cleared before the
     * call.
     */
    public void showData() {
        myListView.stopRefresh();
        myListView.stopLoadMore();
        listData.addAll(distributorLiShiJiLuBean.getData().getList());
        // Removing before adding keeps one header copy: an empty page adds it, and a later
        // non-empty page removes it.
        if(listData.size() == 0){
            myListView.removeHeaderView(headview);
            myListView.addHeaderView(headview);
        }else {
            myListView.removeHeaderView(headview);
        }
        // The adapter wraps listData itself, so later pages are shown by notifying it.
        if (adapter == null) {
            adapter = new CommonAdapter<DistributorLiShiJiLuBean.DataBean.ListBean>(getActivity(), listData, R.layout.apply_details_follow_item) {
                @Override
                public void convert(ViewHolder holder, DistributorLiShiJiLuBean.DataBean.ListBean o, int position) {
                    holder.setText(R.id.date, o.getCreateDate());
                    holder.setText(R.id.state,o.getTypeLabel());
                    holder.setText(R.id.name, o.getCreateBy().getName());
                    ImageToImageLayout change = (ImageToImageLayout) holder.getView(R.id.change);
                    // The change view in each row receives that record's before and after values.
                    change.setData(o.getBeforeValue(),o.getAfterValue());
                }
            };

            myListView.setAdapter(adapter);
        } else {
            /**在这里面执行的刷新*/
            adapter.setmDatas(listData);
            adapter.notifyDataSetChanged();
        }
        // An isMore of 0 stops further load-more, and any other value allows it.
        if (distributorLiShiJiLuBean.getPaginated().getIsMore() == 0) {
            myListView.setPullLoadEnable(false);
        } else {
            myListView.setPullLoadEnable(true);
        }
    }
}
