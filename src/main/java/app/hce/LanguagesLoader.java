/*
 * Holds two tasks, one for the locale list and one for terms, each on its own HceBridge, plus the
 * LanguageCallback.
 */
package app.hce;

public final class LanguagesLoader {
    public LocaleListTask languagesRequest = new LocaleListTask(new HceBridge());
    public TermsTask urlRequest = new TermsTask(new HceBridge());
    LanguageCallback view;

    public LanguagesLoader(LanguageCallback view) {
        this.view = view;
    }
}
