/*
 * Binds the VIP screen's layout to a VipFragment page and a VipViewModel. It shows the view
 * model's VIP info and trial text, marks the chosen pay channel with a selected or unselected
 * icon, and wires the channel rows, the pay button and the back view to callbacks. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and refreshes only the views they cover. The three LiveData values are
 * observed through local field slots 0 to 2, which set bits 0x1, 0x2 and 0x4.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norratix.praisethewatermarkcamera.R;
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipFragment;
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipViewModel;
import com.to.aboomy.pager2banner.Banner;
import com.welsalia.common.data.bean.GoodInfoWrap;
import com.welsalia.common.data.bean.PayChannel;

public class ActivityVipBindingImpl extends ActivityVipBinding {

    /**
     * Maps the layout ids of views that have no binding expression to their slots in the bindings
     * array, so the constructor can hand slots 9 to 12 to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner1, 9);
        sViewsWithIds.put(R.id.priceRecyclerView, 10);
        sViewsWithIds.put(R.id.reCheckVip, 11);
        sViewsWithIds.put(R.id.vipAgreement, 12);
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final View mboundView8;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slots 0 to 8 hold the root and the views with
        // expressions, and slots 9 to 12 hold the views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local field slots, one for each observed LiveData, matching the ids
        // that onFieldChange accepts.
        super(bindingComponent, root, 3
            , (Banner) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        // Each view's tag was only needed to find it during mapBindings, so it is cleared once the
        // view is stored.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value with only bit 0x20. Every mask in
        // executeBindings includes 0x20, so the first pass refreshes every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            setPage((VipFragment) variable);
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
    public void setPage(@Nullable VipFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields: 0 viewModel.vipInfoLiveData, 1 viewModel.payChannelLiveData, 2 viewModel.trialText
        if (localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                // Local field id n sets bit 1 << n. For example, id 2 (the trial text) sets 0x4,
                // which the 0x34 mask in executeBindings picks up.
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final VipFragment page = mPage;
        final VipViewModel viewModel = mViewModel;
        // 0x31 combines the vip info bit, the viewModel bit and the invalidateAll bit, so the text
        // refreshes when the LiveData emits, when the view model is swapped, or on a full rebind.
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<String> vipInfo = viewModel == null ? null : viewModel.getVipInfoLiveData();
            // Registering at slot 0 replaces whatever LiveData was observed there; with no view
            // model the argument is null and the text is cleared.
            updateLiveDataRegistration(0, vipInfo);
            this.mboundView1.setText(vipInfo == null ? null : vipInfo.getValue());
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<PayChannel> payChannel = viewModel == null ? null : viewModel.getPayChannelLiveData();
            updateLiveDataRegistration(1, payChannel);
            PayChannel channel = payChannel == null ? null : payChannel.getValue();
            // At most one icon shows the selected drawable, for WEPAY or ALIPAY. For a null or any
            // other channel, both icons show the unselected drawable.
            this.mboundView3.setImageResource(channel == PayChannel.WEPAY ? R.drawable.ic_pay_selected : R.drawable.ic_pay_unselected);
            this.mboundView5.setImageResource(channel == PayChannel.ALIPAY ? R.drawable.ic_pay_selected : R.drawable.ic_pay_unselected);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<String> trialText = viewModel == null ? null : viewModel.getTrialText();
            updateLiveDataRegistration(2, trialText);
            this.mboundView7.setText(trialText == null ? null : trialText.getValue());
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The lambdas capture the view model present at bind time. setViewModel sets 0x10,
            // which this 0x30 mask covers, so a new view model rebinds them.
            this.mboundView2.setOnClickListener(viewModel == null ? null : v -> viewModel.selectPayChannel(PayChannel.WEPAY));
            this.mboundView4.setOnClickListener(viewModel == null ? null : v -> viewModel.selectPayChannel(PayChannel.ALIPAY));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The selected good is read at click time, not at bind time, and a click with no
            // selected good does nothing. The listener is removed while either page or viewModel
            // is null.
            this.mboundView6.setOnClickListener(page == null || viewModel == null ? null : v -> {
                GoodInfoWrap good = viewModel.getSelectGoodLiveData().getValue();
                if (good != null) page.pay(good.getGoodInfo(), null);
            });
            // The back view depends only on page, but the 0x38 mask also rebinds it whenever the
            // view model changes.
            this.mboundView8.setOnClickListener(page == null ? null : v -> page.pressBack());
        }
    }
    // 0x1 viewModel.vipInfoLiveData, 0x2 viewModel.payChannelLiveData, 0x4 viewModel.trialText, 0x8 page,
    // 0x10 viewModel, 0x20 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
