/*
 * Holds a QrAmountPresenter and a withdrawal process task built on a new HceBridge.
 */
package app.hce;

public final class CardLoader {

    public QrWithdrawalProcessTask checker = new QrWithdrawalProcessTask(new HceBridge());

    QrAmountPresenter presenter;

    public CardLoader(QrAmountPresenter presenter) {
        this.presenter = presenter;
    }
}
