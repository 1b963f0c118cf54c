/*
 * Shows a paged, filterable list of earnest records in a screen with a right-hand filter drawer
 * and three dropdown tabs. The first two tabs get their options from server dictionaries, and the
 * third builds a local sort list. The BusinessDao instance does the network work and calls back
 * into OnMessageResponse, which either fills a dropdown or triggers a page load. The shared type
 * field decides which dropdown is active, and the page field decides whether a load replaces or
 * extends businessDao.earnesList. Each row shows at most one action button, picked by its status
 * string; opened screens and RefreshBusinessEvent reload page 1.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.fyActivity.CustomerSearchActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Earnes;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * Acts as both the response listener for its own BusinessDao and the pull-to-refresh listener for
 * its XListView, so network results and list gestures all arrive as calls on this one activity.
 */
@Deprecated
public class EarnestListActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {

    /**
     * Sent as the request code when a row opens a detail or violation screen, so onActivityResult
     * knows to reload the list when that screen returns.
     */
    public static final int UPDATE_BUSINESS = 1001;
    public static final int BUSINESS_INFO = 1002;
    private ImageView back;
    private TextView title;
    private LinearLayout status;
    private LinearLayout fail;
    private LinearLayout time;
    private TextView commit;
    private LinearLayout shaixuan;

    /**
     * Built in onCreate before findview runs, because findview attaches it to the customer-name
     * field.
     */
    private InputFilter inputFilter;

    private DrawerLayout drawerLayout;

    private ListView listView;

    private XListView xListView;

    private CommonAdapter adapter;
    private CommonAdapter businesslistadapter;

    /**
     * Holds the three tab labels and arrows in a fixed order (status, fail, time); action() relies
     * on index 0, 1 and 2 matching type values 0, 1 and 2.
     */
    private List<TextView> checktxts = new ArrayList<>();
    private List<ImageView> checkimgs = new ArrayList<>();

    private DrawerLayout.DrawerListener listener;

    private TextView statustxt;
    private ImageView statusimg;
    private TextView failtxt;
    private ImageView failimg;
    private TextView timetxt;
    private ImageView timeimg;

    /**
     * Index of the tab whose dropdown panel is open, or -1 when the panel is hidden; action()
     * compares against it to toggle the panel.
     */
    private int statusShow = -1;

    /**
     * 0表示 按处理状态 1表是 按业务流程  -1表示默认进来 然后在type是-1的情况下把type置为-2
     * 去请求业务流程字典 请求级联列表用-2 来判断
     */
    private int type = -1;

    /**
     * Row index last picked in each dropdown, or -1 when nothing is picked; the dropdown adapter
     * reads these to colour the chosen row.
     */
    private int statuspos = -1;
    private int failpos = -1;
    private int timepos = -1;

    /**
     * Values chosen in the status and fail dropdowns, sent as the status and checkStatus
     * parameters; they stay empty until an option is picked.
     */
    private String statusvalue = "";
    private String failvalue = "";
    /**
     * Value chosen in the time dropdown, sent as the createDate parameter.
     */
    private String mobileSort = "";


    private LinearLayout show;
    private LinearLayout close;

    private EditText customername;
    private EditText customertel;
    private TextView hous;
    private TextView rest;

    /**
     * Filled from the house picker's result (request code 200) and cleared by the reset button.
     */
    private String houseId;
    private String houseName;

    private BusinessDao businessDao;

    /**
     * 1-based page number of the next list request; onRefresh sets it to 1 and onLoadMore
     * increments it.
     */
    private int page = 1;

    private View headview;
    /**
     * Tracks whether headview is currently attached, so the empty-list header is added at most
     * once and removed only when present.
     */
    private boolean haveheadview;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so RefreshBusinessEvent reaches this
        // screen only while it exists.
        EventBusUtil.register(this);
        setContentView(R.layout.earnestlistactivity);
        // The DAO gets this activity as its listener, which routes every server response to
        // OnMessageResponse.
        if (businessDao == null) {
            businessDao = new BusinessDao(EarnestListActivity.this);
            businessDao.addResponseListener(EarnestListActivity.this);
        }
        // The blue status-bar colour is applied only on API levels above 21; the drawer listener
        // swaps the colour under the same check.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            UltimateBar ultimateBar = new UltimateBar(this);
            ultimateBar.setColorStatusBar(ContextCompat.getColor(this, R.color.blue));
        }

        // Rejects typed or pasted text that contains any character matched by the pattern below.
        inputFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\ud83e\udd10-\ud83e\udd18]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // Returning an empty string drops the whole inserted chunk, not just the matching
                // characters; for example, pasting three characters where only the last matches
                // inserts nothing. Returning null keeps the input as typed.
                if (emojiMatcher.find()) {
                    return "";
                }

                return null;
            }
        };

        // Uses colorPrimary for the status bar while the filter drawer is open and restores blue
        // when it closes.
        listener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (android.os.Build.VERSION.SDK_INT > 21) {
                    UltimateBar ultimateBar = new UltimateBar(EarnestListActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(EarnestListActivity.this, R.color.colorPrimary));
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (android.os.Build.VERSION.SDK_INT > 21) {
                    UltimateBar ultimateBar = new UltimateBar(EarnestListActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(EarnestListActivity.this, R.color.blue));
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };

        findview();

        // Starts the startup chain with type -1: the dictionary response sets type to -2 and
        // requests again, and the second response calls setCommit to load page 1.
        businessDao.getbusinesslistslaetype(type);

        headview = LayoutInflater.from(EarnestListActivity.this).inflate(R.layout.nodata, null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void findview() {
        drawerLayout = findViewById(R.id.drawer);
        // The listener must already exist here, which is why onCreate builds it before calling
        // findview.
        drawerLayout.addDrawerListener(listener);

        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        title.setText("定金代理");

        status = findViewById(R.id.status);
        statustxt = findViewById(R.id.statustxt);
        statusimg = findViewById(R.id.statusimg);

        fail = findViewById(R.id.fail);
        failtxt = findViewById(R.id.failtxt);
        failimg = findViewById(R.id.failimg);

        time = findViewById(R.id.shijian);
        timetxt = findViewById(R.id.shijiant);
        timeimg = findViewById(R.id.shijianimg);

        // Labels and arrows are added in the same order so that one index selects the matching
        // pair in action().
        checktxts.add(statustxt);
        checktxts.add(failtxt);
        checktxts.add(timetxt);

        checkimgs.add(statusimg);
        checkimgs.add(failimg);
        checkimgs.add(timeimg);

        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is set before the request because OnMessageResponse reads it to choose
                // which dropdown to fill when the dictionary comes back.
                type = 0;
                action(type);
                businessDao.getbusinesslistslaetype(type);

            }
        });

        fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                action(type);
                businessDao.getbusinesslistslaetype(type);

            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time tab needs no server call; setdata(2) builds its options locally.
                type = 2;
                action(type);
                setdata(type);

            }
        });

        shaixuan = findViewById(R.id.shaixuan);
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the filter drawer from the right edge, which triggers the drawer
                // listener's status-bar colour change.
                drawerLayout.openDrawer(Gravity.RIGHT);

            }
        });
        listView = findViewById(R.id.tiaojianlist);

        show = findViewById(R.id.show);
        close = findViewById(R.id.close);

        customername = findViewById(R.id.customername);
        // The customer-name field uses the character filter plus a 60-character limit; the phone
        // field has no filters.
        customername.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(60)});
        customertel = findViewById(R.id.customertel);
        commit = findViewById(R.id.commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting the drawer closes it and any open dropdown, resets statusShow, and
                // reloads from page 1 with the current filters.
                drawerLayout.closeDrawer(Gravity.RIGHT);
                show.setVisibility(View.GONE);
                statusShow = -1;
                onRefresh(0);
            }
        });

        xListView = findViewById(R.id.list);
        // Load-more starts disabled and the adapter starts empty; both are set when the first list
        // response arrives.
        xListView.setXListViewListener(EarnestListActivity.this, 0);
        xListView.setRefreshTime();
        xListView.setPullLoadEnable(false);
        xListView.setAdapter(null);


        hous = findViewById(R.id.hous);
        hous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EarnestListActivity.this, CustomerSearchActivity.class);
                // Opens the customer search screen with request code 200; its returned id and name
                // extras become the house filter in onActivityResult.
                intent.putExtra("TAG", 2);
                intent.putExtra("item", 0);
                startActivityForResult(intent, 200);
            }
        });
        rest = findViewById(R.id.rest);
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the drawer's text and house filters but leaves the dropdown selections
                // and their values unchanged.
                customername.setText("");
                customertel.setText("");
                hous.setText("");
                houseId = "";
                houseName = "";
            }
        });


    }

    /**
     * Collects every current filter into the request map, together with the page number.
     */
    private void setCommit() {
        String status = statusvalue;
        String checkStatus = failvalue;
        String intentionSn = customername.getText().toString();
        String customerPhone = customertel.getText().toString();

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("status", status);
        map.put("checkStatus", checkStatus);
        map.put("intentionSn", intentionSn);
        map.put("houseId", houseId);
        map.put("customerPhone", customerPhone);
        map.put("createDate", mobileSort);
        // On page 1 the old rows are cleared and the adapter is notified before the request, so a
        // refresh never shows stale rows mixed with new ones; later pages keep the list and
        // append.
        if (page == 1) {
            businessDao.earnesList.clear();
            if (businesslistadapter != null) {
                businesslistadapter.notifyDataSetChanged();
            }
        }
        businessDao.EarnestList(map, page);

    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Each dictionary reply is handled by the current type: 0 or 1 fills that dropdown, -1
        // moves to -2 and asks again, and -2 loads the first page.
        if (url.endsWith("/m/common/dict/getDictList")) {
            if (type == 0) {
                setdata(type);
            } else if (type == 1) {
                setdata(type);
            } else if (type == -1) {
                type = -2;
                businessDao.getbusinesslistslaetype(type);
            } else if (type == -2) {
                setCommit();
            }


        }

        if (url.endsWith("/m/oa/shEarnest/list")) {
            xListView.setRefreshTime();
            xListView.stopRefresh();
            // The server's isMore flag controls pull-to-load: 0 disables it, and any other value
            // enables it.
            if (businessDao.paginated.isMore == 0) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }

            // An empty result shows the nodata header; a non-empty one removes it. haveheadview
            // keeps the add and remove calls balanced across repeated responses.
            if (businessDao.earnesList.size() == 0) {
                if (!haveheadview) {
                    xListView.addHeaderView(headview);
                    haveheadview = true;
                }
            } else {
                if (haveheadview) {
                    xListView.removeHeaderView(headview);
                    haveheadview = false;
                }
            }

            // Called on every list response, so rows refresh whether this was page 1 or a later
            // page.
            setdlistadata();

        }
    }

    private void setdlistadata() {
        if (businesslistadapter == null) {
            // The adapter is created once and bound to the list object in businessDao.earnesList
            // at that moment; later responses only notify it, so updates rely on that same list
            // being changed in place.
            businesslistadapter = new CommonAdapter<Earnes>(this, businessDao.earnesList, R.layout.earnestlistitem) {
                @Override
                public void convert(ViewHolder holder, Earnes businessInFo) {
                    holder.setText(R.id.status, businessInFo.statusLabel);
                    holder.setText(R.id.housename, businessInFo.houseName);
                    holder.setText(R.id.customername, businessInFo.customerName);
                    holder.setText(R.id.customertel, businessInFo.customerPhone);
                    holder.setText(R.id.hopemoney, Utils.amountFormat.format(Func.toDouble(businessInFo.expPrice)));
                    holder.setText(R.id.paytype, businessInFo.reTypeLabel);
                    holder.setText(R.id.txt, "定金(元)：");
                    holder.setText(R.id.design_bottom_sheet, Utils.amountFormat.format(Func.toDouble(businessInFo.earnest)));
                    holder.setText(R.id.createTime, businessInFo.updateDate);
                    // All action buttons are first set to GONE because row views are reused;
                    // otherwise a recycled row would keep the button from its previous record.
                    holder.setVisibility(R.id.info, View.VISIBLE);
                    holder.setVisibility(R.id.wy, View.GONE);
                    holder.setVisibility(R.id.sign, View.GONE);
                    holder.setVisibility(R.id.uploadjjht, View.GONE);
                    holder.setVisibility(R.id.tdj, View.GONE);
                    holder.setVisibility(R.id.scsj, View.GONE);
                    holder.setVisibility(R.id.dtxdjthxx, View.GONE);
                    holder.setVisibility(R.id.xtdjthxx, View.GONE);
                    holder.setVisibility(R.id.uploadsj, View.GONE);
                    holder.setVisibility(R.id.txqzxx, View.GONE);
                    holder.setVisibility(R.id.txyxjtkd, View.GONE);
                    holder.setVisibility(R.id.cxtxyxjtkd, View.GONE);
                    holder.setVisibility(R.id.bjdj, View.GONE);
                    // Each status string below reveals exactly one button; a status that matches
                    // none leaves only the info button visible.
                    if (businessInFo.status.equals("sh_status_upload_earnest_receipt")) {
                        holder.setVisibility(R.id.uploadsj, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_deal_contract_form")) {
                        holder.setVisibility(R.id.sign, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_uploade_dissolution_contract")) {
                        holder.setVisibility(R.id.uploadjjht, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_owner_refund_form")) {
                        holder.setVisibility(R.id.tdj, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_upload_receipt")) {
                        holder.setVisibility(R.id.scsj, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_earnest_refund_form")) {
                        holder.setVisibility(R.id.dtxdjthxx, View.VISIBLE);
                    }


                    if (businessInFo.status.equals("sh_status_break_contract_form")) {
                        holder.setVisibility(R.id.wy, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_earnest_refund_form_again")) {
                        holder.setVisibility(R.id.xtdjthxx, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_warrent_form")) {
                        holder.setVisibility(R.id.txqzxx, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_intention_money_refund_form")) {
                        holder.setVisibility(R.id.txyxjtkd, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_intention_money_form_again")) {
                        holder.setVisibility(R.id.cxtxyxjtkd, View.VISIBLE);
                    }
                    // This status also relabels the shared tvShow text for its button.
                    if (businessInFo.status.equals("sh_status_earnest_sign_again")) {
                        holder.setVisibility(R.id.bjdj, View.VISIBLE);
                        holder.setText(R.id.tvShow, "重新签署");

                    }
                    //退意向金
                    holder.setOnClickListener(R.id.txyxjtkd, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    //重新提交意向金退款单
                    holder.setOnClickListener(R.id.cxtxyxjtkd, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // Passes taskId, processInstanceId and id to the violation screen; returning
                    // with UPDATE_BUSINESS reloads the list.
                    holder.setOnClickListener(R.id.wy, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(EarnestListActivity.this, ViolationSubmitActivity.class);
                            intent.putExtra("taskId", businessInFo.taskId);
                            intent.putExtra("processInstanceId", businessInFo.processInstanceId);
                            intent.putExtra("id", businessInFo.id);
                            startActivityForResult(intent, UPDATE_BUSINESS);
                        }
                    });
                    holder.setOnClickListener(R.id.dtxdjthxx, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    holder.setOnClickListener(R.id.xtdjthxx, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    // The info button is shown on every row and opens the detail screen with the
                    // record's id and processInstanceId.
                    holder.setOnClickListener(R.id.info, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(EarnestListActivity.this, ShEarnestDetailActivity.class);
                            intent.putExtra("id", businessInFo.id);
                            intent.putExtra("processInstanceId", businessInFo.processInstanceId);
                            startActivityForResult(intent, UPDATE_BUSINESS);
                        }
                    });
                    //上传定金收据
                    holder.setOnClickListener(R.id.uploadsj, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    //代理签合同
                    holder.setOnClickListener(R.id.sign, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showUpLoadContract(EarnestListActivity.this, businessInFo.processInstanceId);
                        }
                    });
                    //意向金补交定金
                    holder.setOnClickListener(R.id.bjdj, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showEditFrontMoney(EarnestListActivity.this,
                                    businessInFo.statusLabel,
                                    businessInFo.processInstanceId,businessInFo.status);
                        }
                    });
                    //提交权证信息
                    holder.setOnClickListener(R.id.txqzxx, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showSelectWarrantType(EarnestListActivity.this, businessInFo.processInstanceId, businessInFo.status);
                        }
                    });
                    //点击申请解除合同并上传解约合同
                    holder.setOnClickListener(R.id.uploadjjht, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    //定金退款单
                    holder.setOnClickListener(R.id.scsj, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showUpLoadRefundReceipt(EarnestListActivity.this, businessInFo.processInstanceId);
                        }
                    });

                    //填写退定金单
                    holder.setOnClickListener(R.id.tdj, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showReturnDeposit(EarnestListActivity.this, businessInFo.status, businessInFo.id, businessInFo.taskId, businessInFo.processInstanceId);
                        }
                    });

                }
            };
            // The list gets its real adapter only here, on the first list response; until then it
            // shows none.
            xListView.setAdapter(businesslistadapter);
        } else {
            businesslistadapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the tapped tab's arrow as active and toggles the dropdown panel, and resets every
     * other arrow. For example, tapping tab 1 twice: the first tap sets statusShow to 1 and shows
     * the panel, the second sees statusShow equal to 1, resets it to -1 and hides the panel.
     * Passing -1 matches no index, so every arrow is reset.
     */
    private void action(int postion) {
        for (int i = 0; i < checkimgs.size(); i++) {
            if (postion == i) {
                checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaolan);
                // Opens the panel only when a different tab is tapped; tapping the open tab again
                // closes it.
                if (statusShow != i) {
                    checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaolan);
                    statusShow = i;
                    show.setVisibility(View.VISIBLE);
                } else {
                    statusShow = -1;
                    checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaohei);
                    show.setVisibility(View.GONE);
                }
            } else {
                checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
        }
    }

    /**
     * Prepares the dropdown options for tab pos in businessDao.patTypeList, which is also the list
     * the dropdown adapter shows.
     */
    private void setdata(int pos) {
        if (pos == 2) {
            // The time tab replaces the list with two local entries: an option with an empty value
            // and an ascending create_date sort value that goes into mobileSort.
            businessDao.patTypeList.clear();
            Label lable1 = new Label();
            lable1.label = "不限";
            lable1.value = "";
            Label lable = new Label();
            lable.label = "按创建时间排序";
            lable.value = "a.create_date ASC";
            businessDao.patTypeList.add(lable1);
            businessDao.patTypeList.add(lable);
        } else {
            // For the dictionary tabs, an option with an empty value is inserted at index 0, ahead
            // of the entries the DAO has loaded.
            Label lable1 = new Label();
            lable1.label = "不限";
            lable1.value = "";
            businessDao.patTypeList.add(0, lable1);
        }
        // The dropdown adapter is created once around patTypeList; later calls only notify it, so
        // the options depend on that list being changed in place.
        if (adapter == null) {
            adapter = new CommonAdapter<Label>(this, businessDao.patTypeList, R.layout.tiaojianitem) {
                @Override
                public void convert(ViewHolder holder, final Label lable, int position) {
                    // type is read when each row is drawn, so the same adapter highlights the
                    // status, fail or time selection depending on which tab is active.
                    if (type == 0) {
                        if (statuspos == holder.getPosition()) {
                            holder.setTextColor(R.id.tiaojian, 0xFF3093FE);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xFF444444);
                        }
                    } else if (type == 1) {
                        if (failpos == holder.getPosition()) {
                            holder.setTextColor(R.id.tiaojian, 0xFF3093FE);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xFF444444);
                        }
                    } else {
                        // Any type other than 0 or 1 is treated as the time tab and uses a
                        // different highlight colour.
                        if (timepos == holder.getPosition()) {
                            holder.setTextColor(R.id.tiaojian, 0xFF17B6CC);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xFF444444);
                        }
                    }
                    holder.setText(R.id.tiaojian, lable.label);
                    holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picking an option writes its label to the tab, and its position and
                            // value to that tab's fields, before reloading.
                            if (type == 0) {
                                statustxt.setText(lable.label);
                                statuspos = holder.getPosition();
                                statusvalue = lable.value;
                            } else if (type == 1) {
                                failtxt.setText(lable.label);
                                failpos = holder.getPosition();
                                failvalue = lable.value;
                            } else {
                                timetxt.setText(lable.label);
                                timepos = holder.getPosition();
                                mobileSort = lable.value;
                            }
                            // Hides the panel and resets every arrow through action(-1), then
                            // reloads page 1 with the new selection.
                            statusShow = -1;
                            show.setVisibility(View.GONE);
                            action(-1);
                            onRefresh(0);

                        }
                    });
                }
            };
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * Resets paging to 1; setCommit then clears the current rows before requesting.
     */
    @Override
    public void onRefresh(int id) {
        page = 1;
        setCommit();
    }

    /**
     * Advances the page before requesting, so after the first load two pulls request pages 2 and
     * then 3, and their rows are appended.
     */
    @Override
    public void onLoadMore(int id) {
        page++;
        setCommit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a screen opened with UPDATE_BUSINESS reloads page 1, whatever the result
        // code.
        if (requestCode == UPDATE_BUSINESS) {
            onRefresh(0);
        }

        // A null intent means the picker returned nothing, so the earlier house filter is kept.
        if (requestCode == 200) {
            if (data != null) {
                houseId = data.getStringExtra("id");
                houseName = data.getStringExtra("name");
                hous.setText(houseName);
            }

        }

    }

    /**
     * Runs on the main thread, so the reload can touch views safely whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        onRefresh(0);
    }

}
