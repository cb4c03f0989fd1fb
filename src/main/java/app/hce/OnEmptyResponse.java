package app.hce;

/**
 * Reports an empty cards response as onCompleted, with no data.
 */
final class OnEmptyResponse extends fcx implements fbv {

    OnEmptyResponse(GetCardsCallback callback) {
        super(0);
        this.callback = callback;
    }

    final GetCardsCallback callback;

    @Override
    public final Object invoke() {
        callback.callback.onCompleted();
        return UnitValue.INSTANCE;
    }
}
