/*
 * Lets different objects expose a type name through one call.
 */
package com.cyleto.erp.inter;

public interface SelectTypeBean {
    String getTypeName();
}
