/*
 * Hosts the intention-money collection and refund lists as two fragments in a ViewPager under a
 * sticky header, and drives all of their filtering. Each filter control, whether a dictionary
 * dropdown, the date-range panel or the right-side drawer, writes into the current tab's fragment
 * `bean` and then calls `onRefresh(0)` on that fragment. `selectpostion` decides which of the two
 * fragments a filter targets. `onLayoutAfter` builds the fragments and wires the controls, but the
 * pager adapter and tab navigator are only attached after the first layout pass. Switching tabs
 * resets every filter and reloads the new tab for the current month.
 */
package com.cyleto.erp.activity.yixiangjin;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.cyleto.erp.bean.ApplyBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.SelectUserBean;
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

/**
 * @Description 意向金收款与退款
 */
public class IntentionMoneyActivity extends SubBaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back2)
    ImageView back2;
    @BindView(R.id.faqiren)
    TextView faqiren;
    @BindView(R.id.close1)
    View close1;
    @BindView(R.id.lay_shijian_shaixuan)
    LinearLayout layShijianShaixuan;
    @BindView(R.id.kaishi_shijian)
    TextView kaishiShijian;
    @BindView(R.id.jieshu_shijian)
    TextView jieshuShijian;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.head)
    FrameLayout head;
    @BindView(R.id.dic_tv1)
    DicTextView dicTv1;
    @BindView(R.id.commit1)
    TextView commit1;
    @BindView(R.id.rest1)
    TextView rest1;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.housename)
    EditText housename;
    /**
     * Shared by all three DicTextViews. It is created lazily in onLayoutAfter, and both close
     * buttons use it to clear the selected highlight through changeDicTextSelectStatus(false).
     */
    private DictionAdapter dictionAdapter;
    @BindView(R.id.lay_top_check)
    RadioGroupLayout layTopCheck;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;

    /**
     * The order matters: index 0 is the collection fragment and index 1 the refund fragment. This
     * matches both `titles` and the values taken by `selectpostion`.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    @BindView(R.id.right_img3)
    ImageView rightImg3;
    @BindView(R.id.right_img2)
    ImageView rightImg2;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.size)
    LinearLayout size;
    @BindView(R.id.dic_tv2)
    DicTextView dicTv2;
    @BindView(R.id.dic_tv3)
    DicTextView dicTv3;
    @BindView(R.id.tab)
    LinearLayout tab;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.total1)
    TextView total1;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.tiaojianlist)
    ListView tiaojianlist;
    private CollectionFragment collectionFragment;
    private RefundFragment refundFragment;
    private ArrayList<String> titles;
    /**
     * Index of the visible tab (0 = collection, 1 = refund), updated only in onPageSelected. Every
     * filter handler branches on it to pick which fragment's bean to change.
     */
    private int selectpostion = 0;
    /**
     * Creator filter id taken from NewSelectDepartmentUserEvent. The drawer reset sets it to null,
     * while a tab switch sets it to an empty string.
     */
    String userId;
    /**
     * Pager height minus the header height, measured once inside the first global-layout callback.
     */
    int height;
    private List<ApplyBean> list = new ArrayList<>();

    @Override
    protected int onLayoutId() {
        return R.layout.yixiangjin;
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

    /**
     * Reacts only to events whose tag equals HouseMaintainRecordAdapter's simple class name. It
     * reloads page 0 of both lists, and only once both fragments exist, so an event arriving
     * before onLayoutAfter is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        if (event.getTag().equals(HouseMaintainRecordAdapter.class.getSimpleName())) {
            if (collectionFragment != null && refundFragment != null) {
                collectionFragment.onRefresh(0);
                refundFragment.onRefresh(0);
            }

        }
    }

    /**
     * Uses only the first selected user, so the event's list must hold at least one entry; its id
     * becomes the creator filter applied when the drawer is confirmed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        userId = event.getDataBeans().get(0).getUserId();
        faqiren.setText(event.getDataBeans().get(0).getUserName());
    }


    /**
     * Remembered dropdown positions per tab (tab1 = collection, tab2 = refund) for dicTv1 and
     * dicTv2. They feed defaltSeleceItem and are all reset to 0 whenever the page changes.
     */
    int tab1DicTv1 = 0, tab1DicTv2 = 0;
    int tab2DicTv1 = 0, tab2DicTv2 = 0;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (tiaojianlist != null){
            tiaojianlist.setDivider(null);
        }
        // Shows the `size` row while the header is fully expanded and hides it once the pager has
        // stuck to the top.
        mainview.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY, float deltaY) {
                if (mainview.isHeadTop()) {
                    findViewById(R.id.size).setVisibility(View.VISIBLE);
                }
                if (mainview.isStickied()) {
                    findViewById(R.id.size).setVisibility(View.GONE);
                }
            }
        });

        //时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(calendar.YEAR);
        // Calendar months are 0-based, hence the +1. The month is not zero-padded, so in the third
        // month the start string becomes year + "-3-01".
        int month = calendar.get(calendar.MONTH) + 1;

        String date = year + "-" + month + "-" + "01";
        kaishiShijian.setText(date);
        // The default range therefore runs from the first to the last day of the current month.
        jieshuShijian.setText(sdf.format(DateUtil.getMonthLastDay()));

        //创建fragment
        collectionFragment = new CollectionFragment();
        refundFragment = new RefundFragment();
        //传值
        Bundle bundle = new Bundle();
        bundle.putString("startDate", kaishiShijian.getText().toString());
        bundle.putString("endDate", jieshuShijian.getText().toString());
        collectionFragment.setArguments(bundle);
        refundFragment.setArguments(bundle);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive. This matters
        // because the filter handlers reach into both fragments' beans.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setScrollable(false);
        titles = new ArrayList<>();
        titles.add("意向金收款");
        titles.add("意向金退款");
        frags.add(collectionFragment);
        frags.add(refundFragment);

        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the adapter and navigator are created only
                // once. It waits for layout because the pager and header heights are zero before
                // measurement.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = viewPager.getHeight() - mainview.getHeaderHeight();
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
                CommonNavigator();
            }
        });

        title.setText("意向金");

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
                //打开筛选抽屉
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        // Must exist before the bindShowViewAndAdapter calls below, which hand it to each
        // DicTextView.
        if (dictionAdapter == null) {
            dictionAdapter = new DictionAdapter<>(this, null);
        }

        dicTv1.setViewClickListener(dicTv1);
        dicTv2.setViewClickListener(dicTv2);

        // dicTv1 starts on the collection-status dictionary; onPageSelected swaps it to a
        // refund-status dictionary on the refund tab. dicTv2 always uses the same transfer-status
        // dictionary.
        dicTv1.setDictionType("intention_confirm_status");
        dicTv2.setDictionType("transfer_earnest_status");

        dicTv3.setViewClickListener(dicTv3);

        dicTv1.bindShowViewAndAdapter(show, dictionAdapter);
        dicTv2.bindShowViewAndAdapter(show, dictionAdapter);

        // dicTv3 opens the date-range panel instead of the dictionary list.
        dicTv3.bindShowViewAndAdapter(layShijianShaixuan, dictionAdapter);
        // When the list is not shown, the remembered position for the current tab is re-selected.
        // Otherwise the list is filled and each item click stores the label's value into
        // confirmStatus (collection) or status (refund) and reloads page 0, e.g. picking item 2 on
        // the refund tab sets tab2DicTv1 = 2.
        dicTv1.setOnSuccessResponseListener(new DicTextView.OnSuccessResponseListener() {
            @Override
            public void response(final List<Label> dictionLabel, boolean isShowListView) {
                if (!isShowListView) {
                    dicTv1.defaltSeleceItem(dictionLabel, (selectpostion == 0 ? tab1DicTv1 : tab2DicTv1), true);
                } else {
                    dicTv1.refreshDicListData(dictionLabel, 6);
                    dicTv1.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            dicTv1.onClickListItemAfter(dictionLabel, position, true);
                            if (selectpostion == 0) {
                                tab1DicTv1 = position;
                                collectionFragment.bean.confirmStatus = dictionLabel.get(position).value;
                                collectionFragment.onRefresh(0);
                            } else {
                                tab2DicTv1 = position;
                                refundFragment.bean.status = dictionLabel.get(position).value;
                                refundFragment.onRefresh(0);
                            }

                        }
                    });

                }
            }
        });

        // Same flow as dicTv1, but both tabs write the chosen value to their bean's transferStatus
        // field.
        dicTv2.setOnSuccessResponseListener(new DicTextView.OnSuccessResponseListener() {
            @Override
            public void response(final List<Label> dictionLabel, boolean isShowListView) {
                if (!isShowListView) {
                    dicTv2.defaltSeleceItem(dictionLabel, (selectpostion == 0 ? tab1DicTv2 : tab2DicTv2), true);
                } else {
                    dicTv2.refreshDicListData(dictionLabel, 6);
                    dicTv2.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            dicTv2.onClickListItemAfter(dictionLabel, position, true);
                            if (selectpostion == 0) {
                                tab1DicTv2 = position;
                                collectionFragment.bean.transferStatus = dictionLabel.get(position).value;
                                collectionFragment.onRefresh(0);
                            } else {
                                tab2DicTv2 = position;
                                refundFragment.bean.transferStatus = dictionLabel.get(position).value;
                                refundFragment.onRefresh(0);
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
                TimeUtils.createTimePicker(IntentionMoneyActivity.this, "开始时间", kaishiShijian, 1, 0, 0, TimeUtils.yyyyMMdd).show();
            }
        });

        // The end picker is given the current start text alongside its target view.
        jieshuShijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeUtils.createTimePicker(IntentionMoneyActivity.this, "结束时间", jieshuShijian, kaishiShijian.getText().toString(), 1, 0, 3, TimeUtils.yyyyMMdd).show();
            }
        });
        //重置时间筛选
        reset.setOnClickListener(new View.OnClickListener() {
            // Position 0 on dicTv3 matches the "no time chosen" state used by the commit handler.
            // The cleared dates take effect only when commit is pressed.
            @Override
            public void onClick(View v) {
                dicTv3.setSelectPosition(0);
                if (selectpostion == 1) {
                    isclearDate = true;
                }
                kaishiShijian.setText("");
                jieshuShijian.setText("");
            }
        });

        //确定筛选条件
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否没选时间

                if (kaishiShijian.getText().toString().equals("") && jieshuShijian.getText().toString().equals("")) {
                    // Position 0 is used only when both dates are empty; if either one is set,
                    // position 1 is used.
                    dicTv3.onClickListItemAfter(null, 0, true);

                } else {
                    dicTv3.onClickListItemAfter(null, 1, true);

                }
                // The two tabs are handled by separate ifs. Empty texts left by reset are written
                // through as empty date bounds.
                if (selectpostion == 0) {
                    collectionFragment.bean.collectDateStart = kaishiShijian.getText().toString();
                    collectionFragment.bean.collectDateEnd = jieshuShijian.getText().toString();
                    collectionFragment.onRefresh(0);
                }
                if (selectpostion == 1) {
                    refundFragment.bean.collectDateStart = kaishiShijian.getText().toString();
                    refundFragment.bean.collectDateEnd = jieshuShijian.getText().toString();
                    refundFragment.onRefresh(0);
                }
            }
        });
        //重置侧边栏筛选
        rest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the drawer inputs; nothing is reloaded until commit1 is pressed.
                housename.setText("");
                name.setText("");
                faqiren.setText("");
                userId = null;
            }
        });
        // The two beans name their fields differently: the collection bean uses houseName and
        // createById, while the refund bean uses houseFullName and the nested createBy.id.
        commit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                if (selectpostion == 0) {
                    collectionFragment.bean.houseName = housename.getText().toString();
                    collectionFragment.bean.customerName = name.getText().toString();
                    collectionFragment.bean.createById = userId;
                    collectionFragment.onRefresh(0);
                } else {
                    refundFragment.bean.houseFullName = housename.getText().toString();
                    refundFragment.bean.customerName = name.getText().toString();
                    refundFragment.bean.createBy.id = userId;
                    refundFragment.onRefresh(0);
                }

            }
        });
    }
    //点击标题更换fragment
    private void CommonNavigator() {

        // Builds one title view per entry of `titles`; clicking a title sets that page as current,
        // which then triggers onPageSelected.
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
                // An ARGB constant for unselected titles, while the selected title uses the theme
                // color.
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
                // MODE_EXACTLY draws the fixed 30dp line width set below rather than matching the
                // title width.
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
        // Binding lets the indicator follow pager scrolls and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The status filters and remembered positions of both tabs are cleared, not just
                // the new one, so returning to a tab always starts unfiltered.
                selectpostion = position;
                tab1DicTv1 = 0;
                tab1DicTv2 = 0;

                tab2DicTv1 = 0;
                tab2DicTv2 = 0;
                collectionFragment.bean.confirmStatus = "";
                refundFragment.bean.status = "";
                collectionFragment.bean.transferStatus = "";
                refundFragment.bean.transferStatus = "";

                if (position == 0) {
                    dicTv1.setSelectPosition(tab1DicTv1);
                    dicTv2.setSelectPosition(tab1DicTv2);

                    dicTv1.setText("收款状态");
                    dicTv3.setText("收款时间");

                    dicTv1.getDictionData("intention_confirm_status", false);
                    dicTv2.getDictionData("transfer_earnest_status", false);
                    collectionFragment.setTotal();
                    // Points the sticky header's scroll handling at the list of the newly visible
                    // fragment.
                    mainview.setCurrentScrollableContainer(collectionFragment.XListView);

                } else if (position == 1) {
                    dicTv1.setSelectPosition(tab2DicTv1);
                    dicTv2.setSelectPosition(tab2DicTv2);

                    dicTv1.setText("退款状态");
                    dicTv3.setText("退款时间");

                    // On the refund tab dicTv1 switches to the refund-status dictionary, while
                    // dicTv2 keeps the transfer-status one.
                    dicTv1.getDictionData("back_money_status", false);
                    dicTv2.getDictionData("transfer_earnest_status", false);
                    refundFragment.setTotal();
                    mainview.setCurrentScrollableContainer(refundFragment.XListView);
                }

                //清空所有筛选条件
                housename.setText("");
                name.setText("");
                // Here the creator id becomes an empty string in the activity and in both beans,
                // whereas the drawer reset uses null.
                userId = "";
                faqiren.setText("");
                collectionFragment.bean.createById = "";
                refundFragment.bean.createBy.id = "";

                //时间格式
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(calendar.YEAR);
                int month = calendar.get(calendar.MONTH) + 1;
                //本月第一天
                String date = year + "-" + month + "-" + "01";

                // Re-derives the same current-month range as onLayoutAfter, so any custom date
                // range is lost on a tab switch.
                kaishiShijian.setText(date);
                //本月最后一天
                jieshuShijian.setText(sdf.format(DateUtil.getMonthLastDay()));
                // Both filter panels are closed and the `size` row is forced visible, since a
                // closed panel would otherwise leave stale highlights.
                show.setVisibility(View.GONE);
                layShijianShaixuan.setVisibility(View.GONE);
                findViewById(R.id.size).setVisibility(View.VISIBLE);
                dictionAdapter.changeDicTextSelectStatus(false);

                // Only the newly selected tab receives the new date range and is reloaded; the
                // other tab keeps its old bean dates until it is selected again.
                if (selectpostion == 0) {
                    collectionFragment.bean.collectDateStart = kaishiShijian.getText().toString();
                    collectionFragment.bean.collectDateEnd = jieshuShijian.getText().toString();
                    collectionFragment.onRefresh(0);
                }

                if (selectpostion == 1) {
                    refundFragment.bean.collectDateStart = kaishiShijian.getText().toString();
                    refundFragment.bean.collectDateEnd = jieshuShijian.getText().toString();
                    refundFragment.onRefresh(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Updates the summary row for the given tab (0 = collection, anything else = refund). A null
     * paginatedBean leaves both texts unchanged, and a null total shows "0".
     */
    public void setTotal(PaginatedBean paginatedBean, BigDecimal statics, int tab) {

        if (paginatedBean != null) {
            if (tab == 0) {
                total.setText("共 " + paginatedBean.totalRow + " 条数据，共计收款： ");
            } else {
                total.setText("共 " + paginatedBean.totalRow + " 条数据，共计退款： ");
            }
            if (statics == null) {
                total1.setText("0");
            } else {
                // Groups thousands and always keeps two decimals, e.g. 1234567.5 becomes
                // "1,234,567.50" and 0 becomes "0.00".
                DecimalFormat df = new DecimalFormat(",###,##0.00");
                total1.setText(df.format(statics));
            }

        }
    }

    private boolean isclearDate;

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists. HIDE_NOT_ALWAYS leaves a keyboard that was explicitly forced open.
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
}
