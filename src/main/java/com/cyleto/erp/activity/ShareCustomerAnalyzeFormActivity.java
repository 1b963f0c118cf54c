/*
 * Shows a three-column table (name plus two counts) fetched from the ajaxGetNoDo endpoint for the
 * intent's "itemId", with a search overlay that filters the table by name. onLayoutBefore creates
 * the data access object, registers this activity for its callbacks and reads the id.
 * onLayoutAfter wires the title search icon, the search box and the table holder, then sends the
 * first request. onApiSuccess flattens the response into header cells plus three cells per user
 * for the holder. A failure or an unusable response shows a confirm dialog that sends the same
 * request again.
 */
package com.cyleto.erp.activity;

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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.ResultShareCustomerAnalyzeBean;
import com.cyleto.erp.bean.ResultShareCustomerAnalyzeFormBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.StatisticsFormHolder;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ShareCustomerAnalyzeFormActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;

    private BusinessDao dao;
    private StatisticsFormHolder holder;
    private String id;

    /**
     * While the search overlay is showing, Back only hides the overlay and dim and returns false
     * without calling super, so the activity's default back handling does not run for that press;
     * every other key, or Back with the overlay hidden, goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(llSearchContent.getVisibility()==View.VISIBLE){
                UIUtils.setVisibility(View.GONE,llSearchContent,dim);
            }else {
                return super.onKeyDown(keyCode, event);
            }
        }else{
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // The same id is used for the first request and for every retry from the confirm dialogs.
        id = getIntentStr("itemId");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_share_customer_analyze_form;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The right-hand search icon opens the overlay, focuses the search box and raises the
        // keyboard.
        titleView.setTitle("未完成人员名单", true, false)
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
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
                // Only the keyboard's search action filters; any other action returns false and is
                // left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    String search = etSearch.getText().toString().trim();
                    // Column 0 is the name column, matching the first header cell built in
                    // onApiSuccess.
                    holder.searchItem(0, search);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                int visibility = etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE;
                UIUtils.setVisibility(visibility, ivClear);
                // Deleting the whole query, by typing or by ivClear, restores the full table
                // through an empty search.
                if(TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    holder.searchItem(0, "");
                }
            }
        });
        // Created before the request below so a response always has a table to fill.
        holder = new StatisticsFormHolder(_activity, llContent);
        holder.setNestedScrollingEnabled(true);
        dao.autoCustomerMessageAjaxGetNoDo(id);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only this endpoint's failures offer the retry dialog; confirming sends the request again
        // with the same id.
        if ("/m/ds/autoCustomerMessage/ajaxGetNoDo".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.autoCustomerMessageAjaxGetNoDo(id);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/ds/autoCustomerMessage/ajaxGetNoDo".equals(url)) {
            ResultShareCustomerAnalyzeFormBean resultBean = GsonUtil.toBean(data, ResultShareCustomerAnalyzeFormBean.class);
            // A null bean, data or list offers a confirm dialog to resend the request. An empty
            // list still renders the header row.
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getAutoList() != null) {
                List<ResultShareCustomerAnalyzeBean.AutoListBean> listBeans = resultBean.getData().getAutoList();
                // Cells are flat and row-major. For example, with two users: 3 header cells + 2 ×
                // 3 = 9 strings, which setFormData(3, …) splits into three rows of three columns.
                ArrayList<String> list1 = new ArrayList<>();
                list1.add("姓名");
                list1.add("推送公客量");
                list1.add("未维护公客");
                for (int i = 0; i < listBeans.size(); i++) {
                    ResultShareCustomerAnalyzeBean.AutoListBean bean = listBeans.get(i);
                    list1.add(bean.getUserName());
                    // handleEmptyData is given "-" as the fallback for each count cell.
                    list1.add(StrOperateUtils.handleEmptyData(bean.getAllCount(), "-"));
                    list1.add(StrOperateUtils.handleEmptyData(bean.getNoDoCount(), "-"));
                }
                // The array is sized to the list, so toArray fills this array rather than
                // allocating another.
                String[] strs = new String[list1.size()];
                holder.setFormData(3, list1.toArray(strs));
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.autoCustomerMessageAjaxGetNoDo(id);
                    }
                });
            }
        }
    }

    @OnClick({2131299584, 2131298228, 2131296778, 2131297536})
    @Override
    public void onClick(View v) {
        // Tapping the dim area or Cancel closes the overlay and the keyboard. ivClear only empties
        // the text; the text watcher then resets the table.
        switch (v.getId()) {
            case R.id.dim:
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(etSearch);
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
        }
    }
}
