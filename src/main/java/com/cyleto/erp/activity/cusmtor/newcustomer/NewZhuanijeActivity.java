/*
 * Starts a referral of one customer to another user, in one of two modes held in type. In mode 1
 * the user first picks a company from userDao.companyIdList, then a person from a
 * SeachPersonWindow limited to that company; confirming sends gscustomerTransferCheckByIds with
 * the receiving company. In mode 2 the receiver comes from the department-user search, whose
 * choice comes back through a NewSelectDepartmentUserEvent on the event bus. Confirming there sets
 * isChange and sends checkByIds, and that call's success response triggers
 * customerTransferTransfer. A success from transfer or ajaxSave returns result code 112 and closes
 * the screen. The customer detail response only fills the header fields.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.CompanyId;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.StrListDataBean;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.dao.UserDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.SeachPersonWindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewZhuanijeActivity extends BaseActivity implements BusinessResponse, ApiCallBack {
    private BusinessDao businessDao;
    private UserDao userDao;

    private TextView name;


    private TextView fh;
    private TextView sn;


    private TextView title;
    private ImageView back;


    private View gslview;
    private LinearLayout gsr;
    private CustomerDao customerDao;
    private View view;
    private LinearLayout gsl;
    private LinearLayout showc;
    private FrameLayout head;
    private ImageView ijt;
    private TextView tj;
    private ImageView ild;
    private TextView ld;
    private int type = 1;
    /**
     * Id of the chosen receiver. It is cleared on every mode switch, so a pick made in one mode is
     * never sent from the other.
     */
    private String toUser = "";
    private TextView qd;
    private TextView jsr;
    private TextView gs;
    /**
     * Id of the company chosen in the picker. A mode-1 person search needs it to be non-empty.
     */
    private String companyIds;
    private String fuhe;
    private String csn;
    private String cname;
    private String customerId;
    /**
     * Set to the first string in a checkByIds response when that response is not part of a
     * confirm.
     */
    private String belong;
    /**
     * Read from the "customertype" extra, defaulting to 0. Value 1 blocks mode 2, and value 2
     * starts in mode 2.
     */
    private int customertype;
    /**
     * When true, the next successful checkByIds response goes on to the transfer call instead of
     * being read as data. It is reset right after that.
     */
    private boolean isChange;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_zhuanjie_activity);
        customerDao = new CustomerDao(this);
        customerDao.addResponseListener(this);
        customertype = getIntent().getIntExtra("customertype", 0);
        customerId = getIntent().getStringExtra("customerId");
        cname = getIntent().getStringExtra("name");
        csn = getIntent().getStringExtra("csn");
        fuhe = getIntent().getStringExtra("fuhe");
        businessDao = new BusinessDao(this);
        userDao = new UserDao(this);
        userDao.addResponseListener(this);
        userDao.getcompany();
        businessDao.addResponseListener(this);
        businessDao.addApiCallBack(this);
        userDao.addApiCallBack(this);
        // The customer type picks the detail request. Type 2 also starts a checkByIds call at
        // once, and with isChange false its answer only fills belong.
        if (customertype == 2) {
            businessDao.customerTransferCheckByIds(customerId);
            customerDao.getCustomerDetail(customerId);
        } else if (customertype == 1) {
            customerDao.getCustomerDetail_one(customerId);
        } else {
            customerDao.getCustomerDetail(customerId);

        }

        initView();

        // Registered last. onDestroy unregisters, so events after that no longer reach this
        // screen.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }


    /**
     * 接收返回结果
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the detail view response updates the header. Matching with endsWith ignores
        // whatever base address precedes the path.
        if (url.endsWith("/m/oa/shCustomer/view")) {
            name.setText(customerDao.customerDetailBean.shCustomer.name);
            // Only the exact label "不符合" shows the not-eligible text. Any other label, null
            // included, shows the eligible text.
            if ("不符合".equals(customerDao.customerDetailBean.shCustomer.mainTypeLabel)) {
                fh.setText("不符合购房");
            } else {
                fh.setText("符合购房");

            }
            sn.setText("编号：" + customerDao.customerDetailBean.shCustomer.sn);

        }

    }

    private void initView() {
        gslview = findViewById(R.id.gslview);
        gsr = (LinearLayout) findViewById(R.id.gsl);
        view = findViewById(R.id.view);

        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        title.setText("客户详情");
        head = (FrameLayout) findViewById(R.id.head);
        name = (TextView) findViewById(R.id.name);
        fh = (TextView) findViewById(R.id.fh);
        sn = (TextView) findViewById(R.id.sn);
        showc = (LinearLayout) findViewById(R.id.showc);
        ijt = (ImageView) findViewById(R.id.ijt);
        tj = (TextView) findViewById(R.id.tj);
        ild = (ImageView) findViewById(R.id.ild);
        ld = (TextView) findViewById(R.id.ld);
        gs = (TextView) findViewById(R.id.gs);
        jsr = (TextView) findViewById(R.id.jsr);
        qd = (TextView) findViewById(R.id.qd);
        gsl = (LinearLayout) findViewById(R.id.gsl);

        // This title replaces the one set a few lines above.
        title.setText("发起转介");
        // Type-2 customers open in mode 2: the linkage tab is highlighted and the company row is
        // hidden.
        if (customertype == 2) {
            gslview.setVisibility(View.GONE);
            gsl.setVisibility(View.GONE);
            ild.setBackgroundResource(R.drawable.img_single_blue_select);
            ld.setTextColor(0xFFC78F20);
            tj.setTextColor(0xFF899097);
            ijt.setBackgroundResource(R.drawable.img_single_blue_un_select);
            type = 2;
        }
        jsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    if (TextUtils.isEmpty(companyIds)) {
                        ToastUtil.showToast("请先选择公司");
                    } else {
                        // The window is built once. Later taps reopen the same window with the
                        // current companyIds and search again.
                        if (seachPersonWindow1 == null) {
                            seachPersonWindow1 = new SeachPersonWindow(NewZhuanijeActivity.this, true);
                            Map<String, Object> map = new HashMap<>();
                            seachPersonWindow1.setcompanyIds(companyIds);
                            seachPersonWindow1.setOnlyShowOffice(false);
                            seachPersonWindow1.setSearch("请输入姓名");
                            seachPersonWindow1.setTitle("选择人员");
                            seachPersonWindow1.setLocalSearch(false);
                            seachPersonWindow1.setPreColorId(R.color.colorPrimaryDark);
                            seachPersonWindow1.setItemClick(new SeachPersonWindow.ItemClick() {
                                @Override
                                public void onClick(String position, String zname) {
                                    jsr.setText(zname);
                                    // The first argument of the window's callback is kept as the
                                    // receiver id sent on confirm.
                                    toUser = position;
                                    seachPersonWindow1.dismiss();
                                }
                            });
                            seachPersonWindow1.search();

                            seachPersonWindow1.show();
                        } else {
                            // On later taps the same window is reused, but it is pointed at the
                            // current company and searched again, so a changed company takes
                            // effect.
                            seachPersonWindow1.setcompanyIds(companyIds);
                            seachPersonWindow1.search();
                            seachPersonWindow1.show();
                        }

                    }


                } else {

                    // Mode 2 opens the department-user search. Its choice arrives later in
                    // onEventMainThread.
                    show();

                }
            }
        });
        // Switches to mode 1, shows the company row and clears any receiver already chosen.
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ild.setBackgroundResource(R.drawable.img_single_blue_un_select);
                ld.setTextColor(0xFF899097);
                ijt.setBackgroundResource(R.drawable.img_single_blue_select);
                tj.setTextColor(0xFFC78F20);
                gslview.setVisibility(View.VISIBLE);
                gsl.setVisibility(View.VISIBLE);
                type = 1;
                jsr.setText("");
                toUser = "";

            }
        });
        ld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Customers of type 1 cannot move to mode 2. The screen stays as it is and only a
                // toast appears.
                if (customertype == 1) {
                    ToastUtil.showToast("一手客户不能发起联动转介");
                } else {
                    ild.setBackgroundResource(R.drawable.img_single_blue_select);
                    ld.setTextColor(0xFFC78F20);
                    tj.setTextColor(0xFF899097);
                    ijt.setBackgroundResource(R.drawable.img_single_blue_un_select);
                    gslview.setVisibility(View.GONE);
                    gsl.setVisibility(View.GONE);

                    type = 2;
                    jsr.setText("");
                    toUser = "";
                }
            }

        });
        gs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showarea();

            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    // Checks the company name shown on screen, not companyIds. Both are set
                    // together by the picker.
                    if ("".equals(gs.getText().toString())) {
                        ToastUtil.showToast("请选择公司");
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("customerId", customerId);
                        map.put("toUser", toUser);
                        // The request type is 1 only for customertype 1. Types 0 and 2 both send
                        // 2.
                        if (customertype == 1) {
                            map.put("type", 1);
                        } else {
                            map.put("type", 2);
                        }
                        // The receiving company goes out as a nested map holding the id and the
                        // shown name.
                        Map<String, String> mp = new HashMap<>();
                        mp.put("id", companyIds);
                        mp.put("name", gs.getText().toString());


                        map.put("receiveCompany", mp);
                        businessDao.gscustomerTransferCheckByIds(map);

                    }


                }
                // Written as a separate check rather than an else. Because type is only ever 1 or
                // 2, exactly one branch runs.
                if (type == 2) {
                    // Set before the request so that its success response in onApiSuccess goes
                    // straight on to the transfer.
                    isChange = true;
                    businessDao.customerTransferCheckByIds(customerId);

                }

            }
        });
    }

    @Override
    public void onApiStart(String url) {

    }

    @Override
    public void onApiSuccess(String url, String data) {
        // This path is compared exactly, while the two completion paths below are matched by
        // suffix.
        if ("/m/oa/customerTransfer/checkByIds".equals(url)) {
            if (isChange) {
                businessDao.customerTransferTransfer(customerId, toUser);
                // Reset after starting the transfer, so a later checkByIds response is read as
                // data again.
                isChange = false;
            } else {
                StrListDataBean dataBean = GsonUtil.toBean(data, StrListDataBean.class);

                if (dataBean != null && dataBean.getData() != null && dataBean.getData().size() > 0) {
                    belong = dataBean.getData().get(0);
                }
            }

        } else if (url.endsWith("/m/oa/customerTransfer/transfer") || url.endsWith("/m/oa/groupCustomerReferral/ajaxSave")) {
            ToastUtil.showToast("添加客户转介成功");
            Intent intent = new Intent();
            // The caller sees result code 112 and an extra named "112" holding 112.
            intent.putExtra("112", 112);
            setResult(112, intent);
            finish();

        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // Every failure only shows the server tip. The screen stays open and the selections are
        // kept.
        ToastUtil.showToast(tip);
    }


    /**
     * Created on the first mode-1 receiver tap and reused afterwards.
     */
    SeachPersonWindow seachPersonWindow1;

    /**
     * 展示部门人员列表
     */
    private void show() {
        // Tagged with this class's simple name, so onEventMainThread accepts only answers to this
        // request.
        NewSearchDeptUserBean<String> newSearchDeptUserBean = new NewSearchDeptUserBean<String>()
                .setTag(getClass().getSimpleName())
                .setType(OfficeDataType.user)
                .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                .setIsAll("true")
                .setIsAccurate("true")
                .setIsShowDutyDept("true")
                .setChange(true)
                .setImitateSearchNativeData(true);
        UIHelper.showNewSearchDeptUser(this, newSearchDeptUserBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Only the first selected user is taken. An empty selection changes nothing.
            if (event.getDataBeans().size() > 0) {
                SelectUserBean selectUserBean = event.getDataBeans().get(0);
                jsr.setText(selectUserBean.getUserName());
                toUser = selectUserBean.getUserId();
                isChange = true;
            }
        }

    }

    /**
     * 选择公司
     */
    private void showarea() {
        // If the company list has not loaded or is empty, it is fetched again and a toast is
        // shown, so the user has to tap again once it arrives.
        if (userDao.companyIdList != null && userDao.companyIdList.size() != 0) {
            // Ends at the last position whose name matches the shown company. With no match it
            // stays 0.
            int index = 0;
            for (int i = 0; i < userDao.companyIdList.size(); i++) {
                if (gs.getText().toString().equals(userDao.companyIdList.get(i).name)) {
                    index = i;
                }
            }

            SinglePicker<CompanyId> singlePicker = new SinglePicker<>(this, userDao.companyIdList);
            // Opens the picker on the company currently shown, or on the first one when there is
            // no match.
            singlePicker.setSelectedIndex(index);
            singlePicker.setCycleDisable(true);
            singlePicker.setTextColor(Color.DKGRAY);
            singlePicker.setCancelable(false);
            singlePicker.setTextSize(12);
            singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<CompanyId>() {
                @Override
                public void onItemPicked(int index, CompanyId item) {
                    // Sets both the shown name and the id: confirm checks the name, and the person
                    // search checks the id.
                    gs.setText(item.name);
                    companyIds = item.id;
                }
            });


            singlePicker.show();
        } else {
            userDao.getcompany();
            Utils.showToastView(this, "暂时无选择的公司");

        }
    }
}
