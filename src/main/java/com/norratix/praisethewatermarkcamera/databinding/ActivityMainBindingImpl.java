/*
 * Completes the main screen's binding. It finds the twelve views, hands them to the base class and
 * makes the page the click listener of three of them. Dirty bits track what must be rebound: 0x2
 * for a new page and 0x4 for a full invalidation, both cleared together in executeBindings. The
 * view model is stored but sets no bit, so through this class it changes nothing on screen.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norratix.praisethewatermarkcamera.R;
import com.norratix.praisethewatermarkcamera.module.main.MainActivity;
import com.norratix.praisethewatermarkcamera.module.main.MainViewModel;

/** activity_main: fabTorch, lookupImage and showMenu call page::onClick. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids for slots 4 to 11. Slots 1 to 3 hold the three clickable views, found by their
        // binding tags, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraFragment, 4);
        sViewsWithIds.put(R.id.drawerContent, 5);
        sViewsWithIds.put(R.id.mainConstraint, 6);
        sViewsWithIds.put(R.id.panelFragment, 7);
        sViewsWithIds.put(R.id.preview, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.watermarkPreviewOverlay, 11);
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, three tagged views and eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root drawer comes from slot 0, and the base constructor's order mixes the slots;
        // fabTorch is slot 1 and showMenu is slot 3, for example.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[4], (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
                (android.widget.FrameLayout) bindings[5], (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (android.widget.FrameLayout) bindings[7], (com.ralveza.camera.widget.Preview) bindings[8],
                (android.widget.TextView) bindings[3], (com.google.android.material.tabs.TabLayout) bindings[9],
                (androidx.appcompat.widget.Toolbar) bindings[10], (android.widget.FrameLayout) bindings[11]);
        // Clears the binding tags once the views are found.
        this.fabTorch.setTag(null);
        this.lookupImage.setTag(null);
        this.showMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 52 selects the viewModel variable and 36 the page; any other id returns false.
        if (52 == variableId) {
            setViewModel((MainViewModel) variable);
        } else if (36 == variableId) {
            setPage((MainActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Sets no dirty bit, notifies nothing and schedules no rebind, so a new view model reaches
        // no binding here.
        this.mViewModel = ViewModel;
    }

    public void setPage(@Nullable MainActivity Page) {
        this.mPage = Page;
        // Bit 0x2 records the page change for the next executeBindings.
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity page = mPage;
        // 0x6 is the page bit or the full bit. A setPage gives 0x2 and rebinds the three
        // listeners, and a null page removes them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.fabTorch.setOnClickListener(page);
            this.lookupImage.setOnClickListener(page);
            this.showMenu.setOnClickListener(page);
        }
    }
}
