package com.lorvilia.mobikul.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;

/**
 * Browse button of a file custom option. It opens the system file picker limited to the option's
 * allowed extensions (any file when none is known), with the option's index, the button's tag, as
 * the request code; ProductPageFragment.onActivityResult shows the picked file.
 */
class FileBrowseClickListener implements View.OnClickListener {
    final ProductPageFragment fragment;

    FileBrowseClickListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int optionIndex = (int) v.getTag();
        // The extensions come as one comma-separated string, e.g. "png, jpg".
        ArrayList<String> mimeTypes = new ArrayList<>();
        for (String extension : fragment.product.getCustomOptions().get(optionIndex).getFileExtension().split(",")) {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.trim().toLowerCase());
            if (mimeType != null) {
                mimeTypes.add(mimeType);
            }
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (!mimeTypes.isEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        }
        fragment.startActivityForResult(intent, optionIndex);
    }
}
