/*
 * Shows one intention record as label/value rows in a scrollable TextViewLayout. Nothing is loaded
 * here: a caller passes a ResultSignDetailBean to setTextLayoutData. That method fills contentList
 * so each value lines up with the title of the same index, then hands both lists to
 * content.setData.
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
import com.cyleto.erp.bean.ShIntentionBean;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.fyView.MyScrollView;
import com.cyleto.erp.view.fyView.TextViewLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

//委托书
public class YiXiangDaiLiFragment extends HeaderScrollFragment {
	@BindView(R.id.scroll_view)
	MyScrollView scrollView;
	@BindView(R.id.content)
	TextViewLayout content;
	private Unbinder unbinder;

	/**
	 * Row labels. contentList must supply exactly one value per entry, in this order, and the
	 * FINE_LINE separator in 14th place takes an empty value.
	 */
	String[] title = { "意向代理编号",
			"交易类型",
			"房源",
			"客户",
			"联系电话",
			"身份证",
			"意向保证金 (元)",
			"期望价格 (元)",
			"付款方式",
			"税费缴纳",
			"期望交易日期",
			"委托期限",
			"备注",
			TextViewLayout.FINE_LINE,
			"委托书",
			"委托人身份证",
			"承购（租）合同附件"
	};

	/**
	 * Values for the rows, appended by setTextLayoutData in title order.
	 */
	List<String> contentList = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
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

	public void setTextLayoutData(ResultSignDetailBean resultBean){
		// resultBean and its getData() must be non-null. Only getShIntention() may be null.
		ShIntentionBean bean = resultBean.getData().getShIntention();
		if(bean == null){
			// Without an intention record, every title gets an empty value, so all labels still
			// show.
			for(int i = 0; i < title.length;  i++){
				contentList.add("");
			}
			content.setData(title,contentList,getActivity());
		}else{
			contentList.add(bean.getSn());
			contentList.add(bean.getDealTypeLabel());
			contentList.add(bean.getHouseName());
			contentList.add(bean.getCustomerName());
			contentList.add(bean.getCustomerPhone());
			contentList.add(bean.getIdNumber());
			contentList.add(bean.getDeposit());
			contentList.add(bean.getExpPrice());
			contentList.add(bean.getPayTypeLabel());
			contentList.add(bean.getTaxesTypeLabel());
			contentList.add(DateUtil.convertDate(bean.getDealDate(),DateUtil.yyyyMMdd));
			// The entrust-period row joins the begin and end dates with "至" into one value.
			contentList.add(DateUtil.convertDate(bean.getBeginEntrustDate(),DateUtil.yyyyMMdd) + "至" + DateUtil.convertDate(bean.getEndEntrustDate(),DateUtil.yyyyMMdd));
			contentList.add(bean.getRemarks());
			// Empty value for the FINE_LINE separator, keeping the later values aligned with their
			// titles.
			contentList.add("");
			contentList.add(bean.getProxyPhoto());
			contentList.add(bean.getAssigneeIdPhoto());
			contentList.add(bean.getContractPhoto());
			content.setData(title,contentList,getActivity());
		}
	}

}
