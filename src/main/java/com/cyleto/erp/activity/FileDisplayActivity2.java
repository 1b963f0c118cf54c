/*
 * Shows an attachment given by the "strExtra" extra, which is either a local path or an address
 * starting with "http". The screen is a title bar above a tip text that fills the rest of the
 * screen and reports progress. Local paths open at once. Remote files are first looked up in the
 * public download folder by file name and are only downloaded when absent; the download callbacks
 * then update the tip text and finally call openFile with that same local path.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.Util.DownloadManager;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.inter.DownloadCallBack;
import com.cyleto.erp.view.TitleView;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;

/**
 * 查看附件：参数strExtra是本地路径或网络地址。网络文件先下载到公共下载目录，再用文件阅读器打开
 */
public class FileDisplayActivity2 extends BaseActivity {
    /**
     * Status text written by onCreate, the download callbacks and openFile, so it is created
     * before any of them can run.
     */
    private TextView tvTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String filePath = getIntent().getStringExtra("strExtra");
        // The display name is everything after the last slash, so "a/b/report.pdf" gives
        // "report.pdf"; with no slash lastIndexOf returns -1 and the whole path is kept.
        String fileName = TextUtils.isEmpty(filePath) ? "" : filePath.substring(filePath.lastIndexOf('/') + 1);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TitleView titleView = new TitleView(this);
        titleView.setTitle(fileName, true, false);
        content.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTip = new TextView(this);
        tvTip.setGravity(Gravity.CENTER);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTip.setTextColor(0xff899097);
        // Height 0 with weight 1 gives the tip view all the height left below the title.
        content.addView(tvTip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);

        if (TextUtils.isEmpty(filePath)) {
            tvTip.setText("文件不存在");
            return;
        }
        // Any value not starting with "http" is treated as a local path; "https" addresses also
        // start with "http" and take the download path.
        if (!filePath.startsWith("http")) {
            openFile(filePath);
            return;
        }
        // The local copy is named only by the file name, so two addresses ending in the same name
        // map to one local file.
        final String localPath = FileUtils.getPublicDownloadFile() + File.separator + fileName;
        if (new File(localPath).exists()) {
            openFile(localPath);
            return;
        }
        tvTip.setText("正在下载...");
        DownloadManager.getInstance().startDownload(fileName, filePath, localPath, new DownloadCallBack() {
            @Override
            public void onDownloadStart(String name) {
            }

            @Override
            public void onDownloadProcess(String name, float progress) {
                // progress is a fraction, and the cast truncates: 0.427 shows as 42%.
                tvTip.setText("正在下载 " + (int) (progress * 100) + "%");
            }

            @Override
            public void onDownloadComplete(String name, String error) {
                openFile(localPath);
            }

            @Override
            public void onDownloadError(String name, String error) {
                tvTip.setText("下载失败，请稍后重试");
            }

            @Override
            public void onDownloadPaused(String name, String error) {
            }

            @Override
            public void onDownloadWarn(String error) {
            }
        });
    }

    private void openFile(String path) {
        // The tip shows the path being opened while the file reader takes over.
        tvTip.setText(path);
        UIHelper.openFileReader(this, path, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }
}
