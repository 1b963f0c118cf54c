/*
 * Serializable holder of a single name, null until assigned.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class EntrustUser implements Serializable {
    public String name;
}
