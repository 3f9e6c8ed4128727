/*
 * Declares a panel layout's three views (a ConstraintLayout, a logo ImageView and a LinearLayout)
 * and two bindable variables, a view model and a click listener. The subclass implements the
 * setters and, when it rebinds, applies the click listener to the LinearLayout. The getters return
 * the values last stored, and instances come from inflate through DataBindingUtil.
 */
package com.ralveza.watermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.watermark.R;
import com.ralveza.watermark.WatermarkPanelViewModel;

public abstract class WatermarkFragmentPanelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout watermarkAttachLayout;
    @NonNull
    public final ImageView watermarkLogoImage;
    @NonNull
    public final LinearLayout watermarkMiniAttachLayout;
    /**
     * Both fields stay null until the matching setter runs, and the getters return them unchanged.
     */
    @Bindable
    protected WatermarkPanelViewModel mVm;
    @Bindable
    protected View.OnClickListener mOnClick;

    protected WatermarkFragmentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout watermarkAttachLayout, ImageView watermarkLogoImage, LinearLayout watermarkMiniAttachLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.watermarkAttachLayout = watermarkAttachLayout;
        this.watermarkLogoImage = watermarkLogoImage;
        this.watermarkMiniAttachLayout = watermarkMiniAttachLayout;
    }

    public abstract void setVm(@Nullable WatermarkPanelViewModel vm);

    @Nullable
    public WatermarkPanelViewModel getVm() { return mVm; }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() { return mOnClick; }

    @NonNull
    public static WatermarkFragmentPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the binding class registered for this layout id and returns it
        // as this type.
        return DataBindingUtil.inflate(inflater, R.layout.watermark_fragment_panel, root, attachToRoot);
    }
}
