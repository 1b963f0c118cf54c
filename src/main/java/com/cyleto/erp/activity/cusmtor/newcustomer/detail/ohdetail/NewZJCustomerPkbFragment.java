/*
 * Shows one of two lists for a member, switched by two labels: "baobei" and "daikan". flagString
 * holds the choice; requestData sends it, with memBerId and phone, through CustomerDao. On a
 * matching reply url, OnMessageResponse copies the dao's pkbBaobeiBeanList into the chosen adapter
 * and shows it. A second Dao is also registered with this fragment, so its replies reach the same
 * callback and are filtered by url there. setMemBerId provides the id, phone and counts. The first
 * request in onCreate goes out with whatever those fields hold then.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.BaobeiAdapter;
import com.cyleto.erp.adapter.commonAdapt.DaikanAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XListView;

import org.json.JSONException;
import org.json.JSONObject;

public class NewZJCustomerPkbFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {


    private BaobeiAdapter adapter;
    private DaikanAdapter daikanAdapter;
    /**
     * Null until setMemBerId runs. Both are passed to every list request.
     */
    private String memBerId, phone;
    /**
     * Kept so that counts given before the view existed can be shown in onLayoutAfter.
     */
    private int baobeinum, daikannum;
    @BindView(R.id.baobei)
    TextView baobei;
    @BindView(R.id.daikan)
    TextView daikan;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.realty_listview)
    RecyclerView realtyListview;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.baobeitxt)
    TextView baobeitxt;
    @BindView(R.id.daikantxt)
    TextView daikantxt;
    private CustomerDao customerDao;

    /**
     * "baobei" or "daikan". Its value when a reply arrives decides which adapter the reply fills.
     */
    private String flagString = "baobei";
    private Dao dao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment like customerDao, so both report to OnMessageResponse.
        dao = new Dao(getActivity());
        dao.addResponseListener(this);
        customerDao = new CustomerDao(getActivity());
        customerDao.addResponseListener(this);
        requestData();

    }

    @Override
    protected int onLayoutId() {
        return R.layout.new_oh_pkb_list;
    }

    /**
     * Updates the bracketed counts only if the labels are bound, and stores every argument for
     * later use.
     */
    public void setMemBerId(String memBerId, int baobeinum, int daikannum, String phone) {
        if (baobei != null) {
            baobei.setText("(" + baobeinum + ")");
            daikan.setText("(" + daikannum + ")");
        }
        this.baobeinum = baobeinum;
        this.daikannum = daikannum;
        this.memBerId = memBerId;
        this.phone = phone;

    }

    @Override
    public void onLayoutAfter() {
        // Makes the view holding the two labels visible each time the layout is built.
        view.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        realtyListview.setLayoutManager(manager);
        // Built from getActivity() cast to SubBaseActivity, so the host must be one.
        adapter = new BaobeiAdapter((SubBaseActivity) getActivity());
        daikanAdapter = new DaikanAdapter((SubBaseActivity) getActivity());
        // The "baobei" adapter is shown first, matching the starting flag value.
        realtyListview.setAdapter(adapter);
        // Only "baobei" starts in 0xff3093fe. Clicks then switch between 0xffc78f20 and
        // 0xff899097.
        baobei.setTextColor(0xff3093fe);
        baobei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daikan.setTextColor(0xff899097);
                daikantxt.setTextColor(0xff899097);
                baobei.setTextColor(0xffc78f20);
                baobeitxt.setTextColor(0xffc78f20);
                // The flag must be set before requestData, because the reply is routed by the flag
                // it finds on arrival.
                flagString = "baobei";
                requestData();
            }
        });
        daikan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daikan.setTextColor(0xffc78f20);
                daikantxt.setTextColor(0xffc78f20);
                baobei.setTextColor(0xff899097);
                baobeitxt.setTextColor(0xff899097);
                // Example: after a tap on "daikan", the next matching reply fills daikanAdapter.
                flagString = "daikan";
                requestData();
            }
        });
        // No counts are drawn until a member id has been given.
        if (!TextUtils.isEmpty(memBerId)) {
            baobei.setText("(" + baobeinum + ")");
            daikan.setText("(" + daikannum + ")");
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Matched by substring, because the member id follows in the query string.
        boolean contains = url.contains("/m/oa/saleCustomer/reportAndHouseLookList?memberId");
        try {
            if (contains) {
                if (flagString.equals("baobei")) {
                    // Both branches read the same dao list. Only the adapter and its row layout
                    // differ.
                    adapter.setDataAndRefresh(customerDao.pkbBaobeiBeanList);
                    // Set again so that the list switches over if the other adapter was showing.
                    realtyListview.setAdapter(adapter);
                } else {
                    daikanAdapter.setDataAndRefresh(customerDao.pkbBaobeiBeanList);
                    realtyListview.setAdapter(daikanAdapter);
                }
            }
        } catch (Exception e) {
        }
    }

    private void requestData() {
        // Sends the current flag, so the server returns the list for the chosen label.
        customerDao.getPKBDaiKanorBaobeiList(memBerId, phone, flagString);
    }

    @Override
    public void onRefresh(int id) {

    }

    @Override
    public void onLoadMore(int id) {

    }

    @Override
    public View getScrollableView() {
        // Gives the header scroll container the RecyclerView to track.
        return realtyListview;
    }
}
