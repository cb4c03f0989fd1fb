package app.hce;

final class RealmConfigFactory extends Lambda implements Function0 {
    public static final RealmConfigFactory instance = new RealmConfigFactory();

    RealmConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        AppContext2 appContext = AppContext2.instance;
        ImportTransaction.setDefaultConfiguration(AppContext2.getContext());
        RealmConfiguration config = new RealmConfiguration.Builder().setOptions().setDefaults().build();
        Intrinsics.checkNotNullExpressionValue(config, "RealmConfiguration.Build…ed()\n            .build()");
        return config;
    }
}
