/*
 * Shows a centered dialog that lists tasks, each as a header row (status, name, comments) followed
 * by a content row that carries the whole task. getInstance keeps one static dialog and tracks its
 * context in a WeakReference. It builds a new dialog when that reference is missing, has been
 * cleared, or points to another context. init builds the adapter once. setListData turns TaskBean
 * entries into header/content pairs and hands them to that adapter, and it can be called again to
 * replace the list. The iv image closes the dialog.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewTaskBean;
import com.cyleto.erp.bean.ViewTaskHeaderBean;
import com.cyleto.erp.wrapper.CommScheduleContentWrapper;
import com.cyleto.erp.wrapper.CommScheduleHeaderWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommScheduleDialog extends Dialog {
    /**
     * Cached instance returned by getInstance until the context check forces a new one.
     */
    private static CommScheduleDialog dialog;

    @BindView(R.id.rlSignScheduleContent)
    RelativeLayout rlSignScheduleContent;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Read only by getInstance to compare contexts; a cleared reference also forces a new dialog.
     */
    private WeakReference<Context> weakReference;

    public ArrayList<SimpleBaseListBean> listBeans;

    public CommScheduleDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        listBeans = new ArrayList<>();
        init(context);
    }

    public static CommScheduleDialog getInstance(Context context) {
        if (dialog == null) {
            dialog = new CommScheduleDialog(context);
            dialog.setWeakReference(new WeakReference<Context>(context));
        } else {
            // Reuse happens only when the stored reference is still live and equals the given
            // context; the cleared case and the different-context case both build a new dialog.
            if (!(dialog.getWeakReference() == null ||
                    dialog.getWeakReference().get() == null)) {
                if (!context.equals(dialog.getWeakReference().get())) {
                    dialog = new CommScheduleDialog(context);
                    dialog.setWeakReference(new WeakReference<Context>(context));
                }
            } else {
                dialog = new CommScheduleDialog(context);
                dialog.setWeakReference(new WeakReference<Context>(context));
            }
        }
        return dialog;
    }

    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

        View contentView = View.inflate(context, R.layout.dialog_comm_schedule, null);
        setContentView(contentView);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = TDevice.dpToPixel(15);
        params.rightMargin = TDevice.dpToPixel(15);
        params.topMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        params.bottomMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        contentView.setLayoutParams(params);

        ButterKnife.bind(this, contentView);

        // Two wrapper classes are registered, one for the header rows and one for the content rows
        // that setListData alternates; the cast requires a SubBaseActivity context.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) context, new int[]{0, 1}, CommScheduleHeaderWrapper.class, CommScheduleContentWrapper.class);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Load-more and pull-to-refresh are both turned off, so the XRecyclerView acts as a plain
        // fixed list.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);

    }

    @OnClick({R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
                dismiss();
                break;
            default:
                break;
        }
    }


    public void setWeakReference(WeakReference<Context> weakReference) {
        this.weakReference = weakReference;
    }

    public WeakReference<Context> getWeakReference() {
        return weakReference;
    }

    /**
     * Each non-null task becomes exactly two rows, header then content, so three tasks give six
     * rows; null entries are skipped, and a null list leaves the dialog empty.
     */
    public CommScheduleDialog setListData(List<TaskBean> taskBeans) {
        ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
        if (taskBeans != null) {
            for (int i = 0; i < taskBeans.size(); i++) {
                TaskBean taskBean = taskBeans.get(i);
                if (taskBean != null) {
                    ViewTaskHeaderBean headerBean = new ViewTaskHeaderBean();
                    ViewTaskBean viewBean = new ViewTaskBean();
                    headerBean.setStatus(taskBean.getStatus());
                    headerBean.setTaskName(taskBean.getTaskName());
                    // The last-item flag is taken from the index in the input list, so if the
                    // final entry is null no header gets the flag.
                    headerBean.setLastItem((i == taskBeans.size() - 1));
                    // Comments go through handleEmptyData with an empty fallback, then each
                    // "</br>" becomes a newline, so "a</br>b" shows on two lines.
                    headerBean.setOther(StrOperateUtils.handleEmptyData(taskBean.getComments(),
                            "").replace("</br>", "\n"));
                    viewBean.setTaskBean(taskBean);
                    listBeans.add(headerBean);
                    listBeans.add(viewBean);
                }

            }
        }

        // Replaces the whole previous content with the new pairs.
        adapter.setDataAndRefresh(listBeans);
        return this;
    }

}
