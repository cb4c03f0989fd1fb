/*
 * Marker interface for views, with no methods; CompositePresenter keeps one.
 */
package app.hce;

public interface ViewContract {
}
