/*
 * Shows a centered account-picker dialog whose recycler view lists the beans passed to render().
 * getInstance reuses one cached dialog for as long as callers pass an equal context. The dialog is
 * subscribed to the event bus only while visible, and it hides itself when a SelectAccountEvent
 * arrives or the close icon is tapped.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultGetMultiUserListBean;
import com.cyleto.erp.event.SelectAccountEvent;
import com.cyleto.erp.wrapper.SelectAccountWrapper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAccountDialog extends Dialog {

    private String title;

    /**
     * Static cache for getInstance: the last context requested and the dialog built for it.
     */
    private static Context _context;
    private static SelectAccountDialog dialog;

    private SimpleBaseRecyclerAdapter adapter;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.llUserContent)
    LinearLayout llUserContent;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    public SelectAccountDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }


    /**
     * Builds a new dialog when none exists or the context differs by equals; otherwise it returns
     * the cached one unchanged.
     */
    public static SelectAccountDialog getInstance(Context context) {
        if (dialog == null || _context == null || !_context.equals(context))
            dialog = new SelectAccountDialog(context);
        _context = context;
        return dialog;
    }

    @Override
    public void show() {

        // Registers before showing so no event is missed while visible; hide() unregisters after
        // hiding.
        EventBusUtil.register(this);
        super.show();
    }


    @Override
    public void hide() {
        super.hide();
        EventBusUtil.unregister(this);
    }

    /**
     * The window is centered with wrap-content height and full width, and the content gets 30dp
     * side margins. The context must be a SubBaseActivity for the adapter cast.
     */
    private void init(Context context) {

        ViewGroup contentView = (ViewGroup) View.inflate(context, R.layout.dialog_select_account, null);
        setContentView(contentView);

        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();

        w.setWindowAnimations(R.style.DialogAnimation);
        //此处可以设置dialog显示的位置
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        w.setAttributes(lp);
        // 设置宽度为屏宽，左右留出边距
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.leftMargin = TDevice.dpToPixel(30);
        params.rightMargin = TDevice.dpToPixel(30);
        contentView.setLayoutParams(params);

        // Must run before the adapter setup below, because it fills the recyclerView field.
        ButterKnife.bind(this, contentView);

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) context, null, SelectAccountWrapper.class);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Paging and pull-to-refresh are off because the whole list comes from render().
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
    }


    @OnClick({R.id.ivClose})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                hide();
                break;
        }
    }


    /**
     * Returns this so calls can chain, as in getInstance(ctx).render(beans).show().
     */
    public SelectAccountDialog render(List<ResultGetMultiUserListBean.DataBean> beans) {
        adapter.setDataAndRefresh(beans);
        return this;
    }

    /**
     * Delivered on the main thread, so hiding the dialog here touches views from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectAccountEvent event) {
        hide();
    }

}
