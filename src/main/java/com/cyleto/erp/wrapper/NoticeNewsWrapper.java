/*
 * Renders one company notice row (title, read count, date) in a recycler list and opens that
 * notice in a web view when the row is tapped. bindData stores the bean in item, and the click
 * listener, set once in onLayoutAfter, reads that field at tap time, so a tap opens whichever
 * notice was bound to this wrapper last.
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

public class NoticeNewsWrapper extends BaseRecyclerViewWrapper<CompanyNewsBean> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvReadNum)
    TextView tvReadNum;
    @BindView(R.id.tvDate)
    TextView tvDate;

    public NoticeNewsWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public NoticeNewsWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_notice_news;
    }

    /**
     * Bean of the row last bound, replaced on every bindData call; the root click listener takes
     * the id only from here.
     */
    private CompanyNewsBean item;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id passes through handleEmptyData with "" as the fallback, so the
                // flieManagerId parameter is still present when the id is blank.
                String url = "/m/oa/fileManager/showByWebView"
                        + "?flieManagerId="
                        + StrOperateUtils.
                        handleEmptyData(item.getId(), "");

                UIHelper.showWeb(_activity, url, false, true);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvTitle.setText(item.getTitle());
        String readNumStr = item.getReadNum();
        // Example: readNum "12" shows "12已读"; an empty value is given "0" as its fallback text.
        tvReadNum.setText(StrOperateUtils.handleEmptyData(readNumStr, "0") + "已读");
        int readNum = Func.toInt(readNumStr);
        // The raw string is parsed on its own, so when Func.toInt gives 0 the label is hidden even
        // though its text was already set.
        UIUtils.setVisibility(readNum == 0 ? View.GONE : View.VISIBLE, tvReadNum);
        tvDate.setText(DateUtil.convertDate(item.getUpdateDate(), "yyyy-MM-dd"));
    }
}
