/*
 * Describes a third-party contract-signing item that can be turned into a form-detail request. Its
 * fields are private with getters only, so apart from Java serialization they are filled by the
 * nested Builder, whose create copies each builder field into a new bean. The nested ActBean
 * carries the process instance id and task id, and both the getter and the builder create it
 * lazily so callers never receive a null act.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SignThirdContractBean implements Serializable {
    private String isLook;
    private String viewId;
    private ActBean act;
    private String title;
    private String businessType;
    private String status;
    private String thirdGateway;
    private String processType; // 流程类型
    private boolean isDirectInput; // 是否直接输入流程ID
    private String processItemId; // 流程ID



    public String getProcessItemId() {
        return processItemId;
    }

    public String getIsLook() {
        return isLook;
    }

    public String getViewId() {
        return viewId;
    }

    /**
     * Creates and stores an empty ActBean on the first call, so this getter never returns null and
     * may change the bean's state.
     */
    public ActBean getAct() {
        if (act == null) {
            act = new ActBean();
        }
        return act;
    }

    public String getTitle() {
        return title;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getStatus() {
        return status;
    }

    public String getThirdGateway() {
        return thirdGateway;
    }

    public String getProcessType() {
        return processType;
    }

    public boolean isDirectInput() {
        return isDirectInput;
    }

    /**
     * Builds the request from isLook, viewId and the act's two ids; because it goes through
     * getAct, a missing act yields null ids instead of a NullPointerException.
     */
    public RequestThirdFormDetailBean convertToRequestThirdFormDetailBean() {
        return new RequestThirdFormDetailBean.Builder().setIsLook(isLook).setViewId(viewId).setActProcInsId(getAct().getProcInsId()).setActTaskId(getAct().getTaskId()).create();
    }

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

    /**
     * Mirrors the outer fields; every setter returns the builder, so calls can be chained in any
     * order before create.
     */
    public static class Builder implements Serializable {

        private String isLook;
        private String viewId;
        private ActBean act;
        private String title;
        private String businessType;
        private String status;
        private String thirdGateway;
        private String processType;
        private boolean isDirectInput;
        private String processItemId;

        public Builder setIsLook(String isLook) {
            this.isLook = isLook;
            return this;
        }

        public Builder setViewId(String viewId) {
            this.viewId = viewId;
            return this;
        }


        /**
         * Both act setters create the ActBean on demand and share it, so setting the task id
         * before or after the process instance id fills the same object.
         */
        public Builder setActProcInsId(String activeProcInsId) {
            if (act == null) {
                act = new ActBean();
            }
            act.procInsId = activeProcInsId;
            return this;
        }

        public Builder setActTaskId(String taskId) {
            if (act == null) {
                act = new ActBean();
            }
            act.taskId = taskId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBusinessType(String businessType) {
            this.businessType = businessType;
            return this;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setThirdGateway(String thirdGateway) {
            this.thirdGateway = thirdGateway;
            return this;
        }

        /**
         * Copies each field into a new bean; title, status and the other fields stay null, and
         * isDirectInput stays false, if never set.
         */
        public SignThirdContractBean create() {
            SignThirdContractBean bean = new SignThirdContractBean();
            bean.isLook = isLook;
            bean.viewId = viewId;
            bean.thirdGateway = thirdGateway;

            bean.title = title;
            bean.businessType = businessType;
            bean.status = status;
            bean.processType = processType;
            bean.isDirectInput = isDirectInput;
            bean.processItemId = processItemId;

            // The built bean receives this builder's ActBean itself, not a copy, so beans made by
            // repeated create calls share one act, and later act setter calls on the builder
            // change them too.
            if (act == null) {
                act = new ActBean();
            }
            bean.act = act;
            return bean;
        }

        public Builder setProcessType(String processType) {
            this.processType = processType;
            return this;
        }

        public Builder setIsDirectInput(boolean isDirectInput) {
            this.isDirectInput = isDirectInput;
            return this;
        }


        public Builder setProcessItemId(String processItemId) {
            this.processItemId = processItemId;
            return this;
        }
    }
}
