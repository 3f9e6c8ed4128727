/*
 * Binds one table-head item: the item's image resource goes to the inner ImageView, and the outer
 * FrameLayout shows whether it is selected. Flags are 0x1 for the selected live data (set, or its
 * value changed), 0x2 for the item, and 0x4 for a full invalidation. The live data is registered
 * as local field 0, so a new selected value arrives through onFieldChange and restyles the item
 * without any setter call.
 */
package com.ralveza.takephoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.ralveza.takephoto.bean.TableHead;

/** item.imageRes in the image; the item is selected while selected's value is item. */
public class ItemMontageTableHeadBindingImpl extends ItemMontageTableHeadBinding {

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemMontageTableHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemMontageTableHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the selected live data, registered at index 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 hits both the 0x6 and 0x7 masks, so the image and the selection
                // style are both reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.norratix.praisethewatermarkcamera.BR.item == variableId) {
            setItem((TableHead) variable);
        }
        else if (com.norratix.praisethewatermarkcamera.BR.selected == variableId) {
            setSelected((MutableLiveData<TableHead>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TableHead Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.norratix.praisethewatermarkcamera.BR.item);
        requestRebind();
    }
    public void setSelected(@Nullable MutableLiveData<TableHead> Selected) {
        // Registration comes before storing. It drops the observer on any previous live data, so
        // only the current one can trigger rebinds. null just unregisters.
        updateLiveDataRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.norratix.praisethewatermarkcamera.BR.selected);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered observable. Marking 0x1 re-evaluates the selection only,
        // not the image.
        if (localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TableHead item = mItem;
        MutableLiveData<TableHead> selected = mSelected;
        int itemImageRes = 0;
        boolean isSelected = false;
        // If item is null, itemImageRes stays 0 and the image is set with resource 0, so no stale
        // image remains when a view is reused.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
                itemImageRes = item.getImageRes();
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Selection compares with TableHead.equals against the live data's current value.
                // If the item, the live data or its value is null, the result is false. For
                // example, if the value equals this item the frame turns blue; once another head
                // is chosen, this frame reverts to transparent.
                isSelected = item != null && selected != null && item.equals(selected.getValue());
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Only an item change or a full invalidation reloads the image. A selection change
            // skips it.
            this.mboundView1.setImageResource(itemImageRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setSelected(isSelected);
            // The colours are ARGB: opaque blue when selected, fully transparent otherwise.
            this.mboundView0.setBackgroundColor(isSelected ? 0xFF1677FF : 0x00000000);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
