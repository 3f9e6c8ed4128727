/*
 * Keeps a mini watermark row in step with its item and with a LiveData of the selected id. The
 * setters record the value, set a dirty bit and request a rebind. The LiveData is registered in
 * observer slot 0, so each value it emits also marks the binding dirty. executeBindings takes and
 * clears the dirty bits under the lock, then writes the label and the root's selected state.
 */
package com.ralveza.watermark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ralveza.watermark.data.bean.MiniWatermark;

/** watermark_mini_list_item: binding_1 shows "brand -name-" of the item; the selected one's row is marked. */
public class WatermarkMiniListItemBindingImpl extends WatermarkMiniListItemBinding {
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WatermarkMiniListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    /**
     * mapBindings locates the views by their tags, not by ids: slot 0 is the root and slot 1 is
     * the label. Both tags are set back to null afterwards.
     */
    private WatermarkMiniListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 == variableId) setItem((MiniWatermark) variable);
        else if (45 == variableId) setSelectedId((LiveData<Long>) variable);
        else return false;
        return true;
    }

    @Override
    public void setItem(@Nullable MiniWatermark item) {
        mItem = item;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setSelectedId(@Nullable LiveData<Long> selectedId) {
        // Registering in slot 0 replaces any LiveData registered there before, so only the latest
        // selectedId is observed. A null LiveData simply drops the old observer.
        updateLiveDataRegistration(0, selectedId);
        mSelectedId = selectedId;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) { mDirtyFlags |= 0x1L; }
        // Slot 0 is the only observed slot, so a change there returns true and leads to a rebind.
        return localFieldId == 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
            // Example: brand "A" and name "B" give "A -B-". With a null item the label keeps its
            // previous text.
            mboundView1.setText(mItem.getBrand() + " -" + mItem.getName() + "-");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Long selected = mSelectedId == null ? null : mSelectedId.getValue();
            // Example: if selectedId holds 7 and the item's id is 7, the root is selected. A null
            // item, a null LiveData or a LiveData without a value leaves the root unselected.
            getRoot().setSelected(mItem != null && selected != null && selected == mItem.getId());
        }
    }
}
