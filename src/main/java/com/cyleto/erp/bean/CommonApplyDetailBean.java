/*
 * Holds a DataBean that carries a list of ListBean entries, a StateMachineDataBean with status
 * strings and an UpdateByBean holding a name, and a list of TaskListBean entries. Every field is
 * private with a getter only, so values arrive through reflection or deserialization and otherwise
 * read as null. The wrapper does not implement Serializable, while DataBean and the classes nested
 * in it do.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class CommonApplyDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        private StateMachineDataBean stateMachineData;
        private List<TaskListBean> taskList;

        public List<ListBean> getList() {
            return list;
        }

        public StateMachineDataBean getStateMachineData() {
            return stateMachineData;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public static class ListBean implements Serializable {

            private String content;
            private String href;
            private String id;
            private String spot;
            private String type;
            private String value;

            public String getContent() {
                return content;
            }

            public String getHref() {
                return href;
            }

            public String getId() {
                return id;
            }

            public String getSpot() {
                return spot;
            }

            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }
        }

        public static class StateMachineDataBean implements Serializable {

            /**
             * A String flag, so callers compare its text and must treat null as unset.
             */
            private String cancelFlag;
            private String sn;
            private String status;
            private String statusLabel;
            /**
             * May be null, so a chained read such as getUpdateBy().getName() must check the outer
             * object first.
             */
            private UpdateByBean updateBy;

            public String getCancelFlag() {
                return cancelFlag;
            }

            public String getSn() {
                return sn;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusLabel() {
                return statusLabel;
            }

            public UpdateByBean getUpdateBy() {
                return updateBy;
            }

            public static class UpdateByBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
