/*
 * Declares the address-select screen: ten resolved views, including a nested search-input binding,
 * and six bindable variables that together decide what the two lists show. The subclass implements
 * each setter. Each getter only returns its protected field, so it reports whatever the subclass
 * last stored.
 */
package com.ralveza.watermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralveza.watermark.R;
import com.ralveza.watermark.data.bean.TitleDescBean;
import com.ralveza.watermark.data.bean.WatermarkProperty;
import com.ralveza.watermark.module.watermark.propertyedit.AddressViewModel;

import java.util.List;
import java.util.Map;

import listener.OnItemClickListener;

public abstract class WatermarkActivityAddressSelectBinding extends ViewDataBinding {
    @NonNull public final View back;
    @NonNull public final EditText editText;
    @NonNull public final WatermarkIncludeSearchInputBinding include;
    @NonNull public final CompoundButton like;
    @NonNull public final CompoundButton lockCheck;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RecyclerView recyclerViewLike;
    @NonNull public final View save;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final View updateLocation;

    /**
     * Observed by the subclass: whenever the LiveData's value changes, its content fills editText
     * and its lock flag sets lockCheck.
     */
    @Nullable protected MutableLiveData<WatermarkProperty.PropertyValueAddress> mPropertyValueAddress;
    /**
     * The item click listener and mExtendBindingData both go into the list adapters when those are
     * built, so changing either one makes the subclass build new adapters.
     */
    @Nullable protected OnItemClickListener<TitleDescBean> mOnItemClick;
    /**
     * Supplies the liked and history lists as LiveData. The subclass observes both, so an update
     * to either rebinds the screen.
     */
    @Nullable protected AddressViewModel mAddressVm;
    @Nullable protected Map<Integer, Object> mExtendBindingData;
    /**
     * Tab 0 shows mList in recyclerView. Tab 1 switches to recyclerViewLike with the liked list.
     * Tab 2 shows the history list in recyclerView.
     */
    protected int mTabPosition;
    /**
     * Submitted to recyclerView whenever mTabPosition is not 2.
     */
    @Nullable protected List<TitleDescBean> mList;

    /**
     * The subclass passes 3 for _localFieldCount, one slot per observed LiveData: the address and
     * the two lists.
     */
    protected WatermarkActivityAddressSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View back, EditText editText, WatermarkIncludeSearchInputBinding include, CompoundButton like,
            CompoundButton lockCheck, RecyclerView recyclerView, RecyclerView recyclerViewLike, View save,
            TabLayout tabLayout, View updateLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.editText = editText;
        this.include = include;
        this.like = like;
        this.lockCheck = lockCheck;
        this.recyclerView = recyclerView;
        this.recyclerViewLike = recyclerViewLike;
        this.save = save;
        this.tabLayout = tabLayout;
        this.updateLocation = updateLocation;
    }

    public abstract void setPropertyValueAddress(@Nullable MutableLiveData<WatermarkProperty.PropertyValueAddress> propertyValueAddress);

    @Nullable
    public MutableLiveData<WatermarkProperty.PropertyValueAddress> getPropertyValueAddress() { return mPropertyValueAddress; }

    public abstract void setOnItemClick(@Nullable OnItemClickListener<TitleDescBean> onItemClick);

    @Nullable
    public OnItemClickListener<TitleDescBean> getOnItemClick() { return mOnItemClick; }

    public abstract void setAddressVm(@Nullable AddressViewModel addressVm);

    @Nullable
    public AddressViewModel getAddressVm() { return mAddressVm; }

    public abstract void setExtendBindingData(@Nullable Map<Integer, Object> extendBindingData);

    @Nullable
    public Map<Integer, Object> getExtendBindingData() { return mExtendBindingData; }

    public abstract void setTabPosition(int tabPosition);

    public int getTabPosition() { return mTabPosition; }

    public abstract void setList(@Nullable List<TitleDescBean> list);

    @Nullable
    public List<TitleDescBean> getList() { return mList; }

    @NonNull
    public static WatermarkActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.watermark_activity_address_select, root, attachToRoot, null);
    }
}
