/*
 * Shows a paginated list of history records for the request id and type supplied by the host
 * RecordListActivity. A HousingDao, created on first resume, does the requests and keeps the
 * records in its recordBeanList and the paging state in paginated. This fragment listens for the
 * dao's responses: pull-to-refresh starts again at page 1, load-more asks for the next page, and
 * each matching response updates the list. On every response the list stops its loading
 * animations, shows or hides an empty-state header, and creates the adapter or refreshes it.
 */
package com.cyleto.erp.fragment.houseFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.Housing.RecordListActivity;
import com.cyleto.erp.adapter.RecordFollowAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.view.MyListView;
import com.cyleto.erp.view.XListView;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryInfoFragment extends Fragment implements XListView.IXListViewListener, BusinessResponse {
    private MyListView myListView;
    private boolean haveHeadview;
    private View headview;
    private RecordFollowAdapter followAdapter;
    private HousingDao housingDao;
    /**
     * onAttach casts the context, so the host must be a RecordListActivity; it supplies the
     * request id, the type and the inflation context.
     */
    private RecordListActivity activity;
    /**
     * Page to request next; 1 after a refresh, and raised by load-more.
     */
    private int pageNo = 1;
    /**
     * Kept across view re-creation, so the list, its adapter and its header survive.
     */
    private View rootView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (RecordListActivity) context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Empty-state header, inflated once and then added or removed as results change.
        if (headview == null) {
            headview = LayoutInflater.from(activity)
                    .inflate(R.layout.nodata, null);
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_house_history_info, container, false);
            myListView = (MyListView) rootView.findViewById(R.id.realty_listview);
            myListView.setXListViewListener(this, 0);
            // Load-more stays off until a response reports further pages.
            myListView.setPullLoadEnable(false);
            myListView.setRefreshTime();
            myListView.setAdapter(null);

        }


        //需要先从父控件中删除之前的View
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused root view may still belong to its old container, and adding it to a new one
        // would throw because a view can have only one parent.
        if (parent != null) {
            parent.removeView(rootView);

        }


        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The dao and its listener registration are created once, so responses are not delivered
        // twice.
        if (housingDao==null){
            //实例化房源dao
            housingDao = new HousingDao(activity);

        //添加至网络监听
            housingDao.addResponseListener(this);
        }
        // Fetches only when no records are held, so returning to the screen with data already
        // loaded does not request it again.
        if (housingDao.recordBeanList.size() == 0) {
            housingDao.getHistoryList(activity.getRequestId(), pageNo, activity.getType());
        }


    }

    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        // Clearing the list, resetting isMore and notifying the adapter empties the screen at
        // once, before the new page 1 arrives.
        housingDao.recordBeanList.clear();
        housingDao.paginated.isMore = 0;
        if (followAdapter != null) {
            followAdapter.notifyDataSetChanged();
        }
        housingDao.getHistoryList(activity.getRequestId(), pageNo, activity.getType());
    }

    @Override
    public void onLoadMore(int id) {
        // Example: after page 1 has loaded, one load-more requests page 2.
        pageNo++;
        housingDao.getHistoryList(activity.getRequestId(), pageNo, activity.getType());


    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only responses from the two history endpoints are handled; the dao's other responses are
        // ignored.
        if (url.endsWith("/m/oa/shHouse/getEiditRecord") || url.endsWith("/m/oa/shCustomer/history")) {
            myListView.stopRefresh();
            myListView.stopLoadMore();
            // isMore equal to 0 means no further pages, so load-more is turned off; any other
            // value turns it on.
            if (housingDao.paginated.isMore == 0) {
                myListView.setPullLoadEnable(false);
            } else myListView.setPullLoadEnable(true);
            if (housingDao.recordBeanList.size() == 0) {
                // haveHeadview tracks whether the header is attached, so it is never added twice
                // or removed when it is absent.
                if (!haveHeadview) {
                    myListView.addHeaderView(headview);
                    haveHeadview = true;
                }
            } else {
                if (haveHeadview) {
                    myListView.removeHeaderView(headview);
                    haveHeadview = false;
                }
            }
            if (followAdapter == null) {
                // The adapter wraps the dao's own list, so later changes to that list show up
                // through notifyDataSetChanged.
                followAdapter = new RecordFollowAdapter(activity, housingDao.recordBeanList, 1);

                myListView.setAdapter(followAdapter);
            } else {
                followAdapter.notifyDataSetChanged();
            }
        }

    }
}
