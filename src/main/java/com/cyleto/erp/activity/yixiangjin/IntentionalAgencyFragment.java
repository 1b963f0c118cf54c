/*
 * Shows the agency side of an intention-money record as labelled rows in a TextViewLayout. The
 * host activity calls setTextLayoutData with the parsed detail bean, which rebuilds a content list
 * aligned index by index with the fixed titles array and hands both to the layout. View binding
 * follows the fragment's view lifetime and is released in onDestroyView.
 */
package com.cyleto.erp.activity.yixiangjin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.ShIntentionBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.fyView.TextViewLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: IntentionalAgencyFragment
 * @Description: 意向代理
 */
public class IntentionalAgencyFragment extends BaseFragment implements BusinessResponse {
  @Override
  protected int onLayoutId() {
    return R.layout.yixiangjin_refund;
  }

  Unbinder unbinder;
  @BindView(R.id.text_layout)
  TextViewLayout textLayout;
  /**
   * Each title pairs with the content entry at the same index, 17 in all; the FINE_LINE marker
   * entry is matched by an empty string in content.
   */
  private String[] titles = {"编号", "交易类型", "房源", "客户", "联系电话", "身份证号", "意向保证金 (元)", "期望价格 (元)", "付款方式", "税费缴纳", "期望交易日期", "委托期限","备注", TextViewLayout.FINE_LINE,"委托书", "委托人身份证", "承购（租）合同附件"};
  private List<String> content = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binds to the view returned by the base class; the unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  public String status;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls textLayout, so setTextLayoutData must not run after the view is destroyed.
    unbinder.unbind();
  }


  public void setTextLayoutData(ResultSignDetailBean resultBean) {
    // Clearing first makes repeated calls replace the rows rather than append to them.
    content.clear();

    ShIntentionBean bean = resultBean.getData().getShIntention();
    // With no ShIntention data, one blank per title keeps both lists the same length.
    if (bean == null) {
      for (int i = 0; i < titles.length; i++) {
        content.add("");
      }
      textLayout.setData(titles, content, getActivity());
    } else {
      content.add(bean.getSn());
      content.add(bean.getDealTypeLabel());
      content.add(bean.getHouseName());
      content.add(bean.getCustomerName());
      content.add(bean.getCustomerPhone());
      content.add(bean.getIdNumber());
      content.add(bean.getDeposit());
      content.add(bean.getExpPrice());
      content.add(bean.getPayTypeLabel());
      content.add(bean.getTaxesTypeLabel());
      content.add(DateUtil.convertDate(bean.getDealDate(), DateUtil.yyyyMMdd));
      // The entrust period shows the begin and end dates joined by 至, each converted with
      // DateUtil.yyyyMMdd.
      content.add(DateUtil.convertDate(bean.getBeginEntrustDate(), DateUtil.yyyyMMdd) + "至" + DateUtil.convertDate(bean.getEndEntrustDate(), DateUtil.yyyyMMdd));
      content.add(bean.getRemarks());
      // Blank placeholder aligned with the FINE_LINE title.
      content.add("");
      content.add(bean.getProxyPhoto());
      content.add(bean.getAssigneeIdPhoto());
      content.add(bean.getContractPhoto());

      textLayout.setData(titles, content, getActivity());
    }


  }
}
