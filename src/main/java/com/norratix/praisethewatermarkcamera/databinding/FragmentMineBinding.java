/*
 * Typed handle to the fragment_mine layout. It exposes the versionTv TextView and two nullable
 * variables, a page and a view model, whose setters live in a concrete subclass. The inflate and
 * bind overloads that take no component fetch DataBindingUtil's default component. They route to
 * deprecated overloads that pass this layout's resource id to inflateInternal or bind.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.praisethewatermarkcamera.module.mine.MineFragment;
import com.norratix.praisethewatermarkcamera.module.mine.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionTv;

  @Bindable
  protected MineFragment mPage;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * versionTv is final and keeps the instance given here. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionTv = versionTv;
  }

  /**
   * Left abstract. getPage returns whatever the subclass stored, or null before any set.
   */
  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new tree joins root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_mine; the result is cast in the deprecated
   * overload.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Together with the overload below, this is where the fragment_mine resource id is chosen for
    // inflation.
    return ViewDataBinding.inflateInternal(inflater, com.norratix.praisethewatermarkcamera.R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, com.norratix.praisethewatermarkcamera.R.layout.fragment_mine, null, false, component);
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, com.norratix.praisethewatermarkcamera.R.layout.fragment_mine);
  }
}
