/*
 * Shows a paged list of business application records fetched from "/m/oa/oaApply/list", with a
 * keyword search, three filter tabs (status, business type, date range), pull-to-refresh and
 * load-more. Every search box, filter row and date panel writes its choice into shared query
 * fields and then calls onRefresh, which resets to page 1 and calls getData to send those fields.
 * The Dao answers through OnMessageResponse, which rebuilds or extends businessRecordList, toggles
 * the empty-state header and the no-more-data footer, and calls setData to bind the list. Tapping
 * a record's detail button opens a per-type detail screen. An EventBus event with this class's tag
 * triggers a reload.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ApplyBean;
import com.cyleto.erp.bean.BusinessRecord;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives list callbacks from XListView and server replies from Dao. The filter panel, adapters
 * and paging state are all kept in the fields below.
 */
@SuppressWarnings("unchecked")
public class BusinessRecordActivity extends BaseActivity implements XListView.IXListViewListener, BusinessResponse {

    /**
     * Matched against RefreshAdapterEvent tags so that only events aimed at this screen cause a
     * reload.
     */
    public static final String TAG = BusinessRecordActivity.class.getSimpleName();
    private TextView title;
    private XListView xlistview;
    private HeaderViewPager2 mainview;
    /**
     * Adapter for the record list, created on the first setData call and reused after that.
     */
    private CommonAdapter adapter;
    /**
     * Adapter for the filter options list, created once over the shared list field and refreshed
     * after that.
     */
    private CommonAdapter listadapter;
    private ImageView right_img2;
    private TextView total;
    private EditText search;
    /**
     * Container of the search bar. It is hidden after a search is submitted or cancelled and
     * toggled by right_img2.
     */
    private LinearLayout lin;
    private LinearLayout close1;

    private ImageView zhuangtaiImg;
    private ImageView yewuImg;
    private ImageView shijianImg;
    private TextView zhuangtaiTv;
    private TextView yewuTv;
    private TextView shijianTv;
    private LinearLayout zhuangtaiLi;
    private LinearLayout yewuLi;
    private LinearLayout shijianLi;
    private LinearLayout show;

    /**
     * Index of the filter tab tapped last: 0 is status, 1 is business type, 2 is date. The options
     * adapter and the commit button read it later to know which tab label to update.
     */
    private int pos;
    /**
     * Index of the tab whose panel is open. -12 means no panel is open; it cannot match any tab
     * index 0..2, nor the -1 that click uses for "close all".
     */
    private int openpos = -12;
    /**
     * Arrow icons of the three tabs, kept in tab order so click can address them by index.
     */
    private List<ImageView> imglist = new ArrayList<>();
    /**
     * Labels of the three tabs, in the same order as imglist, so textViews.get(pos) is the label
     * of the active tab.
     */
    private List<TextView> textViews = new ArrayList<>();

    private ListView tiaojianlist;
    private LinearLayout close;
    private TextView kssj;
    private TextView jssj;
    private TextView rest;
    private TextView commit;

    /**
     * Backing list of the filter options adapter. settiaojiandata refills it in place, so the
     * adapter keeps pointing at the same instance.
     */
    private List<ApplyBean> list = new ArrayList<>();
    /**
     * True while headview, the empty-state placeholder, is attached to the list. It guards against
     * adding or removing the header twice.
     */
    private boolean haveHeadview;
    /**
     * True while rootview, the no-more-data footer, is attached to the list.
     */
    private boolean isrootview;
    private View rootview;
    private View headview;
    /**
     * Space the empty-state placeholder should fill: list height minus the pager header height,
     * measured once after the first layout.
     */
    private int height;

    /**
     * Row position highlighted in the status options list. -1 means no row is highlighted.
     */
    private int jiagepos = -1;
    /**
     * Row position highlighted in the business-type options list. -1 means no row is highlighted.
     */
    private int mianjipos = -1;

    private Dao dao;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Fixed apply type sent with every list request.
     */
    private String applyType = "4";
    private String applyName = "";
    private String applyStatus = "";
    private String createDateStart = "";
    private String createDateEnd = "";
    /**
     * Search keyword sent as shHouseSourceName. It changes only when a search is submitted, or
     * when cancel is tapped with an empty box.
     */
    private String shHouseSourceName = "";
    /**
     * Paging info from the last reply. It is null when that reply could not be parsed.
     */
    private PaginatedBean paginatedBean;
    private List<BusinessRecord> businessRecordList = new ArrayList<>();
    /**
     * Dictionary labels used as the status filter options. The list is handed to getZiDian on
     * every fetch and read by settiaojiandata.
     */
    private List<Label> TypeLabelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the two inflated views must exist before findview, because its
        // layout listener sizes headview. The response listener must be registered before getData,
        // so the first reply is delivered.
        super.onCreate(savedInstanceState);

        EventBusUtil.register(this);
        setContentView(R.layout.business_record);

        // rootview is the no-more-data footer and headview is the empty-state header. Both are
        // attached and detached by OnMessageResponse.
        rootview = LayoutInflater.from(this).inflate(R.layout.item_no_more_data, null);
        headview = LayoutInflater.from(this).inflate(R.layout.listview_nodata, null);

        dao = new Dao(this);
        dao.addResponseListener(this);

        findview();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBusUtil.unregister(this);
    }

    /**
     * Binds all views and wires the search bar, filter tabs, filter panel and list callbacks. It
     * fetches no data.
     */
    private void findview() {
        title = (TextView) findViewById(R.id.title);
        title.setText("业务记录");
        total = (TextView) findViewById(R.id.total);
        lin = (LinearLayout) findViewById(R.id.lin);

        findViewById(R.id.size).setVisibility(View.VISIBLE);
        mainview = (HeaderViewPager2) findViewById(R.id.mainview);
        // While the pager header sits at the top the size bar is shown. Once the header is stuck
        // it is hidden, so it does not overlap the pinned tabs.
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                if (mainview.isHeadTop()) {
                    findViewById(R.id.size).setVisibility(View.VISIBLE);
                }
                if (mainview.isStickied()) {
                    findViewById(R.id.size).setVisibility(View.GONE);
                }
            }
        });
        search = (EditText) findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear button only while the box holds text.
                if (!"".equals(search.getText().toString())) {
                    findViewById(R.id.clear).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.clear).setVisibility(View.GONE);
                }
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action submits the keyword. Returning false for other
                // actions leaves them to the default handling.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    shHouseSourceName = search.getText().toString();
                    onRefresh(0);
                    lin.setVisibility(View.GONE);
                    return true;
                }

                return false;
            }
        });
        findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the box but leaves the last submitted keyword in place. Focus and the
                // soft keyboard are restored so the user can type again at once.
                search.setText("");
                findViewById(R.id.clear).setVisibility(View.GONE);
                search.setFocusableInTouchMode(true);
                search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        TextView quxiao = (TextView) findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty box the keyword is cleared and the list is reloaded.
                if (search.getText().toString().equals("")) {
                    shHouseSourceName = "";
                    onRefresh(0);
                    lin.setVisibility(View.GONE);
                } else {
                    lin.setVisibility(View.GONE);
                }
            }
        });
        right_img2 = (ImageView) findViewById(R.id.right_img2);
        right_img2.setVisibility(View.VISIBLE);
        right_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lin.getVisibility() == View.VISIBLE) {
                    lin.setVisibility(View.GONE);
                } else {
                    lin.setVisibility(View.VISIBLE);
                }
            }
        });
        close1 = (LinearLayout) findViewById(R.id.close1);
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin.setVisibility(View.GONE);
            }
        });

        xlistview = (XListView) findViewById(R.id.xlistview);
        mainview.setCurrentScrollableContainer(xlistview);
        xlistview.setRefreshTime();
        xlistview.setPullRefreshEnable(true);
        xlistview.setPullLoadEnable(false);
        // Pull-to-refresh is on from the start. Load-more stays off until a reply reports more
        // pages.
        xlistview.setXListViewListener(this, 0);

        ViewTreeObserver viewTreeObserver = xlistview.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first, so the sizing below runs only once, on the first layout
                // pass.
                xlistview.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // For example, a 1500 px list under a 400 px header gives a 1100 px placeholder,
                // which fills the space left below the header.
                height = xlistview.getHeight() - mainview.getHeaderHeight();

                LinearLayout linearLayout = (LinearLayout) headview.findViewById(R.id.height);
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.height = height;
                linearLayout.setLayoutParams(layoutParams);
            }
        });  // 获取高

        total = (TextView) findViewById(R.id.total);

        tiaojianlist = (ListView) findViewById(R.id.tiaojianlist);
        // The null check allows a layout in which tiaojianlist is absent.
        if (tiaojianlist != null) {
            tiaojianlist.setDivider(null);
        }

        zhuangtaiLi = (LinearLayout) findViewById(R.id.quanbuzhuangtai);
        yewuLi = (LinearLayout) findViewById(R.id.yewuleixing);
        shijianLi = (LinearLayout) findViewById(R.id.shenqingshijian);
        // The date tab is made visible here, so it shows even if the layout hides it.
        shijianLi.setVisibility(View.VISIBLE);
        show = (LinearLayout) findViewById(R.id.show);

        zhuangtaiTv = (TextView) findViewById(R.id.zhuangtaiTv);
        yewuTv = (TextView) findViewById(R.id.yewuTv);
        shijianTv = (TextView) findViewById(R.id.shijianTv);
        textViews.add(zhuangtaiTv);
        textViews.add(yewuTv);
        textViews.add(shijianTv);

        zhuangtaiImg = (ImageView) findViewById(R.id.zhuangtaiImg);
        yewuImg = (ImageView) findViewById(R.id.yewuImg);
        shijianImg = (ImageView) findViewById(R.id.shijianImg);
        imglist.add(zhuangtaiImg);
        imglist.add(yewuImg);
        imglist.add(shijianImg);

        zhuangtaiLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab first records its index in pos, because settiaojiandata and the options
                // adapter read the field rather than an argument.
                pos = 0;
                click(pos);
                settiaojiandata();
                tiaojianlist.setVisibility(View.VISIBLE);
                findViewById(R.id.loucengshow).setVisibility(View.GONE);
            }
        });
        yewuLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = 1;
                click(pos);
                settiaojiandata();
                tiaojianlist.setVisibility(View.VISIBLE);
                findViewById(R.id.loucengshow).setVisibility(View.GONE);
            }
        });
        // The date tab hides the options list and shows the date panel, loucengshow, instead. Its
        // settiaojiandata call leaves only the "全部" row in the hidden list.
        shijianLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = 2;
                click(pos);
                settiaojiandata();
                tiaojianlist.setVisibility(View.GONE);
                findViewById(R.id.loucengshow).setVisibility(View.VISIBLE);

            }
        });
        close = (LinearLayout) findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 closes any open panel and resets every arrow.
                click(-1);
            }
        });

        kssj = (TextView) findViewById(R.id.kssj);
        jssj = (TextView) findViewById(R.id.jssj);
        rest = (TextView) findViewById(R.id.rest);
        commit = (TextView) findViewById(R.id.commit);
        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked date is written to the label as yyyy-MM-dd. It is sent to the server
                // only when commit is tapped.
                UIUtils.createTimePicker(BusinessRecordActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        kssj.setText(dateString);
                    }
                }).show();
            }
        });
        jssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.createTimePicker(BusinessRecordActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        jssj.setText(dateString);
                    }
                }).show();
            }
        });
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the labels. The date filters in effect stay until commit copies
                // these empty values across.
                jssj.setText("");
                kssj.setText("");
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty labels are sent as empty strings, so a tap with no dates clears the date
                // filter.
                createDateStart = kssj.getText().toString();
                createDateEnd = jssj.getText().toString();
                onRefresh(0);

                // The active tab label turns gold when either date is set, and grey when both are
                // empty.
                if ("".equals(createDateStart) && "".equals(createDateEnd)) {
                    textViews.get(pos).setTextColor(0xff899097);
                } else {
                    textViews.get(pos).setTextColor(0xffc78f20);
                }
                show.setVisibility(View.GONE);
                findViewById(R.id.size).setVisibility(View.VISIBLE);
                click(-1);

            }
        });

    }

    /**
     * Opens or closes the filter panel for a tab. The parameter shadows the field pos. For pos 1
     * with openpos -12: arrow 1 points down, the panel shows, the size bar hides, and openpos
     * becomes 1. A second call with 1 hides the panel, resets arrow 1 and sets openpos back to
     * -12. Any other index, including -1, resets every arrow to not_down.
     */
    private void click(int pos) {
        for (int i = 0; i < imglist.size(); i++) {
            if (pos == i) {
                imglist.get(i).setBackgroundResource(R.mipmap.down);
                if (openpos != pos) {
                    show.setVisibility(View.VISIBLE);
                    findViewById(R.id.size).setVisibility(View.GONE);
                    openpos = pos;
                } else {
                    show.setVisibility(View.GONE);
                    findViewById(R.id.size).setVisibility(View.VISIBLE);
                    imglist.get(i).setBackgroundResource(R.mipmap.not_down);
                    openpos = -12;
                }
            } else {
                imglist.get(i).setBackgroundResource(R.mipmap.not_down);
            }
        }
        // With -1 the loop above matched no tab, so this branch alone closes the panel and clears
        // openpos.
        if (pos == -1) {
            for (int i = 0; i < imglist.size(); i++) {
                imglist.get(i).setBackgroundResource(R.mipmap.not_down);
            }
            show.setVisibility(View.GONE);
            findViewById(R.id.size).setVisibility(View.VISIBLE);
            openpos = -12;
        }
    }

    /**
     * Rebuilds the options for the tab in the field pos. Row 0 is always "全部". Status adds one row
     * per dictionary label, and business type adds seven fixed rows. The first call creates the
     * adapter; later calls only notify it, because list is the same instance.
     */
    private void settiaojiandata() {
        list.clear();
        ApplyBean applyBean = new ApplyBean();
        applyBean.applyName = "全部";
        list.add(applyBean);

        // Status rows come from TypeLabelList, so their count depends on what the dictionary list
        // holds when the tab is tapped.
        if (pos == 0) {
            for (int i = 0; i < TypeLabelList.size(); i++) {
                ApplyBean applyBean1 = new ApplyBean();
                applyBean1.applyName = TypeLabelList.get(i).label;
                list.add(applyBean1);
            }
        }
        if (pos == 1) {

            ApplyBean applyBean1 = new ApplyBean();
            applyBean1.applyName = "出售委托";
            list.add(applyBean1);

            ApplyBean applyBean2 = new ApplyBean();
            applyBean2.applyName = "房态修改";
            list.add(applyBean2);

            ApplyBean applyBean3 = new ApplyBean();
            applyBean3.applyName = "房源改盘";
            list.add(applyBean3);

            ApplyBean applyBean4 = new ApplyBean();
            applyBean4.applyName = "房源有效";
            list.add(applyBean4);

            ApplyBean applyBean5 = new ApplyBean();
            applyBean5.applyName = "房源聚焦";
            list.add(applyBean5);

            ApplyBean applyBean6 = new ApplyBean();
            applyBean6.applyName = "房源验真";
            list.add(applyBean6);

            ApplyBean applyBean7 = new ApplyBean();
            applyBean7.applyName = "钥匙归属";
            list.add(applyBean7);

        }
        if (listadapter == null) {
            listadapter = new CommonAdapter<ApplyBean>(this, list, R.layout.tiaojianitem) {
                @Override
                public void convert(final ViewHolder holder, final ApplyBean o, int position) {
                    holder.setText(R.id.tiaojian, o.applyName);
                    // The highlight is chosen when the row is bound, from the field pos. For
                    // example, with pos 1 and mianjipos 3 only row 3 is gold. With pos 2 no color
                    // is set.
                    if (pos == 0) {
                        if (holder.getPosition() == jiagepos) {
                            holder.setTextColor(R.id.tiaojian, 0xffc78f20);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff899097);

                        }
                    } else if (pos == 1) {
                        if (holder.getPosition() == mianjipos) {
                            holder.setTextColor(R.id.tiaojian, 0xffc78f20);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff899097);

                        }
                    }
                    holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The row text goes to the tab label first. Row 0 then replaces it
                            // with the tab's default label and grey color.
                            textViews.get(pos).setText(o.applyName);
                            if (pos == 0) {
                                // Status codes follow row position, not the label text: rows 1 to
                                // 4 map to the four codes below. Any other row sets no new code
                                // and keeps the previous applyStatus.
                                if (holder.getPosition() == 0) {
                                    textViews.get(pos).setText("全部状态");
                                    applyStatus = "";
                                    textViews.get(pos).setTextColor(0xff899097);
                                }
                                if (holder.getPosition() == 1) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    applyStatus = "oa_status_pass";
                                }
                                if (holder.getPosition() == 2) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    applyStatus = "oa_status_refused";
                                }
                                if (holder.getPosition() == 3) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    applyStatus = "oa_status_cancel";
                                }
                                if (holder.getPosition() == 4) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    applyStatus = "oa_status_custom_review";
                                }
                                jiagepos = holder.getPosition();
                            }
                            if (pos == 1) {
                                // Business-type rows 1 to 7 map by position to the codes below, in
                                // the same order as the seven rows added in settiaojiandata.
                                if (holder.getPosition() == 0) {
                                    textViews.get(pos).setText("业务类型");
                                    applyName = "";
                                    textViews.get(pos).setTextColor(0xff899097);
                                }
                                if (holder.getPosition() == 1) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    applyName = "om_entrust";
                                }
                                if (holder.getPosition() == 2) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    applyName = "oa_sh_change_status_entry";
                                }
                                if (holder.getPosition() == 3) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    applyName = "change_house_entry";
                                }
                                if (holder.getPosition() == 4) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    applyName = "om_sh_house_apply";
                                }
                                if (holder.getPosition() == 5) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    applyName = "house_focus_apply";
                                }
                                if (holder.getPosition() == 6) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    applyName = "om_sh_house_verify";
                                }
                                if (holder.getPosition() == 7) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    applyName = "sh_house_keyUser_change";
                                }
                                mianjipos = holder.getPosition();
                            }
                            // Closes the panel, then reloads from page 1 with the new filter. The
                            // id argument passed to onRefresh is not read.
                            click(-1);
                            onRefresh(1);
                        }
                    });

                }
            };
            tiaojianlist.setAdapter(listadapter);
        } else {
            listadapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds businessRecordList to the list. The first call creates the adapter; later calls only
     * notify it, because OnMessageResponse edits the same list instance.
     */
    private void setData() {
        if (adapter == null) {
            adapter = new CommonAdapter<BusinessRecord>(this, businessRecordList, R.layout.business_record_item) {
                @Override
                public void convert(ViewHolder holder, final BusinessRecord businessRecord, int position) {
                    super.convert(holder, businessRecord, position);

                    // The suffix "申请" added here forms the type string that intent dispatches on.
                    // For example, a label of "出售委托" becomes "出售委托申请".
                    holder.setText(R.id.businessType, businessRecord.applyNameLabel + "申请");
                    holder.setText(R.id.status, businessRecord.applyStatusLabel);
                    // Status colors: "已通过" is gold, "已驳回" is red-orange, and any other status is
                    // dark grey.
                    if ("已通过".equals(businessRecord.applyStatusLabel)) {
                        holder.setTextColor(R.id.status, 0xffc78f20);
                    } else if ("已驳回".equals(businessRecord.applyStatusLabel)) {
                        holder.setTextColor(R.id.status, 0xfffe5b29);
                    } else {
                        holder.setTextColor(R.id.status, 0xff253747);
                    }
                    holder.setText(R.id.sourceName, businessRecord.sourceName);
                    holder.setText(R.id.createDate, businessRecord.createDate);
                    holder.setText(R.id.updateDate, businessRecord.updateDate);

                    holder.setOnClickListener(R.id.xiangqing, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The detail screen opens only when the user holds the
                            // "work:buiszlog:view" permission. Otherwise a toast is shown.
                            if (!UserPermissionUtils.getInstance().checkPermission("work:buiszlog:view")) {
                                ToastUtil.showToast("无操作权限！");
                            } else {
                                intent(businessRecord.applyNameLabel + "申请", businessRecord.id, businessRecord.businessId, businessRecord.applyStatusLabel, businessRecord.applyStatus,businessRecord.applyName);
                            }
                        }
                    });
                }
            };
            xlistview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses a detail activity by exact match of the type string. A type matching none of the
     * seven branches starts nothing. Extras differ between branches: the focus branch sends no
     * applyName, and the verify branch sends no applyStatus.
     */
    private void intent(String type, String id, String businessId, String statu, String applyStatus,String applyName) {
        if ("出售委托申请".equals(type)) {
            Intent intent = new Intent(this, ApplicationForSaleCommissionActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("id", id);
            intent.putExtra("businessId", businessId);
            intent.putExtra("statu", statu);
            intent.putExtra("applyStatus", applyStatus);
            intent.putExtra("applyName",applyName);
            startActivity(intent);
        }
        if ("房态修改申请".equals(type)) {
            Intent intent4 = new Intent(this, RoomStatusModificationApplicationActivity.class);
            intent4.putExtra("id", id);
            intent4.putExtra("businessId", businessId);
            intent4.putExtra("type", type);
            intent4.putExtra("statu", statu);
            intent4.putExtra("applyStatus", applyStatus);
            intent4.putExtra("applyName",applyName);
            startActivity(intent4);
        }
        if ("房源改盘申请".equals(type)) {
            Intent intent3 = new Intent(this, ApplicationForHousingSourceChangeActivity.class);
            intent3.putExtra("type", type);
            intent3.putExtra("id", id);
            intent3.putExtra("businessId", businessId);
            intent3.putExtra("statu", statu);
            intent3.putExtra("applyStatus", applyStatus);
            intent3.putExtra("applyName",applyName);
            startActivity(intent3);
        }
        if ("房源有效申请".equals(type)) {
            Intent intent5 = new Intent(this, AvailabilityApplicationActivity.class);
            intent5.putExtra("type", type);
            intent5.putExtra("id", id);
            intent5.putExtra("businessId", businessId);
            intent5.putExtra("statu", statu);
            intent5.putExtra("applyStatus", applyStatus);
            intent5.putExtra("applyName",applyName);
            startActivity(intent5);
        }
        if ("房源聚焦申请".equals(type)) {
            Intent intent5 = new Intent(this, HousingSourceFocusApplicationActivity.class);
            intent5.putExtra("type", type);
            intent5.putExtra("id", id);
            intent5.putExtra("businessId", businessId);
            intent5.putExtra("statu", statu);
            intent5.putExtra("applyStatus", applyStatus);
            startActivity(intent5);
        }
        if ("房源验真申请".equals(type)) {
            Intent intent5 = new Intent(this, RealEstateApplicationActivity.class);
            intent5.putExtra("type", type);
            intent5.putExtra("id", id);
            intent5.putExtra("businessId", businessId);
            intent5.putExtra("statu", statu);
            intent5.putExtra("applyName",applyName);
            startActivity(intent5);
        }
        if ("钥匙归属申请".equals(type)) {
            Intent intent5 = new Intent(this, KeyOwnershipApplicationActivity.class);
            intent5.putExtra("type", type);
            intent5.putExtra("id", id);
            intent5.putExtra("businessId", businessId);
            intent5.putExtra("statu", statu);
            intent5.putExtra("applyStatus", applyStatus);
            intent5.putExtra("applyName",applyName);
            startActivity(intent5);
        }

    }

    @Override
    public void onRefresh(int id) {
        // Every refresh starts again at page 1. OnMessageResponse uses pageNo 1 as its cue to
        // replace the list rather than append to it.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // Moves to the next page before fetching. The reply is appended, because pageNo is no
        // longer 1.
        pageNo++;
        getData();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the list endpoint is handled. Replies for other URLs are ignored here.
        if (url.equals("/m/oa/oaApply/list")) {
            // On page 1 the old rows are dropped, so a refresh or a filter change replaces the
            // list. Later pages are appended.
            if (pageNo == 1) {
                businessRecordList.clear();
            }
            // Reset before parsing, so a failed parse leaves it null instead of holding the
            // previous reply's paging.
            paginatedBean = null;
            try {
                JSONArray jsonArray;
                // A reply without "data" throws here, and the exception is swallowed below. Rows
                // added before a failure stay in the list.
                jsonArray = jo.optJSONObject("data").optJSONArray("list");
                if (null != jsonArray && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        BusinessRecord businessRecord = BusinessRecord.fromJson(object);
                        businessRecordList.add(businessRecord);
                    }
                }
                paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            } catch (Exception e) {
            }

            xlistview.setRefreshTime();
            xlistview.stopRefresh();
            xlistview.stopLoadMore();
            // Without paging info the list is rebound, but the load-more state, header, footer and
            // total keep their previous state.
            if (paginatedBean == null) {
                setData();
                return;
            }

            // isMore 0 means the server has no further pages, so pull-to-load is turned off.
            if (paginatedBean.isMore == 0) {
                xlistview.setPullLoadEnable(false);
            } else {
                xlistview.setPullLoadEnable(true);
            }

            // An empty result shows the placeholder header and drops the footer. The flags make
            // repeated empty replies add the header only once.
            if (businessRecordList.size() == 0) {
                if (!haveHeadview) {
                    xlistview.addHeaderView(headview);
                    xlistview.removeFooterView(rootview);
                    isrootview = false;
                    haveHeadview = true;
                }
            } else {
                if (haveHeadview) {
                    xlistview.removeHeaderView(headview);
                    haveHeadview = false;
                }
            }
            // The no-more-data footer appears only when rows exist and isMore is 0. It is removed
            // again once more pages are reported.
            if (businessRecordList.size() != 0) {
                if (paginatedBean.isMore == 0) {
                    if (!isrootview) {
                        xlistview.addFooterView(rootview);
                        isrootview = true;
                    }
                } else {
                    if (isrootview) {
                        xlistview.removeFooterView(rootview);
                        isrootview = false;
                    }
                }
            }
            // For example, totalRow 23 shows as "共23条申请记录".
            total.setText("共" + paginatedBean.totalRow + "条申请记录");
            setData();
        }
    }

    /**
     * Builds the query from the current paging and filter fields and requests the list. Unset
     * filters are sent as empty strings and numbers as strings, so every key is always present. It
     * also requests the "business_status" dictionary into TypeLabelList on each call.
     */
    private void getData() {
        Map map = new HashMap();
        map.put("pageNo", "" + pageNo);
        map.put("applyType", applyType);
        map.put("pageSize", "" + pageSize);
        map.put("shHouseSourceName", shHouseSourceName);
        map.put("createDateStart", createDateStart);
        map.put("createDateEnd", createDateEnd);
        map.put("applyName", applyName);
        map.put("applyStatus", applyStatus);
        dao.get("/m/oa/oaApply/list", map);
        dao.getZiDian("business_status",TypeLabelList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged with this class's simple name reload the list from page 1. Events for
        // other screens are ignored.
        if (TAG.equals(event.getTag())) {
            onRefresh(0);
        }
    }
}
