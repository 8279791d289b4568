/*
 * Checks the Snackbar component under Robolectric against a screen that records events. Each test
 * builds a fresh screen and component, calls the component's blocks as an app would, then reads
 * the shown views back. Plain messages are read from the latest Toast and button bars from the
 * views added under the activity's content. Idling the main looper lays the views out, and
 * slideEnds lets the slide-out finish before visibility is checked.
 */
package co.com.ixdetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SnackbarTest {

    /** An app's screen that records the events its components send. */
    public static class Screen extends Form {
        /**
         * Event names in arrival order; the tests compare it with a whole list, so a duplicate or
         * missing event fails.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public boolean dispatchEvent(Component component, String eventName, Object... args) {
            events.add(eventName);
            // Claims every event as handled, whatever component sent it.
            return true;
        }
    }

    private Screen screen;
    private Snackbar snackbar;

    @Before
    public void createOnScreen() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        // A new component for each test, so properties set in one test never carry into another.
        snackbar = new Snackbar(screen);
    }

    /** The i-th bar that SnackbarButton added to the screen's activity. */
    private ViewGroup buttonBar(int i) {
        // Runs the queued layout pass, so that sizes such as the bar's height are set before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle(); // lays the bar out, as before a user sees it
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Each SnackbarButton call adds its own child under content, so i = 1 gives the second
        // bar; that child's first child is the bar itself.
        return (ViewGroup) ((ViewGroup) content.getChildAt(i)).getChildAt(0);
    }

    private static TextView button(ViewGroup bar) {
        // Child 0 of a bar is the message and child 1 is the button.
        return (TextView) bar.getChildAt(1);
    }

    private static void slideEnds() {
        // 300 ms covers the bar's slide-out; the asserts that follow expect the bar to be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void toastBarCarriesTextColoursSizeAndOffset() {
        snackbar.ColorBackgraund("#112233");
        snackbar.ColorFont("#445566");
        snackbar.FontSize(20);
        snackbar.MarginBottom(40);
        // The getter returns the string as it was set, not a parsed colour.
        assertEquals("#445566", snackbar.ColorFont());

        snackbar.Snackbar("Saved");

        Toast toast = ShadowToast.getLatestToast();
        ViewGroup bar = (ViewGroup) toast.getView();
        TextView text = (TextView) bar.getChildAt(0);
        assertEquals("Saved", text.getText().toString());
        assertEquals(Color.parseColor("#112233"), ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(Color.parseColor("#445566"), text.getCurrentTextColor());
        // FontSize is taken as sp, so the expected pixel size scales with the screen's display
        // metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                screen.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
        // The toast sits at the bottom, across the full width, lifted by the MarginBottom value
        // (40 here).
        assertEquals(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, toast.getGravity());
        assertEquals(40, toast.getYOffset());
    }

    @Test
    public void buttonBarShowsMessageAndBoldButtonOnTheScreen() {
        snackbar.ColorFontButton("#FF0000");

        snackbar.SnackbarButton("Deleted", "UNDO");

        ViewGroup bar = buttonBar(0);
        assertEquals("Deleted", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("UNDO", button(bar).getText().toString());
        assertEquals(Color.RED, button(bar).getCurrentTextColor());
        assertEquals(Typeface.BOLD, button(bar).getTypeface().getStyle());
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void tappingTheButtonSendsTheEventThenTheBarSlidesOut() {
        snackbar.SnackbarButton("Deleted", "UNDO");
        ViewGroup bar = buttonBar(0);

        button(bar).performClick();
        assertEquals(List.of("ClickButtonSnackbar"), screen.events);
        // The event is sent at the tap, while the bar is still shown; the bar only goes once the
        // slide ends.
        assertEquals(View.VISIBLE, bar.getVisibility());

        slideEnds();
        // At the end of the slide the bar has moved down by exactly its own height, and only then
        // is it set GONE.
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0.01f);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void noVisibleSnackbarButtonHidesTheBar() {
        // With no bar shown yet, the call must simply do nothing and not throw.
        snackbar.NoVisibleSnackbarButton(); // no bar yet: nothing to hide
        snackbar.SnackbarButton("Deleted", "UNDO");
        ViewGroup bar = buttonBar(0);

        snackbar.NoVisibleSnackbarButton();
        slideEnds();

        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void anOlderBarsButtonHidesThatBar() {
        snackbar.SnackbarButton("First", "OK");
        // Two calls give two separate bars; tapping the first must leave the second one shown.
        snackbar.SnackbarButton("Second", "OK");
        ViewGroup first = buttonBar(0);
        ViewGroup second = buttonBar(1);

        button(first).performClick();
        slideEnds();

        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
    }

    @Test
    public void noVisibleSnackbarButtonAfterAToastHidesTheButtonBar() {
        snackbar.SnackbarButton("Deleted", "UNDO");
        ViewGroup bar = buttonBar(0);
        // A plain Snackbar in between must not make the component lose track of the button bar.
        snackbar.Snackbar("Saved");

        snackbar.NoVisibleSnackbarButton();
        slideEnds();

        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void unreadableColourThrowsWhenABarIsShown() {
        snackbar.ColorBackgraund("blueish");
        // Colours are parsed only when a bar is shown, so setting an unreadable one passes and the
        // show throws.
        assertThrows(IllegalArgumentException.class, () -> snackbar.Snackbar("Saved"));

        snackbar.ColorBackgraund("#4862A3");
        snackbar.ColorFontButton("#GG0000");
        // The button colour is parsed as well: an unreadable button colour throws even when the
        // background is valid.
        assertThrows(IllegalArgumentException.class, () -> snackbar.SnackbarButton("Deleted", "UNDO"));
    }
}
