/*
 * Empty contract that ActivationPresenter implements so ActivationModule can hold it as its view.
 */
package app.hce;

public interface ActivationViewContract {

}
