/*
 * Lets the user pick a house and returns the choice to the caller. onCreate wires the views and
 * calls getdata, which requests page 1 for the caller's "id". The response handler copies
 * housingDao.housingLists into housings, which backs the adapter. Searching filters that cached
 * list locally by houseName, and clearing the box restores the full list. Tapping a row returns
 * the name, id and houseNo with result code 100 and finishes.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Housing;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddHouseListActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener{
    private HousingDao housingDao;
    private EditText sousuo;
    private  TextView back1;
    private XListView list;
    private CommonAdapter adapter;
    private View headview;
    /**
     * Records whether headview is attached, so the empty-state header is never added or removed
     * twice.
     */
    private boolean haveHeadview;
    /**
     * Never changed here, so the request always sends this empty house name.
     */
    private String housname = "";
    private int page = 1;
    private ArrayList<Housing> housings = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.housingserchactivity);
        // Inflated without a parent, so its size is set later from the list's measured height.
        headview = LayoutInflater.from(this).inflate(R.layout.listview_nodata, null);
        final AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        housingDao = new HousingDao(this);
        housingDao.addResponseListener(this);
        sousuo = (EditText) findViewById(R.id.sousuo);
        back1 = (TextView) findViewById(R.id.back1);
        list = (XListView) findViewById(R.id.list);
        // Waits for the first layout where the list has a height, sizes the empty-state view to
        // fill the list, then unregisters so this runs only once.
        list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (list.getHeight() > 0) {
                    layoutParams.height = list.getHeight();
                    headview.setLayoutParams(layoutParams);
                    list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Load-more is disabled, and the refresh and load-more callbacks below do nothing.
        list.setPullLoadEnable(false);
        list.setRefreshTime();
        list.setXListViewListener(this, 0);

        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action filters; returning true consumes it. An empty query
                // matches every house with a non-empty name, because contains("") is true. Houses
                // with empty names are always left out.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    housings.clear();
                    for(Housing housing : housingDao.housingLists){
                        if (!TextUtils.isEmpty(housing.houseName) && housing.houseName.contains(sousuo.getText().toString().trim())) {
                            housings.add(housing);
                    }}
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return true;
                }
                return false;
            }
        });
        sousuo.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Only an emptied box acts here, restoring the full list. Non-empty text waits for
                // the search action.
                if (TextUtils.isEmpty(sousuo.getText().toString().trim())) {
                    housings.clear();
                    housings.addAll(housingDao.housingLists);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        getdata();
    }
    /**
     * Sends the caller's "id" as houseLookId along with fixed filter values. The page stays at 1.
     */
    private void getdata(){
        Map  map = new HashMap<>();
        map.put("houseLookId",this.getIntent().getStringExtra("id"));
        map.put("isHouseLock","isHouseLock");
        map.put("houseName",housname);
        map.put("houseStatus","1");
        housingDao.getintentlist(map,page);
    }

    /**
     * Ignores url and jo and rebuilds from the DAO's cached list, which also drops any search
     * filter in effect.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        housings.clear();

        housings.addAll(housingDao.housingLists);
        // The adapter is created lazily on the first response. Its observer is registered before
        // setAdapter, so every later change toggles the empty header.
        if (adapter == null) {
            adapter = new CommonAdapter<Housing>(this, housings, R.layout.item_add_house_list) {
                @Override
                public void convert(ViewHolder holder, final Housing housing, int position) {
                    holder.setText(R.id.txt,housing.houseName);

                    holder.setOnClickListener(R.id.txt, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("name", housing.houseName);
                            intent.putExtra("id", housing.houseId);
                            intent.putExtra("houseNo", housing.houseSn);

                            // Result code 100 carries the chosen house's name, id and houseNo back
                            // to the caller.
                            setResult(100, intent);
                            finish();
                        }
                    });
                }
            };
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // An empty list attaches the header sized to fill the list; any results detach
                    // it.
                    if (housings.size() == 0) {
                        if (!haveHeadview) {
                            list.addHeaderView(headview);
                            haveHeadview = true;
                        }
                    } else {
                        if (haveHeadview) {
                            list.removeHeaderView(headview);
                            haveHeadview = false;
                        }
                    }
                }
            });
            list.setAdapter(adapter);
        }
        // Notifying even right after creation makes the observer run once, so an empty first
        // response already shows the empty-state view.
        adapter.notifyDataSetChanged();
    }

    /**
     * Refresh does nothing; the list is loaded once from onCreate.
     */
    @Override
    public void onRefresh(int id) {

    }

    @Override
    public void onLoadMore(int id) {

    }
}
