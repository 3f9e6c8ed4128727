/*
 * Abstract binding for layout_mini_watermark_4 that keeps a bindable LiveData of MiniWatermark and
 * requires subclasses to implement setViewModel. The static inflate and bind helpers pass the
 * layout resource id to ViewDataBinding and cast the result, and the overloads without a component
 * use DataBindingUtil's default component.
 */
package com.ralveza.watermark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralveza.watermark.R;

public abstract class LayoutMiniWatermark4Binding extends ViewDataBinding {
	// variables
    @Bindable protected androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> mViewModel;
    // setters
    public abstract void setViewModel(@Nullable androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> ViewModel);
    // getters

        @Nullable
        public androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> getViewModel() {
            // Null until setViewModel has been called, then the last LiveData passed to it.
            return mViewModel;
        }


    /**
     * localFieldCount sets the number of observable slots, and the concrete class uses 2.
     */
    public LayoutMiniWatermark4Binding(@Nullable Object component, @NonNull View root,
        int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @NonNull
    public static LayoutMiniWatermark4Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMiniWatermark4Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMiniWatermark4Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false uses root only for layout parameters and leaves the view unattached.
        return (LayoutMiniWatermark4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_mini_watermark_4, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutMiniWatermark4Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the returned view has no parent layout parameters.
        return (LayoutMiniWatermark4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_mini_watermark_4, null, false, component);
    }

    public static LayoutMiniWatermark4Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMiniWatermark4Binding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout, and the cast fails for a view from
        // another layout.
        return (LayoutMiniWatermark4Binding) ViewDataBinding.bind(component, view, R.layout.layout_mini_watermark_4);
    }

}
