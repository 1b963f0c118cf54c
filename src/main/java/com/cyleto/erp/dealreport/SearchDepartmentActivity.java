/*
 * Shows a department picker whose request parameters come from the SearchDepartmentBean in the
 * intent extra "serializableExtra", and sends the departments the user checks back through
 * SelectDepartmentEvent. onLayoutBefore creates the BusinessDao and reads the bean. onLayoutAfter
 * builds the adapter over the shared datas list and issues the first request. Responses reach
 * OnMessageResponse, and renderUI rebuilds datas as tree Nodes. Typing or searching only changes
 * TreeHelper's search key and hands the same datas list back to the adapter; no new request is
 * made.
 */
package com.cyleto.erp.dealreport;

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
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SearchDepartmentAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.base.tree.TreeHelper;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectDepartmentEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class SearchDepartmentActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Created in onLayoutAfter, so the text listeners check it for null before using it.
     */
    private SearchDepartmentAdapter adapter;
    /**
     * The single list the adapter was built with; renderUI clears and refills it in place rather
     * than replacing it.
     */
    private List<Node> datas = new ArrayList<>();
    private BusinessDao dao;
    private DepartmentBean departmentBean;
    private SearchDepartmentBean searchDepartmentBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.setCanceledOnTouchOutside(false);
        // Registers this activity for the dao's responses, which arrive in OnMessageResponse.
        dao.addResponseListener(this);
        searchDepartmentBean = (SearchDepartmentBean) getIntent().getSerializableExtra("serializableExtra");
        // finish() does not stop the rest of the setup, so onLayoutAfter must also check the bean
        // for null before using it.
        if (searchDepartmentBean == null){
            ToastUtil.showToast("获取请求数据失败");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_department;
    }

    @Override
    public void addActivityCallBacks(ArrayList<Application.ActivityLifecycleCallbacks> activityCallbackLists) {
        activityCallbackLists.add(TreeHelper.getActivityCallbacks());
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (searchDepartmentBean == null) {
            return;
        }
        setStatusBar(R.color.blue);
        titleView.setTitle("选择部门", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightTxt(Color.WHITE, "确定")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming needs at least one checked node; otherwise a toast is shown
                        // and the screen stays open.
                        if (adapter.getCheckNodes() == null || adapter.getCheckNodes().size() == 0) {
                            Utils.showToast("请选择部门");
                        } else {
                            // The bean's tag goes out with the nodes so the receiver can tell
                            // which caller the selection belongs to.
                            SelectDepartmentEvent.getInstance().send(adapter.getCheckNodes(),searchDepartmentBean.getTag());
                            finish();
                        }
                    }
                }).setBgRes(R.mipmap.tab_lan);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning true consumes it;
                // any other action returns false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 点击搜索触发
                    TDevice.hideSoftKeyboard(etSearch);
                    // A blank query leaves the previous search key in place, but the list is still
                    // handed back to the adapter.
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        TreeHelper.setSearchKey(etSearch.getText().toString().trim());
                    }
                    if (adapter != null) {
                        adapter.addDataAll(datas);
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Clearing the box resets the key to "" and reloads the full datas list, so the
                // user does not have to press search again.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    TreeHelper.setSearchKey("");
                    if (adapter != null) {
                        adapter.addDataAll(datas);
                    }
                }
            }
        });

        // Passes 1 when getDeptHasParent() is true and 0 otherwise, matching renderUI, which only
        // sets parent ids in that case.
        adapter = new SearchDepartmentAdapter(recyclerView, _activity, datas,
                searchDepartmentBean.getDeptHasParent()?1:0, R.drawable.img_arrow_down_gray, R.drawable.img_arrow_up_gray);
        adapter.setHasMultiSelect(searchDepartmentBean.isHasMultiSelect());
        // Departments chosen earlier start out checked because they are copied into the adapter's
        // checked set.
        if (searchDepartmentBean.getNodes() != null && searchDepartmentBean.getNodes().size() > 0) {
            adapter.getCheckNodes().addAll(searchDepartmentBean.getNodes());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh stays on until a non-empty load arrives (see OnMessageResponse), so an
        // empty or failed first load can be retried by pulling.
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
        // Every filter comes from the intent bean, so a refresh repeats exactly the same query.
        dao.getOfficeData(searchDepartmentBean.getType(), searchDepartmentBean.getExtId(),
                searchDepartmentBean.getAttribute(), searchDepartmentBean.getDsf(),
                searchDepartmentBean.getIsAll(), searchDepartmentBean.getIsOnlyShowChildrens(),
                searchDepartmentBean.getIsOnlyShowParents(), searchDepartmentBean.getPerson(),
                "", searchDepartmentBean.getIsShowParentsChildrens(),
                searchDepartmentBean.getIsShowDutyDept(), searchDepartmentBean.getBelong(),
                searchDepartmentBean.getIsContainsChildOrg(),searchDepartmentBean.isChange());
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Called for any response URL, so the refresh spinner always stops.
        recyclerView.reset();
        // Only the two department-tree endpoints are handled; responses from other URLs are
        // ignored here.
        if ("/m/treeDate/officeData".equals(url) || "/m/oa/customerTransfer/treeData".equals(url)){
            DepartmentBean departmentBean = GsonUtil.toBean(jo.toString(), DepartmentBean.class);
            // An empty or unparsable result keeps refresh enabled and only notifies the adapter,
            // so whatever datas held before stays on screen.
            if (departmentBean != null && departmentBean.getData() != null && departmentBean.getData().size() > 0){
                this.departmentBean = departmentBean;
                recyclerView.setPullRefreshEnabled(false);
                renderUI();
            }else {
                recyclerView.setPullRefreshEnabled(true);
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Rebuilds datas from departmentBean with one Node per record. Without the parent flag no
     * parent id is set, which leaves the tree flat.
     */
    private void renderUI(){
        datas.clear();
        for (DepartmentBean.DataBean dataBean : departmentBean.getData()) {
            Node node = new Node();
            node.setId(dataBean.getOfficeId());
            if (searchDepartmentBean.getDeptHasParent()) {
                node.setpId(dataBean.getPId());
            }
            node.setName(dataBean.getName());
            datas.add(node);
        }
        adapter.notifyDataChanged();
    }
}
