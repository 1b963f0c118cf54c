package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * description: 截图data 中的 一个字段
 */

public class KeyUser implements Serializable {
    /**
     * The only value this type carries.
     */
    public String name;
}
