/*
 * Draws a cart-count badge: a filled circle with a thin ring around it and the count centred in
 * white, near the top-right of its bounds. setCount stores the text, decides visibility and asks
 * for a redraw; draw does nothing until a count other than "0" has been set. Alpha and colour
 * filters are ignored.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.lorvilia.mobikul.R;

class BadgeDrawable extends Drawable {
    /**
     * Reused on each draw to measure the count's text height.
     */
    private final Rect textBounds = new Rect();
    private String count = "";
    private final Paint badgePaint;
    private final Paint ringPaint;

    private final Paint textPaint;
    /**
     * Starts false, so nothing is drawn before the first setCount.
     */
    private boolean visible;

    public BadgeDrawable(Context context) {
        float mTextSize = context.getResources().getDimension(R.dimen.badge_text_size);

        badgePaint = new Paint();
        badgePaint.setColor(androidx.core.content.ContextCompat.getColor(context.getApplicationContext(), R.color.badge_background_color));

        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);

        ringPaint = new Paint();
        ringPaint.setColor(androidx.core.content.ContextCompat.getColor(context.getApplicationContext(), R.color.background_color));
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(mTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCount(String count) {
        // count must be non-null; an empty string counts as visible and draws a circle with no
        // text.
        this.count = count;

        // Only draw a badge for a count other than "0".
        visible = !count.equalsIgnoreCase("0");
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // Position the badge in the top-right quadrant of the icon.
        float radius = (Math.max(width, height) / 2) / 2;
        // Example for 48x48 bounds: radius is 48/2/2 = 12, centerX is 48-12-1+5 = 40 and centerY
        // is 12-5 = 7, so the circles extend past the top and right edges.
        float centerX = (width - radius - 1) + 5;
        float centerY = radius - 5;

        // The ring is the badge radius plus 2 px, truncated to int: for radius 12 the short badge
        // draws 19 and 17, the long one 20 and 18.
        if (count.length() <= 2) {
            // Draw badge for number with 2 digits or less
            canvas.drawCircle(centerX, centerY, (int) ((double) radius + 7.5), ringPaint);
            canvas.drawCircle(centerX, centerY, (int) ((double) radius + 5.5), badgePaint);
        } else {
            // Draw badge for number with 3 digits or more -> 99+
            canvas.drawCircle(centerX, centerY, (int) ((double) radius + 8.5), ringPaint);
            canvas.drawCircle(centerX, centerY, (int) ((double) radius + 6.5), badgePaint);
        }

        // Draw the count.
        textPaint.getTextBounds(count, 0, count.length(), textBounds);
        // Adding half the measured text height to the centre places the baseline so the digits sit
        // vertically centred.
        float textY = centerY + (textBounds.bottom - textBounds.top) / 2f;

        // Any count longer than two characters, such as "150", is shown as "99+".
        if (count.length() > 2) {
            canvas.drawText("99+", centerX, textY, textPaint);
        } else {
            canvas.drawText(count, centerX, textY, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
