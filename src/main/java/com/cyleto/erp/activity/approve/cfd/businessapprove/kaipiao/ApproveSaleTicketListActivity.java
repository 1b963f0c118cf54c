/*
 * Shows the invoicing approval screen: two tabs, pending approvals and approval history, under a
 * scrolling header, plus a right-side drawer of filters (project, name, kssj/jssj dates).
 * onLayoutAfter fills the tab titles and fragments, but the pager adapter, the typed fragment
 * references and the tab strip are only created in the first global layout callback, after the
 * pager has been measured. Until then approveSaleTicketFragment and approveHistoryFragment are
 * null, so page, filter and result handlers depend on that callback having run. Project choices
 * come back as EventBus events. Submitting or switching tabs reruns the selected fragment's
 * onRefresh(0).
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao;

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
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.dao.Dao;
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

/**
 * Hosts both approval fragments and owns the filter widgets they are refreshed against.
 */
public class ApproveSaleTicketListActivity extends SubBaseActivity {

    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.type)
    EditText type;
    @BindView(R.id.typeview)
    LinearLayout typeview;
    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.kssj)
    public TextView kssj;
    @BindView(R.id.jssj)
    public TextView jssj;
    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head)
    FrameLayout head;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    @BindView(R.id.total)
    public TextView total;
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.count)
    RelativeLayout count;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.tab)
    LinearLayout tab;
    /**
     * Insertion order is kept, so the first entry becomes tab 0 and fixes the indices frags and
     * titles use.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();

    ApproveSaleTicketFragment approveSaleTicketFragment;
    ApproveHistoryFragment approveHistoryFragment;
    public String lType;
    /**
     * Visible pager height below the header, computed once in the first layout callback.
     */
    public int height;
    private ArrayList<String> titles;
    /**
     * Filled in map order, so index 0 is the pending fragment and index 1 the history fragment;
     * the layout callback casts by exactly these indices.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private ArrayList<Label> selectLabels = new ArrayList<Label>();
    public String unitId;
    private Dao dao;
    /**
     * Tab index recorded by the navigator's page listener; commit uses it to choose which fragment
     * to refresh, with 0 meaning pending and anything else history.
     */
    private int select;
    /**
     * Last page handed to the header as its scroll container; rest() also reads it to decide
     * whether to pre-fill the start date.
     */
    private int prePosition;

    @Override
    protected int onLayoutId() {
        return R.layout.approve_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here is paired with unregistration in onDestroy, so project-selection
        // events stop reaching a destroyed activity.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, so the EditText can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Only events carrying the "xmmc" tag set when the selector was opened are accepted; an
        // empty selection leaves the project text and unitId unchanged.
        if ("xmmc".equals(event.getTag()) && event.getSelectData().size() > 0) {
            type.setText(event.getSelectData().get(0).getRow1());
            unitId = event.getSelectData().get(0).getId();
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
        typeview.setVisibility(View.VISIBLE);
        txt.setText("项目名称");
        type.setHint("请选择项目名称");
        // With no cursor and no focus, a tap never brings up the keyboard and only fires the click
        // listener that opens the project selector.
        type.setCursorVisible(false);
        type.setFocusable(false);
        type.setFocusableInTouchMode(false);
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData()
                        .setTagFrom("xmmc")
                        .setOther("")
                        .setCheckId((String) type.getTag()));

            }
        });
        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen date is written into kssj as digits in yyyy-MM-dd form, the same form
                // the filter check later reads back.
                UIUtils.createTimePicker(ApproveSaleTicketListActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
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
                UIUtils.createTimePicker(ApproveSaleTicketListActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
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
                // The drawer closes and a refresh runs only when checkTimeAndTip accepts the
                // kssj/jssj pair.
                if (UIUtils.checkTimeAndTip(kssj, jssj, "申请时间")) {
                    drawer.closeDrawer(Gravity.RIGHT);
                    if (select == 0) {
                        approveSaleTicketFragment.onRefresh(0);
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
        title.setText("开票审批");
        // The count bar is made visible whenever the header reports it is at the top or stuck to
        // the top.
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {

                if (mainview.isHeadTop()) {
                    // 列表到顶
                    findViewById(R.id.count).setVisibility(View.VISIBLE);
                }
                if (mainview.isStickied()) {
                    // 吸顶
                    findViewById(R.id.count).setVisibility(View.VISIBLE);
                }
            }
        });
        // Deferred to a layout pass because the pager's height is zero before it has been
        // measured.
        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the adapter and tab strip are built only
                // once, not on every later layout pass.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // For example, a 1600px pager under a 400px header gives height 1200.
                height = viewPager.getHeight() - mainview.getHeaderHeight();
                // The header must be told which fragment scrolls before any user scroll; page 0 is
                // shown first.
                mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
                approveSaleTicketFragment = (ApproveSaleTicketFragment) frags.get(0);
                // These casts assume frags is already filled, which the code below does before any
                // layout pass can run.
                approveHistoryFragment = (ApproveHistoryFragment) frags.get(1);
                CommonNavigator();
            }
        });
        map.put("待我审批", ApproveSaleTicketFragment.class);
        map.put("审批历史", ApproveHistoryFragment.class);
        // With two tabs the limit is 1, so both fragments stay alive and the stored references
        // keep pointing at live instances.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        viewPager.setScrollable(false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The scroll container is swapped only on a real page change, and prePosition is
                // updated so later checks see the current page.
                if (prePosition != position) {
                    //通知接下来要用滚动父控件的fragment是哪个
                    mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                    prePosition = position;
                }
                // The count line shows the selected tab's totalRow; for history it is set only
                // once paginatedBean exists.
                if (position == 0) {

                    total.setText("共" + approveSaleTicketFragment.paginatedBean.totalRow + "条申请记录");
                } else {
                    if (approveHistoryFragment.paginatedBean != null) {
                        total.setText("共" + approveHistoryFragment.paginatedBean.totalRow + "条申请记录");
                    }

                }
            }
        });
        // Built before the first layout callback, which reads titles and frags.
        titles = new ArrayList<String>();
        Bundle args = new Bundle();
        // The same Bundle is handed to both fragments, each created from its class in map order.
        args.putString("class", "approveSaleTicketListActivity");
        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            frags.add(BaseFragment.newInstance(entry.getValue(), args));
        }
        rightText.setText("筛选");
        rightText.setVisibility(View.VISIBLE);
        // The "筛选" text opens the filter drawer from the right edge.
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        });

    }

    /**
     * Builds the tab strip from titles and ties it to the pager; called only from the layout
     * callback, once frags and the adapter exist.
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
                // Each tab title is clickable and jumps the pager to its own index.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                String title = titles.get(index);
                simplePagerTitleView.setText(title);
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the underline use the fixed 30dp width set below, not the
                // title's width.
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
        // Keeps the underline and title colours in step with pager scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // A second page listener: every tab switch records select, clears the filters through
        // rest() and refreshes the newly shown fragment.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                select = i;
                rest();
                if (i == 0) {
                    approveSaleTicketFragment.onRefresh(0);
                } else {
                    approveHistoryFragment.onRefresh(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


    }

    /**
     * Clears every filter field and the selected project id back to empty text.
     */
    private void rest() {
        name.setText("");
        selectLabels.clear();
        type.setText("");
        kssj.setText("");
        jssj.setText("");
        unitId = "";
        lType = "";
        // On the history page, kssj starts pre-filled with the value from DateUtil.getOldDay180()
        // rather than left empty.
        if (prePosition == 1) {
            kssj.setText(DateUtil.getOldDay180());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10011 triggers a reload, and only of the pending tab.
        if (resultCode == 10011) {
            approveSaleTicketFragment.onRefresh(0);
        }
    }
}
