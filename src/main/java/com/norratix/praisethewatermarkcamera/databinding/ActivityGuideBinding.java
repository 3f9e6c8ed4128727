/*
 * Declares the view references of the activity_guide layout and the static factories that inflate
 * it or bind an existing view to it. The generated subclass finds the views and passes them in.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norratix.praisethewatermarkcamera.R;

/** The guide page: a pager of guide images and the button under it. No bindable variables. */
public abstract class ActivityGuideBinding extends ViewDataBinding {

  @NonNull
  public final TextView next;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The subclass passes 0 for _localFieldCount, since the layout observes no fields.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView next, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.pager = pager;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component and returns the layout's generated binding.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching to one.
    return inflate(inflater, null, false);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    // The cast holds only when the view is the root of an activity_guide layout.
    return (ActivityGuideBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_guide);
  }
}
