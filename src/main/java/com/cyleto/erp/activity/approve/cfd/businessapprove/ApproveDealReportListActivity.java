/*
 * Shows deal-report approvals in two tabs, pending items and history, inside a header-scrolling
 * pager with a right-hand filter drawer. onLayoutAfter wires the filter widgets and builds one
 * fragment per entry of the ordered map. It defers adapter setup to the pager's first global
 * layout, which is also when the fragment references and the tab strip are created. Filter state
 * lives in the drawer's views and in lType. Pressing commit or switching tabs calls onRefresh(0)
 * on the fragment of the current tab, whose index is kept in select. A bus event from the label
 * dialog writes the chosen type back, so the event-bus registration in onCreate must be in place
 * before the dialog reports.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove;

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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.ApproveHistoryFragment;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.SelectLabelDialog;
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

public class ApproveDealReportListActivity extends SubBaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    /**
     * Public so other code can reach them; total is rewritten here on every page change with the
     * row count of the newly shown fragment.
     */
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.total)
    public TextView total;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    @BindView(R.id.count)
    RelativeLayout count;

    /**
     * Tab captions in map order; index i matches frags.get(i) and the navigator's title at index
     * i.
     */
    private ArrayList<String> titles;
    /**
     * Index of the selected tab, set only by the navigator's page listener; commit uses it to pick
     * which fragment to refresh, so it stays 0 until the first tab change.
     */
    private int select;

    /**
     * Value of the chosen deal-type label, set from the dialog event and reset to an empty string
     * by rest().
     */
    public String lType;
    @BindView(R.id.head)
    FrameLayout head;
    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.type)
    EditText type;

    /**
     * Both stay null until the pager's first global layout assigns them from frags.
     */
    ApproveDealReportFragment approveDealReportFragment;
    ApproveHistoryFragment approveHistoryFragment;

    @BindView(R.id.kssj)
    public TextView kssj;
    @BindView(R.id.jssj)
    public TextView jssj;
    @BindView(R.id.typeview)
    LinearLayout typeview;
    @BindView(R.id.tab)
    LinearLayout tab;

    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.commit)
    TextView commit;

    private Dao dao;
    /**
     * Insertion order fixes tab order: the first key becomes index 0 (cast to
     * ApproveDealReportFragment in the layout listener) and the second becomes index 1 (cast to
     * ApproveHistoryFragment), so reordering entries breaks those casts.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    ArrayList<Fragment> frags = new ArrayList<>();
    /**
     * Reused buffer for the dialog's preselection, refilled from the type field's tag on each
     * open.
     */
    private ArrayList<Label> selectLabels = new ArrayList<>();

    @Override
    protected int onLayoutId() {
        return R.layout.approve_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so the subscriber method stops receiving events
        // once the activity is gone.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only events with this tag and this title are applied; any other SelectDictTypeEvent on
        // the bus is ignored.
        if ("om_sale_reportType".equals(event.getTag())) {
            if ("成交类型".equals(event.getTitle())) {
                lType = event.getLabelValue();
                type.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                // The tag keeps the Label object so the next dialog open can preselect it, and
                // rest() clears it.
                type.setTag(StrOperateUtils.getLabel(event.getLabels()));
            }
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        typeview.setVisibility(View.GONE);
        // The field cannot be typed into; it acts as a button that opens the single-choice label
        // dialog.
        type.setCursorVisible(false);
        type.setFocusable(false);
        type.setFocusableInTouchMode(false);
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preselection holds zero or one label, matching setMulti(false).
                selectLabels.clear();
                if (type.getTag() != null) {
                    selectLabels.add((Label) type.getTag());
                }
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_sale_reportType", "成交类型", "om_sale_reportType").setMulti(false).setSelectData(selectLabels).show();
            }
        });

        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.createTimePicker(ApproveDealReportListActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Writes the picked day as a four-digit year, two-digit month and
                        // two-digit day joined by dashes; the end-date picker below uses the same
                        // format.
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
                UIUtils.createTimePicker(ApproveDealReportListActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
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
            public void onClick(View v) {
                rest();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when checkTimeAndTip accepts the start/end pair does the drawer close and
                // the current tab refresh; otherwise the drawer stays open.
                if (UIUtils.checkTimeAndTip(kssj, jssj, "申请时间")) {
                    drawer.closeDrawer(Gravity.RIGHT);
                    if (select == 0) {
                        approveDealReportFragment.onRefresh(0);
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
        title.setText("新房成交审批");

        // Makes the count bar visible once the header reaches the top or sticks; nothing here
        // hides it again.
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                if (mainview.isHeadTop()) {
                    findViewById(R.id.count).setVisibility(View.VISIBLE);
                }
                if (mainview.isStickied()) {
                    findViewById(R.id.count).setVisibility(View.VISIBLE);

                }
            }
        });

        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself makes this run once. The layout pass comes after onLayoutAfter
                // returns, so the loop below has already filled titles and frags.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Pager height minus header height; for example a 1200 px pager under a 300 px
                // header gives 900.
                height = viewPager.getHeight() - mainview.getHeaderHeight();
                mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
                // The adapter exists only from this point, and the navigator is built right after
                // so its titles match the adapter's pages.
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
                approveDealReportFragment = (ApproveDealReportFragment) frags.get(0);
                approveHistoryFragment = (ApproveHistoryFragment) frags.get(1);
                CommonNavigator();
            }
        });
        map.put("待我审批", ApproveDealReportFragment.class);
        map.put("审批历史", ApproveHistoryFragment.class);

        // With two tabs the limit is 1, so both fragments stay attached and keep their data across
        // tab switches.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        // Swiping is off, so pages change only through the tab titles.
        viewPager.setScrollable(false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The scroll container changes only on a real page change; prePosition is also
                // read by rest() to choose the default start date.
                if (prePosition != position) {
                    mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                    prePosition = position;
                }
                if (position == 0) {
                    total.setText("共" + approveDealReportFragment.paginatedBean.totalRow + "条申请记录");
                } else {
                    if (approveHistoryFragment != null && approveHistoryFragment.paginatedBean != null) {
                        total.setText("共" + approveHistoryFragment.paginatedBean.totalRow + "条申请记录");
                    }
                }
            }
        });
        titles = new ArrayList<>();
        Bundle args = new Bundle();
        // Both fragments get the same arguments, which name this activity as their host.
        args.putString("class", "approveDealReportListActivity");
        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            frags.add(BaseFragment.newInstance(entry.getValue(), args));
        }

        rightText.setText("筛选");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        });
    }

    /**
     * Last selected page as recorded by the first page listener; starts at 0.
     */
    private int prePosition;
    public int height;

    /**
     * Builds the tab strip from titles and binds it to the pager so title highlighting follows the
     * current page.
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
                // Each title is a bold color-flipping view; tapping it sets the current item,
                // which is the only way to change tabs.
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
                // Fixed-size underline of 30 dp by 2 dp with 3 dp rounding, drawn 12 dp from the
                // bottom in the theme color.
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
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This listener is added after the one in onLayoutAfter, and listeners run in the
                // order they were added, so prePosition already holds the new index when rest()
                // runs. Switching to history therefore pre-fills the start date, switching to
                // pending leaves every filter blank, and the newly shown tab then refreshes.
                select = position;
                rest();
                if (position == 0) {
                    approveDealReportFragment.onRefresh(0);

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
     * Resets the drawer filters, including the type label tag.
     */
    private void rest() {
        name.setText("");
        selectLabels.clear();
        type.setText("");
        type.setTag(null);
        kssj.setText("");
        jssj.setText("");
        lType = "";
        // Only the history tab gets a default start date, taken from DateUtil.getOldDay180().
        if (prePosition == 1) {
            kssj.setText(DateUtil.getOldDay180());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10011 triggers a refresh, and it always targets the pending tab,
        // whichever tab is showing.
        if (resultCode == 10011) {
            approveDealReportFragment.onRefresh(0);
        }
    }
}
