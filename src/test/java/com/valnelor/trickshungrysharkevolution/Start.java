/*
 * Keeps a stack of activity controllers standing in for the back stack: open pushes a set-up
 * activity, a back press that finishes the front pops and destroys it, then restarts and resumes
 * the one below. The lifecycle calls are made by hand in Android's order, so a screen left behind
 * is paused and stopped but kept, and back can bring it forward again. After each press the main
 * looper is idled and the front screen's visible buttons are printed.
 */
package com.valnelor.trickshungrysharkevolution;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android would, with Robolectric as the host: the Application from the
 * manifest, then the launcher activity; then performs the presses in -Dpress (a button number, or
 * back), printing the screen in front after each. Run by the README's start command alone.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * The head is the screen in front; an empty stack means the app has closed.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Lets the splash delay pass before the first print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        print("start");
        // An unset property gives one empty press, which is skipped; "3,back" gives two presses.
        // Presses after the app has closed are skipped without printing.
        for (String press : System.getProperty("press", "").split(",")) {
            if (press.isEmpty() || screens.isEmpty()) {
                continue;
            }
            Activity front = screens.peek().get();
            if (press.equals("back")) {
                front.onBackPressed();
                // The activity may handle back itself without finishing; then the stack is left as
                // it is.
                if (front.isFinishing()) {
                    screens.pop().pause().stop().destroy();
                    if (!screens.isEmpty()) {
                        screens.peek().restart().resume();
                    }
                }
            } else {
                front.findViewById(app.getResources().getIdentifier("button" + press, "id",
                        app.getPackageName())).performClick();
                // Null when the click started nothing, such as a button that only changes the
                // current screen.
                Intent next = shadowOf(front).getNextStartedActivity();
                if (next != null) {
                    // Paused and stopped but not destroyed, so a later back can restart it.
                    screens.peek().pause().stop();
                    open(next);
                }
            }
            // Runs work the press posted, such as showing an ad, before printing.
            shadowOf(Looper.getMainLooper()).idle();
            print(press);
        }
    }

    /**
     * The intent must name its component; launcher and explicit page intents both do.
     */
    private void open(Intent intent) throws ClassNotFoundException {
        screens.push(Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
    }

    private void print(String press) {
        if (screens.isEmpty()) {
            System.out.println("after " + press + ": the app is closed");
            return;
        }
        List<CharSequence> words = new ArrayList<>();
        buttons(screens.peek().get().getWindow().getDecorView(), words);
        // Prints, for example, "after 2: PageHungryShark2 in front, buttons [...]".
        System.out.println("after " + press + ": " + screens.peek().get().getClass().getSimpleName()
                + " in front, buttons " + words);
    }

    /**
     * Depth first, in layout order; a Button's own children are not searched, and isShown leaves
     * out buttons hidden by themselves or by an ancestor.
     */
    private static void buttons(View view, List<CharSequence> words) {
        if (view instanceof Button && view.isShown()) {
            words.add(((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
