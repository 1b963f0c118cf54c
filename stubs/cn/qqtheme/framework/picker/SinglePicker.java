// Stand-in for AndroidPicker's SinglePicker (no registry serves AndroidPicker): written from the
// app's calls. A bottom dialog with cancel and confirm over a NumberPicker of the items' toString
// texts; confirm hands the index and item to the OnItemPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Shows a bottom dialog with a cancel and a confirm button over a platform NumberPicker that
 * displays each item's String.valueOf text, with the wheel value being the item's index. Cancel
 * only dismisses. Confirm dismisses and, when a listener is set and there are items, passes the
 * wheel's current index and that item to it. With no items, the wheel is hidden and confirm calls
 * nothing. Setters style the built views directly, so they can be called before or after show.
 */
public class SinglePicker<T> {
    protected final Activity activity;
    private final List<T> items;
    private final Dialog dialog;
    private final NumberPicker wheel;
    private final TextView cancelButton;
    private final TextView submitButton;
    private final View topLine;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);

        cancelButton = new TextView(activity);
        cancelButton.setText("取消");
        cancelButton.setPadding(padding * 2, padding, padding * 2, padding);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitButton = new TextView(activity);
        submitButton.setText("确定");
        submitButton.setPadding(padding * 2, padding, padding * 2, padding);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onItemPickListener != null && !SinglePicker.this.items.isEmpty()) {
                    int index = wheel.getValue();
                    onItemPickListener.onItemPicked(index, SinglePicker.this.items.get(index));
                }
            }
        });
        LinearLayout topBar = new LinearLayout(activity);
        topBar.addView(cancelButton);
        topBar.addView(new View(activity), new LinearLayout.LayoutParams(0, 0, 1f));
        topBar.addView(submitButton);
        topLine = new View(activity);
        topLine.setBackgroundColor(Color.LTGRAY);

        wheel = new NumberPicker(activity);
        if (items.isEmpty()) {
            wheel.setVisibility(View.GONE);
        } else {
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = String.valueOf(items.get(i));
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
        }

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        content.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
    }

    /**
     * Out-of-range indexes are held to the first or last item.
     */
    public void setSelectedIndex(int index) {
        if (!items.isEmpty()) {
            wheel.setValue(Math.max(0, Math.min(index, items.size() - 1)));
        }
    }

    public void setCycleDisable(boolean cycleDisable) {
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    /**
     * The wheel's text color and size (in sp) can only be set from API 29 on.
     */
    public void setTextColor(int textColor) {
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
        }
    }

    public void setTextSize(int textSize) {
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
    }

    public void setCancelTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submitButton.setTextColor(color);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    /**
     * NumberPicker's divider takes no color; this setter changes nothing.
     */
    public void setDividerColor(int color) {
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnItemPickListener<T> {

        void onItemPicked(int index, T item);
    }
}
