/*
 * Lets the user pick a document type from a list that is loaded once for the intent's "type"
 * extra, filter it locally by name, and report the pick through SelectDocumentsEvent before
 * closing. onLayoutAfter reads the extras, posts the request and wires the search box.
 * onApiSuccess parses the reply into selectDocumentsBean, and setData copies it into list,
 * creating the adapter on the first reply. list is the adapter's backing list, shared by setData
 * and both search listeners: a search refills it with the matches, and an empty box restores every
 * item. The adapter stays null until data arrives, and both listeners check it before reading
 * selectDocumentsBean.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerViewHolder;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerviewAdapter;
import com.cyleto.erp.bean.SelectDocumentsBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectDocumentsEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDocumentsActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.recycler)
    XRecyclerView recycler;
    private BusinessDao dao;
    private SelectDocumentsBean selectDocumentsBean;
    private RecyclerviewAdapter adapter;
    private String type = "";
    /**
     * position is never read here; it is only passed back unchanged in the selection event.
     */
    private String position = "";
    /**
     * The list is changed in place and the adapter keeps this same reference, so
     * notifyDataSetChanged is enough to redraw it.
     */
    private List<SelectDocumentsBean.DataBean> list = new ArrayList<>();

    @Override
    protected int onLayoutId() {
        return R.layout.select_documents_activity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        type = getIntentStr("type");
        position = getIntentStr("position");
        titleView.setTitle("选择单据", true, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        // All filtering happens in memory on the one loaded set, so neither paging nor refresh is
        // needed.
        recycler.setLoadingMoreEnable(false);  //关闭上拉加载
        recycler.setPullRefreshEnabled(false); //关闭下拉刷新
        // The dao is created only once and registered so that its response reaches onApiSuccess.
        if (dao == null) {
            dao = new BusinessDao(this);
            dao.addApiCallBack(this);
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("type", type);
        // The request body is the JSON object {"type": type}.
        dao.post("/m/sys/stateMachineData/getDocuments", GsonUtil.toGsonString(maps));
        edit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear);
                    // documents not loaded yet
                    if (adapter == null) {
                        return;
                    }
                    list.clear();
                    // Emptying the box restores the full loaded set, undoing any earlier filter.
                    for (int i = 0; i < selectDocumentsBean.getData().size(); i++) {
                        list.add(selectDocumentsBean.getData().get(i));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear);
                }
            }
        });
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(edit);
                    // Matching is a case-sensitive substring test on the name: the query "in"
                    // matches "Shipping" but not "Invoice".
                    if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
                        list.clear();
                        if (adapter != null) {
                            for (int i = 0; i < selectDocumentsBean.getData().size(); i++) {
                                if (selectDocumentsBean.getData().get(i).getName().contains(edit.getText().toString().trim())) {
                                    list.add(selectDocumentsBean.getData().get(i));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty query only shows a toast and leaves the current rows as they
                        // are.
                        ToastUtil.showToast("请输入单据");
                    }
                    // Returning true consumes the search action so the keyboard does not handle it
                    // again.
                    return true;
                }
                return false;
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this icon and restores the
                // full list.
                edit.setText("");
            }
        });
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (url.equals("/m/sys/stateMachineData/getDocuments")) {
            selectDocumentsBean = GsonUtil.toBean(data, SelectDocumentsBean.class);
            setData();
        }
    }

    private void setData() {
        // With no parsed data the adapter is never created, so the list stays empty and both
        // search listeners do nothing.
        if (selectDocumentsBean == null || selectDocumentsBean.getData() == null) {
            return;
        }
        // Items are appended to whatever list already holds.
        for (int i = 0; i < selectDocumentsBean.getData().size(); i++) {
            list.add(selectDocumentsBean.getData().get(i));
        }
        // The first successful reply binds an adapter over list, and later replies only refresh
        // it.
        if(adapter == null) {
            adapter = new RecyclerviewAdapter<SelectDocumentsBean.DataBean>(_activity, list, R.layout.select_documents_item) {
                @Override
                public void convert(RecyclerViewHolder holder, final SelectDocumentsBean.DataBean o, int positions) {
                    holder.setText(R.id.tvDeptName, o.getName());
                    holder.setOnClickListener(R.id.tvDeptName, new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap sends the item's id, name, href and spot together with the
                            // incoming position, then finish closes the screen.
                            SelectDocumentsEvent.getInstance().send(o.getId(), o.getName(),position,o.getHref(),o.getSpot());
                            finish();
                        }
                    });
                }
            };
            recycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's @BindView fields to the views of the layout set during
        // super.onCreate.
        ButterKnife.bind(this);
    }

}
