/*
 * Declares the views of an edit dialog layout: a copy view, an edit area with an EditText, a style
 * area, a TabLayout and a container group. It also declares two bindable variables: a LiveData
 * holding a MiniWatermark, and a click listener. The subclass implements the setters and registers
 * the LiveData so that its changes refresh the EditText. The getters return what was last set, and
 * instances come from inflate.
 */
package com.ralveza.watermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.ralveza.watermark.R;
import com.ralveza.watermark.data.bean.MiniWatermark;

public abstract class WatermarkDialogMiniEditBinding extends ViewDataBinding {
    @NonNull public final View copy;
    @NonNull public final View editLayout;
    @NonNull public final EditText editText;
    @NonNull public final View styleLayout;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewGroup watermarkMiniAttachLayout;

    @Bindable
    protected LiveData<MiniWatermark> mItem;
    @Bindable
    protected View.OnClickListener mOnClick;

    protected WatermarkDialogMiniEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View copy, View editLayout, EditText editText, View styleLayout, TabLayout tabLayout,
            ViewGroup watermarkMiniAttachLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copy = copy;
        this.editLayout = editLayout;
        this.editText = editText;
        this.styleLayout = styleLayout;
        this.tabLayout = tabLayout;
        this.watermarkMiniAttachLayout = watermarkMiniAttachLayout;
    }

    public abstract void setItem(@Nullable LiveData<MiniWatermark> item);

    @Nullable
    public LiveData<MiniWatermark> getItem() { return mItem; }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() { return mOnClick; }

    @NonNull
    public static WatermarkDialogMiniEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null binding component is passed, so no custom component is used while binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.watermark_dialog_mini_edit, root, attachToRoot, null);
    }
}
