/*
 * Shows a centred dialog with a title, a text field whose "length/max" counter tracks the trimmed
 * input, an optional label selector and a tip line. getInstance hands out one cached dialog per
 * Context, clears its labels, and registers a destroy hook that drops the cache. The fluent
 * setters fill fields that show then applies. Confirm checks the selector and the text, dismisses,
 * and passes formTag and the input to the listener. Fields other than the labels, such as title,
 * formTag, selectLabel and the listener, carry over between uses of a cached dialog.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.LifecycleCallbacksAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;

public class InputDialog extends Dialog {
    @BindView(R.id.tvInputTitle)
    TextView tvInputTitle;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.tvSizeTip)
    TextView tvSizeTip;
    @BindView(R.id.stl)
    SelectTypeLayout stl;
    @BindView(R.id.tvTip)
    TextView tvTip;
    private String formTag;
    private int maxLength;
    private String title;
    private OnInputConfirmListener confirmListener;
    private ArrayList<Label> typeLabels;
    private Label selectLabel;
    private static InputDialog dialog;
    private boolean hasMustInputTip = true;
    private static Context _context;

    public InputDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }

    public static InputDialog getInstance(Context context) {
        if (dialog == null || _context == null || !_context.equals(context)) {
            dialog = new InputDialog(context);
            // The hook is registered only when a new dialog is built, and it clears the cache only
            // if that Context still owns it, so a newer dialog for another Context survives.
            releaseOnDestroy(context);
        }
        _context = context;
        // Labels are reset on every getInstance so a selector from an earlier use does not
        // reappear unless putLabels is called again.
        dialog.typeLabels = null;
        return dialog;
    }

    private static void releaseOnDestroy(final Context context) {
        LifecycleCallbacksAdapter.runOnDestroy(context, new Runnable() {
            @Override
            public void run() {
                if (_context == context) {
                    dialog = null;
                    _context = null;
                }
            }
        });
    }

    private void init(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.DialogAnimation);
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        View view = View.inflate(context, R.layout.dialog_input, null);
        setContentView(view);
        // The window spans the screen width and the content view gets 30dp side margins (width -1
        // is MATCH_PARENT), so the card sits inset from both edges.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.leftMargin = TDevice.dpToPixel(30);
        layoutParams.rightMargin = TDevice.dpToPixel(30);
        view.setLayoutParams(layoutParams);

        ButterKnife.bind(this, view);

        etInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The counter counts trimmed text, so leading and trailing spaces do not add to
                // it.
                String content = String.valueOf(etInput.getText().toString().trim().length())
                        .concat("/")
                        .concat(String.valueOf(maxLength));
                tvSizeTip.setText(content);
            }
        });
    }

    public InputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public InputDialog setFormTag(String formTag) {
        this.formTag = formTag;
        return this;
    }

    public InputDialog setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public InputDialog setConfirmListener(OnInputConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public InputDialog setConfirmListener(String confirmName, OnInputConfirmListener confirmListener) {
        // The caption passes through StrOperateUtils.handleEmptyData with "确定" as the default
        // caption.
        tvConfirm.setText(StrOperateUtils.handleEmptyData(confirmName, "确定"));
        this.confirmListener = confirmListener;
        return this;
    }

    public InputDialog setInputHint(CharSequence inputHint) {
        etInput.setHint(inputHint);
        return this;
    }

    public InputDialog setHasMustInputTip(boolean hasMustInputTip) {
        this.hasMustInputTip = hasMustInputTip;
        return this;
    }

    public InputDialog setInputHint(CharSequence inputHint, int hintTextColor) {
        etInput.setHint(inputHint);
        // A color of 0 keeps the current hint color; the same holds for setTip's color argument.
        if (hintTextColor != 0) {
            etInput.setHintTextColor(hintTextColor);
        }
        return this;
    }

    public InputDialog setTip(CharSequence tips) {
        UIUtils.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE, tvTip);
        // The tip is set as hint text, so it shows in the hint color; an empty tip hides the view.
        tvTip.setHint(tips);
        return this;
    }

    public InputDialog setTip(CharSequence tips, int hintTextColor) {
        UIUtils.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE, tvTip);
        tvTip.setHint(tips);
        if (hintTextColor != 0) {
            tvTip.setHintTextColor(hintTextColor);
        }
        return this;
    }

    @Override
    public void show() {
        // A missing title makes show throw instead of opening.
        if (TextUtils.isEmpty(title)) {
            throw new RuntimeException("请设置title");
        }

        if (typeLabels != null && typeLabels.size() > 0) {
            UIUtils.setVisibility(View.VISIBLE, stl);
            stl.setData(typeLabels);
        } else {
            UIUtils.setVisibility(View.GONE, stl);
        }
        if (selectLabel != null) {
            stl.setSelectData(selectLabel);
        }
        // An unset maxLength (0) defaults to 200 and is stored, so it stays 200 on later shows.
        if (maxLength == 0) {
            maxLength = 200;
        }
        tvInputTitle.setText(title);
        // tvSizeTip's tag remembers the last limit applied; filters and counter are rebuilt only
        // when the limit changes, so two shows in a row at 200 apply the filters once.
        if (!String.valueOf(maxLength).equals(tvSizeTip.getTag())) {
            UIUtils.setEtFilters(etInput, maxLength);
            String content = String.valueOf(etInput.getText().toString().trim().length())
                    .concat("/")
                    .concat(String.valueOf(maxLength));
            tvSizeTip.setText(content);
            tvSizeTip.setTag(String.valueOf(maxLength));
        }
        super.show();
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                String input = etInput.getText().toString().trim();
                // With the selector visible, confirming without a choice only shows a toast and
                // leaves the dialog open.
                if (stl.getVisibility() == View.VISIBLE && stl.getSelectData().size() == 0) {
                    ToastUtil.showToast("审批内容不能为空");
                    break;
                }
                // Empty text is accepted only when the confirm caption is "驳回" or "同意", and that
                // caption becomes the input; otherwise a toast asks for the title's field. With
                // hasMustInputTip false, empty text is passed on as "".
                if (TextUtils.isEmpty(input) && hasMustInputTip) {
                    input = tvConfirm.getText().toString().trim();
                    if (!"驳回".equals(input) && !"同意".equals(input)) {
                        ToastUtil.showToast("请输入" + tvInputTitle.getText().toString().trim());
                        break;
                    }
                }
                // Dismissed first, then the listener gets formTag and the trimmed input.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onInputConfirm(formTag, input);
                }
                break;
        }
    }

    public interface OnInputConfirmListener {
        void onInputConfirm(String formTag, String input);
    }

    public InputDialog putLabels(ArrayList<Label> typeLabels) {
        this.typeLabels = typeLabels;
        return this;
    }

    public InputDialog setSelectData(Label selectLabel) {
        this.selectLabel = selectLabel;
        return this;
    }

    public Label getLabel() {
        // Returns the first selected item cast to Label, or null when the selector is hidden or
        // nothing is chosen.
        if (stl.getVisibility() == View.VISIBLE && stl.getSelectData().size() > 0) {
            return (Label) stl.getSelectData().get(0);
        }
        return null;
    }
}
