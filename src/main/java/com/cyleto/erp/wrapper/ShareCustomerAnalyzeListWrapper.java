/*
 * Fills one row of the shared-customer analysis list, choosing among three layouts from the
 * adapter's extra data. With "0" a row shows a user, an office and a count with the 组 suffix. With
 * "1" or any other value it shows a customer, a grade label from getType and a user name, and
 * those two cases differ only in the prefix label. The divider is hidden on the first row.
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
import com.cyleto.erp.bean.ResultShareCustomerAnalyzeListBean;
import com.cyleto.erp.view.CustomTextView;

public class ShareCustomerAnalyzeListWrapper extends BaseRecyclerViewWrapper<ResultShareCustomerAnalyzeListBean.AutoListBean> {


    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.tvFollowCount)
    CustomTextView tvFollowCount;
    @BindView(R.id.line)
    View line;


    public ShareCustomerAnalyzeListWrapper(SubBaseActivity activity) {
        super(activity);

    }

    public ShareCustomerAnalyzeListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);


    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_share_customer_analyze_list;
    }

    @Override
    public void bindData(int position) {
        UIUtils.setVisibility(position==0?View.GONE:View.VISIBLE,line);
        ResultShareCustomerAnalyzeListBean.AutoListBean item = getItem(position);
        // The mode is read from the adapter on every bind rather than stored in the holder, so all
        // rows follow the adapter's current value.
        if ("0".equals(adapter.getOtherData())) {
            tvName.setText(item.getUserName());
            tvDept.setText(item.getSpecialOfficeName());
            tvFollowCount.setOriginalText("维护：");
            tvFollowCount.setConcatText(StrOperateUtils.handleEmptyData(item.getAllCount(),"-").concat("组"));
            // tvFollowCount is made visible in every branch, so a row never keeps a hidden state
            // from an earlier use.
            UIUtils.setVisibility(View.VISIBLE, tvFollowCount);
        } else if ("1".equals(adapter.getOtherData())) {
            tvName.setText(item.getCustomerName());
            tvDept.setText(getType(item.getCustomerGrade()));
            tvFollowCount.setOriginalText("维护人：");
            tvFollowCount.setConcatText(StrOperateUtils.handleEmptyData(item.getUserName(),"-"));
            UIUtils.setVisibility(View.VISIBLE, tvFollowCount);
        } else {
            tvName.setText(item.getCustomerName());
            tvDept.setText(getType(item.getCustomerGrade()));
            tvFollowCount.setOriginalText("抢占人：");
            tvFollowCount.setConcatText(StrOperateUtils.handleEmptyData(item.getUserName(),"-"));
            UIUtils.setVisibility(View.VISIBLE, tvFollowCount);
        }


    }

    /**
     * Maps a grade code to its class label, from "1" as "A类" through "5" as "E类". Null, empty or
     * any other code, such as "6", gives "未分类".
     */
    private String getType(String temp) {
        String type;
        // The emptiness check has to come first, because a switch on a null string would throw a
        // NullPointerException.
        if (TextUtils.isEmpty(temp)) {
            type = "未分类";
            return type;
        }

        switch (temp) {
            case "1":
                type = "A类";
                break;
            case "2":
                type = "B类";
                break;
            case "3":
                type = "C类";
                break;
            case "4":
                type = "D类";
                break;
            case "5":
                type = "E类";
                break;
            default:
                type = "未分类";
                break;
        }
        return type;
    }


}
