/*
 * Binds one string to the image view. setVariable stores the string, marks the binding dirty and
 * requests a rebind. executeBindings then hands the string to Glide as the load source for the
 * image. Loading therefore happens on the binding's next pass, not inside setVariable.
 */
package com.ralveza.watermark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ralveza.watermark.R;

public class WatermarkItemBrandBindingImpl extends WatermarkItemBrandBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings finds the view with R.id.image and puts it in slot 1 of the bindings array.
        // That is the slot the private constructor casts to ImageView.
        sViewsWithIds.put(R.id.image, 1);
    }

    public WatermarkItemBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WatermarkItemBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 13 is refused with false, which tells the caller this layout has no
        // such variable.
        if (13 != variableId) return false;
        mItem = (String) variable;
        synchronized (this) { mDirtyFlags |= 2; }
        notifyPropertyChanged(13);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        // The dirty bits are cleared without being read, so every pass reloads. A null item skips
        // the Glide call and leaves the image view as it was.
        if (mItem != null) Glide.with(image).load(mItem).into(image);
    }

    private long mDirtyFlags = -1;
}
