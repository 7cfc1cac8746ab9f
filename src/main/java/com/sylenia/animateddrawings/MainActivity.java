/*
 * Main screen that starts the ads SDK, loads a banner, and wires a Lottie start animation and two
 * buttons. Tapping the animation shakes the analyzer button and plays the Lottie animation. The
 * buttons' actions come from ShareClickListener and StartAnalyzerClickListener, each given this
 * activity.
 */
package com.sylenia.animateddrawings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.renmevo.MainEmptyCallback;
import app.renmevo.ShareClickListener;
import app.renmevo.ShowButtonCallback;
import app.renmevo.StartAnalyzerClickListener;

import m2.e_2;

public class MainActivity extends AppCompatActivity {

    public LottieAnimationView startAnimationView;
    public Animation shakeAnimation;
    public Button aiAnalyzerButton;
    public Button shareButton;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        //Initialize the Mobile Ads SDK
        MobileAds.a(this, new MainEmptyCallback());

        //Assign the banner
        adView = findViewById(R.id.adView);

        //Create an AdRequest using the builder
        e_2 adRequest =
                new e_2(new e_2.a_2());

        // Load the banner ad using the AdRequest and display the ad in the adView
        adView.a(adRequest);

        // Set an AdListener for the AdView
        adView.setAdListener(new ShowButtonCallback(this));

        // These lookups must follow setContentView; before it, the views do not exist and the
        // fields would be null.
        aiAnalyzerButton = findViewById(R.id.btnAIAnalyzer);
        shareButton = findViewById(R.id.btnShare);

        // Loaded once and reused on every tap instead of being reloaded per click.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

        startAnimationView = findViewById(R.id.lottieStart);

        // The listener reads the fields when tapped, and onCreate assigns them all before it
        // returns, so the first tap sees them set.
        startAnimationView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restarting the shared animation on each tap replays the shake even if
                        // one is still running.
                        aiAnalyzerButton.startAnimation(shakeAnimation);
                        // Play the Lottie animation
                        startAnimationView.playAnimation();
                    }
                });

        // Both listeners receive this activity to act on it when clicked.
        shareButton.setOnClickListener(new ShareClickListener(this));
        aiAnalyzerButton.setOnClickListener(new StartAnalyzerClickListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
