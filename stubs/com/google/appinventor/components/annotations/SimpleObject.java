// Stand-in for App Inventor's components runtime, which loads this extension; not the real one.
package com.google.appinventor.components.annotations;

/** Marks a class whose blocks the app's screen uses. */
public @interface SimpleObject {
    boolean external() default false;
}
