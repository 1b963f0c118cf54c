/*
 * A search-list screen whose row wrapper depends on an integer type read from the intent. Type 0
 * selects the commission application wrapper, and any other value selects an empty-state wrapper.
 */
package com.cyleto.erp.activity;

import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.wrapper.MyCommApplicationWrapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MyApplicationBaseActivity extends BaseListSearchActivity {

    private int type;
    /**
     * Source-only marker for the allowed type values; type_comm equals 0, the default used when
     * the extra is absent.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationType {int type_comm = 0;}

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        type = getIntent().getIntExtra("type", 0);
    }
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        switch (type) {
            case ApplicationType.type_comm:
                break;
        }
    }

    @Override
    protected void onRest() {
        super.onRest();
    }
    @Override
    protected void onCommit() {
        super.onCommit();
    }
    @Override
    protected Class[] getWrapper() {
        // Compares with the literal 0, which is the value of ApplicationType.type_comm.
        return type == 0 ? new Class[]{MyCommApplicationWrapper.class} : new Class[]{BaseRecyclerAdapter.DefaultEmptyWrapper.class};
    }
}
