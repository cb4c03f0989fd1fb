/*
 * Holds a LocaleView and a LocaleFetcher built to report back to this presenter.
 */
package app.hce;

public final class LocalePresenter {

    public LocaleView view;
    public LocaleFetcher fetcher;

    public LocalePresenter(LocaleView view) {
        this.view = view;
        this.fetcher = new LocaleFetcher(this);
    }
}
