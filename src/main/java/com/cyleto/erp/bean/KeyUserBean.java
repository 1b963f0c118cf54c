/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.cyleto.erp.bean;

public class KeyUserBean {
}
