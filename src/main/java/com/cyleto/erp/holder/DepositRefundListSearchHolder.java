/*
 * Search panel for the deposit refund list. Commit copies the house name, customer name and
 * creator into the request bean of the bound DepositRefundListFragment, then asks it to reload.
 * The creator is picked on a user-search screen, whose reply arrives as a SearchUserEvent. The
 * chosen id stays in the creator TextView's tag until commit reads it. Events are received only
 * while the view is attached, and bind must be called before Commit does anything.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.RequestDepositListBean;
import com.cyleto.erp.bean.SearchUserEvent;
import com.cyleto.erp.bean.ViewSearchUserBundleBean;
import com.cyleto.erp.fragment.DepositRefundListFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositRefundListSearchHolder extends BaseHolder {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.etHouseName)
    EditText etHouseName;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.tvCreateUser)
    TextView tvCreateUser;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.space)
    Space space;

    private DepositRefundListFragment frag;

    /**
     * Registration is paired with the detach callback, so a user picked while the panel is
     * detached is not applied here.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public DepositRefundListSearchHolder(Context _activity) {
        super(_activity);
    }

    public DepositRefundListSearchHolder(Context _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_deposit_refund_list_search;
    }


    public void bind(DepositRefundListFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvRest, R.id.tvCommit, R.id.tvCreateUser})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reset clears the creator's tag as well as its text, so the next commit sends a null
            // creator id instead of the previous choice.
            case R.id.tvRest:
                etHouseName.setText("");
                etUserName.setText("");
                tvCreateUser.setText("");
                tvCreateUser.setTag(null);
                break;
            case R.id.tvCommit:
                // Without a bound fragment there is no request bean to fill, so the tap is
                // ignored.
                if (null == frag) {
                    return;
                }
                commit();
                break;
            case R.id.tvCreateUser:
                // The class's simple name is sent as the from-tag so onEventMainThread can tell
                // its own reply from ones meant for other search panels.
                UIHelper.showSearchUser(_activity, new ViewSearchUserBundleBean()
                        .setFromTag(getClass().getSimpleName())
                        .setIsContainsChildOrg("true")
                        .setIsShowLeave("true")
                );
                break;
            default:
                break;
        }
    }

    /**
     * Mutates the fragment's request bean in place and then passes "1" to requestData; the creator
     * id comes from the tag, which is null until a user has been picked.
     */
    private void commit() {
        RequestDepositListBean requestBean = frag.getRequestBean();
        requestBean.setHouseFullName(etHouseName.getText().toString().trim());
        requestBean.setCustomerName(etUserName.getText().toString().trim());
        requestBean.getCreateBy().setId((String) tvCreateUser.getTag());
        frag.requestData("1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserEvent event) {
        // Replies to user searches opened by other holders carry a different from-tag and are
        // skipped.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            tvCreateUser.setText(event.getItem().getName());
            tvCreateUser.setTag(event.getItem().getId());
        }
    }
}
