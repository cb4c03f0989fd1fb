package app.hce;

/**
 * A task outcome callback without a result type ({@link HceContracts.HceErrorCallback}).
 */
public interface CallBackTask extends HceContracts.HceErrorCallback {
}
