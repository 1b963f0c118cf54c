/*
 * Shows a customer's look records as a paged list, for the customer whose id the host activity's
 * intent carries under "id". onCreate registers the fragment with a BusinessDao and asks for page
 * 1 right away, and the pull-to-refresh and load-more callbacks ask for later pages through the
 * same getData. Each reply comes back in onApiSuccess, which parses it, keeps it in
 * newOhShouLookBean and merges its rows into the shared list. setData then shows that list through
 * one adapter. onDestroyView drops the adapter so that the next view gets a new one over the same
 * rows.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerViewHolder;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerviewAdapter;
import com.cyleto.erp.bean.NewOhShouLookBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewOhShouLookFragment extends HeaderScrollFragment {
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.realty_listview)
    XRecyclerView realtyListview;
    Unbinder unbinder;
    private RecyclerviewAdapter adapter;
    /**
     * Reused for every request; getData clears it first so that keys from an earlier call cannot
     * leak into the next body.
     */
    private Map<String, Object> map = new HashMap<>();
    private String customerId;
    private BusinessDao dao;
    /**
     * Starts at 1. onRefresh sets it back to 1 and onLoadMore raises it before each request, so it
     * always names the page just asked for.
     */
    private int pageNo = 1;
    private NewOhShouLookBean newOhShouLookBean;
    /**
     * Holds the rows of every page loaded so far, in order. This list is what setData hands to the
     * adapter.
     */
    private List<NewOhShouLookBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dao == null) {
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
        customerId = _activity.getIntent().getStringExtra("id");
        // The first page is requested before any view exists. onApiSuccess writes to total and
        // realtyListview only while they are bound; onLayoutAfter shows what came without them.
        getData();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.shwithlook_fragment1;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        realtyListview.setLayoutManager(manager);

        realtyListview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, and the reply for that page clears the rows
                // already shown.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Example: after pages 1 and 2 have loaded, pageNo is 2, and this asks for page 3.
                pageNo++;
                getData();
            }
        });
        // A reply that came while no view was bound is shown on the new view.
        if (newOhShouLookBean != null) {
            // Uses the total row count from the last reply, not the size of list.
            total.setText("共计" + newOhShouLookBean.getPaginated().getTotalRow() + "条带看记录");
            setData();
        }
    }

    //获取数据
    public void getData() {
        map.clear();
        map.put("pageNo", pageNo);
        // Ten rows per page, so page 3 asks the server for rows 21 to 30.
        map.put("pageSize", 10);
        map.put("customerId", customerId);
        // The body is the map as a JSON string. The reply comes back through onApiSuccess under
        // this same url.
        dao.post("/m/oa/saleCustomerLook/ajaxFindList", GsonUtil.toGsonString(map));
    }


    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // The dao may report other urls to this callback, so only this list url is handled here.
        if ("/m/oa/saleCustomerLook/ajaxFindList".equals(url)) {
            newOhShouLookBean = GsonUtil.toBean(data, NewOhShouLookBean.class);
            if (total != null) {
                total.setText("共计" + newOhShouLookBean.getPaginated().getTotalRow() + "条带看记录");
            }
            //如果是第一页清空原有数据
            if (newOhShouLookBean.getPaginated().getPageNumber() == 1) {
                list.clear();
            }
            //给集合添加数据
            for (int i = 0; i < newOhShouLookBean.getData().getList().size(); i++) {
                list.add(newOhShouLookBean.getData().getList().get(i));
            }
            // With no bound view the rows are still kept, but the load-more switch is not set on
            // this path.
            if (realtyListview == null) {
                return;
            }
            //判断是否有下一页
            if (newOhShouLookBean.getPaginated().getIsMore() == 0) {
                //没有下一页
                realtyListview.setLoadingMoreEnable(false);
            } else {
                realtyListview.setLoadingMoreEnable(true);
            }
            setData();
        }
    }

    //设置数据
    private void setData() {
        // Null on the first call and again after onDestroyView, so a new view always gets an
        // adapter attached to it.
        if (adapter == null) {
            adapter = new RecyclerviewAdapter<NewOhShouLookBean.DataBean.ListBean>(_activity, list, R.layout.new_oh_shoulook_item) {
                @Override
                public void convert(RecyclerViewHolder holder, NewOhShouLookBean.DataBean.ListBean o, int position) {
                    holder.setText(R.id.unitName, o.getUnitName());
                    // Each row shows the unit name, the creator's name and the look date.
                    holder.setText(R.id.name, "带看人: " + o.getCreateBy().getName());
                    holder.setText(R.id.lookDate, "带看日期: " + o.getLookDate());
                }
            };
            realtyListview.setAdapter(adapter);
        } else {
            // The adapter already holds list, so changed rows only need a redraw.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getScrollableView() {
        // Gives the header scroll container the list view that scrolls.
        return realtyListview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Makes the next setData build an adapter and attach it to the new view, instead of
        // notifying the one tied to the old view.
        adapter = null;
    }
}
