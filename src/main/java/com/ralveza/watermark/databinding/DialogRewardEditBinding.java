/*
 * Binding base for the reward dialog layout. It holds the type image and the confirm text view,
 * which RewardDialogWorker rewrites each second with the countdown. It also holds three click
 * listeners whose setters the Impl subclass supplies and applies to the views.
 */
package com.ralveza.watermark.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRewardEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final TextView rewadShiping;
    /**
     * Holds the last listener passed to the setter; the getter returns it and executeBindings
     * attaches it.
     */
    @Bindable
    protected View.OnClickListener mOnClickClose;
    @Bindable
    protected View.OnClickListener mOnClickConfirm;
    @Bindable
    protected View.OnClickListener mOnClickPay;

    protected DialogRewardEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivType, TextView rewadShiping) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivType = ivType;
        this.rewadShiping = rewadShiping;
    }

    public abstract void setOnClickClose(@Nullable View.OnClickListener onClickClose);

    @Nullable
    public View.OnClickListener getOnClickClose() { return mOnClickClose; }

    public abstract void setOnClickConfirm(@Nullable View.OnClickListener onClickConfirm);

    @Nullable
    public View.OnClickListener getOnClickConfirm() { return mOnClickConfirm; }

    public abstract void setOnClickPay(@Nullable View.OnClickListener onClickPay);

    @Nullable
    public View.OnClickListener getOnClickPay() { return mOnClickPay; }
}
