/*
 * Describes the included bottom panel. It holds a LinearLayout and two RecyclerViews, one for
 * table heads and one for layout types. It has no variables, so it only exposes views for code to
 * fill with adapters. A parent binding obtains it by calling bind on the included view.
 */
package com.ralveza.takephoto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutMontageBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView tableHeadRecycler;

  @NonNull
  public final RecyclerView typeRecycler;

  protected LayoutMontageBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView tableHeadRecycler, RecyclerView typeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tableHeadRecycler = tableHeadRecycler;
    this.typeRecycler = typeRecycler;
  }

  /**
   * The view must already be inflated from layout_montage_bottom. The layout id is passed so the
   * view is matched to that layout before the cast.
   */
  public static LayoutMontageBottomBinding bind(@NonNull View view) {
    return (LayoutMontageBottomBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.ralveza.takephoto.R.layout.layout_montage_bottom);
  }
}
