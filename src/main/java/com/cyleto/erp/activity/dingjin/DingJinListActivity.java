/*
 * Hosts a two-tab list screen: page 0 holds a FangKuanFragment and page 1 a TuiKuanFragment.
 * Filters from three places are written into the target fragment's bean, and that fragment's
 * onRefresh(0) is then called. The ViewPager adapter and tab strip are built only after the first
 * global layout. From then on, onPageSelected keeps selectpostion, the status dropdown and the
 * header's scroll container in step with the visible tab. The status dropdown and the side drawer
 * change only the visible tab's bean, while the date panel's commit writes and refreshes both;
 * setTotal ignores counts reported for the hidden tab.
 */
package com.cyleto.erp.activity.dingjin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TimeUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.apply.DictionAdapter;
import com.cyleto.erp.adapter.HouseMaintainRecordAdapter;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.view.fyView.DicTextView;
import com.cyleto.erp.view.fyView.RadioGroupLayout;
import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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

public class DingJinListActivity extends SubBaseActivity {
    @Override
    protected int onLayoutId() {
        return R.layout.dingjin_list_activity;
    }
    /**
     * Pages in display order; index 0 must stay the FangKuanFragment and match the first entry of
     * titles, because every branch on selectpostion assumes page 0 is the loan list and page 1 the
     * refund list.
     */
    ArrayList<Fragment> frags = new ArrayList();
    private FangKuanFragment fangKuanFragment;
    String userId;
    private TuiKuanFragment tuiKuanFragment;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;

    /**
     * Remembered status-dropdown position for page 0, restored into dicTv1 whenever page 0 is
     * selected again; tab2DicTv1 plays the same role for page 1, and both start at the first
     * dictionary entry.
     */
    private int tab1DicTv1 = 0;
    private int tab2DicTv1 = 0;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    private ArrayList<String> titles;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.view)
    View view;
    int height;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ff)
    RelativeLayout ff;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.comit)
    TextView comit;

    @BindView(R.id.fangyuan_name)
    EditText fangyuanName;
    @BindView(R.id.yezhu_name)
    EditText yezhuName;
    @BindView(R.id.faqiren)
    TextView faqiren;
    @BindView(R.id.right)
    FrameLayout right;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back2)
    ImageView back2;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.right_img2)
    ImageView rightImg2;
    @BindView(R.id.right_img3)
    ImageView rightImg3;
    @BindView(R.id.dic_tv1)
    DicTextView dicTv1;
    @BindView(R.id.dic_tv2)
    DicTextView dicTv2;
    @BindView(R.id.lay_shijian_shaixuan)
    LinearLayout layShijianShaixuan;
    @BindView(R.id.tab)
    LinearLayout tab;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.size)
    LinearLayout size;
    @BindView(R.id.tiaojianlist)
    ListView tiaojianlist;
    /**
     * One adapter is shared by both dropdown panels, the status panel show and the time panel
     * layShijianShaixuan, so every close path resets its selection state through this same
     * instance.
     */
    private DictionAdapter dictionAdapter;
    /**
     * Index of the visible page, changed only in onPageSelected; it starts at 0 because ViewPager
     * does not report the initial page through that callback.
     */
    private int selectpostion;
    @BindView(R.id.llApplyStatus)
    LinearLayout llApplyStatus;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.kaishi_shijian)
    TextView kaishiShijian;
    @BindView(R.id.jieshu_shijian)
    TextView jieshuShijian;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.close1)
    View close1;
    @BindView(R.id.total1)
    TextView total1;
    @BindView(R.id.lay_top_check)
    RadioGroupLayout layTopCheck;
    @BindView(R.id.head)
    FrameLayout head;
    @BindView(R.id.right_text)
    TextView rightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without registration neither @Subscribe handler
        // below would ever be called.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        if (event.getTag().equals(HouseMaintainRecordAdapter.class.getSimpleName())) {
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Only the first selected user is read, so the event's list must hold at least one entry;
        // the id waits in userId until the drawer's confirm copies it into the visible tab's
        // createBy.id.
        userId = event.getDataBeans().get(0).getUserId();
        faqiren.setText(event.getDataBeans().get(0).getUserName());
    }
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The divider is cleared only when the list view was bound, so a layout without it does
        // not fail here.
        if (tiaojianlist!=null)tiaojianlist.setDivider(null);
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                // The size row shows while the header is fully expanded and hides once the tabs
                // stick; the GONE check runs second, so it wins if both states are reported at
                // once.
                if (mainview.isHeadTop()) {
                    findViewById(R.id.size).setVisibility(View.VISIBLE);
                }
                if (mainview.isStickied()) {
                    findViewById(R.id.size).setVisibility(View.GONE);
                }
            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1; the text is joined without padding, so a
        // MONTH value of 2 gives a start ending in "-3-01", whereas the end date goes through the
        // yyyy-MM-dd pattern.
        int month = calendar.get(Calendar.MONTH) + 1;
        String date = year + "-" + month + "-01";
        kaishiShijian.setText(date);
        jieshuShijian.setText(sdf.format(DateUtil.getMonthLastDay()));
        fangKuanFragment = new FangKuanFragment();
        tuiKuanFragment = new TuiKuanFragment();

        // Both fragments get the same Bundle, holding the current month range read back from the
        // two TextViews, so they open with identical dates.
        Bundle bundle = new Bundle();
        bundle.putString("startDate", kaishiShijian.getText().toString());
        bundle.putString("endDate", jieshuShijian.getText().toString());
        fangKuanFragment.setArguments(bundle);
        tuiKuanFragment.setArguments(bundle);

        // With only two pages, a limit of 1 keeps both fragments attached once created, which
        // matters because commit refreshes both even when one page is hidden.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setScrollable(false);
        titles = new ArrayList<>();
        titles.add("定金放款");
        titles.add("定金退回");
        frags.add(fangKuanFragment);
        frags.add(tuiKuanFragment);
        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        // One-shot listener: it removes itself before doing anything, so the adapter and tab strip
        // are created exactly once, after viewPager has been laid out.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 布局加载完成，执行相应方法
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = viewPager.getHeight() - mainview.getHeaderHeight();
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
                // The tab strip is built after the adapter is set because ViewPagerHelper.bind
                // hooks the indicator onto this pager's page events.
                CommonNavigator();
            }
        });
        title.setText("定金");
        // Closing a dropdown panel hides it and resets the shared adapter's selection state;
        // close1 below does the same for the time panel.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.setVisibility(View.GONE);
                dictionAdapter.changeDicTextSelectStatus(false);
            }
        });
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layShijianShaixuan.setVisibility(View.GONE);
                dictionAdapter.changeDicTextSelectStatus(false);
            }
        });
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("筛选");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        });
        // Created once with no initial data; dicTv1 and dicTv2 are both bound to this one
        // instance.
        if (dictionAdapter==null) dictionAdapter=new DictionAdapter(DingJinListActivity.this,null);
        dicTv1.setViewClickListener(dicTv1);
        dicTv2.setViewClickListener(dicTv2);
        // Only dicTv1 is given a dictionary type; dicTv2 is driven by hand from commit and reset,
        // using positions 0 and 1.
        dicTv1.setDictionType("earnest_loan_status");
        dicTv2.setViewClickListener(dicTv2);
        dicTv1.bindShowViewAndAdapter(show, dictionAdapter);
        dicTv2.bindShowViewAndAdapter(layShijianShaixuan, dictionAdapter);
        dicTv1.setOnSuccessResponseListener(new DicTextView.OnSuccessResponseListener() {
            @Override
            public void response(List<Label> dictionLabel, boolean isShowListView) {
                // The non-list branch only re-applies the position remembered for the visible tab,
                // while the list branch fills the dropdown and installs the click handler that
                // actually changes a filter.
                if (!isShowListView) {
                    dicTv1.defaltSeleceItem(dictionLabel, selectpostion == 0 ? tab1DicTv1 : tab2DicTv1, true);
                } else {
                    dicTv1.refreshDicListData(dictionLabel, 6);
                    // The handler is reinstalled on each list response and tests selectpostion at
                    // click time, so a pick always goes to whichever tab is visible at that
                    // moment.
                    dicTv1.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            dicTv1.onClickListItemAfter(dictionLabel, position,  true);
                            // The position is stored per tab so onPageSelected can restore it; the
                            // label's value becomes loanStatus on page 0 or confirmStatus on page
                            // 1, and only that fragment reloads from page 0.
                            if (selectpostion == 0){
                                tab1DicTv1 = position;
                                fangKuanFragment.bean.loanStatus=dictionLabel.get(position).value;
                                fangKuanFragment.onRefresh(0);
                            }
                            else
                            {
                                tab2DicTv1 = position;
                                tuiKuanFragment.bean.confirmStatus=dictionLabel.get(position).value;
                                tuiKuanFragment.onRefresh(0);
                            }
                        }
                    });

                }
            }
        });
        faqiren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        kaishiShijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit later reads the start date back from kaishiShijian's text, which is
                // handed to this picker together with its title.
                TimeUtils.createTimePicker(DingJinListActivity.this, "开始时间", kaishiShijian, 1, 0, 0, TimeUtils.yyyyMMdd).show();
            }
        });
        jieshuShijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the start picker, this call also passes the current start text along with
                // the end TextView.
                TimeUtils.createTimePicker(DingJinListActivity.this, "结束时间", jieshuShijian, kaishiShijian.getText().toString(), 1, 0, 3, TimeUtils.yyyyMMdd).show();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the panel and marks dicTv2 at position 0; the fragments keep their
                // previous dates until commit is pressed.
                dicTv2.setSelectPosition(0);
                kaishiShijian.setText("");
                jieshuShijian.setText("");
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 of dicTv2 means no date range and 1 means a range is set; filling
                // either date counts as set, so a start date alone gives position 1.
                if (kaishiShijian.getText().toString().equals("") && jieshuShijian.getText().toString().equals(""))
                    dicTv2.onClickListItemAfter( null, 0,  true);
                else
                    dicTv2.onClickListItemAfter( null, 1,  true);
                // Unlike the status dropdown, the range is written into both beans and both
                // fragments reload, page 0 through loanDateStart/End and page 1 through
                // backDateStart/End; after reset the empty texts are sent as the range.
                fangKuanFragment.bean.loanDateStart = kaishiShijian.getText().toString();
                fangKuanFragment.bean.loanDateEnd = jieshuShijian.getText().toString();
                fangKuanFragment.onRefresh(0);
                tuiKuanFragment.bean.backDateStart = kaishiShijian.getText().toString();
                tuiKuanFragment.bean.backDateEnd = jieshuShijian.getText().toString();
                tuiKuanFragment.onRefresh(0);
            }
        });
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like reset for dates, this clears only the drawer inputs and userId; the
                // fragments stay as they were until comit is pressed.
                fangyuanName.setText("");
                yezhuName.setText("");
                faqiren.setText("");
                userId=null;
            }
        });
        comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.RIGHT);
                // Drawer filters apply only to the visible tab; page 0 stores the house text as
                // houseName and page 1 as houseFullName, and createBy.id becomes null if no user
                // was picked or rest was pressed.
                if (selectpostion == 0){
                    fangKuanFragment.bean.houseName=fangyuanName.getText().toString();
                    fangKuanFragment.bean.customerName=yezhuName.getText().toString();
                    fangKuanFragment.bean.createBy.id=userId;
                    fangKuanFragment.onRefresh(0);
                }else {
                    tuiKuanFragment.bean.houseFullName=fangyuanName.getText().toString();
                    tuiKuanFragment.bean.customerName=yezhuName.getText().toString();
                    tuiKuanFragment.bean.createBy.id=userId;
                    tuiKuanFragment.onRefresh(0);
                }
            }
        });
    }
    /**
     * Builds the tab strip from titles, so its tab count matches the pages only while titles and
     * frags are filled in the same order, then binds it to viewPager and installs the listener
     * that switches filter state per tab.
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
                // Each title's click jumps the pager to its own index; the unselected colour is a
                // fixed ARGB value and the selected one the theme colour.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width mode draws a 30dp by 2dp line with 3dp rounding and a 12dp offset,
                // each converted to pixels, easing in and out as the selection moves.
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
        commonNavigator.setAdjustMode(true);//均分
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection restores the tab's remembered status position, relabels both
                // dropdowns, reloads that tab's dictionary type and points the header scroller at
                // the fragment's XListView; ViewPager skips this for the initial page, so the page
                // 0 setup runs only when returning from page 1.
                selectpostion = position;
                if (position == 0) {
                    dicTv1.setSelectPosition(tab1DicTv1);
                    dicTv1.setText("放款状态");
                    dicTv2.setText("放款时间");
                    dicTv1.getDictionData("earnest_loan_status",false);
                    // selectpostion is already updated here, so when this activity's setTotal is
                    // called with type 0, it is accepted rather than discarded.
                    fangKuanFragment.setTotal();
                    mainview.setCurrentScrollableContainer(fangKuanFragment.XListView);
                } else if (position == 1) {
                    dicTv1.setSelectPosition(tab2DicTv1);
                    dicTv1.setText("退款状态");
                    dicTv2.setText("退款时间");
                    dicTv1.getDictionData("earnest_back_status",false);
                    tuiKuanFragment.setTotal();
                    mainview.setCurrentScrollableContainer(tuiKuanFragment.XListView);
                }
                // Switching tabs always closes both dropdown panels and shows the size row again,
                // whatever the sticky state was.
                show.setVisibility(View.GONE);
                layShijianShaixuan.setVisibility(View.GONE);
                findViewById(R.id.size).setVisibility(View.VISIBLE);
                dictionAdapter.changeDicTextSelectStatus(false);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * The count line is written only when type matches the visible tab, so a background refresh of
     * the other tab cannot overwrite it. The amount in total1 follows the same rule.
     */
    public void setTotal(PaginatedBean paginatedBean, BigDecimal statics, int type) {
        // A null page result leaves both the count line and the amount untouched.
        if (paginatedBean != null) {
            if (selectpostion == type){
                if (type == 0)  total.setText("共 "+paginatedBean.totalRow+" 条数据，共计放款： ");
                else total.setText("共 "+paginatedBean.totalRow+" 条数据，共计退回： ");

            }
            // The same visibility guard as above, repeated so the amount below is also skipped for
            // the hidden tab.
            if (selectpostion != type) return;
            // A null sum shows a plain "0" rather than the two-decimal form.
            if (statics == null) {
                total1.setText("0");
            }else {
                // The pattern groups thousands and keeps exactly two decimals, so 1234567.5 shows
                // as "1,234,567.50" and zero as "0.00".
                DecimalFormat df = new DecimalFormat(",###,##0.00");
                total1.setText(df.format(statics));
            }
        }
    }

}
