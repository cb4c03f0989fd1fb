/*
 * Implemented by CardPresenter, which turns refresh, hide and showMessage into CardView calls.
 */
package app.hce;

public interface CardEventSink {
    void refresh();
    void hide();
    void showMessage(String str);
}
