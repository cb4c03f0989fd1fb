/*
 * Presenter that forwards language-list, error and session-expiry outcomes to a LanguageView,
 * hiding progress before each one; onUrlLoaded navigates onward without touching progress. The
 * constructor creates a LanguagesLoader with this presenter as its callback. The static
 * getLanguageName maps a locale code to a display name from string resources and needs no
 * instance.
 */
package app.hce;

import android.content.res.Resources;

import com.rsi.ruralviawallet2.R;

import java.util.List;

public final class LanguagePresenter implements LanguageCallback {
    public LanguageView view;
    public LanguagesLoader loader;

    @Override
    public final void showLanguages(List<String> languages) {
        this.view.hideProgress();
        this.view.showLanguages(languages);
    }

    @Override
    public final void showError(String message) {
        this.view.hideProgress();
        this.view.showError(message);
    }

    @Override
    public final void onSessionExpired() {
        this.view.hideProgress();
        this.view.showSessionExpired();
    }

    /**
     * Each nested group compares locale, ignoring case, with two code resources and their
     * lower-cased forms, and the first group that matches picks the name. Because equalsIgnoreCase
     * already ignores case, the lower-cased comparisons match the same inputs. For example, a
     * locale equal to codigo_idioma_catalan2 fails the castellano and euskara groups and returns
     * idioma_catalan. A null locale throws NullPointerException at the first comparison.
     */
    public static String getLanguageName(Resources resources, String locale) {
        // The castellano group is tested first, so a code that also equals a later group's
        // resource still yields the castellano name.
        if (!locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_castellano))
                && !locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_castellano).toLowerCase())
                && !locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_castellano2))
                && !locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_castellano2).toLowerCase())) {
            if (!locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_euskara))
                    && !locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_euskara).toLowerCase())
                    && !locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_euskara2))
                    && !locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_euskara2).toLowerCase())) {
                if (!locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_catalan))
                        && !locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_catalan).toLowerCase())
                        && !locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_catalan2))
                        && !locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_catalan2).toLowerCase())) {
                    if (!locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_ingles))
                            && !locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_ingles).toLowerCase())
                            && !locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_ingles2))
                            && !locale.equalsIgnoreCase(resources.getString(R.string.codigo_idioma_ingles2).toLowerCase())) {
                        // A code that matches none of the four groups falls back to the castellano
                        // name.
                        return resources.getString(R.string.idioma_castellano);
                    }
                    return resources.getString(R.string.idioma_ingles);
                }
                return resources.getString(R.string.idioma_catalan);
            }
            return resources.getString(R.string.idioma_euskara);
        }
        return resources.getString(R.string.idioma_castellano);
    }

    @Override
    public final void onUrlLoaded() {
        this.view.goToNext();
    }

    public LanguagePresenter(LanguageView view) {
        this.view = view;
        this.loader = new LanguagesLoader(this);
    }
}
