/*
 * Shows the drawable held in viewModel on the root view, which is itself an ImageView.
 * setViewModel marks 0x1 and requests a rebind. executeBindings copies and clears the flags under
 * the lock and sets the image when 0x1, or invalidateAll's 0x2, is present.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemVipAdBindingImpl extends ItemVipAdBinding {

    public ItemVipAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: nothing inside the view model is observed.
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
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
            setViewModel((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Integer ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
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
        // The null check keeps a null Integer from being unboxed, which would throw, and a null id
        // leaves the current image. For example, after construction the flags are 0x2 and 0x2 &
        // 0x3 is nonzero, but with no id set yet nothing is drawn.
        if ((dirtyFlags & 0x3L) != 0 && mViewModel != null) {
            ((ImageView) getRoot()).setImageResource(mViewModel);
        }
    }
    // 0x1 viewModel, 0x2 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
