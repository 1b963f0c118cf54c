/*
 * Shows a paged, filterable list of distributor bill records and opens a detail screen for each.
 * onLayoutAfter wires the filter panel, search bar and pull-to-refresh list, then posts a list
 * request and a dictionary request through dao. Replies arrive in OnMessageResponse, which fills
 * labelList for the status filter and distributeTicketList for the list; setLabelData and setData
 * then bind each list to its adapter. The filter fields, the search text and pageNo are shared
 * state that getData reads each time it builds a request, so they must be set before onRefresh or
 * onLoadMore runs. Returning from the detail screen patches the tapped row in place through pos.
 */
package com.cyleto.erp.activity.cfd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cfd.bean.DistributeTicket;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XListView;
import com.quick.core.util.common.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashDistributeTicketActivity extends SubBaseActivity implements BusinessResponse, XListView.IXListViewListener {
    @BindView(R.id.XlistView)
    com.cyleto.erp.view.XListView XlistView;
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.shaixuanLi)
    LinearLayout shaixuanLi;
    @BindView(R.id.leixingImg)
    ImageView leixingImg;
    @BindView(R.id.leixingL)
    LinearLayout leixingL;
    @BindView(R.id.shijianImg)
    ImageView shijianImg;
    @BindView(R.id.shijianLi)
    LinearLayout shijianLi;
    @BindView(R.id.tiaojianlist)
    ListView tiaojianlist;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.loucengshow)
    LinearLayout loucengshow;
    @BindView(R.id.leixingTv)
    TextView leixingTv;
    @BindView(R.id.shijianTv)
    TextView shijianTv;
    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.kssj)
    TextView kssj;
    @BindView(R.id.jssj)
    TextView jssj;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.close1)
    LinearLayout close1;
    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    @BindView(R.id.count)
    RelativeLayout count;
    @BindView(R.id.drawer)
    LinearLayout drawer;
    @BindView(R.id.total)
    TextView total;
    /**
     * Sends the list and dictionary requests; onLayoutBefore registers this activity as its
     * response listener, so replies are handled in OnMessageResponse.
     */
    private Dao dao;
    /**
     * Placeholder row that is attached to XlistView as a header while the list is empty; isnodata
     * records whether it is attached, so it is never added or removed twice.
     */
    private View nodata;
    private boolean isnodata;
    /**
     * Paging info from the latest list reply: isMore decides whether load-more is enabled and
     * whether the last row shows its bottom view, and totalRow feeds the total label.
     */
    private PaginatedBean paginatedBean;
    private CommonAdapter adapter;
    /**
     * Date filter bounds as yyyy-MM-dd strings, empty for no bound; commit copies them from kssj
     * and jssj, and rest clears them.
     */
    private String registerDateStart = "";
    private String registerDateEnd = "";
    /**
     * Status filter taken from the chosen Label's value; an empty value turns the type text back
     * to its default color.
     */
    private String status = "";
    /**
     * Page sent by getData, starting at 1: onRefresh resets it to 1 and onLoadMore increments it,
     * and a reply that arrives while it is 1 replaces the list instead of appending to it. Page
     * size is fixed at 10.
     */
    private int pageNo = 1;
    private String pageSize = "10";
    private List<DistributeTicket> distributeTicketList = new ArrayList<>();
    private List<Label> labelList = new ArrayList<>();
    private CommonAdapter labelAdapter;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new Dao(this);
        dao.addResponseListener(this);
        // The placeholder is inflated without a parent; the global layout listener in
        // onLayoutAfter later resizes its height view.
        nodata = LayoutInflater.from(this).inflate(R.layout.listview_nodata, null);
        nodata.findViewById(R.id.height).setBackgroundColor(0xfff0f3f5);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.distributeoutput_money_activity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (tiaojianlist != null) {
            tiaojianlist.setDivider(null);
        }
        // Clears only the pickers and the stored bounds. The list is not reloaded, so the next
        // commit or refresh goes out without a date range.
        rest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                kssj.setText("");
                jssj.setText("");
                registerDateStart = "";
                registerDateEnd = "";
            }
        });
        titleview.setTitle("分销发票", true, false);
        // The search icon swaps the filter panel for the search bar lin, then focuses the search
        // field and opens the soft keyboard on it.
        titleview.setIvRight(com.cyleto.erp.R.mipmap.search_black, new OnClickListener() {
            @Override
            public void onClick(View v) {
                lin.setVisibility(View.VISIBLE);
                show.setVisibility(View.GONE);
                search.setFocusableInTouchMode(true);
                search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(search, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
        // The first load asks for page 1 with every filter empty, and the dictionary request fills
        // the status choices.
        getData();
        dao.post("/m/oa/distributorBillsRegister/getDict", "{}");
        // Tapping the header of the open panel closes it; tapping the other header switches the
        // shared show container to that panel's content.
        leixingTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select == 1) {
                    select = 0;
                    show.setVisibility(View.GONE);
                    mainview.setEnabled(true);
                    mainview.setFocusable(true);
                    mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
                } else {
                    select = 1;
                    leixingImg.setBackgroundResource(R.mipmap.down);
                    shijianImg.setBackgroundResource(R.mipmap.not_down);
                    show.setVisibility(View.VISIBLE);
                    loucengshow.setVisibility(View.GONE);
                    tiaojianlist.setVisibility(View.VISIBLE);
                    // While a panel is open, mainview is disabled and asked not to intercept
                    // touches, so the panel receives them. Each closing path below, and a status
                    // pick, restores all three settings.
                    mainview.setEnabled(false);
                    mainview.setFocusable(false);
                    mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(true);
                }
            }
        });

        shijianLi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select == 2) {
                    select = 0;
                    show.setVisibility(View.GONE);
                    mainview.setEnabled(true);
                    mainview.setFocusable(true);
                    shijianImg.setBackgroundResource(R.mipmap.not_down);
                    mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
                    shijianTv.setTextColor(0xff899097);
                } else {
                    select = 2;
                    shijianTv.setTextColor(0xffc78f20);
                    leixingImg.setBackgroundResource(R.mipmap.not_down);
                    shijianImg.setBackgroundResource(R.mipmap.down);
                    show.setVisibility(View.VISIBLE);
                    loucengshow.setVisibility(View.VISIBLE);
                    tiaojianlist.setVisibility(View.GONE);
                    mainview.setEnabled(false);
                    mainview.setFocusable(false);
                    mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(true);
                }

            }
        });
        kssj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only writes the chosen day into kssj as yyyy-MM-dd; the flag array enables the
                // first three fields, year, month and day, to match that format. Nothing is
                // filtered until commit copies the text.
                UIUtils.createTimePicker(CashDistributeTicketActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        kssj.setText(dateString);
                    }
                }, new boolean[]{true, true, true, false, false, false}).show();
            }
        });
        jssj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.createTimePicker(CashDistributeTicketActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        jssj.setText(dateString);
                    }
                }, new boolean[]{true, true, true, false, false, false}).show();
            }
        });
        commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds are stored before they are checked. If both dates are set and
                // DateUtil.timeLag(start, end) is positive, a toast is shown and nothing reloads.
                // Otherwise the panel closes and page 1 is requested. With one date or none set,
                // the check is skipped.
                registerDateStart = kssj.getText().toString();
                registerDateEnd = jssj.getText().toString();
                if (!TextUtils.isEmpty(kssj.getText().toString()) && !TextUtils.isEmpty(jssj.getText().toString()) && DateUtil.timeLag(registerDateStart, registerDateEnd) > 0) {
                    ToastUtil.showToast("开始时间不能大于结束时间");
                } else {
                    show.setVisibility(View.GONE);
                    mainview.setEnabled(true);
                    mainview.setFocusable(true);
                    select = 0;
                    mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
                    onRefresh(0);
                }
            }
        });
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 0;
                show.setVisibility(View.GONE);
                mainview.setEnabled(true);
                mainview.setFocusable(true);
                mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
            }
        });
        close1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 0;
                lin.setVisibility(View.GONE);
                mainview.setEnabled(true);
                mainview.setFocusable(true);
                mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
            }
        });
        // Hides the search bar and the keyboard but keeps the typed text, so later requests still
        // filter by that name.
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 0;
                mainview.setEnabled(true);
                mainview.setFocusable(true);
                mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
                lin.setVisibility(View.GONE);
                hintKbTwo();
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the search field has text.
                if ("".equals(search.getText().toString())) {
                    findViewById(com.cyleto.erp.R.id.clear).setVisibility(View.GONE);
                } else {
                    findViewById(com.cyleto.erp.R.id.clear).setVisibility(View.VISIBLE);
                }
            }
        });
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field and reloading page 1 removes the name filter.
                search.setText("");
                onRefresh(0);
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the keyboard's search action submits. Returning true consumes it; other
                // actions get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh(0);
                    lin.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        mainview.setCurrentScrollableContainer(XlistView);
        // Pull-to-refresh is on from the start, but load-more stays off until setData sees a reply
        // whose isMore is not 0.
        XlistView.setPullLoadEnable(false);
        XlistView.setRefreshTime();
        XlistView.setPullRefreshEnable(true);
        XlistView.setXListViewListener(this, 0);
        ViewTreeObserver vto = XlistView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once, because the listener removes itself first. It then sizes the
                // placeholder to the list height minus mainview's header height, so it fills the
                // visible area: a 1500 px list with a 400 px header gives 1100 px.
                XlistView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = XlistView.getHeight() - mainview.getHeaderHeight();
                LinearLayout linearLayout = nodata.findViewById(com.cyleto.erp.R.id.height);
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.height = height;
                linearLayout.setLayoutParams(layoutParams);
            }
        });
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int maxY, float ratio) {
                // count is shown while the header is at the top and hidden once the header is
                // stuck. If both report true, the later check wins and count is hidden.
                if (mainview.isHeadTop()) {
                    findViewById(R.id.count).setVisibility(View.VISIBLE);
                }
                if (mainview.isStickied()) {
                    findViewById(R.id.count).setVisibility(View.GONE);
                }
            }
        });
        search.setHint("请输入分销商名称");
    }

    /**
     * Builds the list request from the current filter fields, with the search text sent as name
     * and pageNo as a string; empty filters are still sent as empty strings.
     */
    private void getData() {
        Map map = new HashMap();
        map.put("registerDateStart", registerDateStart);
        map.put("registerDateEnd", registerDateEnd);
        map.put("name", search.getText().toString());
        map.put("status", status);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize);
        dao.post("/m/oa/distributorBillsRegister/list", map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(int id) {
        // The id is ignored. A new first page is requested, and its reply replaces
        // distributeTicketList.
        pageNo = 1;
        getData();

    }

    @Override
    public void onLoadMore(int id) {
        pageNo++;
        getData();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.contains("/m/oa/distributorBillsRegister/getDetail")) {

        }
        // The dictionary reply is appended to labelList without clearing it; it is posted once, in
        // onLayoutAfter. setLabelData runs after each label: it creates the adapter on the first
        // call and only notifies it afterwards.
        if (url.contains("/m/oa/distributorBillsRegister/getDict")) {
            JSONArray jsonArray = jo.optJSONArray("data");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Label label = Label.fromJson(jsonArray.getJSONObject(i));
                    labelList.add(label);
                    setLabelData();
                }
            }
        }
        if (url.contains("/m/oa/distributorBillsRegister/list")) {
            XlistView.setRefreshTime();
            // Page 1 clears the old rows before adding, so a refresh replaces the list and a
            // load-more appends to it: with pages of 10, one load-more gives 20 rows.
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                distributeTicketList.clear();
            }
            // Paging info is read from the top level of the reply, beside data, not from inside
            // it.
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    DistributeTicket distributeTicket = DistributeTicket.fromJson(object);
                    distributeTicketList.add(distributeTicket);



                }
            }


            setData();
        }
    }

    /**
     * Creates labelAdapter on the first call and attaches it to tiaojianlist; later calls only
     * notify it of changes to labelList.
     */
    private void setLabelData() {
        if (labelAdapter == null) {
            labelAdapter = new CommonAdapter<Label>(this, labelList, R.layout.tiaojianitem) {
                @Override
                public void convert(ViewHolder holder, final Label label, int position) {
                    super.convert(holder, label, position);
                    holder.setText(R.id.tiaojian, label.label);
                    holder.getConvertView().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picking a status sets the label text and status, colors the text by
                            // whether the value is empty, closes the panel and reloads page 1.
                            leixingTv.setText(label.label);
                            status = label.value;
                            if (TextUtils.isEmpty(status)) {
                                leixingTv.setTextColor(0xff899097);
                            } else {
                                leixingTv.setTextColor(0xffc78f20);

                            }
                            select = 0;
                            leixingImg.setBackgroundResource(R.mipmap.not_down);
                            show.setVisibility(View.GONE);
                            mainview.setEnabled(true);
                            mainview.setFocusable(true);
                            mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
                            onRefresh(0);
                        }
                    });
                }
            };

            tiaojianlist.setAdapter(labelAdapter);
        } else {
            labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets load-more from isMore, shows the total, toggles the empty placeholder and binds
     * distributeTicketList, creating the adapter on the first call and notifying it after that.
     */
    private void setData() {
        if (paginatedBean != null) {
            if (paginatedBean.isMore == 0) {
                XlistView.setPullLoadEnable(false);
            } else {
                XlistView.setPullLoadEnable(true);
            }
        }
        // The total line is shown for any count, including zero.
        if (paginatedBean.totalRow != 0) {
            total.setText("共 " + paginatedBean.totalRow + " 条数据");
            total.setVisibility(View.VISIBLE);
        } else {
            total.setText("共 " + paginatedBean.totalRow + " 条数据");
            total.setVisibility(View.VISIBLE);
        }
        // The placeholder is attached only while the list is empty and detached once rows arrive;
        // isnodata guards both directions.
        if (distributeTicketList.size() == 0) {
            if (!isnodata) {
                XlistView.addHeaderView(nodata);
                isnodata = true;
            }
        } else {
            if (isnodata) {
                XlistView.removeHeaderView(nodata);
                isnodata = false;
            }
        }
        if (adapter == null) {
            adapter = new CommonAdapter<DistributeTicket>(this, distributeTicketList, R.layout.cash_distributeticket_item) {
                @Override
                public void convert(ViewHolder holder, final DistributeTicket distributeTicket, final int position) {
                    super.convert(holder, distributeTicket, position);
                    holder.setText(R.id.name, distributeTicket.distributorName);
                    holder.setText(R.id.statuslabel, distributeTicket.statusLabel);
                    holder.setText(R.id.totalmoney, Utils.amountFormat.format(Func.toDouble(distributeTicket.preMoney)) + "元");
                    holder.setText(R.id.preMoney, Utils.amountFormat.format(Func.toDouble(distributeTicket.totalAmount)) + "元");
                    holder.setText(R.id.createByname, distributeTicket.name);
                    holder.setText(R.id.createDate, "(" + distributeTicket.createDate + ")");
                    // Tapping a row stores its position in pos and opens the detail screen with
                    // request code 100, which onActivityResult checks.
                    holder.getConvertView().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CashDistributeTicketActivity.this, CashDistributeTicketDetailActivity.class);
                            intent.putExtra("id", distributeTicket.id);
                            pos = holder.getPosition();
                            intent.putExtra("statusLabel", distributeTicket.statusLabel);
                            intent.putExtra("status", distributeTicket.status);
                            intent.putExtra("billsId", distributeTicket.billsId);
                            startActivityForResult(intent, 100);

                        }
                    });
                    // Status colors are applied in order, so a later match overrides an earlier
                    // one: a status containing both auditing and pass takes the color of the
                    // second check.
                    if (distributeTicket.status.contains("auditing") || distributeTicket.status.equals("submitted")) {
                        holder.setTextColor(R.id.statuslabel, 0xff253747);
                    }
                    if (distributeTicket.status.contains("pass") || distributeTicket.status.contains("partial_loan") || distributeTicket.status.equals("registered")) {
                        holder.setTextColor(R.id.statuslabel, 0xffc78f20);
                    }
                    if (distributeTicket.status.equals("refuse") || distributeTicket.status.equals("loan_refuse")) {
                        holder.setTextColor(R.id.statuslabel, 0xfffe5b29);
                    }
                    // The bottom view appears only on the last row, and only when the reply
                    // reported no more pages.
                    if (paginatedBean.isMore == 0) {
                        if (position == distributeTicketList.size() - 1) {
                            holder.setVisibility(R.id.bottom, View.VISIBLE);
                        } else {
                            holder.setVisibility(R.id.bottom, View.GONE);
                        }
                    } else {
                        holder.setVisibility(R.id.bottom, View.GONE);
                    }
                }
            };

            XlistView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Open filter panel: 0 none, 1 the status list, 2 the date range. Header clicks toggle it, and
     * every closing path resets it to 0.
     */
    int select;
    /**
     * Hides the soft keyboard from the focused view's window. It does nothing when the input
     * method is inactive, nothing has focus, or the focused view has no window token.
     */
    private void hintKbTwo() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Index into distributeTicketList of the last tapped row; -1 until a row is tapped.
     */
    int pos = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result from the detail screen is applied locally, without reloading. Under
        // the auditing status filter the row is removed and totalRow drops by one, for example
        // from 25 to 24. Under any other filter the row is marked registered, with its label
        // updated.
        if (requestCode == 100) {
            if (data != null) {
                if ("auditing".equals(status)) {
                    if (distributeTicketList.size() > pos) {
                        distributeTicketList.remove(pos);
                        adapter.notifyDataSetChanged();
                        paginatedBean.totalRow = paginatedBean.totalRow - 1;
                        total.setText("共 " + paginatedBean.totalRow + " 条数据");
                    }
                } else {
                    if (pos >= 0 && distributeTicketList.size() > pos) {
                        distributeTicketList.get(pos).statusLabel = "发票通过";
                        distributeTicketList.get(pos).status = "registered";
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
