/*
 * Downloads a file into a folder for each cache type and keeps a JSON index of finished downloads
 * for that type through SpUtil, so a URL whose file is still on disk is returned without
 * downloading again. down checks the index first. On a hit whose file exists it calls
 * onDownloadComplete at once; otherwise it starts a DownloadManager download named after the URL's
 * last path segment. On completion the index is re-read, the entry moved to the front,
 * same-visibility entries beyond cacheSize trimmed with their files deleted, and the index saved
 * before the caller's callback runs. Loading and failure UI go through the given activity.
 */
package com.cyleto.erp.Util;

import android.text.TextUtils;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.ViewFileDownloadSaveBean;
import com.cyleto.erp.inter.DownloadCallBack;

import java.io.File;
import java.util.Iterator;

public class FileDownloadUtil {
    private FileDownloadUtil() {
    }

    public static FileDownloadUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final FileDownloadUtil INSTANCE = new FileDownloadUtil();
    }

    public void downVoice(final SubBaseActivity _activity,String fileUrl,DownloadCallBackImpl downloadCallBack){
        // Voice files keep the newest 8 entries in the "voice" folder under the non-hidden base
        // directory, with the default loading text.
        down(_activity, fileUrl, 8, "voice", "", "", false, downloadCallBack);
    }

    public void downWord(final SubBaseActivity _activity,String fileUrl,DownloadCallBackImpl downloadCallBack){
        // Same as downVoice but with its own cache type and loading text.
        down(_activity, fileUrl, 8, "word", "下载中", "", false, downloadCallBack);
    }

    /**
     * 文件下载
     * @param fileUrl 文件地址
     * @param cacheSize 缓存大小
     * @param cacheType 缓存类型
     * @param downTip 下载提示
     * @param downFailureTip 下载失败提示
     * @param isHide 是否是隐藏文件
     * @param downloadCallBack 下载回调
     */
    public void down(final SubBaseActivity _activity, String fileUrl, int cacheSize, String cacheType, String downTip, String downFailureTip, boolean isHide, final DownloadCallBackImpl downloadCallBack) {
        // Set only when an index with at least one entry was parsed.
        ViewFileDownloadSaveBean cachedSaveBean = null;

        String saveBeanJson = SpUtil.getProperty(SpHelper.getFileDownload(), cacheType, "");
        // isHide picks which FileUtils base directory holds the cache-type folder.
        String baseSavePath = isHide ? FileUtils.getDownloadFile() : FileUtils.getPublicDownloadFile();
        File baseSaveFile = new File(baseSavePath.concat(File.separator).concat(cacheType));
        // With no index, nothing in the folder is tracked, so its files are deleted before
        // downloading.
        if (TextUtils.isEmpty(saveBeanJson)) {
            if (baseSaveFile.exists()) {
                File[] files = baseSaveFile.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
        } else {
            ViewFileDownloadSaveBean saveBean = GsonUtil.toBean(saveBeanJson, ViewFileDownloadSaveBean.class);
            if (saveBean != null && saveBean.getSaveBeans() != null && saveBean.getSaveBeans().size() > 0) {
                cachedSaveBean = saveBean;
                // The lookup builds a probe entry with only the URL set, so a match depends on
                // FileDownloadSaveBean's equality.
                int index = saveBean.getSaveBeans().indexOf(new ViewFileDownloadSaveBean.FileDownloadSaveBean().setFileUrl(fileUrl));
                if (index != -1) {
                    ViewFileDownloadSaveBean.FileDownloadSaveBean fileDownloadSaveBean = saveBean.getSaveBeans().get(index);

                    // A stale entry is dropped from this parsed copy only and is not saved here.
                    // The completion handler re-reads the store.
                    if (TextUtils.isEmpty(fileDownloadSaveBean.getSavePath()) || !(new File(fileDownloadSaveBean.getSavePath()).exists())) {
                        saveBean.getSaveBeans().remove(index);
                    } else {
                        if (downloadCallBack != null) {
                            downloadCallBack.onDownloadComplete(getFileName(fileUrl), fileDownloadSaveBean.getSavePath());
                        }
                        // A cache hit returns without showing loading UI or starting a download.
                        return;
                    }
                }
            } else {
                // An index that parsed but holds no entries is treated like a missing one, and the
                // folder is emptied.
                if (baseSaveFile.exists()) {
                    File[] files = baseSaveFile.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }
            }
        }

        if (!baseSaveFile.exists()) {
            // Creates the folder when it is new, or when the cleanup paths above found nothing to
            // keep.
            baseSaveFile.mkdirs();
        }

        String fileName = getFileName(fileUrl);
        ViewFileDownloadSaveBean finalSaveBean = cachedSaveBean;
        // The download name is the URL's last segment, so two URLs ending in the same file name
        // share one DownloadManager name and one target file.
        DownloadManager.getInstance().startDownload(fileName, StrOperateUtils.handleUrl(fileUrl), new File(baseSaveFile, fileName).getAbsolutePath(), new DownloadCallBack() {
            @Override
            public void onDownloadStart(String name) {
                _activity.showLoading(false,TextUtils.isEmpty(downTip) ? "加载中..." : downTip);
            }

            @Override
            public void onDownloadProcess(String name, float percenter) {
            }

            @Override
            public void onDownloadComplete(String name, String path) {
                // Re-read the index so entries written by other downloads since the start are kept.
                ViewFileDownloadSaveBean finalSaveBean = readSaveBean(cacheType);
                if (finalSaveBean != null) {
                    // Remove-then-insert at index 0 keeps the list newest first with one entry per
                    // URL.
                    finalSaveBean.getSaveBeans().remove(new ViewFileDownloadSaveBean.FileDownloadSaveBean().setFileUrl(fileUrl));
                    finalSaveBean.getSaveBeans().add(0, new ViewFileDownloadSaveBean.FileDownloadSaveBean().setHide(isHide).setFileUrl(fileUrl).setSavePath(path));
                    if (cacheSize > 0) {
                        // keep only the newest cacheSize entries of the same visibility, deleting older files
                        Iterator<ViewFileDownloadSaveBean.FileDownloadSaveBean> iterator = finalSaveBean.getSaveBeans().iterator();
                        // Counts only entries with the same isHide. Example: with cacheSize 8 and
                        // nine same-visibility entries after the insert, the ninth is removed and
                        // its file deleted, while entries of the other visibility are skipped and
                        // not counted.
                        int i = 0;
                        while (iterator.hasNext()) {
                            ViewFileDownloadSaveBean.FileDownloadSaveBean fileDownloadSaveBean = iterator.next();
                            if (fileDownloadSaveBean.isHide() == isHide) {
                                if (i >= cacheSize) {
                                    iterator.remove();
                                    if (!TextUtils.isEmpty(fileDownloadSaveBean.getSavePath()) && new File(fileDownloadSaveBean.getSavePath()).exists()) {
                                        new File(fileDownloadSaveBean.getSavePath()).delete();
                                    }
                                } else {
                                    i++;
                                }
                            }
                        }
                    }
                    SpUtil.setProperty(SpHelper.getFileDownload(), cacheType, GsonUtil.toGsonString(finalSaveBean));
                } else {
                    // No valid index yet, so a fresh one holding only this entry is saved, and no
                    // trimming is needed.
                    ViewFileDownloadSaveBean saveBean = ViewFileDownloadSaveBean.create();
                    saveBean.getSaveBeans().add(new ViewFileDownloadSaveBean.FileDownloadSaveBean().setHide(isHide).setFileUrl(fileUrl).setSavePath(path));
                    SpUtil.setProperty(SpHelper.getFileDownload(), cacheType, GsonUtil.toGsonString(saveBean));
                }
                // Loading is hidden before the caller's callback, after the index is saved.
                _activity.hideLoading();
                if (downloadCallBack != null) {
                    downloadCallBack.onDownloadComplete(name, path);
                }
            }

            @Override
            public void onDownloadPaused(String name, String path) {
            }

            @Override
            public void onDownloadError(String name, String errorMsg) {
                _activity.hideLoading();
                // Errors only hide loading and show a toast. The caller's callback is not told
                // about the failure.
                ToastUtil.showToast(TextUtils.isEmpty(downFailureTip) ? "加载失败，请稍后重试" : downFailureTip);
            }

            @Override
            public void onDownloadWarn(String name) {
            }
        });
    }

    /**
     * Adapter with empty bodies, so callers override only the callbacks they need. down only
     * forwards onDownloadComplete.
     */
    public abstract static class DownloadCallBackImpl implements DownloadCallBack {
        @Override
        public void onDownloadStart(String name) {

        }

        @Override
        public void onDownloadProcess(String name, float percenter) {

        }

        @Override
        public void onDownloadComplete(String name, String path) {

        }

        @Override
        public void onDownloadPaused(String name, String path) {

        }

        @Override
        public void onDownloadError(String name, String errorMsg) {

        }

        @Override
        public void onDownloadWarn(String name) {

        }
    }

    /**
     * Returns null for an empty, unparsable or list-less index, so callers only need one check.
     */
    private ViewFileDownloadSaveBean readSaveBean(String cacheType) {
        String json = SpUtil.getProperty(SpHelper.getFileDownload(), cacheType, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ViewFileDownloadSaveBean bean = GsonUtil.toBean(json, ViewFileDownloadSaveBean.class);
        return bean != null && bean.getSaveBeans() != null ? bean : null;
    }

    /**
     * Keeps the text after the last separator, for example "a/b/c.mp3" gives "c.mp3". With no
     * separator, or a trailing one, the whole string is returned.
     */
    private String getFileName(String path) {
        String result = path;
        int index = result.lastIndexOf(File.separator);
        if (index != -1 && index + 1 < result.length()) {
            result = result.substring(index + 1);
        }
        return result;
    }



    /**
     * Returns the text after the last dot, for example "x.tar.gz" gives "gz". It returns "" for
     * empty input or a name with no dot.
     */
    private String getFileType(String paramString) {
        String str = "";
        if (TextUtils.isEmpty(paramString)) {
            LogUtils.d("paramString---->null");
            return str;
        }
        LogUtils.d("paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            LogUtils.d("i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        LogUtils.d("paramString.substring(i + 1)------>" + str);
        return str;
    }
}
