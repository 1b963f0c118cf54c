/*
 * Shows the deposit-agency record of a deal as label/value rows in a TextViewLayout inside a
 * scroll view, which it hands to the header-scroll parent. Views are bound after the parent
 * inflates fragment_dingjin_details and are unbound when the view is destroyed. setTextLayoutData
 * fills contentList index by index so that it lines up with the title array, and it relabels two
 * rows when the deal type is rental.
 */
package com.cyleto.erp.activity.dingjin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.ShEarnestBean;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.fyView.MyScrollView;
import com.cyleto.erp.view.fyView.TextViewLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class DingjinDaiLiFragment extends HeaderScrollFragment {

    @BindView(R.id.content)
    TextViewLayout content;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;

    private Unbinder unbinder;

    /**
     * Pairs by index with contentList. The FINE_LINE entry at index 10 gets an empty value, and
     * indices 6 and 11 are overwritten for rental deals.
     */
    String[] title = {
            "定金代理编号",
            "业主",
            "业主电话",
            "身份证",
            "收款方式",
            "收取定金 (元)",
            "出售价格 (元)",
            "税费缴纳",
            "期望交易日期",
            "委托期限",
            TextViewLayout.FINE_LINE,
            "出售合同",
            "房产证",
            "客户身份证",
            "业主身份证",
            "查档证明"
    };
    /**
     * Values build up across calls: nothing here clears the list, so a second call appends a
     * second set after the first.
     */
    List<String> contentList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super has inflated the layout, so the @BindView fields refer to that
        // view tree.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, content and scrollView are null, so getScrollableView returns null from
        // then on.
        unbinder.unbind();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_dingjin_details;
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
    }

    /**
     * Needs getData(), getShIntention() and its deal-type label to be non-null; only the earnest
     * bean may be null.
     */
    public void setTextLayoutData(ResultSignDetailBean resultBean){
        ShEarnestBean bean = resultBean.getData().getShEarnest();
        if(resultBean.getData().getShIntention().getDealTypeLabel().equals("租赁")){
            // Changes the field array in place, so the rental labels stay for the rest of this
            // instance's life.
            title[6] = "月租金额 (元)";
            title[11] = "出租合同";
        }
        if(bean == null) {
            // With no earnest record, each of the 16 titles gets a blank value.
            for (int i = 0; i < title.length; i++) {
                contentList.add("");
            }
            content.setData(title, contentList, getActivity());
        }else {
            contentList.add(bean.getSn());
            contentList.add(bean.getCustomerName());
            contentList.add(bean.getCustomerPhone());
            contentList.add(bean.getIdNumber());
            contentList.add(bean.getReTypeLabel());
            contentList.add(bean.getEarnest());
            contentList.add(bean.getExpPrice());
            contentList.add(bean.getTaxesTypeLabel());
            contentList.add(DateUtil.convertDate(bean.getDealDate(),DateUtil.yyyyMMdd));
            contentList.add(DateUtil.convertDate(bean.getBeginEntrustDate(),DateUtil.yyyyMMdd) + "至" +
                    DateUtil.convertDate(bean.getEndEntrustDate(),DateUtil.yyyyMMdd));
            // Blank value for the FINE_LINE divider at index 10.
            contentList.add("");
            contentList.add(bean.getConPhoto());
            contentList.add(bean.getHousePapersPhoto());
            contentList.add(bean.getCustomerIdentityPhoto());
            contentList.add(bean.getSellerIdentityPhoto());
            // For rental deals the checking photo is skipped, leaving 15 values for the 16 titles,
            // so the last label gets no entry from this list.
            if(!resultBean.getData().getShIntention().getDealTypeLabel().equals("租赁")) {
                contentList.add(bean.getHouseCheckingPhoto());
            }
            content.setData(title, contentList, getActivity());
        }
    }
}
