/*
 * Binds the item_gallery layout to one GalleryAdapter.GalleryItem and exposes its VideoView.
 * setItem is abstract, so a subclass stores the item in mItem and triggers the redraw. getItem
 * returns that field and gives null before the first set. The inflate and bind overloads all
 * resolve to R.layout.item_gallery, using DataBindingUtil.getDefaultComponent() when no component
 * is passed.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.praisethewatermarkcamera.module.gallery.GalleryAdapter;
import com.norratix.praisethewatermarkcamera.R;

public abstract class ItemGalleryBinding extends ViewDataBinding {

  /**
   * The only view exposed; it is final and set once in the constructor.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Protected, so a subclass can write it in setItem and read it when binding.
   */
  @Bindable
  protected GalleryAdapter.GalleryItem mItem;

  /**
   * videoView is stored as given; the other arguments go to ViewDataBinding.
   */
  public ItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  public abstract void setItem(@Nullable GalleryAdapter.GalleryItem item);

  @Nullable
  public GalleryAdapter.GalleryItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned view is detached.
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, null, false, component);
  }

  public static ItemGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an item_gallery layout.
    return (ItemGalleryBinding)bind(component, view, R.layout.item_gallery);
  }
}
