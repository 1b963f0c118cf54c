/*
 * Lets the user start a house-viewing request for one customer. A ListView shows a header with the
 * customer, one expandable row per house (between one and five rows), and a footer. Each row is
 * backed by a bean in houseDaikanBeanList that holds the picked house, intention, price text and
 * remarks, and the adapter writes typed text back into those beans. Picker results arrive through
 * onActivityResult by request code, or through a SearchShHouseEvent, and are applied to the row
 * whose index was saved in postion just before the picker opened. commit validates every row,
 * rewrites the price fields and posts the whole list, while choosing a customer triggers two
 * lookups that refresh the qualification label and the confirm button.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.Housing.HousingSerchActivity;
import com.cyleto.erp.activity.Housing.HousingSerchForWithLookActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.fyActivity.CustomerSearchActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.HouseDaikanBean;
import com.cyleto.erp.bean.SearchShHouseBundleBean;
import com.cyleto.erp.bean.ShCustomerDetailBean;
import com.cyleto.erp.bean.ShHouseViewBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.SearchShHouseEvent;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse so that the Dao created in onLayoutAfter can call OnMessageResponse;
 * the BusinessDao callbacks go to onApiSuccess and onApiFailure.
 */
@SuppressWarnings("ALL")
public class NewSendDaikanActivity extends SubBaseActivity implements BusinessResponse {
    private ListView fangyuan_list;
    private View headview, rootview;
    private LinearLayout customer;
    private CommonAdapter adapter;
    /**
     * Row model shared by the adapter, the pickers and commit. onLayoutAfter seeds it with one
     * empty bean, the delete button refuses to drop below one row, and the add button refuses to
     * go past five.
     */
    private List<HouseDaikanBean> houseDaikanBeanList = new ArrayList<>();
    private List<String> Editlist = new ArrayList<>();
    private ImageView back;
    private Dao dao;
    /**
     * Customer id sent in commit. It starts from the "checkId" intent extra and is replaced by the
     * customer picker result; commit refuses to post while it is empty.
     */
    private String checkId;
    private String checkIdName;
    private String CheckIdPhone;
    private TextView name, fh, sn;
    private String customNo;
    private TextView queren;
    private View view;
    private LinearLayout show, showc;
    private TextView name1, tel, sn1;
    /**
     * Index of the row whose house picker is open. Each picker click sets it, and
     * onActivityResult, onEventMainThread and handedit write into houseDaikanBeanList at this
     * index, so it must be set before any picker is launched.
     */
    private int postion;
    BusinessDao businessDao;
    /**
     * Phone text from the customer picker, sent as shCustomerPhone in commit; it stays empty when
     * no customer was picked on this screen.
     */
    String phoneStr = "";
    /**
     * Flag from the customer picker; Phone masks the number only when this equals "1".
     */
    String personal = "";

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onEventMainThread to receive SearchShHouseEvent. onDestroy
        // unregisters, so the two calls stay paired.
        EventBusUtil.register(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_send_daikan;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The list is never empty when the adapter first binds, so the screen opens with one blank
        // house row.
        HouseDaikanBean houseDaikanBean = new HouseDaikanBean();
        houseDaikanBeanList.add(houseDaikanBean);
        checkIdName = getIntent().getStringExtra("checkIdName");
        CheckIdPhone = getIntent().getStringExtra("CheckIdPhone");
        checkId = getIntent().getStringExtra("checkId");
        customNo = getIntent().getStringExtra("customNo");
        // The Dao reports back through OnMessageResponse on this activity, both for the save call
        // in commit and for the getCustomer call after a customer is picked.
        dao = new Dao(this);
        dao.addResponseListener(this);
        // Header and footer are inflated here because initView looks up the customer views inside
        // headview and attaches both views to the list.
        headview = LayoutInflater.from(this).inflate(R.layout.new_send_daikan_headview, null);
        rootview = LayoutInflater.from(this).inflate(R.layout.new_secdaikan_rootview, null);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void initView() {
        view = headview.findViewById(R.id.view);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("发起带看");
        customer = (LinearLayout) headview.findViewById(R.id.customer);
        show = (LinearLayout) headview.findViewById(R.id.show);

        tel = (TextView) headview.findViewById(R.id.tel);
        name1 = (TextView) headview.findViewById(R.id.name1);
        sn1 = (TextView) headview.findViewById(R.id.sn1);
        // The header block and name1 both open the customer search with request code 500. The
        // current checkId is passed along when one is known, and onActivityResult handles the
        // reply.
        customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewSendDaikanActivity.this, CustomerSearchActivity.class);
                intent.putExtra("TAG", 1);
                if (checkId != null) {
                    intent.putExtra("id", checkId);
                }
                startActivityForResult(intent, 500);
            }
        });
        name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewSendDaikanActivity.this, CustomerSearchActivity.class);
                intent.putExtra("TAG", 1);
                if (checkId != null) {
                    intent.putExtra("id", checkId);
                }
                startActivityForResult(intent, 500);
            }
        });
        queren = (TextView) findViewById(R.id.queren);
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();


            }
        });
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        name = (TextView) headview.findViewById(R.id.name);
        // Shows the customer passed in by the caller. A later pick from the customer search
        // replaces this text in onActivityResult.
        name.setText(checkIdName);
        fh = (TextView) headview.findViewById(R.id.fh);

        sn = (TextView) headview.findViewById(R.id.sn);
        sn.setText("编号：" + customNo);


        // The presence of the "fuhe" extra picks the header mode. With it, fh gets a qualification
        // label, chosen by whether the extra contains the character 不. Without it, the fixed
        // customer block is hidden and the show block is displayed instead, and in that block
        // name1 opens the customer picker.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fuhe"))) {
            if (getIntent().getStringExtra("fuhe").contains("不")) {
                fh.setText("无购房资格");
            } else {
                fh.setText("有购房资格");
            }
        } else {
            customer.setVisibility(View.GONE);
            show.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }


        showc = (LinearLayout) headview.findViewById(R.id.showc);

        fangyuan_list = (ListView) findViewById(R.id.fangyuan_list);
        // The adapter is created before the header and footer are added. Header and footer then
        // sit around the house rows.
        setAdapter();
        fangyuan_list.addHeaderView(headview);
        fangyuan_list.addFooterView(rootview);

    }

    @SuppressLint("RestrictedApi")
    public void setAdapter() {
        adapter = new CommonAdapter<HouseDaikanBean>(this, houseDaikanBeanList, R.layout.new_send_daikan_item) {
            @Override
            public void convert(final ViewHolder holder, final HouseDaikanBean houseDaikanBean, final int position) {
                super.convert(holder, houseDaikanBean, position);
                // Row labels are numbered from one. For example, position 2 shows the number 3.
                holder.setText(R.id.postion, "房源" + (position + 1) + "");
                //这个是箭头的展示,能隐藏的布局合集
                if (houseDaikanBean.isShow) {
                    holder.setBackgroundResource(R.id.up, R.mipmap.shouqi);
                    holder.getConvertView().findViewById(R.id.show).setVisibility(View.VISIBLE);
                } else {
                    holder.setBackgroundResource(R.id.up, R.mipmap.zhankai);
                    holder.getConvertView().findViewById(R.id.show).setVisibility(View.GONE);
                }
                holder.setOnClickListener(R.id.action, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (houseDaikanBean.isShow) {
                            houseDaikanBeanList.get(position).isShow = false;
                        } else {
                            houseDaikanBeanList.get(position).isShow = true;
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                // A row with no intention defaults to "1", the rental case. Because of this, the
                // intention checks below and the empty-intention check in commit see "1" for any
                // row that has been bound.
                if (TextUtils.isEmpty(houseDaikanBean.intention)) {
                    houseDaikanBeanList.get(position).intention = "1";
                }
                // The add and delete buttons are styled as active on the only row or on the last
                // row, and greyed on earlier rows, where add is also disabled. For example, with
                // three rows, rows one and two are greyed and row three is active.
                if (houseDaikanBeanList.size() == 1) {
                    holder.setVisibility(R.id.itemadd, View.VISIBLE);
                    holder.setEnble(R.id.itemadd, true);
                    holder.setBackgroundResource(R.id.itemadd, R.drawable.drawable_shape_0c78f20_2);
                    holder.setTextColor(R.id.itemadd, Color.WHITE);

                    holder.setTextColor(R.id.delete, 0xffc78f20);
                    holder.setBackgroundResource(R.id.delete, R.drawable.drawable_shape_line_c78f20_2);
                } else if (houseDaikanBeanList.size() - (holder.getPosition() + 1) == 0) {
                    holder.setVisibility(R.id.itemadd, View.VISIBLE);
                    holder.setEnble(R.id.itemadd, true);
                    holder.setBackgroundResource(R.id.itemadd, R.drawable.drawable_shape_0c78f20_2);
                    holder.setTextColor(R.id.itemadd, Color.WHITE);

                    holder.setTextColor(R.id.delete, 0xffc78f20);
                    holder.setBackgroundResource(R.id.delete, R.drawable.drawable_shape_line_c78f20_2);
                } else {
                    holder.setVisibility(R.id.itemadd, View.VISIBLE);
                    holder.setEnble(R.id.itemadd, false);
                    holder.setBackgroundResource(R.id.itemadd, R.drawable.drawable_shape_f0f3f5_2);
                    holder.setTextColor(R.id.itemadd, 0xffc4c9cc);

                    holder.setBackgroundResource(R.id.delete, R.drawable.drawable_shape_f0f3f5_2);
                    holder.setTextColor(R.id.delete, 0xffc4c9cc);
                }

                // Delete is hidden only when there is exactly one row. Otherwise it stays visible,
                // and its click listener is attached either way.
                if (position == 0 && houseDaikanBeanList.size() == 1) {

                    holder.setVisibility(R.id.delete, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.delete, View.VISIBLE);
                }
                holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click uses the holder's current position rather than the bound
                        // position, so it removes the row the user actually tapped after earlier
                        // removals.
                        if (houseDaikanBeanList.size() == 1) {
                            ToastUtil.showToast("至少有一个房源");
                        } else {
                            houseDaikanBeanList.remove(holder.getPosition());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                holder.setOnClickListener(R.id.itemadd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Five rows is the upper bound. The toast is shown when the list already
                        // holds five beans.
                        if (houseDaikanBeanList.size() == 5) {
                            ToastUtil.showToast("至多有五个房源");
                        } else {
                            // The typed price and remarks are copied into the current bean before
                            // the new row is appended. The rebind triggered by
                            // notifyDataSetChanged then restores the typed text instead of losing
                            // it.
                            houseDaikanBeanList.get(holder.getPosition()).price = holder.getTextView(R.id.jiagequjian).getText().toString();
                            houseDaikanBeanList.get(holder.getPosition()).remarks = holder.getTextView(R.id.beizhu).getText().toString();
                            HouseDaikanBean houseDaikanBean = new HouseDaikanBean();
                            houseDaikanBeanList.add(houseDaikanBean);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                //设置搜索房源
                holder.setText(R.id.housename, houseDaikanBean.house.sourceName);
                // These fields are filled by the picker chain in onActivityResult or by the search
                // event, and are cleared again whenever an earlier level is re-picked.
                holder.setText(R.id.buildname, houseDaikanBean.house.buildName);
                holder.setText(R.id.unnitname, houseDaikanBean.house.unitName);
                holder.setText(R.id.roomNo, houseDaikanBean.house.roomNo);
                holder.setText(R.id.houseno, houseDaikanBean.house.sn);

                holder.setText(R.id.tvHouseName, houseDaikanBean.house.realSourceName);

                // Intention "1" shows the rental label with yuan as the unit, and "2" shows the
                // sale label with ten-thousand yuan as the unit. Any other value hides the jg
                // price block.
                if (houseDaikanBean.intention.equals("1")) {
                    holder.setSelect(R.id.tvZ, true);
                    holder.setSelect(R.id.tvB, false);
                    holder.setText(R.id.jiage, "期望租金");
                    holder.setText(R.id.danwei, "(元)");
                } else if (houseDaikanBean.intention.equals("2")) {
                    holder.setSelect(R.id.tvB, true);
                    holder.setSelect(R.id.tvZ, false);
                    holder.setText(R.id.jiage, "期望售价");
                    holder.setText(R.id.danwei, "(万元)");
                } else {
                    holder.setVisibility(R.id.jg, View.GONE);
                }
                // Choosing sale stores "2" in the bean at the holder's current position, shows the
                // jg block again and rebinds, so the labels above are refreshed from the bean.
                holder.setOnClickListener(R.id.tvB, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.setSelect(R.id.tvB, true);
                        holder.setSelect(R.id.tvZ, false);

                        houseDaikanBeanList.get(holder.getPosition()).intention = "2";

                        holder.setVisibility(R.id.jg, View.VISIBLE);

                        adapter.notifyDataSetChanged();
                    }
                });
                // Choosing rent mirrors the sale toggle, storing "1" and rebinding.
                holder.setOnClickListener(R.id.tvZ, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.setSelect(R.id.tvZ, true);
                        holder.setSelect(R.id.tvB, false);

                        houseDaikanBeanList.get(holder.getPosition()).intention = "1";
                        holder.setVisibility(R.id.jg, View.VISIBLE);

                        adapter.notifyDataSetChanged();
                    }
                });
                //如果能捕获到价格区间，就放进输入框里
                if (houseDaikanBean.intention.equals("1")) {
                    if (!TextUtils.isEmpty(houseDaikanBean.minRentPrice) && !TextUtils.isEmpty(houseDaikanBean.maxRentPrice)) {
                        // When both bounds are stored the field shows them joined by "-". For
                        // example, "1000.00" and "2000.00" become "1000.00-2000.00", which is the
                        // same form that commit splits on "-".
                        holder.setText(R.id.jiagequjian, houseDaikanBean.minRentPrice + "-" + houseDaikanBean.maxRentPrice);
                    } else if (!TextUtils.isEmpty(houseDaikanBean.minRentPrice)) {
                        holder.setText(R.id.jiagequjian, houseDaikanBean.minRentPrice);
                    }
                } else {
                    if (!TextUtils.isEmpty(houseDaikanBean.minRentPrice) && !TextUtils.isEmpty(houseDaikanBean.maxRentPrice)) {
                        holder.setText(R.id.jiagequjian, houseDaikanBean.minSalePrice + "-" + houseDaikanBean.maxSalePrice);
                    } else if (!TextUtils.isEmpty(houseDaikanBean.minRentPrice)) {
                        holder.setText(R.id.jiagequjian, houseDaikanBean.minSalePrice);
                    }
                }
                //将输入框里输入的价格存下
                if (!TextUtils.isEmpty(houseDaikanBean.price)) {
                    holder.setText(R.id.jiagequjian, houseDaikanBean.price);
                } else {
                    holder.setText(R.id.jiagequjian, "");
                }

                // Copies the displayed text back into the bean right after binding, so the bean
                // and the view agree even if the user never types.
                houseDaikanBeanList.get(holder.getPosition()).price = holder.getTextView(R.id.jiagequjian).getText().toString();
                // Each edit is stored into the bean at the holder's position at the time of the
                // change, which is where commit later reads the price.
                holder.getTextView(R.id.jiagequjian).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        houseDaikanBeanList.get(holder.getPosition()).price = holder.getTextView(R.id.jiagequjian).getText().toString();

                    }
                });
                // Remarks are restored from the bean in the same way as the price.
                if (!TextUtils.isEmpty(houseDaikanBean.remarks)) {
                    holder.setText(R.id.beizhu, houseDaikanBean.remarks);
                } else {
                    holder.setText(R.id.beizhu, "");
                }
                houseDaikanBeanList.get(holder.getPosition()).remarks = holder.getTextView(R.id.beizhu).getText().toString();
                // Input is limited to 100 characters through UIUtils, and the counter updated in
                // afterTextChanged shows the current length against 100. For example, 37
                // characters display as "37/100".
                UIUtils.setEtFilters(holder.getTextView(R.id.beizhu), 100);
                holder.getTextView(R.id.beizhu).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        houseDaikanBeanList.get(holder.getPosition()).remarks = holder.getTextView(R.id.beizhu).getText().toString();
                        holder.setText(R.id.zishu, holder.getTextView(R.id.beizhu).getText().toString().length() + "/100");
                    }
                });

                // 搜索房源
                holder.setOnClickListener(R.id.tvHouseName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the house search with this class's simple name as the tag.
                        // onEventMainThread only accepts events carrying the same tag, and fills
                        // the row saved here.
                        postion = holder.getPosition();
                        UIHelper.showSearchShHouse(NewSendDaikanActivity.this, new SearchShHouseBundleBean()
                                .setFromTag(NewSendDaikanActivity.class.getSimpleName())
                                .setGetHouseDetail(true));
                    }
                });
                holder.setOnClickListener(R.id.housename, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // First level of the picker chain: request code 100 chooses the estate.
                        // onActivityResult stores its id in house.houseId and clears every lower
                        // level.
                        postion = holder.getPosition();

                        Intent intent = new Intent(NewSendDaikanActivity.this, HousingSerchActivity.class);
                        intent.putExtra("type", 5);
                        startActivityForResult(intent, 100);
                    }
                });
                holder.setOnClickListener(R.id.buildname, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postion = holder.getPosition();
                        // A building can be chosen only after an estate, because the estate id is
                        // passed to the picker with request code 101.
                        if (TextUtils.isEmpty(houseDaikanBean.house.houseId)) {
                            ToastUtil.showToast("请先选择楼盘");

                        } else {
                            Intent intent = new Intent(NewSendDaikanActivity.this, HousingSerchActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("id", houseDaikanBean.house.houseId);
                            startActivityForResult(intent, 101);
                        }
                    }
                });
                holder.setOnClickListener(R.id.unnitname, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postion = holder.getPosition();
                        // A unit needs both the estate id and a building name, and both are passed
                        // to the picker with request code 102.
                        if (TextUtils.isEmpty(houseDaikanBean.house.houseId)) {
                            ToastUtil.showToast("请先选择楼盘");
                        } else if (TextUtils.isEmpty(houseDaikanBean.house.buildName)) {
                            ToastUtil.showToast("请先选择栋座");
                        } else {
                            Intent intent = new Intent(NewSendDaikanActivity.this, HousingSerchActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("id", houseDaikanBean.house.houseId);
                            intent.putExtra("name", houseDaikanBean.house.buildName);
                            startActivityForResult(intent, 102);
                        }
                    }
                });
                holder.setOnClickListener(R.id.roomNo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postion = holder.getPosition();
                        // A room needs a building name and either unitId 1 with a unit name, or
                        // unitId 2. unitId comes from the "isUnit" extra of the building pick, for
                        // example unitId 1 with an empty unit name shows the "choose unit" toast.
                        // Request code 103 returns the room.
                        if (!houseDaikanBean.house.buildName.equals("")) {
                            if ((houseDaikanBean.house.unitId == 1 && !houseDaikanBean.house.unitName.equals("")) || houseDaikanBean.house.unitId == 2) {
                                Intent intent = new Intent(NewSendDaikanActivity.this, HousingSerchForWithLookActivity.class);
                                intent.putExtra("type", 3);
                                intent.putExtra("id", houseDaikanBean.house.houseId);
                                intent.putExtra("name", houseDaikanBean.house.buildName);
                                intent.putExtra("danyuan", houseDaikanBean.house.unitName);
                                startActivityForResult(intent, 103);
                            } else {
                                Utils.showToastView(NewSendDaikanActivity.this, "请先选择单元");
                            }
                        } else {
                            Utils.showToastView(NewSendDaikanActivity.this, "请先选择楼盘或栋座");
                        }
                    }
                });
                // Hides the add button on the fifth row, at index 4, to match the five-row limit
                // checked in its click listener.
                if (position == 4) {
                    holder.setVisibility(R.id.itemadd, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.itemadd, View.VISIBLE);
                }

            }
        };
        fangyuan_list.setAdapter(adapter);
    }

    private void show() {
        ConfirmDialog.getInstance(this).render(
                "金额只能保留小数点后两位",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }
        ).show();
    }

    /***
     * 添加带看
     */
    private void commit() {
        // Rows are checked in order and the method returns at the first failure. Rows checked
        // before the failure keep their reformatted price fields.
        if (houseDaikanBeanList.size() == 0) {
            ToastUtil.showToast("数据显示错误");
        } else if (TextUtils.isEmpty(checkId)) {
            ToastUtil.showToast("请选择一个客户");
        } else {
            Map<String, Object> map = new HashMap<>();
            Map<String, String> map1 = new HashMap<>();
            int i;
            for (i = 0; i < houseDaikanBeanList.size(); i++) {
                HouseDaikanBean.House house = houseDaikanBeanList.get(i).house;
                HouseDaikanBean houseDaikanBean = houseDaikanBeanList.get(i);
                // house.id is set only by the room pick (request code 103) or by the house search
                // event. Rows that stop at estate, building or unit fail here.
                if (TextUtils.isEmpty(house.id)) {
                    ToastUtil.showToast("请选择一个房源");
                    return;
                }
                if (TextUtils.isEmpty(houseDaikanBean.intention)) {
                    ToastUtil.showToast("请选择客户意向");
                    return;
                }
                if (TextUtils.isEmpty(houseDaikanBean.price)) {
                    ToastUtil.showToast("请输入价格");
                    return;
                }
                // Splitting on "-" separates a range from a single value. "1500" gives one part,
                // "1000-2000" gives two parts, "1-2-3" gives three parts and is rejected, and "-"
                // alone gives zero parts because Java drops trailing empty strings.
                String str[] = houseDaikanBean.price.split("-");
                if (str.length == 0 || str.length > 2) {
                    ToastUtil.showToast("请选择正确添加价格区间");
                    return;
                } else if (str.length == 2) {
                    for (int j = 0; j < str.length; j++) {
                        // Each bound may have at most one dot and at most two decimals. For
                        // example, "12.5" passes, "12.345" splits into "12" and "345" and is
                        // rejected, and "1.2.3" has three parts and is rejected.
                        String[] checknum = str[j].split("\\.");
                        if (checknum.length > 2) {
                            ToastUtil.showToast("请输入正确的数字");
                            return;
                        }
                        if (checknum.length > 1) {
                            char[] tempC = checknum[1].toCharArray();
                            if (tempC.length > 2) {
                                ToastUtil.showToast("小数点只可保留两位数");
                                return;
                            }
                        }
                    }

                    // The lower bound must not exceed the upper bound; "3000-2000" is rejected
                    // here.
                    if (Func.toDouble(str[0]) > Func.toDouble(str[1])) {
                        Toast.makeText(this, "价格下限不能大于价格上限", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Range bounds go into the rent or sale fields by intention, formatted with
                    // two decimals in the default locale. For example, "1000-2000" for rent
                    // becomes minRentPrice "1000.00" and maxRentPrice "2000.00".
                    if (houseDaikanBean.intention.equals("1")) {
                        houseDaikanBean.minRentPrice = String.format("%.2f", Func.toDouble(str[0]));
                        houseDaikanBean.maxRentPrice = String.format("%.2f", Func.toDouble(str[1]));
                    } else {
                        houseDaikanBean.minSalePrice = String.format("%.2f", Func.toDouble(str[0]));
                        houseDaikanBean.maxSalePrice = String.format("%.2f", Func.toDouble(str[1]));
                    }
                } else {
                    // A single value gets the same decimal checks as each bound of a range.
                    String[] checknum = str[0].split("\\.");
                    if (checknum.length > 2) {
                        ToastUtil.showToast("请输入正确的数字");
                        return;
                    }
                    if (checknum.length > 1) {
                        char[] tempC = checknum[1].toCharArray();
                        if (tempC.length > 2) {
                            ToastUtil.showToast("小数点只可保留两位数");
                            return;
                        }
                    }
                    // A single value is stored as the minimum only; the maximum field is
                    // cleared.
                    if (houseDaikanBean.intention.equals("1")) {
                        houseDaikanBean.minRentPrice = String.format("%.2f", Func.toDouble(str[0]));
                        houseDaikanBean.maxRentPrice = "";
                    } else {
                        houseDaikanBean.minSalePrice = String.format("%.2f", Func.toDouble(str[0]));
                        houseDaikanBean.maxSalePrice = "";
                    }
                }
            }
            // Compares every pair of rows by house.sn and rejects the first duplicate found. With
            // the five-row maximum this is at most ten comparisons.
            for (i = 0; i < houseDaikanBeanList.size() - 1; i++) {
                for (int j = i + 1; j < houseDaikanBeanList.size(); j++) {
                    if (houseDaikanBeanList.get(i).house.sn.equals(houseDaikanBeanList.get(j).house.sn)) {
                        Toast.makeText(this, "请不要录入重复的<房源>", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            map.clear();
            // The payload carries the picked phone text, a null id, a nested shCustomer map with
            // the chosen id and the displayed name, and the full bean list as intentionList. The
            // reply is handled in OnMessageResponse.
            map.put("shCustomerPhone", phoneStr);
            map.put("id", null);
            map1.put("id", checkId);
            map1.put("name", name.getText().toString());
            map.put("shCustomer", map1);
            map.put("intentionList", houseDaikanBeanList);
            dao.post("/m/oa/houseLook/saveHouseLook", map);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 500 is the customer picker. The displayed name, number and id are replaced from
        // its extras, and then two lookups follow.
        if (requestCode == 500 && data != null) {
            name.setText(data.getStringExtra("name"));
            phoneStr = data.getStringExtra("phone");
            personal = data.getStringExtra("personal");

            StringBuilder builder = new StringBuilder();

            String[] strings = data.getStringExtra("phone").split(",");
            if (strings.length >= 3) {
                for (int i = 0; i < strings.length; i++) {
                    if (i == strings.length - 1) {
                        builder.append("\n" + strings[i]);
                    } else {
                        builder.append(strings[i]).append(",");
                    }
                }
            }


            // The phone is shown through Phone, which masks it when the picker's personal flag is
            // "1".
            tel.setText(Phone(phoneStr, personal));
            name1.setText(data.getStringExtra("name"));
            sn.setText("编号：" + data.getStringExtra("customNo"));
            sn1.setText(data.getStringExtra("customNo"));
            // checkId is replaced before both lookups, so getCustomer and shCustomerView query the
            // newly picked customer and commit sends it.
            checkId = data.getStringExtra("id");

            Map<String, Object> map = new HashMap<>();
            map.clear();
            map.put("id", checkId);
            // The reply to getCustomer arrives in OnMessageResponse, which styles queren as active
            // and makes it clickable.
            dao.post("/m/oa/shCustomer/getCustomer", map);
            // BusinessDao is created lazily on the first customer pick and reused afterwards,
            // including by the retry dialogs in onApiFailure and onApiSuccess.
            if (businessDao == null) {
                businessDao = new BusinessDao(this);
                businessDao.addApiCallBack(this);
            }
            businessDao.shCustomerView(checkId);
        } else {
            if (requestCode == 100 && data != null) {
                // Picking an estate clears building, unit, room, id and sn, so a row cannot keep a
                // house from a different estate. commit then fails on the empty id until a room is
                // picked again.
                houseDaikanBeanList.get(postion).house.sourceName = data.getStringExtra("loupanmin");
                houseDaikanBeanList.get(postion).house.buildName = "";
                houseDaikanBeanList.get(postion).house.roomNo = "";
                houseDaikanBeanList.get(postion).house.unitName = "";
                houseDaikanBeanList.get(postion).house.unitId = 0;
                houseDaikanBeanList.get(postion).house.buildId = "";
                houseDaikanBeanList.get(postion).house.roomId = "";
                houseDaikanBeanList.get(postion).house.houseId = data.getStringExtra("loupanid");
                houseDaikanBeanList.get(postion).house.id = "";
                houseDaikanBeanList.get(postion).house.sn = "";
            }
            // A new building keeps the estate, clears unit, room, id and sn, and sets unitId from
            // "isUnit", defaulting to 0. The room click checks unitId to decide whether a unit
            // name is required.
            if (requestCode == 101 && data != null) {
                houseDaikanBeanList.get(postion).house.buildName = data.getStringExtra("dongzuo");
                houseDaikanBeanList.get(postion).house.roomNo = "";
                houseDaikanBeanList.get(postion).house.roomId = "";
                houseDaikanBeanList.get(postion).house.unitName = "";
                houseDaikanBeanList.get(postion).house.id = "";
                houseDaikanBeanList.get(postion).house.sn = "";
                houseDaikanBeanList.get(postion).house.unitId = data.getIntExtra("isUnit", 0);
            }
            // A new unit clears room, id and sn but keeps the estate and building.
            if (requestCode == 102 && data != null) {
                houseDaikanBeanList.get(postion).house.unitName = data.getStringExtra("danyuan");
                houseDaikanBeanList.get(postion).house.roomNo = "";
                houseDaikanBeanList.get(postion).house.roomId = "";
                houseDaikanBeanList.get(postion).house.id = "";
                houseDaikanBeanList.get(postion).house.sn = "";
            }
            // The room pick is the last level and the one that fills house.id and house.sn, which
            // commit checks for presence and for duplicates.
            if (requestCode == 103 && data != null) {
                houseDaikanBeanList.get(postion).house.roomNo = data.getStringExtra("fanghao");
                houseDaikanBeanList.get(postion).house.sn = data.getStringExtra("houseNo");
                houseDaikanBeanList.get(postion).house.id = data.getStringExtra("id");
            }
            // Rebinds after every non-customer result, including a cancelled picker that returns
            // no data.
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchShHouseEvent event) {
        // Only events tagged with this class's simple name are handled, matching the tag set when
        // the house search was opened from a row.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            ShHouseViewBean shHouseViewBean = event.getHouseViewBean();
            if (shHouseViewBean != null) {
                houseDaikanBeanList.get(postion).house.id = shHouseViewBean.getData().getId();
                houseDaikanBeanList.get(postion).house.realSourceName = shHouseViewBean.getData().getSourceName();
                houseDaikanBeanList.get(postion).house.sourceName = shHouseViewBean.getData().getEstateName();
                // A single search result fills every level of the row at once. A missing estate or
                // building becomes an empty string, and a missing estate id makes the building and
                // unit pickers ask for an estate first.
                houseDaikanBeanList.get(postion).house.houseId = shHouseViewBean.getData().getEstate() == null ? "" : shHouseViewBean.getData().getEstate().getId();
                houseDaikanBeanList.get(postion).house.buildName =  shHouseViewBean.getData().getBuilding() == null ? "" : shHouseViewBean.getData().getBuilding().getName();
                houseDaikanBeanList.get(postion).house.unitName = shHouseViewBean.getData().getUnitName();
                houseDaikanBeanList.get(postion).house.roomNo = shHouseViewBean.getData().getHouseNo();
                houseDaikanBeanList.get(postion).house.sn = shHouseViewBean.getData().getSn();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onApiFailure(String method, String responseCode, String msg, Exception ex) {
        super.onApiFailure(method, responseCode, msg, ex);
        // A failed customer detail lookup shows a confirm dialog whose action retries the same
        // lookup for the current checkId.
        if ("/m/oa/shCustomer/view".equals(method)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    businessDao.shCustomerView(checkId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String method, String data) {
        super.onApiSuccess(method, data);
        if ("/m/oa/shCustomer/view".equals(method)) {
            ShCustomerDetailBean shCustomerDetailBean = GsonUtil.toBean(data, ShCustomerDetailBean.class);
            // A reply missing the data or the customer object is treated like a failure and offers
            // the same retry.
            if (shCustomerDetailBean == null || shCustomerDetailBean.getData() == null || shCustomerDetailBean.getData().getShCustomer() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        businessDao.shCustomerView(checkId);
                    }
                });
            } else {
                // fh is set from the customer's main type label. Only the exact label 不符合 gives
                // the "no qualification" text; any other label, including null, gives the
                // qualified text.
                if ("不符合".equals(shCustomerDetailBean.getData().getShCustomer().getMainTypeLabel())) {
                    fh.setText("无购房资格");
                } else {
                    fh.setText("有购房资格");
                }
            }
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.equals("/m/oa/houseLook/saveHouseLook")) {
            Toast.makeText(this, "添加带看成功", Toast.LENGTH_SHORT).show();
            // Result code 123 is returned to the caller before the screen closes after a
            // successful save.
            setResult(123);
            finish();
        }
        // A successful getCustomer reply enables queren. When the Dao reports the failure text
        // instead of a URL, the error_desc from the reply is shown (or a fixed message when there
        // is no JSON), and queren is greyed and made unclickable.
        if (url.equals("/m/oa/shCustomer/getCustomer")) {
            queren.setBackgroundColor(Color.parseColor("#c78f20"));
            queren.setClickable(true);
        } else if (url.equals("数据获取失败")) {
            if (jo != null) {
                String err = jo.optString("error_desc");
                Utils.showToastView(this, err);
            } else {
                Utils.showToastView(this, "手机号码校验失败");
            }
            queren.setBackgroundColor(Color.parseColor("#d1d1d1"));
            queren.setClickable(false);
        }
    }

    public void handedit() {
        final ConfirmDialog confirmDialog = ConfirmDialog.getInstance(this);
        confirmDialog.renderEdit("请手动输入单元名称", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies a manually typed unit name to the row at postion and, as with a picked
                // unit, clears room, id and sn so that a room must be picked again.
                houseDaikanBeanList.get(postion).house.unitName = confirmDialog.getEedit().getText().toString().trim();
                houseDaikanBeanList.get(postion).house.roomNo = "";
                houseDaikanBeanList.get(postion).house.roomId = "";
                houseDaikanBeanList.get(postion).house.id = "";
                houseDaikanBeanList.get(postion).house.sn = "";
                adapter.notifyDataSetChanged();
            }
        }).show();
    }

    /**
     * Returns the phone text unchanged unless personal is exactly "1". In that case
     * StrOperateUtils replaces it with its starred form; null personal leaves the number as it is.
     */
    public String Phone(String phone, String personal) {
        String phones = phone;
        if ("1".equals(personal)) {
            phones = StrOperateUtils.replacePhonesToStar(phones);
        }
        return phones;
    }
}
