/*
 * Base binding for a navigation-drawer header that shows the customer's name and e-mail next to
 * banner and profile images with edit icons. It keeps the six views, fixed by the constructor, and
 * one data variable that only an implementation of setData fills.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.customer.NavDrawerEndData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NavDrawerBinding extends ViewDataBinding {

    /**
     * The parameter order is fixed: the three images come first, then the e-mail text, then the
     * circular profile image, then the name text. Subclasses must pass the views in exactly this
     * order.
     */
    protected NavDrawerBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView editBannerImage
            , ImageView editProfileImage
            , ImageView navBannerImage
            , TextView customerEmailView
            , CircleImageView navProfileImage
            , TextView customerNameView) {
        super(bindingComponent, root, localFieldCount);
        this.editBannerImage = editBannerImage;
        this.editProfileImage = editProfileImage;
        this.navBannerImage = navBannerImage;
        this.customerEmailView = customerEmailView;
        this.navProfileImage = navProfileImage;
        this.customerNameView = customerNameView;
    }

    // variables
    protected NavDrawerEndData mData;

    // views
    public final ImageView editBannerImage;
    public final ImageView editProfileImage;
    public final ImageView navBannerImage;
    public final TextView customerEmailView;
    public final CircleImageView navProfileImage;
    public final TextView customerNameView;


    public abstract void setData(NavDrawerEndData Data);
}
