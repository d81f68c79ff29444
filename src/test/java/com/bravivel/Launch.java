/*
 * Launches the app the way the launcher does, starting from the package's launch intent, then
 * follows Splash to the next activity after 2 seconds. It fires the page-finished callback and
 * waits 1.5 seconds for the overlay to go. Finally it prints which activity, URL and views are
 * visible.
 */
package com.bravivel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.rahulapps.justnemuch.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android's launcher would and prints what is on screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Activity splash = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.rahulapps.justnemuch"));
        // Matches the 2000 ms splash delay, so the next activity has been requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity shown = open(shadowOf(splash).getNextStartedActivity());
        WebView web = shown.findViewById(R.id.activity_main_webview);
        // Nothing really loads here, so the finish is fired by hand to reveal the WebView.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        System.out.println(shown.getClass().getSimpleName() + " shows " + web.getUrl() + "; WebView shown: "
                + web.isShown() + "; overlay shown: " + shown.findViewById(R.id.lyt_splash).isShown());
    }

    /**
     * Resolves the activity class from the intent's component and builds it with that intent, so
     * getIntent returns it; throws if the class is not found.
     */
    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }
}
