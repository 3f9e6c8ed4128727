/*
 * Keeps the EditText and the wholeNameObservable text of the MiniWatermark inside the item
 * LiveData in step, in both directions, and sets the click listener on the copy view. A
 * TextWatcher pushes typed text into the item. Changes to the LiveData or to the item are observed
 * through two registration slots and set dirty bits, and executeBindings writes the item's text
 * back into the EditText. Both directions compare the strings first, so a write from one side does
 * not bounce back as a second update.
 */
package com.ralveza.watermark.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ralveza.watermark.R;
import com.ralveza.watermark.data.bean.MiniWatermark;

/** watermark_dialog_mini_edit: edit_text two-way on item.wholeNameObservable (54), copy's click on onClick. */
public class WatermarkDialogMiniEditBindingImpl extends WatermarkDialogMiniEditBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copy, 1);
        sViewsWithIds.put(R.id.edit_layout, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
        sViewsWithIds.put(R.id.style_layout, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.watermark_mini_attach_layout, 6);
    }

    public WatermarkDialogMiniEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WatermarkDialogMiniEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (View) bindings[1], (View) bindings[2], (android.widget.EditText) bindings[3], (View) bindings[4],
                (com.google.android.material.tabs.TabLayout) bindings[5], (ViewGroup) bindings[6]);
        // inverse binding of edit_text: the typed text goes to item.wholeNameObservable
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Nothing is written while there is no LiveData or it holds null. The typed text
                // then lives only in the EditText, until an item arrives and a rebind replaces the
                // text if it differs.
                MiniWatermark item = mItem == null ? null : mItem.getValue();
                // The equality check stops a loop: executeBindings sets the text from the item,
                // which fires this watcher, and without the check the same string would be written
                // straight back into the item.
                if (item != null && !item.getWholeNameObservable().equals(s.toString())) item.setWholeNameObservable(s.toString());
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 == variableId) setItem((LiveData<MiniWatermark>) variable);
        else if (20 == variableId) setOnClick((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    public void setItem(@Nullable LiveData<MiniWatermark> item) {
        // Registering slot 0 before storing the field moves observation from the old LiveData to
        // the new one; passing null drops the registration.
        updateLiveDataRegistration(0, item);
        this.mItem = item;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: the item LiveData; 1: the MiniWatermark it holds (its bindable fields, set from the text itself)
        synchronized (this) { mDirtyFlags |= localFieldId == 0 ? 0x4L : 0x8L; }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        copy.setOnClickListener(mOnClick);
        MiniWatermark item = mItem == null ? null : mItem.getValue();
        // Registering slot 1 again on every pass follows whichever MiniWatermark the LiveData
        // holds now. A swapped value is therefore observed, and the old one is no longer observed.
        updateRegistration(1, item);
        // Only bits 0x1, 0x2 and 0x4 can refresh the text. For example, a change flagged only 0x8
        // gives 0x8 & 0x7 = 0, so the text being typed is left alone. A new LiveData value sets
        // 0x4, and the text is then replaced if it differs.
        if ((dirtyFlags & 0x7L) != 0 && item != null && !item.getWholeNameObservable().equals(editText.getText().toString())) {
            editText.setText(item.getWholeNameObservable());
            // Puts the cursor after the replaced text rather than where setText leaves it.
            editText.setSelection(editText.getText().length());
        }
    }

    // 0x1 invalidateAll, 0x2 variables, 0x4 item LiveData, 0x8 the item's fields
    private long mDirtyFlags = 0xffffffffffffffffL;
}
