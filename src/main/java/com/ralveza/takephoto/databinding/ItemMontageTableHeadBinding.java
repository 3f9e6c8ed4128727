/*
 * Abstract binding for one table-head item. It has two bindable variables: the item shown and a
 * shared MutableLiveData holding the currently selected head. The subclass implements the setters
 * to store the value, observe the live data and schedule a rebind. The getters return the last
 * value stored.
 */
package com.ralveza.takephoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ralveza.takephoto.bean.TableHead;

public abstract class ItemMontageTableHeadBinding extends ViewDataBinding {
  @Bindable
  protected TableHead mItem;

  @Bindable
  protected MutableLiveData<TableHead> mSelected;

  protected ItemMontageTableHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TableHead item);

  @Nullable
  public TableHead getItem() {
    return mItem;
  }

  /**
   * One MutableLiveData is meant to be shared by every item, so a change to its value can restyle
   * each bound item.
   */
  public abstract void setSelected(@Nullable MutableLiveData<TableHead> selected);

  @Nullable
  public MutableLiveData<TableHead> getSelected() {
    return mSelected;
  }
}
