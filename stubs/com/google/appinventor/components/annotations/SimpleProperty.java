// Stand-in for App Inventor's components runtime, which loads this extension; not the real one.
package com.google.appinventor.components.annotations;

/** Marks a property getter or setter block. */
public @interface SimpleProperty {
    PropertyCategory category() default PropertyCategory.BEHAVIOR;
    String description() default "";
}
