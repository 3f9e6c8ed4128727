/*
 * Base for a mini watermark list row. It holds the bound item and a LiveData of the selected id,
 * both @Bindable, and leaves their setters to WatermarkMiniListItemBindingImpl, which compares the
 * two to mark the row.
 */
package com.ralveza.watermark.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralveza.watermark.data.bean.MiniWatermark;

public abstract class WatermarkMiniListItemBinding extends ViewDataBinding {
    @Bindable
    protected MiniWatermark mItem;
    @Bindable
    protected LiveData<Long> mSelectedId;

    protected WatermarkMiniListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable MiniWatermark item);

    public abstract void setSelectedId(@Nullable LiveData<Long> selectedId);
}
