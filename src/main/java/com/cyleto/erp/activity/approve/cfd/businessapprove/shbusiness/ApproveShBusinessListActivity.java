/*
 * Hosts two approval-list fragments in a tab pager under a collapsible header, with a right-side
 * drawer of filter fields. onLayoutAfter wires the filter controls and creates the fragments in
 * map order. It also registers a one-shot layout listener that attaches the adapter, caches both
 * fragments and builds the tab strip. After that, tab switches, the drawer's search button, an
 * activity result and EventBus events all end in onRefresh(0) on the cached fragment for the
 * chosen tab. Tab state lives in select and prePosition, the filter state in the public views plus
 * lType and selectLabels.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.shbusiness;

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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.ShBusinessCommApprovalListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.ApproveHistoryFragment;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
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

public class ApproveShBusinessListActivity extends SubBaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fxs)
    TextView fxs;
    @BindView(R.id.total)
    public TextView total;
    @BindView(R.id.type)
    EditText type;
    @BindView(R.id.etHouseName)
    public  EditText etHouseName;
    @BindView(R.id.kssj)
    public TextView kssj;
    @BindView(R.id.jssj)
    public TextView jssj;
    @BindView(R.id.tvTimeTitle)
    public TextView tvTimeTitle;
    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.rest)
    TextView rest;//重置
    @BindView(R.id.commit)
    TextView commit;//搜索

    @BindView(R.id.tab)
    LinearLayout tab;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.drawer)
    DrawerLayout drawer;


    private ArrayList<String> titles;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;


    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.typeview1)
    LinearLayout typeview1;
    @BindView(R.id.typeview2)
    LinearLayout typeview2;

    @BindView(R.id.typeview)
    LinearLayout typeview;
    @BindView(R.id.llCreateTime)
    LinearLayout llCreateTime;
    @BindView(R.id.llHouseName)
    LinearLayout llHouseName;

    /**
     * A LinkedHashMap keeps insertion order, so titles and frags get index 0 for
     * ApproveBusinessFragment and index 1 for ApproveHistoryFragment; the casts in the layout
     * listener depend on that order.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    ArrayList<Fragment> frags = new ArrayList<>();
    /**
     * Pager height minus header height, computed once in the layout listener; it stays 0 until the
     * first layout pass.
     */
    public int height;
    /**
     * Index of the selected tab; only the navigator's page listener sets it, and the search button
     * reads it to pick which fragment to refresh.
     */
    private int select;
    ApproveBusinessFragment approveBusinessFragment;
    ApproveHistoryFragment approveHistoryFragment;
    /**
     * Page whose fragment is currently the header's scroll container; rest() also reads it to
     * decide whether to prefill the start date.
     */
    private int prePosition;
    private Dao dao;

    @BindView(R.id.right_img3)
    ImageView rightImg3;
    @BindView(R.id.right_img2)
    ImageView rightImg2;

    @BindView(R.id.count)
    RelativeLayout count;
    @BindView(R.id.xmmc)
    TextView xmmc;
    @BindView(R.id.txt)
    TextView txt;

    @BindView(R.id.head)
    FrameLayout head;
    @BindView(R.id.back2)
    ImageView back2;

    /**
     * Label value from the last matching dictionary selection; rest() sets it back to an empty
     * string.
     */
    public String lType;
    public String pageType;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // pageType comes from the launching intent; both the title choice and the fragment
        // arguments depend on it.
        pageType = getIntentStr("pageType");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.approve_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both @Subscribe handlers receive
        // events for the activity's whole lifetime.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Holds at most one label, because the dialog is opened in single-select mode; it is rebuilt
     * from type's tag on every click.
     */
    private ArrayList<Label> selectLabels = new ArrayList<Label>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only a selection with this dictionary tag and this title is taken; the label text fills
        // the field and the label object goes into its tag, where the click handler reads it back
        // to preselect it.
        if ("om_sale_reportType".equals(event.getTag()) && "成交类型".equals(event.getTitle())){
            lType = event.getLabelValue();
            type.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            type.setTag(StrOperateUtils.getLabel(event.getLabels()));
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
        UIUtils.setVisibility(View.VISIBLE,llHouseName);

        // Turning off the cursor and focus keeps the keyboard from opening, so a tap only fires
        // the click listener and opens the label dialog.
        type.setCursorVisible(false);
        type.setFocusable(false);
        type.setFocusableInTouchMode(false);
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLabels.clear();
                if (type.getTag() != null){
                    selectLabels.add((Label) type.getTag());
                }
                // The dialog returns nothing here; its choice comes back through the
                // SelectDictTypeEvent handler above.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_sale_reportType","成交类型", "om_sale_reportType").setMulti(false).setSelectData(selectLabels).show();
            }
        });

        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.createTimePicker(ApproveShBusinessListActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is shown as year-month-day with zero padding, e.g. the
                        // third day of the first month gives "-01-03" after the year.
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
                UIUtils.createTimePicker(ApproveShBusinessListActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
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
                //校验申请时间是否选择，只校验了申请时间
                boolean isTimeCorrect = UIUtils.checkTimeAndTip(kssj,jssj,"申请时间");
                // On a failed check the drawer stays open and nothing reloads; on success only the
                // fragment of the current tab reloads, from onRefresh(0).
                if (isTimeCorrect) {
                    drawer.closeDrawer(Gravity.RIGHT);
                    if (select == 0) {
                        approveBusinessFragment.onRefresh(0);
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

        // pageType values "1" to "5" each pick one header text and one window title; any other
        // value leaves both as the layout set them.
        if (pageType.equals("1")) {
            title.setText("意向收款审批");
            setTitle("意向收款审批列表界面");
        } else if (pageType.equals("2")) {
            title.setText("定金放款审批");
            setTitle("定金放款审批列表界面");
        } else if (pageType.equals("3")) {
            title.setText("意向退款审批");
            setTitle("意向退款审批列表界面");
        } else if (pageType.equals("4")) {
            title.setText("定金退款审批");
            setTitle("定金退款审批列表界面");
        } else if (pageType.equals("5")){
            title.setText("佣金收款审批");
            setTitle("佣金收款审批列表界面");
        }


        // The count bar is shown once the header reaches the top or sticks; this listener never
        // hides it again.
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                if (mainview.isHeadTop()){
                    findViewById(R.id.count).setVisibility(View.VISIBLE);
                }
                if (mainview.isStickied()){
                    findViewById(R.id.count).setVisibility(View.VISIBLE);
                }
            }
        });

        // The pager's height is only known after layout, so the adapter, fragment references and
        // tab strip are set up here rather than directly in onLayoutAfter.
        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the setup run once; without it each later
                // layout pass would set a new adapter and add another page listener.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // Example: a 1600 px pager under a 400 px header gives height 1200.
                height = viewPager.getHeight() - mainview.getHeaderHeight();

                mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));

                // These two references are null until this callback runs; the search button, page
                // listeners, onActivityResult and the event handler all dereference them.
                approveBusinessFragment = (ApproveBusinessFragment) frags.get(0);
                approveHistoryFragment = (ApproveHistoryFragment) frags.get(1);

                CommonNavigator();
            }
        });


        map.put("待我审批", ApproveBusinessFragment.class);
        map.put("审批历史", ApproveHistoryFragment.class);
        // With two tabs the limit is 1, so both fragments stay alive and the cached references
        // keep pointing at live pages.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        // Swiping is off; pages change only through the tab titles.
        viewPager.setScrollable(false);

        // Added before the navigator's listener, so it runs first on a page change and prePosition
        // is already updated when that listener calls rest().
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The header is re-pointed to the new page's scrollable fragment only when the
                // page really changes.
                if (prePosition != position) {
                    mainview.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(position));
                    prePosition = position;
                }

                // Tab 0 shows 0 while its fragment has no paginated result yet, e.g. totalRow 12
                // gives "共12条申请记录"; tab 1 keeps the old text until its result exists.
                if (position == 0) {
                    total.setText("共".concat(String.valueOf(null != approveBusinessFragment.paginatedBean ? approveBusinessFragment.paginatedBean.totalRow : 0)).concat("条申请记录"));
                } else {
                    if (null != approveHistoryFragment.paginatedBean)
                        total.setText("共".concat(String.valueOf(approveHistoryFragment.paginatedBean.totalRow).concat("条申请记录")));
                }
            }

        });

        titles = new ArrayList<>();
        // One Bundle is shared by both fragments and carries a fixed class tag plus pageType.
        Bundle args = new Bundle();
        args.putString("class", "approveShBusinessListActivity");
        args.putString("pageType",pageType);

        // Titles and fragments are filled in the same loop, so title i always belongs to fragment
        // i.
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
     * Builds the tab strip from titles, binds it to the pager and adds the listener that drives
     * filter reset and reload on tab change; it is called once, from the layout listener, after
     * both fragment references are set.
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
                // Unselected titles use a fixed ARGB color; the selected title and the indicator
                // line use the theme color.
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
                // MODE_EXACTLY draws the line at the fixed 30 dp width set below instead of the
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
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab change clears the filters first, so the new tab always loads
                // unfiltered; the time label and the refreshed fragment follow the selected index.
                select = position;
                rest();
                if (select == 0) {
                    tvTimeTitle.setText("申请时间");
                    approveBusinessFragment.onRefresh(0);

                } else {
                    tvTimeTitle.setText("审批时间");
                    approveHistoryFragment.onRefresh(0);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears every filter field and the stored label selection; the reset and search buttons both
     * use it, as does a tab change.
     */
    private void rest() {
        name.setText("");
        selectLabels.clear();
        type.setText("");
        type.setTag(null);
        kssj.setText("");
        jssj.setText("");
        etHouseName.setText("");
        // On the history page the start date is filled with DateUtil.getOldDay180() rather than
        // left empty; this follows prePosition, which the first page listener has already set.
        if (prePosition == 1) {
            kssj.setText(DateUtil.getOldDay180());
        }
        lType = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 10011 from any launched screen reloads only the first tab, whatever
        // requestCode was used.
        if (resultCode == 10011) {
            approveBusinessFragment.onRefresh(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged with ShBusinessCommApprovalListActivity.classTag cause a reload, and
        // only of the first tab.
        if (ShBusinessCommApprovalListActivity.classTag.equals(event.getTag())) {
            approveBusinessFragment.onRefresh(0);
        }
    }


}
