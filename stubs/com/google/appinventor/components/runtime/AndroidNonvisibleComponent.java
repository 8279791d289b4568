// Stand-in for App Inventor's components runtime, which loads this extension; not the real one.
package com.google.appinventor.components.runtime;

/** Base of the components that show nothing in the designer. */
public abstract class AndroidNonvisibleComponent implements Component {
    protected final Form form;

    protected AndroidNonvisibleComponent(Form form) {
        this.form = form;
    }

    @Override
    public Form $form() {
        return form;
    }
}
