/*
 * Serializable base type whose only state is a public string id.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class Bean implements Serializable {

    public String id;
}
