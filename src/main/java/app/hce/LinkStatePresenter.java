/*
 * Presenter for the link-state screen. onLinkState stores the state and the user id. It then
 * either sends the user to linking when the state is NOT_LINKED or starts the LinkStateLoader card
 * fetch, whose results come back through onDevicesLoaded, onFailure or onSessionExpired. Error,
 * warning and failure codes are turned into text by ErrorMessages.getErrorMessage before they are
 * shown.
 */
package app.hce;

import java.util.List;

public final class LinkStatePresenter implements LinkStateCallback {
    /**
     * Set by onLinkState and read by onDevicesLoaded, so a link state must arrive before any
     * device list.
     */
    public UserLinkData linkState;
    public LinkStateLoader loader;
    public LinkStateView view;

    @Override
    public final void onLinkState(UserLinkData state) {
        AppPreferences.getInstance().userId = state.userId;
        this.linkState = state;
        if (this.linkState.linkState == UserLinkData.LinkState.NOT_LINKED) {
            this.view.goToLinking();
        } else {
            this.loader.load();
        }
    }

    @Override
    public final void onError(int code) {
        this.view.hideProgress();
        String errorMessage = ErrorMessages.getErrorMessage(code);
        this.view.showError(errorMessage);
    }

    @Override
    public final void onDevicesLoaded(List<CardData> devices) {
        // Each string joins two fields with a space: a manufacturer X and a model Y give "X Y",
        // and a null field prints as null.
        this.view.showLinkInfo(this.linkState.linkState == UserLinkData.LinkState.LINKED, String.format("%s %s", linkState.manufacturer, linkState.model), String.format("%s %s", linkState.os, linkState.version));
        this.view.showDevices(devices);
        this.view.hideProgress();
    }

    @Override
    public final void onFailure(int code) {
        this.view.hideProgress();
        String errorMessage = ErrorMessages.getErrorMessage(code);
        this.view.showFailure(errorMessage);
    }

    @Override
    public final void onLinkChanged(boolean linked) {
        this.loader.load();
        this.view.hideProgress();
        this.view.setLinked(linked);
    }

    @Override
    public final void onWarning(int code) {
        this.view.hideProgress();
        String errorMessage = ErrorMessages.getErrorMessage(code);
        this.view.showWarning(errorMessage);
    }

    @Override
    public final void onSessionExpired() {
        this.view.hideProgress();
        this.view.showError2();
    }

    public LinkStatePresenter(LinkStateView view) {
        this.view = view;
        this.loader = new LinkStateLoader(this);
    }
}
