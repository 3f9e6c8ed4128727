/*
 * Implements the trial-tips dialog binding. Setters store a good or a click listener, set a dirty
 * bit and request a rebind, and executeBindings redraws the views whose bits are set. From the
 * good it builds a trial-length text, a yearly price text and the pay view's visibility. Nothing
 * is observed, so changes inside the good appear only after setViewModel is called again or
 * everything is invalidated.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welsalia.common.data.bean.GoodInfo;

import java.text.DecimalFormat;

public class DialogVipTipsBindingImpl extends DialogVipTipsBinding {

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView6;

    public DialogVipTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All seven views are found by their binding tags and no view ids are mapped, so the last
        // argument is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private DialogVipTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since no LiveData or observable value is bound.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask of executeBindings, so the first pass fills every
                // view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 52 viewModel, 23 onClickClose, 31 onClickWechat, 29 onClickQq, 28 onClickPay
        if (52 == variableId) {
            setViewModel((GoodInfo) variable);
        }
        else if (23 == variableId) {
            setOnClickClose((View.OnClickListener) variable);
        }
        else if (31 == variableId) {
            setOnClickWechat((View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setOnClickQq((View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setOnClickPay((View.OnClickListener) variable);
        }
        else {
            return false;
        }
        return true;
    }

    private void dirty(long flag, int variableId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GoodInfo ViewModel) {
        this.mViewModel = ViewModel;
        dirty(0x2L, 52);
    }
    @Override
    public void setOnClickClose(@Nullable View.OnClickListener OnClickClose) {
        this.mOnClickClose = OnClickClose;
        dirty(0x4L, 23);
    }
    @Override
    public void setOnClickWechat(@Nullable View.OnClickListener OnClickWechat) {
        this.mOnClickWechat = OnClickWechat;
        dirty(0x8L, 31);
    }
    @Override
    public void setOnClickQq(@Nullable View.OnClickListener OnClickQq) {
        this.mOnClickQq = OnClickQq;
        dirty(0x10L, 29);
    }
    @Override
    public void setOnClickPay(@Nullable View.OnClickListener OnClickPay) {
        this.mOnClickPay = OnClickPay;
        dirty(0x20L, 28);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            GoodInfo good = mViewModel;
            // With no good the text is a fixed prompt. Otherwise the count from getFreeNum() is
            // placed between two fixed strings.
            this.mboundView1.setText(good == null ? "登录后使用" : "免费试用" + good.getFreeNum() + "天");
            // The price text is cleared when the good or its real price is null. Otherwise the
            // price is formatted with two decimals, so 68 becomes 68.00 and 9.5 becomes 9.50.
            this.mboundView2.setText(good == null || good.getRealPrice() == null ? null
                    : "试用结束后￥" + new DecimalFormat("0.00").format(good.getRealPrice()) + "/年");
            // Without a good the pay view is GONE, so it takes no taps, though the 0x60 mask still
            // gives it a listener.
            this.mboundView6.setVisibility(good == null ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The close, the two channel and the pay listeners go to views 3, 4, 5 and 6, in that
            // order.
            this.mboundView3.setOnClickListener(mOnClickClose);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView4.setOnClickListener(mOnClickWechat);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView5.setOnClickListener(mOnClickQq);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView6.setOnClickListener(mOnClickPay);
        }
    }
    // 0x2 viewModel, 0x4 onClickClose, 0x8 onClickWechat, 0x10 onClickQq, 0x20 onClickPay, 0x40 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
