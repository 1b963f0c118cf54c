/*
 * Lets the user search departments by keyword, page through the results and tick several of them,
 * then posts the ticked nodes with the caller's tag as a SelectShManagerDeptEvent and closes.
 * onLayoutBefore creates the BusinessDao and reads the preselected nodes and the tag from the
 * intent. onLayoutAfter wires the title bar, the search box and the list, then asks for page one.
 * Every request goes through requestData, which records its page in currentPageNo, and
 * onApiSuccess reads that field to decide whether to replace or append. Results become Node
 * objects in datas, the same list the adapter was built on.
 */
package com.cyleto.erp.activity;

import android.app.Application;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.adapter.SearchShManagerDeptAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.base.tree.TreeHelper;
import com.cyleto.erp.bean.SearchShManagerDeptResultBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectShManagerDeptEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SearchShManagerDeptActivity extends SubBaseActivity
{

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Nodes the caller had already chosen, read from "serializableExtra". They are copied into the
     * adapter's checked set before the first load, so they stay ticked once the rows arrive.
     */
    private ArrayList<Node> selectNode;
    private String tagFrom;
    private BusinessDao dao;
    private List<Node> datas = new ArrayList<>();
    private SearchShManagerDeptAdapter adapter;
    /**
     * Page numbers are kept as strings, and "1" means a fresh list. onLoadMore parses this value
     * with Func.toInt and adds one, so "2" becomes a request for "3".
     */
    private String currentPageNo = "1";
    /**
     * Holds the last successfully parsed response, and onLoadMore asks it whether more pages
     * exist. It stays null until the first response parses.
     */
    private SearchShManagerDeptResultBean resultBean;

    @Override
    protected void onLayoutBefore()
    {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // Unchecked cast. The value is null when no extra was passed, which the check before the
        // first load allows for.
        selectNode = (ArrayList<Node>) getIntent().getSerializableExtra("serializableExtra");
        tagFrom = getIntentStr("tag");
    }

    @Override
    protected int onLayoutId()
    {
        return R.layout.activity_search_sh_manager_dept;
    }

    @Override
    public void addActivityCallBacks(ArrayList<Application.ActivityLifecycleCallbacks> callbacks)
    {
        callbacks.add(TreeHelper.getActivityCallbacks());
    }

    @Override
    protected void onLayoutAfter()
    {
        super.onLayoutAfter();
        titleView.setTitle("选择部门", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        finish();
                    }
                })
                .setRightTxt(Color.WHITE, "确定")
                .setRightTxtClick(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Confirm needs at least one checked node; otherwise it shows a toast and
                        // stays open.
                        if (adapter.getCheckNodes() == null || adapter.getCheckNodes().size() == 0)
                        {
                            ToastUtil.showToast("请选择部门");
                            return;
                        }
                        SelectShManagerDeptEvent.getInstance().send(adapter.getCheckNodes(), tagFrom);
                        finish();
                    }
                })
                .setBgRes(R.mipmap.tab_lan);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    TDevice.hideSoftKeyboard(etSearch);
                    // An empty keyword sends nothing here, because clearing the box already
                    // reloads the full list through the text watcher below.
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim()))
                    {
                        requestData("1");
                    }
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcherAdapter()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                super.onTextChanged(s, start, before, count);
                // Clearing the search box reloads the unfiltered list
                if (TextUtils.isEmpty(etSearch.getText().toString().trim()))
                {
                    requestData("1");
                }
            }
        });

        // The adapter shares the datas list, so anything requestData or onApiSuccess adds to or
        // clears from it shows only after notifyDataChanged.
        adapter = new SearchShManagerDeptAdapter(recyclerView, _activity, datas, 1, R.drawable.img_arrow_down_gray, R.drawable.img_arrow_up_gray);
        adapter.setHasMultiSelect(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is turned on only when a response reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                requestData("1");
            }

            @Override
            public void onLoadMore()
            {
                if (resultBean != null && resultBean.hasMore())
                {
                    requestData(String.valueOf(Func.toInt(currentPageNo) + 1));
                }
            }
        });
        adapter.setHasEmptyView(true);

        if (selectNode != null && selectNode.size() > 0)
        {
            // Preselected nodes are added before any data loads, so the checked set can hold nodes
            // that are not yet in datas.
            adapter.getCheckNodes().addAll(selectNode);
        }
        requestData("1");
    }

    private void requestData(String pageNo)
    {
        if ("1".equals(pageNo))
        {
            // Page one empties datas at request time, but the adapter is not notified until the
            // response arrives.
            datas.clear();
        }
        currentPageNo = pageNo;
        // The keyword is read from the box on every call, so a later page uses whatever text is in
        // the box at that moment.
        dao.shDataStatisticsGetAreaCoverage(pageNo, etSearch.getText().toString().trim());
    }

    @Override
    public void onApiSuccess(String url, String data)
    {
        super.onApiSuccess(url, data);
        if ("/m/ds/shDataStatistics/getAreaCoverage".equals(url))
        {
            SearchShManagerDeptResultBean resultBean = GsonUtil.toBean(data, SearchShManagerDeptResultBean.class);
            // If parsing gives null, the method returns early and the list and paging state stay
            // as they were.
            if (resultBean == null)
            {
                return;
            }
            this.resultBean = resultBean;
            recyclerView.setLoadingMoreEnable(resultBean.hasMore());
            // An empty result on page one clears the list and shows it empty; on a later page it
            // only stops further load-more.
            if (resultBean.getData() == null || resultBean.getData().size() == 0)
            {
                if ("1".equals(currentPageNo))
                {
                    datas.clear();
                    adapter.notifyDataChanged();
                }
                recyclerView.setLoadingMoreEnable(false);
            } else
            {
                if ("1".equals(currentPageNo))
                {
                    datas.clear();
                }
                for (SearchShManagerDeptResultBean.DataBean dataBean : resultBean.getData())
                {
                    // Each result becomes a tree Node with its id and parent id, and the raw bean
                    // is kept on the node for the adapter.
                    Node<String, SearchShManagerDeptResultBean.DataBean> node = new Node<>();
                    node.setId(dataBean.getId());
                    node.setpId(dataBean.getParentId());
                    node.setName(dataBean.getName());
                    node.bean = dataBean;
                    datas.add(node);
                }
                adapter.notifyDataChanged();
                // Only a fresh first page scrolls back to the top; appended pages keep the scroll
                // position.
                if ("1".equals(currentPageNo))
                {
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    }
}
