/*
 * Holds direct references to the four views of a tabbed dialog layout: two text views, a TabLayout
 * and a ViewPager2. There are no bindable variables; callers get an instance from inflate and use
 * the view fields directly.
 */
package com.ralveza.watermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralveza.watermark.R;

public abstract class WatermarkDialogFragmentListBinding extends ViewDataBinding {
    @NonNull
    public final TextView close;
    @NonNull
    public final TextView more;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    protected WatermarkDialogFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView close, TextView more, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.more = more;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static WatermarkDialogFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for this layout id and returns it as
        // this type.
        return DataBindingUtil.inflate(inflater, R.layout.watermark_dialog_fragment_list, root, attachToRoot);
    }
}
