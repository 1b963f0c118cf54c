/*
 * Static helpers for Android screens, grouped by concern. Paired start and end date fields are
 * checked against each other on every edit, with a toast when the start is later. Input filters
 * reject emoji-like characters or limit numbers to a decimal pattern, and SpannableString builders
 * color, resize, bold or make clickable one character range. Option and date/time pickers open as
 * bottom dialogs; the many createTimePicker overloads all funnel into one Calendar-based builder
 * that sets the range, columns and starting value. An image download checks a JSON list kept in
 * preferences before fetching with Glide, then saves the file and records its path.
 */
package com.cyleto.erp.Util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.contrarywind.view.WheelView;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.ViewLocalPicUrlsBean;
import com.cyleto.erp.view.ConfirmDialog;
import com.quick.core.util.common.DateUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static and no instance is needed; the only shared state is the three input
 * filters and the emoji pattern, which are stateless and can be reused across views.
 */
public class UIUtils {

    /**
     * Uses DateUtil.yyyyMMdd as the format for both fields.
     */
    public static void addTextListener(final TextView tvStart, final TextView tvEnd, final String type) {
        addTextListener(tvStart, tvEnd, type, DateUtil.yyyyMMdd);
    }

    /**
     * The same format is used to parse both the start text and the end text.
     */
    public static void addTextListener(final TextView tvStart, final TextView tvEnd, final String type,
                                       String commFormat) {
        addTextListener(tvStart, tvEnd, type, commFormat, commFormat);
    }


    /**
     * Adds a watcher to each view, so an edit in either field re-runs checkTimeAndTip on the pair.
     * Every call adds new watchers, so calling it twice on the same pair shows the toast twice per
     * edit. The check's boolean result is dropped here: the watcher only shows the toast and never
     * reverts or clears the text that was entered.
     */
    public static void addTextListener(final TextView tvStart, final TextView tvEnd, final String type, final String startFormat,
                                       final String endFormat) {
        tvStart.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // By the time onTextChanged runs, getText() on the edited view already returns the
                // new text, so the check compares the fresh value.
                checkTimeAndTip(tvStart, tvEnd, type, startFormat, endFormat);
            }
        });
        tvEnd.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                checkTimeAndTip(tvStart, tvEnd, type, startFormat, endFormat);
            }
        });

    }

    /**
     * 确认弹窗
     */
    public static void showConfirmDialog(final Activity _activity, View.OnClickListener confirmListener) {
        // Does nothing once the activity is going away, because its window can no longer host a
        // new dialog.
        if (_activity.isDestroyed() || _activity.isFinishing()) {
            return;
        }
        // The first button runs the caller's listener, for example to send the request again. The
        // second button closes the screen by finishing the activity.
        ConfirmDialog render = new ConfirmDialog(_activity).render("初始化数据请求失败，重新请求或退出当前界面？",
                "重新请求", "关闭界面", confirmListener, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        _activity.finish();
                    }
                });
        // With cancel disabled, back or an outside tap cannot close the dialog, so the user must
        // pick one of the two buttons.
        render.setCancelable(false);
        render.show();
    }

    /**
     * Returns false as soon as any argument has text, and true only when every argument is null or
     * empty. A null array or a call with no arguments also gives true. For example, isEmpty("",
     * null) is true and isEmpty("", "a") is false.
     */
    public static boolean isEmpty(@Nullable CharSequence... strs) {
        if (strs != null) {
            for (CharSequence str : strs) {
                if (!TextUtils.isEmpty(str)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Parses both texts with the "yyyy-MM-dd" pattern.
     */
    public static boolean checkTimeAndTip(TextView tvStart, TextView tvEnd, String type) {
        return checkTimeAndTip(tvStart, tvEnd, type, "yyyy-MM-dd");
    }
    /**
     * Parses both texts with one shared pattern.
     */
    public static boolean checkTimeAndTip(TextView tvStart, TextView tvEnd, String type, String commFormat) {
        return checkTimeAndTip(tvStart, tvEnd, type, commFormat, commFormat);
    }
    /**
     * Returns false, and shows a toast, only when both texts are non-empty and the parsed start is
     * strictly later than the parsed end. Equal times pass, and when either field is empty it
     * returns true without parsing anything. When type has text it is put in front of the message
     * to name the field pair. For example, a start one day after the end gives estTime > eetTime,
     * so the toast appears and the result is false.
     */
    @SuppressWarnings("ConstantConditions")
    public static boolean checkTimeAndTip(TextView tvStart, TextView tvEnd, String type, String startFormat, String endFormat) {
        String endTime = tvEnd.getText().toString();
        String startTime = tvStart.getText().toString();
        if (endTime.length() > 0 && startTime.length() > 0) {
            // Each text is parsed with its own pattern, so a date-only start can be compared with
            // a date-time end. Both values are in milliseconds.
            long estTime = DateUtil.convertTimeToLong(startTime, startFormat); // 毫秒
            long eetTime = DateUtil.convertTimeToLong(endTime, endFormat); // 毫秒
            if (estTime > eetTime) {

                if (TextUtils.isEmpty(type)) {
                    ToastUtil.showToast("开始时间不能大于结束时间");
                } else {
                    ToastUtil.showToast(type + "的开始时间不能大于结束时间");
                }
                return false;
            }

        }
        return true;
    }

    /**
     * Skips views that already have the requested visibility. Every element must be non-null,
     * because each one is read before it is changed.
     */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Applies the same enabled state to every view given; the elements must be non-null.
     */
    public static void setEnabled(boolean enable, View... views) {
        for (View view : views) {
            view.setEnabled(enable);
        }
    }

    /**
     * Works in two modes. When exclusions are given, it walks into nested ViewGroups and changes
     * only leaf views, so the containers keep their own visibility; an excluded view, and its
     * whole subtree, is left alone. With no exclusions, only the direct children are changed and
     * nothing is recursed into. Exclusions are found through List.contains, which for views means
     * the same instance.
     */
    public static void setViewGroupChildVisibility(int visibility, ViewGroup viewGroup, View... unChangeViews) {
        List<View> views = null;
        if (unChangeViews != null && unChangeViews.length > 0) {
            // The exclusion list is built once and passed unchanged into every recursive call, so
            // views excluded deep in the tree are still matched.
            views = Arrays.asList(unChangeViews);
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (views != null) {
                if (!views.contains(child)) {
                    if (child instanceof ViewGroup) {
                        setViewGroupChildVisibility(visibility, (ViewGroup) child, unChangeViews);
                    } else {
                        if (child.getVisibility() != visibility) {
                            child.setVisibility(visibility);
                        }
                    }
                }
            } else {
                if (child.getVisibility() != visibility) {
                    child.setVisibility(visibility);
                }
            }

        }
    }

    /**
     * When hasEnable is false, the view is made unfocusable before requestFocus runs, so that call
     * cannot give it focus and the cursor is hidden. When hasEnable is true, the view takes focus
     * with its cursor showing.
     */
    public static void requestEtFocus(EditText et, boolean hasEnable) {
        et.setFocusable(hasEnable);
        et.setFocusableInTouchMode(hasEnable);
        et.setClickable(hasEnable);
        et.requestFocus();
        et.setCursorVisible(hasEnable);
        // Puts the cursor after the last character; for a five-character text the selection
        // becomes 5.
        et.setSelection(et.length());
    }

    public static void requestEtFocus(boolean hasEnable, EditText... ets) {
        for (EditText et : ets) {
            requestEtFocus(et, hasEnable);
        }
    }

    /**
     * Returns str when it has text, otherwise defaultStr; a null str also falls back to the
     * default.
     */
    @Deprecated
    public static String handleEmptyData(String str, String defaultStr) {
        return !TextUtils.isEmpty(str) ? str : defaultStr;
    }

    /**
     * Sets the starting visibility, then makes each click on checkView flip the target between
     * VISIBLE and GONE. The listener tracks its own flag, which starts as isDefaultVisible, rather
     * than reading the view, so changing the target's visibility from other code does not change
     * what the next click does.
     */
    public static void checkVisibleLayout(final View checkView, final View view, final boolean isDefaultVisible) {
        if (isDefaultVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        checkView.setOnClickListener(new View.OnClickListener() {
            boolean visible = isDefaultVisible;

            @Override
            public void onClick(View v) {
                if (visible) {
                    view.setVisibility(View.GONE);
                    visible = false;
                } else {
                    view.setVisibility(View.VISIBLE);
                    visible = true;
                }
            }
        });
    }

    /**
     * Returns 1 when the given time is later than now, and -1 when it is now or earlier. It first
     * tries the "yyyy-MM-dd HH:mm:ss" pattern. If that throws ParseException, the string is read
     * as epoch milliseconds. If that also fails, or the input is null, the outer catch leaves
     * timel at 0 and the result is -1.
     */
    public static int compareTime(String time) {
        int result = 1;
        long currentTime = System.currentTimeMillis();
        //第一步，创建SimpleDateFormat对象，指定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Zero is the fallback value: any current clock time is later than it, so input that
        // cannot be parsed counts as past.
        long timel = 0;

        try {
            try {
                // The pattern is built fresh on each call, so it uses the device's default time
                // zone and locale at that moment.
                timel = sdf.parse(time).getTime();
                if (currentTime < timel) {
                    return 1;
                }
                return -1;

            } catch (ParseException e) {
                // A NumberFormatException thrown here is not a ParseException, so it goes to the
                // outer Throwable catch.
                timel = Long.parseLong(time);
            }
        } catch (Throwable e) {
            // 无法解析时按已得到的 timel 比较
        }

        // Reached only after the milliseconds fallback, or after both parses failed.
        if (currentTime < timel) {
            result = 1;
        } else {
            result = -1;
        }
        return result;
    }
    /**
     * Checks the whole inserted chunk against the emoji pattern and against
     * CommonUtils.containsEmoji. If either one matches, it returns "", which drops the entire
     * insertion, and shows a toast; returning null keeps the input as typed. A pasted text with
     * one matching character is therefore rejected as a whole.
     */
    private static InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find() || CommonUtils.containsEmoji(String.valueOf(source))) {
                ToastUtil.showToast("不支持的输入类型");
                return "";
            }
            return null;
        }
    };

    /**
     * Accepts input only if the full text after the edit is an integer with no leading zero, or a
     * single 0, optionally followed by a dot and at most two digits. For example, "12.3" plus "4"
     * gives "12.34" and is kept, while "12.34" plus "5" and "0" plus "1" (giving "01") are
     * refused.
     */
    private static InputFilter inputNumFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String regex = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
            String lastStr = dest.toString();
            // Builds the would-be text: the old text before dstart, then the new input, then the
            // old text from dend on.
            lastStr = lastStr.substring(0, dstart).concat(String.valueOf(source)).concat(lastStr.substring(dend));
            // Returning "" refuses the change. For a deletion the source is already empty, so it
            // goes through whatever the result, even when the remaining text, such as ".5", does
            // not match.
            return !Pattern.matches(regex, lastStr) ? "" : source;
        }
    };

    private static InputFilter inputNumFilter4 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Same number rule with up to four fraction digits. The candidate is built the same
            // way, with the input replacing the range dstart..dend of the old text.
            String regex = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,4})?$";
            String lastStr = dest.toString();
            lastStr = lastStr.substring(0, dstart).concat(String.valueOf(source)).concat(lastStr.substring(dend));
            // "0.1234" matches and is kept; "0.12345" has five fraction digits and is refused.
            return !Pattern.matches(regex, lastStr) ? "" : source;
        }
    };

    /**
     * One alternation of single characters, character ranges and surrogate-pair ranges. The filter
     * calls find(), so a single match anywhere in the inserted text is enough to reject it. The
     * pattern is public and can be used outside this class.
     */
    public final static Pattern emoji = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|" +
                    "[\ud83d\udc00-\ud83d\udfff]|" +
                    "[\u2600-\u27ff]|" +
                    "[\u00ae]|" +
                    "[\u00a9]|" +
                    "[\u20e3]|" +
                    "[\u2b50]|" +
                    "[\u231a]|" +
                    "[\u2328]|" +
                    "[\u23f3]|" +
                    "[\u231b]|" +
                    "[\u23f1]|" +
                    "[\u23f2]|" +
                    "[\u23f0]|" +
                    "[\u2b55]|" +
                    "[\u203c]|" +
                    "[\u24c2]|" +
                    "[\u25b6]|" +
                    "[\u23ee]|" +
                    "[\u23f8]|" +
                    "[\u23e9]|" +
                    "[\u25c0]|" +
                    "[\u23ef]|" +
                    "[\u23f9]|" +
                    "[\u23eb]|" +
                    "[\u23ec]|" +
                    "[\u23fa]|" +
                    "[\u23ed]|" +
                    "[\u2b05]|" +
                    "[\u2199]|" +
                    "[\u2196]|" +
                    "[\u21a9]|" +
                    "[\u2934]|" +
                    "[\u2935]|" +
                    "[\u2195]|" +
                    "[\u2b06]|" +
                    "[\u2b07]|" +
                    "[\u2194]|" +
                    "[\u2197]|" +
                    "[\u2198]|" +
                    "[\u21aa]|" +
                    "[\u2139]|" +
                    "[\u2122]|" +
                    "[\u3030]|" +
                    "[\u25fc]|" +
                    "[\u25fb]|" +
                    "[\u25aa]|" +
                    "[\u25ab]|" +
                    "[\u25fe]|" +
                    "[\u25fd]|" +
                    "[\u2b1b]|" +
                    "[\u2b1c]|" +
                    "[\u3299]|" +
                    "[\u3297]|" +
                    "[\u303d]|" +
                    "[\ufe0f]|" +
                    "[\u2b50\ufe0f]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * 输入框限制
     */
    public static void setEtNumFilters(EditText et) {
        // setFilters replaces the whole filter array, so a length limit set in the layout is lost
        // here, and this view gets only the number rule.
        if (et != null) {
            InputFilter[] filters = {inputNumFilter};
            et.setFilters(filters);
        }
    }


    /**
     * Every view gets the same filter array instance; a null element among the arguments would
     * throw.
     */
    public static void setEtNumFilters(EditText... ets) {
        if (ets != null) {
            InputFilter[] filters = {inputNumFilter};
            for (EditText et : ets)
                et.setFilters(filters);

        }
    }

    /**
     * The number rule runs first and the length filter second, on whatever the number rule lets
     * through.
     */
    public static void setEtNumFilters(int maxLength, EditText et) {
        if (et != null) {
            InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            InputFilter[] filters = {inputNumFilter, lengthFilter};
            et.setFilters(filters);
        }
    }

    /**
     * Builds one length filter and one array, and shares them across all the given views.
     */
    public static void setEtNumFilters(int maxLength, EditText... ets) {
        if (ets != null) {
            InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            InputFilter[] filters = {inputNumFilter, lengthFilter};
            for (EditText et : ets)
                et.setFilters(filters);

        }
    }

    /**
     * 输入框限制
     */
    public static void setEtNumFilters4(EditText et) {
        // Replaces any existing filters with the four-decimal number rule only.
        if (et != null) {
            InputFilter[] filters = {inputNumFilter4};
            et.setFilters(filters);
        }
    }

    /**
     * 输入框限制
     */
    public static void setEtFilters(EditText etOther, int maxLength) {
        // Puts the emoji check before the length limit, replacing any filters the field had
        // before.
        if (etOther != null) {
            InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            InputFilter[] filters = {inputFilter, lengthFilter};
            etOther.setFilters(filters);
        }
    }

    /**
     * A TextView runs its filters on setText as well, so text set from code that contains a
     * matching character is replaced by "" and the toast is shown.
     */
    public static void setEtFilters(TextView etOther, int maxLength) {
        if (etOther != null) {
            InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            InputFilter[] filters = {inputFilter, lengthFilter};
            etOther.setFilters(filters);
        }
    }

    /**
     * 输入框使用
     */
    public static void setEtFilters(int maxLength, EditText... etOther) {
        // Every given field gets the same emoji and length filters; a null element would throw.
        if (etOther != null) {
            InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            InputFilter[] filters = {inputFilter, lengthFilter};
            for (EditText et : etOther)
                et.setFilters(filters);
        }
    }


    /**
     * Colors the range from startIndex up to, but not including, endIntex. The LinkMovementMethod
     * lets the TextView route touches to ClickableSpans; the span here has an empty onClick, so it
     * only changes how the range is drawn.
     */
    public static void setSpannableStringColor(final TextView tv, final String txt, final int txtColor, int startIndex, int endIntex) {
        SpannableString spannableString = getSpannableString(txt, txtColor, startIndex, endIntex);
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The ClickableSpan is used for its draw hook: updateDrawState sets the color and removes the
     * default link underline. The indices must satisfy 0 ≤ start ≤ end ≤ length, or setSpan
     * throws. For example, in "Total 12" the range 6 to 8 colors "12".
     */
    public static SpannableString getSpannableString(final String txt, final int txtColor, int startIndex, int endIntex) {
        SpannableString spannableString = new SpannableString(txt);
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {

                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(txtColor);
                                        ds.setUnderlineText(false);
                                    }
                                },
                startIndex, endIntex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Sets the text built by the five-argument getSpannableString and turns on span touch
     * handling.
     */
    public static void setSpannableString(final TextView tv, final String txt, final int txtColor, final int txtSpSize, int startIndex, int endIndex) {
        tv.setText(getSpannableString(txt, txtColor, txtSpSize, startIndex, endIndex));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Color is always applied to the range; size is applied only when txtSpSize is non-zero. The
     * size is converted from sp to pixels, because an AbsoluteSizeSpan built from an int reads it
     * as pixels. The inclusive and exclusive flags differ, but they only matter if the text is
     * later edited at the range edges.
     */
    public static SpannableString getSpannableString(final String txt, final int txtColor, final int txtSpSize, int startIndex, int endIndex) {
        SpannableString spannableString = new SpannableString(txt);
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {

                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(txtColor);
                                        ds.setUnderlineText(false);
                                    }
                                },
                startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (txtSpSize != 0) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(TDevice.spToPixel(txtSpSize));
            spannableString.setSpan(absoluteSizeSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Applies the same color and optional size as the previous builder, then always adds a
     * StyleSpan over the range: BOLD when isBOLD is set, NORMAL otherwise.
     */
    public static void setSpannableString(final TextView tv, final String txt, final int txtColor, final int txtSpSize, boolean isBOLD, int startIndex, int endIndex) {
        SpannableString spannableString = new SpannableString(txt);
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {

                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(txtColor);
                                        ds.setUnderlineText(false);
                                    }
                                },
                startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (txtSpSize != 0) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(TDevice.spToPixel(txtSpSize));
            spannableString.setSpan(absoluteSizeSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        StyleSpan styleSpan = new StyleSpan(isBOLD ? Typeface.BOLD : Typeface.NORMAL);
        spannableString.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Color and size use separate ranges, so one part can be colored while another is resized. The
     * size range is used only when txtSpSize is non-zero.
     */
    public static void setSpannableString(final TextView tv, final String txt, final int txtColor, final int txtSpSize, int startColorIndex, int endColorIndex, int startSizeIndex, int endSizeIndex) {
        SpannableString spannableString = new SpannableString(txt);
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {

                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(txtColor);
                                        ds.setUnderlineText(false);
                                    }
                                },
                startColorIndex, endColorIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (txtSpSize != 0) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(TDevice.spToPixel(txtSpSize));
            spannableString.setSpan(absoluteSizeSpan, startSizeIndex, endSizeIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The style is a Typeface constant such as Typeface.BOLD. No movement method is set, because
     * no span here reacts to touch.
     */
    public static void setStyleSpan(final TextView tv, final String txt, int style, int startIndex, int endIndex) {
        SpannableString spannableString = new SpannableString(txt);
        StyleSpan styleSpan = new StyleSpan(style);
        spannableString.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * The range is colored and a tap on it is passed to listener. A null listener leaves the range
     * colored but inert. The LinkMovementMethod is what lets the tap reach onClick.
     */
    public static void setSpannableStringColor(final TextView tv, final String txt, final int txtColor, final View.OnClickListener listener, int startIndex, int endIntex) {
        SpannableString spannableString = new SpannableString(txt);
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        if (listener != null) {
                                            listener.onClick(widget);
                                        }
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(txtColor);
                                        ds.setUnderlineText(false);
                                    }
                                },
                startIndex, endIntex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }




    /**
     * Reads indexs as start/end pairs and gives each complete pair its own color span. For
     * example, 0, 2, 5, 7 colors the ranges 0 to 2 and 5 to 7; a trailing odd value is ignored. A
     * value of -1 counts as not yet set.
     */
    public static SpannableString getSpannableStringColor(final String txt, final int txtColor, int... indexs) {
        SpannableString spannableString = new SpannableString(txt);
        int startIndex = -1;
        int endIndex = -1;
        for (int i = 0; i < indexs.length; i++) {
            if (i % 2 == 0) {
                startIndex = indexs[i];
            } else {
                endIndex = indexs[i];

            }
            if (startIndex != -1 && endIndex != -1) {
                spannableString.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(View widget) {

                                            }

                                            @Override
                                            public void updateDrawState(TextPaint ds) {
                                                super.updateDrawState(ds);
                                                ds.setColor(txtColor);
                                                ds.setUnderlineText(false);
                                            }
                                        },
                        startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Clears both markers so that the next even-position value starts a new pair.
                startIndex = -1;
                endIndex = -1;
            }
        }

        return spannableString;
    }


    /**
     * txtSize is used directly as pixels with no sp conversion, unlike getSpannableStringSize. A
     * value of zero leaves the text plain.
     */
    public static void setSpannableStringSize(final TextView tv, final String txt, final int txtSize, int startIndex, int endIntex) {
        SpannableString spannableString = new SpannableString(txt);
        if (txtSize != 0) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(txtSize);
            spannableString.setSpan(absoluteSizeSpan, startIndex, endIntex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannableString);
    }

    /**
     * Converts txtSpSize from sp to pixels before use; zero adds no span, and the plain text is
     * returned.
     */
    public static SpannableString getSpannableStringSize(String txt, final int txtSpSize, int startIndex, int endIntex) {
        SpannableString spannableString = new SpannableString(txt);
        if (txtSpSize != 0) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(TDevice.spToPixel(txtSpSize));
            spannableString.setSpan(absoluteSizeSpan, startIndex, endIntex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Colors the range, and if txtSize is non-zero also sizes it, taking txtSize directly as
     * pixels.
     */
    public static void setSpannableStringColor(final TextView tv, final String txt, final int txtColor, final int txtSize, int startIndex, int endIntex) {
        SpannableString spannableString = new SpannableString(txt);
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {

                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(txtColor);
                                        ds.setUnderlineText(false);
                                    }
                                },
                startIndex, endIntex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (txtSize != 0) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(txtSize);
            spannableString.setSpan(absoluteSizeSpan, startIndex, endIntex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds a dialog-style options picker and pins it to the bottom of the screen at full width
     * with a slide animation. The library builder returns an Object-typed view; the unchecked cast
     * at the end only changes the static type, because generics are erased, so T must match the
     * items the caller later supplies.
     */
    public static <T> OptionsPickerView<T>  createCommOption(Activity activity, String title, OnOptionsSelectListener listener) {
        OptionsPickerView<Object> pickerView = new OptionsPickerBuilder(activity, listener).setTitleText(title)
                .setTitleColor(0XFF253747)
                .setTitleSize(17)
                .setTitleBgColor(Color.BLACK)
                .setCancelColor(0XFF899097)
                .setDividerType(WheelView.DividerType.FILL_CONTENT).setSubmitColor(activity.getResources().getColor(R.color.theme_color))
                .setContentTextSize(15).setTextColorCenter(activity.getResources().getColor(R.color
                        .theme_color)).setTextColorOut(0XFF899097)
                .setLineSpacingMultiplier(3)
                .setDividerColor(0XF0F0F3F5).setItemsVisible(7).isDialog(true)
                .setTitleBgResId(R.drawable.base_bg_with_bottom_line_dcdee0).build();
        // The layout and window changes are applied only when the picker provides a dialog.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {

            // Full width, height that wraps the content, and bottom gravity, with zero side
            // margins, so the panel touches both screen edges.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // 修改底部对话框设置
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        // No check happens at runtime here; a mismatch between T and the real items would only
        // show up where the caller reads them.
        return (OptionsPickerView<T>) pickerView;
    }

    /**
     * Date-only picker with no clear button. The cast chooses the View.OnClickListener overload,
     * because a bare null would match the OnTimeSelectListener overload as well.
     */
    public static TimePickerView createTimePicker(Activity activity, String title, TextView tv) {
        return createTimePicker(activity, title, tv, (View.OnClickListener) null);
    }

    /**
     * Passes a null clear listener, so the left button keeps its plain cancel role. isShowTime
     * controls whether hour, minute and second are shown.
     */
    public static TimePickerView createTimePicker(Activity activity, String title, TextView tv, boolean isShowTime) {
        return createTimePicker(activity, title, tv, null, isShowTime);
    }

    /**
     * Uses the caller's select listener with date columns only and no clear button.
     */
    public static TimePickerView createTimePicker(Activity activity, String title, TextView tv,
                                                  final OnTimeSelectListener listener) {
        return createTimePicker(activity, title, tv, listener, null, false);
    }

    /**
     * Shows date columns only and uses the default listener, which writes the result back to tv.
     */
    public static TimePickerView createTimePicker(Activity activity, String title, TextView tv,
                                                  View.OnClickListener onClearListener) {
        return createTimePicker(activity, title, tv, onClearListener, false);
    }


    /**
     * The default listener writes the chosen value into tv, as a date-time when isShowTime is set
     * and as a date otherwise. It also stores the exact milliseconds under the R.id.tagKey tag.
     */
    public static TimePickerView createTimePicker(Activity activity, String title, final TextView tv,
                                                  View.OnClickListener onClearListener, final boolean isShowTime) {
        return createTimePicker(activity, title, tv, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(DateUtil.convertDate(date, isShowTime ? DateUtil.DateFormat_24 : DateUtil.yyyyMMdd));
                // This tag is read back when a picker is next built for the same view, so the
                // wheels reopen on the exact value instead of re-parsing the text.
                tv.setTag(R.id.tagKey, date.getTime());

            }
        }, onClearListener, isShowTime);
    }

    /**
     * Picks the starting value in this order: first a Long stored in the tag; otherwise the
     * trimmed text, parsed as a date when its length equals that of the date pattern and as a
     * date-time otherwise. Year, month and day are always shown, and hour, minute and second all
     * follow isShowTime. Empty text takes the date-time branch, and the parse is then skipped
     * because the string is empty, so the picker starts at the current time.
     */
    public static TimePickerView createTimePicker(Activity activity, String title, final TextView tv,
                                                  OnTimeSelectListener listener,
                                                  View.OnClickListener onClearListener, boolean isShowTime) {
        String trim = tv.getText().toString().trim();
        TimePickerView view = null;
        if (tv.getTag(R.id.tagKey) instanceof Long && tv.getTag(R.id.tagKey) != null) {
            Long millis = (Long) tv.getTag(R.id.tagKey);
            // Passing 0 for both bounds selects the default range of twenty years either side of
            // now.
            view = createTimePicker(activity, title, millis,
                    0, 0, onClearListener, listener, true, true, true, isShowTime, isShowTime, isShowTime);
        } else {
            if (trim.length() == DateUtil.yyyyMMdd.length()) {
                view = createTimePicker(activity, title, trim, DateUtil.yyyyMMdd,
                        0, 0, onClearListener, listener, true, true, true, isShowTime, isShowTime, isShowTime);
            } else {
                view = createTimePicker(activity, title, trim, DateUtil.DateFormat_24,
                        0, 0, onClearListener, listener, true, true, true, isShowTime, isShowTime, isShowTime);
            }
        }
        return view;
    }

    public static TimePickerView createTimePicker(Activity activity, String title,
                                                  String currentDate,
                                                  String currentDateFormat, OnTimeSelectListener listener) {
        // Date-only picker with the default range and no clear button.
        return createTimePicker(activity, title, currentDate, currentDateFormat, 0, 0, null, listener, true, true, true, false, false, false);
    }

    public static TimePickerView createTimePicker(Activity activity, String title,
                                                  String currentDate,
                                                  String currentDateFormat, OnTimeSelectListener listener, boolean... types) {
        // At least one column flag is required; with none, this throws before anything is built.
        if (types == null || types.length == 0) {
            throw new RuntimeException("请设置显示的item:types");
        }
        // The int zeros widen to long, which selects the string-date overload with the default
        // range.
        return createTimePicker(activity, title, currentDate, currentDateFormat, 0, 0, null, listener, types);
    }

    public static TimePickerView createTimePicker(Activity activity, String title,
                                                  String currentDate,
                                                  String currentDateFormat, OnTimeSelectListener listener,
                                                  View.OnClickListener onClearListener,
                                                  boolean... types) {
        // Same requirement for the column flags as the overload above; this one also passes the
        // clear listener on.
        if (types == null || types.length == 0) {
            throw new RuntimeException("请设置显示的item:types");
        }
        return createTimePicker(activity, title, currentDate, currentDateFormat, 0, 0, onClearListener, listener, types);
    }

    /**
     * A currentMillis of 0 means start at the present moment; any other value is used as given.
     */
    public static TimePickerView createTimePicker(Activity activity, String title,
                                                  long currentMillis,
                                                  long startMillis, long endMillis,
                                                  View.OnClickListener onClearListener,
                                                  OnTimeSelectListener listener,
                                                  boolean... types) {
        Calendar currentCalendar = Calendar.getInstance();
        if (currentMillis != 0) {
            currentCalendar.setTimeInMillis(currentMillis);
        }
        if (types == null || types.length == 0) {
            throw new RuntimeException("请设置显示的item:type");
        }
        return createTimePicker(activity, title, currentCalendar, startMillis, endMillis, onClearListener, listener, types);
    }

    /**
     * An empty currentDate, or one whose parse gives 0, leaves the calendar at the current time.
     */
    public static TimePickerView createTimePicker(Activity activity, String title,
                                                  String currentDate,
                                                  String currentDateFormat,
                                                  long startMillis, long endMillis,
                                                  View.OnClickListener onClearListener,
                                                  OnTimeSelectListener listener,
                                                  boolean... types) {
        Calendar currentCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(currentDate)) {
            long currentMillis = DateUtil.convertTimeToLong(currentDate, currentDateFormat);
            if (currentMillis != 0) {
                currentCalendar.setTimeInMillis(currentMillis);
            }
        }
        if (types == null || types.length == 0) {
            throw new RuntimeException("请设置显示的item:type");
        }
        return createTimePicker(activity, title, currentCalendar, startMillis, endMillis, onClearListener, listener, types);
    }


    /**
     * Every overload ends here. The types array fills six flags in the order of the labels: year,
     * month, day, hour, minute, second. Missing entries count as false and extra entries are
     * ignored. For example, {true, true, true} shows three columns, the count is three, and the
     * panel gets 15dp of padding top and bottom; with four or more columns the padding is 0.
     */
    public static TimePickerView createTimePicker(Activity activity, String title,
                                                  Calendar currentCalendar,
                                                  long startMillis, long endMillis,
                                                  View.OnClickListener onClearListener,
                                                  OnTimeSelectListener listener,
                                                  boolean[] types) {


        if (types == null || types.length == 0) {
            throw new RuntimeException("请设置显示的item:type");
        }
        // 设置type只显示哪些类型的择时器
        boolean type[] = new boolean[6];


        // Counts the visible columns so that the padding can be chosen further down.
        int showCount = 0;
        for (int i = 0; i < type.length; i++) {
            type[i] = i < types.length && types[i];
            if (type[i]) {
                showCount++;
            }
        }

        // Range rules. A start with no end gives an end twenty years after the start. An end with
        // no start gives a start twenty years before the end. Both given are used as they are.
        // Neither given gives twenty years either side of now, except that the visit-date title
        // ends the range at now.
        Calendar startCalendar;
        Calendar endCalendar;
        if (startMillis != 0) {
            startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(startMillis);
            if (endMillis == 0) {
                endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(startMillis);
                endCalendar.add(Calendar.YEAR, 20);
            } else {
                endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(endMillis);
            }

        } else {
            startCalendar = Calendar.getInstance();
            if (endMillis != 0) {
                endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(endMillis);
                startCalendar.setTimeInMillis(endMillis);
                startCalendar.add(Calendar.YEAR, -20);
            } else {
                //获取当前时间 当前时间+20年为结束时间（来访日期以当前时间为结束时间） -20年为起始时间
                endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(System.currentTimeMillis());
                if (!"请选择来访日期".equals(title)) {
                    endCalendar.add(Calendar.YEAR, 20);
                } else {
                    // Adding zero years leaves the end at the current time, so later dates cannot
                    // be picked for this title.
                    endCalendar.add(Calendar.YEAR, 0);
                }



                startCalendar.setTimeInMillis(System.currentTimeMillis());
                startCalendar.add(Calendar.YEAR, -20);
            }

        }
        // The left button reads as clear when a clear listener was given, and as cancel otherwise.
        // The only effect of the change listener is a log line.
        TimePickerView pickerView = new TimePickerBuilder(activity, listener)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                }).setTitleText(title).setTitleColor(0XFF253747)
                .setTitleSize(17)
                .setTitleBgColor(Color.BLACK)
                .setCancelColor(0XFF899097)
                .setDividerType(WheelView.DividerType.FILL_CONTENT)
                .setRangDate(startCalendar, endCalendar)
                .setSubmitColor(0XFFC78F20).setContentTextSize(15)
                .setCancelText(onClearListener != null ? "清除" : "取消")
                .setTextColorCenter(0XFFC78F20).setTextColorOut(0XFF899097)
                .setLineSpacingMultiplier(3)
                .setItemsVisible(5)
                .setOpen3D(false)
                .setPickerViewPadding(0, showCount > 3 ? 0 : TDevice.dpToPixel(15), 0, showCount > 3 ? 0 : TDevice.dpToPixel(15))
                .setType(type)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(0XF0F0F3F5).isDialog(true)
                .setTitleBgResId(R.drawable.base_bg_with_bottom_line_dcdee0).build();


        Dialog mDialog = pickerView.getDialog();
        // setOnClickListener replaces the library's own handler on the cancel button. Once
        // onClearListener is given, pressing "清除" runs that listener and then dismisses the
        // dialog.
        if (onClearListener != null) {
            // If the picker has no view with this id, the custom handler is not attached and the
            // button keeps the library's default behavior.
            View view = pickerView.findViewById(R.id.btnCancel);
            if(view!=null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The caller's clear runs first, for example to empty the target field,
                        // and the picker is dismissed after it.
                        onClearListener.onClick(v);
                        pickerView.dismiss();
                    }
                });
            }
        }
        if (mDialog != null) {
            // Unlike the options picker, the width is set to the measured screen width in pixels
            // rather than MATCH_PARENT.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(TDevice.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // 修改底部对话框设置
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                // Bottom gravity on the window keeps the dialog against the bottom edge, to match
                // the container layout set above.
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        // The starting value is set after build, so the wheels open on the value the overloads
        // worked out.
        pickerView.setDate(currentCalendar);
        return pickerView;
    }

    /**
     * Only an empty string, or one with no '-', is passed to DateUtil.convertDate; text that
     * already contains '-' is kept as it is.
     */
    public static String convertDate(String dateStr, String format) {
        String result = dateStr;
        if (TextUtils.isEmpty(dateStr) || !dateStr.contains("-")) {

            result = DateUtil.convertDate(dateStr, format);
        }
        // For the date-only format, everything from the first space on is dropped, which removes a
        // time part. For example, "A B" becomes "A". The value goes through
        // StrOperateUtils.handleEmptyData with "" as the default before the split.
        if (DateUtil.yyyyMMdd.equals(format)) {
            result = StrOperateUtils.handleEmptyData(result, "").split(" ")[0];
        }
        return result;
    }

    /**
     * Looks up url in the JSON list kept under "picUrls". A match with a non-empty path shows
     * where the image was saved and returns without downloading. A match with an empty path is
     * removed and the image is fetched again. On success the new url and path are appended and the
     * whole list is written back. Matching uses indexOf with a probe that holds only the url, so
     * it depends on PicLocalPath.equals.
     */
    public static void downLoadPic(final Activity activity, final String url) {
        String urls = SpUtil.getProperty(SpHelper.getSaveData(), "picUrls", "");
        final ViewLocalPicUrlsBean bean;
        if (!TextUtils.isEmpty(urls)) {
            // When the stored text cannot be turned into a bean, a new empty list is started, as
            // it is when nothing is stored.
            ViewLocalPicUrlsBean localPicUrlsBean = GsonUtil.toBean(urls, ViewLocalPicUrlsBean.class);
            if (localPicUrlsBean != null) {
                bean = localPicUrlsBean;
                ViewLocalPicUrlsBean.PicLocalPath path = new ViewLocalPicUrlsBean.PicLocalPath();
                path.setUrl(url);
                int index = bean.getUrls().indexOf(path);
                if (index != -1) {
                    // 存在
                    ViewLocalPicUrlsBean.PicLocalPath path1 = bean.getUrls().get(index);
                    if (!TextUtils.isEmpty(path1.getPath())) {
                        new ConfirmDialog(activity)
                                .render("图片已保存在" + path1.getPath(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setSingleBtn()
                                .show();
                        return;
                    } else {
                        bean.getUrls().remove(index);
                    }
                }
            } else {
                bean = ViewLocalPicUrlsBean.create();
            }
        } else {
            bean = ViewLocalPicUrlsBean.create();
        }
        // The activity must be a FragmentActivity; anything else fails on this cast.
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) activity);
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {

                        if (activity instanceof SubBaseActivity) {
                            ((SubBaseActivity) activity).showLoading(false);
                        }

                        RequestManager mRequestManager = Glide.with(activity);
                        // downloadOnly fetches the image into a File with no view target. The
                        // listener must be attached before preload at the end starts the request.
                        RequestBuilder<File> mRequestBuilder = mRequestManager.downloadOnly();
                        mRequestBuilder.load(url);
                        mRequestBuilder.listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                ToastUtil.showToast("下载失败，请稍后重试");
                                if (activity instanceof SubBaseActivity) {
                                    ((SubBaseActivity) activity).hideLoading();
                                }
                                // Returning false leaves Glide to carry on with its normal failure
                                // handling after the toast.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                try {
                                    FileInputStream fis = new FileInputStream(resource);
                                    // The stream is closed right after decoding, before the bitmap
                                    // is written out.
                                    Bitmap bmp = BitmapFactory.decodeStream(fis);
                                    fis.close();
                                    //保存图片
                                    String picName = "IMG" + DateUtil.convertDate(System.currentTimeMillis(), "_yyyyMMdd_HHmmss") +
                                            ".png";
                                    // The file name comes from the current time down to the
                                    // second, under the public image cache directory.
                                    File file = new File(FileUtils.getImagePublicCacheDir(), picName);
                                    RxImageTool.save(bmp, file, Bitmap.CompressFormat.PNG);
                                    //更新相册
                                    Uri uri = Uri.fromFile(file);
                                    // Sends a media scanner broadcast so the gallery picks up the
                                    // new file.
                                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                                    // The record is added only after a successful save, so a
                                    // failed save leaves the stored list as it was.
                                    bean.getUrls().add(new ViewLocalPicUrlsBean.PicLocalPath().setUrl(url).setPath(file.getAbsolutePath()));
                                    SpUtil.setProperty(SpHelper.getSaveData(), "picUrls", GsonUtil.toGsonString(bean));

                                    if (activity instanceof SubBaseActivity) {
                                        ((SubBaseActivity) activity).hideLoading();
                                    }

                                    new ConfirmDialog(activity)
                                            .render("图片已保存在" + file.getAbsolutePath(), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            })
                                            .setSingleBtn()
                                            .show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any exception while decoding, saving or writing the record
                                    // hides the loading view and shows a save-failed toast.
                                    if (activity instanceof SubBaseActivity) {
                                        ((SubBaseActivity) activity).hideLoading();
                                    }
                                    ToastUtil.showToast("保存失败，请稍后重试");
                                }

                                // Returning false lets Glide also deliver the file to its own
                                // target after this handling.
                                return false;
                            }
                        });
                        mRequestBuilder.preload();
                    }
                });
    }

    public static CharSequence handleSearchKey(String txt, String searchKey) {
        // Highlights with a fixed default color value.
        return handleSearchKey(txt, searchKey, -0x1a4d7);
    }

    /**
     * Colors only the first occurrence, matched with case-sensitive indexOf. When searchKey is
     * empty or not found, txt is returned unchanged. For example, "order 123" with key "12" colors
     * the range 6 to 8.
     */
    public static CharSequence handleSearchKey(@Nullable String txt, @NonNull String searchKey, int color) {
        CharSequence handleTxt = txt;
        if (!TextUtils.isEmpty(searchKey)) {
            int i = StrOperateUtils.handleEmptyData(txt, "").indexOf(searchKey);
            if (i != -1) {
                handleTxt = getSpannableString(txt, color, i, i + searchKey.length());
            }
        }
        return handleTxt;
    }

    /**
     * Hides the group first, then shows it again as soon as one direct child is VISIBLE. INVISIBLE
     * and GONE children both count as hidden, and grandchildren are not checked.
     */
    public static void checkChildForShow(@NonNull ViewGroup group) {
        setVisibility(View.GONE, group);
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt.getVisibility() == View.VISIBLE) {
                setVisibility(View.VISIBLE, group);
                return;
            }
        }
    }

    /**
     * Applies the emoji and length filters, then keeps tvSize showing "trimmed length/max". For
     * example, "  ab " with a limit of 50 shows "2/50". The length filter counts every character,
     * spaces included, so a full field can show less than the maximum.
     */
    public static void setInput(final EditText etOther, final TextView tvSize, final int maxLength) {
        setEtFilters(maxLength, etOther);
        etOther.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()) + "/" + String.valueOf(maxLength));
            }
        });

        // Sets the counter once straight away, so it is correct for text that was already there
        // before the first edit.
        tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()) + "/" + String.valueOf(maxLength));
    }
}
