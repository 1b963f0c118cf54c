/*
 * Single-method contract for objects that report a name as a string.
 */
package com.cyleto.erp.inter;

public interface DataFrame {
     String getName();
}
