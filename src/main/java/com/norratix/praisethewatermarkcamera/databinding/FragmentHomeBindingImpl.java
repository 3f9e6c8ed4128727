/*
 * Concrete binding for fragment_home. It finds the six id-bearing views once through mapBindings,
 * passes them to the parent, and stores the six variables without binding any of them to views.
 * Slot 0 of the bindings array is the root FrameLayout, and the other slots follow sViewsWithIds.
 * invalidateAll sets a nonzero dirty flag and requests a rebind; executeBindings only clears it
 * again, so hasPendingBindings flips back to false after each pass.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norratix.praisethewatermarkcamera.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 come from these ids; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toMine, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.addWatermark, 3);
        sViewsWithIds.put(R.id.batchAddWatermark, 4);
        sViewsWithIds.put(R.id.montage, 5);
        sViewsWithIds.put(R.id.iv_camera, 6);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one root slot plus six ids. The highest index read below is 6, for
        // ivCamera.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot numbers: slot 3 becomes
        // addWatermark while slot 1 becomes toMine. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x40L;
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
        // Ids are checked one at a time. As in the bottom-tab binding, 36 sets the page and 52 the
        // view model. An unmatched id returns false and changes no field.
        boolean variableSet = true;
        if (6 == variableId) {
            // Generic types are erased, so this cast checks only that the value is a Map, not its
            // key or value types.
            setExtendBindingData((java.util.Map<java.lang.Integer, java.lang.Object>) variable);
        }
        else if (53 == variableId) {
            setVm((com.ralveza.watermark.module.watermark.WatermarkListDialogViewModel) variable);
        }
        else if (26 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (36 == variableId) {
            setPage((com.norratix.praisethewatermarkcamera.module.home.HomeFragment) variable);
        }
        else if (52 == variableId) {
            setViewModel((com.norratix.praisethewatermarkcamera.module.home.HomeViewModel) variable);
        }
        else if (32 == variableId) {
            // The cast checks only that the value is an OnItemClickListener; the Watermarks type
            // argument is not checked at run time.
            setOnItemClick((listener.OnItemClickListener<com.ralveza.watermark.data.bean.Watermarks>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter here only assigns its field; none marks the binding dirty or requests a rebind.
     */
    @Override
    public void setExtendBindingData(@Nullable java.util.Map<java.lang.Integer, java.lang.Object> ExtendBindingData) {
        this.mExtendBindingData = ExtendBindingData;
    }
    @Override
    public void setOnItemClick(@Nullable listener.OnItemClickListener<com.ralveza.watermark.data.bean.Watermarks> OnItemClick) {
        this.mOnItemClick = OnItemClick;
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setPage(@Nullable com.norratix.praisethewatermarkcamera.module.home.HomeFragment Page) {
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.norratix.praisethewatermarkcamera.module.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setVm(@Nullable com.ralveza.watermark.module.watermark.WatermarkListDialogViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no view is updated from the stored
            // variables.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initializers run after the super constructor, so the constructor's invalidateAll replaces
     * this all-ones value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
