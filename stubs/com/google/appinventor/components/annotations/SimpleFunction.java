// Stand-in for App Inventor's components runtime, which loads this extension; not the real one.
package com.google.appinventor.components.annotations;

/** Marks a function block. */
public @interface SimpleFunction {
    String description() default "";
}
