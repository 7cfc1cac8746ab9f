/*
 * Runs when the injected script finishes. It ignores the returned value and switches the activity
 * to state 1.
 */
package app.renmevo;

import android.webkit.ValueCallback;

public final class ScriptResultCallback implements ValueCallback {

    public final WebViewErrorClient client;

    @Override
    public final void onReceiveValue(Object value) {
        client.activity.showState(1);
    }

    public ScriptResultCallback(WebViewErrorClient client) {
        super();
        this.client = client;
    }
}
