/*
 * Shows one company news entry in a recycler list as title, read count and date, and opens it as a
 * web page when the row is tapped. bindData stores the bound item, and the click listener attached
 * once in onLayoutAfter reads that field at tap time, so it opens whichever item was bound most
 * recently.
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

/**
 * 公司新闻列表的item
 */

public class InstitutionNewsWrapper extends BaseRecyclerViewWrapper<CompanyNewsBean> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvReadNum)
    TextView tvReadNum;
    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * Set by bindData; the row click handler depends on it being set first.
     */
    private CompanyNewsBean item;

    public InstitutionNewsWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public InstitutionNewsWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_institution_news;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing id becomes an empty string, which gives a query of just
                // ?flieManagerId= with no value.
                String param = "?flieManagerId=".concat(StrOperateUtils.handleEmptyData(item.getId(), ""));
                UIHelper.showWeb(_activity, "/m/oa/fileManager/showByWebView".concat(param), false, true);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvTitle.setText(item.getTitle());
        String readNum = item.getReadNum();
        tvReadNum.setText(StrOperateUtils.handleEmptyData(readNum, "0").concat("已读"));
        // The read-count label is hidden when the count converts to 0, so an entry with no reads
        // shows no count at all.
        UIUtils.setVisibility(Func.toInt(readNum).intValue() == 0 ? View.GONE : View.VISIBLE, tvReadNum);
        tvDate.setText(DateUtil.convertDate(item.getUpdateDate(), "yyyy-MM-dd"));
    }
}
