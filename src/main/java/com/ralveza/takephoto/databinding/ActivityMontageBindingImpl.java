/*
 * Binds the montage screen's layout. The constructor gathers the views into an array by the slot
 * numbers in sViewsWithIds and passes them up. It then marks everything dirty. Two flags drive
 * rebinding: 0x1 when the view model is set and 0x2 for a full invalidation. executeBindings reads
 * and clears them under the lock, applies the model's adapter to the list, and then flushes the
 * included bottom binding. The include is also told of every invalidation, lifecycle owner and
 * pending check, so it renders and updates together with this binding.
 */
package com.ralveza.takephoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveza.takephoto.R;
import com.ralveza.takephoto.montage.MontageAdapter;
import com.ralveza.takephoto.montage.MontageViewModel;

/** Binds vm.adapter as the picture grid's adapter. */
public class ActivityMontageBindingImpl extends ActivityMontageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the bindings array. The casts in the private constructor read
        // the same slots, so the two must stay in step.
        sViewsWithIds.put(R.id.tableHead, 2);
        sViewsWithIds.put(R.id.addImage, 3);
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMontageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMontageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , LayoutMontageBottomBinding.bind((View) bindings[4])
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers the layout carried for view mapping. setRootTag
        // then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing all flags with 0x2 still falls inside the 0x3 mask in executeBindings,
                // so the adapter is re-read and re-set even if the model did not change.
                mDirtyFlags = 0x2L;
        }
        // The included bottom layout has its own flags, so it must be invalidated separately or it
        // would not redraw.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller that checks this before
        // executing also flushes the bottom layout.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted. Any other id returns false so the caller knows this layout
        // has no such variable.
        if (com.norratix.praisethewatermarkcamera.BR.vm == variableId) {
            setVm((MontageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable MontageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps flags set earlier, for example a pending full invalidation, until the
            // next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.norratix.praisethewatermarkcamera.BR.vm);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it observes follows the screen's
        // lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice ever marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setVm that arrives while
            // binding runs marks a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        MontageViewModel vm = mVm;
        MontageAdapter vmAdapter = null;
        // The 0x3 mask matches either a new model or a full invalidation. If the model is null,
        // vmAdapter stays null and the list's adapter is removed. For example, after setVm(null)
        // the flags are 0x1, so setAdapter(null) runs.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            this.recyclerView.setAdapter(vmAdapter);
        }
        // The include is flushed on every pass whatever this binding's flags are, and always after
        // the list's adapter is set.
        executeBindingsOn(include);
    }

    private static void executeBindingsOn(ViewDataBinding binding) {
        binding.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
