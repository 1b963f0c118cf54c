/*
 * Shows the group companies returned by the sale deal report endpoint so the user can pick one.
 * onLayoutBefore creates the DAO and registers this activity for API callbacks, and onLayoutAfter
 * sets up the search panel and list and then requests the data. A successful response is cached
 * and shown with a "no selection for now" row at the top. The search panel filters the cached
 * companies by name on the device. A failed or unreadable response opens a dialog that requests
 * the list again.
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
import com.cyleto.erp.bean.CompanyBean;
import com.cyleto.erp.bean.ResultSelectCompanyForAddOhDealReportBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectCompanyForAddOhDealReportWrapper;

public class SelectCompanyForAddOhDealReportActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView           titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView       recyclerView;
    @BindView(R.id.flNum)
    FrameLayout         flNum;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSearchContent)
    LinearLayout        llSearchContent;

    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    private ListNumHolder numHolder;
    /**
     * The last response that parsed correctly. Keyword searches filter its data list locally.
     * Until it is set, a search does nothing but close the panel.
     */
    private ResultSelectCompanyForAddOhDealReportBean resultBean;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open search panel and its dim overlay instead of leaving. super.onKeyDown
        // runs only when the panel is not visible.
        if(keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE){
            UIUtils.setVisibility(View.GONE,llSearchContent,dim);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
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
                // Opening the panel also focuses the field and shows the keyboard, so typing can
                // start at once.
                UIUtils.setVisibility(View.VISIBLE,llSearchContent,dim);
                UIUtils.requestEtFocus(etSearch,true);
                TDevice.showSoftKeyboard(etSearch);
            }
        })
        ;

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        ret = true;
                        TDevice.hideSoftKeyboard(etSearch);
                        UIUtils.setVisibility(View.GONE,llSearchContent,dim);
                        // The keyword is trimmed, so a blank query matches every name and brings
                        // back the full cached list.
                        String keyword = etSearch.getText().toString().trim();
                        if (resultBean!=null){
                            // The adapter's list is rebuilt from the cached response each time, so
                            // one search never narrows the result of an earlier search.
                            adapter.getData().clear();
                            for (CompanyBean companyBean : resultBean.getData()) {
                                // The match is a case-sensitive substring test on the name. The
                                // placeholder row is tested too, so it stays whenever the keyword
                                // is part of its label.
                                if (StrOperateUtils.handleEmptyData(companyBean.getName(),"").contains(keyword)){
                                    adapter.getData().add(companyBean);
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
                // The clear icon follows the trimmed text, so typing only spaces keeps it hidden.
                int ivClearVisibility = etSearch.getText().toString().trim().length()>0? View.VISIBLE:View.GONE;
                UIUtils.setVisibility(ivClearVisibility,ivClear);
            }
        });

        numHolder = new ListNumHolder(_activity,flNum).setNumTip("共%s条数据");
        adapter = new SimpleBaseRecyclerAdapter(_activity,null,SelectCompanyForAddOhDealReportWrapper.class);
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The count bar is hidden when the list is empty. Otherwise it shows the row
                // count, placeholder included: 4 companies give 5.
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
        // This request takes no parameters. Its reply is routed by URL in onApiSuccess or
        // onApiFailure.
        dao.saleDealReportGroupCompanyList();
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only failures of this endpoint offer a retry. The dialog's confirm button sends the same
        // request again.
        if ("/m/oa/saleDealReport/groupCompanyList".equals(url)){
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleDealReportGroupCompanyList();
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/saleDealReport/groupCompanyList".equals(url)){
            ResultSelectCompanyForAddOhDealReportBean resultBean = GsonUtil.toBean(data,ResultSelectCompanyForAddOhDealReportBean.class);
            // The data list may be empty here and still be accepted. In that case no placeholder
            // is added and the list simply stays empty.
            if (resultBean != null && resultBean.getData() != null) {
                this.resultBean = resultBean;
                // The placeholder row is added only when at least one company came back. It has
                // only a name, and it is inserted into the cached list, so searches see it as
                // well.
                if (resultBean.getData().size() > 0) {
                    CompanyBean companyBean = new CompanyBean();
                    companyBean.setName("暂不选择");
                    resultBean.getData().add(0,companyBean);
                }
                adapter.setDataAndRefresh(resultBean.getData());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleDealReportGroupCompanyList();
                    }
                });
            }
        }
    }

    @Override
    @OnClick({R.id.dim,R.id.ivClear,R.id.tvCancel,R.id.llSearchContent})
    public void onClick(View view){
        // The panel itself is in the click list but has no case, so tapping it does nothing. Only
        // the dim overlay or Cancel closes the panel.
        switch (view.getId()){
            case R.id.dim:
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE,llSearchContent,dim);
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
        }
    }

}
