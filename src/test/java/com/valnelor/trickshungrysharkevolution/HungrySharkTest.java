/*
 * Robolectric tests of the app's start, splash screen, menu and page ads, checked through the log
 * lines the Appodeal and YandexMetrica classes write (read back with ShadowLog), Appodeal's loaded
 * state, started intents and views. Each test builds an activity, advances the main looper's
 * virtual clock past the splash delay where needed, then inspects the result. Appodeal keeps its
 * loaded ads in static fields, so the setup drains them before every test.
 */
package com.valnelor.trickshungrysharkevolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.appodeal.ads.Appodeal;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HungrySharkTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};

    @Before
    public void useUpAdsLeftByOtherTests() {
        // The activity is only built, not set up; show needs it just for the class name it logs.
        Activity other = Robolectric.buildActivity(Activity.class).get();
        // Each call uses up one loaded type within 131, 128 among them, so looping until it
        // returns false leaves nothing loaded.
        while (Appodeal.show(other, 131)) {
        }
    }

    /**
     * Matches by substring, so "type 128 shown on HomeHungryShark" finds the full line "ad of type
     * 128 shown on HomeHungryShark".
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the launcher intent as the system would, and setup runs create, start and resume; the
     * cast holds only while the launcher activity is HomeHungryShark.
     */
    private HomeHungryShark launch() {
        return (HomeHungryShark) Robolectric.buildActivity(HomeHungryShark.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    @Test
    public void appStartActivatesMetricsAndTracksActivities() {
        // The Application comes from the manifest before the test body, so activation is already
        // logged before any launch.
        assertTrue(app instanceof YandexHungryShark);
        assertTrue(logged("YandexMetrica", Constants.YANDEX_KEY));
        launch();
        // Needs setup to have reached resume, since the tracking callback logs only resumes.
        assertTrue(logged("YandexMetrica", "resumed: HomeHungryShark"));
    }

    @Test
    public void splashCachesAdsThenShowsOneAndTheMenu() {
        HomeHungryShark home = launch();
        // While the splash shows, the menu layout and its buttons are not yet in place.
        assertNull(home.findViewById(R.id.button1));
        assertTrue(Appodeal.isLoaded(131));
        assertFalse(logged("Appodeal", "HomeHungryShark"));
        // Five seconds of virtual time run the splash's delayed step: showing the ad and the menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(logged("Appodeal", "type 128 shown on HomeHungryShark"));
        for (int id : buttons) {
            assertNotNull(home.findViewById(id));
        }
    }

    @Test
    public void splashClosedBeforeItsDelayShowsNoAdLater() {
        Robolectric.buildActivity(HomeHungryShark.class).setup().pause().stop().destroy();
        // Any still-posted callback would run here, so no log line means the delayed show does
        // nothing once the splash is destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(logged("Appodeal", "HomeHungryShark"));
    }

    @Test
    public void eachMenuButtonStartsItsOwnPage() {
        // With this on, starting an activity the manifest doesn't declare throws, so every page
        // must be registered.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HomeHungryShark home = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Every '1' in the full name is replaced, and the package has none, so for i = 2 the
            // expected class is PageHungryShark3; getNextStartedActivity removes the intent it
            // returns, so each click is checked against its own intent.
            assertEquals(PageHungryShark1.class.getName().replace('1', (char) ('1' + i)),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pageCachesAnAdAndShowsItWhenClosedByBack() {
        PageHungryShark3 page = Robolectric.buildActivity(PageHungryShark3.class).setup().get();
        assertTrue(Appodeal.isLoaded(128));
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertTrue(logged("Appodeal", "type 128 shown on PageHungryShark3"));
        // Showing used up the cached ad.
        assertFalse(Appodeal.isLoaded(128));
    }
}
