/*
 * Shows the details of one intention-money process, identified by the intent's id, across three
 * tab fragments in a non-swipeable pager. onLayoutAfter posts two requests, for the full record
 * and for the task list. It then creates the fragments in LinkedHashMap order. After the first
 * layout pass it attaches the pager adapter and keeps typed references to the fragments.
 * OnMessageResponse gives the parsed record to all three fragments and keeps the task list for the
 * progress dialog opened by the right-hand text button.
 */
package com.cyleto.erp.activity.yixiangjin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.HouseMaintainRecordAdapter;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.TaskListBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsOfIntentionMoneyActivity extends SubBaseActivity{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_img2)
    ImageView rightImg2;
    @BindView(R.id.right_img3)
    ImageView rightImg3;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.back2)
    ImageView back2;
    @BindView(R.id.head)
    FrameLayout head;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.drawerLayout)
    LinearLayout drawerLayout;
    @BindView(R.id.tab)
    LinearLayout tab;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;

    /**
     * LinkedHashMap keeps insertion order, so titles and frags share indexes with the put calls.
     * onGlobalLayout casts frags 0, 1 and 2 by that order.
     */
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    ArrayList<Fragment> frags = new ArrayList<>();
    private ArrayList<String> titles;
    private Dao dao;
    private String id;
    private String status;
    private ResultSignDetailBean resultBean;
    private YiXiangJinRefundFragment yiXiangJinRefundFragment;
    private YiXiangJinFragment yiXiangJinFragment;
    private IntentionalAgencyFragment intentionalAgencyFragment;
    /**
     * Starts empty, so the progress button shows a toast until a task list reply with data
     * arrives.
     */
    private List<TaskBean> taskBeanList = new ArrayList<>();

    @Override
    protected int onLayoutId() {
        return R.layout.details_of_intention_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events reach this activity only while
        // it exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        if (event.getTag().equals(HouseMaintainRecordAdapter.class.getSimpleName())) {
            if(yiXiangJinFragment!=null&&yiXiangJinRefundFragment!=null){
            }
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // status is not used on this screen; it is later handed to the refund fragment.
        id = getIntentStr("id");
        status = getIntentStr("status");
        dao = new Dao(this);
        dao.addResponseListener(this);
        // The request body is built by string concatenation, so the intent must carry a non-null
        // id; String.concat(null) throws NullPointerException. Both requests use the same body and
        // differ only in path.
        dao.post("/m/oa/shDealReport/viewAllByProcId", "{\"processInstanceId\": \"".concat(id).concat("\"}"));
        dao.post("/m/oa/shDealReport/getTaskListByProcId", "{\"processInstanceId\": \"".concat(id).concat("\"}"));

        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the adapter is attached and the casts are
                // done only on the first layout pass.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // titles and frags are filled by the loop at the end of onLayoutAfter, which
                // finishes before any layout pass runs this callback.
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
                // OnMessageResponse dereferences these three fields, so the casts must match the
                // put order below.
                yiXiangJinRefundFragment = (YiXiangJinRefundFragment) frags.get(0);
                yiXiangJinFragment = (YiXiangJinFragment) frags.get(1);
                intentionalAgencyFragment = (IntentionalAgencyFragment) frags.get(2);
                CommonNavigator();

            }
        });

        title.setText("意向金退款详情");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("进度");

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskBeanList.size() > 0) {
                    CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
                } else {
                    ToastUtil.showToast("暂无数据");
                }
            }
        });

        map.put("意向金退款", YiXiangJinRefundFragment.class);
        map.put("意向金", YiXiangJinFragment.class);
        map.put("意向代理", IntentionalAgencyFragment.class);
        // With three tabs the limit is 2, so the pager keeps every fragment alive and none of them
        // is destroyed while the others are shown. Disabling scroll leaves the tab titles as the
        // only way to switch pages.
        viewPager.setOffscreenPageLimit(map.size() - 1);
        viewPager.setScrollable(false);
        // 初始化
        titles = new ArrayList<>();
        // Each entry adds its key as a tab title and a new instance of its fragment class, in the
        // same order.
        for (Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()) {
            titles.add(entry.getKey());
            frags.add(BaseFragment.newInstance(entry.getValue()));
        }
    }

    /**
     * Builds the tab strip, with one title view per entry in titles. Tapping a title jumps the
     * pager to that index. Adjust mode spreads the titles across the width, and
     * ViewPagerHelper.bind keeps the indicator in step with the pager.
     */
    private void CommonNavigator() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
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
                indicator.setMode(2);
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

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Replies are matched by path suffix. The record reply is parsed once, and the same bean
        // is handed to all three tabs.
        if(url.endsWith("/m/oa/shDealReport/viewAllByProcId")){
            // status is set on the refund fragment before its setTextLayoutData call.
            yiXiangJinRefundFragment.status = status;
            resultBean = GsonUtil.toBean(jo.toString(), ResultSignDetailBean.class);
            yiXiangJinRefundFragment.setTextLayoutData(resultBean);
            yiXiangJinFragment.setTextLayoutData(resultBean);
            intentionalAgencyFragment.setTextLayoutData(resultBean);
        }else if(url.endsWith("/m/oa/shDealReport/getTaskListByProcId")) {
            TaskListBean taskListBean = GsonUtil.toBean(jo.toString(), TaskListBean.class);
            // If the reply or its data is null, taskBeanList keeps its previous value.
            if (taskListBean != null && taskListBean.getData() != null) {
                // Approval records are converted and appended after any existing tasks. The task
                // list is created first if it is null. Example: 2 tasks and 3 records give 5
                // entries, with the tasks first.
                if (taskListBean.getData().getApproveRecords() != null && taskListBean.getData().getApproveRecords().size() > 0) {
                    if (taskListBean.getData().getTaskList() == null) taskListBean.getData().setTaskList(new ArrayList<TaskBean>());
                    ArrayList<TaskBean> taskBeans = new ArrayList<>();
                    for (TaskListBean.ApproveRecordsBean record : taskListBean.getData().getApproveRecords()) taskBeans.add(convertToTaskBean(record));
                    taskListBean.getData().getTaskList().addAll(taskBeans);
                }
                // Falls back to an empty list so the click handler's size check never sees null.
                taskBeanList = taskListBean.getData().getTaskList() != null ? taskListBean.getData().getTaskList() : new ArrayList<TaskBean>();
            }
        }
    }

    /**
     * Copies an approval record into a TaskBean. Node name becomes the task name, opinion becomes
     * status, remarks become comments, and time becomes the finish time.
     */
    private TaskBean convertToTaskBean(TaskListBean.ApproveRecordsBean record) {
        TaskBean taskBean = new TaskBean();
        taskBean.setTaskName(record.getNodeName());
        // Assignee rule: with no user it is an empty string. A non-empty userNamePlus is used with
        // every hyphen removed, so "A-01" becomes "A01". Otherwise name and number are joined,
        // each passed through handleEmptyData with an empty fallback.
        taskBean.setTaskAssigneeName(record.getUser() != null ? (!TextUtils.isEmpty(record.getUser().getUserNamePlus()) ? record.getUser().getUserNamePlus().replace("-", "") : StrOperateUtils.handleEmptyData(record.getUser().getName(), "").concat(StrOperateUtils.handleEmptyData(record.getUser().getNo(), ""))) : "");
        taskBean.setStatus(record.getOpinion());
        taskBean.setComments(record.getRemarks());
        taskBean.setFinishTime(record.getTime());
        return taskBean;
    }
}
