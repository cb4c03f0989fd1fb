package app.hce;

/**
 * Result of rejecting a pending SELAE charge from the activity detail: success and failure open
 * the matching result screen through the operation events.
 */
public final class RejectSelaeCallback implements TypedListener<OtpResponseData> {
    final CardOperations operations;

    public RejectSelaeCallback(final CardOperations operations) {
        this.operations = operations;
    }

    @Override
    public void onResult(OtpResponseData response) {
        this.operations.listener.onRefresh();
    }

    @Override
    public void onError(int code, String message) {
        this.operations.listener.onDone();
    }

    @Override
    public void onCompleted() {
    }
}
