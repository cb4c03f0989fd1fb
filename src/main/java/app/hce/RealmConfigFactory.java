/*
 * Supplies the Realm configuration that RealmTransactor builds lazily on first use. It initialises
 * Realm with the application context from AppContext2 and returns a default configuration.
 */
package app.hce;

import io.realm.RealmConfiguration;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.realm.Realm;

final class RealmConfigFactory extends Lambda implements Function0 {
    public static final RealmConfigFactory instance = new RealmConfigFactory();

    RealmConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        AppContext2 appContext = AppContext2.INSTANCE;
        // Realm.init must run before the builder is used, so that context must already be set when
        // the first database access happens.
        Realm.init(AppContext2.getContext());
        // With this setting, a schema change deletes the stored data instead of migrating it.
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Intrinsics.checkNotNullExpressionValue(config, "RealmConfiguration.Build…ed()\n            .build()");
        return config;
    }
}
