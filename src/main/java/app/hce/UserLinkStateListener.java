/*
 * Forwards a user link lookup to the link state loader's view: a result goes to onLinkState, an
 * error passes only its code, and completion shows an expired session.
 */
package app.hce;

public final class UserLinkStateListener implements TypedListener {
     final LinkStateLoader loader;

     public UserLinkStateListener(LinkStateLoader loader) {
          this.loader = loader;
     }

     @Override
     public final void onResult(Object result) {
          this.loader.view.onLinkState((UserLinkData) result);
     }

     @Override
     public final void onError(int errorCode, String errorMessage) {
          this.loader.view.onError(errorCode);
     }

     @Override
     public final void onCompleted() {
          this.loader.view.onSessionExpired();
     }
}
