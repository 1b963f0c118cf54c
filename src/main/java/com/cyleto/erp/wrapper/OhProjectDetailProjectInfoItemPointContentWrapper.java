/*
 * Renders one tier row of a point rule in the project detail list. bindData first looks at the
 * adapter's next item to decide whether the trailing space shows, so a run of content rows stays
 * joined and the last row of the run gets a gap. It then formats the point value and builds a
 * sentence whose shape depends on the hops type. Index ranges for the numbers in that sentence are
 * passed to UIUtils, so those pieces are styled apart from the fixed wording.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SaleUnitInfoBean;
import com.cyleto.erp.bean.ViewOhProjectDetailProjectInfoItemPointContentBean;

import java.math.BigDecimal;

/**
 * 点位管理
 */
public class OhProjectDetailProjectInfoItemPointContentWrapper extends BaseRecyclerViewWrapper<ViewOhProjectDetailProjectInfoItemPointContentBean> {
	
	@BindView(R.id.tvContent)
	TextView tvContent;
	@BindView(R.id.ivPoint)
	ImageView ivPoint;
	@BindView(R.id.tv)
	TextView tv;
	@BindView(R.id.space)
	Space space;
	
	public OhProjectDetailProjectInfoItemPointContentWrapper(SubBaseActivity _activity) {
		super(_activity);
	}
	
	public OhProjectDetailProjectInfoItemPointContentWrapper(SubBaseActivity _activity, ViewGroup parent) {
		super(_activity, parent);
	}
	
	@Override
	protected int onItemLayoutId() {
		return R.layout.item_oh_project_detail_project_info_item_point_content;
	}
	
	@Override
	public void bindData(int position) {
		// The last adapter item has no successor, so the space shows there; checking size()-1
		// first also keeps get(position + 1) below in range.
		if (adapter.getData().size()-1 == position) {
			UIUtils.setVisibility(View.VISIBLE, space);
		} else {
			// If another content row follows, the space is hidden so rows of the same rule stay
			// together; any other bean type next ends the run and shows it.
			if (adapter.getData().get(position + 1) instanceof ViewOhProjectDetailProjectInfoItemPointContentBean) {
				UIUtils.setVisibility(View.GONE, space);
			} else {
				UIUtils.setVisibility(View.VISIBLE, space);
			}
		}
		
		// INVISIBLE rather than GONE keeps the marker's layout space reserved whether the row is a
		// service row or not.
		UIUtils.setVisibility(getItem(position).getIsService() ? View.VISIBLE : View.INVISIBLE, ivPoint);
		
		SaleUnitInfoBean.HopsListBean dataBean = getItem(position).getDataBean();
		
		// Stays "-" when the point is empty or not a number, because the BigDecimal exception is
		// swallowed. Examples: "12.50" becomes "12.5%", "3.0" becomes "3%", and "100" stays "100%"
		// because toPlainString avoids the "1E+2" form.
		String point = "-";
		try {
			point = TextUtils.isEmpty(dataBean.getPoint()) ? "-" : new BigDecimal(dataBean.getPoint()).stripTrailingZeros().toPlainString().concat("%");
		} catch (Exception e) {
		}
		
		// Worked example for type "1": totalPrice "500" and point "2.5" give "当业绩达 500万 时，点位为
		// 2.5%". The ranges are 5..10 for "500万 " and 16..20 for "2.5%", since the total length is
		// 5+5+6+4=20.
		if ("1".equals(dataBean.getHopsType())) {
			String start = "当业绩达 ";
			String num = StrOperateUtils.handleEmptyData(dataBean.getTotalPrice(), "-").concat("万 ");
			String end1 = "时，点位为 ";
			String end2 = point;
			
			String content = start
			.concat(num)
			.concat(end1)
			.concat(end2);
			
			tvContent.setText(UIUtils.getSpannableStringColor(content
					, 0xFFFE5B29
					, start.length(), start.length() + num.length()
					, content.length() - end2.length(), content.length()));
		} else if ("2".equals(dataBean.getHopsType())) {
			// Type "2" follows the same layout with the house count and the 套 unit in place of the
			// total price.
			String start = "当套数达 ";
			String num = StrOperateUtils.handleEmptyData(dataBean.getHouseNum(), "-").concat("套 ");
			String end1 = "时，点位为 ";
			String end2 = point;
			
			String content = start
			.concat(num)
			.concat(end1)
			.concat(end2);
			
			tvContent.setText(UIUtils.getSpannableStringColor(content
					, 0xFFFE5B29
					, start.length(), start.length() + num.length()
					, content.length() - end2.length(), content.length()));
		} else if ("3".equals(dataBean.getHopsType())) {
			// Type "3" names both thresholds, so three ranges are passed (house count, total
			// price, point). Each range starts at the summed lengths of the pieces before it.
			String start1 = "当套数达 ";
			String houseNum = StrOperateUtils.handleEmptyData(dataBean.getHouseNum(), "-").concat("套 ");
			String start2 = "或业绩达 ";
			String totalPrice = StrOperateUtils.handleEmptyData(dataBean.getTotalPrice(), "-").concat("万 ");
			String end1 = "时，点位为 ";
			String end2 = point;
			
			String content = start1
			.concat(houseNum)
			.concat(start2)
			.concat(totalPrice)
			.concat(end1)
			.concat(end2);
			
			tvContent.setText(UIUtils.getSpannableStringColor(content
					, 0xFFFE5B29
					, start1.length(), start1.length() + houseNum.length()
					, start1.length() + houseNum.length() + start2.length(), start1.length() + houseNum.length() + start2.length() + totalPrice.length()
					, content.length() - end2.length(), content.length()
			));
		} else {
		
			// Any other type, including null, shows only the point, with a single range through
			// getSpannableString.
			String start = "点位为 ";
			String end1 = point;
			String content = start.concat(end1);
			tvContent.setText(UIUtils.getSpannableString(content
					, 0xFFFE5B29
					, start.length()
					, start.length() + end1.length()));
		}
	}
}
