// Stand-in for App Inventor's components runtime, which loads this extension; not the real one.
package com.google.appinventor.components.common;

/** The palette group of a component. */
public enum ComponentCategory {
    /**
     * Only EXTENSION here; App Inventor's enum has many groups.
     */
    EXTENSION
}
