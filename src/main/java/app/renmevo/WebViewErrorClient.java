package app.renmevo;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;
import com.sylenia.animateddrawings.R;

/**
 * Keeps navigation inside the loaded page and reports load failures to the activity.
 */
public final class WebViewErrorClient extends WebViewClient {

    public final AnimatedDrawingsActivity activity;

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true cancels every navigation the page starts, so links never leave the
        // current page.
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        try {

            String script = activity.getString(R.string.script);
            // The script is injected only while the WebView is hidden.
            if (view.getVisibility() == View.GONE) {
                view.evaluateJavascript(script, new ScriptResultCallback(this));
            }
            // Once a page has finished, later errors only get logged and no longer change the
            // activity's state.
            activity.shouldLoadUrl = false;
        } catch (Exception e) {
            AnimatedDrawingsActivity.logMessage(e.toString());
            activity.showState(3);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        String prefix = "ERROR 2 : ";
        // Only a failure of the page itself, while shouldLoadUrl is still set, switches the activity
        // to state 3 and hides the WebView; a failed subresource is only logged.
        if (activity.shouldLoadUrl && request.isForMainFrame()) {
            activity.showState(3);
            view.setVisibility(View.INVISIBLE);
            prefix = "ERROR 2 (!FIRST TIME) : ";
        }

        AnimatedDrawingsActivity.logMessage(prefix + error.toString());
    }

    public WebViewErrorClient(AnimatedDrawingsActivity activity) {
        super();
        this.activity = activity;
    }
}
