/*
 * Lists building records from the findHouseLookList request, optionally filtered by house number,
 * and returns the chosen one to the caller with result code 103. The parameters for every request
 * come from getMapParm(), which rebuilds the shared map from the intent extras and the search box.
 * onCreate, the search key and pull-to-refresh all go through onRefresh, which empties
 * housingDao.buildings before asking for new data. OnMessageResponse then toggles the no-data
 * header and creates or refreshes the adapter. Only type 3 gets a header check and an adapter.
 */
package com.cyleto.erp.activity.Housing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Building;
import com.cyleto.erp.bean.Estate;
import com.cyleto.erp.bean.Unit;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.view.XListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HousingSerchForWithLookActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {
    private CommonAdapter adapter;
    private TextView back1;
    private String dongzuoname;
    /**
     * True while the no-data header is attached, so that it is added or removed only once.
     */
    private boolean headview;
    private HousingDao housingDao;
    private String id;
    private XListView list;
    private EditText sousuo;
    private View head;
    private String name;
    private String searchname;
    private int page = 1;
    private int pagesize = 20;
    private Map map;
    private int type;
    private Estate estate;
    private Building building;
    private Unit unit;
    private String danyuanname;

    public HousingSerchForWithLookActivity() {
        map = new HashMap();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.housingserchactivity);
        setStatusBar(R.color.white);
        estate = new Estate();
        building = new Building();
        unit = new Unit();
        estate = new Estate();
        head = LayoutInflater.from(this).inflate(R.layout.nodata, null);
        setContentView(R.layout.housingserchactivity);


        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        dongzuoname = getIntent().getStringExtra("name");
        danyuanname = getIntent().getStringExtra("danyuan");

        sousuo = findViewById(R.id.sousuo);
        sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key reuses onRefresh, so the list is emptied and the query is
                    // rebuilt from the current box text.
                    HousingSerchForWithLookActivity.this.onRefresh(0);
                    flag = true;
                }
                return flag;
            }
        });


        list = findViewById(R.id.list);
        list.setXListViewListener(this,0);
        list.setPullLoadEnable(false);
        list.setPullRefreshEnable(true);
        list.setRefreshTime();
        if (housingDao == null) {
            housingDao = new HousingDao(this);
            housingDao.addResponseListener(this);
        }
        // This is the first load. The box is empty here, so houseNo is sent as an empty string.
        onRefresh(0);

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Responses from other endpoints are ignored.
        if (url.endsWith("/m/oa/shHouse/findHouseLookList")) {

            list.setRefreshTime();
            list.setPullRefreshEnable(true);
            // Header handling exists only for type 3; with any other type the header never
            // appears.
            if (type == 3) {
                if (housingDao.buildings.size() == 0) {
                    if (!headview) {
                        list.addHeaderView(head);
                        headview = true;
                    }
                } else {
                    if (headview) {
                        list.removeHeaderView(head);
                        headview = false;
                    }
                }
            }
            setdata();

        }
    }

    private void setdata() {
        if ((adapter == null)) {

            // With any other type the adapter stays null, and setAdapter receives null.
            if(type==3){
                adapter = new CommonAdapter<Building>(this, housingDao.buildings, R.layout.putongitem) {
                    @Override
                    public void convert(ViewHolder holder, Building o, int position) {
                        // Shows name and remarks joined by a dash; for example, name "5" and
                        // remarks "1201" give "5-1201".
                        holder.setText(R.id.fullName, o.name+"-"+ o.remarks);
                        holder.setVisibility(R.id.name, View.GONE);
                        holder.setOnClickListener(R.id.fullName, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Returns the building's name, id and remarks, with the remarks
                                // under "houseNo".
                                Intent intent = new Intent();
                                intent.putExtra("fanghao", o.name);
                                intent.putExtra("id", o.id);
                                intent.putExtra("houseNo", o.remarks);
                                setResult(103, intent);
                                finish();
                            }
                        });
                    }
                };
            }
            list.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        back1 = findViewById(R.id.back1);
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void onRefresh(int o) {
        // Empties the DAO list that the adapter shows and redraws right away, so old rows vanish
        // before the new response arrives.
        housingDao.buildings.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        housingDao.findList(getMapParm(), type);
    }

    private Map getMapParm() {
        // The map is rebuilt from scratch each time. It has no page key, so onLoadMore sends the
        // same parameters as a refresh.
        map.clear();
        estate.id = id;
        building.name = dongzuoname;
        map.put("estate", estate);
        map.put("building", building);
        map.put("lockStatus", "1");
        map.put("houseNo", sousuo.getText().toString());
        // unitName is sent only for a non-empty "danyuan" extra.
        if (danyuanname != null && !"".equals(danyuanname)) {
            map.put("unitName", danyuanname);
        }
        return map;
    }

    @Override
    public void onLoadMore(int o) {
        housingDao.findList(getMapParm(), type);
    }

}
