// Stand-in for App Inventor's components runtime, which loads this extension; not the real one.
package com.google.appinventor.components.runtime;

/** Hands a component's events to its screen. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    /** Returns whether the screen handled the event. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        // Goes straight to the form; App Inventor consults registered handlers.
        return component.$form().dispatchEvent(component, eventName, args);
    }
}
