/*
 * Adds onConfirmed, a success that carries no data, to the ResultListener callbacks.
 */
package app.hce;

public interface EmptyResultListener extends ResultListener {
    public void onConfirmed();
}
