/*
 * Declares the view references of the activity_main layout and its two bindable variables, the
 * screen's view model and the page activity. The generated subclass finds the twelve views, passes
 * them to the constructor and implements both setters. The getters therefore return only what
 * those setters stored. The inflate factory goes through DataBindingUtil, which creates the
 * binding registered for this layout.
 */
package com.norratix.praisethewatermarkcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.norratix.praisethewatermarkcamera.R;
import com.norratix.praisethewatermarkcamera.module.main.MainActivity;
import com.norratix.praisethewatermarkcamera.module.main.MainViewModel;
import com.ralveza.camera.widget.Preview;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cameraFragment;
    /**
     * The layout's root view.
     */
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final FrameLayout drawerContent;
    @NonNull
    public final ImageView fabTorch;
    @NonNull
    public final TextView lookupImage;
    @NonNull
    public final ConstraintLayout mainConstraint;
    @NonNull
    public final FrameLayout panelFragment;
    @NonNull
    public final Preview preview;
    @NonNull
    public final TextView showMenu;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout watermarkPreviewOverlay;
    /**
     * Stored by setViewModel. The subclass writes it without scheduling a rebind.
     */
    @Bindable
    protected MainViewModel mViewModel;
    /**
     * Stored by setPage. It also serves as the click listener of the three clickable views.
     */
    @Bindable
    protected MainActivity mPage;

    /**
     * The subclass passes 0 for _localFieldCount, since neither variable is observed field by
     * field.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout cameraFragment, DrawerLayout drawer, FrameLayout drawerContent, ImageView fabTorch,
            TextView lookupImage, ConstraintLayout mainConstraint, FrameLayout panelFragment, Preview preview,
            TextView showMenu, TabLayout tabLayout, Toolbar toolbar, FrameLayout watermarkPreviewOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraFragment = cameraFragment;
        this.drawer = drawer;
        this.drawerContent = drawerContent;
        this.fabTorch = fabTorch;
        this.lookupImage = lookupImage;
        this.mainConstraint = mainConstraint;
        this.panelFragment = panelFragment;
        this.preview = preview;
        this.showMenu = showMenu;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.watermarkPreviewOverlay = watermarkPreviewOverlay;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() { return mViewModel; }

    public abstract void setPage(@Nullable MainActivity page);

    @Nullable
    public MainActivity getPage() { return mPage; }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is typed as ActivityMainBinding by inference from the return type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
    }
}
