/*
 * Serializable holder whose only state is a public text id.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SysArea implements Serializable {
    public String id;
}
