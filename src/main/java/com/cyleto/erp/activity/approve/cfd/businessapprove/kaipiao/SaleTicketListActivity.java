/*
 * Shows the invoice detail list for one application: onLayoutBefore reads id and procInsId from
 * the intent and attaches a Dao whose responses arrive in OnMessageResponse, keyed by request
 * path. onLayoutAfter posts the auditView request, and its response sets the product name and
 * fills commissionList, which a one-time CommonAdapter displays. Tapping a row's house number
 * posts getCommissionInfo for that row's commission, and that response is shown in a centred
 * dialog of commission details.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.Commission;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleTicketListActivity extends SubBaseActivity {
    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.productNmae)
    TextView productNmae;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * id and procInsId come from the intent before layout; commissionList is the adapter's backing
     * list.
     */
    Dao dao;
    String id, procInsId;
    List<Commission> commissionList = new ArrayList<>();
    CommonAdapter adapter;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Read before layout so the request posted in onLayoutAfter has them.
        id = getIntentStr("id");
        procInsId = getIntentStr("procInsId");

        // Registering this activity as listener is what routes server replies into
        // OnMessageResponse.
        dao = new Dao(this);
        dao.addResponseListener(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.saleticket_more_list_activity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Body sent as {"id": id, "act": {"procInsId": ...}}, with procInsId nested one level
        // down.
        Map map = new HashMap<>();
        Map map1 = new HashMap<>();
        map.put("id", id);
        map1.put("procInsId", getIntent().getStringExtra("procInsId"));
        map.put("act", map1);
        dao.post("/m/oa/saleTicketApply/auditView", map);
        titleview.setTitle("开票明细", true, false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/oa/saleTicketApply/getCommissionInfo")) {
            JSONObject jsonObject = jo.optJSONObject("data");
            // A reply without a data object opens no dialog.
            if (jsonObject == null) {
                return;
            }
            // The dialog is built anew for each reply, centred and wrapping its content, with the
            // commission fields filled from data and data.deal.
            final Dialog dialog = new Dialog(this, R.style.ConfirmDialog);
            Window w = dialog.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            w.setWindowAnimations(R.style.DialogAnimation);
            // 将属性设置给窗体
            lp.gravity = Gravity.CENTER;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            w.setAttributes(lp);
            View view = LayoutInflater.from(this).inflate(R.layout.saleticket_dialog_layout, null);
            dialog.setContentView(view);
            // Set after setContentView so the window spans the screen width while its height still
            // wraps the content.
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button dismisses only the dialog.
                    dialog.dismiss();
                }
            });
            ((TextView) view.findViewById(R.id.title)).setText("(" + jo.optJSONObject("data").optJSONObject("deal").optString("weakFullName") + ")回佣信息");
            ((TextView) view.findViewById(R.id.basicPoint)).setText(jo.optJSONObject("data").optString("basicPoint") + "%");
            ((TextView) view.findViewById(R.id.basicMoney)).setText(jo.optJSONObject("data").optString("basicMoney"));
            ((TextView) view.findViewById(R.id.addPoint)).setText(jo.optJSONObject("data").optString("addPoint") + "%");
            ((TextView) view.findViewById(R.id.addMoney)).setText(jo.optJSONObject("data").optString("addMoney"));
            ((TextView) view.findViewById(R.id.dealPremium)).setText(jo.optJSONObject("data").optString("dealPremium"));
            ((TextView) view.findViewById(R.id.preDealPremium)).setText(jo.optJSONObject("data").optString("preDealPremium"));
            ((TextView) view.findViewById(R.id.discountNote)).setText(jo.optJSONObject("data").optString("discountNote"));
            // The view was inflated with a null parent, so it has layout params only after
            // setContentView attached it above.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // -1 equals MATCH_PARENT; with 15dp margins each side the card is the window width
            // minus 30dp.
            params.width = -1;
            params.leftMargin = TDevice.dpToPixel(15);
            params.rightMargin = TDevice.dpToPixel(15);
            view.setLayoutParams(params);
            dialog.show();
        }
        if (url.equals("/m/oa/saleTicketApply/auditView")) {
            /* 申请信息 */
            ApproveBean bean = ApproveBean.fromJSON(jo.optJSONObject("data")
                    .optJSONObject("saleTicketApply"), jo.optJSONObject("data").optJSONArray("taskList"));
            productNmae.setText(bean.saleUnitName);
            JSONArray SaleTicketArray = jo.optJSONObject("data").optJSONArray("items");
            // Each element of data.items becomes a Commission appended in server order; a missing
            // or empty array adds nothing.
            if (SaleTicketArray != null && SaleTicketArray.length() > 0) {
                for (int i = 0; i < SaleTicketArray.length(); i++) {
                    JSONObject sale = SaleTicketArray.getJSONObject(i);
                    Commission c = Commission.fromJson(sale);
                    commissionList.add(c);
                }
            }
            // The adapter is created only on the first reply and is bound to commissionList, so
            // the rows appended above are what it displays.
            if (adapter == null) {
                adapter = new CommonAdapter<Commission>(this, commissionList, R.layout.saleticket_more_info_item) {
                    @Override
                    public void convert(ViewHolder holder, final Commission commission, int position) {
                        super.convert(holder, commission, position);
                        // The listener is reattached on every bind and captures that row's
                        // commission, so a recycled row posts the id of the item it currently
                        // shows.
                        holder.setOnClickListener(R.id.houseNo, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map map = new HashMap<>();
                                map.put("commissionId", commission.id);
                                dao.post("/m/oa/saleTicketApply/getCommissionInfo", map);
                            }
                        });
                        holder.setText(R.id.houseNo, commission.houseNo);
                        holder.setText(R.id.dealDate, commission.dealDate);
                        holder.setText(R.id.shoutReceiveMoney, commission.shoutReceiveMoney);
                        holder.setText(R.id.statusStr, commission.statusStr);
                        holder.setVisibility(R.id.show1, View.VISIBLE);
                        // Money fields go through TvUtils.numberStrHandle with "-" and true; note
                        // dealPremium shows realPremium and serviceMoneyValue shows
                        // serveMoneyValue.
                        holder.setText(R.id.totalPrice, TvUtils.numberStrHandle(commission.totalPrice, "-", true));
                        holder.setText(R.id.hasCommissionTicket, TvUtils.numberStrHandle(commission.hasCommissionTicket, "-", true));
                        holder.setText(R.id.dealPremium, TvUtils.numberStrHandle(commission.realPremium, "-", true));
                        holder.setText(R.id.hasPremiumTicket, TvUtils.numberStrHandle(commission.hasPremiumTicket, "-", true));
                        holder.setText(R.id.premiumMoneyValue, TvUtils.numberStrHandle(commission.premiumMoneyValue, "-", true));
                        holder.setText(R.id.commissionMoneyValue, TvUtils.numberStrHandle(commission.commissionMoneyValue, "-", true));
                        holder.setText(R.id.serviceMoneyValue, TvUtils.numberStrHandle(commission.serveMoneyValue, "-", true));
                        holder.setVisibility(R.id.show2, View.VISIBLE);
                    }

                };
                listview.setAdapter(adapter);
            }


        }

    }
}
