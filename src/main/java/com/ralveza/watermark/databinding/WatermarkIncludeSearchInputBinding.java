/*
 * Base binding for an included layout that holds a single EditText; the selection screen binding
 * keeps one as its include field.
 */
package com.ralveza.watermark.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WatermarkIncludeSearchInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText editInput;

    protected WatermarkIncludeSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editInput = editInput;
    }
}
