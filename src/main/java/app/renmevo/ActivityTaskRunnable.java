/*
 * A Runnable that, when run, makes the Task's activity load an interstitial ad.
 */
package app.renmevo;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;

public final class ActivityTaskRunnable implements Runnable {

    public final AnimatedDrawingsActivity.Task task;

    @Override
    public final void run() {
        task.activity.loadInterstitialAd();
    }

    public ActivityTaskRunnable(AnimatedDrawingsActivity.Task task) {
        super();
        this.task = task;
    }
}
