/*
 * Hands a file download to the system DownloadManager. If any argument is null it returns without
 * doing anything. Otherwise it builds a request that saves the file under the public Downloads
 * folder, using the title as the file name. The request keeps its notification visible after
 * completion, carries session and API headers, and is enqueued.
 */
package com.lorvilia.mobikul.helper;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.lorvilia.mobikul.R;

/**
 * Class responsible for downloading objects using Download Manager
 */
public class DownloadHelper {
    public static void enqueueDownload(Context context, String url, String title, String mimeType) {
        if (context == null || url == null || title == null || mimeType == null) {
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription(context.getResources().getString(R.string.download_started));
        request.setTitle(title);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
        // The authKey header takes the current SessionHolder value at the moment of the call, so a
        // download queued before a login or logout keeps the old value.
        request.addRequestHeader("authKey",  SessionHolder.getInstance().getValue());
        request.addRequestHeader("apiKey", "YOUR_API_KEY");
        request.addRequestHeader("apiPassword","YOUR_API_PASSWORD");
        request.setMimeType(mimeType);
        ((DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
