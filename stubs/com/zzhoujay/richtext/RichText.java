// Stand-in for the RichText library (com.zzhoujay.richtext), which no registry serves.
// Only what the app calls: RichText.from(html).autoFix(b).showBorder(b).autoPlay(b).into(textView).
// The HTML is rendered by the framework's android.text.Html. Images are not fetched (Html shows a
// placeholder for each <img>), so the three image options (fit size, border, GIF play) change nothing.
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText autoFix(boolean autoFix) {
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        return this;
    }

    public RichText autoPlay(boolean autoPlay) {
        return this;
    }

    public void into(TextView textView) {
        Spanned text;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            text = Html.fromHtml(source == null ? "" : source);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
