/*
 * Pairs a file name with a file path, both settable independently; nothing checks that the two
 * describe the same file.
 */
package com.cyleto.erp.bean;

public class ViewAddFileBean {

    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
