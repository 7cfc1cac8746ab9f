/*
 * Drives AnimatedDrawingsActivity under Robolectric through its web page, file chooser, downloads,
 * dialogs, ads and touch handling. open() can grant the storage permissions before the activity is
 * created, then drains the main looper so posted work has run. Ad loading is steered by the static
 * MobileAds.fillRequests flag: tests that want a filled ad set it before opening, and the @After
 * hook clears it so later tests start with failing loads. Web callbacks are invoked by hand on the
 * clients the activity installed. TestRequest and TestError supply the failure, either for the
 * main frame or for a sub-resource.
 */
package com.sylenia.animateddrawings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnimatedDrawingsActivityTest {

    private ActivityController<AnimatedDrawingsActivity> controller;

    @After
    public void stopFilling() {
        // The field is static, so without this reset it would carry over into the next test.
        MobileAds.fillRequests = false;
    }

    private AnimatedDrawingsActivity open(boolean withStoragePermission) {
        if (withStoragePermission) {
            // Granted before setup so the permission check during creation already sees them.
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                    .grantPermissions(AnimatedDrawingsActivity.storagePermissions);
        }
        // The controller is kept so tests can tell whether a recreate replaced the instance.
        controller = Robolectric.buildActivity(AnimatedDrawingsActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String column(Cursor cursor, String name) {
        // Throws IllegalArgumentException when the cursor has no such column.
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    private static Dialog clickAndGetDialog(View view) {
        view.performClick();
        // The most recently created dialog, which is the one the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void opensLoadingTheUrlAndAsksForStoragePermission() {
        AnimatedDrawingsActivity activity = open(false);
        // Until the page answers, only the loading layout shows.
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertEquals(activity.getString(R.string.url), shadowOf(activity.webView).getLastLoadedUrl());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 is the code that onRequestPermissionsResult is called with below.
        assertEquals(1, request.requestCode);
        assertArrayEquals(AnimatedDrawingsActivity.storagePermissions, request.requestedPermissions);
        // A denial is silent and shows no toast.
        activity.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(ShadowToast.getLatestToast());
        activity.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission granted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedPageRunsScriptWhileHiddenAndItsAnswerShowsThePage() {
        AnimatedDrawingsActivity activity = open(false);
        WebView webView = activity.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Calls the installed client by hand with the activity's url.
        client.onPageFinished(webView, activity.url);
        assertEquals(activity.getString(R.string.script), shadowOf(webView).getLastEvaluatedJavascript());
        ValueCallback<String> answer = shadowOf(webView).getLastEvaluatedJavascriptCallback();
        // The script's answer arrives as a JSON value; "\"\"" is an empty JSON string, and
        // receiving it reveals the page.
        answer.onReceiveValue("\"\"");
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());

        // Once shown, a finished page runs no script and an error no longer hides the page.
        client.onPageFinished(webView, activity.url);
        // The callback is unchanged, so no second evaluateJavascript ran.
        assertSame(answer, shadowOf(webView).getLastEvaluatedJavascriptCallback());
        client.onReceivedError(webView, new TestRequest(true), new TestError());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
    }

    @Test
    public void loadErrorBeforeFirstFinishShowsErrorAndRetryRecreates() {
        AnimatedDrawingsActivity activity = open(false);
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // A failed image or script leaves the page loading; only the page's own failure shows the error.
        client.onReceivedError(activity.webView, new TestRequest(false), new TestError());
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
        // The same error for the main frame replaces loading with the error layout.
        client.onReceivedError(activity.webView, new TestRequest(true), new TestError());
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());

        // Retry recreates the activity; idling lets the recreate finish, after which the
        // controller holds a new instance.
        activity.findViewById(R.id.btnRetry).performClick();
        idle();
        assertNotSame(activity, controller.get());
    }

    @Test
    public void fileChooserHandsPickedImageOrNullBackToThePage() {
        AnimatedDrawingsActivity activity = open(false);
        List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> page = answers::add;
        Uri image = Uri.parse("content://media/images/1");

        // Returning true means the activity took charge of the callback and must answer it once.
        assertTrue(shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, page, null));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        // The chooser wraps the actual pick intent in EXTRA_INTENT.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The result is delivered under the chooser's request code.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));

        shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, page, null);
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        // A cancel still answers the page, with null, so the page is not left waiting.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);

        // The same callback is answered once per chooser: first with the image, then with null.
        assertEquals(2, answers.size());
        assertArrayEquals(new Uri[]{image}, answers.get(0));
        assertNull(answers.get(1));
    }

    @Test
    public void downloadWithPermissionIsEnqueuedAndShowsLoadedInterstitial() {
        MobileAds.fillRequests = true;
        AnimatedDrawingsActivity activity = open(true);
        // The permission was already granted at creation, so nothing is requested.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Object loadedAd = activity.interstitialAd;
        // fillRequests was on before opening, so the interstitial loaded during creation.
        assertNotNull(loadedAd);

        shadowOf(activity.webView).getDownloadListener().onDownloadStart(
                "http://localhost/files/drawing.mp4", "agent", "", "video/mp4", 10);
        Cursor enqueued = activity.getSystemService(DownloadManager.class).query(new DownloadManager.Query());
        assertEquals(1, enqueued.getCount());
        enqueued.moveToFirst();
        assertEquals("http://localhost/files/drawing.mp4", column(enqueued, DownloadManager.COLUMN_URI));
        assertTrue(column(enqueued, DownloadManager.COLUMN_LOCAL_URI)
                .endsWith(Environment.DIRECTORY_DOWNLOADS + "/drawing.mp4"));
        assertTrue(column(enqueued, DownloadManager.COLUMN_TITLE)
                .startsWith(activity.getString(R.string.app_name) + "-"));
        assertEquals(activity.getString(R.string.downloading_file_msg), ShadowToast.getTextOfLatestToast());

        // The shown ad is dismissed at once: its reference is replaced by the next one.
        idle();
        assertNotNull(activity.interstitialAd);
        assertNotSame(loadedAd, activity.interstitialAd);
    }

    @Test
    public void downloadWithoutPermissionAsksForIt() {
        AnimatedDrawingsActivity activity = open(true);
        // The permission is revoked after creation, so only the download's own check sees the
        // denial.
        shadowOf(activity.getApplication()).denyPermissions(AnimatedDrawingsActivity.storagePermissions);
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(
                "http://localhost/files/drawing.mp4", "agent", "", "video/mp4", 10);
        assertArrayEquals(AnimatedDrawingsActivity.storagePermissions,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void backAsksToLeaveCancelStaysLeaveFinishes() {
        AnimatedDrawingsActivity activity = open(false);
        Dialog dialog = clickAndGetDialog(activity.findViewById(R.id.btnBack));
        // Cancel only dismisses the dialog; the activity keeps running.
        dialog.findViewById(R.id.dialog_cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The system back press opens the same confirmation as the back button.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_leave_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshAsksFirstCancelStaysRefreshRecreates() {
        AnimatedDrawingsActivity activity = open(false);
        View refresh = activity.findViewById(R.id.btnRefresh);
        Dialog dialog = clickAndGetDialog(refresh);
        // The leave dialog's layout is reused with the refresh title and the cancel and refresh
        // labels.
        assertEquals(activity.getString(R.string.refresh_page),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        TextView cancel = dialog.findViewById(R.id.dialog_cancel_btn);
        assertEquals(activity.getString(R.string.btn_cancel), cancel.getText().toString());
        cancel.performClick();
        assertFalse(dialog.isShowing());
        idle();
        // Cancel leaves the same instance in place even after posted work runs.
        assertSame(activity, controller.get());

        dialog = clickAndGetDialog(refresh);
        TextView confirm = dialog.findViewById(R.id.dialog_leave_button);
        assertEquals(activity.getString(R.string.btn_refresh), confirm.getText().toString());
        confirm.performClick();
        assertFalse(dialog.isShowing());
        idle();
        // Confirming recreates the activity, so the controller now holds a new instance.
        assertNotSame(activity, controller.get());
    }

    @Test
    public void refreshShowsLoadedInterstitialBeforeRecreating() {
        MobileAds.fillRequests = true;
        AnimatedDrawingsActivity activity = open(false);
        // A filled banner becomes visible.
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        Object loadedAd = activity.interstitialAd;
        assertNotNull(loadedAd);

        clickAndGetDialog(activity.findViewById(R.id.btnRefresh)).findViewById(R.id.dialog_leave_button).performClick();
        // The ad shown before recreating is replaced by a new load rather than cleared.
        idle();
        assertNotNull(activity.interstitialAd);
        assertNotSame(loadedAd, activity.interstitialAd);
    }

    @Test
    public void failedInterstitialLoadIsTriedAgainThreeSecondsLater() {
        AnimatedDrawingsActivity activity = open(false);
        // Loads fail by default, so no ad is held after opening.
        assertNull(activity.interstitialAd);
        MobileAds.fillRequests = true;
        // Turning fills on lets the retry succeed, but at 2900 ms the retry has not yet run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(activity.interstitialAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The retry runs at the 3000 ms mark.
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void interstitialThatFailsToShowIsClearedAndNotReloaded() {
        MobileAds.fillRequests = true;
        AnimatedDrawingsActivity activity = open(false);
        // After d() on a callback bound to the activity, the reference stays null even with fills
        // on, so no new load replaced the ad.
        new InterstitialCallback(activity).d();
        idle();
        assertNull(activity.interstitialAd);
    }

    @Test
    public void twoFingerTouchStopsTheWebViewParentIntercepting() {
        AnimatedDrawingsActivity activity = open(false);
        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Distinct pointer ids make the event a true two-finger gesture.
        pointers[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // A MOVE with pointer count 2, precisions of 1 and zeroed coordinates.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0);

        // The activity does not consume the event, but it leaves the WebView's parent barred from
        // intercepting it.
        assertFalse(activity.onTouchEvent(touch));
        assertTrue(shadowOf((ViewGroup) activity.webView.getParent()).getDisallowInterceptTouchEvent());
    }

    private static final class TestError extends WebResourceError {
        @Override
        public int getErrorCode() {
            // A host lookup failure.
            return WebViewClient.ERROR_HOST_LOOKUP;
        }

        @Override
        public CharSequence getDescription() {
            return "host not found";
        }
    }

    private static final class TestRequest implements WebResourceRequest {
        private final boolean mainFrame;

        /**
         * true makes onReceivedError treat the failure as the page's own; false makes it a
         * sub-resource failure.
         */
        TestRequest(boolean mainFrame) {
            this.mainFrame = mainFrame;
        }

        @Override
        public Uri getUrl() {
            return Uri.parse("http://localhost/");
        }

        @Override
        public boolean isForMainFrame() {
            return mainFrame;
        }

        @Override
        public boolean isRedirect() {
            return false;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return null;
        }
    }
}
