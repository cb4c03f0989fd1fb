package app.hce;

import java.util.List;

/**
 * Screens waiting for the list of app languages (SplashActivity, IdiomaActivity). The list is
 * already stored in AppPreferences.locales when onLocalesLoaded runs.
 */
public interface SplashCallback {
    void onLocalesLoaded(List<String> locales);

    void onFlowContinue();

    void showError2();
}
