/*
 * Shows a month calendar marking dates that have report data, plus a strip of time-range tabs with
 * business statistics below, loaded through BusinessDao and drawn from onApiSuccess. Network calls
 * go through request(), which skips URLs already in flight. requestUrl, inRequestUrl and
 * requestFailureUrl track pending, started and failed URLs. hideLoading closes the loader once
 * nothing is pending, and a failure then offers retry or close. Month data is cached by a
 * "year-month-1 00:00:00" key and statistics by tab view. The key or tab captured at dispatch
 * decides whether a late response is still shown. A set requestDayBean sends callbacks down the
 * one-day review path.
 */
package com.cyleto.erp.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.Space;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.LimitHashMap;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.GetOfficeStatisticsBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OhTaskCalendarBean;
import com.cyleto.erp.bean.RequestGetOfficeStatisticsBean;
import com.cyleto.erp.bean.SearchOhManagerDataResultBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ConfirmOhManagerDataEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.anim.interpolator.ViscousFluidInterpolator;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for the calendar's month, year, selection, interception and year-view
 * events, all wired up in onLayoutAfter.
 */
@Deprecated
public class OhManagerDataActivity extends SubBaseActivity implements CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnYearViewChangeListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvCurrentMon)
    TextView tvCurrentMon;
    @BindView(R.id.ivShowPreMon)
    ImageView ivShowPreMon;
    @BindView(R.id.ivShowNextMon)
    ImageView ivShowNextMon;
    @BindView(R.id.tvTaskDateTitle)
    TextView tvTaskDateTitle;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tvConfirmData)
    TextView tvConfirmData;
    @BindView(R.id.tvDealTitle)
    TextView tvDealTitle;
    @BindView(R.id.tvProjectTitle)
    TextView tvProjectTitle;
    @BindView(R.id.tvNewProjectTitle)
    TextView tvNewProjectTitle;
    @BindView(R.id.tvNewProject)
    TextView tvNewProject;
    @BindView(R.id.tvDeadline)
    CustomTextView tvDeadline;
    @BindView(R.id.tvCustomerShowLookTitle)
    TextView tvCustomerShowLookTitle;
    @BindView(R.id.tvCustomerShowLook)
    TextView tvCustomerShowLook;
    @BindView(R.id.tvCustomerTitle)
    TextView tvCustomerTitle;
    @BindView(R.id.tvNewCustomerTitle)
    TextView tvNewCustomerTitle;
    @BindView(R.id.tvNewCustomer)
    TextView tvNewCustomer;
    @BindView(R.id.tvFollowCustomerTitle)
    TextView tvFollowCustomerTitle;
    @BindView(R.id.tvFollowCustomer)
    TextView tvFollowCustomer;
    @BindView(R.id.tvChangeCustomerTitle)
    TextView tvChangeCustomerTitle;
    @BindView(R.id.tvChangeAcceptCustomerTitle)
    TextView tvChangeAcceptCustomerTitle;
    @BindView(R.id.tvChangeAcceptCustomer)
    TextView tvChangeAcceptCustomer;
    @BindView(R.id.tvChangeDealCustomerTitle)
    TextView tvChangeDealCustomerTitle;
    @BindView(R.id.tvDealCustomer)
    TextView tvDealCustomer;
    @BindView(R.id.tvChangeFollowCustomerTitle)
    TextView tvChangeFollowCustomerTitle;
    @BindView(R.id.tvChangeFollowCustomer)
    TextView tvChangeFollowCustomer;
    @BindView(R.id.rlChangeCustomerContent)
    RelativeLayout rlChangeCustomerContent;
    @BindView(R.id.rlProjectContent)
    RelativeLayout rlProjectContent;
    @BindView(R.id.rlCustomerContent)
    RelativeLayout rlCustomerContent;
    @BindView(R.id.flSwitchDateContent)
    FrameLayout flSwitchDateContent;
    @BindView(R.id.llSwitchDateContent)
    LinearLayout llSwitchDateContent;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.spaceSwitchDateContent)
    Space spaceSwitchDateContent;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.llBusinessReportHeader)
    LinearLayout llBusinessReportHeader;
    @BindView(R.id.llTipContent)
    LinearLayout llTipContent;
    @BindView(R.id.rlDealContent)
    RelativeLayout rlDealContent;
    @BindView(R.id.tvNewDealTitleDesc)
    TextView tvNewDealTitleDesc;
    @BindView(R.id.tvNewDealTitle)
    CustomTextView tvNewDealTitle;
    @BindView(R.id.tvNewDeal)
    TextView tvNewDeal;
    @BindView(R.id.tvFinishDealTitleDesc)
    TextView tvFinishDealTitleDesc;
    @BindView(R.id.tvFinishDealTitle)
    CustomTextView tvFinishDealTitle;
    @BindView(R.id.tvFinishDeal)
    TextView tvFinishDeal;
    @BindView(R.id.tvReturnDealTitleDesc)
    TextView tvReturnDealTitleDesc;
    @BindView(R.id.tvReturnDealTitle)
    CustomTextView tvReturnDealTitle;
    @BindView(R.id.tvReturnDeal)
    TextView tvReturnDeal;
    @BindView(R.id.rlBusinessReportContent)
    RelativeLayout rlBusinessReportContent;
    @BindView(R.id.tvOhManagerDataDetail)
    TextView tvOhManagerDataDetail;
    @BindView(R.id.rlDistributorContent)
    RelativeLayout rlDistributorContent;
    @BindView(R.id.tvDistributorTitle)
    TextView tvDistributorTitle;
    @BindView(R.id.tvNewDistributorTitle)
    TextView tvNewDistributorTitle;
    @BindView(R.id.tvNewDistributor)
    TextView tvNewDistributor;
    @BindView(R.id.tvFollowDistributorTitle)
    TextView tvFollowDistributorTitle;
    @BindView(R.id.tvFollowDistributor)
    TextView tvFollowDistributor;

    /**
     * URLs whose loading has not finished; hideLoading removes an entry and closes the loading
     * dialog once the list is empty, and showConfirmDialog refills it with failed URLs before
     * retrying each one.
     */
    private ArrayList<String> requestUrl = new ArrayList<>();
    /**
     * URLs reported started by onApiStart and not yet finished; request() checks it so the same
     * URL is not dispatched twice while a call is outstanding.
     */
    private ArrayList<String> inRequestUrl = new ArrayList<>();
    /**
     * One layout-params object, created on first use in createTv and shared by every tab, giving
     * each tab zero width and weight 1 so the tabs split the strip equally.
     */
    private LinearLayout.LayoutParams params;
    /**
     * Width of one tab in pixels, computed once on the first tab render and used to slide the bg
     * highlight; 0 means not yet computed.
     */
    private int itemTvWidth;
    /**
     * Days of the month that carry report data in the month last drawn; onCalendarIntercept blocks
     * taps on any other day.
     */
    private ArrayList<Integer> unInterceptDate = new ArrayList<>();
    /**
     * Stays true until the first month response succeeds or any request fails, and while true no
     * calendar date is intercepted.
     */
    private boolean isFirstInit = true;
    /**
     * Statistics already loaded, keyed by the tab view they belong to, so switching back to a tab
     * renders without another request.
     */
    private ArrayMap<View, GetOfficeStatisticsBean.DataBean> getOfficeStatisticsMap = new ArrayMap<>();
    /**
     * URLs whose last response failed or could not be parsed; once requestUrl empties while this
     * has entries, the retry-or-close dialog appears.
     */
    private ArrayList<String> requestFailureUrl = new ArrayList<>();
    private BusinessDao dao;
    /**
     * Cache key of the month currently shown, e.g. year 2024 and month 3 give "2024-3-1 00:00:00"
     * with no zero padding; it is also the argument sent for the month request.
     */
    private String currentKey;
    /**
     * Parameters for the tab statistics request, holding either a time slot or an equal start and
     * end date depending on the selected tab.
     */
    private RequestGetOfficeStatisticsBean requestBean;
    /**
     * Parameters of a single-day request started from the confirm button; non-null only while that
     * request runs, and its presence switches onApiStart, onApiFailure and onApiSuccess to the
     * day-request branches.
     */
    private RequestGetOfficeStatisticsBean requestDayBean;
    /**
     * Month results keyed like currentKey, built with a limit of 30; the confirmation event
     * removes the selected month's entry to force a reload.
     */
    private LimitHashMap<String, List<OhTaskCalendarBean.DataBean>> limitHashMap = new LimitHashMap<>(30);
    /**
     * Value of currentKey when the month request was sent, so a response arriving after the user
     * changed month is stored under the month it was fetched for.
     */
    private String calendarRequestKey;
    /**
     * Tab that was selected when the statistics request was sent; the response is cached under
     * this view even if another tab is selected by then.
     */
    private View statisticsTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy so ConfirmOhManagerDataEvent
        // reaches onEventMainThread only while the activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The DAO and requestBean are created before the layout is inflated because onLayoutAfter
        // already issues requests through them.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestGetOfficeStatisticsBean.create();

    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_manager_data;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The right-hand title action opens the search screen; the rest of setup configures the
        // calendar and starts the first loads.
        titleView.setTitle("管理统计列表", true, false)
                .setRightTxt("查询")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showSearchOhManagerData(_activity);
                    }
                });
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        // The selectable range runs 25 years either side of today, from the same month and day,
        // e.g. today 2024-03-05 allows 1999-03-05 through 2049-03-05.
        int nextYear = year + 25;
        int preYear = year - 25;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        calendarView.setRange(preYear, month, day, nextYear, month, day);

        // Fills the month header and starts loading the current month before the listeners below
        // are attached.
        setCurrentMon(calendarView.getCurYear(), calendarView.getCurMonth());

        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        calendarView.setOnYearViewChangeListener(this);

        calendarView.scrollToCalendar(year, month, day);

        // The dictionary URL is marked pending before the call so hideLoading can clear it whether
        // the tabs come from the cache or from the network.
        requestUrl.add("/m/common/dict/getDictList");

        // Loads the month again after scrolling to today; saleDataStatisticsTaskCalendar either
        // redraws from the cache or calls request(), which skips a month request already in
        // flight.
        saleDataStatisticsTaskCalendar(calendarView.getCurYear(), calendarView.getCurMonth());

        request("/m/common/dict/getDictList");
    }

    /**
     * Builds the month key, then either redraws the calendar marks from limitHashMap or adds the
     * month URL to the pending list and requests it.
     */
    private void saleDataStatisticsTaskCalendar(int year, int month) {
        currentKey = String.valueOf(year).concat("-")
                .concat(String.valueOf(month))
                .concat("-1 00:00:00");

        // A cache hit needs no network call, so the month URL is not added to requestUrl and the
        // loading dialog is untouched.
        if (limitHashMap.get(currentKey) != null) {
            handelSchemeDate(limitHashMap.get(currentKey));
        } else {
            // The contains check keeps one pending entry for the URL, since a single hideLoading
            // call removes only one occurrence.
            if (!requestUrl.contains("/m/ds/saleDataStatistics/taskCalendar")) {
                requestUrl.add("/m/ds/saleDataStatistics/taskCalendar");
            }
            request("/m/ds/saleDataStatistics/taskCalendar");
        }
    }

    /**
     * Builds the date tabs from a cached dictionary entry for dictType when SpUtil still returns
     * one, otherwise asks the DAO; its response reaches onApiSuccess, which caches it under the
     * type of the first item.
     */
    private void getCacheOrRequest(String dictType) {
        String dictList = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), dictType);
        // An empty cache or a cached value that does not parse into data both fall back to the
        // network.
        if (TextUtils.isEmpty(dictList)) {
            dao.getDictList(dictType);
        } else {
            DictTypeBean dictTypeBean = GsonUtil.toBean(dictList, DictTypeBean.class);
            if (dictTypeBean == null || dictTypeBean.getData() == null) {
                dao.getDictList(dictType);
            } else {
                // The cached path makes no call, so the dictionary URL added in onLayoutAfter is
                // cleared here so the loading dialog can close.
                hideLoading("/m/common/dict/getDictList");
                handleLlSwitchDateContent(dictTypeBean.getData());
            }
        }
    }

    /**
     * Rebuilds the tab strip from dictionary labels and selects the first tab, which in turn loads
     * or shows its statistics.
     */
    private void handleLlSwitchDateContent(ArrayList<Label> data) {
        // A list of exactly four labels gets a "今日" entry at the front whose label and value are
        // both "今日"; renderLlSwitchDateContent later maps that value to today's start and end
        // date.
        if (data.size() == 4) {
            Label lable = new Label();
            lable.label = "今日";
            lable.value = "今日";
            data.add(0, lable);
        }

        // Clearing first keeps a second dictionary response from appending a duplicate set of
        // tabs.
        if (llSwitchDateContent.getChildCount() > 0) {
            llSwitchDateContent.removeAllViews();
        }

        if (data.size() > 0) {
            UIUtils.setVisibility(View.VISIBLE, spaceSwitchDateContent, llSwitchDateContent);

            for (Label lable : data) {
                llSwitchDateContent.addView(createTv(lable));
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spaceSwitchDateContent.getLayoutParams();
            // The spacer weight is one less than the tab count, e.g. five tabs give weight 4.
            params.weight = data.size() - 1;
        } else {
            UIUtils.setVisibility(View.GONE, spaceSwitchDateContent, llSwitchDateContent);
        }


        renderLlSwitchDateContent(llSwitchDateContent.getChildAt(0));
    }

    /**
     * Builds one equal-width tab: the label is the text and the label's value is the tag, which is
     * later sent as the time slot.
     */
    private TextView createTv(Label lable) {
        TextView tv = new TextView(_activity);
        tv.setText(lable.label);
        // Labels of four or more characters get a length filter of the label length minus two,
        // e.g. a six-character label gets a limit of 4.
        if (!TextUtils.isEmpty(lable.label) && lable.label.length() >= 4) {
            tv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lable.label.length() - 2)});
        }
        tv.setTag(lable.value);
        if (params == null) {
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(12);
        // The colour comes from a colour state list, so the text colour can follow view state such
        // as the selected flag set after the slide animation; API 23 and later take the themed
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv.setTextColor(getResources().getColorStateList(R.color.color_txt_oh_manager_data_date_content_item, null));
        } else {
            tv.setTextColor(getResources().getColorStateList(R.color.color_txt_oh_manager_data_date_content_item));
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renderLlSwitchDateContent(v);
            }
        });

        return tv;
    }

    /**
     * Selects tab v: slides the bg highlight under it, marks it selected, sets requestBean for its
     * range, then shows cached statistics or requests them.
     */
    private void renderLlSwitchDateContent(final View v) {
        // llSwitchDateContent's tag holds the selected tab view, so tapping the tab that is
        // already selected does nothing.
        if (llSwitchDateContent.getTag() != null && v.equals(llSwitchDateContent.getTag())) {
            return;
        }

        // Index of v among the tabs; it stays 0 if v is not found.
        int tagIndex = 0;
        for (int i = 0; i < llSwitchDateContent.getChildCount(); i++) {
            if (llSwitchDateContent.getChildAt(i).equals(v)) {
                tagIndex = i;
                break;
            }
        }

        if (0 == itemTvWidth) {
            // The strip is taken as screen width minus 10 dp on each side, e.g. a 1080 px screen
            // at 3 px per dp gives (1080 - 60) / 5 = 204 px per tab, so the third tab (index 2)
            // slides bg to 408 px.
            itemTvWidth = (TDevice.getScreenWidth() - TDevice.dpToPixel(10) * 2) / llSwitchDateContent.getChildCount();
        }

        // A final copy is needed because the anonymous listener below reads the index.
        int finalTagIndex = tagIndex;
        bg.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(300)
                .translationX(itemTvWidth * tagIndex)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // All selection and loading steps run only when the slide ends, so the tab
                        // tag and requestBean change after the 300 ms animation rather than at the
                        // tap.
                        v.setSelected(true);

                        for (int i = 0; i < llSwitchDateContent.getChildCount(); i++) {
                            if (!llSwitchDateContent.getChildAt(i).equals(v)) {
                                llSwitchDateContent.getChildAt(i).setSelected(false);
                            }
                        }

                        llSwitchDateContent.setTag(v);
                        // Snapping to the exact offset leaves the highlight in place even if the
                        // animation stopped short.
                        bg.setTranslationX(itemTvWidth * finalTagIndex);

                        GetOfficeStatisticsBean.DataBean dataBean = getOfficeStatisticsMap.get(v);
                        // The "今日" tab sends today's date as both start and end with no time slot;
                        // every other tab sends its tag as the time slot with no dates, so only
                        // one kind of range is set at a time.
                        if ("今日".equals(v.getTag())) {
                            String today = DateUtil.convertDate(System.currentTimeMillis(), "yyyy-MM-dd");
                            requestBean.setTimeSlot(null);
                            requestBean.setStartDate(today);
                            requestBean.setEndDate(today);
                        } else {
                            requestBean.setStartDate(null);
                            requestBean.setEndDate(null);
                            requestBean.setTimeSlot((String) v.getTag());
                        }
                        // A tab already in getOfficeStatisticsMap renders immediately; otherwise
                        // the statistics URL is marked pending and requested.
                        if (dataBean != null) {
                            renderBusinessReportContent(dataBean);
                        } else {
                            if (!requestUrl.contains("/m/ds/saleDataStatistics/getOfficeStatistics")) {
                                requestUrl.add("/m/ds/saleDataStatistics/getOfficeStatistics");
                            }
                            request("/m/ds/saleDataStatistics/getOfficeStatistics");
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);

                        v.setSelected(true);

                        for (int i = 0; i < llSwitchDateContent.getChildCount(); i++) {
                            if (!llSwitchDateContent.getChildAt(i).equals(v)) {
                                llSwitchDateContent.getChildAt(i).setSelected(false);
                            }
                        }

                        llSwitchDateContent.setTag(v);
                        bg.setTranslationX(itemTvWidth * finalTagIndex);

                        GetOfficeStatisticsBean.DataBean dataBean = getOfficeStatisticsMap.get(v);
                        if ("今日".equals(v.getTag())) {
                            String today = DateUtil.convertDate(System.currentTimeMillis(), "yyyy-MM-dd");
                            requestBean.setTimeSlot(null);
                            requestBean.setStartDate(today);
                            requestBean.setEndDate(today);
                        } else {
                            requestBean.setStartDate(null);
                            requestBean.setEndDate(null);
                            requestBean.setTimeSlot((String) v.getTag());
                        }
                        if (dataBean != null) {
                            renderBusinessReportContent(dataBean);
                        } else {
                            if (!requestUrl.contains("/m/ds/saleDataStatistics/getOfficeStatistics")) {
                                requestUrl.add("/m/ds/saleDataStatistics/getOfficeStatistics");
                            }
                            request("/m/ds/saleDataStatistics/getOfficeStatistics");
                        }
                    }
                }).start();
    }

    /**
     * Sends the call for url unless it is already in flight, capturing the context a late response
     * is checked against in onApiSuccess.
     */
    private void request(String url) {
        toggleHasShowLoadDialog(false);
        switch (url) {
            case "/m/ds/saleDataStatistics/taskCalendar":
                if (!inRequestUrl.contains(url)) {
                    // The key is captured at dispatch so onApiSuccess can tell whether the month
                    // shown has changed since the request was sent.
                    calendarRequestKey = currentKey;
                    dao.saleDataStatisticsTaskCalendar(currentKey);
                }
                break;
            case "/m/common/dict/getDictList":
                if (!inRequestUrl.contains(url)) {
                    // The tab dictionary is always requested under the "ds_check_create_date"
                    // type, from the cache when possible.
                    getCacheOrRequest("ds_check_create_date");
                }
                break;
            case "/m/ds/saleDataStatistics/getOfficeStatistics":
                if (!inRequestUrl.contains(url)) {
                    // The selected tab is captured so the response is cached for the tab it was
                    // requested for.
                    statisticsTab = (View) llSwitchDateContent.getTag();
                    dao.saleDataStatisticsGetOfficeStatistics(requestBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Outside a single-day request, marks url as started and shows the loading dialog if it is not
     * already shown; day requests skip this bookkeeping.
     */
    @Override
    public void onApiStart(String url) {
        super.onApiStart(url);
        if (null == requestDayBean) {
            if (!inRequestUrl.contains(url)) {
                inRequestUrl.add(url);
            }
            if (!isShowLoading()) {
                _activity.showLoading(false);
            }
        }
    }

    /**
     * Outside a single-day request, records the failure and raises the retry-or-close dialog once
     * no URL is pending; a failed day request instead offers to resend requestDayBean or to drop
     * it.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);

        if (null == requestDayBean) {
            // Clearing isFirstInit here turns on date interception even when the month data never
            // arrived.
            isFirstInit = false;
            hideLoading(url);
            if (!requestFailureUrl.contains(url)) {
                requestFailureUrl.add(url);
            }

            if (requestUrl.size() == 0 && requestFailureUrl.size() > 0) {
                showConfirmDialog();
            }
        } else {
            ConfirmDialog
                    .getInstance(_activity)
                    .render("请求失败，是否重新请求？",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dao.saleDataStatisticsGetOfficeStatistics(requestDayBean);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dropping requestDayBean returns later callbacks to the
                                    // normal bookkeeping path.
                                    requestDayBean = null;
                                }
                            })
                    .show();
        }
    }

    /**
     * Parses the response for url and renders it; an unparsable body, null data or an empty
     * dictionary list falls through to the failure handling at the end of the method.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/ds/saleDataStatistics/taskCalendar".equals(url)) {
            OhTaskCalendarBean taskCalendarBean = GsonUtil.toBean(data, OhTaskCalendarBean.class);
            if (taskCalendarBean != null && taskCalendarBean.getData() != null) {
                hideLoading(url);
                // The result is stored under the month it was requested for, which may differ from
                // the month now shown.
                limitHashMap.put(calendarRequestKey, taskCalendarBean.getData());
                isFirstInit = false;
                // If the user moved to another month while waiting, this response is not drawn;
                // the shown month is requested unless it is already cached.
                if (!calendarRequestKey.equals(currentKey)) {
                    if (limitHashMap.get(currentKey) == null) {
                        requestUrl.add(url);
                        request(url);
                    }
                    return;
                }
                handelSchemeDate(taskCalendarBean.getData());
                return;
            }
        } else if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean taskCalendarBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (taskCalendarBean != null && taskCalendarBean.getData() != null && taskCalendarBean.getData().size() > 0) {
                hideLoading(url);
                String dictType = taskCalendarBean.getData().get(0).type;
                // The raw response is cached with a deadline under the type of its first item, the
                // key getCacheOrRequest reads back.
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictType, data);
                handleLlSwitchDateContent(taskCalendarBean.getData());
                return;
            }
        } else if ("/m/ds/saleDataStatistics/getOfficeStatistics".equals(url)) {
            GetOfficeStatisticsBean getOfficeStatisticsBean = GsonUtil.toBean(data, GetOfficeStatisticsBean.class);
            if (getOfficeStatisticsBean != null && getOfficeStatisticsBean.getData() != null) {
                if (null == requestDayBean) {
                    hideLoading(url);

                    // The response is cached under the tab captured at dispatch, and is rendered
                    // only if that tab is still selected; otherwise the selected tab's statistics
                    // are requested unless already cached.
                    if (statisticsTab != null) {
                        getOfficeStatisticsMap.put(statisticsTab, getOfficeStatisticsBean.getData());
                    }
                    if (statisticsTab != llSwitchDateContent.getTag()) {
                        if (getOfficeStatisticsMap.get(llSwitchDateContent.getTag()) == null) {
                            requestUrl.add(url);
                            request(url);
                        }
                        return;
                    }
                    renderBusinessReportContent(getOfficeStatisticsBean.getData());
                    return;
                } else {
                    // A day request converts the statistics into the search-result bean and opens
                    // the review screen, passing the button text, whether it reads "报表数据确认" (set
                    // for dates whose scheme is "red") and the requested date.
                    SearchOhManagerDataResultBean.DataBean dataBean = new SearchOhManagerDataResultBean.DataBean();
                    getOfficeStatisticsBean.convertToSearchOhManagerDataResultBean$DataBean(dataBean);

                    UIHelper.showReviewOhManagerData(
                            _activity,
                            tvConfirmData.getText().toString().trim(),
                            dataBean,
                            "报表数据确认".equals(tvConfirmData.getText().toString().trim()),
                            requestDayBean.getStartDate());
                    // Cleared after opening the review so later callbacks use the normal
                    // bookkeeping path.
                    requestDayBean = null;
                    return;
                }
            }
        }

        // Same handling as onApiFailure, reached when a response arrived but held no usable data.
        if (null == requestDayBean) {
            hideLoading(url);
            if (!requestFailureUrl.contains(url)) {
                requestFailureUrl.add(url);
            }

            if (requestUrl.size() == 0 && requestFailureUrl.size() > 0) {
                showConfirmDialog();
            }
        } else {
            ConfirmDialog
                    .getInstance(_activity)
                    .render("请求失败，是否重新请求？",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dao.saleDataStatisticsGetOfficeStatistics(requestDayBean);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestDayBean = null;
                                }
                            })
                    .show();
        }
    }

    /**
     * Writes one statistics record into the report views; each deal line is shown as count, a
     * slash, then the money amount formatted by TvUtils.numberStrHandle.
     */
    private void renderBusinessReportContent(GetOfficeStatisticsBean.DataBean data) {
        // An empty statistics date is shown as "-".
        tvDeadline.setConcatText(StrOperateUtils.handleEmptyData(data.getNewStatistcsDate(), "-"));

        tvNewCustomer.setText(data.getNewCustomer());
        tvFollowCustomer.setText(data.getFollowCustomer());
        tvChangeAcceptCustomer.setText(data.getNewReferral());
        tvDealCustomer.setText(data.getValidReferral());
        tvChangeFollowCustomer.setText(data.getFollowReferral());

        tvNewProject.setText(data.getNewUnit());

        tvNewDeal.setText(data.getNewDeal().concat("/").concat(TvUtils.numberStrHandle(data.getNewDealMoney(), true)));
        tvFinishDeal.setText(data.getValidDeal().concat("/").concat(TvUtils.numberStrHandle(data.getValidDealMoney(), true)));
        tvReturnDeal.setText(data.getBackDeal().concat("/").concat(TvUtils.numberStrHandle(data.getBackDealMoney(), true)));

        tvNewDistributor.setText(data.getNewDistributor());
        tvFollowDistributor.setText(data.getFollowDistributor());

        tvCustomerShowLook.setText(data.getHouseLookCustomer());
    }

    /**
     * Offers to retry all failed requests or close the screen; retrying moves every failed URL
     * back into requestUrl and calls request() for each pending URL.
     */
    private void showConfirmDialog() {
        new ConfirmDialog(_activity).render("数据请求失败，重新请求或退出当前界面？", "重新请求", "关闭界面", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUrl.addAll(requestFailureUrl);
                requestFailureUrl.clear();
                // The failure list is cleared before the retries start so new failures are counted
                // afresh.
                toggleHasShowLoadDialog(false);
                for (String apiUrl : requestUrl) {
                    request(apiUrl);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    /**
     * Marks url finished; the loading dialog closes only when no URL is still pending.
     */
    private void hideLoading(String url) {
        inRequestUrl.remove(url);
        requestUrl.remove(url);
        if (requestUrl.size() == 0) {
            _activity.hideLoading();
            toggleHasShowLoadDialog(true);
        }
    }

    /**
     * Turns month results into calendar marks: each entry whose start date splits on "-" into at
     * least year, month and day becomes a scheme date and adds its day to unInterceptDate.
     */
    private void handelSchemeDate(List<OhTaskCalendarBean.DataBean> data) {
        // Cleared first so days from a previously shown month no longer count as having data.
        unInterceptDate.clear();

        Map<String, com.haibin.calendarview.Calendar> paramMap = new HashMap<>();

        for (OhTaskCalendarBean.DataBean date : data) {
            if (!TextUtils.isEmpty(date.getStart())) {
                String[] split = date.getStart().split("-");
                if (split.length >= 3) {
                    Integer year = Func.toInt(split[0], true);
                    Integer month = Func.toInt(split[1], true);
                    Integer day = Func.toInt(split[2], true);

                    if (year != null
                            && month != null
                            && day != null) {
                        unInterceptDate.add(day);
                        // The scheme colour is one of two values chosen by whether the entry's
                        // colour is "red", and the scheme text is that colour string, which
                        // onCalendarSelect compares against "red". The map key is the calendar's
                        // string form.
                        paramMap.put(getSchemeCalendar(year, month, day, "red".equals(date.getColor()) ? 0xFFFFB3B1 : 0xFFB2DAB1,
                                date.getColor()).toString(),
                                getSchemeCalendar(year, month, day, "red".equals(date.getColor()) ? 0xFFFFB3B1 : 0xFFB2DAB1,
                                        date.getColor()));
                    }
                }
            }
        }

        calendarView.setSchemeDate(paramMap);

        // Redrawing the marks also drops the date selection and disables the confirm button, so a
        // date from the previous data cannot be confirmed.
        calendarView.clearSingleSelect();

        tvConfirmData.setEnabled(false);
    }

    @Override
    @OnClick({R.id.ivShowPreMon, R.id.ivShowNextMon, R.id.tvCurrentMon, R.id.tvConfirmData, R.id.tvOhManagerDataDetail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShowPreMon:
                calendarView.scrollToPre();
                break;
            case R.id.ivShowNextMon:
                calendarView.scrollToNext();
                break;
            case R.id.tvCurrentMon:
                // Tapping the header switches to the year picker and hides the report area until
                // onYearViewChange reports the picker closed.
                tvCurrentMon.setText(String.valueOf(calendarView.getCurYear()).concat("年"));
                if (!calendarView.isYearSelectLayoutVisible()) {
                    UIUtils.setVisibility(View.GONE,
                            flSwitchDateContent, llBusinessReportHeader, llTipContent, rlBusinessReportContent, tvTaskDateTitle, tvConfirmData, tvDeadline);
                    calendarView.showYearSelectLayout(calendarView.getCurYear());
                }
                break;
            case R.id.tvConfirmData:
                // Works only after a date has been tapped, which stores the calendar in the
                // button's tag, and only while no tab statistics request is in flight.
                if (tvConfirmData.getTag() instanceof com.haibin.calendarview.Calendar
                        && !inRequestUrl.contains("/m/ds/saleDataStatistics/getOfficeStatistics")) {
                    com.haibin.calendarview.Calendar tag = (com.haibin.calendarview.Calendar) tvConfirmData.getTag();
                    StringBuilder sb = new StringBuilder();
                    sb.append(tag.getYear());
                    sb.append("-");
                    // Month and day are zero-padded, e.g. 2024, 3, 5 becomes "2024-03-05".
                    if (tag.getMonth() <= 9) {
                        sb.append(0);
                    }
                    sb.append(tag.getMonth());
                    sb.append("-");
                    if (tag.getDay() <= 9) {
                        sb.append(0);
                    }
                    sb.append(tag.getDay());
                    // The day request uses its own bean and calls the DAO directly rather than
                    // through request(), so it never enters requestUrl and requestBean stays
                    // untouched.
                    requestDayBean = RequestGetOfficeStatisticsBean.create();

                    requestDayBean.setStartDate(sb.toString());
                    requestDayBean.setEndDate(sb.toString());
                    dao.saleDataStatisticsGetOfficeStatistics(requestDayBean);
                }
                break;
            case R.id.tvOhManagerDataDetail:
                // The "今日" tab leaves the time slot empty, so the detail screen gets the start and
                // end dates; other tabs pass only the time slot.
                if (TextUtils.isEmpty(requestBean.getTimeSlot())) {
                    UIHelper.showSearchOhManagerDataResult(
                            _activity,
                            "一手业务报表",
                            "",
                            requestBean.getStartDate(),
                            requestBean.getEndDate(),
                            "",
                            "",
                            true
                    );
                } else {
                    UIHelper.showSearchOhManagerDataResult(
                            _activity,
                            "一手业务报表",
                            requestBean.getTimeSlot(),
                            "",
                            "",
                            "",
                            "",
                            true
                    );
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a calendar-library date carrying a scheme colour and text for setSchemeDate.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onMonthChange(int year, int month) {
        setCurrentMon(year, month);
    }

    /**
     * Header text reads year, "年", month, "月"; onYearViewChange looks for "月" to know whether the
     * month header needs restoring.
     */
    private void setCurrentMon(int year, int month) {
        tvCurrentMon.setText(String.valueOf(year).concat("年").concat(String.valueOf(month)).concat("月"));
        saleDataStatisticsTaskCalendar(year, month);
    }

    @Override
    public void onYearChange(int year) {
        tvCurrentMon.setText(String.valueOf(year).concat("年"));
        tvConfirmData.setEnabled(false);
        calendarView.clearSingleSelect();
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        if (isClick) {
            tvConfirmData.setEnabled(true);
            tvConfirmData.setTag(calendar);

            if ("red".equals(calendar.getScheme())) {
                tvConfirmData.setText("报表数据确认");
            } else {
                tvConfirmData.setText("查看报表数据");
            }
        }

    }

    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        return !isFirstInit && !unInterceptDate.contains(calendar.getDay());
    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Blocked dates answer a tap with a toast instead of selecting.
        ToastUtil.showToast("当前日期不存在报表数据");
    }

    @Override
    public void onYearViewChange(boolean isClose) {
        if (isClose) {
            UIUtils.setVisibility(View.VISIBLE,
                    flSwitchDateContent, llBusinessReportHeader, llTipContent, rlBusinessReportContent, tvTaskDateTitle, tvConfirmData, tvDeadline);
            if (!tvCurrentMon.getText().toString().contains("月")) {
                setCurrentMon(calendarView.getSelectedCalendar().getYear() == 0
                                ? calendarView.getCurYear() : calendarView.getSelectedCalendar().getYear(),
                        calendarView.getSelectedCalendar().getMonth() == 0
                                ? calendarView.getCurMonth() : calendarView.getSelectedCalendar().getMonth());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfirmOhManagerDataEvent event) {
        // The key is built the same way as currentKey so the remove matches the cached entry.
        String key = String.valueOf(calendarView.getSelectedCalendar().getYear()).concat("-")
                .concat(String.valueOf(calendarView.getSelectedCalendar().getMonth()))
                .concat("-1 00:00:00");
        limitHashMap.remove(key);
        saleDataStatisticsTaskCalendar(calendarView.getSelectedCalendar().getYear(), calendarView.getSelectedCalendar().getMonth());
    }
}
