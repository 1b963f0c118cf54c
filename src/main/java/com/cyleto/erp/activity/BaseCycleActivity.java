/*
 * Keeps a list of BaseCycleHolder objects for subclasses and lets callers fetch one by its exact
 * class.
 */
package com.cyleto.erp.activity;

import com.cyleto.erp.holder.BaseCycleHolder;

import java.util.ArrayList;

public abstract class BaseCycleActivity extends SubBaseActivity {
    protected ArrayList<BaseCycleHolder> holders = new ArrayList<BaseCycleHolder>();

    public ArrayList<BaseCycleHolder> getHolders() {
        return holders;
    }

    /**
     * Matches the exact runtime class, not subclasses; returns the first match, or null when none
     * matches.
     */
    public <T extends BaseCycleHolder> T getTargetCycleHolder(Class<T> clz) {
        BaseCycleHolder target = null;
        for (BaseCycleHolder holder : holders) {
            if (clz.equals(holder.getClass())) {
                target = holder;
                break;
            }
        }
        return (T) target;
    }
}
