/*
 * Shows a list that the caller uses to pick a customer, house or follower, and returns the chosen
 * row to the caller through setResult with code 1000. The TAG extra picks the source: 1 queries
 * the customer table, 2 queries the house table, 3 loads the house listing for a house-look id,
 * and any other value falls back to the type string. Every response comes back through
 * OnMessageResponse, which fills data and creates the adapter on the first reply. For TAG 1 and 2,
 * search sends a new request to the server; for TAG 3 it filters originalData locally. When name
 * is "tianjiazhuanjiekehu", a tap first runs a transfer check and only returns after that reply
 * arrives, carrying the row in selectCustomer.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Customer;
import com.cyleto.erp.bean.GetHouseListBean;
import com.cyleto.erp.bean.HouseListItemBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse so that both dao and businessDao deliver their replies to
 * OnMessageResponse; the XListView callbacks have nothing to do because onCreate turns off pull
 * refresh and load more.
 */
public class CustomerSearchActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {
    /**
     * The adapter reads this field on every call, so when OnMessageResponse assigns a new list,
     * the rows show after notifyDataSetChanged.
     */
    private List<Customer> data = new ArrayList<>();
    /**
     * Filled only by the house-listing reply; it holds the same Customer objects as data and is
     * the unfiltered source for TAG 3 search.
     */
    private List<Customer> originalData = new ArrayList<>();
    private XListView list;
    private CustomerAdapter adapter;
    private String type;
    private Dao dao;
    private boolean headview;
    private View head;
    private String id;
    /**
     * Read from the "TAG" extra, the same key as BUNDLE_KEY_TAG; it is 0 when the extra is absent,
     * which sends onCreate to the type-based branches.
     */
    private int TAG;
    private EditText sousuo;
    private String housename;
    /**
     * Shared by every request; each branch clears it first so that keys such as isAll or checkId
     * from an earlier query are not sent again.
     */
    private Map<String, Object> map = new HashMap<>();
    private BusinessDao businessDao;
    /**
     * Set when a row is tapped and read later when the transfer-check reply arrives, because that
     * reply itself carries no row.
     */
    private Customer selectCustomer;
    private String name;
    /**
     * Defaults to true, so the TAG 2 query sends type=list unless the caller passes false.
     */
    private boolean isSetType;
    public static final String BUNDLE_KEY_TAG = "TAG";
    public static final String BUNDLE_KEY_IS_HOUSE_LOCK = "isHouseLock";
    public static final String BUNDLE_KEY_IS_SET_TYPE = "isSetType";
    public static final String BUNDLE_KEY_HOUSE_LOOK_ID = "houseLookId";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.housingserchactivity);
        setStatusBar(R.color.white);
        // The null check keeps an existing dao and listener in place if onCreate builds them
        // again.
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
            dao.setCanceledOnTouchOutside(false);// 设置不能取消
        }
        // businessDao is the instance that the row click uses for the transfer check.
        businessDao = new BusinessDao(this);
        businessDao.addResponseListener(this);
        businessDao.setCanceledOnTouchOutside(false);
        head = LayoutInflater.from(this).inflate(R.layout.nodata, null);

        setContentView(R.layout.housingserchactivity);
        // 获取参数
        Intent intent = this.getIntent();
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        // The default of 0 matches none of the numbered branches below.
        TAG = intent.getIntExtra("TAG", 0);
        item = intent.getIntExtra("item", 0);
        housename = intent.getStringExtra("name");
        isSetType = intent.getBooleanExtra(BUNDLE_KEY_IS_SET_TYPE, true);
        name = intent.getStringExtra("typeName");
        // 判断请求
        if (TAG == 1) {
            map.clear();
            // The first load sends an empty name, so the customer query starts unfiltered.
            map.put("name", "");
            map.put("checkId", "");
            // isAll is added only for this exact name value; in every other case the key is left
            // out.
            if ("tianjiazhuanjiekehu".equals(name)) {
                map.put("isAll", "true");
            }
            // isMaster is "1" only for the "chengjiaobaogao" type and "0" for anything else,
            // including a null type.
            if ("chengjiaobaogao".equals(type)) {
                map.put("isMaster", "1");
            } else {
                map.put("isMaster", "0");
            }
            dao.execute("/m/oa/shCustomer/tableSelect", map);
        } else if (TAG == 2) {
            map.clear();
            // checkId is sent only when the caller supplied an id; in that case sourceName is
            // still sent as an empty string.
            if (id != null) {
                map.put("checkId", id);
            }
            if (isSetType) {
                map.put("type", "list");
            }
            map.put("sourceName", "");
            dao.execute("/m/oa/shHouse/tableSelect", map);
        } else if (TAG == 3) {
            // The reply comes back with the getHouseListing url, and that branch fills both data
            // and originalData.
            String houseLookId = getIntent().getStringExtra(BUNDLE_KEY_HOUSE_LOOK_ID);
            BusinessDao businessDao = new BusinessDao(this);
            businessDao.addResponseListener(this);
            businessDao.houseLookGetHouseListing(houseLookId);
        } else if ("my_genjinren".equals(type)) {
            map.clear();
            map.put("pageNo", 1);
            map.put("pageSize", 100);
            // This is the only request here that puts Utils.SERVER_PRODUCTION before its path.
            dao.post(Utils.SERVER_PRODUCTION + "/m/oa/distributorFollow/followUser", map);
        } else if ("office_genjinren".equals(type)) {
            map.clear();
            map.put("isOnlyShowChildrens", true);
            map.put("type", 3);
            map.put("pageNo", 1);
            map.put("pageSize", 100);
            dao.post("/m/treeDate/officeData", map);
        }
        sousuo = (EditText) findViewById(R.id.sousuo);
        sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Only the keyboard search action is handled and consumed by returning true; any
                // other action returns false and keeps its default behaviour.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (TAG == 1) {
                        map.clear();
                        map.put("name", sousuo.getText().toString());
                        map.put("checkId", "");
                        if ("tianjiazhuanjiekehu".equals(name)) {
                            map.put("isAll", "true");
                        }
                        if ("chengjiaobaogao".equals(type)) {
                            map.put("isMaster", "1");
                        } else {
                            map.put("isMaster", "0");
                        }
                        dao.execute("/m/oa/shCustomer/tableSelect", map);
                    } else if (TAG == 2) {
                        map.clear();
                        if (id != null) {
                            map.put("checkId", id);
                        }
                        if (isSetType) {
                            map.put("type", "list");
                        }
                        map.put("sourceName", sousuo.getText().toString());
                        dao.execute("/m/oa/shHouse/tableSelect", map);
                    } else if (TAG == 3) {
                        // TAG 3 filters on the device: a row is kept when row1 contains the
                        // trimmed query, so "Oak" keeps "Oak Court" and drops "Pine Hill", and
                        // rows with an empty row1 are always dropped.
                        data.clear();
                        for (Customer datum : originalData) {
                            if (!TextUtils.isEmpty(datum.row1) && datum.row1.contains(sousuo.getText().toString().trim())) {
                                data.add(datum);
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // The watcher acts only when the field becomes blank, restoring the full list; typing does
        // nothing until the search action is pressed.
        sousuo.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(sousuo.getText().toString().trim())) {
                    if (TAG == 1) {
                        map.clear();
                        // The raw text is sent, so a field holding only spaces sends those spaces
                        // as the name.
                        map.put("name", sousuo.getText().toString());
                        map.put("checkId", "");
                        if ("tianjiazhuanjiekehu".equals(name)) {
                            map.put("isAll", "true");
                        }
                        if ("chengjiaobaogao".equals(type)) {
                            map.put("isMaster", "1");
                        } else {
                            map.put("isMaster", "0");
                        }
                        dao.execute("/m/oa/shCustomer/tableSelect", map);
                    } else if (TAG == 2) {
                        map.clear();
                        if (id != null) {
                            map.put("checkId", id);
                        }
                        if (isSetType) {
                            map.put("type", "list");
                        }
                        map.put("sourceName", sousuo.getText().toString());
                        dao.execute("/m/oa/shHouse/tableSelect", map);
                    } else if (TAG == 3) {
                        data.clear();
                        // TAG 3 restores the list from originalData without a network call.
                        data.addAll(originalData);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        list = (XListView) findViewById(R.id.list);
        // The list is configured after the requests are sent, but the adapter is attached only
        // when a reply arrives.
        list.setRefreshTime();
        list.setPullLoadEnable(false);
        list.setPullRefreshEnable(false);
        list.setXListViewListener(this, 0);
    }

    /**
     * Returns the row's phone field, passed through StrOperateUtils.replacePhonesToStar when
     * personal is "1"; TAG 1 rows use it for display.
     */
    public String Phone(int position) {
        String phones = data.get(position).row;
        if ("1".equals(data.get(position).personal)) {
            phones = StrOperateUtils.replacePhonesToStar(data.get(position).row);
        }
        return phones;
    }

    /**
     * An inner class so that it reads the activity's data, TAG, type and housename on each call.
     */
    class CustomerAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public CustomerAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        private TextView name;
        private TextView txt;
        private TextView txt1;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.putongitem, null);
            name = (TextView) convertView.findViewById(R.id.name);
            // The text of each row goes into the fullName view; the name view stays hidden.
            name.setVisibility(View.GONE);
            txt = (TextView) convertView.findViewById(R.id.fullName);
            txt1 = (TextView) convertView.findViewById(R.id.txt1);
            // TAG 1 shows "row1 - phone", the two follower types show name, and every other case
            // shows row1.
            if (TAG == 1) {
                txt.setText(data.get(position).row1 + " - " + Phone(position));
            } else if ("my_genjinren".equals(type) || "office_genjinren".equals(type)) {
                txt.setText(data.get(position).name);
            } else {
                // Marks the row whose row1 equals the house name the caller passed in the "name"
                // extra.
                if (housename != null && housename.equals(data.get(position).row1)) {
                    txt1.setText("(更换前)");
                }
                txt.setText(data.get(position).row1);
            }
            // Only the text view responds to taps, not the whole row.
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The qualified name refers to the activity's string, because this adapter has
                    // its own TextView field called name.
                    if ("tianjiazhuanjiekehu".equals(CustomerSearchActivity.this.name)) {
                        // The row is stored before the asynchronous check so that the reply branch
                        // can return it.
                        selectCustomer = data.get(position);
                        businessDao.customerTransferCheckByIds(data.get(position).id);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("phone", data.get(position).row);
                        intent.putExtra("yezhuName", data.get(position).row2);
                        intent.putExtra("yezhuPhone", data.get(position).row3);
                        intent.putExtra("yezhuPid", data.get(position).row4);
                        // When name is null it falls back to row1, so house rows that carry only
                        // row1 still return a label.
                        intent.putExtra("name", data.get(position).name == null ? data.get(position).row1 : data.get(position).name);
                        intent.putExtra("id", data.get(position).id);
                        intent.putExtra("item", item);
                        intent.putExtra("customNo", data.get(position).sn);
                        intent.putExtra("houseNo", data.get(position).row);
                        // houseNo2 is an empty string when rowList is null.
                        intent.putExtra("houseNo2", data.get(position).rowList == null ? "" : data.get(position).rowList.row);
                        intent.putExtra("idNumber", data.get(position).idNumber);
                        intent.putExtra("personal", data.get(position).personal);
                        intent.putExtra("department", data.get(position).department);
                        intent.putExtra("hideNumber", data.get(position).hideNumber);
                        setResult(1000, intent);
                        finish();
                    }


                }
            });
            return convertView;
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Each item that has a house becomes a Customer holding only row1 (the source name) and
        // id; items without a house are skipped, and an empty or missing list leaves the current
        // rows unchanged.
        if ("/m/oa/houseLook/getHouseListing".equals(url)) {// 公司管理层-房源代看-获取房源列表
            GetHouseListBean getHouseListBean = GsonUtil.toBean(jo.toString(), GetHouseListBean.class);
            if (getHouseListBean != null && getHouseListBean.getData() != null && getHouseListBean.getData().size() > 0) {
                // Both lists are cleared and then refilled with the same objects, so later
                // filtering starts from this reply.
                data.clear();
                originalData.clear();
                for (HouseListItemBean houseListItemBean : getHouseListBean.getData()) {
                    if (houseListItemBean.getHouse() != null) {
                        Customer customer = new Customer();
                        customer.row1 = houseListItemBean.getHouse().getSourceName();
                        customer.id = houseListItemBean.getHouse().getId();
                        data.add(customer);
                        originalData.add(customer);
                    }
                }
                // The adapter is created on the first reply that has rows; later replies only
                // notify it.
                if (adapter == null) {
                    adapter = new CustomerAdapter(this);
                    list.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        } else if ("/m/oa/customerTransfer/checkByIds".equals(url)) {// 客户转接
            // Returns selectCustomer with fewer extras than a direct tap: houseNo2, personal,
            // department and hideNumber are not set.
            Intent intent = new Intent();
            intent.putExtra("phone", selectCustomer.row);
            intent.putExtra("yezhuName", selectCustomer.row2);
            intent.putExtra("yezhuPhone", selectCustomer.row3);
            intent.putExtra("yezhuPid", selectCustomer.row4);
            intent.putExtra("name", selectCustomer.name == null ? selectCustomer.row1 : selectCustomer.name);
            intent.putExtra("id", selectCustomer.id);
            intent.putExtra("item", item);
            intent.putExtra("customNo", selectCustomer.sn);
            intent.putExtra("houseNo", selectCustomer.row);
            intent.putExtra("idNumber", selectCustomer.idNumber);
            setResult(1000, intent);
            finish();

        } else if (!url.equals("数据获取失败") && jo != null) {
            // Replaces data with a new list and leaves originalData untouched, so the TAG 3 filter
            // source keeps the house-listing rows.
            data = new Gson().fromJson(jo.optJSONArray("data").toString(), new TypeToken<List<Customer>>() {
            }.getType());
            if (adapter == null) {
                adapter = new CustomerAdapter(this);
                list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The back view is looked up and its listener bound again on every resume.
        back1 = (TextView) findViewById(R.id.back1);
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Left empty because onCreate disables pull refresh.
     */
    @Override
    public void onRefresh(int i) {

    }

    /**
     * Left empty because onCreate disables load more.
     */
    @Override
    public void onLoadMore(int i) {

    }

    private TextView back1;
    /**
     * Copied from the "item" extra and returned to the caller unchanged in the result.
     */
    int item;
}
