/*
 * Gives typed access to the eleven id-bearing views of the brand_distribution_list_right layout.
 * Every static inflate and bind path ends in the constructor, where mapBindings walks the view
 * tree once into a twelve-slot array laid out by sViewsWithIds, and each slot is cast into a
 * public field. There are no variables or observed fields, so the dirty-flag methods only track
 * whether a rebind is pending, and executeBindings changes no view.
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

public class BrandDistributionListRightBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root and is read into
     * mboundView0, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llApplyStatus, 2);
        sViewsWithIds.put(R.id.tvdistributionName, 3);
        sViewsWithIds.put(R.id.owerSource, 4);
        sViewsWithIds.put(R.id.owerUser, 5);
        sViewsWithIds.put(R.id.singStatus, 6);
        sViewsWithIds.put(R.id.dutyType, 7);
        sViewsWithIds.put(R.id.distributionSource, 8);
        sViewsWithIds.put(R.id.distributionCompny, 9);
        sViewsWithIds.put(R.id.tvRest, 10);
        // The highest index is 11, which is why the constructor asks for 12 slots. For example,
        // tvCommit is read back from bindings[11].
        sViewsWithIds.put(R.id.tvCommit, 11);
    }
    // views
    @NonNull
    public final TextView distributionCompny;
    @NonNull
    public final FlowLayout distributionSource;
    @NonNull
    public final FlowLayout dutyType;
    @NonNull
    public final LinearLayout llApplyStatus;
    @NonNull
    public final TextView owerSource;
    @NonNull
    public final EditText owerUser;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final FlowLayout singStatus;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvRest;
    @NonNull
    public final TextView tvdistributionName;
    /**
     * A nonzero value means a rebind is pending. The starting -1 is replaced with 0x1 by the
     * constructor's invalidateAll, and the methods below read or write this field only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public BrandDistributionListRightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Views that have neither an entry in sViewsWithIds nor a binding tag are walked but not
        // kept in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.distributionCompny = (TextView) bindings[9];
        this.distributionSource = (FlowLayout) bindings[8];
        this.dutyType = (FlowLayout) bindings[7];
        this.llApplyStatus = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the string tag that bind() checked, so passing this root to bind() again throws
        // instead of building a second binding. setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.owerSource = (TextView) bindings[4];
        this.owerUser = (EditText) bindings[5];
        this.scrollView = (ScrollView) bindings[1];
        this.singStatus = (FlowLayout) bindings[6];
        this.tvCommit = (TextView) bindings[11];
        this.tvRest = (TextView) bindings[10];
        this.tvdistributionName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags. Only invalidateAll
     * raises them again, because neither setVariable nor onFieldChange touches them.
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
     * Nothing is stored here: the argument is dropped, and true is returned for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The super constructor was given zero local field ids, so there is no observed field whose
     * change could call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Takes the flags and zeroes them under the lock, which ends the pending state without writing
     * to any view.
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
    public static BrandDistributionListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BrandDistributionListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BrandDistributionListRightBinding>inflate(inflater, R.layout.brand_distribution_list_right, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BrandDistributionListRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
     * resolved against a parent. The result then goes through bind for the tag check.
     */
    @NonNull
    public static BrandDistributionListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.brand_distribution_list_right, null, false), bindingComponent);
    }
    @NonNull
    public static BrandDistributionListRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BrandDistributionListRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag that data binding puts on this layout's root passes. Any other view,
        // including a root already bound once, gets a RuntimeException naming the tag it found.
        if (!"layout/brand_distribution_list_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandDistributionListRightBinding(bindingComponent, view);
    }
}
