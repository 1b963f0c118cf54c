/*
 * Loads a department list from the server using the parameter bean passed in the launching intent,
 * lets the user filter it by keyword, and sends the chosen departments out through
 * NewSelectDeptEvent. onLayoutBefore reads the bean, onLayoutAfter wires the search box, the
 * adapters and the pull-to-refresh, then issues the first request, whose reply reaches
 * onApiSuccess. The full reply is kept in departmentBean so a search can filter it and clearing
 * the search can restore it. In multi-select mode the main list and a horizontal strip of checked
 * items keep each other's checked data in step through two data observers, guarded by two one-shot
 * flags.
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
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.NewSearchDeptAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.NewSearchDeptSelectWrapper;

/**
 * 通用新建选择部门界面
 */

public class NewSearchDeptActivity extends SubBaseActivity {
    //标题
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Clear icon, visible only while the search box holds non-blank text; tapping it empties the
     * box, which lets the text watcher restore the full list.
     */
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.recyclerViewSelect)
    RecyclerView recyclerViewSelect;
    /**
     * Sends the department request; the activity registers itself as the callback so replies
     * arrive in onApiSuccess.
     */
    private BusinessDao dao;
    //主子列表
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private NewSearchDeptAdapter adapter;
    private SimpleBaseRecyclerAdapter selectAdapter;
    /**
     * Last reply that had data, used as the unfiltered source for searching and restoring; stays
     * null until such a reply arrives, so search and restore do nothing before then.
     */
    private DepartmentBean departmentBean;
    /**
     * Keyword of the last applied search; the text watcher compares against it so the list is
     * reset only when a search had actually narrowed it.
     */
    private String currentKeyName;
    private NewSearchDeptBean searchDeptBean;
    /**
     * One-shot flags: each observer sets one before refreshing the other adapter, so that
     * adapter's observer skips the echoed change once instead of syncing back, which would
     * otherwise bounce between the two lists.
     */
    private boolean isSelectAdapterRefresh, isAdapterRefresh;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.setCanceledOnTouchOutside(false);
        dao.addApiCallBack(this);
        //获取界面参数
        searchDeptBean = (NewSearchDeptBean) getIntent().getSerializableExtra(
                "serializableExtra");
        if (searchDeptBean == null) {
            ToastUtil.showToast("获取请求数据失败");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_search_dept;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Falls back to the title "选择部门" when the caller gave no title.
        titleView.setTitle(
                TextUtils.isEmpty(searchDeptBean.getTitle()) ? "选择部门" : searchDeptBean.getTitle(), true,
                false);
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() { //监听键盘搜索按键
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search key, consuming it; other editor actions are
                // left to the default handling.
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(et);
                    // A blank keyword only shows a toast and leaves the list as it is.
                    if (!TextUtils.isEmpty(et.getText().toString().trim())) {
                        currentKeyName = et.getText().toString().trim();
                        if (departmentBean != null) { //必须不为空才走下面的逻辑
                            //清空数据源
                            adapter.getData().clear();
                            //筛选数据
                            for (DepartmentBean.DataBean bizcontactType : departmentBean.getData()) {
                                // Substring match on the name, with handleEmptyData supplying ""
                                // as the default. Example: keyword "销售" keeps "销售一部" and "华东销售部"
                                // but drops "财务部".
                                if (StrOperateUtils.handleEmptyData(bizcontactType.getName(), "")
                                        .contains(currentKeyName)) {
                                    adapter.getData().add(bizcontactType);
                                }
                            }
                            //刷新
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showToast("请输入部门");
                    }
                    flag = true;
                }
                return flag;
            }
        });
        et.addTextChangedListener(new TextWatcherAdapter() { //搜索框input变化监听
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // On going blank, the list is rebuilt only if a keyword had been applied: after
                // searching "销售" and deleting it, currentKeyName "销售" differs from "" so the full
                // list returns; editing without ever searching triggers no refresh.
                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear);
                    if (!StrOperateUtils.handleEmptyData(currentKeyName, "").equals(
                            et.getText().toString().trim())) { //只有当不相等的时候才重新刷新保存的数据
                        currentKeyName = "";
                        if (departmentBean != null) { //必须不为空才走下面的逻辑
                            //刷新
                            adapter.setDataAndRefresh(departmentBean.getData());
                        }
                    }
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear);
                }
            }
        });

        //适配
        adapter = new NewSearchDeptAdapter(_activity);
        // The adapter gets the selection mode and the whole parameter bean, which it may use to
        // render rows.
        adapter.setHasMultiSelect(searchDeptBean.isHasMultiSelect());
        adapter.setOtherData(searchDeptBean);

        if (searchDeptBean.isHasMultiSelect()) {
            //已选中
            final TextView tvRight = titleView.getTvRight();
            tvRight.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            // The strip starts with no data and fills from the main adapter's checked list.
            selectAdapter = new SimpleBaseRecyclerAdapter(_activity, null, NewSearchDeptSelectWrapper.class);
            recyclerViewSelect.setAdapter(selectAdapter);
            //设置布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewSelect.setLayoutManager(layoutManager);
            // Any change of the main list, such as a row being checked, copies its checked data
            // into the strip, hides the strip when empty and updates the counter; isAdapterRefresh
            // is set first so the strip's observer ignores the refresh this causes.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (isSelectAdapterRefresh) {
                        isSelectAdapterRefresh = false;
                    } else {
                        isAdapterRefresh = true;
                        selectAdapter.setDataAndRefresh(adapter.getCheckData());
                        UIUtils.setVisibility(selectAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE, recyclerViewSelect);
                        String info = String.format("已选择 %s 个", String.valueOf(adapter.getCheckData().size()));
                        // Colours the count from index 3 up to the character before the last.
                        // Example: "已选择 12 个" has length 8, so the span [3,7) covers " 12 ";
                        // 0XFFC78F20 is an opaque ARGB colour.
                        UIUtils.setSpannableStringColor(tvRight, info, 0XFFC78F20, 3, info.length() - 1);
                    }
                }
            });
            //监听已选中部门recyclerView数据变化
            selectAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (isAdapterRefresh) {
                        isAdapterRefresh = false;
                    } else {
                        isSelectAdapterRefresh = true;
                        //同步选中数据
                        adapter.getCheckData().clear();
                        adapter.getCheckData().addAll(selectAdapter.getData());
                        //刷新主界面
                        adapter.notifyDataSetChanged();
                        //显示recyclerView
                        UIUtils.setVisibility(selectAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE, recyclerViewSelect);
                        String info = String.format("已选择 %s 个", String.valueOf(adapter.getCheckData().size()));
                        UIUtils.setSpannableStringColor(tvRight, info, 0XFFC78F20, 3, info.length() - 1);
                    }
                }
            });
            String info = String.format("已选择 %s 个", "0");
            // The end index comes from a "人" string of equal length, so for the 7-character "已选择 0
            // 个" it is 6 and covers " 0 ".
            UIUtils.setSpannableStringColor(tvRight, info, 0XFFC78F20, 3, String.format("已选择 %s 人", "0").length() - 1);
        } else {
            //单选时隐藏确认按钮和已选列表
            tvConfirm.setVisibility(View.GONE);
            recyclerViewSelect.setVisibility(View.GONE);
        }
        // Pull-to-refresh starts enabled so a failed or empty first load can be retried; paging is
        // off because the whole list comes in one reply.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //部门列表
                dao.getOfficeData(searchDeptBean.getType(), searchDeptBean.getExtId(), searchDeptBean.getAttribute(),
                        searchDeptBean.getDsf(),
                        searchDeptBean.getIsAll(), searchDeptBean.getIsOnlyShowChildrens(),
                        searchDeptBean.getIsOnlyShowParents(), searchDeptBean.getPerson(),
                        searchDeptBean.getOrgId(), searchDeptBean.getIsShowParentsChildrens(),
                        searchDeptBean.getIsShowDutyDept(),
                        searchDeptBean.getBelong(), searchDeptBean.getIsContainsChildOrg(),
                        searchDeptBean.isChange());
            }

            @Override
            public void onLoadMore() {

            }
        });
        //部门列表
        dao.getOfficeData(searchDeptBean.getType(), searchDeptBean.getExtId(), searchDeptBean.getAttribute(),
                searchDeptBean.getDsf(),
                searchDeptBean.getIsAll(), searchDeptBean.getIsOnlyShowChildrens(),
                searchDeptBean.getIsOnlyShowParents(), searchDeptBean.getPerson(),
                searchDeptBean.getOrgId(), searchDeptBean.getIsShowParentsChildrens(),
                searchDeptBean.getIsShowDutyDept(),
                searchDeptBean.getBelong(), searchDeptBean.getIsContainsChildOrg(),
                searchDeptBean.isChange());

        // Seeds the checked set with departments the caller already selected; the strip and
        // counter show them once the main list next notifies a change, such as when the reply is
        // displayed.
        if (searchDeptBean.getNodes() != null) {
            adapter.getCheckData().addAll(searchDeptBean.getNodes());
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Clears the list's refresh state whatever the reply, so the pull indicator does not hang.
        recyclerView.reset();
        // Both endpoints return the same DepartmentBean shape, so either one fills the list.
        if ("/m/treeDate/officeData".equals(url) || "/m/oa/customerTransfer/treeData".equals(url)) {
            DepartmentBean departmentBean = GsonUtil.toBean(data, DepartmentBean.class);
            if (departmentBean != null && departmentBean.getData() != null && departmentBean.getData().size() > 0) {
                this.departmentBean = departmentBean;
                //禁用下拉刷新
                recyclerView.setPullRefreshEnabled(false);
                if (searchDeptBean.isShowUnSelectItem()) {
                    // The optional "unselect" row is inserted at index 0 of the stored data, so it
                    // is also part of the source that searches and restores read from.
                    DepartmentBean.DataBean unSelectItem = new DepartmentBean.DataBean();
                    unSelectItem.setIsUnSelectItem(true);
                    departmentBean.getData().add(0, unSelectItem);
                }
                adapter.setDataAndRefresh(departmentBean.getData());
            } else {
                //启用下拉刷新
                recyclerView.setPullRefreshEnabled(true);
                adapter.clearDataAndRefresh();
            }
        }
    }

    @Override
    @OnClick({R.id.ivClear, R.id.tvConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                et.setText("");
                break;
            case R.id.tvConfirm:
                // Confirm needs at least one checked department; otherwise it only shows a toast
                // and the screen stays open.
                if (adapter.getCheckData().size() == 0) {
                    ToastUtil.showToast("请选择部门");
                    return;
                }
                // Hands back the checked list with the caller's tag and position so the receiver
                // can tell which request it answers, then closes.
                NewSelectDeptEvent.getInstance().send(adapter.getCheckData(), searchDeptBean.getTag(), Integer.valueOf(searchDeptBean.getPosition()));
                finish();
                break;
            default:
                break;
        }
    }
}
