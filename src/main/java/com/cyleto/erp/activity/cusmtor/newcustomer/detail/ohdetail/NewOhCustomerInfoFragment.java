/*
 * Shows the detail fields of one sale customer in a scroll view. onCreate takes the customer id
 * from the arguments and registers this fragment as listener on a Dao and a CustomerDao, then asks
 * CustomerDao for the customer detail. When the customer-view response reaches OnMessageResponse,
 * the saleCustomer object is parsed into a bean. setdata then writes the bean's fields into the
 * bound views and makes the call row open the dialer with the customer's mobile number.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.cusmtor.newcustomer.NweOhCustomerDetailActivity;
import com.cyleto.erp.bean.OneCustomerDetalisBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.HeaderScrollFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewOhCustomerInfoFragment extends HeaderScrollFragment implements BusinessResponse {

    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.ownerPhone)
    TextView ownerPhone;
    @BindView(R.id.ownerPhone1)
    TextView ownerPhone1;
    @BindView(R.id.ownerPhone2)
    TextView ownerPhone2;
    @BindView(R.id.phone_linear)
    LinearLayout phoneLinear;
    @BindView(R.id.ownerAge)
    TextView ownerAge;
    @BindView(R.id.ownerIdNumber)
    TextView ownerIdNumber;
    @BindView(R.id.lzqy)
    TextView lzqy;
    @BindView(R.id.khly)
    TextView khly;
    @BindView(R.id.ztlx)
    TextView ztlx;
    @BindView(R.id.khlx)
    TextView khlx;
    @BindView(R.id.tvCustomerSort)
    TextView tvCustomerSort;
    @BindView(R.id.tvOnwer)
    TextView tvOnwer;
    @BindView(R.id.goumaiyixiang)
    TextView goumaiyixiang;
    @BindView(R.id.tv_xmmc)
    TextView tvXmmc;
    @BindView(R.id.lfrq)
    TextView lfrq;
    @BindView(R.id.tv_fxsmc)
    TextView tvFxsmc;
    @BindView(R.id.dkrxm)
    TextView dkrxm;
    @BindView(R.id.dkrlxdh)
    TextView dkrlxdh;
    @BindView(R.id.dkrsszb)
    TextView dkrsszb;
    @BindView(R.id.esryxm)
    TextView esryxm;
    @BindView(R.id.esjlxm)
    TextView esjlxm;
    @BindView(R.id.bz)
    TextView bz;
    @BindView(R.id.callphone)
    LinearLayout callphone;

    NweOhCustomerDetailActivity nweOhCustomerDetailActivity;
    private Dao dao;
    private CustomerDao customerDao;
    private String customerId;
    private OneCustomerDetalisBean oneCustomerDetalisBean;
    private List<OneCustomerDetalisBean> data = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a NweOhCustomerDetailActivity; both DAOs below are built with it.
        nweOhCustomerDetailActivity = (NweOhCustomerDetailActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle that carries "customerId".
        customerId = getArguments().getString("customerId");
        dao = new Dao(nweOhCustomerDetailActivity);
        dao.addResponseListener(this);
        customerDao = new CustomerDao(nweOhCustomerDetailActivity);
        customerDao.addResponseListener(this);
        customerDao.getCustomerDetail_one((customerId));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.new_ohcustomer_fragment;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/saleCustomer/view")) {
            // saleCustomer is read at the top level of the object the DAO passes in, unlike the
            // demand fragment, which parses data.saleCustomer from the raw body.
            oneCustomerDetalisBean = GsonUtil.toBean(jo.optJSONObject("saleCustomer").toString(), OneCustomerDetalisBean.class);
            // Each matching response appends one more bean to data.
            data.add(oneCustomerDetalisBean);
            setdata();
        }
    }


    private void setdata() {
        tvSn.setText(oneCustomerDetalisBean.getSn());
        ownerName.setText(oneCustomerDetalisBean.getName());
        ownerPhone.setText(oneCustomerDetalisBean.getMobile());
        // Sex "1" shows 男 and any other non-null value shows 女; for example, sex "1" and age 30
        // give "男/30". getSex() must not be null here.
        ownerAge.setText((oneCustomerDetalisBean.getSex().equals("1") ? "男" : "女") + "/" + oneCustomerDetalisBean.getAge());
        ownerIdNumber.setText(oneCustomerDetalisBean.getIdNumber());
        lzqy.setText(oneCustomerDetalisBean.getCity());
        khly.setText(oneCustomerDetalisBean.getSourceLabel());
        // When the main type label is "符合", the accord-condition labels are shown in its place.
        ztlx.setText("符合".equals(oneCustomerDetalisBean.getMainTypeLabel()) ? oneCustomerDetalisBean.getAccordConditionLabels() : oneCustomerDetalisBean.getMainTypeLabel());
        tvCustomerSort.setText(oneCustomerDetalisBean.getCustomerTypeLabel());
        // Colors are ARGB with alpha FF, so both colors are fully opaque.
        tvCustomerSort.setTextColor(0xFF3AD48A);
        // agent, saleUnit and distributor must be present in the response; a null nested bean
        // throws NullPointerException here.
        tvOnwer.setText(oneCustomerDetalisBean.getAgent().getName());
        tvOnwer.setTextColor(0xFF3093FE);
        goumaiyixiang.setText(oneCustomerDetalisBean.getPurchaseWill());
        tvXmmc.setText(oneCustomerDetalisBean.getSaleUnit().getName());
        lfrq.setText(oneCustomerDetalisBean.getVisitDate());
        tvFxsmc.setText(oneCustomerDetalisBean.getDistributor().getDistributorName());

        dkrxm.setText(oneCustomerDetalisBean.getLookName());
        dkrlxdh.setText(oneCustomerDetalisBean.getLookPhone());
        dkrsszb.setText(oneCustomerDetalisBean.getLookGroup());
        esryxm.setText(oneCustomerDetalisBean.getShEmployeeName());
        esjlxm.setText(oneCustomerDetalisBean.getShManagerName());
        bz.setText(oneCustomerDetalisBean.getRemarks());

        // The listener reads the bean when the row is clicked, so it dials the mobile number from
        // the latest response.
        callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + oneCustomerDetalisBean.getMobile());
                intent.setData(data);
                startActivity(intent);
            }
        });

    }

    @Override
    public View getScrollableView() {
        // The header-scroll base uses this view to coordinate its scrolling.
        return scroll_view;
    }

}
