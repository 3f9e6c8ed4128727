/*
 * Binds one goods item. The root's selected state follows the wrapper's ObservableBoolean select,
 * and three TextViews show the good's name, price and original price. select is watched as local
 * field 0, so toggling it marks 0x1 and requests a rebind without touching the texts. setViewModel
 * marks 0x2 and refreshes both parts. executeBindings takes and clears the flags under the lock,
 * then checks each mask.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.welsalia.common.data.bean.GoodInfo;
import com.welsalia.common.data.bean.GoodInfoWrap;

import java.text.DecimalFormat;

/** item_good: the good's name (binding_1), price (binding_2), original price (binding_3); selected as viewModel.select. */
public class ItemGoodBindingImpl extends ItemGoodBinding {

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemGoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three text views at 1 to 3, found without an id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemGoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the select flag.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (52 == variableId) {
            setViewModel((GoodInfoWrap) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GoodInfoWrap ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0: viewModel.select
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodInfoWrap viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean select = viewModel == null ? null : viewModel.getSelect();
            // Moves the observer onto the current wrapper's select, so an old item's flag no
            // longer marks this binding; with no wrapper the root is left unselected.
            updateRegistration(0, select);
            getRoot().setSelected(select != null && select.get());
        }
        // Mask 0x6 leaves out 0x1, so a selection toggle does not rebuild the price texts.
        if ((dirtyFlags & 0x6L) != 0) {
            GoodInfo good = viewModel == null ? null : viewModel.getGoodInfo();
            // The pattern 0.## keeps at most two decimals and drops trailing zeros: 12.0 prints
            // 12, 12.5 prints 12.5 and 9.999 rounds to 10.
            DecimalFormat price = new DecimalFormat("0.##");
            this.mboundView1.setText(good == null ? null : good.getName());
            this.mboundView2.setText(good == null || good.getRealPrice() == null ? null : "￥" + price.format(good.getRealPrice()));
            // The original price is appended in its own string form, not through the formatter, so
            // it may show more digits than the price above; a null good or null price clears the
            // text.
            this.mboundView3.setText(good == null || good.getDiscountPrice() == null ? null : "原价￥" + good.getDiscountPrice());
        }
    }
    // 0x1 viewModel.select, 0x2 viewModel, 0x4 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
