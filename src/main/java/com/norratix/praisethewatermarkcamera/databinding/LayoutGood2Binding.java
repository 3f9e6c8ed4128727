/*
 * Offers inflate and bind entry points for the layout_good2 goods block, both using the app's
 * default binding component.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.praisethewatermarkcamera.R;

/** layout_good2: a goods block with no bound views and no variables. */
public abstract class LayoutGood2Binding extends ViewDataBinding {

  protected LayoutGood2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutGood2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutGood2Binding>inflateInternal(inflater, R.layout.layout_good2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGood2Binding bind(@NonNull View view) {
    // Binds an already inflated view of this layout and casts the result to this block's binding
    // type.
    return (LayoutGood2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_good2);
  }
}
