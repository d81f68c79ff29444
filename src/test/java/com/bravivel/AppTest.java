/*
 * Robolectric tests that drive Splash and MainActivity by hand and step the main looper's clock to
 * exact millisecond offsets, checking the splash hand-off delay, the WebView reveal and overlay
 * removal, back navigation through history, and the search button and menu item. JUnit makes a new
 * AppTest for each test method, so every test starts from its own freshly set-up MainActivity and
 * WebView.
 */
package com.bravivel;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import com.rahulapps.justnemuch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Built, started, resumed and made visible before any test body runs, so the activity has
     * already requested its first page.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);
    private final WebView web = main.findViewById(R.id.activity_main_webview);

    /**
     * Takes an absolute uptime target rather than a delay, e.g. created 100 and target created +
     * 1999 idles 1999 ms from 100, so steps stay measured from one origin.
     */
    private static void idleUntil(long time) {
        shadowOf(Looper.getMainLooper()).idleFor(time - SystemClock.uptimeMillis(), MILLISECONDS);
    }

    @Test
    public void splashStartsMainAfterTwoSeconds() {
        // A Splash created and destroyed before the timed one; the checks below expect only the
        // timed Splash's single start.
        Robolectric.buildActivity(Splash.class).setup().destroy();
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).create();
        // The origin is taken right after create, so the 2000 ms is counted from onCreate, not
        // from resume.
        long created = SystemClock.uptimeMillis();
        Splash splash = controller.start().resume().visible().get();
        assertEquals(VISIBLE, splash.findViewById(R.id.lyt_splash).getVisibility());
        // One millisecond short of the delay must start nothing; the next step shows the start
        // happens at exactly 2000 ms.
        idleUntil(created + 1999);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleUntil(created + 2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Compared with equals, so no flag other than no-animation may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());
        assertTrue(splash.isFinishing());
        // getNextStartedActivity consumed the intent, so this proves no second start was queued.
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void siteShowsAndOverlayGoesOnceLoaded() {
        View overlay = main.findViewById(R.id.lyt_splash);
        assertEquals("https://newsportal.example/app/app.php", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Until the page finishes, the WebView is hidden (INVISIBLE or GONE) behind the overlay.
        assertNotEquals(VISIBLE, web.getVisibility());
        long finished = SystemClock.uptimeMillis();
        // Robolectric loads no page, so the finish callback is fired directly on the installed
        // client.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        assertEquals(VISIBLE, web.getVisibility());
        // The WebView turns visible at once, while the overlay stays until 1500 ms after the
        // finish.
        idleUntil(finished + 1499);
        assertEquals(VISIBLE, overlay.getVisibility());
        idleUntil(finished + 1500);
        assertEquals(GONE, overlay.getVisibility());
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() {
        shadowOf(web).pushEntryToHistory("first");
        shadowOf(web).pushEntryToHistory("second");
        // With two entries the first press goes back once instead of leaving.
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(main.isFinishing());
        // With one entry left there is nothing to go back to, so this press finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void searchButtonOpensSecondActivity() {
        main.findViewById(R.id.search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Second_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void menuSearchRestartsOtherItemsAreLeft() {
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // A bare menu item has id 0, which is not handled, so false and no finish.
        assertFalse(main.onOptionsItemSelected(new RoboMenuItem()));
        assertFalse(main.isFinishing());
        assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.search)));
        assertTrue(main.isFinishing());
        // The restart reuses the very same Intent object, not a copy.
        assertSame(main.getIntent(), shadowOf(main).getNextStartedActivity());
    }
}
