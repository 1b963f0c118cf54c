/*
 * Holds five string fields: check id, name, isMaster, isAll and isLinkReferral. Besides getters
 * and setters, it offers toMap(), which reads the fields by reflection instead of through the
 * getters. That way a field added later is picked up without changing toMap.
 */
package com.cyleto.erp.bean;

import android.support.v4.util.ArrayMap;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

public class RequestSelectShCustomerBean {
    private String checkId;
    private String name;
    private String isMaster;
    private String isAll;
    private String isLinkReferral;

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }

    public String getIsAll() {
        return isAll;
    }

    public void setIsAll(String isAll) {
        this.isAll = isAll;
    }

    public void setIsLinkReferral(String isLinkReferral) {
        this.isLinkReferral = isLinkReferral;
    }

    public String getIsLinkReferral() {
        return isLinkReferral;
    }

    /**
     * Returns a bare instance with every field null, equal to calling the constructor.
     */
    public static RequestSelectShCustomerBean create() {
        return new RequestSelectShCustomerBean();
    }

    // Collects the non-null fields of this class and its superclass as strings, keyed by field name.
    public Map toMap() {
        // getSuperclass() gives the direct parent class only; fields of classes further up are not
        // read.
        Class clazz = this.getClass();

        Class superClazz = clazz.getSuperclass();

        Field[] fs = clazz.getDeclaredFields();
        Field[] sfs = superClazz.getDeclaredFields();

        Map map;
        // If the class declares no fields, the method returns Collections.EMPTY_MAP. That map is
        // immutable, so a caller cannot add entries to it.
        if (fs != null && fs.length != 0) {
            // ArrayMap is the support-library map that uses compact arrays instead of hash
            // buckets.
            map = new ArrayMap();

            try {
                Field[] currentFields = fs;
                int count = fs.length;
                int index = 0;

                // The outer loop does not actually repeat. The first inner loop walks this class's
                // fields, then the current array is switched to the superclass fields, and the
                // second inner loop returns once that array is used up.
                while(true) {
                    while(index < count) {
                        Field f = currentFields[index];
                        // setAccessible(true) is needed because the fields are private; without it
                        // f.get(this) would throw IllegalAccessException.
                        f.setAccessible(true);
                        // Null fields are skipped entirely. For example, with name "abc", isAll
                        // "1" and the rest null, the result is {name="abc", isAll="1"}, with no
                        // key for checkId, isMaster or isLinkReferral.
                        if (f.get(this) != null) {
                            String allFieldName = f.getName();
                            if (f.get(this) != null) {
                                // String.valueOf turns each value into text; for these String
                                // fields the value is stored as is.
                                map.put(allFieldName, String.valueOf(f.get(this)));
                            } else {
                                map.put(allFieldName, "null");
                            }
                        }

                        ++index;
                    }

                    currentFields = sfs;
                    count = sfs.length;
                    index = 0;

                    while(true) {
                        if (index >= count) {
                            return map;
                        }

                        Field sf = currentFields[index];
                        if (sf.get(this) != null) {
                            sf.setAccessible(true);
                            String sAllFieldName = sf.getName();
                            if (sf.get(this) != null) {
                                map.put(sAllFieldName, String.valueOf(sf.get(this)));
                            } else {
                                map.put(sAllFieldName, "null");
                            }
                        }

                        ++index;
                    }
                }
            } catch (IllegalAccessException e) {
                // The exception is printed and the partly filled map is returned, so the caller
                // gets the entries read before the failure and sees no error.
                e.printStackTrace();
                return map;
            }
        } else {
            map = Collections.EMPTY_MAP;
            return map;
        }
    }
}
