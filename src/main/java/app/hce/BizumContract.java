/*
 * Outcomes that BizumCallback reports, through BizumHolder, to BizumPresenter, which implements
 * them.
 */
package app.hce;

public interface BizumContract {
    void onSuccess();

    void onFailure(int code, String str);

    void onSessionError();
}
