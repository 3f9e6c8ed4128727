/*
 * Declares the bindable state for one hot-watermark list item: the selected id as LiveData, the
 * item's Watermarks, a list of image resource ints and a list of names. Every setter is abstract,
 * so a generated subclass stores each value and decides how it reaches the views.
 */
package com.ralveza.watermark.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralveza.watermark.data.bean.Watermarks;

import java.util.List;

public abstract class HomeHotWatermarkItemBinding extends ViewDataBinding {
    @Bindable
    protected LiveData<Long> mSelectedId;
    @Bindable
    protected Watermarks mItem;
    @Bindable
    protected List<Integer> mImgRs;
    @Bindable
    protected List<String> mNames;

    protected HomeHotWatermarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelectedId(@Nullable LiveData<Long> selectedId);

    public abstract void setItem(@Nullable Watermarks item);

    public abstract void setImgRs(@Nullable List<Integer> imgRs);

    public abstract void setNames(@Nullable List<String> names);
}
