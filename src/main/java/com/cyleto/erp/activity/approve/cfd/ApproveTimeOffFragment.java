/*
 * Shows a paginated list of leave approval records inside ApproveTimeOffListActivity, taking its
 * filters (leave type, applicant name, start and end dates) from that activity's widgets.
 * onLayoutBefore creates the Dao and registers this fragment as its response listener;
 * onLayoutAfter sets up the list and sends the first request. Each reply reaches
 * OnMessageResponse, which updates the activity's record total and hands the JSON to
 * ApproveTimeOff to rebuild the rows. Pull-to-refresh resets pageNo to 1 and load-more increments
 * it before requesting again, so pageNo is shared between the request that was sent and the reply
 * that handles it.
 */
package com.cyleto.erp.activity.approve.cfd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.adapter.fyAdapter.MyListView;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveTimeOffFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {
    /**
     * Assigned by the ButterKnife binding in onCreateView and cleared again in onDestroyView.
     */
    @BindView(R.id.XListView)
    MyListView XListView;
    private Dao dao;
    /**
     * One-based number of the page being requested; it is rolled back when loading a later page
     * fails.
     */
    private int pageNo = 1;
    /**
     * Holds the rows of every page loaded so far; it is cleared when page 1 arrives.
     */
    private List<ApproveBean> approvalBeanList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Pagination metadata from the most recent reply.
     */
    public PaginatedBean paginatedBean;
    private ApproveTimeOffListActivity approveTimeOffListActivity;
    Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach( activity );
        // The host must be ApproveTimeOffListActivity, otherwise this cast throws
        // ClassCastException.
        approveTimeOffListActivity = (ApproveTimeOffListActivity) activity;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The Dao is created before layout so that getData, called from onLayoutAfter, finds it
        // non-null.
        dao = new Dao( approveTimeOffListActivity );
        dao.addResponseListener( this );
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Load-more stays off until a reply reports that more pages exist.
        XListView.setPullLoadEnable( false );
        XListView.setRefreshTime();
        XListView.setXListViewListener( this, 0 );
        XListView.stopRefresh();
        XListView.setBackgroundColor( 0xfff0f3f5 );
        XListView.setColor();
        // The list takes its height from the host activity.
        XListView.height = approveTimeOffListActivity.height;
        getData();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public View getScrollableView() {
        return XListView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView( inflater, container, savedInstanceState );
        // Binding uses the view returned by the superclass, and the returned unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind( this, view );
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds the request body: pageNo, a pageSize of "10" sent as a string, leaveType, a nested
     * createBy map holding the name, and a nested act map holding the optional dates. Nothing is
     * sent if the Dao has not been created yet.
     */
    private void getData() {
        if (dao != null) {
            Map parameter = new HashMap();
            Map parameter1 = new HashMap();
            Map act = new HashMap();
            parameter.put( "pageNo", pageNo );
            parameter.put( "pageSize", "10" );
            parameter.put( "leaveType", approveTimeOffListActivity.leaveType );
            parameter1.put( "name", approveTimeOffListActivity.name.getText().toString() );
            parameter.put( "createBy", parameter1 );
            // An empty date field is left out of act, so that bound is not sent.
            if (!TextUtils.isEmpty( approveTimeOffListActivity.kssj.getText().toString() )) {
                act.put( "procInsBeginDate", approveTimeOffListActivity.kssj.getText().toString() );
            }
            if (!TextUtils.isEmpty( approveTimeOffListActivity.jssj.getText().toString() )) {
                act.put( "procInsEndDate", approveTimeOffListActivity.jssj.getText().toString() );
            }
            parameter.put( "act", act );
            dao.post( "/m/oa/leave/approval/list", parameter );
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean bHidden) {
        super.onFragmentVisibleChange( bHidden );
    }

    @Override
    public void OnMessageResponse(final String url, final JSONObject jo) throws JSONException {
        super.OnMessageResponse( url, jo );
        // Replies from any other URL are ignored here.
        if (url.equals( "/m/oa/leave/approval/list" )) {
            paginatedBean = PaginatedBean.fromJson( jo.optJSONObject( "paginated" ) );
            // The total row count from the paginated block is shown in the activity's total view.
            approveTimeOffListActivity.total.setText( "共计" + paginatedBean.totalRow + "条记录" );
            // The fragment's own list, adapter and pageNo are passed in, with isView 0 and history
            // false.
            ApproveTimeOff( approveTimeOffListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, false );
        }
    }

    /**
     * Fills the list from one reply. The approvalBeanList and pageNo parameters hide the fields of
     * the same name, while the rollback in the catch block writes to the pageNo field.
     */
    public void ApproveTimeOff(final Activity activity, JSONObject jo, List<ApproveBean> approvalBeanList, final CommonAdapter commonAdapter, final MyListView XListView, int pageNo, PaginatedBean paginatedBean, final int isView, final boolean history) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            PaginatedBean more = PaginatedBean.fromJson( jo.optJSONObject( "paginated" ) );
            // An isMore of 0 marks the last page, so load-more is turned off.
            if (more.isMore == 0)
                XListView.setPullLoadEnable( false );
            else
                XListView.setPullLoadEnable( true );
            // If "data" is missing, optJSONObject returns null and the resulting
            // NullPointerException is handled by the catch block below.
            JSONArray array = jo.optJSONObject( "data" ).optJSONArray( "list" );
            // Page 1 replaces the existing rows; later pages are appended to them.
            if (pageNo == 1) {
                approvalBeanList.clear();
                XListView.list.clear();
            }
            if (null != array && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON( array.getJSONObject( i ), null );
                    approvalBeanList.add( approveBean );

                }
            }
            // The view's own list is rebuilt from the full accumulated list on every reply.
            XListView.list.clear();
            XListView.list.addAll( approvalBeanList );
            XListView.addlisthead();
            // The adapter is kept in the fragment's field and only created once
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>( activity, approvalBeanList, R.layout.approve_timeoff_item ) {
                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int i) {
                        super.convert( holder, approveBean, i );
                        holder.setText( R.id.name, approveBean.leaveTypeDictLabel );
                        holder.setText( R.id.taskName, approveBean.taskName );
                        holder.setText( R.id.startName, approveBean.startUserName );
                        holder.setText( R.id.approveTime, approveBean.procInsStartTime );
                        holder.setText( R.id.approveDay, approveBean.leaveDays );
                        // In history mode the item shows different labels, uses the create and end
                        // dates, and shows the approval outcome.
                        if (history) {
                            holder.setVisibility( R.id.taskName, View.VISIBLE );
                            holder.setVisibility( R.id.show, View.VISIBLE );
                            holder.setText( R.id.tv2, "申请时间:" );
                            holder.setText( R.id.tv3, "审批时间:" );
                            holder.setText( R.id.approveDay, approveBean.createDate );
                            holder.setText( R.id.approveTime, approveBean.endDate );
                            holder.setText( R.id.taskName1, approveBean.taskName );
                            if (!TextUtils.isEmpty( approveBean.otherParameter )) {
                                // Any non-empty otherParameter other than this exact string is
                                // shown as the rejected label.
                                if (approveBean.otherParameter.equals( "已同意" )) {
                                    holder.setText( R.id.taskName, "已同意" );
                                    holder.setTextColor( R.id.taskName, 0xffc78f20 );
                                } else {
                                    holder.setText( R.id.taskName, "已驳回" );
                                    holder.setTextColor( R.id.taskName, 0xfffe5b29 );
                                }
                            } else {
                                holder.setText( R.id.taskName, "" );
                            }
                        }
                        // Tapping a row opens the detail screen with the ids it needs, plus the
                        // comment when in history mode.
                        holder.getConvertView().setOnClickListener( new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent( activity, ApproveTimeOffDetailActivity.class );
                                intent.putExtra( "id", approveBean.id );
                                intent.putExtra( "otherParameter", approveBean.otherParameter );
                                intent.putExtra( "isView", isView );
                                intent.putExtra( "history", history );
                                intent.putExtra( "procInsId", approveBean.procInsId );
                                intent.putExtra( "taskId", approveBean.taskId );
                                if (history) {
                                    intent.putExtra( "taskName", approveBean.taskName );
                                    intent.putExtra( "comment", approveBean.comment );
                                }
                                // Request code 100 returns the result to the host activity's
                                // onActivityResult.
                                activity.startActivityForResult( intent, 100 );

                            }
                        } );
                    }
                };
                XListView.setAdapter( adapter );
            } else {
                // The existing adapter was built over the same list object, so notifying it is
                // enough to show the new rows.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // For example, load-more moves pageNo from 1 to 2 and the reply fails, so pageNo
            // returns to 1 and the next load-more asks for page 2 again. A failure on page 1
            // leaves pageNo unchanged.
            if (pageNo > 1) {
                this.pageNo = pageNo - 1;
            }
            Toast.makeText( activity, "数据加载失败", Toast.LENGTH_SHORT ).show();
        }

    }

    @Override
    public void onRefresh(int id) {
        // Page 1 makes ApproveTimeOff clear the old rows when the reply arrives.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // pageNo is moved forward before the request and rolled back if the reply cannot be
        // handled.
        pageNo++;
        getData();
    }


}
