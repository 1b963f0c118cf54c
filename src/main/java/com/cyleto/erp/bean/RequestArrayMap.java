/*
 * A String-keyed ArrayMap whose setters put values under fixed keys, so only keys that were set
 * appear. Calling a setter again overwrites its entry, and a null argument still stores the key.
 */
package com.cyleto.erp.bean;

import android.support.v4.util.ArrayMap;

public class RequestArrayMap extends ArrayMap<String,Object>{

    public void setCheckId(String checkId){
        put("checkId",checkId);
    }

    public void setName(String name){
        put("name",name);
    }

    public void setIsMaster(String isMaster){
        put("isMaster",isMaster);
    }

    public void setIsAll(String isAll){
        put("isAll",isAll);
    }

    public static RequestArrayMap create(){
        return new RequestArrayMap();
    }

}
