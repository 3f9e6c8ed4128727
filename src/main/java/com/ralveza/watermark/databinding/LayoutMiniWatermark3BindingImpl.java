/*
 * Binds a MiniWatermark from a LiveData to a LinearLayout holding two StrokeTextViews and a
 * TextView. The first shows the brand, the second the name with "-" on each side, and the TextView
 * the prefixed security code, visible only when that code is non-empty. setViewModel and the
 * callbacks routed through onFieldChange set bits in mDirtyFlags under the instance lock.
 * executeBindings then takes and clears those bits and updates only the matching views. The fixed
 * stroke color and width go on the two StrokeTextViews only during a full pass.
 */
package com.ralveza.watermark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutMiniWatermark3BindingImpl extends LayoutMiniWatermark3Binding {

    /**
     * There are no includes or id-only views, so both tables are null and the four views come from
     * their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ralveza.watermark.widget.StrokeTextView mboundView1;
    @NonNull
    private final com.ralveza.watermark.widget.StrokeTextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Bit meanings: 0x1 whole value, 0x2 LiveData, 0x4, 0x8 and 0x10 single properties, 0x20 full
     * invalidate. The initial all-ones value is replaced by 0x20 in the constructor.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public LayoutMiniWatermark3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views, stored in bindings[0] to bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMiniWatermark3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes the current MiniWatermark and slot 1 the LiveData.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ralveza.watermark.widget.StrokeTextView) bindings[1];
        // The tag is only used for mapping, so it is cleared once the view sits in its field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralveza.watermark.widget.StrokeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first full pass also applies the stroke settings, which run only under 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets 0x20, so only a call to it reapplies the stroke color
                // and width.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including before the first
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
        // Accepts only id 52, the id that setViewModel passes to notifyPropertyChanged, and
        // returns false for anything else.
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
        // Rebinds slot 1 to the new LiveData, or clears it for null, then sets 0x2 so all three
        // texts are recomputed.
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
        // Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetValue((com.ralveza.watermark.data.bean.MiniWatermark) object, fieldId);
            case 1 :
                return onChangeViewModel((androidx.lifecycle.LiveData<com.ralveza.watermark.data.bean.MiniWatermark>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetValue(com.ralveza.watermark.data.bean.MiniWatermark ViewModelGetValue, int fieldId) {
        // Id 0 sets 0x1, which every mask tests. Ids 2, 18 and 43 set 0x4, 0x8 and 0x10, which
        // reach only the brand, name and security-code views.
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
        // Id 0 sets 0x2 for a full re-read and id 43 sets only the security-code bit.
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
        // Taking and zeroing the flags in one locked step means a change made during the update
        // schedules a new pass rather than being dropped.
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

        // Any pending bit re-reads the value and moves the slot 0 listener onto it, so edits to a
        // replaced MiniWatermark stop triggering rebinds.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getValue()
                    viewModelGetValue = viewModel.getValue();
                }
            updateRegistration(0, viewModelGetValue);


            // 0x27 covers full invalidate, brand, LiveData and whole-object changes, and a null
            // value leaves the brand null.
            if (((dirtyFlags & 0x27L) != 0) && (viewModelGetValue != null)) {
                // read MiniWatermark.brandObservable
                brandObservableViewModelGetValue = viewModelGetValue.getBrandObservable();
            }
            // 0x2b tests the name bit 0x8 in place of 0x4.
            if ((dirtyFlags & 0x2bL) != 0) {
                if (viewModelGetValue != null) {
                    // read MiniWatermark.nameObservable
                    nameObservableViewModelName = viewModelGetValue.getNameObservable();
                }
                // The name, null or not, goes into nested concat calls with "-" on each side.
                nameObservableViewModelName1 = util.StringHelper.concat(util.StringHelper.concat("-", nameObservableViewModelName), "-");
            }


            // 0x33 tests the code bit 0x10. The local-only bits 0x80 and 0x40 record whether the
            // code was non-null.
            if (((dirtyFlags & 0x33L) != 0)) {
                if (viewModelGetValue != null) {
                    // read MiniWatermark.securityCodeObservable
                    securityCodeObservableViewModelGetValue = viewModelGetValue.getSecurityCodeObservable();
                }
                // read MiniWatermark.securityCodeObservable != null
                securityCodeObservableViewModelGetValueNullViewModelGetValueSecurityCodeObservable = (securityCodeObservableViewModelGetValue) != (null);
                securityCodeObservableViewModelName = util.StringHelper.concat("\u9632\u4f2a ", securityCodeObservableViewModelGetValue);
                if (securityCodeObservableViewModelGetValueNullViewModelGetValueSecurityCodeObservable) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // A non-null code is shown only if it is non-empty, so "" hides the view and "A1" shows
        // it.
        if ((dirtyFlags & 0x80L) != 0) {
            // read !MiniWatermark.securityCodeObservable.isEmpty()
            securityCodeobservableTrue = !(securityCodeObservableViewModelGetValue != null ? securityCodeObservableViewModelGetValue.isEmpty() : false);
        }
        // Both a pass without security-code bits and a null code leave visibility false.
        if ((dirtyFlags & 0x33L) == 0 || !securityCodeObservableViewModelGetValueNullViewModelGetValueSecurityCodeObservable) {
            securityCodeobservableTrue = false;
        }
        if ((dirtyFlags & 0x27L) != 0) {
            com.welsalia.modulecommon.util.TextViewBindingAdapter.setText(this.mboundView1, brandObservableViewModelGetValue);
        }
        // These stroke settings depend on 0x20 alone, so property changes never reset them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setStrokeColor("#FFA5A5A5");
            this.mboundView1.setStrokeWidth(1.0F);
            this.mboundView2.setStrokeColor("#FFA5A5A5");
            this.mboundView2.setStrokeWidth(1.0F);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            com.welsalia.modulecommon.util.TextViewBindingAdapter.setText(this.mboundView2, nameObservableViewModelName1);
        }
        // The code text and its visibility are set together under the same mask.
        if ((dirtyFlags & 0x33L) != 0) {
            com.welsalia.modulecommon.util.TextViewBindingAdapter.setText(this.mboundView3, securityCodeObservableViewModelName);
            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView3, securityCodeobservableTrue);
        }
    }
}
