/*
 * Implements the VIP quit dialog binding. Each of the six setters stores its value and calls
 * dirty, which sets one bit, notifies the variable id and requests a rebind. executeBindings then
 * updates only the views whose bits are set. The countdown LiveData is observed at local field
 * slot 0, so each emitted value sets 0x1 and the time text is redrawn. The good's name and the
 * four listeners come straight from the stored fields.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.norratix.praisethewatermarkcamera.R;
import com.welsalia.common.data.bean.GoodInfo;

import java.util.Locale;

public class DialogVipBackBindingImpl extends DialogVipBackBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.ivWechat, 7);
        sViewsWithIds.put(R.id.ivQq, 8);
        sViewsWithIds.put(R.id.confirm, 9);
    }
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView5;

    public DialogVipBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root and five views with expressions at 0 to 5, and the four
        // views from sViewsWithIds at 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private DialogVipBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field slot, used for the countdown LiveData.
        super(bindingComponent, root, 1
            , (View) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so the first pass sets all six
                // targets.
                mDirtyFlags = 0x80L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 5 countDown, 52 viewModel, 23 onClickClose, 31 onClickWechat, 29 onClickQq, 28 onClickPay
        if (5 == variableId) {
            setCountDown((LiveData<Long>) variable);
        }
        else if (52 == variableId) {
            setViewModel((GoodInfo) variable);
        }
        else if (23 == variableId) {
            setOnClickClose((View.OnClickListener) variable);
        }
        else if (31 == variableId) {
            setOnClickWechat((View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setOnClickQq((View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setOnClickPay((View.OnClickListener) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * The bit is set under the lock before the rebind is requested, so the scheduled pass is sure
     * to see it.
     */
    private void dirty(long flag, int variableId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    public void setCountDown(@Nullable LiveData<Long> CountDown) {
        // Registering first moves observation from any previous countdown to this one. A null
        // argument leaves slot 0 unobserved, and the time then shows zero.
        updateLiveDataRegistration(0, CountDown);
        this.mCountDown = CountDown;
        dirty(0x1L, 5);
    }
    @Override
    public void setViewModel(@Nullable GoodInfo ViewModel) {
        this.mViewModel = ViewModel;
        dirty(0x2L, 52);
    }
    @Override
    public void setOnClickClose(@Nullable View.OnClickListener OnClickClose) {
        this.mOnClickClose = OnClickClose;
        dirty(0x4L, 23);
    }
    @Override
    public void setOnClickWechat(@Nullable View.OnClickListener OnClickWechat) {
        this.mOnClickWechat = OnClickWechat;
        dirty(0x8L, 31);
    }
    @Override
    public void setOnClickQq(@Nullable View.OnClickListener OnClickQq) {
        this.mOnClickQq = OnClickQq;
        dirty(0x10L, 29);
    }
    @Override
    public void setOnClickPay(@Nullable View.OnClickListener OnClickPay) {
        this.mOnClickPay = OnClickPay;
        dirty(0x20L, 28);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0: countDown
        if (localFieldId == 0) {
            synchronized(this) {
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
            // The flags are taken and cleared under the lock, so a setter that runs during the
            // pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x81L) != 0) {
            Long left = mCountDown == null ? null : mCountDown.getValue();
            // A missing countdown, or one with no value yet, counts as 0 ms and shows 00:00:00.
            long ms = left == null ? 0 : left;
            // The three fields are whole minutes, seconds within the minute, and hundredths. For
            // example, 125430 ms gives 2, 5 and 43, shown as 02:05:43. Minutes do not wrap, so
            // 3600000 ms shows 60:00:00.
            this.mboundView3.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", ms / 60000, ms / 1000 % 60, ms % 1000 / 10));
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Only the good's name is shown; the price view is not written in this pass.
            this.mboundView2.setText(mViewModel == null ? null : mViewModel.getName());
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView1.setOnClickListener(mOnClickClose);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView4.setOnClickListener(mOnClickWechat);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView5.setOnClickListener(mOnClickQq);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // confirm is a base-class field from slot 9 rather than an mboundView, but it receives
            // its listener the same way.
            this.confirm.setOnClickListener(mOnClickPay);
        }
    }
    // 0x1 countDown, 0x2 viewModel, 0x4 onClickClose, 0x8 onClickWechat, 0x10 onClickQq, 0x20 onClickPay,
    // 0x80 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
