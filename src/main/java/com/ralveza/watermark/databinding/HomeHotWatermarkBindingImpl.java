/*
 * Fills the hot watermark RecyclerView from the view model's categories LiveData. Setting vm, the
 * click listener or the extra variables sets a dirty bit and requests a rebind. executeBindings
 * then registers the LiveData in observed slot 0, rebuilds the adapter only when no adapter exists
 * or something the adapter holds has changed, and submits the current list. Later LiveData changes
 * come back through onFieldChange, which sets bit 0x1, so the next rebind only resubmits the list.
 */
package com.ralveza.watermark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ralveza.watermark.R;
import com.ralveza.watermark.data.bean.Watermarks;
import com.ralveza.watermark.module.watermark.WatermarkListDialogViewModel;
import com.welsalia.base.arch.list.ListHelper;
import com.welsalia.base.arch.list.adapter.CommonAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import listener.OnItemClickListener;

/** The hot watermark grid: vm.categories in rows of home_hot_watermark_item (item 13, plus the extendBindingData variables). */
public class HomeHotWatermarkBindingImpl extends HomeHotWatermarkBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeHotWatermarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HomeHotWatermarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0 for vm.categories.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 falls inside the 0x1c adapter mask, so a full invalidate also builds a new adapter.
        synchronized (this) { mDirtyFlags = 0x10L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false.
        if (53 == variableId) setVm((WatermarkListDialogViewModel) variable);
        else if (32 == variableId) setOnItemClick((OnItemClickListener) variable);
        else if (6 == variableId) setExtendBindingData((Map<Integer, Object>) variable);
        else return false;
        return true;
    }

    @Override
    public void setVm(@Nullable WatermarkListDialogViewModel vm) {
        mVm = vm;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public void setOnItemClick(@Nullable OnItemClickListener onItemClick) {
        mOnItemClick = onItemClick;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void setExtendBindingData(@Nullable Map<Integer, Object> extendBindingData) {
        mExtendBindingData = extendBindingData;
        synchronized (this) { mDirtyFlags |= 0x8L; }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind. Setting 0x1, which is outside the adapter mask, keeps
        // the existing adapter so only the list is resubmitted.
        if (localFieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Example: a categories change alone leaves the flags at 0x1, and 0x1 & 0x1c is 0, so with
        // an adapter present only submitList runs. A new click listener sets 0x4, and the adapter
        // is rebuilt with that listener.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null vm gives null categories, which drops the slot 0 registration and later submits
        // null as the list.
        LiveData<List<Watermarks>> categories = mVm != null ? mVm.getCategories() : null;
        updateLiveDataRegistration(0, categories);
        // the adapter is made once the click listener and the extra variables are there
        if ((dirtyFlags & 0x1cL) != 0 || recyclerView.getAdapter() == null) {
            Map<Integer, Object> extra = mExtendBindingData != null ? mExtendBindingData : Collections.emptyMap();
            // The adapter binds each row's item as variable 13 and takes the click listener and
            // extra map when it is created. Changing either of them therefore needs a new adapter.
            recyclerView.setAdapter(new CommonAdapter<Watermarks>(13, 0, 0, ListHelper.INSTANCE.getSimpleItemCallback(), mOnItemClick, extra) {
                @Override
                public int getItemLayoutId() { return R.layout.home_hot_watermark_item; }
            });
        }
        ((CommonAdapter<Watermarks>) recyclerView.getAdapter()).submitList(categories != null ? categories.getValue() : null);
    }
    // flag mapping: 0x1 vm.categories, 0x2 vm, 0x4 onItemClick, 0x8 extendBindingData, 0x10 invalidate all
}
