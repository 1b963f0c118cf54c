/*
 * Binds one change-history row as "修改【type】：before > after", with the before part in grey. The
 * before and after values come from the detail string when it holds a "-->" pair after the type
 * label. Otherwise they come from the record's own fields, using labels inside
 * CommWaitApprovalDetailActivity and raw values elsewhere. The item's last-item flag hides the
 * connector line.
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
import com.cyleto.erp.activity.CommWaitApprovalDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultHistoryInfoListBean;
import com.cyleto.erp.bean.ViewOhProjectDetailHistoryInfoContentBean;

/**
 * 变更记录
 */

public class OhProjectDetailHistoryInfoContentWrapper extends BaseRecyclerViewWrapper<ViewOhProjectDetailHistoryInfoContentBean> {
    @BindView(R.id.space) Space space;
    @BindView(R.id.line) View line;
    @BindView(R.id.tvMsg) TextView tvMsg;

    public OhProjectDetailHistoryInfoContentWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhProjectDetailHistoryInfoContentWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_project_detail_history_info_content;
    }

    @Override public void bindData(int position) {
        ViewOhProjectDetailHistoryInfoContentBean item_ = getItem(position);
        ResultHistoryInfoListBean.ListBean item = item_.getListBean();

        // INVISIBLE keeps the line's space in the layout, so the last row keeps the same height as
        // the others.
        UIUtils.setVisibility(item_.getIsLastItem() ? View.INVISIBLE : View.VISIBLE, line);

        String typeLabel = "修改【".concat(StrOperateUtils.handleEmptyData(item.getTypeLabel(), "")).concat("】：");

        String before, after, detailValue;
        detailValue = item.getDetailValue();
        // The detail string is parsed only when it is longer than the type label plus one
        // character and contains "-->". Shorter strings, or strings without the arrow, use the
        // record fields.
        if(!(detailValue.length() > (item.getTypeLabel().length() + 1)) || !detailValue.contains("-->")){
            if(_activity instanceof CommWaitApprovalDetailActivity){
                before = StrOperateUtils.handleEmptyData(item.getBeforeValueLabel(), "").concat(" > ");
                after = StrOperateUtils.handleEmptyData(item.getAfterValueLabel(), "");
            }else{
                before = StrOperateUtils.handleEmptyData(item.getBeforeValue(), "").concat(" > ");
                after = StrOperateUtils.handleEmptyData(item.getAfterValue(), "");
            }
        }else{
            // Drops the type label and the one character after it. For example, type "A" with
            // detail "A:x-->y" becomes "x-->y", which splits into "x" and "y".
            detailValue = detailValue.substring(item.getTypeLabel().length() + 1);
            String[] split = detailValue.split("-->");
            // Catches a detail such as "x-->": split drops the trailing empty part and yields one
            // element, so the record fields are used instead.
            if(!detailValue.contains("-->") || split.length < 2){
                if(_activity instanceof CommWaitApprovalDetailActivity){
                    before = StrOperateUtils.handleEmptyData(item.getBeforeValueLabel(), "").concat(" > ");
                    after = StrOperateUtils.handleEmptyData(item.getAfterValueLabel(), "");
                }else{
                    before = StrOperateUtils.handleEmptyData(item.getBeforeValue(), "").concat(" > ");
                    after = StrOperateUtils.handleEmptyData(item.getAfterValue(), "");
                }
            }else{
                before = StrOperateUtils.handleEmptyData(split[0], "").concat(" > ");
                after = StrOperateUtils.handleEmptyData(split[1], "");
            }
        }

        // The grey span covers exactly the before text. With typeLabel "修改【名称】：" (7 characters)
        // and before "x > " (4 characters), characters 7 to 11 are grey.
        tvMsg.setText(UIUtils.getSpannableString(typeLabel.concat(before).concat(after),
                0xff899097, typeLabel.length(), typeLabel.length() + before.length()));
    }
}
