/*
 * Lets the user pick one entry from a list fetched through HousingDao and returns it to the
 * calling activity through setResult. The intent's "type" chooses what is requested and shown: 5
 * lists estateList, 1 units, 2 buildings and 3 houNos, each with its own result code from 100 to
 * 103. The shared map holds the request parameters. onCreate, search() and shuaxin() build it,
 * housingDao.getlist(map, type) sends it, and OnMessageResponse updates the empty-list header and
 * the adapter. The estate, building and unit objects are put into the map by reference, so editing
 * them later also changes what the next request carries.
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
import com.cyleto.erp.bean.HouNo;
import com.cyleto.erp.bean.Unit;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.view.XListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HousingSerchActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {
    private CommonAdapter adapter;
    private TextView back1;
    private String dongzuoname;
    /**
     * True while the no-data view head is attached as a list header. It is checked so the header
     * is added or removed at most once.
     */
    private boolean headview;
    private HousingDao housingDao;
    private String id;
    private XListView list;
    private EditText sousuo;
    private View head;
    private String name;
    private String searchname;
    /**
     * A 1-based page number sent as pageNo. Refresh and the search key reset it to 1, and
     * onLoadMore increments it.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Reused for every request rather than recreated. Keys left over from an earlier call stay
     * unless a method clears or removes them.
     */
    private Map map;//传递参数
    private int type;
    private Estate estate;
    private Building building;
    private Unit unit;
    private String danyuanname;

    public HousingSerchActivity() {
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


        // A missing "type" gives 0, which matches none of the branches below, so the map is sent
        // empty.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        dongzuoname = getIntent().getStringExtra("name");
        danyuanname = getIntent().getStringExtra("danyuan");

        sousuo = findViewById(R.id.sousuo);
        sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is handled. It restarts at page 1 and always
                // builds search parameters, even when the box is empty, unlike onRefresh, which
                // falls back to shuaxin().
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    search();
                    housingDao.getlist(map, type);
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
        // Creates the DAO once and registers this activity, which is how OnMessageResponse
        // receives the results of getlist.
        if (housingDao == null) {
            housingDao = new HousingDao(this);
            housingDao.addResponseListener(this);
        }
        // name has not been set yet, so "name" is sent as null on this first request.
        if(type==5){
            map.put("type",type);
            map.put("pageNo", page);
            map.put("name", name);
            map.put("pageSize", pagesize);
        }
        if (type == 1) {
            estate.id=id;
            map.put("type",type);
            map.put("pageNo", page);
            map.put("name", name);
            map.put("pageSize", pagesize);
            map.put("estate", estate);

        }
        if(type==3){
            estate.id=id;
            building.name = dongzuoname;
            // The unit name is filled only when a non-empty "danyuan" extra came in, but the unit
            // object is put in the map either way.
            if(danyuanname!=null&&!"".equals(danyuanname)){
                unit.name = danyuanname;
            }
            map.put("type", type);
            map.put("pageNo", page);
            map.put("pageSize", pagesize);
            map.put("estate", estate);
            map.put("build", building);
            map.put("name", name);
            map.put("unit", unit);
        }
        if(type==2){
            estate.id=id;
            building.name = dongzuoname;
            map.put("type",type);
            map.put("name", name);
            map.put("pageNo", page);
            map.put("pageSize", pagesize);
            map.put("estate",estate);
            map.put("build", building);
        }
        // This is the first load, and its result arrives in OnMessageResponse.
        housingDao.getlist(map, type);

    }
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only responses from this endpoint are handled; any other URL leaves the list unchanged.
        if (url.endsWith("/m/oa/shHouse/getEstateDetail")) {

            list.setRefreshTime();
            list.setPullRefreshEnable(true);
            // An isMore of 0 turns pull-to-load off, and any other value turns it on.
            int isMore = housingDao.paginated.isMore;
            if (isMore == 0) {
                list.setPullLoadEnable(false);
            } else {
                list.setPullLoadEnable(true);
            }
            // For each type, the no-data header appears when that type's DAO list is empty and is
            // removed once the list has rows. headview keeps the header from being added twice.
            if (type == 5) {
                if (housingDao.estateList.size() == 0) {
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
            if (type == 1) {
                if (housingDao.units.size() == 0) {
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
            if (type == 2) {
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
            if (type == 3) {
                if (housingDao.houNos.size() == 0) {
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
        // The adapter is built once, on the first handled response, over the DAO list for the
        // current type. Later responses only call notifyDataSetChanged on it.
        if ((adapter == null)) {
            if (type == 5) {
                // Repeats the type 5 header check from OnMessageResponse. When the header is
                // already attached, headview stays true and nothing is added.
                if (housingDao.estateList.size() == 0) {
                    if (!headview) {
                        list.addHeaderView(head);
                    }
                    headview = true;
                } else {
                    if (headview) {
                        list.removeHeaderView(head);
                        headview = false;
                    }
                }
                adapter = new CommonAdapter<Estate>(this, housingDao.estateList, R.layout.putongitem) {
                    @Override
                    public void convert(ViewHolder holder, Estate o, int position) {
                        holder.setText(R.id.fullName, o.estateName);
                        holder.setVisibility(R.id.name, View.GONE);
                        holder.setOnClickListener(R.id.fullName, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Returns the chosen estate's name and id to the caller with
                                // result code 100 and closes this screen.
                                Intent intent = new Intent();
                                intent.putExtra("loupanmin", o.estateName);
                                intent.putExtra("loupanid", o.id);//楼盘id
                                setResult(100, intent);
                                finish();
                            }
                        });
                    }
                };
            }
            if (type == 1) {
                adapter = new CommonAdapter<Unit>(this, housingDao.units, R.layout.putongitem) {
                    @Override
                    public void convert(ViewHolder holder, Unit o, int position) {
                        holder.setText(R.id.fullName, o.name);
                        holder.setVisibility(R.id.name, View.GONE);
                        holder.setOnClickListener(R.id.fullName, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 1 answers with code 101, carrying the entry's name under
                                // "dongzuo" along with its isUnit value.
                                Intent intent = new Intent();
                                intent.putExtra("dongzuo", o.name);
                                intent.putExtra("isUnit", o.isUnit);
                                setResult(101, intent);
                                finish();
                            }
                        });
                    }
                };
            }
            if(type==2){
                adapter = new CommonAdapter<Building>(this, housingDao.buildings, R.layout.putongitem) {
                    @Override
                    public void convert(ViewHolder holder, Building o, int position) {
                        holder.setText(R.id.fullName, o.name);
                        holder.setVisibility(R.id.name, View.GONE);
                        holder.setOnClickListener(R.id.fullName, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 2 answers with code 102 and the name under "danyuan".
                                Intent intent = new Intent();
                                intent.putExtra("danyuan", o.name);
                                setResult(102, intent);
                                finish();
                            }
                        });
                    }
                };
            }
            if(type==3){
                adapter = new CommonAdapter<HouNo>(this, housingDao.houNos, R.layout.putongitem) {
                    @Override
                    public void convert(ViewHolder holder, HouNo o, int position) {
                        holder.setText(R.id.fullName, o.houseNo);
                        holder.setVisibility(R.id.name, View.GONE);
                        holder.setOnClickListener(R.id.fullName, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 3 answers with code 103 and the house number under
                                // "fanghao".
                                Intent intent = new Intent();
                                intent.putExtra("fanghao", o.houseNo);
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
        // The listener is set again on each resume, and setting it replaces the earlier one.
        back1 = findViewById(R.id.back1);
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void onRefresh(int id) {
        // Both the local page and housingDao.page go back to 1 here, because shuaxin() does not
        // set housingDao.page.
        page = 1;
        housingDao.page = 1;
        searchname = sousuo.getText().toString();
        // An empty box rebuilds the browse parameters, while any text rebuilds the search
        // parameters from it.
        if ("".equals(searchname)) {
            shuaxin();
        } else {
            search();
        }
        housingDao.getlist(map, type);
    }
    @Override
    public void onLoadMore(int id) {
        // Only the local page grows here. For example, after the first page, page becomes 2 and
        // the rebuilt map sends pageNo 2; housingDao.page follows only when search() runs.
        page++;
        searchname = sousuo.getText().toString();
        if ("".equals(searchname)) {
            shuaxin();
        } else {
            search();
        }
        housingDao.getlist(map, type);
    }
    private void search() {
        // Starts from an empty map, so each type must put every key it needs again.
        name = sousuo.getText().toString();//名字
        searchname = name;
        map.clear();
        // Both objects take the typed text, though the branches below may overwrite building.name.
        estate.estateName=name;
        building.name=name;
        housingDao.page = page;
        // Type 5 sends the text only inside estate.estateName, with no "name" key.
        if(type==5){
            map.put("pageNo", page);
            map.put("estate", estate);
            map.put("pageSize", pagesize);
            map.put("type", type);
        }
        if (type == 1) {
            estate.id=id;
            map.put("type",type);
            map.put("pageNo", page);
            map.put("name", name);
            map.put("pageSize", pagesize);
            map.put("estate", estate);
            map.put("build", building);
        }
        // building.name is reset to the extra's name just after the text was put there, and the
        // text moves to building.houseNo. "dateils" and "build" point at the same building object.
        if(type==3){
            estate.id=id;
            building.name = dongzuoname;
            building.houseNo=name;
            if(danyuanname!=null&&!"".equals(danyuanname)){
                unit.name = danyuanname;
            }
            map.put("type", type);
            map.put("pageNo", page);
            map.put("pageSize", pagesize);
            map.put("estate", estate);
            map.put("build", building);
            map.put("name", name);
            map.put("unit", unit);
            map.put("dateils",building);
        }
        if(type==2){
            estate.id=id;
            building.name = dongzuoname;
            // For type 2, the text goes into unit.name while building.name keeps the extra's name.
            unit.name = name;
            map.put("type",type);
            map.put("name", name);
            map.put("pageNo", page);
            map.put("pageSize", pagesize);
            map.put("estate",estate);
            map.put("build", building);
            map.put("unit", unit);
        }
    }

    /**
     * Only type 5 clears the map here. Types 1, 2 and 3 drop the keys that only search() adds,
     * "build", "unit" and "dateils", and type 3 resets building.houseNo. Other fields set by a
     * search, like estate.estateName, remain.
     */
    private void shuaxin() {//刷新当前界面
        // With a null name, each branch sends "name" as null, the same as the first load in
        // onCreate.
        name = null;
        if(type==5){
            map.clear();
            map.put("type", type);
            // The box is empty, so the name is null as on the first request.
            map.put("name", name);
            map.put("pageNo", page);
            map.put("pageSize", pagesize);
        }
        if (type == 2) {
            estate.id=id;
            building.name=dongzuoname;
            // Removes the unit that search() adds for type 2, which would still carry the old
            // search text.
            map.remove("unit");
            map.put("type", type);
            map.put("name", name);
            map.put("pageNo", page);
            map.put("pageSize", pagesize);
            map.put("estate", estate);
            map.put("build", building);
        }
        if(type==1){
            estate.id=id;
            map.remove("build");
            map.put("type",type);
            map.put("name", name);
            map.put("pageNo", page);
            map.put("pageSize", pagesize);
            map.put("estate", estate);
        }
        if(type==3){
            estate.id=id;
            building.name = dongzuoname;
            if(danyuanname!=null&&!"".equals(danyuanname)){
                unit.name = danyuanname;
            }
            map.put("type", type);
            map.put("name", name);
            map.put("pageNo", page);
            map.put("pageSize", pagesize);
            map.put("estate", estate);
            map.put("build", building);
            map.put("unit",unit);
            map.remove("dateils");
            // The map holds this same building object, so clearing houseNo after the put still
            // removes the old search text from the "build" entry.
            building.houseNo = null;
        }
    }
}
