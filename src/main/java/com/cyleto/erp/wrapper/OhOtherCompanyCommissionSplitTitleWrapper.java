/*
 * Binds a header row of the commission split list and expands or collapses its child items within
 * the adapter's flat data list. Title styling depends on whether both a type and a title are
 * present. Tapping the title toggles the header's open flag, then inserts its child beans after
 * the header or removes them, and refreshes the list.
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

public class OhOtherCompanyCommissionSplitTitleWrapper extends BaseRecyclerViewWrapper {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.line)
    View     line;
    /**
     * Header bound by the latest bindData; onClick toggles its open state.
     */
    private OhCommissionTitleBean item;

    public OhOtherCompanyCommissionSplitTitleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhOtherCompanyCommissionSplitTitleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_other_company_commission_split_title;
    }

    @Override
    public void bindData(int position) {
        item = (OhCommissionTitleBean) getItem(position);
        final String title = item.getTitle();
        final String type  = item.getType();
        // With both type and title, the text is built as title plus the type in full-width
        // parentheses, and a span restyles only the title part. Example: "Sales" and "B" give
        // "Sales（B）", and the styled range is 0 to 5. The rest keeps the grey 13sp normal style.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
            tvTitle.setTextSize(13);
            tvTitle.setTextColor(0xFF899096);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            final String typeStr = "（".concat(type).concat("）");
            final String str = StrOperateUtils.handleEmptyData(title,"").concat(typeStr);
            UIUtils.setSpannableString(tvTitle,str,0xFF253747 ,16,true,0,str.length() - typeStr.length());
        } else {
            // Without a type, the plain title is shown larger and bold.
            tvTitle.setTextSize(16);
            tvTitle.setTextColor(0xFF253747);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitle.setText(title);
        }
        tvTitle.setSelected(item.isHasOpen());
        // The divider line is hidden while the header is expanded.
        UIUtils.setVisibility(item.isHasOpen() ? View.GONE : View.VISIBLE,line);
    }

    @Override
    @OnClick(R.id.tvTitle)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTitle:
                item.setHasOpen(!item.isHasOpen());
                final ArrayList<OhCommissionContentItemBean> itemBeans = item.getChildBeans();
                tvTitle.setSelected(item.isHasOpen());
                // Children are inserted directly after the header. Collapsing uses removeAll,
                // which removes them by equality wherever they sit in the list.
                if (item.isHasOpen()) getData().addAll(position + 1,itemBeans);
                else getData().removeAll(itemBeans);
                adapter.notifyDataSetChanged();
                // After the full refresh, the newly inserted range is also marked as changed.
                if (item.isHasOpen()) adapter.notifyItemRangeChanged(position + 1,itemBeans.size());
                break;
        }
    }
}
