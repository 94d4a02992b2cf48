/*
 * Declares the public content TextView of a layout that shows a CMSPageData, plus the page and
 * click-handler variables. Subclasses store these variables through the two abstract setters, and
 * either value may be null.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.CmsPageClickHandler;
import com.lorvilia.mobikul.model.catalog.CMSPageData;

public abstract class CmsPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;
  @Nullable
  protected CMSPageData page;
  @Nullable
  protected CmsPageClickHandler cmsHandler;

  protected CmsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  public abstract void setPage(@Nullable CMSPageData page);

  public abstract void setHandler(@Nullable CmsPageClickHandler handler);
}
