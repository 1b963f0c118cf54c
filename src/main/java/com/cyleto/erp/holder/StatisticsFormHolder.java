/*
 * Shows a table in an XRecyclerView, with a header row pinned at the top and one row per item,
 * built either from given beans or from a flat array of strings. onLayoutAfter creates the adapter
 * and the empty-state wrapper and sets up the recycler view, so the other methods that use them
 * need it to have run first. setData keeps the full row list in a field. searchItem filters that
 * list by one column and restores it when the key is empty. setData on empty input and
 * resetUIAndData both clear that field and switch the empty text between a no-data and a loading
 * message.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ViewStatisticsFormHeaderBean;
import com.cyleto.erp.bean.ViewStatisticsFormItemBean;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.pinned.PinnedHeaderItemDecoration;
import com.cyleto.erp.wrapper.StatisticsFormEmptyWrapper;
import com.cyleto.erp.wrapper.StatisticsFormHeaderWrapper;
import com.cyleto.erp.wrapper.StatisticsFormItemWrapper;

import java.util.ArrayList;

public class StatisticsFormHolder extends BaseHolder {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private SimpleBaseRecyclerAdapter adapter;
    private ArrayList<SimpleBaseListBean> list;
    private StatisticsFormEmptyWrapper wrapper;

    public StatisticsFormHolder(Context context) {
        super(context);
    }

    public StatisticsFormHolder(Context context, ViewGroup parentLayout) {
        super(context, parentLayout);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_statistics_form;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // View types 0 and 1 are paired, in order, with the header and item wrapper classes; the
        // cast assumes the holder's activity is a SubBaseActivity.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{0, 1}, StatisticsFormHeaderWrapper.class, StatisticsFormItemWrapper.class);

        PinnedHeaderItemDecoration headersDecor = new PinnedHeaderItemDecoration.Builder(0).create();
        recyclerView.addItemDecoration(headersDecor);

        wrapper = new StatisticsFormEmptyWrapper((SubBaseActivity) _activity);
        adapter.setEmptyWrapper(wrapper);

        // Rows arrive only through setData, so paging and pull-to-refresh stay off.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setData(ViewStatisticsFormHeaderBean headerBean, ArrayList<ViewStatisticsFormItemBean> itemBeans) {
        // A null header, or null or empty items, all give the no-data state; nulling list makes
        // searchItem return early.
        if (headerBean == null || itemBeans == null || itemBeans.size() == 0) {
            wrapper.setEmptyText("暂无数据");
            list = null;
            adapter.clearDataAndRefresh();
            return;
        }
        // The header is added first so it sits at position 0. The same list stays the unfiltered
        // source that searchItem reads.
        list = new ArrayList<>();
        list.add(headerBean);
        list.addAll(itemBeans);
        adapter.setDataAndRefresh(list);
    }

    public void setAdapterTag(String s) {
        adapter.setOtherData(s);
    }

    public void setNestedScrollingEnabled(boolean flag) {
        recyclerView.setNestedScrollingEnabled(flag);
    }


    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * With the no-more footer shown, the bordered background is removed; otherwise the rounded
     * line drawable is applied.
     */
    public void setShowNoMoreData(boolean isShowNoMoreData) {
        adapter.setShowNoMoreData(isShowNoMoreData);
        if (isShowNoMoreData) {
            recyclerView.setBackground(null);
        } else {
            recyclerView.setBackgroundResource(R.drawable.drawable_shape_line_transparent_e9ebec_4);
        }
    }

    /**
     * The first sortSize strings become header cells, and the rest fill rows of sortSize cells
     * each, with empty cells shown as "-". For example, sortSize 3 and 8 strings give a 3-cell
     * header, a row from indexes 3 to 5, and a row starting at index 6.
     */
    public void setFormData(final int sortSize, final String... list) {
        ViewStatisticsFormHeaderBean headerBean = null;
        ArrayList<ViewStatisticsFormItemBean> itemBeans = new ArrayList<>();
        ViewStatisticsFormItemBean itemBean = null;

        for (int i = 0; i < list.length; i++) {
            if (i < sortSize) {
                //创建表头
                if (headerBean == null) {
                    headerBean = ViewStatisticsFormHeaderBean.create();
                }
                headerBean.getList().add(StrOperateUtils.handleEmptyData(list[i], "-"));
            } else {
                //表主体
                if (i % sortSize == 0) {
                    itemBean = ViewStatisticsFormItemBean.create();
                    itemBeans.add(itemBean);
                }
                if (itemBean != null) {
                    itemBean.getList().add(StrOperateUtils.handleEmptyData(list[i], "-"));
                }
            }
        }
        // Only the last row can be short. In the example above it holds two cells and gets one "-"
        // so it matches the 3 header cells.
        if (itemBeans.size() > 0) {
            ViewStatisticsFormItemBean formItemBean = itemBeans.get(itemBeans.size() - 1);
            if (headerBean != null && headerBean.getList().size() > formItemBean.getList().size()) {
                // pad the last row up to the header width
                int padCount = headerBean.getList().size() - formItemBean.getList().size();
                for (int i = 0; i < padCount; i++) {
                    formItemBean.getList().add("-");
                }
            }
        }
        setData(headerBean, itemBeans);
    }

    /**
     * Shows the loading text while new data is awaited; clearing list disables searchItem until
     * data is set again.
     */
    public void resetUIAndData() {
        wrapper.setEmptyText("加载中...");
        list = null;
        adapter.clearDataAndRefresh();
    }

    /**
     * Keeps the header and the items whose cell at index contains key as a case-sensitive
     * substring; rows with no cell at index are dropped.
     */
    public void searchItem(int index, String key) {
        if (this.list == null || this.list.size() <= 0)
            return;
        if (TextUtils.isEmpty(key)) {
            adapter.setDataAndRefresh(this.list);
            return;
        }
        ArrayList<SimpleBaseListBean> resultList = new ArrayList<>();
        adapter.getData().clear();
        for (SimpleBaseListBean bean : this.list) {
            if (bean instanceof ViewStatisticsFormHeaderBean) {
                resultList.add(bean);
            } else if (bean instanceof ViewStatisticsFormItemBean) {
                ArrayList<String> list = ((ViewStatisticsFormItemBean) bean).getList();
                if (list == null || list.size() <= index)
                    continue;
                String s = StrOperateUtils.handleEmptyData(list.get(index), "");
                if (s.contains(key)) {
                    resultList.add(bean);
                }
            }
        }
        // Scrolling to the top keeps the filtered rows visible from the first one.
        recyclerView.smoothScrollToPosition(0);
        adapter.setDataAndRefresh(resultList);
    }
}
