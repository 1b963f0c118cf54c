/*
 * Lists projects from a server query that includes the current search text, so searching here
 * sends a new request instead of filtering on the device. An int extra is read into addType and
 * given to the adapter, and a string extra goes into every request. The activity is on the event
 * bus from onCreate to onDestroy and closes itself when a SelectProjectForAddOhMyProjectEvent
 * arrives. The add icon opens another screen through UIHelper.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectProjectForAddOhMyProjectEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectProjectForAddOhMyProjectWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectProjectForAddOhMyProjectActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etSearch2)
    EditText etSearch2;
    @BindView(R.id.ivClear2)
    ImageView ivClear2;
    @BindView(R.id.flSearchContent)
    FrameLayout flSearchContent;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Read from the "intExtra" extra, with -1 when it is absent. It is read in onLayoutBefore so
     * it is set before onLayoutAfter hands it to the adapter.
     */
    private int addType;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Registration lasts from onCreate to onDestroy, so onEventMainThread can finish this
        // activity even while another screen is in front.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        addType = getIntent().getIntExtra("intExtra", -1);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_project_for_add_oh_my_project;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("选择项目", true, false);

        etSearch2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    result = true;
                    TDevice.hideSoftKeyboard(etSearch2);

                    // Searching sends a new request with the trimmed text rather than filtering
                    // the rows already shown.
                    requestData();
                }
                return result;
            }
        });

        etSearch2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                if (TextUtils.isEmpty(etSearch2.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear2);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear2);
                }

                // Each change that leaves the trimmed text empty sends a request with an empty
                // search string. Changes that leave non-whitespace text send nothing.
                if (TextUtils.isEmpty(etSearch2.getText().toString().trim())) {
                    requestData();
                }
            }
        });

        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectProjectForAddOhMyProjectWrapper.class);
        // addType is set on the adapter before any data arrives, so it is already there when the
        // first rows are bound.
        adapter.setOtherData(addType);
        recyclerView.setLayoutManager(new LinearLayoutManager(SelectProjectForAddOhMyProjectActivity.this));
        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        requestData();
    }

    private void requestData() {
        // Only the trimmed search text and the "strExtra" intent string vary between calls. The
        // other arguments are fixed empty strings or null.
        dao.saleUnitTableSelect("", "", etSearch2.getText().toString().trim(), null, getIntentStr("strExtra"), "");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (recyclerView != null) {
            recyclerView.reset();
            // On failure the list is emptied and no earlier copy is kept, so only a later
            // successful request fills it again.
            adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null) {
            recyclerView.reset();

            // Only the tableSelect URL is handled. A null parse or null data empties the list.
            if ("/m/om/saleUnit/tableSelect".equals(url)) {
                ProjectListBean resultBean = GsonUtil.toBean(data,
                        ProjectListBean.class);
                if (resultBean != null && resultBean.getData() != null) {
                    adapter.setDataAndRefresh(resultBean.getData());
                } else {
                    adapter.clearDataAndRefresh();
                }
            }
        }
    }

    @OnClick({R.id.ivAdd, R.id.ivClear2})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                // Opens the add screen with an empty string argument.
                UIHelper.showAddOhSelectProject(_activity, "");
                break;
            case R.id.ivClear2:
                etSearch2.setText("");
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish is called on the UI thread whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectForAddOhMyProjectEvent event) {
        finish();
    }
}
