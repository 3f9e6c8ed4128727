/*
 * Binds the mine fragment's layout. The VIP text comes from the view model's LiveData, observed at
 * local field slot 0, and two click listeners forward to the page. Setters and LiveData changes
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits and
 * refreshes only what they cover.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norratix.praisethewatermarkcamera.R;

/**
 * Concrete binding for fragment_mine: the VIP entry (binding_1) calls page.onClickVip() and shows
 * viewModel.vipTextLiveData (binding_2); the privacy row (binding_3) calls page.onClickPrivacyCenter().
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // versionTv is found by id and handed to the base class; this binding never writes its
        // text.
        sViewsWithIds.put(R.id.versionTv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root at 0, the three bound views at 1 to 3, and versionTv at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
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
                // 0x8 is in both masks (0xd and 0xa), so the first pass sets the text and both
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 36 page, 52 viewModel
        if (36 == variableId) {
            setPage((com.norratix.praisethewatermarkcamera.module.mine.MineFragment) variable);
        }
        else if (52 == variableId) {
            setViewModel((com.norratix.praisethewatermarkcamera.module.mine.MineViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable com.norratix.praisethewatermarkcamera.module.mine.MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norratix.praisethewatermarkcamera.module.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0: viewModel.vipTextLiveData
        if (localFieldId == 0) {
            synchronized(this) {
                // This bit is set when the observed LiveData emits. Only the 0xd mask includes it,
                // so the text is refreshed but the listeners are not.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set new bits for the next one.
            mDirtyFlags = 0;
        }
        final com.norratix.praisethewatermarkcamera.module.mine.MineFragment page = mPage;
        com.norratix.praisethewatermarkcamera.module.mine.MineViewModel viewModel = mViewModel;
        java.lang.String vipText = null;
        // 0xd is the LiveData bit, the view model bit and the invalidate bit. A new view model
        // therefore re-reads its LiveData even if that LiveData never emitted.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> vipTextLiveData = null;
            if (viewModel != null) {
                // read viewModel.vipTextLiveData
                vipTextLiveData = viewModel.getVipTextLiveData();
            }
            // This runs even with a null view model, so swapping to null stops observing the old
            // LiveData and the text becomes null.
            updateLiveDataRegistration(0, vipTextLiveData);
            if (vipTextLiveData != null) {
                vipText = vipTextLiveData.getValue();
            }
            this.mboundView2.setText(vipText);
        }
        // 0xa covers page changes and full rebinds. The lambdas hold the page present at bind
        // time, and a replaced page is picked up only because setPage sets 0x2.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setOnClickListener(page == null ? null : v -> page.onClickVip());
            this.mboundView3.setOnClickListener(page == null ? null : v -> page.onClickPrivacyCenter());
        }
    }
    // 0x1 viewModel.vipTextLiveData, 0x2 page, 0x4 viewModel, 0x8 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
