/*
 * Shows one news entry as a list row with its title, read count and date. Tapping the row opens a
 * web page for that entry. The click listener is attached only once, in onLayoutAfter, and reads
 * the item field. bindData replaces that field on every rebind, so a tap always acts on the record
 * that is bound at that moment.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.CompanyNewsBean;
import com.quick.core.util.common.DateUtil;

public class DealNewsWrapper extends BaseRecyclerViewWrapper<CompanyNewsBean> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvReadNum)
    TextView tvReadNum;
    @BindView(R.id.tvDate)
    TextView tvDate;
    /**
     * Holds the record most recently bound to this row. The click listener depends on it and would
     * throw if the row were tapped before the first bindData call.
     */
    private CompanyNewsBean item;

    public DealNewsWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DealNewsWrapper(SubBaseActivity activity, ViewGroup adapterView) {
        super(activity, adapterView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_deal_news;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed through handleEmptyData with an empty fallback and then
                // appended as the query parameter.
                String paramter = "?flieManagerId=".concat(StrOperateUtils.handleEmptyData(item.getId(), ""));
                UIHelper.showWeb(_activity, "/m/oa/fileManager/showByWebView".concat(paramter), false, true);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvTitle.setText(item.getTitle());
        String readNum = item.getReadNum();
        // The label is the read count followed by the read suffix. An empty count falls back to
        // "0".
        tvReadNum.setText(StrOperateUtils.handleEmptyData(readNum, "0").concat("已读"));
        int read = Func.toInt(readNum);
        // The label is hidden when the parsed count is zero and shown for any other value.
        UIUtils.setVisibility(read==0?View.GONE:View.VISIBLE, tvReadNum);
        // The update date is shown in the yyyy-MM-dd pattern.
        tvDate.setText(DateUtil.convertDate(item.getUpdateDate(), "yyyy-MM-dd"));
    }
}
