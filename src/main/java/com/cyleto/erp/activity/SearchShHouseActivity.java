/*
 * Lets the user pick a second-hand house from a list and reports the choice to the screen that
 * opened it. The intent's serialized bundle picks the source. Without a house-look id, searchData
 * calls the table-select API with the typed keyword. With one, it loads that house-look listing
 * and then filters names locally. onApiSuccess turns list replies into adapter rows, and turns a
 * house-detail reply into a SearchShHouseEvent followed by finish, sometimes after a focus-user
 * office-info check; the search panel and dim overlay are always shown and hidden together.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SearchShHouseAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.GetHouseListBean;
import com.cyleto.erp.bean.HouseListItemBean;
import com.cyleto.erp.bean.RowListDataBean;
import com.cyleto.erp.bean.RowListItemBean;
import com.cyleto.erp.bean.SearchShHouseBundleBean;
import com.cyleto.erp.bean.ShHouseViewBean;
import com.cyleto.erp.bean.UserUserOfficeInfoCheckBean;
import com.cyleto.erp.bean.ViewSearchShHouseBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SearchShHouseEvent;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;

public class SearchShHouseActivity extends SubBaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flNum)
    FrameLayout flNum;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.dim)
    View dim;
    private BusinessDao businessDao;

    private ListNumHolder numHolder;
    private SearchShHouseAdapter adapter;
    /**
     * Rows built from the latest list reply; cleared and refilled on each table-select or
     * house-listing reply before being handed to the adapter.
     */
    private ArrayList<ViewSearchShHouseBean> dataBeans = new ArrayList<>();

    /**
     * Never null once onLayoutBefore has run, so searchData and onApiSuccess read it without
     * checks.
     */
    private SearchShHouseBundleBean bundleBean;


    /**
     * Kept from the house-detail reply so the later office-info reply can still clear its focus
     * user and send it.
     */
    private ShHouseViewBean shHouseViewBean;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // With the search panel open, back only hides the panel and overlay and returns false,
            // so the activity stays; otherwise the default back handling runs.
            if (llSearchContent.getVisibility() == View.VISIBLE) {
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_shhouse;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        businessDao = new BusinessDao(_activity);
        businessDao.addApiCallBack(this);

        // A missing extra yields an empty bundle with no house-look id, so every search then goes
        // through table-select.
        bundleBean = (SearchShHouseBundleBean) getIntent().getSerializableExtra("serializableExtra");

        if (null == bundleBean) {
            bundleBean = new SearchShHouseBundleBean();
        }

    }

    public SearchShHouseBundleBean getBundleBean() {
        return bundleBean;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The right title icon opens the panel, focuses the field and shows the keyboard; a search
        // action or cancel hides them again.
        titleView.setTitle("选择房源", true, false)
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);

                        UIUtils.requestEtFocus(etSearch, true);
                        TDevice.showSoftKeyboard(etSearch);
                    }
                });

        // The tip has one %s, which receives the row count passed to setSize.
        numHolder = new ListNumHolder(_activity, flNum).setNumTip("共%s个房源");

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                boolean consume = false;
                // Only the keyboard's search action runs a query; other actions return false so
                // the field handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    searchData();

                    consume = true;
                }

                return consume;
            }
        });

        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);


                // The clear icon follows the trimmed text, so input of only spaces keeps it
                // hidden.
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ?
                        View.VISIBLE : View.GONE, ivClear);

            }
        });

        // Only pull-to-refresh is enabled; it reruns searchData with whatever text the field
        // holds.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));

        adapter = new SearchShHouseAdapter(_activity);
        // The count header follows the adapter size each time the adapter reports a full data
        // change.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                numHolder.setSize(adapter.getData().size());
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                searchData();
            }

            @Override
            public void onLoadMore() {
                //不允许加载更多，需要设置 recyclerView.setLoadingMoreEnable(false);
            }
        });

        // First load runs with an empty keyword, which fetches the full list on either path.
        searchData();

    }

    private void searchData() {

        // Without a house-look id every search, even an empty one, goes to table-select with the
        // trimmed keyword, and the rows arrive in onApiSuccess.
        if (TextUtils.isEmpty(bundleBean.getHouseLookId())) {

            businessDao.shHouseTableSelect(bundleBean.getCheckId(), etSearch.getText().toString().trim());
        } else {
            if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {

                //看房房源：按名称在本地列表中过滤
                _activity.showLoading(false);

                // After a one-second delay behind the loading indicator, matching runs against the
                // rows the adapter currently holds, so a second search narrows the previous
                // result; e.g. rows named "North 1" and "South 2" with keyword "North" leave one
                // row.
                EmsApp.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        _activity.hideLoading();
                        recyclerView.reset();

                        ArrayList<ViewSearchShHouseBean> beans = new ArrayList<>();
                        for (ViewSearchShHouseBean houseBean : adapter.getData()) {

                            if (!TextUtils.isEmpty(houseBean.getName()) &&
                                    houseBean.getName().contains(etSearch.getText().toString().trim())) {
                                beans.add(houseBean);
                            }
                        }

                        adapter.setDataAndRefresh(beans);
                    }
                }, 1000);
            } else {
                // An empty keyword reloads the whole listing from the server instead of filtering.
                businessDao.houseLookGetHouseListing(bundleBean.getHouseLookId());
            }


        }
    }

    @Override
    public void onApiStart(String bussinessName) {

        if (recyclerView != null) {

            // Only the office-info check clears the list and runs the base start handling; other
            // calls start without either.
            if ("/m/oa/user/userOfficeInfoCheck".equals(bussinessName)) {
                super.onApiStart(bussinessName);

                recyclerView.reset();

                adapter.clearDataAndRefresh();
            }
        }
    }

    @Override
    public void onApiSuccess(String bussinessName, String resultJson) {

        // When the focus user must be checked, the base success handling for the detail reply is
        // held back and run only on the branch that skips the check.
        if ("/m/oa/shHouse/getView".equals(bussinessName)) {

            if (!bundleBean.isCheckFocusUser()) {
                super.onApiSuccess(bussinessName, resultJson);
            }

        } else {
            super.onApiSuccess(bussinessName, resultJson);
        }

        // Replies are applied only while the recycler view is still set.
        if (recyclerView != null) {

            recyclerView.reset();
            if ("/m/oa/shHouse/tableSelect".equals(bussinessName)) {

                dataBeans.clear();
                // The adapter's check data is cleared together with the rows so it cannot outlive
                // the list it belonged to.
                adapter.getCheckData().clear();

                RowListDataBean dataBean = GsonUtil.toBean(resultJson, RowListDataBean.class);

                // An unparsable or empty reply still refreshes the adapter with the now empty
                // list, so old rows vanish and the count drops to zero.
                if (null != dataBean && null != dataBean.getData() && dataBean.getData().size() > 0) {

                    for (RowListItemBean itemBean : dataBean.getData()) {
                        dataBeans.add(ViewSearchShHouseBean.convertToSelf(itemBean));
                    }
                }
                adapter.setDataAndRefresh(dataBeans);
            } else if ("/m/oa/houseLook/getHouseListing".equals(bussinessName)) {

                dataBeans.clear();
                adapter.getCheckData().clear();

                GetHouseListBean resultBean = GsonUtil.toBean(resultJson, GetHouseListBean.class);

                if (null != resultBean && null != resultBean.getData() && resultBean.getData().size() > 0) {

                    for (HouseListItemBean itemBean : resultBean.getData()) {

                        // Listing entries without a house are skipped, so the row count can be
                        // lower than the reply's entry count.
                        if (itemBean.getHouse() != null)
                            dataBeans.add(ViewSearchShHouseBean.convertToSelf(itemBean));
                    }
                }

                adapter.setDataAndRefresh(dataBeans);
            } else if ("/m/oa/shHouse/getView".equals(bussinessName)) {

                shHouseViewBean = GsonUtil.toBean(resultJson, ShHouseViewBean.class);
                if (shHouseViewBean != null && shHouseViewBean.getData() != null) {

                    // With a focus user id present, sending the event waits for the office-info
                    // check reply; without one the event is sent at once.
                    if (bundleBean.isCheckFocusUser()) {

                        if (shHouseViewBean.getData().getFocusUser() != null
                                && !TextUtils.isEmpty(shHouseViewBean.getData().getFocusUser().getId())) {
                            businessDao.userUserOfficeInfoCheck(shHouseViewBean.getData().getFocusUser().getId(), "true");
                        } else {
                            super.onApiSuccess(bussinessName, resultJson);

                            SearchShHouseEvent.getInstance().send(shHouseViewBean, bundleBean.getFromTag(),
                                    bundleBean.isGetHouseDetail());
                            finish();
                        }
                    } else {

                        SearchShHouseEvent.getInstance().send(shHouseViewBean, bundleBean.getFromTag(),
                                bundleBean.isGetHouseDetail());

                        finish();
                    }
                } else {
                    super.onApiSuccess(bussinessName, resultJson);
                    // A missing detail leaves the screen open and only shows a toast.
                    ToastUtil.showToast("获取该房源失败，请稍后重试");
                }
            } else if ("/m/oa/user/userOfficeInfoCheck".equals(bussinessName)) {

                UserUserOfficeInfoCheckBean resultBean = GsonUtil.toBean(resultJson, UserUserOfficeInfoCheckBean.class);

                // A null or data-less check reply drops the focus user from the stored detail
                // before it is sent, so the receiver gets no focus user.
                if (resultBean == null || resultBean.getData() == null) {
                    shHouseViewBean.getData().setFocusUser(null);
                }

                SearchShHouseEvent.getInstance().send(shHouseViewBean, bundleBean.getFromTag(),
                                bundleBean.isGetHouseDetail());

                finish();

            }
        }

    }

    @OnClick({R.id.dim, R.id.tvCancel, R.id.ivClear, R.id.llSearchContent})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            // Bound only so taps on the panel are handled here and do nothing, unlike taps on the
            // overlay.
            case R.id.llSearchContent:

                break;
            case R.id.tvCancel:
            case R.id.dim:

                UIUtils.setVisibility(View.GONE, llSearchContent, dim);

                break;
            case R.id.ivClear:
                // Clearing the text also hides the clear icon through the text watcher.
                etSearch.setText("");

                break;
        }
    }
}
