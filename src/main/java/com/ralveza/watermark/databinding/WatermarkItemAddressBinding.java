/*
 * Declares a list row layout's title, description, like toggle and delete view. It also holds the
 * row's bean, a LiveData list of collected beans, and two Kotlin callbacks for like and delete.
 * These fields have no setters here; the subclass fills them through setVariable.
 */
package com.ralveza.watermark.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralveza.watermark.data.bean.TitleDescBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class WatermarkItemAddressBinding extends ViewDataBinding {
    @NonNull public final TextView title;
    @NonNull public final TextView desc;
    @NonNull public final CompoundButton like;
    @NonNull public final View delete;

    /**
     * All four stay null until setVariable supplies them, and the subclass checks for null before
     * it uses each one.
     */
    @Nullable protected TitleDescBean mItem;
    @Nullable protected LiveData<List<TitleDescBean>> mCollectLiveList;
    @Nullable protected Function1<TitleDescBean, Unit> mOnItemCollectClick;
    @Nullable protected Function1<TitleDescBean, Unit> mOnItemDeleteClick;

    protected WatermarkItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, TextView desc, CompoundButton like, View delete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.desc = desc;
        this.like = like;
        this.delete = delete;
    }
}
