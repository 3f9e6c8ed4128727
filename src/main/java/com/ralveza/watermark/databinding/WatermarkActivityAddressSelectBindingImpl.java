/*
 * Binds the address-select screen. Six variables and three LiveData sources feed one
 * executeBindings pass. That pass builds the two list adapters when needed, copies the chosen
 * address into the text field and lock switch, and uses the tab position to choose what each
 * RecyclerView shows. Setters set bit 0x2 and LiveData changes set bit 0x4. executeBindings never
 * tests individual bits: any pending flag rebinds every view, so the bit values only matter to
 * hasPendingBindings.
 */
package com.ralveza.watermark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import com.ralveza.watermark.R;
import com.ralveza.watermark.data.bean.TitleDescBean;
import com.ralveza.watermark.data.bean.WatermarkProperty;
import com.ralveza.watermark.module.watermark.propertyedit.AddressViewModel;
import com.welsalia.base.arch.list.ListHelper;
import com.welsalia.base.arch.list.adapter.CommonAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import listener.OnItemClickListener;

public class WatermarkActivityAddressSelectBindingImpl extends WatermarkActivityAddressSelectBinding {
    /**
     * Gives the ten id-bearing views slots 1 to 10. Slot 0 is the root, so mapBindings is asked
     * for 11.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.include, 3);
        sViewsWithIds.put(R.id.like, 4);
        sViewsWithIds.put(R.id.lock_check, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.recycler_view_like, 7);
        sViewsWithIds.put(R.id.save, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.update_location, 10);
    }

    public WatermarkActivityAddressSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private WatermarkActivityAddressSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are the LiveData slots used below: 0 for the address, 1 for liked
        // and 2 for history. The include view is turned into its own binding here.
        super(bindingComponent, root, 3,
                (View) bindings[1], (android.widget.EditText) bindings[2],
                (WatermarkIncludeSearchInputBinding) DataBindingUtil.bind((View) bindings[3]),
                (android.widget.CompoundButton) bindings[4], (android.widget.CompoundButton) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (View) bindings[8], (com.google.android.material.tabs.TabLayout) bindings[9], (View) bindings[10]);
        // Both lists get a vertical linear layout once, before any adapter exists, so
        // executeBindings only has to attach adapters.
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        recyclerViewLike.setLayoutManager(new LinearLayoutManager(root.getContext()));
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
        // Dispatches by variable id. The tab position is unboxed, so its value must be a non-null
        // Integer.
        if (39 == variableId) setPropertyValueAddress((MutableLiveData<WatermarkProperty.PropertyValueAddress>) variable);
        else if (32 == variableId) setOnItemClick((OnItemClickListener<TitleDescBean>) variable);
        else if (1 == variableId) setAddressVm((AddressViewModel) variable);
        else if (6 == variableId) setExtendBindingData((Map<Integer, Object>) variable);
        else if (49 == variableId) setTabPosition((Integer) variable);
        else if (14 == variableId) setList((List<TitleDescBean>) variable);
        else return false;
        return true;
    }

    private void changed(int brId) {
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(brId);
        requestRebind();
    }

    @Override
    public void setPropertyValueAddress(@Nullable MutableLiveData<WatermarkProperty.PropertyValueAddress> propertyValueAddress) {
        // Registering slot 0 routes changes of this LiveData to onFieldChange. Passing null drops
        // the earlier registration.
        updateLiveDataRegistration(0, propertyValueAddress);
        this.mPropertyValueAddress = propertyValueAddress;
        changed(39);
    }

    @Override
    public void setOnItemClick(@Nullable OnItemClickListener<TitleDescBean> onItemClick) {
        this.mOnItemClick = onItemClick;
        // The listener and the extra data are both fixed into an adapter when it is built.
        // Clearing mAdapters makes the next pass build fresh adapters that carry the new value.
        mAdapters = false;
        changed(32);
    }

    @Override
    public void setAddressVm(@Nullable AddressViewModel addressVm) {
        this.mAddressVm = addressVm;
        // A null view model unregisters slots 1 and 2, leaving both list LiveData unobserved.
        updateLiveDataRegistration(1, addressVm == null ? null : addressVm.getLikeList());
        updateLiveDataRegistration(2, addressVm == null ? null : addressVm.getHistoryList());
        changed(1);
    }

    @Override
    public void setExtendBindingData(@Nullable Map<Integer, Object> extendBindingData) {
        this.mExtendBindingData = extendBindingData;
        mAdapters = false;
        changed(6);
    }

    @Override
    public void setTabPosition(int tabPosition) {
        this.mTabPosition = tabPosition;
        changed(49);
    }

    @Override
    public void setList(@Nullable List<TitleDescBean> list) {
        this.mList = list;
        changed(14);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any registered LiveData change lands here, whatever its slot. Returning true tells the
        // base class to schedule a rebind.
        synchronized (this) { mDirtyFlags |= 0x4L; }
        return true;
    }

    private CommonAdapter<TitleDescBean> newAdapter() {
        // A null extra map becomes an empty one. Each call returns a new adapter, so the two
        // RecyclerViews never share one instance.
        Map<Integer, Object> extra = mExtendBindingData == null ? Collections.emptyMap() : mExtendBindingData;
        return new CommonAdapter<TitleDescBean>(13, 0, 0, ListHelper.INSTANCE.getSimpleItemCallback(), mOnItemClick, extra) {
            @Override
            public int getItemLayoutId() { return R.layout.watermark_item_address; }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Flags are cleared without being read because every pass rebinds the whole screen.
        synchronized (this) { mDirtyFlags = 0; }
        // Runs first so the ListAdapter casts below always find an adapter. mAdapters starts
        // false, so the first pass builds both.
        if (!mAdapters) {
            recyclerView.setAdapter(newAdapter());
            recyclerViewLike.setAdapter(newAdapter());
            mAdapters = true;
        }
        WatermarkProperty.PropertyValueAddress address = mPropertyValueAddress == null ? null : mPropertyValueAddress.getValue();
        if (address != null) {
            // Text and check state are written only when they differ, so an equal value leaves the
            // field and its cursor as they are.
            if (!address.getContent().equals(editText.getText().toString())) editText.setText(address.getContent());
            if (lockCheck.isChecked() != address.getLock()) lockCheck.setChecked(address.getLock());
        }
        // tab 0: nearby places, tab 1: liked addresses, tab 2: used addresses
        LiveData<List<TitleDescBean>> likes = mAddressVm == null ? null : mAddressVm.getLikeList();
        LiveData<List<TitleDescBean>> history = mAddressVm == null ? null : mAddressVm.getHistoryList();
        // Example: tab 2 submits the history value to recyclerView and keeps it visible. Tab 1
        // still submits mList to recyclerView but hides it and shows recyclerViewLike, which
        // always receives the liked list.
        List<TitleDescBean> shown = mTabPosition == 2 ? (history == null ? null : history.getValue()) : mList;
        ((ListAdapter<TitleDescBean, ?>) recyclerView.getAdapter()).submitList(shown);
        ((ListAdapter<TitleDescBean, ?>) recyclerViewLike.getAdapter()).submitList(likes == null ? null : likes.getValue());
        recyclerView.setVisibility(mTabPosition == 1 ? View.GONE : View.VISIBLE);
        recyclerViewLike.setVisibility(mTabPosition == 1 ? View.VISIBLE : View.GONE);
    }

    private boolean mAdapters;
    // 0x1 invalidateAll, 0x2 variables, 0x4 LiveData
    private long mDirtyFlags = 0xffffffffffffffffL;
}
