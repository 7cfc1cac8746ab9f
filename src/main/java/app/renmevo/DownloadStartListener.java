/*
 * Handles a WebView download by checking the storage write permission and then queueing the file
 * with the system DownloadManager. When the permission is granted it shows a loaded interstitial.
 * Otherwise it asks for the permission with request code 1. The download is queued either way,
 * because the permission request does not wait for the user's answer.
 */
package app.renmevo;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;
import com.sylenia.animateddrawings.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DownloadStartListener implements DownloadListener {

    public final AnimatedDrawingsActivity activity;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // The interstitial is shown only on this path.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            AnimatedDrawingsActivity.logMessage("Permission already granted");
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous, so the download below goes ahead before the user
                // answers.
                ActivityCompat.requestPermissions(activity, AnimatedDrawingsActivity.storagePermissions, 1);
            }
            AnimatedDrawingsActivity.logMessage("Permission Denied");
        }

        Calendar c = Calendar.getInstance();
        // This gives a 14-digit timestamp running from year to second, which is used only in the
        // notification title.
        String formattedDateTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(c.getTime());

        try {
            // The Request constructor rejects URLs that are not http or https, and the catch below
            // handles that case.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimeType);
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription(activity.getString(R.string.downloading_file_msg));
            // The title always ends in ".mp4", while the saved file name below is guessed
            // separately from the URL, the content disposition and the MIME type.
            request.setTitle(activity.getString(R.string.app_name) + "-" + formattedDateTime + ".mp4");
            request.allowScanningByMediaScanner();
            // The notification shows during the download and stays after it finishes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            Toast.makeText(activity, activity.getString(R.string.downloading_file_msg), Toast.LENGTH_SHORT).show();

            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        } catch (Exception e) {
            AnimatedDrawingsActivity.logMessage(e.toString());
            Toast.makeText(activity, "Error downloading file. Please try again later or check storage permission…", Toast.LENGTH_SHORT).show();
        }
    }

    public DownloadStartListener(AnimatedDrawingsActivity activity) {
        super();
        this.activity = activity;
    }
}
