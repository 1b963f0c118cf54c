/*
 * Wraps the data_distribution_list_right layout in a binding that exposes its eleven id-bearing
 * views as public final fields, one of them an EditText. The inflate overloads either hand off to
 * DataBindingUtil or inflate directly and call bind. bind checks the root's tag and runs the
 * constructor, which fills a twelve-slot array with mapBindings and casts each slot. With nothing
 * to bind, the flag methods only record whether a pass is pending.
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

public class DataDistributionListRightBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. Index 0 is reserved for the root LinearLayout, so the
     * entries run from 1 to 11.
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
        // Because tvCommit is 11, the largest index, mapBindings is called with a size of 12.
        // Raising an index past 11 would need that size raised too.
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
     * Dirty bits shared by invalidateAll, hasPendingBindings and executeBindings, each of which
     * locks on this. The initial -1 is overwritten with 0x1 before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public DataDistributionListRightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills each slot once from a single walk of the tree. A view with no id in the table and
        // no binding tag is not stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.distributionCompny = (TextView) bindings[9];
        this.distributionSource = (FlowLayout) bindings[8];
        this.dutyType = (FlowLayout) bindings[7];
        this.llApplyStatus = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag so a later bind() on this same root fails its tag check.
        // setRootTag afterwards records this binding on the root.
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

    /**
     * Sets the single flag bit while holding the lock and calls requestRebind after releasing it,
     * so the bindings pass is only scheduled here.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public static DataDistributionListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataDistributionListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up R.layout.data_distribution_list_right and returns the binding
        // it builds for it, typed by the explicit generic.
        return DataBindingUtil.<DataDistributionListRightBinding>inflate(inflater, R.layout.data_distribution_list_right, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataDistributionListRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataDistributionListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and false for attach, so the root gets no parent layout params. The
        // result then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.data_distribution_list_right, null, false), bindingComponent);
    }
    @NonNull
    public static DataDistributionListRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataDistributionListRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker string. The exception
        // message includes the tag that was found.
        if (!"layout/data_distribution_list_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DataDistributionListRightBinding(bindingComponent, view);
    }
}
