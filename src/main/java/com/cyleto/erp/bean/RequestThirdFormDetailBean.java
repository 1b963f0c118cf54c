/*
 * Holds a form-detail request made of two string flags and a nested ActBean with a process
 * instance id and a task id, all serializable. The nested Builder assembles it fluently: its
 * setters record values and return the builder, the act setters create the ActBean on first use,
 * and create copies the collected values into a new bean. A bean from create always has a non-null
 * act, while one from the plain constructor has act null until setAct.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestThirdFormDetailBean implements Serializable{

    private String isLook;
    private String viewId;

    private ActBean act;

    public String getIsLook() {
        return isLook;
    }

    public void setIsLook(String isLook) {
        this.isLook = isLook;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public ActBean getAct() {
        return act;
    }

    public void setAct(ActBean act) {
        this.act = act;
    }

    /**
     * Only two string ids. Builder writes its private fields directly, which Java allows because
     * both classes are nested in the same outer class.
     */
    public static class ActBean implements Serializable {

        private String procInsId;


        private String taskId;

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }


    public static class Builder implements Serializable {
        private ActBean act;
        private String  isLook;
        private String viewId;


        public Builder setIsLook(String isLook) {
            this.isLook = isLook;
            return this;
        }

        public Builder setViewId(String viewId) {
            this.viewId = viewId;
            return this;
        }

        /**
         * Both branches store procInsId; the null check only ensures an ActBean exists first, so
         * calling setActTaskId before or after keeps both ids on the same ActBean.
         */
        public Builder setActProcInsId(String procInsId) {
            if (act==null) {
                act = new ActBean();
                act.procInsId = procInsId;
            } else {
                act.procInsId = procInsId;
            }

            return this;
        }

        public Builder setActTaskId(String taskId) {
            if (act==null) {
                act = new ActBean();
                act.taskId = taskId;
            } else {
                act.taskId = taskId;
            }
            return this;
        }

        /**
         * Fills act with an empty ActBean if no act setter ran, so the result never has a null
         * act. The builder's ActBean is passed by reference, so two create calls yield beans
         * sharing one ActBean, and later act setter calls change both.
         */
        public RequestThirdFormDetailBean create() {
            RequestThirdFormDetailBean requestThirdFormDetailBean = new RequestThirdFormDetailBean();
            requestThirdFormDetailBean.isLook = isLook;
            requestThirdFormDetailBean.viewId = viewId;
            if (act==null) {
                act = new ActBean();
            }
            requestThirdFormDetailBean.act = act;
            return requestThirdFormDetailBean;
        }
    }

}
