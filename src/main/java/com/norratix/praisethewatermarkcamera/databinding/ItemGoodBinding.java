/*
 * Binds the item_good layout to a single GoodInfoWrap view model and exposes no view fields.
 * setViewModel is abstract, so a subclass stores the value in mViewModel and redraws, while
 * getViewModel returns that field and gives null until it is set. The inflate overloads build a
 * new view tree and the bind overloads wrap an existing one, all with R.layout.item_good, falling
 * back to DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.data.bean.GoodInfoWrap;
import com.norratix.praisethewatermarkcamera.R;

public abstract class ItemGoodBinding extends ViewDataBinding {

  /**
   * Stays null until a subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected GoodInfoWrap mViewModel;

  /**
   * No views are passed in; only the component, root and local field count reach ViewDataBinding.
   */
  public ItemGoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GoodInfoWrap viewModel);

  @Nullable
  public GoodInfoWrap getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false, or a null root, returns it unattached.
    return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, R.layout.item_good, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the root view comes back detached.
    return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, R.layout.item_good, null, false, component);
  }

  public static ItemGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of an item_good layout.
    return (ItemGoodBinding)bind(component, view, R.layout.item_good);
  }
}
