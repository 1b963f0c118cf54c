/*
 * Shows two approval lists, pending approvals and approval history, as fragment pages under a tab
 * indicator, with a side drawer holding a name filter and start and end dates. Each filter edit is
 * written straight into public fields of both fragment instances, so the two pages always hold the
 * same criteria. A list reloads only when commit passes the date check, and then only the visible
 * page reloads. The pager adapter and tabs are attached after the pager's first layout pass.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.fragment.ApprovalHistoryListFragment;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.WaitApprovalListFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;
import com.quick.core.util.common.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommonApprovalListActivity extends SubBaseActivity {

  @BindView(R.id.titleView)
  TitleView titleView;
  @BindView(R.id.viewPager)
  XViewPager viewPager;
  @BindView(R.id.name)
  EditText name;
  @BindView(R.id.tvTimeTitle)
  TextView tvTimeTitle;
  @BindView(R.id.kssj)
  TextView kssj;
  @BindView(R.id.jssj)
  TextView jssj;
  @BindView(R.id.llCreateTime)
  LinearLayout llCreateTime;
  @BindView(R.id.rest)
  TextView rest;
  @BindView(R.id.commit)
  TextView commit;
  @BindView(R.id.right)
  LinearLayout right;
  @BindView(R.id.drawer)
  DrawerLayout drawer;

  private String id;
  /**
   * Titles and fragments are matched by index, so both lists must be filled in the same order.
   * Index 0 is the pending list and index 1 the history list, which the commit handler relies on.
   */
  private ArrayList<String> titles = new ArrayList<>();
  private ArrayList<Fragment> frags = new ArrayList<>();

  private WaitApprovalListFragment waitApprovalListFragment;
  private ApprovalHistoryListFragment approvalHistoryListFragment;

  @Override
  protected int onLayoutId() {
    return R.layout.common_approval_list_activity;
  }

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();

    // The title extra is prefixed to the page title, and the right-hand text opens the filter
    // drawer from the end edge.
    id = getIntentStr("id");
    String   title      = getIntentStr("title");
    titleView
        .setTitle(title + "审批", true, false)
        .setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
        .setRightTxtClick(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            drawer.openDrawer(GravityCompat.END);
          }
        });
      // Both fragments are kept as fields so that filter changes and refreshes reach them directly
      // rather than through the adapter.
      waitApprovalListFragment = BaseFragment.newInstance(WaitApprovalListFragment.class);
      approvalHistoryListFragment = BaseFragment.newInstance(ApprovalHistoryListFragment.class);

      frags.add(waitApprovalListFragment);
      frags.add(approvalHistoryListFragment);

    titles.add("待我审批");
    titles.add("审批历史");
    // Adapter and tab setup wait for the first global layout. The listener removes itself first so
    // later layout passes do not create new adapters or navigators.
    ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);

          viewPager
              .setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, frags));
          CommonNavigator();
        }
      });
    // The titles are added above, so with two titles the limit is 1, and neither page is torn down
    // when switching tabs.
    viewPager.setOffscreenPageLimit(titles.size() - 1);
    //禁止滑动
    viewPager.setScrollable(false);
    // Every edit of the name box is copied to both fragments at once; nothing reloads until
    // commit.
    name.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        waitApprovalListFragment.name = s.toString();
        approvalHistoryListFragment.name = s.toString();
      }
    });
    kssj.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        UIUtils.createTimePicker(_activity, "请选择时间", null, null, new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {
            // The box shows the date in the DateUtil.yyyyMMdd pattern, while both fragments
            // receive beginDate in the yyyyMMddHHmmss pattern, so the stored value carries the
            // picked time as well.
            SimpleDateFormat formatter = new SimpleDateFormat(DateUtil.yyyyMMddHHmmss);
            SimpleDateFormat formatters = new SimpleDateFormat(DateUtil.yyyyMMdd);

            String str = formatters.format(date);
            String s = formatter.format(date);

            kssj.setText(str);
            waitApprovalListFragment.beginDate = s;
            approvalHistoryListFragment.beginDate = s;
          }
        }).show();
      }
    });
    jssj.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        UIUtils.createTimePicker(_activity, "请选择时间", null, null, new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {
            SimpleDateFormat formatter = new SimpleDateFormat(DateUtil.yyyyMMddHHmmss);
            SimpleDateFormat formatters = new SimpleDateFormat(DateUtil.yyyyMMdd);

            // The variable roles are swapped relative to the start-date handler, but the result is
            // the same: the box gets the yyyyMMdd text and both fragments get the yyyyMMddHHmmss
            // text as endDate.
            String str = formatter.format(date);
            String s = formatters.format(date);

            jssj.setText(s);
            waitApprovalListFragment.endDate = str;
            approvalHistoryListFragment.endDate = str;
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
        // checkTimeAndTip receives both date boxes and the label for its tip. Only when it returns
        // true is the drawer closed and a list reloaded.
        if (UIUtils.checkTimeAndTip(kssj, jssj, "申请时间")) {
          drawer.closeDrawer(Gravity.RIGHT);
          // Item 0 is the pending list and any other index the history list. The other page is not
          // reloaded here, although its filter fields already changed.
          if (viewPager.getCurrentItem() == 0) {
            waitApprovalListFragment.refresh();
          } else{
            approvalHistoryListFragment.refresh();
          }
        }
      }
    });
  }

  /**
   * Clears the three boxes and the filters in both fragments but does not refresh, so the lists
   * keep their current results until the next commit. Setting the name box to empty also fires its
   * text watcher, which writes the same empty name.
   */
  private void rest() {
    name.setText("");
    kssj.setText("");
    jssj.setText("");
    waitApprovalListFragment.name = "";
    waitApprovalListFragment.beginDate = "";
    waitApprovalListFragment.endDate = "";
    approvalHistoryListFragment.name = "";
    approvalHistoryListFragment.beginDate = "";
    approvalHistoryListFragment.endDate = "";
  }

  @BindView(R.id.magicIndicator)
  MagicIndicator magicIndicator;

  // Builds the tab indicator and binds it to the view pager
  private void CommonNavigator() {
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // The tab count follows titles, so the tabs match the pager's pages because both come from
        // the same list.
        return titles.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // Each tab uses size 17 text, an opaque dark normal colour and the theme colour when
        // selected. Clicking a tab jumps the pager to that index, which matters because swiping is
        // turned off above.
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
        // MODE_EXACTLY draws the line at the fixed 30 dp width set below rather than the tab's
        // width. All sizes are converted from dp to pixels.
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
    // Adjust mode spreads the tabs across the indicator's width instead of letting them scroll.
    commonNavigator.setAdjustMode(true);

    magicIndicator.setNavigator(commonNavigator);
    // Links the pager's page changes to the indicator so the selected tab follows the visible
    // page.
    ViewPagerHelper.bind(magicIndicator, viewPager);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated fields through the binding class, which roots its lookups at this
    // activity's decor view.
    ButterKnife.bind(this);
  }

}
