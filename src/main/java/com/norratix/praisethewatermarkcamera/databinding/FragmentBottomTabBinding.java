/*
 * Declares the typed handle to the fragment_bottom_tab layout. It holds eight view references,
 * filled once through the constructor, and two nullable variables: a page and its view model,
 * whose setters a subclass supplies. The inflate and bind overloads that take no component fetch
 * DataBindingUtil's default component. They then delegate to the deprecated overloads, which pass
 * this layout's resource id to inflateInternal or bind. Use inflate to create new views and bind
 * to wrap a tree already inflated from this layout.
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
import androidx.fragment.app.FragmentContainerView;

import com.norratix.praisethewatermarkcamera.module.tab.BottomTabFragment;
import com.norratix.praisethewatermarkcamera.module.tab.BottomTabViewModel;

public abstract class FragmentBottomTabBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final LinearLayout llTabHome;

  @NonNull
  public final LinearLayout llTabMine;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMine;

  /**
   * Null until setPage stores a value. The implementation also sets it by id through setVariable.
   */
  @Bindable
  protected BottomTabFragment mPage;

  @Bindable
  protected BottomTabViewModel mViewModel;

  /**
   * Each view argument lands in a final field, so it keeps the instance passed here for the life
   * of the binding. _localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentBottomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView, ImageView ivCamera, ImageView ivTabHome,
      ImageView ivTabMine, LinearLayout llTabHome, LinearLayout llTabMine, TextView tvTabHome,
      TextView tvTabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
    this.ivCamera = ivCamera;
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.llTabHome = llTabHome;
    this.llTabMine = llTabMine;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
  }

  /**
   * The concrete subclass writes mPage here. getPage below only reads that field.
   */
  public abstract void setPage(@Nullable BottomTabFragment page);

  @Nullable
  public BottomTabFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable BottomTabViewModel viewModel);

  @Nullable
  public BottomTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters for the inflated root view.
   */
  @NonNull
  public static FragmentBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from fragment_bottom_tab. It goes through the deprecated overload
   * with the default component.
   */
  public static FragmentBottomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so these lines fix which layout
    // resource is used.
    return ViewDataBinding.inflateInternal(inflater, com.norratix.praisethewatermarkcamera.R.layout.fragment_bottom_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomTabBinding>inflateInternal(inflater, com.norratix.praisethewatermarkcamera.R.layout.fragment_bottom_tab, null, false, component);
  }

  @Deprecated
  public static FragmentBottomTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBottomTabBinding)bind(component, view, com.norratix.praisethewatermarkcamera.R.layout.fragment_bottom_tab);
  }
}
