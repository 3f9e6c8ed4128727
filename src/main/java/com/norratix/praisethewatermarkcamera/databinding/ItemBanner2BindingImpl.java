/*
 * Binds a banner page whose root view forwards clicks to the listener set on it, while also
 * holding a Banner object. setOnItemClickListener marks 0x1 and requests a rebind. executeBindings
 * copies and clears the flags under the lock and installs the listener on the root when 0x1, or
 * invalidateAll's 0x4, is set.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norratix.praisethewatermarkcamera.data.bean.Banner;

/** item_banner_2: a click on the item goes to onItemClickListener (the Banner variable is held, shown by no view). */
public class ItemBanner2BindingImpl extends ItemBanner2Binding {

    public ItemBanner2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes or id table, only the root is mapped, and it is not kept as a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemBanner2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Id 33 routes to the listener setter and 52 to the Banner setter; other ids return false.
        if (33 == variableId) {
            setOnItemClickListener((View.OnClickListener) variable);
        }
        else if (52 == variableId) {
            setViewModel((Banner) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }
    @Override
    public void setViewModel(@Nullable Banner ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 covers a new listener and invalidateAll; passing null removes whatever listener
        // the root had.
        if ((dirtyFlags & 0x5L) != 0) {
            getRoot().setOnClickListener(mOnItemClickListener);
        }
    }
    // 0x1 onItemClickListener, 0x2 viewModel, 0x4 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
