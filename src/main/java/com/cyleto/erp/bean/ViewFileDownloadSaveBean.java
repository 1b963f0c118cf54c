/*
 * Holds a list of download jobs, each pairing a file URL with the path it is saved to and a hide
 * flag. create() starts the list empty rather than null. The nested equals decides when two jobs
 * count as the same, and ArrayList lookups such as contains, indexOf and remove on the list depend
 * on it.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.util.ArrayList;

public class ViewFileDownloadSaveBean {

    private ArrayList<FileDownloadSaveBean> saveBeans;

    public static ViewFileDownloadSaveBean create() {
        ViewFileDownloadSaveBean saveBean = new ViewFileDownloadSaveBean();
        saveBean.setSaveBeans(new ArrayList<FileDownloadSaveBean>());
        return saveBean;
    }

    public ArrayList<FileDownloadSaveBean> getSaveBeans() {
        return saveBeans;
    }

    public void setSaveBeans(ArrayList<FileDownloadSaveBean> saveBeans) {
        this.saveBeans = saveBeans;
    }

    public static final class FileDownloadSaveBean {
        private String fileUrl;
        private String savePath;

        private boolean isHide;

        public static FileDownloadSaveBean create() {
            FileDownloadSaveBean bean = new FileDownloadSaveBean();
            // A job made with new rather than create() starts with hide false instead.
            bean.setHide(true);
            return bean;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public FileDownloadSaveBean setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public String getSavePath() {
            return savePath;
        }

        public FileDownloadSaveBean setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public boolean isHide() {
            return isHide;
        }

        public FileDownloadSaveBean setHide(boolean hide) {
            isHide = hide;
            return this;
        }

        @Override
        public boolean equals(Object obj) {
            // Falls back to identity when either URL is empty, compares the URL alone when either
            // save path is empty, and otherwise needs both URL and path to match. For example,
            // ("u", "/a") and ("u", "") are equal, ("u", "/a") and ("u", "/b") are not, and two
            // jobs with empty URLs are equal only if they are the same object.
            if (obj instanceof FileDownloadSaveBean) {
                FileDownloadSaveBean bean1 = (FileDownloadSaveBean) obj;
                if (TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(bean1.fileUrl))
                    return super.equals(obj);
                if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(bean1.savePath))
                    return fileUrl.equals(bean1.fileUrl);
                return fileUrl.equals(bean1.fileUrl) && savePath.equals(bean1.savePath);
            }
            return super.equals(obj);
        }
    }
}
