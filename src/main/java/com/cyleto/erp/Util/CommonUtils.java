package com.cyleto.erp.Util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class CommonUtils {

    /**
     * True when the text holds a character that Utils.filterCharToNormal removes (emoji and
     * symbol pictographs).
     */
    public static boolean containsEmoji(String source) {
        return source != null && !Utils.filterCharToNormal(source).equals(source);
    }

    /**
     * True when the focused view is an input and the touch falls outside it, so the keyboard
     * should go.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (!(v instanceof EditText)) return false;
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        int left = location[0], top = location[1];
        return !(event.getX() > left && event.getX() < left + v.getWidth()
                && event.getY() > top && event.getY() < top + v.getHeight());
    }

    /**
     * Lets the button check itself in the group also when it is not one of the group's direct
     * children.
     */
    public static void setRadioButtonView(Context context, final RadioButton button, final RadioGroup group) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group.check(button.getId());
            }
        });
    }
}
