/*
 * Builds a screen that holds one Snackbar component. onCreate sets the bar's colours, then shows a
 * bar with a message and an UNDO button. When that button's ClickButtonSnackbar event arrives in
 * dispatchEvent, the screen shows a second message through the same component.
 */
package co.com.ixdetro.example;

import android.os.Bundle;

import co.com.ixdetro.Snackbar;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

/** An app's screen, as App Inventor builds one from its designer and blocks. */
public class ExampleScreen extends Form {
    /**
     * Held in a field so that dispatchEvent can tell this component's events from others by
     * identity.
     */
    private Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first: Android refuses an Activity whose onCreate skips it.
        super.onCreate(savedInstanceState);
        // Designer: the component and the properties set on it.
        snackbar = new Snackbar(this);
        // Colours are #RRGGBB strings; the tests show that an unreadable one throws only once a
        // bar is shown.
        snackbar.ColorBackgraund("#323232");
        snackbar.ColorFontButton("#FFC107");
        // when Screen1.Initialize
        snackbar.SnackbarButton("Message deleted", "UNDO");
    }

    // when Snackbar1.ClickButtonSnackbar: call Snackbar1.Snackbar "Message restored"
    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        if (component == snackbar && eventName.equals("ClickButtonSnackbar")) {
            snackbar.Snackbar("Message restored");
            return true;
        }
        // Returning false reports the event as not handled, for any other component or event name.
        return false;
    }
}
