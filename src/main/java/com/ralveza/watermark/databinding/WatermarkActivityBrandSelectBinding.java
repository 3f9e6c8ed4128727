/*
 * Declares the views and variables of a selection screen layout: a back view, an upload view, a
 * RecyclerView and the nested search input binding. It also holds an item-click listener and a
 * list of strings, which the subclass turns into RecyclerView content. Callers get an instance
 * from inflate and then pass data in through setList and setOnItemClick. The getters return
 * whatever value was last stored.
 */
package com.ralveza.watermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveza.watermark.R;

import java.util.List;

import listener.OnItemClickListener;

public abstract class WatermarkActivityBrandSelectBinding extends ViewDataBinding {
    @NonNull public final View back;
    @NonNull public final View upload;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final WatermarkIncludeSearchInputBinding include;

    /**
     * Both variables stay null until a setter runs. The abstract setters are where each value is
     * stored and a rebind is scheduled.
     */
    @Nullable protected OnItemClickListener<Object> mOnItemClick;
    @Nullable protected List<String> mList;

    protected WatermarkActivityBrandSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, View back, View upload, RecyclerView recyclerView,
            WatermarkIncludeSearchInputBinding include) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.upload = upload;
        this.recyclerView = recyclerView;
        this.include = include;
    }

    public abstract void setOnItemClick(@Nullable OnItemClickListener<Object> onItemClick);

    @Nullable
    public OnItemClickListener<Object> getOnItemClick() { return mOnItemClick; }

    public abstract void setList(@Nullable List<String> list);

    @Nullable
    public List<String> getList() { return mList; }

    @NonNull
    public static WatermarkActivityBrandSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.watermark_activity_brand_select, root, attachToRoot, null);
    }
}
