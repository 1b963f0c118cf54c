/*
 * Subtype of EstateBean that adds no fields or methods, so it carries exactly the parent's state.
 */
package com.cyleto.erp.bean;

public class ShEstateBean extends EstateBean {
}
