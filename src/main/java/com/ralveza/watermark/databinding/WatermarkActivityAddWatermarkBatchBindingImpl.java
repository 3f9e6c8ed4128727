/*
 * Connects the batch screen's single variable, a click listener, to its four watermark buttons.
 * Setting the listener marks bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the flags under the lock and, when bit 0x1 or the invalidate bit 0x2 is set, gives the same
 * listener to all four buttons. The back, title and save views are resolved but not wired here.
 */
package com.ralveza.watermark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.ralveza.watermark.R;

public class WatermarkActivityAddWatermarkBatchBindingImpl extends WatermarkActivityAddWatermarkBatchBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_gallay, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.save, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.watermark_select, 5);
        sViewsWithIds.put(R.id.watermark_edit, 6);
        sViewsWithIds.put(R.id.watermark_mini, 7);
        sViewsWithIds.put(R.id.watermark_location, 8);
    }

    public WatermarkActivityAddWatermarkBatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private WatermarkActivityAddWatermarkBatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: slot 3 is
        // save and slot 2 is title. A local field count of 0 means nothing is observed, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so invalidating replaces the initial all-ones value
                // with just bit 0x2.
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
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a setter that runs during this pass sets
        // fresh bits for the next one. For example, setOnClickListener(l) leaves 0x1, and 0x1 &
        // 0x3 is non-zero, so all four buttons receive l; a null listener is passed through as
        // null.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.watermarkEdit.setOnClickListener(onClickListener);
            this.watermarkLocation.setOnClickListener(onClickListener);
            this.watermarkMini.setOnClickListener(onClickListener);
            this.watermarkSelect.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
