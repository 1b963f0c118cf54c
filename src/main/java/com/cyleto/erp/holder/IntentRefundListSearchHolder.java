/*
 * Search form for the intent refund list, with customer name, house name and a creator picked on
 * the user-search screen. The creator's id rides in tvCreateUser's tag after a SearchUserEvent
 * arrives over EventBus, which this holder listens to only while its view is attached. Commit
 * fills the bound fragment's request bean and calls requestData; without bind, commit is skipped.
 * Unlike the receive-list form, it writes the house text to the full house name and the creator id
 * into the bean's nested createBy object.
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
import com.cyleto.erp.bean.RequestIntentListBean;
import com.cyleto.erp.bean.SearchUserEvent;
import com.cyleto.erp.bean.ViewSearchUserBundleBean;
import com.cyleto.erp.fragment.IntentRefundListFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntentRefundListSearchHolder extends BaseHolder {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etHouseName)
    EditText etHouseName;
    @BindView(R.id.tvCreateUser)
    TextView tvCreateUser;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    private IntentRefundListFragment frag;

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Paired with the unregister on detach, so events reach the holder only while its view is
        // in a window.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public IntentRefundListSearchHolder(Context context) {
        super(context);
    }

    public IntentRefundListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_intent_refund_list_search;
    }

    public void bind(IntentRefundListFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvCommit, R.id.tvRest, R.id.tvCreateUser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                if (frag != null) {
                    commit();
                }
                break;
            case R.id.tvRest:
                etHouseName.setText("");
                etUserName.setText("");
                tvCreateUser.setText("");
                // Clearing the tag as well as the text makes the next commit send a null creator
                // id.
                tvCreateUser.setTag(null);
                break;
            case R.id.tvCreateUser:
                // The class name sent as fromTag is matched in onEventMainThread, so results
                // requested by other forms are ignored.
                UIHelper.showSearchUser(_activity, new ViewSearchUserBundleBean()
                        .setFromTag(getClass().getSimpleName())
                        .setIsContainsChildOrg("true")
                        .setIsShowLeave("true"));
                break;
        }
    }

    private void commit() {
        RequestIntentListBean requestBean = frag.getRequestBean();
        // Sets the full house name field of the bean, where the receive-list form sets the plain
        // house name.
        requestBean.setHouseFullName(etHouseName.getText().toString().trim());
        requestBean.setCustomerName(etUserName.getText().toString().trim());
        // The id goes into the object returned by getCreateBy, so that object must already exist
        // in the fragment's bean. The id is null when no creator is chosen.
        requestBean.getCreateBy().setId((String) tvCreateUser.getTag());
        frag.requestData("1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserEvent event) {
        // Only events tagged with this class's simple name update the creator field; all others
        // are ignored.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            tvCreateUser.setText(event.getItem().getName());
            tvCreateUser.setTag(event.getItem().getId());
        }
    }
}
