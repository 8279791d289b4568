// Stand-in for App Inventor's components runtime, which loads this extension; not the real one.
package com.google.appinventor.components.runtime;

import android.content.Context;

/** What components are built with. */
public interface ComponentContainer {
    Form $form();

    Context $context();
}
