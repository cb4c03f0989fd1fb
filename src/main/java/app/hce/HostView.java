package app.hce;

/**
 * Display callbacks for ViewHost; refresh calls clearList, then showError2.
 */
public interface HostView {

    void hideLoading();

    void showError(String message);

    void clearList();

    void showContent();

    void showError2();

    void showEmpty();

    void showLoading();
}
