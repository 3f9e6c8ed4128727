/*
 * Implements the reward dialog binding. Each setter stores a click listener, marks a dirty bit,
 * notifies the variable id and requests a rebind. executeBindings then attaches both listeners to
 * their views.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norratix.praisethewatermarkcamera.R;

/** dialog_reward: binding_1 (close), rewad_shiping (confirm: watch the reward video, the countdown label). */
public class DialogRewardBindingImpl extends DialogRewardBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewad_shiping, 2);
    }
    @NonNull
    private final View mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: slot 0 is the root, slot 1 is the close view, and slot 2
        // is the view taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local field slots because nothing here is observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2]);
        this.mboundView1 = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is a bit that neither setter uses; it only keeps hasPendingBindings true until the
        // first pass runs.
        synchronized (this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 23 and 24 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller can tell the variable is not part of this layout.
        if (23 == variableId) {
            setOnClickClose((View.OnClickListener) variable);
        } else if (24 == variableId) {
            setOnClickConfirm((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setOnClickClose(@Nullable View.OnClickListener OnClickClose) {
        this.mOnClickClose = OnClickClose;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setOnClickConfirm(@Nullable View.OnClickListener OnClickConfirm) {
        this.mOnClickConfirm = OnClickConfirm;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Both listeners are reapplied on every pass whatever bits were set, so the flags only
        // decide whether a pass is pending.
        synchronized (this) { mDirtyFlags = 0; }
        this.mboundView1.setOnClickListener(mOnClickClose);
        this.rewadShiping.setOnClickListener(mOnClickConfirm);
    }
}
