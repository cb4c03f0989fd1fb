package app.hce;

final class OnErrorQrResponse extends fcx implements fch {

    OnErrorQrResponse(GetQrCallback owner) {
        super(2);
        this.owner = owner;
    }

    final GetQrCallback owner;

    @Override
    public final Object do__2(Object o, Object o1) {
        // The code arrives boxed as a Number, and a message that is not a String fails the cast.
        final int code=((Number) o).intValue();

        NullChecks.checkNotNull(o1, "message");
        owner.callback.onError(code, (String) o1);
        return UnitValue.INSTANCE;
    }
}
