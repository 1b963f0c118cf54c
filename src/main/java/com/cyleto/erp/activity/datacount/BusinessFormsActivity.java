/*
 * Shows a paged business statistics report. The report is requested through
 * DateDao.getCountDetails with filter values from the intent: date dimension, date range, area,
 * user and office. Each onResume and each refresh clears dateDao.businessDataBeanList and reloads
 * page 1. OnMessageResponse reacts only to the count-details URL. It narrows rows to the offices
 * in the ids selection when there is one, then updates the nodata header and the adapter. The
 * search icon opens TimeChooseActicity to pick a new date range, and the right-hand text opens
 * MembersActivity with the same date filters and selection.
 */
package com.cyleto.erp.activity.datacount;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.adapter.BisinessDataAdapt;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.bean.BusinessDataBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DateDao;
import com.cyleto.erp.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务报表页面
 */

public class BusinessFormsActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {
private String checkCreateDate,createDateStart,createDateEnd,areaCoverageId,userId,officeId;//传入参数
    private DateDao dateDao;
    /**
     * Page counter sent with every request; reset to 1 on refresh and increased on load more, with
     * pageSize rows per page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private XListView xListView;
    private BisinessDataAdapt bisinessDataAdapt;
    /**
     * Empty-data view shown as a list header while there are no rows; haveNodataview records
     * whether it is currently attached.
     */
    private View nodata;
    private boolean haveNodataview;
    private ImageView search_img;
    private List<AreaBean> ids=new ArrayList<>();   //多级查询id
    private TextView right_tv;   //右面的成员数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(R.color.blue);
        setContentView(R.layout.businessform_activity);
       checkCreateDate=  getIntent().getStringExtra("checkCreateDate");
        createDateStart=getIntent().getStringExtra("createDateStart");
        createDateEnd=getIntent().getStringExtra("createDateEnd");
        areaCoverageId=getIntent().getStringExtra("areaCoverageId");
        userId=getIntent().getStringExtra("userId");
        officeId=getIntent().getStringExtra("officeId");
        // May be null when the caller sends no "ids" extra; the filtering in OnMessageResponse
        // checks for null before using it.
        ids= (List<AreaBean>) getIntent().getSerializableExtra("ids");
        initView();
    }

    private void initView() {
        xListView= (XListView) findViewById(R.id.xList);
        // Load-more stays off until a response says more pages exist.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this, 0);
        nodata= LayoutInflater.from(this).inflate(R.layout.nodata,null);
        search_img= (ImageView) findViewById(R.id.search_img);
        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusinessFormsActivity.this, TimeChooseActicity.class);
                intent.putExtra("createDateStart", createDateStart);
                intent.putExtra("createDateEnd",createDateEnd);
                intent.putExtra("checkCreateDate", checkCreateDate);
                intent.putExtra("gone","gone");
                // Opened with request code 110; onActivityResult tests for result code 110 to take
                // the new date range.
                startActivityForResult(intent, 110);
            }
        });

        right_tv= (TextView) findViewById(R.id.right_tv);  // 成员数据
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("成员数据");
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(BusinessFormsActivity.this,MembersActivity.class);
                intent.putExtra("createDateStart", createDateStart);
                intent.putExtra("createDateEnd",createDateEnd);
                intent.putExtra("checkCreateDate", checkCreateDate);//数据维度
                // 多级查询的id
                intent.putExtra("ids",(Serializable)ids);
                // Started without expecting a result, so nothing returns from the members screen.
                startActivity(intent);
                                 }
        });




    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("业务报表");
        // The DAO is made once; calling onRefresh here reloads page 1 every time the screen comes
        // to the front.
        if(dateDao==null){
            dateDao=new DateDao(this);
            dateDao.addResponseListener(this);
        }
        onRefresh(0);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

        // The DAO may report other URLs to this listener; only the count-details response updates
        // the list.
        if (url.endsWith("/m/ds/shDataStatistics/getCountDetails")) {
            xListView.stopLoadMore();
            xListView.stopRefresh();
            // Paging state comes from confirmRecordPaginatedBean: isMore 0 turns load-more off and
            // any other value turns it on.
            if (dateDao.confirmRecordPaginatedBean.isMore == 0) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            List<BusinessDataBean> list=new ArrayList<>();
            // When rows and a selection both exist, only rows whose officeId equals a selected
            // area id are kept: rows for offices "1", "2", "3" with ids "2" and "3" leave rows 2
            // and 3. With no selection, all rows pass.
            if(dateDao.businessDataBeanList.size()>0&&ids!=null&&ids.size()>0){
                for (int i = 0; i <dateDao.businessDataBeanList.size() ; i++) {
                    String id= dateDao.businessDataBeanList.get(i).officeId;
                    for (int j = 0; j <ids.size() ; j++) {
                        if(id.equals(ids.get(j).id)){
                            list.add(dateDao.businessDataBeanList.get(i));
                        }
                    }
                }
                // The filtered rows are copied back into the same list object, so the adapter,
                // which was given that list, shows the result.
                dateDao.businessDataBeanList.clear();
                for (int i = 0; i <list.size() ; i++) {
                    dateDao.businessDataBeanList.add(list.get(i));
                }
            }


            setAdapt();
        }
    }

    private void setAdapt() {
        // The flag ensures the header is added once while empty and removed once when rows return.
        if (dateDao.businessDataBeanList.size()==0) {
            if(!haveNodataview){
                xListView.addHeaderView(nodata);
                haveNodataview=true;
            }
        } else {
            if(haveNodataview) {
                xListView.removeHeaderView(nodata);
                haveNodataview=false;
            }
        }



        // The adapter is created on the first response and handed the DAO's list; later responses
        // only need a notify, since the list is changed in place.
        if (bisinessDataAdapt == null) {
            bisinessDataAdapt = new BisinessDataAdapt(this);
            xListView.setAdapter(bisinessDataAdapt);
            bisinessDataAdapt.setDataBeanList(dateDao.businessDataBeanList);
        } else {
            bisinessDataAdapt.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(int id) {
        // Clearing and notifying first keeps old rows from showing while page 1 is loading.
        dateDao.businessDataBeanList.clear();
        if (bisinessDataAdapt != null) {
            bisinessDataAdapt.notifyDataSetChanged();
        }
        pageNo = 1;
        dateDao.getCountDetails(checkCreateDate, createDateStart, createDateEnd,areaCoverageId,userId,officeId,pageNo, pageSize);

    }

    @Override
    public void onLoadMore(int id) {

       // Next page with the same filters; the reply passes through the same officeId filtering.
       pageNo++;
        dateDao.getCountDetails(checkCreateDate, createDateStart, createDateEnd,areaCoverageId,userId,officeId,pageNo, pageSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; a returned intent replaces both ends of the date range
        // and page 1 is requested again.
        if (resultCode == 110) {
            if(data!=null){
                createDateStart=data.getStringExtra("createDateStart");
                createDateEnd=data.getStringExtra("createDateEnd");
                onRefresh(0);

            }

            }
            }
}
