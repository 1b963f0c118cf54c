/*
 * Gives static access to the app's SharedPreferences files. Each method opens a file by a name
 * taken from SpConst, using the EmsApp application instance in MODE_PRIVATE; getDefault opens the
 * default preferences file instead. Android returns the same SharedPreferences object for the same
 * name within one process. Because getSameUser and getFileDownload both pass "sameUser", they
 * return that same file.
 */
package com.cyleto.erp.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyleto.erp.activity.EmsApp;

public class SpHelper {
    public static SharedPreferences getUser() {
        return EmsApp.getInstance().getSharedPreferences(SpConst.User.spName, Context.MODE_PRIVATE);
    }
    public static SharedPreferences getDefault() {
        return PreferenceManager.getDefaultSharedPreferences(EmsApp.getInstance());
    }

    public static SharedPreferences getDictType() {
        return EmsApp.getInstance().getSharedPreferences(SpConst.DictType.spName, Context.MODE_PRIVATE);
    }
    public static SharedPreferences getSaveData() {
        return EmsApp.getInstance().getSharedPreferences(SpConst.SaveData.spName, Context.MODE_PRIVATE);
    }
    public static SharedPreferences getLoginUserAccount() {
        return EmsApp.getInstance().getSharedPreferences(SpConst.LoginUserAccount.spName, Context.MODE_PRIVATE);
    }
    public static SharedPreferences getSameUser(){
        return EmsApp.getInstance().getSharedPreferences(SpConst.SameUser.spName, Context.MODE_PRIVATE);
    }
    public static SharedPreferences getHouseMapData(){
        // Uses a key constant from SaveData as a file name, so this file is separate from the one
        // getSaveData returns.
        return EmsApp.getInstance().getSharedPreferences(SpConst.SaveData.houseMapData, Context.MODE_PRIVATE);
    }
    public static SharedPreferences getDownLoad(){
        return EmsApp.getInstance().getSharedPreferences(SpConst.Download.spName, Context.MODE_PRIVATE);
    }
    public static SharedPreferences getUnClearData(){
        return EmsApp.getInstance().getSharedPreferences(SpConst.UnClearData.spName, Context.MODE_PRIVATE);
    }
    public static SharedPreferences getFileDownload(){
        // Same file as getSameUser, since FileDownload.spName equals SameUser.spName.
        return EmsApp.getInstance().getSharedPreferences(SpConst.FileDownload.spName, Context.MODE_PRIVATE);
    }
}
