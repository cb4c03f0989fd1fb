/*
 * Holds a QrAmountView and a CardLoader built to report back to this presenter.
 */
package app.hce;

public final class QrAmountPresenter {

    public QrAmountView view;
    public CardLoader loader;

    public QrAmountPresenter(QrAmountView view) {
        this.view = view;
        this.loader = new CardLoader(this);
    }
}
