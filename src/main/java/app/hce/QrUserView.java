/*
 * Screen operations that QrUserPresenter and the two QR user callbacks call.
 */
package app.hce;

import com.lorlavan.walletmb.modelos.OperacionQRdatosUsuario;

public interface QrUserView {
    void showLoading();

    void showUser(OperacionQRdatosUsuario response);

    void showError(String message);

    void hideLoading();

    void showSessionError();

    void showNoUser(String message);

    void showError2();
}
