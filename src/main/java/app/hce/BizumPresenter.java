package app.hce;

public final class BizumPresenter implements BizumContract {
    public BizumHolder holder;
    public BizumView view;

    public BizumPresenter(BizumView bizumView) {
        view = bizumView;
        holder = new BizumHolder(this);
    }

    /**
     * Marks the client as no longer active for Bizum and sets totalUses to 0 before notifying the
     * view. moduleDatosC2C must be set.
     */
    @Override // app.hce.BizumContract
    public final void onSuccess() {
        AppPreferences.getInstance().moduleDatosC2C.setUsuarioActivoBizum(Boolean.FALSE);
        AppPreferences.getInstance().totalUses = 0;
        view.hideLoading();
        view.onSuccess();
    }

    @Override // app.hce.BizumContract
    public final void onFailure(int code, String str) {
        view.hideLoading();
        view.onFailure(code, str);
    }

    @Override // app.hce.BizumContract
    public final void onSessionError() {
        view.hideLoading();
        view.showError2();
    }
}
