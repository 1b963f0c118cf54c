/*
 * Shows the details of an intention-money receipt on two tabs, plus a progress dialog. After
 * layout, the screen reads an id and a process instance id from the launching intent, posts one
 * request for the record and one for its approval tasks, and builds the two tab fragments in map
 * order. The pager adapter and tab strip are installed only on the first global layout pass.
 * Responses arrive through OnMessageResponse, which hands the parsed record to both fragments and
 * turns approval records into the task list that the progress button shows.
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

/**
 * @Package com.cyleto.erp.activity.yixiangjin
 * @Description: 意向金收款详情Activity
 */
public class IntentionMoneyShouKuanDetailsActivity extends SubBaseActivity {
  /**
   * 返回键
   **/
  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.back2)
  ImageView back2;
  /**
   * 文本
   **/
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.right_img2)
  ImageView rightImg2;
  @BindView(R.id.right_img3)
  ImageView rightImg3;
  /**
   * 进度
   **/
  @BindView(R.id.right_text)
  TextView rightText;

  @BindView(R.id.head)
  FrameLayout head;
  @BindView(R.id.magicIndicator)
  MagicIndicator magicIndicator;
  @BindView(R.id.tab)
  LinearLayout tab;
  @BindView(R.id.topLayout)
  LinearLayout topLayout;
  /**
   * Bound as a LinearLayout here, so whatever view sits at this id must be compatible with that
   * type.
   */
  @BindView(R.id.drawerLayout)
  LinearLayout drawerLayout;
  @BindView(R.id.viewPager)
  XViewPager viewPager;

  /**
   * Insertion order fixes tab order: each key becomes a tab title and its class's fragment goes to
   * the same index in frags, so index 0 is the YiXiangJinFragment and index 1 the
   * IntentionalAgencyFragment that the layout callback casts to.
   */
  private LinkedHashMap<String, Class<? extends BaseFragment>> map = new LinkedHashMap<>();

  ArrayList<Fragment> frags = new ArrayList<>();
  private ArrayList<String> titles;

  private YiXiangJinFragment yiXiangJinFragment;
  private IntentionalAgencyFragment intentionalAgencyFragment;

  private Dao dao;
  private String id;
  private String processInstanceId;

  /**
   * Starts empty, so the progress button shows the no-data toast until the task response has been
   * handled; that response replaces the list rather than adding to it.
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
    // Paired with the unregister call in onDestroy, so the subscriber stays attached for the whole
    // activity lifetime.
    EventBusUtil.register(this);
  }
  private String status;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBusUtil.unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(RefreshAdapterEvent event) {
    if (event.getTag().equals(HouseMaintainRecordAdapter.class.getSimpleName())) {

    }
  }

  private ResultSignDetailBean resultBean;

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();
    // Both intent values are spliced into the request bodies below with String.concat, which
    // throws on null, so both extras must be present when the screen opens.
    id = getIntentStr("id");
    processInstanceId = getIntentStr("processInstanceId");
    dao = new Dao(this);
    // Registering before posting lets both responses reach OnMessageResponse.
    dao.addResponseListener(this);
    // The body is a one-key JSON object built by concatenation; for example id abc gives {"id":
    // "abc"}.
    dao.post("/m/oa/shIntention/viewAll", "{\"id\": \"".concat(id).concat("\"}"));
    dao.post("/m/oa/shDealReport/getTaskListByProcId", "{\"processInstanceId\": \"".concat(processInstanceId).concat("\"}"));
    // The adapter is deferred to the first layout pass; by then the loop at the end of this method
    // has filled titles and frags, which the callback reads.
    ViewTreeObserver vto = viewPager.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removed first so the adapter and tab strip are created only once, not on every later
        // layout.
        viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
        // These casts depend on the map's insertion order; reordering the map entries breaks them.
        yiXiangJinFragment = (YiXiangJinFragment) frags.get(0);
        intentionalAgencyFragment = (IntentionalAgencyFragment) frags.get(1);
        CommonNavigator();
      }
    });
    title.setText("意向金收款详情");
    rightText.setVisibility(View.VISIBLE);
    rightText.setText("进度");
    rightText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog opens only when the task response produced at least one entry; otherwise a
        // no-data toast is shown.
        if (taskBeanList.size() > 0) {
          CommScheduleDialog.getInstance(_activity)
              .setListData(taskBeanList)
              .show();
        } else {
          ToastUtil.showToast("暂无数据");
        }

      }
    });
    map.put("意向金", YiXiangJinFragment.class);
    map.put("意向代理", IntentionalAgencyFragment.class);
    // With two entries the limit is 1, which keeps both fragments retained whichever tab is
    // selected.
    viewPager.setOffscreenPageLimit(map.size() - 1);
    viewPager.setScrollable(false);
    titles = new ArrayList<>();
    // One title and one fragment are added per entry, keeping titles and frags the same length and
    // index-aligned.
    for (Map.Entry<String, Class<? extends BaseFragment>> m : map.entrySet()) {
      titles.add(m.getKey());
      frags.add(BaseFragment.newInstance(m.getValue()));
    }
  }

  /**
   * 顶部滑动
   **/
  private void CommonNavigator() {
    // Builds the tab strip from titles, one title view per entry, and ties it to the pager so tab
    // selection and paging follow each other.
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return titles.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // Each title view switches the pager to its own index when tapped.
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
        // MODE_EXACTLY draws the underline at the fixed 30dp width set below rather than at the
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
    // ViewPagerHelper forwards page scroll and selection events to the indicator.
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
    // Responses are told apart by URL suffix.
    if (url.endsWith("/m/oa/shIntention/viewAll")) {
      // The same parsed bean goes to both fragments; each picks the fields it shows.
      resultBean = GsonUtil.toBean(jo.toString(), ResultSignDetailBean.class);
      yiXiangJinFragment.setTextLayoutData(resultBean); //意向金
      intentionalAgencyFragment.setTextLayoutData(resultBean);  //意向代理
    } else if (url.endsWith("/m/oa/shDealReport/getTaskListByProcId")) { // 进度
      TaskListBean taskListBean = GsonUtil.toBean(jo.toString(), TaskListBean.class);
      if (taskListBean != null && taskListBean.getData() != null) {

        // Approval records are converted and appended after any existing tasks, creating the task
        // list first if it is null; for example 2 tasks and 3 records give 5 entries, with the
        // records last.
        if (taskListBean.getData().getApproveRecords() != null && taskListBean.getData().getApproveRecords().size() > 0) {
          if (taskListBean.getData().getTaskList() == null) {
            taskListBean.getData().setTaskList(new ArrayList<>());
          }
          ArrayList<TaskBean> taskBeans = new ArrayList<>();
          for (TaskListBean.ApproveRecordsBean record : taskListBean.getData().getApproveRecords()) {
            taskBeans.add(convertToTaskBean(record));
          }
          taskListBean.getData().getTaskList().addAll(taskBeans);
        }
        // taskBeanList ends up as the response's list or an empty one and never null, which the
        // progress button's size check relies on.
        taskBeanList = taskListBean.getData().getTaskList() != null ? taskListBean.getData().getTaskList() : new ArrayList<TaskBean>();
      }
    }
  }


  /**
   * Maps one approval record onto the fields the progress dialog reads: node name as task name,
   * opinion as status, remarks as comments and time as finish time.
   */
  private TaskBean convertToTaskBean(TaskListBean.ApproveRecordsBean record) {

    TaskBean taskBean = new TaskBean();
    taskBean.setTaskName(record.getNodeName());
    // Assignee name is empty when there is no user; otherwise it is userNamePlus with every hyphen
    // removed, e.g. A-01 becomes A01, and if that is empty it is the name followed by the number,
    // each passed through handleEmptyData with an empty fallback.
    taskBean.setTaskAssigneeName(record.getUser() != null ? (!TextUtils.isEmpty(record.getUser().getUserNamePlus()) ? record.getUser().getUserNamePlus().replace("-", "") : StrOperateUtils.handleEmptyData(record.getUser().getName(), "").concat(StrOperateUtils.handleEmptyData(record.getUser().getNo(), ""))) : "");
    taskBean.setStatus(record.getOpinion());
    taskBean.setComments(record.getRemarks());
    taskBean.setFinishTime(record.getTime());
    return taskBean;
  }
}
