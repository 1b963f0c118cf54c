/*
 * Renders one rule entry of the work-record rule list: a title, a value in which the bean's tip
 * value is highlighted, and an optional footnote. The footnote text is picked from four fixed
 * messages by combining the adapter's extra data with the bean's title. Both visibility branches
 * set tvTip, so a reused row never keeps the previous state.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewWorkRecordRuleItemBean;

public class WorkRecordRuleItemWrapper extends BaseRecyclerViewWrapper<ViewWorkRecordRuleItemBean> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTip)
    TextView tvTip;

    public WorkRecordRuleItemWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public WorkRecordRuleItemWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_work_record_rule_item;
    }

    @Override
    public void bindData(int position) {
        ViewWorkRecordRuleItemBean bean = getItem(position);

        tvTitle.setText(bean.getTitle());
        // With no tip value, the whole value is shown plain.
        if (TextUtils.isEmpty(bean.getTipValue())) {
            tvContent.setText(bean.getValue());
        } else {
            // Only the first occurrence is coloured. For value "09:00-18:00" and tip "18:00",
            // index is 6 and the span covers characters 6 to 11. If the tip does not occur, the
            // value is shown plain.
            int index = bean.getValue().indexOf(bean.getTipValue());
            if (index != -1) {
                tvContent.setText(UIUtils.getSpannableString(bean.getValue(), 0xFFFE5B29, index, index + bean.getTipValue().length()));
            } else {
                tvContent.setText(bean.getValue());
            }
        }

        if (bean.isShowTip()) {
            UIUtils.setVisibility(View.VISIBLE, tvTip);

            // The title goes through handleEmptyData with "" as the fallback before the substring
            // checks. A title containing 早间 or 晚间 selects the variant that also states the limits
            // on overtime start and end times.
            String title = StrOperateUtils.handleEmptyData(bean.getTitle(), "");
            boolean isNew = title.contains("早间") || title.contains("晚间");

            // Extra data equal to "1" selects the four-punches-a-day messages. Any other value,
            // null included, selects the two-punch messages.
            if ("1".equals(adapter.getOtherData())) {
                if (isNew) {
                    tvTip.setText("注：一天只需打卡 4 次，上班前一次，午休两次，下班一次，上下班打卡在加班范围内自动计算加班时间，多次打卡默认取最优打卡结果。设置的早间加班开始时间不能早于4:00。晚间加班结束时间不能晚于3:59。");
                } else {
                    tvTip.setText("注：一天需打卡 4 次（上午上下班各一次，下午上下班各一次），其中下班卡在加班范围内将自动计算加班时间；若有多打卡情况，则默认取最优结果");
                }
            } else {
                if (isNew) {
                    tvTip.setText("注：一天只需打卡 2 次，上班前一次，下班一次，上下班打卡在加班范围内自动计算加班时间，多次打卡默认取最优打卡结果。设置的早间加班开始时间不能早于4:00。晚间加班结束时间不能晚于3:59。");
                } else {
                    tvTip.setText("注：一天只需要打2次卡，上班前一次，下班一次。下班卡在加班范围内自动计算加班时间，多打卡默认取最优打卡结果");
                }
            }
        } else {
            UIUtils.setVisibility(View.GONE, tvTip);
        }
    }
}
