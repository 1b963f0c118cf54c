/*
 * Lists users and returns the one tapped to the caller through setResult with code 100 and the
 * extras "name" and "id". Without an officeId extra it loads users through
 * dealRepotDao.getdealuserlist; with one, it posts to "/m/treeDate/userData" with isShowStaff set
 * to "true". Both DAOs report back to OnMessageResponse, which parses the "data" array into User
 * objects and builds the list adapter on the first response. The two branches there differ in
 * which User fields they show and return: userName and userId for the office-tree endpoint, name
 * and id for the other one.
 */
package com.cyleto.erp.dealreport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.User;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.dao.DealRepotDao;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
@Deprecated
public class DealUserlistActivity extends BaseActivity implements BusinessResponse {
    private XListView xListView;
    /**
     * Both DAOs register this activity as their listener, so responses from either arrive in
     * OnMessageResponse.
     */
    private DealRepotDao dealRepotDao;
    private Dao dao;
    private CommonAdapter adapter;
    private ImageView back;
    private TextView title;
    private String officeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.putonglistview);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        title.setText("成交人员");
        xListView = (XListView) findViewById(R.id.xlistview);
        xListView.setPullRefreshEnable(false);
        xListView.setPullRefreshEnable(false);
        // The null checks make sure each DAO is created and registered once for this activity.
        if (dealRepotDao == null) {
            dealRepotDao = new DealRepotDao(this);
            dealRepotDao.addResponseListener(this);
        }
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }
        // A null or empty officeId picks the generic user list; any other value limits the request
        // to that office.
        officeId = getIntent().getStringExtra("officeId");
        if (officeId == null || "".equals(officeId)) {
            dealRepotDao.getdealuserlist();
        } else {
            Map map = new HashMap();
            map.put("officeId", officeId);
            map.put("isShowStaff", "true");
            dao.execute("/m/treeDate/userData", map);
        }

    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // A new list is built for each response and is the list passed to the adapter when it is
        // first created.
        final List<User> usetlist = new ArrayList<>();
        // Matched with contains, so any URL that does not include this path is handled by the else
        // branch.
        if (url.contains("/m/treeDate/userData")) {
            // optJSONArray gives null when "data" is missing or not an array, which leaves the
            // list empty; getJSONObject throws JSONException for an element that is not an object,
            // and that exception leaves the method.
            final JSONArray jsonArray = jo.optJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo1 = jsonArray.getJSONObject(i);
                    final User user = User.fromJson(jo1);
                    usetlist.add(user);
                }
            }
            // The adapter and its click behaviour are fixed by the first response that arrives.
            if (adapter == null) {
                adapter = new CommonAdapter<User>(this, usetlist, R.layout.item_deal_user_list) {
                    @Override
                    public void convert(ViewHolder helper, final User item, final int position) {
                        super.convert(helper, item, position);
                        helper.setText(R.id.txt, item.userName);
                        helper.setOnClickListener(R.id.txt, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                // The caller reads the result code 100 and these two extras;
                                // finish then closes the picker.
                                intent.putExtra("name", item.userName);
                                intent.putExtra("id", item.userId);
                                setResult(100, intent);
                                finish();
                            }
                        });

                    }
                };
                xListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            final JSONArray jsonArray = jo.optJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo1 = jsonArray.getJSONObject(i);
                    final User user = User.fromJson(jo1);
                    usetlist.add(user);
                }
            }
            if (adapter == null) {
                adapter = new CommonAdapter<User>(this, usetlist, R.layout.item_deal_user_list) {
                    @Override
                    public void convert(ViewHolder helper, final User item, final int position) {
                        super.convert(helper, item, position);
                        // This branch uses name and id, not the userName and userId fields used
                        // for the office-tree response.
                        helper.setText(R.id.txt, item.name);
                        helper.setOnClickListener(R.id.txt, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("name", item.name);
                                intent.putExtra("id", item.id);
                                // The same result code and extra keys as the other branch, so the
                                // caller handles both sources the same way.
                                setResult(100, intent);
                                finish();
                            }
                        });

                    }
                };
                xListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

    }
}
