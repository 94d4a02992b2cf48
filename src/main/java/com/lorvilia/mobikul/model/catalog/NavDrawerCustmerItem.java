/*
 * Holds one entry for a navigation drawer: a display title, an integer type code chosen from the
 * constants below, and an optional drawable resource id. The drawable is resolved through the
 * stored Context each time getIconId is called, so the Context passed in must still be usable when
 * the icon is read.
 */
package com.lorvilia.mobikul.model.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class NavDrawerCustmerItem {

    /**
     * Type codes that callers pass as itemType. The codes are distinct but not contiguous, with
     * groups in the 100s, 200s, 300s and 400s plus 999.
     */
    public static final int TYPE_SIGN_IN = 107;
    public static final int TYPE_ACCOUNT_INFO = 104;
    public static final int TYPE_NOTIFICATION = 101;
    public static final int TYPE_DASHBOARD = 102;
    public static final int TYPE_MY_DOWNLOADABLE_PRODUCTS = 103;
    public static final int TYPE_DEFAULT = 100;
    public static final int TYPE_HEADER = 999;
    public static final int TYPE_WISHLIST = 109;
    public static final int TYPE_OFFLINECART_UNSUCCESSFUL_REQUESTS = 301;
    public static final int TYPE_NOTIFICATION_INFO_GDPR = 401;

    public static final int TYPE_MARKETPLACE = 200;
    public static final int TYPE_SELLER_DASHBOARD = 205;
    public static final int TYPE_SELLER_ORDER = 206;
    public static final int TYPE_ASK_QUESTION_TO_ADMIN = 208;
    public static final int TYPE_CHAT = 209;
    public static final int TYPE_SELLER_STATUS = 210;

    private final String mTitle;
    private final int iconId;
    private final int mItemType;
    private Context mContext;
    public NavDrawerCustmerItem(Context context, String title, int itemType, int id) {
        mContext = context;
        mTitle = title;
        mItemType = itemType;
        iconId = id;
    }

    /**
     * For entries without an icon. iconId is set to 0 here, so getIconId is not meant to be called
     * on these entries.
     */
    public NavDrawerCustmerItem(Context context, String title, int itemType) {
        mContext = context;
        mTitle = title;
        mItemType = itemType;
        iconId = 0;
    }

    /**
     * Returns a Drawable, not an id. It looks up the resource on every call through ContextCompat,
     * which uses the theme-aware lookup where the platform provides it.
     */
    public Drawable getIconId() {
        return ContextCompat.getDrawable(mContext, iconId);
    }

    public int getItemType() {
        return mItemType;
    }

    public String getTitle() {
        return mTitle;
    }

}
