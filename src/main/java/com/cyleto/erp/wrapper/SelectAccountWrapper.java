/*
 * Renders one login account row with its company name and user name plus number. The row is marked
 * selected when its id matches the user id stored in preferences. Tapping it posts
 * SelectAccountEvent, which carries null when the tapped row is the current account and the row's
 * bean otherwise.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultGetMultiUserListBean;
import com.cyleto.erp.event.SelectAccountEvent;
import com.cyleto.erp.view.CustomTextView;

/*
选择登录账号
 */
public class SelectAccountWrapper extends BaseRecyclerViewWrapper<ResultGetMultiUserListBean.DataBean> {

    @BindView(R.id.tvLabel)
    TextView tvLabel;//公司名称

    @BindView(R.id.tvName)
    CustomTextView tvName;//用户信息  用户名称+工号

    public SelectAccountWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectAccountWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    protected int onItemLayoutId() {
        return R.layout.item_select_account;
    }

    @Override
    public void bindData(int position) {
        final ResultGetMultiUserListBean.DataBean item = getItem(position);

        tvLabel.setText(item.getCompanyName());

        String name = StrOperateUtils.handleEmptyData(item.getName(), "");
        // The number is appended in full-width parentheses only when present, e.g. "User" with
        // number "007" becomes "User（007）".
        if (!TextUtils.isEmpty(item.getNo())) {
            name = name.concat("（").concat(item.getNo()).concat("）");
        }
        tvName.setText(name);

        // Read from the saved user preferences on every bind, so the highlight follows the stored
        // current account.
        String userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
        if (userId.equals(item.getId())) {
            tvLabel.setSelected(true);
            tvName.setSelected(true);
        } else {
            tvLabel.setSelected(false);
            tvName.setSelected(false);
        }

        // The listener is replaced on every bind and captures this bind's final item. It reads
        // tvLabel's selected state, which was set just above.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAccountEvent.getInstance().send(tvLabel.isSelected() ? null : item);
            }
        });
    }
}
