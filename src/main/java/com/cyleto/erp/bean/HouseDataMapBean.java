/*
 * Models a reply listing houses: an outer envelope with a success value, an error code and an
 * error description, a DataBean payload, a list of HouseListBean rows inside it, and one
 * EstateBean per row. The classes only hold values through plain accessors, so nothing is shared
 * between them and the only order that matters is filling the object before reading it. Every
 * nested type is static and Serializable, so the whole tree can be written and read as one object
 * graph without any enclosing instance.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field here or in a nested class makes earlier serialized copies fail to
 * load.
 */
public class HouseDataMapBean implements Serializable{

    /**
     * succeed is text, not a boolean, so callers compare its string value; it stays null if the
     * reply leaves it out.
     */
    private String succeed;
    private String error_code;
    private String error_desc;
    /**
     * data stays null until setData is called or the field is written directly, so check it before
     * reaching into houseList.
     */
    private DataBean data;

    public String getSucceed() {
        return succeed;
    }

    public void setSucceed(String succeed) {
        this.succeed = succeed;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, a DataBean can be created and deserialized on its own, without a
     * HouseDataMapBean around it.
     */
    public static class DataBean implements Serializable{

        private String officeId;
        /**
         * distance has a getter but no setter, so it can only be filled by something that writes
         * fields directly, such as reflection-based JSON mapping; otherwise it stays 0.
         */
        private int distance;
        /**
         * houseCount and estateCount are text, so they must be parsed before arithmetic, and
         * Integer.parseInt throws NumberFormatException on null or non-numeric values.
         */
        private String houseCount;
        private String estateCount;
        /**
         * The list is serialized with the bean only if its runtime class is itself Serializable,
         * as ArrayList is.
         */
        private List<HouseListBean> houseList;

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public int getDistance() {
            return distance;
        }

        public String getHouseCount() {
            return houseCount;
        }

        public void setHouseCount(String houseCount) {
            this.houseCount = houseCount;
        }

        public String getEstateCount() {
            return estateCount;
        }

        public void setEstateCount(String estateCount) {
            this.estateCount = estateCount;
        }

        public List<HouseListBean> getHouseList() {
            return houseList;
        }

        public void setHouseList(List<HouseListBean> houseList) {
            this.houseList = houseList;
        }

        public static class HouseListBean implements Serializable{

            private String id;
            /**
             * The getter is named isIsCompanyQuery, so bean introspection reports the property as
             * isCompanyQuery, matching the field, rather than as companyQuery; isNewRecord follows
             * the same pattern.
             */
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private EstateBean estate;
            private String rentPaidWayLable;
            private String sourceName;
            private String ownerMarriageLabel;
            private String ownerRelationshipLabel;
            private String forceFollowFlag;
            private String forceCdTime;
            private String forceViewFirst;
            private String forceOpenWindow;
            private String rentPriceChange;
            private String sellPriceChange;
            private String ownerSexLabel;
            private String followFocusStatus;
            /**
             * Both long fields default to 0 when never set, so a 0 here cannot be told apart from
             * a missing value.
             */
            private long rentExpireDateMillis;
            private long focusDateMillis;
            private String classificationLabel;
            private String isFocusStatus;
            /**
             * status is public and has no accessor pair, so code uses the field directly and bean
             * introspection, which works through getters and setters, does not see it.
             */
            public int status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isIsCompanyQuery() {
                return isCompanyQuery;
            }

            public void setIsCompanyQuery(boolean isCompanyQuery) {
                this.isCompanyQuery = isCompanyQuery;
            }

            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public EstateBean getEstate() {
                return estate;
            }

            public void setEstate(EstateBean estate) {
                this.estate = estate;
            }

            public String getRentPaidWayLable() {
                return rentPaidWayLable;
            }

            public void setRentPaidWayLable(String rentPaidWayLable) {
                this.rentPaidWayLable = rentPaidWayLable;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public String getOwnerMarriageLabel() {
                return ownerMarriageLabel;
            }

            public void setOwnerMarriageLabel(String ownerMarriageLabel) {
                this.ownerMarriageLabel = ownerMarriageLabel;
            }

            public String getOwnerRelationshipLabel() {
                return ownerRelationshipLabel;
            }

            public void setOwnerRelationshipLabel(String ownerRelationshipLabel) {
                this.ownerRelationshipLabel = ownerRelationshipLabel;
            }

            public String getForceFollowFlag() {
                return forceFollowFlag;
            }

            public void setForceFollowFlag(String forceFollowFlag) {
                this.forceFollowFlag = forceFollowFlag;
            }

            public String getForceCdTime() {
                return forceCdTime;
            }

            public void setForceCdTime(String forceCdTime) {
                this.forceCdTime = forceCdTime;
            }

            public String getForceViewFirst() {
                return forceViewFirst;
            }

            public void setForceViewFirst(String forceViewFirst) {
                this.forceViewFirst = forceViewFirst;
            }

            public String getForceOpenWindow() {
                return forceOpenWindow;
            }

            public void setForceOpenWindow(String forceOpenWindow) {
                this.forceOpenWindow = forceOpenWindow;
            }

            public String getRentPriceChange() {
                return rentPriceChange;
            }

            public void setRentPriceChange(String rentPriceChange) {
                this.rentPriceChange = rentPriceChange;
            }

            public String getSellPriceChange() {
                return sellPriceChange;
            }

            public void setSellPriceChange(String sellPriceChange) {
                this.sellPriceChange = sellPriceChange;
            }

            public String getOwnerSexLabel() {
                return ownerSexLabel;
            }

            public void setOwnerSexLabel(String ownerSexLabel) {
                this.ownerSexLabel = ownerSexLabel;
            }

            public String getFollowFocusStatus() {
                return followFocusStatus;
            }

            public void setFollowFocusStatus(String followFocusStatus) {
                this.followFocusStatus = followFocusStatus;
            }

            public long getRentExpireDateMillis() {
                return rentExpireDateMillis;
            }

            public void setRentExpireDateMillis(long rentExpireDateMillis) {
                this.rentExpireDateMillis = rentExpireDateMillis;
            }

            public long getFocusDateMillis() {
                return focusDateMillis;
            }

            public void setFocusDateMillis(long focusDateMillis) {
                this.focusDateMillis = focusDateMillis;
            }

            public String getClassificationLabel() {
                return classificationLabel;
            }

            public void setClassificationLabel(String classificationLabel) {
                this.classificationLabel = classificationLabel;
            }

            public String getIsFocusStatus() {
                return isFocusStatus;
            }

            public void setIsFocusStatus(String isFocusStatus) {
                this.isFocusStatus = isFocusStatus;
            }

            /**
             * EstateBean is static, so it exists independently of any HouseListBean row and needs
             * no enclosing instance to be created.
             */
            public static class EstateBean implements Serializable{

                /**
                 * id has a getter and no setter, so only direct field writes fill it; a
                 * default-constructed EstateBean returns null from getId.
                 */
                private String id;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String estateName;
                /**
                 * lngLat is a single String, and nothing here checks its format, so callers that
                 * parse it must handle null or unexpected text.
                 */
                private String lngLat;
                private String addPrefixphoto;
                private String name;

                public String getEstateName() {
                    return estateName;
                }

                public void setEstateName(String estateName) {
                    this.estateName = estateName;
                }

                public String getId() {
                    return id;
                }

                public boolean isIsCompanyQuery() {
                    return isCompanyQuery;
                }

                public void setIsCompanyQuery(boolean isCompanyQuery) {
                    this.isCompanyQuery = isCompanyQuery;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getShowName() {
                    return showName;
                }

                public void setShowName(String showName) {
                    this.showName = showName;
                }

                public String getLngLat() {
                    return lngLat;
                }

                public void setLngLat(String lngLat) {
                    this.lngLat = lngLat;
                }

                public String getAddPrefixphoto() {
                    return addPrefixphoto;
                }

                public void setAddPrefixphoto(String addPrefixphoto) {
                    this.addPrefixphoto = addPrefixphoto;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
