/*
 * Shows a person picker as a department tree that loads users lazily. Departments come from
 * getOfficeData as dept-type Nodes. Tapping a department, when no search is active, fetches its
 * users once via getOfficeUser and appends them to datas and to the dataMap cache. Searching
 * through the SearchDepartmentUserHolder overlay calls treeDateTreeSearch and shows a separate
 * list of matching users with their expanded ancestor departments. requestOfficeId links each user
 * request to its response and to the retry dialogs. Confirming sends the checked nodes with the
 * bean's tag through SelectDepartmentUserEvent.
 */
package com.cyleto.erp.dealreport;

import android.app.Application;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SearchDepartmentUserAdapter;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.base.tree.OnTreeNodeClickListener;
import com.cyleto.erp.base.tree.TreeHelper;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.DepartmentUserBean;
import com.cyleto.erp.bean.NewDepartmentUserBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectDepartmentUserEvent;
import com.cyleto.erp.holder.SearchDepartmentUserHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class SearchDeptUserActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.flSearchContent)
    FrameLayout flSearchContent;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private SearchDepartmentUserAdapter adapter;
    /**
     * True while the adapter shows search results; department taps do not load users in this mode.
     */
    private boolean isSearch;
    /**
     * Reset for each search result and set when that user's parent department is found in datas.
     */
    private boolean isFindParent;
    /**
     * Caches user nodes by office id; an entry exists once that office's user request has
     * succeeded, even if it returned no users.
     */
    private HashMap<String, ArrayList<Node>> dataMap = new HashMap<>();
    private List<Node> datas = new ArrayList<>();
    /**
     * Result list shown during search; cleared on each search response.
     */
    private ArrayList<Node> searchNodes = new ArrayList<>();
    private BusinessDao dao;
    private DepartmentBean departmentBean;
    private SearchDepartmentUserBean searchDepartmentUserBean;
    /**
     * Office id of the latest user request, used to file the response in dataMap and to retry
     * after failure.
     */
    private String requestOfficeId;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.setCanceledOnTouchOutside(false);
        // Registers for onApiSuccess and onApiFailure.
        dao.addApiCallBack(this);
        searchDepartmentUserBean = (SearchDepartmentUserBean) getIntent().getSerializableExtra("serializableExtra");
        if (searchDepartmentUserBean == null){
            ToastUtil.showToast("获取请求数据失败");
            finish();
        }
    }

    /**
     * Ignores bgColor. On Lollipop and later it makes the status bar fully transparent and
     * switches it to dark mode, so the title background set with setBgWithStatusBarRes shows
     * through.
     */
    @Override
    public void setStatusBar(int bgColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity, true);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_department_user;
    }

    @Override
    public void addActivityCallBacks(ArrayList<Application.ActivityLifecycleCallbacks> activityCallbackLists) {
        activityCallbackLists.add(TreeHelper.getActivityCallbacks());
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        final SearchDepartmentUserHolder holder = new SearchDepartmentUserHolder(_activity, flSearchContent);
        holder.setSearchListener(new SearchDepartmentUserHolder.OnSearchListener() {
            @Override
            public void onSearch(String searchTxt) {
                // A non-empty query goes to the server. An empty one leaves search mode, clears
                // the key and restores the full datas tree.
                if (!TextUtils.isEmpty(searchTxt)) {
                    isSearch = true;
                    dao.treeDateTreeSearch("1", "10", searchTxt,
                            searchDepartmentUserBean.getIsShowStaff(), "", searchDepartmentUserBean.getIsAccurate(),
                            null,null,"");
                } else {
                    isSearch = false;
                    TreeHelper.setSearchKey("");
                    if (adapter != null) {
                        adapter.addDataAll(datas);
                    }
                }
            }
        });
        titleView.setTitle("选择人员", Color.WHITE)
                .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        })
                .setIvRight(R.drawable.img_approval_title_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.show();
                    }
                })
                .setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);


        // Passes 1 when departments have parents and 0 otherwise, matching how parent ids are set
        // in onApiSuccess.
        adapter = new SearchDepartmentUserAdapter(recyclerView, _activity, datas,
                searchDepartmentUserBean.isDeptHasParent() ? 1 : 0,
                R.drawable.img_arrow_down_blue, R.drawable.img_arrow_up_blue);
        adapter.setHasMultiSelect(searchDepartmentUserBean.isHasMultiSelect());
        adapter.setHasSelectDept(searchDepartmentUserBean.isHasSelectDept());
        adapter.setDefaultSelectSubNode(searchDepartmentUserBean.isDefaultSelectSubNode());
        adapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // Users are only fetched for department nodes outside search mode, and only when
                // dataMap has no entry, so each office is requested at most once after a
                // successful load.
                if (NodeType.dept.equals(node.getType()) && !isSearch) {
                    List<Node> nodes = dataMap.get((String) node.getId());
                    if (nodes == null) {
                        requestOfficeId = (String) node.getId();
                        dao.getOfficeUser(searchDepartmentUserBean.getIsShowStaff(), requestOfficeId);
                    }
                }
            }
        });
        if (searchDepartmentUserBean.getNodes() != null && searchDepartmentUserBean.getNodes().size() > 0) {
            adapter.getCheckNodes().addAll(searchDepartmentUserBean.getNodes());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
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
        adapter.setHasEmptyView(true);
        requestData();
    }

    private void requestData() {
        dao.getOfficeData(searchDepartmentUserBean.getType(),
                searchDepartmentUserBean.getExtId(),
                searchDepartmentUserBean.getAttribute(),
                searchDepartmentUserBean.getDsf(),
                searchDepartmentUserBean.getIsAll(),
                searchDepartmentUserBean.getIsOnlyShowChildrens(),
                searchDepartmentUserBean.getIsOnlyShowParents(),
                searchDepartmentUserBean.getPerson(), "",
                searchDepartmentUserBean.getIsShowParentsChildrens(),
                searchDepartmentUserBean.getIsShowDutyDept(),
                searchDepartmentUserBean.getBelong(),
                searchDepartmentUserBean.getIsContainsChildOrg(),
                searchDepartmentUserBean.isChange());
    }

    /**
     * Same rule as the department picker: at least one checked node is needed before the selection
     * is sent and the screen closes.
     */
    @OnClick(R.id.tvConfirm)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                if (adapter.getCheckNodes() == null || adapter.getCheckNodes().size() == 0) {
                    ToastUtil.showToast("请选择人员");
                } else {
                    SelectDepartmentUserEvent.getInstance().send(adapter.getCheckNodes(),searchDepartmentUserBean.getTag());
                    finish();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onApiFailure(String url, String errorCode, String errorInfo, Exception ex) {
        super.onApiFailure(url, errorCode, errorInfo, ex);
        // Only a failed user request offers a retry. Retry resends for the same requestOfficeId,
        // while cancel clears it, and the dialog cannot be dismissed any other way.
        if ("/m/treeDate/userData".equals(url)) {
            ConfirmDialog render = ConfirmDialog.getInstance(_activity).render("请求失败，是否重新请求？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.getOfficeUser(searchDepartmentUserBean.getIsShowStaff(), requestOfficeId);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestOfficeId = null;
                }
            });
            render.setCancelable(false);
            render.show();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        recyclerView.reset();
        // Department results replace datas in place, with every node typed as dept. Because
        // refresh is disabled after a non-empty load, a refresh cannot wipe users appended later.
        if ("/m/treeDate/officeData".equals(url) || "/m/oa/customerTransfer/treeData".equals(url)) {
            DepartmentBean departmentBean = GsonUtil.toBean(data, DepartmentBean.class);
            if (departmentBean != null && departmentBean.getData() != null && departmentBean.getData().size() > 0) {
                this.departmentBean = departmentBean;
                recyclerView.setPullRefreshEnabled(false);
                datas.clear();
                for (DepartmentBean.DataBean dataBean : departmentBean.getData()) {
                    Node node = new Node();
                    node.setId(dataBean.getOfficeId());
                    if (searchDepartmentUserBean.isDeptHasParent()) {
                        node.setpId(dataBean.getPId());
                    }
                    node.setName(dataBean.getName());
                    node.setType(NodeType.dept);
                    datas.add(node);
                }
                adapter.notifyDataChanged();
            } else {
                recyclerView.setPullRefreshEnabled(true);
                adapter.notifyDataSetChanged();
            }
        } else if ("/m/treeDate/userData".equals(url)) {
            DepartmentUserBean userBean = GsonUtil.toBean(data, DepartmentUserBean.class);
            if (userBean != null && userBean.getData() != null) {
                // The cache entry is created even when the list is empty, so a department with no
                // users is not requested again.
                ArrayList<Node> nodes = dataMap.get(requestOfficeId);
                if (nodes == null) {
                    nodes = new ArrayList<>();
                    dataMap.put(requestOfficeId, nodes);
                }
                // Users go into the flat datas list with the parent id from the server, which
                // places them under their department, and into the cache.
                if (userBean.getData().size() > 0) {
                    for (SelectUserBean dataBean : userBean.getData()) {
                        Node node = new Node();
                        node.setId(dataBean.getUserId());
                        node.setpId(dataBean.getpId());
                        node.setName(dataBean.getUserName());
                        node.setType(NodeType.user);
                        datas.add(node);
                        nodes.add(node);
                    }
                    adapter.notifyDataChanged();
                }
            } else {
                // A null or unparsable user response is treated like a failure and shows the same
                // retry dialog.
                ConfirmDialog render = ConfirmDialog.getInstance(_activity).render("请求失败，是否重新请求？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.getOfficeUser(searchDepartmentUserBean.getIsShowStaff(), requestOfficeId);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestOfficeId = null;
                    }
                });
                render.setCancelable(false);
                render.show();
            }
        } else if ("/m/treeDate/treeSearch".equals(url)) {//用户搜索
            NewDepartmentUserBean userBean = GsonUtil.toBean(data, NewDepartmentUserBean.class);
            // Each search replaces the previous results; if nothing matches, the empty list is
            // still given to the adapter, which clears the view.
            searchNodes.clear();
            if (userBean != null && userBean.getData() != null && userBean.getData().getList().size() > 0) {
                for (SelectUserBean dataBean : userBean.getData().getList()) {
                    Node node = new Node();
                    node.setId(dataBean.getUserId());
                    node.setpId(dataBean.getpId());
                    node.setName(dataBean.getUserName());
                    node.setType(NodeType.user);
                    // The parent's full name is kept on the node's bean field for display.
                    if (!TextUtils.isEmpty(dataBean.getpFullName())){//父级页面显示bean
                        node.bean = dataBean.getpFullName();
                    }
                    isFindParent = false;
                    // Finds the user's department in datas, adds it once and expanded, then walks
                    // up its ancestors. Example: a user with pId "A", where A's parent is B,
                    // yields A, B and then the user.
                    for (Node pNode : datas) {
                        if (node.getpId() != null && node.getpId().equals(pNode.getId())) {
                            isFindParent = true;
                            if (!searchNodes.contains(pNode)){
                                searchNodes.add(pNode);
                                pNode.setExpand(true);
                            }
                            if (pNode.getParent() != null){
                                findAllPNodeAndAdd(searchNodes,pNode.getParent());
                            }
                        }
                    }
                    //模拟查询本地,子节点下只选一种时是否父子级都存在为关键
                    if (searchDepartmentUserBean.isImitateSearchNativeData()){
                        if (isFindParent)
                            searchNodes.add(node);
                    }else {
                        searchNodes.add(node);
                    }
                }
            }
            adapter.addDataAll(searchNodes);
        }
    }

    /**
     * Adds pNode expanded if not already present, then recurses through getParent() until a node
     * with no parent; nodes already present are still walked through.
     */
    private void findAllPNodeAndAdd(ArrayList<Node> searchNodes, Node pNode) {
        if (!searchNodes.contains(pNode)) {
            pNode.setExpand(true);
            searchNodes.add(pNode);
        }
        if (pNode.getParent() != null){
            findAllPNodeAndAdd(searchNodes,pNode.getParent());
        }
    }

    /**
     * String constants stored as Node types and compared with equals: "1" marks a user and "0" a
     * department. Source retention means the annotation itself is not kept in compiled code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NodeType {
        String user = "1";
        String dept = "0";
    }

}
