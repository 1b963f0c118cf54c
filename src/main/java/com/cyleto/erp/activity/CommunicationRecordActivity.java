/*
 * Shows the company's organisation as a tree list and lets the user search it. On start it
 * requests the office list for the stored companyId. onApiSuccess turns each returned office into
 * a Node linked to its parent's id, fills datas and puts the user's own office in the list header.
 * A search sends the typed text to the user lookup; searchDept then filters the loaded nodes by
 * name and by the offices of the matched users, and renderSearchUI shows the hits in a second
 * list. A failed office load offers a retry dialog, while a failed user lookup falls back to a
 * name-only filter.
 */
package com.cyleto.erp.activity;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.CommunicationRecordAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.base.tree.TreeHelper;
import com.cyleto.erp.bean.ParentBean;
import com.cyleto.erp.bean.ResultCommunicationRecordBean;
import com.cyleto.erp.bean.ResultCommunicationRecordUserListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.CommunicationRecordHeaderHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CommunicationRecordSearchWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
public class CommunicationRecordActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView   titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText      etSearch;
    @BindView(R.id.ivClear)
    ImageView     ivClear;
    @BindView(R.id.tvCancel)
    TextView      tvCancel;
    @BindView(R.id.llSearchContent)
    LinearLayout  llSearchContent;
    @BindView(R.id.dim)
    View          dim;
    @BindView(R.id.recyclerViewSearch)
    RecyclerView recyclerViewSearch;

    private CommunicationRecordAdapter adapter;
    /**
     * Backing list handed to the tree adapter; renderUI clears and refills this same list, so the
     * adapter keeps its reference and only needs to be notified.
     */
    private List<Node> datas = new ArrayList<>();
    /**
     * Search hits, a subset of datas rebuilt by each searchDept call and shown in
     * recyclerViewSearch.
     */
    private List<Node> datasSearch = new ArrayList<>();
    private SimpleBaseRecyclerAdapter   adapterSearch;

    /**
     * Last office response whose data list was non-null; renderUI reads its list.
     */
    private ResultCommunicationRecordBean resultBean;

    private CommunicationRecordHeaderHolder headerHolder;
    private HeaderAndFooterWrapper          wrapper;

    private       BusinessDao dao;
    /**
     * While the search panel is open, Back only hides the panel and the dim overlay and returns
     * false without passing the key to super; in every other case the key takes the normal path.
     */
    @Override
    public  boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, new View[]{llSearchContent, dim});
            return result;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        setHasAutoHideSoftInput(false);
        // The dao is created before the layout is bound so the request made in onLayoutAfter and
        // the listeners can use it; this activity receives its onApiSuccess and onApiFailure
        // results.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_communication_record;
    }

    @Override
    public void addActivityCallBacks(ArrayList<Application.ActivityLifecycleCallbacks> callbacks) {
        callbacks.add(TreeHelper.getActivityCallbacks());
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("通讯录", true, false).setIvRight(R.drawable.img_title_view_search, new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                UIUtils.requestEtFocus(etSearch, true);
                TDevice.showSoftKeyboard(etSearch);
            }
        });
        // Only the keyboard's search action is handled and consumed; empty or whitespace-only
        // input shows a prompt instead of sending a request.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        ToastUtil.showToast("请输入部门或用户名称");
                    } else {
                        TDevice.hideSoftKeyboard(etSearch);
                        UIUtils.setVisibility(View.GONE, new View[]{llSearchContent, dim});
                        searchData();
                    }
                    result = true;
                }
                return result;
            }
        });
        // Keeps the clear icon in step with the text, and once the text is empty it resets the
        // search adapter's text and hides the results list; adapterSearch is created further down,
        // before the user can type.
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE,new View[]{ivClear});
                if(TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    adapterSearch.setOtherData("");
                    UIUtils.setVisibility(View.GONE,new View[]{recyclerViewSearch});
                }
            }
        });

        // The tree adapter works on datas directly and takes the two arrow drawables as given; it
        // is wrapped so the header holder for the user's own office can sit above the rows.
        adapter = new CommunicationRecordAdapter(recyclerView, _activity, datas, 1, R.drawable.img_arrow_down_gray,
                R.drawable.img_arrow_up_gray);
        wrapper = new HeaderAndFooterWrapper(adapter);
        headerHolder = new CommunicationRecordHeaderHolder(_activity);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wrapper);
        // Pull-to-refresh reloads the office list with the same companyId; load-more is turned off
        // and its callback does nothing.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                dao.officeGetOffices(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""));
            }

            @Override
            public void onLoadMore() {

            }
        });

        // The search list starts with no data; its rows are handled by
        // CommunicationRecordSearchWrapper.
        adapterSearch = new SimpleBaseRecyclerAdapter(_activity, null, CommunicationRecordSearchWrapper.class);
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSearch.setAdapter(adapterSearch);

        dao.officeGetOffices(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""));
    }
    /**
     * Sends only the trimmed text, with the first two arguments empty; the reply comes back
     * through onApiSuccess or onApiFailure under the findUserInfoByOffice path.
     */
    private void searchData(){
        dao.userFindUserInfoByOffice("","",etSearch.getText().toString().trim());
    }

    @OnClick({R.id.dim, R.id.tvCancel, R.id.ivClear, R.id.etSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dim:
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE, new View[]{llSearchContent, dim});
                TDevice.hideSoftKeyboard(view);
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onApiFailure(String apiUrl, String error, String errorMessage, Exception exception) {
        super.onApiFailure(apiUrl, error, errorMessage, exception);
        // A failed office load opens a dialog whose button repeats the same request.
        if("/m/sys/office/getOffices".equals(apiUrl)){
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.officeGetOffices(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""));
                }
            });
        }else if("/m/oa/user/findUserInfoByOffice".equals(apiUrl)){
            // A failed user lookup still shows results, matching node names only because there are
            // no office ids.
            searchDept(etSearch.getText().toString().trim(),null);
            renderSearchUI();
        }
    }
    /**
     * Rebuilds datasSearch from datas. A node is kept when its name contains text, or, when
     * deptIds is non-empty, when its id is one of them. For example, with text "Sales" and deptIds
     * ["7"], a node named "Sales East" and the node with id "7" both match. With null or empty
     * deptIds only the name test applies, and String.contains makes the match case-sensitive.
     */
    private void searchDept(String text,List<String> deptIds){
        datasSearch.clear();
        // The search text is also handed to the search adapter as its extra data.
        adapterSearch.setOtherData(text);
        for(Node bean: datas){
            if(deptIds != null && deptIds.size()>0){
                if(bean.getName().contains(text) || deptIds.contains(bean.getId())){
                    datasSearch.add(bean);
                }
            }else{
                if(bean.getName().contains(text)){
                    datasSearch.add(bean);
                }
            }
        }
    }
    private void renderSearchUI(){
        UIUtils.setVisibility(View.VISIBLE,new View[]{recyclerViewSearch});
        adapterSearch.setDataAndRefresh(datasSearch);
    }

    @Override
    public void onApiSuccess(String apiUrl, String response) {
        super.onApiSuccess(apiUrl, response);
        if("/m/sys/office/getOffices".equals(apiUrl)){
            ResultCommunicationRecordBean rb = GsonUtil.toBean(response,ResultCommunicationRecordBean.class);
            // Only a parsed response with a data list replaces resultBean; otherwise the current
            // tree stays and a dialog offers a retry.
            if(rb != null && rb.getData() != null){
                resultBean = rb;
                renderUI();
            }else{
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.officeGetOffices(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""));
                    }
                });
            }
        }else if("/m/oa/user/findUserInfoByOffice".equals(apiUrl)){
            ResultCommunicationRecordUserListBean rb = GsonUtil.toBean(response,ResultCommunicationRecordUserListBean.class);
            List<String> deptIds = null;
            // Collects the officeId of each returned user so searchDept can also match those
            // offices; an empty or unparsable reply leaves deptIds null, so only names are
            // matched.
            if(rb != null && rb.getData() != null && rb.getData().size() > 0){
                deptIds = new ArrayList<>();
                for(ResultCommunicationRecordUserListBean.DataBean bean:rb.getData()){
                    deptIds.add(bean.getOfficeId());
                }
            }
            searchDept(etSearch.getText().toString().trim(),deptIds);
            renderSearchUI();
        }
    }

    /**
     * Converts each office into a Node. An office with no orgParent gets an empty pId, an isView
     * of "1" sets checked, and the office whose id equals the stored user's officeId is given to
     * the header holder.
     */
    private void renderUI() {
        datas.clear();
        for (ResultCommunicationRecordBean.DataBean bean : resultBean.getData()) {
            Node d = new Node();
            d.setId(bean.getId());
            ParentBean parent = bean.getOrgParent();
            String pId = "";
            if (parent != null)
                pId = parent.getId();
            d.setpId(pId);
            d.setName(bean.getName());
            d.setChecked("1".equals(bean.getIsView()));
            if (SpUtil.getProperty(SpHelper.getUser(), "officeId", "").equals(d.getId())) {
                headerHolder.setData(d);
            }
            datas.add(d);
        }
        // With no offices, a single blank node is added so the list still has one row.
        if(datas.size() == 0){
            Node d = new Node();
            d.setId("");
            d.setpId("");
            d.setName("");
            datas.add(d);
        }
        // Both are notified: the tree adapter through its own method, and the wrapper that holds
        // it together with the header.
        adapter.notifyDataChanged();
        wrapper.notifyDataSetChanged();
    }
}
