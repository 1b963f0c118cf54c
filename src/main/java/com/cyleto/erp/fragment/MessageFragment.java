/*
 * Main tab that shows badge counts for four message categories and a paged message list. A `Dao`
 * is created lazily the first time it is needed. It is used whenever the fragment becomes visible,
 * on resume while `Utils.isClear` is set, after returning from the activity started for request
 * code 100, and on a `RefreshAdapterEvent` with the matching tag. Each of these paths requests
 * both the counts and the message list. The shared `page` counter drives pull-to-refresh (reset to
 * 1) and load-more (incremented), and the success handler clears the accumulated rows only when
 * `page` is 1. Tapping a category opens `BusinessMessageActivity` with a numeric `notifyType`.
 */
package com.cyleto.erp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.message.BusinessMessageActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.MessageBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.MessageWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MessageFragment extends MainBaseFragment implements ApiCallBack{

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvSystem)
    TextView tvSystem;
    @BindView(R.id.tvSystemCount)
    TextView tvSystemCount;
    @BindView(R.id.tvWaitHandle)
    TextView tvWaitHandle;
    @BindView(R.id.tvWaitHandleCount)
    TextView tvWaitHandleCount;
    @BindView(R.id.tvBusinessTip)
    TextView tvBusinessTip;
    @BindView(R.id.tvBusinessTipCount)
    TextView tvBusinessTipCount;
    @BindView(R.id.tvOperationalReport)
    TextView tvOperationalReport;
    @BindView(R.id.tvOperationalReportCount)
    TextView tvOperationalReportCount;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;


    /**
     * Captured by casting in `onAttach`, so attaching to any other activity type throws
     * `ClassCastException`.
     */
    private NewMainActivity newMainActivity;
    /**
     * Assigned in `onCreateView` and released in `onDestroyView`.
     */
    Unbinder unbinder;

    /**
     * Last badge counts read from the `selfCountNew` response; a key missing from that response
     * yields 0.
     */
    private int notice;
    private int backlog;
    private int business;
    private int staticsTable;
    private Dao dao;
    /**
     * One-based page number shared by refresh, load-more, every reload path and the response
     * handler.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Rows accumulated across pages; the whole list is handed to the adapter after each list
     * response.
     */
    private List<MessageBean> messageBeans = new ArrayList<>();
    SimpleBaseRecyclerAdapter adapter;
    PaginatedBean paginatedBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        newMainActivity = (NewMainActivity) activity;
    }

    @Override
    public String getTitle() {
        return "消息";
    }

    @Override
    public int getDrawable() {
        return R.drawable.drawable_main_message_selector;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_message;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("消息").setBgColor(Color.WHITE);

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, MessageWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
        // Load-more stays off until a list response reports a non-zero `isMore`.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets `page` to 1, so the response handler clears the accumulated rows before
                // adding the new ones.
                page = 1;
                Map<String, String> params = new HashMap<>();
                params.put("pageNo", "" + page);
                params.put("pageSize", "" + pagesize);
                // Every list request in this class sends these same four filter values; only
                // `pageNo` varies.
                params.put("notifyType", "");
                params.put("readFlag", "0");
                params.put("isCompled", "false");
                dao.get("/m/oa/user/getSelfMessage", params);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request, for example 1 becomes 2, so the reply is
                // appended rather than replacing the list.
                page++;
                Map<String, String> params = new HashMap<>();
                params.put("pageNo", "" + page);
                params.put("pageSize", "" + pagesize);
                params.put("notifyType", "");
                params.put("readFlag", "0");
                params.put("isCompled", "false");
                dao.get("/m/oa/user/getSelfMessage", params);
            }
        });

    }

    @OnClick({R.id.tvSystem, R.id.tvWaitHandle, R.id.tvBusinessTip, R.id.tvOperationalReport})
    public void onViewClicked(View view) {
        // Each category view maps to a fixed `notifyType`: `tvSystem` 2, `tvWaitHandle` 3,
        // `tvBusinessTip` 1, `tvOperationalReport` 4.
        switch (view.getId()) {
            case R.id.tvSystem:
                Intent(2);
                break;

            case R.id.tvWaitHandle:
                Intent(3);
                break;

            case R.id.tvBusinessTip:
                Intent(1);
                break;

            case R.id.tvOperationalReport:
                Intent(4);
                break;
        }
    }

    /**
     * Starts for result with request code 100, which `onActivityResult` answers by reloading
     * counts and page 1.
     */
    private void Intent(int val) {
        Intent intent = new Intent(newMainActivity, BusinessMessageActivity.class);
        intent.putExtra("notifyType", val);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Matches any URL containing this path. If `"data"` is absent, `optJSONObject` returns
        // null, and the resulting exception is swallowed with the badges unchanged.
        if (url.contains("/m/oa/user/selfCountNew")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                backlog = jsonObject.optJSONObject("data").optInt("backlog");
                business = jsonObject.optJSONObject("data").optInt("business");
                notice = jsonObject.optJSONObject("data").optInt("notice");
                staticsTable = jsonObject.optJSONObject("data").optInt("staticsTable");


                setvisible(tvSystemCount, notice);
                setvisible(tvWaitHandleCount, backlog);
                setvisible(tvBusinessTipCount, business);
                setvisible(tvOperationalReportCount, staticsTable);
            } catch (Exception e) {

            }
        }
        if (url.contains("/m/oa/user/getSelfMessage")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("list");
                // Pagination is read from the top-level `"paginated"` object, not from inside
                // `"data"`; `isMore` 0 turns load-more off.
                paginatedBean = PaginatedBean.fromJson(jsonObject.optJSONObject("paginated"));
                if (paginatedBean.isMore == 0) {
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(true);
                }


                if (page == 1) {//刷新操作清空集合
                    messageBeans.clear();
                }
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonChild = jsonArray.getJSONObject(i);
                        MessageBean messageBean = MessageBean.fromJson(jsonChild);
                        messageBeans.add(messageBean);
                    }
                }
                // The full accumulated list is passed each time, including when the page added no
                // rows.
                adapter.setDataAndRefresh(messageBeans);
            } catch (Exception e) {
                Log.e("MessageFragment", "getSelfMessage parse failed", e);
            }
        }

    }

    /**
     * Hides the badge for zero or negative counts and caps the text at 99. For example, 150 shows
     * "99"; the text is set even while the badge is hidden.
     */
    private void setvisible(TextView tv, int count) {
        if (count > 0) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
        tv.setText("" + (count > 99 ? 99 : count));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment becomes visible and requests the current `page` without resetting
        // it. After loading up to page 3, showing the tab again requests page 3, and its rows are
        // appended.
        if (!hidden) {
            if (dao == null) {
                dao = new Dao(getActivity());
                dao.addApiCallBack(this);
            }
            dao.get("/m/oa/user/selfCountNew", new HashMap<String, String>());

            Map<String, String> params = new HashMap<>();
            params.put("pageNo", "" + page);
            params.put("pageSize", "" + pagesize);
            params.put("notifyType", "");
            params.put("readFlag", "0");
            params.put("isCompled", "false");
            dao.get("/m/oa/user/getSelfMessage", params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // `Utils.isClear` is consumed here: after one reload it is set back to false, so later
        // resumes skip the reload.
        if (Utils.isClear) {
            if (dao == null) {
                dao = new Dao(getActivity());
                dao.addApiCallBack(this);
            }
            dao.get("/m/oa/user/selfCountNew", new HashMap<String, String>());

            Map<String, String> params = new HashMap<>();
            params.put("pageNo", "" + page);
            params.put("pageSize", "" + pagesize);
            params.put("notifyType", "");
            params.put("readFlag", "0");
            params.put("isCompled", "false");
            dao.get("/m/oa/user/getSelfMessage", params);
            Utils.isClear = false;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 from `Intent(int)` is handled, whatever the result code. `page` is
        // reset so the list is rebuilt from page 1.
        if (requestCode == 100) {
            if (dao == null) {
                dao = new Dao(getActivity());
                dao.addApiCallBack(this);
            }
            page = 1;
            dao.get("/m/oa/user/selfCountNew", new HashMap<String, String>());

            Map<String, String> params = new HashMap<>();
            params.put("pageNo", "" + page);
            params.put("pageSize", "" + pagesize);
            params.put("notifyType", "");
            params.put("readFlag", "0");
            params.put("isCompled", "false");
            dao.get("/m/oa/user/getSelfMessage", params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Reacts only to events whose tag equals `CommWaitApprovalListActivity.classTag`,
        // reloading counts and the first page.
        if (CommWaitApprovalListActivity.classTag.equals(event.getTag())) {
            if (dao == null) {
                dao = new Dao(getActivity());
                dao.addApiCallBack(this);
            }
            page = 1;
            dao.get("/m/oa/user/selfCountNew", new HashMap<String, String>());

            Map<String, String> params = new HashMap<>();
            params.put("pageNo", "" + page);
            params.put("pageSize", "" + pagesize);
            params.put("notifyType", "");
            params.put("readFlag", "0");
            params.put("isCompled", "false");
            dao.get("/m/oa/user/getSelfMessage", params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views and the click handler to the inflated view; `onDestroyView`
        // releases them through `unbinder`.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
