package app.hce;

final class OnErrorResponse extends fcx implements fch {

    OnErrorResponse(GetCardsCallback callback) {
        super(2);
        this.callback = callback;
    }

    final GetCardsCallback callback;

    @Override
    public final Object do__2(Object o, Object o1) {
        // The code arrives boxed as a Number, and a message that is not a String fails the cast.
        final int code =((Number) o).intValue();

        NullChecks.checkNotNull(o1, "message");
        callback.callback.onError(code, (String) o1);
        return UnitValue.INSTANCE;

    }

}
