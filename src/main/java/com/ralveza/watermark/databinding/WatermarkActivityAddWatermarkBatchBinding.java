/*
 * Exposes the batch screen's views as public final fields, plus one bindable click listener whose
 * setter a generated subclass implements. Callers either inflate the
 * watermark_activity_add_watermark_batch layout or attach to an existing view of it with bind.
 * Both paths use the default binding component.
 */
package com.ralveza.watermark.databinding;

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

import com.ralveza.watermark.R;

/** The batch screen: title bar (back, title, save), a pager of pictures and the four watermark buttons. */
public abstract class WatermarkActivityAddWatermarkBatchBinding extends ViewDataBinding {

  @NonNull
  public final TextView backGallay;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView watermarkEdit;

  @NonNull
  public final TextView watermarkLocation;

  @NonNull
  public final TextView watermarkMini;

  @NonNull
  public final TextView watermarkSelect;

  /**
   * Backing field for the bindable click listener. The getter returns it as is, and it stays null
   * until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views arrive already resolved by the subclass, in alphabetical parameter order rather than
   * layout order. _localFieldCount tells the base class how many observable fields may be
   * registered.
   */
  protected WatermarkActivityAddWatermarkBatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backGallay, TextView save, TextView title, ViewPager2 viewPager,
      TextView watermarkEdit, TextView watermarkLocation, TextView watermarkMini,
      TextView watermarkSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGallay = backGallay;
    this.save = save;
    this.title = title;
    this.viewPager = viewPager;
    this.watermarkEdit = watermarkEdit;
    this.watermarkLocation = watermarkLocation;
    this.watermarkMini = watermarkMini;
    this.watermarkSelect = watermarkSelect;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static WatermarkActivityAddWatermarkBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WatermarkActivityAddWatermarkBatchBinding>inflateInternal(inflater, R.layout.watermark_activity_add_watermark_batch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WatermarkActivityAddWatermarkBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  /**
   * The cast relies on the binding created for this layout id being this type.
   */
  public static WatermarkActivityAddWatermarkBatchBinding bind(@NonNull View view) {
    return (WatermarkActivityAddWatermarkBatchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.watermark_activity_add_watermark_batch);
  }
}
