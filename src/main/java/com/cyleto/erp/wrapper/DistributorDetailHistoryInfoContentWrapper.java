/*
 * Renders one change record of a distributor's history as a single message line that puts the
 * changed field type, the old value and the new value together. Values come from the wrapped list
 * bean; a flag on the item hides the divider after the last entry. The old value and its arrow are
 * marked with a color range.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewDistributorDetailHistoryInfoContentBean;

public class DistributorDetailHistoryInfoContentWrapper extends BaseRecyclerViewWrapper<ViewDistributorDetailHistoryInfoContentBean> {

    @BindView(R.id.line)
    View line;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    public DistributorDetailHistoryInfoContentWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DistributorDetailHistoryInfoContentWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_distributor_detail_history_info_content;
    }

    @Override
    public void bindData(int position) {
        ViewDistributorDetailHistoryInfoContentBean item = getItem(position);
        // INVISIBLE rather than GONE keeps the row height the same on the last item.
        UIUtils.setVisibility(item.getIsLastItem() ? View.INVISIBLE : View.VISIBLE, line);
        // Missing parts become empty strings, so the message is always built and the length
        // arithmetic below never meets a null.
        String type = StrOperateUtils.handleEmptyData(item.getListBean().getTypeLabel(), "").concat("");
        String fText = "修改【";
        String content = fText.concat(type).concat("】：");
        String before = StrOperateUtils.handleEmptyData(item.getListBean().getBeforeValue(), "").concat(" > ");
        String after = StrOperateUtils.handleEmptyData(item.getListBean().getAfterValue(), "");
        String text = content.concat(before).concat(after);
        // The color range starts right after the type label and covers the before value plus the "
        // > " separator. With type "A", before "x" and after "y", the text is 修改【A】：x > y; content
        // is 6 characters long and before ("x > ") is 4, so the range runs from 6 to 10.
        tvMsg.setText(UIUtils.getSpannableString(text, 0xff899097, content.length(), content.length() + before.length()));
    }
}
