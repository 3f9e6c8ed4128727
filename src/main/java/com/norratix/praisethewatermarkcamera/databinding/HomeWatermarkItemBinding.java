/*
 * Binds the home_watermark_item layout to a single Watermarks object that serves as its view
 * model. Instances come from the inflate overloads, which build a fresh view tree, or from bind,
 * which wraps a view already inflated from that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so a subclass must store the
 * value in mViewModel and schedule the redraw.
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

import com.ralveza.watermark.data.bean.Watermarks;
import com.norratix.praisethewatermarkcamera.R;

/**
 * Binding for one watermark item. It exposes no view fields, so the layout is reached only through
 * the Watermarks variable.
 */
public abstract class HomeWatermarkItemBinding extends ViewDataBinding {

  /**
   * getViewModel reads this back; it stays null until a subclass's setViewModel has run.
   */
  @Bindable
  protected Watermarks mViewModel;

  /**
   * No views are passed in; only the component, root and local field count go on to
   * ViewDataBinding.
   */
  public HomeWatermarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Watermarks viewModel);

  @Nullable
  public Watermarks getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeWatermarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWatermarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true; root may be null, and then no
    // parent layout parameters apply.
    return ViewDataBinding.<HomeWatermarkItemBinding>inflateInternal(inflater, R.layout.home_watermark_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeWatermarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWatermarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the root view it returns is detached.
    return ViewDataBinding.<HomeWatermarkItemBinding>inflateInternal(inflater, R.layout.home_watermark_item, null, false, component);
  }

  public static HomeWatermarkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWatermarkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view has to be the root of a home_watermark_item layout.
    return (HomeWatermarkItemBinding)bind(component, view, R.layout.home_watermark_item);
  }
}
