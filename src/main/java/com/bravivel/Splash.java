/*
 * Shows an animated splash for two seconds, then hands off to MainActivity. onCreate starts the
 * animations and posts this activity as a delayed Runnable on the main looper. run then opens the
 * main screen with no transition and finishes the splash, while onDestroy cancels the pending
 * post.
 */
package com.bravivel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rahulapps.justnemuch.R;

@SuppressLint("NewApi")
public class Splash extends Activity implements Runnable {
    private Handler handler;
    private View logoView;
    private View splashView;
    private Animation translateAnimation;
    private Animation alphaAnimation;

    private void startAnimations() {
        logoView.startAnimation(translateAnimation);
        splashView.startAnimation(alphaAnimation);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spalesh_activity);
        logoView = findViewById(R.id.img_logo);
        splashView = findViewById(R.id.lyt_splash);
        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        translateAnimation = AnimationUtils.loadAnimation(this, R.anim.translate);
        startAnimations();
        handler = new Handler(getMainLooper());
        handler.postDelayed(this, 2000);
    }

    protected void onDestroy() {
        // Cancelling the post keeps run from opening MainActivity after the splash has already
        // been closed, for example by Back.
        handler.removeCallbacks(this);
        super.onDestroy();
    }

    public void run() {
        Intent intent = new Intent(Splash.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
}
