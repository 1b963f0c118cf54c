/*
 * Shows a paged list of error-correction statistics per office and user, with three dropdown
 * filter tabs above it and a right-hand drawer for department, user and date range. Every filter
 * change ends in onRefresh, which resets paging, rebuilds the shared request map from the
 * activity's fields and asks ErrorHouseDao for the list. The DAO answers through
 * OnMessageResponse, which updates load-more, the empty-state header and the total, then rebinds a
 * list adapter over the DAO's own listBeans. The shared fields pos, openpos, mobileSort1,
 * mobileSort3, bmId, ryId, kssjStr and jssjStr carry state between the tabs, the drawer, the
 * adapters and getParmMap.
 */
package com.cyleto.erp.activity.errorHouse;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.bean.ApplyBean;
import com.cyleto.erp.bean.ErrorListBean;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.ErrorHouseDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.calendarView.CustomDatePicker;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.zackratos.ultimatebar.UltimateBar;

public class ErrorHouseStatisticListActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {
    private TextView right_tv;
    private XListView xListView;
    /**
     * adapter fills the dropdown from list; listadapter shows results straight from
     * errorHouseDao.listBeans. Each is built once and then only notified.
     */
    private CommonAdapter adapter, listadapter;
    private DrawerLayout drawerLayout;
    /**
     * Starts at 1, is reset to 1 by onRefresh and raised by onLoadMore before each request. It is
     * sent as the pageNo parameter.
     */
    private int pageNo = 1;
    private ErrorHouseDao errorHouseDao;
    private ListView tiaojianlist;
    private TextView total;
    /**
     * The no-data layout is added as a list header when a response is empty. haveHeadview stops it
     * being added or removed twice.
     */
    private View headview;
    private boolean haveHeadview;
    private LinearLayout li_top1, li_top2, li_top3, li_top4, show, close;
    private ImageView im_li_top1, im_li_top2, im_li_top3;
    private TextView tv_li_top1, tv_li_top2, tv_li_top3;
    private List<ImageView> imglist = new ArrayList<ImageView>();
    private List<TextView> textViews = new ArrayList<TextView>();
    /**
     * -12 means no dropdown is open. It can never equal a tab index (0 to 2) or the close code -1.
     */
    private int openpos = -12;
    /**
     * Backs the dropdown adapter. It is cleared and refilled in place, so the single adapter sees
     * the new options after notifyDataSetChanged.
     */
    private List<ApplyBean> list = new ArrayList<ApplyBean>();
    /**
     * The tab whose dropdown was last tapped. The dropdown rows read it both when binding and when
     * clicked.
     */
    private int pos;
    /**
     * The row picked in each tab's dropdown, used to colour that row. -1 means nothing is picked.
     */
    private int pos_top1 = -1, pos_top2 = -1, pos_top3 = -1;
    private View vi_right;
    private FrameLayout fl_right;
    private TextView tv_bm, tv_ry, kssj, jssj, commit, rest;
    /**
     * The drawer's department and user names, ids and dates. The date strings are copied from the
     * drawer only on commit, but bmId and ryId are set as soon as a pick is made.
     */
    String khxxStr = "";
    String bmId;
    String sjhmStr = "";
    String ryId;
    String kssjStr = "";
    String jssjStr = "";
    /**
     * A single map reused for every request. getParmMap clears and refills it, so a map returned
     * earlier changes on the next call.
     */
    private Map map = new HashMap<>();
    /**
     * Sent as dimesionFlag ("0" or "1"). It also decides which office and user names each result
     * row shows.
     */
    private String mobileSort1 = "";
    private String mobileSort2 = "";
    private String mobileSort3 = "";
    private DrawerLayout.DrawerListener listener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.errorhoulist_activity);
        setStatusBar(R.color.blue);
        // Registered so the department and user selection events below reach this activity. It is
        // unregistered in onDestroy.
        EventBusUtil.register(this);
        headview = LayoutInflater.from(this).inflate(R.layout.nodata, null);
        errorHouseDao = new ErrorHouseDao(this);
        errorHouseDao.addResponseListener(this);
        // Set before the first request, so the initial load uses dimension "0". This matches the
        // "纠错" label given to the first tab in initView.
        mobileSort1 = "0";
        initView();
        // The first load. onRefresh ignores its id argument.
        onRefresh(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void initView() {
        right_tv = (TextView) findViewById(R.id.right_tv);
        xListView = (XListView) findViewById(R.id.list);
        xListView.setXListViewListener(this, 0);
        xListView.setRefreshTime();
        // Load-more stays off until a response reports that there is more to fetch.
        xListView.setPullLoadEnable(false);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        total = (TextView) findViewById(R.id.total);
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
        tv_li_top1.setText("纠错");
        tv_li_top2 = (TextView) findViewById(R.id.tv_li_top2);
        tv_li_top3 = (TextView) findViewById(R.id.tv_li_top3);
        // Indexed by tab number 0 to 2, so click and the dropdown rows can reach a tab's label and
        // arrow by pos. The fourth tab is not in these lists; it opens the drawer instead.
        textViews.add(tv_li_top1);
        textViews.add(tv_li_top2);
        textViews.add(tv_li_top3);
        im_li_top1 = (ImageView) findViewById(R.id.im_li_top1);
        im_li_top2 = (ImageView) findViewById(R.id.im_li_top2);
        im_li_top3 = (ImageView) findViewById(R.id.im_li_top3);
        imglist.add(im_li_top1);
        imglist.add(im_li_top2);
        imglist.add(im_li_top3);

        // pos is set first because settiaojiandata and the row handlers read the field, not an
        // argument.
        li_top1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Closes any open dropdown and resets every arrow before the drawer slides in.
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
        fl_right = (FrameLayout) findViewById(R.id.fl_right);
        vi_right = LayoutInflater.from(this).inflate(R.layout.errorhousestatisticlist_right, fl_right, true);
        tv_bm = (TextView) vi_right.findViewById(R.id.tv_bm);
        vi_right.findViewById(R.id.li_bm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSearchDepartment(ErrorHouseStatisticListActivity.this, new SearchDepartmentBean().setIsAll("true"));
            }
        });
        tv_ry = (TextView) vi_right.findViewById(R.id.tv_ry);
        vi_right.findViewById(R.id.li_ry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSearchDeptUser(ErrorHouseStatisticListActivity.this, new SearchDepartmentUserBean().setType(OfficeDataType.user).setIsAll("true").setIsShowStaff("true"));
            }
        });
        kssj = (TextView) vi_right.findViewById(R.id.kssj);
        jssj = (TextView) vi_right.findViewById(R.id.jssj);
        rest = (TextView) vi_right.findViewById(R.id.rest);
        commit = (TextView) vi_right.findViewById(R.id.commit);
        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(ErrorHouseStatisticListActivity.this,kssj);
            }
        });
        jssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The end-date picker is seeded from the start-date text plus " 00:00". If
                    // that parse throws ParseException, as with no start date, a plain picker is shown.
                    CustomDatePicker s = Utils.getDatePicker(ErrorHouseStatisticListActivity.this,jssj,kssj.getText().toString() + " 00:00");
                    s.showSpecificTime(false);
                    s.show(kssj.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(ErrorHouseStatisticListActivity.this,jssj);
                    e.printStackTrace();
                }
            }
        });
        // Clears the drawer inputs. bmId and ryId take effect on the next request, even a
        // load-more, but the stored date strings stay until commit copies the now empty fields.
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_bm.setText("");
                bmId = "";
                ryId = "";
                tv_ry.setText("");
                kssj.setText("");
                jssj.setText("");
            }
        });
        // Closes the drawer, copies the drawer texts into the fields getParmMap reads, and reloads
        // from page 1.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                khxxStr = tv_bm.getText().toString();
                sjhmStr = tv_ry.getText().toString();
                kssjStr = kssj.getText().toString();
                jssjStr = jssj.getText().toString();
                onRefresh(1);
            }
        });
        listener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }
            @Override
            public void onDrawerOpened(View drawerView) {
                // On API 22 and above the status bar turns colorPrimary while the drawer is open
                // and back to blue, the colour set in onCreate, when it closes.
                if (Build.VERSION.SDK_INT > 21) {
                    UltimateBar ultimateBar = new UltimateBar(ErrorHouseStatisticListActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(ErrorHouseStatisticListActivity.this, R.color.colorPrimary));
                }
            }
            @Override
            public void onDrawerClosed(View drawerView) {
                if (Build.VERSION.SDK_INT > 21) {
                    UltimateBar ultimateBar = new UltimateBar(ErrorHouseStatisticListActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(ErrorHouseStatisticListActivity.this, R.color.blue));
                }
            }
            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };

        drawerLayout.addDrawerListener(listener);
    }



    /**
     * Updates the tab arrows and dropdown for a tap on tab pos, or closes everything when pos is
     * -1. Tapping the open tab again closes it: a tap on tab 1 shows the dropdown and sets openpos
     * to 1, and a second tap hides it and resets openpos to -12.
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
                    // Overrides the highlighted arrow just set above, because this tap closes the
                    // dropdown.
                    imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
                    openpos = -12;
                }
            } else {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
        }
        // -1 matches no index in the loop, so this block does the closing: every arrow is reset,
        // the dropdown is hidden and openpos is cleared.
        if (pos == -1) {
            for (int i = 0; i < imglist.size(); i++) {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
            show.setVisibility(View.GONE);
            openpos = -12;
        }
    }

    /**
     * Rebuilds the options for the current tab. Tab 0 gives [纠错, 被纠错], tab 1 gives [不限] and tab 2
     * gives [不限, 按带看日期].
     */
    private void settiaojiandata() {
        list.clear();
        ApplyBean ab = new ApplyBean();
        ab.applyName = "不限";
        list.add(ab);

        if (pos == 0) {
            // Tab 0 throws away the "不限" entry added above, so its row 0 means dimension "0".
            list.clear();
            ApplyBean ab1 = new ApplyBean();
            ab1.applyName = "纠错";
            list.add(ab1);

            ApplyBean ab2 = new ApplyBean();
            ab2.applyName = "被纠错";
            list.add(ab2);
        } else if (pos != 1) {
            ApplyBean ab3 = new ApplyBean();
            ab3.applyName = "按带看日期";
            list.add(ab3);
        }

        if (adapter == null) {
            adapter = new CommonAdapter<ApplyBean>(this, list, R.layout.tiaojianitem) {
                @Override
                public void convert(com.cyleto.erp.adapter.commonAdapt.ViewHolder holder, final ApplyBean o, int position) {
                    holder.setText(R.id.tiaojian, o.applyName);

                    // The row saved for the current tab gets the first text colour and every other
                    // row gets the second. Tab 1 and tab 2 each check their own saved row.
                    if (pos == 0) {
                        if (holder.getPosition() == pos_top1) {
                            holder.setTextColor(R.id.tiaojian, 0xff17b6cc);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff444444);
                        }
                    } else if (pos == 1) {
                        if (holder.getPosition() == pos_top2) {
                            holder.setTextColor(R.id.tiaojian, 0xff17b6cc);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff444444);
                        }
                    } else {
                        if (holder.getPosition() == pos_top3) {
                            holder.setTextColor(R.id.tiaojian, 0xff17b6cc);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff444444);
                        }
                    }
                    holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The chosen option's text replaces the tab's label.
                            textViews.get(pos).setText(o.applyName);
                            // On tab 0, row 0 sets mobileSort1 to "0" and row 1 sets it to "1".
                            if (pos == 0) {
                                if (holder.getPosition() == 0) {
                                    mobileSort1 = "0";
                                }
                                if (holder.getPosition() == 1) {
                                    mobileSort1 = "1";
                                }
                                pos_top1 = holder.getPosition();
                            } else if (pos != 1) {
                                if (holder.getPosition() == 0) {
                                    mobileSort3 = "";
                                    textViews.get(pos).setText("时间");
                                }
                                if (holder.getPosition() == 1) {
                                    mobileSort3 = "a.update_date DESC";
                                }
                                pos_top3 = holder.getPosition();
                            }

                            // Closes the dropdown before reloading with the new filter.
                            click(-1);
                            onRefresh(1);
                        }
                    });
                }
            };
            tiaojianlist.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the statistics list call is handled. Responses for other URLs fall through
        // untouched.
        if (url.endsWith("/m/oa/shHouseErrorRecord/errorStatisticsList")) {
            xListView.setRefreshTime();
            xListView.stopRefresh();
            xListView.stopLoadMore();
            // An isMore of 0 switches off pull-to-load, and any other value switches it on.
            if (errorHouseDao.paginated.isMore == 0) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            // An empty result adds the no-data header once, and a later non-empty result removes
            // it.
            if (errorHouseDao.listBeans.size() == 0) {
                if (!haveHeadview) {
                    xListView.addHeaderView(headview);// 设置空布局
                    haveHeadview = true;
                }
            } else {
                if (haveHeadview) {
                    xListView.removeHeaderView(headview);// 设置空布局
                    haveHeadview = false;
                }
            }
            // The total shown comes from the DAO's paginated.totalRow, not from the size of the
            // list.
            total.setText("共找到" + errorHouseDao.paginated.totalRow + "条数据");
            setmailistdata();
        }
    }

    /**
     * The adapter wraps errorHouseDao.listBeans itself, so after the first call it only needs
     * notifyDataSetChanged to show whatever the DAO now holds.
     */
    private void setmailistdata() {
        if (listadapter == null) {
            listadapter = new CommonAdapter<ErrorListBean>(this, errorHouseDao.listBeans, R.layout.errorhousestatisticlist_item) {
                @Override
                public void convert(com.cyleto.erp.adapter.commonAdapt.ViewHolder holder, final ErrorListBean listBean, int position) {
                    // Read at bind time, so with dimension "0" rows show the queryError office and
                    // user names under "纠错次数：", and otherwise the error-side names under "被纠错次数：".
                    if ("0".equals(mobileSort1)) {
                        holder.setText(R.id.tv_name, listBean.getQueryErrorOfficeName());
                        holder.setText(R.id.tv_jccs, "纠错次数：");
                        holder.setText(R.id.tv_ry1, listBean.getQueryErrorUserName());
                    } else {
                        holder.setText(R.id.tv_name, listBean.getErrorOfficeName());
                        holder.setText(R.id.tv_jccs, "被纠错次数：");
                        holder.setText(R.id.tv_ry1, listBean.getErrorUserName());
                    }

                    // The counts are turned into text by concatenating them with an empty string.
                    holder.setText(R.id.tv_jccs1, listBean.getErrorCount() + "");
                    holder.setText(R.id.tv_yqrcs1, listBean.getSuccessCount() + "");
                    holder.setText(R.id.tv_sbcs1, listBean.getFailCount() + "");
                    holder.setText(R.id.tv_dqrcs1, listBean.getWaitConfirmCount() + "");
                }
            };
            xListView.setAdapter(listadapter);
        } else {
            listadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(int id) {
        // Each refresh goes back to page 1 before the request.
        pageNo = 1;
        errorHouseDao.getErrorStatisticList(getParmMap());
    }

    @Override
    public void onLoadMore(int id) {
        // Moves to the next page before requesting, so after a refresh the first load-more asks
        // for pageNo "2".
        pageNo++;
        errorHouseDao.getErrorStatisticList(getParmMap());
    }

    private Map getParmMap() {
        map.clear();
        map.put("pageNo",pageNo+"");
        // The page size is fixed at 10.
        map.put("pageSize","10");
        // The same department id is sent as both queryErrorOfficeId and errorOfficeId, and the
        // same user id as both user fields. If nothing has been picked these are null values in
        // the HashMap.
        map.put("queryErrorOfficeId",bmId);
        map.put("errorOfficeId",bmId);
        map.put("queryErrorUserId",ryId);
        map.put("errorUserId",ryId);
        map.put("dimesionFlag",mobileSort1);
        map.put("orderByMobile",mobileSort3);
        map.put("beginDate",kssjStr);
        map.put("endDate",jssjStr);
        return map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the title each time the activity resumes.
        title.setText("房源纠错统计");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the drawer open, Back only closes it and the key is not passed on. Otherwise Back
        // behaves normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // Uses only the first checked node. An empty list would throw IndexOutOfBoundsException.
        khxxStr = event.getCheckNodes().get(0).getName();
        tv_bm.setText(khxxStr);
        bmId = event.getCheckNodes().get(0).getOfficeId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Uses only the first selected user. An empty list would throw IndexOutOfBoundsException.
        sjhmStr = event.getDataBeans().get(0).getUserName();
        tv_ry.setText(sjhmStr);
        ryId = event.getDataBeans().get(0).getUserId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with no data are ignored. Request code 201 fills the department name and id and
        // 202 fills the user, both from the "label" and "value" extras.
        if (data != null) {
            if (requestCode == 201) {
                khxxStr = data.getStringExtra("label");
                tv_bm.setText(khxxStr);
                bmId = data.getStringExtra("value");
            } else if (requestCode == 202) {
                sjhmStr = data.getStringExtra("label");
                tv_ry.setText(sjhmStr);
                ryId = data.getStringExtra("value");
            }
        }

    }
}
