/*
 * Holds one PoiItemV2 place result as the bindable variable of a place item. A subclass implements
 * the setter, and getViewModel returns the mViewModel field, which is null until a value is
 * stored.
 */
package com.ralveza.watermark.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItemV2;

public abstract class ItemWaterMarkPlaceBinding extends ViewDataBinding {
    @Bindable
    protected PoiItemV2 mViewModel;

    protected ItemWaterMarkPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable PoiItemV2 viewModel);

    @Nullable
    public PoiItemV2 getViewModel() { return mViewModel; }
}
