/*
 * Models a customer statistics result as a tree of plain holders: the top class keeps one
 * DataBean, which in turn keeps one object per statistic block, each a static nested class defined
 * here. Most chart-like blocks share one shape, a list of String names plus a parallel list of
 * NameValueBean entries, while the counter blocks keep every figure as a String. No method
 * computes, checks or copies anything, so each getter returns exactly the reference its setter
 * last received, and any field never set stays null. Several nested types are also used directly
 * by the single-block Result wrapper classes in this package, so changing one changes those
 * wrappers too.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Only the data field is added here; anything else the result carries comes from BaseBean, whose
 * members are not touched by this class.
 */
public class ResultCustomerStatisticsBean extends BaseBean {

    /**
     * Null until setData is called; callers reading nested blocks must check each level, since
     * nothing here creates a default DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    /**
     * Aggregates every statistic block into one object; each field is independent, so a result may
     * fill any subset and leave the others null.
     */
    public static class DataBean {

        /**
         * A separate currentUser is also held by SaleDataViewBean and GetdealDataViewBean; nothing
         * links the three, so setting one leaves the others unchanged.
         */
        private UserBean currentUser;
        private CustomerStatisticsBean customerStatistics;
        private GetMainteNumBean getMainteNum;
        private SaleDataViewBean saleDataView;
        private RequirementTypesBean requirementTypes;
        /**
         * Typed with another result class's DataBean rather than a type nested here, which ties
         * this class to that one; changing ResultCustomerGetSevenDataViewBean.DataBean changes
         * what this field holds.
         */
        private ResultCustomerGetSevenDataViewBean.DataBean getSevenData;

        /**
         * Blocks from here down have matching single-block wrappers only for the Sh types, whose
         * nested classes those wrappers reuse as their data type.
         */
        private GetdealDataViewBean getdealDataView;
        private SalePropertyTypeBean salePropertyType;
        /**
         * Same class as the data of ResultCustomerStatisticShCustomerClassificationBean, so a
         * wrapper's data object can be placed here by reference without conversion.
         */
        private ShCustomerClassificationBean shCustomerClassification;
        private ShDoorModelBean shDoorModel;
        private GetHouseLookBean getHouseLook;
        private ShCustomerSourceCountBean shCustomerSourceCount;
        private ShIntentionlBean shIntentionl;
        private ShPropertyTypeBean shPropertyType;


        public ShIntentionlBean getShIntentionl() {
            return shIntentionl;
        }

        public void setShIntentionl(ShIntentionlBean shIntentionl) {
            this.shIntentionl = shIntentionl;
        }

        public ShPropertyTypeBean getShPropertyType() {
            return shPropertyType;
        }

        public void setShPropertyType(ShPropertyTypeBean shPropertyType) {
            this.shPropertyType = shPropertyType;
        }

        /**
         * Accessor names follow the JavaBeans get/set pattern, so for a field already starting
         * with get the property name is derived from the method, e.g. getGetdealDataView yields
         * property getdealDataView; renaming either side changes the property seen by bean-based
         * tools.
         */
        public GetdealDataViewBean getGetdealDataView() {
            return getdealDataView;
        }

        public void setGetdealDataView(GetdealDataViewBean getdealDataView) {
            this.getdealDataView = getdealDataView;
        }

        public SalePropertyTypeBean getSalePropertyType() {
            return salePropertyType;
        }

        public void setSalePropertyType(SalePropertyTypeBean salePropertyType) {
            this.salePropertyType = salePropertyType;
        }

        public ShCustomerClassificationBean getShCustomerClassification() {
            return shCustomerClassification;
        }

        public void setShCustomerClassification(ShCustomerClassificationBean shCustomerClassification) {
            this.shCustomerClassification = shCustomerClassification;
        }

        public ShDoorModelBean getShDoorModel() {
            return shDoorModel;
        }

        public void setShDoorModel(ShDoorModelBean shDoorModel) {
            this.shDoorModel = shDoorModel;
        }

        public GetHouseLookBean getGetHouseLook() {
            return getHouseLook;
        }

        public void setGetHouseLook(GetHouseLookBean getHouseLook) {
            this.getHouseLook = getHouseLook;
        }

        public ShCustomerSourceCountBean getShCustomerSourceCount() {
            return shCustomerSourceCount;
        }

        public void setShCustomerSourceCount(ShCustomerSourceCountBean shCustomerSourceCount) {
            this.shCustomerSourceCount = shCustomerSourceCount;
        }

        /**
         * Getters and setters below do no null checks or copying; passing null simply clears the
         * block.
         */
        public CustomerStatisticsBean getCustomerStatistics() {
            return customerStatistics;
        }

        public void setCustomerStatistics(CustomerStatisticsBean customerStatistics) {
            this.customerStatistics = customerStatistics;
        }

        /**
         * Yields the object holding the three maintenance counters; the doubled get prefix comes
         * from the field name getMainteNum.
         */
        public GetMainteNumBean getGetMainteNum() {
            return getMainteNum;
        }

        public void setGetMainteNum(GetMainteNumBean getMainteNum) {
            this.getMainteNum = getMainteNum;
        }

        public UserBean getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(UserBean currentUser) {
            this.currentUser = currentUser;
        }

        public SaleDataViewBean getSaleDataView() {
            return saleDataView;
        }

        public void setSaleDataView(SaleDataViewBean saleDataView) {
            this.saleDataView = saleDataView;
        }

        public RequirementTypesBean getRequirementTypes() {
            return requirementTypes;
        }

        public void setRequirementTypes(RequirementTypesBean requirementTypes) {
            this.requirementTypes = requirementTypes;
        }

        /**
         * The setter comes before its getter here, unlike the other pairs; order has no effect on
         * behaviour.
         */
        public void setGetSevenData(ResultCustomerGetSevenDataViewBean.DataBean getSevenData) {
            this.getSevenData = getSevenData;
        }

        public ResultCustomerGetSevenDataViewBean.DataBean getGetSevenData() {
            return getSevenData;
        }

    }

    /**
     * Groups the sale-side breakdowns (expected house, customer, classification, door model) with
     * the customer date block and a single maintenance count.
     */
    public static class CustomerStatisticsBean {

        private CustomerDateBean customerDate;
        private ExpectedHouseMapBean expectedHouseMap;
        private SaleCustomerMapBean saleCustomerMap;
        private SaleCustomerClassificationBean saleCustomerClassification;
        private SaleDoorModelMapBean saleDoorModelMap;
        /**
         * Kept as a String rather than a number, so any arithmetic needs parsing by the caller,
         * with null or non-numeric text handled there.
         */
        private String maintecount;

        public SaleDoorModelMapBean getSaleDoorModelMap() {
            return saleDoorModelMap;
        }

        public void setSaleDoorModelMap(SaleDoorModelMapBean saleDoorModelMap) {
            this.saleDoorModelMap = saleDoorModelMap;
        }

        public SaleCustomerClassificationBean getSaleCustomerClassification() {
            return saleCustomerClassification;
        }

        public void setSaleCustomerClassification(SaleCustomerClassificationBean saleCustomerClassification) {
            this.saleCustomerClassification = saleCustomerClassification;
        }

        public SaleCustomerMapBean getSaleCustomerMap() {
            return saleCustomerMap;
        }

        public void setSaleCustomerMap(SaleCustomerMapBean saleCustomerMap) {
            this.saleCustomerMap = saleCustomerMap;
        }

        public ExpectedHouseMapBean getExpectedHouseMap() {
            return expectedHouseMap;
        }

        public void setExpectedHouseMap(ExpectedHouseMapBean expectedHouseMap) {
            this.expectedHouseMap = expectedHouseMap;
        }

        public CustomerDateBean getCustomerDate() {
            return customerDate;
        }

        public void setCustomerDate(CustomerDateBean customerDate) {
            this.customerDate = customerDate;
        }

        public String getMaintecount() {
            return maintecount;
        }

        public void setMaintecount(String maintecount) {
            this.maintecount = maintecount;
        }
    }

    /**
     * Each name/value class in this file has the same two fields but is a distinct type, so one
     * cannot be assigned where another is expected even though their contents match.
     */
    public static class ExpectedHouseMapBean {

        /**
         * Nothing ties the size or order of name to value; a consumer pairing them by index must
         * itself guard against lists of different length, e.g. three names with two values would
         * overrun on the third index.
         */
        private List<String> name;
        /**
         * Entries are NameValueBean objects whose contents are defined elsewhere; this class only
         * holds the list.
         */
        private List<NameValueBean> value;

        public List<String> getName() {
            return name;
        }

        /**
         * Stores the caller's list itself, so later edits to that list show through getName, and
         * the same applies to setValue.
         */
        public void setName(List<String> name) {
            this.name = name;
        }

        public List<NameValueBean> getValue() {
            return value;
        }

        public void setValue(List<NameValueBean> value) {
            this.value = value;
        }
    }

    /**
     * Same name plus value list layout as ExpectedHouseMapBean, with the same lack of any check
     * that the two lists line up.
     */
    public static class SaleCustomerMapBean {

        private List<String> name;
        private List<NameValueBean> value;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<NameValueBean> getValue() {
            return value;
        }

        public void setValue(List<NameValueBean> value) {
            this.value = value;
        }

    }

    /**
     * Sale-side counterpart of ShCustomerClassificationBean; the two are separate classes, so data
     * of one cannot be stored in a field of the other.
     */
    public static class SaleCustomerClassificationBean {

        private List<String> name;
        private List<NameValueBean> value;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<NameValueBean> getValue() {
            return value;
        }

        public void setValue(List<NameValueBean> value) {
            this.value = value;
        }

    }

    /**
     * Sale-side counterpart of ShDoorModelBean, again with unchecked parallel name and value
     * lists.
     */
    public static class SaleDoorModelMapBean {

        private List<String> name;
        private List<NameValueBean> value;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<NameValueBean> getValue() {
            return value;
        }

        public void setValue(List<NameValueBean> value) {
            this.value = value;
        }

    }

    /**
     * Three independent counters stored as Strings; nothing enforces an order between them, such
     * as the week figure being at least the day figure.
     */
    public static class GetMainteNumBean {

        /**
         * Any of the three may be null when a result omits it, so display code should not assume
         * all are present.
         */
        private String mainteNumToday;
        private String mainteNumWeek;
        private String mainteNumMonth;

        public String getMainteNumToday() {
            return mainteNumToday;
        }

        public void setMainteNumToday(String mainteNumToday) {
            this.mainteNumToday = mainteNumToday;
        }

        public String getMainteNumWeek() {
            return mainteNumWeek;
        }

        public void setMainteNumWeek(String mainteNumWeek) {
            this.mainteNumWeek = mainteNumWeek;
        }

        public String getMainteNumMonth() {
            return mainteNumMonth;
        }

        public void setMainteNumMonth(String mainteNumMonth) {
            this.mainteNumMonth = mainteNumMonth;
        }
    }

    /**
     * Eight counts in two groups of four, each group a total and three added figures, all Strings,
     * plus the user the figures belong to.
     */
    public static class SaleDataViewBean {

        /**
         * Total figure for the trip group; the three Add counts that follow are separate fields,
         * and no sum or relation between them is computed here.
         */
        private String tripCount;
        private String tripTdAddCount;
        private String tripCmAddCount;
        private String tripWeekAddCount;
        private String receptionCount;
        private String receptionTdAddCount;
        private String receptionCmAddCount;
        private String receptionWeekAddCount;
        /**
         * Independent of DataBean.currentUser; a consumer must decide which one to read.
         */
        private UserBean currentUser;

        public String getTripCount() {
            return tripCount;
        }

        public void setTripCount(String tripCount) {
            this.tripCount = tripCount;
        }

        public String getTripTdAddCount() {
            return tripTdAddCount;
        }

        public void setTripTdAddCount(String tripTdAddCount) {
            this.tripTdAddCount = tripTdAddCount;
        }

        public String getTripCmAddCount() {
            return tripCmAddCount;
        }

        public void setTripCmAddCount(String tripCmAddCount) {
            this.tripCmAddCount = tripCmAddCount;
        }

        public String getTripWeekAddCount() {
            return tripWeekAddCount;
        }

        public void setTripWeekAddCount(String tripWeekAddCount) {
            this.tripWeekAddCount = tripWeekAddCount;
        }

        public String getReceptionCount() {
            return receptionCount;
        }

        public void setReceptionCount(String receptionCount) {
            this.receptionCount = receptionCount;
        }

        public String getReceptionTdAddCount() {
            return receptionTdAddCount;
        }

        public void setReceptionTdAddCount(String receptionTdAddCount) {
            this.receptionTdAddCount = receptionTdAddCount;
        }

        public String getReceptionCmAddCount() {
            return receptionCmAddCount;
        }

        public void setReceptionCmAddCount(String receptionCmAddCount) {
            this.receptionCmAddCount = receptionCmAddCount;
        }

        public String getReceptionWeekAddCount() {
            return receptionWeekAddCount;
        }

        public void setReceptionWeekAddCount(String receptionWeekAddCount) {
            this.receptionWeekAddCount = receptionWeekAddCount;
        }

        public UserBean getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(UserBean currentUser) {
            this.currentUser = currentUser;
        }

    }

    /**
     * Another name plus value list block with the same shape and unchecked alignment as the other
     * chart classes.
     */
    public static class RequirementTypesBean {

        private List<String> name;
        private List<NameValueBean> value;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<NameValueBean> getValue() {
            return value;
        }

        public void setValue(List<NameValueBean> value) {
            this.value = value;
        }

    }

    /**
     * Repeats the eight trip and reception fields of SaleDataViewBean and adds three deal counts;
     * there is no shared parent, so a change to the common fields must be made in both classes by
     * hand.
     */
    public static class GetdealDataViewBean {

        private String tripCount;
        private String tripTdAddCount;
        private String tripCmAddCount;
        private String tripWeekAddCount;
        private String receptionCount;
        private String receptionTdAddCount;
        private String receptionCmAddCount;
        private String receptionWeekAddCount;
        /**
         * No total deal count exists beside these three Add counts, unlike the trip and reception
         * groups that each have one.
         */
        private String dealTdAddCount;
        private String dealCmAddCount;
        private String dealWeekAddCount;
        /**
         * A third separate user reference, not linked to the other two.
         */
        private UserBean currentUser;

        public String getTripCount() {
            return tripCount;
        }

        public void setTripCount(String tripCount) {
            this.tripCount = tripCount;
        }

        public String getTripTdAddCount() {
            return tripTdAddCount;
        }

        public void setTripTdAddCount(String tripTdAddCount) {
            this.tripTdAddCount = tripTdAddCount;
        }

        public String getTripCmAddCount() {
            return tripCmAddCount;
        }

        public void setTripCmAddCount(String tripCmAddCount) {
            this.tripCmAddCount = tripCmAddCount;
        }

        public String getTripWeekAddCount() {
            return tripWeekAddCount;
        }

        public void setTripWeekAddCount(String tripWeekAddCount) {
            this.tripWeekAddCount = tripWeekAddCount;
        }

        public String getReceptionCount() {
            return receptionCount;
        }

        public void setReceptionCount(String receptionCount) {
            this.receptionCount = receptionCount;
        }

        public String getReceptionTdAddCount() {
            return receptionTdAddCount;
        }

        public void setReceptionTdAddCount(String receptionTdAddCount) {
            this.receptionTdAddCount = receptionTdAddCount;
        }

        public String getReceptionCmAddCount() {
            return receptionCmAddCount;
        }

        public void setReceptionCmAddCount(String receptionCmAddCount) {
            this.receptionCmAddCount = receptionCmAddCount;
        }

        public String getReceptionWeekAddCount() {
            return receptionWeekAddCount;
        }

        public void setReceptionWeekAddCount(String receptionWeekAddCount) {
            this.receptionWeekAddCount = receptionWeekAddCount;
        }

        public String getDealTdAddCount() {
            return dealTdAddCount;
        }

        public void setDealTdAddCount(String dealTdAddCount) {
            this.dealTdAddCount = dealTdAddCount;
        }

        public String getDealCmAddCount() {
            return dealCmAddCount;
        }

        public void setDealCmAddCount(String dealCmAddCount) {
            this.dealCmAddCount = dealCmAddCount;
        }

        public String getDealWeekAddCount() {
            return dealWeekAddCount;
        }

        public void setDealWeekAddCount(String dealWeekAddCount) {
            this.dealWeekAddCount = dealWeekAddCount;
        }

        public UserBean getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(UserBean currentUser) {
            this.currentUser = currentUser;
        }

    }

    /**
     * Sale-side property type breakdown held as names plus values, mirroring ShPropertyTypeBean in
     * layout.
     */
    public static class SalePropertyTypeBean {

        private List<String> name;
        private List<NameValueBean> value;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<NameValueBean> getValue() {
            return value;
        }

        public void setValue(List<NameValueBean> value) {
            this.value = value;
        }

    }

    /**
     * Also the data type of ResultCustomerStatisticShCustomerClassificationBean; adding or
     * removing fields here changes that wrapper's content as well.
     */
    public static class ShCustomerClassificationBean {

        private List<String> name;
        private List<NameValueBean> value;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<NameValueBean> getValue() {
            return value;
        }

        public void setValue(List<NameValueBean> value) {
            this.value = value;
        }

    }

    /**
     * Also the data type of ResultCustomerStatisticShDoorModelBean; edits here carry over to that
     * wrapper.
     */
    public static class ShDoorModelBean {

        private List<String> name;
        private List<NameValueBean> value;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<NameValueBean> getValue() {
            return value;
        }

        public void setValue(List<NameValueBean> value) {
            this.value = value;
        }

    }



    /**
     * Also the data type of ResultCustomerStatisticShCustomerSourceCountBean; edits here carry
     * over to that wrapper.
     */
    public static class ShCustomerSourceCountBean {

        private List<String> name;
        private List<NameValueBean> value;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<NameValueBean> getValue() {
            return value;
        }

        public void setValue(List<NameValueBean> value) {
            this.value = value;
        }

    }

    /**
     * Also the data type of ResultCustomerStatisticShIntentionlBean; the class name is spelled the
     * same way there, so a rename must update both places.
     */
    public static class ShIntentionlBean {

        private List<String> name;
        private List<NameValueBean> value;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<NameValueBean> getValue() {
            return value;
        }

        public void setValue(List<NameValueBean> value) {
            this.value = value;
        }

    }

    /**
     * Holds two blocks of the same CtCountAndMainTypeBean type, one sale and one Sh, plus a single
     * shared count outside either block.
     */
    public static class CustomerDateBean {

        /**
         * Both this field and shCtCountAndMainType may end up pointing at one object if a caller
         * passes the same instance to both setters, since no copy is made.
         */
        private CtCountAndMainTypeBean saleCtCountAndMainType;
        private CtCountAndMainTypeBean shCtCountAndMainType;
        /**
         * Stored as a String like the other counts; parse before comparing or adding.
         */
        private String noMaintenanceNum;

        public CtCountAndMainTypeBean getSaleCtCountAndMainType() {
            return saleCtCountAndMainType;
        }

        public void setSaleCtCountAndMainType(CtCountAndMainTypeBean saleCtCountAndMainType) {
            this.saleCtCountAndMainType = saleCtCountAndMainType;
        }

        public CtCountAndMainTypeBean getShCtCountAndMainType() {
            return shCtCountAndMainType;
        }

        public void setShCtCountAndMainType(CtCountAndMainTypeBean shCtCountAndMainType) {
            this.shCtCountAndMainType = shCtCountAndMainType;
        }

        public String getNoMaintenanceNum() {
            return noMaintenanceNum;
        }

        public void setNoMaintenanceNum(String noMaintenanceNum) {
            this.noMaintenanceNum = noMaintenanceNum;
        }

    }

    /**
     * Just two String counts, one Sh and one sale, with nothing summing them.
     */
    public static class GetHouseLookBean {

        /**
         * Null when not set; no default such as zero is filled in.
         */
        private String shCount;
        private String saleCount;

        public String getShCount() {
            return shCount;
        }

        public void setShCount(String shCount) {
            this.shCount = shCount;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

    }

    /**
     * Also the data type of ResultCustomerStatisticShPropertyTypeBean; edits here carry over to
     * that wrapper.
     */
    public static class ShPropertyTypeBean {

        private List<String> name;
        private List<NameValueBean> value;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<NameValueBean> getValue() {
            return value;
        }

        public void setValue(List<NameValueBean> value) {
            this.value = value;
        }

    }

    /**
     * Three String fields with no relation enforced between them; the accessors below appear in a
     * different order from the fields, which has no effect.
     */
    public static class CtCountAndMainTypeBean {

        /**
         * other and otherPara are independent strings; setting one does not set or clear the
         * other.
         */
        private String other;
        private String otherPara;
        private String value;

        /**
         * value here is a single String, unlike the List of NameValueBean named value in the chart
         * classes, so code moving between the two shapes must convert explicitly.
         */
        public String getOtherPara() {
            return otherPara;
        }

        public void setOtherPara(String otherPara) {
            this.otherPara = otherPara;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

    }

}
