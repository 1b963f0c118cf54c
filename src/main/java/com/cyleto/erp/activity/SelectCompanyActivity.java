/*
 * Lets the user pick a company from a list loaded once from the office select-data endpoint, using
 * the parameters in the serialized extra. onLayoutBefore creates the DAO and reads the bundle
 * before onLayoutAfter sets up the views and sends the first request. onApiSuccess caches the
 * parsed response and fills the adapter, and may first put an unselect row at position 0. The
 * search panel filters that cached list on the device instead of asking the server again. Each
 * failed or unreadable response opens a confirm dialog that sends the same request again.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultSelectCompanyBean;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectCompanyWrapper;

public class SelectCompanyActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView           titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView       recyclerView;
    @BindView(R.id.flNum)
    FrameLayout         flNum;
    @BindView(R.id.dim)
    View                dim;
    @BindView(R.id.ivClear)
    ImageView           ivClear;
    @BindView(R.id.etSearch)
    EditText            etSearch;
    @BindView(R.id.tvCancel)
    TextView            tvCancel;
    @BindView(R.id.llSearchContent)
    LinearLayout        llSearchContent;

    private SimpleBaseRecyclerAdapter         adapter;
    private BusinessDao dao;
    private ListNumHolder       numHolder;
    /**
     * The last response that parsed correctly. Keyword searches read its list, so a search stays
     * empty-handed until the first successful load.
     */
    private ResultSelectCompanyBean resultBean;
    /**
     * Holds the request parameters and the flag for adding an unselect row. It is never null after
     * onLayoutBefore.
     */
    private ViewSelectCompanyBundleBean bundleBean;
    /**“不选择”选项，插入列表首位*/
    private ResultSelectCompanyBean.ListBean unSelectBean;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search panel is open, Back only closes it and the dim overlay. super.onKeyDown
        // is skipped, so the activity stays open.
        if(keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE){
            UIUtils.setVisibility(View.GONE,llSearchContent,dim);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Reached only after Back has closed the panel. Returning here without calling super is
        // what stops the activity from finishing.
        return false;
    }

    @Override
    public void finish() {
        // Hides the keyboard while etSearch is still attached, because it may have been opened
        // from the search panel.
        TDevice.hideSoftKeyboard(etSearch);
        super.finish();
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // A missing extra is replaced with a default bundle, so later calls to bundleBean getters
        // never meet a null.
        bundleBean = (ViewSelectCompanyBundleBean)getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null){
            bundleBean = new ViewSelectCompanyBundleBean();
        }
    }

    @Override
    protected int onLayoutId(){
        return R.layout.activity_select_company_for_add_oh_deal_report;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView
                .setTitle("选择公司",true,false)
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The search icon shows the panel and its dim overlay, then focuses the
                        // field and raises the keyboard.
                        UIUtils.setVisibility(View.VISIBLE,llSearchContent,dim);
                        UIUtils.requestEtFocus(etSearch,true);
                        TDevice.showSoftKeyboard(etSearch);
                    }
                });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        ret = true;
                        TDevice.hideSoftKeyboard(etSearch);
                        UIUtils.setVisibility(View.GONE,llSearchContent,dim);
                        // The keyword is trimmed, so input that is only whitespace matches like an
                        // empty keyword.
                        String keyword = etSearch.getText().toString().trim();
                        // Without a cached response there is nothing to filter, but the panel has
                        // already been hidden.
                        if (resultBean!=null){
                            adapter.getData().clear();
                            for (ResultSelectCompanyBean.ListBean listBean : resultBean.getData().getList()) {
                                // The match is a case-sensitive substring test on the name. An
                                // empty keyword matches every name and restores the full cached
                                // list, including any unselect row. With names "A Corp" and "B
                                // Ltd", the keyword "Corp" keeps only "A Corp".
                                if (StrOperateUtils.handleEmptyData(listBean.getName(),"").contains(keyword)){
                                    adapter.getData().add(listBean);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
                return ret;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon shows only while the trimmed text is non-empty.
                int ivClearVisibility = etSearch.getText().toString().trim().length()>0? View.VISIBLE:View.GONE;
                UIUtils.setVisibility(ivClearVisibility,ivClear);
            }
        });
        numHolder = new ListNumHolder(_activity,flNum).setNumTip("共 %s 条数据");
        adapter = new SimpleBaseRecyclerAdapter(_activity,null,SelectCompanyWrapper.class);
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Runs when the adapter reports a full data change, after a load or a search. The
                // count bar is hidden for zero rows. Its number counts every row, so 5 companies
                // plus the unselect row shows 6.
                UIUtils.setVisibility(adapter.getData().size()==0?View.GONE:View.VISIBLE,numHolder.getRoot());
                numHolder.setSize(adapter.getData().size());
            }
        });
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
            }
        });
        // The initial load. Its result arrives in onApiSuccess or onApiFailure, which this
        // activity registered for in onLayoutBefore.
        dao.officeSelectData(
                bundleBean.getIsContainsChildOrg(),
                bundleBean.getLocAndResCompany()
        );
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // The retry dialog applies only to this endpoint. The confirm button reissues the request
        // with the same bundle parameters.
        if ("/m/om/office/selectData".equals(url)){
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.officeSelectData(
                            bundleBean.getIsContainsChildOrg(),
                            bundleBean.getLocAndResCompany()
                    );
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/om/office/selectData".equals(url)){
            ResultSelectCompanyBean resultBean = GsonUtil.toBean(data,ResultSelectCompanyBean.class);
            // The response is accepted only when the body, its data and its list are all present.
            // Any other result falls through to the retry dialog.
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getList() != null) {
                this.resultBean = resultBean;
                if (bundleBean.isShowEmptyData()){
                    // The unselect row is created once and then reused. Each accepted response is
                    // a freshly parsed list, so the row is added to it only once.
                    if (unSelectBean==null){
                        unSelectBean = new ResultSelectCompanyBean.ListBean();
                        unSelectBean.setUnSelectBean(true);
                    }
                    // The row is inserted into the cached list itself, so later keyword searches
                    // also test it.
                    resultBean.getData().getList().add(0,unSelectBean);
                }
                adapter.setDataAndRefresh(resultBean.getData().getList());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.officeSelectData(
                                bundleBean.getIsContainsChildOrg(),
                                bundleBean.getLocAndResCompany()
                        );
                    }
                });
            }
        }
    }

    @Override
    @OnClick({R.id.dim,R.id.ivClear,R.id.tvCancel,R.id.llSearchContent})
    public void onClick(View view){
        // llSearchContent is bound but has no case here, so tapping the panel itself leaves it
        // open. Tapping the dim or Cancel closes it.
        switch (view.getId()){
            case R.id.dim:
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE,llSearchContent,dim);
                break;
            case R.id.ivClear:
                // Clearing the text leaves the current filtered list as it is. The list changes
                // only on the next search action.
                etSearch.setText("");
                break;
        }
    }

}
