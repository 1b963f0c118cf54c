/*
 * Keeps a progress fraction from 0 to 1 for each download name in memory and mirrors it through
 * SpUtil under "downloadPrefix" plus the name. DownloadManager's listener drives the handle
 * methods. Start loads the stored value, process updates memory only, and paused, error and
 * complete write a value to the store. getProgress reads memory first and falls back to the store,
 * caching what it reads.
 */
package com.cyleto.erp.Util;

import android.support.v4.util.ArrayMap;

public class DownloadProgressHelper {

    private DownloadProgressHelper() {

    }

    public static DownloadProgressHelper getInstance() {
        return Singleton.instance;
    }

    private static class Singleton {
        private static final DownloadProgressHelper instance = new DownloadProgressHelper();
    }

    /**
     * Last known fraction per name. It is filled by handleDownloadStart, handleDownloadProcess,
     * handleDownloadComplete and getProgress.
     */
    private ArrayMap<String, Float> downloads = new ArrayMap<>();

    public void handleDownloadStart(String name) {
        // Seeds memory from the stored value, for example 0.4 left by an earlier pause, so
        // getProgress shows 0.4 until the first progress callback.
        float percenter = SpUtil.getProperty(SpHelper.getDownLoad(), "downloadPrefix" + name, 0F);
        downloads.put(name, percenter);
    }

    public void handleDownloadProcess(String name, float percent) {
        // Memory only. The store is written at pause, error or completion.
        downloads.put(name, percent);
    }

    public void handleDownloadPaused(String name) {
        // Copies the in-memory value to the store, so an entry for this name must already be in
        // the map from start or progress.
        SpUtil.setProperty(SpHelper.getDownLoad(), "downloadPrefix" + name, downloads.get(name).floatValue());
    }

    public void handleDownloadComplete(String name) {
        downloads.put(name, 1F);
        SpUtil.setProperty(SpHelper.getDownLoad(), "downloadPrefix" + name, 1F);
    }

    public void handleDowloadError(String name) {
        SpUtil.setProperty(SpHelper.getDownLoad(), "downloadPrefix" + name, downloads.get(name).floatValue());
    }

    public void handleUnZipOfflineError(String name) {
        // Stores 0.99 rather than 1, so the name reads as nearly but not fully complete. The
        // in-memory value is left unchanged.
        SpUtil.setProperty(SpHelper.getDownLoad(), "downloadPrefix" + name, 0.99F);
    }

    /**
     * 获取下载进度
     */
    public float getProgress(String name) {
        // On a miss the stored value, defaulting to 0, is cached in memory, so later calls no
        // longer read the store.
        float percent = 0F;
        if (downloads.containsKey(name)) {
            percent = downloads.get(name).floatValue();
        } else {
            percent = SpUtil.getProperty(SpHelper.getDownLoad(), "downloadPrefix" + name, 0F);
            downloads.put(name, percent);
        }
        return percent;
    }

    /**
     * 清除保存的下载进度
     */
    public void removeProgress(String name) {
        // Clears only the stored value. An entry already cached in memory keeps being returned by
        // getProgress.
        SpUtil.removeProperty(SpHelper.getDownLoad(), "downloadPrefix" + name);
    }
}
