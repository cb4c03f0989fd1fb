/*
 * Wallet screen operations: dialog, title, toast, error display and back navigation.
 */
package app.hce;

public interface WalletView {

    void showDialog();

    void hideDialog();

    void showTitle(String title);

    void showToast(String toastMessage);

    void showError2();

    void onBack();
}
