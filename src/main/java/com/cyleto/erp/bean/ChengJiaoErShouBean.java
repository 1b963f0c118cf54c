/*
 * Holds a paged result as one mutable object tree. The root carries a string success flag, an
 * error code and description, a DataBean and a PaginatedBean; DataBean holds one StatisticsBean
 * beside a List of ListBean records, and each record nests its own company, house, user, receipt,
 * act and view holders. Every class is a plain holder with the implicit no-argument constructor,
 * private fields and public get/set or is/set pairs, and no method computes, validates or copies
 * anything, so each value reads back exactly as last set. Reference members stay null and
 * primitive members read false or 0 until a setter runs, so a reader walking down the tree must
 * check each level for null. No field is synchronized, so an instance shared between threads needs
 * outside locking.
 */
package com.cyleto.erp.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Root of the tree. Its five members are independent fields: data can be null while paginated is
 * filled, or the reverse, and no code ties error_code or error_desc to the value held in succeed.
 * Because no equals or hashCode is declared here or in any nested class, two trees with the same
 * content compare equal only when they are the same instance.
 */
public class ChengJiaoErShouBean {

    /**
     * Held as a String, not a boolean, so a check on it must compare text with equals rather than
     * ==, and must treat a never-set null apart from any value the caller expects.
     */
    private String succeed;
    /**
     * Under JavaBeans naming, the pair getError_code/setError_code exposes a property literally
     * named error_code, underscore included. Renaming the field and accessors to camel case
     * changes the property name that reflection or any name-based mapper sees, so such a rename
     * has to move together with whatever fills or reads this object.
     */
    private String error_code;
    private String error_desc;
    /**
     * Stays null until setData runs; getData then hands back this same instance, so changes made
     * through the returned DataBean show up when the root is read again.
     */
    private DataBean data;
    /**
     * Paging counters live here, apart from data, and nothing keeps them in step with the size of
     * data's list; a list of 3 records beside a totalRow of 50 is stored as given.
     */
    private PaginatedBean paginated;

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

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    /**
     * Pairs one StatisticsBean with the list of records. The two members are set separately, so
     * either may be null, and the statistics object is not rebuilt or checked when the list
     * changes.
     */
    public static class DataBean {

        /**
         * A single object per DataBean, not one per record; reading it never touches the list.
         */
        private StatisticsBean statistics;
        /**
         * setList keeps the caller's own list object rather than a copy, so later adds or removes
         * by the caller show through getList. A null list and an empty list are different states
         * here, so callers should check for null before iterating.
         */
        private List<ListBean> list;

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Replaces the reference wholesale; the old list, if any, is not cleared or merged, and
         * anyone still holding it keeps reading the old contents.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Sits beside the record list and shares several member names with ListBean (dealPrice,
         * area, shoutBrokerage, expectBrokerage, statusLabel, receiptReason and the three lists).
         * No code fills any of these from list entries or checks them against the list, so a
         * figure here may differ from the same figure summed over the records, and a caller
         * needing that sum must compute it.
         */
        public static class StatisticsBean {

            /**
             * This and isNewRecord recur in nearly every nested class below; each copy is a
             * separate field on its own object, and setting one never changes the copy in a parent
             * or child holder.
             */
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private String statusLabel;
            /**
             * BigDecimal members here are null until set, not zero, so adding them (for example
             * laBrokerage.add(buBrokerage)) throws NullPointerException when either side was never
             * set. BigDecimal.equals also compares scale: 1.0 and 1.00 are not equal, while
             * compareTo returns 0 for them, so value checks should use compareTo.
             */
            private BigDecimal dealPrice;
            private String area;
            private BigDecimal laBrokerage;
            private BigDecimal buBrokerage;
            private BigDecimal shoutBrokerage;
            /**
             * No code links expectBrokerage, shoutBrokerage, cutPayBrokerage, laBrokerage or
             * buBrokerage to one another; each holds exactly what was last passed to its setter.
             */
            private BigDecimal expectBrokerage;
            private BigDecimal cutPayBrokerage;
            /**
             * Stored on its own; it is not derived from dealPrice, and setting one leaves the
             * other unchanged.
             */
            private BigDecimal convertDealPrice;
            /**
             * A primitive int, so a never-set value reads 0 and cannot be told apart from an
             * explicit 0.
             */
            private int setNumber;
            /**
             * Typed as the nested StatisticsBean.BuReceiptBean, a different class from
             * ListBean.BuReceiptBeanX even where member names match, so a receipt object cannot
             * move between a record and the statistics holder without copying member by member.
             */
            private BuReceiptBean buReceipt;
            private LaReceiptBean laReceipt;
            private String receiptReason;
            /**
             * Holds its own ActBeanX; the record-level act members use other Act classes, so these
             * objects are not interchangeable either.
             */
            private ActBeanX act;
            /**
             * Declared with a wildcard, so through this type elements can only be read as Object
             * and nothing but null can be added; code that needs typed elements has to cast each
             * one.
             */
            private List<?> allocationList;
            private List<?> otherAllocationList;
            private List<?> updateContents;

            /**
             * JavaBeans strips the leading is from a boolean getter, so
             * isIsCompanyQuery/setIsCompanyQuery describe a property named isCompanyQuery,
             * matching the field. Shortening the getter to isCompanyQuery() would turn the
             * property into companyQuery, which a name-based reader would treat as a different
             * member; every nested class below uses the same doubled form.
             */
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

            public ActBeanX getAct() {
                return act;
            }

            public void setAct(ActBeanX act) {
                this.act = act;
            }

            public BigDecimal getDealPrice() {
                return dealPrice;
            }

            public void setDealPrice(BigDecimal dealPrice) {
                this.dealPrice = dealPrice;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public BigDecimal getLaBrokerage() {
                return laBrokerage;
            }

            public void setLaBrokerage(BigDecimal laBrokerage) {
                this.laBrokerage = laBrokerage;
            }

            public BigDecimal getBuBrokerage() {
                return buBrokerage;
            }

            public void setBuBrokerage(BigDecimal buBrokerage) {
                this.buBrokerage = buBrokerage;
            }

            public BuReceiptBean getBuReceipt() {
                return buReceipt;
            }

            public void setBuReceipt(BuReceiptBean buReceipt) {
                this.buReceipt = buReceipt;
            }

            public LaReceiptBean getLaReceipt() {
                return laReceipt;
            }

            public void setLaReceipt(LaReceiptBean laReceipt) {
                this.laReceipt = laReceipt;
            }

            public BigDecimal getShoutBrokerage() {
                return shoutBrokerage;
            }

            public void setShoutBrokerage(BigDecimal shoutBrokerage) {
                this.shoutBrokerage = shoutBrokerage;
            }

            public BigDecimal getExpectBrokerage() {
                return expectBrokerage;
            }

            public void setExpectBrokerage(BigDecimal expectBrokerage) {
                this.expectBrokerage = expectBrokerage;
            }

            public BigDecimal getCutPayBrokerage() {
                return cutPayBrokerage;
            }

            public void setCutPayBrokerage(BigDecimal cutPayBrokerage) {
                this.cutPayBrokerage = cutPayBrokerage;
            }

            public String getStatusLabel() {
                return statusLabel;
            }

            public void setStatusLabel(String statusLabel) {
                this.statusLabel = statusLabel;
            }

            /**
             * The accessors getSetNumber/setSetNumber describe a property named setNumber; the
             * leading set in the field name is part of the name, not a setter prefix.
             */
            public int getSetNumber() {
                return setNumber;
            }

            public void setSetNumber(int setNumber) {
                this.setNumber = setNumber;
            }

            public BigDecimal getConvertDealPrice() {
                return convertDealPrice;
            }

            public void setConvertDealPrice(BigDecimal convertDealPrice) {
                this.convertDealPrice = convertDealPrice;
            }
            public String getReceiptReason() {
                return receiptReason;
            }

            public void setReceiptReason(String receiptReason) {
                this.receiptReason = receiptReason;
            }

            public List<?> getAllocationList() {
                return allocationList;
            }

            public void setAllocationList(List<?> allocationList) {
                this.allocationList = allocationList;
            }

            public List<?> getOtherAllocationList() {
                return otherAllocationList;
            }

            public void setOtherAllocationList(List<?> otherAllocationList) {
                this.otherAllocationList = otherAllocationList;
            }

            public List<?> getUpdateContents() {
                return updateContents;
            }

            public void setUpdateContents(List<?> updateContents) {
                this.updateContents = updateContents;
            }

            /**
             * Six members, the same set as LaReceiptBean but declared as a separate class, so one
             * cannot be assigned where the other is expected. Its status is a free String with no
             * label counterpart here, unlike the record-level receipts.
             */
            public static class BuReceiptBean {

                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String status;
                /**
                 * Null until set; the same BigDecimal rules as the statistics amounts apply,
                 * including scale-sensitive equals.
                 */
                private BigDecimal payMoney;
                /**
                 * Typed as its own nested ActBeanXX; the six Act classes in this tree share one
                 * member set but no common type, so code handling them all has to repeat itself or
                 * use reflection.
                 */
                private ActBeanXX act;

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

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public BigDecimal getPayMoney() {
                    return payMoney;
                }

                public void setPayMoney(BigDecimal payMoney) {
                    this.payMoney = payMoney;
                }

                public ActBeanXX getAct() {
                    return act;
                }

                public void setAct(ActBeanXX act) {
                    this.act = act;
                }

                /**
                 * Seven members: two flags, a display name, an empty tempMap holder, two task
                 * flags and a duration string. Nothing here moves the task flags or duration; they
                 * change only through their setters.
                 */
                public static class ActBeanXX {

                    private boolean isCompanyQuery;
                    private boolean isNewRecord;
                    private String showName;
                    /**
                     * TempMapBeanXX declares no members, so this reference carries nothing beyond
                     * being null or not.
                     */
                    private TempMapBeanXX tempMap;
                    private boolean finishTask;
                    private boolean todoTask;
                    /**
                     * Kept as text with no parsing, so any arithmetic on the duration needs the
                     * caller to parse it and to handle null when it was never set.
                     */
                    private String durationTime;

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

                    public TempMapBeanXX getTempMap() {
                        return tempMap;
                    }

                    public void setTempMap(TempMapBeanXX tempMap) {
                        this.tempMap = tempMap;
                    }

                    public boolean isFinishTask() {
                        return finishTask;
                    }

                    public void setFinishTask(boolean finishTask) {
                        this.finishTask = finishTask;
                    }

                    public boolean isTodoTask() {
                        return todoTask;
                    }

                    public void setTodoTask(boolean todoTask) {
                        this.todoTask = todoTask;
                    }

                    public String getDurationTime() {
                        return durationTime;
                    }

                    public void setDurationTime(String durationTime) {
                        this.durationTime = durationTime;
                    }

                    /**
                     * Declares no fields or methods; an instance holds no values, so nothing set
                     * on it can be stored or read back.
                     */
                    public static class TempMapBeanXX {
                    }
                }
            }

            /**
             * Same six members as BuReceiptBean in a separate class; the la- and bu- receipts of
             * the statistics holder are therefore read and written through separate, non-shared
             * code paths.
             */
            public static class LaReceiptBean {

                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String status;
                /**
                 * Null until set; no code compares it with buReceipt's payMoney or with any
                 * brokerage amount on the statistics holder.
                 */
                private BigDecimal payMoney;
                /**
                 * Typed as ActBeanXXX, distinct from the ActBeanXX held by the bu- receipt above.
                 */
                private ActBeanXXX act;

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

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public BigDecimal getPayMoney() {
                    return payMoney;
                }

                public void setPayMoney(BigDecimal payMoney) {
                    this.payMoney = payMoney;
                }

                public ActBeanXXX getAct() {
                    return act;
                }

                public void setAct(ActBeanXXX act) {
                    this.act = act;
                }

                /**
                 * Same seven members as the other Act classes, nested under LaReceiptBean so that
                 * its type name stays unique in this file.
                 */
                public static class ActBeanXXX {

                    private boolean isCompanyQuery;
                    private boolean isNewRecord;
                    private String showName;
                    private TempMapBeanXXX tempMap;
                    private boolean finishTask;
                    private boolean todoTask;
                    /**
                     * Text only, as in the other Act classes; no unit or format is enforced.
                     */
                    private String durationTime;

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

                    public TempMapBeanXXX getTempMap() {
                        return tempMap;
                    }

                    public void setTempMap(TempMapBeanXXX tempMap) {
                        this.tempMap = tempMap;
                    }

                    public boolean isFinishTask() {
                        return finishTask;
                    }

                    public void setFinishTask(boolean finishTask) {
                        this.finishTask = finishTask;
                    }

                    public boolean isTodoTask() {
                        return todoTask;
                    }

                    public void setTodoTask(boolean todoTask) {
                        this.todoTask = todoTask;
                    }

                    public String getDurationTime() {
                        return durationTime;
                    }

                    public void setDurationTime(String durationTime) {
                        this.durationTime = durationTime;
                    }

                    /**
                     * Empty holder, like the other TempMap classes; only its presence or absence
                     * can be observed.
                     */
                    public static class TempMapBeanXXX {
                    }
                }
            }

            /**
             * Act holder attached directly to StatisticsBean; it has the same member set as the
             * receipt-level Act classes but its own type.
             */
            public static class ActBeanX {

                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private TempMapBeanX tempMap;
                private boolean finishTask;
                /**
                 * Independent of finishTask just above; a caller reading task state has to check
                 * both flags, as neither is derived from the other.
                 */
                private boolean todoTask;
                private String durationTime;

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

                public TempMapBeanX getTempMap() {
                    return tempMap;
                }

                public void setTempMap(TempMapBeanX tempMap) {
                    this.tempMap = tempMap;
                }

                public boolean isFinishTask() {
                    return finishTask;
                }

                public void setFinishTask(boolean finishTask) {
                    this.finishTask = finishTask;
                }

                public boolean isTodoTask() {
                    return todoTask;
                }

                public void setTodoTask(boolean todoTask) {
                    this.todoTask = todoTask;
                }

                public String getDurationTime() {
                    return durationTime;
                }

                public void setDurationTime(String durationTime) {
                    this.durationTime = durationTime;
                }

                /**
                 * Declares no members, so an instance holds nothing and setting one only makes
                 * getTempMap return non-null.
                 */
                public static class TempMapBeanX {
                }
            }
        }

        /**
         * One record of the list. Besides its own scalars it nests ten holder types, and many
         * members come in raw and Label pairs (dealType/dealTypeLabel, status/statusLabel,
         * payType/payTypeLabel, adjustTaxes/adjustTaxesLabel and more). Each half of a pair has
         * its own setter, so changing a raw value leaves its label as it was until that label is
         * set too.
         */
        public static class ListBean {

            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private String remarks;
            /**
             * createBy and updateBy use two classes with identical members; a CreateByBean cannot
             * be stored in updateBy without copying its fields.
             */
            private CreateByBean createBy;
            /**
             * Dates in this class mix two forms: createDate, updateDate, dealDate and
             * rentExpireDate are Strings, while auditPassTime, endPlateDate and commissionDate are
             * longs. Comparing across the two forms requires parsing the string side first.
             */
            private String createDate;
            private UpdateByBean updateBy;
            private String updateDate;
            private ActBeanXXXX act;
            /**
             * Plain String identifier; nothing checks it for null or uniqueness across the list.
             */
            private String id;
            private String sn;
            private String processInstanceId;
            /**
             * Nested CompanyBean; its own id is not compared with anything on the record.
             */
            private CompanyBean company;
            private String contractSn;
            /**
             * houseIdNumber, houseName and houseSn below are stored beside this house object, and
             * no code keeps them consistent with it.
             */
            private HouseBean house;
            private String houseIdNumber;
            /**
             * Raw code held as text; dealTypeLabel is a separate field and is not looked up from
             * this value.
             */
            private String dealType;
            private String dealDate;
            private String adjustTaxes;
            private String leasingPeriod;
            private String payType;
            private String address;
            /**
             * DealUserBean and the signUser below share most member names but are distinct
             * classes; DealUserBean adds officeName and specialOfficeName.
             */
            private DealUserBean dealUser;
            /**
             * The la- members are plain Strings set one by one; for example, laDocumentType and
             * laDocumentTypeLabel are separate fields, so one can change without the other.
             */
            private String laName;
            private String laPhone;
            private String laDocumentType;
            private String laDocumentId;
            private String laIdNumber;
            private String laPassport;
            private String laBusinessLicense;
            private String laAddress;
            private String houseName;
            private String houseSn;
            /**
             * A primitive double, unlike the BigDecimal dealPrice on StatisticsBean, so it reads
             * 0.0 when never set and holds binary fractions. Converting it with
             * BigDecimal.valueOf(0.1) gives 0.1, while new BigDecimal(0.1) gives
             * 0.1000000000000000055511151231257827021181583404541015625, so the conversion method
             * matters when comparing the two prices.
             */
            private double dealPrice;
            /**
             * area is a String here and on StatisticsBean, so any numeric use has to parse it and
             * handle null.
             */
            private String area;
            private String laIdAddress;
            /**
             * buyer holds a BuyerBean, while buName, buPhone and the other bu- Strings below are
             * separate fields; changing the buyer object does not update them.
             */
            private BuyerBean buyer;
            private String buName;
            private String buPhone;
            private String buDocumentType;
            private String buDocumentId;
            private String buIdNumber;
            private String buPassport;
            private String buBusinessLicense;
            private String buAddress;
            private String buIdAddress;
            /**
             * The photo members are plain Strings; no format or content is checked on set or get.
             */
            private String buIdentityPhoto;
            private String laIdentityPhoto;
            private String propertyPhoto;
            private String contractPhoto;
            private String certifyDetailPhoto;
            private String status;
            /**
             * The receipt objects and the laReceiptId/buReceiptId Strings just below are separate
             * fields; no code compares buReceiptId with buReceipt's id, so they can disagree.
             */
            private BuReceiptBeanX buReceipt;
            private LaReceiptBeanX laReceipt;
            private String laReceiptId;
            private String buReceiptId;
            private String rentExpireDate;
            private SignUserBean signUser;
            /**
             * Null until set, as on StatisticsBean; the record-level amounts are not summed into
             * the statistics holder by any code.
             */
            private BigDecimal shoutBrokerage;
            private BigDecimal expectBrokerage;
            /**
             * A primitive long: reads 0 when never set, and 0 cannot be told apart from a real
             * stored 0.
             */
            private long auditPassTime;
            private String proxyPhoto;
            private String assigneeIdPhoto;
            /**
             * Held as a String rather than a boolean, so tests on it compare text and must allow
             * for null.
             */
            private String isOldData;
            private String adjustTaxesLabel;
            private String dealTypeLabel;
            private String statusLabel;
            private String leasingPeriodLabel;
            private String payTypeLabel;
            private String laDocumentTypeLabel;
            private String buDocumentTypeLabel;
            private String signFlag;
            private String convertHouseName;
            private String receiptReason;
            /**
             * The property name follows the accessor spelling exactly, so
             * getExprotPayType/setExprotPayType expose exprotPayType; changing that spelling
             * changes the property name seen by reflection.
             */
            private String exprotPayType;
            private String earnestId;
            /**
             * Holds a ViewBean, whose pageNo and pageSize are separate from the root
             * PaginatedBean.
             */
            private ViewBean view;
            /**
             * isMortgage and isNotarization are Strings, so their getters use the get prefix and
             * the properties keep the names isMortgage and isNotarization; the Label fields beside
             * them are set independently.
             */
            private String isMortgage;
            private String isNotarization;
            private String version;
            private String isMortgageLabel;
            private String isNotarizationLabel;
            /**
             * receiptStatus is separate both from status above and from the status held inside
             * each receipt object; none is computed from another.
             */
            private String receiptStatus;
            private String receiptStatusLabel;
            private String warrantsId;
            /**
             * endPlateDate and commissionDate are primitive longs that read 0 when never set, with
             * no conversion to the String date members.
             */
            private long endPlateDate;
            private long commissionDate;
            private String endPlateType;
            /**
             * Same wildcard lists as on StatisticsBean; each record keeps its own list references,
             * and the two holders never share them unless a caller sets the same list on both.
             */
            private List<?> allocationList;
            private List<?> otherAllocationList;
            private List<?> updateContents;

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

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public CreateByBean getCreateBy() {
                return createBy;
            }

            public void setCreateBy(CreateByBean createBy) {
                this.createBy = createBy;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public UpdateByBean getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(UpdateByBean updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public ActBeanXXXX getAct() {
                return act;
            }

            public void setAct(ActBeanXXXX act) {
                this.act = act;
            }


            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getProcessInstanceId() {
                return processInstanceId;
            }

            public void setProcessInstanceId(String processInstanceId) {
                this.processInstanceId = processInstanceId;
            }

            public CompanyBean getCompany() {
                return company;
            }

            public void setCompany(CompanyBean company) {
                this.company = company;
            }

            public String getContractSn() {
                return contractSn;
            }

            public void setContractSn(String contractSn) {
                this.contractSn = contractSn;
            }

            public HouseBean getHouse() {
                return house;
            }

            public void setHouse(HouseBean house) {
                this.house = house;
            }

            public String getHouseIdNumber() {
                return houseIdNumber;
            }

            public void setHouseIdNumber(String houseIdNumber) {
                this.houseIdNumber = houseIdNumber;
            }

            public String getDealType() {
                return dealType;
            }

            public void setDealType(String dealType) {
                this.dealType = dealType;
            }

            public String getDealDate() {
                return dealDate;
            }

            public void setDealDate(String dealDate) {
                this.dealDate = dealDate;
            }

            public String getAdjustTaxes() {
                return adjustTaxes;
            }

            public void setAdjustTaxes(String adjustTaxes) {
                this.adjustTaxes = adjustTaxes;
            }

            public String getLeasingPeriod() {
                return leasingPeriod;
            }

            public void setLeasingPeriod(String leasingPeriod) {
                this.leasingPeriod = leasingPeriod;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public DealUserBean getDealUser() {
                return dealUser;
            }

            public void setDealUser(DealUserBean dealUser) {
                this.dealUser = dealUser;
            }

            public String getLaName() {
                return laName;
            }

            public void setLaName(String laName) {
                this.laName = laName;
            }

            public String getLaPhone() {
                return laPhone;
            }

            public void setLaPhone(String laPhone) {
                this.laPhone = laPhone;
            }

            public String getLaDocumentType() {
                return laDocumentType;
            }

            public void setLaDocumentType(String laDocumentType) {
                this.laDocumentType = laDocumentType;
            }

            public String getLaDocumentId() {
                return laDocumentId;
            }

            public void setLaDocumentId(String laDocumentId) {
                this.laDocumentId = laDocumentId;
            }

            public String getLaIdNumber() {
                return laIdNumber;
            }

            public void setLaIdNumber(String laIdNumber) {
                this.laIdNumber = laIdNumber;
            }

            public String getLaPassport() {
                return laPassport;
            }

            public void setLaPassport(String laPassport) {
                this.laPassport = laPassport;
            }

            public String getLaBusinessLicense() {
                return laBusinessLicense;
            }

            public void setLaBusinessLicense(String laBusinessLicense) {
                this.laBusinessLicense = laBusinessLicense;
            }

            public String getLaAddress() {
                return laAddress;
            }

            public void setLaAddress(String laAddress) {
                this.laAddress = laAddress;
            }

            public String getHouseName() {
                return houseName;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }

            public String getHouseSn() {
                return houseSn;
            }

            public void setHouseSn(String houseSn) {
                this.houseSn = houseSn;
            }

            /**
             * Returns the primitive directly, so a missing price surfaces as 0.0, not null, and
             * callers cannot detect that it was never set.
             */
            public double getDealPrice() {
                return dealPrice;
            }

            public void setDealPrice(double dealPrice) {
                this.dealPrice = dealPrice;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getLaIdAddress() {
                return laIdAddress;
            }

            public void setLaIdAddress(String laIdAddress) {
                this.laIdAddress = laIdAddress;
            }

            public BuyerBean getBuyer() {
                return buyer;
            }

            public void setBuyer(BuyerBean buyer) {
                this.buyer = buyer;
            }

            public String getBuName() {
                return buName;
            }

            public void setBuName(String buName) {
                this.buName = buName;
            }

            public String getBuPhone() {
                return buPhone;
            }

            public void setBuPhone(String buPhone) {
                this.buPhone = buPhone;
            }

            public String getBuDocumentType() {
                return buDocumentType;
            }

            public void setBuDocumentType(String buDocumentType) {
                this.buDocumentType = buDocumentType;
            }

            public String getBuDocumentId() {
                return buDocumentId;
            }

            public void setBuDocumentId(String buDocumentId) {
                this.buDocumentId = buDocumentId;
            }

            public String getBuIdNumber() {
                return buIdNumber;
            }

            public void setBuIdNumber(String buIdNumber) {
                this.buIdNumber = buIdNumber;
            }

            public String getBuPassport() {
                return buPassport;
            }

            public void setBuPassport(String buPassport) {
                this.buPassport = buPassport;
            }

            public String getBuBusinessLicense() {
                return buBusinessLicense;
            }

            public void setBuBusinessLicense(String buBusinessLicense) {
                this.buBusinessLicense = buBusinessLicense;
            }

            public String getBuAddress() {
                return buAddress;
            }

            public void setBuAddress(String buAddress) {
                this.buAddress = buAddress;
            }

            public String getBuIdAddress() {
                return buIdAddress;
            }

            public void setBuIdAddress(String buIdAddress) {
                this.buIdAddress = buIdAddress;
            }

            public String getBuIdentityPhoto() {
                return buIdentityPhoto;
            }

            public void setBuIdentityPhoto(String buIdentityPhoto) {
                this.buIdentityPhoto = buIdentityPhoto;
            }

            public String getLaIdentityPhoto() {
                return laIdentityPhoto;
            }

            public void setLaIdentityPhoto(String laIdentityPhoto) {
                this.laIdentityPhoto = laIdentityPhoto;
            }

            public String getPropertyPhoto() {
                return propertyPhoto;
            }

            public void setPropertyPhoto(String propertyPhoto) {
                this.propertyPhoto = propertyPhoto;
            }

            public String getContractPhoto() {
                return contractPhoto;
            }

            public void setContractPhoto(String contractPhoto) {
                this.contractPhoto = contractPhoto;
            }

            public String getCertifyDetailPhoto() {
                return certifyDetailPhoto;
            }

            public void setCertifyDetailPhoto(String certifyDetailPhoto) {
                this.certifyDetailPhoto = certifyDetailPhoto;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Returns the stored receipt object itself; edits through it change this record's
             * receipt, not any copy.
             */
            public BuReceiptBeanX getBuReceipt() {
                return buReceipt;
            }

            public void setBuReceipt(BuReceiptBeanX buReceipt) {
                this.buReceipt = buReceipt;
            }

            public LaReceiptBeanX getLaReceipt() {
                return laReceipt;
            }

            public void setLaReceipt(LaReceiptBeanX laReceipt) {
                this.laReceipt = laReceipt;
            }

            public String getLaReceiptId() {
                return laReceiptId;
            }

            public void setLaReceiptId(String laReceiptId) {
                this.laReceiptId = laReceiptId;
            }

            public String getBuReceiptId() {
                return buReceiptId;
            }

            public void setBuReceiptId(String buReceiptId) {
                this.buReceiptId = buReceiptId;
            }

            public String getRentExpireDate() {
                return rentExpireDate;
            }

            public void setRentExpireDate(String rentExpireDate) {
                this.rentExpireDate = rentExpireDate;
            }

            public SignUserBean getSignUser() {
                return signUser;
            }

            public void setSignUser(SignUserBean signUser) {
                this.signUser = signUser;
            }

            public BigDecimal getShoutBrokerage() {
                return shoutBrokerage;
            }

            public void setShoutBrokerage(BigDecimal shoutBrokerage) {
                this.shoutBrokerage = shoutBrokerage;
            }

            public BigDecimal getExpectBrokerage() {
                return expectBrokerage;
            }

            public void setExpectBrokerage(BigDecimal expectBrokerage) {
                this.expectBrokerage = expectBrokerage;
            }

            /**
             * Returns 0 when never set, since the field is a primitive long.
             */
            public long getAuditPassTime() {
                return auditPassTime;
            }

            public void setAuditPassTime(long auditPassTime) {
                this.auditPassTime = auditPassTime;
            }

            public String getProxyPhoto() {
                return proxyPhoto;
            }

            public void setProxyPhoto(String proxyPhoto) {
                this.proxyPhoto = proxyPhoto;
            }

            public String getAssigneeIdPhoto() {
                return assigneeIdPhoto;
            }

            public void setAssigneeIdPhoto(String assigneeIdPhoto) {
                this.assigneeIdPhoto = assigneeIdPhoto;
            }

            public String getIsOldData() {
                return isOldData;
            }

            public void setIsOldData(String isOldData) {
                this.isOldData = isOldData;
            }

            public String getAdjustTaxesLabel() {
                return adjustTaxesLabel;
            }

            public void setAdjustTaxesLabel(String adjustTaxesLabel) {
                this.adjustTaxesLabel = adjustTaxesLabel;
            }

            public String getDealTypeLabel() {
                return dealTypeLabel;
            }

            public void setDealTypeLabel(String dealTypeLabel) {
                this.dealTypeLabel = dealTypeLabel;
            }

            public String getStatusLabel() {
                return statusLabel;
            }

            public void setStatusLabel(String statusLabel) {
                this.statusLabel = statusLabel;
            }

            public String getLeasingPeriodLabel() {
                return leasingPeriodLabel;
            }

            public void setLeasingPeriodLabel(String leasingPeriodLabel) {
                this.leasingPeriodLabel = leasingPeriodLabel;
            }

            public String getPayTypeLabel() {
                return payTypeLabel;
            }

            public void setPayTypeLabel(String payTypeLabel) {
                this.payTypeLabel = payTypeLabel;
            }

            public String getLaDocumentTypeLabel() {
                return laDocumentTypeLabel;
            }

            public void setLaDocumentTypeLabel(String laDocumentTypeLabel) {
                this.laDocumentTypeLabel = laDocumentTypeLabel;
            }

            public String getBuDocumentTypeLabel() {
                return buDocumentTypeLabel;
            }

            public void setBuDocumentTypeLabel(String buDocumentTypeLabel) {
                this.buDocumentTypeLabel = buDocumentTypeLabel;
            }

            public String getSignFlag() {
                return signFlag;
            }

            public void setSignFlag(String signFlag) {
                this.signFlag = signFlag;
            }

            public String getConvertHouseName() {
                return convertHouseName;
            }

            public void setConvertHouseName(String convertHouseName) {
                this.convertHouseName = convertHouseName;
            }

            public String getReceiptReason() {
                return receiptReason;
            }

            public void setReceiptReason(String receiptReason) {
                this.receiptReason = receiptReason;
            }

            public String getExprotPayType() {
                return exprotPayType;
            }

            public void setExprotPayType(String exprotPayType) {
                this.exprotPayType = exprotPayType;
            }

            public String getEarnestId() {
                return earnestId;
            }

            public void setEarnestId(String earnestId) {
                this.earnestId = earnestId;
            }

            public ViewBean getView() {
                return view;
            }

            public void setView(ViewBean view) {
                this.view = view;
            }

            public String getIsMortgage() {
                return isMortgage;
            }

            public void setIsMortgage(String isMortgage) {
                this.isMortgage = isMortgage;
            }

            public String getIsNotarization() {
                return isNotarization;
            }

            public void setIsNotarization(String isNotarization) {
                this.isNotarization = isNotarization;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getIsMortgageLabel() {
                return isMortgageLabel;
            }

            public void setIsMortgageLabel(String isMortgageLabel) {
                this.isMortgageLabel = isMortgageLabel;
            }

            public String getIsNotarizationLabel() {
                return isNotarizationLabel;
            }

            public void setIsNotarizationLabel(String isNotarizationLabel) {
                this.isNotarizationLabel = isNotarizationLabel;
            }

            public String getReceiptStatus() {
                return receiptStatus;
            }

            public void setReceiptStatus(String receiptStatus) {
                this.receiptStatus = receiptStatus;
            }

            public String getReceiptStatusLabel() {
                return receiptStatusLabel;
            }

            public void setReceiptStatusLabel(String receiptStatusLabel) {
                this.receiptStatusLabel = receiptStatusLabel;
            }

            public String getWarrantsId() {
                return warrantsId;
            }

            public void setWarrantsId(String warrantsId) {
                this.warrantsId = warrantsId;
            }

            public long getEndPlateDate() {
                return endPlateDate;
            }

            public void setEndPlateDate(long endPlateDate) {
                this.endPlateDate = endPlateDate;
            }

            public long getCommissionDate() {
                return commissionDate;
            }

            public void setCommissionDate(long commissionDate) {
                this.commissionDate = commissionDate;
            }

            public String getEndPlateType() {
                return endPlateType;
            }

            public void setEndPlateType(String endPlateType) {
                this.endPlateType = endPlateType;
            }

            public List<?> getAllocationList() {
                return allocationList;
            }

            public void setAllocationList(List<?> allocationList) {
                this.allocationList = allocationList;
            }

            public List<?> getOtherAllocationList() {
                return otherAllocationList;
            }

            public void setOtherAllocationList(List<?> otherAllocationList) {
                this.otherAllocationList = otherAllocationList;
            }

            public List<?> getUpdateContents() {
                return updateContents;
            }

            public void setUpdateContents(List<?> updateContents) {
                this.updateContents = updateContents;
            }

            /**
             * Fourteen members, identical to UpdateByBean. Its int members age and tips read 0
             * when unset, and its three lists are wildcard typed and held by reference.
             */
            public static class CreateByBean {

                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String id;
                private String loginFlag;
                private int age;
                private int tips;
                /**
                 * leaveStatus, admin and companyAdmin use single is-prefixed getters (isAdmin,
                 * isCompanyAdmin), so their properties are admin and companyAdmin, unlike the
                 * doubled isIsCompanyQuery form that keeps the is in the property name.
                 */
                private boolean leaveStatus;
                private boolean admin;
                private boolean companyAdmin;
                private String roleNames;
                /**
                 * userList, roleIdsObj and roleIdsValue are separate lists; nothing keeps
                 * roleIdsObj and roleIdsValue the same length or order, and roleNames is a single
                 * String not built from them.
                 */
                private List<?> userList;
                private List<?> roleIdsObj;
                private List<?> roleIdsValue;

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

                public String getLoginFlag() {
                    return loginFlag;
                }

                public void setLoginFlag(String loginFlag) {
                    this.loginFlag = loginFlag;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getTips() {
                    return tips;
                }

                public void setTips(int tips) {
                    this.tips = tips;
                }

                public boolean isLeaveStatus() {
                    return leaveStatus;
                }

                public void setLeaveStatus(boolean leaveStatus) {
                    this.leaveStatus = leaveStatus;
                }

                public boolean isAdmin() {
                    return admin;
                }

                public void setAdmin(boolean admin) {
                    this.admin = admin;
                }

                public boolean isCompanyAdmin() {
                    return companyAdmin;
                }

                public void setCompanyAdmin(boolean companyAdmin) {
                    this.companyAdmin = companyAdmin;
                }

                public String getRoleNames() {
                    return roleNames;
                }

                public void setRoleNames(String roleNames) {
                    this.roleNames = roleNames;
                }

                public List<?> getUserList() {
                    return userList;
                }

                public void setUserList(List<?> userList) {
                    this.userList = userList;
                }

                public List<?> getRoleIdsObj() {
                    return roleIdsObj;
                }

                public void setRoleIdsObj(List<?> roleIdsObj) {
                    this.roleIdsObj = roleIdsObj;
                }

                public List<?> getRoleIdsValue() {
                    return roleIdsValue;
                }

                public void setRoleIdsValue(List<?> roleIdsValue) {
                    this.roleIdsValue = roleIdsValue;
                }
            }

            /**
             * Same member set as CreateByBean but a separate type, so the creator and updater of
             * one record can be the same person only as two separate objects unless the caller
             * stores one instance in both fields, which the differing types forbid.
             */
            public static class UpdateByBean {

                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String id;
                private String loginFlag;
                private int age;
                private int tips;
                private boolean leaveStatus;
                private boolean admin;
                private boolean companyAdmin;
                private String roleNames;
                private List<?> userList;
                private List<?> roleIdsObj;
                private List<?> roleIdsValue;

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

                public String getLoginFlag() {
                    return loginFlag;
                }

                public void setLoginFlag(String loginFlag) {
                    this.loginFlag = loginFlag;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getTips() {
                    return tips;
                }

                public void setTips(int tips) {
                    this.tips = tips;
                }

                public boolean isLeaveStatus() {
                    return leaveStatus;
                }

                public void setLeaveStatus(boolean leaveStatus) {
                    this.leaveStatus = leaveStatus;
                }

                public boolean isAdmin() {
                    return admin;
                }

                public void setAdmin(boolean admin) {
                    this.admin = admin;
                }

                public boolean isCompanyAdmin() {
                    return companyAdmin;
                }

                public void setCompanyAdmin(boolean companyAdmin) {
                    this.companyAdmin = companyAdmin;
                }

                public String getRoleNames() {
                    return roleNames;
                }

                public void setRoleNames(String roleNames) {
                    this.roleNames = roleNames;
                }

                public List<?> getUserList() {
                    return userList;
                }

                public void setUserList(List<?> userList) {
                    this.userList = userList;
                }

                public List<?> getRoleIdsObj() {
                    return roleIdsObj;
                }

                public void setRoleIdsObj(List<?> roleIdsObj) {
                    this.roleIdsObj = roleIdsObj;
                }

                public List<?> getRoleIdsValue() {
                    return roleIdsValue;
                }

                public void setRoleIdsValue(List<?> roleIdsValue) {
                    this.roleIdsValue = roleIdsValue;
                }
            }

            /**
             * Act holder for the record itself, with the same seven members as the other Act
             * classes; setting it leaves the receipts' Act objects untouched.
             */
            public static class ActBeanXXXX {

                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private TempMapBeanXXXX tempMap;
                private boolean finishTask;
                private boolean todoTask;
                private String durationTime;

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

                public TempMapBeanXXXX getTempMap() {
                    return tempMap;
                }

                public void setTempMap(TempMapBeanXXXX tempMap) {
                    this.tempMap = tempMap;
                }

                public boolean isFinishTask() {
                    return finishTask;
                }

                public void setFinishTask(boolean finishTask) {
                    this.finishTask = finishTask;
                }

                public boolean isTodoTask() {
                    return todoTask;
                }

                public void setTodoTask(boolean todoTask) {
                    this.todoTask = todoTask;
                }

                public String getDurationTime() {
                    return durationTime;
                }

                public void setDurationTime(String durationTime) {
                    this.durationTime = durationTime;
                }

                /**
                 * Empty like the other TempMap classes; no member can be stored on it.
                 */
                public static class TempMapBeanXXXX {
                }
            }

            /**
             * orgPid and parentId are plain Strings; nothing resolves them to other CompanyBean
             * objects, so no company tree exists in memory. sort reads 0 when unset, and isView
             * and isViewLabel are set independently.
             */
            public static class CompanyBean {

                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String id;
                private String name;
                private int sort;
                private String type;
                private String orgPid;
                private String parentId;
                private String isView;
                private String isViewLabel;
                private String specialName;
                /**
                 * Wildcard list held by reference; elements can only be read as Object.
                 */
                private List<?> officeOrgList;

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

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getIsView() {
                    return isView;
                }

                public void setIsView(String isView) {
                    this.isView = isView;
                }

                public String getIsViewLabel() {
                    return isViewLabel;
                }

                public void setIsViewLabel(String isViewLabel) {
                    this.isViewLabel = isViewLabel;
                }

                public String getSpecialName() {
                    return specialName;
                }

                public void setSpecialName(String specialName) {
                    this.specialName = specialName;
                }

                public String getOrgPid() {
                    return orgPid;
                }

                public void setOrgPid(String orgPid) {
                    this.orgPid = orgPid;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public List<?> getOfficeOrgList() {
                    return officeOrgList;
                }

                public void setOfficeOrgList(List<?> officeOrgList) {
                    this.officeOrgList = officeOrgList;
                }
            }

            /**
             * House reference of one record. The two Millis members are primitive longs and read 0
             * when never set. The Label and Status members are plain strings with no value derived
             * from any other member.
             */
            public static class HouseBean {

                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String id;
                /**
                 * The property name follows the accessor exactly, so getRentPaidWayLable exposes
                 * rentPaidWayLable; a mapper matching by name needs that exact spelling.
                 */
                private String rentPaidWayLable;
                private String ownerMarriageLabel;
                private String ownerRelationshipLabel;
                /**
                 * The four force members and the two price-change members are Strings, so any flag
                 * or number they carry must be parsed by the caller; forceCdTime in particular is
                 * text, not a numeric duration.
                 */
                private String forceFollowFlag;
                private String forceCdTime;
                private String forceViewFirst;
                private String forceOpenWindow;
                private String rentPriceChange;
                private String sellPriceChange;
                private String ownerSexLabel;
                private long rentExpireDateMillis;
                private String classificationLabel;
                private long focusDateMillis;
                /**
                 * followFocusStatus and isFocusStatus are separate Strings; focusDateMillis is not
                 * cleared or set when either changes.
                 */
                private String followFocusStatus;
                private String isFocusStatus;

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

                public String getRentPaidWayLable() {
                    return rentPaidWayLable;
                }

                public void setRentPaidWayLable(String rentPaidWayLable) {
                    this.rentPaidWayLable = rentPaidWayLable;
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

                public long getRentExpireDateMillis() {
                    return rentExpireDateMillis;
                }

                public void setRentExpireDateMillis(long rentExpireDateMillis) {
                    this.rentExpireDateMillis = rentExpireDateMillis;
                }

                public String getClassificationLabel() {
                    return classificationLabel;
                }

                public void setClassificationLabel(String classificationLabel) {
                    this.classificationLabel = classificationLabel;
                }

                public long getFocusDateMillis() {
                    return focusDateMillis;
                }

                public void setFocusDateMillis(long focusDateMillis) {
                    this.focusDateMillis = focusDateMillis;
                }

                public String getFollowFocusStatus() {
                    return followFocusStatus;
                }

                public void setFollowFocusStatus(String followFocusStatus) {
                    this.followFocusStatus = followFocusStatus;
                }

                public String getIsFocusStatus() {
                    return isFocusStatus;
                }

                public void setIsFocusStatus(String isFocusStatus) {
                    this.isFocusStatus = isFocusStatus;
                }
            }

            /**
             * Twenty-one members: the SignUserBean set plus officeName and specialOfficeName.
             * name, nameWithotStatus, userName and userNamePlus are four independent Strings, none
             * built from another or from status.
             */
            public static class DealUserBean {

                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String id;
                private String name;
                private String loginFlag;
                private String status;
                /**
                 * Primitive ints, so age and tips read 0 when unset and overflow only as int
                 * arithmetic would outside this class.
                 */
                private int age;
                private int tips;
                private String officeName;
                private String specialOfficeName;
                /**
                 * The property name is nameWithotStatus, taken from the accessor spelling as it
                 * stands, and that is the name a name-based reader will match.
                 */
                private String nameWithotStatus;
                private boolean leaveStatus;
                private boolean admin;
                private boolean companyAdmin;
                private String roleNames;
                private String userNamePlus;
                private String userName;
                private List<?> userList;
                private List<?> roleIdsObj;
                private List<?> roleIdsValue;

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

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLoginFlag() {
                    return loginFlag;
                }

                public void setLoginFlag(String loginFlag) {
                    this.loginFlag = loginFlag;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getTips() {
                    return tips;
                }

                public void setTips(int tips) {
                    this.tips = tips;
                }

                public String getOfficeName() {
                    return officeName;
                }

                public void setOfficeName(String officeName) {
                    this.officeName = officeName;
                }

                public String getSpecialOfficeName() {
                    return specialOfficeName;
                }

                public void setSpecialOfficeName(String specialOfficeName) {
                    this.specialOfficeName = specialOfficeName;
                }

                public String getNameWithotStatus() {
                    return nameWithotStatus;
                }

                public void setNameWithotStatus(String nameWithotStatus) {
                    this.nameWithotStatus = nameWithotStatus;
                }

                public boolean isLeaveStatus() {
                    return leaveStatus;
                }

                public void setLeaveStatus(boolean leaveStatus) {
                    this.leaveStatus = leaveStatus;
                }

                public boolean isAdmin() {
                    return admin;
                }

                public void setAdmin(boolean admin) {
                    this.admin = admin;
                }

                public boolean isCompanyAdmin() {
                    return companyAdmin;
                }

                public void setCompanyAdmin(boolean companyAdmin) {
                    this.companyAdmin = companyAdmin;
                }

                public String getRoleNames() {
                    return roleNames;
                }

                public void setRoleNames(String roleNames) {
                    this.roleNames = roleNames;
                }

                public String getUserNamePlus() {
                    return userNamePlus;
                }

                public void setUserNamePlus(String userNamePlus) {
                    this.userNamePlus = userNamePlus;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public List<?> getUserList() {
                    return userList;
                }

                public void setUserList(List<?> userList) {
                    this.userList = userList;
                }

                public List<?> getRoleIdsObj() {
                    return roleIdsObj;
                }

                public void setRoleIdsObj(List<?> roleIdsObj) {
                    this.roleIdsObj = roleIdsObj;
                }

                public List<?> getRoleIdsValue() {
                    return roleIdsValue;
                }

                public void setRoleIdsValue(List<?> roleIdsValue) {
                    this.roleIdsValue = roleIdsValue;
                }
            }

            /**
             * size is an int field of its own, not the size of demandList, phoneList, officeList,
             * customerList or chooseAccordCondition; it reads 0 when unset even if those lists
             * hold elements. shHouseLookNum likewise reads 0 when unset.
             */
            public static class BuyerBean {

                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String id;
                private String accordConditionLabels;
                private String mainTypeLabel;
                private int shHouseLookNum;
                private String customerLabel;
                private int size;
                private String officeStr;
                /**
                 * Getters isReleaseInvalidStatus and isRemindStatus expose properties
                 * releaseInvalidStatus and remindStatus under JavaBeans naming.
                 */
                private boolean releaseInvalidStatus;
                private String referralStatusLabel;
                private boolean remindStatus;
                /**
                 * Five wildcard lists, each stored as the reference handed to its setter; none is
                 * created on demand, so each reads null until set.
                 */
                private List<?> demandList;

                private List<?> phoneList;
                private List<?> officeList;
                private List<?> customerList;
                private List<?> chooseAccordCondition;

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

                public String getAccordConditionLabels() {
                    return accordConditionLabels;
                }

                public void setAccordConditionLabels(String accordConditionLabels) {
                    this.accordConditionLabels = accordConditionLabels;
                }

                public String getMainTypeLabel() {
                    return mainTypeLabel;
                }

                public void setMainTypeLabel(String mainTypeLabel) {
                    this.mainTypeLabel = mainTypeLabel;
                }

                public int getShHouseLookNum() {
                    return shHouseLookNum;
                }

                public void setShHouseLookNum(int shHouseLookNum) {
                    this.shHouseLookNum = shHouseLookNum;
                }

                public String getCustomerLabel() {
                    return customerLabel;
                }

                public void setCustomerLabel(String customerLabel) {
                    this.customerLabel = customerLabel;
                }

                public int getSize() {
                    return size;
                }

                public void setSize(int size) {
                    this.size = size;
                }

                public String getOfficeStr() {
                    return officeStr;
                }

                public void setOfficeStr(String officeStr) {
                    this.officeStr = officeStr;
                }

                public boolean isReleaseInvalidStatus() {
                    return releaseInvalidStatus;
                }

                public void setReleaseInvalidStatus(boolean releaseInvalidStatus) {
                    this.releaseInvalidStatus = releaseInvalidStatus;
                }

                public String getReferralStatusLabel() {
                    return referralStatusLabel;
                }

                public void setReferralStatusLabel(String referralStatusLabel) {
                    this.referralStatusLabel = referralStatusLabel;
                }

                public boolean isRemindStatus() {
                    return remindStatus;
                }

                public void setRemindStatus(boolean remindStatus) {
                    this.remindStatus = remindStatus;
                }

                public List<?> getDemandList() {
                    return demandList;
                }

                public void setDemandList(List<?> demandList) {
                    this.demandList = demandList;
                }


                public List<?> getPhoneList() {
                    return phoneList;
                }

                public void setPhoneList(List<?> phoneList) {
                    this.phoneList = phoneList;
                }

                public List<?> getOfficeList() {
                    return officeList;
                }

                public void setOfficeList(List<?> officeList) {
                    this.officeList = officeList;
                }

                public List<?> getCustomerList() {
                    return customerList;
                }

                public void setCustomerList(List<?> customerList) {
                    this.customerList = customerList;
                }

                public List<?> getChooseAccordCondition() {
                    return chooseAccordCondition;
                }

                public void setChooseAccordCondition(List<?> chooseAccordCondition) {
                    this.chooseAccordCondition = chooseAccordCondition;
                }
            }

            /**
             * A wider receipt than StatisticsBean.BuReceiptBean: it adds id, remarks, payer,
             * payMethod and its label, payDate, bank, card, account, photo members and its own
             * ActBeanXXXXX. Both classes hold payMoney and status, but neither can stand in for
             * the other.
             */
            public static class BuReceiptBeanX {

                private String remarks;
                private ActBeanXXXXX act;
                private String payer;
                private String payMethod;
                /**
                 * Null until set; compare amounts with compareTo, since equals treats 100.0 and
                 * 100.00 as different.
                 */
                private BigDecimal payMoney;
                /**
                 * A String, not a date type; ordering receipts by this field compares text, which
                 * matches date order only when every value shares one fixed format.
                 */
                private String payDate;
                private String beneficiaryBank;
                private String card;
                private String status;
                private String photo;
                private String accountName;
                private String brokerageDiscountPhoto;
                private String collectEarnestPhoto;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;

                private String id;
                /**
                 * Set separately from payMethod, so the two can disagree if only one is updated.
                 */
                private String payMethodLabel;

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

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public ActBeanXXXXX getAct() {
                    return act;
                }

                public void setAct(ActBeanXXXXX act) {
                    this.act = act;
                }

                public String getPayer() {
                    return payer;
                }

                public void setPayer(String payer) {
                    this.payer = payer;
                }

                public String getPayMethod() {
                    return payMethod;
                }

                public void setPayMethod(String payMethod) {
                    this.payMethod = payMethod;
                }

                public BigDecimal getPayMoney() {
                    return payMoney;
                }

                public void setPayMoney(BigDecimal payMoney) {
                    this.payMoney = payMoney;
                }

                public String getPayDate() {
                    return payDate;
                }

                public void setPayDate(String  payDate) {
                    this.payDate = payDate;
                }

                public String getBeneficiaryBank() {
                    return beneficiaryBank;
                }

                public void setBeneficiaryBank(String beneficiaryBank) {
                    this.beneficiaryBank = beneficiaryBank;
                }

                public String getCard() {
                    return card;
                }

                public void setCard(String card) {
                    this.card = card;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public String getAccountName() {
                    return accountName;
                }

                public void setAccountName(String accountName) {
                    this.accountName = accountName;
                }

                public String getBrokerageDiscountPhoto() {
                    return brokerageDiscountPhoto;
                }

                public void setBrokerageDiscountPhoto(String brokerageDiscountPhoto) {
                    this.brokerageDiscountPhoto = brokerageDiscountPhoto;
                }

                public String getCollectEarnestPhoto() {
                    return collectEarnestPhoto;
                }

                public void setCollectEarnestPhoto(String collectEarnestPhoto) {
                    this.collectEarnestPhoto = collectEarnestPhoto;
                }

                public String getPayMethodLabel() {
                    return payMethodLabel;
                }

                public void setPayMethodLabel(String payMethodLabel) {
                    this.payMethodLabel = payMethodLabel;
                }

                /**
                 * Same seven members as the other Act classes, declared in a different order;
                 * field order has no effect on the accessors or property names.
                 */
                public static class ActBeanXXXXX {

                    private String showName;
                    private TempMapBeanXXXXX tempMap;
                    private boolean finishTask;
                    private boolean todoTask;
                    private boolean isCompanyQuery;
                    private boolean isNewRecord;
                    private String durationTime;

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

                    public TempMapBeanXXXXX getTempMap() {
                        return tempMap;
                    }

                    public void setTempMap(TempMapBeanXXXXX tempMap) {
                        this.tempMap = tempMap;
                    }

                    public boolean isFinishTask() {
                        return finishTask;
                    }

                    public void setFinishTask(boolean finishTask) {
                        this.finishTask = finishTask;
                    }

                    public boolean isTodoTask() {
                        return todoTask;
                    }

                    public void setTodoTask(boolean todoTask) {
                        this.todoTask = todoTask;
                    }

                    public String getDurationTime() {
                        return durationTime;
                    }

                    public void setDurationTime(String durationTime) {
                        this.durationTime = durationTime;
                    }

                    /**
                     * Declares no members; an instance holds nothing.
                     */
                    public static class TempMapBeanXXXXX {
                    }
                }
            }

            /**
             * Same nineteen members as BuReceiptBeanX, in a separate class with its own nested
             * ActBeanXXXXXX, so la- and bu- receipts of a record are never the same type.
             */
            public static class LaReceiptBeanX {

                private String remarks;
                private ActBeanXXXXXX act;
                private String payer;
                private String payMethod;
                private BigDecimal payMoney;
                private String payDate;
                private String beneficiaryBank;
                private String card;
                private String status;
                private String photo;
                private String accountName;
                private String brokerageDiscountPhoto;
                private String collectEarnestPhoto;
                /**
                 * Stored apart from the record's laReceiptId String; no code checks that the two
                 * match.
                 */
                private String id;

                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String payMethodLabel;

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

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public ActBeanXXXXXX getAct() {
                    return act;
                }

                public void setAct(ActBeanXXXXXX act) {
                    this.act = act;
                }

                public String getPayer() {
                    return payer;
                }

                public void setPayer(String payer) {
                    this.payer = payer;
                }

                public String getPayMethod() {
                    return payMethod;
                }

                public void setPayMethod(String payMethod) {
                    this.payMethod = payMethod;
                }

                public BigDecimal getPayMoney() {
                    return payMoney;
                }

                public void setPayMoney(BigDecimal payMoney) {
                    this.payMoney = payMoney;
                }

                public String getPayDate() {
                    return payDate;
                }

                public void setPayDate(String payDate) {
                    this.payDate = payDate;
                }

                public String getBeneficiaryBank() {
                    return beneficiaryBank;
                }

                public void setBeneficiaryBank(String beneficiaryBank) {
                    this.beneficiaryBank = beneficiaryBank;
                }

                public String getCard() {
                    return card;
                }

                public void setCard(String card) {
                    this.card = card;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public String getAccountName() {
                    return accountName;
                }

                public void setAccountName(String accountName) {
                    this.accountName = accountName;
                }

                public String getBrokerageDiscountPhoto() {
                    return brokerageDiscountPhoto;
                }

                public void setBrokerageDiscountPhoto(String brokerageDiscountPhoto) {
                    this.brokerageDiscountPhoto = brokerageDiscountPhoto;
                }

                public String getCollectEarnestPhoto() {
                    return collectEarnestPhoto;
                }

                public void setCollectEarnestPhoto(String collectEarnestPhoto) {
                    this.collectEarnestPhoto = collectEarnestPhoto;
                }

                public String getPayMethodLabel() {
                    return payMethodLabel;
                }

                public void setPayMethodLabel(String payMethodLabel) {
                    this.payMethodLabel = payMethodLabel;
                }

                /**
                 * Act holder for the la- receipt; the same member set as ActBeanXXXXX, with
                 * declaration order again not affecting accessors.
                 */
                public static class ActBeanXXXXXX {

                    private String showName;
                    private TempMapBeanXXXXXX tempMap;
                    private boolean finishTask;
                    private boolean todoTask;
                    private String durationTime;

                    private boolean isCompanyQuery;
                    private boolean isNewRecord;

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

                    public TempMapBeanXXXXXX getTempMap() {
                        return tempMap;
                    }

                    public void setTempMap(TempMapBeanXXXXXX tempMap) {
                        this.tempMap = tempMap;
                    }

                    public boolean isFinishTask() {
                        return finishTask;
                    }

                    public void setFinishTask(boolean finishTask) {
                        this.finishTask = finishTask;
                    }

                    public boolean isTodoTask() {
                        return todoTask;
                    }

                    public void setTodoTask(boolean todoTask) {
                        this.todoTask = todoTask;
                    }

                    public String getDurationTime() {
                        return durationTime;
                    }

                    public void setDurationTime(String durationTime) {
                        this.durationTime = durationTime;
                    }

                    /**
                     * Empty holder; only null or non-null can be observed on tempMap.
                     */
                    public static class TempMapBeanXXXXXX {
                    }
                }
            }

            /**
             * Nineteen members, the DealUserBean set without officeName and specialOfficeName. A
             * DealUserBean cannot be stored in signUser, so using one person for both roles means
             * copying the shared fields.
             */
            public static class SignUserBean {

                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String id;
                private String name;
                private String loginFlag;
                private String status;
                private int age;
                private int tips;
                private String nameWithotStatus;
                private boolean leaveStatus;
                private boolean admin;
                private boolean companyAdmin;
                private String roleNames;
                private List<?> userList;
                private List<?> roleIdsObj;
                private List<?> roleIdsValue;
                /**
                 * userNamePlus and userName are independent Strings; neither is derived from name.
                 */
                private String userNamePlus;
                private String userName;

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

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLoginFlag() {
                    return loginFlag;
                }

                public void setLoginFlag(String loginFlag) {
                    this.loginFlag = loginFlag;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getTips() {
                    return tips;
                }

                public void setTips(int tips) {
                    this.tips = tips;
                }

                public String getNameWithotStatus() {
                    return nameWithotStatus;
                }

                public void setNameWithotStatus(String nameWithotStatus) {
                    this.nameWithotStatus = nameWithotStatus;
                }

                public boolean isLeaveStatus() {
                    return leaveStatus;
                }

                public void setLeaveStatus(boolean leaveStatus) {
                    this.leaveStatus = leaveStatus;
                }

                public boolean isAdmin() {
                    return admin;
                }

                public void setAdmin(boolean admin) {
                    this.admin = admin;
                }

                public boolean isCompanyAdmin() {
                    return companyAdmin;
                }

                public void setCompanyAdmin(boolean companyAdmin) {
                    this.companyAdmin = companyAdmin;
                }

                public String getRoleNames() {
                    return roleNames;
                }

                public void setRoleNames(String roleNames) {
                    this.roleNames = roleNames;
                }

                public List<?> getUserList() {
                    return userList;
                }

                public void setUserList(List<?> userList) {
                    this.userList = userList;
                }

                public List<?> getRoleIdsObj() {
                    return roleIdsObj;
                }

                public void setRoleIdsObj(List<?> roleIdsObj) {
                    this.roleIdsObj = roleIdsObj;
                }

                public List<?> getRoleIdsValue() {
                    return roleIdsValue;
                }

                public void setRoleIdsValue(List<?> roleIdsValue) {
                    this.roleIdsValue = roleIdsValue;
                }

                public String getUserNamePlus() {
                    return userNamePlus;
                }

                public void setUserNamePlus(String userNamePlus) {
                    this.userNamePlus = userNamePlus;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }

            /**
             * Counters here are primitive ints that read 0 when unset. houseLookNumber and
             * houseLookCount, and reportNumber and reportNumberCount, are separate fields that
             * nothing keeps equal; pageNo and pageSize are not linked to the root PaginatedBean.
             */
            public static class ViewBean {

                private String id;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private int houseLookNumber;
                private int customerLookNumber;
                private int estateLookNumber;
                private int houseLookCount;
                private int unfinishedLook;
                private int completedLook;
                private int reportNumberCount;
                private int reportNumber;
                private int pageNo;
                private int pageSize;
                private String lookStatusLabel;
                /**
                 * Set separately from lookStatusLabel and from the record's statusLabel; no label
                 * is derived from another.
                 */
                private String chengJiaoStatusLabel;
                /**
                 * A single nested holder beside intentionList; the list is not filled from this
                 * object or the reverse.
                 */
                private HouseLookintentionBean houseLookintention;
                private List<?> intentionList;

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

                public int getHouseLookNumber() {
                    return houseLookNumber;
                }

                public void setHouseLookNumber(int houseLookNumber) {
                    this.houseLookNumber = houseLookNumber;
                }

                public int getCustomerLookNumber() {
                    return customerLookNumber;
                }

                public void setCustomerLookNumber(int customerLookNumber) {
                    this.customerLookNumber = customerLookNumber;
                }

                public int getEstateLookNumber() {
                    return estateLookNumber;
                }

                public void setEstateLookNumber(int estateLookNumber) {
                    this.estateLookNumber = estateLookNumber;
                }

                public int getHouseLookCount() {
                    return houseLookCount;
                }

                public void setHouseLookCount(int houseLookCount) {
                    this.houseLookCount = houseLookCount;
                }

                public int getUnfinishedLook() {
                    return unfinishedLook;
                }

                public void setUnfinishedLook(int unfinishedLook) {
                    this.unfinishedLook = unfinishedLook;
                }

                public int getCompletedLook() {
                    return completedLook;
                }

                public void setCompletedLook(int completedLook) {
                    this.completedLook = completedLook;
                }

                public int getReportNumberCount() {
                    return reportNumberCount;
                }

                public void setReportNumberCount(int reportNumberCount) {
                    this.reportNumberCount = reportNumberCount;
                }

                public int getReportNumber() {
                    return reportNumber;
                }

                public void setReportNumber(int reportNumber) {
                    this.reportNumber = reportNumber;
                }

                public int getPageNo() {
                    return pageNo;
                }

                public void setPageNo(int pageNo) {
                    this.pageNo = pageNo;
                }

                public int getPageSize() {
                    return pageSize;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }

                public String getLookStatusLabel() {
                    return lookStatusLabel;
                }

                public void setLookStatusLabel(String lookStatusLabel) {
                    this.lookStatusLabel = lookStatusLabel;
                }

                public String getChengJiaoStatusLabel() {
                    return chengJiaoStatusLabel;
                }

                public void setChengJiaoStatusLabel(String chengJiaoStatusLabel) {
                    this.chengJiaoStatusLabel = chengJiaoStatusLabel;
                }

                public HouseLookintentionBean getHouseLookintention() {
                    return houseLookintention;
                }

                public void setHouseLookintention(HouseLookintentionBean houseLookintention) {
                    this.houseLookintention = houseLookintention;
                }

                public List<?> getIntentionList() {
                    return intentionList;
                }

                public void setIntentionList(List<?> intentionList) {
                    this.intentionList = intentionList;
                }

                /**
                 * Four members: the two flags, a display name and intentionLabel, each changed
                 * only through its own setter.
                 */
                public static class HouseLookintentionBean {

                    private boolean isCompanyQuery;
                    private boolean isNewRecord;
                    private String showName;
                    private String intentionLabel;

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

                    public String getIntentionLabel() {
                        return intentionLabel;
                    }

                    public void setIntentionLabel(String intentionLabel) {
                        this.intentionLabel = intentionLabel;
                    }
                }
            }
        }
    }

    /**
     * Five primitive ints, all 0 until set. totalPage is stored, not computed: with totalRow 45
     * and pageSize 20 the class still returns whatever totalPage was set, say 2, rather than 3, so
     * callers needing a consistent page count must compute it themselves.
     */
    public static class PaginatedBean {

        /**
         * No check that pageNumber lies between 1 and totalPage; a value of 0 reads back as 0,
         * which is also what an unset field gives.
         */
        private int pageNumber;
        private int pageSize;
        private int totalPage;
        private int totalRow;
        /**
         * An int rather than a boolean, so callers must compare it numerically; an unset value
         * reads 0, indistinguishable from an explicit 0.
         */
        private int isMore;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public int getIsMore() {
            return isMore;
        }

        public void setIsMore(int isMore) {
            this.isMore = isMore;
        }
    }
}
