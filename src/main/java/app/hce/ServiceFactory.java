/*
 * Single entry point that builds use cases, each wired to a new repository or service from
 * ApiFactory's static builders or to SessionStore.instance. Every call returns a new use case, and
 * repository-backed ones also get a new repository. State shared between use cases therefore lives
 * only in static fields, such as DeviceLinker's link cache and ConfigurationService's value cache.
 * Some builders are instance methods reached through INSTANCE, while others are static.
 */
package app.hce;

public final class ServiceFactory {
  public final AppContext2 appContext;
  private final EmptyHelper helper;
  private final KeyStoreProvider keyStoreProvider;
  private final WalletApiClient apiServiceProvider;
  private final ApiFactory apiFactory;
  public final FactoryHolder factoryHolder;
  /**
   * Built once, during static initialisation of the class.
   */
  public static final ServiceFactory INSTANCE = new ServiceFactory();

  private ServiceFactory() {
    this.appContext = AppContext2.INSTANCE;
    this.helper = new EmptyHelper();
    this.keyStoreProvider = new KeyStoreProvider();
    this.apiServiceProvider = new WalletApiClient();
    this.apiFactory = new ApiFactory();
    this.factoryHolder = new FactoryHolder();
  }

  /**
   * Called once the application is known, before the first use case is built. The factory needs
   * no set-up beyond its INSTANCE, so there is nothing to do.
   */
  public static void initialize() {
  }

  public final NotifyOobUseCase notifyOob() {
    // notifyOob, deleteNotification and getUserNotifications each receive a separate
    // OobNotificationRepository instance.
    return new NotifyOobUseCase(ApiFactory.oobNotificationRepository());
  }

  public final DeleteNotificationUseCase deleteNotification() {
    return new DeleteNotificationUseCase(ApiFactory.oobNotificationRepository());
  }

  public final FetchUserUseCase fetchUser() {
    return new FetchUserUseCase(ApiFactory.deviceLinker());
  }

  public static ClearCacheUseCase clearCache() {
    return new ClearCacheUseCase(SessionStore.instance);
  }

  public final SendSelaeReceiptUseCase sendSelaeReceipt() {
    return new SendSelaeReceiptUseCase(ApiFactory.lotteryRepository());
  }

  public final GetCardsUseCase getCards() {
    return new GetCardsUseCase(ApiFactory.cardRepository());
  }

  public final GetConfigurationUseCase getConfiguration() {
    // getConfiguration and getLocalizedText both use ConfigurationService, whose value cache is
    // static and therefore shared between them.
    return new GetConfigurationUseCase(ApiFactory.configurationService());
  }

  public static GetOngsUseCase getOngs() {
    return new GetOngsUseCase(ApiFactory.ongRepository());
  }

  public final GetLocalizedTextUseCase getLocalizedText() {
    return new GetLocalizedTextUseCase(ApiFactory.configurationService());
  }

  public final GetUserNotificationsUseCase getUserNotifications() {
    return new GetUserNotificationsUseCase(ApiFactory.oobNotificationRepository());
  }

  public final LinkUserUseCase linkUser() {
    return new LinkUserUseCase(ApiFactory.deviceLinker());
  }

  public static SaveOngsUseCase saveOngs() {
    return new SaveOngsUseCase(ApiFactory.ongRepository());
  }

  public final RegisterDeviceUseCase registerDevice() {
    // Link and registration state live in DeviceLinker's static fields, so they persist across the
    // separate DeviceLinker instances built for linkUser, fetchUser and registerDevice.
    return new RegisterDeviceUseCase(ApiFactory.deviceLinker());
  }

  public static SaveSessionUseCase saveSession() {
    // Shares SessionStore.instance with clearCache, so both act on the same stored session.
    return new SaveSessionUseCase(SessionStore.instance);
  }
}
