/*
 * Callbacks from LocalesFetcher to the locales presenter.
 */
package app.hce;

import java.util.List;

public interface LocalesPresenter {
    void onError();

    void onLocales(List<String> locales);

    void onSessionError();
}
