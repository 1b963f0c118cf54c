/*
 * A bottom sheet dialog that lists the rows given to setData in a RecyclerView, where the user
 * checks rows, can select all enabled ones, and then confirms. getInstance keeps one shared dialog
 * per Context in static fields and registers a destroy callback that dismisses and drops it.
 * setData resets the cached total and the disabled-row list, then refreshes the adapter. An
 * adapter data observer recomputes the total amount, the checked amount and the select-all state.
 * Confirm passes the checked rows to the click listener as the clicked view's tag.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.LifecycleCallbacksAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultSelectOffsetAccountBean;
import com.cyleto.erp.wrapper.SelectOffsetAccountWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * @decription 选择冲账对象的底部弹出框
 */
public class SelectOffsetAccountDialog extends Dialog {

    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvSelectCount)
    CustomTextView tvSelectCount;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * init uses _context rather than its own parameter for the adapter and layout manager, so
     * getInstance assigns _context before calling the constructor.
     */
    private static Context _context;
    private static SelectOffsetAccountDialog dialog;
    private View.OnClickListener onClickListener;
    private ArrayList<String> list1, list2;
    private SimpleBaseRecyclerAdapter adapter;
    private ArrayList<ResultSelectOffsetAccountBean.DataBean> unAbleBean;

    public SelectOffsetAccountDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }

    public static SelectOffsetAccountDialog getInstance(Context context) {
        // A new dialog is built when none exists or the Context differs; the earlier one is left
        // to its own destroy callback.
        if (dialog == null || _context == null || !_context.equals(context)) {
            _context = context;
            dialog = new SelectOffsetAccountDialog(context);
            releaseOnDestroy(context);
        }
        return dialog;
    }

    /**
     * The closed dialog is only hidden, so it is dismissed and dropped once its activity is
     * destroyed.
     */
    private static void releaseOnDestroy(final Context context) {
        LifecycleCallbacksAdapter.runOnDestroy(context, new Runnable() {
            @Override
            public void run() {
                // The identity check stops a callback registered for an earlier Context from
                // clearing a dialog that now belongs to a newer one.
                if (_context == context) {
                    dialog.dismiss();
                    dialog = null;
                    _context = null;
                }
            }
        });
    }

    private void init(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setWindowAnimations(R.style.DialogAnimation);
        // The window is anchored at the bottom, full width, with a height that fits its content.
        wl.gravity = Gravity.BOTTOM;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置对话框的高
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置对话框的宽
        window.setAttributes(wl);
        ViewGroup root = (ViewGroup) View.inflate(context, R.layout.dialog_select_offset_account, null);
        setContentView(root);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Zeroed margins let the content span the full window width.
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        root.setLayoutParams(layoutParams);
        ButterKnife.bind(this, root);
        ViewGroup.LayoutParams tmp = llContent.getLayoutParams();
        // The content area is fixed at three quarters of the screen height, so a 1920 px screen
        // gives 1440 px.
        int correctHeight = (int) (0.75 * TDevice.getScreenHeight());
        if (tmp == null) {
            tmp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, correctHeight);
        } else {
            tmp.height = correctHeight;
        }
        llContent.setLayoutParams(tmp);

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();

        // The adapter starts with null data and no empty view; setData supplies the rows.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _context, null, SelectOffsetAccountWrapper.class);
        adapter.setHasEmptyView(false);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The disabled items are collected once, from the first non-empty data. Each
                // setData call resets this list so it is rebuilt.
                if (unAbleBean == null && adapter.getData().size() > 0) {
                    unAbleBean = new ArrayList<>();
                    for (Object o : adapter.getData()) {
                        ResultSelectOffsetAccountBean.DataBean dataBean = (ResultSelectOffsetAccountBean.DataBean) o;
                        if ("true".equals(dataBean.getIsDisabled())) {
                            unAbleBean.add(dataBean);
                        }
                    }
                }
                // The total is computed only while list1 is empty, which means once per setData
                // after data arrives.
                if (list1.size() == 0) {
                    for (Object o : adapter.getData()) {
                        ResultSelectOffsetAccountBean.DataBean dataBean = (ResultSelectOffsetAccountBean.DataBean) o;
                        list1.add(dataBean.getNumber());
                    }
                    tvCount.setText(TvUtils.numberStrHandle(Func.calculationAdd(list1).toPlainString(), "0", true).concat("元"));
                }
                // The checked amount is rebuilt on every change, unlike the total.
                list2.clear();
                for (Object o : adapter.getCheckData()) {
                    ResultSelectOffsetAccountBean.DataBean dataBean = (ResultSelectOffsetAccountBean.DataBean) o;
                    list2.add(dataBean.getNumber());
                }
                // Summed through Func.calculationAdd, formatted by TvUtils.numberStrHandle, given
                // the yuan unit, and shown in the given opaque colour.
                tvSelectCount.setConcatText(TvUtils.numberStrHandle(Func.calculationAdd(list2).toPlainString(), "0", true).concat("元"), 0xfffe5b29);

                // Select-all shows as selected when checked plus disabled rows equal all rows: 10
                // rows with 2 disabled and 8 checked turn it on. With no rows, 0 + 0 == 0 also
                // turns it on.
                tvSelectAll.setSelected(adapter.getCheckData().size() + (unAbleBean == null ? 0 : unAbleBean.size()) == adapter.getData().size() ? true : false);
            }
        });
        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams1 = recyclerView.getLayoutParams();
        // The list is set to the full screen width.
        int correctHeight1 = TDevice.getScreenWidth();
        if (layoutParams1 == null) {
            layoutParams1 = new LinearLayout.LayoutParams(correctHeight1, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams1.width = correctHeight1;
        }
        recyclerView.setLayoutParams(layoutParams1);
        recyclerView.setLayoutManager(new LinearLayoutManager((SubBaseActivity) _context));
    }

    public SelectOffsetAccountDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public SelectOffsetAccountDialog setData(List<ResultSelectOffsetAccountBean.DataBean> list) {
        // Clearing unAbleBean and list1 before the refresh makes the observer recount the disabled
        // rows and the total for the new list.
        unAbleBean = null;
        list1.clear();
        adapter.setDataAndRefresh(list);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm, R.id.tvSelectAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // hide instead of dismiss keeps this instance and its checked rows for the next
                // show through getInstance.
                hide();
                break;
            case R.id.tvConfirm:
                // Confirming with nothing checked shows a toast and leaves the dialog open.
                if (adapter.getCheckData().size() == 0) {
                    ToastUtil.showToast("请选择冲账对象");
                    break;
                }
                // The tag holds the adapter's live checked list, not a copy.
                view.setTag(adapter.getCheckData());
                if (onClickListener != null) onClickListener.onClick(view);
                hide();
                break;
            case R.id.tvSelectAll:
                // Clears all checks, flips the select-all state, and when it is now on, checks
                // every row that is not disabled; notifyDataSetChanged then runs the observer,
                // which recomputes the amounts and the select-all state from the counts.
                adapter.getCheckData().clear();
                tvSelectAll.setSelected(!tvSelectAll.isSelected());
                if (tvSelectAll.isSelected()) {
                    for (Object o : adapter.getData()) {
                        ResultSelectOffsetAccountBean.DataBean d = (ResultSelectOffsetAccountBean.DataBean) o;
                        if ("true".equals(d.getIsDisabled())) {//跳过不可选的对象
                        } else {
                            adapter.getCheckData().add(d);
                        }
                    }
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
