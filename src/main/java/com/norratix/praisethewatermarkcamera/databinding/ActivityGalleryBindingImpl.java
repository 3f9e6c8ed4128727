/*
 * Fills in the gallery binding. It finds the layout's views, hands them to the base class and
 * keeps the five action buttons' click listener in step with the bound variable. Two dirty bits
 * drive rebinding: bit 0 marks a new listener and bit 1 a full invalidation. executeBindings reads
 * and clears both under the object lock, then applies the listener.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.norratix.praisethewatermarkcamera.R;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backGallay, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.galleryShare, 3);
        sViewsWithIds.put(R.id.galleryAddWatermark, 4);
        sViewsWithIds.put(R.id.galleryMontage, 5);
        sViewsWithIds.put(R.id.galleryBatch, 6);
        sViewsWithIds.put(R.id.galleryDelete, 7);
    }

    public ActivityGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; galleryAddWatermark, for
        // example, comes from slot 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the buttons are bound
        // once even before any listener is set.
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
        // 26 is the id of the onClickListener variable
        if (26 == variableId) {
            // A variable of another type throws ClassCastException here.
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        // Any other id is not a variable of this layout, so false tells the caller nothing was
        // set.
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0 records the listener change for the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 26 that the listener changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a set made during the bindings below marks the flags
            // again instead of being lost.
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 covers both bits. After construction the flags are 0x2, so the still-null listener
        // is applied. After a later set they are 0x1, and the new listener is applied. backGallay
        // and pager get no listener here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.galleryAddWatermark.setOnClickListener(onClickListener);
            this.galleryBatch.setOnClickListener(onClickListener);
            this.galleryDelete.setOnClickListener(onClickListener);
            this.galleryMontage.setOnClickListener(onClickListener);
            this.galleryShare.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
