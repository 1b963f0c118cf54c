/*
 * Shows a paginated list of distributor loan records, filtered by status, a date range and
 * distributor name, with a dialog of overall totals. The filter values live in fields (status,
 * registerDateStart/End, the search text, pageNo), and getData sends them with every request. A
 * filter change goes through onRefresh, which resets to page 1; onLoadMore moves to the next page.
 * Replies arrive in OnMessageResponse, which either rebuilds the status options or fills
 * distributeTicketList and calls setData to update the footer, the empty-state header, the count
 * and the adapter. The `select` field records which dropdown panel is open, and each path that
 * closes a panel re-enables scrolling of the header pager.
 */
package com.cyleto.erp.activity.cfd.fenxiaofangkuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cfd.fenxiaofangkuan.bean.FangkuanBean;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.MsgDialog;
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

/**
 * 分销放款列表
 */
public class CashFkActivity extends SubBaseActivity implements BusinessResponse, XListView.IXListViewListener {
    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    @BindView(R.id.count)
    RelativeLayout count;
    @BindView(R.id.XlistView)
    XListView XlistView;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.tiaojianlist)
    ListView tiaojianlist;
    @BindView(R.id.jssj)
    TextView jssj;
    @BindView(R.id.kssj)
    TextView kssj;
    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.close1)
    LinearLayout close1;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.leixingL)
    LinearLayout leixingL;
    @BindView(R.id.leixingTv)
    TextView leixingTv;
    @BindView(R.id.leixingImg)
    ImageView leixingImg;
    @BindView(R.id.shijianLi)
    LinearLayout shijianLi;
    @BindView(R.id.shijianTv)
    TextView shijianTv;
    @BindView(R.id.shijianImg)
    ImageView shijianImg;
    @BindView(R.id.loucengshow)
    LinearLayout loucengshow;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.drawer)
    LinearLayout drawer;
    @BindView(R.id.shaixuan)
    TextView shaixuan;
    @BindView(R.id.shaixuanLi)
    LinearLayout shaixuanLi;
    @BindView(R.id.line)
    View line;
    /**
     * Created in onLayoutBefore with this activity registered as its response listener, so every
     * reply to dao.post or dao.getZiDian comes back through OnMessageResponse.
     */
    private Dao dao;
    /**
     * True while the nodata view is attached as a list header; setData checks it so the header is
     * added or removed only once.
     */
    private boolean isnodata;
    /**
     * True while the nomoreview footer is attached; it stops setData from adding the footer a
     * second time when later pages also report no more data.
     */
    private boolean nomoredata;
    /**
     * Start and end dates as "yyyy-MM-dd" text taken from kssj/jssj when the filter is committed.
     * They are sent as outTimeStart/outTimeEnd, and an empty string means no bound.
     */
    private String registerDateStart = "";
    private String registerDateEnd = "";
    /**
     * Status filter value from the chosen Label. The empty string belongs to the "全部" entry and
     * leaves the list unfiltered by status.
     */
    private String status = "";
    /**
     * Page to request next: onRefresh resets it to 1 and onLoadMore increments it.
     * OnMessageResponse clears the list only when it is 1, so it must match the page the reply
     * belongs to.
     */
    private int pageNo = 1;
    private String pageSize = "10";
    private View nodata;
    private View nomoreview;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The listener is registered before onLayoutAfter fires the first requests, so their
        // replies are not lost.
        dao = new Dao(this);
        dao.addResponseListener(this);
        // Both views are inflated once and reused: setData attaches them to the XListView as a
        // header or footer when needed.
        nodata = LayoutInflater.from(this).inflate(R.layout.listview_nodata, null);
        nomoreview = LayoutInflater.from(this).inflate(R.layout.item_no_more_data, null);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.cash_fk_activity;
    }

    /**
     * Paging info from the latest list reply. setData reads isMore to switch load-more on or off
     * and totalRow for the count text.
     */
    private PaginatedBean paginatedBean;
    /**
     * Which dropdown is open: 0 none, 1 the status list, 2 the date panel. Tapping the tab of the
     * open panel closes it instead of reopening it.
     */
    int select;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        shaixuanLi.setVisibility(View.VISIBLE);
        if (tiaojianlist != null) {
            tiaojianlist.setDivider(null);
        }
        shaixuan.setText("总计");
        shaixuan.setTextColor(0xff253747);
        titleview.setTitle("分销放款", true, false);
        // The search icon shows the search bar (lin), hides any open filter panel, and focuses the
        // EditText so the soft keyboard can be shown for it.
        titleview.setIvRight(R.mipmap.search_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin.setVisibility(View.VISIBLE);
                show.setVisibility(View.GONE);
                search.setFocusableInTouchMode(true);
                search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // The first list page is requested with the initial empty filters, and the status
        // dictionary is fetched to fill labelList; the two replies are told apart in
        // OnMessageResponse by URL.
        getData();
        dao.getZiDian("distributor_bills_status", labelList);

        leixingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status tab: opening it shows the shared overlay with the option list and hides
                // the date panel (loucengshow). It also disables the header pager and stops it
                // intercepting touches so the overlay can take the gestures.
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
                    mainview.setEnabled(false);
                    mainview.setFocusable(false);
                    mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(true);
                }
            }
        });
        shijianLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date tab: the same overlay as the status tab, but it shows loucengshow and hides
                // the option list, and the arrow icons swap so only this tab shows the down arrow.
                if (select == 2) {
                    select = 0;
                    show.setVisibility(View.GONE);
                    mainview.setEnabled(true);
                    mainview.setFocusable(true);
                    mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
                } else {
                    select = 2;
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
        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Time picker limited to year, month and day by the boolean mask, whose first
                // three entries are true. The chosen date is written as "yyyy-MM-dd" into kssj
                // only and is not applied until commit is tapped.
                UIUtils.createTimePicker(CashFkActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        kssj.setText(dateString);
                    }
                }, new boolean[]{true, true, true, false, false, false}).show();
            }
        });
        kssj.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The date tab label turns gold while either date box has text and grey when both
                // are empty; jssj has a matching watcher, so clearing both via rest restores grey.
                boolean isSelect = kssj.getText().toString().trim().length() > 0 || jssj.getText().toString().trim().length() > 0;
                shijianTv.setTextColor(isSelect ? 0xffc78f20 : 0xff899097);
            }
        });
        jssj.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                boolean isSelect = kssj.getText().toString().trim().length() > 0 || jssj.getText().toString().trim().length() > 0;
                shijianTv.setTextColor(isSelect ? 0xffc78f20 : 0xff899097);
            }
        });
        jssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.createTimePicker(CashFkActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        jssj.setText(dateString);
                    }
                }, new boolean[]{true, true, true, false, false, false}).show();
            }
        });
        // Reset clears the date boxes and the stored dates but sends no request; the list keeps
        // its old results until commit is tapped or a refresh happens.
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kssj.setText("");
                jssj.setText("");
                registerDateEnd = "";
                registerDateStart = "";
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setText("");
                // Clearing the search box reloads page 1, and getData reads the now-empty text, so
                // the name filter is dropped.
                onRefresh(0);
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box text is copied into the stored dates before validation. When both are
                // set and DateUtil.timeLag reports a positive lag, the start is taken as later
                // than the end, the toast is shown and the panel stays open with no request.
                // Otherwise the panel closes and page 1 is reloaded.
                registerDateStart = kssj.getText().toString();
                registerDateEnd = jssj.getText().toString();
                if (!TextUtils.isEmpty(kssj.getText().toString()) && !TextUtils.isEmpty(jssj.getText().toString())) {
                    if (DateUtil.timeLag(registerDateStart, registerDateEnd) > 0) {
                        ToastUtil.showToast("开始时间不能大于结束时间");
                        return;
                    }
                }
                // These steps are repeated by every close path: clear select, hide the overlay,
                // then give scrolling back to the header pager.
                select = 0;
                show.setVisibility(View.GONE);
                mainview.setEnabled(true);
                mainview.setFocusable(true);
                mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
                onRefresh(0);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 0;
                show.setVisibility(View.GONE);
                mainview.setEnabled(true);
                mainview.setFocusable(true);
                mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
            }
        });
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 0;
                lin.setVisibility(View.GONE);
                //                解锁上方列表的上下滑动
                mainview.setEnabled(true);
                mainview.setFocusable(true);
                mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);

            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 0;
                //                解锁上方列表的上下滑动
                mainview.setEnabled(true);
                mainview.setFocusable(true);
                mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
                lin.setVisibility(View.GONE);
                // The keyboard is hidden only on cancel. The IME search action below hides the bar
                // without calling hintKbTwo.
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
                // The clear icon shows only while the search box has text.
                if ("".equals(search.getText().toString())) {
                    findViewById(R.id.clear).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.clear).setVisibility(View.VISIBLE);
                }
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //监听输入法的搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search starts from page 1, and getData picks up the current search text
                    // as distributorName.
                    onRefresh(0);
                    lin.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        // The header pager is told which view scrolls under it; pull-to-refresh is on, and
        // load-more stays off until a reply with isMore other than 0 turns it on in setData.
        mainview.setCurrentScrollableContainer(XlistView);
        XlistView.setPullLoadEnable(false);
        XlistView.setRefreshTime();
        XlistView.setPullRefreshEnable(true);
        XlistView.setXListViewListener(this, 0);
        ViewTreeObserver vto = XlistView.getViewTreeObserver();
        // Runs once, after the first layout, when the real heights are known. The listener removes
        // itself straight away so later layouts do not resize again.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                XlistView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The empty-state view is sized to the list height minus the pager header. For
                // example, a 1600px list under a 400px header gives a 1200px placeholder that
                // fills the area left below the header.
                int height = XlistView.getHeight() - mainview.getHeaderHeight();
                LinearLayout linear = nodata.findViewById(R.id.height);
                ViewGroup.LayoutParams lp = linear.getLayoutParams();
                lp.height = height;
                linear.setLayoutParams(lp);
            }
        });
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                // The count bar shows when the header is back at the top and hides once the pager
                // has stuck; if neither holds, it keeps its current visibility.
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
     * Builds the full query from the current filter fields and page on every call, so a filter
     * change only needs to update its field and then call onRefresh or onLoadMore.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("outTimeStart", registerDateStart);
        map.put("outTimeEnd", registerDateEnd);
        // Read straight from the EditText on each request, so typing alone sends nothing; the text
        // takes effect at the next refresh or page load.
        map.put("distributorName", search.getText().toString());
        map.put("status", status);
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", pageSize);
        dao.post("/m/om/distributorBills/distributorLocan", map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(int id) {
        // Resets to page 1 so OnMessageResponse clears the old rows before adding the new ones.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // The page is advanced before the request, and the reply is appended because pageNo is no
        // longer 1.
        pageNo += 1;
        getData();
    }

    @Override
    public void OnMessageResponse(String url, final JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Status options: labelList is rebuilt with three fixed entries ("全部" with an empty value,
        // partial_loan and "1") and then the dictionary entries in reply order. setLabelData runs
        // after each appended entry, so the adapter is created on the first one and refreshed on
        // the rest.
        if (url.contains("distributor_bills_status")) {
            JSONArray jsonArray = jo.optJSONArray("data");
            labelList.clear();
            Label label2 = new Label();
            label2.value = "";
            label2.label = "全部";
            Label label3 = new Label();
            label3.value = "partial_loan";
            label3.label = "部分放款";
            Label label4 = new Label();
            label4.value = "1";
            label4.label = "全部放款";
            labelList.add(label2);
            labelList.add(label3);
            labelList.add(label4);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Label label = Label.fromJson(jsonArray.getJSONObject(i));
                    labelList.add(label);
                    setLabelData();
                }
            }
        }
        if (url.contains("/m/om/distributorBills/distributorLocan")) {
            // The totals click handler is replaced on every list reply, so it always reads the
            // statistics captured from the latest reply, jo. It shows a toast instead of the
            // dialog when no rows are loaded or when data.statistics is absent.
            shaixuanLi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (distributeTicketList.size() == 0 || jo.optJSONObject("data").optJSONObject("statistics") == null) {
                        Utils.showToast("暂无放款总计");
                    } else {
                        // The dialog shows three amounts: invoice total, loaned total and pending
                        // total. A missing distributorBillsRegister or distributorCashierLoan
                        // object shows as "0", and processOutMoney is read straight from
                        // statistics.
                        JSONObject data = jo.optJSONObject("data");
                        JSONObject statistics = data.optJSONObject("statistics");
                        JSONObject distributorBillsRegister = statistics.optJSONObject("distributorBillsRegister");
                        JSONObject distributorCashierLoan = statistics.optJSONObject("distributorCashierLoan");
                        //放款总计
                        MsgDialog.getInstance(_activity)
                                .setCommonStyle(new SameViewsStyleBean.Builder()
                                        .setItemNameColor(0xff899097)//字体颜色
                                        .setItemNameSize(14)//字体大小
                                        .setItemNameGravity(Gravity.LEFT)
                                        .setItemNamePaddingRight(TDevice.dpToPixel(60))//标题和撑开和数值之间的距离
                                        .setItemValueColor(0xff253747)
                                        .setItemValueSize(14)
                                        .setItemValueIsBOLD(true)
                                        .setPaddingTop(TDevice.dpToPixel(12))//项目上下的高度
                                        .setPaddingBottom(TDevice.dpToPixel(12))
                                        .setItemValueGravity(Gravity.RIGHT)
                                        .create())
                                .setMagDialogTitle("分销放款总计")
                                .putTitles(
                                        "发票总额",
                                        "已放总额",
                                        "待放总额")
                                .putValue(

                                        StrOperateUtils.handleMoney(distributorBillsRegister == null ? "0" : distributorBillsRegister.optString("totalAmount")),
                                        StrOperateUtils.handleMoney(distributorCashierLoan == null ? "0" : distributorCashierLoan.optString("putOutMoney")),
                                        StrOperateUtils.handleMoney(statistics.optString("processOutMoney"))
                                )
                                .show();
                    }
                }
            });

            // Rows from findAppLoanPage are turned into FangkuanBean and appended; on page 1 the
            // list is cleared first, so a refresh replaces the rows while later pages add to them.
            XlistView.setRefreshTime();
            //总记录数
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("findAppLoanPage");
            if (pageNo == 1) {
                distributeTicketList.clear();
            }
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject tempJO = jsonArray.getJSONObject(i);
                    FangkuanBean distributeTicket = FangkuanBean.fromJson(tempJO);
                    distributeTicketList.add(distributeTicket);
                }
            }
            setData();
        }
    }

    private CommonAdapter labelAdapter;
    private List<Label> labelList = new ArrayList<>();

    /**
     * Binds labelList to the status option list. The adapter is built once and holds the same list
     * object, so later calls only need notifyDataSetChanged after labelList changes in place.
     */
    private void setLabelData() {
        if (labelAdapter == null) {
            labelAdapter = new CommonAdapter<Label>(this, labelList, R.layout.tiaojianitem) {
                @Override
                public void convert(ViewHolder holder, final Label label, int position) {
                    super.convert(holder, label, position);
                    holder.setText(R.id.tiaojian, label.label);
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picking an option shows its label on the tab and stores its value as
                            // the status filter. The tab text is grey for the empty-valued "全部"
                            // entry and gold otherwise; then the panel closes and page 1 reloads.
                            leixingTv.setText(label.label);
                            status = label.value;
                            if (TextUtils.isEmpty(status)) {
                                leixingTv.setTextColor(0xff899097);
                            } else {
                                leixingTv.setTextColor(0xffc78f20);
                            }
                            select = 0;
                            show.setVisibility(View.GONE);
                            mainview.setEnabled(true);
                            mainview.setFocusable(true);
                            mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
                            leixingImg.setBackgroundResource(R.mipmap.not_down);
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

    private CommonAdapter adapter;
    private List<FangkuanBean> distributeTicketList = new ArrayList<>();

    /**
     * Updates the list chrome from paginatedBean and the current rows, then creates the row
     * adapter on first use or refreshes it after later replies.
     */
    private void setData() {
        if (paginatedBean != null) {
            // When isMore is 0, load-more is turned off and the "no more" footer is added once,
            // but only if there are rows. A non-zero isMore removes the footer if present and
            // turns load-more back on.
            if (paginatedBean.isMore == 0) {//没有更多
                XlistView.setPullLoadEnable(false);
                if (distributeTicketList.size() > 0) {
                    if (!nomoredata) {
                        XlistView.addFooterView(nomoreview);
                        nomoredata = true;
                    }
                }
            } else {
                if (nomoredata) {
                    XlistView.removeFooterView(nomoreview);
                    nomoredata = false;
                }
                XlistView.setPullLoadEnable(true);
            }
        }
        // The count text reads "共 N 条数据" from totalRow and is shown in both branches, including
        // when N is 0.
        if (paginatedBean.totalRow != 0) {
            total.setText("共 " + paginatedBean.totalRow + " 条数据");
            total.setVisibility(View.VISIBLE);
        } else {
            total.setText("共 " + paginatedBean.totalRow + " 条数据");
            total.setVisibility(View.VISIBLE);
        }
        // An empty result attaches the nodata header, sized earlier in onGlobalLayout. The first
        // non-empty result removes it, and isnodata keeps either step from repeating.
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

        // The row adapter wraps distributeTicketList itself, so the clearing and appending in
        // OnMessageResponse show up after notifyDataSetChanged.
        if (adapter == null) {
            adapter = new CommonAdapter<FangkuanBean>(CashFkActivity.this, distributeTicketList, R.layout.cash_fk_item) {
                @Override
                public void convert(ViewHolder holder, final FangkuanBean distributeTicket, int position) {
                    super.convert(holder, distributeTicket, position);
                    holder.setText(R.id.name, distributeTicket.distributorName);
                    holder.setText(R.id.statuslabel, distributeTicket.statusLabel);

                    holder.setText(R.id.totalmoney, Utils.amountFormat.format(Func.toDouble(distributeTicket.totalAmount)) + "元");
                    holder.setText(R.id.preMoney, Utils.amountFormat.format(Func.toDouble(distributeTicket.putOutMoney)) + "元");
                    // Paid share as a percentage: putOutMoney is multiplied by 100 and then
                    // divided by totalputOutMoney. For example, 250 paid of 1000 gives 25000 /
                    // 1000 = 25, shown as "(25%)".
                    holder.setText(R.id.preMoneyProportion, "(" + Func.calculationDivide(Func.calculationMultiply(distributeTicket.putOutMoney, "100").toPlainString(), distributeTicket.totalputOutMoney, 0).toPlainString() + "%)");
                    holder.setText(R.id.createByname, distributeTicket.startUserName);
                    // The apply date is set only when present. Rows are recycled, so a row without
                    // a date may still show a date bound earlier to the same view.
                    if (!TextUtils.isEmpty(distributeTicket.applyDate)) {
                        holder.setText(R.id.createDate, "(" + distributeTicket.applyDate + ")");
                    }
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The detail screen gets the record's status, label, id and process
                            // instance id, plus booleanKey, which is true when isSupplement equals
                            // 1.
                            Intent intent = new Intent(CashFkActivity.this, CashFkDetailActivity.class);
                            intent.putExtra("status", distributeTicket.status);
                            intent.putExtra("statusLabel", distributeTicket.statusLabel);
                            intent.putExtra("id", distributeTicket.id);
                            intent.putExtra("procInsId", distributeTicket.procInsId);
                            intent.putExtra("booleanKey", distributeTicket.isSupplement == 1);
                            startActivity(intent);
                        }
                    });
                    // Status colour: refused records are orange-red. The dark colour goes to "0",
                    // oa_cashier_approver and diy_first, and to oa_manager_approver only when
                    // isSupplement is 1, because && binds tighter than ||. So oa_manager_approver
                    // with isSupplement 0 falls to gold, like every other status.
                    if ("oa_status_refuse".equals(distributeTicket.status)) {//已拒绝
                        holder.setTextColor(R.id.statuslabel, 0xfffe5b29);
                    } else if ("0".equals(distributeTicket.status) || "oa_cashier_approver".equals(distributeTicket.status) || distributeTicket.isSupplement == 1 && "oa_manager_approver".equals(distributeTicket.status) || "diy_first".equals(distributeTicket.status)) {
                        holder.setTextColor(R.id.statuslabel, 0xff253747);
                    } else {
                        holder.setTextColor(R.id.statuslabel, 0xffc78f20);
                    }
                    // The fkbl view shows only for supplement records (isSupplement equal to 1)
                    // and is hidden otherwise, which also resets recycled rows.
                    if (distributeTicket.isSupplement == 1) {
                        holder.setVisibility(R.id.fkbl, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.fkbl, View.GONE);
                    }
                    holder.setText(R.id.txt1, "发票金额：");
                    holder.setText(R.id.txt2, "放款金额：");
                    // The applicant label is passed to UIUtils.getSpannableString with its last
                    // character as the span range, from length minus 1 to length.
                    holder.setText(R.id.txt3, UIUtils.getSpannableString("申请人：人", -1, "申请人：人".length() - 1, "申请人：人".length()));

                }
            };
            XlistView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Hides the soft keyboard from the focused view's window. It does nothing when the input
     * method is inactive, no view has focus, or the focused view has no window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
