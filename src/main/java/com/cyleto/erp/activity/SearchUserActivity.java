/*
 * Picks one or more users, either from a data-scope user list or, when the bundle asks for it,
 * from a name search on the tree-search endpoint. On confirm it posts the checked users with the
 * caller's tag as a SearchUserEvent. Options come from a ViewSearchUserBundleBean in the intent,
 * or a default one if none is passed. requestData and requestDataSearch set currentPage, searchKey
 * and isRequestDataSearch. onApiSuccess and onApiFailure then branch on the URL and use
 * currentPage to replace or append rows, and load-more calls back into whichever path is active.
 * In multi-select mode a horizontal strip mirrors the checked users, and two data observers keep
 * it and the main list in step.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.NewDepartmentUserBean;
import com.cyleto.erp.bean.ResultSearchUserBean;
import com.cyleto.erp.bean.SearchUserEvent;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.ViewSearchUserBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SearchUserSelectWrapper;
import com.cyleto.erp.wrapper.SearchUserWrapper;

import java.util.ArrayList;

public class SearchUserActivity extends SubBaseActivity
{

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.recyclerViewSelect)
    RecyclerView recyclerViewSelect;

    private ViewSearchUserBundleBean bundleBean;
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    private SimpleBaseRecyclerAdapter selectAdapter;
    /**
     * The current page as a string, null until the first request. Load-more asks for
     * Func.toInt(currentPage) + 1. When a later tree-search page fails, the value is stepped back
     * one, so a failed "3" leaves "2" and the next load-more asks for "3" again.
     */
    private String currentPage;
    /**
     * The last response from either endpoint, used by onLoadMore to check hasMore. It is
     * overwritten even when parsing gives null, and a null value blocks load-more.
     */
    private BaseListBean listBean;
    /**
     * Placeholder row flagged with setUnSelectBean(true). It exists only when the bundle enables
     * it and is kept at position 0 of tree-search results, with a contains check to avoid adding
     * it twice.
     */
    private ResultSearchUserBean.DataBean unSelectBean;
    /**
     * Chooses which request load-more continues and makes onRefresh do nothing while search
     * results are shown.
     */
    private boolean isRequestDataSearch;
    /**
     * The keyword used for paging. requestData takes it from the box only on page one, so later
     * pages keep the original keyword even if the box text has changed.
     */
    private String searchKey;
    private boolean isAdapterRefresh;
    private boolean isSelectAdapterRefresh;

    @Override
    protected void onLayoutBefore()
    {
        super.onLayoutBefore();
        bundleBean = (ViewSearchUserBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null)
        {
            // A default bundle lets every later bundleBean call run without null checks.
            bundleBean = new ViewSearchUserBundleBean();
        }
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        if (bundleBean.isShowUnSelect())
        {
            unSelectBean = new ResultSearchUserBean.DataBean();
            unSelectBean.setUnSelectBean(true);
        }
    }

    @Override
    protected int onLayoutId()
    {
        return R.layout.activity_search_user;
    }

    @Override
    protected void onLayoutAfter()
    {
        super.onLayoutAfter();
        titleView.setTitle("选择人员", true, false);
        et.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    TDevice.hideSoftKeyboard(et);
                    if (!TextUtils.isEmpty(et.getText().toString().trim()))
                    {
                        // The bundle decides whether a name search goes to the tree-search
                        // endpoint or filters the data-scope list by keyword.
                        if (bundleBean.isUseTreeSearchUrlToSearchUserName())
                        {
                            requestDataSearch("1", et.getText().toString().trim());
                        } else
                        {
                            requestData("1");
                        }
                    } else
                    {
                        // An empty search leaves tree-search mode and stops paging the shown
                        // results, so the next request falls back to the plain list.
                        isRequestDataSearch = false;
                        recyclerView.setLoadingMoreEnable(false);
                        ToastUtil.showToast("请输入搜索人姓名");
                    }
                    return true;
                }
                return false;
            }
        });

        et.addTextChangedListener(new TextWatcherAdapter()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(et.getText().toString().trim()))
                {
                    UIUtils.setVisibility(View.GONE, ivClear);
                } else
                {
                    UIUtils.setVisibility(View.VISIBLE, ivClear);
                }
            }
        });

        // The adapter starts with no data, and SearchUserWrapper renders rows of both result
        // types.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SearchUserWrapper.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);
        // Load-more stays off until a response reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                // Ignoring refresh in search mode keeps the search results from being replaced by
                // the plain list.
                if (isRequestDataSearch)
                {
                    return;
                }
                requestData("1");
            }

            @Override
            public void onLoadMore()
            {
                if (listBean == null || !listBean.hasMore())
                {
                    return;
                }
                if (isRequestDataSearch)
                {
                    requestDataSearch(String.valueOf(Func.toInt(currentPage) + 1), searchKey);
                } else
                {
                    requestData(String.valueOf(Func.toInt(currentPage) + 1));
                }
            }
        });

        // Multi-select shows the count in the title, the confirm button and the selection strip;
        // single-select hides the button and the strip.
        if (bundleBean.isHasMultiSelect())
        {
            final TextView tvRight = titleView.getTvRight();
            tvRight.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);

            selectAdapter = new SimpleBaseRecyclerAdapter(_activity, null, SearchUserSelectWrapper.class);
            recyclerViewSelect.setAdapter(selectAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewSelect.setLayoutManager(layoutManager);

            // The two flags keep the list and the selection strip from refreshing each other in a loop
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
            {
                @Override
                public void onChanged()
                {
                    super.onChanged();
                    if (isSelectAdapterRefresh)
                    {
                        isSelectAdapterRefresh = false;
                        return;
                    }
                    // Set before refreshing the strip so that the strip's own observer, when this
                    // refresh reaches it, clears the flag and returns instead of writing the
                    // selection back to the list.
                    isAdapterRefresh = true;
                    selectAdapter.setDataAndRefresh(adapter.getCheckData());
                    UIUtils.setVisibility(selectAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE, recyclerViewSelect);
                    String txt = String.format("已选择 %s 人", String.valueOf(adapter.getCheckData().size()));
                    // The span runs from index 3 to length minus 1, so only the count between the
                    // fixed words is coloured. For 12 users the text has 8 characters and indices
                    // 3 to 7 are coloured.
                    UIUtils.setSpannableStringColor(tvRight, txt, 0xffc78f20, 3, txt.length() - 1);
                }
            });
            selectAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
            {
                @Override
                public void onChanged()
                {
                    super.onChanged();
                    if (isAdapterRefresh)
                    {
                        isAdapterRefresh = false;
                        return;
                    }
                    // A change in the strip, such as removing a user, is the source of truth here.
                    // The list's checked set is replaced with the strip's contents, so that user
                    // is unchecked in the list.
                    isSelectAdapterRefresh = true;
                    adapter.getCheckData().clear();
                    adapter.getCheckData().addAll(selectAdapter.getData());
                    adapter.notifyDataSetChanged();
                    UIUtils.setVisibility(selectAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE, recyclerViewSelect);
                    String txt = String.format("已选择 %s 人", String.valueOf(adapter.getCheckData().size()));
                    UIUtils.setSpannableStringColor(tvRight, txt, 0xffc78f20, 3, txt.length() - 1);
                }
            });
            // Shows a count of zero before anything is checked.
            UIUtils.setSpannableStringColor(tvRight, String.format("已选择 %s 人", "0"), 0xffc78f20, 3, String.format("已选择 %s 人", "0").length() - 1);
        } else
        {
            tvConfirm.setVisibility(View.GONE);
            recyclerViewSelect.setVisibility(View.GONE);
        }
    }

    private void requestDataSearch(String page, String key)
    {
        currentPage = page;
        searchKey = key;
        // Search results show the adapter's empty view when nothing matches.
        adapter.setHasEmptyView(true);

        isRequestDataSearch = true;
        // Tree search asks for 10 rows per page. The keyword is stored so that load-more can
        // repeat it.
        dao.treeDateTreeSearchP(currentPage, "10", key, bundleBean.getIsShowStaff(), null, bundleBean.getIsAccurate(),
                bundleBean.getCompanyIds(), null, null);
    }

    @OnClick({R.id.ivClear, R.id.tvConfirm})
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ivClear:
                et.setText("");
                break;
            case R.id.tvConfirm:
                // Confirm needs at least one checked user.
                if (adapter.getCheckData().size() == 0)
                {
                    ToastUtil.showToast("请选择人员");
                    return;
                }
                SearchUserEvent.getInstance().send(adapter.getCheckData(), bundleBean.getFromTag());
                finish();
                break;
        }
    }

    private void requestData(String page)
    {
        currentPage = page;
        // Only a fresh first page picks up new text from the box.
        if ("1".equals(page))
        {
            searchKey = et.getText().toString().trim();
        }
        // Switches back to list mode, so refresh and load-more follow the data-scope path again.
        isRequestDataSearch = false;
        dao.userFindByDataScope(bundleBean.getScopeType(), bundleBean.getAttribute(), bundleBean.getIsSysScope(), bundleBean.getIsContainsChildOrg(),
                bundleBean.getUserId(), searchKey, bundleBean.getIsShowLeave(), page);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e)
    {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/user/findByDataScope".equals(url))
        {
            if (recyclerView != null)
            {
                recyclerView.reset();
            }
            if ("1".equals(currentPage))
            {
                // A failed first page empties the list; a failed later page leaves loaded rows in
                // place.
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        } else if ("/m/treeDate/treeSearchP".equals(url))
        {
            recyclerView.reset();
            if ("1".equals(currentPage))
            {
                adapter.clearDataAndRefresh(!bundleBean.isHasMultiSelect());
            } else
            {
                // Stepping back keeps the page count in line with what is actually loaded, so the
                // next load-more asks for the same failed page again.
                currentPage = String.valueOf(Func.toInt(currentPage) - 1);
            }
            // The placeholder row is restored after a failure so the user can still choose it.
            if (bundleBean.isShowUnSelect() && !adapter.getData().contains(unSelectBean))
            {
                adapter.getData().add(0, unSelectBean);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data)
    {
        super.onApiSuccess(url, data);
        if ("/m/oa/user/findByDataScope".equals(url))
        {
            if (recyclerView != null)
            {
                recyclerView.reset();
            }
            ResultSearchUserBean resultBean = GsonUtil.toBean(data, ResultSearchUserBean.class);
            listBean = resultBean;
            // A null or empty page one shows an empty list; a later empty page just ends paging.
            if (resultBean == null || resultBean.getData() == null || resultBean.getData().size() == 0)
            {
                if ("1".equals(currentPage))
                {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
                return;
            }
            recyclerView.setLoadingMoreEnable(resultBean.hasMore());
            if ("1".equals(currentPage))
            {
                adapter.setDataAndRefresh(resultBean.getData());
                // A new first page replaces the rows and scrolls to the top; later pages are
                // appended.
                recyclerView.smoothScrollToPosition(0);
            } else
            {
                adapter.addData(resultBean.getData());
            }
        } else if ("/m/treeDate/treeSearchP".equals(url))
        {
            recyclerView.reset();
            NewDepartmentUserBean userBean = GsonUtil.toBean(data, NewDepartmentUserBean.class);
            listBean = userBean;
            if (userBean == null || userBean.getData() == null || userBean.getData().getList() == null || userBean.getData().getList().size() == 0)
            {
                if ("1".equals(currentPage))
                {
                    adapter.clearDataAndRefresh(!bundleBean.isHasMultiSelect());
                }
                if (bundleBean.isShowUnSelect() && !adapter.getData().contains(unSelectBean))
                {
                    adapter.getData().add(0, unSelectBean);
                    adapter.notifyDataSetChanged();
                }
                recyclerView.setLoadingMoreEnable(false);
                return;
            }
            recyclerView.setLoadingMoreEnable(userBean.hasMore());
            // Tree-search entries are converted into the data-scope row type: userId becomes id,
            // userName becomes name and officeName becomes fullName. This lets one adapter and
            // wrapper render both sources.
            ArrayList<ResultSearchUserBean.DataBean> list = new ArrayList<>();
            for (SelectUserBean bean : userBean.getData().getList())
            {
                ResultSearchUserBean.DataBean dataBean = new ResultSearchUserBean.DataBean();
                dataBean.setId(bean.getUserId());
                dataBean.setName(bean.getUserName());
                dataBean.setFullName(bean.getOfficeName());
                list.add(dataBean);
            }
            if ("1".equals(currentPage))
            {
                if (bundleBean.isShowUnSelect())
                {
                    // The placeholder is added only to page one, so appended pages never repeat
                    // it.
                    list.add(0, unSelectBean);
                }
                adapter.setDataAndRefresh(list);
                recyclerView.smoothScrollToPosition(0);
            } else
            {
                adapter.addData(list);
            }
        }
    }
}
