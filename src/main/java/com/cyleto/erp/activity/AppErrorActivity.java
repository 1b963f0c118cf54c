/*
 * Shows the app's saved error log, but only when the log belongs to today, and lets the user copy
 * it to the clipboard. onLayoutAfter first attaches a text watcher that switches between the
 * empty-state image and the scrolling log with its copy button. It then computes today's reference
 * timestamp once and calls readTxt on error_data.txt in FileUtils.getDir(). readTxt decides the
 * text of tv, and that text drives the visibility switch.
 */
package com.cyleto.erp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.IOUtils;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.TimeZone;

public class AppErrorActivity extends SubBaseActivity {
    @BindView(R.id.tv)
    TextView       tv;

    @BindView(R.id.tvCopy)
    TextView       tvCopy;

    @BindView(R.id.scrollView)
    ScrollView     scrollView;

    @BindView(R.id.iv)
    ImageView      iv;

    @BindView(R.id.titleView)
    TitleView      titleView;

    /**
     * Reference timestamp that the log's date stamp must equal; zero means not yet computed, so
     * onLayoutAfter fills it only once.
     */
    private long   current;

    private String lastError;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_app_error;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("App错误日记", true, false);
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Any non-empty text hides the placeholder image and shows the log and the copy
                // action; empty text reverses this.
                if (tv.getText().toString().length() > 0) {
                    UIUtils.setVisibility(View.GONE, iv);
                    UIUtils.setVisibility(View.VISIBLE, scrollView, tvCopy);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, iv);
                    UIUtils.setVisibility(View.GONE, scrollView, tvCopy);
                }
            }
        });
        if (current == 0) {
            // Integer division by the milliseconds in a day floors the clock to the start of the
            // UTC day, e.g. 90,000,000 becomes 86,400,000.
            long onDate = System.currentTimeMillis() / 86400000L * 86400000L;
            // The zone's raw offset is subtracted, so with an 8-hour offset (28,800,000 ms) the
            // start of the UTC day D becomes D minus 28,800,000.
            current = onDate - TimeZone.getDefault().getRawOffset();
        }
        readTxt(new File(FileUtils.getDir(), "error_data.txt"));
    }

    /**
     * Shows the error log only when its leading date stamp matches today.
     */
    private void readTxt(File dstFile) {
        BufferedReader reader = null;
        try {
            if (dstFile != null && dstFile.exists()) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(dstFile)));

                String line    = null;
                String timeStr = null;
                // Lines are skipped until one passes RegexUtils.checkNum; that line is taken as
                // the file's date stamp.
                do {
                    timeStr = reader.readLine();
                } while (timeStr != null && !RegexUtils.checkNum(timeStr));
                // No stamp, or a stamp different from current, blanks the view. A number too large
                // for a long throws and is blanked by the catch.
                if (TextUtils.isEmpty(timeStr) || current != Long.valueOf(timeStr).longValue()) {
                    tv.setText("");
                    return;
                }
                StringBuilder stringBuilder = null;
                while ((line = reader.readLine()) != null) {
                    // A new error-time marker empties the builder once it holds text, so only the
                    // last record in the file is displayed.
                    if (line.contains("$￥ErrorTime￥$:") && stringBuilder != null && stringBuilder.length() > 0) {
                        stringBuilder.delete(0, stringBuilder.length());
                    }

                    // The separator line is never shown; it only snapshots the record built so far
                    // into lastError.
                    if ("========================================================================================================================".equals(line)) {
                        if (stringBuilder != null) lastError = stringBuilder.toString();
                        continue;
                    }

                    if (stringBuilder == null) stringBuilder = new StringBuilder();
                    // Only a marker that opens a record, and carries text after the marker, is
                    // rewritten as "ErrorTime:" plus that suffix formatted as yyyy-MM-dd HH:mm:ss.
                    // A bare marker is kept as is.
                    if (stringBuilder.length() == 0 && line.contains("$￥ErrorTime￥$:")) {
                        if (line.length() > "$￥ErrorTime￥$:".length()) stringBuilder.append("ErrorTime:".concat(DateUtil
                                .millisToString(line.substring("$￥ErrorTime￥$:".length()), "yyyy-MM-dd HH:mm:ss")));
                        else stringBuilder.append(line);
                    } else stringBuilder.append(line);
                    stringBuilder.append("\n");
                }
                // A builder that is still null means no line followed the date stamp.
                if (stringBuilder == null) tv.setText("");
                else tv.setText(stringBuilder.toString());
            } else tv.setText("");

        } catch (Exception e) {
            // Any read or parse failure leaves the view empty, which through the watcher shows the
            // placeholder image.
            tv.setText("");
            e.printStackTrace();
        } finally {
            IOUtils.closeSafe(reader);
        }
    }

    @Override
    @OnClick({ R.id.tvCopy })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCopy:
                // Copies the log text with leading and trailing whitespace trimmed, then confirms
                // with a toast.
                TDevice.copyInClipboard(tv.getText().toString().trim());
                ToastUtil.showToast("复制成功");
                break;
        }
    }
}
