/*
 * Holds public references to the views of a customer profile screen. These are a CoordinatorLayout
 * root, an AppBarLayout with a CollapsingToolbarLayout, a banner ImageView and a CircleImageView,
 * an email TextView, a Toolbar, and a TabLayout paired with a ViewPager. A subclass resolves the
 * views and passes them in, and the constructor only stores them, so each argument must line up
 * with its parameter.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CustomerProfileBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView customerEmail;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, where it sets how many observable slots
     * the binding tracks.
     */
    protected CustomerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CoordinatorLayout coordinator, AppBarLayout appBar, ImageView bannerImage, CollapsingToolbarLayout collapsingToolbar, TextView customerEmail, CircleImageView profileImage, TabLayout tabs, Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.bannerImage = bannerImage;
        this.collapsingToolbar = collapsingToolbar;
        this.customerEmail = customerEmail;
        this.profileImage = profileImage;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

}
