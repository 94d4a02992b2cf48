package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions.
 */
public class Utils {

    /**
     * dp converted to pixels with the context's display density.
     */
    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
