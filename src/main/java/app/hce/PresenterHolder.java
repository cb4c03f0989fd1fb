/*
 * Package-private holder that keeps a reference to one presenter.
 */
package app.hce;

final class PresenterHolder {
    private Presenter presenter;

    PresenterHolder(Presenter presenter) {
        this.presenter = presenter;
    }
}
