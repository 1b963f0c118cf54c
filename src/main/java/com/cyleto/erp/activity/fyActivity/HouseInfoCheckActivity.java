/*
 * Lets the user pick one estate, building, unit, floor, house number or dictionary entry and hands
 * the choice back to the caller. The string extra TAG picks the level. onResume and the keyboard
 * search action fill the shared request maps, where map holds map1..map4 as nested objects, and
 * post them to the estate-detail endpoint; the dictionary case instead loads entries through
 * getZiDianCache. Replies arrive in OnMessageResponse, which refills the parallel lists label, ids
 * and area plus the bean lists, and the adapter shows label. A tap on a row finishes with result
 * code 1000 and extras chosen by TAG; pull-to-load is switched on only by LOUPAN replies.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.adapter.fyAdapter.SearchAdapter;
import com.cyleto.erp.bean.DongZuoBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.LouPanBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the Dao response listener and the XListView listener, so posted requests and list
 * gestures all come back to this instance.
 */
public class HouseInfoCheckActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {

    private Dao dao;
    private XListView listview;
    private String hint;
    private String loupan_id;
    private String fangyuan_id;
    private String louceng_no;
    private String danyuan_name;
    private String dongzuo_name;
    private String Title;
    private boolean isUpData;

    private String Type;
    private SearchAdapter<String> adapter;
    /**
     * Index into label, ids and area of the last tapped row, already shifted past the header;
     * OnMessageResponse reads it for the house-number check reply.
     */
    private int i;
    private String TAG="";
    private EditText ed_search;
    private RelativeLayout no_data;
    private ImageView clear;
    private TitleView titleView;
    /**
     * Read from the extra item (default 0) and sent back unchanged with label-style picks.
     */
    int item;
    private RelativeLayout lay_search;
    private CheckZiDianTypeActivity activity;
    private int typePosition = 0;
    private List<String> list = new ArrayList<String>();
    /**
     * Top-level request body. map1..map4 are nested into it as estate, build, dateils and unit,
     * and are reused by onResume, the search action and onLoadMore, so keys put earlier stay until
     * a clear.
     */
    private Map<String, Object> map = new HashMap<String,Object>();
    private Map<String,String> map1 = new HashMap<String,String>();
    private Map<String,String> map2 = new HashMap<String,String>();
    private Map<String,String> map3 = new HashMap<String,String>();
    private Map<String,String> map4 = new HashMap<String,String>();
    /**
     * Page of the LOUPAN list, starting at 1; the search action resets it to 1 and onLoadMore
     * advances it before each request.
     */
    private int pageNumber = 1;
    private List<Label> lables = new ArrayList<>();
    /**
     * True after the search action and false after onLoadMore; the LOUPAN reply clears old rows
     * only when true, so search replies replace the list and load-more replies append.
     */
    private boolean isSearch = false;
    /**
     * Row texts shown by the adapter; ids and area hold values at the same index, and list
     * position p maps to index p-1.
     */
    List<String> label = new ArrayList<>();
    List<String> ids = new ArrayList<>();
    List<String> area = new ArrayList<>();
    List<String> pianqu = new ArrayList<>();
    List<String> luduan = new ArrayList<>();
    ArrayList<DongZuoBean> dongZuoBeans = new ArrayList<>();
    ArrayList<LouPanBean> loupanBeans = new ArrayList<>();
    /**
     * Copied from paginated.isMore of each LOUPAN reply; the value 1 enables pull-to-load.
     */
    private int isMore;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addhouse_type_activity);
        Intent data = getIntent();
        // An absent TAG becomes empty, so the many TAG.equals calls never see null; an empty TAG
        // falls through to the dictionary branch of onResume.
        TAG = data.getStringExtra("TAG")==null?"":data.getStringExtra("TAG");
        loupan_id = data.getStringExtra("loupan_id");
        fangyuan_id = data.getStringExtra("fangyuan_id");
        item = data.getIntExtra("item", 0);
        dongzuo_name = data.getStringExtra("dongzuo_name");
        louceng_no = data.getStringExtra("louceng_no");
        danyuan_name = data.getStringExtra("danyuan_name");
        isUpData = data.getBooleanExtra("isUpData",false);
        Type = data.getStringExtra("Type");
        Title = data.getStringExtra("title");
        hint = data.getStringExtra("hint");
        // The adapter and dao must exist before iniView, which attaches the adapter and installs
        // the search handler that posts through dao.
        adapter = new SearchAdapter<>(this);
        dao = new Dao(this);
        // Registers this activity so replies to dao.post arrive in OnMessageResponse.
        dao.addResponseListener(this);
        iniView();
        // The top_view bar is shown instead of titleView; only the dictionary branch of onResume
        // sets titleView's title and back action.
        titleView.setVisibility(View.GONE);
        findViewById(R.id.top_view).setVisibility(View.VISIBLE);
    }

    private void iniView(){
        ed_search = (EditText)findViewById(R.id.ed_search);
        lay_search = (RelativeLayout)findViewById(R.id.lay_search);
        listview = (XListView) findViewById(R.id.xlistview);
        titleView = (TitleView)findViewById(R.id.titleView);
        clear = (ImageView)findViewById(R.id.clear);
        // Both pull gestures start off; a LOUPAN reply with isMore 1 later turns pull-to-load on.
        listview.setXListViewListener(this, 0);
        listview.setRefreshTime();
        listview.setPullLoadEnable(false);
        listview.setPullRefreshEnable(false);
        listview.setAdapter(adapter);
        title = findViewById(R.id.title);
        no_data = findViewById(R.id.no_data);
        ed_search.setHint(hint);
        // Only installs the keyboard search handler; nothing is posted until the user presses
        // search.
        search();
        ed_search.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text.
                if(ed_search.getText().toString().equals("")){
                    clear.setVisibility(View.GONE);
                }else{
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field also fires the watcher above, which hides the icon.
                ed_search.setText("");
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the list header
                if (i >= 1) {
                    Intent intent = new Intent();
                    // Remembered for the house-number check reply handled in OnMessageResponse.
                    HouseInfoCheckActivity.this.i = i - 1;
                    // LOUPAN and DONGZUO return the parsed bean, because their replies fill bean
                    // lists rather than ids; FANGHAO also returns the area at the same index.
                    if ("LOUPAN".equals(TAG)) {
                        intent.putExtra("loupan", loupanBeans.get(i-1));
                    } else if ("DONGZUO".equals(TAG)) {
                        intent.putExtra("dongzuo", dongZuoBeans.get(i-1));
                    } else if ("FANGHAO".equals(TAG)) {
                        intent.putExtra("label", label.get(i - 1));
                        intent.putExtra("value", ids.get(i - 1));
                        intent.putExtra("area", area.get(i - 1));
                        intent.putExtra("item", item);
                    }else {
                        intent.putExtra("label", label.get(i - 1));
                        intent.putExtra("value", ids.get(i - 1));
                        intent.putExtra("item", item);
                    }
                    // Every branch uses result code 1000, as does the house-number check reply.
                    setResult(1000, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Attaches the keyboard search handler, which rebuilds the request for the current TAG with
     * the typed text as filter and posts it again.
     */
    private void search() {
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard so it closes once the search key is pressed.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Clears the nested maps before refilling them, so filters left by onResume or
                    // an earlier search are not sent again.
                    map.clear();
                    map1.clear();
                    map2.clear();
                    map4.clear();
                    // Restarting at page 1 with isSearch true makes the LOUPAN reply replace the
                    // current rows.
                    pageNumber = 1;
                    isSearch = true;
                    // Each TAG sends a type code and puts the typed text on the field it filters:
                    // estate name, unit name, building name or house number. LOUCENG sends only
                    // the estate id, and its reply is filtered by building name instead.
                    if(TAG.equals("LOUPAN")){
                        map.put("pageNo",pageNumber);
                        map.put("pageSize",20);
                        map.put("type","5");
                        map1.put("estateName",ed_search.getText().toString());
                        map.put("estate",map1);
                    } else if(TAG.equals("DANYUAN")){
                        map.put("type","2");
                        map1.put("id",loupan_id);
                        map2.put("name",dongzuo_name);
                        map4.put("name",ed_search.getText().toString());
                        map.put("estate",map1);
                        map.put("build",map2);
                        map.put("unit",map4);
                    }else if(TAG.equals("DONGZUO")){
                        map.put("type","1");
                        map1.put("id",loupan_id);
                        map2.put("name",ed_search.getText().toString());
                        map.put("estate",map1);
                        map.put("build",map2);
                    }else if(TAG.equals("LOUCENG")){
                        map.put("type","1");
                        map1.put("id",loupan_id);
                        map.put("estate",map1);
                    }else if(TAG.equals("FANGHAO")){
                        map.put("type","3");
                        map1.put("id",loupan_id);
                        map2.put("name",dongzuo_name);
                        map3.put("whereFloor",louceng_no);
                        map3.put("houseNo",ed_search.getText().toString());
                        map4.put("name",danyuan_name);
                        map.put("estate",map1);
                        map.put("build",map2);
                        map.put("dateils",map3);
                        map.put("unit",map4);
                    }
                    // Only the estate-detail levels post; when Type is set, the search action
                    // sends nothing.
                    if(Type == null)
                        dao.post("/m/oa/shHouse/getEstateDetail",map);
                }
                // Returning false keeps the editor's default handling of the action.
                return false;

            }
        });
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if(url.contains("/m/oa/shHouse/checkHouseNo")) {
            if (!jo.optString("succeed").equals("0")) {
                Intent intent = new Intent();
                intent.putExtra("label", label.get(i));
                intent.putExtra("value", ids.get(i));
                intent.putExtra("area", area.get(i));
                intent.putExtra("item", item);
                setResult(1000, intent);
                finish();
            }
        }else if(!url.equals("数据获取失败")){
            if (jo != null) {
                JSONArray data = jo.optJSONArray("data");
                // An empty data array only swaps in the no-data view; the previous rows and
                // adapter contents stay as they were.
                if(data.length() == 0){
                    no_data.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }else{
                    no_data.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    if("LOUPAN".equals(TAG)) {
                        // Clears only on a search reply; load-more replies append, so page 2 rows
                        // follow page 1 rows.
                        if (isSearch) {
                            label.clear();
                            ids.clear();
                            pianqu.clear();
                            luduan.clear();
                            loupanBeans.clear();
                        }
                        for (int i =0 ; i < data.length(); i ++){
                            JSONObject object = data.getJSONObject(i);
                            label.add(object.optString("estateName"));
                            LouPanBean loupan = new LouPanBean();
                            // The parsed bean sits at the same index as its label, and the row
                            // click returns it; ids is not filled for estates.
                            loupan.fromJson(object);
                            loupanBeans.add(loupan);

                        }
                        JSONObject paginated = jo.optJSONObject("paginated");
                        isMore = paginated.optInt("isMore");
                        if (isMore == 1) {
                            listview.setPullLoadEnable(true);
                        } else {
                            listview.setPullLoadEnable(false);
                        }
                    }else if("DONGZUO".equals(TAG)){
                            // Building replies replace the list each time; each object is parsed
                            // with Gson into a DongZuoBean for the click result, and its name
                            // becomes the label.
                            label.clear();
                            ids.clear();
                            dongZuoBeans.clear();
                            for (int i =0 ; i < data.length(); i ++){
                                JSONObject object = data.getJSONObject(i);
                                Gson gson = new Gson();
                                DongZuoBean dongZuoBean = gson.fromJson(object.toString(), new TypeToken<DongZuoBean>() {}.getType());
                                dongZuoBeans.add(dongZuoBean);
                                label.add(object.optString("name"));
                            }
                    }else if("DANYUAN".equals(TAG)){
                        label.clear();
                        ids.clear();
                        for (int i =0 ; i < data.length(); i ++){
                            JSONObject object = data.getJSONObject(i);
                            label.add(object.optString("name"));
                            ids.add(object.optString("id"));
                        }
                    }else if("LOUCENG".equals(TAG)){
                        label.clear();
                        ids.clear();
                        for (int i =0 ; i < data.length(); i ++){
                            JSONObject object = data.getJSONObject(i);
                            // Only the entry whose name equals the chosen building adds rows. Its
                            // comma-separated allFloors, for example "1,2,3", becomes three rows
                            // whose label and id are both the floor text.
                            if(object.optString("name").equals(dongzuo_name)){
                                String[] StrLength = object.optString("allFloors").split(",");
                                for(String str : StrLength){
                                    label.add(str);
                                    ids.add(str);
                                }
                            }

                        }
                    }else if("FANGHAO".equals(TAG)){
                        label.clear();
                        ids.clear();
                        area.clear();
                        for (int i =0 ; i < data.length(); i ++){
                            JSONObject object = data.getJSONObject(i);
                            label.add(object.optString("houseNo"));
                            area.add(object.optString("area"));
                            // The id carries the authentication flag after a comma, so id 88 with
                            // isAuthentication 1 gives "88,1"; area stays aligned by index with
                            // label.
                            ids.add(object.optString("id")+","+object.optString("isAuthentication"));
                        }
                    }

                    // Every non-empty reply resets the adapter to the label list.
                    adapter.setData(label);
                    adapter.notifyDataSetChanged();
                }

            }
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        title.setText(Title);
        lay_search.setVisibility(View.VISIBLE);
        // LOUPAN only prepares the paging keys and posts nothing here, so the estate list first
        // loads from the search action.
        if(TAG.equals("LOUPAN")){
            map.put("pageNo",pageNumber);
            map.put("pageSize",20);
            map.put("type","5");
        }
        else {
            if(TAG.equals("DANYUAN")){
                map.put("type","2");
                map1.put("id",loupan_id);
                map2.put("name",dongzuo_name);
                map.put("estate",map1);
                map.put("build",map2);
            }else if(TAG.equals("DONGZUO")){
                // The building list is requested by estate id alone; the search action adds the
                // build name filter.
                map.put("type","1");
                map1.put("id",loupan_id);
                map.put("estate",map1);
            }else if(TAG.equals("LOUCENG")){
                map.put("type","1");
                map1.put("id",loupan_id);
                map.put("estate",map1);
            }else if(TAG.equals("FANGHAO")){
                map.put("type","3");
                map1.put("id",loupan_id);
                map2.put("name",dongzuo_name);
                map3.put("whereFloor",louceng_no);
                map4.put("name",danyuan_name);
                map.put("estate",map1);
                map.put("build",map2);
                map.put("dateils",map3);
                map.put("unit",map4);
            }else {
                // Any other TAG is a dictionary pick: Type names the dictionary, the normal title
                // bar gets a back action, and entries come from getZiDianCache.
                titleView.setTitle(Title, Color.BLACK)
                        .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                map1.put("type", Type);
                dao.getZiDianCache(Type, lables, new BusinessResponse() {
                    @Override
                    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
                        if(jo != null) {
                            // Stores the reply under its url through
                            // SpUtil.setPropertyWithDeadline; a null jo skips the store, but the
                            // list below is still rebuilt from lables.
                            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), url, jo.toString());
                        }
                        label.clear();
                        ids.clear();
                        for (int i = 0; i < lables.size(); i++) {
                            label.add(lables.get(i).label);
                            ids.add(lables.get(i).value);
                        }
                        if(onSetItemDataChangeListener!=null){
                            // The static listener, when set, receives the dictionary type together
                            // with the same label and id lists the adapter shows.
                            onSetItemDataChangeListener.chance(Type,label,ids);
                        }
                        adapter.setData(label);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            // Posts only when Type is null; with Type set, the list comes from the cache call
            // above.
            if(Type == null)
                dao.post("/m/oa/shHouse/getEstateDetail",map);
        }
    }

    @Override
    public void onRefresh(int id) {
    }

    @Override
    public void onLoadMore(int id) {
        // map is rebuilt from scratch. For LOUPAN the paging keys and type are sent with the
        // searched estate name.
        map.clear();
        if(TAG.equals("LOUPAN")){
            // Pre-increment, so the first load-more after a fresh search asks for page 2.
            map.put("pageNo",++pageNumber);
            map.put("pageSize",20);
            map.put("type","5");
            map.put("estate",map1);
        }else if(TAG.equals("DONGZUO")){
            map.put("type","1");
            map1.put("id",loupan_id);
            map.put("estate",map1);
        }
        // Marks the reply as a continuation, so the LOUPAN branch appends instead of clearing.
        isSearch = false;
        dao.post("/m/oa/shHouse/getEstateDetail",map);
    }

    /**
     * Static hook assigned by other code; the dictionary load in onResume calls it only when it is
     * non-null. It stays set across instances until reassigned.
     */
    public static OnSetItemDataChangeListener onSetItemDataChangeListener;

    public interface OnSetItemDataChangeListener {
        /**
         * Receives the dictionary type and the label and id lists, which are aligned by index.
         */
        void chance(String Type, List<String> list,List<String> ids);
    }
}
