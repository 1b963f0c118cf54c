/*
 * Lists Label items through SelectLabelWrapper rows and stores settings for the selection screen.
 * These settings are multi-choice, title, source tag, whether a choice is required and whether
 * bottom actions show. No code in this class reads the settings; they are only stored and returned
 * through the getters.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.wrapper.SelectLabelWrapper;

public class SelectLabelAdapter extends BaseRecyclerAdapter<Label> {

    /**
     * The flags default to false and the strings to null until their setters are called.
     */
    private boolean isMulti;
    private String title;
    private String fromTag;
    private boolean isMust;
    private boolean isBottomActionVisibility;

    public SelectLabelAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<Label> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new SelectLabelWrapper(_activity, parent);
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public boolean isMust() {
        return isMust;
    }

    public boolean isBottomActionVisibility() {
        return isBottomActionVisibility;
    }

    public void setBottomActionVisibility(boolean bottomActionVisibility) {
        isBottomActionVisibility = bottomActionVisibility;
    }
}
