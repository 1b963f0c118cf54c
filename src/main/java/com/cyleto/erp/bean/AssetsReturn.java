/*
 * Holds a record of string values (asset name, attachment path, remarks, a status with its label,
 * and a type label) plus a UserBean. All are read-only through getters.
 */
package com.cyleto.erp.bean;

public class AssetsReturn {

    private String assetsName;
    private String attachedPath;
    private String remarks;
    private String status;
    /**
     * statusLabel is stored separately from status. Nothing here derives one from the other.
     */
    private String statusLabel;
    private String typeLabel;
    private UserBean user;

    public String getAssetsName() {
        return assetsName;
    }

    public String getAttachedPath() {
        return attachedPath;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public UserBean getUser() {
        return user;
    }
}
