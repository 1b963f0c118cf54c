/*
 * Renders an expandable title row in a commission split list and expands or collapses its child
 * rows when tapped. bindData styles the title in one of two ways, depending on whether the bean
 * carries a type or a point limit. The tvTitle click handler flips the bean's open flag and either
 * inserts its child beans into the adapter's shared data list or removes them. bindData restores
 * the selected state and the divider from that same flag, so a rebound row shows the state set by
 * the last click.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OhCommissionContentItemBean;
import com.cyleto.erp.bean.OhCommissionTitleBean;

import java.util.ArrayList;

public class OhCommissionSplitTitleWrapper extends BaseRecyclerViewWrapper {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;

    /**
     * Kept from the last bindData so the click handler toggles the bean this row currently shows.
     */
    private OhCommissionTitleBean item;

    public OhCommissionSplitTitleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhCommissionSplitTitleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_commission_split_title;
    }

    @Override
    public void bindData(int position) {
        // The wrapper is not generic, so the item is cast; a different bean type at this position
        // would throw ClassCastException.
        item = (OhCommissionTitleBean) getItem(position);
        String title = item.getTitle();
        String type = item.getType();
        String pointLimit = item.getPointLimit();

        // With no title, or with neither type nor point limit, the row shows the bare title in
        // bold at 16sp; otherwise it shows smaller grey text with a styled title prefix.
        if((TextUtils.isEmpty(type) && TextUtils.isEmpty(pointLimit)) || TextUtils.isEmpty(title)){
            tvTitle.setTextSize(16);
            tvTitle.setTextColor(0xff253747);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitle.setText(title);
        }else{
            tvTitle.setTextSize(13);
            tvTitle.setTextColor(0xff899096);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // With type "A" and pointLimit "30" the suffix becomes "（A）上限:30%"; an empty part
            // contributes nothing.
            type = TextUtils.isEmpty(type) ? "" : "（".concat(type).concat("）");
            pointLimit = TextUtils.isEmpty(pointLimit) ? "" : "上限:".concat(pointLimit).concat("%");
            String mStr = type.concat(pointLimit);
            String str = StrOperateUtils.handleEmptyData(title, "").concat(mStr);
            // The span runs from 0 to str.length() - mStr.length(), which is exactly the title's
            // length; for title "Sales" it covers characters 0 to 5 and leaves the suffix grey.
            UIUtils.setSpannableString(tvTitle, str, 0xff253747, 16, true, 0, str.length() - mStr.length());
        }

        // The open flag drives both the selected state and the divider, which is hidden while the
        // children are shown.
        tvTitle.setSelected(item.isHasOpen());
        UIUtils.setVisibility((item.isHasOpen() ? View.GONE : View.VISIBLE), line);
    }


    @OnClick({R.id.tvTitle})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTitle:
                item.setHasOpen(!item.isHasOpen());
                ArrayList<OhCommissionContentItemBean> itemBeans = item.getChildBeans();
                tvTitle.setSelected(item.isHasOpen());
                if (item.isHasOpen()) {
                    // Children go directly after the title, at position + 1, so they appear under
                    // the row that was tapped.
                    getData().addAll(position + 1, itemBeans);
                } else {
                    // removeAll drops every element equal to any child bean, so equal beans
                    // elsewhere in the list would also be removed.
                    getData().removeAll(itemBeans);
                }
                // A full refresh runs first, so later positions and every row's divider are
                // rebound; the range notify then targets the newly inserted children.
                adapter.notifyDataSetChanged();
                if (item.isHasOpen()) {
                    adapter.notifyItemRangeChanged(position + 1, itemBeans.size());
                }
                break;
        }
    }


}
