// Stand-in for App Inventor's components runtime, which loads this extension; not the real one.
package com.google.appinventor.components.runtime;

/** A component of an app's screen. */
public interface Component {
    /** The screen that this component was built with, which receives its events. */
    Form $form();
}
