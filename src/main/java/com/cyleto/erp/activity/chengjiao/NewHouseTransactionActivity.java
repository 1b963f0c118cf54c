/*
 * Shows four lists of new-house deal reports and deals as ViewPager tabs under a collapsible
 * header, with a search bar, a type/status option list and a date-range filter that each write
 * into the current tab's fragment and then refresh it. onCreate binds views and sends a request
 * with the stored user id. onLayoutAfter wires the controls and creates the fragments, and a
 * one-shot global layout listener then attaches the pager adapter, caches the four fragments and
 * builds the tab strip. Every handler branches on selectpostion, the logical tab index: 0 my
 * reports, 1 department reports, 2 my deals, 3 department deals. If the request fails, the two
 * department tabs are removed.
 */
package com.cyleto.erp.activity.chengjiao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.HouseMaintainRecordAdapter;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ApplyBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.TotalPriceBean;
import com.cyleto.erp.dao.BaseDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dealreport.NewDealReport;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BusinessResponse so that BaseDao reports the outcome of the office check made in
 * getData back to onApiFailure and onApiSuccess.
 */
@Deprecated
public class NewHouseTransactionActivity extends SubBaseActivity implements BusinessResponse {
    /**
     * Time filter controls: rest clears both dates, kssj holds the start date and jssj the end
     * date, each as yyyy-MM-dd text or empty.
     */
    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.jssj)
    TextView jssj;
    @BindView(R.id.kssj)
    TextView kssj;
    /**
     * The headers of the two dropdowns. Their order in textViews and imglist, type first and time
     * second, is the index that click() uses.
     */
    @BindView(R.id.shijianTv)
    TextView shijianTv;
    @BindView(R.id.shijianImg)
    ImageView shijianImg;
    @BindView(R.id.leixingTv)
    TextView leixingTv;
    @BindView(R.id.leixingImg)
    ImageView leixingImg;
    @BindView(R.id.leixingL)
    LinearLayout leixingL;
    /**
     * Option list shown inside the dropdown panel while the type header is open. Its rows are
     * rebuilt by settiaojiandata.
     */
    @BindView(R.id.tiaojianlist)
    ListView tiaojianlist;
    @BindView(R.id.shijianLi)
    LinearLayout shijianLi;
    @BindView(R.id.shaixuanLi)
    LinearLayout shaixuanLi;
    @BindView(R.id.tab)
    LinearLayout tab;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_img2)
    ImageView rightImg2;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.total1)
    TextView total1;
    /**
     * Bar holding the totals text. It is hidden while a dropdown is open or while the header view
     * is stickied.
     */
    @BindView(R.id.count)
    RelativeLayout count;
    /**
     * Search bar container. The search icon shows it, and the cancel button or a search action
     * hides it.
     */
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.close1)
    LinearLayout close1;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.loucengshow)
    LinearLayout loucengshow;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Dropdown panel. click() reads its visibility to decide whether the header view may take
     * touches.
     */
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.drawer)
    LinearLayout drawer;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    /**
     * Maps each tab title to its fragment class. The LinkedHashMap keeps insertion order, which
     * fixes the tab order and the indices 0..3 that are cast in onGlobalLayout.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map  = new LinkedHashMap<>();
    /**
     * Fragments kept parallel to titles. onApiFailure removes entries, so after a failure the
     * positions no longer match the logical tab index.
     */
    ArrayList<Fragment>                                          frags = new ArrayList<>();
    private ArrayList<String> titles;
    /**
     * Typed references to the four pages, set once on the first global layout. They are null
     * before that.
     */
    private MyReportFragment         myReportFragment;
    private BandReportFragment       bandReportFragment;
    private MyTransactionFragment    myTransactionFragment;
    private BandTransactionFragment  bandTransactionFragment;
    private CommonAdapter            adapter;
    private List<ImageView>          imglist         = new ArrayList<>();
    private List<TextView>           textViews       = new ArrayList<>();
    /**
     * Index of the open dropdown, or -12 when none is open. A second click on the same header
     * matches it and closes the panel.
     */
    private int                      openpos         = -12;
    /**
     * Read as the dropdown index by the option list. No statement in this class assigns it, so it
     * keeps its default of 0, which selects the type header.
     */
    private int                      pos;
    /**
     * Row of the option list drawn in the highlight colour. -1 highlights nothing, and 0
     * highlights the "all" row.
     */
    private int                      jiagepos        = -1;
    /**
     * Logical tab index 0..3. It stays in this scheme even after the department tabs are removed,
     * because onPageSelected remaps the pager position.
     */
    private int                      selectpostion   = 0;
    /**
     * Backing rows for the option list. settiaojiandata clears and refills it each time a header
     * is clicked.
     */
    private List<ApplyBean>          list            = new ArrayList<>();
    private BaseDao                  dao;
    private String                   userId;
    int                              height;
    /**
     * Pager adapter. It is created in the global layout listener and notified when onApiFailure
     * removes tabs.
     */
    SimpleMyFragmentPagerAdapter SimpleMy;
    @Override
    protected int onLayoutId() {
        return R.layout.new_house_transaction;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so RefreshAdapterEvent reaches this
        // activity only while it is alive.
        EventBusUtil.register(this);
        dao = new BaseDao(this);
        // The activity registers itself so the response to the request sent by getData comes back
        // to onApiFailure or onApiSuccess.
        dao.addApiCallBack(this);
        // Falls back to an empty string when no user id is stored. The value is sent as it is.
        userId = SpUtil.getProperty(SpHelper.getUser(),"user_id","");
        getData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Reacts only to events whose tag equals HouseMaintainRecordAdapter's simple name. Both
        // report fragments must already be cached, which happens on the first layout, so earlier
        // events are ignored.
        if (event.getTag().equals(HouseMaintainRecordAdapter.class.getSimpleName())) {
            if (myReportFragment!=null&& bandReportFragment!=null) {
                //我的报告+部门报告刷新
                myReportFragment.onRefresh(0);
                bandReportFragment.onRefresh(0);
            }
        }
    }
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Removes the option list's divider when the view is bound.
        if (tiaojianlist!=null) {
            tiaojianlist.setDivider(null);
        }

        // Shows the totals bar once the header is fully expanded and hides it once the tab strip
        // sticks to the top. Between those two states the bar's visibility is left as it is.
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
        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        // The listener removes itself first, so the adapter setup and the casts run on the first
        // layout only. The casts assume all four fragments are still in frags, in map order, at
        // that moment.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The page height left below the header. For example, a 1600 px pager minus a 400
                // px header gives 1200.
                height = viewPager.getHeight() - mainview.getHeaderHeight();
                SimpleMy = new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(),titles, frags);
                viewPager.setAdapter(SimpleMy);
                myReportFragment = (MyReportFragment) frags.get(0);
                bandReportFragment = (BandReportFragment) frags.get(1);
                myTransactionFragment = (MyTransactionFragment) frags.get(2);
                bandTransactionFragment = (BandTransactionFragment) frags.get(3);
                // The tab strip is built after the adapter is set, because ViewPagerHelper.bind
                // inside CommonNavigator ties the strip to this pager.
                CommonNavigator();
            }
        });
        title.setText("新房成交");
        // Tapping close shuts any open dropdown through click(-1).
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(-1);
            }
        });
        rightImg2.setVisibility(View.VISIBLE);
        // Closes any dropdown, reveals the search bar, focuses the box and asks the input method
        // to show the keyboard.
        rightImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(-1);
                lin.setVisibility(View.VISIBLE);
                search.setHint("请输入项目/房号/客户名称查询");
                //获取焦点
                search.setFocusableInTouchMode(true);
                search.requestFocus();
                //打开软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // Empties the box and hides this button. It then refocuses the box and reopens the
        // keyboard so the user can type again at once.
        findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setText("");
                findViewById(R.id.clear).setVisibility(View.GONE);
                //显示软键盘
                //获取焦点
                search.setFocusableInTouchMode(true);
                search.requestFocus();
                //打开软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // If the box is empty, the current tab's name filter is cleared and reloaded, so erasing
        // the text and cancelling drops the earlier search. If text remains, only the bar is
        // hidden and the fragment keeps the name it last received.
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (search.getText().toString().equals("")) {
                    if (selectpostion == 0) {
                        myReportFragment.name = "";
                        myReportFragment.onRefresh(0);
                    }
                    if (selectpostion == 1) {
                        bandReportFragment.name = "";
                        bandReportFragment.onRefresh(0);

                    }
                    if (selectpostion == 2) {
                        myTransactionFragment.name = "";
                        myTransactionFragment.onRefresh(0);
                    }
                    if (selectpostion == 3) {
                        bandTransactionFragment.name = "";
                        bandTransactionFragment.onRefresh(0);
                    }
                    lin.setVisibility(View.GONE);

                } else {
                    lin.setVisibility(View.GONE);

                }
                hintKbTwo();
            }
        });
        // Only the IME search action applies the query. It writes the box text into the current
        // tab's fragment and reloads from page 0. Returning true consumes the action, and any
        // other action returns false.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (selectpostion == 0) {
                        myReportFragment.name = search.getText().toString();
                        myReportFragment.onRefresh(0);
                    }
                    if (selectpostion == 1) {
                        bandReportFragment.name = search.getText().toString();
                        bandReportFragment.onRefresh(0);

                    }
                    if (selectpostion == 2) {
                        myTransactionFragment.name = search.getText().toString();
                        myTransactionFragment.onRefresh(0);
                    }
                    if (selectpostion == 3) {
                        bandTransactionFragment.name = search.getText().toString();
                        bandTransactionFragment.onRefresh(0);
                    }
                    lin.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        // The clear button is visible only while the box holds text, including when setText("") is
        // called from code.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(search.getText().toString())) {
                    findViewById(R.id.clear).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.clear).setVisibility(View.VISIBLE);
                }
            }
        });
        map.put("我的报告", MyReportFragment.class);
        map.put("部门报告", BandReportFragment.class);
        map.put("我的成交", MyTransactionFragment.class);
        map.put("部门成交", BandTransactionFragment.class);
        // Keeps the other 3 pages (4 tabs minus 1) alive beside the current one, so the pager does
        // not tear down the cached fragments while their tabs are off screen.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        // Turns off XViewPager's scrolling flag, so the pager changes pages through setCurrentItem
        // from the tab titles.
        viewPager.setScrollable(false);
        titles = new ArrayList<>();
        // Walks the map in insertion order, adding each title and a new fragment instance at
        // matching indices of titles and frags.
        Iterator<Map.Entry<String, Class<? extends BaseFragment>>> fragments = map.entrySet().iterator();
        while (fragments.hasNext()) {
            Map.Entry<String, Class<? extends BaseFragment>> entry = fragments.next();
            titles.add(entry.getKey());
            frags.add(BaseFragment.newInstance(entry.getValue()));
        }
        // The order here must match the click() indices: 0 is the type header and 1 is the time
        // header.
        textViews.add(leixingTv);
        textViews.add(shijianTv);
        imglist.add(leixingImg);
        imglist.add(shijianImg);
        // Opens dropdown 0 with the option list and hides the date area. It rebuilds the rows so
        // they fit the current tab.
        leixingL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(0);
                tiaojianlist.setVisibility(View.VISIBLE);
                findViewById(R.id.loucengshow).setVisibility(View.GONE);
                settiaojiandata();

            }
        });
        // Opens dropdown 1 with the date area instead of the option list. The rows are still
        // rebuilt, although the list stays hidden.
        shijianLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(1);
                tiaojianlist.setVisibility(View.GONE);
                findViewById(R.id.loucengshow).setVisibility(View.VISIBLE);
                settiaojiandata();

            }
        });
        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a date picker and writes the chosen day as a four-digit year, month and
                // day joined by hyphens.
                UIUtils.createTimePicker(NewHouseTransactionActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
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
                UIUtils.createTimePicker(NewHouseTransactionActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        jssj.setText(dateString);
                    }
                }).show();
            }
        });
        // Empties both date fields. The change takes effect only when commit is pressed, which
        // then sends empty dates.
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kssj.setText("");
                jssj.setText("");
            }
        });
        // Copies both date texts as they are, including empty ones, into the current tab's
        // fragment. It then reloads from page 0 and closes the panel. The start and end dates are
        // not compared.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectpostion == 0) {
                    myReportFragment.beginDate = kssj.getText().toString();
                    myReportFragment.endDate = jssj.getText().toString();
                    myReportFragment.onRefresh(0);
                    click(-1);
                }
                if (selectpostion == 1) {
                    bandReportFragment.beginDate = kssj.getText().toString();
                    bandReportFragment.endDate = jssj.getText().toString();
                    bandReportFragment.onRefresh(0);
                    click(-1);
                }
                if (selectpostion == 2) {
                    myTransactionFragment.beginDate = kssj.getText().toString();
                    myTransactionFragment.endDate = jssj.getText().toString();
                    myTransactionFragment.onRefresh(0);
                    click(-1);
                }
                if (selectpostion == 3) {
                    bandTransactionFragment.beginDate = kssj.getText().toString();
                    bandTransactionFragment.endDate = jssj.getText().toString();
                    bandTransactionFragment.onRefresh(0);
                    click(-1);
                }
            }
        });
        this.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    /**
     * Builds the tab strip from titles. getCount reads titles each time, so after onApiFailure
     * removes entries and notifies the navigator, the strip shrinks to two tabs.
     */
    private void CommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is 17sp text, drawn in the theme colour when selected and dark grey
                // otherwise.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager to that index, which then fires
                        // onPageSelected.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-size line of 30dp by 2dp with rounded ends, drawn 12dp from the bottom
                // in the theme colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the titles across the strip's full width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override public void onPageSelected(int position) {
                // After the department tabs are removed, frags holds my reports and my deals, so
                // pager position 1 is the my-deals page. For example, position 1 becomes 2, which
                // keeps selectpostion in the four-tab scheme.
                if (frags.get(position) == myTransactionFragment) position = 2;
                selectpostion = position;
                // Clears the search box, which also hides the clear button. The fragments keep the
                // names they already hold.
                search.setText("");
                // Report tabs clear the highlight (-1) and show the add button, while deal tabs
                // highlight the "all" row (0) and hide it. Each branch also points the header view
                // at the visible list, so header scrolling follows that page.
                if (position == 0) {
                    textViews.get(0).setText("全部类型");
                    jiagepos = -1;
                    textViews.get(pos).setTextColor(0xff899097);
                    myReportFragment.onRefresh(0);
                    add.setVisibility(View.VISIBLE);
                    mainview.setCurrentScrollableContainer(myReportFragment.XListView);
                } else if (position == 1) {
                    textViews.get(0).setText("全部类型");
                    jiagepos = -1;
                    textViews.get(pos).setTextColor(0xff899097);
                    bandReportFragment.onRefresh(0);
                    add.setVisibility(View.VISIBLE);
                    mainview.setCurrentScrollableContainer(bandReportFragment.XListView);
                } else if (position == 2) {
                    textViews.get(0).setText("全部类型");
                    jiagepos = 0;
                    textViews.get(0).setTextColor(0xff899097);
                    myTransactionFragment.onRefresh(0);
                    add.setVisibility(View.GONE);
                    mainview.setCurrentScrollableContainer(myTransactionFragment.XListView);
                } else {
                    textViews.get(0).setText("全部类型");
                    textViews.get(0).setTextColor(0xff899097);
                    jiagepos = 0;
                    bandTransactionFragment.onRefresh(0);
                    add.setVisibility(View.GONE);
                    mainview.setCurrentScrollableContainer(bandTransactionFragment.XListView);
                }
                // Resets both arrows, hides the panel, shows the totals bar and marks no dropdown
                // as open.
                for (int i = 0; i < imglist.size(); i++) {
                    imglist.get(i).setBackgroundResource(R.mipmap.not_down);
                }
                show.setVisibility(View.GONE);
                findViewById(R.id.count).setVisibility(View.VISIBLE);
                openpos = -12;
            }
            @Override public void onPageScrollStateChanged(int state) { }
        });
    }
    /**
     * 设置顶部两条信息
     *
     * @param paginatedBean
     * @param totalPriceBean
     */
    public void setTotal(PaginatedBean paginatedBean, TotalPriceBean totalPriceBean) {
        // The count line changes only when paginatedBean is non-null. The price line also needs
        // totalPriceBean; otherwise it keeps its previous text.
        if (paginatedBean != null) {
            total.setText("共 " + paginatedBean.totalRow + " 个成交报告，合同总价： ");
            if (totalPriceBean != null) {
                total1.setText(totalPriceBean.totalPrice);
            }
        }
    }
    /**
     * Toggles a dropdown by index: 0 for type, 1 for time, -1 to close everything. Starting with
     * openpos at -12, click(0) shows the panel and sets openpos to 0. A second click(0) hides it
     * and resets openpos to -12. click(1) while 0 is open switches the arrow and keeps the panel
     * open.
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
        // -1 matches no index in the loop above, so this branch is the one that closes the panel.
        if (pos == -1) {
            for (int i = 0; i < imglist.size(); i++) {
                imglist.get(i).setBackgroundResource(R.mipmap.not_down);
            }
            show.setVisibility(View.GONE);
            findViewById(R.id.count).setVisibility(View.VISIBLE);
            openpos = -12;
        }
        // While the panel is visible, the header view is disabled and stops intercepting touches,
        // so the panel receives them. Otherwise both are restored.
        if (show.getVisibility() == View.VISIBLE) {
            mainview.setEnabled(false);
            mainview.setFocusable(false);
            mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(true);
        }else {
            mainview.setEnabled(true);
            mainview.setFocusable(true);
            mainview.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
        }
    }
    /**
     * Row 0 is always the "all" entry. Both report tabs take their labels from myReportFragment's
     * TypeLabelList, and the deal tabs get three fixed status rows.
     */
    private void settiaojiandata() {
        list.clear();
        ApplyBean applyBean = new ApplyBean();
        applyBean.applyName = "全部";
        list.add(applyBean);
        if (selectpostion ==0 || selectpostion==1) {
            for (int i = 0; i < myReportFragment.TypeLabelList.size(); i++) {
                ApplyBean applyBean1 = new ApplyBean();
                applyBean1.applyName = myReportFragment.TypeLabelList.get(i).label;
                list.add(applyBean1);
            }
        }
        if (selectpostion==2  || selectpostion ==3) {
            ApplyBean applyBean1=new ApplyBean();
            applyBean1.applyName="已核实";
            list.add(applyBean1);
            ApplyBean applyBean2=new ApplyBean();
            applyBean2.applyName="待退回";
            list.add(applyBean2);
            ApplyBean applyBean3=new ApplyBean();
            applyBean3.applyName="已退回";
            list.add(applyBean3);
        }
        // A new adapter is created on every rebuild, so convert reads the current jiagepos and
        // selectpostion.
        adapter = new CommonAdapter<ApplyBean>(NewHouseTransactionActivity.this, list, R.layout.tiaojianitem) {
            @Override
            public void convert(ViewHolder holder, final ApplyBean o, int position) {
                holder.setText(R.id.tiaojian, o.applyName);
                // The highlight applies only while pos is 0, which is the type dropdown.
                if (pos == 0) {
                    if (holder.getPosition() == jiagepos) {
                        holder.setTextColor(R.id.tiaojian, 0xffc78f20);
                    } else {
                        holder.setTextColor(R.id.tiaojian, 0xff899097);
                    }
                }
                holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The header first shows the tapped label. Row 0 then replaces it with an
                        // "all" caption.
                        textViews.get(pos).setText(o.applyName);
                        if (pos == 0) {
                            // Both report fragments receive the status, not only the visible one.
                            // Row indices 1..9 map to fixed status values in this order, so they
                            // line up only if TypeLabelList keeps that order. Rows past 9 leave
                            // the status unchanged.
                            if (selectpostion==0 ||  selectpostion ==1) {
                                if (holder.getPosition() == 0) {
                                    textViews.get(pos).setText("全部类型");
                                    myReportFragment.status = "";
                                    bandReportFragment.status = "";
                                    textViews.get(pos).setTextColor(0xff899097);
                                }
                                if (holder.getPosition() == 1) {
                                    myReportFragment.status = NewDealReport.WAITEDIT;
                                    bandReportFragment.status = NewDealReport.WAITEDIT;
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                }
                                if (holder.getPosition() == 2) {
                                    myReportFragment.status = "8";
                                    bandReportFragment.status = "8";
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                }
                                if (holder.getPosition() == 3) {
                                    myReportFragment.status = NewDealReport.EDIRING;
                                    bandReportFragment.status = NewDealReport.EDIRING;
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                }
                                if (holder.getPosition() == 4) {
                                    myReportFragment.status = NewDealReport.CHECKING;
                                    bandReportFragment.status = NewDealReport.CHECKING;
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                }
                                if (holder.getPosition() == 5) {
                                    myReportFragment.status = NewDealReport.CHECKED;
                                    bandReportFragment.status = NewDealReport.CHECKED;
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                }
                                if (holder.getPosition() == 6) {
                                    myReportFragment.status = NewDealReport.REJECT;
                                    bandReportFragment.status = NewDealReport.REJECT;
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                }
                                if (holder.getPosition() == 7) {
                                    myReportFragment.status = NewDealReport.WAITBACK;
                                    bandReportFragment.status = NewDealReport.WAITBACK;
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                }
                                if (holder.getPosition()==8) {
                                    myReportFragment.status=NewDealReport.BACKED;
                                    bandReportFragment.status=NewDealReport.BACKED;
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                }
                                if (holder.getPosition() == 9) {
                                    myReportFragment.status = NewDealReport.DRAFT;
                                    bandReportFragment.status = NewDealReport.DRAFT;
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                }
                            }


                            // For deal tabs, row 0 clears oaStatus on both fragments and shows an
                            // "all status" caption. Rows 1..3 send "1", "2" and "3" in list order.
                            if (selectpostion==2 ||  selectpostion ==3) {
                                if (holder.getPosition() == 0) {
                                    textViews.get(pos).setText("全部状态");
                                    myTransactionFragment.oaStatus = "";
                                    bandTransactionFragment.oaStatus = "";
                                    textViews.get(pos).setTextColor(0xff899097);
                                }
                                if (holder.getPosition() == 1) {
                                    myTransactionFragment.oaStatus = "1";
                                    bandTransactionFragment.oaStatus = "1";
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                }
                                if (holder.getPosition() == 2) {
                                    myTransactionFragment.oaStatus = "2";
                                    bandTransactionFragment.oaStatus = "2";
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                }
                                if (holder.getPosition() == 3) {
                                    myTransactionFragment.oaStatus = "3";
                                    bandTransactionFragment.oaStatus = "3";
                                    textViews.get(pos).setTextColor(0xffc78f20);
                                }
                            }
                            // Remembers the picked row so the list highlights it the next time it
                            // opens.
                            jiagepos = holder.getPosition();
                        }
                        // Reloads only the visible tab from page 0, then closes the panel.
                        if (selectpostion==0) {
                            myReportFragment.onRefresh(0);
                        }
                        if (selectpostion == 1) {
                            bandReportFragment.onRefresh(0);

                        }
                        if (selectpostion == 2) {
                            myTransactionFragment.onRefresh(0);
                        }
                        if (selectpostion == 3) {
                            bandTransactionFragment.onRefresh(0);
                        }
                        click(-1);
                    }
                });
            }
        };
        tiaojianlist.setAdapter(adapter);
        // Passes a row count of at most 4 to addListViewHeight. For example, a report list with 11
        // rows passes 4, and the deal list with 4 rows also passes 4.
        if (list.size() > 4) {
            OkUtils.addListViewHeight(tiaojianlist, 4);
        } else {
            OkUtils.addListViewHeight(tiaojianlist, list.size());
        }
    }
    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists, so a missing focus does nothing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()&&getCurrentFocus()!=null){
            if (getCurrentFocus().getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /********************权限 我/部门报告处理事宜 ***********************/
    private void getData() {
        // Sends the stored user id as JSON to the office check. Its failure callback decides
        // whether the department tabs are shown.
        Map map = new HashMap();
        map.put("userId",userId);
        toggleHasShowLoadDialog(false);
        dao.post("/m/oa/user/isMasterOffices", GsonUtil.toGsonString(map));
    }
    @Override public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // Removes the two department tabs, by fragment and by title string, which keeps frags and
        // titles parallel. It then notifies the pager adapter and the tab strip so both show the
        // remaining two tabs.
        frags.remove(bandReportFragment);
        titles.remove("部门报告");
        frags.remove(bandTransactionFragment);
        titles.remove("部门成交");
        SimpleMy.notifyDataSetChanged();
        magicIndicator.getNavigator().notifyDataSetChanged();
    }
    /**
     * A successful check only delegates to the base class, so all four tabs stay.
     */
    @Override public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
    }
}
