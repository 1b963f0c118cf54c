/*
 * Shows a paged list of viewing records loaded through WithLookDao, narrowed by filters from three
 * sources: the dropdown rows, the right-hand drawer and the search bar. Each source stores its
 * values in fields and then calls onRefresh, which clears the DAO's list and requests page 1 with
 * every current filter field. onLoadMore requests the next page with the same fields. Two tabs set
 * the scope: Type 0 sends an empty office id, and Type 1 sends the comma-joined ids taken from the
 * isMasterOffices response. Replies arrive in OnMessageResponse, which updates paging, the
 * empty-state header, the end footer and the total before binding the rows.
 */
package com.cyleto.erp.activity.Housing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.NewSendDaikanActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ApplyBean;
import com.cyleto.erp.bean.SignThirdContractBean;
import com.cyleto.erp.bean.WithListBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.dao.WithLookDao;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.calendarView.CustomDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithLookListActivity extends SubBaseActivity implements BusinessResponse, XListView.IXListViewListener {
    private XListView xListView;
    /**
     * Page sent to the DAO; onRefresh resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int pageNo = 1;
    /**
     * Adapter for the condition list. settiaojiandata builds it on the first call and only
     * notifies it afterwards; it wraps the shared list field.
     */
    private CommonAdapter adapter;
    private LinearLayout lin, close1;
    /**
     * headview is the empty-state header and rootview the end-of-data footer. Both are inflated
     * once in onCreate, so the same instances can be added and removed repeatedly.
     */
    private View headview, rootview;
    private ImageView right_img2;
    private EditText search;
    private TextView quxiao;
    private TextView total;
    private ImageView back;
    private HeaderViewPager2 mainview;
    private FrameLayout head;
    private boolean isrootview;//判断rootview现在有没有被addview
    /**
     * True while headview is attached as a header of xListView, so it is added at most once and
     * removed only when present.
     */
    private boolean haveHeadview;
    /**
     * Space the empty-state header should fill: the list height minus mainview's header height,
     * measured on the first layout pass.
     */
    private int height;
    private LinearLayout show;
    /**
     * Index of the open dropdown row (0 to 2), or -12 when none is open; click() compares against
     * it to toggle a row open or shut.
     */
    private int openpos = -12;
    /**
     * Row adapter bound directly to withLookDao.withList. Rows change by clearing or editing that
     * list and then notifying this adapter.
     */
    private CommonAdapter listadapter;
    /**
     * imglist and textViews hold the arrows and labels of the three dropdown rows in the order 0,
     * 1, 2, matching the values of pos.
     */
    private List<ImageView> imglist = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Items of the condition list. settiaojiandata clears and refills it in place, so the adapter
     * keeps the same list reference.
     */
    private List<ApplyBean> list = new ArrayList<>();
    private DrawerLayout drawerLayout;
    private DrawerLayout.DrawerListener listener;//抽屉监听事件
    private boolean isManager;
    private ListView tiaojianlist;
    /**
     * Dropdown row the condition list currently serves; both settiaojiandata and the row click
     * handlers inside the adapter read it.
     */
    private int pos;
    private TextView yixiangTv, zhuangtaiTv, shijianTv;
    private ImageView yixiangImg, zhuangtaiImg, shijianImg;
    private LinearLayout yixiangLi, zhuangtaiLi, shijianLi;
    private WithLookDao withLookDao;
    /**
     * Selected condition index for dropdowns 0, 1 and 2, or -1 when none is selected; used only to
     * highlight the chosen item.
     */
    private int jiagepos = -1, mianjipos = -1, shijianpos = -1;
    private HousingDao housingDao;
    /**
     * Query values for dropdowns 0, 1 and 2, passed to getList as separate arguments; an empty
     * string means no filter.
     */
    private String mobileSort1 = "", mobileSort2 = "", mobileSort3 = "";
    private EditText khxx, sjhm;
    private TextView kssj, jssj, rest, commit;
    /**
     * Drawer values copied from the input fields only when commit is pressed, so editing the
     * drawer does not change the query until then.
     */
    String khxxStr = "", sjhmStr = "", kssjStr = "", jsssStr = "";
    /**
     * 0 for the first tab, 1 for the second. It picks the office id passed to getList and decides
     * whether rows show the viewpeople field.
     */
    private int Type = 0;
    private LinearLayout close;
    private ImageView addDaikan;
    /**
     * Comma-joined ids from the isMasterOffices response. It stays empty until that response
     * arrives and is sent only on the second tab.
     */
    private String officeId = "";
    /**
     * intent and signThirdContractBean are a pending navigation, run when a checkProcess response
     * reports succeed "1". Both are cleared after any checkProcess response.
     */
    private Intent intent;
    private SignThirdContractBean signThirdContractBean;
    /**
     * Adapter position of the last tapped record, -1 before any tap. onActivityResult checks it
     * against the list size before using it.
     */
    int listposition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withlooklist_activity);
        // Inflated without a parent so they can be attached to the list later as header and
        // footer.
        rootview = LayoutInflater.from(this).inflate(R.layout.item_no_more_data, null);
        headview = LayoutInflater.from(this).inflate(R.layout.listview_nodata, null);
        withLookDao = new WithLookDao(this);
        // Registered before initView and the first onRefresh so the first list response reaches
        // OnMessageResponse.
        withLookDao.addResponseListener(this);
        initView();
        // First load: Type 0 with every filter field still empty.
        onRefresh(0);

    }

    private void initView() {
        mainview = findViewById(R.id.mainview);
        // Shows the count view while the header is at the top and hides it once stuck. If both
        // checks hold, hidden wins because that check runs second.
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                if (mainview.isHeadTop()) {
                    findViewById(R.id.count).setVisibility(View.VISIBLE);
                }
                if (mainview.isStickied()) {
                    findViewById(R.id.count).setVisibility(View.GONE);
                }
            }
        });
        // Clearing keeps the search bar open and refocuses it with the keyboard, but does not
        // reload the list.
        findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search.setText("");
                findViewById(R.id.clear).setVisibility(View.GONE);
                search.setFocusableInTouchMode(true);
                search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        addDaikan = findViewById(R.id.addDaikan);
        addDaikan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WithLookListActivity.this, NewSendDaikanActivity.class);
                startActivityForResult(intent, 456);
            }
        });
        lin = findViewById(R.id.lin);
        search = findViewById(R.id.search);
        close1 = findViewById(R.id.close1);
        quxiao = findViewById(R.id.quxiao);
        findViewById(R.id.count).setVisibility(View.VISIBLE);
        TextView tv1 = findViewById(R.id.tv1);
        TextView tv2 = findViewById(R.id.tv2);
        // rest() runs only when the tab actually changes, so tapping the current tab reloads with
        // its filters kept. rest() must run before Type is reassigned.
        findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Type != 0) {
                    rest();
                }
                Type = 0;
                findViewById(R.id.view2).setVisibility(View.INVISIBLE);
                findViewById(R.id.view1).setVisibility(View.VISIBLE);
                onRefresh(0);
                // The two colours swap between tabs; the gold value marks the active tab here and
                // the selected items in the filters.
                tv2.setTextColor(0xff253747);
                tv1.setTextColor(0xffc78f20);
            }
        });
        findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Type != 1) {
                    rest();
                }
                Type = 1;
                tv1.setTextColor(0xff253747);
                tv2.setTextColor(0xffc78f20);
                findViewById(R.id.view2).setVisibility(View.VISIBLE);
                findViewById(R.id.view1).setVisibility(View.INVISIBLE);
                onRefresh(0);
            }
        });

        right_img2 = findViewById(R.id.right_img2);
        right_img2.setVisibility(View.VISIBLE);
        // Opening search first closes any open dropdown through click(-1). The hint depends on the
        // current tab.
        right_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click(-1);
                lin.setVisibility(View.VISIBLE);
                if (Type == 0) {
                    search.setHint("请输入客户姓名/手机号码");
                } else {
                    search.setHint("请输入客户姓名/手机号码/带看人");
                }
                search.setFocusableInTouchMode(true);
                search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);

            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reloads only when the box is empty; otherwise it just hides the bar.
                // An empty box clears shCustomerName1 before the reload.
                if (search.getText().toString().equals("")) {
                    withLookDao.shCustomerName1 = "";
                    onRefresh(0);
                    lin.setVisibility(View.GONE);
                } else {
                    lin.setVisibility(View.GONE);

                }
                hintKbTwo();
            }
        });
        // The search text reaches the query through the DAO's shCustomerName1 field rather than a
        // getList argument, then page 1 is reloaded.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    withLookDao.shCustomerName1 = search.getText().toString();
                    onRefresh(0);
                    lin.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        // Keeps the clear button visible only while the box holds text.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if ("".equals(search.getText().toString())) {
                    findViewById(R.id.clear).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.clear).setVisibility(View.VISIBLE);
                }
            }
        });
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin.setVisibility(View.GONE);
            }
        });
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        head = findViewById(R.id.head);
        xListView = findViewById(R.id.list);
        mainview.setCurrentScrollableContainer(xListView);
        xListView.setBackgroundColor(0xfff5f5f5);
        xListView.setXListViewListener(this, 0);
        xListView.setRefreshTime();
        // Load-more stays off until a list response reports isMore other than 0.
        xListView.setPullLoadEnable(false);
        xListView.setColor();
        final ViewTreeObserver viewTreeObserver = xListView.getViewTreeObserver();
        // Runs once: it removes itself on the first layout, then sizes the empty-state header to
        // fill the space below mainview's header. For example, a 1200px list under a 300px header
        // gives 900px.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                xListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = xListView.getHeight() - mainview.getHeaderHeight();
                LinearLayout linearLayout = headview.findViewById(R.id.height);
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.height = height;
                linearLayout.setLayoutParams(layoutParams);
            }
        });
        drawerLayout = findViewById(R.id.drawer);
        total = findViewById(R.id.total);
        tiaojianlist = findViewById(R.id.tiaojianlist);
        if (tiaojianlist != null) {
            tiaojianlist.setDivider(null);
        }
        yixiangLi = findViewById(R.id.yixiangLi);
        zhuangtaiLi = findViewById(R.id.zhuangtaiLi);
        shijianLi = findViewById(R.id.shijianLi);
        shijianLi.setVisibility(View.VISIBLE);
        shaixuanLi = findViewById(R.id.shaixuanLi);
        show = findViewById(R.id.show);
        yixiangTv = findViewById(R.id.yixiangTv);
        zhuangtaiTv = findViewById(R.id.zhuangtaiTv);
        shijianTv = findViewById(R.id.shijianTv);
        textViews.add(yixiangTv);
        textViews.add(zhuangtaiTv);
        textViews.add(shijianTv);
        yixiangImg = findViewById(R.id.yixiangImg);
        zhuangtaiImg = findViewById(R.id.zhuangtaiImg);
        shijianImg = findViewById(R.id.shijianImg);
        imglist.add(yixiangImg);
        imglist.add(zhuangtaiImg);
        imglist.add(shijianImg);
        // Each row handler sets pos before calling click and settiaojiandata, because both read
        // it. Rows 0 and 1 show the condition list; row 2 shows loucengshow instead.
        yixiangLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = 0;
                click(pos);
                settiaojiandata();
                tiaojianlist.setVisibility(View.VISIBLE);
                findViewById(R.id.loucengshow).setVisibility(View.GONE);
            }
        });
        zhuangtaiLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = 1;
                click(pos);
                settiaojiandata();
                tiaojianlist.setVisibility(View.VISIBLE);
                findViewById(R.id.loucengshow).setVisibility(View.GONE);

            }
        });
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
        // Opening the drawer first closes any open dropdown.
        shaixuanLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click(-1);
                drawerLayout.openDrawer(Gravity.RIGHT);

            }
        });
        close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click(-1);
            }
        });
        khxx = findViewById(R.id.khxx);
        sjhm = findViewById(R.id.sjhm);
        kssj = findViewById(R.id.kssj);
        jssj = findViewById(R.id.jssj);
        rest = findViewById(R.id.rest);
        commit = findViewById(R.id.commit);
        // With no end date set, a plain picker opens. Otherwise the range runs from one year
        // before the end date up to the end date. If the end text does not parse, only the trace
        // is printed and no picker opens.
        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(jssj.getText().toString())) {
                    Utils.showDatePicker(WithLookListActivity.this, kssj);
                } else {
                    try {
                        // " 00:00" is appended to the date because this pattern requires a time
                        // part.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                        Date date = sdf.parse(jssj.getText().toString() + " 00:00");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.YEAR, -1);//前推一年
                        String startTime = sdf.format(calendar.getTime());
                        CustomDatePicker s = Utils.getDatePicker(WithLookListActivity.this, kssj, startTime, jssj.getText().toString() + " 00:00");
                        s.showSpecificTime(false);
                        s.show(jssj.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // When a start date is set, it becomes the earliest date the end picker allows.
        jssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(kssj.getText().toString())) {
                    Utils.showDatePicker(WithLookListActivity.this, jssj);
                } else {
                    try {
                        CustomDatePicker s = Utils.getDatePicker(WithLookListActivity.this, jssj, kssj.getText().toString() + " 00:00");
                        s.showSpecificTime(false);
                        s.show(kssj.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Clears only the two date fields on screen; the query strings keep their values until
        // commit copies them again.
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jssj.setText("");
                kssj.setText("");

            }
        });
        // Closes the drawer, copies the drawer fields into the query strings, reloads page 1 and
        // hides the dropdown panel.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                khxxStr = khxx.getText().toString();
                sjhmStr = sjhm.getText().toString();
                kssjStr = kssj.getText().toString();
                jsssStr = jssj.getText().toString();
                onRefresh(1);
                show.setVisibility(View.GONE);
                findViewById(R.id.count).setVisibility(View.VISIBLE);

            }
        });
        // Every callback of this drawer listener is empty.
        listener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {


            }

            @Override
            public void onDrawerOpened(View drawerView) {


            }

            @Override
            public void onDrawerClosed(View drawerView) {


            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        drawerLayout.addDrawerListener(listener);
    }

    /**
     * Toggles one dropdown row or closes them all. For pos 0 to 2, a row that is already open
     * (openpos == pos) closes and openpos returns to -12; any other row opens and its arrow points
     * down, while the other arrows reset. For example, click(1) twice opens row 1 and then closes
     * it. pos -1 matches no row, so the block after the loop closes everything.
     */
    private void click(int pos) {
        for (int i = 0; i < imglist.size(); i++) {
            if (pos == i) {
                imglist.get(i).setBackgroundResource(R.mipmap.down);
                if (openpos != pos) {
                    show.setVisibility(View.VISIBLE);
                    findViewById(R.id.count).setVisibility(View.GONE);

                    openpos = pos;
                } else {
                    show.setVisibility(View.GONE);
                    findViewById(R.id.count).setVisibility(View.VISIBLE);
                    imglist.get(i).setBackgroundResource(R.mipmap.not_down);
                    openpos = -12;
                }
            } else {
                imglist.get(i).setBackgroundResource(R.mipmap.not_down);
            }
        }
        if (pos == -1) {
            for (int i = 0; i < imglist.size(); i++) {
                imglist.get(i).setBackgroundResource(R.mipmap.not_down);
            }
            show.setVisibility(View.GONE);
            findViewById(R.id.count).setVisibility(View.VISIBLE);

            openpos = -12;
        }
    }

    /**
     * Rebuilds the conditions for the current pos. "不限" always comes first. pos 0 adds three fixed
     * labels, pos 1 adds the DAO's status labels except "带看中", and pos 2 adds one item.
     */
    private void settiaojiandata() {
        list.clear();
        ApplyBean applyBean = new ApplyBean();
        applyBean.applyName = "不限";
        list.add(applyBean);
        if (pos == 0) {
            ApplyBean applyBean1 = new ApplyBean();
            applyBean1.applyName = "求租";
            list.add(applyBean1);
            ApplyBean applyBean2 = new ApplyBean();
            applyBean2.applyName = "求购";
            list.add(applyBean2);
            ApplyBean applyBean3 = new ApplyBean();
            applyBean3.applyName = "租购";
            list.add(applyBean3);
        } else if (pos == 1) {
            // The status labels come from getstatustype, requested in onResume. Until they arrive,
            // row 1 lists only "不限".
            if (withLookDao.lableList.size() > 0) {
                for (int i = 0; i < withLookDao.lableList.size(); i++) {
                    if (!"带看中".equals(withLookDao.lableList.get(i).label)) {
                        ApplyBean applyBean1 = new ApplyBean();
                        applyBean1.applyName = withLookDao.lableList.get(i).label;
                        list.add(applyBean1);
                    }

                }
            }
        } else {
            ApplyBean applyBean1 = new ApplyBean();
            applyBean1.applyName = "按带看日期";
            list.add(applyBean1);
        }
        if (adapter == null) {
            // convert highlights the item whose index equals the stored selection of the row the
            // list currently serves.
            adapter = new CommonAdapter<ApplyBean>(this, list, R.layout.tiaojianitem) {
                @Override
                public void convert(final ViewHolder holder, final ApplyBean o, int position) {
                    holder.setText(R.id.tiaojian, o.applyName);
                    if (WithLookListActivity.this.pos == 0) {
                        if (holder.getPosition() == jiagepos) {
                            holder.setTextColor(R.id.tiaojian, 0xffc78f20);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff899097);
                        }

                    } else if (WithLookListActivity.this.pos == 1) {
                        if (holder.getPosition() == mianjipos) {
                            holder.setTextColor(R.id.tiaojian, 0xffc78f20);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff899097);
                        }
                    } else {
                        if (holder.getPosition() == shijianpos) {
                            holder.setTextColor(R.id.tiaojian, 0xffc78f20);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff899097);
                        }
                    }
                    holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The handler reads pos when the item is tapped, which is the row the
                            // list is serving at that moment.
                            textViews.get(pos).setText(o.applyName);
                            if (pos == 0) {
                                // Row 0 maps the item index to a query value: 0 clears it and
                                // restores the placeholder, 1 is look_rent, 2 is look_sale, 3 is
                                // both joined by "/".
                                if (holder.getPosition() == 0) {
                                    mobileSort1 = "";
                                    textViews.get(pos).setText("客户意向");
                                    textViews.get(pos).setTextColor(0xff899097);


                                }
                                if (holder.getPosition() == 1) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    mobileSort1 = "look_rent";
                                }
                                if (holder.getPosition() == 2) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    mobileSort1 = "look_sale";

                                }
                                if (holder.getPosition() == 3) {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    mobileSort1 = "look_rent/look_sale";

                                }
                                jiagepos = holder.getPosition();
                            } else if (pos == 1) {
                                // 位置0为“不限”，其余位置按名称对应lableList中的状态
                                if (holder.getPosition() == 0) {
                                    mobileSort2 = "";
                                    textViews.get(pos).setText("带看状态");
                                    textViews.get(pos).setTextColor(0xff899097);
                                } else {
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                    // "准备带看" maps straight to "1". Other labels take the value of
                                    // the first entry in lableList with an equal label. If none
                                    // matches, mobileSort2 keeps its earlier value.
                                    if (o.applyName.equals("准备带看")) {
                                        mobileSort2 = "1";
                                    } else {
                                        for (int i = 0; i < withLookDao.lableList.size(); i++) {
                                            if (o.applyName.equals(withLookDao.lableList.get(i).label)) {
                                                mobileSort2 = withLookDao.lableList.get(i).value;
                                                break;
                                            }
                                        }
                                    }

                                }
                                mianjipos = holder.getPosition();
                            } else {
                                // Index 0 clears the sort and restores the label; index 1 sorts by
                                // update date, newest first.
                                if (holder.getPosition() == 0) {
                                    mobileSort3 = "";
                                    textViews.get(pos).setText("时间");
                                }
                                if (holder.getPosition() == 1) {
                                    mobileSort3 = "a.update_date DESC";
                                }

                                shijianpos = holder.getPosition();
                            }
                            // Closes the panel and reloads page 1 with the new filter.
                            click(-1);
                            onRefresh(1);

                        }
                    });

                }
            };
            tiaojianlist.setAdapter(adapter);
        } else {
            // Reuses the adapter; the list was refilled in place, so a notify is enough.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replies are routed by URL. isMasterOffices and the failure text set the manager state,
     * houseLook/list updates the list, and checkProcess runs a pending navigation.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Joins the data array with commas, for example ["a","b","c"] becomes "a,b,c". It then
        // marks the user as a manager and shows the tab bar. It does not reload the list.
        if (url.endsWith("/m/oa/user/isMasterOffices")){
            JSONArray data = jo.optJSONArray("data");
            StringBuilder builder = new StringBuilder();
            for (int i=0;i<data.length();i++){
                if (i==data.length()-1){
                    builder.append(data.optString(i));
                }else
                builder.append(data.optString(i)).append(",");
            }
            officeId=builder.toString();
            isManager = true;
            findViewById(R.id.tab).setVisibility(View.VISIBLE);
        } else if (url.equals("验证失败")){
            isManager = false;
            findViewById(R.id.tab).setVisibility(View.GONE);
        }
        if (url.endsWith("/m/oa/houseLook/list")) {
            xListView.setRefreshTime();
            xListView.stopRefresh();
            xListView.stopLoadMore();
            // isMore 0 means no further page, so pull-to-load is turned off.
            if (withLookDao.paginated.isMore == 0) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            // The empty-state header is attached only while there are no rows. The flag keeps add
            // and remove calls paired.
            if (withLookDao.withList.size() == 0) {
                if (!haveHeadview) {
                    xListView.addHeaderView(headview);

                    haveHeadview = true;
                }
            } else {
                if (haveHeadview) {
                    xListView.removeHeaderView(headview);
                    haveHeadview = false;
                }
            }
            // The footer is changed only when rows exist: it is added when isMore is 0 and removed
            // otherwise. For an empty list this block is skipped, so the footer stays as it was.
            if (withLookDao.withList.size() != 0) {
                if (withLookDao.paginated.isMore == 0) {
                    if (!isrootview) {
                        xListView.addFooterView(rootview);
                        isrootview = true;
                    }
                } else {
                    if (isrootview) {
                        xListView.removeFooterView(rootview);
                        isrootview = false;
                    }
                }
            }
            // Shows the server's totalRow, not the number of rows loaded so far.
            total.setText("共" + withLookDao.paginated.totalRow + "条带看记录");
            setmailistdata();
        } else if (url.endsWith("/m/oa/shEarnest/checkProcess")) {
            if ("1".equals(jo.optString("succeed"))) {
                if (intent != null) {
                    startActivity(intent);
                } else if (signThirdContractBean != null) {
                    UIHelper.showSignThirdContract(WithLookListActivity.this, signThirdContractBean);
                }
            }
            intent = null;
            signThirdContractBean = null;
        }
    }

    /**
     * Builds the row adapter once over the DAO's list; later calls only notify, since the same
     * list object is cleared and refilled.
     */
    private void setmailistdata() {
        if (listadapter == null) {
            listadapter = new CommonAdapter<WithListBean>(this, withLookDao.withList, R.layout.new_withlooklist_item) {
                @Override
                public void convert(final ViewHolder holder, final WithListBean withListBean, int position) {
                    holder.setText(R.id.nameTv, withListBean.shCustomer.name);
                    holder.setText(R.id.statusTv, withListBean.lookStatusLabel);
                    if ("带看完成".equals(withListBean.lookStatusLabel) || "有意向".equals(withListBean.lookStatusLabel)) {
                        holder.setTextColor(R.id.statusTv, 0xffc78f20);
                    } else if ("无意向".equals(withListBean.lookStatusLabel)) {
                        holder.setTextColor(R.id.statusTv, 0xffc4c9cc);
                    } else {
                        holder.setTextColor(R.id.statusTv, 0xff253747);
                    }
                    // The nested container is emptied before new views are added, because reused
                    // row views still hold the previous record's entries.
                    final LinearLayout linearLayout = (LinearLayout) holder.getConvertView().findViewById(R.id.linear);
                    linearLayout.removeAllViews();
                    linearLayout.setVisibility(View.VISIBLE);
                    if (withListBean.intentionList.size() > 0) {
                        for (int i = 0; i < withListBean.intentionList.size(); i++) {
                            LinearLayout v = (LinearLayout) LayoutInflater.from(WithLookListActivity.this).inflate(R.layout.withlook_item_item, null);
                            ((TextView) v.findViewById(R.id.dizhi)).setText(withListBean.intentionList.get(i).house.sourceName);
                            ((TextView) v.findViewById(R.id.mianji)).setText("房源名称：");
                            ((TextView) v.findViewById(R.id.yixiang)).setText("(" + withListBean.intentionList.get(i).intentionLabel + ")");
                            // Sets the colour by intention label; any other label keeps the colour
                            // from the inflated layout.
                            if ("求租".equals(withListBean.intentionList.get(i).intentionLabel)) {
                                ((TextView) v.findViewById(R.id.yixiang)).setTextColor(0xffc78f20);
                            }
                            if ("求购".equals(withListBean.intentionList.get(i).intentionLabel)) {
                                ((TextView) v.findViewById(R.id.yixiang)).setTextColor(0xfffe5b29);
                            }
                            if ("租购".equals(withListBean.intentionList.get(i).intentionLabel)) {
                                ((TextView) v.findViewById(R.id.yixiang)).setTextColor(0xff21c28c);
                            }

                            linearLayout.addView(v);
                        }
                    }
                    final String lookStatus = withListBean.lookStatus;
                    // The viewpeople field is shown only on the second tab.
                    if (Type == 0) {
                        holder.setVisibility(R.id.viewpeople, View.GONE);
                    } else {
                        holder.setVisibility(R.id.viewpeople, View.VISIBLE);
                    }
                    final String id = withListBean.id;
                    // Every status opens NewWithLookDetailActivity with the id and Type under
                    // request 159. The tapped position is stored so onActivityResult can update
                    // that row.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listposition = holder.getPosition();
                            if ("带看完成".equals(withListBean.lookStatusLabel)) {
                                Intent intent = new Intent(WithLookListActivity.this, NewWithLookDetailActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("type", Type);
                                startActivityForResult(intent, 159);
                            } else if ("无意向".equals(withListBean.lookStatusLabel)) {
                                Intent intent = new Intent(WithLookListActivity.this, NewWithLookDetailActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("type", Type);
                                startActivityForResult(intent, 159);
                            } else if ("有意向".equals(withListBean.lookStatusLabel)) {
                                Intent intent = new Intent(WithLookListActivity.this, NewWithLookDetailActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("type", Type);
                                startActivityForResult(intent, 159);
                            } else {
                                listposition = holder.getPosition();
                                Intent intent = new Intent(WithLookListActivity.this, NewWithLookDetailActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("type", Type);
                                startActivityForResult(intent, 159);
                            }

                        }
                    });
                    holder.setText(R.id.time, "带看时间：" + withListBean.lookDate);
                    holder.setText(R.id.dateTv, " " + withListBean.lookNmae);
                }
            };
            xListView.setAdapter(listadapter);
        } else {
            listadapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the rows and notifies before the request so old rows disappear while loading. Every
     * filter field is sent again.
     */
    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        withLookDao.withList.clear();
        if (listadapter != null) {
            listadapter.notifyDataSetChanged();
        }
        // Type 0 sends an empty office id; Type 1 sends officeId, which stays empty until
        // isMasterOffices answers.
        if (Type == 0){
            withLookDao.getList("",pageNo, khxxStr, sjhmStr, mobileSort1, kssjStr, jsssStr, mobileSort2, mobileSort3);
        }else {
            withLookDao.getList(officeId,pageNo, khxxStr, sjhmStr, mobileSort1, kssjStr, jsssStr, mobileSort2, mobileSort3);
        }

    }

    /**
     * Unlike onRefresh, this does not clear withList; it only advances pageNo before the request.
     */
    @Override
    public void onLoadMore(int id) {
        pageNo++;

        if (Type == 0){
            withLookDao.getList("",pageNo, khxxStr, sjhmStr, mobileSort1, kssjStr, jsssStr, mobileSort2, mobileSort3);
        }else {
            withLookDao.getList(officeId,pageNo, khxxStr, sjhmStr, mobileSort1, kssjStr, jsssStr, mobileSort2, mobileSort3);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("带看记录");
        // Status labels are requested only while lableList is empty, so they load once.
        if (withLookDao.lableList.size() == 0) {
            withLookDao.getstatustype();
        }


        // A new HousingDao is created and isMasterOffices is requested, with an empty map, on
        // every resume.
        housingDao = new HousingDao(this);
        Map<String,String> map = new HashMap<>();
        housingDao.isMasterOffices(map);
        housingDao.addResponseListener(this);
    }

    @Override
    protected int onLayoutId() {
        return -1;
    }

    /**
     * While the right drawer is open, back only closes it and super is not called, so the activity
     * stays.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 123 reloads. 500 reloads if the tapped position is still inside the list. 501 copies the
     * "status" extra into the tapped row's label and redraws without reloading.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 123) {
            onRefresh(0);
        }
        if (resultCode == 500 && listposition != -1 && withLookDao.withList.size() > listposition) {
            onRefresh(0);
        }
        if (resultCode == 501 && data != null && listposition != -1 && withLookDao.withList.size() > listposition) {
            withLookDao.withList.get(listposition).lookStatusLabel = data.getStringExtra("status");
            listadapter.notifyDataSetChanged();
        }
    }

    private LinearLayout shaixuanLi;

    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists.
     */
    private void hintKbTwo() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Clears the drawer inputs, the query strings, the search text and the DAO's name filter. It
     * then closes the panel, resets the dropdown labels and arrows, and sets the selection indices
     * back to -1.
     */
    private void rest() {
        khxx.setText("");
        sjhm.setText("");
        kssj.setText("");
        jssj.setText("");
        khxxStr = "";
        sjhmStr = "";
        kssjStr = "";
        withLookDao.shCustomerName1 = "";
        jsssStr = "";
        mobileSort2 = "";
        mobileSort1 = "";
        yixiangTv.setText("");
        search.setText("");
        zhuangtaiTv.setText("");
        shijianTv.setText("");
        // Closes the panel, shows the count view and resets every arrow, leaving no dropdown open.
        for (int i = 0; i < imglist.size(); i++) {

            show.setVisibility(View.GONE);
            findViewById(R.id.count).setVisibility(View.VISIBLE);

            imglist.get(i).setBackgroundResource(R.mipmap.not_down);
            openpos = -12;
        }
        // Restores each dropdown label to its placeholder text by index.
        for (int i = 0; i < textViews.size(); i++) {

            textViews.get(i).setTextColor(0xff899097);
            if (i == 0) {
                textViews.get(i).setText("客户意向");
            } else if (i == 1) {
                textViews.get(i).setText("带看状态");
            } else {
                textViews.get(i).setText("带看时间");
            }
        }
        mianjipos = -1;
        jiagepos = -1;
        shijianpos = -1;
    }
}
