/*
 * Shows a paged, searchable list of areas loaded through DateDao and returns the chosen area or
 * areas to the caller with result code 100. When the intent extra type is 1, the screen works in
 * multi-select mode. In that mode a row tap toggles the area in ids, and the confirm text joins
 * the selected ids and names with commas. For any other type, a row tap returns that single area
 * at once. Every load (initial, search, refresh, load more) calls arealist1 with the current page
 * and search text. DateDao answers in OnMessageResponse, which builds or refreshes the adapter
 * over dateDao.beanList and toggles the empty-data header.
 */
package com.cyleto.erp.activity.datacount;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DateDao;
import com.cyleto.erp.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 区域选择
 */

public class AreaActivity extends BaseActivity implements BusinessResponse,XListView.IXListViewListener {
    private XListView xListView;
    private int page=1;
    private DateDao dateDao;
    private boolean isheadview;   //有没有头部。
    private ImageView back;
    private TextView right_tv;
    private TextView textView;
    private EditText search;
    /**
     * Mode flag read from the intent: 1 means multi-select with a confirm button, and any other
     * value (default 0) means a row tap returns immediately.
     */
    private int type;
    private boolean check;
    /**
     * Current selection; replaced in onCreate by the caller's list, read by row binding to draw
     * check marks, and returned under "ids" on confirm.
     */
    private List<AreaBean> ids=new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Empty-data view that is attached as a list header only while the area list is empty;
     * isheadview records whether it is attached.
     */
    private View headview;
    /**
     * Built by appending in the confirm handler, so the result string is the concatenation of the
     * selected entries.
     */
    private String id="";
    private String name="";
    private String sousuoname;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.areaactivity);
        setStatusBar(R.color.blue);
        findview();
        type=getIntent().getIntExtra("type",0);
        // The caller's selection becomes the working list, so areas chosen on a previous visit
        // show as checked and can be toggled off.
        ids= (List<AreaBean>) getIntent().getSerializableExtra("ids");
        right_tv= (TextView) findViewById(R.id.right_tv);
        if(type==1){
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText("确定");
        }else {
            right_tv.setVisibility(View.GONE);
        }
        right_tv. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // Joins ids and names with commas and no trailing comma: selections {id "3", name
                // "A"} and {id "7", name "B"} give "3,7" and "A,B"; an empty selection returns
                // empty strings.
                if(ids.size()>0){
                    for (int i = 0; i <ids.size() ; i++) {
                        if((i+1)==ids.size()){
                            id +=ids.get(i).id;
                            name +=ids.get(i).name;
                        }else {
                            id+=ids.get(i).id+",";
                            name +=ids.get(i).name+",";
                        }
                    }
                }else {
                    id="";
                    name="";
                }

                intent.putExtra("areaCoverageId",id);
                intent.putExtra("name",name);
                // The whole list is returned as well so the caller can pass it back in "ids" next
                // time and restore the checked state.
                intent.putExtra("ids",(Serializable)ids);
                setResult(100,intent);
                finish();
            }
        });
        // The DAO is created once with this activity as its listener, so every request below is
        // answered through OnMessageResponse.
        if(dateDao==null){
            dateDao=new DateDao(this);
            dateDao.addResponseListener(this);
        }
        search= (EditText) findViewById(R.id.search);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action starts a search: the typed text becomes the
                // filter and onRefresh reloads from page 1; returning false leaves the editor's
                // default handling in place.
                if(i==EditorInfo.IME_ACTION_SEARCH){
                    sousuoname=search.getText().toString();
                    onRefresh(0);
                }
                return false;
            }
        });
        // First load: page 1 with sousuoname still null because no search has been entered yet.
        dateDao.arealist1(page,sousuoname);
    }

    private void findview(){
        // Inflated without a parent so it can later be added as a header view of the list.
        headview=LayoutInflater.from(this).inflate(R.layout.nodata,null);
        textView= (TextView) findViewById(R.id.title);
        textView.setText("区域选择");
        back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        xListView = (XListView) findViewById(R.id.arealist);
        xListView.setRefreshTime();
        xListView.setRefreshTime();
        // Load-more starts disabled; OnMessageResponse turns it on only when the server reports
        // another page.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this, 0);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        xListView.setRefreshTime();

        // Rows are updated before paging and the empty header are decided, and both read the same
        // dateDao state.
        setdata();
        if (dateDao.areapaginated.isMore == 1) {
            xListView.setPullLoadEnable(true);
        } else {
            xListView.setPullLoadEnable(false);
        }
        // The flag keeps the header from being added twice on repeated empty responses or removed
        // when it was never added.
        if (dateDao.beanList.size() == 0) {
            if(!isheadview){
                xListView.addHeaderView(headview);
                isheadview=true;
            }
        } else {
            if(isheadview){
                xListView.removeHeaderView(headview);
                isheadview=false;
            }
        }



    }

    private void setdata(){
        // The adapter is created on the first response and bound to dateDao.beanList itself; later
        // responses only call notifyDataSetChanged, so rows show whatever that list holds then.
        if(dateDao.beanList!=null){
            if(adapter==null){
                adapter=new CommonAdapter<AreaBean>(this,dateDao.beanList,R.layout.moreitem) {
                    @Override
                    public void convert(ViewHolder holder,final AreaBean areaBean, int position) {
                        holder.setText(R.id.data,areaBean.name);
                        // Each row is first reset to the grey check because row views are reused,
                        // then switched to blue if its id matches any selected area.
                        holder. setBackgroundResource(R.id.type,R.drawable.check_hui);
                        for (int i = 0; i <ids.size() ; i++) {
                            if(ids.get(i).id.equals(areaBean.id)){
                                holder. setBackgroundResource(R.id.type,R.drawable.check_lan);
                                break;
                            }
                        }
                        holder.setOnClickListener(R.id.etime, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                               // Single-select: the tapped area's id and name are returned
                               // straight away with result code 100.
                               if(type!=1){
                                   Intent intent=new Intent();
                                        intent.putExtra("areaCoverageId",areaBean.id);
                                        intent.putExtra("name",areaBean.name);
                                        setResult(100,intent);
                                        finish();
                               }else {
                               // Toggle: with ids "3" and "7", tapping "7" removes it and sets
                               // check true, so nothing is added; tapping "5" leaves check false
                               // after the loop, so it is appended; an empty list just adds the
                               // area.
                               if(ids.size()!=0){
                                for (int i = 0; i <ids.size() ; i++) {
                                    if(ids.get(i).id.equals(areaBean.id)){
                                        ids.remove(i);
                                        check=true;
                                        break;
                                    }else {
                                        check=false;
                                    }
                                }

                        }else {
                            ids.add(areaBean);
                          check=true;
                        }
                        if(check==false){
                            ids.add(areaBean);
                        }
                       // Redraws every visible row so the check icons follow the new selection.
                       adapter.notifyDataSetChanged();
                               }
                            }
                        });
                    }


                };
                xListView.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh(int id) {
        // A refresh always restarts at page 1 with the current search text.
        page=1;
        dateDao.arealist1(page,sousuoname);
    }

    @Override
    public void onLoadMore(int id) {
        // Requests the next page; the response goes through the same OnMessageResponse path as the
        // first page.
        page++;
        dateDao.arealist1(page,sousuoname);
    }
}
