/*
 * Declares the VIP quit dialog's binding. It holds final references to the confirm view, the two
 * channel icons and the price text. It also holds bindable fields for a countdown LiveData, a
 * GoodInfo and four click listeners. Each field is written through an abstract setter supplied by
 * the implementation, and each getter returns the field as last set, or null before that.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welsalia.common.data.bean.GoodInfo;

/** The VIP quit dialog: the offer's good, its countdown, the two pay channels and the confirm button. */
public abstract class DialogVipBackBinding extends ViewDataBinding {

  @NonNull
  public final View confirm;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView price;

  /**
   * Holds the LiveData itself rather than its value, so the implementation can observe it and
   * redraw the time when it emits.
   */
  @Bindable
  protected LiveData<Long> mCountDown;

  /**
   * Typed GoodInfo despite its name; the implementation reads only its name from it.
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

  protected DialogVipBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View confirm, ImageView ivQq, ImageView ivWechat, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.price = price;
  }

  public abstract void setCountDown(@Nullable LiveData<Long> countDown);

  @Nullable
  public LiveData<Long> getCountDown() {
    return mCountDown;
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
