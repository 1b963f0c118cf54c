/*
 * Shows the reimbursement approval screen (报销审批). It has two tabs, a pending list and an approval
 * history, inside a sticky-header pager, plus a right-hand filter drawer. onLayoutAfter wires the
 * click handlers and builds both fragments from an insertion-ordered map. It waits for the first
 * global layout before attaching the pager adapter and tab strip. The two fragment fields stay
 * null until that layout pass, so the filter, tab-change and activity-result handlers depend on it
 * having run. Selecting a tab resets the filters and reloads that tab from page 0, while the
 * drawer's confirm button reloads whichever tab is current.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao;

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

/**
 * 审批列表
 */
public class ApproveReimburseListActivity extends SubBaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.commit)
    TextView commit;

    @BindView(R.id.kssj)
    public TextView kssj;
    @BindView(R.id.jssj)
    public TextView jssj;
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.total)
    public TextView total;

    @BindView(R.id.head)
    FrameLayout head;

    @BindView(R.id.topLayout)
    LinearLayout topLayout;

    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right)
    LinearLayout right;

    @BindView(R.id.typeview)
    LinearLayout typeview;
    @BindView(R.id.type)
    EditText type;

    private Dao dao;
    /**
     * Holds the label value of the chosen deal type (成交类型). It stays null until a matching event
     * arrives or rest() sets it to an empty string.
     */
    public String lType;//成交类型

    /**
     * Index of the tab whose fragment is the current scroll container. The first page listener
     * updates it, and rest() reads it to decide the default of kssj.
     */
    private int prePosition;

    /**
     * Usable pager height below the header, computed once in onGlobalLayout from the measured
     * pager.
     */
    public int height;
    /**
     * Tab index set by the navigator's page listener. It starts at 0, so the confirm button
     * refreshes the pending tab until the user switches.
     */
    private int select;
    @BindView(R.id.tab)
    LinearLayout tab;
    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.count)
    RelativeLayout count;

    /**
     * The insertion order of this map fixes the tab order: index 0 is the pending fragment and
     * index 1 the history fragment, which the casts in onGlobalLayout rely on.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    private ArrayList<String> titles;
    /**
     * Both fragment fields stay null until onGlobalLayout casts them out of frags.
     */
    ApproveReimburseFragment approveReimburseFragment;
    ApproveHistoryFragment approveHistoryFragment;
    ArrayList<Fragment> frags = new ArrayList<>();
    /**
     * Reused buffer passed to the label dialog as the current selection; it holds at most the one
     * Label kept in the tag of type.
     */
    private ArrayList<Label> selectLabels=new ArrayList<>();

    @Override
    protected int onLayoutId() {
        return R.layout.approve_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before anything touches the annotated views. Registering here pairs
        // with the unregister in onDestroy, so events stop once the activity is gone.
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, so updating the EditText here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only events with this dictionary tag and the deal-type title are handled; all others are
        // ignored.
        if ("om_sale_reportType".equals(event.getTag())) {
            if ("成交类型".equals(event.getTitle())) {
                lType = event.getLabelValue();
                type.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                // The Label object is kept as the view's tag so the next dialog opens with it
                // preselected.
                type.setTag(StrOperateUtils.getLabel(event.getLabels()));
            }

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

        typeview.setVisibility(View.GONE);

        // With no cursor and no focus the field is click-only, so a tap opens the dialog instead
        // of the keyboard.
        type.setCursorVisible(false);
        type.setFocusable(false);
        type.setFocusableInTouchMode(false);

        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is rebuilt from the tag on each click, so a cleared field (tag
                // null) opens the dialog with nothing selected.
                selectLabels.clear();
                if (type.getTag()!=null){
                    selectLabels.add((Label) type.getTag());
                }
                // Single-choice dialog; its result comes back through onEventMainThread, not
                // through this call.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_sale_reportType", "成交类型", "om_sale_reportType").setMulti(false).setSelectData(selectLabels).show();
            }
        });

        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.createTimePicker(ApproveReimburseListActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // The picked date is written as year-month-day text; the picker starts
                        // with no preset range.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        kssj.setText(dateString);
                    }
                }).show();
            }
        });
        jssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.createTimePicker(ApproveReimburseListActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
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
                // checkTimeAndTip checks the two date fields. Only when it returns true does the
                // drawer close and the current tab reload from page 0.
                if (UIUtils.checkTimeAndTip(kssj, jssj, "申请时间")) {
                    drawer.closeDrawer(Gravity.RIGHT);
                    if (select==0) {
                        approveReimburseFragment.onRefresh(0);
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
        title.setText("报销审批");
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                // Either state makes the count row visible; nothing in this listener hides it
                // again.
                if (mainview.isHeadTop()) {
                    findViewById(R.id.count).setVisibility(View.VISIBLE);
                }
                if (mainview.isStickied()) {
                    findViewById(R.id.count).setVisibility(View.VISIBLE);
                }
            }
        });

        // The adapter and fragments are attached only after the pager has been laid out, because
        // height needs its real size.
        final ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // 当布局结束后，记得移除Listener
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = viewPager.getHeight() - mainview.getHeaderHeight();
                // frags is filled further down in onLayoutAfter, but before this callback fires,
                // because the callback waits for a layout pass.
                mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
                // From here on the fragment fields are non-null; the handlers that use them assume
                // this has run.
                approveReimburseFragment = (ApproveReimburseFragment) frags.get(0);
                approveHistoryFragment = (ApproveHistoryFragment) frags.get(1);
                CommonNavigator();
            }
        });
        map.put("待我审批", ApproveReimburseFragment.class);
        map.put("审批历史", ApproveHistoryFragment.class);

        // 设置缓存的页面数量
        viewPager.setOffscreenPageLimit(map.size() - 1);

        viewPager.setScrollable(false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only a real change of page swaps the header's scroll target.
                if (prePosition != position) {
                    mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                    // This listener is added before the one in CommonNavigator(). So prePosition
                    // already holds the new index when that listener calls rest().
                    prePosition = position;
                }

                if (position == 0) {
                    // The total line is updated only once the fragment has a loaded page; before
                    // that the previous text stays.
                    if (approveReimburseFragment.paginatedBean != null) {
                        total.setText("共" + approveReimburseFragment.paginatedBean.totalRow + "条申请记录");
                    }
                } else {
                    if (approveHistoryFragment.paginatedBean != null) {
                        total.setText("共" + approveHistoryFragment.paginatedBean.totalRow + "条申请记录");
                    }
                }
            }
        });

        titles = new ArrayList<>();
        Bundle args = new Bundle();
        // One Bundle is shared by both fragments, so each receives the same "class" value.
        args.putString("class", "approveReimburseListActivity");
        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            Fragment fragment = BaseFragment.newInstance(entry.getValue(), args);
            frags.add(fragment);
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
     * Builds the tab strip from titles and binds it to the pager. It is called only from
     * onGlobalLayout, after the adapter is set.
     */
    private void CommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per map entry, so two tabs.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager, which in turn fires both page
                        // listeners.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the full width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Added after the listener from onLayoutAfter, so it runs second on each selection.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs clears all filters, then reloads the new tab from page 0. For
                // example, choosing tab 1 has already made prePosition 1, so rest() also fills
                // kssj with its default, and then the history list reloads.
                select=position;
                rest();
                if (position==0) {
                    approveReimburseFragment.onRefresh(0);
                }else {
                    approveHistoryFragment.onRefresh(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Resets every drawer filter to empty. On the history tab (prePosition 1), kssj gets the
     * DateUtil.getOldDay180() value instead of staying blank.
     */
    private void rest() {
        name.setText("");
        selectLabels.clear();
        type.setText("");
        type.setTag(null);
        kssj.setText("");
        jssj.setText("");
        if (prePosition == 1) {
            kssj.setText(DateUtil.getOldDay180());
        }
        lType = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so this result code from any started activity reloads
        // the pending list from page 0; the history list is left unchanged.
        if (resultCode==10011){
            approveReimburseFragment.onRefresh(0);
        }
    }

}
