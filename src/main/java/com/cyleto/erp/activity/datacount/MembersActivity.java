/*
 * Shows an expandable list of areas where each row carries a horizontal strip of members. Area
 * pages come from DateDao.arealist, and OnMessageResponse narrows the returned rows to the area
 * ids passed in the intent before setdata binds them. Tapping a row requests that area's first
 * member page through getCountDetails, and scrolling a strip to its end asks for the next page.
 * The rows share dateDao.beanList and dateDao.businessDataBeanList with the DAO, while pos,
 * QueryMember and memberpage record which area is open and which member page the next reply
 * answers.
 */
package com.cyleto.erp.activity.datacount;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.EndlessRecyclerOnScrollListener;
import com.cyleto.erp.adapter.MembersAdapter;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DateDao;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MembersActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {
    private boolean show;
    /**
     * Row index of the last tapped area, used to index dateDao.beanList. It is -1 until a tap, so
     * no row starts expanded.
     */
    private int pos = -1;
    private XListView xListView;
    private RecyclerView recyclerView;
    /**
     * Member-strip adapters added by each row bind; a next-page reply refreshes every one of them,
     * and a tap on an area empties the list.
     */
    private List<MembersAdapter> membersAdapters = new ArrayList<>();
    private CommonAdapter listadapter;
    /**
     * Members per page sent with every getCountDetails request.
     */
    private int pagecount = 10;
    /**
     * Area page number; pull-down resets it to 1 and pull-up adds one.
     */
    private int page = 1;
    private MembersAdapter adapter;
    /**
     * True when the pending member reply is a follow-up page and false when it is a first page;
     * OnMessageResponse branches on it.
     */
    private boolean QueryMember = false;
    private DateDao dateDao;
    private int memberpage = 1;
    /**
     * Area filter from the intent. It is null when the launcher sets no "ids" extra, and then, as
     * with an empty list, every returned area is kept.
     */
    private List<AreaBean> ids = new ArrayList<AreaBean>();
    private String createDateEnd;
    private String createDateStart;
    /**
     * Time-slot key forwarded unchanged to getCountDetails and to MemberdataActivity.
     */
    private String checkCreateDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberactivity);
        setStatusBar(R.color.blue);
        createDateEnd =
                getIntent().getStringExtra("createDateEnd");
        createDateStart =
                getIntent().getStringExtra("createDateStart");
        ids =
                (List<AreaBean>) getIntent().getSerializableExtra("ids");//返回的区域ID的集合
        checkCreateDate =
                getIntent().getStringExtra("checkCreateDate");//查询状态
        xListView = (XListView) findViewById(R.id.memberlist);
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this, 0);
        // The DAO is created once and registered, so its replies come back to OnMessageResponse.
        if (dateDao == null) {
            dateDao = new DateDao(this);
            dateDao.addResponseListener(this);
        }
        // The reply to this request arrives later in OnMessageResponse.
        dateDao.arealist(page);

        // Binds the list adapter before any reply, so later replies only have to notify it.
        setdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("成员列表");
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        xListView.setRefreshTime();
        if (url.endsWith("/m/ds/shDataStatistics/getAreaCoverage")) {
            // An isMore of 0 means there is no further area page, so pull-up loading is switched
            // off.
            if (dateDao.areapaginated.isMore == 0) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }

            List<AreaBean> list = new ArrayList<AreaBean>();

            // 只保留传入的区域
            if (dateDao.beanList.size() > 0 && ids != null && ids.size() > 0) {
                for (int i = 0; i < dateDao.beanList.size(); i++) {
                    String id = dateDao.beanList.get(i).id;

                    for (int j = 0; j < ids.size(); j++) {
                        String idss = ids.get(j).id;
                        if (id.equals(idss)) {
                            list.add(dateDao.beanList.get(i));
                        }
                    }
                }
                // The kept rows are written back into the same list object rather than a new one,
                // because setdata handed that object to the list adapter.
                dateDao.beanList.clear();
                for (int i = 0; i < list.size(); i++) {
                    dateDao.beanList.add(list.get(i));
                }
            }
            setdata();
        }

        if (url.endsWith("/m/ds/shDataStatistics/getCountDetails")) {
            // A further member page only needs the bound strips redrawn. An empty first page
            // collapses the tapped area again instead of expanding it.
            if (QueryMember) {
                for (MembersAdapter membersAdapter : membersAdapters) {
                    membersAdapter.notifyDataSetChanged();
                }
            } else if (dateDao.businessDataBeanList.size() == 0) {
                // pos is the row that the tap handler marked. Clearing its flag makes the next
                // bind draw it collapsed.
                dateDao.beanList.get(pos).ishow = false;
                Utils.showToastView(this, "抱歉，暂无数据！");
            } else {
                // Rebinds every row, which rebuilds each strip over the newly loaded members.
                listadapter.notifyDataSetChanged();
            }
        }
    }

    private void setdata() {
        // The adapter is built once; every later call only notifies it.
        if (listadapter == null) {
            listadapter = new CommonAdapter<AreaBean>(this,
                    dateDao.beanList, R.layout.membersitem) {
                @Override
                public void convert(final ViewHolder holder, final AreaBean o, int position) {
                    holder.setText(R.id.areaname, o.name);

                    final LinearLayoutManager linearLayoutManagermaintain =
                            new LinearLayoutManager(MembersActivity.this);
                    linearLayoutManagermaintain.setOrientation(LinearLayoutManager.HORIZONTAL);//此行代码设置横向列表
                    recyclerView = (RecyclerView) holder.getConvertView().findViewById(R.id.recy);
                    // Each bind marks the next member reply as a first page again; only a strip
                    // scroll sets it back to true.
                    QueryMember = false;//为false表示首页查询
                    if (pos == holder.getPosition()) {
                        if (dateDao.beanList.get(pos).ishow) {
                            recyclerView.setVisibility(View.VISIBLE);
                            dateDao.beanList.get(holder.getPosition()).ishow = true;
                            holder.setBackgroundResource(R.id.icon, R.drawable.arrow_down);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            dateDao.beanList.get(holder.getPosition()).ishow = false;
                            holder.setBackgroundResource(R.id.icon, R.drawable.arrow_up);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        dateDao.beanList.get(holder.getPosition()).ishow = false;
                        holder.setBackgroundResource(R.id.icon, R.drawable.arrow_up);
                    }
                    recyclerView.setLayoutManager(linearLayoutManagermaintain);
                    // Every row's strip gets a new adapter over the one shared member list, so
                    // whichever row is open shows the members loaded last.
                    adapter = new MembersAdapter(MembersActivity.this,
                            dateDao.businessDataBeanList);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MembersAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(MembersActivity.this, MemberdataActivity.class);
                            // The clicked position indexes the shared businessDataBeanList
                            // directly.
                            intent.putExtra("userId", dateDao.businessDataBeanList.get(position).userId);
                            intent.putExtra("officeOrUser", dateDao.businessDataBeanList.get(position).officeOrUser);
                            intent.putExtra("createDateEnd", createDateEnd);
                            intent.putExtra("createDateStart", createDateStart);
                            intent.putExtra("areaid", dateDao.businessDataBeanList.get(position).parentId);
                            intent.putExtra("officeid", dateDao.businessDataBeanList.get(position).officeId);
                            intent.putExtra("checkCreateDate", checkCreateDate);
                            startActivity(intent);
                        }
                    });
                    membersAdapters.add(adapter);
                    recyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener() {
                        @Override
                        public void onLoadMore() {
                            // A further page is fetched only while the last member reply reported
                            // a non-zero isMore; o.id is the area of the row this strip belongs
                            // to.
                            if (dateDao.confirmRecordPaginatedBean.isMore != 0) {
                                QueryMember = true;//为true表示加载下一页成员
                                memberpage = memberpage + 1;
                                dateDao.getCountDetails(checkCreateDate, createDateStart,
                                        createDateEnd, "", "", o.id, memberpage, pagecount);
                            }
                        }
                    });


                    holder.setOnClickListener(R.id.dianji, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Restarts member paging at 1, sends the request, then records the row
                            // and flips its flag. Clearing membersAdapters drops strips from
                            // earlier binds, and the rebind after the reply adds fresh ones.
                            memberpage = 1;
                            QueryMember = false;//为false表示首页查询
                            dateDao.getCountDetails(checkCreateDate, createDateStart,
                                    createDateEnd, "", "", o.id, memberpage, pagecount);
                            pos = holder.getPosition();//当前点击的区域
                            //切换展开状态
                            if (dateDao.beanList.get(pos).ishow) {
                                dateDao.beanList.get(pos).ishow = false;
                            } else {
                                dateDao.beanList.get(pos).ishow = true;
                            }
                            membersAdapters.clear();
                        }
                    });
                }
            };
            xListView.setAdapter(listadapter);
        } else {
            listadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(int id) {
        // Pull-down restarts both area and member paging at page 1.
        memberpage = 1;
        page = 1;
        dateDao.arealist(page);
    }

    @Override
    public void onLoadMore(int id) {
        page = page + 1;
        dateDao.arealist(page);
    }

}
