/*
 * Holds a single binding resource constant, _all, fixed at zero.
 */
package com.cyleto.erp;

public class BR {
    public static final int _all = 0;
}
