/*
 * Draws one gallery entry that is either a picture or a video. The constructor takes the root, a
 * PhotoView and the VideoView from the bindings array, then marks the binding dirty. setItem
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the flags under the lock, reads the item's type and uri once, and pushes them to the views. Bit
 * 0x2 is set only by invalidateAll and alone drives the corner radius, so the radius is applied on
 * a full pass but not when only the item changes.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.praisethewatermarkcamera.module.gallery.GalleryAdapter;
import com.luck.picture.lib.photoview.PhotoView;
import com.ralveza.watermark.data.adapter.MainAdapterKt;

import bindingadapter.ViewBindingAdapters;

public class ItemGalleryBindingImpl extends ItemGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three come from the bindings array by slot.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final PhotoView mboundView1;

    public ItemGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 3 slots: the root ConstraintLayout at 0, the PhotoView at 1 and the VideoView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VideoView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PhotoView) bindings[1];
        this.mboundView1.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, which also falls inside the 0x3 mask, so the first pass applies the
        // radius and binds both views even when no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR: a pending 0x1 bit is dropped, which loses
                // nothing, because 0x2 alone already triggers every step in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 13 yields false, telling the caller that the variable was not handled
        // here.
        boolean variableSet = true;
        // 13 is the id of the item variable
        if (13 == variableId) {
            setItem((GalleryAdapter.GalleryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GalleryAdapter.GalleryItem Item) {
        // The item is stored before the flag is set, so the scheduled pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so a setItem right after construction still gets the
            // radius applied.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(13) informs observers of this binding that the item changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means that a setItem arriving during the pass sets
        // a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so every view in this pass gets the same item.
        GalleryAdapter.GalleryItem item = mItem;
        String itemUriToString = null;
        // With a null item these defaults hold: type 0 matches neither 1 nor 3, so neither view is
        // passed true for gone, and both get a null uri.
        int itemType = 0;
        Uri itemUri = null;
        boolean androidxBindingViewsViewGoneItemTypeEquals1 = false;
        boolean androidxBindingViewsViewGoneItemTypeEquals3 = false;

        // Example: for an item of type 3 with a uri, the type-3 flag is true and the type-1 flag
        // is false; the uri's string goes to the photo loader and the Uri itself to the video
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                    // read item.uri
                    itemUri = item.uri;
                }

                // read item.type == 1
                androidxBindingViewsViewGoneItemTypeEquals1 = (itemType) == (1);
                // read item.type == 3
                androidxBindingViewsViewGoneItemTypeEquals3 = (itemType) == (3);

                // read item.uri.toString()
                itemUriToString = (itemUri) != (null) ? itemUri.toString() : null;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Applies the radius 28f to the root container; this runs only on passes where bit 0x2
            // is set, which comes from invalidateAll.
            MainAdapterKt.bindRadius(this.mboundView0, 28f);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The photo view is gone on a video (type 3), the video view on an image (type 1).
            ViewBindingAdapters.gone(this.mboundView1, androidxBindingViewsViewGoneItemTypeEquals3);
            ViewBindingAdapters.loadImage(this.mboundView1, itemUriToString, null, null);
            // The video URI is set for every item, including pictures, and is null when the item
            // or its uri is null.
            this.videoView.setVideoURI(itemUri);
            ViewBindingAdapters.gone(this.videoView, androidxBindingViewsViewGoneItemTypeEquals1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
