package app.hce;

/**
 * Holds the process task and the presenter that its callbacks report to.
 */
public final class CardLoader {

    public QrWithdrawalProcessTask checker = new QrWithdrawalProcessTask(new HceBridge());

    CardPresenter2 presenter;

    public CardLoader(CardPresenter2 presenter) {
        this.presenter = presenter;
    }
}
