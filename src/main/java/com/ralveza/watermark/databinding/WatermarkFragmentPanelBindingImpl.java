/*
 * Maps the panel layout's three views and sets the click listener on the LinearLayout. setVariable
 * routes id 53 to the view model and id 20 to the listener. Setting the listener sets bit 0x2 and
 * schedules a rebind, while invalidateAll sets 0x4. executeBindings applies the listener whenever
 * either of those bits is set.
 */
package com.ralveza.watermark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveza.watermark.R;
import com.ralveza.watermark.WatermarkPanelViewModel;

public class WatermarkFragmentPanelBindingImpl extends WatermarkFragmentPanelBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.watermark_attach_layout, 1);
        sViewsWithIds.put(R.id.watermark_logo_image, 2);
        sViewsWithIds.put(R.id.watermark_mini_attach_layout, 3);
    }
    /**
     * The bits are 0x2 for a changed click listener and 0x4 for a full refresh. The constructor's
     * call to invalidateAll replaces the all-ones start value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WatermarkFragmentPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WatermarkFragmentPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (53 == variableId) {
            setVm((WatermarkPanelViewModel) variable);
        } else if (20 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setVm(@Nullable WatermarkPanelViewModel Vm) {
        this.mVm = Vm;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Masking with 0x6 covers both the listener bit and the full-refresh bit, so the first
        // pass after construction also applies the listener, even while it is null. Example:
        // invalidateAll leaves 0x4, 0x4 & 0x6 is 4, so setOnClickListener runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.watermarkMiniAttachLayout.setOnClickListener(mOnClick);
        }
    }
}
