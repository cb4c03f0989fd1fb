/*
 * Display contract held by ViewHost, whose refresh calls clearList then showError2.
 */
package app.hce;

public interface HostView {

    void loadPendingMovementsCount();

    void showError(String message);

    void clearList();

    void showPermissionDenied();

    void showError2();

    void showEmpty();

    void showLoading();
}
