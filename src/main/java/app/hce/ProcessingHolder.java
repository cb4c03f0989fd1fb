/*
 * Pairs the view that receives outcomes with an OpenIdLogoutTask built on its own HceBridge.
 */
package app.hce;

public final class ProcessingHolder {

    public OpenIdLogoutTask logoutTask = new OpenIdLogoutTask(new HceBridge());
    SimpleView view;

    public ProcessingHolder(SimpleView simpleView) {
        view = simpleView;
    }
}
