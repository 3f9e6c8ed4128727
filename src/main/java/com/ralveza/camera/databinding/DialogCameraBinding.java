/*
 * Holds final references to the four TextViews of the camera dialog layout. A subclass fills them
 * once, in the constructor, from views found in the inflated root.
 */
package com.ralveza.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCameraBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvPermission;
    @NonNull
    public final TextView tvPermissionDesc;
    @NonNull
    public final TextView tvSure;

    /**
     * The local field count is passed to ViewDataBinding. The four views are assigned in the order
     * given.
     */
    protected DialogCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCancel, TextView tvPermission, TextView tvPermissionDesc, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvPermission = tvPermission;
        this.tvPermissionDesc = tvPermissionDesc;
        this.tvSure = tvSure;
    }
}
