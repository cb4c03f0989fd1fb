/*
 * Presenter for loading locales. It creates a LocalesFetcher that reports back to it, stores the
 * received locale list in the shared preferences before telling the view, and maps error and
 * session-error outcomes to the view's showError2 and onFlowContinue. A static helper turns a
 * language code into its display name from string resources.
 */
package app.hce;

import android.content.res.Resources;

import com.rsi.ruralviawallet2.R;

import java.util.List;

public final class LanguagePresenter2 implements LocalesPresenter
{
    private SplashCallback view;
    public LocalesFetcher helper;

    public LanguagePresenter2(SplashCallback view)
    {
        this.view = view;
        this.helper = new LocalesFetcher(this);
    }

    /**
     * Each language is tested against two code resources, case-insensitively, in the order
     * castellano, euskara, catalan, ingles; the first match wins. A null language throws
     * NullPointerException on the first comparison.
     */
    public static String languageName(Resources resources, String language) {
        if(language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_castellano))||
           language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_castellano).toLowerCase())||
           language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_castellano2))||
           language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_castellano2).toLowerCase())) {
            return resources.getString(R.string.idioma_castellano);
        } else if(language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_euskara))||
           language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_euskara).toLowerCase())||
           language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_euskara2))||
           language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_euskara2).toLowerCase())) {
            return resources.getString(R.string.idioma_euskara);
        } else if(language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_catalan))||
           language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_catalan).toLowerCase())||
           language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_catalan2))||
           language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_catalan2).toLowerCase())) {
            return resources.getString(R.string.idioma_catalan);
        } else if(language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_ingles))||
           language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_ingles).toLowerCase())||
           language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_ingles2))||
           language.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_ingles2).toLowerCase())) {
            return resources.getString(R.string.idioma_ingles);
        } else{
            // Any code that matches none of the resources falls back to the castellano name, so an
            // unknown code still gets a display name.
            return resources.getString(R.string.idioma_castellano);
        }
    }

    @Override
    public void onLocales(List<String> locales) {
        // Stored before notifying the view, so the list is already in preferences when the view
        // reacts.
        AppPreferences.getInstance().locales = locales;
        view.onLocalesLoaded(locales);
    }

    @Override
    public void onError() {
        view.showError2();
    }

    @Override
    public void onSessionError() {
        // A session error does not stop the flow here; the view is told to continue instead.
        view.onFlowContinue();
    }
}
