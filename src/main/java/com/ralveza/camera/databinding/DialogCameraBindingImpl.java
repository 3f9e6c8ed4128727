/*
 * Fills DialogCameraBinding from an inflated dialog root. A static id-to-slot table lets
 * `mapBindings` put each TextView in a fixed array slot, and the private constructor casts those
 * slots into the fields. The layout has no variables or observable fields, so every binding hook
 * is empty or returns false.
 */
package com.ralveza.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveza.camera.R;

public class DialogCameraBindingImpl extends DialogCameraBinding {
    /**
     * The view id goes to the slot index in the array that `mapBindings` fills. Slots 1 to 4 must
     * match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvPermission, 2);
        sViewsWithIds.put(R.id.tvPermissionDesc, 3);
        sViewsWithIds.put(R.id.tvSure, 4);
    }

    public DialogCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots so that indices 1 to 4 are valid. The constructor never reads slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // `onFieldChange` always returns false.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {}

    @Override
    public boolean hasPendingBindings() { return false; }

    /**
     * This layout declares no variables, so it accepts none and reports false for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {}
}
