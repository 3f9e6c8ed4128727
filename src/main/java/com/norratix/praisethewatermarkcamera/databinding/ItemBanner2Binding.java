/*
 * Binds the item_banner_2 layout to a Banner view model and a click listener, without exposing any
 * view fields. The setters are abstract, so a subclass stores each variable in its protected field
 * and redraws. The getters read those fields and return null until a value is set. Every inflate
 * and bind overload resolves to inflateInternal or bind with R.layout.item_banner_2, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

import com.norratix.praisethewatermarkcamera.data.bean.Banner;
import com.norratix.praisethewatermarkcamera.R;

public abstract class ItemBanner2Binding extends ViewDataBinding {

  /**
   * getOnItemClickListener returns this unchanged; it stays null until a subclass's setter writes
   * it.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Holds the Banner data for this item; it stays null until setViewModel has stored one.
   */
  @Bindable
  protected Banner mViewModel;

  /**
   * Takes no views; only the component, root and local field count reach ViewDataBinding.
   */
  public ItemBanner2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable Banner viewModel);

  @Nullable
  public Banner getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the new view is added to it.
    return ViewDataBinding.<ItemBanner2Binding>inflateInternal(inflater, R.layout.item_banner_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and false for attach, so the returned view is detached.
    return ViewDataBinding.<ItemBanner2Binding>inflateInternal(inflater, R.layout.item_banner_2, null, false, component);
  }

  public static ItemBanner2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBanner2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_banner_2 layout for the cast to hold.
    return (ItemBanner2Binding)bind(component, view, R.layout.item_banner_2);
  }
}
