/*
 * Shows the task progress list for the id passed in the intent. onCreate requests it through
 * BusinessDao.getjindu, and when the /m/act/task/taskList reply arrives setdata reverses the DAO's
 * taskList in place and shows it in the list view.
 */
package com.cyleto.erp.activity.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.adapter.BusinessAadapter;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.view.XListView;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class Businesshistory extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {
    private XListView xListView;
    private ImageView back;
    private TextView title;
    private String id;
    private BusinessDao businessDao;
    private BusinessAadapter adapter;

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
        title.setText("查看进度");
        xListView = (XListView) findViewById(R.id.xlistview);
        xListView.setRefreshTime();
        // The list is loaded once with pulling disabled in both directions, which is why onRefresh
        // and onLoadMore stay empty.
        xListView.setXListViewListener(this,0);
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        if (businessDao == null) {
            businessDao = new BusinessDao(this);
            businessDao.addResponseListener(this);
        }
        id = getIntent().getStringExtra("id");
        businessDao.getjindu(id);
    }

    @Override
    public void onRefresh(int id) {

    }

    @Override
    public void onLoadMore(int id) {

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/act/task/taskList")) {
            setdata();
        }
    }

    /**
     * The adapter wraps the DAO's own list, so it is created once and later replies only notify
     * it; the reversal changes that same list.
     */
    private void setdata() {
        Collections.reverse(businessDao.taskList);
        if (adapter == null) {
            adapter = new BusinessAadapter(this, businessDao.taskList);
            xListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }


}
