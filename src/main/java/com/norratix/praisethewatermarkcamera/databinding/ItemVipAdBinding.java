/*
 * Base binding that keeps a VIP banner page's drawable id as an observable Integer property; the
 * concrete subclass decides how setting it updates the view.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** A VIP banner page: the image is the drawable id in viewModel. */
public abstract class ItemVipAdBinding extends ViewDataBinding {

  @Bindable
  protected Integer mViewModel;

  protected ItemVipAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Integer viewModel);

  @Nullable
  public Integer getViewModel() {
    // Returns the last stored id, or null until one is set.
    return mViewModel;
  }
}
