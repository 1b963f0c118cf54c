/*
 * Lists the users of one office, which is passed in as a serialized Node, and lets the user filter
 * them by name. onLayoutBefore reads the Node from the intent and creates the dao only when it is
 * present. onLayoutAfter then builds the list and first asks for the company's
 * isOpenUserCallRecord property. Only after that property arrives does onApiSuccess store it in
 * the shared row data and request the office's users, so the rows are loaded knowing the
 * property's value. The search box filters the loaded rows in place, and clearing it restores them
 * from the last response.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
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
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.bean.ResultCommunicationRecordUserListBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.ViewCommunicationRecordUserListOtherData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.CommunicationRecordUserListHeaderHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CommunicationRecordUserListWrapper;

import java.util.Iterator;

public class CommunicationRecordUserListActivity extends SubBaseActivity {
    @BindView(R.id.titleView)         TitleView                titleView;
    @BindView(R.id.recyclerView)      XRecyclerView            recyclerView;
    @BindView(R.id.etSearch)          EditText                 etSearch;
    @BindView(R.id.ivClear)           ImageView                ivClear;
    @BindView(R.id.tvCancel)          TextView                 tvCancel;
    @BindView(R.id.llSearchContent)   LinearLayout             llSearchContent;
    @BindView(R.id.dim)               View                     dim;

    private SimpleBaseRecyclerAdapter  adapter;
    private HeaderAndFooterWrapper     wrapper;
    private Node                       node;
    private BusinessDao                dao;
    /**
     * Passed to the adapter through setOtherData; holds the current search key and the
     * isOpenUserCallRecord flag.
     */
    private ViewCommunicationRecordUserListOtherData otherData;
    /**
     * Last users response with non-null data; it is the source for restoring the list after the
     * search text is cleared.
     */
    private ResultCommunicationRecordUserListBean       resultBean;

    /**
     * While the search panel is open, Back only hides the panel and the overlay and returns false
     * without passing the key to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        node = (Node) getIntent().getSerializableExtra("serializableExtra");
        // If no Node was passed, only a toast is shown: dao stays null and onLayoutAfter skips all
        // setup, so no request is made.
        if(node == null){
            ToastUtil.showToast("获取初始化数据失败");
        }else{
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_communication_record_user_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if(node != null){
            titleView.setTitle(node.getName(), true, false).setIvRight(R.drawable.img_title_view_search, new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                    UIUtils.requestEtFocus(etSearch, true);
                    TDevice.showSoftKeyboard(etSearch);
                }
            });
            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean result = false;
                    // The search action filters the rows already in the adapter and sends no
                    // request. It removes every row whose name does not contain the trimmed key,
                    // so a second search without clearing narrows the remaining rows further.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                            ToastUtil.showToast("请输入姓名");
                        } else {
                            TDevice.hideSoftKeyboard(etSearch);
                            UIUtils.setVisibility(View.GONE, new View[]{llSearchContent, dim});
                            String searchKey = etSearch.getText().toString().trim();
                            // The key is also stored in otherData so the adapter has it.
                            otherData.setSearchKey(searchKey);
                            // Removal goes through the iterator, which allows deleting entries
                            // while walking the list.
                            Iterator<ResultCommunicationRecordUserListBean.DataBean> it = adapter.getData().iterator();
                            while (it.hasNext()){
                                ResultCommunicationRecordUserListBean.DataBean d = it.next();
                                if(!d.getName().contains(searchKey)){
                                    it.remove();
                                }
                            }
                            // Both the adapter and the wrapper around it are notified of the
                            // change.
                            adapter.notifyDataSetChanged();
                            wrapper.notifyDataSetChanged();
                        }
                        result = true;
                    }
                    return result;
                }
            });
            etSearch.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE,new View[]{ivClear});
                    // When the text becomes empty, the key is reset and the full list from
                    // resultBean is put back; before any users have loaded, there is nothing to
                    // restore.
                    if(TextUtils.isEmpty(etSearch.getText().toString().trim())){
                        otherData.setSearchKey("");
                        if(resultBean != null){
                            adapter.setDataAndRefresh(resultBean.getData());
                            wrapper.notifyDataSetChanged();
                        }
                    }
                }
            });
            // The adapter and otherData are created after the listeners are attached but before
            // those listeners can fire, since they only run on user input.
            adapter = new SimpleBaseRecyclerAdapter(_activity, null, CommunicationRecordUserListWrapper.class);
            otherData = new ViewCommunicationRecordUserListOtherData();
            adapter.setOtherData(otherData);
            wrapper = new HeaderAndFooterWrapper(adapter);
            CommunicationRecordUserListHeaderHolder headerHolder = new CommunicationRecordUserListHeaderHolder(_activity);
            // The header shows the passed Node.
            headerHolder.bindData(node);
            wrapper.addHeaderView(headerHolder.getRoot());
            recyclerView.setAdapter(wrapper);
            // Pull-to-refresh and load-more are both turned off.
            recyclerView.setLoadingMoreEnable(false);
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    dao.userFindUserInfoByOffice((String) node.getId(),"","");
                }

                @Override
                public void onLoadMore() {

                }
            });
            // First request; the user list is requested only after this one succeeds.
            dao.userFindProperty(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""),"isOpenUserCallRecord");
        }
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
        // Each failed request opens a dialog whose button repeats that same request.
        if("/m/oa/user/findUserInfoByOffice".equals(apiUrl)){
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.userFindUserInfoByOffice((String) node.getId(),"","");
                }
            });
        }else if("/m/oa/user/findProperty".equals(apiUrl)){
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.userFindProperty(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""),"isOpenUserCallRecord");
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String apiUrl, String response) {
        // For the property call, super.onApiSuccess runs only when the reply cannot be parsed;
        // every other call passes through super first.
        if("/m/oa/user/findProperty".equals(apiUrl)){
            StringDataBean dataBean = GsonUtil.toBean(response,StringDataBean.class);
            if(dataBean == null){
                super.onApiSuccess(apiUrl, response);
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.userFindProperty(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""),"isOpenUserCallRecord");
                    }
                });
            }else{
                // A data value of "1" turns the flag on, and any other value, including null,
                // turns it off; then the users of this office are requested with empty second and
                // third arguments.
                otherData.setOpen("1".equals(dataBean.getData()));
                dao.userFindUserInfoByOffice((String) node.getId(),"","");
            }
        }else{
            super.onApiSuccess(apiUrl, response);
            if("/m/oa/user/findUserInfoByOffice".equals(apiUrl)){
                ResultCommunicationRecordUserListBean rb = GsonUtil.toBean(response,ResultCommunicationRecordUserListBean.class);
                // A reply with a data list replaces resultBean and resets the shown rows to the
                // full list; an unparsable reply or null data keeps the current rows and offers a
                // retry dialog.
                if(rb != null && rb.getData() != null){
                    resultBean = rb;
                    adapter.setDataAndRefresh(rb.getData());
                    wrapper.notifyDataSetChanged();
                }else{
                    UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dao.userFindUserInfoByOffice((String) node.getId(),"","");
                        }
                    });
                }
            }
        }
    }


}
