/*
 * Builds an AppIdInfo from the stored application id and runs LocaleListTask with it. An error
 * goes to onError (the code and message are dropped), a session error to onSessionError, and the
 * locale list to onLocales.
 */
package app.hce;

public final class LocalesFetcher {

    public LocaleListTask useCase = new LocaleListTask(new HceBridge());
    LocalesPresenter presenter;

    public LocalesFetcher(LocalesPresenter presenter) {
        this.presenter = presenter;
    }

    public final void fetchLocales() {
        AppIdInfo appIdInfo = new AppIdInfo();
        // A stored id of "0" is sent as "1". Any other value is sent unchanged. equals is called
        // on the stored value, so it must not be null.
        if (AppPreferences.getInstance().getApplicationId().equals("0")) {
            appIdInfo.setIdAplicacion("1");
        } else {
            appIdInfo.setIdAplicacion(AppPreferences.getInstance().getApplicationId());
        }

        useCase.execute(appIdInfo, new HceContracts.HceResultCallback<LocaleListResponse>() {

            @Override
            public void onError(int code, String message) {
                presenter.onError();
            }

            @Override
            public void onSessionError() {
                presenter.onSessionError();
            }

            @Override
            public void onResult(LocaleListResponse localeList) {
                presenter.onLocales(localeList.getLocales());
            }
        });
    }
}
