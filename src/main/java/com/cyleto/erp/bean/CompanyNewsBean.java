/*
 * Holds one news item as eight private string fields with getters only. Values arrive through
 * reflection or Java deserialization and otherwise read as null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class CompanyNewsBean implements Serializable {

    private String companyName;
    private String content;
    private String files;
    private String id;
    /**
     * A count held as text, so it must be parsed before use, and null or non-numeric input must be
     * handled.
     */
    private String readNum;
    private String title;
    private String type;
    private String updateDate;

    public String getCompanyName() {
        return companyName;
    }

    public String getContent() {
        return content;
    }

    public String getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
