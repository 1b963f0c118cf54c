/*
 * A picker screen that shows one list of choices and returns the tapped one to its caller with
 * result code 1000. The "TAG" extra selects the level: estate, building, unit, floor or room
 * number. Without a known TAG, a dictionary list named by the "Type" extra is shown instead.
 * onResume builds the request for the level, and OnMessageResponse refills the shared label/ids
 * lists and the adapter. Estates are loaded only by typing in the search box and can then be
 * paged. A room-number choice is first sent to the server and is returned only when the reply
 * allows it.
 */
package com.cyleto.erp.activity.fyActivity;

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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives Dao replies through OnMessageResponse and pull-to-load events from the XListView.
 */
public class CheckZiDianTypeActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {

    private CheckZiDianTypeActivity activity;
    private String TAG = "";
    private Dao dao;
    private String loupan_id;
    private String fangyuan_id;
    private EditText ed_search;
    private XListView listview;
    private SearchAdapter<String> adapter;
    private TitleView titleView;
    private ImageView clear;
    private int typePosition = 0;
    /**
     * Caller-supplied value echoed back unchanged in the "item" extra of label/value results.
     */
    int item;
    /**
     * When true, the room-number check also sends fangyuan_id as "id", so the server can tell
     * which existing record is being edited.
     */
    private boolean isUpData;
    private String dongzuo_name;
    private String louceng_no;
    private String danyuan_name;
    private List<String> list = new ArrayList<>();
    /**
     * Top-level request body sent to getEstateDetail. onResume, the search action and onLoadMore
     * all reuse it, so keys set earlier stay in it unless the map is cleared.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Nested "estate" object of the request, reused as the whole body of the room-number check.
     * The search action's estateName stays in it and goes out again with every later page request.
     */
    private Map<String, String> map1 = new HashMap<>();
    private Map<String, String> map2 = new HashMap<>();
    private Map<String, String> map3 = new HashMap<>();
    private Map<String, String> map4 = new HashMap<>();
    private int pageNumber = 1;
    private RelativeLayout no_data;
    /**
     * Dictionary entries that the Dao's cache call fills; they are copied into label and ids in
     * its callback.
     */
    private List<Label> lables = new ArrayList<>();
    /**
     * True after a new search, so the next estate reply replaces the list. Set false by
     * onLoadMore, so the next page is appended.
     */
    private boolean isSearch = false;
    /**
     * Display texts shown by the adapter. ids and area run parallel to it by index.
     */
    List<String> label = new ArrayList<>();
    List<String> ids = new ArrayList<>();
    /**
     * Room areas, filled only for the room-number level and read only when a room number is
     * accepted.
     */
    List<String> area = new ArrayList<>();
    List<String> pianqu = new ArrayList<>();
    List<String> luduan = new ArrayList<>();
    /**
     * Paging flag from the estate reply. Only the value 1 turns pull-to-load on.
     */
    private int isMore;
    private RelativeLayout lay_search;
    private String Type;
    private String Title;
    /**
     * Index of the last tapped row. It is kept because the room-number reply arrives later and
     * must read the same row from label, ids and area.
     */
    private int i;

    ArrayList<DongZuoBean> dongZuoBeans = new ArrayList<>();//存储楼盘对应动座
    ArrayList<LouPanBean> loupanBeans = new ArrayList<>();

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addhouse_type_activity);

        Intent intent = getIntent();
        // A missing TAG becomes "", which matches no level, so the dictionary branch in onResume
        // is used.
        TAG = intent.getStringExtra("TAG") == null ? "" : intent.getStringExtra("TAG");
        loupan_id = intent.getStringExtra("loupan_id");
        fangyuan_id = intent.getStringExtra("fangyuan_id");
        item = intent.getIntExtra("item", 0);
        dongzuo_name = intent.getStringExtra("dongzuo_name");
        louceng_no = intent.getStringExtra("louceng_no");
        danyuan_name = intent.getStringExtra("danyuan_name");
        isUpData = intent.getBooleanExtra("isUpData", false);
        Type = intent.getStringExtra("Type");
        Title = intent.getStringExtra("title");
        // The adapter must exist before iniView, which attaches it to the list.
        adapter = new SearchAdapter<>(this);

        dao = new Dao(this);
        dao.addResponseListener(this);
        iniView();

        // The custom top bar is shown and the TitleView is hidden, even though onResume still sets
        // the TitleView's title.
        titleView.setVisibility(View.GONE);
        findViewById(R.id.top_view).setVisibility(View.VISIBLE);

        ed_search.setFocusable(true);
        ed_search.requestFocus();
        // Shows the clear icon only while the search box has text.
        ed_search.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (ed_search.getText().toString().equals("")) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_search.setText("");
            }
        });

    }


    /**
     * Looks up the views, then sets the list's pull-to-refresh and pull-to-load off. Pull-to-load
     * is turned on later only by an estate reply with isMore 1.
     */
    private void iniView() {
        ed_search = (EditText) findViewById(R.id.ed_search);
        clear = (ImageView) findViewById(R.id.clear);
        lay_search = (RelativeLayout) findViewById(R.id.lay_search);
        listview = (XListView) findViewById(R.id.xlistview);
        titleView = (TitleView) findViewById(R.id.titleView);
        listview.setXListViewListener(this, 0);
        listview.setRefreshTime();
        listview.setPullLoadEnable(false);
        listview.setPullRefreshEnable(false);
        listview.setAdapter(adapter);
        title = (TextView) findViewById(R.id.title);
        no_data = (RelativeLayout) findViewById(R.id.no_data);

        // Registers the search-key handler; it does not run a search by itself.
        search();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of the data indexes, so position 1 is label index 0
                // and position 0 is ignored.
                if (position >= 1) {
                    Intent intent = new Intent();
                    i = position - 1;
                    if ("LOUPAN".equals(TAG)) {
                        intent.putExtra("loupan", loupanBeans.get(i));
                    } else if ("DONGZUO".equals(TAG)) {
                        intent.putExtra("dongzuo", dongZuoBeans.get(i));
                    } else if ("FANGHAO".equals(TAG)) {
                        // the chosen room number is checked on the server before returning
                        map1.clear();
                        if (isUpData) {
                            map1.put("id", fangyuan_id);
                        }
                        if (danyuan_name != null && !danyuan_name.equals("")) {
                            map1.put("unitid", danyuan_name);
                        }

                        map1.put("estateid", loupan_id);
                        map1.put("buildid", dongzuo_name);
                        map1.put("floor", louceng_no);
                        map1.put("choseHouseno", label.get(i));
                        dao.post("/m/oa/shHouse/checkHouseNo", map1);
                        // Returns without finishing; OnMessageResponse finishes once the check
                        // reply comes back.
                        return;
                    } else {
                        // Covers the unit and floor levels and dictionary lists, which all return
                        // the text and its id.
                        intent.putExtra("label", label.get(i));
                        intent.putExtra("value", ids.get(i));
                        intent.putExtra("item", item);
                    }
                    // Every level uses result code 1000; only the extras differ.
                    setResult(1000, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Sets the keyboard's search action to start a fresh estate query on page 1 that filters by
     * the typed name.
     */
    private void search() {
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Both maps are cleared so no keys from an earlier level or page go into the
                    // new query.
                    map.clear();
                    map1.clear();
                    pageNumber = 1;
                    map.put("pageNo", pageNumber);
                    map.put("pageSize", 20);
                    map.put("type", "5");
                    map1.put("estateName", ed_search.getText().toString());
                    map.put("estate", map1);
                    // Makes the reply replace the current estate list instead of appending to it.
                    isSearch = true;
                    dao.post("/m/oa/shHouse/getEstateDetail", map);
                }
                // Returns false, so the event is not marked as handled.
                return false;
            }
        });

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

        if (url.contains("/m/oa/shHouse/checkHouseNo")) {
            // Any "succeed" value other than "0" returns the row. On "0" the screen stays open.
            if (!jo.optString("succeed").equals("0")) {
                Intent intent = new Intent();
                intent.putExtra("label", label.get(i));
                intent.putExtra("value", ids.get(i));
                intent.putExtra("area", area.get(i));
                intent.putExtra("item", item);
                setResult(1000, intent);
                finish();
            }
        } else if (!url.equals("数据获取失败") && jo != null) {
            JSONArray array = jo.optJSONArray("data");
            if ("LOUPAN".equals(TAG)) {
                // Lists are cleared only for a new search, so page 2 adds its 20 rows after page
                // 1's.
                if (isSearch) {
                    label.clear();
                    ids.clear();
                    pianqu.clear();
                    luduan.clear();
                    loupanBeans.clear();
                }

                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    label.add(object.optString("estateName"));

                    LouPanBean bean = new LouPanBean();
                    bean.fromJson(object);
                    loupanBeans.add(bean);
                }
                // The "paginated" object decides whether the list may pull to load another page.
                isMore = jo.optJSONObject("paginated").optInt("isMore");
                if (isMore == 1) {
                    listview.setPullLoadEnable(true);
                } else {
                    listview.setPullLoadEnable(false);
                }
            } else if ("DONGZUO".equals(TAG)) {
                // Building, unit and floor replies always replace the whole list, because they are
                // not paged.
                label.clear();
                ids.clear();
                dongZuoBeans.clear();
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    dongZuoBeans.add(gson.fromJson(object.toString(), DongZuoBean.class));
                    label.add(object.optString("name"));
                }
            } else if ("DANYUAN".equals(TAG)) {
                label.clear();
                ids.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    label.add(object.optString("name"));
                    ids.add(object.optString("id"));
                }
            } else if ("LOUCENG".equals(TAG)) {
                label.clear();
                ids.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    // Only the entry whose name equals the chosen building is used. Its
                    // "allFloors" text "1,2,3" gives three rows, each with the same label and id.
                    if (object.optString("name").equals(dongzuo_name)) {
                        for (String str : object.optString("allFloors").split(",")) {
                            label.add(str);
                            ids.add(str);
                        }
                    }
                }
            } else if ("FANGHAO".equals(TAG)) {
                label.clear();
                ids.clear();
                area.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    label.add(object.optString("houseNo"));
                    area.add(object.optString("area"));
                    // The id carries two values, so room id 12 with flag 1 is returned as the
                    // value "12,1".
                    ids.add(object.optString("id") + "," + object.optString("isAuthentication"));
                }
            }

            // This runs for every TAG; each branch above has refilled label for its level.
            adapter.setData(label);
            // This runs for every TAG; each branch above has refilled label for its level.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on every resume, so the request is rebuilt and sent again each time the screen comes
     * back. Only keys named here are overwritten in the maps.
     */
    @Override
    protected void onResume() {
        super.onResume();
        title.setText(Title);
        if (TAG.equals("LOUPAN")) {
            titleView.setTitle("楼盘选择", Color.BLACK)
                    .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            lay_search.setVisibility(View.VISIBLE);
            // Prepares page settings without sending them, because estate results come only from
            // the search action.
            map.put("pageNo", pageNumber);
            map.put("pageSize", 20);
            map.put("type", "5");
        } else if (TAG.equals("DANYUAN")) {
            titleView.setTitle("单元选择", Color.BLACK)
                    .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            // The "type" code tells the server which level to return: 2 for units, 1 for buildings
            // and floors, 3 for room numbers.
            map.put("type", "2");
            map1.put("id", loupan_id);
            map2.put("name", dongzuo_name);
            map.put("estate", map1);
            map.put("build", map2);
        } else if (TAG.equals("DONGZUO")) {
            titleView.setTitle("栋座选择", Color.BLACK)
                    .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            map.put("type", "1");
            map1.put("id", loupan_id);
            map.put("estate", map1);
        } else if (TAG.equals("LOUCENG")) {
            titleView.setTitle("楼层选择", Color.BLACK)
                    .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            // Floors use the same request as buildings. The reply is filtered by building name in
            // OnMessageResponse.
            map.put("type", "1");
            map1.put("id", loupan_id);
            map.put("estate", map1);
        } else if (TAG.equals("FANGHAO")) {
            titleView.setTitle("房号选择", Color.BLACK)
                    .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            // Room numbers are narrowed by estate id, building name, floor and unit name.
            map.put("type", "3");
            map1.put("id", loupan_id);
            map2.put("name", dongzuo_name);
            map3.put("whereFloor", louceng_no);
            map4.put("name", danyuan_name);
            map.put("estate", map1);
            map.put("build", map2);
            map.put("dateils", map3);
            map.put("unit", map4);
        } else {
            titleView.setTitle(Title, Color.BLACK)
                    .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            map1.put("type", Type);
            // The Dao fills lables before the callback runs. The callback saves a non-null reply
            // in SharedPreferences with an expiry, keyed by the url, and then rebuilds the lists
            // from lables.
            dao.getZiDianCache(Type, lables, new BusinessResponse() {
                @Override
                public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
                    if (jo != null) {
                        SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), url, jo.toString());
                    }
                    label.clear();
                    ids.clear();
                    for (int i = 0; i < lables.size(); i++) {
                        label.add(lables.get(i).label);
                        ids.add(lables.get(i).value);
                    }
                    // The static listener receives the same label and ids lists that the adapter
                    // shows.
                    if (onSetItemDataChangeListener != null) {
                        onSetItemDataChangeListener.chance(Type, label, ids);
                    }

                    adapter.setData(label);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        // the estate list is only loaded through the search box
        if (!TAG.equals("LOUPAN") && Type == null) {
            // Dictionary lists come from the cache call above, so any non-null Type also skips
            // this post.
            dao.post("/m/oa/shHouse/getEstateDetail", map);
        }
    }

    @Override
    public void onRefresh(int id) {

    }

    /**
     * Requests the next page. The reply is appended because isSearch is set false.
     */
    @Override
    public void onLoadMore(int id) {
        map.clear();
        if (TAG.equals("LOUPAN")) {
            // pageNumber is raised before it is sent, so after a search for page 1 the first
            // load-more asks for page 2.
            map.put("pageNo", ++pageNumber);
            map.put("pageSize", 20);
            map.put("type", "5");
            map.put("estate", map1);
        } else if (TAG.equals("DONGZUO")) {
            // The building request is sent again in full; its reply replaces the list instead of
            // adding to it.
            map.put("type", "1");
            map1.put("id", loupan_id);
            map.put("estate", map1);
        }
        isSearch = false;
        dao.post("/m/oa/shHouse/getEstateDetail", map);
    }

    /**
     * Callback that receives a dictionary type with its loaded labels and ids.
     */
    public interface OnSetItemDataChangeListener {
        void chance(String type, List<String> labels, List<String> ids);
    }

    /**
     * Static, so one listener is shared by every instance of this screen and stays set until
     * someone replaces it.
     */
    public static OnSetItemDataChangeListener onSetItemDataChangeListener;
}
