/*
 * Declares the brand search screen: a cancel view, a recycler list, a nested search-input binding,
 * and two bindable variables, the item click listener and a list of strings. A subclass implements
 * the setters, and the getters return the protected fields unchanged. inflate uses the
 * watermark_activity_brand_search layout with a null binding component.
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

public abstract class WatermarkActivityBrandSearchBinding extends ViewDataBinding {
    @NonNull public final View cancel;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final WatermarkIncludeSearchInputBinding include;

    /**
     * Both feed the subclass's grid adapter. A new listener makes it build a new adapter, while a
     * new list is resubmitted to the existing one.
     */
    @Nullable protected OnItemClickListener<Object> mOnItemClick;
    @Nullable protected List<String> mList;

    protected WatermarkActivityBrandSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, View cancel, RecyclerView recyclerView,
            WatermarkIncludeSearchInputBinding include) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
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
    public static WatermarkActivityBrandSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.watermark_activity_brand_search, root, attachToRoot, null);
    }
}
