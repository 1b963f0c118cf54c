/*
 * Holds the detail result of an operational report as plain data: a wrapper with one DataBean,
 * which in turn holds scalar String values, lists of strings or beans, and one nested
 * TimeingMapBean. Two small nested beans, UnitCountBean and TimeingMapBean, appear only as parts
 * of DataBean. No method computes, checks or converts anything. Each setter stores the reference
 * it is given and each getter returns that same reference. Every field starts as null until
 * something calls its setter, so readers must handle null at every level.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level wrapper whose only own state is data; whatever BaseBean declares is inherited
 * unchanged, and nothing here reads or overrides it.
 */
public class ResultOperationalReportDetailBean extends BaseBean {

    /**
     * Null until setData is called, so getData().getX() throws NullPointerException on a wrapper
     * that was never filled.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the result show up
     * in this wrapper and in anything else holding the same reference.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean with no merge of old and new values; passing null is accepted
     * and simply clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One element of DataBean.unitCount: two independent strings with no key or equality rule, so
     * a list may hold two entries with the same unitName and keeps whatever order it was given.
     */
    public static class UnitCountBean {
        /**
         * Kept as text; any sum across a unitCount list has to parse each entry and decide how to
         * treat null or non-numeric values.
         */
        private String totalLook;
        private String unitName;

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getTotalLook() {
            return totalLook;
        }

        public void setTotalLook(String totalLook) {
            this.totalLook = totalLook;
        }
    }

    /**
     * Fixed set of four String slots held by DataBean.timeingMap; nothing here links them to the
     * separate timeingXList, so their count and that list's size can differ.
     */
    public static class TimeingMapBean {
        /**
         * Under java.beans naming, getA/setA expose a property named "a" (a one-letter name is
         * lower-cased), while the field is "A"; tools that match by field name and tools that
         * match by property name see different names.
         */
        private String A;
        private String B;
        private String C;
        private String D;

        /**
         * Like the other three pairs, stores and returns the reference unchanged, null included;
         * accessor order in the class has no effect.
         */
        public String getD() {
            return D;
        }

        public void setD(String D) {
            this.D = D;
        }

        public String getA() {
            return A;
        }

        public void setA(String A) {
            this.A = A;
        }

        public String getB() {
            return B;
        }

        public void setB(String B) {
            this.B = B;
        }

        public String getC() {
            return C;
        }

        public void setC(String C) {
            this.C = C;
        }
    }

    /**
     * Flat record of report values: each scalar is a String and each collection a List (utList an
     * ArrayList), none initialised, so an unset list is null rather than empty.
     */
    public static class DataBean {
        /**
         * Stored as text, not as a number; arithmetic needs parsing first, e.g. new
         * BigDecimal("12.50"), which throws on null or non-numeric input, so callers must guard
         * before combining values.
         */
        private String actReceiveMoney;
        /**
         * ageList, educatList, posList and workAgeList share one element type; the bean neither
         * sorts nor deduplicates them and keeps each list exactly as given.
         */
        private List<NameValueBean> ageList;
        private List<String> answer;
        private String area;
        /**
         * Independent of callNumber and callNumberRatio: no average or ratio is derived here, so
         * all three must be set separately and nothing keeps them consistent.
         */
        private String avgCallNumber;
        private String avgCallPersonCount;
        private String avgCusSum;
        private String avgLookAdd;
        private String avgLookNum;
        private String avgNoAnswerNumber;
        private String avgPassNumber;
        private String avgTotalCallTime;
        private String avgTripAdd;
        private String avgVisitCusSum;
        /**
         * Stored apart from its ratio and average; setting callNumber to "10" leaves
         * callNumberRatio and avgCallNumber unchanged.
         */
        private String callNumber;
        private String callNumberRatio;
        private String callPersonCount;
        private String callPersonRatio;
        private String cusSum;
        private String cusSumRatio;
        private String customerAdd;
        private String customerLook;
        private String customerMaintain;
        private String customerTrip;
        /**
         * A list of plain strings; entries are not parsed, so a blank or non-numeric entry passes
         * through untouched.
         */
        private List<String> dealDataList;
        private String dealPrice;
        private String dieOutUserCount;
        private String discountMoney;
        private String douyinCount;
        private String drainRatio;
        private List<NameValueBean> educatList;
        private String flightCount;
        private String hireCount;
        private String inJobCount;
        /**
         * lNumDataList and lUnitDataList are separate lists with no length check; code reading
         * them by matching index must compare sizes first, since with 5 and 4 entries get(4) on
         * the shorter throws IndexOutOfBoundsException.
         */
        private List<String> lNumDataList;
        private List<String> lUnitDataList;
        private String leaveRatio;
        private String leaveUserCount;
        /**
         * The X and Y lists are set on their own, so the bean does not guarantee one Y entry per X
         * entry.
         */
        private List<String> leaveWorkAgeXList;
        private List<String> leaveWorkAgeYList;
        private String leaverOnlyCount;
        private String lookAdd;
        private String lookAddRatio;
        private String lookCustomCount;
        private String lookCustomer;
        private String lookNum;
        private String lookNumRatio;
        /**
         * Fields with a lone lower-case prefix letter get accessors such as getMDealPrice; under
         * java.beans rules that yields property "MDealPrice" (two leading capitals are kept as
         * is), not the field name "mDealPrice".
         */
        private String mDealPrice;
        private String mDouyinCount;
        private String mFlightCount;
        private String mLookCustomCount;
        private String mPToPriCount;
        private String mTotalCommission;
        private String mVisitCount;
        /**
         * missedcalls and answer are both List<String> set independently; their sizes are not tied
         * together.
         */
        private List<String> missedcalls;
        private String newReferral;
        private String noAnswerNumber;
        private String noAnswerNumberRatio;
        private String notWorkAgeAvg;
        private String notWorkAgeCount;
        private String notWorkCount;
        private String notWorkMaxPosition;
        private String notWorkMaxRatio;
        private String onlineSalesStatistics;
        private String pToPriCount;
        private String passNumber;
        private String passNumberRatio;
        private List<NameValueBean> posList;
        private String preDealBack;
        private String preReceiveMoney;
        /**
         * Only holds the list reference; the element type's behaviour lies outside this bean.
         */
        private List<RowListItemBean> ptpList;
        private String referralReceive;
        private String saleDealNum;
        /**
         * A single object rather than a list; null until setTimeingMap, so getTimeingMap().getA()
         * needs a null check.
         */
        private TimeingMapBean timeingMap;
        private List<String> timeingXList;
        private String totalCallTime;
        private String totalCallTimeRatio;
        private String totalCommission;
        private String totalPrice;
        private String tripAdd;
        private String tripAddRatio;
        /**
         * unitCount and unitNumber are not linked: a list of 3 UnitCountBean entries can sit
         * beside unitNumber "5", because neither setter looks at the other.
         */
        private List<UnitCountBean> unitCount;
        private String unitNumber;
        private String userCount;
        /**
         * Declared as ArrayList rather than List, so setUtList accepts only that concrete class; a
         * value typed as List, such as one from List.of, has to be copied into a new ArrayList
         * first.
         */
        private ArrayList<UserAverageQuantifyBean> utList;
        private String visitCount;
        private String visitCusSum;
        private String visitCusSumRatio;
        private List<NameValueBean> workAgeList;
        /**
         * xDataList and xDateList differ by one letter but are separate fields with separate
         * accessors; using the wrong one compiles without error.
         */
        private List<String> xDataList;
        private List<String> xDateList;

        /**
         * Returns the stored ArrayList itself; calling add on the result changes this bean's list.
         */
        public ArrayList<UserAverageQuantifyBean> getUtList() {
            return utList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * visible here.
         */
        public void setUtList(ArrayList<UserAverageQuantifyBean> utList) {
            this.utList = utList;
        }

        public String getSaleDealNum() {
            return saleDealNum;
        }

        public void setSaleDealNum(String saleDealNum) {
            this.saleDealNum = saleDealNum;
        }

        /**
         * notWorkAgeAvg is stored, not computed from notWorkAgeCount or any list, so the two can
         * disagree.
         */
        public String getNotWorkAgeAvg() {
            return notWorkAgeAvg;
        }

        public void setNotWorkAgeAvg(String notWorkAgeAvg) {
            this.notWorkAgeAvg = notWorkAgeAvg;
        }

        public String getNotWorkAgeCount() {
            return notWorkAgeCount;
        }

        public void setNotWorkAgeCount(String notWorkAgeCount) {
            this.notWorkAgeCount = notWorkAgeCount;
        }

        public String getLookAddRatio() {
            return lookAddRatio;
        }

        public void setLookAddRatio(String lookAddRatio) {
            this.lookAddRatio = lookAddRatio;
        }

        public String getCallNumberRatio() {
            return callNumberRatio;
        }

        public void setCallNumberRatio(String callNumberRatio) {
            this.callNumberRatio = callNumberRatio;
        }

        public String getNotWorkMaxRatio() {
            return notWorkMaxRatio;
        }

        public void setNotWorkMaxRatio(String notWorkMaxRatio) {
            this.notWorkMaxRatio = notWorkMaxRatio;
        }

        /**
         * Stored independently of lookNum and lookNumRatio; nothing derives one from the others.
         */
        public String getAvgLookNum() {
            return avgLookNum;
        }

        public void setAvgLookNum(String avgLookNum) {
            this.avgLookNum = avgLookNum;
        }

        /**
         * Under java.beans rules this accessor names the property "MDouyinCount", while the field
         * is "mDouyinCount"; changing the accessor's capitalisation changes the property name.
         */
        public String getMDouyinCount() {
            return mDouyinCount;
        }

        public void setMDouyinCount(String mDouyinCount) {
            this.mDouyinCount = mDouyinCount;
        }

        public String getAvgLookAdd() {
            return avgLookAdd;
        }

        public void setAvgLookAdd(String avgLookAdd) {
            this.avgLookAdd = avgLookAdd;
        }

        public String getLeaverOnlyCount() {
            return leaverOnlyCount;
        }

        public void setLeaverOnlyCount(String leaverOnlyCount) {
            this.leaverOnlyCount = leaverOnlyCount;
        }

        public String getLookAdd() {
            return lookAdd;
        }

        public void setLookAdd(String lookAdd) {
            this.lookAdd = lookAdd;
        }

        public String getAvgTripAdd() {
            return avgTripAdd;
        }

        public void setAvgTripAdd(String avgTripAdd) {
            this.avgTripAdd = avgTripAdd;
        }

        public String getCallPersonCount() {
            return callPersonCount;
        }

        public void setCallPersonCount(String callPersonCount) {
            this.callPersonCount = callPersonCount;
        }

        /**
         * Same prefix pattern: property "MVisitCount" versus field "mVisitCount", held apart from
         * visitCount.
         */
        public String getMVisitCount() {
            return mVisitCount;
        }

        public void setMVisitCount(String mVisitCount) {
            this.mVisitCount = mVisitCount;
        }

        public String getVisitCusSum() {
            return visitCusSum;
        }

        public void setVisitCusSum(String visitCusSum) {
            this.visitCusSum = visitCusSum;
        }

        public String getLookNumRatio() {
            return lookNumRatio;
        }

        public void setLookNumRatio(String lookNumRatio) {
            this.lookNumRatio = lookNumRatio;
        }

        public String getCallNumber() {
            return callNumber;
        }

        public void setCallNumber(String callNumber) {
            this.callNumber = callNumber;
        }

        public String getTripAdd() {
            return tripAdd;
        }

        public void setTripAdd(String tripAdd) {
            this.tripAdd = tripAdd;
        }

        public String getLeaveUserCount() {
            return leaveUserCount;
        }

        public void setLeaveUserCount(String leaveUserCount) {
            this.leaveUserCount = leaveUserCount;
        }

        public String getAvgPassNumber() {
            return avgPassNumber;
        }

        public void setAvgPassNumber(String avgPassNumber) {
            this.avgPassNumber = avgPassNumber;
        }

        public String getNotWorkMaxPosition() {
            return notWorkMaxPosition;
        }

        public void setNotWorkMaxPosition(String notWorkMaxPosition) {
            this.notWorkMaxPosition = notWorkMaxPosition;
        }

        /**
         * userCount is not derived from inJobCount, leaveUserCount or any list size; each is set
         * on its own.
         */
        public String getUserCount() {
            return userCount;
        }

        public void setUserCount(String userCount) {
            this.userCount = userCount;
        }

        public String getAvgTotalCallTime() {
            return avgTotalCallTime;
        }

        public void setAvgTotalCallTime(String avgTotalCallTime) {
            this.avgTotalCallTime = avgTotalCallTime;
        }

        public String getLookCustomCount() {
            return lookCustomCount;
        }

        public void setLookCustomCount(String lookCustomCount) {
            this.lookCustomCount = lookCustomCount;
        }

        public String getNotWorkCount() {
            return notWorkCount;
        }

        public void setNotWorkCount(String notWorkCount) {
            this.notWorkCount = notWorkCount;
        }

        public String getCusSum() {
            return cusSum;
        }

        public void setCusSum(String cusSum) {
            this.cusSum = cusSum;
        }

        public String getAvgCallNumber() {
            return avgCallNumber;
        }

        public void setAvgCallNumber(String avgCallNumber) {
            this.avgCallNumber = avgCallNumber;
        }

        public String getCusSumRatio() {
            return cusSumRatio;
        }

        public void setCusSumRatio(String cusSumRatio) {
            this.cusSumRatio = cusSumRatio;
        }

        public String getPreDealBack() {
            return preDealBack;
        }

        public void setPreDealBack(String preDealBack) {
            this.preDealBack = preDealBack;
        }

        public String getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(String dealPrice) {
            this.dealPrice = dealPrice;
        }

        public String getMDealPrice() {
            return mDealPrice;
        }

        public void setMDealPrice(String mDealPrice) {
            this.mDealPrice = mDealPrice;
        }

        /**
         * Under java.beans rules the property is "PToPriCount" and the field "pToPriCount";
         * getMPToPriCount follows the same pattern with "MPToPriCount".
         */
        public String getPToPriCount() {
            return pToPriCount;
        }

        public void setPToPriCount(String pToPriCount) {
            this.pToPriCount = pToPriCount;
        }

        public String getAvgNoAnswerNumber() {
            return avgNoAnswerNumber;
        }

        public void setAvgNoAnswerNumber(String avgNoAnswerNumber) {
            this.avgNoAnswerNumber = avgNoAnswerNumber;
        }

        public String getAvgCallPersonCount() {
            return avgCallPersonCount;
        }

        public void setAvgCallPersonCount(String avgCallPersonCount) {
            this.avgCallPersonCount = avgCallPersonCount;
        }

        public String getFlightCount() {
            return flightCount;
        }

        public void setFlightCount(String flightCount) {
            this.flightCount = flightCount;
        }

        public String getDieOutUserCount() {
            return dieOutUserCount;
        }

        public void setDieOutUserCount(String dieOutUserCount) {
            this.dieOutUserCount = dieOutUserCount;
        }

        public String getInJobCount() {
            return inJobCount;
        }

        public void setInJobCount(String inJobCount) {
            this.inJobCount = inJobCount;
        }

        /**
         * Returns the shared TimeingMapBean; setting a value on it changes this DataBean's copy
         * too, since no copy is made.
         */
        public TimeingMapBean getTimeingMap() {
            return timeingMap;
        }

        public void setTimeingMap(TimeingMapBean timeingMap) {
            this.timeingMap = timeingMap;
        }

        public String getVisitCusSumRatio() {
            return visitCusSumRatio;
        }

        public void setVisitCusSumRatio(String visitCusSumRatio) {
            this.visitCusSumRatio = visitCusSumRatio;
        }

        public String getPassNumber() {
            return passNumber;
        }

        public void setPassNumber(String passNumber) {
            this.passNumber = passNumber;
        }

        public String getTripAddRatio() {
            return tripAddRatio;
        }

        public void setTripAddRatio(String tripAddRatio) {
            this.tripAddRatio = tripAddRatio;
        }

        public String getPassNumberRatio() {
            return passNumberRatio;
        }

        public void setPassNumberRatio(String passNumberRatio) {
            this.passNumberRatio = passNumberRatio;
        }

        public String getMFlightCount() {
            return mFlightCount;
        }

        public void setMFlightCount(String mFlightCount) {
            this.mFlightCount = mFlightCount;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getUnitNumber() {
            return unitNumber;
        }

        public void setUnitNumber(String unitNumber) {
            this.unitNumber = unitNumber;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(String visitCount) {
            this.visitCount = visitCount;
        }

        public String getAvgVisitCusSum() {
            return avgVisitCusSum;
        }

        public void setAvgVisitCusSum(String avgVisitCusSum) {
            this.avgVisitCusSum = avgVisitCusSum;
        }

        public String getCallPersonRatio() {
            return callPersonRatio;
        }

        public void setCallPersonRatio(String callPersonRatio) {
            this.callPersonRatio = callPersonRatio;
        }

        public String getLookNum() {
            return lookNum;
        }

        public void setLookNum(String lookNum) {
            this.lookNum = lookNum;
        }

        /**
         * A plain string with no link to dealPrice or discountMoney; no total is computed here.
         */
        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalCallTimeRatio() {
            return totalCallTimeRatio;
        }

        public void setTotalCallTimeRatio(String totalCallTimeRatio) {
            this.totalCallTimeRatio = totalCallTimeRatio;
        }

        public String getMPToPriCount() {
            return mPToPriCount;
        }

        public void setMPToPriCount(String mPToPriCount) {
            this.mPToPriCount = mPToPriCount;
        }

        public String getActReceiveMoney() {
            return actReceiveMoney;
        }

        public void setActReceiveMoney(String actReceiveMoney) {
            this.actReceiveMoney = actReceiveMoney;
        }

        public String getPreReceiveMoney() {
            return preReceiveMoney;
        }

        public void setPreReceiveMoney(String preReceiveMoney) {
            this.preReceiveMoney = preReceiveMoney;
        }

        public String getDouyinCount() {
            return douyinCount;
        }

        public void setDouyinCount(String douyinCount) {
            this.douyinCount = douyinCount;
        }

        public String getTotalCallTime() {
            return totalCallTime;
        }

        public void setTotalCallTime(String totalCallTime) {
            this.totalCallTime = totalCallTime;
        }

        public String getOnlineSalesStatistics() {
            return onlineSalesStatistics;
        }

        public void setOnlineSalesStatistics(String onlineSalesStatistics) {
            this.onlineSalesStatistics = onlineSalesStatistics;
        }

        public String getHireCount() {
            return hireCount;
        }

        public void setHireCount(String hireCount) {
            this.hireCount = hireCount;
        }

        public String getAvgCusSum() {
            return avgCusSum;
        }

        public void setAvgCusSum(String avgCusSum) {
            this.avgCusSum = avgCusSum;
        }

        public String getMLookCustomCount() {
            return mLookCustomCount;
        }

        public void setMLookCustomCount(String mLookCustomCount) {
            this.mLookCustomCount = mLookCustomCount;
        }

        public String getNoAnswerNumber() {
            return noAnswerNumber;
        }

        public void setNoAnswerNumber(String noAnswerNumber) {
            this.noAnswerNumber = noAnswerNumber;
        }

        public String getNoAnswerNumberRatio() {
            return noAnswerNumberRatio;
        }

        public void setNoAnswerNumberRatio(String noAnswerNumberRatio) {
            this.noAnswerNumberRatio = noAnswerNumberRatio;
        }

        /**
         * Returns the stored list or null; an unset list is not replaced by an empty one.
         */
        public List<String> getLeaveWorkAgeXList() {
            return leaveWorkAgeXList;
        }

        public void setLeaveWorkAgeXList(List<String> leaveWorkAgeXList) {
            this.leaveWorkAgeXList = leaveWorkAgeXList;
        }

        public List<NameValueBean> getWorkAgeList() {
            return workAgeList;
        }

        public void setWorkAgeList(List<NameValueBean> workAgeList) {
            this.workAgeList = workAgeList;
        }

        /**
         * Accessor names with a capital after the first letter, such as getXDateList, give the
         * property "XDateList"; getXDataList likewise gives "XDataList".
         */
        public List<String> getXDateList() {
            return xDateList;
        }

        public void setXDateList(List<String> xDateList) {
            this.xDateList = xDateList;
        }

        public List<NameValueBean> getAgeList() {
            return ageList;
        }

        public void setAgeList(List<NameValueBean> ageList) {
            this.ageList = ageList;
        }

        /**
         * The returned list is the stored one, so clearing it empties this bean's value too.
         */
        public List<String> getMissedcalls() {
            return missedcalls;
        }

        public void setMissedcalls(List<String> missedcalls) {
            this.missedcalls = missedcalls;
        }

        public List<RowListItemBean> getPtpList() {
            return ptpList;
        }

        public void setPtpList(List<RowListItemBean> ptpList) {
            this.ptpList = ptpList;
        }

        /**
         * Property names are "LUnitDataList" and, further down, "LNumDataList" under java.beans
         * rules; the fields begin with a lower-case l.
         */
        public List<String> getLUnitDataList() {
            return lUnitDataList;
        }

        public void setLUnitDataList(List<String> lUnitDataList) {
            this.lUnitDataList = lUnitDataList;
        }

        public List<String> getLNumDataList() {
            return lNumDataList;
        }

        public void setLNumDataList(List<String> lNumDataList) {
            this.lNumDataList = lNumDataList;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public List<NameValueBean> getEducatList() {
            return educatList;
        }

        public void setEducatList(List<NameValueBean> educatList) {
            this.educatList = educatList;
        }

        public List<String> getTimeingXList() {
            return timeingXList;
        }

        public void setTimeingXList(List<String> timeingXList) {
            this.timeingXList = timeingXList;
        }

        public List<String> getDealDataList() {
            return dealDataList;
        }

        public void setDealDataList(List<String> dealDataList) {
            this.dealDataList = dealDataList;
        }

        public List<String> getLeaveWorkAgeYList() {
            return leaveWorkAgeYList;
        }

        public void setLeaveWorkAgeYList(List<String> leaveWorkAgeYList) {
            this.leaveWorkAgeYList = leaveWorkAgeYList;
        }

        /**
         * Returns the same list object each time; no defensive copy is made.
         */
        public List<UnitCountBean> getUnitCount() {
            return unitCount;
        }

        public void setUnitCount(List<UnitCountBean> unitCount) {
            this.unitCount = unitCount;
        }

        public List<NameValueBean> getPosList() {
            return posList;
        }

        public void setPosList(List<NameValueBean> posList) {
            this.posList = posList;
        }

        public List<String> getXDataList() {
            return xDataList;
        }

        public void setXDataList(List<String> xDataList) {
            this.xDataList = xDataList;
        }

        /**
         * drainRatio and leaveRatio are separate strings; the bean computes neither from counts
         * such as leaveUserCount or userCount.
         */
        public String getDrainRatio() {
            return drainRatio;
        }

        public void setDrainRatio(String drainRatio) {
            this.drainRatio = drainRatio;
        }

        public String getLeaveRatio() {
            return leaveRatio;
        }

        public void setLeaveRatio(String leaveRatio) {
            this.leaveRatio = leaveRatio;
        }

        /**
         * customerMaintain, customerAdd, customerTrip and customerLook are separate strings with
         * no total field derived from them here.
         */
        public String getCustomerMaintain() {
            return customerMaintain;
        }

        public void setCustomerMaintain(String customerMaintain) {
            this.customerMaintain = customerMaintain;
        }

        public String getCustomerAdd() {
            return customerAdd;
        }

        public void setCustomerAdd(String customerAdd) {
            this.customerAdd = customerAdd;
        }

        public String getCustomerTrip() {
            return customerTrip;
        }

        public void setCustomerTrip(String customerTrip) {
            this.customerTrip = customerTrip;
        }

        public String getCustomerLook() {
            return customerLook;
        }

        public void setCustomerLook(String customerLook) {
            this.customerLook = customerLook;
        }

        /**
         * lookCustomer is distinct from customerLook and lookCustomCount despite the similar
         * names; each has its own accessor pair.
         */
        public String getLookCustomer() {
            return lookCustomer;
        }

        public void setLookCustomer(String lookCustomer) {
            this.lookCustomer = lookCustomer;
        }

        public String getReferralReceive() {
            return referralReceive;
        }

        public void setReferralReceive(String referralReceive) {
            this.referralReceive = referralReceive;
        }

        public String getTotalCommission() {
            return totalCommission;
        }

        public void setTotalCommission(String totalCommission) {
            this.totalCommission = totalCommission;
        }

        /**
         * Unlike the other prefixed fields, this accessor keeps the lower-case m, so its bean
         * property is "mTotalCommission", matching the field; renaming it to getMTotalCommission
         * would change the property to "MTotalCommission".
         */
        public String getmTotalCommission() {
            return mTotalCommission;
        }

        /**
         * Pairs with getmTotalCommission; the setter must keep the same spelling for the property
         * to have both a read and a write method.
         */
        public void setmTotalCommission(String mTotalCommission) {
            this.mTotalCommission = mTotalCommission;
        }

        /**
         * Last of the accessor pairs; like every other field, newReferral is null until its setter
         * is called.
         */
        public String getNewReferral() {
            return newReferral;
        }

        public void setNewReferral(String newReferral) {
            this.newReferral = newReferral;
        }
    }
}
