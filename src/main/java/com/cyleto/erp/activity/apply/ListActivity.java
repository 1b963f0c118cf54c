/*
 * Shows a list of sale units fetched from the URL in the intent and returns the chosen item's id
 * and name to the caller with result code 1000. onLayoutAfter posts the first request, and
 * OnMessageResponse fills the list from the reply. The URL picks the mode: when it contains
 * getUnitList, the search box filters the fetched items locally; when it contains
 * saleUnit/tableSelect, each search posts a new request with a name parameter. The search listener
 * and the response handler share data, map and adapter.
 */
package com.cyleto.erp.activity.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.dao.Dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ListActivity extends SubBaseActivity {
  @BindView(R.id.title)
  TextView       title;
  @BindView(R.id.back)
  ImageView      back;
  @BindView(R.id.list)
  ListView       list;
  @BindView(R.id.ed_search)
  EditText       edSearch;
  @BindView(R.id.clear)
  ImageView      clear;
  @BindView(R.id.lay_search)
  RelativeLayout laySearch;
  /**
   * Full result of the latest reply; local filtering always starts from this copy, so clearing the
   * adapter never loses the unfiltered items.
   */
  List<ApplyListActivity.RequeseBean.SaleUnit> data              = new ArrayList<>();
  /**
   * Scratch list for local filter matches, rebuilt on every search.
   */
  List<ApplyListActivity.RequeseBean.SaleUnit> shaixuanjieguo    = new ArrayList<>();
  /**
   * Request parameters: empty for the first post, later holding only the typed name for a
   * server-side search.
   */
  Map<String, Object>                          map               = new HashMap<>();
  /**
   * Created on the first successful reply and reused after that; it is null until then.
   */
  ArrayAdapter<ApplyListActivity.RequeseBean.SaleUnit>adapter;
  String                                       URL;
  Dao                                          dao;
  @Override
  protected int onLayoutId() {
    return R.layout.activity_onlylist;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();
    // Created once and registered so replies to its posts reach OnMessageResponse.
    if (dao == null){
      dao = new Dao(this);
      dao.addResponseListener(this);
    }
    title.setText(getIntent().getStringExtra("title"));
    URL = getIntent().getStringExtra("URL");
    // The first request carries an empty map, so it asks for the unfiltered list.
    dao.post(URL, map);
    edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard search action runs a search; typing alone just toggles the clear
        // button.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          // An empty query in local mode restores the full list saved in data.
          if (edSearch.getText().toString().equals("")&&URL.contains("getUnitList")) {
            adapter.clear();
            adapter.addAll(data);
            adapter.notifyDataSetChanged();
          } else  if (URL.contains("getUnitList")) {
            shaixuanjieguo.clear();
            for (ApplyListActivity.RequeseBean.SaleUnit bean : data) {
              // Matching is a case-sensitive substring test, so the query "ab" keeps "Cab" but not
              // "AB".
              if (bean.name.contains(edSearch.getText().toString())) {
                shaixuanjieguo.add(bean);
              }
            }
            adapter.clear();
            adapter.addAll(shaixuanjieguo);
            adapter.notifyDataSetChanged();
          }else  if (URL.contains("saleUnit/tableSelect")) {
            // Server-side mode replaces any earlier parameters with the typed name and lets the
            // reply refresh the list.
            map.clear();
            map.put("name",edSearch.getText().toString());
            dao.post(URL,map);
          }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
      }
    });
    edSearch.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void afterTextChanged(Editable editable) {
        if (edSearch.getText().toString().equals("")) {
          clear.setVisibility(View.GONE);
        } else {
          clear.setVisibility(View.VISIBLE);
        }
      }
    });
    clear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        edSearch.setText("");
      }
    });
  }

  @Override
  public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
    if (null != jo) {
      if (jo.optInt("succeed") == 1 && URL.contains("getUnitList")) {
        laySearch.setVisibility(View.VISIBLE);
        // In local mode the items come from data.saleUnitList.
        final List<ApplyListActivity.RequeseBean.SaleUnit> lists = gson.fromJson(jo.optJSONObject("data").optJSONArray("saleUnitList").toString()
            ,new TypeToken<List<ApplyListActivity.RequeseBean.SaleUnit>>(){}.getType());
        // When the adapter is first created it uses lists as its backing list, so the search
        // listener's clear and addAll calls change lists itself.
        if (adapter == null) {
          adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1
              , lists);
          list.setAdapter(adapter);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent();
            intent.putExtra("id", lists.get(i).id);
            intent.putExtra("name", lists.get(i).name);
            // The caller receives result code 1000 with the id and name extras, and finishing the
            // screen returns control to it.
            setResult(1000, intent);
            finish();
          }
        });
        // data gets its own copy of the items so local filtering can restore them after the
        // adapter's list is cleared.
        data.clear();
        data.addAll(lists);
      } else if(jo.optInt("succeed") == 1 && URL.contains("saleUnit/tableSelect")){
        laySearch.setVisibility(View.VISIBLE);
        // In server mode the items come straight from the data array.
        List<ApplyListActivity.RequeseBean.SaleUnit> lists  = gson.fromJson(jo.optJSONArray("data").toString()
            ,new TypeToken<List<ApplyListActivity.RequeseBean.SaleUnit>>(){}.getType());
        data.clear();
        data.addAll(lists);
        // Here data is the adapter's backing list, so refilling data and notifying is enough to
        // show a new search result.
        if(adapter==null){
          adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1
              , data);
          list.setAdapter(adapter);
          list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
              Intent intent = new Intent();
              intent.putExtra("id", data.get(i).id);
              // In this mode the name returned to the caller comes from row1, not from name.
              intent.putExtra("name", data.get(i).row1);
              setResult(1000, intent);
              finish();
            }
          });
        }else{
          adapter.notifyDataSetChanged();
        }
      }
    }
  }

}
