package app.hce;

final class OnEmptyQrResponse extends fcx implements fbv {

    OnEmptyQrResponse(GetQrCallback owner) {
        super(0);
        this.owner = owner;
    }

    final GetQrCallback owner;

    @Override
    public final Object invoke() {
        // Reports an empty QR response as onCompleted, with no data.
        owner.callback.onCompleted();
        return UnitValue.INSTANCE;
    }
}
