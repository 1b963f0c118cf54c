/*
 * Displays one news item passed in the intent: its title, date, rich-text content, attachment name
 * and company. Tapping the attachment name downloads it into the public download folder, unless a
 * file of that name is already there. The activity is registered on the event bus from onCreate
 * until onDestroy, so it can react to download start, error and completion events by showing or
 * hiding loading and by toasting. If the item extra is missing, a toast is shown, the activity
 * finishes, and onLayoutAfter binds nothing.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.DownloadManager;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.bean.CompanyNewsBean;
import com.cyleto.erp.event.DownloadCompleteEvent;
import com.cyleto.erp.event.DownloadErrorEvent;
import com.cyleto.erp.event.DownloadStartEvent;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;
import com.zzhoujay.richtext.RichText;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class CompanyNewsDetailActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    /**
     * Null when the intent lacks the extra, so onLayoutAfter checks it before any use.
     */
    private CompanyNewsBean newsBean;
    private String title;
    /**
     * Holds the attachment's last path segment. It serves both as the local file name and as the
     * key for matching download error events.
     */
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        title = getIntentStr("strExtra");
        newsBean = (CompanyNewsBean) getIntent().getSerializableExtra("serializableExtra");
        // finish() only requests closing and does not stop this method's caller. This is why
        // onLayoutAfter guards against null again.
        if (newsBean == null) {
            ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_company_news_detail;
    }

    @Override
    public void setStatusBar(int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and newer the status bar gets a fully transparent color. Because super
            // is not called, older versions keep the bar unchanged.
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity, true);
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (newsBean != null) {
            titleView.setTitle(TextUtils.isEmpty(title) ? "动态详情" : title, Color.WHITE)
                    .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);
            tvNewsTitle.setText(newsBean.getTitle());
            tvTime.setText(DateUtil.convertDate(newsBean.getUpdateDate(), "yyyy-MM-dd"));
            String content = newsBean.getContent();
            // Null or empty content hides the view with INVISIBLE, which keeps its layout space.
            if (!TextUtils.isEmpty(content))
                RichText.from(content).autoFix(false).showBorder(true).autoPlay(true)
                        .into(tvContent);
            else
                tvContent.setVisibility(View.INVISIBLE);
            String files = newsBean.getFiles();
            if (!TextUtils.isEmpty(files)) {
                fileName = files;
                // Given "a/b/report.pdf", index is 3 and the name becomes "report.pdf". A name
                // with no slash, or with a trailing slash such as "a/b/", is kept whole.
                int index = fileName.lastIndexOf("/");
                if (index != -1 && index + 1 < fileName.length())
                    fileName = fileName.substring(index + 1);
                tvFileName.setText(fileName);
                tvFileName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//在公共下载目录下保存文件
                        // The existence check uses the trimmed name, so a same-named file from
                        // another item also blocks the download. The URL passed to the download is
                        // built from the full files string.
                        String path = FileUtils.getPublicDownloadFile() + File.separator + fileName;
                        File file = new File(path);
                        if (!file.exists())
                            DownloadManager.getInstance().startDownload(fileName, StrOperateUtils.handleUrl(files), path);
                        else
                            ToastUtil.showToast("已经存在".concat(FileUtils.getPublicDownloadFile()).concat("目录中"));
                    }
                });
            } else {
                tvFileName.setText("无");
            }
            tvCompanyName.setText(newsBean.getCompanyName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadStartEvent event) {
        _activity.showLoading(false, "下载中...");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadErrorEvent event) {
        if (_activity.isShowLoading()) {
            _activity.hideLoading();
        }
        // Loading is hidden for any error, but the toast appears only when the failed download's
        // name matches this attachment.
        if (fileName != null && fileName.equals(event.getName()))
            ToastUtil.showToast("下载失败，请稍后重试");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadCompleteEvent event) {
        if (_activity.isShowLoading()) {
            _activity.hideLoading();
        }
        // Unlike the error handler, this one toasts for any completed download without checking
        // its name.
        ToastUtil.showToast("已经保存在".concat(FileUtils.getPublicDownloadFile()).concat("目录中"));
    }
}
