/*
 * Builds a new repository or service on each call and wires it to what it needs. Network-backed
 * ones get the result of WalletApiClient.createApiService(), and local ones get the shared
 * RealmTransactor.instance. Nothing is cached here, so two calls for the same kind return two
 * separate objects.
 */
package app.hce;

public final class ApiFactory {
  public static final ApiFactory INSTANCE = new ApiFactory();
  private final WalletApiClient apiServiceProvider = new WalletApiClient();

  public static final CardRepository cardRepository() {
    return new CardRepository(WalletApiClient.createApiService());
  }

  public static final DeviceLinker deviceLinker() {
    return new DeviceLinker(WalletApiClient.createApiService());
  }

  public static final OngRepository ongRepository() {
    return new OngRepository(RealmTransactor.instance);
  }

  public static final OobNotificationRepository oobNotificationRepository() {
    // Needs both the remote API and the local transactor, unlike the other builders, which take
    // only one of them.
    return new OobNotificationRepository(WalletApiClient.createApiService(), RealmTransactor.instance);
  }

  public static final ConfigurationService configurationService() {
    return new ConfigurationService(WalletApiClient.createApiService());
  }

  public static final LotteryRepository lotteryRepository() {
    return new LotteryRepository(WalletApiClient.createApiService());
  }
}
