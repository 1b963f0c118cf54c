/*
 * Serializable holder whose public name field can be read through getName or accessed directly.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class VerifyUser implements Serializable {

    public String name;

    public String getName() {
        return name;
    }
}
