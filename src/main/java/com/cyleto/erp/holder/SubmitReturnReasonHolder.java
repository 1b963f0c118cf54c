/*
 * Overlay asking for a free-text reason, opened by a SubmitReturnReasonEvent whose from-tag equals
 * the tag set through setTag. The holder is on the event bus only while its view is attached to a
 * window. Submitting checks for non-empty trimmed input and then calls submitListener, which can
 * read the text through getReason. hide clears the input and animates the overlay away.
 */
package com.cyleto.erp.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.event.SubmitReturnReasonEvent;
import com.cyleto.erp.view.anim.interpolator.ViscousFluidInterpolator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitReturnReasonHolder extends BaseHolder {

    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    /**
     * Matched against each event's from-tag; while it is null, no event opens this overlay.
     */
    private String tag;

    public SubmitReturnReasonHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public SubmitReturnReasonHolder(Context context) {
        super(context);
    }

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

    private View.OnClickListener submitListener;

    public void setSubmitListener(View.OnClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_submit_return_reason;
    }


    /**
     * Fades the dim layer in and scales the content from its current scale to full size over 450
     * ms, making the root visible as the fade starts.
     */
    private void show() {
        dim.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).alpha(1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getRoot().setVisibility(View.VISIBLE);
            }
        }).start();
        rlContent.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).scaleX(1f).scaleY(1f).start();
    }

    public void hide() {
        // The input is cleared at once, before the animation, so getReason returns an empty string
        // from then on.
        etInput.setText("");
        // The root becomes GONE only when the fade ends; the scale-down runs alongside it.
        dim.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                getRoot().setVisibility(View.GONE);
            }
        }).start();
        rlContent.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).scaleX(0f).scaleY(0f).start();
    }

    @OnClick({R.id.dim, R.id.ivClose, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dim:
                hide();
                break;
            case R.id.ivClose:
                hide();
                break;
            case R.id.tvSubmit:
                String reason = etInput.getText().toString().trim();
                // Empty or whitespace-only input shows a toast of 请输入 followed by the current
                // title, and the listener is not called.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.showToast("请输入".concat(tvTitle.getText().toString().trim()));
                } else {
                    if (submitListener != null) {
                        submitListener.onClick(view);
                    }
                }
                break;
        }
    }

    public String getReason() {
        return etInput.getText().toString().trim();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubmitReturnReasonEvent event) {
        if (tag != null && tag.equals(event.getFromTag())) {
            // An empty event title keeps the current title and hint; the overlay is shown either
            // way.
            if (!TextUtils.isEmpty(event.getTitle())) {
                tvTitle.setText(event.getTitle());
                etInput.setHint("请输入".concat(tvTitle.getText().toString().trim()));
            }
            show();
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle()
    {
        return tvTitle.getText().toString().trim();
    }
}
