/*
 * Screen operations that BizumPresenter drives. The presenter calls hideLoading before each
 * outcome it shows.
 */
package app.hce;

public interface BizumView {
    void onSuccess();

    void onFailure(int i, String str);

    void showLoading();

    void hideLoading();

    void onSessionError();

    void showError2();
}
