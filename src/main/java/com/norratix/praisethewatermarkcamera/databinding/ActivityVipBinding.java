/*
 * Declares the activity_vip layout's view references and its two bindable variables, the page
 * fragment and its view model. It also provides the static factories that inflate the layout or
 * bind an existing view. A generated subclass implements both setters and passes the found views
 * in, so each getter returns only what its setter last stored.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norratix.praisethewatermarkcamera.R;
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipFragment;
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipViewModel;
import com.to.aboomy.pager2banner.Banner;

/** The VIP page: banner, goods list, pay channels, agreement and re-check; variables page and viewModel. */
public abstract class ActivityVipBinding extends ViewDataBinding {

  /**
   * A pager2banner Banner widget, not the app's own Banner item class.
   */
  @NonNull
  public final Banner banner1;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView reCheckVip;

  @NonNull
  public final TextView vipAgreement;

  @Bindable
  protected VipFragment mPage;

  @Bindable
  protected VipViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the binding watches.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner1, RecyclerView priceRecyclerView, TextView reCheckVip, TextView vipAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner1 = banner1;
    this.priceRecyclerView = priceRecyclerView;
    this.reCheckVip = reCheckVip;
    this.vipAgreement = vipAgreement;
  }

  public abstract void setPage(@Nullable VipFragment page);

  @Nullable
  public VipFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; the caller chooses the parent and whether to
    // attach.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    // The cast holds only for the root view of an activity_vip layout.
    return (ActivityVipBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vip);
  }
}
