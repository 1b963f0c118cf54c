/*
 * Builds the header of the work home screen: a greeting with the user name and date, rotating
 * company news, an achievement card with a personal/team toggle, two approval badges, and a pager
 * of standard-quantification holders. onLayoutBefore creates the shared holders list and a map of
 * two holder lists, and onLayoutAfter then wires the news adapter, a BusinessDao whose replies
 * return through onApiSuccess, and the pager with its indicator. setStandardQuantificationData
 * fills the map lists by permission and data, and renderViewPagerUIAndData copies one of them into
 * holders, which the pager adapter and the indicator both read. Badge counts are summed here and,
 * under a common permission, topped up by a posted request whose reply adds its own counts.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.MainWorkCompanyNewsAdapter;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.bean.CompanyNewsBannerBean;
import com.cyleto.erp.bean.MyApplyFootHolderBean;
import com.cyleto.erp.bean.ResultStandardQuantificationPersonalBean;
import com.cyleto.erp.bean.ResultStandardQuantificationTeamBean;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.bean.StandardBean;
import com.cyleto.erp.bean.WorkAchievementDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.RotateMsgView;
import com.cyleto.erp.view.ShadowRelativeLayout;
import com.cyleto.erp.view.XViewPager;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 业务中心首页
 */
public class MainWorkHeaderHolder extends BaseHolder {
    /**
     * Fields annotated with BindView are filled by ButterKnife from the inflated layout, matched
     * by view id.
     */
    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.ivWorkNews)
    ImageView ivWorkNews;
    @BindView(R.id.rotateMsgView)
    RotateMsgView rotateMsgView;
    @BindView(R.id.tvAchievement)
    TextView tvAchievement;
    @BindView(R.id.tvDealNum)
    TextView tvDealNum;
    @BindView(R.id.tvMyApprovalCount)
    TextView tvMyApprovalCount;
    @BindView(R.id.tvWaitApprovalCount)
    TextView tvWaitApprovalCount;
    @BindView(R.id.tvWeek)
    TextView tvWeek;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvDailyCount)
    TextView tvDailyCount;
    @BindView(R.id.srlAchievement)
    ShadowRelativeLayout srlAchievement;

    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    /**
     * Created once in initViewPager over the same holders list object, so it sees whatever that
     * list holds when notifyDataSetChanged runs.
     */
    private SimpleHolderPagerAdapter pagerAdapter;
    /**
     * The list the pager and indicator display; it is assigned only in onLayoutBefore, and later
     * changes replace its contents rather than the reference.
     */
    private ArrayList<BaseTitleHolder> holders;
    /**
     * Maps the two quantification keys to their holder lists; both keys are put in onLayoutBefore,
     * so get on either key is never null afterwards.
     */
    private ArrayMap<String, ArrayList<BaseTitleHolder>> standardQuantificationMap;

    /**
     * Created lazily in createTitleHolderAndAdd and then reused, so repeated refreshes add and
     * remove the same instances.
     */
    private MainWorkHeaderStandardQuantificationHolder teamHolder, userHolder;
    private MainWorkHeaderStandardQuantificationOhHolder teamOhHolder, userOhHolder;
    @BindView(R.id.srlMsgContent)
    ShadowRelativeLayout srlMsgContent;

    private MainWorkCompanyNewsAdapter rotateMsgAdapter;
    private BusinessDao dao;
    private MyApplyFootHolderBean myApplyFootHolderBean;
    /**
     * Starts each setApplyListCount call as the local sum, and onApiSuccess adds the mode 1 reply
     * to it.
     */
    private int applyCount = 0;
    /**
     * Set from the task number in setTaskListNum, and onApiSuccess adds the mode 2 reply to it.
     */
    private int waitApprovalCounts = 0;
    /**
     * Kept so changeAchievement can redraw the other mode without new data.
     */
    private WorkAchievementDataBean achievementData;
    @BindView(R.id.srlStandardQuantificationContent)
    ShadowRelativeLayout srlStandardQuantificationContent;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.flChange)
    FrameLayout flChange;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvChangeAchievement)
    TextView tvChangeAchievement;
    @BindView(R.id.tvMyApproval)
    TextView tvMyApproval;
    @BindView(R.id.tvWaitApproval)
    TextView tvWaitApproval;
    @BindView(R.id.ivTipArrow)
    ImageView ivTipArrow;
    @BindView(R.id.tvShowAchievement)
    TextView tvShowAchievement;
    @BindView(R.id.tvShowDealNum)
    TextView tvShowDealNum;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvDaily)
    TextView tvDaily;

    public MainWorkHeaderHolder(Context context) {
        super(context);
    }

    public MainWorkHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Must run before onLayoutAfter, because initViewPager passes holders to the adapter and
     * handlerHolderMapAndSetData reads the map lists.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        holders = new ArrayList<>();
        standardQuantificationMap = new ArrayMap<>();
        // renderViewPagerUIAndData shows the first-hand list when flChange is selected and the
        // second-hand list otherwise.
        standardQuantificationMap.put("二手量化", new ArrayList<BaseTitleHolder>());
        standardQuantificationMap.put("一手量化", new ArrayList<BaseTitleHolder>());
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_main_work_header;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        rotateMsgAdapter = new MainWorkCompanyNewsAdapter(_activity);
        rotateMsgView.setAdapter(rotateMsgAdapter);
        // News items rotate every 5 * 1000 = 5000 ms.
        rotateMsgView.setDelayMillis(5 * 1000);
        // Hidden until the pager has pages; the observer in initViewPager shows it again when the
        // count becomes non-zero.
        UIUtils.setVisibility(View.GONE, srlStandardQuantificationContent);

        // The guard keeps a repeated onLayoutAfter from creating a second dao or registering this
        // holder as its callback twice.
        if (dao == null) {
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }

        initViewPager();

        renderHeaderUI();
    }

    private void initViewPager() {
        // Setup runs only while the pager has no adapter, so the observer, listener and indicator
        // are attached once.
        if (viewPager.getAdapter() == null) {
            pagerAdapter = new SimpleHolderPagerAdapter(holders, viewPager);
            // In PagerAdapter, POSITION_NONE tells ViewPager to drop and rebuild pages on
            // notifyDataSetChanged, which suits a list whose contents are swapped wholesale.
            pagerAdapter.setItemPosition(PagerAdapter.POSITION_NONE);
            pagerAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // Worked cases: 0 pages hides the card, 1 page shows the card without the
                    // indicator, and 2 pages shows both and selects index 1, which is the team
                    // holder because personal holders are inserted at index 0.
                    UIUtils.setVisibility(pagerAdapter.getCount() == 0 ? View.GONE : View.VISIBLE, srlStandardQuantificationContent);
                    UIUtils.setVisibility(pagerAdapter.getCount() >= 2 ? View.VISIBLE : View.GONE, magicIndicator);
                    if (pagerAdapter.getCount() == 2) {
                        viewPager.setCurrentItem(1);
                    }
                }
            });
            viewPager.setAdapter(pagerAdapter);
            // With scrolling turned off, clicks on indicator titles are the way pages change.
            viewPager.setScrollable(false);
            // A limit of size - 1 keeps every page alive; at setup holders is still empty, so size
            // - 1 is -1 and the value is clamped to 0.
            viewPager.setOffscreenPageLimit(holders.size() - 1 > 0 ? holders.size() - 1 : 0);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                }
            });

            initMagicIndicator1();
        }
    }

    /**
     * The navigator adapter reads holders live for count and titles, so it must be told to refresh
     * after holders changes, as renderViewPagerUIAndData does.
     */
    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // Sets the horizontal pivot the navigator scrolls around when it follows the selected
        // title.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return holders.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title shows its holder's getTitle text, opaque 0xFF253747 when idle and the
                // theme colour when selected, middle-ellipsized if too long.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(holders.get(index).getTitle());
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.theme_color));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each title jumps to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30 dp width below, 2 dp high with 3 dp
                // rounded corners and a 12 dp vertical offset.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // the page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // The header fills its parent's width and wraps its content's height.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * ButterKnife routes clicks on all listed ids to this method, which branches on the view id.
     */
    @OnClick({R.id.tvWaitApproval, R.id.tvMyApproval
            , R.id.tvAchievement, R.id.tvDealNum, R.id.tvShowAchievement, R.id.tvShowDealNum, R.id.tvChangeAchievement
            , R.id.tvWordRecord, R.id.tvDaily, R.id.flChange})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDaily:
                // Guarded entries check a permission key and show a no-permission toast instead of
                // navigating when it is missing.
                if (UserPermissionUtils.getInstance().checkPermission("work:dally"))
                {
                    // The stored user's user_id, defaulting to empty, and type=0 are appended as
                    // query parameters to the daily-report page path.
                    String url = "/m/oa/dailyPaper/list?currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "") + "&type=0";
                    UIHelper.showWeb(_activity, url, false, false);
                } else {
                    ToastUtil.showToast("无操作权限！");

                }
                break;
            case R.id.tvWordRecord:
                if (UserPermissionUtils.getInstance().checkPermission("work:attendance:play"))
                    UIHelper.showWorkRecord(_activity);
                else
                    ToastUtil.showToast("无操作权限！");
                break;
            // All four achievement views open the same performance page with the current user id,
            // without a permission check.
            case R.id.tvAchievement:
            case R.id.tvDealNum:
            case R.id.tvShowAchievement:
            case R.id.tvShowDealNum:
                String url = "?currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
                UIHelper.showWeb(_activity, "/m/ds/performance/index" + url, false, true);
                break;
            case R.id.tvMyApproval:
                if (UserPermissionUtils.getInstance().checkPermission("work:apply"))
                    UIHelper.showMyApply(_activity);
                else
                    ToastUtil.showToast("无操作权限！");

                break;
            case R.id.tvWaitApproval:
                if (UserPermissionUtils.getInstance().checkPermission("work:audit"))
                    UIHelper.showWaitApproval(_activity);
                else
                    ToastUtil.showToast("无操作权限！");
                break;
            case R.id.tvChangeAchievement:
                changeAchievement();
                break;
            case R.id.flChange:
                // The selected state is the record of which list is shown; flipping it and
                // re-rendering swaps between the two quantification lists.
                flChange.setSelected(!flChange.isSelected());
                renderViewPagerUIAndData(flChange.isSelected());
                break;
        }
    }

    /**
     * Relabels the toggle to offer the other list, then fills holders from the chosen map list;
     * e.g. a chosen list of 2 holders gives an offscreen limit of 1.
     */
    private void renderViewPagerUIAndData(boolean selected) {
        if (selected) {
            tvChange.setText("切换二手量化");
        } else {
            tvChange.setText("切换新房量化");
        }
        // Cleared and refilled rather than reassigned, because the pager adapter and navigator
        // hold this list object.
        holders.clear();
        holders.addAll(standardQuantificationMap.get(selected ? "一手量化" : "二手量化"));
        pagerAdapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(holders.size() - 1 <= 0 ? 0 : holders.size() - 1);
        magicIndicator.getNavigator().notifyDataSetChanged();
    }

    /**
     * 切换业绩
     */
    private void changeAchievement() {
        // The button text is the only record of the mode: when it reads 切换个人, the team labels are
        // shown and this switch moves to personal, and the reverse otherwise.
        String changeText = tvChangeAchievement.getText().toString().trim();
        if ("切换个人".equals(changeText)) {
            tvChangeAchievement.setText("切换团队");
            tvShowAchievement.setText("个人业绩>");
            tvShowDealNum.setText("成交单数>");
        } else {
            tvChangeAchievement.setText("切换个人");
            tvShowAchievement.setText("团队业绩>");
            tvShowDealNum.setText("成交单数>");
        }
        // Redraws from the stored data so the figures match the new labels; if nothing was stored
        // yet, both figures show 0.
        setAchievementData(achievementData);
    }

    /**
     * 绑定公司消息
     *
     * @param companyNewsBannerBean
     */
    public void bingCompanyNews(CompanyNewsBannerBean companyNewsBannerBean) {
        // Rotation starts only for a non-empty list; with null or empty data the view becomes
        // INVISIBLE, so it still keeps its space in the layout.
        if (companyNewsBannerBean != null && companyNewsBannerBean.getData() != null && companyNewsBannerBean.getData().size() != 0) {
            UIUtils.setVisibility(View.VISIBLE, rotateMsgView);
            rotateMsgAdapter.setData(companyNewsBannerBean.getData());
            rotateMsgAdapter.notifyDataSetChange();
            rotateMsgView.start();
        } else {
            UIUtils.setVisibility(View.INVISIBLE, rotateMsgView);
        }
    }

    /**
     * 设置业绩数据
     */
    public void setAchievementData(WorkAchievementDataBean data) {
        achievementData = data;
        String changeText = tvChangeAchievement.getText().toString().trim();
        if ("切换个人".equals(changeText)) {
            // With team labels shown, office performance is used: e.g. "1,250,000" loses ASCII and
            // full-width commas to become "1250000", then is divided by 10000 so it reads in units
            // of ten thousand yuan; null data shows 0.
            tvAchievement.setText((data == null ? "0" : Func.calculationDivide(StrOperateUtils.handleEmptyData(data.getOfficePerf(), "0").replace(",", "").replace("，", ""), "10000").toPlainString()) + "万元");
            tvDealNum.setText((data == null ? "0" : StrOperateUtils.handleEmptyData(data.getPersonalDealBillCount(), "0")) + "单");
        } else {
            // With personal labels shown, personal performance and the personal deal count are
            // used, with the same comma removal and division by 10000.
            tvAchievement.setText((data == null ? "0" : Func.calculationDivide(StrOperateUtils.handleEmptyData(data.getPersonalPerf(), "0").replace(",", "").replace("，", ""), "10000").toPlainString()) + "万元");
            tvDealNum.setText((data == null ? "0" : StrOperateUtils.handleEmptyData(data.getPersonDealBillCount(), "0")) + "单");
        }
    }


    public void renderHeaderUI() {
        tvName.setOriginalText(DateUtil.getDayTip() + "，");
        tvName.setConcatText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
        // Long greetings are cut: a displayed text of 11 or more characters keeps its first 10
        // plus "...", so 14 characters become 13.
        if (tvName.getText().toString().length() >= 11) {
            tvName.setText(tvName.getText().toString().substring(0, 10) + "...");
        }
        tvWeek.setText(DateUtil.getWeekByDate(new Date()));
        // Today's date is shown as month and day in the MM月dd日 pattern.
        tvDay.setText(DateUtil.convertDate(System.currentTimeMillis(), "MM月dd日"));
        String attribute = SpUtil.getProperty(SpHelper.getUser(), "attribute", "");
        if (TextUtils.isEmpty(attribute)) {
            UIUtils.setVisibility(View.GONE, srlAchievement);
        } else {
            // The card shows when the stored attribute contains 1, 2 or 3 anywhere, e.g. "12" or
            // "10" shows it and "4" hides it; an empty attribute hides it.
            boolean isShow = attribute.contains("1") || attribute.contains("2") || attribute.contains("3");
            UIUtils.setVisibility(isShow ? View.VISIBLE : View.GONE, srlAchievement);
        }
    }

    /**
     * 设置待审批的个数(已发申请)
     */
    public void setApplyListCount(SimpleDataBean data) {
        // Without a data block the sent-applications badge is hidden and nothing is requested.
        if (data == null || data.getData() == null) {
            UIUtils.setVisibility(View.GONE, tvMyApprovalCount);
        } else {
            SimpleDataBean.DataBean dataBean = data.getData();
            // Each category count goes through Func.toInt before summing.
            int count = Func.toInt(dataBean.getClassesCount()) +// 排班
                    Func.toInt(dataBean.getDisBills()) +// 销售报表
                    Func.toInt(dataBean.getDesertCount()) + // 请假
                    Func.toInt(dataBean.getStampCount()) +// 盖章
                    Func.toInt(dataBean.getLeaveCount()) +// 离职
                    Func.toInt(dataBean.getTicketNumber()) +// 开票
                    Func.toInt(dataBean.getComplaintsCount()) +// 客诉
                    Func.toInt(dataBean.getReimburseCount()) +// 报销
                    Func.toInt(dataBean.getAssetsReturnCount())+// 固定资产
                    Func.toInt(dataBean.getGoingOutCount())// 外出
                    + Func.toInt(dataBean.getPaymentApplyCount()); // 微贷系统
            // The reverse-apply count is included only with its own list permission.
            if (UserPermissionUtils.getInstance().checkPermission("work:apply:reverse:list"))
                count += Func.toInt(dataBean.getReverseApplyCount());// 回款
            count += Func.toInt(dataBean.getAllotMoneyApplyCount()) + Func.toInt(dataBean.getBorrowMoneyCount());

            // Stored before any request, so the mode 1 reply in onApiSuccess adds onto this local
            // total.
            applyCount = count;
            // With the common permission the badge waits for the mode 1 reply; otherwise it is
            // shown at once from the local total.
            if (UserPermissionUtils.getInstance().checkPermission("work:apply:common")) {
                Map<String, String> maps = new HashMap<>();
                maps.put("mode", "1");
                dao.post("/m/sys/stateMachineData/getAllList", GsonUtil.toGsonString(maps));
            } else {
                // Counts above 99 read "99+", e.g. 120 becomes "99+", and a count of 0 hides the
                // badge.
                String countStr = count > 99 ? "99+" : String.valueOf(count);
                tvMyApprovalCount.setText(countStr);
                UIUtils.setVisibility(count == 0 ? View.GONE : View.VISIBLE, tvMyApprovalCount);
            }
        }
    }

    /**
     * 设置待办任务数量（待审批）
     */
    public void setTaskListNum(String taskNum) {
        // This base count stays in place so a mode 2 reply can add to it.
        waitApprovalCounts = Func.toInt(taskNum);
        if (UserPermissionUtils.getInstance().checkPermission("work:audit:common")) {
            Map<String, String> maps = new HashMap<>();
            maps.put("mode", "2");
            dao.post("/m/sys/stateMachineData/getAllList", GsonUtil.toGsonString(maps));
        } else {
            if (TextUtils.isEmpty(taskNum) || Func.toInt(taskNum) == 0) {
                UIUtils.setVisibility(View.GONE, tvWaitApprovalCount);
            } else {
                UIUtils.setVisibility(View.VISIBLE, tvWaitApprovalCount);
                // Values up to 99 show the original taskNum string, e.g. "7"; larger values read
                // "99+".
                tvWaitApprovalCount.setText(Func.toInt(taskNum) > 99 ? "99+" : taskNum);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String result) {
        // Both badge requests post to the same URL, so the reply's type field, 1 or 2, decides
        // which count it updates.
        super.onApiSuccess(url, result);
        if (url.equals("/m/sys/stateMachineData/getAllList")) {
            myApplyFootHolderBean = GsonUtil.toBean(result, MyApplyFootHolderBean.class);
            if ("1".equals(myApplyFootHolderBean.getData().getType())) {
                // Each list entry's processNum is added to the local total: e.g. applyCount 5 with
                // entries 2 and 3 ends at 10.
                for (int i = 0; i < myApplyFootHolderBean.getData().getList().size(); i++) {
                    applyCount += Integer.valueOf(myApplyFootHolderBean.getData().getList().get(i).getProcessNum());
                }
                String countStr = applyCount > 99 ? "99+" : String.valueOf(applyCount);
                tvMyApprovalCount.setText(countStr);
                UIUtils.setVisibility(applyCount == 0 ? View.GONE : View.VISIBLE, tvMyApprovalCount);
            } else if ("2".equals(myApplyFootHolderBean.getData().getType())) {
                for (int i = 0; i < myApplyFootHolderBean.getData().getList().size(); i++) {
                    // Same accumulation for the waiting-approval count, starting from the value
                    // set in setTaskListNum.
                    waitApprovalCounts += Integer.valueOf(myApplyFootHolderBean.getData().getList().get(i).getProcessNum());
                }
                if (waitApprovalCounts == 0) {
                    UIUtils.setVisibility(View.GONE, tvWaitApprovalCount);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, tvWaitApprovalCount);
                    tvWaitApprovalCount.setText(waitApprovalCounts > 99 ? "99+" : String.valueOf(waitApprovalCounts));
                }
            }
        }
    }

    /**
     * 设置标准量化数据
     *
     * @param personalOhBean
     */
    public void setStandardQuantificationData(ResultStandardQuantificationPersonalBean shPersonalBean, ResultStandardQuantificationTeamBean shTeam, ResultStandardQuantificationPersonalBean personalOhBean, ResultStandardQuantificationTeamBean teamOhBean) {
        // Each call passes its own main key and personal, office and company sub-keys; a null
        // result means the main permission or every sub-permission is missing.
        ArrayList<BaseTitleHolder> shList = handlerHolderMapAndSetData("work:shQuantification", "work:shQuantification:personal", "work:shQuantification:office", "work:shQuantification:company", shPersonalBean, shTeam);
        ArrayList<BaseTitleHolder> ohList = handlerHolderMapAndSetData("work:saleQuantification", "work:saleQuantification:personal", "work:saleQuantification:office", "work:saleQuantification:company", personalOhBean, teamOhBean);
        // When both lists have holders the toggle is shown and the current selection is kept.
        if (shList != null && shList.size() > 0 && ohList != null && ohList.size() > 0) {
            UIUtils.setVisibility(View.VISIBLE, flChange);
            renderViewPagerUIAndData(flChange.isSelected());
        } else {
            UIUtils.setVisibility(View.GONE, flChange);
            // With one list only, the toggle is hidden and its selected state is forced to point
            // at that list before rendering.
            if (shList != null && shList.size() > 0) {
                flChange.setSelected(false);
                renderViewPagerUIAndData(flChange.isSelected());
            } else if (ohList != null && ohList.size() > 0) {
                flChange.setSelected(true);
                renderViewPagerUIAndData(flChange.isSelected());
            } else {
                UIUtils.setVisibility(View.GONE, srlStandardQuantificationContent);
            }
        }
    }

    /**
     * 处理配置的数据，创建与之匹配的holder
     *
     * @param plh    配置
     * @param plh_gr 个人权限
     * @param plh_bm 部门权限
     * @param plh_gs 公司权限
     */
    private ArrayList<BaseTitleHolder> handlerHolderMapAndSetData(String plh, String plh_gr, String plh_bm, String plh_gs, ResultStandardQuantificationPersonalBean personalBean, ResultStandardQuantificationTeamBean teamBean) {
        // This local holders hides the field of the same name; a non-null result is a map list
        // changed in place, so it keeps its holders between calls.
        ArrayList<BaseTitleHolder> holders = null;
        // Sale-quantification keys set oh, which selects the first-hand list and the Oh holder
        // fields.
        boolean oh = "work:saleQuantification".equals(plh);
        // 主配置权限
        if (UserPermissionUtils.getInstance().checkPermission(plh)) {
            // 有没有子权限
            if (UserPermissionUtils.getInstance().checkPermission(plh_gr) || UserPermissionUtils.getInstance().checkPermission(plh_bm) || UserPermissionUtils.getInstance().checkPermission(plh_gs)) {
                holders = standardQuantificationMap.get(oh ? "一手量化" : "二手量化");
                if (UserPermissionUtils.getInstance().checkPermission(plh_gr)) {// 个人业绩权限
                    // Without a bean or its data the personal holder is still added and bound with
                    // the bean as given.
                    if (personalBean == null || personalBean.getData() == null) {
                        createTitleHolderAndAdd(holders, oh, false);
                        if (oh) {
                            userOhHolder.bindPersonalBean(personalBean);
                        } else {
                            userHolder.bindPersonalBean(personalBean);
                        }
                    } else {
                        StandardBean standard = personalBean.getData().getStandard();
                        // Data that arrived with no standard, or with all eleven listed fields
                        // null, removes the personal holder instead of showing it.
                        if (standard == null || (standard.getCustomerMaintain() == null &&
                                standard.getCustomerAdd() == null &&
                                standard.getHouseMaintain() == null &&
                                standard.getLookComplete() == null &&
                                standard.getHouseAdd() == null &&
                                standard.getKeyAdd() == null &&
                                standard.getLookSale() == null &&
                                standard.getCustomerLook() == null &&
                                standard.getLookCustomer() == null &&
                                standard.getCustomerTrip() == null &&
                                standard.getReferralReceive() == null
                        )) {
                            if (oh) {
                                if (userOhHolder != null) {
                                    holders.remove(userOhHolder);
                                }
                            } else {
                                if (userHolder != null) {
                                    holders.remove(userHolder);
                                }
                            }
                        } else {
                            createTitleHolderAndAdd(holders, oh, false);
                            if (oh) {
                                userOhHolder.bindPersonalBean(personalBean);
                            } else {
                                userHolder.bindPersonalBean(personalBean);
                            }
                        }
                    }
                } else {
                    // Without the personal permission any earlier personal holder is removed, so a
                    // lost permission takes effect on the next refresh.
                    if (oh) {
                        if (userOhHolder != null) {
                            holders.remove(userOhHolder);
                        }
                    } else {
                        if (userHolder != null) {
                            holders.remove(userHolder);
                        }
                    }
                }

                // 团队和部门一样
                if (UserPermissionUtils.getInstance().checkPermission(plh_gs) || UserPermissionUtils.getInstance().checkPermission(plh_bm)) {// 团队业绩权限
                    // The team holder shows under either the company or the office permission; a
                    // null bean still adds it, as the existing comment notes.
                    if (teamBean == null) {
                        createTitleHolderAndAdd(holders, oh, true);// 无数据，添加一个默认的无数据显示
                        if (oh) {
                            teamOhHolder.bindTeamBean(teamBean);
                        } else {
                            teamHolder.bindTeamBean(teamBean);
                        }
                    } else {
                        // 有数据，部分字段不为空，才能显示
                        ResultStandardQuantificationTeamBean.DataBean data = teamBean.getData();
                        // Unlike the personal case, a bean whose data is null removes the team
                        // holder, as does data with all fourteen listed fields null.
                        if (data == null || (data.getCustomerMaintain() == null && data.getCustomerAdd() == null && data.getHouseMaintain() == null && data.getLookComplete() == null && data.getHouseAdd() == null && data.getKeyAdd() == null && data.getLookSale() == null && data.getCustomerLook() == null && data.getLookCustomer() == null && data.getCustomerTrip() == null && data.getReferralReceive() == null && data.getDaySqfNum() == null && data.getWeekSqfNum() == null && data.getMonthSqfNum() == null)) {
                            if (oh) {
                                if (teamOhHolder != null) {
                                    holders.remove(teamOhHolder);
                                }
                            } else {
                                if (teamHolder != null) {
                                    holders.remove(teamHolder);
                                }
                            }
                        } else {
                            createTitleHolderAndAdd(holders, oh, true);
                            if (oh) {
                                teamOhHolder.bindTeamBean(teamBean);
                            } else {
                                teamHolder.bindTeamBean(teamBean);
                            }
                        }
                    }
                } else {
                    // Without office or company permission any earlier team holder is removed from
                    // this list.
                    if (oh) {
                        if (teamOhHolder != null) {
                            holders.remove(teamOhHolder);
                        }
                    } else {
                        if (teamHolder != null) {
                            holders.remove(teamHolder);
                        }
                    }
                }
            }
        }
        return holders;
    }

    /**
     * Picks one of four holders by oh and isTeam, creating and flagging it on first use; the
     * contains check means repeated calls never duplicate it, e.g. a list holding the team holder
     * becomes personal then team.
     */
    private void createTitleHolderAndAdd(ArrayList<BaseTitleHolder> holders, boolean oh, boolean isTeam) {
        BaseTitleHolder currentHolder = null;
        if (oh) {
            if (isTeam) {
                if (teamOhHolder == null) {
                    teamOhHolder = new MainWorkHeaderStandardQuantificationOhHolder(_activity);
                    teamOhHolder.setIsTeam(true);
                }
                currentHolder = teamOhHolder;
            } else {
                if (userOhHolder == null) {
                    userOhHolder = new MainWorkHeaderStandardQuantificationOhHolder(_activity);
                    userOhHolder.setIsTeam(false);
                }
                currentHolder = userOhHolder;
            }
        } else {
            if (isTeam) {
                if (teamHolder == null) {
                    teamHolder = new MainWorkHeaderStandardQuantificationHolder(_activity);
                    teamHolder.setIsTeam(true);
                }
                currentHolder = teamHolder;
            } else {
                if (userHolder == null) {
                    userHolder = new MainWorkHeaderStandardQuantificationHolder(_activity);
                    userHolder.setIsTeam(false);
                }
                currentHolder = userHolder;
            }
        }

        // personal holders go first, team holders after them
        if (!holders.contains(currentHolder)){
            if (currentHolder.equals(userHolder) || currentHolder.equals(userOhHolder)) {
                holders.add(0, currentHolder);
            } else {
                holders.add(currentHolder);
            }
        }
    }


}
