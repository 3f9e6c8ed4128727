/*
 * Fills the layout's RecyclerView from a string list, laid out as a two-column grid. Setting
 * either variable marks the binding dirty and asks for a rebind. executeBindings then creates the
 * adapter if there is none, wiring in the current click listener, and submits a copy of the list.
 * Replacing the click listener discards the adapter, so the next pass builds a fresh one that
 * carries the new listener.
 */
package com.ralveza.watermark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralveza.watermark.R;
import com.welsalia.base.arch.list.ListHelper;
import com.welsalia.base.arch.list.adapter.CommonAdapter;

import java.util.List;

import listener.OnItemClickListener;

public class WatermarkActivityBrandSelectBindingImpl extends WatermarkActivityBrandSelectBinding {
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns. Slot 0 is
     * the root, which is why mapBindings is given a size of 5 for four ids.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.upload, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.include, 4);
    }

    public WatermarkActivityBrandSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WatermarkActivityBrandSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (WatermarkIncludeSearchInputBinding) DataBindingUtil.bind((View) bindings[4]));
        // The layout manager is set once here, so every adapter created later shares the same
        // two-span grid.
        recyclerView.setLayoutManager(new GridLayoutManager(root.getContext(), 2));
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (32 == variableId) setOnItemClick((OnItemClickListener<Object>) variable);
        else if (14 == variableId) setList((List<String>) variable);
        else return false;
        return true;
    }

    @Override
    public void setOnItemClick(@Nullable OnItemClickListener<Object> onItemClick) {
        mOnItemClick = onItemClick;
        // Clearing the adapter is how a new listener takes effect. In this binding the listener
        // reaches the adapter only through the constructor call in executeBindings. If that pass
        // runs before any listener is set, the adapter is built with null.
        mAdapter = null;
        synchronized (this) { mDirtyFlags |= 2; }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void setList(@Nullable List<String> list) {
        mList = list;
        synchronized (this) { mDirtyFlags |= 2; }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<Object>(13, 0, 0, ListHelper.INSTANCE.getSimpleItemCallback(), mOnItemClick,
                    java.util.Collections.emptyMap()) {
                @Override
                public int getItemLayoutId() { return R.layout.watermark_item_brand; }
            };
            recyclerView.setAdapter(mAdapter);
        }
        // A null list is passed through as null. Otherwise the strings are copied into a new
        // ArrayList<Object>, so later edits to the caller's list are not seen by the adapter until
        // another rebind.
        mAdapter.submitList(mList == null ? null : new java.util.ArrayList<Object>(mList));
    }

    private CommonAdapter<Object> mAdapter;
    private long mDirtyFlags = -1;
}
