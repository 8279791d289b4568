/*
 * Shows short messages at the bottom of the screen, styled from color, font-size and margin
 * properties that are stored in fields and read only when a message is built, so a change affects
 * later messages only. Snackbar(text) shows a colored single-line layout as a short toast lifted
 * by MarginBottom. SnackbarButton(text, textButton) builds a bar holding the message and a bold
 * clickable label, wraps it in a full-screen transparent layer and adds that layer on top of the
 * activity content. Tapping the label raises ClickButtonSnackbar, then slides the bar down and
 * removes its layer. NoVisibleSnackbarButton slides out and removes the most recent bar the same
 * way, without raising the event.
 */
package co.com.ixdetro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

/**
 * Shows snackbar-style messages at the bottom of the screen, either as a
 * toast or as a bar with a clickable text button.
 */
@DesignerComponent(version = Snackbar.VERSION,
        description = "añadir Snackbar a la Aplicacion",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "https://icons.example/snackbar.png")
@SimpleObject(external = true)
public class Snackbar extends AndroidNonvisibleComponent implements Component {

    // The version number of this class
    public static final int VERSION = 1;
    private static final String LOG_TAG = "Snackbar";
    private ComponentContainer container;
    private Context context;
    /**
     * Color strings are parsed with Color.parseColor each time a message is built, so a string it
     * cannot read makes that call throw IllegalArgumentException.
     */
    private String colorBG = "#4862A3";
    private String colorFont = "#FFFFFF";
    /**
     * Passed to TextView.setTextSize, which reads the number as scaled pixels (sp).
     */
    private int sizeText = 14; // default font size
    /**
     * Used as the y offset of Toast.setGravity, in pixels above the bottom edge; SnackbarButton
     * ignores it.
     */
    private int ejey = 0; //Calcuate position y
    private int ejex = 0; //Calcuate position x
    /**
     * Holds only the bar from the latest SnackbarButton call and is null until the first one,
     * which NoVisibleSnackbarButton checks.
     */
    private LinearLayout buttonBar;
    /**
     * Both views are rebuilt on every call, so these fields point at the last message built.
     */
    private TextView tv, buttonToast;
    /**
     * Set by SnackbarButton and read later in the animation-end listeners to reach the
     * android.R.id.content view.
     */
    private Activity activity;
    private String colorFontButton = "#FFFFFF";
    private EditText et;
    private LinearLayout ll;
    private LinearLayout.LayoutParams layoutParam;
    private LinearLayout layout;
    private RelativeLayout relative;
    private View view;

    /**
     * Passes the form to the superclass and keeps the container's context, which SnackbarButton
     * later casts to Activity.
     */
    public Snackbar(ComponentContainer container) {
        // constructor
        super(container.$form());
        this.container = container;
        this.context = container.$context();
        Log.d(LOG_TAG, "Snackbar built");
    }

    /**
     * Returns the Snackbar background color to use
     */
    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Snackbar Color Backgraund")
    public String ColorBackgraund() {
        return  colorBG;
    }

    @SimpleProperty
    @DesignerProperty(
            defaultValue = "#4862A3",
            editorType = "string")
    public void ColorBackgraund(String colorBackgraund) {
        // The value is stored unchecked; it is parsed only when the next message is built.
        colorBG = colorBackgraund;
    }

    /**
     * Returns the Snackbar font color to use
     */
    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Snackbar Color Font")
    public String ColorFont() {
        return colorFont;
    }

    @SimpleProperty
    @DesignerProperty(
            defaultValue = "#FFFFFF",
            editorType = "string")
    public void ColorFont(String colorFont) {
        this.colorFont = colorFont;
    }

    @SimpleProperty()
    @DesignerProperty(
            defaultValue = "14.0",
            editorType = "non_negative_float")
    public void FontSize(int sizeText) {
        this.sizeText = sizeText;
    }

    @SimpleProperty
    @DesignerProperty(
            defaultValue = "#FFFFFF",
            editorType = "string")
    public void ColorFontButton(String colorFontButton) {
        this.colorFontButton = colorFontButton;
    }

    @DesignerProperty(defaultValue = "0", editorType = "non_negative_float")
    @SimpleProperty
    public void MarginBottom(int marginBottom) {
        ejey = marginBottom;
    }

    @SimpleFunction(description = "")
    public void Snackbar(String text) {
        // A local: the toast's layout is not the bar that NoVisibleSnackbarButton hides.
        LinearLayout toastLayout = new LinearLayout(context);
        toastLayout.setOrientation(LinearLayout.HORIZONTAL);
        toastLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        toastLayout.setGravity(Gravity.LEFT);
        toastLayout.setBackgroundColor(Color.parseColor(colorBG));
        int paddingDp = 14;

        // Converts 14 dp to pixels; at density 2.0 this gives 28, so padding is 56 px left and
        // right and 28 px top and bottom.
        int pixel = (int) (paddingDp * context.getResources()
                .getDisplayMetrics().density);//padding_Space margins

        toastLayout.setPadding(pixel * 2, pixel, pixel * 2, pixel); //Padding

        //Texto
        tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sizeText);
        tv.setTextColor(Color.parseColor(colorFont));
        tv.setGravity(Gravity.CENTER);

        toastLayout.addView(tv);

        // makeText supplies the short duration; setView below replaces its default view, so what
        // appears is the text in tv.
        Toast toast = Toast.makeText(context, text,
                Toast.LENGTH_SHORT);

        // FILL_HORIZONTAL stretches the toast across the screen width, and ejey raises it from the
        // bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL,
                ejex, ejey);
        toast.setView(toastLayout);
        toast.show();

    }
    @SimpleFunction(description = "")
    public void SnackbarButton(String text, String textButton) {
        // Height 82 is in raw pixels, not scaled by density, unlike the padding below.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 82);
        // Throws ClassCastException if the component's context is not an Activity.
        this.activity = (Activity) context;

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setLayoutParams(param);
        buttonBar.setGravity(Gravity.CENTER);
        buttonBar.setBackgroundColor(Color.parseColor(colorBG));
        buttonBar.setElevation(20);
        int paddingDp = 12;
        // 12 dp in pixels; at density 3.0 this gives 36, so both text views get 72 px side
        // padding.
        int pixel = (int) (paddingDp * context.getResources()
                .getDisplayMetrics().density);//padding_Space margins
        //Texto
        tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sizeText);
        tv.setTextColor(Color.parseColor(colorFont));
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        tv.setPadding(pixel * 2, 0, pixel * 2, 0);
        // TableLayout.LayoutParams is a LinearLayout.LayoutParams subclass, so the weight 1.0 is
        // honored inside the horizontal buttonBar, where the message and the label share the
        // width.
        TableLayout.LayoutParams textParams=
                new TableLayout.LayoutParams
                        (TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.MATCH_PARENT, 1.0f);
        tv.setLayoutParams(textParams);
        buttonBar.addView(tv);

        //Button de texto
        buttonToast = new TextView(context);
        buttonToast.setText(textButton);
        buttonToast.setTextSize(sizeText);
        buttonToast.setTextColor(Color.parseColor(colorFontButton));
        buttonToast.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        buttonToast.setPadding(pixel * 2, 0, pixel * 2, 0);
        // The label starts at 146 by 82 raw pixels and, with weight 1.0, also takes part of the
        // spare width.
        TableLayout.LayoutParams buttonParams=
                new TableLayout.LayoutParams
                        (146,82, 1.0f);
        buttonToast.setLayoutParams(buttonParams);
        buttonToast.setTypeface(null, Typeface.BOLD);

        final LinearLayout bar = buttonBar; // the bar that this button hides
        buttonToast.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The event fires before the slide-out starts.
                ClickButtonSnackbar();
                bar.animate()
                        .translationY(bar.getHeight())
                        .alpha(0.9f)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // GONE is applied only after the 300 ms slide by the bar's own
                                // height finishes; then its full-screen layer leaves the activity.
                                bar.setVisibility(View.GONE);
                                ((ViewGroup) activity.findViewById(android.R.id.content)).removeView((View) bar.getParent());
                            }
                        });
            }
        });
        // Added after tv, so the label sits at the right end of the bar.
        buttonBar.addView(buttonToast);
        //Contenidor principal Inferior
        relative = new RelativeLayout(this.activity);
        relative.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relative.setGravity(Gravity.BOTTOM);
        relative.setBackgroundColor(Color.TRANSPARENT);
        relative.addView(buttonBar);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Every call adds another full-screen transparent layer to the activity; it is removed
        // when its bar is hidden. Only the latest bar is kept in buttonBar, for
        // NoVisibleSnackbarButton.
        activity.addContentView(relative, layoutParam);
    }

    @SimpleFunction(description = "")
    public void NoVisibleSnackbarButton() {
        if (buttonBar == null) return; // no SnackbarButton bar shown yet
        buttonBar.animate()
                .translationY(buttonBar.getHeight())
                .alpha(0.9f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Hides the bar, then removes its transparent layer from the activity
                        // content.
                        buttonBar.setVisibility(View.GONE);
                        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView((View) buttonBar.getParent());
                    }
                });
    }

    @SimpleEvent
    public void ClickButtonSnackbar() {
        EventDispatcher.dispatchEvent(this, "ClickButtonSnackbar");
    }

}
