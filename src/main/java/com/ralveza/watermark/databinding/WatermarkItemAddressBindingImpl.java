/*
 * Shows one TitleDescBean as a row: title and description text, plus a like toggle that is checked
 * when the bean is in the collected list. Click handlers on like and delete pass the bean to the
 * Kotlin callbacks. Variables arrive only through setVariable, and each one marks the binding
 * dirty and schedules a rebind. The collected LiveData is observed in slot 0, so changes to its
 * value refresh the checked state.
 */
package com.ralveza.watermark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ralveza.watermark.R;
import com.ralveza.watermark.data.bean.TitleDescBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WatermarkItemAddressBindingImpl extends WatermarkItemAddressBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.like, 3);
        sViewsWithIds.put(R.id.delete, 4);
    }

    public WatermarkItemAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WatermarkItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.CompoundButton) bindings[3], (View) bindings[4]);
        // The lambdas read the fields at click time, not when they are built, so callbacks and an
        // item set later are used. A click is ignored while either the callback or the item is
        // null.
        like.setOnClickListener(v -> { if (mOnItemCollectClick != null && mItem != null) mOnItemCollectClick.invoke(mItem); });
        delete.setOnClickListener(v -> { if (mOnItemDeleteClick != null && mItem != null) mOnItemDeleteClick.invoke(mItem); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 == variableId) mItem = (TitleDescBean) variable;
        else if (3 == variableId) {
            mCollectLiveList = (LiveData<List<TitleDescBean>>) variable;
            // Registration moves observation to the new LiveData, and onFieldChange then sets bit
            // 4 whenever its value changes.
            updateLiveDataRegistration(0, mCollectLiveList);
        } else if (34 == variableId) mOnItemCollectClick = (Function1<TitleDescBean, Unit>) variable;
        else if (35 == variableId) mOnItemDeleteClick = (Function1<TitleDescBean, Unit>) variable;
        else return false;
        synchronized (this) { mDirtyFlags |= 2; }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any call here means the collected LiveData changed.
        synchronized (this) { mDirtyFlags |= 4; }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are cleared but not read, so every pass rewrites all three views
        // whichever variable changed.
        synchronized (this) { mDirtyFlags = 0; }
        TitleDescBean item = mItem;
        title.setText(item == null ? null : item.getTitle());
        desc.setText(item == null ? null : item.getDesc());
        // The LiveData's value is read at bind time. A null LiveData or a null value leaves like
        // unchecked.
        List<TitleDescBean> collected = mCollectLiveList == null ? null : mCollectLiveList.getValue();
        // contains matches by TitleDescBean.equals. A bean equal to the row's item therefore
        // checks like even when it is a different object.
        like.setChecked(item != null && collected != null && collected.contains(item));
    }

    // 1 invalidateAll, 2 variables, 4 collectLiveList
    private long mDirtyFlags = -1;
}
