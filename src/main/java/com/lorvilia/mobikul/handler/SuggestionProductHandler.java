/*
 * Opens the product page for a suggested product, passing its id as an int and its name as plain
 * text.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;

public class SuggestionProductHandler {
    private final SuggestionProductData product;
    private final Context context;

    public SuggestionProductHandler(Context context, SuggestionProductData product) {
        this.context = context;
        this.product = product;
    }

    public void openSuggestedProduct() {
        Intent productIntent = new Intent(context, NewProductActivity.class);
        // The id comes as a string and is parsed, e.g. "42" becomes 42; a non-numeric id throws
        // NumberFormatException.
        productIntent.putExtra("productId", Integer.parseInt(product.getProductId()));
        // HTML in the name is rendered to plain text, e.g. "A &amp; B" becomes "A & B".
        productIntent.putExtra("productName", Html.fromHtml(product.getProductName()).toString());
        context.startActivity(productIntent);
    }
}
