/*
 * Click handler for a product's sample-link rows. The clicked view's integer tag indexes
 * getLinkSampleData(), and that entry's URL, file name and MIME type go to startDownload(). On
 * Android 6 and later, write-storage permission is checked first. Without it, statusView is stored
 * in the fragment's rootView and the permission is requested instead of downloading.
 */
package com.lorvilia.mobikul.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.lorvilia.mobikul.R;

class DownloadLinkClickListener implements View.OnClickListener {
    final ProductPageFragment fragment;
    final TextView statusView;

    DownloadLinkClickListener(ProductPageFragment fragment, TextView statusView) {
        this.fragment = fragment;
        this.statusView = statusView;
    }

    @Override
    public void onClick(View clickView) {
        // The tag must be an Integer index into the sample link list; for example, tag 2 downloads
        // the third link.
        int tag = (int) clickView.getTag();
        // The toast appears before the permission check, so it also shows when a permission
        // request is made instead of a download.
        Toast.makeText(fragment.getContext(), R.string.download_started, Toast.LENGTH_LONG).show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fragment.getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                fragment.startDownload(fragment.product.getSamples().getLinkSampleData().get(tag).getUrl(),
                        fragment.product.getSamples().getLinkSampleData().get(tag).getFileName(),
                        fragment.product.getSamples().getLinkSampleData().get(tag).getMimeType());
            } else {
                // rootView is set to this listener's status view before the permission request
                // with code 2001 goes out.
                fragment.rootView = statusView;
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2001);
            }
        } else {
            // Below Android 6 there is no runtime permission check, so the download starts
            // directly.
            fragment.startDownload(fragment.product.getSamples().getLinkSampleData().get(tag).getUrl(),
                    fragment.product.getSamples().getLinkSampleData().get(tag).getFileName(),
                    fragment.product.getSamples().getLinkSampleData().get(tag).getMimeType());
        }
    }
}
