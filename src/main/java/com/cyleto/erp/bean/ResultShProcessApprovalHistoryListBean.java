/*
 * Empty holder: the outer class and nested ListBean declare no members.
 */
package com.cyleto.erp.bean;

/**
 * 历史流程
 */
public class ResultShProcessApprovalHistoryListBean {

    public static class ListBean {
    }
}
