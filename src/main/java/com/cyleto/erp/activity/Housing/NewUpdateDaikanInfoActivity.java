/*
 * Loads a house-showing record's listed houses and customer from the server, lets the user edit
 * them, and posts them back. onCreate posts the record id to the launchform endpoint, and
 * OnMessageResponse replaces houseDaikanBeanList with the parsed intention list, derives each
 * row's price text, fills the customer header and builds the adapter. Row taps open pickers after
 * storing the row index in postion. onActivityResult, onEventMainThread and handedit then write
 * the picked values into the bean at that index and refresh the list. commit checks every row and
 * rejects repeated house numbers before posting the list to saveHouseLook; the save response sets
 * result 123 and closes the screen.
 */
package com.cyleto.erp.activity.Housing;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.HouseDaikanBean;
import com.cyleto.erp.bean.SearchShHouseBundleBean;
import com.cyleto.erp.bean.ShHouseViewBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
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
 * Implements BusinessResponse so that replies to requests posted through dao and customerDao
 * arrive in OnMessageResponse, which tells them apart by url.
 */
public class NewUpdateDaikanInfoActivity extends BaseActivity implements BusinessResponse {

    private View view;
    private View headview, rootview;
    private ListView fangyuan_list;
    private CommonAdapter adapter;
    private TextView name, fh, sn;
    private ImageView back;
    private TextView queren;
    private LinearLayout customer, show;
    private TextView tel, name1, sn1;
    private Dao dao;
    /**
     * Backing list for the adapter, the row click handlers and every picker result. The launchform
     * response replaces it with a new list object, so the adapter has to be rebuilt with
     * setAdapter afterwards, since it was given the old reference.
     */
    private List<HouseDaikanBean> houseDaikanBeanList = new ArrayList<>();
    private Map<String, Object> map1 = new HashMap<>();
    /**
     * Record id from the intent, sent as "id" both when loading and when saving; when empty,
     * onCreate seeds one blank row.
     */
    private String id;
    /**
     * Index of the row whose picker was opened most recently. Request results 100 to 103, the
     * house search event and handedit all write into this row, so it must be set before a picker
     * is launched.
     */
    private int postion;
    private LinearLayout showc;
    CustomerDao customerDao;
    /**
     * Set from the launchform reply; the value "1" makes the header show the customer phone
     * through StrOperateUtils.replacePhonesToStar instead of in full.
     */
    private String personal = "";
    /**
     * Customer id sent as shCustomer.id on save; request 500 replaces it with the id of the
     * customer picked there.
     */
    private String checkId;
    private String checkIdName;
    private String checkIdPhone;
    private String customNo;
    /**
     * Sent as shCustomerPhone on save; it stays empty unless a request 500 result supplies a
     * phone.
     */
    String phoneStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here, paired with the unregister in onDestroy, is what lets
        // onEventMainThread receive SearchShHouseEvent while this screen exists.
        EventBusUtil.register(this);
        setContentView(R.layout.activity_new_send_daikan);
        id = getIntent().getStringExtra("id");
        // With no record id there is nothing to load rows from, so one blank bean gives the form a
        // first row, and initView builds the adapter at once.
        if (TextUtils.isEmpty(id)) {
            HouseDaikanBean houseDaikanBean = new HouseDaikanBean();
            houseDaikanBeanList.add(houseDaikanBean);
        }
        checkIdName = getIntent().getStringExtra("checkIdName");
        checkIdPhone = getIntent().getStringExtra("CheckIdPhone");
        checkId = getIntent().getStringExtra("checkId");
        customNo = getIntent().getStringExtra("customNo");
        headview = LayoutInflater.from(this).inflate(R.layout.new_send_daikan_headview, null);
        rootview = LayoutInflater.from(this).inflate(R.layout.new_secdaikan_rootview, null);
        dao = new Dao(this);
        dao.addResponseListener(this);
        // The launchform request is posted even when id is empty; on a reply, its handler replaces
        // the seeded list.
        Map map = new HashMap();
        map.put("id", id);
        dao.post("/m/oa/houseLook/launchform", map);

        // initView assigns the header views (name1, tel, sn1) that the launchform reply handler
        // writes to.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void initView() {
        // The header's selection control is hidden on this edit screen.
        headview.findViewById(R.id.xuanze).setVisibility(View.GONE);
        view = headview.findViewById(R.id.view);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("编辑带看");
        customer = (LinearLayout) headview.findViewById(R.id.customer);
        show = (LinearLayout) headview.findViewById(R.id.show);
        tel = (TextView) headview.findViewById(R.id.tel);
        name1 = (TextView) headview.findViewById(R.id.name1);
        sn1 = (TextView) headview.findViewById(R.id.sn1);
        customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        queren = (TextView) findViewById(R.id.queren);
        queren.setText("保存编辑");
        // Saving goes only through commit, which validates all rows before posting.
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        name = (TextView) headview.findViewById(R.id.name);
        fh = (TextView) headview.findViewById(R.id.fh);
        sn = (TextView) headview.findViewById(R.id.sn);
        // The fuhe extra decides the header layout: when it is empty, the customer block and
        // divider are hidden and the plain block is shown; otherwise any text containing "不", such
        // as "不符合", shows the no-qualification label, and anything else shows the qualified label.
        if (TextUtils.isEmpty(getIntent().getStringExtra("fuhe"))) {
            customer.setVisibility(View.GONE);
            show.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        } else {
            if (getIntent().getStringExtra("fuhe").contains("不")) {
                fh.setText("无购房资格");
            } else {
                fh.setText("有购房资格");
            }
        }
        showc = (LinearLayout) headview.findViewById(R.id.showc);
        fangyuan_list = (ListView) findViewById(R.id.fangyuan_list);
        // Header and footer are attached here, before any setAdapter call adds the list adapter.
        fangyuan_list.addHeaderView(headview);
        fangyuan_list.addFooterView(rootview);
        // For an existing record, the adapter is built in the launchform reply handler instead,
        // once the rows have arrived.
        if (TextUtils.isEmpty(id)) {
            setAdapter();
        }
    }

    /**
     * Builds a new adapter over the current houseDaikanBeanList and installs it. Each row binds
     * its fields from its bean and writes edits back into the bean at the row's position, so the
     * list is what commit later reads.
     */
    public void setAdapter() {
        adapter = new CommonAdapter<HouseDaikanBean>(this, houseDaikanBeanList, R.layout.new_send_daikan_item) {
            @Override
            public void convert(final ViewHolder holder, final HouseDaikanBean houseDaikanBean, final int position) {
                super.convert(holder, houseDaikanBean, position);
                // Row labels are 1-based, so position 0 shows "房源1".
                holder.setText(R.id.postion, "房源" + (position + 1));
                // isShow chooses between the collapse and expand icons and the visibility of the
                // detail block; tapping the action view flips the flag and rebinds.
                if (houseDaikanBean.isShow) {
                    holder.setBackgroundResource(R.id.up, R.mipmap.shouqi);
                    holder.getConvertView().findViewById(R.id.show).setVisibility(View.VISIBLE);
                } else {
                    holder.setBackgroundResource(R.id.up, R.mipmap.zhankai);
                    holder.getConvertView().findViewById(R.id.show).setVisibility(View.GONE);
                }
                holder.setOnClickListener(R.id.action, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (houseDaikanBean.isShow) {
                            houseDaikanBeanList.get(position).isShow = false;
                        } else {
                            houseDaikanBeanList.get(position).isShow = true;
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                // Blank rows default to intention "1", the rent option, so the equals checks on
                // intention below and in commit have a value to compare.
                if (TextUtils.isEmpty(houseDaikanBean.intention)) {
                    houseDaikanBeanList.get(position).intention = "1";
                }

                // Add and delete look active only on a single row or on the last row. With three
                // rows, position 2 gives 3 - (2 + 1) = 0, so its add button is enabled, while rows
                // 0 and 1 get a disabled grey add and a grey delete.
                if (houseDaikanBeanList.size() == 1) {
                    holder.setVisibility(R.id.itemadd, View.VISIBLE);
                    holder.setEnble(R.id.itemadd, true);
                    holder.setBackgroundResource(R.id.itemadd, R.drawable.drawable_shape_0c78f20_2);
                    holder.setTextColor(R.id.itemadd, Color.WHITE);
                    holder.setTextColor(R.id.delete, 0xffC78F20);
                    holder.setBackgroundResource(R.id.delete, R.drawable.drawable_shape_line_c78f20_2);
                } else {
                    if (houseDaikanBeanList.size() - (holder.getPosition() + 1) == 0) {
                        holder.setVisibility(R.id.itemadd, View.VISIBLE);
                        holder.setEnble(R.id.itemadd, true);
                        holder.setBackgroundResource(R.id.itemadd, R.drawable.drawable_shape_0c78f20_2);
                        holder.setTextColor(R.id.itemadd, Color.WHITE);
                        holder.setTextColor(R.id.delete, 0xffC78F20);
                        holder.setBackgroundResource(R.id.delete, R.drawable.drawable_shape_line_c78f20_2);
                    } else {
                        holder.setVisibility(R.id.itemadd, View.VISIBLE);
                        holder.setEnble(R.id.itemadd, false);
                        holder.setBackgroundResource(R.id.itemadd, R.drawable.drawable_shape_f0f3f5_2);
                        holder.setTextColor(R.id.itemadd, 0xffC4C9CC);
                        holder.setBackgroundResource(R.id.delete, R.drawable.drawable_shape_f0f3f5_2);
                        holder.setTextColor(R.id.delete, 0xffC4C9CC);
                    }
                }
                // Delete is hidden only when the one row is the only row; with two or more, every
                // row shows it.
                if (position == 0 && houseDaikanBeanList.size() == 1) {
                    holder.setVisibility(R.id.delete, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.delete, View.VISIBLE);
                }
                // Removing is refused when one row is left, so the list never becomes empty
                // through this button.
                holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (houseDaikanBeanList.size() == 1) {
                            Utils.showToast("至少有一个房源");
                        } else {
                            houseDaikanBeanList.remove(holder.getPosition());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                // Adding stops at five rows. Before appending a blank bean, the tapped row's
                // current price and remark text are copied into its bean, so the rebind that
                // follows shows them again.
                holder.setOnClickListener(R.id.itemadd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (houseDaikanBeanList.size() == 5) {
                            Utils.showToast("至多有五个房源");
                        } else {
                            houseDaikanBeanList.get(holder.getPosition()).price = holder.getTextView(R.id.jiagequjian).getText().toString();
                            houseDaikanBeanList.get(holder.getPosition()).remarks = holder.getTextView(R.id.beizhu).getText().toString();
                            HouseDaikanBean houseDaikanBean = new HouseDaikanBean();
                            houseDaikanBeanList.add(houseDaikanBean);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                //小区

                if (!TextUtils.isEmpty(houseDaikanBean.house.sourceName))
                    holder.setText(R.id.housename, houseDaikanBean.house.sourceName.split(">")[0]);
                else
                    holder.setText(R.id.housename, houseDaikanBean.house.sourceName);
                //楼栋
                holder.setText(R.id.buildname, houseDaikanBean.house.buildName);
                //单元
                holder.setText(R.id.unnitname, houseDaikanBean.house.unitName);

                //房号
                holder.setText(R.id.roomNo, houseDaikanBean.house.roomNo);
                //编号
                holder.setText(R.id.houseno, houseDaikanBean.house.sn);
                // realSourceName is filled by the house search event and by the launchform reply;
                // the estate and room pickers leave it as it was.
                holder.setText(R.id.tvHouseName, houseDaikanBean.house.realSourceName);

                // Intention "1" shows rent labels in yuan, "2" shows sale labels in ten-thousand
                // yuan, and any other value hides the price block.
                if (houseDaikanBean.intention.equals("1")) {
                    holder.setSelect(R.id.tvZ, true);
                    holder.setSelect(R.id.tvB, false);
                    holder.setText(R.id.jiage, "期望租金");
                    holder.setText(R.id.danwei, "(元)");
                } else {
                    if (houseDaikanBean.intention.equals("2")) {
                        holder.setSelect(R.id.tvB, true);
                        holder.setSelect(R.id.tvZ, false);
                        holder.setText(R.id.jiage, "期望售价");
                        holder.setText(R.id.danwei, "(万元)");
                    } else {
                        holder.setVisibility(R.id.jg, View.GONE);
                    }
                }
                // Choosing sale sets intention "2" and rebinds. A row whose price is still empty
                // then derives it from the sale bounds instead of the rent bounds.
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
                // Choosing rent sets intention "1" and rebinds, with the same effect on an empty
                // price as above.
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
                // The displayed price is rebuilt from the stored bounds on a bind where the bean
                // holds no price yet. For example, a min of "3000" and max of "4000" give
                // "3000-4000", and a min alone gives just the min. With no stored min, price
                // starts from empty here.
                if (!TextUtils.isEmpty(houseDaikanBean.price)) {
                    // A price already held by the bean, typed or loaded, stays as it is.
                } else if (houseDaikanBean.intention.equals("1")) {
                    houseDaikanBean.price = "";
                    if (!TextUtils.isEmpty(houseDaikanBean.minRentPrice) && !TextUtils.isEmpty(houseDaikanBean.maxRentPrice)) {
                        holder.setText(R.id.jiagequjian, houseDaikanBean.minRentPrice + "-" + houseDaikanBean.maxRentPrice);
                        houseDaikanBean.price = houseDaikanBean.minRentPrice + "-" + houseDaikanBean.maxRentPrice;
                    } else if (!TextUtils.isEmpty(houseDaikanBean.minRentPrice)) {
                        holder.setText(R.id.jiagequjian, houseDaikanBean.minRentPrice);
                        houseDaikanBean.price = houseDaikanBean.minRentPrice;
                    }
                } else {
                    houseDaikanBean.price = "";
                    if (!TextUtils.isEmpty(houseDaikanBean.minSalePrice) && !TextUtils.isEmpty(houseDaikanBean.maxSalePrice)) {
                        holder.setText(R.id.jiagequjian, houseDaikanBean.minSalePrice + "-" + houseDaikanBean.maxSalePrice);
                        houseDaikanBean.price = houseDaikanBean.minSalePrice + "-" + houseDaikanBean.maxSalePrice;
                    } else if (!TextUtils.isEmpty(houseDaikanBean.minSalePrice)) {
                        holder.setText(R.id.jiagequjian, houseDaikanBean.minSalePrice);
                        houseDaikanBean.price = houseDaikanBean.minSalePrice;
                    }
                }
                // Whatever price the bean ended with, empty or not, is written to the field so
                // that a recycled row view never shows another row's price.
                if (!TextUtils.isEmpty(houseDaikanBean.price)) {
                    holder.setText(R.id.jiagequjian, houseDaikanBean.price);
                } else {
                    holder.setText(R.id.jiagequjian, "");
                }
                // The field text is copied back into the bean, so the bean and the field agree
                // before any edit is made.
                houseDaikanBeanList.get(holder.getPosition()).price = holder.getTextView(R.id.jiagequjian).getText().toString();
                // Each edit writes the field text into the bean at the position the holder reports
                // at that moment. This is how typed prices reach commit.
                holder.getTextView(R.id.jiagequjian).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        houseDaikanBeanList.get(holder.getPosition()).price = holder.getTextView(R.id.jiagequjian).getText().toString();
                    }
                });

                // Remarks follow the same pattern as price: the field is set from the bean, or
                // cleared, so recycled views do not carry over text.
                if (!TextUtils.isEmpty(houseDaikanBean.remarks)) {
                    holder.setText(R.id.beizhu, houseDaikanBean.remarks);
                } else {
                    holder.setText(R.id.beizhu, "");
                }
                houseDaikanBeanList.get(holder.getPosition()).remarks = holder.getTextView(R.id.beizhu).getText().toString();
                holder.getTextView(R.id.beizhu).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        houseDaikanBeanList.get(holder.getPosition()).remarks = holder.getTextView(R.id.beizhu).getText().toString();
                        // Besides storing the remark, the counter is refreshed; for example, 12
                        // characters show "12/100".
                        holder.setText(R.id.zishu, holder.getTextView(R.id.beizhu).getText().toString().length() + "/100");
                    }
                });
                // Opens the house search screen tagged with this class's simple name. The chosen
                // house returns as a SearchShHouseEvent that only onEventMainThread here accepts,
                // and it fills this row.
                holder.setOnClickListener(R.id.tvHouseName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postion = holder.getPosition();
                        UIHelper.showSearchShHouse(NewUpdateDaikanInfoActivity.this, new SearchShHouseBundleBean()
                                .setFromTag(NewUpdateDaikanInfoActivity.class.getSimpleName()).setGetHouseDetail(true));
                    }
                });

                // Estate picker, returning to onActivityResult with request 100.
                holder.setOnClickListener(R.id.housename, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postion = holder.getPosition();
                        Intent intent = new Intent(NewUpdateDaikanInfoActivity.this, HousingSerchActivity.class);
                        intent.putExtra("type", 5);
                        startActivityForResult(intent, 100);
                    }
                });

                // The building picker needs the estate id in house.houseId, which the estate pick,
                // the search event or the launchform reply sets; it returns with request 101.
                holder.setOnClickListener(R.id.buildname, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postion = holder.getPosition();
                        if (TextUtils.isEmpty(houseDaikanBean.house.houseId)) {
                            Utils.showToast("请先选择楼盘");
                        } else {
                            Intent intent = new Intent(NewUpdateDaikanInfoActivity.this, HousingSerchActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("id", houseDaikanBean.house.houseId);
                            startActivityForResult(intent, 101);
                        }
                    }
                });

                // The unit picker needs both estate and building; it returns with request 102.
                holder.setOnClickListener(R.id.unnitname, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postion = holder.getPosition();
                        if (TextUtils.isEmpty(houseDaikanBean.house.houseId)) {
                            Utils.showToast("请先选择楼盘");
                        } else if (TextUtils.isEmpty(houseDaikanBean.house.buildName)) {
                            Utils.showToast("请先选择栋座");
                        } else {
                            Intent intent = new Intent(NewUpdateDaikanInfoActivity.this, HousingSerchActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("id", houseDaikanBean.house.houseId);
                            intent.putExtra("name", houseDaikanBean.house.buildName);
                            startActivityForResult(intent, 102);
                        }
                    }
                });

                // The room picker needs a building name and, when unitId is 1, a unit name; unitId
                // 2 lets it open without a unit. It returns with request 103.
                holder.setOnClickListener(R.id.roomNo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!houseDaikanBean.house.buildName.equals("")) {
                            if ((houseDaikanBean.house.unitId == 1 && !houseDaikanBean.house.unitName.equals(""))
                                    || houseDaikanBean.house.unitId == 2) {
                                Intent intent = new Intent(NewUpdateDaikanInfoActivity.this, HousingSerchForWithLookActivity.class);
                                intent.putExtra("type", 3);
                                intent.putExtra("id", houseDaikanBean.house.houseId);
                                intent.putExtra("name", houseDaikanBean.house.buildName);
                                intent.putExtra("danyuan", houseDaikanBean.house.unitName);
                                startActivityForResult(intent, 103);
                            } else {
                                Utils.showToastView(NewUpdateDaikanInfoActivity.this, "请先选择单元");
                            }

                        } else {
                            Utils.showToastView(NewUpdateDaikanInfoActivity.this, "请先选择楼盘或栋座");
                        }
                    }
                });
                // The fifth row (position 4) hides add, matching the limit of five rows enforced
                // in the add handler.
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
        ConfirmDialog.getInstance(this).render("金额只能保留小数点后两位", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Checks the rows in order and stops at the first failure with a toast, so nothing is posted
     * unless every row passes. Prices are reformatted into the bean's min and max fields before
     * the list is sent.
     */
    private void commit() {

        if (houseDaikanBeanList.size() != 0) {
            Map<String, Object> map = new HashMap<>();
            Map<String, String> map1 = new HashMap<>();
            for (int i = 0; i < houseDaikanBeanList.size(); i++) {
                HouseDaikanBean.House house = houseDaikanBeanList.get(i).house;
                HouseDaikanBean dbean = houseDaikanBeanList.get(i);
                // house.id is set only by a room pick, the search event or the loaded record, and
                // every higher-level pick clears it. As a result, changing the estate, building or
                // unit forces a new room pick before saving.
                if (TextUtils.isEmpty(house.id)) {
                    Utils.showToast("请选择一个房源");
                    return;
                } else if (TextUtils.isEmpty(dbean.intention)) {
                    Utils.showToast("请选择客户意向");
                    return;
                } else if (TextUtils.isEmpty(dbean.price)) {
                    Utils.showToast("请输入价格");
                    return;
                } else {
                    // Splitting on "-" yields one part for "3000" and two for "3000-4000".
                    // Trailing empty parts are dropped, so "3000-" counts as one value and "-"
                    // gives zero parts, which is rejected along with three or more parts such as
                    // "1-2-3".
                    String[] str = dbean.price.split("-");
                    if (str.length == 0 || str.length > 2) {
                        Utils.showToast("请选择正确添加价格区间");
                        return;
                    } else if (str.length == 2) {
                        for (int j = 0; j < str.length; j++) {
                            // Each bound may have at most one dot and at most two decimal digits:
                            // "1.2.3" and "12.345" are rejected, "12.34" passes.
                            String[] checknum = str[j].split("\\.");
                            if (checknum.length > 2) {
                                Utils.showToast("请输入正确的数字");
                                return;
                            } else {
                                if (checknum.length > 1) {
                                    char[] tempC = checknum[1].toCharArray();
                                    if (tempC.length > 2) {
                                        Utils.showToast("小数点只可保留两位数");
                                        return;
                                    }
                                }
                            }
                        }
                        // A lower bound above the upper bound, such as "4000-3000", is rejected.
                        if (Func.toDouble(str[0]) > Func.toDouble(str[1])){
                            Toast.makeText(this, "价格下限不能大于价格上限", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Only the pair matching the intention is rewritten, with two decimals:
                        // "3000-4000" under rent gives "3000.00" and "4000.00", and the sale
                        // fields stay as they were.
                        if (dbean.intention.equals("1")) {
                            dbean.minRentPrice = String.format("%.2f", Func.toDouble(str[0]));
                            dbean.maxRentPrice = String.format("%.2f", Func.toDouble(str[1]));
                        } else {
                            dbean.minSalePrice = String.format("%.2f", Func.toDouble(str[0]));
                            dbean.maxSalePrice = String.format("%.2f", Func.toDouble(str[1]));
                        }
                    } else {
                        // A single value gets the same dot and decimal-digit checks as each bound
                        // of a range.
                        String[] checknum = str[0].split("\\.");
                        if (checknum.length > 2) {
                            Utils.showToast("请输入正确的数字");
                            return;
                        } else {
                            if (checknum.length > 1) {
                                char[] tempC = checknum[1].toCharArray();
                                if (tempC.length > 2) {
                                    Utils.showToast("小数点只可保留两位数");
                                    return;
                                }
                            }
                        }
                        // A single value fills the minimum field and clears the maximum field.
                        if (dbean.intention.equals("1")) {
                            dbean.minRentPrice = String.format("%.2f", Func.toDouble(str[0]));
                            dbean.maxRentPrice = "";
                        } else {
                            dbean.minSalePrice = String.format("%.2f", Func.toDouble(str[0]));
                            dbean.maxSalePrice = "";
                        }
                    }
                }
            }
            //屏蔽重复的房源
            for (int i = 0; i < houseDaikanBeanList.size() - 1; i++) {
                for (int j = i + 1; j < houseDaikanBeanList.size(); j++) {
                    if (houseDaikanBeanList.get(i).house.sn.equals(houseDaikanBeanList.get(j).house.sn)) {
                        Toast.makeText( this,"请不要录入重复的<房源>",Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            // The payload carries the customer phone, the record id, a nested customer map holding
            // only its id, and the full row list.
            map.clear();
            map.put("shCustomerPhone", phoneStr);
            map.put("id", id);
            map1.put("id", checkId);
            map.put("shCustomer", map1);
            map.put("intentionList", houseDaikanBeanList);
            dao.post("/m/oa/houseLook/saveHouseLook", map);


        } else {
            // Reached only if the list was empty, since rows are seeded on a new record and the
            // loaded list replaces it otherwise.
            Utils.showToast("数据显示错误");
        }
    }


    /**
     * Request 500 fills the customer header and requests that customer's data. Requests 100 to 103
     * go down the estate, building, unit, room chain for the row at postion, and each level clears
     * all levels below it along with house.id and house.sn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The customer result updates the header name, phone and number and replaces checkId,
        // which is then sent on save.
        if (requestCode == 500 && data != null) {
            name.setText(data.getStringExtra("name"));
            phoneStr = data.getStringExtra("phone");
            StringBuilder builder = new StringBuilder();
            String[] ss = data.getStringExtra("phone").split(",");
            if (ss.length >= 3) {
                for (int i = 0; i < ss.length; i++) {
                    if (i == ss.length - 1) {
                        builder.append("\n" + ss[i]);
                    } else {
                        builder.append(ss[i]).append(",");
                    }
                }
            }
            tel.setText(phoneStr);
            name1.setText(data.getStringExtra("name"));
            sn.setText("编号：" + data.getStringExtra("customNo"));
            sn1.setText(data.getStringExtra("customNo"));
            checkId = data.getStringExtra("id");
            Map map = new HashMap();
            map.clear();
            map.put("id", checkId);
            // The getCustomer reply re-enables the save button in OnMessageResponse.
            dao.post("/m/oa/shCustomer/getCustomer", map);

            // customerDao is assigned only here, and the reply handler for the customer view
            // endpoint reads its customerDetailBean, so that branch relies on this request having
            // been made.
            customerDao = new CustomerDao(this);
            customerDao.addResponseListener(this);
            customerDao.getCustomerDetail(checkId);
        } else {
            if (requestCode == 100 && data != null) {
                // A new estate stores its name and id, resets the building, unit and room fields,
                // and sets unitId to 0.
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
            } else if (requestCode == 101 && data != null) {
                // A new building resets the unit and room fields. isUnit becomes unitId, which the
                // room picker reads as needing a unit name (1) or not (2).
                houseDaikanBeanList.get(postion).house.buildName = data.getStringExtra("dongzuo");
                houseDaikanBeanList.get(postion).house.roomNo = "";
                houseDaikanBeanList.get(postion).house.roomId = "";
                houseDaikanBeanList.get(postion).house.unitName = "";
                houseDaikanBeanList.get(postion).house.id = "";
                houseDaikanBeanList.get(postion).house.sn = "";
                houseDaikanBeanList.get(postion).house.unitId = data.getIntExtra("isUnit", 0);
            } else if (requestCode == 102 && data != null) {
                // A new unit clears the room number, room id, house id and house number.
                houseDaikanBeanList.get(postion).house.unitName = data.getStringExtra("danyuan");
                houseDaikanBeanList.get(postion).house.roomNo = "";
                houseDaikanBeanList.get(postion).house.roomId = "";
                houseDaikanBeanList.get(postion).house.id = "";
                houseDaikanBeanList.get(postion).house.sn = "";
            } else if (requestCode == 103 && data != null) {
                // A room pick is the step that supplies house.id and house.sn, which commit
                // requires and uses for the duplicate check.
                houseDaikanBeanList.get(postion).house.roomNo = data.getStringExtra("fanghao");
                houseDaikanBeanList.get(postion).house.sn = data.getStringExtra("houseNo");
                houseDaikanBeanList.get(postion).house.id = data.getStringExtra("id");
            }
            // Only the house picker branches rebind the list; the customer branch updates header
            // views directly.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Events are ignored unless their tag equals this class's simple name, which is the tag set
     * when tvHouseName opens the search. A match fills every level of the row at postion at once,
     * using "" where the estate or building is absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchShHouseEvent event) {
        if (this.getClass().getSimpleName().equals(event.getFromTag())) {
            ShHouseViewBean houseViewBean = event.getHouseViewBean();
            if (houseViewBean != null) {
                houseDaikanBeanList.get(postion).house.id = houseViewBean.getData().getId();
                houseDaikanBeanList.get(postion).house.realSourceName = houseViewBean.getData().getSourceName();
                houseDaikanBeanList.get(postion).house.sourceName = houseViewBean.getData().getEstateName();
                houseDaikanBeanList.get(postion).house.houseId = houseViewBean.getData().getEstate() == null ? "" : houseViewBean.getData().getEstate().getId();
                houseDaikanBeanList.get(postion).house.buildName = houseViewBean.getData().getBuilding() == null ? "" : houseViewBean.getData().getBuilding().getName();
                houseDaikanBeanList.get(postion).house.unitName = houseViewBean.getData().getUnitName();
                houseDaikanBeanList.get(postion).house.roomNo = houseViewBean.getData().getHouseNo();
                houseDaikanBeanList.get(postion).house.sn = houseViewBean.getData().getSn();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replies are dispatched by url; several independent ifs run, so each endpoint's branch runs
     * only for its own url.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.equals("/m/oa/houseLook/launchform")) {
            JSONObject object = jo.optJSONObject("data");
            personal = object.optString("personal");
            // The parsed list becomes a new object, so setAdapter at the end of this branch is
            // what shows it.
            houseDaikanBeanList = new Gson().fromJson(object.optJSONArray("intentionList").toString(), new TypeToken<List<HouseDaikanBean>>() {
            }.getType());
            for (int i = 0; i < houseDaikanBeanList.size(); i++) {
                HouseDaikanBean houseDaikanBean = houseDaikanBeanList.get(i);
                // Loaded beans keep estate, building and house number in nested objects. These are
                // copied into the flat fields that the row views and picker guards read, and
                // unitId is set to 1 when a unit name exists so the room picker opens without a
                // new unit pick.
                houseDaikanBean.house.houseId = houseDaikanBean.house.estate.id;
                houseDaikanBean.house.buildName = houseDaikanBean.house.building.name;
                houseDaikanBean.house.buildId = houseDaikanBean.house.building.id;
                houseDaikanBean.house.roomNo = houseDaikanBean.house.houseNo;
                houseDaikanBean.house.realSourceName = houseDaikanBean.house.sourceName;
                if (!TextUtils.isEmpty(houseDaikanBean.house.unitName)) {
                    houseDaikanBean.house.unitId = 1;
                }
                // Same derivation as the row binding: min "2000" with max "2500" gives
                // "2000-2500", and min "2000" with an empty max gives "2000".
                if (houseDaikanBean.intention.equals("1")) {
                    houseDaikanBean.price = "";
                    if (!TextUtils.isEmpty(houseDaikanBean.minRentPrice) && !TextUtils.isEmpty(houseDaikanBean.maxRentPrice)) {
                        houseDaikanBean.price = houseDaikanBean.minRentPrice + "-" + houseDaikanBean.maxRentPrice;
                    } else if (!TextUtils.isEmpty(houseDaikanBean.minRentPrice)) {
                        houseDaikanBean.price = houseDaikanBean.minRentPrice;
                    }
                } else {
                    houseDaikanBean.price = "";
                    if (!TextUtils.isEmpty(houseDaikanBean.minSalePrice) && !TextUtils.isEmpty(houseDaikanBean.maxSalePrice)) {
                        houseDaikanBean.price = houseDaikanBean.minSalePrice + "-" + houseDaikanBean.maxSalePrice;
                    } else if (!TextUtils.isEmpty(houseDaikanBean.minSalePrice)) {
                        houseDaikanBean.price = houseDaikanBean.minSalePrice;
                    }
                }
            }
            // The header takes the customer from houseLook.shCustomer, with the phone masked when
            // personal is "1".
            JSONObject object2 = object.optJSONObject("houseLook").optJSONObject("shCustomer");
            name1.setText(object2.optString("name"));
            tel.setText("1".equals(personal) ? StrOperateUtils.replacePhonesToStar(object2.optString("phone")) : object2.optString("phone"));
            sn1.setText(object2.optString("sn"));
            setAdapter();
        }
        // The customer view reply sets the qualification label: "不符合" as the main type label shows
        // the no-qualification text, and any other value shows the qualified text.
        if (url.endsWith("/m/oa/shCustomer/view")) {
            if ("不符合".equals(customerDao.customerDetailBean.shCustomer.mainTypeLabel))
                fh.setText("无购房资格");
            else fh.setText("有购房资格");
        }
        // Result code 123 tells the calling screen that the save went through.
        if (url.equals("/m/oa/houseLook/saveHouseLook")) {
            Toast.makeText(this, "保存编辑成功", Toast.LENGTH_SHORT).show();
            setResult(123);
            finish();
        }
        // A getCustomer reply makes the save button gold and clickable. When the url argument
        // equals the failure text, the error_desc from jo is shown, or a fallback phone-check
        // message if jo is null, and the button turns grey and unclickable.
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

    //手动输入单元名称
    public void handedit() {
        // The trimmed dialog text becomes the unit name of the row at postion. The room number,
        // room id, house id and house number are cleared as for request 102, so a room must be
        // picked again.
        final ConfirmDialog dialog = ConfirmDialog.getInstance(this);
        dialog.renderEdit("请手动输入单元名称", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseDaikanBeanList.get(postion).house.unitName = dialog.getEedit().getText().toString().trim();
                houseDaikanBeanList.get(postion).house.roomNo = "";
                houseDaikanBeanList.get(postion).house.roomId = "";
                houseDaikanBeanList.get(postion).house.id = "";
                houseDaikanBeanList.get(postion).house.sn = "";
                adapter.notifyDataSetChanged();
            }
        }).show();
    }

}
