/*
 * Describes the views and variable of the montage screen's layout. It holds typed references to
 * the add text, the included bottom layout's binding, the picture list and the head image, plus
 * the bindable view model. Every static factory passes the default binding component and the
 * activity_montage layout id to ViewDataBinding, then casts the result to this type. The subclass
 * implements setVm to store the model and schedule a rebind, and getVm returns whatever was last
 * stored.
 */
package com.ralveza.takephoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveza.takephoto.montage.MontageViewModel;

public abstract class ActivityMontageBinding extends ViewDataBinding {
  @NonNull
  public final TextView addImage;

  @NonNull
  public final LayoutMontageBottomBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView tableHead;

  @Bindable
  protected MontageViewModel mVm;

  protected ActivityMontageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addImage, LayoutMontageBottomBinding include, RecyclerView recyclerView,
      ImageView tableHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.include = include;
    this.recyclerView = recyclerView;
    this.tableHead = tableHead;
  }

  /**
   * Implementations store the model and mark it dirty, so the new value reaches the views on the
   * next rebind rather than at once.
   */
  public abstract void setVm(@Nullable MontageViewModel vm);

  @Nullable
  public MontageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMontageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMontageBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller must add the root to
    // a container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMontageBinding bind(@NonNull View view) {
    // The layout id ties the given view to activity_montage before the result is cast.
    return (ActivityMontageBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.ralveza.takephoto.R.layout.activity_montage);
  }

  @Deprecated
  @NonNull
  public static ActivityMontageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.ralveza.takephoto.R.layout.activity_montage, root, attachToRoot, component);
  }
}
