/*
 * Binds a layout with no expression-driven views. It keeps the page and viewModel variables that
 * callers hand it and tracks a single dirty bit. Construction maps only the root view, clears its
 * tag and calls invalidateAll, which sets bit 0x4 and requests a rebind. The later executeBindings
 * pass just clears that bit, so hasPendingBindings turns false without any view being touched.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for fragment_privacy_center. The layout's texts are static, so the setters only store.
 */
public class FragmentPrivacyCenterBindingImpl extends FragmentPrivacyCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentPrivacyCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes and no id table, mapBindings is asked for one slot, and that slot holds
        // the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacyCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 36 page, 52 viewModel
        if (36 == variableId) {
            setPage((com.norratix.praisethewatermarkcamera.module.mine.PrivacyCenterFragment) variable);
        }
        else if (52 == variableId) {
            setViewModel((com.norratix.praisethewatermarkcamera.module.mine.PrivacyViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable com.norratix.praisethewatermarkcamera.module.mine.PrivacyCenterFragment Page) {
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.norratix.praisethewatermarkcamera.module.mine.PrivacyViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initializer runs before the constructor body, so invalidateAll then overwrites
     * it with 0x4; neither setter changes it afterwards.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
