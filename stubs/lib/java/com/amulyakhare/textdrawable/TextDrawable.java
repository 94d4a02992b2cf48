/*
 * Stand-in for TextDrawable (com.amulyakhare.textdrawable), written from the app's callers, not
 * the maker's code: the library is not served here.
 */
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A Drawable that draws a short text (e.g. initials) centred on a rounded rectangle of one colour,
 * optionally with a border in a darker shade of that colour. It fills whatever bounds it is given.
 * Made through {@link #builder()}: beginConfig() ... endConfig().buildRoundRect(text, color, radius).
 */
public class TextDrawable extends Drawable {

    private final String text;
    private final float radius;
    private final int borderThickness;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Builder builder, String text, int color, int radius) {
        this.text = builder.toUpperCase ? text.toUpperCase() : text;
        this.radius = radius;
        this.borderThickness = builder.borderThickness;
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(darker(color));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(builder.borderThickness);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textPaint.setFakeBoldText(builder.bold);
    }

    /** Starts building a TextDrawable. */
    public static Builder builder() {
        return new Builder();
    }

    private static int darker(int color) {
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * 0.9f),
                (int) (Color.green(color) * 0.9f), (int) (Color.blue(color) * 0.9f));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        RectF rect = new RectF(bounds);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        if (borderThickness > 0) {
            float half = borderThickness / 2f;
            rect.inset(half, half);
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        }
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        borderPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Settings of the text and border, between beginConfig() and endConfig(). */
    public interface IConfigBuilder {
        IConfigBuilder textColor(int color);

        IConfigBuilder toUpperCase();

        IConfigBuilder bold();

        /** Border width in pixels. */
        IConfigBuilder withBorder(int thickness);

        Builder endConfig();
    }

    /** Builds a TextDrawable; its config defaults to white, normal-weight text and no border. */
    public static final class Builder implements IConfigBuilder {
        private int textColor = Color.WHITE;
        private boolean toUpperCase;
        private boolean bold;
        private int borderThickness;

        private Builder() {
        }

        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public IConfigBuilder textColor(int color) {
            textColor = color;
            return this;
        }

        @Override
        public IConfigBuilder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        @Override
        public IConfigBuilder bold() {
            bold = true;
            return this;
        }

        @Override
        public IConfigBuilder withBorder(int thickness) {
            borderThickness = thickness;
            return this;
        }

        @Override
        public Builder endConfig() {
            return this;
        }

        /** A drawable of the text on a rectangle of the colour, corners of radius px. */
        public TextDrawable buildRoundRect(String text, int color, int radius) {
            return new TextDrawable(this, text, color, radius);
        }
    }
}
