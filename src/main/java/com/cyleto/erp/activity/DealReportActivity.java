/*
 * Screen for "my deals" and "department deals" for two deal groups, with the page shown by a view
 * pager holding four fragments. onLayoutBefore creates the data access object and the fragments,
 * and it must run before onLayoutAfter, which wires the title bar and the pager and then requests
 * a set of dictionary types. The dictionary response is cached in shared preferences, given a
 * leading "全部" entry for each type, and collected into dictMap. That same map is then handed to
 * several fragments. The ivFunc button switches between the paired "my" and "department" pages of
 * whichever group is showing.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.NewHouseDealReportApprovalFragment;
import com.cyleto.erp.fragment.NewHouseDealReportFragment;
import com.cyleto.erp.fragment.OhDeptDealFragment;
import com.cyleto.erp.fragment.OhMyDealFragment;
import com.cyleto.erp.fragment.ShDeptDealFragment;
import com.cyleto.erp.fragment.ShMyDealFragment;
import com.cyleto.erp.view.MsgDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

/**
 * 我的成交
 */
@Deprecated
public class DealReportActivity extends SubBaseActivity {

  @BindView(R.id.titleView) TitleView titleView;
  @BindView(R.id.viewPager) XViewPager viewPager;
  @BindView(R.id.ivFunc) ImageView ivFunc;

  private ArrayList<String> titles = new ArrayList<>();
  private ArrayList<Fragment> frags = new ArrayList<>();

  /**
   * Pager pages come in two pairs, an oh pair and an sh pair; the my-deal and department-deal
   * fragments of each pair are toggled by ivFunc.
   */
  private OhMyDealFragment ohMyDealFrag;// 我的成交
  private OhDeptDealFragment ohDeptDealFrag;// 部门成交
  private ShMyDealFragment shMyDealFrag;// 我的成交
  private ShDeptDealFragment shDeptDealFrag;// 部门成交
  /**
   * The two new-house fragments are created and given dictionary data but are not added to the
   * pager's fragment list.
   */
  private NewHouseDealReportFragment newHouseDealReportFrag;// 新房报备
  private NewHouseDealReportApprovalFragment reportApprovalFrag;// 新房报备审批

  /**
   * Dictionary type code mapped to its labels with the "全部" entry first; the same map instance is
   * passed to the fragments, so they all see later changes.
   */
  private ArrayMap<String, ArrayList<Label>> dictMap = new ArrayMap<>();

  /**
   * Shared "全部" entry with an empty value, inserted at the head of every non-empty dictionary
   * list.
   */
  private Label allLabel;
  private BusinessDao dao;

  @Override
  protected void onLayoutBefore() {
    super.onLayoutBefore();

    dao = new BusinessDao(_activity);
    // Registering this activity as callback routes the dictionary response to onApiSuccess or
    // onApiFailure below.
    dao.addApiCallBack(this);

    ohMyDealFrag = BaseFragment.newInstance(OhMyDealFragment.class);
    ohDeptDealFrag = BaseFragment.newInstance(OhDeptDealFragment.class);
    shMyDealFrag = BaseFragment.newInstance(ShMyDealFragment.class);
    shDeptDealFrag = BaseFragment.newInstance(ShDeptDealFragment.class);
    newHouseDealReportFrag = BaseFragment.newInstance(NewHouseDealReportFragment.class);
    reportApprovalFrag = BaseFragment.newInstance(NewHouseDealReportApprovalFragment.class);

    frags.add(ohMyDealFrag);
    frags.add(ohDeptDealFrag);
    frags.add(shMyDealFrag);
    frags.add(shDeptDealFrag);

    // Pager titles are the fragments' simple class names, one per page in frags order.
    for (Fragment frag : frags) {
      titles.add(frag.getClass().getSimpleName());
    }

    allLabel = new Label();
    allLabel.label = "全部";
    allLabel.value = "";

  }

  @Override
  protected int onLayoutId() {
    return R.layout.activity_deal_report;
  }

  @Override
  public void setStatusBar(int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // On Lollipop and later the status bar is drawn fully transparent with dark-mode icons, so
      // the title bar background shows through it.
      StatusBarUtil.setColor(this, Color.argb(0x00, 0x00, 0x00, 0x00), 0x00);
      StatusBarUtil.setDarkMode(_activity, true);
    }
  }

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();

    titleView.setTitle("我的成交", Color.WHITE).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    }).setRightTxt(Color.WHITE, "总计").setRightTxtClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        MsgDialog.getInstance(_activity).setMagDialogTitle("总计")
            .putTitles(
                "成交金额（元）：", "应收佣金（元）：", "实收佣金（元）：")
            .putValue()
            .show();

      }
    }).setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);

    viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, frags));
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);

        // The page is read back from getCurrentItem() rather than from position; either dept
        // fragment sets the title to "部门成交" and either my fragment sets it to "我的成交".
        Fragment curFrag = frags.get(viewPager.getCurrentItem());

        if (ohDeptDealFrag.equals(curFrag) || shDeptDealFrag.equals(curFrag)) {
          titleView.setTitle("部门成交");
        } else if (ohMyDealFrag.equals(curFrag) || shMyDealFrag.equals(curFrag)) {
          titleView.setTitle("我的成交");
        }
      }
    });

    // Links the sh "my deals" fragment to its department counterpart.
    shMyDealFrag.bindShDeptDealFrag(shDeptDealFrag);

    // A limit of frags.size() - 1 (3 for four pages) keeps every page alive, so switching with
    // ivFunc does not recreate fragments.
    viewPager.setOffscreenPageLimit(frags.size() - 1);
    viewPager.setScrollable(false);

    // 请求所需字典
    dao.getDictList("om_saleDeal_status", "om_saleDeal_payType", "om_shDealReport_type", "om_sale_reportType", "om_sale_report_status", "submit_date_days", "yes_no");
  }

  @Override
  public void onApiFailure(final String url, String errorCode, String tip, Exception e) {
    super.onApiFailure(url, errorCode, tip, e);

    if ("/m/common/dict/getDictList".equals(url)) {
      hideLoading();
      // In the failure path the exception message is parsed as the dictionary result; when it
      // parses, its entries are still applied and the user is offered a confirm dialog that
      // re-requests the types listed in the result.
      String result2 = e.getMessage();

      final DictTypeBeanListResult result = GsonUtil.toBean(result2, DictTypeBeanListResult.class);

      if (result != null) {
        handleRequestSuccess(result.getDictTypeBeans());

        UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The list is copied into a String array because getDictList takes its type codes as
            // varargs.
            String[] distStrs = new String[result.getTypeList().size()];
            dao.getDictList(result.getTypeList().toArray(distStrs));
          }
        });
      }
    }
  }

  @Override
  public void onApiSuccess(String url, String data) {
    super.onApiSuccess(url, data);

    if ("/m/common/dict/getDictList".equals(url)) {
      DictTypeBeanListResult result = GsonUtil.toBean(data, DictTypeBeanListResult.class);

      // When the body does not parse, the method returns and the fragments receive no dictionary
      // data.
      if (result != null) {
        handleRequestSuccess(result.getDictTypeBeans());
      } else {
        return;
      }

      ohDeptDealFrag.bindData(dictMap);
      newHouseDealReportFrag.bindData(dictMap);
      reportApprovalFrag.bindData(dictMap);
    }
  }

  /**
   * Types with an empty data list are skipped; each type is keyed by the type of its first label.
   */
  private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
    for (DictTypeBean typeBean : dictTypeBeans) {
      ArrayList<Label> data = typeBean.getData();

      if (data.size() > 0) {

        Label label = data.get(0);
        // The type is cached before "全部" is inserted, so the stored JSON holds only the server's
        // own labels.
        SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), label.type, GsonUtil.toGsonString(typeBean));

        // The contains check stops "全部" being inserted twice when the same list object is handled
        // again.
        if (!data.contains(allLabel)) {
          data.add(0, allLabel);
        }

        dictMap.put(label.type, data);
      }
    }
  }


  @Override
  @OnClick(R.id.ivFunc)
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivFunc:
        // Toggles within a pair: for example, page 0 (oh my deals) switches to page 1 (oh
        // department deals) and page 1 switches back; pages 2 and 3 do the same for the sh pair.
        Fragment curFrag = frags.get(viewPager.getCurrentItem());

        if (ohMyDealFrag.equals(curFrag)) {
          viewPager.setCurrentItem(frags.indexOf(ohDeptDealFrag));
        } else if (ohDeptDealFrag.equals(curFrag)) {
          viewPager.setCurrentItem(frags.indexOf(ohMyDealFrag));
        } else if (shMyDealFrag.equals(curFrag)) {
          viewPager.setCurrentItem(frags.indexOf(shDeptDealFrag));
        } else if (shDeptDealFrag.equals(curFrag)) {
          viewPager.setCurrentItem(frags.indexOf(shMyDealFrag));
        }
        break;
    }
  }


}
