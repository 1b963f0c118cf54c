/*
 * Builds a request that carries an ActBean and a receipt photo string. The outer class is not
 * Serializable, though its nested ActBean is.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SHRequestBaseBean {

    private ActBean act;
    private String receiptPhoto;

    public ActBean getAct() {
        return act;
    }

    public void setAct(ActBean act) {
        this.act = act;
    }

    /**
     * receiptPhoto has a setter but no getter, so its value cannot be read back through this
     * class.
     */
    public void setReceiptPhoto(String receiptPhoto) {
        this.receiptPhoto = receiptPhoto;
    }

    /**
     * Only setters exist here, so comment, flag, procInsId and taskId can be written but not read
     * back through this class.
     */
    public static class ActBean implements Serializable {

        private String comment;
        private String flag;
        private String procInsId;
        private String taskId;

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
