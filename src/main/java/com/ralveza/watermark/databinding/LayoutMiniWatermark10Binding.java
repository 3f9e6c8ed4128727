/*
 * Abstract binding for layout_mini_watermark_10. Its static inflate and bind methods create
 * instances through ViewDataBinding, and a subclass implements setViewModel to feed a LiveData of
 * MiniWatermark into the views.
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

public abstract class LayoutMiniWatermark10Binding extends ViewDataBinding {
    public LayoutMiniWatermark10Binding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations keep the LiveData in mViewModel and register it for change events; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> viewModel);

    @Nullable
    public androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> getViewModel() {
        return mViewModel;
    }
    /**
     * Holds the LiveData last passed to setViewModel and is read back by getViewModel; it stays
     * null until a value is set.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> mViewModel;
    @NonNull
    public static LayoutMiniWatermark10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMiniWatermark10Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMiniWatermark10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMiniWatermark10Binding>inflateInternal(inflater, R.layout.layout_mini_watermark_10, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutMiniWatermark10Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMiniWatermark10Binding>inflateInternal(inflater, R.layout.layout_mini_watermark_10, null, false, component);
    }

    public static LayoutMiniWatermark10Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMiniWatermark10Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from layout_mini_watermark_10, the
        // layout id passed here.
        return (LayoutMiniWatermark10Binding)bind(component, view, R.layout.layout_mini_watermark_10);
    }
}
