package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.CMSPageDetailsActivity;

/**
 * Click handler of a CMS page link: opens CMSPageDetailsActivity for the page's id.
 */
public class CmsPageClickHandler {
    private final Context context;

    public CmsPageClickHandler(Context context) {
        this.context = context;
    }

    public void openCmsPage(View view, int id) {
        Intent intent = new Intent(this.context, CMSPageDetailsActivity.class);
        intent.putExtra("pageId", id);
        this.context.startActivity(intent);
    }
}
