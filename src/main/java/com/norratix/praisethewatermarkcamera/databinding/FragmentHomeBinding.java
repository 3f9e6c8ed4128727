/*
 * Declares the typed handle to the fragment_home layout. Its final view references are set once in
 * the constructor. Its nullable variables cover a page, two view models, a click listener, an
 * item-click listener for Watermarks and an Integer-keyed map. Each variable has a getter that
 * reads its protected field and an abstract setter that the concrete subclass implements. The
 * inflate and bind overloads that take no component use DataBindingUtil's default component and
 * delegate to deprecated overloads; these pass this layout's resource id to inflateInternal or
 * bind.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norratix.praisethewatermarkcamera.module.home.HomeFragment;
import com.norratix.praisethewatermarkcamera.module.home.HomeViewModel;
import com.ralveza.watermark.data.bean.Watermarks;
import com.ralveza.watermark.module.watermark.WatermarkListDialogViewModel;

import java.util.Map;

import listener.OnItemClickListener;

/**
 * Binding for the fragment_home layout. It holds six views and six variables, including types from
 * the com.ralveza.watermark packages.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addWatermark;

  @NonNull
  public final FrameLayout batchAddWatermark;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final FrameLayout montage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toMine;

  /**
   * Keys are Integers and values are untyped, so a reader must cast each value it takes out. The
   * field is null until set.
   */
  @Bindable
  protected Map<Integer, Object> mExtendBindingData;

  /**
   * Null until set, either directly or by id through setVariable in the implementation.
   */
  @Bindable
  protected OnItemClickListener<Watermarks> mOnItemClick;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected HomeFragment mPage;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * A second view model, from the watermark module, kept apart from mViewModel with its own setter
   * and getter.
   */
  @Bindable
  protected WatermarkListDialogViewModel mVm;

  /**
   * The six views arrive in the parent's field order, not in slot order, and each final field
   * keeps the instance passed here.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addWatermark, FrameLayout batchAddWatermark, ImageView ivCamera,
      FrameLayout montage, RecyclerView recyclerView, LinearLayout toMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWatermark = addWatermark;
    this.batchAddWatermark = batchAddWatermark;
    this.ivCamera = ivCamera;
    this.montage = montage;
    this.recyclerView = recyclerView;
    this.toMine = toMine;
  }

  /**
   * Implemented by the concrete subclass, which stores the map reference as given.
   * getExtendBindingData returns that same reference.
   */
  public abstract void setExtendBindingData(@Nullable Map<Integer, Object> extendBindingData);

  @Nullable
  public Map<Integer, Object> getExtendBindingData() {
    return mExtendBindingData;
  }

  public abstract void setOnItemClick(@Nullable OnItemClickListener<Watermarks> onItemClick);

  @Nullable
  public OnItemClickListener<Watermarks> getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * Setting this stores the listener in mOnClickListener. The setter itself attaches it to none of
   * the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setPage(@Nullable HomeFragment page);

  @Nullable
  public HomeFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVm(@Nullable WatermarkListDialogViewModel vm);

  @Nullable
  public WatermarkListDialogViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters for the inflated root view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_home, using the default component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the one below are the only places that name the fragment_home resource for
    // inflation.
    return ViewDataBinding.inflateInternal(inflater, com.norratix.praisethewatermarkcamera.R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.norratix.praisethewatermarkcamera.R.layout.fragment_home, null, false, component);
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the general bind is cast, so it must be this binding type.
    return (FragmentHomeBinding)bind(component, view, com.norratix.praisethewatermarkcamera.R.layout.fragment_home);
  }
}
