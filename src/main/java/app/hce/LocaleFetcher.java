/*
 * Holds the LocalePresenter and a withdrawal process task. reset replaces the task with a new one
 * on a new HceBridge.
 */
package app.hce;

public final class LocaleFetcher {

    public QrWithdrawalProcessTask checker = new QrWithdrawalProcessTask(new HceBridge());
    LocalePresenter presenter;

    public LocaleFetcher(LocalePresenter presenter) {
        this.presenter = presenter;
    }

    public void reset() {
        checker = new QrWithdrawalProcessTask(new HceBridge());
    }
}
