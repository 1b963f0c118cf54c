/*
 * Lists confirmation records page by page through DateDao.getConfirmRecordList, filtered by user
 * name and by confirm-date and data-date ranges. The search icon sends the current filters to
 * ConfirmRecordSearhActivity. When that screen returns with result code 111, its values replace
 * the filter fields, and the following onResume calls onRefresh to request page 1 with them.
 * OnMessageResponse reacts only to the confirmRecordList URL. It sets load-more from isMore and
 * hides the list entirely when dateDao.confirmRecordBeanList is empty.
 */
package com.cyleto.erp.activity.datacount;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ConfirmRecordBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DateDao;
import com.cyleto.erp.view.XListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认记录
 */

public class ConfirmRecordActivity extends BaseActivity implements XListView.IXListViewListener, BusinessResponse {
    private String userName, startConfirmDate, endConfirmDate, startDataDate, endDataDate;//搜索条件
    private DateDao dateDao;
    /**
     * Page counter; reset to 1 on refresh and increased on load more, with pageSize rows per
     * request.
     */
    private int page = 1;
    private int pageSize = 10;
    private XListView xListView;
    private CommonAdapter commonAdapter;
    private ImageView right_img;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmrecord_activity);
        setStatusBar(R.color.blue);
        initView();
    }

    private void initView() {
        xListView = (XListView) findViewById(R.id.xlist);
        // Registers this activity for pull-to-refresh and load-more callbacks; the id 0 is passed
        // back to them.
        xListView.setXListViewListener(this, 0);
        right_img = (ImageView) findViewById(R.id.right_img2);
        right_img.setVisibility(View.VISIBLE);  //打开搜索页面
        right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConfirmRecordActivity.this, ConfirmRecordSearhActivity.class);
                intent.putExtra("userName", userName);
                intent.putExtra("startConfirmDate", startConfirmDate);
                intent.putExtra("endConfirmDate", endConfirmDate);
                intent.putExtra("startDataDate", startDataDate);
                intent.putExtra("endDataDate", endDataDate);
                // Request code 111 is matched in onActivityResult together with result code 111.
                startActivityForResult(intent, 111);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("确认记录");
        // The DAO is made once; every resume reloads from page 1, so filters set in
        // onActivityResult, which runs before onResume, take effect.
        if (dateDao == null) {
            dateDao = new DateDao(this);
            dateDao.addResponseListener(this);
        }
        onRefresh(0);
    }

    @Override
    public void onRefresh(int id) {
        // The DAO's list is cleared in place and the adapter notified so old rows vanish before
        // page 1 arrives.
        dateDao.confirmRecordBeanList.clear();
        page = 1;
        if (commonAdapter != null) {

            commonAdapter.notifyDataSetChanged();
        }
        dateDao.getConfirmRecordList(userName, startConfirmDate, endConfirmDate, startDataDate, endDataDate, page, pageSize);
    }

    @Override
    public void onLoadMore(int id) {
        page++;
        // Requests the next page with unchanged filters; the reply goes through OnMessageResponse
        // like the first page.
        dateDao.getConfirmRecordList(userName, startConfirmDate, endConfirmDate, startDataDate, endDataDate, page, pageSize);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the record-list response is handled; other URLs from the same DAO are ignored.
        if (url.endsWith("/m/ds/shDataStatistics/confirmRecordList")) {
            xListView.stopLoadMore();
            xListView.stopRefresh();
            // isMore 0 disables pulling for more pages; any other value enables it.
            if (dateDao.confirmRecordPaginatedBean.isMore == 0) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            setAdapt();
        }
    }

    private void setAdapt() {
        // An empty result hides the whole list instead of showing a nodata header.
        if (dateDao.confirmRecordBeanList.size() == 0) {
            xListView.setVisibility(View.GONE);
        } else {
            xListView.setVisibility(View.VISIBLE);
            // The adapter is created on the first non-empty response over the DAO's list;
            // afterwards the list is handed over again and the adapter notified.
            if (commonAdapter == null) {
                commonAdapter = new CommonAdapter<ConfirmRecordBean>(ConfirmRecordActivity.this, dateDao.confirmRecordBeanList, R.layout.confirmrecord_item) {
                    @Override
                    public void convert(ViewHolder holder, ConfirmRecordBean confirmRecordBean, int position) {
                        holder.setText(R.id.tv_de, confirmRecordBean.responsibleOfficeName);
                        holder.setText(R.id.tv_cp, confirmRecordBean.user.name);
                        holder.setText(R.id.tv_ct, confirmRecordBean.confirmDate);
                        holder.setText(R.id.tv_dd, confirmRecordBean.dataDate);
                        holder.setText(R.id.tv_re, confirmRecordBean.remarks);
                    }
                };
                xListView.setAdapter(commonAdapter);
            } else {
                commonAdapter.setmDatas(dateDao.confirmRecordBeanList);
                commonAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 111; all five filters are then replaced by the returned values,
        // including any that come back null, and onResume reloads.
        if (requestCode == 111 && resultCode == 111) {
            userName = data.getStringExtra("userName");
            startConfirmDate = data.getStringExtra("startConfirmDate");
            endConfirmDate = data.getStringExtra("endConfirmDate");
            startDataDate = data.getStringExtra("startDataDate");
            endDataDate = data.getStringExtra("endDataDate");
        }
    }
}
