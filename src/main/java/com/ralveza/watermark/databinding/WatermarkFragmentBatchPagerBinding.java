/*
 * Gives callers typed access to the image view and the frame container of a page layout. There are
 * three entry points: inflate into a parent, inflate detached, and bind to a view that is already
 * inflated. All three use the default binding component from DataBindingUtil.
 */
package com.ralveza.watermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.watermark.R;

/** A batch page: the picture and the container of its watermark panel. No bindable variables. */
public abstract class WatermarkFragmentBatchPagerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout panelFragment;

  protected WatermarkFragmentBatchPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout panelFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.panelFragment = panelFragment;
  }

  @NonNull
  public static WatermarkFragmentBatchPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<WatermarkFragmentBatchPagerBinding>inflateInternal(inflater, R.layout.watermark_fragment_batch_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WatermarkFragmentBatchPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form passes a null parent and false, so the caller must add the returned root
    // view to a parent itself.
    return inflate(inflater, null, false);
  }

  /**
   * Use this when the page view was inflated elsewhere. The layout id is passed along with the
   * view so the library can match it to this binding.
   */
  public static WatermarkFragmentBatchPagerBinding bind(@NonNull View view) {
    return (WatermarkFragmentBatchPagerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.watermark_fragment_batch_pager);
  }
}
