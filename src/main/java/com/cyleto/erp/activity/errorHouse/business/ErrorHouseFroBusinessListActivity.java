/*
 * Shows a paged, pull-to-refresh list of houses reported as wrong, either the user's own or the
 * department's, depending on the "myFlag" intent extra. getdata builds a query from the current
 * page, the filter fields and the sort choices and hands it to HousingDao. Every response lands in
 * OnMessageResponse, which toggles an empty-list header, enables or disables load-more, and binds
 * or refreshes the adapter. A row of top tabs opens a dropdown panel of options through click and
 * settiaojiandata, and picking an option updates the query fields and reloads from page one. A
 * right-hand drawer holds house-number and date-range filters, which its commit button applies.
 */
package com.cyleto.erp.activity.errorHouse.business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.Housing.ShHouseDetailActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ApplyBean;
import com.cyleto.erp.bean.ErrorHousforBusiness;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 被纠错房源列表
 */
public class ErrorHouseFroBusinessListActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {

    private TextView title;
    private InputFilter inputFilter;
    private XListView xListView;
    private View headview;
    private CommonAdapter adapter;
    /**
     * True while the no-data header is attached, so it is added or removed only once per change.
     */
    private boolean head;
    private HousingDao housingDao;
    /**
     * Current page; onRefresh resets it to 1 and onLoadMore raises it before each fetch.
     */
    private int page = 1;
    private DrawerLayout.DrawerListener listener;
    private DrawerLayout drawerLayout;
    private ImageView back;
    private TextView right_tv;
    private TextView rest;
    private EditText shareman;
    private TextView kssj;
    private TextView jssj;
    private TextView commit;
    private LinearLayout li_top1;
    private LinearLayout li_top2;
    private LinearLayout li_top3;
    private LinearLayout li_top4;
    private TextView tv_li_top1;
    private TextView tv_li_top2;
    private TextView tv_li_top3;
    private ImageView im_li_top1;
    private ImageView im_li_top2;
    private ImageView im_li_top3;
    private List<ImageView> imglist = new ArrayList<ImageView>();
    private List<TextView> textViews = new ArrayList<TextView>();
    /**
     * Index of the tab whose dropdown is open, or -12 when none is.
     */
    private int openpos = -12;
    private LinearLayout show;
    private LinearLayout close;
    /**
     * Tab whose options settiaojiandata builds and whose query field the option clicks change; set
     * by the first three tab listeners.
     */
    private int pos;
    private ListView tiaojianlist;
    private List<ApplyBean> list = new ArrayList<ApplyBean>();
    private CommonAdapter mobileAdapter;
    /**
     * Row index of the chosen option for each tab; -1 means no row is highlighted.
     */
    private int pos_top1 = -1;
    private int pos_top2 = -1;
    private int pos_top3 = -1;
    /**
     * Query values chosen in the dropdowns: mobileSort1 is sent as isQueryWaitConfirmFlag and
     * mobileSort3 as orderByMobile.
     */
    private String mobileSort1 = "";
    private String mobileSort2 = "";
    private String mobileSort3 = "";
    private String myFlag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.errorhouseforbusinesslistactivity);
        setStatusBar(R.color.blue);
        inputFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\ud83e\udd10-\ud83e\udd18]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // If any character of the inserted text matches, returning an empty string drops
                // the whole insertion; returning null keeps the text as typed.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };

        // Must be present, because findview calls equals on it and a launch without this extra
        // throws. "1" selects the personal title and any other value the department title; the
        // value is also sent with every query.
        myFlag = getIntent().getStringExtra("myFlag");
        // The first tab starts filtered with "1", which matches the "待确认" label set in findview.
        // pos_top1 stays -1, so no option in that dropdown is highlighted until one is picked.
        mobileSort1 = "1";
        // findview must run before getdata, which reads the filter views that findview looks up.
        findview();
        getdata();
    }

    private void findview() {
        // Added as a list header only while a response leaves the list empty.
        headview = LayoutInflater.from(this).inflate(R.layout.nodata, null);
        /**侧滑**/
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        if (myFlag.equals("1")) {
            title.setText("我的被纠错房源");

        } else {
            title.setText("部门被纠错房源");

        }
        right_tv = (TextView) findViewById(R.id.right_tv);
        right_tv.setText("筛选");
        right_tv.setVisibility(View.GONE);
        shareman = (EditText) findViewById(R.id.shareman);
        kssj = (TextView) findViewById(R.id.kssj);
        jssj = (TextView) findViewById(R.id.jssj);
        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDatePicker(ErrorHouseFroBusinessListActivity.this, kssj);
            }
        });
        jssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDatePicker(ErrorHouseFroBusinessListActivity.this, jssj);
            }
        });
        // Limits the house-number filter to 20 characters and strips input that matches the emoji
        // pattern.
        shareman.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        rest = (TextView) findViewById(R.id.rest);
        // Clears the drawer's filters without reloading; the list changes only after commit.
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kssj.setText("");
                jssj.setText("");
                shareman.setText("");
            }
        });
        commit = (TextView) findViewById(R.id.commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // Reloads from page 1 with the filters currently in the drawer.
                onRefresh(0);
            }
        });
        xListView = (XListView) findViewById(R.id.list);
        // Load-more stays off until a response reports further pages.
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime();
        xListView.setXListViewListener(this, 0);
        xListView.setPullRefreshEnable(true);
        xListView.setAdapter(null);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ErrorHouseFroBusinessListActivity.this, ShHouseDetailActivity.class);
                // Positions are shifted by one leading row, so position 1 maps to item 0.
                // Positions outside the data range are ignored.
                if (position - 1 < 0 || position - 1 >= housingDao.errorHousforBusinesses.size()) {
                    return;
                }
                intent.putExtra("houseId",  housingDao.errorHousforBusinesses.get(position-1).shHouse.id);
                startActivity(intent);
            }
        });
        tiaojianlist = (ListView) findViewById(R.id.tiaojianlist);
        if (tiaojianlist != null) {
            tiaojianlist.setDivider(null);
        }
        li_top1 = (LinearLayout) findViewById(R.id.li_top1);
        li_top2 = (LinearLayout) findViewById(R.id.li_top2);
        li_top3 = (LinearLayout) findViewById(R.id.li_top3);
        li_top4 = (LinearLayout) findViewById(R.id.li_top4);
        show = (LinearLayout) findViewById(R.id.show);
        tv_li_top1 = (TextView) findViewById(R.id.tv_li_top1);
        tv_li_top2 = (TextView) findViewById(R.id.tv_li_top2);
        tv_li_top3 = (TextView) findViewById(R.id.tv_li_top3);
        tv_li_top1.setText("待确认");
        textViews.add(tv_li_top1);
        textViews.add(tv_li_top2);
        textViews.add(tv_li_top3);
        im_li_top1 = (ImageView) findViewById(R.id.im_li_top1);
        im_li_top2 = (ImageView) findViewById(R.id.im_li_top2);
        im_li_top3 = (ImageView) findViewById(R.id.im_li_top3);
        imglist.add(im_li_top1);
        imglist.add(im_li_top2);
        imglist.add(im_li_top3);
        li_top1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the first three tabs records its index, toggles its panel and rebuilds
                // the options for that tab.
                pos = 0;
                click(pos);
                settiaojiandata();
            }
        });
        li_top2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = 1;
                click(pos);
                settiaojiandata();
            }
        });
        li_top3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = 2;
                click(pos);
                settiaojiandata();
            }
        });
        li_top4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fourth tab closes any open dropdown before opening the filter drawer.
                click(-1);
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        close = (LinearLayout) findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click(-1);
            }
        });
    }
    private void commitData() {
    }

    /**
     * Rebuilds the shared list in place: "不限" first, plus "未确认" and "已确认" for tab 0, while other
     * tabs get only "不限". The adapter is created once over this same list object, so later calls
     * only need notifyDataSetChanged.
     */
    private void settiaojiandata() {
        list.clear();
        ApplyBean applyBean = new ApplyBean();
        applyBean.applyName = "不限";
        list.add(applyBean);
        if (pos == 0) {
            ApplyBean applyBean1 = new ApplyBean();
            applyBean1.applyName = "未确认";
            list.add(applyBean1);
            ApplyBean applyBean2 = new ApplyBean();
            applyBean2.applyName = "已确认";
            list.add(applyBean2);
        } else if (pos == 1) {
        }
        if (mobileAdapter == null) {
            mobileAdapter = new CommonAdapter<ApplyBean>(this, list, R.layout.tiaojianitem) {
                @Override
                public void convert(ViewHolder holder, final ApplyBean o, final int position) {
                    holder.setText(R.id.tiaojian, o.applyName);
                    // Highlights the row whose index matches the stored choice for the current tab
                    // and greys the rest.
                    if (pos == 0) {
                        if (holder.getPosition() == pos_top1) {
                            holder.setTextColor(R.id.tiaojian, 0xff17B6CC);
                        } else {
                            holder.setTextColor(R.id.tiaojian, Color.DKGRAY);
                        }
                    } else if (pos == 1) {
                        if (holder.getPosition() == pos_top2) {
                            holder.setTextColor(R.id.tiaojian, 0xff17B6CC);
                        } else {
                            holder.setTextColor(R.id.tiaojian, Color.DKGRAY);
                        }
                    } else {
                        if (holder.getPosition() == pos_top3) {
                            holder.setTextColor(R.id.tiaojian, 0xff17B6CC);
                        } else {
                            holder.setTextColor(R.id.tiaojian, Color.DKGRAY);
                        }
                    }
                    holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tab label takes the option's name, except that row 0 on tabs 0
                            // and 2 restores the default label.
                            textViews.get(pos).setText(o.applyName);
                            // For tab 0, row 0 clears the flag, row 1 ("未确认") sends "1" and row 2
                            // ("已确认") sends "0".
                            if (pos == 0) {
                                if (holder.getPosition() == 0) {
                                    mobileSort1 = "";
                                    textViews.get(pos).setText("纠错状态");
                                } else if (holder.getPosition() == 1) {
                                    mobileSort1 = "1";
                                } else if (holder.getPosition() == 2) {
                                    mobileSort1 = "0";
                                }
                                pos_top1 = holder.getPosition();
                            } else if (pos == 1) {
                                if (holder.getPosition() == 0) {
                                    mobileSort2 = "";
                                } else if (holder.getPosition() == 1) {
                                    mobileSort2 = "1";
                                } else if (holder.getPosition() == 2) {
                                    mobileSort2 = "0";
                                }
                                pos_top2 = holder.getPosition();
                            } else {
                                if (holder.getPosition() == 0) {
                                    mobileSort3 = "";
                                    textViews.get(pos).setText("时间");
                                } else if (holder.getPosition() == 1) {
                                    mobileSort3 = "a.update_date DESC";
                                }
                                pos_top3 = holder.getPosition();
                            }
                            // Closes the dropdown, then reloads from page 1 with the new choice.
                            click(-1);
                            onRefresh(1);
                        }
                    });
                }
            };
            tiaojianlist.setAdapter(mobileAdapter);
        } else {
            mobileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The parameter shadows the field pos. Example: with nothing open (openpos -12), click(0)
     * shows the panel, turns tab 0's arrow blue and sets openpos to 0. Calling click(0) again
     * hides the panel, darkens the arrow and resets openpos to -12. click(1) instead keeps the
     * panel visible and moves the highlight. click(-1) matches no tab, so it only darkens all
     * arrows and closes the panel.
     */
    private void click(int pos) {
        for (int i = 0; i < imglist.size(); i++) {
            if (pos == i) {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaolan);
                if (openpos != pos) {
                    show.setVisibility(View.VISIBLE);
                    openpos = pos;

                } else {
                    show.setVisibility(View.GONE);
                    imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
                    openpos = -12;
                }
            } else {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
        }
        if (pos == -1) {
            for (int i = 0; i < imglist.size(); i++) {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
            show.setVisibility(View.GONE);
            openpos = -12;
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        xListView.setRefreshTime();
        // Attaches the no-data header when the result is empty and removes it once rows exist,
        // using head to avoid adding it twice.
        if (housingDao.errorHousforBusinesses.size() == 0) {
            if (!head) {
                xListView.addHeaderView(headview);
                head = true;
            }
        } else {
            if (head) {
                xListView.removeHeaderView(headview);
                head = false;
            }
        }
        // An isMore of 0 means there is no further page, so pull-to-load is disabled.
        if (housingDao.paginated.isMore == 0) {
            xListView.setPullLoadEnable(false);
        } else {
            xListView.setPullLoadEnable(true);
        }
        setadapter();
    }

    private void setadapter() {
        if (adapter == null) {
            // The adapter is bound to the list object the dao holds at this first call. Later
            // responses only notify it, so new rows appear only while the dao keeps filling that
            // same list.
            adapter = new CommonAdapter<ErrorHousforBusiness>(this, housingDao.errorHousforBusinesses, R.layout.errorhouseforbusinessitem) {
                @Override
                public void convert(ViewHolder holder, final ErrorHousforBusiness errorHousforBusiness) {
                    super.convert(holder, errorHousforBusiness);
                    holder.setText(R.id.name, errorHousforBusiness.shHouse.sourceName);
                    holder.setText(R.id.housenum, errorHousforBusiness.shHouse.sn);
                    holder.setText(R.id.errortype, errorHousforBusiness.errorCount);
                    holder.setText(R.id.errortype2, errorHousforBusiness.waitConfirmCount);
                    holder.setText(R.id.errormark, errorHousforBusiness.createDate);
                    // The info button opens the detail list for this house, passing its sn and the
                    // same myFlag scope.
                    holder.setOnClickListener(R.id.info, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ErrorHouseFroBusinessListActivity.this, ErrorDetailListActivity.class);
                            intent.putExtra("myFlag", myFlag);
                            intent.putExtra("sn", errorHousforBusiness.shHouse.sn);
                            startActivity(intent);
                        }
                    });
                }
            };
            xListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh(int id) {
        // The id argument is ignored; any refresh restarts at page 1.
        page = 1;
        getdata();

    }

    @Override
    public void onLoadMore(int id) {
        page++;
        getdata();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    /**
     * Builds the request body: paging at 10 per page, the scope, the wait-confirm flag, the sort
     * order, the house number nested under shHouse, and the drawer's begin and end dates as typed
     * text, which are empty when unset.
     */
    private void getdata() {
        Map<String, Object> map = new HashMap<>();
        Map<String, String> map1 = new HashMap<>();
        map.put("pageNo",page);
        map.put("myFlag",myFlag);
        map.put("isQueryWaitConfirmFlag",mobileSort1);
        map.put("orderByMobile",mobileSort3);
        map1.put("sn",shareman.getText().toString());
        map.put("shHouse",map1);
        map.put("beginDate",kssj.getText().toString());
        map.put("endDate",jssj.getText().toString());
        map.put("pageSize",10);
        // Created on the first fetch from onCreate, so it exists before any row click or response
        // reads its lists.
        if (housingDao == null) {
            housingDao = new HousingDao(ErrorHouseFroBusinessListActivity.this);
            housingDao.addResponseListener(ErrorHouseFroBusinessListActivity.this);
        }
        // The page is also passed separately; the result arrives asynchronously in
        // OnMessageResponse.
        housingDao.myerrorhouse(map,page);
    }
}
