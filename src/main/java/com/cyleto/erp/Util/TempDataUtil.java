/*
 * Process-wide in-memory store that hands TempData objects from one part of the app to another by
 * string key. The holder class creates the single instance on the first getInstance call. Entries
 * stay in the HashMap until removeData is called, and the map is not synchronized.
 */
package com.cyleto.erp.Util;

import java.util.HashMap;
import java.util.Map;

public class TempDataUtil {

    private Map<String, TempDataUtil.TempData> datas;
    private static class SingletonHolder{
        private static final TempDataUtil INSTANCE = new TempDataUtil();
    }

    private TempDataUtil() {
        this.datas = new HashMap<>();
    }

    public static TempDataUtil getInstance(){
        return  SingletonHolder.INSTANCE;
    }



    public void saveData(String key,TempDataUtil.TempData data){
        datas.put(key,data);
    }

    /**
     * The result is cast without a check to whatever T the caller expects, so a key holding
     * another TempData type fails with ClassCastException at the caller. A key stored with a null
     * value is removed here.
     */
    public <T extends TempData> T getData(String key){
        TempDataUtil.TempData tempData = datas.get(key);
        if (tempData==null){
            datas.remove(key);
            return null;
        }
        return (T) tempData;
    }

    public void removeData(String key){
        datas.remove(key);
    }

    public interface TempData{

    }
}
