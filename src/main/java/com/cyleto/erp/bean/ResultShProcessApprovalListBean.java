/*
 * Empty holder: neither the outer class nor its nested ListBean declares any member.
 */
package com.cyleto.erp.bean;

/**
 * 流程
 */
public class ResultShProcessApprovalListBean {

    public static class ListBean {
    }
}
