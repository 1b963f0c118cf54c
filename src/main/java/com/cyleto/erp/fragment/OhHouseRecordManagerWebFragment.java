/*
 * Embeds a WebFragment that shows the filing-data page for the logged-in user. onLayoutBefore
 * builds the URL with the stored user id, packs it into a QuickBean bundle and instantiates the
 * child. onLayoutAfter adds that child to the container, so dataFrag must be created first.
 * getScrollableView delegates to the child, so header scrolling follows the web content.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.LoginInterfaceImpl;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.wrapper.WebFragment;
import com.quick.jsbridge.bean.QuickBean;

public class OhHouseRecordManagerWebFragment extends HeaderScrollFragment {
    @BindView(R.id.flOhHouseRecordManagerWebContent) FrameLayout flOhHouseRecordManagerWebContent;

    private WebFragment dataFrag;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Falls back to an empty id, which leaves the URL ending in "currentUserId=".
        String userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
        String url = "/m/oa/saleCustomerFiling/filingData".concat("?currentUserId=").concat(userId);
        QuickBean quickBean = new QuickBean(StrOperateUtils.handleUrl(url));
        // Assigns a static field, so every QuickBean user shares this login handler, which holds
        // this activity.
        QuickBean.loginInterface = new LoginInterfaceImpl(_activity);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", quickBean);
        // The child reads both the bean and its page style from these two keys.
        bundle.putInt("pageStyle", quickBean.pageStyle);
        dataFrag = (WebFragment) Fragment.instantiate(EmsApp.getInstance(), WebFragment.class.getName(), bundle);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_house_record_manager_web;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        FragmentTransaction trans = fm.beginTransaction();
        trans.add(R.id.flOhHouseRecordManagerWebContent, dataFrag, dataFrag.getClass().getSimpleName());
        trans.commit();
    }

    @Override
    public View getScrollableView() {
        // Returns null-safe results only after onLayoutBefore has created dataFrag.
        return dataFrag.getScrollableView();
    }
}
