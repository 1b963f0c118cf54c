/*
 * Shows a list of strings in a centered dialog with 30dp side margins, caching one instance per
 * context. getInstance builds a new dialog when the context differs from the stored one, and a
 * destroy hook clears both static fields for that context. setData hands the list to
 * ShowBindAccountAdapter and returns the dialog for chaining, and the close icon only hides the
 * dialog.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.LifecycleCallbacksAdapter;
import com.cyleto.erp.adapter.ShowBindAccountAdapter;

import java.util.List;

public class ShowBindAccountDialog extends Dialog {

    private static ShowBindAccountDialog dialog;
    /**
     * Context the cached dialog belongs to; getInstance sets it before the constructor runs, and
     * init reads it for the layout manager.
     */
    private static Context _context;

    public static ShowBindAccountDialog getInstance(Context context) {
        if (dialog == null || _context == null || !_context.equals(context)) {
            _context = context;
            dialog = new ShowBindAccountDialog(context);
            releaseOnDestroy(context);
        }
        return dialog;
    }

    private static void releaseOnDestroy(final Context context) {
        LifecycleCallbacksAdapter.runOnDestroy(context, new Runnable() {
            @Override
            public void run() {
                // Identity check, so destroying an older activity leaves a dialog built for a
                // newer one in place.
                if (_context == context) {
                    dialog = null;
                    _context = null;
                }
            }
        });
    }

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    private ShowBindAccountAdapter adapter;

    public ShowBindAccountDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }

    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        ViewGroup contentView = (ViewGroup) View.inflate(context, R.layout.dialog_show_bind_account, null);
        setContentView(contentView);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = TDevice.dpToPixel(30);
        params.rightMargin = TDevice.dpToPixel(30);
        contentView.setLayoutParams(params);
        ButterKnife.bind(this, contentView);
        // The context must be a SubBaseActivity because of this cast.
        adapter = new ShowBindAccountAdapter((SubBaseActivity) context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_context));
        // The load-more and pull-refresh flags are both set off, and the list content comes only
        // from setData.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
    }

    @OnClick({R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // hide keeps the dialog and its list, so getInstance can show the same instance
                // again.
                hide();
                break;
        }
    }

    /**
     * Replaces the adapter's data, refreshes it, and returns this for chaining with show.
     */
    public ShowBindAccountDialog setData(List<String> data) {
        adapter.setDataAndRefresh(data);
        return this;
    }
}
