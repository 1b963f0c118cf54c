/*
 * Binds the distribution_list_right layout to ten id-bearing views held in public final fields.
 * Unlike the similar layouts, it has no EditText and the ids run 1 to 10, so the array has eleven
 * slots. All inflate and bind entry points converge on the constructor, which runs mapBindings
 * once and casts the slots. The dirty flag only marks a pending pass that changes no view.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.FlowLayout;

public class DistributionListRightBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the array index for each id. Slot 0 is kept for the root, which is read
     * into mboundView0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llApplyStatus, 2);
        sViewsWithIds.put(R.id.tvdistributionName, 3);
        sViewsWithIds.put(R.id.owerSource, 4);
        // With no owerUser view here, singStatus takes index 5 and every later id shifts down by
        // one compared with the eleven-view layouts.
        sViewsWithIds.put(R.id.singStatus, 5);
        sViewsWithIds.put(R.id.dutyType, 6);
        sViewsWithIds.put(R.id.distributionSource, 7);
        sViewsWithIds.put(R.id.distributionCompny, 8);
        sViewsWithIds.put(R.id.tvRest, 9);
        // The highest index is 10, so the constructor passes 11 as the slot count. tvCommit is
        // then read from bindings[10].
        sViewsWithIds.put(R.id.tvCommit, 10);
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
     * A nonzero value means a bindings pass is pending. It is -1 only until the constructor's
     * invalidateAll sets it to 0x1, and it is accessed under synchronized(this) in the methods
     * below.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public DistributionListRightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single tree walk fills the slots. Views that match no table id and carry no binding
        // tag are skipped.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.distributionCompny = (TextView) bindings[8];
        this.distributionSource = (FlowLayout) bindings[7];
        this.dutyType = (FlowLayout) bindings[6];
        this.llApplyStatus = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag makes a second bind() on this root fail. setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.owerSource = (TextView) bindings[4];
        this.scrollView = (ScrollView) bindings[1];
        this.singStatus = (FlowLayout) bindings[5];
        this.tvCommit = (TextView) bindings[10];
        this.tvRest = (TextView) bindings[9];
        this.tvdistributionName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then asks requestRebind to schedule the pass outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings zeroes the flags, and again after each invalidateAll.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DistributionListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DistributionListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DistributionListRightBinding>inflate(inflater, R.layout.distribution_list_right, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DistributionListRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DistributionListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not applied against one.
        // The view then goes through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.distribution_list_right, null, false), bindingComponent);
    }
    @NonNull
    public static DistributionListRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DistributionListRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view lacking this layout's root tag string causes a RuntimeException that names the
        // tag found.
        if (!"layout/distribution_list_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DistributionListRightBinding(bindingComponent, view);
    }
}
