/*
 * Models a list result on top of BaseListBean. data holds a collection of PressBean entries and a
 * ParamBean with an identity string. Each PressBean mixes text values with nested objects for a
 * daily comment, two department records and a user. Every type in this file exposes getters only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.Collection;

public class PressListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Because the type is Collection<? extends PressBean>, callers can read elements as
         * PressBean but cannot add anything except null. As a Collection, not a List, it offers no
         * index access.
         */
        private Collection<? extends PressListBean.PressBean> list;
        private ParamBean param;

        public Collection<? extends PressListBean.PressBean> getList() {
            return list;
        }

        public ParamBean getParam() {
            return param;
        }

        /**
         * Holds a single identity string; both the param field and this string are null when not
         * filled.
         */
        public static class ParamBean implements Serializable {

            private String identity;

            public String getIdentity() {
                return identity;
            }
        }
    }

    public static class PressBean implements Serializable {

        private String coorJob;
        private String createDate;
        /**
         * The nested comment is null when absent, so reaching comentUser needs null checks on both
         * dailyComment and comentUser.
         */
        private DailyCommentBean dailyComment;
        /**
         * date and createDate are separate string values; neither is derived from the other.
         */
        private String date;
        /**
         * deptMaster carries an id and a name, while masterDept holds only a name. They are
         * distinct types with no link between them.
         */
        private DeptMasterBean deptMaster;
        private String doneJob;
        private String enclosure;
        private String id;
        private MasterDeptBean masterDept;
        private String name;
        private String officeName;
        /**
         * A PressBean passes through Java serialization only if UserBean is serializable too.
         */
        private UserBean user;

        public String getCoorJob() {
            return coorJob;
        }

        public String getCreateDate() {
            return createDate;
        }

        public DailyCommentBean getDailyComment() {
            return dailyComment;
        }

        public String getDate() {
            return date;
        }

        public DeptMasterBean getDeptMaster() {
            return deptMaster;
        }

        public String getDoneJob() {
            return doneJob;
        }

        public String getEnclosure() {
            return enclosure;
        }

        public String getId() {
            return id;
        }

        public MasterDeptBean getMasterDept() {
            return masterDept;
        }

        public String getName() {
            return name;
        }

        public String getOfficeName() {
            return officeName;
        }

        public UserBean getUser() {
            return user;
        }

        public static class DailyCommentBean implements Serializable {

            private ComentUserBean comentUser;
            private String comment;

            public ComentUserBean getComentUser() {
                return comentUser;
            }

            public String getComment() {
                return comment;
            }

            public static class ComentUserBean implements Serializable {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class DeptMasterBean implements Serializable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class MasterDeptBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
