/*
 * Pairs a HostView with an ActivationRequests built around this holder; refresh clears the list,
 * then calls showError2.
 */
package app.hce;

public final class ViewHost {
    public HostView view;
    public ActivationRequests presenter;

    public ViewHost(HostView view) {
        this.view = view;
        this.presenter = new ActivationRequests(this);
    }

    public final void refresh() {
        view.clearList();
        view.showError2();
    }
}
