/*
 * Connects LocalesFetcher to the splash screen.
 */
package app.hce;

import java.util.List;

public final class LocalesPresenterImpl implements LocalesPresenter {

    public LocalesFetcher fetcher;
    private SplashCallback screen;

    public LocalesPresenterImpl(SplashCallback screen) {
        this.screen = screen;
        this.fetcher = new LocalesFetcher(this);
    }

    @Override
    public void onLocales(List<String> locales) {
        // The locales are saved in the AppPreferences singleton before the screen is told, so code
        // the screen runs next can read them there.
        AppPreferences.getInstance().locales = locales;
        screen.onLocalesLoaded(locales);
    }

    @Override
    public void onError() {
        screen.showError2();
    }

    @Override
    public void onSessionError() {
        // A session error does not stop the splash flow; the screen just continues.
        screen.onFlowContinue();
    }
}
