/*
 * Keeps one process-wide list of MainStatisticsData entries, each an icon, a greyed-out icon, a
 * text, a permission string and an enabled flag. Callers call reset and then chain put calls to
 * rebuild the list. getDatas returns the list itself, not a copy, so a later reset or put changes
 * what any holder of that list sees.
 */
package com.cyleto.erp.Util;

import java.util.ArrayList;

public class StatisticsAdapterDataHelper {
    /**
     * Created once with the singleton and only emptied by reset, never replaced.
     */
    private ArrayList<MainStatisticsData> datas=new ArrayList<>();
    /**
     * Adds one entry to the end of the list, so entries keep the order of the put calls. Returns
     * this for chaining.
     */
    public StatisticsAdapterDataHelper put(int drawable,int unAbleDrawable,String txt,String permission,boolean hasEnable){
        MainStatisticsData d=new MainStatisticsData();
        d.setDrawable(drawable);
        d.setUnAbleDrawable(unAbleDrawable);
        d.setTxt(txt);
        d.setPermission(permission);
        d.setHasEnable(hasEnable);
        datas.add(d);
        return this;
    }
    public StatisticsAdapterDataHelper reset(){
        datas.clear();
        return this;
    }
    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and the JVM runs
     * that initialization once.
     */
    private static class SingletonHolder {
        private static final StatisticsAdapterDataHelper INSTANCE = new StatisticsAdapterDataHelper();
    }
    private StatisticsAdapterDataHelper() {
    }
    public static StatisticsAdapterDataHelper getInstance(){
        return StatisticsAdapterDataHelper.SingletonHolder.INSTANCE;
    }
    public ArrayList<MainStatisticsData> getDatas() {
        return datas;
    }
    /**
     * A plain data holder with one getter and setter per field and no validation.
     */
    public static class MainStatisticsData{
        /**
         * 图片
         */
        private int drawable;
        /**
         * 灰色图片
         */
        private int unAbleDrawable;
        /**
         * 文本
         */
        private String txt;
        /**
         * 权限
         */
        private String permission;
        /**
         * 是否可用
         */
        private boolean hasEnable;

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }

        public int getUnAbleDrawable() {
            return unAbleDrawable;
        }

        public void setUnAbleDrawable(int unAbleDrawable) {
            this.unAbleDrawable = unAbleDrawable;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getPermission() {
            return permission;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }

        public boolean isHasEnable() {
            return hasEnable;
        }

        public void setHasEnable(boolean hasEnable) {
            this.hasEnable = hasEnable;
        }
    }
}
