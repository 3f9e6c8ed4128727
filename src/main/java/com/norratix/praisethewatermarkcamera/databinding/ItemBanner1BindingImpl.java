/*
 * Binds a banner page whose root view takes a click listener and whose img child shows a drawable
 * resource id. Each setter stores its value, marks its own bit (listener 0x1, drawable 0x2),
 * notifies the property and requests a rebind. executeBindings copies and clears the flags under
 * the lock and redoes only the branch whose bits are set. The 0x4 bit from invalidateAll drives
 * both branches.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.praisethewatermarkcamera.R;

/** item_banner_1: the image (id img) shows the drawable viewModel; a click on the item goes to onItemClickListener. */
public class ItemBanner1BindingImpl extends ItemBanner1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img sits at slot 1 of the mapped views and slot 0 is the root, hence the count of 2.
        sViewsWithIds.put(R.id.img, 1);
    }

    public ItemBanner1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBanner1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The ids 33 and 52 belong to onItemClickListener and viewModel, matching the
        // notifyPropertyChanged calls in the setters.
        if (33 == variableId) {
            setOnItemClickListener((View.OnClickListener) variable);
        }
        else if (52 == variableId) {
            setViewModel((Integer) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }
    @Override
    public void setViewModel(@Nullable Integer ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 means a new listener or invalidateAll; a null listener removes the root's
            // current one.
            getRoot().setOnClickListener(mOnItemClickListener);
        }
        // Mask 0x6 with a null guard, since unboxing a null Integer would throw; a null id leaves
        // the previous image in place. For example, setViewModel with a drawable id sets 0x2, and
        // 0x2 & 0x6 is nonzero, so the image is set.
        if ((dirtyFlags & 0x6L) != 0 && mViewModel != null) {
            this.img.setImageResource(mViewModel);
        }
    }
    // 0x1 onItemClickListener, 0x2 viewModel, 0x4 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
