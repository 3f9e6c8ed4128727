/*
 * Base for a row binding that holds one image view and a nullable string item. The Impl subclass
 * fills both and loads the string into the image.
 */
package com.ralveza.watermark.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WatermarkItemBrandBinding extends ViewDataBinding {
    @NonNull public final ImageView image;

    /**
     * Nullable. It is set only through setVariable in WatermarkItemBrandBindingImpl.
     */
    @Nullable protected String mItem;

    protected WatermarkItemBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
