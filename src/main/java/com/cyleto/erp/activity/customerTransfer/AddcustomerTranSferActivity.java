/*
 * Builds a list of customers and refers them to linked staff through the transfer endpoints. Each
 * row is filled from a customer picker whose result comes back as a SelectCustomerEvent or through
 * onActivityResult, and is written into the row saved in clickpostion. Submitting joins the row
 * ids and calls checkByIds. The flag isChange decides what the reply does: when false it reads the
 * "belong" value and shows a dialog; when true it sends the transfer with toUser. Picking "all"
 * (empty toUser) or one user from the department-user search sets isChange and repeats the check.
 * The transfer reply closes the screen.
 */
package com.cyleto.erp.activity.customerTransfer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Customer;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectShCustomerBundleData;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.StrListDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectCustomerEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.MyDialog;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已经废弃
 */
@Deprecated
public class AddcustomerTranSferActivity extends BaseActivity implements BusinessResponse {

    private XListView listView;
    private CommonAdapter adapter;
    private TextView title, todo;
    private ImageView back;
    /**
     * One entry per screen row; onCreate adds a blank Customer so the list always starts with one
     * empty row.
     */
    private List<Customer> customers = new ArrayList<>();
    /**
     * Index of the row whose pick or delete button was last tapped; a returned selection is
     * written into this row.
     */
    private int clickpostion = -1;
    private BusinessDao businessDao;
    private int attribute = 3;
    private String classname = "AddcustomerTranSferActivity";
    /**
     * Comma-joined ids of every row, rebuilt on each submit and reused by the later check and
     * transfer calls.
     */
    private String customerIds = "";
    /**
     * False on the first checkByIds reply (show the choice dialog); true once a target is chosen,
     * so the next reply sends the transfer.
     */
    private boolean isChange;
    /**
     * Target user id for the transfer; empty means the "all" option was picked.
     */
    private String toUser;
    /**
     * First string in the check reply's data, passed to the department-user search to filter the
     * choices.
     */
    private String belong;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.putonglistviewbule);
        setStatusBar(R.color.text_blue);
        Customer customer = new Customer();
        customers.add(customer);
        businessDao = new BusinessDao(this);
        businessDao.addResponseListener(this);
        findview();
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void findview() {
        todo = (TextView) findViewById(R.id.todo);
        title = (TextView) findViewById(R.id.title);
        title.setText("添加转介客户");
        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (XListView) findViewById(R.id.xlistview);
        // Both pull gestures are turned off; the list only changes through the add and delete
        // buttons.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        setdata();

        todo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any row without an id stops the submit with a toast; otherwise ids are joined
                // with commas and no trailing comma, so rows "a" and "b" give "a,b".
                customerIds = "";
                for (int i = 0; i < customers.size(); i++) {
                    if (customers.get(i).id == null || customers.get(i).id.equals("")) {
                        ToastUtil.showToast("请先选择客户");
                        return;
                    }
                    if (i + 1 == customers.size()) {
                        customerIds += customers.get(i).id;
                    } else {
                        customerIds += customers.get(i).id + ",";
                    }
                }
                // Clears state from an earlier attempt so this check reply takes the dialog path.
                belong = "";
                isChange = false;
                toUser = "";
                businessDao.customerTransferCheckByIds(customerIds);


            }
        });


    }

    private void setdata() {
        if (adapter == null) {
            adapter = new CommonAdapter<Customer>(this, customers, R.layout.addcustomertransferitem) {
                @Override
                public void convert(ViewHolder holder, Customer customer, int position) {

                    // Enable state and colours are reset on every bind because row views are
                    // reused, and then narrowed by the checks below.
                    super.convert(holder, customer, position);

                    holder.textview(R.id.add).setEnabled(true);
                    holder.textview(R.id.delete).setEnabled(true);
                    holder.setTextColor(R.id.add, ContextCompat.getColor(AddcustomerTranSferActivity.this, R.color.text_blue));
                    holder.setTextColor(R.id.delete, ContextCompat.getColor(AddcustomerTranSferActivity.this, R.color.text_blue));
                    holder.setText(R.id.customername, customer.row);
                    if (position == 0) {
                        holder.setVisibility(R.id.views, View.VISIBLE);
                    }
                    // Add is disabled while the last row has no customer name, so only one empty
                    // row can be pending; a single blank row has both add and delete disabled.
                    if (position + 1 == customers.size() && (customers.get(position).row == null || customers.get(position).row.equals(""))) {
                        holder.textview(R.id.add).setEnabled(false);
                        holder.setTextColor(R.id.add, 0xffdcdcdc);
                    }
                    // Delete is disabled when only one row is left, so the list never becomes
                    // empty through this button.
                    if (customers.size() == 1) {
                        holder.textview(R.id.delete).setEnabled(false);
                        holder.setTextColor(R.id.delete, 0xffdcdcdc);
                    }

                    holder.setOnClickListener(R.id.addcustomer, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Saves the tapped row before opening the picker; the picker is tagged
                            // with this class's simple name so only this screen takes its
                            // SelectCustomerEvent.
                            clickpostion = holder.getPosition();
                            // The stored user property "isMasterOffices" set to "true" is sent as
                            // "1", anything else as "0".
                            UIHelper.showSelectShCustomer(AddcustomerTranSferActivity.this, new SelectShCustomerBundleData()
                                    .setFromTag(AddcustomerTranSferActivity.this.getClass().getSimpleName())
                                    .setIsMaster("true".equals(SpUtil.getProperty(SpHelper.getUser(),"isMasterOffices","false")) ? "1" : "0")
                                    .setIsAll("true")
                                    .setIsLinkReferral("1")
                                    .setRequestUrl("/m/oa/shCustomer/tableSelect"));


                        }
                    });
                    holder.setOnClickListener(R.id.add, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A new row starts with an empty name, which disables add on the new
                            // last row until a customer is picked.
                            Customer customerc = new Customer();
                            customerc.row = "";

                            customers.add(customerc);

                            adapter.notifyDataSetChanged();


                        }
                    });

                    holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the row at the holder's position and redraws, which also
                            // updates which add and delete buttons are enabled.
                            clickpostion = holder.getPosition();

                            customers.remove(clickpostion);


                            adapter.notifyDataSetChanged();

                        }
                    });


                }
            };
            listView.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // The transfer reply means the referral is done: a toast is shown and the screen closes.
        if (url.endsWith("/m/oa/customerTransfer/transfer")) {
            ToastUtil.showToast("添加客户转介成功");
            finish();
        } else if ("/m/oa/customerTransfer/checkByIds".equals(url)) {
            // Second pass after a target was chosen: sends the transfer with the same ids and
            // resets the flag.
            if (isChange) {
                businessDao.customerTransferTransfer(customerIds, toUser);
                isChange = false;
            } else {
                // First pass: takes the first data string as belong if present, else keeps it
                // empty, then offers the choice.
                StrListDataBean dataBean = GsonUtil.toBean(jo.toString(), StrListDataBean.class);
                if (dataBean != null && dataBean.getData() != null && dataBean.getData().size() > 0) {
                    belong = dataBean.getData().get(0);
                }
                show();
            }
        }
    }

    private void show() {
        final MyDialog dialog = new MyDialog(this, "提示", "       请选择联动人员      ");
        dialog.show();
        dialog.setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_alert));
        dialog.positive.setText("指定联动人员");
        dialog.negative.setText("选择全部");
        dialog.negative.setTextColor(Color.BLACK);

        // "All" keeps toUser empty and runs the check again with isChange true, so that reply
        // sends the transfer with no target user.
        dialog.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isChange = true;
                toUser = "";
                businessDao.customerTransferCheckByIds(customerIds);
                dialog.dismiss();
            }
        });
        dialog.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the linkage-staff search filtered by belong and tagged with this class
                // name; the result comes back as a NewSelectDepartmentUserEvent.
                UIHelper.showSearchDeptUser(AddcustomerTranSferActivity.this, new SearchDepartmentUserBean()
                        .setTag(AddcustomerTranSferActivity.this.getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_LINKAGE)
                        .setBelong(belong)
                        .setImitateSearchNativeData(true)
                        .setChange(true).setIsAll("true"));

                dialog.dismiss();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SelectCustomerEvent event) {
        // Handles only picks tagged by this screen; a customer id already in any row is rejected
        // with a toast and nothing changes.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            for (int i = 0; i < customers.size(); i++) {

                if (customers.get(i).id != null && !customers.get(i).equals("")) {
                    if (customers.get(i).id.equals(event.getCustomerBean().getCustomerId())) {
                        ToastUtil.showToast("抱歉，不能添加同一个客户");
                        return;
                    }
                }
            }

            // Fills the row saved in clickpostion with the picked name (shown on the row) and id
            // (used when submitting).
            customers.get(clickpostion).row = event.getCustomerBean().getCustomerName();
            customers.get(clickpostion).id = event.getCustomerBean().getCustomerId();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same update as the event handler, reading "name" and "id" from the result intent; the
        // list is redrawn even when no data came back.
        if (requestCode == 100) {
            if (data != null) {
                for (int i = 0; i < customers.size(); i++) {

                    if (customers.get(i).id != null && !customers.get(i).equals("")) {
                        if (customers.get(i).id.equals(data.getStringExtra("id"))) {
                            ToastUtil.showToast("抱歉，不能添加同一个客户");
                            return;
                        }
                    }
                }

                customers.get(clickpostion).row = data.getStringExtra("name");
                customers.get(clickpostion).id = data.getStringExtra("id");
            }
            adapter.notifyDataSetChanged();
        }
        // Request code 300 closes the screen whenever a result intent is returned.
        if (requestCode == 300) {
            if (data != null) {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Only the first selected user is used; the transfer runs only after the confirm
            // dialog is accepted, by setting isChange and toUser and running the check again.
            if (event.getDataBeans().size() > 0) {
                final SelectUserBean node = event.getDataBeans().get(0);
                ConfirmDialog.getInstance(this).render("是否转介给".concat(node.getUserName()).concat("?"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isChange = true;
                        toUser = node.getUserId();
                        businessDao.customerTransferCheckByIds(customerIds);
                    }
                }).show();
            }
        }
    }
}
