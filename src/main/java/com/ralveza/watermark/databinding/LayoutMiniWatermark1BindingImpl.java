/*
 * Fills three TextViews from a MiniWatermark inside LiveData: the brand, the name wrapped in
 * dashes, and a prefixed security code whose line is made visible only for a non-empty code.
 * setViewModel registers the LiveData as observed slot 1. executeBindings re-registers the value
 * it holds as slot 0, so both kinds of change come back through onFieldChange as dirty bits. All
 * writes to views happen in executeBindings, which clears mDirtyFlags under the lock and tests one
 * mask per TextView.
 */
package com.ralveza.watermark.databinding;

import util.StringHelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.modulecommon.util.TextViewBindingAdapter;

import bindingadapter.ViewBindingAdapters;

public class LayoutMiniWatermark1BindingImpl extends LayoutMiniWatermark1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutMiniWatermark1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the LinearLayout root at 0 and the three TextViews at 1 to 3, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMiniWatermark1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares the two observed slots that onFieldChange switches on.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x20, which each per-view mask includes, so the
                // next pass rewrites brand, name and security code.
                mDirtyFlags = 0x20L;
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
        if (52 == variableId) {
            setViewModel((androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> ViewModel) {
        // After this, emissions from the LiveData are reported as onFieldChange(1, ...).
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the current MiniWatermark and slot 1 the LiveData wrapping it.
                return onChangeViewModelGetValue((com.ralveza.watermark.data.bean.MiniWatermark) object, fieldId);
            case 1 :
                return onChangeViewModel((androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetValue(com.ralveza.watermark.data.bean.MiniWatermark ViewModelGetValue, int fieldId) {
        // Turns a property change on the value into its dirty bit: field 0 gives 0x1, 2 gives 0x4,
        // 18 gives 0x8 and 43 gives 0x10, as the flag mapping lists. Unknown fields return false
        // without touching the flags.
        switch (fieldId) {
            case 0 :
                
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 2 :
                
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 18 :
                
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 43 :
                
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> ViewModel, int fieldId) {
        // Field 0 shares bit 0x2 with setViewModel, so a new value in the LiveData causes all
        // three views to be reread; field 43 marks only the security code.
        switch (fieldId) {
            case 0 :
                
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 43 :
                
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark> viewModel = mViewModel;
        com.ralveza.watermark.data.bean.MiniWatermark viewModelGetValue = null;
        java.lang.String brandObservable = null;
        boolean viewModelGetValueSecurityCodeObservableJavaLangObjectNull = false;
        java.lang.String viewModelGetValueSecurityCodeObservable = null;
        java.lang.String viewModelGetValueNameObservable = null;
        java.lang.String securityCodeText = null;

        // 0x3f is flags 0 to 5; any of them forces the value to be read from the LiveData again.
        if ((dirtyFlags & 0x3fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getValue()
                        viewModelGetValue = viewModel.getValue();
                    }
                    // Re-registering on each pass keeps slot 0 pointed at the object the LiveData
                    // holds now, not at one it held before.
                    updateRegistration(0, viewModelGetValue);

                // 0x27 is 0x20 | 0x4 | 0x2 | 0x1, so a change to only the name or only the code
                // leaves the brand unread and unwritten.
                if ((dirtyFlags & 0x27L) != 0) {

                        if (viewModelGetValue != null) {
                            // read viewModel.getValue().brandObservable
                            brandObservable = viewModelGetValue.getBrandObservable();
                        }
                }
                // 0x2b is 0x20 | 0x8 | 0x2 | 0x1. The dash wrapping sits outside the null check,
                // so even with no value the name TextView receives the result of the two concat
                // calls rather than a raw null.
                if ((dirtyFlags & 0x2bL) != 0) {

                        if (viewModelGetValue != null) {
                            // read viewModel.getValue().nameObservable
                            viewModelGetValueNameObservable = viewModelGetValue.getNameObservable();
                        }
                        // wrap the name in dashes: "-" + name + "-"
                        viewModelGetValueNameObservable = StringHelper.concat(StringHelper.concat("-", viewModelGetValueNameObservable), "-");
                }
                if ((dirtyFlags & 0x33L) != 0) {

                        if (viewModelGetValue != null) {
                            // read viewModel.getValue().securityCodeObservable
                            viewModelGetValueSecurityCodeObservable = viewModelGetValue.getSecurityCodeObservable();
                        }


                        // read viewModel.getValue().securityCodeObservable != null
                        viewModelGetValueSecurityCodeObservableJavaLangObjectNull = (viewModelGetValueSecurityCodeObservable) != (null);
                        // The text is built even for a null code; only the visibility below
                        // decides whether it shows.
                        securityCodeText = StringHelper.concat("\u9632\u4f2a ", viewModelGetValueSecurityCodeObservable);
                    if((dirtyFlags & 0x33L) != 0) {
                        if(viewModelGetValueSecurityCodeObservableJavaLangObjectNull) {
                                // Bits 0x80 and 0x40 go only into the local copy and never into
                                // mDirtyFlags after construction. They tell the next block whether
                                // isEmpty may be called.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
        }

        boolean viewModelGetValueSecurityCodeObservableNotEmpty = false;
        // Worked cases: "X9" gives 0x80 and true; "" gives 0x80 and false; null gives 0x40, skips
        // this block and leaves false for setVisible.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelGetValueSecurityCodeObservable != null) {
                    // read viewModel.getValue().securityCodeObservable.isEmpty()
                    viewModelGetValueSecurityCodeObservableNotEmpty = !viewModelGetValueSecurityCodeObservable.isEmpty();
                }
        }
        // Mirrors the read mask, so brandObservable is written only on passes where it was
        // actually read.
        if ((dirtyFlags & 0x27L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, brandObservable);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelGetValueNameObservable);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, securityCodeText);
            // Text and visibility share the 0x33 guard, so they never drift apart between passes.
            ViewBindingAdapters.setVisible(this.mboundView3, viewModelGetValueSecurityCodeObservableNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getValue()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.getValue().brandObservable
        flag 3 (0x8L): viewModel.getValue().nameObservable
        flag 4 (0x10L): viewModel.getValue().securityCodeObservable
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.getValue().securityCodeObservable == null
        flag 7 (0x80L): viewModel.getValue().securityCodeObservable != null
    flag mapping end*/
}
