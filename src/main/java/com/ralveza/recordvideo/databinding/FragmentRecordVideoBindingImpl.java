/*
 * Fills FragmentRecordVideoBinding from an inflated root. A static table maps each view id to a
 * slot from 1 to 11, `mapBindings` fills a 12-slot array, and the private constructor casts each
 * slot to its field in declaration order. The one variable, the view model, is accepted through
 * `setVariable` for a single id and only stored. No expressions run, so binding it changes no
 * view.
 */
package com.ralveza.recordvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveza.modulebase.TakePhotoViewModel;
import com.ralveza.recordvideo.R;

public class FragmentRecordVideoBindingImpl extends FragmentRecordVideoBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must line up with the casts in the private constructor; a mismatch
        // would put a view in the wrong field or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraGallery, 1);
        sViewsWithIds.put(R.id.cameraWaterMark, 2);
        sViewsWithIds.put(R.id.cameraWaterMarkEdit, 3);
        sViewsWithIds.put(R.id.cameraWaterMarkLocation, 4);
        sViewsWithIds.put(R.id.gallery, 5);
        sViewsWithIds.put(R.id.recordPrepareGroup, 6);
        sViewsWithIds.put(R.id.recordingTakePhoto, 7);
        sViewsWithIds.put(R.id.recordingToPause, 8);
        sViewsWithIds.put(R.id.recordingToResume, 9);
        sViewsWithIds.put(R.id.recordingVideoStop, 10);
        sViewsWithIds.put(R.id.takePhoto, 11);
    }

    public FragmentRecordVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots make indices 1 to 11 valid; the constructor never reads slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentRecordVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageView and Group slots are cast to their specific types, and the rest stay plain
        // View.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4],
                (android.widget.ImageView) bindings[5], (androidx.constraintlayout.widget.Group) bindings[6],
                (View) bindings[7], (View) bindings[8], (View) bindings[9], (android.widget.ImageView) bindings[10],
                (View) bindings[11]);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {}

    @Override
    public boolean hasPendingBindings() { return false; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 53 is accepted. Any other id returns false, so the caller can tell
        // nothing was set.
        if (53 != variableId) return false;
        setVm((TakePhotoViewModel) variable);
        return true;
    }

    /**
     * This stores the model without requesting a rebind, and `executeBindings` is empty, so no
     * view reacts to a new model.
     */
    public void setVm(@Nullable TakePhotoViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {}
}
