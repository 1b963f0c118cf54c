/*
 * Wraps a DataBean that pairs one DailyBean with a list of CommentBean entries. The DailyBean
 * holds date, doneJob, coorJob and enclosure strings. Each CommentBean gives comment text, a
 * creation date and a ComentUserBean with an id and name. Every field has only a getter, so values
 * come from reflection or deserialization. Only DataBean and the classes nested in it are
 * Serializable.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class DailyDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null or empty when there are no comments. Each entry's comentUser can itself be null, so
         * chained reads need a check at both levels.
         */
        private List<CommentBean> comment;
        private DailyBean daily;

        public List<CommentBean> getComment() {
            return comment;
        }

        public DailyBean getDaily() {
            return daily;
        }

        public static class CommentBean implements Serializable {

            private ComentUserBean comentUser;
            private String comment;
            private String createDate;

            public ComentUserBean getComentUser() {
                return comentUser;
            }

            public String getComment() {
                return comment;
            }

            public String getCreateDate() {
                return createDate;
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

        public static class DailyBean implements Serializable {

            private String coorJob;
            private String date;
            private String doneJob;
            private String enclosure;

            public String getCoorJob() {
                return coorJob;
            }

            public String getDate() {
                return date;
            }

            public String getDoneJob() {
                return doneJob;
            }

            public String getEnclosure() {
                return enclosure;
            }
        }
    }
}
