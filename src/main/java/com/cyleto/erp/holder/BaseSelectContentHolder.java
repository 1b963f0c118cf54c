/*
 * Base for holders that present selectable labels under a first-level title, with second-level
 * titles mapped to dictionaries. Current choices live in selectLabel, keyed by title with one
 * label per title; default choices are also copied into defaultSelectLabel; lists of filter labels
 * are kept per key. Subclasses build the content in createSelectContent and report choices through
 * OnSelectListener.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.view.ViewGroup;

import com.cyleto.erp.bean.Label;

import java.util.ArrayList;

public abstract class BaseSelectContentHolder extends BaseHolder {
    protected OnSelectListener listener;
    protected ArrayMap<String, Label> selectLabel = new ArrayMap<>();
    /**
     * Written only by setDefaultSelectLabel, so it keeps the defaults after setSelectLabel
     * replaces the current choice.
     */
    protected ArrayMap<String, Label> defaultSelectLabel = new ArrayMap<>();
    protected ArrayMap<String, ArrayList<Label>> filterData = new ArrayMap<>();
    protected String firstLevelTitle;
    protected ArrayMap<String, String> secondLevelTitleAndDictMap; //根据二级level的名称和字典绑定存储
    /**
     * Never assigned here, so getRequestDict returns null unless a subclass sets it.
     */
    protected String dict; // 记录请求value的时候需要的字典
    private String isInputed; //是否已输入

    public BaseSelectContentHolder(Context context, @NonNull String firstLevelTitle,
                                   ArrayMap<String, String> secondLevelTitleAndDictMap) {
        super(context);
        this.firstLevelTitle = firstLevelTitle;
        this.secondLevelTitleAndDictMap = secondLevelTitleAndDictMap;
    }

    public BaseSelectContentHolder(Context context, ViewGroup parentView, @NonNull String firstLevelTitle,
                                   ArrayMap<String, String> secondLevelTitleAndDictMap) {
        super(context, parentView);
        this.firstLevelTitle = firstLevelTitle;
        this.secondLevelTitleAndDictMap = secondLevelTitleAndDictMap;
    }

    public abstract void createSelectContent();

    public boolean checkInitData(){
        return true;
    }

    public Label getSelectLabel(String title) {
        return selectLabel.get(title);
    }

    public void setSelectLabel(String title, Label lable) {
        selectLabel.put(title, lable);
    }

    public void setDefaultSelectLabel(String title, Label lable){
        // A default also becomes the current selection for its title.
        selectLabel.put(title, lable);
        defaultSelectLabel.put(title, lable);
    }

    //设置过滤条件
    public BaseSelectContentHolder putFilterData(String key, ArrayList<Label> lables) {
        filterData.put(key, lables);
        return this;
    }

    public ArrayList<Label> getFilterData(String key) {
        return filterData.get(key);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public String getRequestDict() {
        return dict;
    }

    /**
     * Returns a String flag that is null until setIsInputed is called.
     */
    public String isInputed() {
        return isInputed;
    }

    public void setIsInputed(String isInputed) {
        this.isInputed = isInputed;
    }

    public interface OnSelectListener {
        void onSelect(String title, ArrayMap<String, Label> tagList);

    }

}
