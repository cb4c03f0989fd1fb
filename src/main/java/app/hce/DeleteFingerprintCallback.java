/*
 * Receives the outcome of deleting fingerprint data for FingerprintSettings. None of the three
 * outcomes calls back into the settings or the screen; each only reads the settings' tag.
 */
package app.hce;

public final class DeleteFingerprintCallback implements HceContracts.HceErrorCallback {
     final FingerprintSettings fingerprintSettings;

     public DeleteFingerprintCallback(FingerprintSettings fingerprintSettings) {
          this.fingerprintSettings = fingerprintSettings;
     }

     @Override
     public final void onError(int errorCode, String errorMessage) {
          // Builds a line of the form "Error: <code> Descripción: <message>"; code 7 with message
          // "x" gives "Error: 7 Descripción: x".
          StringBuilder stringBuilder = new StringBuilder("Error: ");
          stringBuilder.append(errorCode);
          stringBuilder.append(" Descripci");
          stringBuilder.append("ón: ");
          stringBuilder.append(errorMessage);
          String str = this.fingerprintSettings.tag;
     }

     @Override
     public final void onSessionError() {
          String str = this.fingerprintSettings.tag;
     }

     @Override
     public final void onResult(Object result) {
          String str = this.fingerprintSettings.tag;
     }
}
