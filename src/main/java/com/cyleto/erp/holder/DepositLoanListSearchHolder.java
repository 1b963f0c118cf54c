/*
 * Drives a search panel for a DepositLoanListFragment. Reset empties the house name, customer name
 * and creator fields, and Commit copies them into the fragment's request bean and asks it to load
 * data. The creator field opens a user search screen, and the choice comes back as an EventBus
 * event. The holder is subscribed only while its view is attached, and bind(frag) must be called
 * before Commit does anything.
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
import com.cyleto.erp.fragment.DepositLoanListFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositLoanListSearchHolder extends BaseHolder {

    @BindView(R.id.tvRest)
    TextView  tvRest;
    @BindView(R.id.tvCommit)
    TextView  tvCommit;
    @BindView(R.id.etHouseName)
    EditText etHouseName;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.tvCreateUser)
    TextView  tvCreateUser;
    @BindView(R.id.space)
    Space     space;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Registering on attach and unregistering on detach stops the event bus from delivering user
     * choices to a holder whose view has left the window.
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

    public DepositLoanListSearchHolder(Context context) {
        super(context);
    }

    public DepositLoanListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_deposit_loan_list_search;
    }

    /**
     * Fragment set by bind. While it is null, Commit is ignored.
     */
    private DepositLoanListFragment frag;

    public void bind(DepositLoanListFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvRest, R.id.tvCommit, R.id.tvCreateUser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRest:
                etHouseName.setText("");
                etUserName.setText("");
                tvCreateUser.setText("");
                // The chosen creator's id lives in the view tag, so the tag must be cleared along
                // with the text. commit reads the tag, so after a reset it sends a null id.
                tvCreateUser.setTag(null);
                break;
            case R.id.tvCommit:
                if (frag != null)
                    commit();
                break;
            case R.id.tvCreateUser:
                // The holder's simple class name is passed as fromTag so that onEventMainThread
                // can recognise the reply to this request.
                UIHelper.showSearchUser(_activity, new ViewSearchUserBundleBean().setFromTag(getClass().getSimpleName()).setIsContainsChildOrg("true").setIsShowLeave("true"));
                break;
        }
    }

    private void commit() {
        RequestDepositListBean requestBean = frag.getRequestBean();
        // Entered text is trimmed before it is stored, so input made only of spaces is sent as an
        // empty string.
        requestBean.setHouseName(etHouseName.getText().toString().trim());
        requestBean.setCustomerName(etUserName.getText().toString().trim());
        // The tag holds the id from the last accepted SearchUserEvent, or null if none arrived or
        // after a reset. getCreateBy() must return an object here, or this line throws.
        requestBean.getCreateBy().setId((String) tvCreateUser.getTag());
        frag.requestData("1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserEvent event) {
        // Only events whose fromTag equals this class's simple name are applied, so user choices
        // made for other screens are ignored. The name is shown, and the id is stored in the tag
        // for commit.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            tvCreateUser.setText(event.getItem().getName());
            tvCreateUser.setTag(event.getItem().getId());
        }
    }
}
