/*
 * Shows a searchable list of dictionary labels for one dictionary type, taken from the launching
 * intent, a preference cache or a network request, and closes itself when a SelectDictTypeEvent is
 * posted. Setup runs in onLayoutBefore (reading extras and creating the dao) and then
 * onLayoutAfter (building the adapter and starting the first load), so the dao and adapter exist
 * before getCacheOrRequest runs. Loaded lists are filtered against hideDictValues before display.
 * A snapshot of the first non-empty list is kept in datas so clearing the search box can restore
 * it.
 */
package com.cyleto.erp.activity.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.DictTypeAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewDictTypeBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DictTypeActivity extends SubBaseActivity {
    public static final String BUNDLE_KEY_TITLE = "title";
    public static final String BUNDLE_KEY_TYPE = "type";
    public static final String BUNDLE_KEY_TAG = "tag";
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    private String title;
    private String type;
    private BusinessDao dao;
    /**
     * Entries whose Label.value appears here are removed before display; null means no filtering.
     */
    private ArrayList<String> hideDictValues;
    /**
     * Set only when a non-empty list comes from the cache or the network, so onResume keeps
     * reloading while it is null, including every resume when the list came from bundleBean.
     */
    private DictTypeBean bean;
    private DictTypeAdapter adapter;
    /**
     * Full-list snapshot used to undo a search; filled only by the adapter observer registered in
     * onLayoutAfter.
     */
    private ArrayList<Label> datas = new ArrayList<>();
    private ViewDictTypeBundleBean bundleBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive SelectDictTypeEvent; onDestroy undoes it.
        EventBusUtil.register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bean == null) {
            getCacheOrRequest(type);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        title = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
        type = getIntent().getStringExtra(BUNDLE_KEY_TYPE);
        hideDictValues = getIntent().getStringArrayListExtra("StringArrayListExtra");
        // When this bundle is present, its title, type and hidden values replace the plain extras
        // read above.
        bundleBean = (ViewDictTypeBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean != null) {
            title = bundleBean.getTitle();
            type = bundleBean.getType();
            hideDictValues = bundleBean.getHideDictValues();
        }
        dao = new BusinessDao(_activity);
        // Makes onApiSuccess and onApiFailure of this activity receive the dao's results.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_dict_type;
    }

    @Override
    protected void onLayoutAfter() {
        titleView.setTitle(title, true, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        int padding = 0;
        recyclerView.setPadding(padding, padding, padding, padding);
        adapter = new DictTypeAdapter(_activity);
        // Preselected items from the bundle are copied into the adapter's checked set before any
        // data arrives.
        if (bundleBean != null && bundleBean.getSelectDatas() != null)
            adapter.getCheckData().addAll(bundleBean.getSelectDatas());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Captures only the first non-empty data: with 10 labels loaded datas gets 10, and
                // a later search showing 3 leaves datas at 10 because it is no longer empty.
                // onApiFailure and an empty response clear datas so the next load is captured
                // again.
                if (datas.size() == 0 && adapter.getData().size() > 0) datas.addAll(adapter.getData());
            }
        });
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh stays on until a non-empty list is loaded from the cache or the network,
        // then those paths turn it off.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getCacheOrRequest(type);
            }

            @Override
            public void onLoadMore() {
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    flag = true;
                    ArrayList<Label> labels;
                    // A blank query changes nothing; otherwise a case-sensitive substring match on
                    // the trimmed text runs over the list currently shown, which after an earlier
                    // search is that search's result.
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        labels = new ArrayList<>();
                        for (Label label : adapter.getData()) {
                            if (!TextUtils.isEmpty(label.label) && label.label.contains(etSearch.getText().toString().trim())) {
                                labels.add(label);
                            }
                        }
                        adapter.setDataAndRefresh(labels);
                    }
                }
                // True only for the search action, so other IME actions keep their default
                // handling.
                return flag;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Any edit that leaves the field blank puts the full snapshot back.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    adapter.setDataAndRefresh(datas);
                }
            }
        });
        etSearch.setHint("请输入".concat(title));
        getCacheOrRequest(type);
    }

    /**
     * Tries three sources in order: non-empty bundle data, then cached JSON for the type, then a
     * dao request whose result arrives in onApiSuccess or onApiFailure.
     */
    private void getCacheOrRequest(String type) {
        // Bundle data is used directly and is filtered in place, so the cache and network are
        // never consulted while it is non-empty.
        if (bundleBean != null && bundleBean.getDatas() != null && bundleBean.getDatas().size() > 0) {
            if (hideDictValues != null) filterDictBean(bundleBean.getDatas());
            adapter.setDataAndRefresh(bundleBean.getDatas());
            recyclerView.reset();
            return;
        }
        String infos = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), type);
        // An empty cache value goes straight to the network.
        if (TextUtils.isEmpty(infos)) {
            dao.getDictList(type);
            return;
        }
        DictTypeBean dictTypeBean = GsonUtil.toBean(infos, DictTypeBean.class);
        // Cached text that parses to null or to an empty list also falls back to a request.
        if (dictTypeBean != null && dictTypeBean.getData() != null && dictTypeBean.getData().size() > 0) {
            bean = dictTypeBean;
            if (hideDictValues != null) filterDictBean(bean.getData());
            adapter.setDataAndRefresh(bean.getData());
            if (recyclerView != null) recyclerView.setPullRefreshEnabled(false);
        } else {
            dao.getDictList(type);
        }
    }

    @Override
    public void onApiFailure(String url, String ret, String msg, Exception e) {
        super.onApiFailure(url, ret, msg, e);
        // Failure empties both the adapter and the snapshot and re-enables pull-to-refresh so the
        // user can retry.
        adapter.clearDataAndRefresh();
        datas.clear();
        if (recyclerView != null) { recyclerView.reset(); recyclerView.setPullRefreshEnabled(true); }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Other endpoints reported through the same callback are ignored here.
        if (url.endsWith("/m/common/dict/getDictList") && recyclerView != null) {
            recyclerView.reset();
            DictTypeBean dictTypeBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (dictTypeBean != null && dictTypeBean.getData() != null && dictTypeBean.getData().size() > 0) {
                // The raw response is cached under the type of its first label, not the requested
                // type, and getCacheOrRequest later parses this same JSON.
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictTypeBean.getData().get(0).type, data);
                bean = dictTypeBean;
                // Filtering happens after caching, so the cache keeps the full list.
                if (hideDictValues != null) filterDictBean(bean.getData());
                adapter.setDataAndRefresh(bean.getData());
                recyclerView.setPullRefreshEnabled(false);
            } else {
                adapter.clearDataAndRefresh();
                datas.clear();
                recyclerView.setPullRefreshEnabled(true);
            }
        }
    }

    private void filterDictBean(ArrayList<Label> data) {
        Label lable;
        // Removing through the iterator avoids a ConcurrentModificationException; the list passed
        // in is changed in place, including the bundle's own list.
        for (Iterator<Label> iterator = data.iterator(); iterator.hasNext(); ) {
            lable = iterator.next();
            if (hideDictValues.contains(lable.value)) {
                iterator.remove();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        finish();
    }
}
