// Stand-in for App Inventor's components runtime, which loads this extension; not the real one.
package com.google.appinventor.components.annotations;

/** Declares a property that the designer sets. */
public @interface DesignerProperty {
    String defaultValue() default "";
    String editorType() default "string";
}
