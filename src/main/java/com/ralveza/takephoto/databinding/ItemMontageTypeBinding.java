/*
 * Abstract binding for one layout-type row. It has two bindable variables: the layout config shown
 * and a shared MutableLiveData with the selected config. The subclass implements the setters to
 * store the value, observe the live data and schedule a rebind. The getters return the last value
 * stored.
 */
package com.ralveza.takephoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ralveza.takephoto.bean.LayoutConfig;

public abstract class ItemMontageTypeBinding extends ViewDataBinding {
  @Bindable
  protected LayoutConfig mItem;

  @Bindable
  protected MutableLiveData<LayoutConfig> mSelected;

  protected ItemMontageTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LayoutConfig item);

  @Nullable
  public LayoutConfig getItem() {
    return mItem;
  }

  /**
   * Rows share one live data, so changing its value can restyle every bound row.
   */
  public abstract void setSelected(@Nullable MutableLiveData<LayoutConfig> selected);

  @Nullable
  public MutableLiveData<LayoutConfig> getSelected() {
    return mSelected;
  }
}
