/*
 * Builds a daily work entry from a JSON object. Missing keys give empty strings through optString,
 * while fields that come from an absent dailyComment or user object stay null.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class PressBean {

    public String id;
    public String name;
    public String userId;
    public String creatTime;
    /*已完成工作*/
    public String doneWork;
    /*协助工作*/
    public String helpWork;
    public String comment;
    public String commentUser;

    public String photo;

    /**
     * Returns null for a null argument instead of throwing, so callers must handle a null result.
     */
    public static PressBean fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }
        PressBean mPressBean = new PressBean();
        mPressBean.id = json.optString("id");
        mPressBean.name = json.optString("name");
        // The keys differ from the field names: date fills creatTime, doneJob fills doneWork,
        // coorJob fills helpWork and enclosure fills photo.
        mPressBean.creatTime = json.optString("date");
        mPressBean.doneWork = json.optString("doneJob");
        mPressBean.helpWork = json.optString("coorJob");
        mPressBean.photo = json.optString("enclosure");
        JSONObject dailycomment = json.optJSONObject("dailyComment");
        if (dailycomment != null) {
            mPressBean.comment = dailycomment.optString("comment");
            JSONObject userJson = dailycomment.optJSONObject("comentUser");
            if (userJson != null) {
                mPressBean.commentUser = userJson.optString("name");
            }
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            // Runs after the top-level name is read, so a user object overrides it; userId is set
            // only here and stays null when there is no user.
            mPressBean.name = user.optString("name");
            mPressBean.userId = user.optString("id");
        }
        return mPressBean;
    }

}
