/*
 * Gives typed access to the views of the fragment_vip_new layout and holds its two bound
 * variables, the page and the view model. Callers get an instance from an inflate overload, which
 * builds a new view tree, or from bind, which wraps a view that already exists. Each path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_vip_new, and the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Both setters are
 * abstract, so a subclass stores the variables and redraws; the getters only read the protected
 * fields that subclass writes.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.praisethewatermarkcamera.module.mine.vip.VipNewFragment;
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipViewModel;
import com.norratix.praisethewatermarkcamera.R;

public abstract class FragmentVipNewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btn;

  @NonNull
  public final TextView origin;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final TextView reCheckVip;

  @NonNull
  public final TextView serviceTips;

  @NonNull
  public final TextView serviceTipsText;

  /**
   * Stays null until a subclass's setPage stores a page, and getPage returns it as is.
   */
  @Bindable
  protected VipNewFragment mPage;

  /**
   * Written only by a subclass's setViewModel; getViewModel gives null before that.
   */
  @Bindable
  protected VipViewModel mViewModel;

  /**
   * The component, root and local field count go straight to ViewDataBinding, while the seven
   * views arrive already resolved and are only stored.
   */
  public FragmentVipNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btn, TextView origin, TextView protocol, LinearLayout protocolLayout,
      TextView reCheckVip, TextView serviceTips, TextView serviceTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.origin = origin;
    this.protocol = protocol;
    this.protocolLayout = protocolLayout;
    this.reCheckVip = reCheckVip;
    this.serviceTips = serviceTips;
    this.serviceTipsText = serviceTipsText;
  }

  public abstract void setPage(@Nullable VipNewFragment page);

  @Nullable
  public VipNewFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so it gives the same result as the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentVipNewBinding>inflateInternal(inflater, R.layout.fragment_vip_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root view comes back detached.
    return ViewDataBinding.<FragmentVipNewBinding>inflateInternal(inflater, R.layout.fragment_vip_new, null, false, component);
  }

  public static FragmentVipNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_vip_new layout.
    return (FragmentVipNewBinding)bind(component, view, R.layout.fragment_vip_new);
  }
}
