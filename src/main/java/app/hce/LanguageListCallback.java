/*
 * Delivers the locale list to LanguagesLoader's view. A result is shown as the language list, an
 * error shows the C2C message for its code, and session expiry is reported to the view.
 */
package app.hce;

public final class LanguageListCallback implements HceContracts.HceErrorCallback {
     final LanguagesLoader loader;

     public LanguageListCallback(LanguagesLoader loader) {
          this.loader = loader;
     }

     @Override
     public final void onResult(Object result) {
          // The cast expects a LocaleListResponse; a result of any other type throws
          // ClassCastException.
          LocaleListResponse localeListResponse = (LocaleListResponse) result;
          this.loader.view.showLanguages(localeListResponse.getLocales());
     }

     @Override
     public final void onError(int errorCode, String errorMessage) {
          this.loader.view.showError(ErrorMessages.getC2cErrorMessage(errorCode));
     }

     @Override
     public final void onSessionError() {
          this.loader.view.onSessionExpired();
     }
}
