/*
 * Hosts the main screen: a full-screen layout whose logo and splash overlay animate in while a
 * JavaScript-enabled WebView loads a fixed news page, after which the overlay is removed. onCreate
 * sets everything up in order, and the WebView client's page-finished callback ends the splash
 * phase. Back presses step through the WebView's history before leaving the activity. The search
 * control opens a second screen from the button but restarts this activity from the menu.
 */
package com.bravivel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.onesignal.a1;
import com.onesignal.s1;
import com.rahulapps.justnemuch.R;

public class MainActivity extends Activity implements View.OnClickListener, Runnable {
    ImageView searchButton;
    private WebView webView;
    private Handler handler;
    private Animation alphaAnimation;
    private Animation translateAnimation;
    private View logoView;
    /**
     * Overlay that covers the WebView until a page finishes loading; it is hidden from the
     * page-finished callback.
     */
    private View splashView;

    private void startAnimations() {
        logoView.startAnimation(this.translateAnimation);
        this.splashView.startAnimation(this.alphaAnimation);
    }

    /**
     * Back steps through pages visited inside the WebView first, so it only closes the activity
     * once that history is empty.
     */
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                startActivity(new Intent(MainActivity.this, Second_Activity.class));
                return;
            default:
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Full screen without a title bar
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        // The window feature has to be requested before setContentView adds content, or the
        // platform throws; the order here keeps that rule.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);
        this.logoView = findViewById(R.id.img_logo);
        this.splashView = findViewById(R.id.lyt_splash);
        this.alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        this.translateAnimation = AnimationUtils.loadAnimation(this, R.anim.translate);
        startAnimations();
        this.handler = new Handler(getMainLooper());
        this.handler.postDelayed(this, 2000);
        this.searchButton = findViewById(R.id.search);
        this.searchButton.setOnClickListener(this);
        this.webView = findViewById(R.id.activity_main_webview);
        s1.p builder = s1.o1(this);
        builder.b(new NotificationOpenedHandler());
        builder.a();
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        this.webView.loadUrl("https://newsportal.example/app/app.php");
        this.webView.reload();
        this.webView.setWebViewClient(new PageFinishedWebViewClient() {
            // Runs on each finished page load, so the delayed hide is queued each time; setting
            // GONE on a view that is already hidden changes nothing.
            public void onPageFinished(WebView view, String url) {
                // Hide the splash overlay shortly after the page has loaded
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        splashView.setVisibility(View.GONE);
                    }
                }, 1500);
                // The WebView is shown at once, while the overlay stays on top of it for 1500 ms
                // longer.
                findViewById(R.id.activity_main_webview).setVisibility(View.VISIBLE);
            }
        });
    }

    public void run() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.search) {
            return super.onOptionsItemSelected(item);
        }
        // Finishing and then starting the same intent recreates this activity, which reloads the
        // page and plays the splash animations again.
        finish();
        startActivity(getIntent());
        return true;
    }

    private class NotificationOpenedHandler implements s1.z {
        public void a(a1 result) {
        }
    }
}
