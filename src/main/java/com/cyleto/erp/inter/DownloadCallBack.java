/*
 * Callback for file download stages: start, float progress, completion, error and pause, each
 * given the file name; warnings carry only text.
 */
package com.cyleto.erp.inter;

public interface DownloadCallBack {
    void onDownloadStart(String fileName);

    void onDownloadProcess(String fileName, float progress);

    void onDownloadComplete(String fileName, String error);

    void onDownloadError(String fileName, String error);

    void onDownloadPaused(String fileName, String error);

    void onDownloadWarn(String error);
}
