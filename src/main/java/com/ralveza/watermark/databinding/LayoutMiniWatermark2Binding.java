/*
 * Abstract binding for layout_mini_watermark_2, holding a LiveData of MiniWatermark as its
 * variable. Its static inflate and bind overloads create or attach an instance through
 * ViewDataBinding with that layout id.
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

public abstract class LayoutMiniWatermark2Binding extends ViewDataBinding {
    public LayoutMiniWatermark2Binding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Left to the concrete subclass, which stores and registers the LiveData; null is a valid
     * argument.
     */
    public abstract void setViewModel(@Nullable androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> viewModel);

    @Nullable
    public androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> getViewModel() {
        return mViewModel;
    }
    /**
     * The LiveData last passed to setViewModel and returned by getViewModel; it is null before any
     * set.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> mViewModel;
    @NonNull
    public static LayoutMiniWatermark2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; with attachToRoot false the view is only sized
        // against root, not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMiniWatermark2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMiniWatermark2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMiniWatermark2Binding>inflateInternal(inflater, R.layout.layout_mini_watermark_2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutMiniWatermark2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMiniWatermark2Binding>inflateInternal(inflater, R.layout.layout_mini_watermark_2, null, false, component);
    }

    public static LayoutMiniWatermark2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMiniWatermark2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from layout_mini_watermark_2, the id passed to
        // bind.
        return (LayoutMiniWatermark2Binding)bind(component, view, R.layout.layout_mini_watermark_2);
    }
}
