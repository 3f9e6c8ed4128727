/*
 * Typed handle to the fragment_privacy_center layout. It exposes no view fields, only two nullable
 * variables, a page and a view model, whose setters a concrete subclass implements. The inflate
 * and bind overloads that take no component use DataBindingUtil's default component. They delegate
 * to deprecated overloads that pass this layout's resource id to inflateInternal or bind.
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

import com.norratix.praisethewatermarkcamera.module.mine.PrivacyCenterFragment;
import com.norratix.praisethewatermarkcamera.module.mine.PrivacyViewModel;

public abstract class FragmentPrivacyCenterBinding extends ViewDataBinding {
  @Bindable
  protected PrivacyCenterFragment mPage;

  @Bindable
  protected PrivacyViewModel mViewModel;

  /**
   * Takes no view arguments, so callers reach the layout's views only through getRoot().
   */
  public FragmentPrivacyCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract. getPage returns whatever the subclass stored, or null before any set.
   */
  public abstract void setPage(@Nullable PrivacyCenterFragment page);

  @Nullable
  public PrivacyCenterFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PrivacyViewModel viewModel);

  @Nullable
  public PrivacyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new tree joins root. With false, root only supplies layout
   * parameters for the inflated root view.
   */
  @NonNull
  public static FragmentPrivacyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrivacyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_privacy_center, using the default component.
   */
  public static FragmentPrivacyCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the one below are where the fragment_privacy_center resource id is chosen
    // for inflation.
    return ViewDataBinding.inflateInternal(inflater, com.norratix.praisethewatermarkcamera.R.layout.fragment_privacy_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyCenterBinding>inflateInternal(inflater, com.norratix.praisethewatermarkcamera.R.layout.fragment_privacy_center, null, false, component);
  }

  @Deprecated
  public static FragmentPrivacyCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrivacyCenterBinding)bind(component, view, com.norratix.praisethewatermarkcamera.R.layout.fragment_privacy_center);
  }
}
