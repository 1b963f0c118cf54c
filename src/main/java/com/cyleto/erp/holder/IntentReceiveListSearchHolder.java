/*
 * Search form for the intent receive list, with customer name, house name and a creator chosen on
 * a separate user-search screen. The creator's name is shown in tvCreateUser and its id is kept in
 * that view's tag. The picked user comes back as a SearchUserEvent over EventBus, so the holder
 * subscribes only while its view is attached. Commit writes the fields into the bound fragment's
 * request bean and calls requestData; until bind is called, commit does nothing.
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
import com.cyleto.erp.fragment.IntentReceiveListFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntentReceiveListSearchHolder extends BaseHolder {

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

    private IntentReceiveListFragment frag;

    public IntentReceiveListSearchHolder(Context context) {
        super(context);
    }

    public IntentReceiveListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public int onLayoutId() {
        return R.layout.view_intent_receive_list_search;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registering here and unregistering on detach keeps user-search results from reaching a
        // holder whose view is off screen.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public void bind(IntentReceiveListFragment frag) {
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
                // The tag is cleared together with the text, so a later commit sends a null
                // creator id instead of the previous one.
                tvCreateUser.setTag(null);
                break;
            case R.id.tvCreateUser:
                // The simple class name is sent as fromTag so that onEventMainThread can accept
                // only the results this form asked for.
                UIHelper.showSearchUser(_activity, new ViewSearchUserBundleBean()
                        .setFromTag(getClass().getSimpleName())
                        .setIsContainsChildOrg("true")
                        .setIsShowLeave("true"));
                break;
        }
    }

    private void commit() {
        RequestIntentListBean requestBean = frag.getRequestBean();
        // trim drops surrounding spaces, so a field holding only spaces is sent as an empty
        // string.
        requestBean.setHouseName(etHouseName.getText().toString().trim());
        requestBean.setCustomerName(etUserName.getText().toString().trim());
        // The tag is null when no creator was picked or after a reset; casting null to String is
        // allowed.
        requestBean.setCreateById((String) tvCreateUser.getTag());
        frag.requestData("1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserEvent event) {
        // Events carrying another screen's tag are ignored, so several forms can share the same
        // user-search screen.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            tvCreateUser.setText(event.getItem().getName());
            tvCreateUser.setTag(event.getItem().getId());
        }
    }
}
