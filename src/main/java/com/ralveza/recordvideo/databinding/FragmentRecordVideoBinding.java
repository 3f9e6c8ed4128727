/*
 * Declares the views of the record-video layout as final fields set once through the constructor.
 * A `TakePhotoViewModel` is exposed as a bindable variable, `vm`. Subclasses fill the eleven views
 * from the inflated root and decide how `setVm` stores the model, while `getVm` returns whatever
 * was last stored.
 */
package com.ralveza.recordvideo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralveza.modulebase.TakePhotoViewModel;

public abstract class FragmentRecordVideoBinding extends ViewDataBinding {
    @NonNull
    public final View cameraGallery;
    @NonNull
    public final View cameraWaterMark;
    @NonNull
    public final View cameraWaterMarkEdit;
    @NonNull
    public final View cameraWaterMarkLocation;
    @NonNull
    public final ImageView gallery;
    /**
     * Holding the Group lets the code show or hide all of its member views together.
     */
    @NonNull
    public final Group recordPrepareGroup;
    @NonNull
    public final View recordingTakePhoto;
    @NonNull
    public final View recordingToPause;
    @NonNull
    public final View recordingToResume;
    @NonNull
    public final ImageView recordingVideoStop;
    @NonNull
    public final View takePhoto;
    /**
     * This is null until `setVm` is called. The Bindable annotation marks it as the layout
     * variable `vm`.
     */
    @Bindable
    protected TakePhotoViewModel mVm;

    /**
     * The eleven views follow the field order and are assigned one-to-one, so a subclass must pass
     * them in exactly this order.
     */
    protected FragmentRecordVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, View cameraGallery,
            View cameraWaterMark, View cameraWaterMarkEdit, View cameraWaterMarkLocation, ImageView gallery,
            Group recordPrepareGroup, View recordingTakePhoto, View recordingToPause, View recordingToResume,
            ImageView recordingVideoStop, View takePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraGallery = cameraGallery;
        this.cameraWaterMark = cameraWaterMark;
        this.cameraWaterMarkEdit = cameraWaterMarkEdit;
        this.cameraWaterMarkLocation = cameraWaterMarkLocation;
        this.gallery = gallery;
        this.recordPrepareGroup = recordPrepareGroup;
        this.recordingTakePhoto = recordingTakePhoto;
        this.recordingToPause = recordingToPause;
        this.recordingToResume = recordingToResume;
        this.recordingVideoStop = recordingVideoStop;
        this.takePhoto = takePhoto;
    }

    /**
     * Subclasses decide whether storing the model also refreshes any views.
     */
    public abstract void setVm(@Nullable TakePhotoViewModel vm);

    /**
     * Returns the last model passed to `setVm`, or null before any call.
     */
    @Nullable
    public TakePhotoViewModel getVm() { return mVm; }
}
