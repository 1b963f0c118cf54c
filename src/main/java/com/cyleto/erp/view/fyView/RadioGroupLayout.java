/*
 * A RadioGroup that also keeps RadioButtons nested inside child layouts mutually exclusive. When a
 * child layout is added, its subtree is searched and every RadioButton found gets a shared
 * listener. That listener calls check with the button's id whenever the button becomes checked.
 * Only buttons present at the moment their layout is added are bound.
 */
package com.cyleto.erp.view.fyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioButton可以放在子布局里面的RadioGroup，里面的RadioButton同样只能选一个
 */
public class RadioGroupLayout extends RadioGroup {
    /**
     * One listener shared by all nested buttons; it replaces any checked-change listener those
     * buttons already had.
     */
    private final CompoundButton.OnCheckedChangeListener nestedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // check makes this id the group's checked id, so selecting one nested button
                // replaces the previous selection.
                check(buttonView.getId());
            }
        }
    };

    public RadioGroupLayout(Context context) {
        super(context);
    }

    public RadioGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Direct RadioButton children are left to RadioGroup's own handling; only layouts are
        // searched.
        if (!(child instanceof RadioButton) && child instanceof ViewGroup) {
            bindNestedButtons((ViewGroup) child);
        }
    }

    private void bindNestedButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof RadioButton) {
                // check needs a real id to tell buttons apart, so buttons without one get a
                // generated id.
                if (view.getId() == View.NO_ID) view.setId(View.generateViewId());
                ((RadioButton) view).setOnCheckedChangeListener(nestedListener);
            } else if (view instanceof ViewGroup) {
                // Recursion reaches buttons at any depth of nesting.
                bindNestedButtons((ViewGroup) view);
            }
        }
    }
}
