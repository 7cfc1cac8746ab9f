/*
 * Replaces the WebView's file picker with a system chooser limited to images, started with request
 * code 1. The WebView's callback is stored on the activity so that the activity's result handling
 * can deliver the chosen Uri. Returning true tells the WebView that this callback will be
 * answered.
 */
package app.renmevo;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;

public final class FileChooserClient extends WebChromeClient {

    public final AnimatedDrawingsActivity activity;

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        Intent chooserIntent = Intent.createChooser(intent, "Select Image");
        AnimatedDrawingsActivity activity = this.activity;
        activity.startActivityForResult(chooserIntent, 1);
        activity.filePathCallback = filePathCallback;
        return true;
    }

    public FileChooserClient(AnimatedDrawingsActivity activity) {
        super();
        this.activity = activity;
    }
}
