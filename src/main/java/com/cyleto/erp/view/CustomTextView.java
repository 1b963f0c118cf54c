/*
 * Formats amounts and appends styled text to a fixed prefix in a TextView. The prefix is held in
 * originalText, which is captured from the displayed text the first time a concatenation needs it,
 * so each later setConcatText or setConcatNum replaces the suffix instead of stacking onto it. The
 * setConcatText overloads build and show a SpannableString in one call. createSpannableString
 * instead starts a chain: its add methods style a stored SpannableString, and setSpannableString
 * then displays it. Amount strings pass through TvUtils.numberStrHandle before they are shown or
 * appended.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;

import java.math.BigDecimal;

/**
 * des: 自定义TextView
 */
public class CustomTextView extends AppCompatTextView {
    /**
     * Working text for the builder chain. createSpannableString must set it first, because every
     * add method and setSpannableString skips its work while it is null.
     */
    private SpannableString spannableString;
    /**
     * Scratch buffer, rebuilt on each handleNum call.
     */
    private StringBuilder builder;
    /**
     * Last raw amount given to setNum or setConcatNum. It is kept even when it is empty and
     * nothing is displayed.
     */
    private String num;
    /**
     * The fixed prefix that concatenated text is appended to. It is taken from the displayed text
     * the first time it is needed while unset.
     */
    private String originalText;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 如果需要自动格式化金额，那么数字一定要用这个方法来设置
     */
    public void setNum(String num) {
        // The raw string is stored before the empty check, so getNum returns it even when the
        // shown text is left unchanged.
        this.num = num;
        if (!TextUtils.isEmpty(num)) {
            super.setText(TvUtils.numberStrHandle(num, true));
        }
    }

    public String getNum() {
        return num;
    }

    /**
     * 获得原始文本
     */
    public String getOriginalText() {
        // Span methods start their ranges at the length of this value, so the prefix captured here
        // decides which characters they style.
        if (originalText == null) {
            originalText = getText().toString();
        }
        return originalText;
    }

    /**
     * 设置原始文本（如果最初被设置的文本与实际文本不相同，请调用此方法重新设置原始文本
     */
    public void setOriginalText(String originalText) {
        // The value is stored first and then displayed, which resets the view to the bare prefix;
        // the next concatenation appends to this new value.
        this.originalText = originalText;
        setText(originalText);
    }

    /**
     * 处理数字（不推荐使用这个方法，请使用setNum(String num)来设置数字，金额格式化这一功能便能得到自动处理）
     */
    private String handleNum(String num) {
        // The string must be in plain notation before it is split on the dot, so a string that
        // RegexUtils.checkScientificCount accepts is rewritten by BigDecimal.toPlainString.
        if (RegexUtils.checkScientificCount(num)) {
            BigDecimal bd = new BigDecimal(num);
            num = bd.toPlainString();
        }
        builder = new StringBuilder();
        String handleNum = num;
        // Default fraction when there is no dot or nothing follows it, so both "12" and "12." end
        // in ".0".
        String decimal = ".0";
        if (num.contains(".")) {
            String[] split = num.split("\\.");
            handleNum = split[0];
            if (split.length > 1 && split[1].length() > 0) {
                // The fraction is cut, not rounded, to two digits: "0.459" keeps ".45".
                if (split[1].length() > 2) {
                    decimal = ".".concat(split[1].substring(0, 2));
                } else {
                    decimal = ".".concat(split[1]);
                }
            }
        }
        char[] chars = handleNum.toCharArray();
        int j = 0;
        // Walks the integer digits from the right and adds a comma after every third digit, except
        // after the leftmost one. For "1234567.891" the builder holds "765,432,1", which reversed
        // is "1,234,567"; then ".89" is appended.
        for (int i = chars.length - 1; i >= 0; i--) {
            j++;
            builder.append(chars[i]);
            if (j % 3 == 0 && i != 0) {
                builder.append(",");
            }
        }
        return builder.reverse().append(decimal).toString();
    }

    /**
     * 拼接自动处理格式化后的数字
     */
    public void setConcatNum(String num) {
        // Uses the same storing rule as setNum, and the formatted value replaces any earlier
        // suffix after the prefix.
        this.num = num;
        if (!TextUtils.isEmpty(num)) {
            setConcatText(TvUtils.numberStrHandle(num, true));
        }
    }

    public void setConcatNum(String num, int concatTextColor) {
        setConcatNum(num, "", concatTextColor);
    }

    public void setConcatNum(String num, String defaultConcatText, int concatTextColor) {
        setConcatNum(num, defaultConcatText, concatTextColor, null);
    }

    public void setConcatNum(String num, String defaultConcatText, int concatTextColor, OnClickListener listener) {
        this.num = num;
        // Because of this empty check, an empty amount leaves the text and spans unchanged instead
        // of showing defaultConcatText.
        if (!TextUtils.isEmpty(num)) {
            setConcatText(TvUtils.numberStrHandle(num, true), defaultConcatText, concatTextColor, listener);
        }
    }


    /**
     * 拼接字符串资源文本
     */
    public final void setConcatText(@StringRes int resId) {
        // A zero id is skipped and the current text stays as it is.
        if (resId != 0) {
            setConcatText(getContext().getResources().getText(resId).toString());
        }
    }

    /**
     * 拼接文本
     */
    public void setConcatText(String text) {
        // The prefix is captured on first use so it stays fixed while later calls swap only the
        // suffix.
        if (originalText == null) {
            originalText = getText().toString();
        }
        // Null or empty text shows just the prefix, since String.concat throws on null.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        super.setText(originalText.concat(text));
    }

    /**
     * 处理拼接的文本的颜色（如果concatText为空)
     */
    public void setConcatText(String concatText, int concatTextColor) {
        setConcatText(concatText, "", concatTextColor);
    }

    /**
     * @param defaultConcatText 默认的拼接文本
     */
    public void setConcatText(String concatText, String defaultConcatText, int concatTextColor) {
        setConcatText(concatText, defaultConcatText, concatTextColor, null);
    }

    /**
     * @param defaultConcatText 默认的拼接文本
     */
    public void setConcatText(String concatText, String defaultConcatText, int concatTextColor, OnClickListener listener) {
        setConcatText(concatText, defaultConcatText, 0, concatTextColor, listener);
    }

    /**
     * @param defaultConcatText 默认的拼接文本
     */
    public void setConcatText(String concatText, String defaultConcatText, int txtSpSize, int concatTextColor, OnClickListener listener) {
        setConcatText(concatText, defaultConcatText, txtSpSize, concatTextColor, false, listener);
    }

    /**
     * @param defaultConcatText 默认的拼接文本
     */
    public void setConcatText(String concatText, String defaultConcatText, int txtSpSize, int concatTextColor, boolean isBold, OnClickListener listener) {
        // LinkMovementMethod is what lets a ClickableSpan receive taps. Without a listener it is
        // not installed, and the span only supplies the color.
        if (listener != null) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The spans below start at the prefix length, so only the appended part is colored,
        // resized or bolded.
        SpannableString spannableString = new SpannableString(StrOperateUtils.checkAndConcat(getOriginalText(), concatText, defaultConcatText));
        // A ClickableSpan is used even when the listener is null, because its updateDrawState
        // applies the color and removes the link underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (null != listener) {
                    listener.onClick(widget);
                }
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(concatTextColor);                //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, getOriginalText().length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A size of 0 keeps the view's own text size. Any other value is converted from sp to
        // pixels by TDevice.spToPixel.
        if (txtSpSize != 0) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(TDevice.spToPixel(txtSpSize));
            spannableString.setSpan(span, getOriginalText().length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (isBold) {
            StyleSpan typeSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(typeSpan, getOriginalText().length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        setText(spannableString);
    }

    /**
     * 多设置项的有第一次设置初始化
     */
    public CustomTextView createSpannableString(String concatText) {
        // Uses "-" as the fallback text for the chain.
        return createSpannableString(concatText, "-");
    }

    /**
     * 多设置项的有第一次设置初始化
     */
    public CustomTextView createSpannableString(String concatText, String defaultConcatText) {
        // Replaces any earlier chain state, so spans added before this call are dropped.
        spannableString = new SpannableString(StrOperateUtils.checkAndConcat(getOriginalText(), concatText, defaultConcatText));
        return this;
    }

    /**
     * 为拼接且格式化后的文本设置字号大小
     */
    public CustomTextView addTextSize(int txtSpSize) {
        // The range covers the suffix, from the end of the prefix to the end of the built text.
        if (null != spannableString)
            return addTextSize(txtSpSize, getOriginalText().length(), this.spannableString.length());
        return this;
    }

    /**
     * 指定位置设置字号大小
     */
    public CustomTextView addTextSize(int txtSpSize, int start, int end) {
        if (null != spannableString) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(TDevice.spToPixel(txtSpSize));
            spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return this;
    }


    /**
     * 为拼接且格式化后的文本设置颜色
     */
    public CustomTextView addTextColor(int txtColor) {
        if (null != spannableString)
            return addTextColor(txtColor, getOriginalText().length(), this.spannableString.length());
        return this;
    }

    /**
     * 指定位置设置颜色
     */
    public CustomTextView addTextColor(int txtColor, int start, int end) {
        return addTextColor(txtColor, null, start, end);
    }

    /**
     * 指定位置设置颜色,并处理点击事件
     */
    public CustomTextView addTextColor(int txtColor, OnClickListener listener, int start, int end) {
        // Colors start..end and, when a listener is given, makes that range tappable. The span is
        // added even with a null listener, so the color still shows.
        if (null != spannableString) {
            if (listener != null) {
                setMovementMethod(LinkMovementMethod.getInstance());//激活点击
            }
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (null != listener) {
                        listener.onClick(widget);
                    }
                }

                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(txtColor);                //设置文字颜色
                    ds.setUnderlineText(false);      //去掉下划线
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * 为拼接且格式化后的文本设置样式（强加粗）
     */
    public CustomTextView addTextStyle() {
        return addTextStyle(Typeface.BOLD);
    }


    /**
     * 为拼接且格式化后的文本设置样式（typefcae)
     */
    public CustomTextView addTextStyle(int txtStyle) {
        // Expects a Typeface style constant such as Typeface.BOLD or Typeface.ITALIC, which
        // StyleSpan applies.
        if (null != spannableString)
            return addTextStyle(txtStyle, getOriginalText().length(), this.spannableString.length());
        return this;
    }

    /**
     * 指定位置设置样式（typefcae)
     */
    public CustomTextView addTextStyle(int txtStyle, int start, int end) {
        if (null != spannableString) {
            StyleSpan typeSpan = new StyleSpan(txtStyle);
            spannableString.setSpan(typeSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return this;
    }

    /**
     * 设置SpannableString的显示
     */
    public void setSpannableString() {

        // Nothing from the chain appears until this is called, because the add methods only change
        // the stored SpannableString.
        if (null != spannableString) {
            setText(spannableString);
        }
    }

    /**
     * 首行缩进
     *
     * @param firLineIndentNum  第一行缩进几个字宽度
     * @param otherLineIndentNum 其他缩进几个字宽度
     */
    public void setLineIndent(int firLineIndentNum, int otherLineIndentNum) {
        SpannableString spannableString = new SpannableString(getText());
        LeadingMarginSpan.Standard what = new LeadingMarginSpan.Standard((int) getTextSize() * firLineIndentNum, (int) getTextSize() * otherLineIndentNum);
        // The margin span covers only the text present now; text set afterwards does not carry it.
        spannableString.setSpan(what, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannableString);

    }

}
