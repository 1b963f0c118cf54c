/*
 * Wraps the FileDownloader library so that each download is keyed by a name the caller chooses.
 * startDownload creates and starts a task, and the task's listener sends each lifecycle callback
 * to a log line, an event send, the optional DownloadCallBack and DownloadProgressHelper. The
 * shared state is the name-to-task map. A task enters it when the library reports pending and
 * leaves it on completed, paused or error, so stopDownload and isDownloading only see tasks inside
 * that window. Public methods are synchronized on the single instance, while the listener
 * callbacks write the ConcurrentHashMap without that lock.
 */
package com.cyleto.erp.Util;

import android.text.TextUtils;

import com.cyleto.erp.event.DownloadCompleteEvent;
import com.cyleto.erp.event.DownloadErrorEvent;
import com.cyleto.erp.event.DownloadPausedEvent;
import com.cyleto.erp.event.DownloadProcessEvent;
import com.cyleto.erp.event.DownloadStartEvent;
import com.cyleto.erp.inter.DownloadCallBack;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {

    /**
     * Runs once, from the holder class below, so every caller shares one map.
     */
    private DownloadManager() {
        downloadTasks = new ConcurrentHashMap<>();
    }

    public static DownloadManager getInstance() {
        return Singleton.instance;
    }

    /**
     * Holder idiom: the JVM initialises this nested class on the first getInstance call and only
     * once, so exactly one DownloadManager is built and it is built lazily.
     */
    private static class Singleton {
        private static DownloadManager instance = new DownloadManager();
    }

    /**
     * Maps a download name to its live task. Entries exist only between the pending callback and a
     * completed, paused or error callback.
     */
    private ConcurrentHashMap<String, BaseDownloadTask> downloadTasks;


    public synchronized void startDownload(final String name, String downloadUrl, final String path,
                                           final DownloadCallBack callBack) {
        // An empty name or a name already in the map returns silently, and no callback fires. The
        // name is only added when pending fires, so the check covers tasks that have reached
        // pending.
        if (TextUtils.isEmpty(name) || downloadTasks.containsKey(name)) {
            return;
        }
        // The library retries a failed download once before it reports error.
        BaseDownloadTask task = FileDownloader.getImpl().create(downloadUrl).setPath(path)
                .setAutoRetryTimes(1)
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                        LogUtils.d("DownloadStart " + name);
                        DownloadStartEvent.send(name);
                        // Registering here rather than at creation means stopDownload and
                        // isDownloading cannot find the task until the library reports pending.
                        downloadTasks.put(name, baseDownloadTask);
                        if (callBack != null) {
                            callBack.onDownloadStart(name);
                        }
                        DownloadProgressHelper.getInstance().handleDownloadStart(name);
                    }

                    @Override
                    protected void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                        // Fraction of bytes received, for example 512 of 2048 gives 0.25. It is
                        // passed unchanged to the event, the callback and the progress helper.
                        float percenter = soFarBytes * 1.0F / totalBytes;
                        LogUtils.d("DownloadProcess " + name + " " + percenter);
                        DownloadProcessEvent.send(name, percenter);
                        if (callBack != null) {
                            callBack.onDownloadProcess(name, percenter);
                        }
                        DownloadProgressHelper.getInstance().handleDownloadProcess(name, percenter);
                    }

                    @Override
                    protected void completed(BaseDownloadTask baseDownloadTask) {
                        LogUtils.d("DownloadComplete " + name + " " + path);
                        DownloadCompleteEvent.send(name, path);
                        // Removing the entry frees the name, so a later startDownload with the
                        // same name is accepted again.
                        downloadTasks.remove(name);
                        if (callBack != null) {
                            callBack.onDownloadComplete(name, path);
                        }
                        DownloadProgressHelper.getInstance().handleDownloadComplete(name);
                    }

                    @Override
                    protected void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                        // Logs the fraction reached at pause. The helper call below then stores
                        // the last progress value it recorded in memory.
                        LogUtils.d("DownloadPaused " + name + " " + soFarBytes * 1.0F / totalBytes);
                        DownloadPausedEvent.send(name);
                        downloadTasks.remove(name);
                        if (callBack != null) {
                            callBack.onDownloadPaused(name, path);
                        }
                        DownloadProgressHelper.getInstance().handleDownloadPaused(name);
                    }

                    @Override
                    protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                        if (throwable != null) {
                            LogUtils.d("DownloadError " + name + throwable.getMessage());
                        }
                        DownloadErrorEvent.send(name);
                        downloadTasks.remove(name);
                        if (callBack != null) {
                            // Passes an empty string when the library supplies no throwable, so
                            // callers always receive a non-null message.
                            callBack.onDownloadError(name, throwable != null ? throwable.getMessage() : "");
                        }
                        DownloadProgressHelper.getInstance().handleDowloadError(name);
                    }

                    @Override
                    protected void warn(BaseDownloadTask baseDownloadTask) {
                        LogUtils.d("");
                        if (callBack != null) {
                            callBack.onDownloadWarn(name);
                        }
                    }
                });
        // Only starts the task. All later bookkeeping happens in the listener callbacks above.
        task.start();
    }

    public synchronized void startDownload(final String name, String downloadUrl, final String path) {
        // Same as the full overload with no callback. Events and DownloadProgressHelper are still
        // notified.
        startDownload(name,downloadUrl,path,null);
    }

    public synchronized void stopDownload(String name) {
        if (downloadTasks == null || !downloadTasks.containsKey(name)) {
            return;
        }
        BaseDownloadTask task = downloadTasks.get(name);
        // Pausing triggers the listener's paused callback, which removes the entry and saves
        // progress. A name that is not in the map is ignored.
        task.pause();
    }

    public synchronized boolean isDownloading(String name) {
        if (downloadTasks == null || TextUtils.isEmpty(name) || !downloadTasks.containsKey(name)) {
            return false;
        }
        if (downloadTasks == null) {
            return false;
        }
        BaseDownloadTask task = downloadTasks.get(name);
        // A name can still map to a task, so the result comes from the library's running flag on
        // that task.
        return task != null && task.isRunning();
    }

}
