/*
 * Starts MainActivity the way the launcher does and checks its start screen, its banner and the
 * animation tap. It also checks the two buttons that disable themselves while they open another
 * screen. Lottie parsing is forced onto the calling thread so the animation is ready as soon as
 * setup returns. Each launch idles the main looper briefly so posted work runs. The banner follows
 * the static MobileAds.fillRequests flag, which is reset after every test.
 */
package com.sylenia.animateddrawings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.airbnb.lottie.LottieTask;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void parseAnimationsInPlace() {
        // Runs Lottie's parse tasks inline on the calling thread, so no test waits on a background
        // executor.
        LottieTask.EXECUTOR = Runnable::run;
    }

    @After
    public void stopFilling() {
        MobileAds.fillRequests = false;
    }

    /** Starts the app as the launcher does: the package's launch intent. */
    private MainActivity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry; if another activity becomes the launcher,
        // the cast on return throws ClassCastException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // 100 ms of main-looper time lets posted start-up work and ad callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (MainActivity) activity;
    }

    @Test
    public void launcherOpensStartScreenWithBannerHidden() throws Exception {
        MainActivity activity = launch();
        assertTrue(activity.startAnimationView.isShown());
        assertEquals("Open the analyzer", activity.aiAnalyzerButton.getText().toString());
        // With fills off, the banner stays hidden.
        assertEquals(View.GONE, activity.adView.getVisibility());
    }

    @Test
    public void bannerShowsOnceAnAdFills() throws Exception {
        MobileAds.fillRequests = true;
        assertEquals(View.VISIBLE, launch().adView.getVisibility());
    }

    @Test
    public void tappingStartAnimationShakesAnalyzerButtonAndPlays() throws Exception {
        MainActivity activity = launch();
        // Robolectric leaves the window hidden to the view: show the drawable as the window would.
        activity.startAnimationView.getDrawable().setVisible(true, false);
        activity.startAnimationView.performClick();
        // The click sets shakeAnimation on the analyzer button.
        assertSame(activity.shakeAnimation, activity.aiAnalyzerButton.getAnimation());
        assertTrue(activity.startAnimationView.isAnimating());
    }

    @Test
    public void shareOpensChooserAndRestoresButtonAfterTwoSeconds() throws Exception {
        MainActivity activity = launch();
        activity.shareButton.performClick();
        // While the chooser opens, the button is disabled and shows the loading text.
        assertFalse(activity.shareButton.isEnabled());
        assertEquals(activity.getString(R.string.loading), activity.shareButton.getText().toString());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_body), share.getStringExtra(Intent.EXTRA_TEXT));

        // Two seconds of looper time run the delayed restore of the enabled state and the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.shareButton.isEnabled());
        assertEquals(activity.getString(R.string.btn_share), activity.shareButton.getText().toString());
    }

    @Test
    public void analyzerButtonOpensAnalyzerAndRestoresAfterTwoSeconds() throws Exception {
        MainActivity activity = launch();
        activity.aiAnalyzerButton.performClick();
        assertFalse(activity.aiAnalyzerButton.isEnabled());
        assertEquals(activity.getString(R.string.loading), activity.aiAnalyzerButton.getText().toString());
        // The analyzer screen is started by its explicit class name.
        assertEquals(AnimatedDrawingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.aiAnalyzerButton.isEnabled());
        assertEquals(activity.getString(R.string.start_ai_analyzer), activity.aiAnalyzerButton.getText().toString());
    }
}
