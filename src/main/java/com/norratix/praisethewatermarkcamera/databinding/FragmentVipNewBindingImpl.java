/*
 * Drives the VIP purchase screen's views from a VipViewModel and the hosting fragment. The view
 * model's trial text and VIP info LiveData are watched as local fields 0 and 1. A change there, or
 * a new page or viewModel, sets a dirty bit and requests a rebind. executeBindings then copies and
 * clears the bits under the lock and refreshes only the views whose mask matches. The button's
 * click handler reads the selected good at click time and passes it to the page.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.norratix.praisethewatermarkcamera.R;
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipNewFragment;
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipViewModel;
import com.welsalia.common.data.bean.GoodInfoWrap;

/** fragment_vip_new: btn pays for the selected good; origin shows its price note, serviceTipsText the user's VIP. */
public class FragmentVipNewBindingImpl extends FragmentVipNewBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the array that mapBindings fills; slot 0 is the root, so
        // the seven views take 1 to 7 and the count passed below is 8.
        sViewsWithIds.put(R.id.btn, 1);
        sViewsWithIds.put(R.id.origin, 2);
        sViewsWithIds.put(R.id.protocol, 3);
        sViewsWithIds.put(R.id.protocolLayout, 4);
        sViewsWithIds.put(R.id.reCheckVip, 5);
        sViewsWithIds.put(R.id.serviceTips, 6);
        sViewsWithIds.put(R.id.serviceTipsText, 7);
    }

    public FragmentVipNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentVipNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, trialText and vipInfoLiveData, which are
        // watched through onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setPage((VipNewFragment) variable);
        }
        else if (52 == variableId) {
            setViewModel((VipViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable VipNewFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields: 0 viewModel.trialText, 1 viewModel.vipInfoLiveData
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized(this) {
                // Field 0 sets 0x1 and field 1 sets 0x2; returning true has the base class
                // schedule a rebind.
                mDirtyFlags |= 1L << localFieldId;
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
            mDirtyFlags = 0;
        }
        final VipNewFragment page = mPage;
        final VipViewModel viewModel = mViewModel;
        // Mask 0x19 is trialText, viewModel or invalidateAll. For example, if only trialText
        // changes, the flags are 0x1 and just origin is redone, while setViewModel's 0x8 refreshes
        // all three branches.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<String> trialText = viewModel == null ? null : viewModel.getTrialText();
            // Re-points local field 0 at the current LiveData, so a replaced or null view model
            // stops updating origin; a null LiveData or value clears the text.
            updateLiveDataRegistration(0, trialText);
            this.origin.setText(trialText == null ? null : trialText.getValue());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<String> vipInfo = viewModel == null ? null : viewModel.getVipInfoLiveData();
            updateLiveDataRegistration(1, vipInfo);
            this.serviceTipsText.setText(vipInfo == null ? null : vipInfo.getValue());
        }
        // Mask 0x1c covers page, viewModel and invalidateAll, so the pair captured by the listener
        // is replaced whenever either setter runs; with either one null the button loses its
        // listener.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.btn.setOnClickListener(page == null || viewModel == null ? null : v -> {
                // The selection is read when the button is clicked, not at bind time; with nothing
                // selected the click does nothing.
                GoodInfoWrap good = viewModel.getSelectGoodLiveData().getValue();
                if (good != null) page.pay(good.getGoodInfo(), null);
            });
        }
    }
    // 0x1 viewModel.trialText, 0x2 viewModel.vipInfoLiveData, 0x4 page, 0x8 viewModel, 0x10 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
