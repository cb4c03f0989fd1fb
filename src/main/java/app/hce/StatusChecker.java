/*
 * Holds the StatusPresenter that StatusCheckerTextCallback reports to.
 */
package app.hce;

public final class StatusChecker {

    StatusPresenter presenter;

    StatusChecker(StatusPresenter presenter) {
        this.presenter = presenter;
    }
}
