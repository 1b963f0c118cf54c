/*
 * Shows a pageable list of areas from HousingDao.arealist, narrows it with a search field, and
 * hands the tapped area back to the caller. onCreate wires the list and search box and asks for
 * page 1. onResume asks for page 1 again each time the screen comes to the front. Every answer
 * lands in OnMessageResponse, which shows or hides an empty-state header, turns load-more on or
 * off, and builds or refreshes one adapter over housingDao.list. The fields page, type and
 * headview carry state between these callbacks. Tapping a row returns result code 100 and closes
 * the screen.
 */
package com.cyleto.erp.activity.cusmtor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.view.XListView;

import org.json.JSONException;
import org.json.JSONObject;

public class FromeArea extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {
    private String Title;
    private XListView xListView;
    /**
     * Owns the request state and the result list that the adapter shows.
     */
    private HousingDao housingDao;
    private AreaBean areaBean;


    private CommonAdapter adapter;
    /**
     * One-based page number. Fresh queries reset it to 1 and onLoadMore adds one to it.
     */
    private int page = 1;
    private TextView nodata;
    private EditText editText;
    /**
     * Tracks whether the empty-state view is attached as a list header, so it is added at most
     * once and removed only when present.
     */
    private boolean headview;
    private View view;
    /**
     * Fixed at 2 in this code. It is sent with every arealist call and gates the row click.
     */
    private int type = 2;
    private String chenshi = "";
    private String name;
    private boolean dianji;
    private String sousuoname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.areaactivity);

        // Inflated without a parent because it is only ever attached as a list header when a
        // response comes back empty.
        view = LayoutInflater.from(this).inflate(
                R.layout.nodata, null);

        if (housingDao == null) {
            housingDao = new HousingDao(this);
            // Registering here routes every arealist response to OnMessageResponse.
            housingDao.addResponseListener(this);
        }
        Title = getIntent().getStringExtra("Title");
        xListView = (XListView) findViewById(R.id.arealist);
        xListView.setRefreshTime();
        // Load-more stays off until a response reports further pages.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this, 0);
        areaBean = new AreaBean();
        nodata = (TextView) view.findViewById(R.id.no_data);
        nodata.setText("");
        editText = (EditText) findViewById(R.id.search);
        editText.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Only reacts when the field becomes empty: page 1 is reloaded with an empty
                // query, so clearing the box restores the full list. Typing non-empty text sends
                // nothing until the search key is pressed.
                if (TextUtils.isEmpty(editText.getText().toString().trim())){
                    dianji = false;
                    page = 1;
                    housingDao.arealist(editText.getText().toString().trim(), type, page);
                }


            }
        });
        //搜索点击
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // Returning false lets the keyboard keep its default handling of the action.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    sousuoname = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(sousuoname)) {
                        ToastUtil.showToast("请输入城市名称");
                    } else {
                        dianji = true;
                        page = 1;
                        housingDao.arealist(currentQuery(), type, page);
                    }
                }
                return false;
            }
        });

        housingDao.arealist(editText.getText().toString().trim(), type, page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText(Title);

        // Reloads page 1 with the current query whenever the screen resumes.
        onRefresh(0);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // With no rows, the empty-state view is shown as a header. Once rows arrive it is taken
        // off again.
        if (housingDao.list.size() == 0) {
            if (!headview) {
                xListView.addHeaderView(view);
                headview = true;
            }
        } else {
            if (headview) {
                xListView.removeHeaderView(view);
                headview = false;
            }

        }
        // isMore of 0 means there is no further page, so pulling up to load more is disabled.
        if (housingDao.paginated.isMore == 0) {
            xListView.setPullLoadEnable(false);
        } else {
            xListView.setPullLoadEnable(true);
        }
        xListView.setRefreshTime();
        // housingDao.list is the adapter's own backing list. After the first response,
        // notifyDataSetChanged is enough to show whatever the DAO has put in it.
        if (adapter == null) {
            adapter = new CommonAdapter<AreaBean>(this, housingDao.list, R.layout.putongitem) {
                @Override
                public void convert(ViewHolder helper, final AreaBean item, int position) {
                    helper.setText(R.id.name, item.name);

                    helper.setText(R.id.fullName, "(" + item.fullName + ")");


                    helper.setOnClickListener(R.id.lay, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           if (type == 2) {
                               Intent intent = new Intent();
                               intent.putExtra("areaName", item.name);
                               intent.putExtra("fullName", item.fullName);
                               intent.putExtra("id", item.id);
                               // When the caller passed a "tag" extra, the area is also posted on
                               // the event bus carrying that tag, in addition to being returned as
                               // the activity result.
                               if (!TextUtils.isEmpty(getIntent().getStringExtra("tag"))) {
                                   item.tag = getIntent().getStringExtra("tag");
                                   EventBusUtil.post(item);

                               }
                               // For example, fullName "A" and name "B" give "(A)B".
                               intent.putExtra("quyu", "(" + item.fullName + ")" + item.name);
                               intent.putExtra("serializableExtra", item);

                               setResult(100, intent);
                               finish();
                           }
                        }
                    });
                }
            };

            xListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(int i) {

        // A refresh always restarts at page 1 and uses the same 市-stripped query as a search.
        page = 1;
        housingDao.arealist(currentQuery(), type, page);

    }

    @Override
    public void onLoadMore(int i) {
        // Moves to the next page, say from 1 to 2, and requests it with the unchanged query.
        page++;

        housingDao.arealist(currentQuery(), type, page);

    }

    /**
     * The field's trimmed text with a trailing 市 dropped, so "X市" is sent as "X" for every page.
     */
    private String currentQuery() {
        String s = editText.getText().toString().trim();
        if (s.endsWith("市")) {
            // Only one trailing 市 is removed, so "X市市" becomes "X市". An empty field stays empty.
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
