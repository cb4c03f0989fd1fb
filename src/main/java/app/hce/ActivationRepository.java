/*
 * Empty interface that ActivationPresenter receives through its constructor and stores.
 */
package app.hce;

public interface ActivationRepository {

}
