/*
 * Static helpers that push values onto views: images and placeholders, text typeface and colour,
 * order-status backgrounds, letter avatars, input error text, HTML in a WebView or TextView, and
 * view height or bottom margin. Each method acts only on the view it is given and keeps no state.
 * Some return early on null input; others expect non-null values.
 */
package com.lorvilia.mobikul.helper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.RetrofitClient;

import java.util.Locale;

public class BindingAdapters {

    /**
     * Delegates to ImageHelper.loadImage with the same arguments.
     */
    public static void loadImageWithPlaceholder(ImageView view, String url, Drawable placeholder, String tag) {
        ImageHelper.loadImage(view, url, placeholder, tag);
    }

    public static void setImageResourceId(ImageView imageView, int id) {
        Log.d("DEBUG","BindingAdapterUtils setImageDrawable: ");
        imageView.setImageResource(id);
    }

    public static void setTextStyle(TextView textView, String style) {
        // Anything other than "bold" falls back to normal; a null style throws, as any switch on a
        // null String does.
        switch (style) {
            case "bold":
                textView.setTypeface(null, Typeface.BOLD);
                break;
            case "normal":
            default:
                textView.setTypeface(null, Typeface.NORMAL);
                break;
        }
    }
    public static void setImageFromResource(ImageView imageView, int resource) {
        imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(imageView.getContext(), resource));
    }

    public static void setLetterAvatar(ImageView imageView, String letter) {
        com.amulyakhare.textdrawable.TextDrawable.IConfigBuilder builder = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig();
        builder.textColor(Color.BLACK);
        builder.toUpperCase();
        builder.bold();
        builder.withBorder(2);
        // Uses only the first character, upper-cased in the default locale, as black bold text on
        // a white rounded rectangle with corner radius 10 and border 2; an empty string throws.
        Drawable drawable = builder.endConfig().buildRoundRect(
                String.valueOf(letter.charAt(0)).toUpperCase(Locale.getDefault()),
                Color.WHITE,
                10);
        imageView.setImageDrawable(drawable);
    }

    public static void setOrderStatusBackground(TextView textView, String status) {
        Log.d("DEBUG","BindingAdapterUtils setOrderStatusBackground: "+status);

        // A null status leaves the current background untouched.
        if (status == null) {
            return;
        }

        // Default for any status not matched below; matching is case-insensitive, so "Pending"
        // gets the pending style.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_order_default);
        switch (status.toLowerCase()) {
            case "complete":
                drawable = androidx.core.content.ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_complete);
                break;
            case "pending":
                drawable = androidx.core.content.ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_pending);
                break;
            case "processing":
                drawable = androidx.core.content.ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_processing);
                break;
            case "holded":
                drawable = androidx.core.content.ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_hold);
                break;
            case "canceled":
                drawable = androidx.core.content.ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_canceled);
                break;
            case "new":
                drawable = androidx.core.content.ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_new);
                break;
            case "closed":
                drawable = androidx.core.content.ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_closed);
                break;
        }
        // setBackground exists from API 16; older versions use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            textView.setBackgroundDrawable(drawable);
        } else {
            textView.setBackground(drawable);
        }
    }

    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        Log.d("DEBUG","BindingAdapterUtils setImageDrawable: ");
        imageView.setImageDrawable(drawable);
    }

    public static void setTextSelected(TextView textView, boolean selected) {
        TypedValue typedValue = new TypedValue();
        if (selected) {
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), R.color.colorAccent));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        } else {
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), R.color.text_color_primary));
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
        }
    }

    public static void setErrorText(TextInputLayout textInputLayout, String message, boolean shouldAnimate) {
        // Does nothing when shouldAnimate is false. A blank or whitespace-only message turns the
        // error area off; message must be non-null here.
        if (shouldAnimate) {
            textInputLayout.setError(message);
            if (message.trim().isEmpty()) {
                textInputLayout.setErrorEnabled(false);
            } else {
                textInputLayout.setErrorEnabled(true);
            }
        }
    }

    public static void loadHtmlContent(WebView webView, String html) {
        if (html == null) {
            return;
        }

        // Wraps the fragment in a full XHTML page linking two stylesheets on the store;
        // getStoreUrl must end with a slash for the paths to join.
        String html1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">"
                + "<html lang=\"en\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">"
                + "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + RetrofitClient.getStoreUrl() + "skin/frontend/rwd/default/css/styles.css\" media=\"all\">\n"
                + "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + RetrofitClient.getStoreUrl() + "skin/frontend/rwd/default/css/madisonisland.css\" media=\"all\"></head>";
        String html2 = "<body class=\"cms-index-index cms-page-view\" style=\"padding:5px;\"><div class=\"std\">";
        // The caller's html goes inside the std div as is, so it should be markup meant for the
        // page body.
        String html3 = html + "</div></body></html>";

        String generatedHtml = html1+html2+html3;

        webView.loadDataWithBaseURL(null, generatedHtml, "text/html", "UTF-8", null);
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // setLayoutParams is called again so the view is laid out with the new height; the view
        // must already have layout params or this throws.
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setBottomMargin(ViewGroup view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The float margin is truncated, so 12.7 becomes 12; the view's params must be
        // MarginLayoutParams or the cast throws.
        params.bottomMargin = (int) margin;
    }

    public static void setHtmlText(TextView textView, String html) {
        if (html == null) {
            return;
        }
        // FROM_HTML_MODE_LEGACY on Android N and later keeps the parsing of the one-argument call
        // used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

}
