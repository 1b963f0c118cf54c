/*
 * Binds one company news row: a colored type badge, the title, the update date, a read count and a
 * divider, then opens the news page in a web view when tapped. bindData stores the row's bean in
 * item, and onClick reads that stored bean to build the page query, so a click always refers to
 * the most recently bound row. The read count is hidden when it converts to zero, and the divider
 * is hidden on the last row of the adapter's data.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.CompanyNewsBean;
import com.quick.core.util.common.DateUtil;

public class CompanyNewsHeaderWrapper extends BaseRecyclerViewWrapper<CompanyNewsBean> {
    private CompanyNewsBean item;

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvNewsTime)
    TextView tvNewsTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvReadNum)
    TextView tvReadNum;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;

    public CompanyNewsHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CompanyNewsHeaderWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_company_news_header;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Only the type codes "4" and "3" get their own label and background; every other value,
        // including null, falls through to the default branch, because equals is called on the
        // literal.
        if ("4".equals(item.getType())) {//成交
            tvType.setText("成交");
            tvType.setBackgroundResource(R.drawable.drawable_shape_oval_c74b4e_200);
        } else if ("3".equals(item.getType())) {//通知
            tvType.setText("通知");
            tvType.setBackgroundResource(R.drawable.drawable_shape_oval_c78f20_200);
        } else {//制度
            tvType.setText("制度");
            tvType.setBackgroundResource(R.drawable.drawable_shape_oval_6a3c55_200);
        }
        //标题
        tvTitle.setText(item.getTitle());
        //时间
        tvNewsTime.setText(DateUtil.convertDate(item.getUpdateDate(), "yyyy-MM-dd"));
        //阅读量
        tvReadNum.setText(StrOperateUtils.handleEmptyData(item.getReadNum(), "0").concat("  已读"));
        // The count text and the visibility test both use the raw read number, so a row whose
        // count converts to 0 keeps its text but hides the view entirely.
        int num = Func.toInt(item.getReadNum());
        //是否显示阅读量
        UIUtils.setVisibility(num == 0 ? View.GONE : View.VISIBLE, tvReadNum);
        //线 item是否是最后一条
        UIUtils.setVisibility(position == adapter.getData().size() - 1 ? View.GONE : View.VISIBLE, line);
    }

    @Override
    @OnClick({R.id.rlContent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlContent:
                // The query key is kept exactly as spelled here, and a missing id leaves the
                // parameter empty rather than dropping it.
                String param = "?flieManagerId=";
                param += StrOperateUtils.handleEmptyData(item.getId(), "");
                // The URL uses the item stored by the latest bindData call, so this wrapper has to
                // be bound before its row can be clicked.
                UIHelper.showWeb(_activity, "/m/oa/fileManager/showByWebView" + param, false, true);
                break;
        }
    }
}
