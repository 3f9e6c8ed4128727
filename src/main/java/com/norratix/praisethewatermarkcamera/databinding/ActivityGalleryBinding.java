/*
 * Declares the typed view references of the activity_gallery layout, its one bindable
 * click-listener variable, and the static factories that inflate or bind it. The factories return
 * the generated subclass. That subclass finds the views, passes them to the constructor here and
 * implements setOnClickListener. getOnClickListener therefore reports only what that setter last
 * stored.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norratix.praisethewatermarkcamera.R;

/** The gallery page: a pager over the media, a back button and the five action buttons. */
public abstract class ActivityGalleryBinding extends ViewDataBinding {

  @NonNull
  public final TextView backGallay;

  @NonNull
  public final TextView galleryAddWatermark;

  @NonNull
  public final TextView galleryBatch;

  @NonNull
  public final TextView galleryDelete;

  @NonNull
  public final TextView galleryMontage;

  @NonNull
  public final TextView galleryShare;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Written only by the subclass setter, and null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backGallay, TextView galleryAddWatermark, TextView galleryBatch, TextView galleryDelete,
      TextView galleryMontage, TextView galleryShare, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGallay = backGallay;
    this.galleryAddWatermark = galleryAddWatermark;
    this.galleryBatch = galleryBatch;
    this.galleryDelete = galleryDelete;
    this.galleryMontage = galleryMontage;
    this.galleryShare = galleryShare;
    this.pager = pager;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default binding component and returns its generated binding.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityGalleryBinding bind(@NonNull View view) {
    // The cast requires the view to be the root of an activity_gallery layout.
    return (ActivityGalleryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_gallery);
  }
}
