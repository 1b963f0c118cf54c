/*
 * Shows a centered picker of selectable types. Callers store candidate lists per key with
 * putTypes, choose the key, origin tag and single or multiple mode with setSetting, and then call
 * show. show renders the list stored for the adapter's current key. The adapter's checked items
 * are saved under key plus fromTag when settings move to another pair, and they are restored when
 * that pair is chosen again. While shown, the dialog is registered on the event bus and hides
 * itself when a CommSelectTypeEvent arrives; hide and dismiss unregister it.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.CommSelectTypeAdapter;
import com.cyleto.erp.event.CommSelectTypeEvent;
import com.cyleto.erp.inter.SelectTypeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommSelectDialog extends Dialog {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private static CommSelectDialog dialog;
    /**
     * Static and shared: the context from the latest getInstance call, which decides whether the
     * cached dialog is reused.
     */
    private static Context _context;

    private CommSelectTypeAdapter adapter;

    private String title;

    public CommSelectDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }

    public static CommSelectDialog getInstance(Context context) {
        if (dialog == null || (_context == null || !_context.equals(context))) {
            dialog = new CommSelectDialog(context);
        }
        // Updated on every call, so the next call compares against the latest context.
        _context = context;
        return dialog;
    }

    @Override
    public void show() {
        // Listens for CommSelectTypeEvent only while shown; hide or dismiss unregisters.
        EventBusUtil.register(this);
        // With no key set, rendering is skipped and the dialog opens with whatever the adapter
        // already holds.
        if (!TextUtils.isEmpty(adapter.getKey())) {
            List<? extends SelectTypeBean> selectTypeBeans = typesMap.get(adapter.getKey());
            // A missing or empty list for the key shows a toast and hides instead of opening; hide
            // also unregisters the bus listener added just above.
            if (selectTypeBeans == null || selectTypeBeans.size() == 0) {
                ToastUtil.showToast("获取不到初始化数据");
                hide();
                return;
            } else {
                render(selectTypeBeans);
            }
        }
        super.show();
    }

    @Override
    public void hide() {
        super.hide();
        EventBusUtil.unregister(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBusUtil.unregister(this);
    }

    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

        ViewGroup contentView = (ViewGroup) View.inflate(context, R.layout.dialog_comm_select, null);
        setContentView(contentView);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Only 30dp side margins are set here; unlike the other dialogs, no vertical margins are
        // set.
        params.leftMargin = TDevice.dpToPixel(30);
        params.rightMargin = TDevice.dpToPixel(30);
        contentView.setLayoutParams(params);

        ButterKnife.bind(this, contentView);

        adapter = new CommSelectTypeAdapter((SubBaseActivity) context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_context));
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);

    }


    /**
     * Candidate lists per key, filled by putTypes and read by show.
     */
    private ArrayMap<String, List<? extends SelectTypeBean>> typesMap = new ArrayMap<>();
    /**
     * Saved checked items keyed by key followed by fromTag, e.g. key "color" and tag "order" give
     * "colororder".
     */
    private ArrayMap<String, List<? extends SelectTypeBean>> selectTypesMap = new ArrayMap<>();

    public List<? extends SelectTypeBean> getTypes(String key) {
        return typesMap.get(key);
    }

    public CommSelectDialog putTypes(String key, List<? extends SelectTypeBean> typeBeans) {
        typesMap.put(key, typeBeans);
        return this;
    }

    public CommSelectDialog setSetting(boolean multi, String fromTag, String key) {
        // When items are checked under a known key and tag, they are copied into the saved list
        // for that pair, replacing its old contents. The adapter's checks are then cleared before
        // the new pair is loaded.
        if (adapter.getCheckData().size() > 0 && !TextUtils.isEmpty(adapter.getKey()) && !TextUtils.isEmpty(adapter.getFromTag())) {
            String stringBuilder = StrOperateUtils.handleEmptyData(adapter.getKey(), "")
                    .concat(StrOperateUtils.handleEmptyData(adapter.getFromTag(), ""));
            // An existing saved list object is reused and refilled in place rather than replaced.
            List<SelectTypeBean> lastSelectLabels = (List<SelectTypeBean>) selectTypesMap.get(stringBuilder);
            if (lastSelectLabels == null)
                lastSelectLabels = new ArrayList<>();

            if (lastSelectLabels.size() > 0)
                lastSelectLabels.clear();
            lastSelectLabels.addAll(adapter.getCheckData());
            selectTypesMap.put(stringBuilder, lastSelectLabels);
            adapter.getCheckData().clear();
        } else if (!TextUtils.equals(adapter.getKey(), key) || !TextUtils.equals(adapter.getFromTag(), fromTag)) {
            adapter.getCheckData().clear();
        }

        String s = StrOperateUtils.handleEmptyData(key, "")
                .concat(StrOperateUtils.handleEmptyData(fromTag, ""));
        List<? extends SelectTypeBean> currentSelectLabels = selectTypesMap.get(s);
        // Restores the checks saved for the new pair, so choosing the same key and tag again shows
        // the earlier picks.
        if (currentSelectLabels != null && currentSelectLabels.size() > 0) {
            adapter.getCheckData().addAll(currentSelectLabels);
        }
        adapter.setMulti(multi);
        adapter.setKey(key);
        adapter.setFromTag(fromTag);

        return this;
    }

    private CommSelectDialog render(List<? extends SelectTypeBean> typeBeans) {
        // The unchecked cast lets a list of any SelectTypeBean subtype feed the adapter.
        adapter.setDataAndRefresh((List<SelectTypeBean>) typeBeans);
        return this;
    }

    /**
     * Any CommSelectTypeEvent closes the picker; the event is delivered on the main thread, where
     * hide works on the window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommSelectTypeEvent event) {
        hide();
    }

}
