/*
 * Abstract binding with no variables and no named views; the constructor only forwards to
 * ViewDataBinding.
 */
package com.ralveza.takephoto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogMontageSavingBinding extends ViewDataBinding {
  protected DialogMontageSavingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
