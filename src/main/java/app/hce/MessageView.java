/*
 * Minimal view the session loader reports to: a message to show, or login finished.
 */
package app.hce;

public interface MessageView {
    void showMessage(String message);

    void onFinished();
}
