/*
 * Abstract binding for layout_mini_watermark_1. It exposes a LiveData of MiniWatermark as its only
 * variable, and its static inflate and bind overloads all go through ViewDataBinding with that
 * layout id.
 */
package com.ralveza.watermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.watermark.R;

public abstract class LayoutMiniWatermark1Binding extends ViewDataBinding {
    public LayoutMiniWatermark1Binding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The concrete subclass stores the LiveData, registers it and schedules a rebind; null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> viewModel);

    @Nullable
    public androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> getViewModel() {
        return mViewModel;
    }
    /**
     * Set by setViewModel and returned by getViewModel; it is null until the first set.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> mViewModel;
    @NonNull
    public static LayoutMiniWatermark1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component; root may be null when attachToRoot is
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMiniWatermark1Binding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent, so the caller is responsible for placing its root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMiniWatermark1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMiniWatermark1Binding>inflateInternal(inflater, R.layout.layout_mini_watermark_1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutMiniWatermark1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMiniWatermark1Binding>inflateInternal(inflater, R.layout.layout_mini_watermark_1, null, false, component);
    }

    public static LayoutMiniWatermark1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMiniWatermark1Binding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view inflated from layout_mini_watermark_1, since that id is what
        // bind is given.
        return (LayoutMiniWatermark1Binding)bind(component, view, R.layout.layout_mini_watermark_1);
    }
}
