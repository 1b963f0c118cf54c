/*
 * Lets the user search for people in the departments of an organisation tree and pick one or, in
 * multi-select mode, several, then sends the picks back through NewSelectDepartmentUserEvent. It
 * reads the request options from a NewSearchDeptUserBean intent extra and asks the dao for office
 * data. The office success callback gathers office ids and starts a page-1 people search, whose
 * results fill the adapter. In multi-select mode a horizontal strip of chosen people is kept in
 * step with the adapter's check data by two data observers, using a pair of flags so neither copy
 * echoes back into the other.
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
import com.cyleto.erp.adapter.NewSearchDeptUserAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.NewDepartmentUserBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.NewSearchDeptUserSelectWrapper;

import java.util.Arrays;
import java.util.List;

public class NewSearchDeptUserActivity extends SubBaseActivity {

    @BindView(R.id.titleView) TitleView titleView;
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    @BindView(R.id.recyclerViewSelect) RecyclerView recyclerViewSelect;
    @BindView(R.id.ivClear) ImageView ivClear;
    @BindView(R.id.et) EditText et;
    @BindView(R.id.tvConfirm) TextView tvConfirm;
    /**
     * Set just before the strip is pushed into the list's check data, so the list observer drops
     * the change notice that this copy causes.
     */
    private boolean isSelectAdapterRefresh;
    /**
     * Set just before the list's check data is copied into the strip, so the strip observer drops
     * the echo of that copy.
     */
    private boolean isAdapterRefresh;

    private NewSearchDeptUserBean searchDepartmentUserBean;
    /**
     * Placeholder row flagged as the "unselect" choice, made only when isShowUnSelect is on and
     * inserted at index 0 of the list.
     */
    private SelectUserBean unSelectBean;
    private NewSearchDeptUserAdapter adapter;
    private SimpleBaseRecyclerAdapter selectAdapter;
    /**
     * Keyword of the last search; empty means an unfiltered search, and it is also compared
     * against the box to tell when a cleared box needs a reload.
     */
    private String currentKeyName = "";
    /**
     * Kept as strings because they go straight into the search request; pageNo is advanced by
     * load-more and rolled back if that page fails.
     */
    private String pageNo = "1", pageSize = "10";
    private BaseListBean listBean;
    /**
     * Comma-joined ids of the offices returned by the office-data call, minus filtered org types;
     * used as the office scope of later searches.
     */
    private StringBuilder officeIds;
    private BusinessDao dao;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        dao.setCanceledOnTouchOutside(false);
        // All request options come from this extra; without it the screen shows a toast and
        // closes.
        searchDepartmentUserBean = (NewSearchDeptUserBean) getIntent().getSerializableExtra("serializableExtra");
        if (searchDepartmentUserBean == null) {
            ToastUtil.showToast("获取请求数据失败");
            finish();
            return;
        }
        if (searchDepartmentUserBean.isShowUnSelect()) {
            unSelectBean = new SelectUserBean();
            unSelectBean.setUnSelectBean(true);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_search_dept_user;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Guards the case where the request extra was missing and onLayoutBefore already called
        // finish.
        if (searchDepartmentUserBean == null) return;
        titleView.setTitle(TextUtils.isEmpty(searchDepartmentUserBean.getTitle()) ? "选择人员" : searchDepartmentUserBean.getTitle(), true, false);
        if (!TextUtils.isEmpty(searchDepartmentUserBean.getSearchHint())) {
            et.setHint(searchDepartmentUserBean.getSearchHint());
        }
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    TDevice.hideSoftKeyboard(et);
                    // An empty or blank search is rejected with a toast instead of being sent.
                    if (!TextUtils.isEmpty(et.getText().toString().trim())) {
                        currentKeyName = et.getText().toString().trim();
                        requestData("1");
                    } else {
                        ToastUtil.showToast("请选择搜索人姓名");
                    }
                    handled = true;
                }
                return handled;
            }
        });
        et.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Clearing the box, by typing or by the clear icon, hides the icon and, if a
                // keyword had been searched, falls back to an unfiltered page-1 search.
                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear);
                    // 当用户删除搜索内容时，完整搜索返回
                    if (!currentKeyName.equals(et.getText().toString().trim())) {
                        currentKeyName = "";
                        requestData("1");
                    }
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear);
                }
            }
        });

        adapter = new NewSearchDeptUserAdapter(_activity);
        adapter.setHasMultiSelect(searchDepartmentUserBean.isHasMultiSelect());

        if (searchDepartmentUserBean.isHasMultiSelect()) {
            final TextView tvRight = titleView.getTvRight();
            tvRight.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            selectAdapter = new SimpleBaseRecyclerAdapter(_activity, null, NewSearchDeptUserSelectWrapper.class);
            recyclerViewSelect.setAdapter(selectAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewSelect.setLayoutManager(layoutManager);
            // When the main list's selection changes, the strip and the "selected N" title count
            // are rebuilt from the adapter's check data.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (isSelectAdapterRefresh) {
                        isSelectAdapterRefresh = false;
                        return;
                    }
                    isAdapterRefresh = true;
                    // adapter刷新，更新选择数据，进行notify刷新
                    selectAdapter.setDataAndRefresh(adapter.getCheckData());
                    UIUtils.setVisibility(selectAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE, recyclerViewSelect);
                    final String txt = String.format("已选择 %s 人", String.valueOf(adapter.getCheckData().size()));
                    // For "已选择 12 人" (length 8) the span runs from index 3 to 7, colouring the
                    // count and its spaces but not the final character.
                    UIUtils.setSpannableStringColor(tvRight, txt, 0xFFC78F20, 3, txt.length() - 1);
                }
            });
            // When the strip changes, for example when a chip is removed, the list's check data is
            // replaced with the strip's data so both lists show the same picks.
            selectAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (isAdapterRefresh) {
                        isAdapterRefresh = false;
                        return;
                    }
                    isSelectAdapterRefresh = true;
                    adapter.getCheckData().clear();
                    adapter.getCheckData().addAll(selectAdapter.getData());
                    adapter.notifyDataSetChanged();
                    UIUtils.setVisibility(selectAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE, recyclerViewSelect);
                    final String txt = String.format("已选择 %s 人", String.valueOf(adapter.getCheckData().size()));
                    UIUtils.setSpannableStringColor(tvRight, txt, 0xFFC78F20, 3, txt.length() - 1);
                }
            });
            final String data = String.format("已选择 %s 人", "0");
            UIUtils.setSpannableStringColor(tvRight, data, 0xFFC78F20, 3, data.length() - 1);
        } else {
            tvConfirm.setVisibility(View.GONE);
            recyclerViewSelect.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is turned on only after a page reports that more results exist.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page only when the last response said more exist; for pageNo
                // "2" this requests "3".
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(pageNo) + 1));
                }
            }
        });
        // The first search is not sent here; it runs from the success callback of this office-data
        // request, once office ids are known.
        dao.getOfficeData(searchDepartmentUserBean.getType(), searchDepartmentUserBean.getExtId(), searchDepartmentUserBean.getAttribute(), searchDepartmentUserBean.getDsf(),
                searchDepartmentUserBean.getIsAll(), searchDepartmentUserBean.getIsOnlyShowChildrens(), searchDepartmentUserBean.getIsOnlyShowParents(), searchDepartmentUserBean.getPerson(),
                searchDepartmentUserBean.getOrgId(), searchDepartmentUserBean.getIsShowParentsChildrens(), searchDepartmentUserBean.getIsShowDutyDept(), searchDepartmentUserBean.getBelong(),
                searchDepartmentUserBean.getIsContainsChildOrg(), searchDepartmentUserBean.isChange());
        officeIds = new StringBuilder();
        if (searchDepartmentUserBean.getNodes() != null) {
            // People chosen earlier are put into the check data before any results load, so they
            // show as checked when they appear.
            adapter.getCheckData().addAll(searchDepartmentUserBean.getNodes());
        }
    }

    @OnClick({R.id.ivClear, R.id.tvConfirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                this.et.setText("");
                break;
            case R.id.tvConfirm:
                // Confirm with nothing checked shows a toast and keeps the screen open.
                if (adapter.getCheckData().size() == 0) {
                    ToastUtil.showToast("请选择人员");
                } else {
                    // Results are delivered together with the caller's tag and the screen then
                    // closes.
                    NewSelectDepartmentUserEvent.getInstance().send(adapter.getCheckData(), getSearchDepartmentUserBean().getTag());
                    finish();
                }
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Callbacks that arrive when the views are not bound are ignored.
        if (recyclerView == null) {
            return;
        }
        // A failed office-data request offers a dialog whose button resends the same request with
        // the same options.
        if ("/m/oa/customerTransfer/treeData".equals(url) || "/m/treeDate/officeData".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.getOfficeData(searchDepartmentUserBean.getType(), searchDepartmentUserBean.getExtId(), searchDepartmentUserBean.getAttribute(), searchDepartmentUserBean.getDsf(),
                            searchDepartmentUserBean.getIsAll(), searchDepartmentUserBean.getIsOnlyShowChildrens(), searchDepartmentUserBean.getIsOnlyShowParents(), searchDepartmentUserBean.getPerson(),
                            searchDepartmentUserBean.getOrgId(), searchDepartmentUserBean.getIsShowParentsChildrens(), searchDepartmentUserBean.getIsShowDutyDept(), searchDepartmentUserBean.getBelong(),
                            searchDepartmentUserBean.getIsContainsChildOrg(), searchDepartmentUserBean.isChange());
                }
            });
        } else if ("/m/treeDate/treeSearchP".equals(url)) {
            recyclerView.reset();
            // A failed first page empties the list; a failed later page moves pageNo back, so the
            // next load-more asks for the same page again.
            if ("1".equals(pageNo)) {
                adapter.clearDataAndRefresh(!searchDepartmentUserBean.isHasMultiSelect());
            } else {
                pageNo = String.valueOf(Func.toInt(pageNo) - 1);
            }
            // The contains check keeps the placeholder row from being added twice.
            if (searchDepartmentUserBean.isShowUnSelect() && !adapter.getData().contains(unSelectBean)) {
                adapter.getData().add(0, unSelectBean);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public NewSearchDeptUserBean getSearchDepartmentUserBean() {
        return searchDepartmentUserBean;
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView == null) {
            return;
        }
        // Both office-data endpoints give the same shape, from which office ids are gathered.
        if ("/m/treeDate/officeData".equals(url) || "/m/oa/customerTransfer/treeData".equals(url)) {
            DepartmentBean departmentBean = GsonUtil.toBean(data, DepartmentBean.class);
            if (departmentBean != null && departmentBean.getData() != null && departmentBean.getData().size() > 0) {
                for (int i = 0; i < departmentBean.getData().size(); i++) {
                    DepartmentBean.DataBean deptData = departmentBean.getData().get(i);
                    if (!TextUtils.isEmpty(searchDepartmentUserBean.getFilterDesignatedOrgType())) {
                        // The filter is a comma-separated list of org types; offices whose type is
                        // in it are left out of the id list.
                        String[] filterDesignatedOrgTypeSplits = searchDepartmentUserBean.getFilterDesignatedOrgType().split(",");
                        if (filterDesignatedOrgTypeSplits != null && filterDesignatedOrgTypeSplits.length > 0) {
                            List<String> list = Arrays.asList(filterDesignatedOrgTypeSplits);
                            // 过滤指定的组织结构类型
                            if (list != null && list.contains(deptData.getOrgType())) {
                                continue;
                            }
                        }
                    }
                    officeIds.append(deptData.getOfficeId());
                    // A comma follows every office except the last one returned, so if the last
                    // office is filtered out a trailing comma remains, which requestData strips.
                    if (i != (departmentBean.getData().size() - 1)) {
                        officeIds.append(",");
                    }
                }
            }
            // The people search starts even when no office data came back, in which case officeIds
            // is empty.
            requestData("1");
        } else if ("/m/treeDate/treeSearchP".equals(url)) {
            recyclerView.reset();
            NewDepartmentUserBean userBean = GsonUtil.toBean(data, NewDepartmentUserBean.class);
            // Kept so onLoadMore can check hasMore on the latest response.
            listBean = userBean;
            if (userBean != null && userBean.getData() != null && userBean.getData().getList() != null && userBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(userBean.hasMore());
                // Page 1 replaces the list, puts the placeholder row first if enabled and scrolls
                // to the top; later pages are appended.
                if ("1".equals(pageNo)) {
                    if (searchDepartmentUserBean.isShowUnSelect()) {
                        userBean.getData().getList().add(0, unSelectBean);
                    }
                    adapter.setDataAndRefresh(userBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(userBean.getData().getList());
                }
            } else {
                // An empty first page clears the list; an empty later page leaves the shown rows
                // in place; either way load-more is switched off.
                if ("1".equals(pageNo)) {
                    adapter.clearDataAndRefresh(!searchDepartmentUserBean.isHasMultiSelect());
                }
                if (searchDepartmentUserBean.isShowUnSelect() && !adapter.getData().contains(unSelectBean)) {
                    adapter.getData().add(0, unSelectBean);
                    adapter.notifyDataSetChanged();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    private void requestData(String pageNo) {
        // For office ids A, B, C where C was filtered, officeIds is "A,B," and this becomes "A,B".
        String _companyIds = officeIds.toString();
        // 去掉末尾多余的逗号
        if (_companyIds.endsWith(",")) {
            _companyIds = _companyIds.substring(0, _companyIds.length() - 1);
        }
        // Multi-select always queries the server, even with no keyword.
        if (searchDepartmentUserBean.isHasMultiSelect()) {
            this.pageNo = pageNo;
            adapter.setHasEmptyView(true);
            dao.treeDateTreeSearchP(this.pageNo, this.pageSize,
                    currentKeyName, searchDepartmentUserBean.getIsShowStaff(),
                    searchDepartmentUserBean.getIsContainAllCompany(), searchDepartmentUserBean.getIsAccurate(),
                    searchDepartmentUserBean.getHasOnlyUseCompanyIdsToSearch() ? (!TextUtils.isEmpty(currentKeyName) ? searchDepartmentUserBean.getCompanyIds() : null) : searchDepartmentUserBean.getCompanyIds(),
                    searchDepartmentUserBean.isImitateSearchNativeData() &&
                            (!searchDepartmentUserBean.getHasOnlyUseCompanyIdsToSearch() || TextUtils.isEmpty(currentKeyName)) ? _companyIds : null, searchDepartmentUserBean.getTreeSearchSdf());
        } else {
            // In single-select mode with no keyword and hasSingleSelectShowList off, nothing is
            // requested: the list is emptied locally and only the placeholder row, if enabled, is
            // shown.
            if (TextUtils.isEmpty(currentKeyName) && !searchDepartmentUserBean.getHasSingleSelectShowList()) {
                recyclerView.reset();
                adapter.setHasEmptyView(false);
                adapter.clearDataAndRefresh();
                if (searchDepartmentUserBean.isShowUnSelect()) {
                    adapter.getData().add(0, unSelectBean);
                    adapter.notifyDataSetChanged();
                }
            } else {
                adapter.setHasEmptyView(true);
                this.pageNo = pageNo;
                // A non-empty orgId overwrites the bean's companyIds, so it persists into this and
                // every later search.
                if (!TextUtils.isEmpty(searchDepartmentUserBean.getOrgId())) {
                    searchDepartmentUserBean.setCompanyIds(searchDepartmentUserBean.getOrgId());
                }
                dao.treeDateTreeSearchP(this.pageNo, this.pageSize,
                        currentKeyName, searchDepartmentUserBean.getIsShowStaff(),
                        searchDepartmentUserBean.getIsContainAllCompany(), searchDepartmentUserBean.getIsAccurate(),
                        searchDepartmentUserBean.getHasOnlyUseCompanyIdsToSearch() ? (!TextUtils.isEmpty(currentKeyName) ? searchDepartmentUserBean.getCompanyIds() : null) : searchDepartmentUserBean.getCompanyIds(),
                        searchDepartmentUserBean.isImitateSearchNativeData() &&
                                (!searchDepartmentUserBean.getHasOnlyUseCompanyIdsToSearch() || TextUtils.isEmpty(currentKeyName)) ? _companyIds : null, searchDepartmentUserBean.getTreeSearchSdf());
            }
        }
    }
}
