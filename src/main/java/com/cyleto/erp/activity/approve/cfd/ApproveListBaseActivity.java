/*
 * Two-tab approval list with a right-hand filter drawer. onLayoutAfter wires the filter fields and
 * creates one fragment per map entry, the subclass's pending fragment first and then
 * ApproveHistoryFragment, all sharing one argument bundle. It defers measuring height, attaching
 * the adapter and building the tab strip until the first global layout. Filter values sit in the
 * public fields name, kssj, jssj and lType. Commit and tab changes refresh the selected tab
 * through its IXListViewListener. SelectDictTypeEvent posts update the type filter, and result
 * code 10011 refreshes the pending tab.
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
import com.cyleto.erp.view.XListView;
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
 * 审批列表页：待我审批和审批历史两页，右边抽屉里按申请人、申请时间（和类型）筛选。
 * 子类给出待审批页的Fragment、标题和类型；两页的Fragment从本页读取筛选条件和列表高度，并把总数写到total
 */
public abstract class ApproveListBaseActivity extends SubBaseActivity {
    /**
     * Selected tab, 0 for pending and 1 for history; set by the tab strip's page listener and read
     * by the commit button.
     */
    private int select;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right) LinearLayout right;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.count)
    RelativeLayout count;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.kssj)
    public TextView kssj;
    @BindView(R.id.jssj)
    public TextView jssj;
    @BindView(R.id.type)
    EditText type;
    @BindView(R.id.total)
    public TextView total;

    /**
     * Value of the chosen type label; null until a type is chosen or rest() runs, and empty after
     * rest().
     */
    public String lType;

    @BindView(R.id.right_text) TextView rightText;

    /**
     * LinkedHashMap keeps insertion order, so titles and fragments come out pending first, then
     * history.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    /**
     * Same order as titles: index 0 is the pending fragment and index 1 the history fragment.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    /**
     * Pager height minus header height, set in the first global layout and 0 before it.
     */
    public int height;
    @BindView(R.id.mainview) HeaderViewPager2 mainview;
    @BindView(R.id.topLayout) LinearLayout topLayout;
    @BindView(R.id.typeview) LinearLayout typeview;
    /**
     * Preselection handed to the label dialog; it holds at most the one label kept in the type
     * field's tag.
     */
    private ArrayList<Label> selectLabels = new ArrayList<>();
    @BindView(R.id.head) FrameLayout head;
    @BindView(R.id.tab) LinearLayout tab;
    private ArrayList<String> titles;
    /**
     * Both listeners are assigned in the first global layout, and every refresh path here expects
     * that to have happened.
     */
    XListView.IXListViewListener pendingFragment;
    XListView.IXListViewListener historyFragment;
    /**
     * Last position whose fragment was set as the header's scroll container; it starts at 0,
     * matching the container set at layout.
     */
    private int prePosition;
    private Dao dao;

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
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Events meant for other screens or other dialogs are ignored: the tag must be this
        // class's simple name and the title must equal typeTitle().
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (typeTitle().equals(event.getTitle())) {
                lType = event.getLabelValue();
                type.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                // The label kept in the tag becomes the dialog's preselection the next time it
                // opens.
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
        // With focus and cursor disabled the type field cannot be typed into and works only as a
        // button that opens the label dialog.
        type.setCursorVisible(false);
        type.setFocusable(false);
        type.setFocusableInTouchMode(false);
        type.setText(typeText());
        // Subclasses without a dictionary type get no type row.
        typeview.setVisibility(typeDict() == null ? View.GONE : View.VISIBLE);
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLabels.clear();
                if (type.getTag() != null) {
                    selectLabels.add((Label) type.getTag());
                }
                // Single-choice dialog tagged with this class's simple name, so its answer comes
                // back through onEventMainThread.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType(typeDict(), typeTitle(), getClass().getSimpleName()).setMulti(false).setSelectData(selectLabels).show();
            }
        });
        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.createTimePicker(ApproveListBaseActivity.this, "请选择时间", null, null, new OnTimeSelectListener(){
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Dates are written as four-digit year, two-digit month and two-digit day
                        // joined by dashes.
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
                UIUtils.createTimePicker(ApproveListBaseActivity.this, "请选择时间", null, null, new OnTimeSelectListener(){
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
                // The drawer only closes and the current tab only reloads from page 0 when
                // checkTimeAndTip accepts the start and end text.
                if (UIUtils.checkTimeAndTip(kssj, jssj, "申请时间")) {
                    drawer.closeDrawer(Gravity.RIGHT);
                    if (select == 0) {
                        pendingFragment.onRefresh(0);
                    } else {
                        historyFragment.onRefresh(0);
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
        title.setText(titleText());
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                // Either the header at the top or the sticky state shows the count row; nothing
                // here hides it again.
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
                // Removed first so the setup below runs once, not on every later layout.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // For example, a 1800 px pager under a 400 px header gives a height of 1400.
                height = viewPager.getHeight() - mainview.getHeaderHeight();
                // The header scroll follows the first tab until a page change switches it.
                mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
                // The adapter is only attached here, after frags was filled later in
                // onLayoutAfter, so the fragments are added once the pager has been measured.
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
                pendingFragment = (XListView.IXListViewListener) frags.get(0);
                historyFragment = (XListView.IXListViewListener) frags.get(1);
                // The tab strip needs the titles and a pager with an adapter, so it is built last.
                CommonNavigator();
            }
        });
        map.put("待我审批", pendingFragmentClass());
        map.put("审批历史", ApproveHistoryFragment.class);
        // With two tabs the limit is 1, which keeps both fragments alive while switching.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        // Swiping is disabled, so tabs change only through the tab strip titles.
        viewPager.setScrollable(false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips resetting the scroll container when the same page is reported again.
                if (prePosition != position) {
                    mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                    prePosition = position;
                }
            }
        });
        titles = new ArrayList<>();
        Bundle arg = new Bundle();
        // One bundle is shared by both fragments.
        arg.putString("class", historyKey());
        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            frags.add(BaseFragment.newInstance(entry.getValue(), arg));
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
     * Builds the tab strip from titles and binds it to the pager. It also adds a second page
     * listener that clears the filters and reloads the newly selected tab.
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
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(ApproveListBaseActivity.this.getResources().getColor(R.color.theme_color));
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
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ApproveListBaseActivity.this.getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the two titles over the full width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
         viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                select = position;
                // The earlier listener from onLayoutAfter has already stored the new position in
                // prePosition, so switching to the history tab refills the start date in rest().
                rest();
                if (position == 0) {
                    pendingFragment.onRefresh(0);
                } else {
                    historyFragment.onRefresh(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 待我审批页的Fragment
     */
    protected abstract Class<? extends BaseFragment> pendingFragmentClass();

    /**
     * 页面标题
     */
    protected abstract String titleText();

    /**
     * 审批历史页用来认出本页面的参数class
     */
    protected abstract String historyKey();

    /**
     * 类型筛选框的默认文字
     */
    protected String typeText() {
        return "";
    }

    /**
     * 类型筛选用的字典类型，null时不显示类型筛选
     */
    protected String typeDict() {
        return null;
    }

    /**
     * 类型筛选对话框的标题
     */
    protected String typeTitle() {
        return "类型";
    }

    /**
     * Clears every filter field and lType; on the history tab the start date is filled from
     * DateUtil.getOldDay180() instead of being left blank.
     */
    private void rest() {
        name.setText("");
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
        // Only result code 10011 triggers a reload, and it always reloads the pending tab
        // whichever tab is showing.
        if (resultCode == 10011) {
            pendingFragment.onRefresh(0);
        }
    }
}
