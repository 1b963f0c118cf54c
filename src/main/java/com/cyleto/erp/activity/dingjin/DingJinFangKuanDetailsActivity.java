/*
 * Shows the details of one process instance as four tabbed fragment pages, plus a progress dialog
 * opened from the title bar. onLayoutAfter reads the intent extras, builds the pages and the tab
 * indicator, then sends two POST requests through Dao, both carrying the process id. Replies come
 * back to OnMessageResponse and are told apart by URL suffix. The detail reply goes to all four
 * fragments. The task-list reply, extended with converted approval records, becomes taskBeanList
 * for the progress button. The fragment fields must exist before the requests go out, because the
 * response handler calls them directly.
 */
package com.cyleto.erp.activity.dingjin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.TaskListBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * function 放款管理
 */

public class DingJinFangKuanDetailsActivity extends SubBaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    /**
     * Read from the intent with a default of 1. The value 1 selects the earnest detail endpoint
     * and any other value the deal-report one; it is also passed to two of the pages.
     */
    private int type;
    private ArrayList<String> titles;
    private ArrayList<Fragment> frags;
    private Dao dao;
    private int prePosition;
    private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    private DingjinFragment dingjinFragment;
    private DingjinDaiLiFragment dingjinDaiLiFragment;
    private YiXiangJinFragment yiXiangJinFragment;
    private YiXiangDaiLiFragment yiXiangDaiLiFragment;
    private String id;
    private String status;
    /**
     * Steps shown by the progress dialog. The list starts empty and the task-list reply replaces
     * it, which can leave it null when that reply has neither tasks nor approval records.
     */
    private List<TaskBean> taskBeanList = new ArrayList<>();

    @Override
    protected int onLayoutId() {
        return R.layout.activity_dingjin_fangkuan_details;
    }

    @Override
    protected void onLayoutAfter() {
        title.setText(getIntentStr("title"));
        type = getIntent().getIntExtra("type", 1);
        id = getIntentStr("id");
        status = getIntentStr("status");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("进度");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog only when steps exist. The null check covers the null list the
                // task-list reply can leave behind.
                if (taskBeanList != null && taskBeanList.size() > 0) {
                    CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
                } else {
                    ToastUtil.showToast("暂无数据");
                }
            }
        });
        dingjinFragment = new DingjinFragment();
        dingjinDaiLiFragment = new DingjinDaiLiFragment();
        yiXiangJinFragment = new YiXiangJinFragment();
        yiXiangDaiLiFragment = new YiXiangDaiLiFragment();
        // A single Bundle carries type and status to the first and third pages only; the two
        // agency pages get no arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("status", status);
        dingjinFragment.setArguments(bundle);
        yiXiangJinFragment.setArguments(bundle);
        // With four pages, a limit of 4 keeps every page within range of the current one, so
        // switching tabs never drops a page.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setScrollable(false);
        // titles and frags are parallel lists: index i is both the tab label and the page, and the
        // indicator reads titles too, so both must keep the same order and length.
        titles = new ArrayList<>();
        frags = new ArrayList<>();
        titles.add("定金");
        titles.add("定金代理");
        titles.add("意向金");
        titles.add("意向代理");

        frags.add(dingjinFragment);
        frags.add(dingjinDaiLiFragment);
        frags.add(yiXiangJinFragment);
        frags.add(yiXiangDaiLiFragment);
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Fragment fragment = frags.get(position);
                if (fragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                }
            }
        });
        initMagicIndicator();

        // The activity registers itself as listener, so replies to both posts below land in
        // OnMessageResponse.
        dao = new Dao(this);
        dao.addResponseListener(this);
        // For id "abc" the body is {"processInstanceId": "abc"}. Every request sends the same
        // body and differs only in the endpoint.
        String json = "{\"processInstanceId\": \"".concat(id).concat("\"}");
        // Only the detail endpoint depends on type; the same body goes to either.
        if (type == 1) {
            dao.post("/m/oa/shEarnest/viewAll", json);
        } else {
            dao.post("/m/oa/shDealReport/viewAllByProcId", json);
        }
        // The task list is requested whatever the type, so the progress button works on both
        // screens.
        dao.post("/m/oa/shDealReport/getTaskListByProcId", json);
    }

    /**
     * Builds the tab strip from titles, one title view per page, and binds it to the pager so that
     * the tab highlight and the pager position follow each other.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xff899097);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                // Tapping a tab title moves the pager to that page, using the index captured for
                // this title.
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
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below rather than
                // the title's width.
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
        // Adjust mode spreads the four titles evenly across the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/shEarnest/viewAll") || url.endsWith("/m/oa/shDealReport/viewAllByProcId")) {
            // Both detail endpoints parse into the same bean, and every page receives the whole
            // result.
            ResultSignDetailBean resultBean = GsonUtil.toBean(jo.toString(), ResultSignDetailBean.class);
            dingjinFragment.setTextLayoutData(resultBean);
            dingjinDaiLiFragment.setTextLayoutData(resultBean);
            yiXiangJinFragment.setTextLayoutData(resultBean);
            yiXiangDaiLiFragment.setTextLayoutData(resultBean);
        }  else if (url.endsWith("/m/oa/shDealReport/getTaskListByProcId")) {
            TaskListBean taskListBean = GsonUtil.toBean(jo.toString(), TaskListBean.class);
            // A failed parse or a missing data object leaves taskBeanList as it was.
            if (taskListBean != null && taskListBean.getData() != null) {
                if (taskListBean.getData().getApproveRecords() != null && taskListBean.getData().getApproveRecords().size() > 0) {
                    // Creates an empty task list when the reply has none, so that the converted
                    // records have somewhere to go.
                    if (taskListBean.getData().getTaskList() == null) {
                        taskListBean.getData().setTaskList(new ArrayList<TaskBean>());
                    }
                    ArrayList<TaskBean> taskBeans = new ArrayList<>();
                    for (TaskListBean.ApproveRecordsBean record : taskListBean.getData().getApproveRecords()) {
                        taskBeans.add(convertToTaskBean(record));
                    }
                    // Approval records go after the existing tasks: 2 tasks and 3 records give 5
                    // steps, with the records last.
                    taskListBean.getData().getTaskList().addAll(taskBeans);
                }
                taskBeanList = taskListBean.getData().getTaskList();
            }
        }
    }

    /**
     * Maps one approval record onto the TaskBean shape the progress dialog shows. Node name,
     * opinion, remarks and time become the step's name, status, comments and finish time.
     */
    private TaskBean convertToTaskBean(TaskListBean.ApproveRecordsBean record) {
        TaskBean taskBean = new TaskBean();
        taskBean.setTaskName(record.getNodeName());
        // With no user the name is empty. A non-empty userNamePlus is used with its hyphens
        // removed ("ab-12" becomes "ab12"); otherwise name and no are joined, each passed through
        // handleEmptyData with "" ("ab" and "12" give "ab12").
        taskBean.setTaskAssigneeName(record.getUser() != null ? (!TextUtils.isEmpty(record.getUser().getUserNamePlus()) ? record.getUser().getUserNamePlus().replace("-", "") : StrOperateUtils.handleEmptyData(record.getUser().getName(), "").concat(StrOperateUtils.handleEmptyData(record.getUser().getNo(), ""))) : "");
        taskBean.setStatus(record.getOpinion());
        taskBean.setComments(record.getRemarks());
        taskBean.setFinishTime(record.getTime());
        return taskBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binder once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's own references to the four page fragments once the activity is
        // destroyed.
        dingjinFragment = null;
        dingjinDaiLiFragment = null;
        yiXiangJinFragment = null;
        yiXiangDaiLiFragment = null;
    }
}
