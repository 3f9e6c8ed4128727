/*
 * Shows the name of a Watermarks item in the item's root TextView. setViewModel stores the item,
 * marks bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock
 * and writes the name when 0x1, or the 0x2 set by invalidateAll, is present. No observable fields
 * are watched, so a name changed inside the same object shows only after the setter or
 * invalidateAll runs again.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for home_watermark_item: the root TextView shows viewModel.name.
 */
public class HomeWatermarkItemBindingImpl extends HomeWatermarkItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView0;

    public HomeWatermarkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeWatermarkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // With no id table, the root at slot 0 is the only mapped view, and it is also the bound
        // TextView.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (52 == variableId) {
            setViewModel((com.ralveza.watermark.data.bean.Watermarks) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ralveza.watermark.data.bean.Watermarks ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the layout observes nothing, so field changes never mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralveza.watermark.data.bean.Watermarks viewModel = mViewModel;
        java.lang.String viewModelName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
            // Runs for mask 0x3; a null view model sets null text, which clears a name left from
            // an earlier item.
            this.mboundView0.setText(viewModelName);
        }
    }
    // 0x1 viewModel, 0x2 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
