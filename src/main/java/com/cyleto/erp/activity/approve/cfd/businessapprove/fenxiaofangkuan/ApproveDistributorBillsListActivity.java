/*
 * Shows the distributor payment approval screen: a header-scroll pager with a pending tab and a
 * history tab, plus a right-side drawer of filters for project, distributor and start and end
 * dates. onLayoutAfter fills the tab titles and fragments from an ordered map. The pager adapter,
 * the typed fragment fields and the tab strip are only set up in a one-time global-layout
 * callback. Project and distributor picks come back as EventBus events and are stored in unitId
 * and distributorId. Confirming the filters, or switching tabs (which first clears them), reloads
 * the current tab's fragment from page 0. Registration in onCreate is paired with unregistration
 * in onDestroy.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.ApproveHistoryFragment;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XViewPager;
import com.quick.core.util.common.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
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

public class ApproveDistributorBillsListActivity extends SubBaseActivity {

    /**
     * 标题
     */
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.magicIndicator)
    MagicIndicator       magicIndicator;

    /**
     * 返回按钮
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.xmmc)
    TextView  xmmc;

    @BindView(R.id.kssj)
    public TextView kssj;       //开始时间
    @BindView(R.id.jssj)
    public TextView jssj;        //结束时间
    @BindView(R.id.count)
    RelativeLayout  count;
    @BindView(R.id.viewPager)
    XViewPager      viewPager;
    @BindView(R.id.tab)
    LinearLayout    tab;
    @BindView(R.id.topLayout)
    LinearLayout    topLayout;
    @BindView(R.id.mainview)
    HeaderViewPager2  mainview;
    @BindView(R.id.head)
    FrameLayout       head;

    /**
     * 重置筛选条件按钮
     */
    @BindView(R.id.rest)
    TextView      rest;
    /**
     * 确认筛选条件按钮
     */
    @BindView(R.id.commit)
    TextView      commit;
    /**
     * 抽屉布局
     */
    @BindView(R.id.drawer)
    DrawerLayout  drawer;
    /**
     * 右侧布局
     */
    @BindView(R.id.right)
    LinearLayout  right;
    /**
     * 头部右侧文字条件筛选
     */
    @BindView(R.id.right_text)
    TextView      rightText;
    /**
     * 条目总数
     */
    @BindView(R.id.num)
    public TextView num;
    /**
     * 申请记录总数
     */
    @BindView(R.id.total)
    public TextView total;

    @BindView(R.id.typeview)
    LinearLayout typeview;

    @BindView(R.id.typeview1)
    LinearLayout typeview1;

    @BindView(R.id.txt)
    TextView txt;

    @BindView(R.id.name)
    public EditText name;

    @BindView(R.id.type)
    EditText type;

    @BindView(R.id.fxs)
    TextView fxs;

    @BindView(R.id.typeview2)
    LinearLayout typeview2;

    /**
     * Maps tab title to fragment class. LinkedHashMap keeps insertion order, so index 0 is the
     * pending tab and index 1 is history; titles and frags are built in that order, and the casts
     * in the layout callback depend on it.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();

    ArrayList<Fragment> frags = new ArrayList<>();
    private ArrayList<String> titles;
    /**
     * select is the current tab index, set by the navigator's page listener and read by the
     * confirm button. prePosition is the page whose fragment is the header scroll container, and
     * rest() also reads it to choose the start-date default.
     */
    private int select, prePosition;
    /**
     * Both references stay null until the first global-layout callback casts frags[0] and frags[1]
     * into them.
     */
    ApproveDistrBillFragment approveDistrBillFragment;
    ApproveHistoryFragment approveHistoryFragment;


    /**
     * Set from the distributor selection event and cleared to "" by rest().
     */
    public String  distributorId;  //分销商id
    /**
     * Set from the project selection event, cleared by rest(), and sent back to the project
     * selector as the checked id.
     */
    public String  unitId;       //项目名称id
    /**
     * Pager height minus header height, computed once on the first layout pass.
     */
    public int     height;
    /**
     * Read from the "isFinance" intent extra; defaults to false when absent.
     */
    public boolean isFinance;
    private Dao              dao;
    private ArrayList<Label> selectLabels = new ArrayList<>();
    public  String lType;
    /**
     * Read from the "iscash" intent extra and passed to both tab fragments in their argument
     * bundle.
     */
    String iscash;

    @Override
    protected int onLayoutId() {
        return R.layout.approve_list_activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        isFinance = this.getIntent().getBooleanExtra("isFinance", false);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }


    //选择项目
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Only events tagged "xmmc", the tag the project selector is opened with below, are
        // handled. An empty selection leaves the previous project and unitId unchanged; otherwise
        // the first item's row1 is shown and its id becomes unitId.
        if ("xmmc".equals(event.getTag())) {
            if (event.getSelectData().size() > 0) {
                xmmc.setText(event.getSelectData().get(0).getRow1());
                unitId = event.getSelectData().get(0).getId();
            }
        }
    }


    //选择分销商
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {
        // Matches the "fenxiaoshang" tag used when opening the distributor selector, and takes the
        // first entry of the checked data as the chosen distributor.
        if ("fenxiaoshang".equals(event.getFromTag())) {
            fxs.setText(event.getCheckData().get(0).getDistributorName());
            distributorId = event.getCheckData().get(0).getId();
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Swaps in the distributor filter row and makes the type field non-editable and
        // unfocusable, so it only displays text.
        typeview.setVisibility(View.GONE);
        typeview1.setVisibility(View.VISIBLE);
        type.setCursorVisible(false);
        type.setFocusable(false);
        type.setFocusableInTouchMode(false);
        txt.setText("分销商");
        type.setHint("请选择分销商");
        xmmc.setHint("请选择项目");
        typeview2.setVisibility(View.VISIBLE);
        fxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "fenxiaoshang" tag is how the SelectDistributorEvent handler recognises the
                // result of this selector.
                UIHelper.showSelectDistributor(_activity, new SelectDistributorBundleData().setFromTag("fenxiaoshang").setId(""));
            }
        });

        xmmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current unitId so the selector can mark the project already chosen.
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData().setTagFrom("xmmc").setOther("").setCheckId(unitId));
            }
        });

        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen date is written to the start field as yyyy-MM-dd, with month and day
                // zero-padded.
                UIUtils.createTimePicker(ApproveDistributorBillsListActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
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
                // Same picker as the start date, but it writes the end field.
                UIUtils.createTimePicker(ApproveDistributorBillsListActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        jssj.setText(dateString);
                            }
                }).show();
            }
        });


        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rest();
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkTimeAndTip checks the two date fields under the label "申请时间". Only when it
                // returns true does the drawer close and the tab given by select reload from page
                // 0.
                if (UIUtils.checkTimeAndTip(kssj, jssj, "申请时间")) {
                    drawer.closeDrawer(Gravity.RIGHT);
                    if (select == 0) {
                        approveDistrBillFragment.onRefresh(0);
                    } else {
                        approveHistoryFragment.onRefresh(0);
                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置主标题
        title.setText("分销放款审批");


        // Shows the count bar once the header has scrolled to the top or the pager is stickied;
        // nothing here hides it again.
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                if (mainview.isHeadTop()) {
                    //头部被顶上去了，悬浮区域的顶部被限制距离屏幕顶部intercept
                    findViewById(R.id.count).setVisibility(View.VISIBLE);
                }
                if (mainview.isStickied()) {
                    findViewById(R.id.count).setVisibility(View.VISIBLE);
                }


            }
        });

        // The listener removes itself at once, so its body runs on one layout pass only. It runs
        // after this method has filled frags and titles below, so frags.get(0) and frags.get(1)
        // exist. The first fragment becomes the scroll container before the adapter is set, and
        // the tab strip is built last.
        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = viewPager.getHeight() - mainview.getHeaderHeight();
                mainview.setCurrentScrollableContainer(((HeaderScrollFragment) frags.get(0)));

                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
                approveDistrBillFragment = (ApproveDistrBillFragment) frags.get(0);
                approveHistoryFragment = (ApproveHistoryFragment) frags.get(1);
                CommonNavigator();
            }
        });


        map.put("待我审批", ApproveDistrBillFragment.class);
        map.put("审批历史", ApproveHistoryFragment.class);


        // With two tabs the limit is 1, so both fragments are kept alive while the other tab is
        // shown.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        // Swiping is disabled; tabs change only through the tab strip titles.
        viewPager.setScrollable(false);
        // Added before the navigator's listener, so on a tab change this one runs first: it swaps
        // the scroll container, updates prePosition, then shows that tab's total. For example,
        // totalRow 12 gives "共12条申请记录"; the text is left unchanged while paginatedBean is still
        // null.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (prePosition != position) {
                    mainview.setCurrentScrollableContainer(((HeaderScrollFragment) frags.get(position)));

                    prePosition = position;
                }
                if (position == 0) {
                    if (approveDistrBillFragment.paginatedBean != null) {

                        total.setText("共" + approveDistrBillFragment.paginatedBean.totalRow + "条申请记录");
                    }
                } else {
                    if (approveHistoryFragment.paginatedBean != null) {

                        total.setText("共" + approveHistoryFragment.paginatedBean.totalRow + "条申请记录");
                    }
                }
            }

        });


        titles = new ArrayList<>();
        // One Bundle is shared by both fragments; "class" names this screen as the caller.
        Bundle args = new Bundle();
        iscash = getIntent().getStringExtra("iscash");
        args.putString("class", "approveDistributorBillsListActivity");
        args.putString("iscash", iscash);

        // Titles and fragments are appended in map order, keeping the two lists index-aligned.
        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            frags.add(BaseFragment.newInstance(entry.getValue(), args));
        }
        rightText.setText("筛选");
        rightText.setVisibility(View.VISIBLE);
        // Tapping the header's "筛选" text opens the right-hand filter drawer.
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        });
    }

    /**
     * 滑动导航
     */
    private void CommonNavigator() {
        // Builds the tab strip from titles; tapping a title moves the pager to that index. Called
        // only from the layout callback, after the adapter is set.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                // Unselected titles use this fixed ARGB color; the selected title uses the theme
                // color.
                simplePagerTitleView.setNormalColor(0xff253747);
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
                // The indicator is a fixed 30dp by 2dp rounded line, offset 12dp from the bottom,
                // accelerating at its start and decelerating at its end.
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
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Runs after the earlier page listener, so prePosition already holds the new page when
        // rest() runs. Moving to history (1) therefore clears the filters and pre-fills the start
        // date, then reloads that tab from page 0.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                select = position;
                rest();
                if (position == 0) {
                    approveDistrBillFragment.onRefresh(0);
                } else {
                    approveHistoryFragment.onRefresh(0);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Clears every filter field, selected label and stored id to empty. When prePosition is 1
     * (history), the start date is then refilled with DateUtil.getOldDay180().
     */
    private void rest() {

        name.setText("");
        fxs.setText("");
        selectLabels.clear();
        type.setText("");
        kssj.setText("");
        jssj.setText("");
        unitId = "";
        distributorId = "";
        xmmc.setText("");
        lType = "";
        if (prePosition == 1) {
            kssj.setText(DateUtil.getOldDay180());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity returning result code 10011 reloads the pending tab from page 0, whatever
        // the request code.
        if (resultCode == 10011) {
            approveDistrBillFragment.onRefresh(0);
        }
    }
}
