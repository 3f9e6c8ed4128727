/*
 * Binds a MiniWatermark held in a LiveData to a LinearLayout with three TextViews: a brand text, a
 * name text with a "-" placed on each side, and a security-code text after a fixed prefix. The
 * security-code view is visible only when the code is non-empty. setViewModel observes the
 * LiveData and marks it dirty. Change callbacks from the LiveData or from its current
 * MiniWatermark come in through onFieldChange and set bits in mDirtyFlags. requestRebind then
 * leads to executeBindings, which takes and clears those bits and updates only the views whose
 * masks they hit, with every access to mDirtyFlags made under the instance lock.
 */
package com.ralveza.watermark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutMiniWatermark2BindingImpl extends LayoutMiniWatermark2Binding {

    /**
     * There are no included layouts and no id-only views, so both lookup tables stay null and
     * mapBindings finds all four views from the layout's binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Pending-work bits: 0x1 means the whole MiniWatermark changed, 0x2 the LiveData was set or
     * changed, 0x4, 0x8 and 0x10 one property each (ids 2, 18, 43), and 0x20 a full invalidate.
     * The field starts with every bit set, but the constructor's invalidateAll replaces that with
     * 0x20 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public LayoutMiniWatermark2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the number of bound views, read back as bindings[0] to bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMiniWatermark2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are used: 0 holds the current MiniWatermark value and 1 holds
        // the LiveData itself.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is needed only to find the view during mapping, so it is cleared once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so that a later lookup of the root returns this
        // same instance.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because every mask tested in executeBindings
                // includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit remains, including from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the same id that setViewModel announces through notifyPropertyChanged. Any other
        // id returns false so the caller knows this layout has no such variable, and a value of
        // the wrong type fails at the cast.
        if (52 == variableId) {
            setViewModel((androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> ViewModel) {
        // Moves the slot 1 observer to the new LiveData, or drops it for null. Bit 0x2 is in all
        // three view masks, so every view re-reads.
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark>) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the value registered by the last executeBindings and slot 1 is the LiveData.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetValue((com.ralveza.watermark.data.bean.MiniWatermark) object, fieldId);
            case 1 :
                return onChangeViewModel((androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetValue(com.ralveza.watermark.data.bean.MiniWatermark ViewModelGetValue, int fieldId) {
        // Id 0 (the whole object) sets 0x1, which every mask contains. Ids 2, 18 and 43 each set a
        // bit that a single view tests: 0x4 for the brand, 0x8 for the name and 0x10 for the code.
        // Any other id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 43: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> ViewModel, int fieldId) {
        // A new LiveData value (id 0) sets 0x2 and redoes all views, while id 43 redoes only the
        // security-code view.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 43: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change that arrives while views
        // update sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameObservableViewModelName1 = null;
        java.lang.String brandObservableViewModelGetValue = null;
        boolean securityCodeobservableTrue = false;
        androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> viewModel = mViewModel;
        com.ralveza.watermark.data.bean.MiniWatermark viewModelGetValue = null;
        java.lang.String nameObservableViewModelName = null;
        java.lang.String securityCodeObservableViewModelGetValue = null;
        boolean securityCodeObservableViewModelGetValueNullViewModelGetValueSecurityCodeObservable = false;
        java.lang.String securityCodeObservableViewModelName = null;

        // 0x3f covers every stored bit, so any pending work re-reads the LiveData value and
        // re-registers slot 0 on it, which moves the property listener off a MiniWatermark that
        // has been replaced. A null LiveData or null value leaves every string null.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getValue()
                    viewModelGetValue = viewModel.getValue();
                }
            updateRegistration(0, viewModelGetValue);


            // 0x27 = 0x20 | 0x4 | 0x2 | 0x1: a full invalidate, the brand property, the LiveData
            // or the whole object.
            if (((dirtyFlags & 0x27L) != 0) && (viewModelGetValue != null)) {
                // read MiniWatermark.brandObservable
                brandObservableViewModelGetValue = viewModelGetValue.getBrandObservable();
            }
            // 0x2b swaps 0x4 for 0x8, the name property. This branch runs even when the value is
            // null.
            if ((dirtyFlags & 0x2bL) != 0) {
                if (viewModelGetValue != null) {
                    // read MiniWatermark.nameObservable
                    nameObservableViewModelName = viewModelGetValue.getNameObservable();
                }
                // Two nested concat calls put "-" before and after the name, and a null name is
                // passed in as is.
                nameObservableViewModelName1 = util.StringHelper.concat(util.StringHelper.concat("-", nameObservableViewModelName), "-");
            }


            // 0x33 uses 0x10, the security-code property. Bits 0x80 and 0x40 exist only in this
            // local copy and record whether the code was non-null.
            if (((dirtyFlags & 0x33L) != 0)) {
                if (viewModelGetValue != null) {
                    // read MiniWatermark.securityCodeObservable
                    securityCodeObservableViewModelGetValue = viewModelGetValue.getSecurityCodeObservable();
                }
                // read MiniWatermark.securityCodeObservable != null
                securityCodeObservableViewModelGetValueNullViewModelGetValueSecurityCodeObservable = (securityCodeObservableViewModelGetValue) != (null);
                // The fixed prefix is joined to the code even when the code is null, so the text
                // is always set on this path.
                securityCodeObservableViewModelName = util.StringHelper.concat("\u9632\u4f2a ", securityCodeObservableViewModelGetValue);
                if (securityCodeObservableViewModelGetValueNullViewModelGetValueSecurityCodeObservable) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Only a non-null code gets here. A code of "" hides the view, while a code such as "123"
        // shows it.
        if ((dirtyFlags & 0x80L) != 0) {
            // read !MiniWatermark.securityCodeObservable.isEmpty()
            securityCodeobservableTrue = !(securityCodeObservableViewModelGetValue != null ? securityCodeObservableViewModelGetValue.isEmpty() : false);
        }
        // Visibility falls back to false when the security-code bits are clear or the code is
        // null.
        if ((dirtyFlags & 0x33L) == 0 || !securityCodeObservableViewModelGetValueNullViewModelGetValueSecurityCodeObservable) {
            securityCodeobservableTrue = false;
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // Each setter runs only when its own mask matched, so a single property change leaves
            // the other views untouched.
            com.welsalia.modulecommon.util.TextViewBindingAdapter.setText(this.mboundView1, brandObservableViewModelGetValue);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            com.welsalia.modulecommon.util.TextViewBindingAdapter.setText(this.mboundView2, nameObservableViewModelName1);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            com.welsalia.modulecommon.util.TextViewBindingAdapter.setText(this.mboundView3, securityCodeObservableViewModelName);
            // Text and visibility share one mask, so the shown state always matches the text just
            // set.
            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView3, securityCodeobservableTrue);
        }
    }
}
