/*
 * Exposes the twenty-three id-bearing views of the mycisitor_rightsearch layout as public final
 * fields: text views, row LinearLayouts, two FlowLayouts and one EditText. Each inflate overload
 * ends in bind or in DataBindingUtil, and bind checks the root tag before running the constructor.
 * The constructor has mapBindings walk the tree once into a twenty-four-slot array keyed by
 * sViewsWithIds, then casts each slot to its field type. No variables or observed fields exist, so
 * the dirty flag only records that a pass is pending, and that pass writes to no view.
 */
package com.cyleto.erp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.FlowLayout;

public class MycisitorRightsearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id its slot in the bindings array. Slot 0 is the root LinearLayout, so the
     * table covers 1 through 23, and its order is not the order the fields are declared in.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llApplyStatus, 2);
        sViewsWithIds.put(R.id.projectname, 3);
        sViewsWithIds.put(R.id.tvdistributionName, 4);
        sViewsWithIds.put(R.id.tvprojectName, 5);
        sViewsWithIds.put(R.id.customerTel, 6);
        sViewsWithIds.put(R.id.dengjirenview, 7);
        sViewsWithIds.put(R.id.dengjiren, 8);
        sViewsWithIds.put(R.id.kehulaiyuan, 9);
        sViewsWithIds.put(R.id.yskehulaiyuan, 10);
        sViewsWithIds.put(R.id.kehuzhuangtai, 11);
        sViewsWithIds.put(R.id.customerstatus, 12);
        sViewsWithIds.put(R.id.kehubiaoqian, 13);
        sViewsWithIds.put(R.id.quanbu, 14);
        // Several plain TextViews get their own slots, such as chengjiao at 15 and the three
        // around it. They are read back as TextView, not as part of a FlowLayout.
        sViewsWithIds.put(R.id.chengjiao, 15);
        sViewsWithIds.put(R.id.qianzai, 16);
        sViewsWithIds.put(R.id.jituanshaixuan, 17);
        sViewsWithIds.put(R.id.shijituankehu, 18);
        sViewsWithIds.put(R.id.bushijituankehu, 19);
        sViewsWithIds.put(R.id.otherview, 20);
        sViewsWithIds.put(R.id.othercompany, 21);
        sViewsWithIds.put(R.id.tvRest, 22);
        // The largest index is 23, so mapBindings is asked for 24 slots. An index added past 23
        // would need that count raised as well.
        sViewsWithIds.put(R.id.tvCommit, 23);
    }
    // views
    @NonNull
    public final TextView bushijituankehu;
    @NonNull
    public final TextView chengjiao;
    @NonNull
    public final EditText customerTel;
    @NonNull
    public final FlowLayout customerstatus;
    @NonNull
    public final TextView dengjiren;
    @NonNull
    public final LinearLayout dengjirenview;
    @NonNull
    public final LinearLayout jituanshaixuan;
    @NonNull
    public final LinearLayout kehubiaoqian;
    @NonNull
    public final LinearLayout kehulaiyuan;
    @NonNull
    public final LinearLayout kehuzhuangtai;
    @NonNull
    public final LinearLayout llApplyStatus;
    @NonNull
    public final TextView othercompany;
    @NonNull
    public final LinearLayout otherview;
    @NonNull
    public final TextView projectname;
    @NonNull
    public final TextView qianzai;
    @NonNull
    public final TextView quanbu;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView shijituankehu;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvRest;
    @NonNull
    public final TextView tvdistributionName;
    @NonNull
    public final TextView tvprojectName;
    @NonNull
    public final FlowLayout yskehulaiyuan;
    /**
     * A nonzero value means a rebind is pending. The constructor's invalidateAll turns the
     * starting -1 into 0x1, and every method below reads or writes this field while holding the
     * lock on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public MycisitorRightsearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Views that have no table entry and no binding tag are walked but not stored in the
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.bushijituankehu = (TextView) bindings[19];
        this.chengjiao = (TextView) bindings[15];
        // customerTel comes from slot 6 and is the only EditText here. Reading text from it means
        // using this field directly, since no binding expression feeds it.
        this.customerTel = (EditText) bindings[6];
        // Slots 10 and 12 hold the two FlowLayouts, yskehulaiyuan and customerstatus. The cast to
        // FlowLayout fails at runtime if the layout puts another view type under those ids.
        this.customerstatus = (FlowLayout) bindings[12];
        this.dengjiren = (TextView) bindings[8];
        this.dengjirenview = (LinearLayout) bindings[7];
        this.jituanshaixuan = (LinearLayout) bindings[17];
        this.kehubiaoqian = (LinearLayout) bindings[13];
        this.kehulaiyuan = (LinearLayout) bindings[9];
        this.kehuzhuangtai = (LinearLayout) bindings[11];
        this.llApplyStatus = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so a later bind() on this root fails its check instead of
        // creating a second binding. setRootTag below then records this binding on the root.
        this.mboundView0.setTag(null);
        this.othercompany = (TextView) bindings[21];
        this.otherview = (LinearLayout) bindings[20];
        this.projectname = (TextView) bindings[3];
        this.qianzai = (TextView) bindings[16];
        this.quanbu = (TextView) bindings[14];
        this.scrollView = (ScrollView) bindings[1];
        this.shijituankehu = (TextView) bindings[18];
        this.tvCommit = (TextView) bindings[23];
        this.tvRest = (TextView) bindings[22];
        this.tvdistributionName = (TextView) bindings[4];
        this.tvprojectName = (TextView) bindings[5];
        this.yskehulaiyuan = (FlowLayout) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then calls requestRebind after releasing it to
     * schedule the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs. After that, only invalidateAll
     * can make it true again, because setVariable and onFieldChange never touch the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable fields exist, so the value is discarded and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The super constructor registered zero local fields, so there is nothing whose change could
     * ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Swaps the flags to 0 under the lock. This clears the pending state and leaves the views
     * unchanged.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static MycisitorRightsearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MycisitorRightsearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MycisitorRightsearchBinding>inflate(inflater, R.layout.mycisitor_rightsearch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MycisitorRightsearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MycisitorRightsearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so root layout_ attributes are not
        // resolved. The view is then routed through bind for the tag check.
        return bind(inflater.inflate(R.layout.mycisitor_rightsearch, null, false), bindingComponent);
    }
    @NonNull
    public static MycisitorRightsearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MycisitorRightsearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root tag string of mycisitor_rightsearch passes. Any other view, or a root
        // already bound once, throws a RuntimeException showing the tag it carried.
        if (!"layout/mycisitor_rightsearch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MycisitorRightsearchBinding(bindingComponent, view);
    }
}
