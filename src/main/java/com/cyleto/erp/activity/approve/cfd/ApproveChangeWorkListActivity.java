/*
 * Shows two tabbed approval lists, a pending list and a history list, under a collapsible header,
 * with a filter drawer on the right. onLayoutAfter wires every control and builds the fragments
 * from an ordered title-to-class map. It leaves the adapter, the header's scroll container and the
 * tab indicator to the first global layout pass. The filters live in the name, type, kssj and jssj
 * views plus lType. Commit checks the dates and reloads the tab held in select, while switching
 * tabs clears the filters and reloads the new tab. The type picker replies through EventBus, so
 * the activity registers in onCreate and unregisters in onDestroy.
 */
package com.cyleto.erp.activity.approve.cfd;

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

public class ApproveChangeWorkListActivity extends SubBaseActivity {
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.type)
    EditText type;
    @BindView(R.id.typeview)
    LinearLayout typeview;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.rest)
    TextView rest;
    /**
     * Assigned from frags only in the first global layout callback, so both stay null until then;
     * commit, tab switches and onActivityResult all call through them.
     */
    ApproveChangeWorkFragment approveChangeWorkFragment;
    ApproveHistoryFragment approveHistoryFragment;

    @BindView(R.id.total)
    public TextView total;
    @BindView(R.id.count)
    RelativeLayout count;
    /**
     * Pager height minus header height, measured once in the first layout pass and zero before it.
     */
    public int height;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    private ArrayList<String> titles;
    /**
     * Index of the selected tab, set by the indicator's page listener and starting at 0; commit
     * uses it to pick which fragment to reload.
     */
    private int select;
    @BindView(R.id.tab)
    LinearLayout tab;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.head)
    FrameLayout head;
    /**
     * Page currently used as the header's scroll container; rest() also reads it to decide whether
     * the start date gets a default.
     */
    private int prePosition;
    private Dao dao;
    /**
     * Label value of the chosen type from the dialog event; rest() resets it to an empty string.
     */
    public String lType;
    @BindView(R.id.kssj)
    public TextView kssj;
    @BindView(R.id.jssj)
    public TextView jssj;

    /**
     * Insertion order fixes the tab order, so titles, frags and page indexes line up: the first
     * put is page 0 and the second is page 1.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    ArrayList<Fragment> frags = new ArrayList<>();
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    /**
     * Buffer passed to the type dialog so it opens with the current label preselected; it is
     * cleared before each open and by rest().
     */
    private ArrayList<Label> selectLabels = new ArrayList<>();
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @Override
    protected int onLayoutId() {
        return R.layout.approve_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Needed so the label dialog's reply, a SelectDictTypeEvent, reaches onEventMainThread.
        EventBusUtil.register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent labelBean) {
        // Only events carrying the same tag the type dialog is opened with, and the matching
        // title, change the type filter; any other event is ignored.
        if ("ApproveSignErrorListActivity".equals(labelBean.getTag())) {
            if ("申诉类型".equals(labelBean.getTitle())) {
                lType = labelBean.getLabelValue();
                type.setText(StrOperateUtils.getLabelTxt(labelBean.getLabels()));
                // The Label object is kept in the view's tag so the next dialog open can preselect
                // it.
                type.setTag(StrOperateUtils.getLabel(labelBean.getLabels()));
            }
        }
    }


    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The type row is hidden, and the field is made non-focusable so a tap runs the click
        // listener instead of opening a keyboard.
        typeview.setVisibility(View.GONE);
        type.setCursorVisible(false);
        type.setFocusable(false);
        type.setFocusableInTouchMode(false);
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabels.clear();
                if (null != type.getTag()) {
                    selectLabels.add((Label) type.getTag());
                }
                // Single-select dialog; its third argument is the tag that onEventMainThread
                // checks.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("oa_complaint_type", "申诉类型", "ApproveSignErrorListActivity").setMulti(false).setSelectData(selectLabels).show();
            }
        });


        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UIUtils.createTimePicker(ApproveChangeWorkListActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is stored as yyyy-MM-dd text in the start field, and
                        // that text is what checkTimeAndTip later receives.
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

                UIUtils.createTimePicker(ApproveChangeWorkListActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {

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
                rest();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when checkTimeAndTip accepts the start and end views is the drawer closed
                // and the list for the tab in select reloaded.
                if (UIUtils.checkTimeAndTip(kssj, jssj, "申请时间")) {
                    drawer.closeDrawer(Gravity.RIGHT);
                    if (select == 0) {
                        approveChangeWorkFragment.onRefresh(0);
                    } else {
                        approveHistoryFragment.onRefresh(0);
                    }
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("调班申请审批");
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {

            @Override
            public void onScroll(int currentY, int maxY, float velocityY) {
                // The count bar is shown when the header reaches the top or sticks; nothing in
                // this listener ever hides it.
                if (mainview.isHeadTop())
                    findViewById(R.id.count).setVisibility(View.VISIBLE);

                if (mainview.isStickied())
                    findViewById(R.id.count).setVisibility(View.VISIBLE);

            }

        });

        ViewTreeObserver vto2 = viewPager.getViewTreeObserver();
        // Runs on a layout pass after this method has finished, so titles and frags are already
        // filled by the loop below and the views have measured sizes.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the setup runs once; otherwise each relayout would build a new
                // adapter and navigator.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = viewPager.getHeight() - mainview.getHeaderHeight();
                // Page 0 becomes the scroll container before any page change, matching
                // prePosition's starting value of 0.
                mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
                // The casts depend on map order: the first entry is ApproveChangeWorkFragment and
                // the second ApproveHistoryFragment.
                approveChangeWorkFragment = (ApproveChangeWorkFragment) frags.get(0);
                approveHistoryFragment = (ApproveHistoryFragment) frags.get(1);
                CommonNavigator();
            }
        });


        map.put("待我审批", ApproveChangeWorkFragment.class);
        map.put("审批历史", ApproveHistoryFragment.class);
        // With two tabs the limit is 1, so the page that is not shown is kept by the pager rather
        // than destroyed.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        // Swiping is off; pages change only through clicks on the indicator's titles.
        viewPager.setScrollable(false);
        // Added before the listener in CommonNavigator(), so on each page change this one runs
        // first and prePosition already holds the new page when rest() reads it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (prePosition != position) {
                    mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                    prePosition = position;
                }
                // Shows the newly selected list's totalRow in the count bar.
                if (position == 0) {
                    total.setText("共" + approveChangeWorkFragment.paginatedBean.totalRow + "条申请记录");
                } else {
                    if (approveHistoryFragment.paginatedBean != null) {
                        total.setText("共" + approveHistoryFragment.paginatedBean.totalRow + "条申请记录");
                    }
                }


            }
        });
        titles = new ArrayList<>();
        // Both fragments are created with the same Bundle, whose class entry names this activity.
        Bundle bundle = new Bundle();
        bundle.putString("class", "ApproveChangeWorkListActivity");
        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            frags.add(BaseFragment.newInstance(entry.getValue(), bundle));
        }
        // The right header text opens the filter drawer from the right edge; commit is what closes
        // it.
        rightText.setText("筛选");
        rightText.setVisibility(View.VISIBLE);


        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        });
    }

    /**
     * Builds the tab strip with one title view per entry in titles and a fixed-width line
     * indicator, binds it to the pager, then adds a listener that clears filters and reloads the
     * chosen list.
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
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                // Title clicks are the only way to change page, since swiping is disabled.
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
                // MODE_EXACTLY draws the line at the set 30dp width rather than the title's width.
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
                // select is stored for commit, then the filters are cleared and the new tab is
                // reloaded, so filters never carry from one tab to the other.
                select = position;
                rest();
                if (position == 0) {
                    approveChangeWorkFragment.onRefresh(0);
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
     * Clears every filter and the label buffer. On the history tab (prePosition 1) the start date
     * is refilled from DateUtil.getOldDay180(); on tab 0 it stays blank.
     */
    private void rest() {
        name.setText("");
        selectLabels.clear();
        type.setText("");
        type.setTag(null);
        kssj.setText("");
        if (prePosition == 1) {
            kssj.setText(DateUtil.getOldDay180());
        }
        jssj.setText("");
        lType = "";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 10011 reloads only the pending list, whichever tab is showing.
        if (resultCode == 10011) {
            approveChangeWorkFragment.onRefresh(0);
        }
    }
}
