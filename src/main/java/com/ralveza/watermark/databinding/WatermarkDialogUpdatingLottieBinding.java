/*
 * Base binding for a layout with no view fields and no variables; it only forwards construction to
 * ViewDataBinding.
 */
package com.ralveza.watermark.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WatermarkDialogUpdatingLottieBinding extends ViewDataBinding {
    protected WatermarkDialogUpdatingLottieBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
