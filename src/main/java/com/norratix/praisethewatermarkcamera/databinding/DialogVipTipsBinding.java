/*
 * Declares the trial-tips dialog binding: bindable fields for a GoodInfo and four click listeners,
 * each set through an abstract setter the implementation provides and read back through a getter.
 * It keeps no direct view references, so the constructor passes only the root and the local field
 * count to ViewDataBinding.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.data.bean.GoodInfo;

/** The VIP trial-tips dialog: the trial good, the two sign-in buttons, close and pay. */
public abstract class DialogVipTipsBinding extends ViewDataBinding {

  /**
   * Typed GoodInfo despite its name. The implementation builds the trial and price texts from it
   * and hides the pay view while it is null.
   */
  @Bindable
  protected GoodInfo mViewModel;

  @Bindable
  protected View.OnClickListener mOnClickClose;

  @Bindable
  protected View.OnClickListener mOnClickWechat;

  @Bindable
  protected View.OnClickListener mOnClickQq;

  @Bindable
  protected View.OnClickListener mOnClickPay;

  protected DialogVipTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GoodInfo viewModel);

  @Nullable
  public GoodInfo getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickClose(@Nullable View.OnClickListener onClickClose);

  @Nullable
  public View.OnClickListener getOnClickClose() {
    return mOnClickClose;
  }

  public abstract void setOnClickWechat(@Nullable View.OnClickListener onClickWechat);

  @Nullable
  public View.OnClickListener getOnClickWechat() {
    return mOnClickWechat;
  }

  public abstract void setOnClickQq(@Nullable View.OnClickListener onClickQq);

  @Nullable
  public View.OnClickListener getOnClickQq() {
    return mOnClickQq;
  }

  public abstract void setOnClickPay(@Nullable View.OnClickListener onClickPay);

  @Nullable
  public View.OnClickListener getOnClickPay() {
    return mOnClickPay;
  }
}
