package com.sylenia.animateddrawings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.renmevo.BackPressListener;
import app.renmevo.DismissDialogListener;
import app.renmevo.DownloadStartListener;
import app.renmevo.EmptyCallback;
import app.renmevo.ExitDialogListener;
import app.renmevo.FileChooserClient;
import app.renmevo.ActivityTaskRunnable;
import app.renmevo.RecreateListener;
import app.renmevo.RefreshClickListener;
import app.renmevo.ShowViewCallback;
import app.renmevo.WebViewErrorClient;

import m2.e_2;
import m2.i_2;

/**
 * Screen that shows the URL from resources in a WebView, with banner and interstitial ads, loading
 * and error layouts, and file upload support.
 */
public class AnimatedDrawingsActivity extends AppCompatActivity {

    public WebView webView;
    public String url;
    public AdView adView;
    public w2.a_2 interstitialAd = null;
    public LinearLayout loadingLayout;
    public LinearLayout errorLayout;
    public ValueCallback<Uri[]> filePathCallback;
    public static int fileCount = 0;
    private static final String TAG = "AnimatedDrawingsActivityLog";
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public boolean shouldLoadUrl = true;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animated_drawings);

        //Initialize the Mobile Ads SDK
        MobileAds.a(this, new EmptyCallback());

        //Assign the banner
        adView = findViewById(R.id.adView);
        //Create an AdRequest.Builder for building an AdRequest
        e_2.a_2 builder = new e_2.a_2();
        //Create an AdRequest using the builder
        e_2 adRequest = new e_2(builder);

        // Load the banner ad using the AdRequest and display the ad in the adView
        adView.a(adRequest);

        // Set an AdListener for the AdView
        adView.setAdListener(new ShowViewCallback(this));

        // Load the interstitial ad
        loadInterstitialAd();
        // The permission method is called only when write permission is missing. It logs
        // "Permission Denied" at once, before the user answers. The real outcome arrives in
        // `onRequestPermissionsResult`.
        logMessage(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED ? "Permission already granted": CheckAndRequestStoragePermission());

        // Fade in animation
        final Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(1000);
        fadeIn.setStartOffset(500);

        loadingLayout = findViewById(R.id.layoutLoading);
        errorLayout = findViewById(R.id.layoutInternetError);
        webView = findViewById(R.id.quizWebview);
        TextView tvLoading = findViewById(R.id.tvLoading);
        Button btnBack = findViewById(R.id.btnBack);
        Button btnRetry = findViewById(R.id.btnRetry);
        Button btnRefresh = findViewById(R.id.btnRefresh);

        url = getString(R.string.url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Needs `webView`, `errorLayout` and `loadingLayout` assigned above, or it throws
        // NullPointerException. It shows the loading layout while the page loads.
        showState(2);
        // Configure webview
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        // Fixing text zoom at 100 keeps page text size independent of the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons stay hidden.
        webSettings.setDisplayZoomControls(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setWebViewClient(new WebViewErrorClient(this));
        webView.setWebChromeClient(new FileChooserClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        if (shouldLoadUrl) {
            webView.loadUrl(url);
        }

        // On click listener for back button
        btnBack.setOnClickListener(new BackPressListener(this));

        // On click listener for retry button
        btnRetry.setOnClickListener(new RecreateListener(this));

        // On click listener for refresh button
        btnRefresh.setOnClickListener(new RefreshClickListener(this));

        // Start the fade-in animation
        tvLoading.startAnimation(fadeIn);
    }

    /**
     * Uses request code 1, which `onRequestPermissionsResult` matches. Returns the same string
     * whether or not a request was made.
     */
    private String CheckAndRequestStoragePermission() {
        // Check if the permission is already granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted, request it
            ActivityCompat.requestPermissions(this, storagePermissions, 1);
        }

        return "Permission Denied";

    }


    // Handle the result of the permission request
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) { // Use the same request code as before
            // Check if the permission was granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                logMessage("Permission Granted");
                Toast.makeText(this, "Permission granted successfully", Toast.LENGTH_SHORT).show();
            } else {
                logMessage("Permission NOW Denied");
            }
        }
    }


    // Called when back button is pressed
    @Override
    public final void onBackPressed() {
        // Show confirmation dialog before leaving activity
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_quiz_confirmation, null);
        dialogBuilder.setView(dialogView);

        Button dialogCancelButton = dialogView.findViewById(R.id.dialog_cancel_btn);
        Button dialogLeaveButton = dialogView.findViewById(R.id.dialog_leave_button);
        // Create alert dialog
        final AlertDialog dialog = dialogBuilder.create();

        // Both listeners receive the dialog so they can dismiss it. The leave listener also
        // receives the activity.
        dialogCancelButton.setOnClickListener(new DismissDialogListener(dialog));

        dialogLeaveButton.setOnClickListener(new ExitDialogListener(this, dialog));

        // Show dialog
        dialog.show();
    }

    public final void loadInterstitialAd() {
        // Load the ad
        w2.a_2.b(this, String.valueOf(getText(R.string.download_inter)),
                new e_2(new e_2.a_2()), new Task() {
                    @Override
                    public void e(Object loadedAd) {
                        w2.a_2 interstitialAdmob = (w2.a_2) loadedAd;
                        // The interstitialAdmob variable will contain the loaded ad.
                        AnimatedDrawingsActivity.this.interstitialAd = interstitialAdmob;
                        Log.i(TAG, "onAdLoaded");
                        // Every loaded ad gets its own callback. That callback clears
                        // `interstitialAd` and, on dismissal, loads the next ad.
                        interstitialAdmob.c(new InterstitialCallback(AnimatedDrawingsActivity.this));
                    }

                    @Override
                    public void c(i_2 loadAdError) {
                        Log.i(TAG, loadAdError.b);
                        interstitialAd = null;

                        Handler handler = new Handler();
                        // Here `this` is the load callback, not the activity. The runnable runs
                        // 3000 ms later on the Looper of the thread that got the failure.
                        handler.postDelayed(new ActivityTaskRunnable(this), 3000);

                    }
                });
    }

    /** The interstitial's load callback, holding the activity that asked for the ad. */
    public abstract class Task extends w2.b_2 {
        public final AnimatedDrawingsActivity activity = AnimatedDrawingsActivity.this;
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Request code 1 is also used for the permission request, but that result comes through
        // `onRequestPermissionsResult`, not here.
        if (requestCode == 1) {
            if (filePathCallback != null) {
                Uri[] data = null;
                if (resultCode == RESULT_OK) {
                    // With RESULT_OK, `resultData` is assumed non-null.
                    Uri result = resultData.getData();
                    if (result != null) {
                        data = new Uri[]{result};
                        // `fileCount` is static, so it counts picked files across all instances of
                        // this activity.
                        fileCount++;
                    }
                }
                // A null value tells WebView the pick was cancelled or returned nothing. Clearing
                // the field ensures each callback is answered only once.
                filePathCallback.onReceiveValue(data);
                filePathCallback = null;
            }
        }
    }

    @Override
    public final void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Check if there are two or more pointers (fingers) on the screen
        if (event.getPointerCount() > 1) {
            // Disable the parent's touch interception capability
            webView.getParent().requestDisallowInterceptTouchEvent(true);
            // Do not propagate the touch event further
            return false;
        }
        // For single-touch events, propagate the event using the default super method
        return super.onTouchEvent(event);
    }

    // Used for changing the visibility of webview, error and loading layouts according to state
    public final void showState(int state) {
        // Everything is hidden first, so exactly one view shows for states 1 to 3. Any other value
        // leaves all three hidden.
        webView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        if (state == 1)
            webView.setVisibility(View.VISIBLE);
        else if (state == 2)
            loadingLayout.setVisibility(View.VISIBLE);
        else if (state == 3)
            errorLayout.setVisibility(View.VISIBLE);
    }
}
