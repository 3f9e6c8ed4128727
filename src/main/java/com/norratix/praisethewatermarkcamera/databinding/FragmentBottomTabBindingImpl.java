/*
 * Concrete binding for fragment_bottom_tab. It locates the eight id-bearing views once at
 * construction and hands them to the abstract parent; the two variables are only stored.
 * mapBindings fills an array whose slot 0 is the root and whose other slots follow sViewsWithIds,
 * and the private constructor casts each slot into the parent's field order. invalidateAll marks
 * the binding dirty and requests a rebind. executeBindings clears the flags, and no view property
 * is written in between.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norratix.praisethewatermarkcamera.R;

public class FragmentBottomTabBindingImpl extends FragmentBottomTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these slots run from 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainerView, 1);
        sViewsWithIds.put(R.id.ll_tab_home, 2);
        sViewsWithIds.put(R.id.iv_tab_home, 3);
        sViewsWithIds.put(R.id.tv_tab_home, 4);
        sViewsWithIds.put(R.id.ll_tab_mine, 5);
        sViewsWithIds.put(R.id.iv_tab_mine, 6);
        sViewsWithIds.put(R.id.tv_tab_mine, 7);
        sViewsWithIds.put(R.id.iv_camera, 8);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentBottomTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is one root slot plus the eight mapped ids. Index 8, read below for
        // ivCamera, is the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBottomTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order; for example, ivCamera is
        // the second view argument but comes from slot 8. The 0 means no observable fields are
        // tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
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
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // An id that matches neither variable returns false and leaves both fields untouched.
        if (36 == variableId) {
            setPage((com.norratix.praisethewatermarkcamera.module.tab.BottomTabFragment) variable);
        }
        else if (52 == variableId) {
            setViewModel((com.norratix.praisethewatermarkcamera.module.tab.BottomTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.norratix.praisethewatermarkcamera.module.tab.BottomTabFragment Page) {
        // Only stores the field and requests no rebind, so setting a page changes no view.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.norratix.praisethewatermarkcamera.module.tab.BottomTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after the super constructor but before the constructor body. The
     * all-ones start value is therefore replaced by the invalidateAll call in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
