/*
 * Declares the reward dialog's binding contract: a reference to its confirm text view and two
 * bindable click listeners. An implementation fills in the abstract setters, and each getter
 * returns the last value set.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRewardBinding extends ViewDataBinding {
    @NonNull
    public final TextView rewadShiping;
    /**
     * The fields are protected so the implementation's setters can assign them directly before
     * marking them dirty.
     */
    @Bindable
    protected View.OnClickListener mOnClickClose;
    @Bindable
    protected View.OnClickListener mOnClickConfirm;

    protected DialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rewadShiping) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewadShiping = rewadShiping;
    }

    public abstract void setOnClickClose(@Nullable View.OnClickListener onClickClose);

    @Nullable
    public View.OnClickListener getOnClickClose() { return mOnClickClose; }

    public abstract void setOnClickConfirm(@Nullable View.OnClickListener onClickConfirm);

    @Nullable
    public View.OnClickListener getOnClickConfirm() { return mOnClickConfirm; }
}
