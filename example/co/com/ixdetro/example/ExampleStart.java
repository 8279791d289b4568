/*
 * Runs the example screen under Robolectric as a single test. It reaches the bar through the same
 * view path the unit tests use, taps its button as a user would, waits for the slide-out and
 * prints the bar's texts, the toast the event handler showed and whether the bar is gone.
 */
package co.com.ixdetro.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: opens ExampleScreen under Robolectric, taps its bar's button as a user would and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class ExampleStart {
    @Test
    public void start() {
        // setup() takes the activity through create, start and resume, so the bar has already been
        // requested.
        ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // draws the screen
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The first child under content is the view that SnackbarButton added, and its first child
        // is the bar itself.
        ViewGroup bar = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // Child 0 of the bar holds the message and child 1 the button.
        TextView button = (TextView) bar.getChildAt(1);
        System.out.println("Screen shows a bar: \"" + ((TextView) bar.getChildAt(0)).getText()
                + "\" with the button [" + button.getText() + "]");

        button.performClick();
        // The 300 ms is the slide-out time the tests allow before they expect the bar to be GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The text of a toast is the first child of the toast's view group.
        TextView toastText = (TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0);
        System.out.println("Tapped [" + button.getText() + "]: ClickButtonSnackbar arrived, the screen shows \""
                + toastText.getText() + "\", the bar is " + (bar.getVisibility() == View.GONE ? "gone" : "still shown"));
    }
}
