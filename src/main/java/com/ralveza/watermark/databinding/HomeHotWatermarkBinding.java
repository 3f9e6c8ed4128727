/*
 * Binding base for the hot watermark list. It exposes the RecyclerView and holds the view model,
 * the item click listener and the extra per-item variables, which the Impl subclass turns into an
 * adapter and its list.
 */
package com.ralveza.watermark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveza.watermark.data.bean.Watermarks;
import com.ralveza.watermark.module.watermark.WatermarkListDialogViewModel;

import java.util.Map;

import listener.OnItemClickListener;

public abstract class HomeHotWatermarkBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected WatermarkListDialogViewModel mVm;
    @Bindable
    protected OnItemClickListener mOnItemClick;
    /**
     * Extra variables for each item row, keyed by variable id; the Impl passes an empty map when
     * this is null.
     */
    @Bindable
    protected Map<Integer, Object> mExtendBindingData;

    protected HomeHotWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Setters are abstract: the Impl sets a dirty bit and requests a rebind, and each getter
     * returns the last value set.
     */
    public abstract void setVm(@Nullable WatermarkListDialogViewModel vm);

    @Nullable
    public WatermarkListDialogViewModel getVm() { return mVm; }

    public abstract void setOnItemClick(@Nullable OnItemClickListener onItemClick);

    @Nullable
    public OnItemClickListener getOnItemClick() { return mOnItemClick; }

    public abstract void setExtendBindingData(@Nullable Map<Integer, Object> extendBindingData);

    @Nullable
    public Map<Integer, Object> getExtendBindingData() { return mExtendBindingData; }
}
