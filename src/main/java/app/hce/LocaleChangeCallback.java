/*
 * Handles the terms URL fetched after a locale change. Both a result and an error end in
 * onUrlLoaded, but only a result replaces AppPreferences.termsUrl, so after an error the URL
 * stored earlier stays. Session expiry is reported to the view.
 */
package app.hce;

public final class LocaleChangeCallback implements HceContracts.HceErrorCallback {
     final LanguagesLoader loader;

     public LocaleChangeCallback(LanguagesLoader loader) {
          this.loader = loader;
     }

     @Override
     public final void onResult(Object result) {
          AppPreferences.getInstance().termsUrl = ((TermsAcceptedResponse) result).getUrl();
          this.loader.view.onUrlLoaded();
     }

     @Override
     public final void onError(int errorCode, String errorMessage) {
          this.loader.view.onUrlLoaded();
     }

     @Override
     public final void onSessionError() {
          this.loader.view.onSessionExpired();
     }
}
