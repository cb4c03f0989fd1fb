/*
 * Connects QrUserView to a QrUserLoader. load hides loading and shows the second error state.
 */
package app.hce;

public final class QrUserPresenter {

    public QrUserView view;
    public QrUserLoader loader;

    public QrUserPresenter(QrUserView view) {
        this.view = view;
        this.loader = new QrUserLoader(this);
    }

    public void load() {
        view.hideLoading();
        view.showError2();
    }
}
