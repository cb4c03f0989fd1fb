package app.hce;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

public final class LocaleContextWrapper extends ContextWrapper {

    private LocaleContextWrapper(Context base) {
        super(base);
    }

    /**
     * Wraps the given context with a new configuration that uses the requested locale.
     *
     * @param context the base context to wrap
     * @param idioma language code of the locale to apply (falls back to {@code es-ES} when empty)
     * @return a {@link ContextWrapper} exposing a configuration in the requested locale
     */
    public static ContextWrapper withLocale(Context context, String idioma) {
        Configuration config = context.getResources().getConfiguration();

        // An empty code falls back to Spanish; a null code throws NullPointerException here.
        if (idioma.equals("")) {
            idioma = "es-ES";
        }
        // Only the first two characters survive, lowercased: "es-ES" becomes "es". Codes shorter
        // than two characters throw.
        idioma = idioma.substring(0, 2).toLowerCase();

        Locale locale = new Locale(idioma);
        // Also changes the process-wide default locale, which Locale.getDefault() callers such as
        // the date and money formatters then pick up.
        Locale.setDefault(locale);

        // apply the locale to the configuration
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }

        context = context.createConfigurationContext(config);
        return new LocaleContextWrapper(context);
    }

    /**
     * Hides the software keyboard if it is currently shown. Uses the activity's current focused
     * view when available; otherwise falls back to a throwaway view bound to the activity.
     *
     * @param activity activity whose window currently holds focus
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
