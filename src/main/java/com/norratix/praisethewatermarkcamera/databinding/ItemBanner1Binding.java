/*
 * Binds the item_banner_1 layout, exposing its single ImageView and holding two variables: an
 * Integer view model and a click listener. Both setters are abstract; a subclass stores the values
 * in the protected fields, and each getter returns what was last stored, or null before any call.
 * The inflate and bind overloads all reach inflateInternal or bind with R.layout.item_banner_1,
 * and those without a component argument pass the default component.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norratix.praisethewatermarkcamera.R;

public abstract class ItemBanner1Binding extends ViewDataBinding {

  /**
   * Final and set once in the constructor, so the binding always refers to the same ImageView.
   */
  @NonNull
  public final ImageView img;

  /**
   * Null until setOnItemClickListener stores a listener; getOnItemClickListener returns it
   * unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Uses Integer rather than int, so it can be null when no value has been set.
   */
  @Bindable
  protected Integer mViewModel;

  /**
   * img is stored as given; the other three arguments go to ViewDataBinding.
   */
  public ItemBanner1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable Integer viewModel);

  @Nullable
  public Integer getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or whether root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemBanner1Binding>inflateInternal(inflater, R.layout.item_banner_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBanner1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the root view it returns is detached.
    return ViewDataBinding.<ItemBanner1Binding>inflateInternal(inflater, R.layout.item_banner_1, null, false, component);
  }

  public static ItemBanner1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBanner1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_banner_1 layout.
    return (ItemBanner1Binding)bind(component, view, R.layout.item_banner_1);
  }
}
