// Stand-in for App Inventor's components runtime, which loads this extension; not the real one.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;

/** An app's screen: the container its components are built with, and where their events arrive. */
public class Form extends Activity implements ComponentContainer {
    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Context $context() {
        return this;
    }

    /** An app's screen overrides this to handle its components' events; returns whether it did. */
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        return false;
    }
}
